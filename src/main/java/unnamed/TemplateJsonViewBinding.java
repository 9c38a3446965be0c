/*
 * Binds the activity_template_json_view layout to typed fields: a canvas view, a frame, image,
 * text and layout views, a progress bar, a RecyclerView and a TabLayout. inflate builds the view
 * tree detached, optionally adds it to a parent and passes the root to bind. bind looks up 33
 * child views by resource ID in a fixed order. Only when every one is found does it hand them,
 * with the root, to the private constructor. The first missing view ends the lookup and raises a
 * NullPointerException naming its ID, so a partly built binding is never returned.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.widget.EditableCanvasView;

public final class TemplateJsonViewBinding implements ViewBinding {
   /**
    * Each public field is final and set once by the constructor. bind returns only after all
    * lookups succeed, so none is null on a returned binding, as the NonNull marks promise.
    */
   @NonNull
   public final EditableCanvasView canvasView;
   @NonNull
   public final FrameLayout flCanvasContainer;
   @NonNull
   public final ImageView ivAddImage;
   @NonNull
   public final ImageView ivAddText;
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
   @NonNull
   public final LinearLayout llAddImage;
   @NonNull
   public final LinearLayout llAddText;
   @NonNull
   public final LinearLayout llBackground;
   @NonNull
   public final LinearLayout llBottomTools;
   @NonNull
   public final LinearLayout llDelete;
   @NonNull
   public final LinearLayout llSucai;
   @NonNull
   public final LinearLayout llTemplate;
   @NonNull
   public final LinearLayout llUndo;
   /**
    * The root stays private and is exposed through getRoot. It is the view bind was given, cast to
    * LinearLayout, not a child looked up by ID.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RelativeLayout rlOperate;
   @NonNull
   public final RelativeLayout rlTemplateInfo;
   @NonNull
   public final RelativeLayout rlTitle;
   /**
    * rlTitle1 is a separate required view with its own ID, not an alias of rlTitle; both must
    * exist.
    */
   @NonNull
   public final RelativeLayout rlTitle1;
   /**
    * Held as a plain RecyclerView; this binding sets neither its adapter nor its layout manager.
    */
   @NonNull
   public final RecyclerView rvTemplateList;
   /**
    * Material TabLayout; the binding only finds it and creates no tabs.
    */
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final TextView tvAddImage;
   @NonNull
   public final TextView tvAddText;
   @NonNull
   public final TextView tvBackground;
   @NonNull
   public final TextView tvSave;
   @NonNull
   public final TextView tvSucai;
   @NonNull
   public final TextView tvTemplate;
   @NonNull
   public final TextView tvYulan;

   /**
    * Private, so bind is the only way to get an instance. Parameters are matched by position, and
    * many share a type: nine ImageViews, eight LinearLayouts, seven TextViews and four
    * RelativeLayouts. Reordering here or in the call inside bind still compiles while storing
    * views in the wrong fields.
    */
   private TemplateJsonViewBinding(@NonNull LinearLayout rootView, @NonNull EditableCanvasView canvasView, @NonNull FrameLayout flCanvasContainer, @NonNull ImageView ivAddImage, @NonNull ImageView ivAddText, @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivRestore, @NonNull ImageView ivRevoke, @NonNull ImageView ivSucai, @NonNull ImageView ivTemplate, @NonNull ImageView ivTuceng, @NonNull LinearLayout llAddImage, @NonNull LinearLayout llAddText, @NonNull LinearLayout llBackground, @NonNull LinearLayout llBottomTools, @NonNull LinearLayout llDelete, @NonNull LinearLayout llSucai, @NonNull LinearLayout llTemplate, @NonNull LinearLayout llUndo, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlOperate, @NonNull RelativeLayout rlTemplateInfo, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitle1, @NonNull RecyclerView rvTemplateList, @NonNull TabLayout tabLayout, @NonNull TextView tvAddImage, @NonNull TextView tvAddText, @NonNull TextView tvBackground, @NonNull TextView tvSave, @NonNull TextView tvSucai, @NonNull TextView tvTemplate, @NonNull TextView tvYulan) {
      this.rootView = rootView;
      this.canvasView = canvasView;
      this.flCanvasContainer = flCanvasContainer;
      this.ivAddImage = ivAddImage;
      this.ivAddText = ivAddText;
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
      this.llBottomTools = llBottomTools;
      this.llDelete = llDelete;
      this.llSucai = llSucai;
      this.llTemplate = llTemplate;
      this.llUndo = llUndo;
      this.progressBar = progressBar;
      this.rlOperate = rlOperate;
      this.rlTemplateInfo = rlTemplateInfo;
      this.rlTitle = rlTitle;
      this.rlTitle1 = rlTitle1;
      this.rvTemplateList = rvTemplateList;
      this.tabLayout = tabLayout;
      this.tvAddImage = tvAddImage;
      this.tvAddText = tvAddText;
      this.tvBackground = tvBackground;
      this.tvSave = tvSave;
      this.tvSucai = tvSucai;
      this.tvTemplate = tvTemplate;
      this.tvYulan = tvYulan;
   }

   @NonNull
   public static TemplateJsonViewBinding bind(@NonNull View rootView) {
      // id is assigned before each lookup and left unchanged on failure, so after the nested ifs
      // fall through it holds the ID of the first view not found. For example, if canvasView and
      // flCanvasContainer are found but iv_addimage is not, id ends as R.id.iv_addimage and later
      // views are never searched.
      int id = R.id.canvasView;
      // The lookup does not check the class. A view with this ID but another class throws
      // ClassCastException here rather than the missing-view error.
      EditableCanvasView canvasView = (EditableCanvasView)ViewBindings.findChildViewById(rootView, id);
      // Each check nests the rest of the chain inside it, so a null at any step skips every later
      // lookup and drops straight to the failure code after the ifs.
      if (canvasView != null) {
         // findChildViewById searches the children of rootView and their descendants, not rootView
         // itself. A null result counts as missing.
         id = R.id.flCanvasContainer;
         FrameLayout flCanvasContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
         if (flCanvasContainer != null) {
            // Resource ID names do not always match field names: iv_addimage feeds ivAddImage
            // while ivBack keeps its name. Renaming a view in the layout therefore means editing
            // the ID here, not the field.
            id = R.id.iv_addimage;
            ImageView ivAddImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivAddImage != null) {
               id = R.id.iv_addtext;
               ImageView ivAddText = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (ivAddText != null) {
                  // ivBack is lookup 5. A layout lacking it reports the name of R.id.ivBack even
                  // when later views are also absent, because only the first gap is kept.
                  id = R.id.ivBack;
                  ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivBack != null) {
                     id = R.id.iv_background;
                     ImageView ivBackground = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (ivBackground != null) {
                        // ivRestore and ivRevoke are each looked up by their own camelCase ID and
                        // are required like the rest, so a layout lacking either cannot be bound.
                        id = R.id.ivRestore;
                        ImageView ivRestore = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivRestore != null) {
                           id = R.id.ivRevoke;
                           ImageView ivRevoke = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (ivRevoke != null) {
                              id = R.id.iv_sucai;
                              ImageView ivSucai = (ImageView)ViewBindings.findChildViewById(rootView, id);
                              if (ivSucai != null) {
                                 id = R.id.iv_template;
                                 ImageView ivTemplate = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (ivTemplate != null) {
                                    id = R.id.ivTuceng;
                                    ImageView ivTuceng = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (ivTuceng != null) {
                                       // The image views end here; lookups 12 to 19 are the eight
                                       // LinearLayouts, in the constructor's parameter order.
                                       id = R.id.llAddImage;
                                       LinearLayout llAddImage = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (llAddImage != null) {
                                          id = R.id.llAddText;
                                          LinearLayout llAddText = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (llAddText != null) {
                                             // ll_background uses the snake_case ID while its
                                             // neighbours llAddText and llBottomTools do not. Each
                                             // view's exact ID spelling must match the layout.
                                             id = R.id.ll_background;
                                             LinearLayout llBackground = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                             if (llBackground != null) {
                                                id = R.id.llBottomTools;
                                                LinearLayout llBottomTools = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (llBottomTools != null) {
                                                   // llDelete and llUndo are separate required rows. A
                                                   // hidden view is still found by ID, but a view
                                                   // removed from the layout fails the bind.
                                                   id = R.id.llDelete;
                                                   LinearLayout llDelete = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (llDelete != null) {
                                                      id = R.id.ll_sucai;
                                                      LinearLayout llSucai = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (llSucai != null) {
                                                         id = R.id.llTemplate;
                                                         LinearLayout llTemplate = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                         if (llTemplate != null) {
                                                            id = R.id.llUndo;
                                                            LinearLayout llUndo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (llUndo != null) {
                                                               // The ProgressBar is lookup 20, followed by the four
                                                               // RelativeLayouts at lookups 21 to 24.
                                                               id = R.id.progressBar;
                                                               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                                               if (progressBar != null) {
                                                                  id = R.id.rlOperate;
                                                                  RelativeLayout rlOperate = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                  if (rlOperate != null) {
                                                                     id = R.id.rlTemplateInfo;
                                                                     RelativeLayout rlTemplateInfo = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                     if (rlTemplateInfo != null) {
                                                                        id = R.id.rlTitle;
                                                                        RelativeLayout rlTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlTitle != null) {
                                                                           id = R.id.rlTitle1;
                                                                           RelativeLayout rlTitle1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                           if (rlTitle1 != null) {
                                                                              // RecyclerView and TabLayout come from AndroidX
                                                                              // RecyclerView and Material Components. The views in
                                                                              // the layout must be those classes or their
                                                                              // subclasses for the casts to pass.
                                                                              id = R.id.rvTemplateList;
                                                                              RecyclerView rvTemplateList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (rvTemplateList != null) {
                                                                                 id = R.id.tabLayout;
                                                                                 TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (tabLayout != null) {
                                                                                    id = R.id.tv_addimage;
                                                                                    TextView tvAddImage = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvAddImage != null) {
                                                                                       id = R.id.tv_addtext;
                                                                                       TextView tvAddText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (tvAddText != null) {
                                                                                          id = R.id.tv_background;
                                                                                          TextView tvBackground = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (tvBackground != null) {
                                                                                             id = R.id.tvSave;
                                                                                             TextView tvSave = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (tvSave != null) {
                                                                                                id = R.id.tv_sucai;
                                                                                                TextView tvSucai = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvSucai != null) {
                                                                                                   id = R.id.tv_template;
                                                                                                   TextView tvTemplate = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (tvTemplate != null) {
                                                                                                      // tvYulan is the final lookup; only once it is found
                                                                                                      // does control reach the constructor call below.
                                                                                                      id = R.id.tvYulan;
                                                                                                      TextView tvYulan = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (tvYulan != null) {
                                                                                                         // Reached only when all 33 lookups returned
                                                                                                         // non-null. The root itself is cast to LinearLayout,
                                                                                                         // so a layout whose top view is another class fails
                                                                                                         // here with ClassCastException.
                                                                                                         return new TemplateJsonViewBinding((LinearLayout)rootView, canvasView, flCanvasContainer, ivAddImage, ivAddText, ivBack, ivBackground, ivRestore, ivRevoke, ivSucai, ivTemplate, ivTuceng, llAddImage, llAddText, llBackground, llBottomTools, llDelete, llSucai, llTemplate, llUndo, progressBar, rlOperate, rlTemplateInfo, rlTitle, rlTitle1, rvTemplateList, tabLayout, tvAddImage, tvAddText, tvBackground, tvSave, tvSucai, tvTemplate, tvYulan);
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

      // Reached only when some lookup returned null. getResourceName turns the kept id into its
      // full resource name for the message, so callers see a NullPointerException naming the first
      // missing view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static TemplateJsonViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached with no parent, so the root element's layout parameters are not resolved
      // against any parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static TemplateJsonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attachToParent is true, so inflate returns the layout's
      // own root rather than parent, which bind needs; parent still supplies layout parameters.
      // Adding to parent is done by hand afterward, so a true flag with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.activity_template_json_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any addView, so a missing view is reported only after the root has already
      // been added to parent.
      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same root passed to bind, typed as LinearLayout through a covariant override
      // of ViewBinding.getRoot.
      return this.rootView;
   }
}
