package di.runtime;

import javax.inject.Provider;

/**
 * A {@link Provider} that adds no members of its own.
 */
public interface ScopedBinding extends Provider {
}
