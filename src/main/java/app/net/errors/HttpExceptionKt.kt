/*
 * Adds a check for whether a Retrofit HttpException carries HTTP 401.
 */
package app.net.errors

import retrofit2.HttpException

val HttpException.isUnauthorized: Boolean get() = code() == 401
