/*
 * Note holds a text, voice and images entry, optionally tied to an inspection, mapped to JSON with
 * Moshi and passed between Android components as a Parcelable. Every nullable field is a String,
 * so writeString and readString carry null directly and no presence flags are needed. equals and
 * hashCode use the same seven constructor fields, and latestVersion is outside both and outside
 * the parcel.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Parcel order is text, voice, images, inspectionId, created, modified, localId; the reader must
 * follow the same order.
 */
data class Note(
	var text: String?, 
	val voice: String?,
	var images: String?,
	@Json(name = "inspection_id") val inspectionId: String?,
	val created: Date, 
	override var modified: Date, 
	@Json(name = "local_id") override val localId: String) : BaseModel(), Parcelable {

	/**
	 * This field is not in the constructor, so a Note rebuilt by CREATOR has it null, and two
	 * Notes differing only here are still equal.
	 */
	@Json(name = "latest_version")
	override var latestVersion: Boolean? = null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(voice)
		parcel.writeString(images)
		parcel.writeString(inspectionId)
		// The dates go through writeSerializable; created and modified are non-null here, and the
		// reader casts them with as Date, which fails on a null slot.
		parcel.writeSerializable(created)
		parcel.writeSerializable(modified)
		parcel.writeString(localId)
	}

	/**
	 * Returning 0 declares that no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Note) return false

		if (text != other.text) return false
		if (voice != other.voice) return false
		if (images != other.images) return false
		if (inspectionId != other.inspectionId) return false
		if (created != other.created) return false
		if (modified != other.modified) return false
		if (localId != other.localId) return false

		return true
	}

	override fun hashCode(): Int {
		// A null text, voice, images or inspectionId adds 0 through Kotlin's nullable hashCode
		// instead of throwing.
		var result = text.hashCode()
		result = 31 * result + voice.hashCode()
		result = 31 * result + images.hashCode()
		result = 31 * result + inspectionId.hashCode()
		result = 31 * result + created.hashCode()
		result = 31 * result + modified.hashCode()
		result = 31 * result + localId.hashCode()
		return result
	}

	override fun toString(): String {
		return "Note(text=$text, " +
				"voice=$voice, " +
				"images=$images, " +
				"inspectionId=$inspectionId" +
				", created=$created, " +
				"modified=$modified, " +
				"local_id=$localId)"
	}

	companion object CREATOR : Parcelable.Creator<Note> {
		/**
		 * Reads follow the write order exactly, and localId is forced non-null with !!.
		 */
		override fun createFromParcel(parcel: Parcel): Note {
			return Note(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readSerializable() as Date,
				parcel.readSerializable() as Date,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<Note?> {
			return arrayOfNulls(size)
		}
	}
}
