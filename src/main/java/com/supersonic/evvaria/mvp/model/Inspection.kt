/*
 * Records one hive inspection: completion flags for each section, winter and spring markers,
 * notes, the inspection date and timestamps. Moshi maps the properties to snake_case JSON keys,
 * and Android carries the object across components as a Parcelable. writeToParcel and
 * InspectionCreator walk the fields in the same fixed order. Booleans travel as ints and the
 * status travels as its enum name. The constructor defaults only apply to Kotlin callers who omit
 * arguments; the creator always supplies every value read from the parcel.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.InspectionStatus
import java.util.Date

@Suppress("unused")
data class Inspection(
    var status: InspectionStatus,
    @Json(name = "equipment_finished") var equipmentFinished: Boolean = false,
    @Json(name = "family_finished") var familyFinished: Boolean = false,
    @Json(name = "medicine_finished") var medicineFinished: Boolean = false,
    @Json(name = "queen_finished") var queenFinished: Boolean = false,
    @Json(name = "feeding_finished") var feedingFinished: Boolean = false,
    @Json(name = "note_finished") var noteFinished: Boolean = false,
    @Json(name = "frame_finished") var frameFinished: Boolean = false,
    @Json(name = "winter_inspection") var winterInspection: Boolean = false,
    @Json(name = "spring_inspection") var springInspection: Boolean = false,
    var notes: String?,
    var created: Date,
    override var modified: Date,
    var date: Date = Date(),
    @Json(name = "hive_id") var hiveId: String?,
    @Json(name = "local_id") override var localId: String,
) : BaseModel(), Parcelable {


    /**
     * This property is declared outside the constructor, so data class equality and copy skip it.
     * It is also not parcelled, so an unparcelled Inspection starts with null here.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(status.name)
            // Each flag is written as 1 for true and 0 for false. On read it becomes readInt() !=
            // 0, so any nonzero int comes back true.
            writeInt(if (equipmentFinished) 1 else 0)
            writeInt(if (familyFinished) 1 else 0)
            writeInt(if (medicineFinished) 1 else 0)
            writeInt(if (queenFinished) 1 else 0)
            writeInt(if (feedingFinished) 1 else 0)
            writeInt(if (noteFinished) 1 else 0)
            writeInt(if (frameFinished) 1 else 0)
            writeInt(if (winterInspection) 1 else 0)
            writeInt(if (springInspection) 1 else 0)
            // notes may be null; writeString stores a null marker that readString returns as null.
            writeString(notes)
            writeSerializable(created)
            writeSerializable(modified)
            // date defaults to the moment of construction. Because the stored value is parcelled,
            // the default is not reapplied when the creator rebuilds the object.
            writeSerializable(date)
            // hiveId is nullable here, unlike in Frame, so an inspection can exist without a hive.
            writeString(hiveId)
            writeString(localId)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Inspection> = InspectionCreator()
    }

    class InspectionCreator : Parcelable.Creator<Inspection> {
        /**
         * The reads must follow writeToParcel's order. The nine flags are indistinguishable ints,
         * so reordering any of them would swap meanings without an error.
         */
        override fun createFromParcel(parcel: Parcel): Inspection {
            // status and localId use !! and fail on a null string; notes and hiveId stay
            // nullable.
            return Inspection(
                status = InspectionStatus.valueOf(parcel.readString()!!),
                equipmentFinished = parcel.readInt() != 0,
                familyFinished = parcel.readInt() != 0,
                medicineFinished = parcel.readInt() != 0,
                queenFinished = parcel.readInt() != 0,
                feedingFinished = parcel.readInt() != 0,
                noteFinished = parcel.readInt() != 0,
                frameFinished = parcel.readInt() != 0,
                winterInspection = parcel.readInt() != 0,
                springInspection = parcel.readInt() != 0,
                notes = parcel.readString(),
                created = parcel.readSerializable() as Date,
                modified = parcel.readSerializable() as Date,
                date = parcel.readSerializable() as Date,
                hiveId = parcel.readString(),
                localId = parcel.readString()!!
            )

        }

        /**
         * newArray returns empty nullable slots for the framework to fill; for example, size 2
         * gives [null, null].
         */
        override fun newArray(size: Int): Array<Inspection?> = arrayOfNulls(size)
    }
}
