/*
 * Adds a QualityConstraint with the given quality to the list.
 */
package app.image

fun ImageConstraintList.quality(quality: Int) = addConstraint(QualityConstraint(quality))
