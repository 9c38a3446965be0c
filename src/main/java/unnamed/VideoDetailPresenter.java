/*
 * Declares the presenter for VideoDetailActivity and adds nothing to BasePresenter.
 */
package unnamed;

import com.velvabex.logoai.aiui.activity.VideoDetailActivity;

public final class VideoDetailPresenter extends BasePresenter<VideoDetailActivity> {
}
