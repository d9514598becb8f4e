/*
 * Hive is a beehive record that Moshi maps to and from JSON and that Android passes between
 * components as a Parcelable. The @Json names map snake_case keys, and the @SerializeNull fields
 * inspectionId and tag are marked so that null can be written out. The short secondary constructor
 * fills every equipment option with a fixed default. writeToParcel and
 * HiveCreator.createFromParcel move the primary-constructor fields in one shared order, and each
 * nullable field is preceded by a 0/1 presence marker. Properties declared in the class body are
 * not parceled, and they take no part in the data-class equals, hashCode or copy.
 */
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
    var frames: Int = 0,
    @Json(name = "brood_box")
    var broodBox: Int = 1,
    var supers: Int = 0,
    @Json(name = "half_supers") var halfSupers: Int = 0,
    @get:JvmName("isFeeder") var feeder: Boolean = false,
    @Json(name = "pollen_trap") @get:JvmName("isPollenTrap") var pollenTrap: Boolean = false,
    @Json(name = "propolis_trap") @get:JvmName("isPropolisTrap") var propolisTrap: Boolean = false,
    @get:JvmName("isHeater") var heater: Boolean = false,
    @Json(name = "queen_cage") @get:JvmName("isQueenCage") var queenCage: Boolean = false,
    @Json(name = "queen_excluder") @get:JvmName("isQueenExcluder") var queenExcluder: Boolean = false,
    @Json(name = "bottom_board")
    var bottomBoard: BottomType,
    @Json(name = "landing_board") @get:JvmName("isLandingBoard") var landingBoard: Boolean = false,
    @Json(name = "swarm_trap") @get:JvmName("isSwarmTrap") var swarmTrap: Boolean = false,
    @get:JvmName("isInsulator") var insulator: Boolean = false,
    @get:JvmName("isMat") var mat: Boolean = false,
    var entrance: Int = 10,
    @Json(name = "worker_comb") var workerComb: Int = 0,
    var cause: ColonyIssue?,
    @Json(name = "apiary_id") var apiaryId: String,
    @SerializeNull @Json(name = "inspection_id") var inspectionId: String?,
    var created: Date,
    override var modified: Date,
    var status: HiveStatus,
    @Json(name = "public")
    val isPublic: Boolean = false,
    @SerializeNull var tag: String? = null,
    @get:JvmName("isNuc") var nuc: Boolean = false,
    @Json(name = "last_inspection") var lastInspection: Date? = null,
    @Json(name = "local_id") override val localId: String,
    @Json(ignore = true) var totalHoney: Double? = 0.0
) : BaseModel(), Parcelable {

    // The arguments are passed by position, so their order must follow the primary constructor.
    // broodChamber becomes broodBox and inspectionLocalId becomes inspectionId. Six false flags
    // come before BottomType.LOW_SOLID and four more follow it. cause, tag and lastInspection are
    // null, and totalHoney keeps its default of 0.0.
    constructor(
        number: Int,
        name: String,
        type: HiveModel,
        frames: Int = 0,
        broodChamber: Int = 1,
        supers: Int = 0,
        halfSupers: Int = 0,
        apiaryId: String,
        inspectionLocalId: String?,
        created: Date,
        modified: Date,
        localId: String,
        status: HiveStatus = HiveStatus.ACTIVE,
        nuc: Boolean
    ) : this(
        number,
        name,
        type,
        frames,
        broodChamber,
        supers,
        halfSupers,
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
        apiaryId,
        inspectionLocalId,
        created,
        modified,
        status,
        false,
        null,
        nuc,
        null,
        localId
    )

    // This overrides BaseModel from the class body, so it is not parceled and stays null after a
    // round trip through a Parcel.
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    // queens, family and frame start as null and are not written to the Parcel, so a recreated
    // Hive comes back without them.
    var queens: List<Queen>? = null

    var family: Family? = null

    var frame: List<Frame>? = null

    /**
     * What a group inspection records beside the equipment columns; the hive table has no place
     * for these, so they live on the row being inspected only.
     */
    @Json(ignore = true) var broodFrameCount: Int = 0
    // These counters are skipped by Moshi and by writeToParcel, so a Hive read back from a Parcel
    // has 0 or false in each of them.
    @Json(ignore = true) var honeyFrameCount: Int = 0
    @Json(ignore = true) var emptyFrameCount: Int = 0
    @Json(ignore = true) var foundationFrameCount: Int = 0
    @Json(ignore = true) var hasHoneySuper: Boolean = false
    @Json(ignore = true) var hasEntranceReducer: Boolean = false
    @Json(ignore = true) var hasMouseGuard: Boolean = false
    @Json(ignore = true) var hasVarroaBoard: Boolean = false
    @Json(ignore = true) var needsRepair: Boolean = false
    @Json(ignore = true) var wintered: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hive> = HiveCreator()
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the read order in HiveCreator.createFromParcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeInt(frames)
        dest.writeInt(broodBox)
        dest.writeInt(supers)
        dest.writeInt(halfSupers)
        // Each boolean is written as 1 or 0, and createFromParcel reads it back with != 0.
        dest.writeInt(if (feeder) 1 else 0)
        dest.writeInt(if (pollenTrap) 1 else 0)
        dest.writeInt(if (propolisTrap) 1 else 0)
        dest.writeInt(if (heater) 1 else 0)
        dest.writeInt(if (queenCage) 1 else 0)
        dest.writeInt(if (queenExcluder) 1 else 0)
        // Enums are written by constant name, and the reading side calls valueOf, which throws if
        // that name does not match a constant.
        dest.writeString(bottomBoard.name)
        dest.writeInt(if (landingBoard) 1 else 0)
        dest.writeInt(if (swarmTrap) 1 else 0)
        dest.writeInt(if (insulator) 1 else 0)
        dest.writeInt(if (mat) 1 else 0)
        dest.writeInt(entrance)
        dest.writeInt(workerComb)
        // Presence marker: 0 alone means null, and 1 means the enum name follows.
        if (cause == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(cause?.name)
        }
        dest.writeString(apiaryId)
        // writeString accepts null, so inspectionId needs no marker; the reader keeps it nullable,
        // while apiaryId is forced non-null with !!.
        dest.writeString(inspectionId)
        // Dates go through writeSerializable. created and modified are cast back to non-null Date,
        // while lastInspection may be null.
        dest.writeSerializable(created)
        dest.writeSerializable(modified)
        dest.writeString(status.name)
        dest.writeInt(if (isPublic) 1 else 0)
        // tag, like inspectionId, is written directly with writeString and is read back as a
        // nullable String.
        dest.writeString(tag)
        dest.writeInt(if (nuc) 1 else 0)
        dest.writeSerializable(lastInspection)
        dest.writeString(localId)
        // A null totalHoney writes only 0, and a value such as 12.5 writes 1 and then 12.5, which
        // matches the conditional read at the end of createFromParcel.
        if (totalHoney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalHoney as Double)
        }
    }

    class HiveCreator : Parcelable.Creator<Hive> {
        override fun createFromParcel(parcel: Parcel): Hive {
            // The parcel is read in exactly the order it was written, and the values fill the
            // primary constructor by position. The call has 31 arguments, so it cannot resolve to
            // the 14-parameter secondary constructor.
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
                    // A 0 marker means no name string follows, so nothing more is read for cause.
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
         * The array has the requested length and every slot is null; Parcelable array reading
         * fills the slots later.
         */
        override fun newArray(size: Int): Array<Hive?> {
            return arrayOfNulls(size)
        }
    }
}
