/*
 * Carries a harvest as JSON, with Moshi field names, and as a Parcel between screens.
 * writeToParcel and CREATOR mirror each other field by field.
 */
package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedingUnit
import app.enums.HoneyType
import com.squareup.moshi.Json
import java.util.Date

/** Honey taken from a hive on a date (honey_harvest). Screens pass it as a Parcelable extra. */
data class Harvest(
    val unit: FeedingUnit,
    var value: Double,
    val created: Date,
    override var modified: Date,
    var frames: Int,
    var type: HoneyType,
    @Json(name = "hive_id") val hiveId: String,
    var date: Date,
    @Json(name = "local_id") override val localId: String
) : BaseModel(), Parcelable {
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun describeContents(): Int = 0

    // The write order here must match the read order in CREATOR
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel by name; valueOf in CREATOR throws if a name no longer matches a constant.
        dest.writeString(unit.name)
        dest.writeDouble(value)
        // Dates go as Serializable and come back cast to Date.
        dest.writeSerializable(created)
        dest.writeSerializable(modified)
        dest.writeInt(frames)
        dest.writeString(type.name)
        dest.writeString(hiveId)
        dest.writeSerializable(date)
        dest.writeString(localId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Harvest> {
            override fun createFromParcel(parcel: Parcel) = Harvest(
                FeedingUnit.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                HoneyType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Harvest>(size)
        }
    }
}
