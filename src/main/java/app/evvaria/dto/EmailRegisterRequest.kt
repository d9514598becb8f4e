package app.evvaria.dto

/**
 * Body of POST api/user/authenticate: the address the sign-in PIN is sent to.
 */
data class EmailRegisterRequest(
    val email: String
)
