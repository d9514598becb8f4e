/*
 * Edits a coordinate pair. onCreate fills the fields from the passed Location or else from the
 * first enabled provider with a last known fix. Select checks both fields, builds a Location,
 * resolves it through LocationResolver on an io thread and returns the resolved value before
 * closing. A failed lookup shows the error and keeps the screen open.
 */
package com.supersonic.evvaria.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.util.LocationResolver
import com.supersonic.evvaria.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The apiary's place: the given location ("localization") or the device's last known one, as
 * coordinates the user can change. Select returns it under "location", labelled by
 * LocationResolver.
 */
class MapsActivity : BaseActivity() {

    private lateinit var latitude: EditText
    private lateinit var longitude: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        latitude = findViewById(R.id.latitude)
        longitude = findViewById(R.id.longitude)

        val location = intent.getParcelableExtra<Location>("localization") ?: lastKnownLocation()
        // With no passed or known location, both fields stay empty for the user to fill.
        location?.let {
            latitude.setText(it.latitude.toString())
            longitude.setText(it.longitude.toString())
        }
        findViewById<Button>(R.id.selectButton).setOnClickListener { selectLocation() }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        return try {
            // Only enabled providers are asked, in the order the manager lists them; the first
            // non-null fix wins.
            manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
    }

    private fun selectLocation() {
        val lat = latitude.text.toString().toDoubleOrNull()
        val lng = longitude.text.toString().toDoubleOrNull()
        // Ranges are inclusive, and text that does not parse, such as "52,1", counts as missing.
        // Latitude is checked first, so when both are wrong only latitude shows an error.
        if (lat == null || lat !in -90.0..90.0) {
            latitude.error = getString(R.string.error_coordinates)
            return
        }
        if (lng == null || lng !in -180.0..180.0) {
            longitude.error = getString(R.string.error_coordinates)
            return
        }
        val location = Location("").apply {
            this.latitude = lat
            this.longitude = lng
        }
        // The geocoder blocks, so the label is looked up off the main thread.
        Single.fromCallable { LocationResolver.resolveLocation(applicationContext, location) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resolved ->
                setResult(RESULT_OK, Intent().putExtra("location", resolved))
                finish()
            }, { showError(it) })
    }
}
