/*
 * Lets a logged-in user file a report with text, a contact number and up to three uploaded
 * pictures. A tap on the add tile goes through a permission check and an external picker, and then
 * to an upload in onActivityResult. That upload keeps picPaths (local paths plus a trailing "add"
 * tile for the grid) alongside picUrls (the uploaded addresses). On submit, the URLs are joined
 * and login and contact are checked. If storage permission is held, files under the config path
 * are uploaded first and one resulting path is appended to content. submitReport sends the entry,
 * and its callback posts the result to handler, which updates the screen on the thread that
 * created the activity.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.velvabex.baseutils.widget.GridViewForScrollView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.PermissionUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FeedbackPicAdapter;
import unnamed.FeedbackSubmitter;
import unnamed.MediaUploader;
import unnamed.OnItemsClickListener;
import unnamed.RequestCallback;
import unnamed.StringUtils4;
import unnamed.ToastUtils;
import unnamed.UploadFileManager;
import unnamed.UserManager;

/**
 * 功能描述: 反馈 页面
 */
public class FeedBackActivity extends BaseActivity {
    LinearLayout rootLayout;
    GridViewForScrollView picGrid;
    TextView titleView;
    FeedbackPicAdapter picAdapter;
    ArrayList<Media> selectedMedia;
    EditText feedbackEdit, mobileEdit;
    TextView descriptionView, commitView;
    ImageView picIcon;
    /**
     * Grid entries: local paths of uploaded pictures, followed by the "add" marker while there are
     * fewer than three.
     */
    List<String> picPaths = new ArrayList<>();
    /**
     * Uploaded picture addresses in upload order; joined into imageUrl on submit.
     */
    List<String> picUrls = new ArrayList<>();
    /**
     * Counts successful config uploads; reset on each submit attempt before uploads start.
     */
    int count = 0;
    String reportType;
    String imageUrl, content, mobile;
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Code 1000 means success; code 2000 means failure, with the error text in obj; both
            // come from submitReport's callback.
            switch (msg.what) {
                case 1000:
                    hideOverlay();
                    ToastUtils.show(FeedBackActivity.this, "反馈已提交");
                    finish();
                    break;
                case 2000:
                    hideOverlay();
                    String s = (String) msg.obj;
                    ToastUtils.show(FeedBackActivity.this, s);
                    // Re-enables the button that submitFeedback disabled, so the user can try
                    // again.
                    commitView.setClickable(true);
                    break;

            }

