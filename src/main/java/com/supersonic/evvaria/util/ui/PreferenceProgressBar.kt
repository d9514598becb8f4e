package com.supersonic.evvaria.util.ui

import androidx.preference.Preference

/**
 * Preference built with a null context; only subclasses can construct it.
 */
class PreferenceProgressBar protected constructor() : Preference(null) {

}
