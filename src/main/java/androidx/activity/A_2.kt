/*
 * Overrides b to pass the window's attributes and 3 to v_2.a.
 */
package androidx.activity

import android.view.Window

internal class A_2 : z_2() {

	override fun b(window: Window) {
		v_2.a(window.attributes, 3)
	}
}
