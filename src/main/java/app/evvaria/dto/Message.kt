/*
 * Carries one message with its read flag, creation time and optional url, and copies it across an
 * Android Parcel. writeToParcel and MessageCreator must keep the same field order: three strings,
 * the read flag as an int, the date, then the url.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Message(
        val local_id: String,
        val title: String,
        val message: String,
        var read: Boolean,
        val created: Date,
        val url: String?
) : Parcelable {
    override fun describeContents():Int {
        return 0
    }

    override fun toString(): String {
        return "Message(local_id=$local_id, title=$title, message=$message, read=$read, created=$created, url=$url)"
    }

    override fun writeToParcel(out:Parcel, flags:Int) {
        out.writeString(local_id)
        out.writeString(title)
        out.writeString(message)
        // The read flag goes out as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (read) {
            1
        }
        else {
            0
        })
        // Date is Serializable, so it is written by Java serialization and cast back to Date on
        // read.
        out.writeSerializable(created)
        out.writeString(url)
    }

    class MessageCreator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Message> = MessageCreator()
    }
}
