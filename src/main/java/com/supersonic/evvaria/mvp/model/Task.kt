/*
 * A task that travels as a Java-serializable object; the JvmName getters let Java code call
 * isPriority and isFinished.
 */
package com.supersonic.evvaria.mvp.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * A to-do for a date, optionally about a target (an apiary or hive id); a task with a parent is a
 * subtask of that task.
 */
data class Task(
    var name: String,
    var target: String?,
    var date: Date?,
    var reminder: Date?,
    var category: String?,
    @get:JvmName("isPriority") var priority: Boolean,
    var note: String?,
    @get:JvmName("isFinished") var finished: Boolean,
    var parent: String?,
    @Json(name = "user_id") var userId: String?,
    val created: Date,
    override var modified: Date,
    @Json(name = "local_id") override val localId: String
) : BaseModel(), Serializable {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it and compare tasks by
     * their constructor fields only.
     */
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null
}
