/*
 * Both are resource ids, as View.setTag with a key requires.
 */
package app.view.listeners

import com.supersonic.evvaria.R

/** The tag keys under which a view keeps its detach listeners and its flag. */
internal object ViewIds {
    val LISTENERS = R.id.view_detach_listeners
    val FLAG = R.id.view_flag
}
