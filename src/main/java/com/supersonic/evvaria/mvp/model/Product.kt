/*
 * Product describes a stored item with a quantity, an optional amount and unit, a category,
 * pricing, a codename and a status, mapped to JSON through Moshi. Unlike Medicine and Note it is
 * not Parcelable, so besides the JSON mapping it carries only value equality and a readable string
 * form. equals, hashCode and toString cover all 14 constructor fields, and latestVersion, declared
 * in the body, takes part in none of them.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import app.enums.FeedingUnit
import app.enums.ProductCategory
import app.enums.ProductStatus
import java.util.Date

data class Product(
	val name: String,
	@Json(name = "store_id") val storeId: String, 
	val quantity: Int, 
	val value: Double?,
	val unit: FeedingUnit?,
	val category: ProductCategory, 
	val price: Double?,
	val currency: String?,
	val note: String?,
	val codename: String?,
	val status: ProductStatus,
	val created: Date,
	override var modified: Date,
	@Json(name = "local_id") override val localId: String) : BaseModel() {

	/**
	 * This field is mapped from latest_version but sits outside the constructor, so two Products
	 * differing only here are still equal.
	 */
	@Json(name = "latest_version")
	override var latestVersion: Boolean? = null

	/**
	 * Every field takes part, so two Products with the same localId but different modified dates
	 * are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Product) return false

		if (name != other.name) return false
		if (storeId != other.storeId) return false
		if (quantity != other.quantity) return false
		if (value != other.value) return false
		if (unit != other.unit) return false
		if (category != other.category) return false
		if (price != other.price) return false
		if (currency != other.currency) return false
		if (note != other.note) return false
		if (codename != other.codename) return false
		if (status != other.status) return false
		if (created != other.created) return false
		if (modified != other.modified) return false
		if (localId != other.localId) return false

		return true
	}

	override fun hashCode(): Int {
		// Each step computes 31 * result + field, so after name with hash h and storeId with hash
		// s the result is 31h + s; a null value, unit, price, currency, note or codename adds 0.
		var result = name.hashCode()
		result = 31 * result + storeId.hashCode()
		result = 31 * result + quantity.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + unit.hashCode()
		result = 31 * result + category.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + currency.hashCode()
		result = 31 * result + note.hashCode()
		result = 31 * result + codename.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + created.hashCode()
		result = 31 * result + modified.hashCode()
		result = 31 * result + localId.hashCode()
		return result
	}

	/**
	 * The labels mix property names such as storeId with JSON names such as local_id, so this
	 * output cannot be fed back as JSON.
	 */
	override fun toString(): String {
		return "Product(name=$name, storeId=$storeId, " +
				"quantity=$quantity, " +
				"value=$value, " +
				"unit=$unit, " +
				"category=$category, " +
				"price=$price, " +
				"currency=$currency, " +
				"note=$note, " +
				"codename=$codename, " +
				"status=$status, " +
				"created=$created, " +
				"modified=$modified, " +
				"local_id=$localId)"
	}
}
