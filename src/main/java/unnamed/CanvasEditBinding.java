/*
 * Holds typed references to the views of one editing-screen layout, so callers can reach each
 * widget without their own findViewById calls. Callers get an instance from inflate, which
 * inflates the layout resource and hands the new root to bind. They can also call bind directly on
 * a view tree they already have. bind looks up every child ID in a fixed order and builds the
 * instance through the private constructor only when all of them are present; the constructor
 * copies each reference into a final field. The fields are final, so every one keeps pointing into
 * the same tree that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.widget.EditableCanvasView;

/**
 * Fields are public and final, so readers use the views directly, and each stays tied to the tree
 * passed to bind for the life of the instance. Nothing here clears them, so keeping a binding
 * keeps its whole view tree reachable.
 */
public final class CanvasEditBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot. It is typed as RelativeLayout
   * because bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Material bottom navigation bar. Like every field below, it is never null after construction,
   * because bind throws instead of passing a missing view.
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * The alignment and text-style controls are plain TextView fields. This class attaches no
   * listeners or selected states to them, so any behaviour must be set by whoever holds the
   * binding.
   */
  @NonNull
  public final TextView btnAlignBottom;

  @NonNull
  public final TextView btnAlignCenter;

  @NonNull
  public final TextView btnAlignLeft;

  @NonNull
  public final TextView btnAlignMiddle;

  @NonNull
  public final TextView btnAlignRight;

  @NonNull
  public final TextView btnAlignTop;

  @NonNull
  public final TextView btnBold;

  @NonNull
  public final TextView btnItalic;

  @NonNull
  public final TextView btnStrike;

  @NonNull
  public final TextView btnUnderline;

  /**
   * Typed as the project's own EditableCanvasView rather than a framework class, so the layout
   * must declare that exact class (or a subclass) under this ID.
   */
  @NonNull
  public final EditableCanvasView canvasView;

  /**
   * The only EditText in the binding; reading and writing its content is left to callers.
   */
  @NonNull
  public final EditText etTextInput;

  /**
   * The three FrameLayout containers are found by IDs spelled exactly like their field names.
   */
  @NonNull
  public final FrameLayout flCanvasContainer;

  @NonNull
  public final FrameLayout flTextContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * For the ImageView fields, ivAddimage, ivAddtext, ivBackground, ivSucai and ivTemplate come
   * from snake_case IDs such as iv_addimage. ivBack, ivRestore, ivRevoke and ivTuceng use IDs
   * spelled exactly like the field.
   */
  @NonNull
  public final ImageView ivAddimage;

  @NonNull
  public final ImageView ivAddtext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSucai;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final ImageView ivTuceng;

  /**
   * For the LinearLayout fields, llBackground, llCanvasOperate and llSucai come from the IDs
   * ll_background, ll_canvas_operate and ll_sucai. Every other LinearLayout field uses an ID
   * spelled exactly like itself.
   */
  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llAddText;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llBackgroundPanel;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final LinearLayout llCanvasOperate;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownloadPanel;

  @NonNull
  public final LinearLayout llImagePanel;

  @NonNull
  public final LinearLayout llLayerPanel;

  @NonNull
  public final LinearLayout llMaterialPanel;

  @NonNull
  public final LinearLayout llSucai;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final LinearLayout llTextContent;

  @NonNull
  public final LinearLayout llTextPanel;

  @NonNull
  public final LinearLayout llTextStyle;

  @NonNull
  public final LinearLayout llUndo;

  /**
   * rlTitle and rlTitle1 are two distinct RelativeLayouts inside the tree, separate from the root
   * even though the root has the same type.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitle1;

  /**
   * The RecyclerViews are only located here. No adapter or layout manager is set, so a caller must
   * attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvBackgroundList;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvLayerList;

  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTextFont;

  /**
   * The four SeekBars share names with the *Val TextViews further down, such as tvFontSizeVal.
   * Nothing in this class links a bar to its label, so keeping the label in step with the progress
   * is the caller's job.
   */
  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final SeekBar sbLetterSpacing;

  @NonNull
  public final SeekBar sbLineSpacing;

  @NonNull
  public final SeekBar sbOpacity;

  /**
   * Located by its camelCase ID like the other text-style views; its scrolling content is defined
   * by the layout, not here.
   */
  @NonNull
  public final ScrollView svTextStyle;

  /**
   * The two TabLayouts are found but get no tabs or listeners from this class.
   */
  @NonNull
  public final TabLayout tabMaterial;

  @NonNull
  public final TabLayout tabText;

  /**
   * For the TextView fields, tvAddimage, tvAddtext, tvBackground, tvSucai and tvTemplate come from
   * tv_-prefixed snake_case IDs. The rest use IDs spelled exactly like the field.
   */
  @NonNull
  public final TextView tvAddimage;

  @NonNull
  public final TextView tvAddtext;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBackgroundCancel;

  @NonNull
  public final TextView tvBackgroundConfirm;

  @NonNull
  public final TextView tvDownloadClose;

  @NonNull
  public final TextView tvDownloadJPG;

  @NonNull
  public final TextView tvDownloadPNG;

  @NonNull
  public final TextView tvDownloadTransparentPNG;

  /**
   * Value labels like this one start with whatever text the layout gives them, since bind never
   * writes text.
   */
  @NonNull
  public final TextView tvFontSizeVal;

  @NonNull
  public final TextView tvImageCancel;

  @NonNull
  public final TextView tvImageConfirm;

  @NonNull
  public final TextView tvLayerClose;

  @NonNull
  public final TextView tvLetterSpacingVal;

  @NonNull
  public final TextView tvLineSpacingVal;

  @NonNull
  public final TextView tvMaterialCancel;

  @NonNull
  public final TextView tvMaterialConfirm;

  @NonNull
  public final TextView tvOpacityVal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSucai;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTextConfirm;

  @NonNull
  public final TextView tvYulan;

  /**
   * Private, so only bind creates instances, which means every argument has already passed its
   * null check. The parameter order must match the argument list in bind's return statement
   * exactly. Many neighbours share a type, such as the long run of TextViews, so swapping two of
   * them would still compile but would put views in the wrong fields.
   */
  private CanvasEditBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull TextView btnAlignBottom,
      @NonNull TextView btnAlignCenter, @NonNull TextView btnAlignLeft,
      @NonNull TextView btnAlignMiddle, @NonNull TextView btnAlignRight,
      @NonNull TextView btnAlignTop, @NonNull TextView btnBold, @NonNull TextView btnItalic,
      @NonNull TextView btnStrike, @NonNull TextView btnUnderline,
      @NonNull EditableCanvasView canvasView, @NonNull EditText etTextInput,
      @NonNull FrameLayout flCanvasContainer, @NonNull FrameLayout flTextContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivAddimage,
      @NonNull ImageView ivAddtext, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivRestore, @NonNull ImageView ivRevoke, @NonNull ImageView ivSucai,
      @NonNull ImageView ivTemplate, @NonNull ImageView ivTuceng,
      @NonNull LinearLayout llAddImage, @NonNull LinearLayout llAddText,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llBackgroundPanel,
      @NonNull LinearLayout llBottomTools, @NonNull LinearLayout llCanvasOperate,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownloadPanel, @NonNull LinearLayout llImagePanel,
      @NonNull LinearLayout llLayerPanel, @NonNull LinearLayout llMaterialPanel,
      @NonNull LinearLayout llSucai, @NonNull LinearLayout llTemplate,
      @NonNull LinearLayout llTextContent, @NonNull LinearLayout llTextPanel,
      @NonNull LinearLayout llTextStyle, @NonNull LinearLayout llUndo,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitle1,
      @NonNull RecyclerView rvBackgroundList, @NonNull RecyclerView rvImageList,
      @NonNull RecyclerView rvLayerList, @NonNull RecyclerView rvMaterialList,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTextFont,
      @NonNull SeekBar sbFontSize, @NonNull SeekBar sbLetterSpacing,
      @NonNull SeekBar sbLineSpacing, @NonNull SeekBar sbOpacity, @NonNull ScrollView svTextStyle,
      @NonNull TabLayout tabMaterial, @NonNull TabLayout tabText, @NonNull TextView tvAddimage,
      @NonNull TextView tvAddtext, @NonNull TextView tvBackground,
      @NonNull TextView tvBackgroundCancel, @NonNull TextView tvBackgroundConfirm,
      @NonNull TextView tvDownloadClose, @NonNull TextView tvDownloadJPG,
      @NonNull TextView tvDownloadPNG, @NonNull TextView tvDownloadTransparentPNG,
      @NonNull TextView tvFontSizeVal, @NonNull TextView tvImageCancel,
      @NonNull TextView tvImageConfirm, @NonNull TextView tvLayerClose,
      @NonNull TextView tvLetterSpacingVal, @NonNull TextView tvLineSpacingVal,
      @NonNull TextView tvMaterialCancel, @NonNull TextView tvMaterialConfirm,
      @NonNull TextView tvOpacityVal, @NonNull TextView tvSave, @NonNull TextView tvSucai,
      @NonNull TextView tvTemplate, @NonNull TextView tvTextCancel,
      @NonNull TextView tvTextConfirm, @NonNull TextView tvYulan) {
    // Plain reference copies; no view is changed, measured or re-parented during construction.
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnAlignBottom = btnAlignBottom;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignMiddle = btnAlignMiddle;
    this.btnAlignRight = btnAlignRight;
    this.btnAlignTop = btnAlignTop;
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnStrike = btnStrike;
    this.btnUnderline = btnUnderline;
    this.canvasView = canvasView;
    this.etTextInput = etTextInput;
    this.flCanvasContainer = flCanvasContainer;
    this.flTextContainer = flTextContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivAddimage = ivAddimage;
    this.ivAddtext = ivAddtext;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivRestore = ivRestore;
    this.ivRevoke = ivRevoke;
    this.ivSucai = ivSucai;
    this.ivTemplate = ivTemplate;
    this.ivTuceng = ivTuceng;
    this.llAddImage = llAddImage;
    this.llAddText = llAddText;
    this.llBackground = llBackground;
    this.llBackgroundPanel = llBackgroundPanel;
    this.llBottomTools = llBottomTools;
    this.llCanvasOperate = llCanvasOperate;
    this.llContentContainer = llContentContainer;
    this.llDelete = llDelete;
    this.llDownloadPanel = llDownloadPanel;
    this.llImagePanel = llImagePanel;
    this.llLayerPanel = llLayerPanel;
    this.llMaterialPanel = llMaterialPanel;
    this.llSucai = llSucai;
    this.llTemplate = llTemplate;
    this.llTextContent = llTextContent;
    this.llTextPanel = llTextPanel;
    this.llTextStyle = llTextStyle;
    this.llUndo = llUndo;
    this.rlTitle = rlTitle;
    this.rlTitle1 = rlTitle1;
    this.rvBackgroundList = rvBackgroundList;
    this.rvImageList = rvImageList;
    this.rvLayerList = rvLayerList;
    this.rvMaterialList = rvMaterialList;
    this.rvTextColor = rvTextColor;
    this.rvTextFont = rvTextFont;
    this.sbFontSize = sbFontSize;
    this.sbLetterSpacing = sbLetterSpacing;
    this.sbLineSpacing = sbLineSpacing;
    this.sbOpacity = sbOpacity;
    this.svTextStyle = svTextStyle;
    this.tabMaterial = tabMaterial;
    this.tabText = tabText;
    this.tvAddimage = tvAddimage;
    this.tvAddtext = tvAddtext;
    this.tvBackground = tvBackground;
    this.tvBackgroundCancel = tvBackgroundCancel;
    this.tvBackgroundConfirm = tvBackgroundConfirm;
    this.tvDownloadClose = tvDownloadClose;
    this.tvDownloadJPG = tvDownloadJPG;
    this.tvDownloadPNG = tvDownloadPNG;
    this.tvDownloadTransparentPNG = tvDownloadTransparentPNG;
    this.tvFontSizeVal = tvFontSizeVal;
    this.tvImageCancel = tvImageCancel;
    this.tvImageConfirm = tvImageConfirm;
    this.tvLayerClose = tvLayerClose;
    this.tvLetterSpacingVal = tvLetterSpacingVal;
    this.tvLineSpacingVal = tvLineSpacingVal;
    this.tvMaterialCancel = tvMaterialCancel;
    this.tvMaterialConfirm = tvMaterialConfirm;
    this.tvOpacityVal = tvOpacityVal;
    this.tvSave = tvSave;
    this.tvSucai = tvSucai;
    this.tvTemplate = tvTemplate;
    this.tvTextCancel = tvTextCancel;
    this.tvTextConfirm = tvTextConfirm;
    this.tvYulan = tvYulan;
  }

  /**
   * Implements ViewBinding with a covariant RelativeLayout return, so callers get the concrete
   * layout type without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, returned as is.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach. With no parent, LayoutInflater does not
   * generate layout params for the root, so the root's own layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static CanvasEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is allowed, because the three-argument form uses parent for
    // addView only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static CanvasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets LayoutInflater build fitting LayoutParams for the root. The attach is done
    // separately below so that root stays the layout's own top view; when LayoutInflater attaches
    // by itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_canvas_edit, parent, false);
    // The attach happens before bind runs, so if bind then throws for a missing child, the
    // inflated view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so its lookups search only this layout's
    // subtree.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the listed IDs, including
   * one inflated elsewhere; it performs no inflation itself.
   */
  @NonNull
  public static CanvasEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends the lookup with its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the constructor call, so
    // control reaches the throw below only on failure. On success the method returns from inside
    // the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed, and
      // the error message can name it.
      id = R.id.bottomNav;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. The result is cast to the declared local type. A view with the right ID but another
      // class therefore fails here with ClassCastException, not with the missing-view message.
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If btnBold and tvSave were both absent, the
      // exception would name only btnBold. Supplying that view would then expose tvSave on the
      // next run.
      id = R.id.btnAlignBottom;
      TextView btnAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignBottom == null) {
        break missingId;
      }

      id = R.id.btnAlignCenter;
      TextView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      TextView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignMiddle;
      TextView btnAlignMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignMiddle == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      TextView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnAlignTop;
      TextView btnAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignTop == null) {
        break missingId;
      }

      id = R.id.btnBold;
      TextView btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      TextView btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnStrike;
      TextView btnStrike = ViewBindings.findChildViewById(rootView, id);
      if (btnStrike == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      TextView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      // Found under its own custom type. If the layout declares a different class for this ID, the
      // assignment fails as described at the first lookup.
      id = R.id.canvasView;
      EditableCanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.etTextInput;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.flCanvasContainer;
      FrameLayout flCanvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCanvasContainer == null) {
        break missingId;
      }

      id = R.id.flTextContainer;
      FrameLayout flTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTextContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // First lookup whose ID differs from its field name: iv_addimage feeds ivAddimage. Renaming
      // the ID in the layout means changing this R.id reference, while the field name can stay.
      id = R.id.iv_addimage;
      ImageView ivAddimage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddimage == null) {
        break missingId;
      }

      id = R.id.iv_addtext;
      ImageView ivAddtext = ViewBindings.findChildViewById(rootView, id);
      if (ivAddtext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivRestore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.ivRevoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_sucai;
      ImageView ivSucai = ViewBindings.findChildViewById(rootView, id);
      if (ivSucai == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.ivTuceng;
      ImageView ivTuceng = ViewBindings.findChildViewById(rootView, id);
      if (ivTuceng == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llAddText;
      LinearLayout llAddText = ViewBindings.findChildViewById(rootView, id);
      if (llAddText == null) {
        break missingId;
      }

      // ll_background feeds llBackground, but the next lookup uses the camelCase ID
      // llBackgroundPanel. The two names look alike but belong to unrelated IDs.
      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llBackgroundPanel;
      LinearLayout llBackgroundPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundPanel == null) {
        break missingId;
      }

      id = R.id.llBottomTools;
      LinearLayout llBottomTools = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTools == null) {
        break missingId;
      }

      // Another snake_case ID, ll_canvas_operate, mapped to a camelCase field.
      id = R.id.ll_canvas_operate;
      LinearLayout llCanvasOperate = ViewBindings.findChildViewById(rootView, id);
      if (llCanvasOperate == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDownloadPanel;
      LinearLayout llDownloadPanel = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadPanel == null) {
        break missingId;
      }

      id = R.id.llImagePanel;
      LinearLayout llImagePanel = ViewBindings.findChildViewById(rootView, id);
      if (llImagePanel == null) {
        break missingId;
      }

      id = R.id.llLayerPanel;
      LinearLayout llLayerPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLayerPanel == null) {
        break missingId;
      }

      id = R.id.llMaterialPanel;
      LinearLayout llMaterialPanel = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialPanel == null) {
        break missingId;
      }

      id = R.id.ll_sucai;
      LinearLayout llSucai = ViewBindings.findChildViewById(rootView, id);
      if (llSucai == null) {
        break missingId;
      }

      id = R.id.llTemplate;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.llTextContent;
      LinearLayout llTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llTextContent == null) {
        break missingId;
      }

      id = R.id.llTextPanel;
      LinearLayout llTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (llTextPanel == null) {
        break missingId;
      }

      id = R.id.llTextStyle;
      LinearLayout llTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTextStyle == null) {
        break missingId;
      }

      id = R.id.llUndo;
      LinearLayout llUndo = ViewBindings.findChildViewById(rootView, id);
      if (llUndo == null) {
        break missingId;
      }

      // rlTitle and rlTitle1 have separate IDs. Swapping them here would still compile, since both
      // locals are RelativeLayout.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlTitle1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.rvBackgroundList;
      RecyclerView rvBackgroundList = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundList == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.rvLayerList;
      RecyclerView rvLayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvLayerList == null) {
        break missingId;
      }

      id = R.id.rvMaterialList;
      RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rvTextFont;
      RecyclerView rvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rvTextFont == null) {
        break missingId;
      }

      // The SeekBars are only located. Their maximum and starting progress come from the layout or
      // from callers, never from bind.
      id = R.id.sbFontSize;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sbLetterSpacing;
      SeekBar sbLetterSpacing = ViewBindings.findChildViewById(rootView, id);
      if (sbLetterSpacing == null) {
        break missingId;
      }

      id = R.id.sbLineSpacing;
      SeekBar sbLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (sbLineSpacing == null) {
        break missingId;
      }

      id = R.id.sbOpacity;
      SeekBar sbOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.svTextStyle;
      ScrollView svTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (svTextStyle == null) {
        break missingId;
      }

      id = R.id.tabMaterial;
      TabLayout tabMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tabMaterial == null) {
        break missingId;
      }

      id = R.id.tabText;
      TabLayout tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tv_addimage;
      TextView tvAddimage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddimage == null) {
        break missingId;
      }

      id = R.id.tv_addtext;
      TextView tvAddtext = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtext == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvBackgroundCancel;
      TextView tvBackgroundCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundCancel == null) {
        break missingId;
      }

      id = R.id.tvBackgroundConfirm;
      TextView tvBackgroundConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundConfirm == null) {
        break missingId;
      }

      id = R.id.tvDownloadClose;
      TextView tvDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadClose == null) {
        break missingId;
      }

      id = R.id.tvDownloadJPG;
      TextView tvDownloadJPG = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadJPG == null) {
        break missingId;
      }

      id = R.id.tvDownloadPNG;
      TextView tvDownloadPNG = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPNG == null) {
        break missingId;
      }

      id = R.id.tvDownloadTransparentPNG;
      TextView tvDownloadTransparentPNG = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTransparentPNG == null) {
        break missingId;
      }

      id = R.id.tvFontSizeVal;
      TextView tvFontSizeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeVal == null) {
        break missingId;
      }

      id = R.id.tvImageCancel;
      TextView tvImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCancel == null) {
        break missingId;
      }

      id = R.id.tvImageConfirm;
      TextView tvImageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvImageConfirm == null) {
        break missingId;
      }

      id = R.id.tvLayerClose;
      TextView tvLayerClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerClose == null) {
        break missingId;
      }

      id = R.id.tvLetterSpacingVal;
      TextView tvLetterSpacingVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSpacingVal == null) {
        break missingId;
      }

      id = R.id.tvLineSpacingVal;
      TextView tvLineSpacingVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpacingVal == null) {
        break missingId;
      }

      id = R.id.tvMaterialCancel;
      TextView tvMaterialCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCancel == null) {
        break missingId;
      }

      id = R.id.tvMaterialConfirm;
      TextView tvMaterialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialConfirm == null) {
        break missingId;
      }

      id = R.id.tvOpacityVal;
      TextView tvOpacityVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacityVal == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sucai;
      TextView tvSucai = ViewBindings.findChildViewById(rootView, id);
      if (tvSucai == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTextCancel;
      TextView tvTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCancel == null) {
        break missingId;
      }

      id = R.id.tvTextConfirm;
      TextView tvTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextConfirm == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view exists.
      id = R.id.tvYulan;
      TextView tvYulan = ViewBindings.findChildViewById(rootView, id);
      if (tvYulan == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed. A root of another type
      // that lacks a child therefore gets the missing-view error first. One that has every child
      // throws ClassCastException here.
      return new CanvasEditBinding((RelativeLayout) rootView, bottomNav, btnAlignBottom,
          btnAlignCenter, btnAlignLeft, btnAlignMiddle, btnAlignRight, btnAlignTop, btnBold,
          btnItalic, btnStrike, btnUnderline, canvasView, etTextInput, flCanvasContainer,
          flTextContainer, fragmentContainer, ivAddimage, ivAddtext, ivBack, ivBackground,
          ivRestore, ivRevoke, ivSucai, ivTemplate, ivTuceng, llAddImage, llAddText, llBackground,
          llBackgroundPanel, llBottomTools, llCanvasOperate, llContentContainer, llDelete,
          llDownloadPanel, llImagePanel, llLayerPanel, llMaterialPanel, llSucai, llTemplate,
          llTextContent, llTextPanel, llTextStyle, llUndo, rlTitle, rlTitle1, rvBackgroundList,
          rvImageList, rvLayerList, rvMaterialList, rvTextColor, rvTextFont, sbFontSize,
          sbLetterSpacing, sbLineSpacing, sbOpacity, svTextStyle, tabMaterial, tabText, tvAddimage,
          tvAddtext, tvBackground, tvBackgroundCancel, tvBackgroundConfirm, tvDownloadClose,
          tvDownloadJPG, tvDownloadPNG, tvDownloadTransparentPNG, tvFontSizeVal, tvImageCancel,
          tvImageConfirm, tvLayerClose, tvLetterSpacingVal, tvLineSpacingVal, tvMaterialCancel,
          tvMaterialConfirm, tvOpacityVal, tvSave, tvSucai, tvTemplate, tvTextCancel,
          tvTextConfirm, tvYulan);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry. The message then names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exceptions. A layout
    // missing a view fails loudly at bind time instead of leaving a null in a field marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
