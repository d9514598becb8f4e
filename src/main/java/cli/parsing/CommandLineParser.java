/*
 * Declares one parse method that builds a CommandLine from arguments and Options.
 */
package cli.parsing;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

public interface CommandLineParser {
    CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption);
}
