/*
 * Lets the user pick a photo and a template, sends both to the server, and saves the returned
 * image. initData reads the extras, requests the category's templates (80208) and wires up the
 * picker and the build button; onActivityResult brings in the picked photo. A tap on build goes
 * through onBuildClick, which uploads the photo; generate then posts the uploaded URL with the
 * template id, and on success resultUrl switches the button to saving. saveResult writes the image
 * into the gallery and hands its URI to IvResultActivity. showPhoto clears resultUrl whenever the
 * photo or the template changes, so the next tap generates again.
 */
package com.velvabex.logoai.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.AIToolsResultBean;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.TemplateBean;
import com.velvabex.logoai.utils.PermissionUtils;
import com.velvabex.logoai.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthRightCache;
import unnamed.GravityEngineHelper;
import unnamed.MediaPickerKt;
import unnamed.MediaUploader;
import unnamed.NetCallback;
import unnamed.TemplateAdapter;
import unnamed.ToastUtils;
import unnamed.TypeReference;
import unnamed.UploadFileManager;

/**
 * Magic photo: puts a template of one category onto the user's photo (17110) and saves the
 * result, which IvResultActivity then shows.
 *
 * <p>Extras: photoPath (local photo), templateid (preselected template), categoryId (Integer or
 * String), categoryName (title), tabType (template tile style). A visit without a category or a
 * template reuses the ones of the previous visit, so "reselect" on the result screen keeps them.
 */
public class MagicPhotoActivity extends BaseActivity {

    /**
     * Request code given to the media picker and matched in onActivityResult.
     */
    private static final int PICK_REQUEST_CODE = 66;

    /**
     * Static, so these outlive this screen within the process: loadTemplates records the category,
     * selectTemplate records the template, and the next visit reads both in initData.
     */
    private static String lastCategoryId;
    private static String lastTemplateId;

    private ImageView photoIv;
    private TextView photoAddTv;
    private TextView templateNameTv;
    private TextView buildTv;
    private RecyclerView templateRv;
    private TemplateAdapter adapter;

