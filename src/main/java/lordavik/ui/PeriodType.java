/*
 * Enum with exactly two constants, MONTH and YEAR, in that declared order.
 */
package lordavik.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PeriodType {
    MONTH,
    YEAR;

    private static final EnumEntries<PeriodType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
