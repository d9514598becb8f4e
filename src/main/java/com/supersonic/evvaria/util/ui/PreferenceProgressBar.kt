package com.supersonic.evvaria.util.ui

import android.content.Context
import androidx.preference.Preference

/**
 * Preference that only subclasses can construct.
 */
class PreferenceProgressBar protected constructor(context: Context) : Preference(context) {

}