    private String photoPath;
    private String templateId;
    private String categoryId;
    /**
     * Set once a result is generated; the build button then saves instead of generating.
     */
    private String resultUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magic_photo;
    }

    @Override
    protected void initData() {
        setImmersiveTitleBar(findViewById(R.id.title_layout));
        photoIv = findViewById(R.id.iv_result);
        photoAddTv = findViewById(R.id.tv_photo_add);
        templateNameTv = findViewById(R.id.tv_temp_name);
        buildTv = findViewById(R.id.btn_build);
        templateRv = findViewById(R.id.rv);

        Intent intent = getIntent();
        photoPath = intent.getStringExtra("photoPath");
        templateId = intent.getStringExtra("templateid");
        Bundle extras = intent.getExtras();
        // The extra is read as a plain Object because it may be an Integer or a String;
        // String.valueOf turns 12 into "12", so both forms compare equal to the stored last id.
        Object category = extras != null ? extras.get("categoryId") : null;
        categoryId = category != null ? String.valueOf(category) : null;
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = lastCategoryId;
        }
        // A template is carried over only for the same category. With last category "5" and last
        // template "t1", a visit with category "5" or with no category gets "t1", while a visit
        // with category "7" keeps templateId null.
        if (TextUtils.isEmpty(templateId) && TextUtils.equals(categoryId, lastCategoryId)) {
            templateId = lastTemplateId;
        }
        String categoryName = intent.getStringExtra("categoryName");
        setToolbarTitle(TextUtils.isEmpty(categoryName) ? "魔法照片" : categoryName);

        adapter = new TemplateAdapter(intent.getIntExtra("tabType", 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TemplateBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<TemplateBean, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A null item is skipped, and the selection stays unchanged.
                TemplateBean bean = adapter.getItem(position);
                if (bean != null) {
                    selectTemplate(bean.getTemplateId(), bean.getTemplateLabel());
                }
            }
        });
        templateRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateRv.setAdapter(adapter);

        photoAddTv.setOnClickListener(v -> MediaPickerKt.pickWithManageStorage(this, PICK_REQUEST_CODE, 1));
        photoIv.setOnClickListener(v -> MediaPickerKt.pickWithManageStorage(this, PICK_REQUEST_CODE, 1));
        buildTv.setOnClickListener(this::onBuildClick);

        // Besides showing the photo, this resets resultUrl and the button text, so the screen
        // starts in generating mode.
        showPhoto();
        // The template name stays hidden until loadTemplates finds the label of the selected
        // template.
        showTemplateName(null);
        if (!TextUtils.isEmpty(categoryId)) {
            loadTemplates(categoryId);
        } else {
            templateRv.setVisibility(View.GONE);
        }
    }

    private void showPhoto() {
        resultUrl = null;
        buildTv.setText("开始制作");
        if (!TextUtils.isEmpty(photoPath)) {
            Glide.with(this).load(new File(photoPath)).into(photoIv);
            photoAddTv.setVisibility(View.GONE);
        } else {
            photoAddTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates lastTemplateId as well, so a later visit to this category preselects this template.
     */
    private void selectTemplate(String id, String label) {
        templateId = id;
        lastTemplateId = id;
        showTemplateName(label);
        // A result belongs to the old template, so it is dropped and the photo is shown again.
        if (resultUrl != null) {
            showPhoto();
        }
    }

    private void showTemplateName(String label) {
        templateNameTv.setText(label == null ? "" : label);
        templateNameTv.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * lastCategoryId is recorded before the request, so it holds even if the request fails. A
     * missing body or data list counts as an empty list, which hides the row. The loop shows the
     * label of the first template whose id equals templateId; with no match the name stays hidden.
     */
    private void loadTemplates(String id) {
        lastCategoryId = id;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request(this, "80208", "/ailogo/api/", new Gson().toJson(params),
                new TypeReference<BaseNetBean<List<TemplateBean>>>() {
                    @Override
                    public void onSuccess(BaseNetBean<List<TemplateBean>> data) {
                        List<TemplateBean> list = data != null && data.getData() != null ? data.getData() : new ArrayList<>();
                        adapter.submitList(list);
                        templateRv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        for (TemplateBean bean : list) {
                            if (bean.getTemplateId() != null && bean.getTemplateId().equals(templateId)) {
                                showTemplateName(bean.getTemplateLabel());
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(MagicPhotoActivity.this, message);
                    }
                });
    }

    /**
     * Checks run in order: an existing result is saved; otherwise a photo, a template and
     * checkAuth must all pass, and a failed check stops there with nothing uploaded.
     */
    private void onBuildClick(View view) {
        if (resultUrl != null) {
            saveResult();
            return;
        }
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show(this, "请先添加照片");
            return;
        }
        if (TextUtils.isEmpty(templateId)) {
            ToastUtils.show(this, "请先选择模板");
            return;
        }
        if (!AuthRightCache.getInstance().checkAuth(this)) {
            return;
        }
        // The photo goes up as a png file. Only a success callback is given, and it continues with
        // generate using the uploaded file's URL.
        UploadFileManager.getInstance(this).uploadFile(this, "portraint", photoPath, "png",
                new MediaUploader.SuccessCallback() {
                    @Override
                    public void onSuccess(String url) {
                        generate(url);
                    }
                });
    }

    /**
     * Sends JSON with imageurl, templateids as a one-element array, and type "0". A result counts
     * only with code 0 and a non-null imgurl; otherwise the server's message is toasted, or null
     * when there was no body. The loading dialog is dismissed on every outcome.
     */
    private void generate(String imageUrl) {
        showLoading("照片生成中,请耐心等待");
        Map<String, Object> map = new HashMap<>();
        map.put("imageurl", imageUrl);
        map.put("templateids", new String[]{templateId});
        map.put("type", "0");
        ApiClient.post(this, "17110", new Gson().toJson(map), new NetCallback<BaseNetBean<AIToolsResultBean>>() {
            @Override
            public void onSuccess(BaseNetBean<AIToolsResultBean> data) {
                dismissLoading();
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getImgurl() != null) {
                    resultUrl = data.getData().getImgurl();
                    Glide.with(MagicPhotoActivity.this).load(resultUrl).into(photoIv);
                    buildTv.setText("保存图片");
                } else {
                    ToastUtils.show(MagicPhotoActivity.this, data != null ? data.getMsg() : null);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                dismissLoading();
                ToastUtils.show(MagicPhotoActivity.this, message);
            }
        });
        // Counted as soon as the request is sent, before any answer, so failed generations are
        // counted too.
        GravityEngineHelper.trackAiFunctionCount("ai_function_use_count");
    }

    /**
     * Saves the result to the gallery and opens it on the result screen. Without the storage
     * permission the permission screen opens and the user taps save again.
     */
    private void saveResult() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于保存图片!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        // The image is fetched again as a bitmap from resultUrl; the title includes the current
        // time in milliseconds, so repeated saves get distinct titles.
        Glide.with(this).asBitmap().load(resultUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                        "magic_" + System.currentTimeMillis(), "magic photo");
                // insertImage returns null when the gallery insert fails; the user then stays here
                // with the result and can tap save again.
                if (savedUri == null) {
                    ToastUtils.show(MagicPhotoActivity.this, "保存失败");
                    return;
                }
                Intent intent = new Intent(MagicPhotoActivity.this, IvResultActivity.class);
                intent.putExtra("resultUri", savedUri);
                startActivity(intent);
                // Finishing removes this screen, so going back from the result screen does not
                // return to it.
                finish();
            }

            // Nothing keeps the bitmap beyond onResourceReady, so there is nothing to release
            // here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return whose data carries at least one selection takes
        // the first item's path and resets any earlier result through showPhoto.
        if (requestCode == PICK_REQUEST_CODE && data != null) {
            ArrayList<Media> selected = data.getParcelableArrayListExtra("select_result");
            if (selected != null && !selected.isEmpty()) {
                photoPath = selected.get(0).path;
                showPhoto();
            }
        }
    }
}
