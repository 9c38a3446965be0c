/*
 * Extension functions on Activity that ask for a storage or media permission and, only after it is
 * granted, start PickerActivity for a result with a select mode and a maximum selection count. The
 * picker's answer comes back through the activity's onActivityResult under the caller's
 * requestCode. The denied callbacks are empty.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.dmcbig.mediapicker.PickerActivity
import com.velvabex.logoai.utils.PermissionUtils

/**
 * The intent is built and launched only inside onGranted, so if the permission is denied the
 * caller never receives a result for requestCode.
 */
fun Activity.pickWithManageStorage(requestCode: Int, maxSelectCount: Int = 1) {
    PermissionUtils.requestPermission(
        this, "android.permission.MANAGE_EXTERNAL_STORAGE", object : PermissionUtils.OnPermissionListener {
            override fun onDenied(permissions: MutableList<String>, isPermanent: Boolean) {

            }

            override fun onGranted(permissions: MutableList<String>, isPermanent: Boolean) {
                val intent = Intent()
                intent.setClass(this@pickWithManageStorage, PickerActivity::class.java)
                intent.putExtra("select_mode", 100)
                intent.putExtra("max_select_count", maxSelectCount)
                this@pickWithManageStorage.startActivityForResult(intent, requestCode)
            }
        })
}

/**
 * Both functions compile to the same JVM signature, so the distinct JVM name is needed for this
 * explicit-activity form to compile.
 */
@JvmName("pickWithManageStorageFor")
fun pickWithManageStorage(activity: Activity, requestCode: Int, maxSelectCount: Int = 1) = activity.pickWithManageStorage(requestCode, maxSelectCount)

fun Activity.pickVideos(requestCode: Int, maxSelectCount: Int = 1) {
    PermissionUtils.requestPermission(
        this,
        if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_VIDEO"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        },
        object : PermissionUtils.OnPermissionListener {
            override fun onDenied(permissions: MutableList<String>, isPermanent: Boolean) {

            }

            override fun onGranted(permissions: MutableList<String>, isPermanent: Boolean) {
                val intent = Intent()
                intent.setClass(this@pickVideos, PickerActivity::class.java)
                // This differs from the 100 used above and is passed together with the maximum
                // count.
                intent.putExtra("select_mode", 102)
                intent.putExtra("max_select_count", maxSelectCount)
                this@pickVideos.startActivityForResult(intent, requestCode)
            }
        })
}
