/*
 * Presenter bound to AIHistoryActivity, with an empty body that adds nothing to BasePresenter.
 */
package unnamed;

import com.velvabex.logoai.aiui.activity.AIHistoryActivity;

public final class AIHistoryHolder extends BasePresenter<AIHistoryActivity> {
}
