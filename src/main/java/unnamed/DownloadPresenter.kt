package unnamed

import com.velvabex.logoai.aiui.activity.personal.LogoDownloadActivity

/**
 * Presenter for LogoDownloadActivity with no members of its own; the screen loads and saves the
 * image itself.
 */
class DownloadPresenter : BasePresenter<LogoDownloadActivity>()
