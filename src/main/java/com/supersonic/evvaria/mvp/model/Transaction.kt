package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * One income (positive value) or expense (negative value), table `transact`. Not Parcelable;
 * screens pass the local id.
 */
data class Transaction(
    var value: Double,
    val currency: String,
    var name: String,
    @Json(name = "apiary_id")
    val apiaryId: String?,
    var date: Date,
    val created: Date,
    override var modified: Date,
    @Json(name = "local_id")
    override val localId: String
) : BaseModel() {

    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null
}
