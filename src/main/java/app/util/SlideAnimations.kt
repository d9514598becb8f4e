/*
 * Slides a view open or shut by animating its layout height frame by frame, for one millisecond
 * per dp of height, e.g. 300 px at density 2 takes 150 ms.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import app.animation.SlideInterpolator

@Suppress("unused")
abstract class SlideAnimations {

    companion object {

        fun expand(v: View) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val targetHeight = v.measuredHeight
            // Starting at one pixel lets the view grow from almost nothing once it is made
            // visible.
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE

            val expandAnim = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // The last frame switches to WRAP_CONTENT so later content changes still
                    // resize the view.
                    v.layoutParams.height =
                        if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                        else (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // 1dp/ms
            expandAnim.duration =
                (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
            expandAnim.interpolator = SlideInterpolator()
            v.startAnimation(expandAnim)
        }

        fun collapse(v: View) {
            // Starts from the last measured height, so the view needs to have been laid out.
            val initialHeight = v.measuredHeight

            val collapseAnim = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime == 1f) {
                        // The final frame hides the view instead of setting the height to 0; its
                        // layout height keeps the last value, which expand later resets.
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // 1dp/ms
            collapseAnim.duration =
                (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
            collapseAnim.interpolator = SlideInterpolator()
            v.startAnimation(collapseAnim)
        }
    }
}
