package app.sync

import app.repository.ApiaryRepository
import app.repository.UserRepository

/**
 * Groups the same two repositories UserLordavikLoader takes as constructor arguments.
 */
class UserApiaryDependencies(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
)
