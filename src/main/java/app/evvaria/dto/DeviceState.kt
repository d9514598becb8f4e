/*
 * Sealed states for loading, listing and removing user device sessions, or for a connection
 * failure.
 */
package app.evvaria.dto

sealed class DeviceState {
    data object UserDevicesLoading : DeviceState()
    data class UserDeviceLoaded(val sessions: List<Session>, val currentPrefix: String) : DeviceState()
    data class UserDeviceRemoved(val isSuccess: Boolean) : DeviceState()
    data class UserDevicesConnectionError(val error: Throwable? = null) : DeviceState()
}
