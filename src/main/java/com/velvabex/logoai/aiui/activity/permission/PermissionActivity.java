/*
 * Walks the user through the runtime permissions passed in the launching intent, one at a time,
 * with their tips and names shown in a list. initData builds a display name and a preference key
 * for each permission, then checkCurrentPermission handles the entry at currentIndex. Every
 * callback path ends in nextPermission, which either moves the index on and re-enters
 * checkCurrentPermission or finishes after the last entry. A stored refusal flag decides whether
 * the system request is made or a dialog pointing to app settings is shown. needRecheck lets
 * onResume advance once the user comes back from settings.
 */
package com.velvabex.logoai.aiui.activity.permission;

import android.Manifest;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.PermissionUtils;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.OnItemsClickListener;
import unnamed.PermissionAdapter;

public class PermissionActivity extends BaseActivity {

    LinearLayout rootLayout;

    ListView permissionList;
    PermissionAdapter adapter;
    /**
     * tips and permissions start empty but are replaced by the intent extras in initData.
     */
    List<String> tips = new ArrayList<>();
    List<String> permissions = new ArrayList<>();
    List<String> permissionNames;

    HashMap<String,String> permissionDescriptions = new HashMap<>();
    HashMap<String,String> permissionKeys = new HashMap<>();

    /**
     * Position in permissions of the entry being handled; permissionNames uses the same indices.
     */
    int currentIndex;

    /**
     * Marks that the step should advance on the next onResume. checkCurrentPermission clears it,
     * so it only survives a settings-dialog result of type 1.
     */
    boolean needRecheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initData() {
        rootLayout = (LinearLayout)findViewById(R.id.layout);
        permissionList = (ListView)findViewById(R.id.m_permission_lv);

        Utils.setStatusBar(this,rootLayout);

        tips = getIntent().getStringArrayListExtra("tips");
        permissions = getIntent().getStringArrayListExtra("permissions");

        permissionDescriptions = new HashMap<>();
        permissionDescriptions.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,"读取手机存储权限");
        permissionDescriptions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"读取手机存储权限");
        permissionDescriptions.put(Manifest.permission.CAMERA,"相机权限");

        permissionKeys = new HashMap<>();
        // Both storage permissions share one key, so a refusal recorded for either one sends the
        // other to the settings dialog as well.
        permissionKeys.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,"refuse_sdcard");
        permissionKeys.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"refuse_sdcard");
        permissionKeys.put(Manifest.permission.CAMERA,"refuse_camera");

        permissionNames = new ArrayList<>();
        // A permission missing from the description map gets a null name at the same index.
        for (String p : permissions) {
            permissionNames.add(permissionDescriptions.get(p));
        }

        adapter = new PermissionAdapter(this);
        adapter.setTips(tips);
        adapter.setNames(permissionNames);

        permissionList.setAdapter(adapter);

        currentIndex = 0;
        needRecheck = false;
        checkCurrentPermission();
    }

    private void showAppSettingDialog() {
        // Whatever the dialog reports, the flow moves on, except type 1, which waits for onResume
        // after the user returns from settings.
        PermissionUtils.showToAppSettingDialog(this, permissionNames.get(currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                nextPermission();
            }

            @Override
            public void toAppSetting(int type) {
                if (type == 1) {
                    needRecheck = true;
                } else {
                    nextPermission();
                }
            }

        });
    }

    private void requestPermission(final String key) {
        PermissionUtils.requestPermission(this, permissions.get(currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onDenied(List<String> permissions, boolean dontAskAgain) {
                // The refusal is remembered under key, so a later run shows the settings dialog
                // instead of requesting again; a grant clears the flag.
                SPUtils.put(key, true);
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                SPUtils.put(key, false);

                if (key.equals("refuse_sdcard")) {
                    Utils.initSDCard();
                }

                nextPermission();
            }

        });
    }

    private void checkCurrentPermission() {
        // Cleared here because nextPermission sets it just before calling this method.
        needRecheck = false;
        final String key = permissionKeys.get(permissions.get(currentIndex));

        boolean refused = (Boolean) SPUtils.get(key, false);
        if (refused) {
            showAppSettingDialog();
        } else {
            // The all-files storage permission first gets a confirmation tip with cancel and
            // confirm choices before the system request.
            if(permissions.get(currentIndex).equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                Utils.showTip(this, "确定授予读写权限吗", "取消", "确定", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 requests the permission; any other choice moves on to
                        // the next step.
                        if (position == 1) {
                            requestPermission(key);
                        } else {
                            nextPermission();
                        }
                    }
                });
            }else {
                requestPermission(key);
            }
        }
    }

    private void nextPermission() {
        // With three permissions, index 2 is the last: 2 + 1 == 3, so the activity finishes
        // instead of advancing.
        if (currentIndex + 1 == permissions.size()) {
            needRecheck = false;
            finish();
        } else {
            needRecheck = true;
            currentIndex ++;
            checkCurrentPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only true after a settings-dialog result of type 1, so an ordinary resume does nothing.
        if (needRecheck) {
            nextPermission();
        }
    }

}
