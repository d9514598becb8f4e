/*
 * Medicine holds a treatment record tied to a hive and optionally to an inspection: a name, an
 * amount with a unit, a disease, dose dates and notes. Moshi maps it to JSON through its @Json
 * names, and Android passes it between components as a Parcelable. writeToParcel and the CREATOR
 * companion must stay in step, because each field is written and read in the same order, and the
 * nullable enums and numbers carry an int flag ahead of them. equals, hashCode and toString cover
 * the constructor fields, while latestVersion, declared in the body, is in none of them and is not
 * in the parcel.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.Disease
import app.enums.FeedingUnit
import java.util.Date

/**
 * hiveId, created, modified and localId are non-null, and every other field may be null, which the
 * parcel code handles field by field.
 */
data class Medicine(
	var name: String?, 
	@Json(name = "unit") var unit: FeedingUnit?,
	var value: Double?,
	var disease: Disease?, 
	@Json(name = "dose_date") var doseDate: Date?,
	@Json(name = "next_dose_date") var nextDoseDate: Date?, 
	var notes: String?, 
	@Json(name = "varroa_count_ave") val varroaCountAve: Int?,
	@Json(name = "hive_id") val hiveId: String, 
	val created: Date, 
	override var modified: Date, 
	@Json(name = "inspection_id") var inspectionId: String?,
	@Json(name = "local_id") override val localId: String) : BaseModel(), Parcelable {

	/**
	 * This field is not in the constructor, so a copy rebuilt by CREATOR always has it null, and
	 * equals ignores it.
	 */
	@Json(name = "latest_version")
	override var latestVersion: Boolean? = null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString carries null itself, so name, notes, hiveId, inspectionId and localId need
		// no presence flag.
		parcel.writeString(name)
		// This is a presence flag: a lone 0 means null, and 1 is followed by the value. A null
		// unit writes just 0, while a set unit writes 1 and then its constant name, which the
		// reader turns back with valueOf, throwing on a name it does not know.
		if(unit==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeString(unit!!.name)
		}
		if(value==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeDouble(value!!)
		}
		if(disease==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeString(disease!!.name)
		}
		// Dates go through writeSerializable, which carries null, so doseDate and nextDoseDate
		// need no presence flag.
		parcel.writeSerializable(doseDate)
		parcel.writeSerializable(nextDoseDate)
		parcel.writeString(notes)
		if(varroaCountAve==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			// varroaCountAve is a val, so after the null check it is smart-cast to Int and written
			// without !!.
			parcel.writeInt(varroaCountAve)
		}
		parcel.writeString(hiveId)
		parcel.writeSerializable(created)
		parcel.writeSerializable(modified)
		parcel.writeString(inspectionId)
		parcel.writeString(localId)
	}

	/**
	 * Returning 0 declares that the written contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Medicine) return false

		// All 13 constructor fields are compared in declaration order, and latestVersion is not
		// compared.
		if (name != other.name) return false
		if (unit != other.unit) return false
		if (value != other.value) return false
		if (disease != other.disease) return false
		if (doseDate != other.doseDate) return false
		if (nextDoseDate != other.nextDoseDate) return false
		if (notes != other.notes) return false
		if (varroaCountAve != other.varroaCountAve) return false
		if (hiveId != other.hiveId) return false
		if (created != other.created) return false
		if (modified != other.modified) return false
		if (inspectionId != other.inspectionId) return false
		if (localId != other.localId) return false

		return true
	}

	override fun hashCode(): Int {
		// Kotlin's hashCode on a nullable receiver gives 0 for null, so null fields add 0 rather
		// than throwing. Each step folds in one more field as 31 * result + field over the same 13
		// fields that equals checks, so equal objects hash equal.
		var result = name.hashCode()
		result = 31 * result + unit.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + disease.hashCode()
		result = 31 * result + doseDate.hashCode()
		result = 31 * result + nextDoseDate.hashCode()
		result = 31 * result + notes.hashCode()
		result = 31 * result + varroaCountAve.hashCode()
		result = 31 * result + hiveId.hashCode()
		result = 31 * result + created.hashCode()
		result = 31 * result + modified.hashCode()
		result = 31 * result + inspectionId.hashCode()
		result = 31 * result + localId.hashCode()
		return result
	}

	override fun toString(): String {
		return "Medicine(name=$name, unit=$unit, value=$value, disease=$disease, " +
				"dose_date=$doseDate, " +
				"next_dose_date=$nextDoseDate, " +
				"notes=$notes, " +
				"varroa_count_ave=$varroaCountAve, " +
				"hive_id=$hiveId, " +
				"created=$created, " +
				"modified=$modified, " +
				"inspectionId=$inspectionId, " +
				"local_id=$localId)"
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
	 * rebuild a Medicine from a parcel.
	 */
	companion object CREATOR : Parcelable.Creator<Medicine> {
		/**
		 * Reads must mirror writeToParcel exactly; hiveId, created, modified and localId are
		 * non-null, so a parcel holding null in those slots fails here.
		 */
		override fun createFromParcel(parcel: Parcel): Medicine {
			// Each flag int is read before its value; a flag of 0 skips the value read, so the
			// next read lands on the following field, just as writeToParcel laid them out.
			return Medicine(
				parcel.readString(),
				if(parcel.readInt()==0) null else FeedingUnit.valueOf(parcel.readString()!!),
				if(parcel.readInt()==0) null else parcel.readDouble(),
				if(parcel.readInt()==0) null else Disease.valueOf(parcel.readString()!!),
				parcel.readSerializable() as Date?,
				parcel.readSerializable() as Date?,
				parcel.readString(),
				if(parcel.readInt()==0) null else parcel.readInt(),
				parcel.readString()!!,
				parcel.readSerializable() as Date,
				parcel.readSerializable() as Date,
				parcel.readString(),
				parcel.readString()!!
			)
		}

		/**
		 * This lets Android allocate a typed array when Medicine arrays are unparcelled, and its
		 * slots start as null.
		 */
		override fun newArray(size: Int): Array<Medicine?> {
			return arrayOfNulls(size)
		}
	}
}
