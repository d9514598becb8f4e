/*
 * Holds a named record with an optional apiary id, a note, a ProductStatus and timestamps, mapped
 * to JSON by Moshi with snake_case keys and extending BaseModel. Unlike Queen, it is not
 * Parcelable. equals, hashCode and toString are written out over the seven constructor fields and
 * leave latestVersion out.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import app.enums.ProductStatus
import java.util.Date

data class Store(
    val name: String,
    @Json(name = "apiary_id")
    val apiaryId: String?,
    val note: String?,
    val status: ProductStatus,
    val created: Date,
    override var modified: Date,
    @Json(name = "local_id") override val localId: String
) : BaseModel() {

    /**
     * Declared in the body, so it is not part of equals, hashCode, toString or copy().
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    /**
     * Compares every constructor field including modified, so two versions of one localId are not
     * equal after an edit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            val store = other as? Store ?: return false
            if (name != store.name) {
                return false
            } else if (apiaryId != store.apiaryId) {
                return false
            } else if (note != store.note) {
                return false
            } else if (status != store.status) {
                return false
            } else if (created != store.created) {
                return false
            } else if (modified != store.modified) {
                return false
            } else {
                return localId == store.localId
            }
        }
    }

    /**
     * Mirrors equals field by field, and a null apiaryId or note adds 0 before the next multiply.
     * modified is a var, so changing it on a Store held in a hash set changes its hash and its
     * bucket.
     */
    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = 31 * result + (apiaryId?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + localId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Store(name=" + this.name + ", apiaryId=" + this.apiaryId + ", note=" + this.note + ", status=" + this.status + ", created=" + this.created + ", modified=" + this.modified + ", localId=" + this.localId + ")"
    }
}
