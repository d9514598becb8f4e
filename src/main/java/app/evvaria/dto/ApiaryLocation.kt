/*
 * Carries an apiary's latitude, longitude and place name between Android components as a
 * Parcelable. writeToParcel writes the two doubles and then the name, and the creator reads them
 * back in that same order.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable

data class ApiaryLocation(
    val latitude: Double,
    val longitude: Double,
    val locationName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so createFromParcel must read two doubles and then a string
     * in exactly this order, or the values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(locationName)
    }

    /* -------------------------------------------- */
    class ApiaryLocationCreator : Parcelable.Creator<ApiaryLocation> {

        override fun createFromParcel(parcel: Parcel): ApiaryLocation {
            var latitude: Double = parcel.readDouble()
            var longitude: Double = parcel.readDouble()
            var locationName = parcel.readString()
            return ApiaryLocation(latitude, longitude, locationName)
        }

        override fun newArray(size: Int): Array<ApiaryLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiaryLocation> = ApiaryLocationCreator()
    }
}
