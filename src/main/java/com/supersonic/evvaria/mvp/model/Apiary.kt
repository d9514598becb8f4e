/*
 * Holds one apiary as a Moshi-mapped model that can also be passed between Android components as a
 * Parcelable. In JSON, isMigratory maps to "migratory", localId to "local_id" and latestVersion to
 * "latest_version", and hiveCount is skipped. The parcel code writes the constructor values in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.ApiaryStatus
import java.util.Date

data class Apiary(
    @Json(ignore = true)
    var hiveCount: Int = 0,
    var name: String,
    @Json(name = "migratory") var isMigratory: Boolean = false,
    var location: String,
    var latitude: Double,
    var longitude: Double,
    var color: String,
    val created: Date,
    override var modified: Date,
    val status: ApiaryStatus,
    @Json(name = "local_id") override val localId: String,
) : BaseModel(), Parcelable {

    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    var inactiveHiveCount = 0

    /**
     * The field order here must match createFromParcel exactly. latestVersion and
     * inactiveHiveCount are not written, so a copy read back has them as null and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hiveCount)
        parcel.writeString(name)
        parcel.writeInt(if (isMigratory) 1 else 0)
        parcel.writeString(location)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(color)
        parcel.writeSerializable(created)
        parcel.writeSerializable(modified)
        // Status is stored by its enum name, and valueOf throws if the name read back is not an
        // ApiaryStatus constant.
        parcel.writeString(status.name)
        parcel.writeString(localId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Apiary> {
        override fun createFromParcel(parcel: Parcel): Apiary {
            return Apiary(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                ApiaryStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Apiary?> {
            return arrayOfNulls(size)
        }
    }
}
