/*
 * Maps each Report to its label, icon and summary string resources through three extension
 * functions. Each when lists its cases with no else branch, so a new Report value must be added to
 * all three before the code compiles.
 */
package app.enums

import com.supersonic.evvaria.R

fun Report.getLabelResId(): Int = when (this) {
    Report.HIVE_FEEDING, Report.HIVE_APIARY_FEEDING -> R.string.report_hive_feeding
    Report.APIARY_FEEDING -> R.string.report_apiary_feeding
    // Only HIVE_TREATMENT gets the hive-specific label. HIVE_APIARY_TREATMENT and APIARY_TREATMENT
    // both use report_varroa.
    Report.HIVE_TREATMENT -> R.string.report_hive_varroa
    Report.HIVE_APIARY_TREATMENT -> R.string.report_varroa
    Report.APIARY_TREATMENT -> R.string.report_varroa
    Report.HIVE_HARVEST, Report.HIVE_APIARY_HARVEST -> R.string.report_harvest
    Report.APIARY_HARVEST -> R.string.report_apiary_harvest
    Report.APIARY_QUEEN -> R.string.report_apiary_queen
    Report.ALL_QUEEN -> R.string.report_all_queen
    Report.HIVE_ACTIVITY -> R.string.report_hive_activity
    Report.SEASON_SUMMARY -> R.string.report_season_summary
}

/**
 * Icons are shared per group: the three feeding reports, the three treatment reports, the three
 * harvest reports and the two queen reports each use one icon.
 */
fun Report.getIconResId(): Int = when (this) {
    Report.HIVE_FEEDING, Report.HIVE_APIARY_FEEDING, Report.APIARY_FEEDING -> R.drawable.ic_report_feed_hive
    Report.HIVE_APIARY_TREATMENT, Report.HIVE_TREATMENT, Report.APIARY_TREATMENT -> R.drawable.ic_report_treatment
    Report.HIVE_HARVEST, Report.HIVE_APIARY_HARVEST, Report.APIARY_HARVEST -> R.drawable.ic_report_state_harvest
    Report.APIARY_QUEEN -> R.drawable.ic_report_queen
    Report.ALL_QUEEN -> R.drawable.ic_report_queen
    Report.HIVE_ACTIVITY -> R.drawable.ic_action_developer
    Report.SEASON_SUMMARY -> R.drawable.ic_report_summary
}

/**
 * Summaries are shared more widely than labels: feeding, treatment and harvest each use one
 * summary across their three scopes. SEASON_SUMMARY uses a separate progress resource rather than
 * its label.
 */
fun Report.getSummaryResId(): Int = when (this) {
    Report.HIVE_FEEDING, Report.HIVE_APIARY_FEEDING -> R.string.report_summary_feeding
    Report.APIARY_FEEDING -> R.string.report_summary_feeding
    Report.HIVE_APIARY_TREATMENT, Report.HIVE_TREATMENT -> R.string.report_summary_treatment
    Report.APIARY_TREATMENT -> R.string.report_summary_treatment
    Report.HIVE_APIARY_HARVEST, Report.APIARY_HARVEST -> R.string.report_summary_harvest
    Report.HIVE_HARVEST -> R.string.report_summary_harvest
    Report.APIARY_QUEEN -> R.string.report_summary_apiary_queen
    Report.ALL_QUEEN -> R.string.report_summary_all_queen
    Report.HIVE_ACTIVITY -> R.string.report_summary_hive_activity
    Report.SEASON_SUMMARY -> R.string.report_season_summary_progress
}
