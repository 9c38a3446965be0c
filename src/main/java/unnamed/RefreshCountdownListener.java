/*
 * Drives the VIP refresh button during MineFragment's cooldown: each tick shows the remaining
 * whole seconds, and at the end the label is restored and the button becomes clickable.
 */
package unnamed;

import com.velvabex.logoai.utils.CountdownTimerWrapper;

/**
 * 刷新按钮倒计时监听器
 */
class RefreshCountdownListener implements CountdownTimerWrapper.CountdownListener {

    RefreshCountdownListener(final MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    final MineFragment mineFragment;

    @Override
    public void onProgress(long remainingMillis) {
        // 更新按钮文字显示剩余秒数
        long seconds = remainingMillis / 1000;
        mineFragment.refreshVipText.setText("已刷新(" + seconds + "s)");
    }

    @Override
    public void onCountdownEnd() {
        // 倒计时结束时恢复按钮状态
        mineFragment.refreshVipText.setText("刷新会员");
        mineFragment.refreshVipText.setClickable(true);
    }
}
