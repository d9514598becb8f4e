/*
 * Holds one family record that Moshi maps to and from JSON under snake_case names and that Android
 * moves between components as a Parcelable. writeToParcel and FamilyCreator.createFromParcel
 * handle the constructor fields in one fixed order, so the two must always change together. The
 * properties declared in the class body (latestVersion, queenSeen, eggsSeen, larvaeSeen) are
 * outside the primary constructor and are not written to the parcel. A family rebuilt from a
 * parcel therefore gets null and false for them.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.FamilyStatus
import app.enums.Strength
import app.enums.Temperament
import java.util.Date

data class Family(
        var strength: Strength,
        var temperament: Temperament,
        @Json(name = "swarm_cells") var swarmCells: Boolean = false,
        var swarming: Boolean = false,
        @Json(name = "lack_food") var lackFood: Boolean = false,
        @Json(name = "frames_honey") var framesHoney: Double,
        @Json(name = "frames_perga") var framesPerga: Double,
        @Json(name = "frames_brood") var framesBrood: Double,
        @Json(name = "frames_capped_honey") var framesCappedHoney: Double,
        @Json(name = "frames_capped_brood") var framesCappedBrood: Double,
        @Json(name = "uncapped_brood") var uncappedBrood: Boolean = false,
        var notes: String?,
        var status: FamilyStatus,
        @Json(name = "inspection_id")
        var inspectionLocalId: String?,
        @Json(name = "details_frames")
        var detailsFrames: Boolean = false,
        val created: Date,
        override var modified: Date,
        @Json(name = "hive_id") val hiveId: String,
        @Json(name = "local_id") override val localId: String
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in primary-constructor order, and the creator reads them back in exactly this
     * sequence. Each Boolean is written as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Enums are stored by constant name; on read, valueOf throws if the name is not a constant
        // of that enum.
        writeString(strength.name)
        writeString(temperament.name)
        writeInt(if (swarmCells) 1 else 0)
        writeInt(if (swarming) 1 else 0)
        writeInt(if (lackFood) 1 else 0)
        writeDouble(framesHoney)
        writeDouble(framesPerga)
        writeDouble(framesBrood)
        writeDouble(framesCappedHoney)
        writeDouble(framesCappedBrood)
        writeInt(if (uncappedBrood) 1 else 0)
        // notes and inspectionLocalId may be null; writeString carries the null, and their reads
        // use no !!.
        writeString(notes)
        writeString(status.name)
        writeString(inspectionLocalId)
        writeInt(if (detailsFrames) 1 else 0)
        // Dates travel through Java serialization and are cast back to Date on read.
        writeSerializable(created)
        writeSerializable(modified)
        writeString(hiveId)
        writeString(localId)
    }

    // Empty active family: no frame counts, flags off, no notes or inspection
    constructor(
            strength: Strength,
            temperament: Temperament,
            hiveId: String,
            created: Date,
            modified: Date,
            localId: String
    ) : this(strength, temperament, false, false, false,
            0.0, 0.0, 0.0, 0.0, 0.0, false,
            null, FamilyStatus.ACTIVE, null, false,
            created, modified, hiveId, localId)

    /**
     * latestVersion, like the three flags below, is a body property, so equals, hashCode, copy and
     * toString ignore it.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    /** What a group inspection saw; the family table has no place for these. */
    @Json(ignore = true) var queenSeen: Boolean = false
    @Json(ignore = true) var eggsSeen: Boolean = false
    @Json(ignore = true) var larvaeSeen: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = FamilyCreator()
    }

    class FamilyCreator : Parcelable.Creator<Family> {
        /**
         * Each read must match its write position; any nonzero int becomes true. The !! reads are
         * for strength, temperament, status, hiveId and localId, which are non-null in the class,
         * so a null in those slots throws.
         */
        override fun createFromParcel(source: Parcel) = Family(
                Strength.valueOf(source.readString()!!),
                Temperament.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString(),
                FamilyStatus.valueOf(source.readString()!!),
                source.readString(),
                source.readInt() != 0,
                source.readSerializable() as Date,
                source.readSerializable() as Date,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Family>(size)
    }

}
