/*
 * Holds an inspection with an optional note and implements Parcelable. Only one int marker is
 * written and read, so neither field crosses a parcel: a recreated instance has a null note and an
 * unset inspection.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Note

class InspectionNote: Parcelable {
    lateinit var inspection: Inspection
    var note: Note? = null

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags:Int) {
        out.writeInt(1)
    }

    class InspectionNoteCreator :Parcelable.Creator<InspectionNote> {
        override fun createFromParcel(parcel:Parcel):InspectionNote {
            // Reads back the marker int to stay aligned with writeToParcel.
            parcel.readInt()
            return InspectionNote()
        }

        override fun newArray(size:Int):Array<InspectionNote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR :Parcelable.Creator<InspectionNote> = InspectionNoteCreator()
    }
}
