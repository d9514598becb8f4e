package com.supersonic.evvaria.network

import com.squareup.moshi.JsonQualifier

/**
 * Tag a property to tell moshi that it should include this property even if it's null.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNull
