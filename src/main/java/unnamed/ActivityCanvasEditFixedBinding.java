/*
 * Gives typed references to the views of the activity_canvas_edit_fixed layout, so callers can use
 * fields instead of looking each view up by ID. A caller either passes an already inflated root to
 * bind or calls an inflate overload, which inflates R.layout.activity_canvas_edit_fixed and then
 * calls bind. bind looks up each of the 82 child views by its R.id constant in a fixed order. Only
 * when every lookup succeeds does it call the private constructor, which stores the root and each
 * view in final fields. The first lookup that returns null ends the search and throws a
 * NullPointerException naming that view's resource ID, so no partly filled binding is ever
 * created.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.widget.EditableCanvasView;

/**
 * 画布编辑界面布局绑定类（固定画布版本）
 * 对应布局 activity_canvas_edit_fixed.xml
 */
public final class ActivityCanvasEditFixedBinding implements ViewBinding {
  /**
   * 根布局（相对布局）
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底部导航栏
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * 文本对齐按钮组：底部对齐、居中对齐、左对齐、中间对齐、右对齐、顶部对齐
   */
  @NonNull
  public final TextView btnAlignBottom;

  /**
   * Bound from R.id.btnAlignCenter in bind, the second of six alignment lookups. Like every public
   * field here it is set once in the private constructor. It is never null on a built instance,
   * because bind creates one only after every lookup has returned a view.
   */
  @NonNull
  public final TextView btnAlignCenter;

  /**
   * Bound from R.id.btnAlignLeft. The field is final, so pointing it at a different view means
   * inflating or binding a new instance; there is no setter and no way to rebind an existing one.
   */
  @NonNull
  public final TextView btnAlignLeft;

  /**
   * Bound from R.id.btnAlignMiddle and declared as TextView. The view with this ID must be a
   * TextView or a subclass such as Button; any other class fails with ClassCastException at its
   * lookup in bind instead of producing the missing-view message.
   */
  @NonNull
  public final TextView btnAlignMiddle;

  /**
   * Bound from R.id.btnAlignRight, the fifth alignment lookup. If it is absent, the four alignment
   * views found before it are dropped along with everything else, and the exception names
   * btnAlignRight.
   */
  @NonNull
  public final TextView btnAlignRight;

  /**
   * Bound from R.id.btnAlignTop, the last alignment lookup; the style buttons btnBold through
   * btnUnderline are searched right after it.
   */
  @NonNull
  public final TextView btnAlignTop;

  /**
   * 文本样式按钮组：加粗、斜体、删除线、下划线
   */
  @NonNull
  public final TextView btnBold;

  /**
   * Bound from R.id.btnItalic. This class attaches no listener and changes no state on this or any
   * other view; it only hands out references, so click handling belongs to the code that uses the
   * binding.
   */
  @NonNull
  public final TextView btnItalic;

  /**
   * Bound from R.id.btnStrike. Its resource entry name matches the field name, so a missing-view
   * message for it reads like the field name. That does not hold for the IDs written with
   * underscores further down.
   */
  @NonNull
  public final TextView btnStrike;

  /**
   * Bound from R.id.btnUnderline, the last of the four style buttons; its lookup is followed
   * directly by the canvasView lookup.
   */
  @NonNull
  public final TextView btnUnderline;

  /**
   * 可编辑画布视图
   */
  @NonNull
  public final EditableCanvasView canvasView;

  /**
   * 文本输入框
   */
  @NonNull
  public final EditText etTextInput;

  /**
   * 画布容器
   */
  @NonNull
  public final FrameLayout flCanvasContainer;

  /**
   * 文本容器
   */
  @NonNull
  public final FrameLayout flTextContainer;

  /**
   * Fragment 容器
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * 图片/文本/背景/素材/模板/图层等功能图标及返回、还原、撤销图标
   */
  @NonNull
  public final ImageView ivAddimage;

  /**
   * Bound from R.id.iv_addtext, not ivAddtext. The field uses camel case while the layout ID keeps
   * the underscore, so a missing-view message reports iv_addtext and a search of the layout needs
   * that spelling.
   */
  @NonNull
  public final ImageView ivAddtext;

  /**
   * Bound from R.id.ivBack, whose ID matches the field name, unlike iv_addimage and iv_addtext,
   * which are looked up just before it.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from R.id.iv_background. llBackground and tvBackground use ll_background and
   * tv_background, while llBackgroundPanel, tvBackgroundCancel and tvBackgroundConfirm use
   * camel-case IDs, so the background-named views use two spellings.
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * Bound from R.id.ivRestore. bind checks only that a view with this ID exists and has the right
   * type; it does not look at its drawable, visibility or enabled state.
   */
  @NonNull
  public final ImageView ivRestore;

  /**
   * Bound from R.id.ivRevoke, searched right after ivRestore. Reordering lookups in bind changes
   * which view is named when several are missing, but not the fields of a successful binding.
   */
  @NonNull
  public final ImageView ivRevoke;

  /**
   * Bound from R.id.iv_sucai; tvSucai and llSucai are bound from tv_sucai and ll_sucai, which use
   * the same underscore style.
   */
  @NonNull
  public final ImageView ivSucai;

  /**
   * Bound from R.id.iv_template, whereas llTemplate uses R.id.llTemplate and tvTemplate uses
   * R.id.tv_template. The three template-named views do not share one ID style, and each ID has to
   * be renamed on its own.
   */
  @NonNull
  public final ImageView ivTemplate;

  /**
   * Bound from R.id.ivTuceng, the ninth and last ImageView lookup; the LinearLayout lookups begin
   * after it with llAddImage.
   */
  @NonNull
  public final ImageView ivTuceng;

  /**
   * 添加图片、添加文本、背景、底部工具栏、画布操作、内容容器等布局
   */
  @NonNull
  public final LinearLayout llAddImage;

