/*
 * Sealed root of weather states; its subclasses must stay in this package and module.
 */
package app.evvaria.dto

sealed class WeatherState
