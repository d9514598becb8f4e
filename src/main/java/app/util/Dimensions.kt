package app.util

import android.content.res.Resources

/** This many density-independent pixels in pixels on the device's screen. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
