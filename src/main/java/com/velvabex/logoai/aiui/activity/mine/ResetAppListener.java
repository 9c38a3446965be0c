/*
 * Item callback for the reset prompt: index 1 logs the user out, deletes the app's root directory
 * plus the fixed cache, database and shared-preference directories, then restarts the app.
 */
package com.velvabex.logoai.aiui.activity.mine;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.FileUtil;

import unnamed.Logger3;
import unnamed.OnItemsClickListener;

class ResetAppListener implements OnItemsClickListener {
	
	final SetActivity activity;
	
	ResetAppListener(final SetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemsClick(int which) {
		// Every other index, such as the cancel button, leaves everything untouched.
		if(which == 1) {
			activity.logout();
			Logger3.deleteFolder(CommonConfig.getRootPath());
			Logger3.deleteFolder(SetActivity.CACHE_PATH);
			Logger3.deleteFolder(SetActivity.DATABASES_PATH);
			Logger3.deleteFolder(SetActivity.SHARED_PREFS_PATH);
			// The same four paths are cleared a second time with FileUtil after the Logger3
			// deletions.
			FileUtil.delAllFile(CommonConfig.getRootPath());
			FileUtil.delAllFile(SetActivity.CACHE_PATH);
			FileUtil.delAllFile(SetActivity.DATABASES_PATH);
			FileUtil.delAllFile(SetActivity.SHARED_PREFS_PATH);
			BaseApplication.getInstance().restartApp();
		}
	}
	
}
