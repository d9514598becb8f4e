package di.runtime;

public abstract class Checks {
	
	/**
	 * Verifies that property is set.
	 * @param object to verify
	 * @param type the type whose name goes into the error message
	 */
	public static void requireSet(Object object, Class<?> type) {
	    // Only null fails; any other value passes.
	    if (object == null) {
	      throw new IllegalStateException(type.getCanonicalName() + " must be set");
	    }
	  }
	
	/**
	 * @throws NullPointerException if obj is null
	 */
	public static Object checkNotNull(Object obj) {
		// Calling getClass() throws NullPointerException on null without building a message.
		obj.getClass();
		return obj;
	}
	
	/**
	 * Same as checkNotNull, but the thrown exception carries the given message.
	 */
	public static Object requireNonNull(Object obj, String msg) {
		if (obj == null) {
			throw new NullPointerException(msg);
		}
		
		return obj;
	}
	
	/**
   * Checks a value returned by a component method that is not marked {@code Nullable}.
   */
  public static Object checkComponentResult(Object obj) {
  	// Catches a null right where a component method returns it, not at some later use.
  	if (obj == null) {
			throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
		}
		
		return obj;
	}
  
  public static Object checkProvidesResult(Object obj) {
	if (obj == null) {
		throw new NullPointerException(
             "Cannot return null from a non-@Nullable @Provides method");
	}
	
	return obj;
  }
}
