/*
 * Reads WeatherState from the given StateFlow and recomposes on each new value: SyncStarted shows
 * a loading card, UserWeatherConnectionError an error card, and StatusUser one weather card per
 * apiary plus the message count. Below that, in every state, dashboardActions supplies one action
 * with a ready intent per card, drawn by DashboardActionItemView. A tapped ApiaryWeatherCard opens
 * the forecast screen with that apiary's forecast list.
 */
package view.ui

import android.content.Context
import android.content.Intent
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
import app.enums.DashboardAction
import app.evvaria.dto.ApiaryInfo
import app.evvaria.dto.StatusUser
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.UserWeatherConnectionError
import app.evvaria.dto.WeatherState
import app.fragments.RefreshListener
import app.groupaction.intents.selectGroupActionIntent
import app.intents.ForecastIntents
import app.intents.HiveSelectListIntents
import app.intents.StoreIntents
import app.intents.TransactionsIntents
import com.supersonic.evvaria.R
import dashboard.DashboardActionItemView
import dashboard.WeatherErrorCard
import dashboard.WeatherLoadingCard
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeTypography

/**
 * The dashboard page: the apiaries' weather as the last status reported it, the count of unread
 * messages, and under them one card per action the dashboard opens. Unread messages are passed on
 * to [listener], which shows the badge.
 */
@Composable
fun DashboardView(listener: RefreshListener?, state: StateFlow<WeatherState>) {
    // collectAsState starts from the flow's current value, so the first frame already shows the
    // latest status.
    val status by state.collectAsState()
    // Keyed on status, the effect reruns for each new status: a StatusUser with messageCount 3
    // calls onRefresh, while a count of 0 or any other state falls back to 0 and calls nothing.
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
        // SyncStarted is matched by equality as a single value; the error and status cases are
        // matched by type.
        when (val current = status) {
            SyncStarted -> WeatherLoadingCard()
            is UserWeatherConnectionError -> WeatherErrorCard()
            is StatusUser -> {
                // One card per apiary in lordavik, in list order; an empty list draws no cards but
                // still the message line.
                current.lordavik.forEach { ApiaryWeatherCard(it) }
                // The label, a colon and the raw count, e.g. label followed by ": 2" for two
                // messages.
                Text(
                    text = stringResource(R.string.messages) + ": " + current.messageCount,
                    style = ThemeTypography.style(),
                )
            }
            // No apiaries yet: nothing to report on.
            else -> Unit
        }
        // The action cards sit outside the when, so they appear under loading and error states
        // too.
        val context = LocalContext.current
        // Each pair is split into its action and the intent its card starts.
        dashboardActions(context).forEach { (action, intent) ->
            DashboardActionItemView(context, intent, action, Modifier.fillMaxWidth())
        }
    }
}

/**
 * The actions the dashboard opens, each with the intent its screen expects. REPORT and NFC have no
 * card: the only report type is about a given apiary, and the NFC screens start from a scanned tag.
 */
private fun dashboardActions(context: Context): List<Pair<DashboardAction, Intent>> = listOf(
    DashboardAction.INSPECTION to
        HiveSelectListIntents.createHiveSelectListIntent(context, DashboardAction.INSPECTION),
    DashboardAction.GROUP_ACTION to context.selectGroupActionIntent(),
    DashboardAction.MONEY to TransactionsIntents.createTransactionsIntent(context),
    DashboardAction.STORE to StoreIntents.createStoreIntent(context),
    DashboardAction.SEARCH to
        HiveSelectListIntents.createHiveSelectListIntent(context, DashboardAction.SEARCH),
)

/**
 * One apiary: its name, and today's weather with the day's lowest and highest temperature when the
 * status carried any.
 */
@Composable
private fun ApiaryWeatherCard(apiary: ApiaryInfo) {
    // The composition's context starts the forecast activity from the click handler.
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
            // A null weatherInfo or weather leaves only the name on the card.
            apiary.weatherInfo?.weather?.let { weather ->
                Text(text = weather.description, style = MaterialTheme.typography.bodyMedium)
                // toInt truncates toward zero rather than rounding: a minimum of -3.6 and maximum
                // of 12.7 show as -3 and 12.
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
