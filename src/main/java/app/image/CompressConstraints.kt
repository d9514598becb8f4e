/*
 * Adds a CompressConstraint to the list, by default 612 by 816, JPEG, quality 80.
 */
package app.image

import android.graphics.Bitmap

fun ImageConstraintList.default(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) = addConstraint(CompressConstraint(width, height, format, quality))
