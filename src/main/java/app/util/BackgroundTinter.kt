/*
 * Recolours drawables in place through a companion object: the two context-taking tint overloads
 * forward to tintColorResource or tintColorString, which act only on ShapeDrawable and
 * GradientDrawable, while the colour-int overload goes through setTintList and DrawableCompat.
 * Each path calls mutate() first, so the change stays on this drawable and not on the constant
 * state it may share with other drawables loaded from the same resource. The helpers keep no
 * state, so call order does not matter.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.drawable.DrawableCompat

class BackgroundTinter {

    companion object Tinter {

        /** The screens reach these helpers as BackgroundTinter.tinter or BackgroundTinter.instance. */
        val tinter get() = this
        val instance get() = this

        /**
         * Returns Unit, unlike the colour-int overload below, because tintColorResource returns
         * nothing.
         */
        fun tint(drawable: Drawable, context: Context, colorId: Int) = tintColorResource(drawable, context, colorId)

        fun tint(drawable: Drawable, context: Context, color: String) = tintColorString(drawable, context, color)

        /** The drawable tinted with a colour value, for icons. */
        fun tint(drawable: Drawable, color: Int): Drawable = setTintList(drawable, ColorStateList.valueOf(color))

        /**
         * colorId is resolved with ContextCompat.getColor, so it must be a colour resource id, not
         * an ARGB value; a drawable of any other type is left as it is.
         */
        fun tintColorResource(drawable: Drawable, context: Context, colorId: Int) {
            if (drawable is ShapeDrawable) {
                val shapeDrawable: ShapeDrawable = drawable.mutate() as ShapeDrawable
                shapeDrawable.paint.color = getColor(context, colorId)
            } else if (drawable is GradientDrawable) {
                val gradientDrawable: GradientDrawable = drawable.mutate() as GradientDrawable
                gradientDrawable.setColor(ColorStateList.valueOf(getColor(context, colorId)))
            }
        }

        fun tintColorString(drawable: Drawable, context: Context, color: String) {
            if (drawable is ShapeDrawable) {
                val shapeDrawable: ShapeDrawable = drawable.mutate() as ShapeDrawable
                shapeDrawable.paint.color = Color.parseColor(color)
            } else if (drawable is GradientDrawable) {
                val gradientDrawable: GradientDrawable = drawable.mutate() as GradientDrawable
                // A negative attribute means "not pressed"; both states map to the same colour, so
                // the background looks the same whether it is pressed or not.
                val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot read, so a bad value fails the
                // whole call.
                val colors = intArrayOf(Color.parseColor(color), Color.parseColor(color))
                val myList = ColorStateList(states, colors)
                gradientDrawable.setColor(myList)
            }
        }

        /**
         * Works for any Drawable type and returns the drawable it was given, so calls can be
         * chained; a null tintList clears the tint.
         */
        fun setTintList(drawable: Drawable, tintList: ColorStateList?): Drawable {
            return drawable.apply {
                DrawableCompat.setTintList(mutate(),tintList)
            }
        }
    }

}
