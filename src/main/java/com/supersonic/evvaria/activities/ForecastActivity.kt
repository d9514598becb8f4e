/*
 * Lists up to five forecast entries handed in by the launching intent, with the apiary name as the
 * toolbar title. The forecasts come from a parcelable list extra. They are trimmed, copied into a
 * new list and given to ForecastAdapter on a linear list with dividers.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.frame.ui.ForecastAdapter
import app.databinding.RecyclerListBinding
import app.evvaria.dto.ForecastWeather

class ForecastActivity : AppCompatActivity() {

    private var forecastAdapter: ForecastAdapter? = null
    private var forecasts: ArrayList<ForecastWeather>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RecyclerListBinding.inflate(layoutInflater)
        val view = binding.container
        setContentView(view)

        if (intent.hasExtra("apiary"))
            binding.included.toolbar.title = intent.getStringExtra("apiary")

        setSupportActionBar(binding.included.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }


        if (intent.hasExtra("forecasts"))
            // Stays null when the extra is absent.
            forecasts = intent.getParcelableArrayListExtra("forecasts")

        val linearLayoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = linearLayoutManager

        forecastAdapter = ForecastAdapter(this,
                ArrayList(forecasts?.take(5) ?: emptyList()))
        binding.list.adapter = forecastAdapter

        // The divider direction follows the layout manager's orientation, so it matches the list's
        // scrolling.
        binding.list.addItemDecoration(DividerItemDecoration(binding.list.context, linearLayoutManager.orientation))
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed()
        return true
    }
}
