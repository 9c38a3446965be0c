/*
 * Base activity for MVP screens that builds its presenter by reflection from the subclass's type
 * argument and attaches itself as the view before onCreate runs. In onCreate it inflates the
 * subclass binding, calls initView, creates the loading dialog and registers for events; onDestroy
 * undoes the event registration and cancels running coroutines. A photo flow runs
 * showRemindDialog, then takePhotoWithPermission, the permission callback, openCamera and finally
 * onActivityResult. That flow shares photoFile2, routeIntent, activity and finishOnResult, and
 * saves the first two across recreation. The other helpers save bitmaps or downloaded images to
 * the gallery once the storage permission is held.
 */
package com.velvabex.logoai.base

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.dialog.LoadingDialog3
import com.velvabex.logoai.utils.AIToolsRemindUtils
import com.velvabex.logoai.utils.BitMapUtils
import com.velvabex.logoai.utils.FileUtil
import com.velvabex.logoai.utils.PermissionUtils
import com.velvabex.logoai.utils.Utils
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.EventBus
import unnamed.BasePresenter
import unnamed.ClickGuard
import unnamed.EventBusHolder
import unnamed.MvpView
import unnamed.RemindDialog
import unnamed.ToastData
import unnamed.ToastUtils
import unnamed.ToastViewFactory
import unnamed.TypeSelectDialog
import unnamed.TypeSelectListener
import unnamed.pickWithManageStorage

/**
 * Subclasses supply P as their first superclass type argument, and getPresenterClass relies on
 * that to find the presenter class.
 */
