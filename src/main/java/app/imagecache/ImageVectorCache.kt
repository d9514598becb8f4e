/*
 * Keeps ImageVector entries keyed by theme and resource id. It holds each entry only through a
 * WeakReference, so the cache alone never keeps one alive. pruneForConfigChange, run after a
 * configuration change, drops collected entries and those whose configFlags the change touches.
 */
package app.imagecache

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

class ImageVectorCache {

    private val entries = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun clear() {
        entries.clear()
    }

    fun get(key: Key): ImageVectorEntry? {
        // Null covers both an unknown key and a collected entry; the empty slot lingers until
        // pruned or cleared.
        return entries[key]?.get()
    }

    // Drops entries that were collected or that depend on the changed configuration.
    fun pruneForConfigChange(currentConfigFlags: Int) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entryRef = iterator.next().value
            val entry = entryRef.get()
            if (entry == null || Configuration.needNewResources(currentConfigFlags, entry.configFlags)) {
                iterator.remove()
            }
        }
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        entries[key] = WeakReference(imageVectorEntry)
    }

    data class Key(
        val theme: Resources.Theme,
        val id: Int,
    )

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int,
    )
}
