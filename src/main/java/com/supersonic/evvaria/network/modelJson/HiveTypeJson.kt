/*
 * Wraps the hive model kind in a single-field immutable value.
 */
package com.supersonic.evvaria.network.modelJson

import androidx.annotation.Keep
import app.enums.HiveModel

@Keep
data class HiveTypeJson(
        val kind: HiveModel
)
