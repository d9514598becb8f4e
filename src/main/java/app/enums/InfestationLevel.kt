/*
 * Three ordered infestation levels; ordinal runs from 0 for LOW to 2 for HIGH.
 */
package app.enums

enum class InfestationLevel { LOW, MEDIUM, HIGH }
