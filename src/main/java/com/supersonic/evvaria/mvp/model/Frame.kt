/*
 * Holds the honey, perga, brood and capped-cell counts for one frame, along with its hive,
 * inspection, status and timestamps. Moshi maps the properties to snake_case JSON keys, and
 * Android passes the object between components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and FrameCreator reads them back in that same order, so both must change
 * together. The status travels as its enum name, and the dates travel as Serializable.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.FrameStatus
import java.util.Date

@Suppress("unused")
data class Frame(
    var index: Int,
    var honey: Int,
    var perga: Int,
    var brood: Int,
    @Json(name = "capped_honey") var cappedHoney: Int,
    @Json(name = "capped_brood") var cappedBrood: Int,
    @Json(name = "hive_id") var hiveId: String,
    var created: Date,
    override var modified: Date,
    @Json(name = "inspection_id") var inspectionId: String?,
    var status: FrameStatus,
    @Json(name = "local_id") override var localId: String,
) : BaseModel(), Parcelable {


    /**
     * This property is declared in the body, so the data class equals, hashCode, copy and toString
     * ignore it. writeToParcel does not write it either, so a Frame rebuilt by CREATOR starts with
     * null here.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(index)
            writeInt(honey)
            writeInt(perga)
            writeInt(brood)
            writeInt(cappedHoney)
            writeInt(cappedBrood)
            writeString(hiveId)
            writeSerializable(created)
            writeSerializable(modified)
            writeString(inspectionId)
            // The status is written by name. FrameStatus.valueOf on read throws
            // IllegalArgumentException if that name is not a current constant.
            writeString(status.name)
            writeString(localId)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Frame> = FrameCreator()
    }

    class FrameCreator : Parcelable.Creator<Frame> {
        /**
         * hiveId, status and localId are asserted non-null on read; only inspectionId may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): Frame {
            // The reads must match the write order exactly. Most fields here are plain ints, so
            // swapping two of them, such as honey and perga, would pass through silently with the
            // values exchanged.
            return Frame(
                index = parcel.readInt(),
                honey = parcel.readInt(),
                perga = parcel.readInt(),
                brood = parcel.readInt(),
                cappedHoney = parcel.readInt(),
                cappedBrood = parcel.readInt(),
                hiveId = parcel.readString()!!,
                created = parcel.readSerializable() as Date,
                modified = parcel.readSerializable() as Date,
                inspectionId = parcel.readString(),
                status = FrameStatus.valueOf(parcel.readString()!!),
                localId = parcel.readString()!!

            )
        }

        /**
         * The framework fills the returned array itself, so newArray(3) just returns [null, null,
         * null].
         */
        override fun newArray(size: Int): Array<Frame?> = arrayOfNulls(size)
    }
}
