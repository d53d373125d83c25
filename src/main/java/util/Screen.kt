@file:JvmName("Screen")

package util

import android.app.Activity
import android.util.DisplayMetrics

/** The display's width in pixels, read into the given metrics. */
fun screenWidth(metrics: DisplayMetrics, activity: Activity): Int {
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics.widthPixels
}

/** The display's height in pixels, read into the given metrics. */
fun screenHeight(metrics: DisplayMetrics, activity: Activity): Int {
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics.heightPixels
}
