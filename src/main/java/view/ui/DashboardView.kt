package view.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.evvaria.dto.ApiaryInfo
import app.evvaria.dto.StatusUser
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.UserWeatherConnectionError
import app.evvaria.dto.WeatherState
import app.fragments.RefreshListener
import app.intents.ForecastIntents
import com.supersonic.evvaria.R
import dashboard.WeatherErrorCard
import dashboard.WeatherLoadingCard
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeTypography

/**
 * The dashboard page: the apiaries' weather as the last status reported it, and the count of
 * unread messages. Unread messages are passed on to [listener], which shows the badge.
 */
@Composable
fun DashboardView(listener: RefreshListener?, state: StateFlow<WeatherState>) {
    val status by state.collectAsState()
    LaunchedEffect(status) {
        if ((status as? StatusUser)?.messageCount ?: 0 > 0) listener?.onRefresh()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (val current = status) {
            SyncStarted -> WeatherLoadingCard()
            is UserWeatherConnectionError -> WeatherErrorCard()
            is StatusUser -> {
                current.lordavik.forEach { ApiaryWeatherCard(it) }
                Text(
                    text = stringResource(R.string.messages) + ": " + current.messageCount,
                    style = ThemeTypography.style(),
                )
            }
            // No apiaries yet: nothing to report on.
            else -> Unit
        }
    }
}

/**
 * One apiary: its name, and today's weather with the day's lowest and highest temperature when the
 * status carried any.
 */
@Composable
private fun ApiaryWeatherCard(apiary: ApiaryInfo) {
    val context = LocalContext.current
    Card(
        // A tap opens the apiary's coming days, when the status carried a forecast.
        modifier = Modifier.fillMaxWidth().clickable(enabled = apiary.weatherInfo != null) {
            context.startActivity(ForecastIntents.createForecastIntent(context,
                ArrayList(apiary.weatherInfo!!.weather.forecast), apiary.name))
        },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardBackground)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = apiary.name, style = MaterialTheme.typography.bodyLarge)
            apiary.weatherInfo?.weather?.let { weather ->
                Text(text = weather.description, style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = stringResource(
                        R.string.unit_temperature_minmax,
                        weather.minTemp.toInt().toString(), weather.maxTemp.toInt().toString()
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
