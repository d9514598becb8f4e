/*
 * Holds the user and apiary repositories and the user session, and declares no members of its own.
 */
package app.viewmodel

import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.util.UserSession

class AccountViewModel(private val userRepository: UserRepository, private val apiaryRepository: ApiaryRepository, private val userManager: UserSession) : BaseViewModel()
