/*
 * Turns a device location into an ApiaryLocation whose label is a short street address when the
 * platform geocoder finds one, and the formatted coordinates otherwise.
 */
package app.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import app.evvaria.dto.ApiaryLocation
import com.supersonic.evvaria.R
import java.util.Locale

@Suppress("DEPRECATION")
abstract class LocationResolver {

  companion object {

    fun formatCoordinates(ctx: Context, location: Location): String {
      return ctx.getString(R.string.coordinates, location.latitude, location.longitude)
    }

    fun resolveLocation(ctx: Context, location: Location): ApiaryLocation {
      val geocoder = Geocoder(ctx, Locale.getDefault())

      return try {
        // Asks for at most one address; a null or empty answer, or an exception from the lookup or
        // from formatting, falls back to the coordinates text.
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)

        if (addresses == null || addresses.isEmpty()) {
          ApiaryLocation(location.latitude, location.longitude, formatCoordinates(ctx, location))
        } else {
          val address = addresses[0]

          try {
            ApiaryLocation(location.latitude, location.longitude, formatAddress(address))
          } catch (e: Exception) {
            ApiaryLocation(location.latitude, location.longitude, formatCoordinates(ctx, location))
          }
        }
      } catch (e: Exception) {
        ApiaryLocation(location.latitude, location.longitude, formatCoordinates(ctx, location))
      }
    }

    /**
     * Yields the locality alone, or the locality, a comma and the thoroughfare when the address
     * has one.
     */
    private fun formatAddress(address: Address): String {
      return if (address.thoroughfare != null) {
        // This includes the city and street
          address.locality + ", " + address.thoroughfare
      } else {
        address.locality
      }
    }
  }
}
