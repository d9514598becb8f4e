package di.runtime;

import javax.inject.Provider;

/**
 * Wraps a {@link Provider} so that its value is created once and then returned on every call.
 */
public final class ScopedSingletonProvider implements Provider {
	/**
	 * Sentinel for "no value yet", so a null returned by the delegate can still be stored and
	 * returned like any other value.
	 */
	private static final Object UNINITIALIZED = new Object();
	
	/**
	 * Wrapping twice would add a second lock and cache for nothing, so an existing wrapper is
	 * passed through.
	 */
	public static Provider of(Provider delegate) {
		// Rejects a null delegate here, before it could fail later inside get().
		Checks.checkNotNull(delegate);
		// A provider that is already wrapped is returned as it is
		if (delegate instanceof ScopedSingletonProvider) {
			return delegate;
		}
		return new ScopedSingletonProvider(delegate);
	}
	
	/**
	 * Volatile and non-final so it can be cleared after the first value, letting the delegate be
	 * collected.
	 */
	private volatile Provider delegate;
	private volatile Object instance = UNINITIALIZED;
	
	private ScopedSingletonProvider(Provider delegate) {
		this.delegate = delegate;
	}
	
	/*
	 * Fails when a recursive call has already stored a value other than the new one.
	 */
	private static Object checkReentrantResult(Object currentValue, Object proposedNewValue) {
		// A value already present means the delegate called back into this provider while it was
		// running.
		if (currentValue == UNINITIALIZED) {
			return proposedNewValue;
		}
		// Identity comparison: equal but distinct objects still count as different results.
		if (currentValue != proposedNewValue) {
			throw new IllegalStateException("Scoped provider was invoked recursively returning "
					+ "different results: " + currentValue + " & " + proposedNewValue + ". This is "
					+ "likely due to a circular dependency.");
		}
		return proposedNewValue;
	}

	/**
	* Double-checked locking: the lock is only taken while no value has been stored yet. The
	* delegate is released once the value exists.
	*/
	@Override
	public Object get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				// Read again under the lock because another thread may have stored the value while
				// this one waited.
				result = instance;
				if (result == UNINITIALIZED) {
					result = delegate.get();

					// The recursive call may have stored a value during delegate.get(), so the
					// field is read again here, not the earlier local.
					instance = checkReentrantResult(instance, result);
					// Once the value is cached the delegate is never called again.
					delegate = null;
				}
			}
		}

		return result;
	}
}