  /**
   * Bound from R.id.llAddText and typed LinearLayout; if the layout gives this ID to another
   * ViewGroup such as a FrameLayout, bind fails with ClassCastException at this lookup.
   */
  @NonNull
  public final LinearLayout llAddText;

  /**
   * Bound from R.id.ll_background. This is a different view from llBackgroundPanel, which has its
   * own ID and its own lookup.
   */
  @NonNull
  public final LinearLayout llBackground;

  /**
   * Bound from R.id.llBackgroundPanel. rvBackgroundList, tvBackgroundCancel and
   * tvBackgroundConfirm are each found by a search from the root, not from this panel, so binding
   * does not depend on them sitting inside it.
   */
  @NonNull
  public final LinearLayout llBackgroundPanel;

  /**
   * Bound from R.id.llBottomTools. Every lookup in bind searches the whole tree below the root, so
   * moving this view into another container in the layout keeps binding working as long as its ID
   * is unchanged.
   */
  @NonNull
  public final LinearLayout llBottomTools;

  /**
   * Bound from R.id.ll_canvas_operate, whose underscored ID is spelled differently from the field
   * name.
   */
  @NonNull
  public final LinearLayout llCanvasOperate;

  /**
   * Bound from R.id.llContentContainer and typed LinearLayout, whereas flCanvasContainer,
   * flTextContainer and fragmentContainer are FrameLayouts; each declared type has to agree with
   * the element the layout uses for that ID.
   */
  @NonNull
  public final LinearLayout llContentContainer;

  /**
   * 删除、下载面板、图片面板、图层面板、素材面板等布局
   */
  @NonNull
  public final LinearLayout llDelete;

  /**
   * Bound from R.id.llDownloadPanel. The four download TextViews, tvDownloadClose through
   * tvDownloadTransparentPNG, are each searched from the root, so the binding does not require
   * them to be inside this panel.
   */
  @NonNull
  public final LinearLayout llDownloadPanel;

  /**
   * Bound from R.id.llImagePanel; the related views rvImageList, tvImageCancel and tvImageConfirm
   * are separate fields with separate lookups.
   */
  @NonNull
  public final LinearLayout llImagePanel;

  /**
   * Bound from R.id.llLayerPanel; rvLayerList and tvLayerClose are the other layer-named fields,
   * and each is found by its own lookup.
   */
  @NonNull
  public final LinearLayout llLayerPanel;

  /**
   * Bound from R.id.llMaterialPanel. tabMaterial, rvMaterialList, tvMaterialCancel and
   * tvMaterialConfirm are bound alongside it, and a missing one of them fails the whole bind just
   * as a missing panel would.
   */
  @NonNull
  public final LinearLayout llMaterialPanel;

  /**
   * Bound from R.id.ll_sucai, the underscore form, while the panels looked up around it use
   * camel-case IDs.
   */
  @NonNull
  public final LinearLayout llSucai;

  /**
   * Bound from R.id.llTemplate, the only camel-case ID among the three template-named views;
   * iv_template and tv_template use underscores.
   */
  @NonNull
  public final LinearLayout llTemplate;

  /**
   * Bound from R.id.llTextContent. llTextContent, llTextPanel and llTextStyle are three separate
   * views, and bind needs all three before it returns.
   */
  @NonNull
  public final LinearLayout llTextContent;

  /**
   * Bound from R.id.llTextPanel. tabText, rvTextColor, rvTextFont, etTextInput and the text cancel
   * and confirm TextViews are separate fields with their own lookups, so none of them is reached
   * through this panel.
   */
  @NonNull
  public final LinearLayout llTextPanel;

  /**
   * 文本样式布局及撤销布局
   */
  @NonNull
  public final LinearLayout llTextStyle;

  /**
   * Bound from R.id.llUndo, the last of the eighteen LinearLayout lookups; the two RelativeLayout
   * title bars follow it.
   */
  @NonNull
  public final LinearLayout llUndo;

  /**
   * 标题栏（相对布局）
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * 第二个标题栏（相对布局）
   */
  @NonNull
  public final RelativeLayout rlTitle1;

  /**
   * 各功能面板的列表控件（背景列表、图片列表、图层列表、素材列表、文本颜色、文本字体）
   */
  @NonNull
  public final RecyclerView rvBackgroundList;

  /**
   * Bound from R.id.rvImageList. This class sets no adapter or layout manager on any of the six
   * RecyclerView fields; that setup is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvImageList;

  /**
   * Bound from R.id.rvLayerList; like the other lists, bind checks it only for presence and type.
   */
  @NonNull
  public final RecyclerView rvLayerList;

  /**
   * Bound from R.id.rvMaterialList, which is searched just before the two text lists.
   */
  @NonNull
  public final RecyclerView rvMaterialList;

  /**
   * Bound from R.id.rvTextColor; together with rvTextFont it is one of two text-named lists, and
   * both lookups must succeed.
   */
  @NonNull
  public final RecyclerView rvTextColor;

  /**
   * Bound from R.id.rvTextFont, the sixth and last RecyclerView lookup; if it is missing, that is
   * reported before any SeekBar is searched.
   */
  @NonNull
  public final RecyclerView rvTextFont;

  /**
   * 调整滑块（字号、字间距、行间距、透明度）
   */
  @NonNull
  public final SeekBar sbFontSize;

  /**
   * Bound from R.id.sbLetterSpacing. This class does not link any SeekBar to the TextView that
   * shows its value, such as tvLetterSpacingVal; any range, listener or syncing between them is
   * set up outside this class.
   */
  @NonNull
  public final SeekBar sbLetterSpacing;

  /**
   * Bound from R.id.sbLineSpacing, the third of four SeekBar lookups.
   */
  @NonNull
  public final SeekBar sbLineSpacing;

  /**
   * Bound from R.id.sbOpacity, the last SeekBar lookup; svTextStyle is searched next.
   */
  @NonNull
  public final SeekBar sbOpacity;

  /**
   * 文本样式编辑的滚动容器
   */
  @NonNull
  public final ScrollView svTextStyle;

