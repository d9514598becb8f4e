/*
 * Moves a vet inspection between screens as a Parcel and to the server as JSON; the companion also
 * serves as the Parcelable creator.
 */
package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date

/**
 * A vet's visit to an apiary, table `vet_inspection`; created holds the visit date chosen by the
 * user. Parcel order is the constructor order, and the reader must follow it.
 */
data class VetInspection(
    var note: String,
    var created: Date,
    override var modified: Date,
    @Json(name = "apiary_id")
    val apiaryId: String?,
    @Json(name = "local_id")
    override val localId: String
) : BaseModel(), Parcelable {

    /**
     * Not written to the Parcel, so an inspection read back has it null; equals also ignores it.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeSerializable(created)
        parcel.writeSerializable(modified)
        // apiaryId may be null, so it is read back without !!, unlike note and localId.
        parcel.writeString(apiaryId)
        parcel.writeString(localId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<VetInspection> {
        override fun createFromParcel(parcel: Parcel): VetInspection {
            return VetInspection(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VetInspection?> {
            return arrayOfNulls(size)
        }
    }
}
