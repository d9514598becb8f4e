/*
 * The value comes as a nullable Double, so a receiver must handle null before copying it to hives.
 */
package app.groupaction.intents

/**
 * Told the value that the first hive row of a group action confirmed, so the screen can give it
 * to every hive; null when the field holds no number.
 */
interface ValueConfirmListener {
    fun onValueConfirmed(value: Double?)
}
