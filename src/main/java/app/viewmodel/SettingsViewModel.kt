/*
 * Creates a settings store and wraps both repositories in a UserApiaryDependencies when
 * constructed, and declares no methods.
 */
package app.viewmodel

import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.settings.createSettingsStore

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) : BaseViewModel() {
    private val settingsStore = createSettingsStore()
    private val settingsRepository = app.sync.UserApiaryDependencies(userRepository, apiaryRepository)
}
