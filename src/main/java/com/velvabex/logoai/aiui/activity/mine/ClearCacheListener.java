/*
 * Dialog callback for the settings screen's clear-cache prompt: confirming empties the config,
 * music and image directories and then shows a success toast, while cancelling does nothing.
 */
package com.velvabex.logoai.aiui.activity.mine;

import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.FileUtil;

import unnamed.CommonTipsDialog;
import unnamed.ToastUtils;

class ClearCacheListener implements CommonTipsDialog.DialogCallback {

	final SetActivity activity;

	ClearCacheListener(final SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		FileUtil.delAllFile(CommonConfig.getConfPath());
		FileUtil.delAllFile(CommonConfig.getMusicPath());
		FileUtil.delAllFile(CommonConfig.getImagePath());
		ToastUtils.show(activity, "清除缓存成功!");
	}

	@Override
	public void onCancel() {
	}
}
