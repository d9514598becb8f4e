/*
 * Holds one feeding record that Moshi maps to JSON and that Android passes between components as a
 * Parcelable. In the parcel, the nullable type, unit, value and concentration are each prefixed by
 * a presence int. The reader checks that int before reading the value, so writer and reader must
 * keep the same order. latestVersion lives in the class body and is not parceled.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.Concentration
import app.enums.FeedingUnit
import app.enums.HiveType
import java.util.Date

data class Feeding(
        var type: HiveType?,
        val unit: FeedingUnit?,
        var value: Double?,
        var concentration: Concentration?,
        var notes: String?,
        @Json(name = "hive_id") var hiveId: String,
        var created: Date,
        override var modified: Date,
        @Json(name = "inspection_id")
        var inspectionId: String?,
        @Json(name = "local_id") override var localId: String
) : BaseModel(), Parcelable {

    override fun describeContents() = 0
    /**
     * For each nullable field, 0 means absent and nothing follows, while 1 means a value follows.
     * For example, value = 2.5 writes 1 then 2.5, and value = null writes only 0. The var fields
     * need !! because Kotlin won't smart-cast a mutable property; unit is a val, so it needs none.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (type == null) writeInt(0) else {
            writeInt(1)
            writeString(type!!.name)
        }
        if (unit == null) writeInt(0) else {
            writeInt(1)
            writeString(unit.name)
        }
        if (value == null) writeInt(0) else {
            writeInt(1)
            writeDouble(value!!)
        }
        if (concentration == null) writeInt(0) else {
            writeInt(1)
            writeString(concentration!!.name)
        }
        // notes and inspectionId are nullable strings that writeString carries directly, with no
        // presence flag.
        writeString(notes)
        writeString(hiveId)
        writeSerializable(created)
        writeSerializable(modified)
        writeString(inspectionId)
        writeString(localId)
    }

    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feeding> = FeedingCreator()
    }

    class FeedingCreator : Parcelable.Creator<Feeding> {
        /**
         * A 0 flag skips the value read entirely, which keeps later reads aligned with what was
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = Feeding(
                if (parcel.readInt() == 0) null else HiveType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FeedingUnit.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Concentration.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Feeding>(size)
    }
}
