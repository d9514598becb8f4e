/*
 * Exception subclass that carries only a message describing a failed validation.
 */
package com.supersonic.evvaria.exceptions

class ValidationException(message: String) : Exception(message)
