/*
 * Base fragment for an MVP screen that builds its presenter by reflection, attaches itself as the
 * presenter's view and runs setup through template methods. onCreate passes the arguments to
 * handleArguments and registers with EventBusHolder, which onDestroy undoes. onCreateView returns
 * the subclass's binding root, then onViewCreated calls initView, initData and initListeners in
 * that order. Views given to setOnClickListeners report to onClick, which fans out to
 * onViewClicked and the ClickGuard-filtered onFilteredClick, and helpers set up ImmersionBar
 * status and navigation bars.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseMvpFragment<P : BasePresenter<out BaseMvpFragment<P>>> : Fragment(), MvpView<P>,
    View.OnClickListener {

    var titleBar: View? = null

    /**
     * Created while the base constructor runs, before any subclass field is set, so the presenter
     * class needs a public no-argument constructor and setView must not touch subclass state.
     */
    var presenter: P = getPresenterClass().newInstance()

    init {
        presenter.setView(this)
    }

    // Walks up the class hierarchy to the first parameterized superclass
    @Suppress("UNCHECKED_CAST")
    private fun getPresenterClass(): Class<P> {
        // For LoginFragment : BaseMvpFragment<LoginPresenter>(), the first class's generic
        // superclass is parameterized, so the result is LoginPresenter. The walk only goes on
        // through superclasses declared without type arguments, and if none yields an argument,
        // first() throws NoSuchElementException.
        return (generateSequence<Class<*>>(javaClass) { it.genericSuperclass as? Class<*> }
            .mapNotNull {
                (it.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            }.first() as Class<P>)
    }

    protected fun initImmersionBarDark(titleBar: View?) = initImmersionBar(titleBar, true)

    protected fun initImmersionBarDefault(titleBar: View?) = initImmersionBarKeyboard(titleBar, true)

    /**
     * Unlike initImmersionBar, this hands the title view to titleBar rather than
     * titleBarMarginTop, and the caller chooses whether keyboard handling is on.
     */
    protected fun initImmersionBarFull(
        titleBar: View?,
        darkMode: Boolean,
        keyboardEnable: Boolean
    ) {
        ImmersionBar.with(this)
            .titleBar(titleBar)
            .statusBarDarkFont(darkMode)
            .navigationBarDarkIcon(darkMode)
            .keyboardEnable(keyboardEnable)
            .keyboardMode(16)
            .init()
    }


    open fun onFilteredClick(view: View?) {}

    protected fun initImmersionBarKeyboard(titleBar: View?, darkMode: Boolean) {
        initImmersionBarFull(titleBar, darkMode, true)
    }

    protected fun initImmersionBar(titleBar: View?, darkMode: Boolean) {
        ImmersionBar.with(this@BaseMvpFragment)
            .titleBarMarginTop(titleBar)
            .statusBarDarkFont(darkMode)
            .navigationBarDarkIcon(darkMode)
            .keyboardEnable(true)
            .keyboardMode(16)
            .init()
    }

    open fun setOnClickListeners(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initListeners()
    }

    open fun onViewClicked(view: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments(arguments)
        EventBusHolder.getInstance().register(this)
    }

    /**
     * onViewClicked gets every click, but onFilteredClick gets only those ClickGuard allows.
     */
    override fun onClick(v: View?) {
        onViewClicked(v)
        if (ClickGuard.isAllowed()) onFilteredClick(v)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusHolder.getInstance().unregister(this)
    }

    abstract fun initView(rootView: View)

    open fun initListeners() {}

    open fun initData() {}

    open fun handleArguments(arguments: Bundle?) {}


    override fun onStop() {
        super.onStop()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass's getViewBinding must be usable by the time onCreateView runs.
        return getViewBinding().root
    }

    abstract fun getViewBinding(): ViewBinding

}
