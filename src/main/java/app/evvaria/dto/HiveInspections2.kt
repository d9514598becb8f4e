/*
 * Holds a hive with its inspections and implements Parcelable. Only one int marker crosses the
 * parcel, so a recreated instance has an empty inspection list and an unset hive.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

class HiveInspections2 : Parcelable {
    lateinit var hive: Hive
    var inspections: List<Inspection> = listOf()

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags:Int) {
        out.writeInt(1)
    }

    class HiveInspectionsCreator : Parcelable.Creator<HiveInspections2> {
        override fun createFromParcel(parcel: Parcel): HiveInspections2 {
            // Consumes the marker int from writeToParcel, so the parcel's read position stays
            // aligned.
            parcel.readInt()
            return HiveInspections2()
        }

        override fun newArray(size: Int): Array<HiveInspections2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR :Parcelable.Creator<HiveInspections2> = HiveInspectionsCreator()
    }
}
