package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable

/* Description
    Data class to store in memory the forecast weather for an apiary
   Interface
    Parcelable
   Children
    windSpeed   - Wind speed
    precipitation  - Precipitation
    maxTemp - Max temperature for the day
    minTemp - Min temperature for the day
    timestamp   - Time stamp stored as a long
    icon    - The weather icon to be displayed to the user
 */
data class ForecastWeather(
    val windSpeed: Double,
    val precipitation: Double,
    val maxTemp: Double,
    val minTemp: Double,
    val timestamp: Long,
    val icon: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Four doubles, a long, then the nullable icon; createFromParcel reads in exactly this order,
     * so reordering either side swaps values silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(windSpeed)
        out.writeDouble(precipitation)
        out.writeDouble(maxTemp)
        out.writeDouble(minTemp)
        out.writeLong(timestamp)
        out.writeString(icon)
    }

    /* -------------------------------------------- */
    class ForecastWeatherCreator : Parcelable.Creator<ForecastWeather> {

        /**
         * Arguments are evaluated left to right, so the four doubles map to windSpeed,
         * precipitation, maxTemp and minTemp in that order.
         */
        override fun createFromParcel(parcel: Parcel): ForecastWeather {
            return ForecastWeather(
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readLong(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForecastWeather?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForecastWeather> = ForecastWeatherCreator()
    }
}
