/*
 * Parcelable pair of an attachment's path and its AttachmentType, passed between Android
 * components.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import app.enums.AttachmentType

data class Attachment(
    val path: String,
    val type: AttachmentType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // The enum is sent as its name string, and createFromParcel turns it back with valueOf,
        // which throws IllegalArgumentException if the name matches no constant.
        out.writeString(type.name)
    }

    /* -------------------------------------------- */
    class AttachmentCreator : Parcelable.Creator<Attachment> {

        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel.readString(), AttachmentType.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = AttachmentCreator()
    }

}
