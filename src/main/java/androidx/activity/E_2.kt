/*
 * The runnable h calls reportFullyDrawn and then b() only when d is zero and f is unset. b() sets
 * f and runs then drops every callback queued in g, all under lock c.
 */
package androidx.activity

import java.util.concurrent.Executor

class E_2(
	private val executor: Executor,
	private val reportFullyDrawn: () -> Unit
) {
	// Guards all mutable state below.
	private val c = Any()
	private val g = mutableListOf<() -> Unit>()
	private var d = 0
	private var e = false
	// Set once b() has run.
	private var f = false

	fun c(): Boolean = synchronized(c) { f }

	private val h = Runnable {
		synchronized(c) {
			e = false
			if (d == 0 && !f) {
				reportFullyDrawn()
				b()
			}
		}
	}

	fun b() {
		synchronized(c) {
			f = true
			// Callbacks run while c is held, and clearing afterwards means each queued callback
			// runs at most once.
			g.forEach { it() }
			g.clear()
		}
	}
}
