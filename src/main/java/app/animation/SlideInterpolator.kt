package app.animation

import android.view.animation.AccelerateDecelerateInterpolator

/** The easing of the expand and collapse slides: slow at both ends, fast in the middle. */
class SlideInterpolator : AccelerateDecelerateInterpolator()