            return false;
        }
    });

    private void submitFeedback(View view) {
        content = feedbackEdit.getText().toString();
        mobile = mobileEdit.getText().toString();
        imageUrl = "";
        // URLs are joined with CRLF, e.g. [a, b] gives a, CRLF, b; with no pictures imageUrl stays
        // empty.
        for (int j = 0; j < picUrls.size(); j++) {
            if (j == 0) {
                imageUrl = picUrls.get(j);
            } else {
                imageUrl += "\r\n" + picUrls.get(j);
            }
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemLoginPromptListener(this));
            return;
        }
        if (StringUtil.isEmpty(mobile)) {
            ToastUtils.show(this, "请留下您的联系方式!");
            return;
        }
        // Blocks repeat taps until handler reports a failure or the screen finishes.
        commitView.setClickable(false);
        // Without the storage permission the config files are skipped and the report goes out as
        // it is.
        if (!PermissionUtils.checkPermission(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            submitReport();
            return;
        }
        try {
            final List<File> list = FileUtil.readfile(CommonConfig.getConfPath());
            count = 0;
            if (list == null || list.isEmpty()) {
                //提交
                submitReport();
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Backslashes are stripped from each file's path and name before it is uploaded.
                UploadFileManager.getInstance(this).uploadConfig(this, list.get(i).getPath().replace("\\", ""), list.get(i).getName().replace("\\", ""), new RequestCallback() {
                    @Override
                    public void onFailed(String e) {
                        // A failed upload sends the report straight away, without any file path
                        // appended.
                        submitReport();
                    }

                    @Override
                    public void onSuccess(String url) {
                        count++;
                        // Only the success that brings count up to the list size submits, e.g. the
                        // third of three, and it appends that upload's path after " | ".
                        if (count == list.size()) {
                            //提交
                            content = content + " | " + FileUtil.getPath(url);
                            submitReport();
                        }

                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            submitReport();
        }
    }

    final void submitReport() {
        // The overlay shown here is hidden by handler on either outcome.
        showLoading("提交举报中...");
        new FeedbackSubmitter(this).submitFeedback("意见反馈", reportType, content, mobile, imageUrl, new RequestCallback() {
            @Override
            public void onFailed(String e) {
                Message message = new Message();
                message.what = 2000;
                message.obj = e;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String id) {
                handler.sendEmptyMessage(1000);
            }
        });

    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // Limits the picker to the remaining slots: with one picture uploaded, up to two more can
        // be picked.
        intent.putExtra("max_select_count", 3 - picUrls.size());
        startActivityForResult(intent, 900);
    }

    public void setupClickListeners() {
        commitView.setOnClickListener(this::submitFeedback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            // A cancelled picker returns no data, so nothing changes.
            if (data == null) return;
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                List<String> fileUris = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    fileUris.add(selectedMedia.get(i).path);
                }
                // Selected files are uploaded first; the grid and picUrls change only once the
                // upload succeeds.
                UploadFileManager.getInstance(this).uploadFiles(this, "feedback", fileUris, "png", new MediaUploader.SuccessCallback() {
                    @Override
                    public void onSuccess(String urls) {
                        // The upload returns all addresses as one comma-separated string.
                        List<String> list = Arrays.asList(urls.split(","));
                        if (!picPaths.isEmpty()) {
                            // The trailing "add" tile is dropped before the new paths are appended
                            // and is added back only if under three entries remain, e.g. [a, add]
                            // plus [b] becomes [a, b, add].
                            picPaths.remove(picPaths.size() - 1);
                        }
                        picPaths.addAll(fileUris);
                        if (picPaths.size() < 3) {
                            picPaths.add("add");
                        }
                        picAdapter.setData(picPaths);
                        picAdapter.notifyDataSetChanged();
                        picUrls.addAll(list);
                    }
                });
            }
        }else if(requestCode==1000){
            // For request code 1000 the picker opens only if the storage permission is now held.
            if(PermissionUtils.checkPermission(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                openPicker();
            }else {
                ToastUtils.show(this,"本功能需要SD卡写入读取权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that a late upload result cannot touch a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.m_title_tv);
        rootLayout = findViewById(R.id.m_root_ll);
        picIcon = findViewById(R.id.m_pic_iv);
        picGrid = findViewById(R.id.m_pic_gv);
        feedbackEdit = findViewById(R.id.m_feedback_et);
        mobileEdit = findViewById(R.id.m_mobile_et);
        commitView = findViewById(R.id.m_commit_tv);
        descriptionView = findViewById(R.id.m_description_tv);
        titleView.setText("投诉举报");
        setImmersiveTitleBarDefault(rootLayout);
        Intent intent = getIntent();
        if (intent != null) {
            // reportType comes from the "key" extra and falls back to "举报" when it is missing or
            // empty.
            reportType = intent.getStringExtra("key");
            String key2 = intent.getStringExtra("key2");
            if (!TextUtils.isEmpty(key2)) {
                descriptionView.setText(String.format("描述【%s】的具体情况", key2));
            }
        }
        if (StringUtils4.isEmpty(reportType)) {
            reportType = "举报";
        }
        picAdapter = new FeedbackPicAdapter(this);
        // The grid starts with just the add tile.
        picPaths.add("add");
        picAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int pos) {
                // Removes the tapped picture from both lists at the same position, then restores
                // the add tile if it is no longer last.
                picPaths.remove(pos);
                picUrls.remove(pos);
                if (picPaths.isEmpty() || !"add".equals(picPaths.get(picPaths.size() - 1))) {
                    picPaths.add("add");
                }
                picAdapter.setData(picPaths);
                picAdapter.notifyDataSetChanged();
            }
        });
        picGrid.setAdapter(picAdapter);
        picAdapter.setData(picPaths);
        picAdapter.notifyDataSetChanged();
        setupClickListeners();
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts; it is the add tile whenever fewer than three pictures
                // are present.
                if (position == picPaths.size() - 1) {
                    if (PermissionUtils.checkPermission(FeedBackActivity.this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        openPicker();
                    } else {
                        // Without the permission the user is sent to a permission request along
                        // with a reason for it.
                        final ArrayList<String> desc = new ArrayList<>();
                        desc.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
                        final ArrayList<String> perms = new ArrayList<>();
                        perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(FeedBackActivity.this, desc, perms);
                    }
                }

            }
        });

    }
}
