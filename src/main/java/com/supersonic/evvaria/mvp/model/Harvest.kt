package com.supersonic.evvaria.mvp.model

import app.enums.FeedingUnit
import app.enums.HoneyType
import com.squareup.moshi.Json
import java.util.Date

/** Honey taken from a hive on a date (honey_harvest). */
data class Harvest(
    val unit: FeedingUnit,
    val value: Double,
    val created: Date,
    override var modified: Date,
    val frames: Int,
    val type: HoneyType,
    @Json(name = "hive_id") val hiveId: String,
    val date: Date,
    @Json(name = "local_id") override val localId: String
) : BaseModel() {
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null
}
