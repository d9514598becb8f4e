package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen

/* Description
    Custom Parcelable to hold a hive and its previous inspections
   Interface
    Parcelable
   Children
    hive        - the hive
    inspections - this hives inspections
    family      - the hives attached family records
    queen       - the hives queen records
 */
class HiveInspections() : Parcelable {

    lateinit var hive: Hive
    /**
     * The lists default to empty, so only hive must be assigned before use.
     */
    var inspections = emptyList<InspectionNote>()
    var family = emptyList<Family>()
    var queen = emptyList<Queen>()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written; hive and all three lists are dropped on parcelling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /* -------------------------------------------- */
    class HiveInspectionsCreator : Parcelable.Creator<HiveInspections> {

        override fun createFromParcel(parcel: Parcel): HiveInspections {
            parcel.readInt()
            // The rebuilt object has hive unset and empty lists, so reading hive throws until it
            // is assigned.
            return HiveInspections()
        }

        override fun newArray(size: Int): Array<HiveInspections?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiveInspections> = HiveInspectionsCreator()
    }
}
