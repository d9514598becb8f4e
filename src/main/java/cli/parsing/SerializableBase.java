/*
 * Empty abstract base whose only role is making subclasses Serializable.
 */
package cli.parsing;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
