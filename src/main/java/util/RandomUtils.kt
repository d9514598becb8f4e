/*
 * randomDouble(1, 3) gives values from 1.0 up to just below 3.0; equal bounds throw.
 */
package util

import kotlin.random.Random

object RandomUtils {
    // A value from min (inclusive) to max (exclusive)
    fun randomDouble(min: Int, max: Int): Double = Random.nextDouble(min.toDouble(), max.toDouble())
}
