package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.FamilyStatus
import app.enums.Strength
import app.enums.Temperament
import json.JsonName
import java.util.Date

/**
 * Parcel form of a hive family; enums travel by name, Booleans as 1/0 ints, dates as serialized
 * objects.
 */
data class Family(
        var strength: Strength,
        var temperament: Temperament,
        var swarm_cells: Boolean = false,
        var swarming: Boolean = false,
        var lack_food: Boolean = false,
        var frames_honey: Double,
        var frames_perga: Double,
        var frames_brood: Double,
        var frames_capped_honey: Double,
        var frames_capped_brood: Double,
        var uncapped_brood: Boolean = false,
        var notes: String?,
        var status: FamilyStatus,
        @JsonName(name = "inspection_id")
        var inspectionLocalId: String?,
        @JsonName(name = "details_frames")
        var detailsFrames: Boolean = false,
        val created: Date,
        override var modified: Date,
        val hive_id: String,
        override val local_id: String
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in FamilyCreator exactly; a Parcel holds no field
     * names, so swapping two writes of the same type silently swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(strength.name)
        writeString(temperament.name)
        writeInt(if (swarm_cells) 1 else 0)
        writeInt(if (swarming) 1 else 0)
        writeInt(if (lack_food) 1 else 0)
        writeDouble(frames_honey)
        writeDouble(frames_perga)
        writeDouble(frames_brood)
        writeDouble(frames_capped_honey)
        writeDouble(frames_capped_brood)
        writeInt(if (uncapped_brood) 1 else 0)
        writeString(notes)
        writeString(status.name)
        writeString(inspectionLocalId)
        writeInt(if (detailsFrames) 1 else 0)
        // Date goes through Java serialization, which works because Date is Serializable; the
        // reader casts it back.
        writeSerializable(created)
        writeSerializable(modified)
        writeString(hive_id)
        writeString(local_id)
    }

    // Empty active family: no frame counts, flags off, no notes or inspection
    constructor(
            strength: Strength,
            temperament: Temperament,
            hive_id: String,
            created: Date,
            modified: Date,
            local_id: String
    ) : this(strength, temperament, false, false, false,
            0.0, 0.0, 0.0, 0.0, 0.0, false,
            null, FamilyStatus.ACTIVE, null, false,
            created, modified, hive_id, local_id)

    /**
     * Held outside the constructor, so it is neither written to the Parcel nor part of equals,
     * hashCode or copy; a recreated Family always has null here.
     */
    @JsonName(name = "latest_version")
    override val latestVersion: Boolean? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = FamilyCreator()
    }

    class FamilyCreator : Parcelable.Creator<Family> {
        /**
         * Enum lookup by name throws if a constant was renamed between write and read; the
         * non-null asserts throw if a required string came back null.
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

        /**
         * Entries start as null and are filled by the Parcel framework.
         */
        override fun newArray(size: Int) = arrayOfNulls<Family>(size)
    }

}
