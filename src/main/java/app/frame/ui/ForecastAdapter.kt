/*
 * Shows one forecast row per ForecastWeather in the given list inside a RecyclerView.
 * onCreateViewHolder inflates the forecast row layout into a ForecastViewHolder. Binding then
 * fills its date, weather icon, temperature range, wind speed and precipitation from the matching
 * forecast, using the app's date and number formatters. The list's size decides the row count.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evvaria.dto.ForecastWeather
import app.util.DateUtils
import app.util.ListFilter
import app.util.NumberFormatter
import app.util.PercentFormatter
import com.supersonic.evvaria.R
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class ForecastAdapter(private val context: Context, private val forecasts: ArrayList<ForecastWeather>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = forecasts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindForecast(holder as ForecastViewHolder, position)

    private fun bindForecast(holder: ForecastViewHolder, position: Int) {
        // The forecast is picked by the holder's bindingAdapterPosition rather than by the
        // position argument.
        val forecast = forecasts[holder.bindingAdapterPosition]
        // The timestamp is taken as seconds, so times 1000 gives the milliseconds Date expects,
        // e.g. 60 becomes 60000.
        holder.dateView.text = DateUtils.formatDate(Date((forecast.timestamp * 1000)))
        holder.iconView.setImageResource(ListFilter.weatherIconRes(forecast.icon))
        // The format arguments go in this order: the rounded max, the rounded min, then the
        // locale's unit symbol.
        holder.temperatureView.text = context.getString(R.string.unit_temperature_minmax,
            NumberFormatter.format(forecast.maxTemp, Locale.getDefault()).roundToInt(),
            NumberFormatter.format(forecast.minTemp, Locale.getDefault()).roundToInt(),
            NumberFormatter.unitSymbol(Locale.getDefault()))
        holder.descriptionView.text = PercentFormatter.formatSpeed(forecast.windSpeed)
        // Precipitation is scaled from a fraction, so 0.25 is passed on as 25.
        holder.humidityView.text = PercentFormatter.formatPercentLess(forecast.precipitation * 100)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ForecastViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_forecast, parent, false))

    class ForecastViewHolder(item: View): RecyclerView.ViewHolder(item) {

        val dateView: TextView = item.findViewById(R.id.textViewForecastDate)
        val iconView: ImageView = item.findViewById(R.id.imageViewForecastWeather)
        val descriptionView: TextView = item.findViewById(R.id.textViewForecastDescription)
        val humidityView: TextView = item.findViewById(R.id.textViewForecastHumidity)
        val temperatureView: TextView = item.findViewById(R.id.textViewForecastTemperature)
    }
}
