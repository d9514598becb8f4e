package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * The signed-in account, table `user` (one row, keyed by the session token). purchasedTo is the
 * end of the paid subscription, null when none was bought.
 */
data class User(
    val email: String,
    val prefix: String,
    @Json(name = "purchased_to")
    var purchasedTo: Date?,
    val session: String
)
