/*
 * Adds a layoutDirection extension property on Locale that returns
 * TextUtils.getLayoutDirectionFromLocale for that locale and is marked as needing API 17.
 */
@file:SuppressLint("ClassVerificationFailure")

package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.util.Locale

@get:RequiresApi(17)
internal val Locale.layoutDirection get() = TextUtils.getLayoutDirectionFromLocale(this)