  /**
   * 素材标签栏
   */
  @NonNull
  public final TabLayout tabMaterial;

  /**
   * 文本标签栏
   */
  @NonNull
  public final TabLayout tabText;

  /**
   * 各功能文本（图片、文本、背景）及各面板的取消、确认、关闭、下载文本
   */
  @NonNull
  public final TextView tvAddimage;

  /**
   * Bound from R.id.tv_addtext, in the same underscore style as iv_addtext, which is used for
   * ivAddtext.
   */
  @NonNull
  public final TextView tvAddtext;

  /**
   * Bound from R.id.tv_background, one of five TextView IDs written with underscores: tv_addimage,
   * tv_addtext, tv_background, tv_sucai and tv_template.
   */
  @NonNull
  public final TextView tvBackground;

  /**
   * Bound from R.id.tvBackgroundCancel, a camel-case ID, although tvBackground just before it uses
   * tv_background.
   */
  @NonNull
  public final TextView tvBackgroundCancel;

  /**
   * Bound from R.id.tvBackgroundConfirm, looked up right after tvBackgroundCancel; the cancel and
   * confirm pairs for image, material and text follow the same naming.
   */
  @NonNull
  public final TextView tvBackgroundConfirm;

  /**
   * Bound from R.id.tvDownloadClose, which comes first among the four download TextViews because
   * lookups follow alphabetical order.
   */
  @NonNull
  public final TextView tvDownloadClose;

  /**
   * Bound from R.id.tvDownloadJPG; the three format TextViews tvDownloadJPG, tvDownloadPNG and
   * tvDownloadTransparentPNG are searched in that order.
   */
  @NonNull
  public final TextView tvDownloadJPG;

  /**
   * Bound from R.id.tvDownloadPNG; it and tvDownloadTransparentPNG are different views with
   * different IDs, even though one name contains the other.
   */
  @NonNull
  public final TextView tvDownloadPNG;

  @NonNull
  public final TextView tvDownloadTransparentPNG;

  /**
   * 字号、字间距、行间距、透明度的数值显示文本
   */
  @NonNull
  public final TextView tvFontSizeVal;

  /**
   * Bound from R.id.tvImageCancel. Fields are declared in alphabetical order of name, which is
   * also the order of the constructor parameters and of the lookups in bind. For that reason
   * tvFontSizeVal, tvLetterSpacingVal, tvLineSpacingVal and tvOpacityVal are mixed in with
   * unrelated cancel, confirm and close views.
   */
  @NonNull
  public final TextView tvImageCancel;

  /**
   * Bound from R.id.tvImageConfirm, which is searched immediately after tvImageCancel.
   */
  @NonNull
  public final TextView tvImageConfirm;

  /**
   * Bound from R.id.tvLayerClose, the only layer-named TextView; no cancel or confirm view carries
   * a layer name.
   */
  @NonNull
  public final TextView tvLayerClose;

  /**
   * Bound from R.id.tvLetterSpacingVal; nothing in this class writes text into it, so its contents
   * are whatever the layout or later code sets.
   */
  @NonNull
  public final TextView tvLetterSpacingVal;

  @NonNull
  public final TextView tvLineSpacingVal;

  /**
   * Bound from R.id.tvMaterialCancel, paired with tvMaterialConfirm, which is looked up next.
   */
  @NonNull
  public final TextView tvMaterialCancel;

  @NonNull
  public final TextView tvMaterialConfirm;

  /**
   * Bound from R.id.tvOpacityVal, the last of the four value TextViews in lookup order.
   */
  @NonNull
  public final TextView tvOpacityVal;

  /**
   * 功能文本（保存、素材、模板）
   */
  @NonNull
  public final TextView tvSave;

  /**
   * Bound from R.id.tv_sucai, in the same underscore style as iv_sucai and ll_sucai.
   */
  @NonNull
  public final TextView tvSucai;

  /**
   * Bound from R.id.tv_template, the underscore form it shares with iv_template but not with
   * llTemplate.
   */
  @NonNull
  public final TextView tvTemplate;

  /**
   * Bound from R.id.tvTextCancel; etTextInput, the text-named input, is a separate field typed
   * EditText rather than TextView.
   */
  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTextConfirm;

  /**
   * Bound from R.id.tvYulan, the last field in alphabetical order and so also the last lookup in
   * bind and the last constructor parameter.
   */
  @NonNull
  public final TextView tvYulan;

