/*
 * Gives C_2's b(window) an empty body for subclasses to inherit.
 */
package androidx.activity

import android.view.Window

internal abstract class B_2 : C_2 {

	override fun b(window: Window) {
	}
}
