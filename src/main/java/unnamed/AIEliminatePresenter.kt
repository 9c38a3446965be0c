package unnamed

import com.velvabex.logoai.aiui.activity.AIEliminateActivity

/**
 * Presenter for AIEliminateActivity with no members of its own; the smearing runs locally in the
 * view.
 */
class AIEliminatePresenter : BasePresenter<AIEliminateActivity>()