  /**
   * 绑定类私有构造方法
   * @param rootView 根布局
   */
  private ActivityCanvasEditFixedBinding(@NonNull RelativeLayout rootView,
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
      @NonNull ImageView ivTemplate, @NonNull ImageView ivTuceng, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llAddText, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llBackgroundPanel, @NonNull LinearLayout llBottomTools,
      @NonNull LinearLayout llCanvasOperate, @NonNull LinearLayout llContentContainer,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDownloadPanel,
      @NonNull LinearLayout llImagePanel, @NonNull LinearLayout llLayerPanel,
      @NonNull LinearLayout llMaterialPanel, @NonNull LinearLayout llSucai,
      @NonNull LinearLayout llTemplate, @NonNull LinearLayout llTextContent,
      @NonNull LinearLayout llTextPanel, @NonNull LinearLayout llTextStyle,
      @NonNull LinearLayout llUndo, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitle1, @NonNull RecyclerView rvBackgroundList,
      @NonNull RecyclerView rvImageList, @NonNull RecyclerView rvLayerList,
      @NonNull RecyclerView rvMaterialList, @NonNull RecyclerView rvTextColor,
      @NonNull RecyclerView rvTextFont, @NonNull SeekBar sbFontSize,
      @NonNull SeekBar sbLetterSpacing, @NonNull SeekBar sbLineSpacing,
      @NonNull SeekBar sbOpacity, @NonNull ScrollView svTextStyle, @NonNull TabLayout tabMaterial,
      @NonNull TabLayout tabText, @NonNull TextView tvAddimage, @NonNull TextView tvAddtext,
      @NonNull TextView tvBackground, @NonNull TextView tvBackgroundCancel,
      @NonNull TextView tvBackgroundConfirm, @NonNull TextView tvDownloadClose,
      @NonNull TextView tvDownloadJPG, @NonNull TextView tvDownloadPNG,
      @NonNull TextView tvDownloadTransparentPNG, @NonNull TextView tvFontSizeVal,
      @NonNull TextView tvImageCancel, @NonNull TextView tvImageConfirm,
      @NonNull TextView tvLayerClose, @NonNull TextView tvLetterSpacingVal,
      @NonNull TextView tvLineSpacingVal, @NonNull TextView tvMaterialCancel,
      @NonNull TextView tvMaterialConfirm, @NonNull TextView tvOpacityVal, @NonNull TextView tvSave,
      @NonNull TextView tvSucai, @NonNull TextView tvTemplate, @NonNull TextView tvTextCancel,
      @NonNull TextView tvTextConfirm, @NonNull TextView tvYulan) {
    // The private constructor is reached only through bind, which passes only views that cleared
    // its null checks, so the constructor does no checks of its own; getRoot later returns this
    // same root reference.
    this.rootView = rootView;
    // Assignments follow the parameter order one to one. Many parameters share a type, for
    // instance the 34 TextView ones, so swapping two same-typed arguments in the call from bind
    // would still compile and would attach the wrong view to a field.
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
    // canvasView is the only field typed EditableCanvasView; every other field is a platform,
    // RecyclerView or Material components widget.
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
    // After this last assignment the root and all 82 view fields are set; callers never see an
    // instance before this point, because bind returns it only once construction finishes.
    this.tvYulan = tvYulan;
  }

