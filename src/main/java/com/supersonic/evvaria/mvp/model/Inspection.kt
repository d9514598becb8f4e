package com.supersonic.evvaria.mvp.model

import U5.g_2
import android.os.Parcel
import android.os.Parcelable
import app.enums.InspectionStatus
import java.util.Date

@Suppress("unused")
data class Inspection(
    var status: InspectionStatus,
    var equipment_finished: Boolean = false,
    var family_finished: Boolean = false,
    var medicine_finished: Boolean = false,
    var queen_finished: Boolean = false,
    var feeding_finished: Boolean = false,
    var note_finished: Boolean = false,
    var frame_finished: Boolean = false,
    var winter_inspection: Boolean = false,
    var spring_inspection: Boolean = false,
    var notes: String?,
    var created: Date,
    override var modified: Date,
    var date: Date = Date(),
    var hive_id: String?,
    override var local_id: String,
) : BaseModel(), Parcelable {


    /**
     * Not a constructor property, so it is left out of the parcel, equals and copy, and comes back
     * null.
     */
    @g_2(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun describeContents(): Int = 0

    /**
     * Write order must mirror InspectionCreator field by field, since values are read back purely
     * by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(status.name)
            // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (equipment_finished) 1 else 0)
            writeInt(if (family_finished) 1 else 0)
            writeInt(if (medicine_finished) 1 else 0)
            writeInt(if (queen_finished) 1 else 0)
            writeInt(if (feeding_finished) 1 else 0)
            writeInt(if (note_finished) 1 else 0)
            writeInt(if (frame_finished) 1 else 0)
            writeInt(if (winter_inspection) 1 else 0)
            writeInt(if (spring_inspection) 1 else 0)
            writeString(notes)
            writeSerializable(created)
            writeSerializable(modified)
            // date is written explicitly even though it defaults to Date(); otherwise the reader
            // would get a fresh current time instead of the stored one.
            writeSerializable(date)
            writeString(hive_id)
            writeString(local_id)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Inspection> = InspectionCreator()
    }

    class InspectionCreator : Parcelable.Creator<Inspection> {
        override fun createFromParcel(parcel: Parcel): Inspection {
            // status and local_id use !! and fail on a null string; notes and hive_id stay
            // nullable.
            return Inspection(
                status = InspectionStatus.valueOf(parcel.readString()!!),
                equipment_finished = parcel.readInt() != 0,
                family_finished = parcel.readInt() != 0,
                medicine_finished = parcel.readInt() != 0,
                queen_finished = parcel.readInt() != 0,
                feeding_finished = parcel.readInt() != 0,
                note_finished = parcel.readInt() != 0,
                frame_finished = parcel.readInt() != 0,
                winter_inspection = parcel.readInt() != 0,
                spring_inspection = parcel.readInt() != 0,
                notes = parcel.readString(),
                created = parcel.readSerializable() as Date,
                modified = parcel.readSerializable() as Date,
                date = parcel.readSerializable() as Date,
                hive_id = parcel.readString(),
                local_id = parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<Inspection?> = arrayOfNulls(size)
    }
}