abstract class BaseMvpActivity<P : BasePresenter<out BaseMvpActivity<P>>> : AppCompatActivity(), MvpView<P>,
        CoroutineScope,
        View.OnClickListener {

    var loadingDialog: LoadingDialog3? = null
    /**
     * When true, onActivityResult finishes the stored activity after it starts the route intent;
     * showRemindDialog sets it.
     */
    var finishOnResult: Boolean? = false

    /**
     * When true, the first back key event is swallowed; repeated back events, with repeatCount
     * above zero, still reach the default handling.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open var keyBackBlocked: Boolean = false
    /**
     * Created during construction with newInstance, so P needs an accessible no-argument
     * constructor; property initializers run before the init block below, so the presenter already
     * exists when setView is called.
     */
    val presenter: P = getPresenterClass().newInstance()

    var activity: Activity? = null
    var routeIntent: Intent? = null
    private val CAPTURE_IMAGE_REQUEST = 1001
    private val CAMERA_PERMISSION_REQUEST_CODE = 200
    private var photoFile2: File? = null
    private var photoUri2: Uri? = null
    private val job = SupervisorJob()
    /**
     * Work is confined to the main thread; the SupervisorJob keeps one failed child from
     * cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    init {
        presenter.setView(this)
    }

    /**
     * Null entries are skipped, so optional views can be passed directly.
     */
    open fun setClickListeners(vararg args: View?) = args.forEach { it?.setOnClickListener(this) }

    open fun clickView(view: View?) {}

    abstract fun createBinding(): ViewBinding

    abstract fun initView()

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending photo target and route so a camera result that arrives after the
        // activity is recreated can still be forwarded; activity and finishOnResult are not
        // restored.
        savedInstanceState?.let { state ->
            state.getString("photoFile2")?.let { path -> photoFile2 = File(path) }
            routeIntent = state.getParcelable("routeIntent")
        }
        val binding = createBinding()
        setContentView(binding.root)
        initView()
        loadingDialog = LoadingDialog3(this)

        // Registration goes through EventBusHolder, while onDestroy unregisters from
        // EventBus.getDefault().
        registerEventBus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoFile2", photoFile2?.absolutePath)
        outState.putParcelable("routeIntent", routeIntent)
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        dismissLoading()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // cancelChildren cancels the launched coroutines but leaves the SupervisorJob itself
        // active.
        coroutineContext.cancelChildren()
    }

    override fun onClick(v: View?) {
        // clickView runs only when ClickGuard.isAllowed() returns true; otherwise the click is
        // dropped.
        if (ClickGuard.isAllowed()) {
            clickView(v)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning false without calling super keeps the default back handling from running for
        // this event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && keyBackBlocked) {
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    fun initBackButton() {
        findViewById<ImageView>(R.id.m_back_iv)?.setOnClickListener {
            this.onBackClick(it)
        }
    }

    private fun onBackClick(view: View) = finish()

    /**
     * Reuses the existing dialog and only updates its text; a new one is created only when none
     * exists.
     */
    fun showLoading(content: String) = loadingDialog.let {
        if (it == null) LoadingDialog3(this).let { dialog ->
            loadingDialog = dialog
            dialog.setContent(content).show()
        } else it.setContent(content).show()
    }

    /**
     * Unlike the other overloads, this one always builds a new dialog so the cancelable flag takes
     * effect, and it dismisses the previous dialog first.
     */
    fun showLoading(content: String, cancelable: Boolean) = LoadingDialog3(this, cancelable).let {
        dismissLoading()
        loadingDialog = it
        it.setContent(content).show()
    }

    fun showLoading(
        content: String,
        subContent: String,
        listener: LoadingDialog3.CancelListener,
    ) = loadingDialog.let {
        if (it == null) LoadingDialog3(this).let { dialog ->
            loadingDialog = dialog
            dialog.setContent(content, subContent).setListener(listener).show()
        } else it.setContent(content, subContent).setListener(listener).show()
    }


    /**
     * Dismisses only a dialog that is showing, so it is harmless when nothing is displayed.
     */
    fun dismissLoading() = loadingDialog.let {
        if (it != null && it.isShowing) {
            it.dismiss()
        }
    }

    fun hideLoading() = dismissLoading()

    protected fun initImmersionBar(titleBar: View?, isDarkMode: Boolean) {
        // ImmersionBar's titleBar offsets the given view by padding for the status bar height,
        // whereas the Alt variant below uses a top margin.
        ImmersionBar.with(this)
            .titleBar(titleBar)
            .statusBarDarkFont(isDarkMode)
            .navigationBarDarkIcon(isDarkMode)
            .init()
    }

    protected fun initImmersionBarAlt(titleBar: View?, isDarkMode: Boolean) {
        ImmersionBar.with(this)
            .titleBarMarginTop(titleBar)
            .statusBarDarkFont(isDarkMode)
            .navigationBarDarkIcon(isDarkMode)
            .init()
    }

    protected fun initImmersionBarDefault(titleBar: View?) = initImmersionBarAlt(titleBar, false)

    protected fun applyStatusBar(titleBar: View?, isDarkMode: Boolean) = initImmersionBarAlt(titleBar, isDarkMode)

    /**
     * Passes false, so the status bar font and navigation icons are not dark.
     */
    protected fun initImmersionBarDark(titleBar: View?) = initImmersionBar(titleBar, false)

    private fun registerEventBus() {
        EventBusHolder.getInstance().register(this)
    }

    // Walks up the class hierarchy until a superclass declares the presenter type argument
    private fun getPresenterClass(): Class<P> {
        var clazz: Class<*> = javaClass

        while (true) {
            val type = clazz.genericSuperclass as? ParameterizedType
            val typeArgs = type?.actualTypeArguments
            typeArgs?.firstOrNull()?.let {
                // For example, class A : BaseMvpActivity<LoginPresenter>() yields LoginPresenter
                // on the first pass; a non-generic subclass of A moves up one level and finds the
                // same argument. The first argument of the nearest parameterized superclass is
                // taken, whatever type it is.
                return it as Class<P>
            }
            clazz = clazz.superclass
        }
    }


    fun takePhotoWithPermission(
        activity: Activity?,
        routeIntent: Intent?,
    ) {
        // Stored for onActivityResult, which runs later through the system callback.
        this.activity = activity
        this.routeIntent = routeIntent
        // The camera opens at once only when both permissions are already held; otherwise the
        // request result continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                CAMERA_PERMISSION_REQUEST_CODE,
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Only grantResults[0], the CAMERA entry by the request order, decides whether the
            // camera opens; the storage result is not checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, "需要相机权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the file cannot be created, photoFile2 is null and no camera intent is launched.
        photoFile2 = createImageFile()
        photoFile2?.let {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            photoUri2 =
                FileProvider.getUriForFile(
                    this,
                    "com.velvabex.logoai.fileprovider",
                    it,
                )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri2)
            startActivityForResult(takePictureIntent, CAPTURE_IMAGE_REQUEST)
        }
    }

    private fun createImageFile(): File? {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "IMG_$timeStamp"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            // createTempFile inserts a generated number between prefix and suffix, giving a name
            // like IMG_<millis><digits>.jpg; if getExternalFilesDir returned null, the default
            // temporary directory is used.
            File.createTempFile(
                imageFileName, // prefix
                ".jpg", // suffix
                storageDir, // directory
            )
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored, and so are results for other request codes.
        if (requestCode == CAPTURE_IMAGE_REQUEST && resultCode == AppCompatActivity.RESULT_OK) {
            // 返回拍照图片路径并传递
            val photoPath = photoFile2?.absolutePath ?: return
            // The same path goes under both keys so receivers reading either key get the photo;
            // with no route intent, the photo is simply not forwarded.
            routeIntent?.let { intent ->
                intent.putExtra(
                    "imageSelect",
                    photoPath,
                )
                intent.putExtra(
                    "photoPath",
                    photoPath,
                )
                startActivity(intent)
                // After recreation the activity field is null, so no activity is finished in that
                // case.
                if(finishOnResult == true && activity != null) {
                    activity!!.finish()
                }
            }
        }
    }

    fun saveBitmapToGallery(bitmap: Bitmap): String? {
        // 检查存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Without MANAGE_EXTERNAL_STORAGE, the user is sent to the permission flow and null is
            // returned, so the caller must handle null.
            Utils.goPermission(this, ArrayList<String>().apply { add("存储权限用于保存图片!") }, ArrayList<String>().apply { add(Manifest.permission.MANAGE_EXTERNAL_STORAGE) })
            return null
        }

        // 保存图片到相册
        var saved = FileUtil.saveImageToGallery2(this, bitmap)
        // Shown only when the save call returned a result.
        if (saved != null) {
            showSavedToast()
        }
        return saved
    }

    fun saveViewAsImage(view: ImageView) {
        // 检查存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Utils.goPermission(this, ArrayList<String>().apply { add("存储权限用于保存图片!") }, ArrayList<String>().apply { add(Manifest.permission.MANAGE_EXTERNAL_STORAGE) })
            return
        }

        // 获取 bitmap
        val bitmap = BitMapUtils.getBitmapFromView(view)

        // 保存图片到相册
        FileUtil.saveImageToGallery2(this, bitmap)
        // The toast is shown regardless of what saveImageToGallery2 returns.
        showSavedToast()
    }

    fun downloadImages(context: Context?, imgUrlsStr: List<String>) {
        // Each URL gets its own thread, so saves run concurrently in no fixed order, and a failure
        // is printed without stopping the other downloads.
        imgUrlsStr.forEach {
            Thread {
                try {
                    val url = URL(it)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        val bitmap: Bitmap = connection.inputStream.use { stream -> BitmapFactory.decodeStream(stream) }

                        // 保存到相册

                        saveBitmapToGallery(bitmap)
                    } finally {
                        // The connection is released in finally even when decoding or saving
                        // throws.
                        connection.disconnect()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

 fun showSavedToast() {
     ToastUtils.showToast(ToastData().apply {
          message = "已保存至相册"
          viewFactory = ToastViewFactory(R.layout.toast_success)
     })
 }

    fun showRemindDialog(activity: Activity, type: Int, title: String, routeIntent: Intent, finishActivity: Boolean? = false) {
        val remindStr = AIToolsRemindUtils.getRemindStr(type)
        val images = AIToolsRemindUtils.getRemindImage(type)
        // Stored before the dialogs open, so the choice applies when the camera result later
        // arrives.
        finishOnResult = finishActivity
        // 初始化对话框
        RemindDialog(activity, remindStr).apply {
            setCallback(object : RemindDialog.Callback {
                override fun onConfirm() {
                    // 处理确认事件
                    val switchDialog = TypeSelectDialog(activity)
                    switchDialog.setData(images)
                    switchDialog.setListener(object : TypeSelectListener {
                        override fun onTypeSelected(index: Int) {
                            super.onTypeSelected(index)
                            // Index 0 takes a photo and adds type and title to the route intent;
                            // index 1 starts the picker; any other index does nothing.
                            when (index) {
                                0 -> {
                                    routeIntent.putExtra("type", type)
                                    routeIntent.putExtra("title", title)
                                    takePhotoWithPermission(activity, routeIntent)
                                }

                                1 -> {
                                    // this@BaseMvpActivity is passed explicitly, because inside
                                    // the listener "this" refers to the TypeSelectListener object.
                                    pickWithManageStorage(this@BaseMvpActivity, type, 1)
                                }
                            }
                        }
                    })
                    switchDialog.show()
                }

                // Cancelling leaves finishOnResult as already set and starts nothing.
                override fun onCancel() {}

            })
            show()
        }


    }


}
