package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.supersonic.evvaria.network.SerializeNull
import app.enums.BottomType
import app.enums.ColonyIssue
import app.enums.HiveModel
import app.enums.HiveStatus
import java.util.Date

data class Hive(
    var number: Int,
    var name: String,
    var type: HiveModel,
    val frames: Int = 0,
    @Json(name = "brood_box")
    var broodBox: Int = 1,
    var supers: Int = 0,
    var half_supers: Int = 0,
    var feeder: Boolean = false,
    var pollen_trap: Boolean = false,
    var propolis_trap: Boolean = false,
    var heater: Boolean = false,
    var queen_cage: Boolean = false,
    var queen_excluder: Boolean = false,
    @Json(name = "bottom_board")
    var bottomBoard: BottomType,
    var landing_board: Boolean = false,
    var swarm_trap: Boolean = false,
    var insulator: Boolean = false,
    var mat: Boolean = false,
    var entrance: Int = 10,
    var worker_comb: Int = 0,
    var cause: ColonyIssue?,
    var apiary_id: String,
    @SerializeNull @Json(name = "inspection_id") var inspectionId: String?,
    val created: Date,
    override var modified: Date,
    var status: HiveStatus,
    @Json(name = "public")
    val isPublic: Boolean = false,
    @SerializeNull var tag: String? = null,
    var nuc: Boolean = false,
    var last_inspection: Date? = null,
    override val local_id: String,
    @Json(ignore = true) var totalHoney: Double? = 0.0
) : BaseModel(), Parcelable {

    /**
     * Short form for new hives. All equipment flags are false, the bottom board is LOW_SOLID,
     * cause and tag are null, and the entrance is 40 rather than the primary constructor's default
     * of 10.
     */
    constructor(
        number: Int,
        name: String,
        type: HiveModel,
        frames: Int = 0,
        broodChamber: Int = 1,
        supers: Int = 0,
        half_supers: Int = 0,
        apiary_id: String,
        inspectionLocalId: String?,
        created: Date,
        modified: Date,
        local_id: String,
        status: HiveStatus = HiveStatus.ACTIVE,
        nuc: Boolean
    ) : this(
        number,
        name,
        type,
        frames,
        broodChamber,
        supers,
        half_supers,
        false,
        false,
        false,
        false,
        false,
        false,
        BottomType.LOW_SOLID,
        false,
        false,
        false,
        false,
        40,
        0,
        null,
        apiary_id,
        inspectionLocalId,
        created,
        modified,
        status,
        false,
        null,
        nuc,
        null,
        local_id
    )

    /**
     * Body properties (latestVersion, queens, family, frame) are not written to the parcel, so a
     * parcelled copy comes back with them null.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    var queens: List<Queen>? = null

    var family: Family? = null

    var frame: List<Frame>? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hive> = HiveCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the read order in HiveCreator.createFromParcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        // Enums are stored by name() and restored with valueOf, so renaming a constant breaks
        // reading parcels already written under the old name.
        dest.writeString(type.name)
        dest.writeInt(frames)
        dest.writeInt(broodBox)
        dest.writeInt(supers)
        dest.writeInt(half_supers)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (feeder) 1 else 0)
        dest.writeInt(if (pollen_trap) 1 else 0)
        dest.writeInt(if (propolis_trap) 1 else 0)
        dest.writeInt(if (heater) 1 else 0)
        dest.writeInt(if (queen_cage) 1 else 0)
        dest.writeInt(if (queen_excluder) 1 else 0)
        dest.writeString(bottomBoard.name)
        dest.writeInt(if (landing_board) 1 else 0)
        dest.writeInt(if (swarm_trap) 1 else 0)
        dest.writeInt(if (insulator) 1 else 0)
        dest.writeInt(if (mat) 1 else 0)
        dest.writeInt(entrance)
        dest.writeInt(worker_comb)
        // Nullable enums get a presence flag (0 = null, 1 = present) before the name. The reader
        // checks this flag before calling valueOf, which would throw on a null string.
        if (cause == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(cause?.name)
        }
        dest.writeString(apiary_id)
        dest.writeString(inspectionId)
        // Dates go through writeSerializable. created and modified are cast back to non-null Date,
        // while last_inspection may be null.
        dest.writeSerializable(created)
        dest.writeSerializable(modified)
        dest.writeString(status.name)
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeString(tag)
        dest.writeInt(if (nuc) 1 else 0)
        dest.writeSerializable(last_inspection)
        dest.writeString(local_id)
        // The same presence flag is used for totalHoney because writeDouble cannot carry null. For
        // example, null writes just 0, while 12.5 writes 1 and then 12.5.
        if (totalHoney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalHoney as Double)
        }
    }

    class HiveCreator : Parcelable.Creator<Hive> {
        override fun createFromParcel(parcel: Parcel): Hive {
            // Reads must follow the exact order and types of writeToParcel. A shifted field
            // misreads every value after it, and a bad enum name makes valueOf throw.
            val hive = Hive(
                parcel.readInt(),
                parcel.readString()!!,
                HiveModel.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                BottomType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ColonyIssue.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                HiveStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
            return hive
        }

        /**
         * The array is nullable because arrayOfNulls fills every slot with null.
         */
        override fun newArray(size: Int): Array<Hive?> {
            return arrayOfNulls(size)
        }
    }
}
