package com.supersonic.evvaria.mvp.model

import serialization.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.enums.Disease
import app.enums.FeedingUnit
import java.util.Date

/**
 * Parcel layout is positional: writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, so adding or moving a field means changing both in step.
 */
data class Medicine(
	var name: String?, 
	@SerializedName(name = "unit") var unit: FeedingUnit?,
	var value: Double?,
	var disease: Disease?, 
	var dose_date: Date?,
	var next_dose_date: Date?, 
	var notes: String?, 
	val varroa_count_ave: Int?,
	val hive_id: String, 
	val created: Date, 
	override var modified: Date, 
	@SerializedName(name = "inspection_id") var inspectionId: String?,
	override val local_id: String) : BaseModel(), Parcelable {

	@SerializedName(name = "latest_version")
	override val latestVersion: Boolean? = null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// Each nullable enum, Double or Int is written as a 0/1 presence flag followed by the
		// value only when the flag is 1; the reader checks the same flag before reading.
		if(unit==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			// Enums travel by constant name, so renaming a FeedingUnit or Disease constant makes
			// valueOf throw when reading a parcel written with the old name.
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
		// Dates go through writeSerializable, which carries null, so dose_date and next_dose_date
		// need no presence flag.
		parcel.writeSerializable(dose_date)
		parcel.writeSerializable(next_dose_date)
		parcel.writeString(notes)
		if(varroa_count_ave==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(varroa_count_ave)
		}
		parcel.writeString(hive_id)
		parcel.writeSerializable(created)
		parcel.writeSerializable(modified)
		parcel.writeString(inspectionId)
		parcel.writeString(local_id)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * latestVersion is left out of equality, so two records differing only in that flag compare
	 * equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Medicine) return false

		if (name != other.name) return false
		if (unit != other.unit) return false
		if (value != other.value) return false
		if (disease != other.disease) return false
		if (dose_date != other.dose_date) return false
		if (next_dose_date != other.next_dose_date) return false
		if (notes != other.notes) return false
		if (varroa_count_ave != other.varroa_count_ave) return false
		if (hive_id != other.hive_id) return false
		if (created != other.created) return false
		if (modified != other.modified) return false
		if (inspectionId != other.inspectionId) return false
		if (local_id != other.local_id) return false

		return true
	}

	override fun hashCode(): Int {
		// Calling hashCode on a null nullable field yields 0, so absent values still fold into the
		// hash; the fields match those used by equals.
		var result = name.hashCode()
		result = 31 * result + unit.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + disease.hashCode()
		result = 31 * result + dose_date.hashCode()
		result = 31 * result + next_dose_date.hashCode()
		result = 31 * result + notes.hashCode()
		result = 31 * result + varroa_count_ave.hashCode()
		result = 31 * result + hive_id.hashCode()
		result = 31 * result + created.hashCode()
		result = 31 * result + modified.hashCode()
		result = 31 * result + inspectionId.hashCode()
		result = 31 * result + local_id.hashCode()
		return result
	}

	override fun toString(): String {
		return "Medicine(name=$name, unit=$unit, value=$value, disease=$disease, " +
				"dose_date=$dose_date, " +
				"next_dose_date=$next_dose_date, " +
				"notes=$notes, " +
				"varroa_count_ave=$varroa_count_ave, " +
				"hive_id=$hive_id, " +
				"created=$created, " +
				"modified=$modified, " +
				"inspectionId=$inspectionId, " +
				"local_id=$local_id)"
	}

	companion object CREATOR : Parcelable.Creator<Medicine> {
		/**
		 * Reads must mirror writeToParcel exactly; hive_id, created, modified and local_id are
		 * non-null, so a parcel holding null in those slots fails here.
		 */
		override fun createFromParcel(parcel: Parcel): Medicine {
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

		override fun newArray(size: Int): Array<Medicine?> {
			return arrayOfNulls(size)
		}
	}
}