  /**
   * 获取根布局
   * @return RelativeLayout 画布编辑布局根容器
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the constructor stored; narrowing ViewBinding's View return
    // type to RelativeLayout holds because bind casts its rootView to RelativeLayout before
    // constructing.
    return rootView;
  }

  /**
   * 静态方法：绑定布局视图
   * 作用：按 ID 逐个查找布局中的控件
   * @param rootView 布局的根视图（必须是 activity_canvas_edit_fixed.xml 布局）
   * @return ActivityCanvasEditFixedBinding 布局绑定实例
   * @throws NullPointerException 若缺少任一控件，抛出异常
   */
  @NonNull
  public static ActivityCanvasEditFixedBinding bind(@NonNull View rootView) {
    // 当前查找的控件 ID，缺失时用于拼接错误信息
    int id;

    // 绑定底部导航栏 ID：bottomNav
    id = R.id.bottomNav;
    // 查找控件，找不到返回null
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
    // 控件存在，继续绑定其他组件，否则直接抛异常
    if (bottomNav != null) {
      // 绑定文本对齐按钮：底部对齐 ID：btnAlignBottom
      id = R.id.btnAlignBottom;
      // Every lookup has this shape: findChildViewById searches the descendants of rootView for
      // the ID and returns null when none matches. The generic result is cast to the variable's
      // declared type on assignment, so a view of the wrong class throws ClassCastException here
      // instead of counting as missing.
      TextView btnAlignBottom = ViewBindings.findChildViewById(rootView, id);
      // A null skips all the nested blocks below, so control lands after the last closing brace
      // with id still equal to R.id.btnAlignBottom, and that is the ID named in the exception. If
      // rootView is not a ViewGroup, findChildViewById finds nothing, so bottomNav, the very first
      // lookup, is the one reported.
      if (btnAlignBottom != null) {
        // 绑定文本对齐按钮：居中对齐 ID：btnAlignCenter
        id = R.id.btnAlignCenter;
        // Each lookup sets id before searching, so id always holds the view currently being looked
        // for; this lets the single throw at the end name the right view without a separate
        // message per lookup.
        TextView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
        if (btnAlignCenter != null) {
          // 绑定文本对齐按钮：左对齐 ID：btnAlignLeft
          id = R.id.btnAlignLeft;
          TextView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
          // Nesting grows by one level per view, and all 82 null checks must pass before the
          // return statement is reached.
          if (btnAlignLeft != null) {
            // 绑定文本对齐按钮：中间对齐 ID：btnAlignMiddle
            id = R.id.btnAlignMiddle;
            TextView btnAlignMiddle = ViewBindings.findChildViewById(rootView, id);
            // Lookups do not depend on one another: finding btnAlignMiddle depends only on its ID
            // being present under the root, not on where btnAlignLeft sits.
            if (btnAlignMiddle != null) {
              // 绑定文本对齐按钮：右对齐 ID：btnAlignRight
              id = R.id.btnAlignRight;
              TextView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
              if (btnAlignRight != null) {
                // 绑定文本对齐按钮：顶部对齐 ID：btnAlignTop
                id = R.id.btnAlignTop;
                TextView btnAlignTop = ViewBindings.findChildViewById(rootView, id);
                if (btnAlignTop != null) {
                  // 绑定文本样式按钮：加粗 ID：btnBold
                  id = R.id.btnBold;
                  TextView btnBold = ViewBindings.findChildViewById(rootView, id);
                  if (btnBold != null) {
                    // 绑定文本样式按钮：斜体 ID：btnItalic
                    id = R.id.btnItalic;
                    TextView btnItalic = ViewBindings.findChildViewById(rootView, id);
                    if (btnItalic != null) {
                      // 绑定文本样式按钮：删除线 ID：btnStrike
                      id = R.id.btnStrike;
                      TextView btnStrike = ViewBindings.findChildViewById(rootView, id);
                      if (btnStrike != null) {
                        // 绑定文本样式按钮：下划线 ID：btnUnderline
                        id = R.id.btnUnderline;
                        TextView btnUnderline = ViewBindings.findChildViewById(rootView, id);
                        // btnUnderline ends the first eleven lookups, bottomNav plus ten text
                        // buttons; the ones after it cover the canvas, containers, icons and
                        // panels.
                        if (btnUnderline != null) {
                          // 绑定可编辑画布视图 ID：canvasView
                          id = R.id.canvasView;
                          // The target variable's type, EditableCanvasView, determines the generic
                          // type of findChildViewById, so a plain View or another class under this
                          // ID fails the cast here.
                          EditableCanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
                          // Worked case: with canvasView absent from the layout, the eleven
                          // lookups from bottomNav to btnUnderline succeed and this test fails.
                          // Nothing further is searched, and the exception message ends with the
                          // resource name of R.id.canvasView.
                          if (canvasView != null) {
                            // 绑定文本输入框 ID：etTextInput
                            id = R.id.etTextInput;
                            EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
                            // etTextInput must be an EditText or a subclass; a plain TextView
                            // under this ID fails the cast at its lookup.
                            if (etTextInput != null) {
                              // 绑定画布容器 ID：flCanvasContainer
                              id = R.id.flCanvasContainer;
                              FrameLayout flCanvasContainer = ViewBindings.findChildViewById(rootView, id);
                              // flCanvasContainer, flTextContainer and fragmentContainer are each
                              // searched from the root, so how they nest inside each other in the
                              // layout makes no difference to binding.
                              if (flCanvasContainer != null) {
                                // 绑定文本容器 ID：flTextContainer
                                id = R.id.flTextContainer;
                                FrameLayout flTextContainer = ViewBindings.findChildViewById(rootView, id);
                                if (flTextContainer != null) {
                                  // 绑定 Fragment 容器 ID：fragmentContainer
                                  id = R.id.fragmentContainer;
                                  // fragmentContainer is bound as a plain FrameLayout; this class
                                  // neither adds nor commits any fragment into it.
                                  FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                  if (fragmentContainer != null) {
                                    // 绑定添加图片图标 ID：iv_addimage
                                    id = R.id.iv_addimage;
                                    // iv_addimage is the first underscored ID in lookup order; the
                                    // R.id constant must match the layout's ID spelling exactly,
                                    // and renaming the ID in the layout changes the constant this
                                    // line refers to.
                                    ImageView ivAddimage = ViewBindings.findChildViewById(rootView, id);
                                    if (ivAddimage != null) {
                                      // 绑定添加文本图标 ID：iv_addtext
                                      id = R.id.iv_addtext;
                                      ImageView ivAddtext = ViewBindings.findChildViewById(rootView, id);
                                      if (ivAddtext != null) {
                                        // 绑定返回按钮图标 ID：ivBack
                                        id = R.id.ivBack;
                                        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                        if (ivBack != null) {
                                          // 绑定背景图标 ID：iv_background
                                          id = R.id.iv_background;
                                          ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
                                          if (ivBackground != null) {
                                            // 绑定还原按钮图标 ID：ivRestore
                                            id = R.id.ivRestore;
                                            ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
                                            // Worked case: if both ivRestore and ivRevoke were
                                            // missing, this test fails first and only ivRestore is
                                            // named, because the ivRevoke lookup never runs.
                                            // Adding one missing ID to the layout can reveal the
                                            // next one on the following run.
                                            if (ivRestore != null) {
                                              // 绑定撤销按钮图标 ID：ivRevoke
                                              id = R.id.ivRevoke;
                                              ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
                                              if (ivRevoke != null) {
                                                // 绑定素材图标 ID：iv_sucai
                                                id = R.id.iv_sucai;
                                                ImageView ivSucai = ViewBindings.findChildViewById(rootView, id);
                                                if (ivSucai != null) {
                                                  // 绑定模板图标 ID：iv_template
                                                  id = R.id.iv_template;
                                                  ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
                                                  if (ivTemplate != null) {
                                                    // 绑定图层图标 ID：ivTuceng
                                                    id = R.id.ivTuceng;
                                                    ImageView ivTuceng = ViewBindings.findChildViewById(rootView, id);
                                                    // ivTuceng is the ninth ImageView; after it the
                                                    // search moves on to the LinearLayouts.
                                                    if (ivTuceng != null) {
                                                      // 绑定添加图片布局 ID：llAddImage
                                                      id = R.id.llAddImage;
                                                      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
                                                      // llAddImage starts the eighteen LinearLayout
                                                      // lookups, which run in alphabetical order of field
                                                      // name through llUndo.
                                                      if (llAddImage != null) {
                                                        // 绑定添加文本布局 ID：llAddText
                                                        id = R.id.llAddText;
                                                        LinearLayout llAddText = ViewBindings.findChildViewById(rootView, id);
                                                        if (llAddText != null) {
                                                          // 绑定背景布局 ID：ll_background
                                                          id = R.id.ll_background;
                                                          LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
                                                          // ll_background and llBackgroundPanel are looked up
                                                          // one after the other but under unrelated IDs; a
                                                          // missing panel is reported as llBackgroundPanel
                                                          // even when ll_background exists.
                                                          if (llBackground != null) {
                                                            // 绑定背景编辑面板 ID：llBackgroundPanel
                                                            id = R.id.llBackgroundPanel;
                                                            LinearLayout llBackgroundPanel = ViewBindings.findChildViewById(rootView, id);
                                                            if (llBackgroundPanel != null) {
                                                              // 绑定底部工具栏 ID：llBottomTools
                                                              id = R.id.llBottomTools;
                                                              LinearLayout llBottomTools = ViewBindings.findChildViewById(rootView, id);
                                                              if (llBottomTools != null) {
                                                                // 绑定画布操作布局 ID：ll_canvas_operate
                                                                id = R.id.ll_canvas_operate;
                                                                LinearLayout llCanvasOperate = ViewBindings.findChildViewById(rootView, id);
                                                                // The ID ll_canvas_operate and the variable
                                                                // llCanvasOperate differ only in spelling style; the
                                                                // variable is what the constructor receives.
                                                                if (llCanvasOperate != null) {
                                                                  // 绑定内容容器 ID：llContentContainer
                                                                  id = R.id.llContentContainer;
                                                                  LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
                                                                  if (llContentContainer != null) {
                                                                    // 绑定删除布局 ID：llDelete
                                                                    id = R.id.llDelete;
                                                                    LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
                                                                    // llDelete is typed LinearLayout; bind only requires
                                                                    // a view of that class under the ID, whatever the
                                                                    // view shows on screen.
                                                                    if (llDelete != null) {
                                                                      // 绑定下载面板 ID：llDownloadPanel
                                                                      id = R.id.llDownloadPanel;
                                                                      LinearLayout llDownloadPanel = ViewBindings.findChildViewById(rootView, id);
                                                                      if (llDownloadPanel != null) {
                                                                        // 绑定图片面板 ID：llImagePanel
                                                                        id = R.id.llImagePanel;
                                                                        LinearLayout llImagePanel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llImagePanel != null) {
                                                                          // 绑定图层面板 ID：llLayerPanel
                                                                          id = R.id.llLayerPanel;
                                                                          LinearLayout llLayerPanel = ViewBindings.findChildViewById(rootView, id);
                                                                          if (llLayerPanel != null) {
                                                                            // 绑定素材面板 ID：llMaterialPanel
                                                                            id = R.id.llMaterialPanel;
                                                                            LinearLayout llMaterialPanel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (llMaterialPanel != null) {
                                                                              // 绑定素材布局 ID：ll_sucai
                                                                              id = R.id.ll_sucai;
                                                                              LinearLayout llSucai = ViewBindings.findChildViewById(rootView, id);
                                                                              // ll_sucai breaks the camel-case run of
                                                                              // llMaterialPanel and llTemplate around it.
                                                                              if (llSucai != null) {
                                                                                // 绑定模板布局 ID：llTemplate
                                                                                id = R.id.llTemplate;
                                                                                LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llTemplate != null) {
                                                                                  // 绑定文本内容布局 ID：llTextContent
                                                                                  id = R.id.llTextContent;
                                                                                  LinearLayout llTextContent = ViewBindings.findChildViewById(rootView, id);
                                                                                  if (llTextContent != null) {
                                                                                    // 绑定文本编辑面板 ID：llTextPanel
                                                                                    id = R.id.llTextPanel;
                                                                                    LinearLayout llTextPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llTextPanel != null) {
                                                                                      // 绑定文本样式布局 ID：llTextStyle
                                                                                      id = R.id.llTextStyle;
                                                                                      LinearLayout llTextStyle = ViewBindings.findChildViewById(rootView, id);
                                                                                      if (llTextStyle != null) {
                                                                                        // 绑定撤销布局 ID：llUndo
                                                                                        id = R.id.llUndo;
                                                                                        LinearLayout llUndo = ViewBindings.findChildViewById(rootView, id);
                                                                                        // llUndo is the eighteenth and last LinearLayout;
                                                                                        // the two RelativeLayout title bars are searched
                                                                                        // next.
                                                                                        if (llUndo != null) {
                                                                                          // 绑定标题栏 ID：rlTitle
                                                                                          id = R.id.rlTitle;
                                                                                          RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                          // rlTitle and rlTitle1 share the root's
                                                                                          // RelativeLayout type, but the root cannot satisfy
                                                                                          // either lookup even with a matching ID, since
                                                                                          // findChildViewById starts its search at rootView's
                                                                                          // children.
                                                                                          if (rlTitle != null) {
                                                                                            // 绑定第二个标题栏 ID：rlTitle1
                                                                                            id = R.id.rlTitle1;
                                                                                            RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rlTitle1 != null) {
                                                                                              // 绑定背景列表 ID：rvBackgroundList
                                                                                              id = R.id.rvBackgroundList;
                                                                                              RecyclerView rvBackgroundList = ViewBindings.findChildViewById(rootView, id);
                                                                                              // The six RecyclerView lookups run back to back; if
                                                                                              // any one returns null, the chain stops before the
                                                                                              // SeekBars are searched.
                                                                                              if (rvBackgroundList != null) {
                                                                                                // 绑定图片列表 ID：rvImageList
                                                                                                id = R.id.rvImageList;
                                                                                                RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rvImageList != null) {
                                                                                                  // 绑定图层列表 ID：rvLayerList
                                                                                                  id = R.id.rvLayerList;
                                                                                                  RecyclerView rvLayerList = ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (rvLayerList != null) {
                                                                                                    // 绑定素材列表 ID：rvMaterialList
                                                                                                    id = R.id.rvMaterialList;
                                                                                                    RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rvMaterialList != null) {
                                                                                                      // 绑定文本颜色列表 ID：rvTextColor
                                                                                                      id = R.id.rvTextColor;
                                                                                                      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
                                                                                                      // rvTextColor and rvTextFont are consecutive, so
                                                                                                      // when both are missing only rvTextColor is
                                                                                                      // reported.
                                                                                                      if (rvTextColor != null) {
                                                                                                        // 绑定文本字体列表 ID：rvTextFont
                                                                                                        id = R.id.rvTextFont;
                                                                                                        RecyclerView rvTextFont = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rvTextFont != null) {
                                                                                                          // 绑定字号滑块 ID：sbFontSize
                                                                                                          id = R.id.sbFontSize;
                                                                                                          // A SeekBar is checked here only for presence and
                                                                                                          // type; bind leaves its max, progress and listener
                                                                                                          // untouched.
                                                                                                          SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
                                                                                                          if (sbFontSize != null) {
                                                                                                            // 绑定字间距滑块 ID：sbLetterSpacing
                                                                                                            id = R.id.sbLetterSpacing;
                                                                                                            SeekBar sbLetterSpacing = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (sbLetterSpacing != null) {
                                                                                                              // 绑定行间距滑块 ID：sbLineSpacing
                                                                                                              id = R.id.sbLineSpacing;
                                                                                                              SeekBar sbLineSpacing = ViewBindings.findChildViewById(rootView, id);
                                                                                                              if (sbLineSpacing != null) {
                                                                                                                // 绑定透明度滑块 ID：sbOpacity
                                                                                                                id = R.id.sbOpacity;
                                                                                                                SeekBar sbOpacity = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (sbOpacity != null) {
                                                                                                                  // 绑定文本样式滚动容器 ID：svTextStyle
                                                                                                                  id = R.id.svTextStyle;
                                                                                                                  // svTextStyle must be a ScrollView or a subclass;
                                                                                                                  // NestedScrollView, which extends FrameLayout, would
                                                                                                                  // not pass this cast.
                                                                                                                  ScrollView svTextStyle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (svTextStyle != null) {
                                                                                                                    // 绑定素材标签栏 ID：tabMaterial
                                                                                                                    id = R.id.tabMaterial;
                                                                                                                    // tabMaterial and tabText must be Material TabLayout
                                                                                                                    // instances or subclasses for these assignments to
                                                                                                                    // succeed.
                                                                                                                    TabLayout tabMaterial = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tabMaterial != null) {
                                                                                                                      // 绑定文本标签栏 ID：tabText
                                                                                                                      id = R.id.tabText;
                                                                                                                      TabLayout tabText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                      if (tabText != null) {
                                                                                                                        // 绑定添加图片文本 ID：tv_addimage
                                                                                                                        id = R.id.tv_addimage;
                                                                                                                        TextView tvAddimage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        // tv_addimage starts the run of twenty-four tv-named
                                                                                                                        // TextView lookups, which continue in alphabetical
                                                                                                                        // order up to tvYulan.
                                                                                                                        if (tvAddimage != null) {
                                                                                                                          // 绑定添加文本文本 ID：tv_addtext
                                                                                                                          id = R.id.tv_addtext;
                                                                                                                          TextView tvAddtext = ViewBindings.findChildViewById(rootView, id);
                                                                                                                          if (tvAddtext != null) {
                                                                                                                            // 绑定背景文本 ID：tv_background
                                                                                                                            id = R.id.tv_background;
                                                                                                                            TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvBackground != null) {
                                                                                                                              // 绑定背景取消文本 ID：tvBackgroundCancel
                                                                                                                              id = R.id.tvBackgroundCancel;
                                                                                                                              TextView tvBackgroundCancel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (tvBackgroundCancel != null) {
                                                                                                                                // 绑定背景确认文本 ID：tvBackgroundConfirm
                                                                                                                                id = R.id.tvBackgroundConfirm;
                                                                                                                                TextView tvBackgroundConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvBackgroundConfirm != null) {
                                                                                                                                  // 绑定下载关闭文本 ID：tvDownloadClose
                                                                                                                                  id = R.id.tvDownloadClose;
                                                                                                                                  // The four download TextViews are searched back to
                                                                                                                                  // back in alphabetical order: close, JPG, PNG, then
                                                                                                                                  // transparent PNG.
                                                                                                                                  TextView tvDownloadClose = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                  if (tvDownloadClose != null) {
                                                                                                                                    // 绑定下载JPG文本 ID：tvDownloadJPG
                                                                                                                                    id = R.id.tvDownloadJPG;
                                                                                                                                    TextView tvDownloadJPG = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvDownloadJPG != null) {
                                                                                                                                      // 绑定下载PNG文本 ID：tvDownloadPNG
                                                                                                                                      id = R.id.tvDownloadPNG;
                                                                                                                                      TextView tvDownloadPNG = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                      if (tvDownloadPNG != null) {
                                                                                                                                        // 绑定下载透明PNG文本 ID：tvDownloadTransparentPNG
                                                                                                                                        id = R.id.tvDownloadTransparentPNG;
                                                                                                                                        TextView tvDownloadTransparentPNG = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        // tvDownloadTransparentPNG is looked up separately
                                                                                                                                        // from tvDownloadPNG; IDs are compared as exact
                                                                                                                                        // integers, so a shared name prefix has no effect.
                                                                                                                                        if (tvDownloadTransparentPNG != null) {
                                                                                                                                          // 绑定字号数值文本 ID：tvFontSizeVal
                                                                                                                                          id = R.id.tvFontSizeVal;
                                                                                                                                          TextView tvFontSizeVal = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          // tvFontSizeVal is only looked up; nothing here
                                                                                                                                          // writes a value into it or ties it to sbFontSize.
                                                                                                                                          if (tvFontSizeVal != null) {
                                                                                                                                            // 绑定图片取消文本 ID：tvImageCancel
                                                                                                                                            id = R.id.tvImageCancel;
                                                                                                                                            TextView tvImageCancel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvImageCancel != null) {
                                                                                                                                              // 绑定图片确认文本 ID：tvImageConfirm
                                                                                                                                              id = R.id.tvImageConfirm;
                                                                                                                                              TextView tvImageConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                              if (tvImageConfirm != null) {
                                                                                                                                                // 绑定图层关闭文本 ID：tvLayerClose
                                                                                                                                                id = R.id.tvLayerClose;
                                                                                                                                                TextView tvLayerClose = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvLayerClose != null) {
                                                                                                                                                  // 绑定字间距数值文本 ID：tvLetterSpacingVal
                                                                                                                                                  id = R.id.tvLetterSpacingVal;
                                                                                                                                                  TextView tvLetterSpacingVal = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                  if (tvLetterSpacingVal != null) {
                                                                                                                                                    // 绑定行间距数值文本 ID：tvLineSpacingVal
                                                                                                                                                    id = R.id.tvLineSpacingVal;
                                                                                                                                                    TextView tvLineSpacingVal = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvLineSpacingVal != null) {
                                                                                                                                                      // 绑定素材取消文本 ID：tvMaterialCancel
                                                                                                                                                      id = R.id.tvMaterialCancel;
                                                                                                                                                      TextView tvMaterialCancel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (tvMaterialCancel != null) {
                                                                                                                                                        // 绑定素材确认文本 ID：tvMaterialConfirm
                                                                                                                                                        id = R.id.tvMaterialConfirm;
                                                                                                                                                        TextView tvMaterialConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvMaterialConfirm != null) {
                                                                                                                                                          // 绑定透明度数值文本 ID：tvOpacityVal
                                                                                                                                                          id = R.id.tvOpacityVal;
                                                                                                                                                          TextView tvOpacityVal = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                          // tvOpacityVal and sbOpacity are bound
                                                                                                                                                          // independently; bind does not relate the two.
                                                                                                                                                          if (tvOpacityVal != null) {
                                                                                                                                                            // 绑定保存文本 ID：tvSave
                                                                                                                                                            id = R.id.tvSave;
                                                                                                                                                            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            // Like the other TextViews, tvSave is bound by ID
                                                                                                                                                            // only; this class configures neither what it shows
                                                                                                                                                            // nor what happens when it is tapped.
                                                                                                                                                            if (tvSave != null) {
                                                                                                                                                              // 绑定素材文本 ID：tv_sucai
                                                                                                                                                              id = R.id.tv_sucai;
                                                                                                                                                              TextView tvSucai = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                              if (tvSucai != null) {
                                                                                                                                                                // 绑定模板文本 ID：tv_template
                                                                                                                                                                id = R.id.tv_template;
                                                                                                                                                                TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvTemplate != null) {
                                                                                                                                                                  // 绑定文本取消文本 ID：tvTextCancel
                                                                                                                                                                  id = R.id.tvTextCancel;
                                                                                                                                                                  TextView tvTextCancel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                  // Once this test passes, 80 of the 82 lookups have
                                                                                                                                                                  // succeeded; only tvTextConfirm and tvYulan remain.
                                                                                                                                                                  if (tvTextCancel != null) {
                                                                                                                                                                    // 绑定文本确认文本 ID：tvTextConfirm
                                                                                                                                                                    id = R.id.tvTextConfirm;
                                                                                                                                                                    TextView tvTextConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvTextConfirm != null) {
                                                                                                                                                                      // 绑定预览文本 ID：tvYulan
                                                                                                                                                                      id = R.id.tvYulan;
                                                                                                                                                                      TextView tvYulan = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                      // tvYulan is the 82nd and last lookup. Only when it
                                                                                                                                                                      // is non-null does control reach the constructor
                                                                                                                                                                      // call, where rootView is cast to RelativeLayout, so
                                                                                                                                                                      // a root of another type throws ClassCastException
                                                                                                                                                                      // only after every child has been found.
                                                                                                                                                                      if (tvYulan != null) {
                                                                                                                                                                        // 所有控件绑定成功，返回绑定实例
                                                                                                                                                                        return new ActivityCanvasEditFixedBinding((RelativeLayout) rootView, bottomNav, btnAlignBottom, btnAlignCenter, btnAlignLeft, btnAlignMiddle, btnAlignRight, btnAlignTop, btnBold, btnItalic, btnStrike, btnUnderline, canvasView, etTextInput, flCanvasContainer, flTextContainer, fragmentContainer, ivAddimage, ivAddtext, ivBack, ivBackground, ivRestore, ivRevoke, ivSucai, ivTemplate, ivTuceng, llAddImage, llAddText, llBackground, llBackgroundPanel, llBottomTools, llCanvasOperate, llContentContainer, llDelete, llDownloadPanel, llImagePanel, llLayerPanel, llMaterialPanel, llSucai, llTemplate, llTextContent, llTextPanel, llTextStyle, llUndo, rlTitle, rlTitle1, rvBackgroundList, rvImageList, rvLayerList, rvMaterialList, rvTextColor, rvTextFont, sbFontSize, sbLetterSpacing, sbLineSpacing, sbOpacity, svTextStyle, tabMaterial, tabText, tvAddimage, tvAddtext, tvBackground, tvBackgroundCancel, tvBackgroundConfirm, tvDownloadClose, tvDownloadJPG, tvDownloadPNG, tvDownloadTransparentPNG, tvFontSizeVal, tvImageCancel, tvImageConfirm, tvLayerClose, tvLetterSpacingVal, tvLineSpacingVal, tvMaterialCancel, tvMaterialConfirm, tvOpacityVal, tvSave, tvSucai, tvTemplate, tvTextCancel, tvTextConfirm, tvYulan);
                                                                                                                                                                      }
                                                                                                                                                                    }
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              }
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        }
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // 若有控件缺失，拼接资源名抛出空指针异常（方便调试定位）
    String resourceName = rootView.getResources().getResourceName(id);
    // This throw is reached only after a failed lookup, since success returns from the innermost
    // block. The message joins a fixed prefix with getResourceName's package:type/entry form, e.g.
    // ending in id/llUndo when llUndo was the first missing view. If the ID is unknown to
    // rootView's resources, getResourceName throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * 重载方法：膨胀布局并绑定（不传入父容器，不自动附着）
   * @param inflater 布局膨胀器
   * @return ActivityCanvasEditFixedBinding 布局绑定实例
   */
  @NonNull
  public static ActivityCanvasEditFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without parent layout
    // parameters and is attached nowhere; the caller decides where the view from getRoot goes
    // next.
    return inflate(inflater, null, false);
  }

  /**
   * 重载方法：膨胀布局并绑定（传入父容器，控制是否自动附着）
   * @param inflater 布局膨胀器
   * @param parent 父容器（可为空）
   * @param attachToParent 是否将膨胀后的视图附着到父容器
   * @return ActivityCanvasEditFixedBinding 布局绑定实例
   */
  @NonNull
  public static ActivityCanvasEditFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call: with true, LayoutInflater.inflate would return
    // parent instead of the new root, and bind needs the layout's own root. parent is still passed
    // so the root's layout attributes become layout parameters suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_canvas_edit_fixed, parent, false);
    // When attachToParent is true, attaching is done by hand, and parent must then be non-null,
    // because addView is called on it directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing view, the inflated root
    // has already been added to parent.
    return bind(root);
  }
}
