/*
 * Pairs a hive's status with an optional colony issue as its cause.
 */
package com.supersonic.evvaria.network.modelJson

import androidx.annotation.Keep
import app.enums.ColonyIssue
import app.enums.HiveStatus

@Keep
data class HiveStatusJson(
        val cause: ColonyIssue?,
        val status: HiveStatus
)
