/*
 * Defines honey and hive-product kinds, each with a string resource for its label, and offers two
 * lookups on the same entries. findByString turns a displayed label back into a value.
 * getDefaultsForLocale picks which kinds to offer for a country, and in what order. A value added
 * to the enum is found by findByString at once, but it appears in a default list only where it is
 * written into that list.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context
import java.util.Locale

@Suppress("MagicNumber", "CyclomaticComplexMethod")
enum class HoneyType(override val resourceId: Int) : LabeledEnum {
    POLYFLORAL(R.string.honey_type_polyfloral),
    COLZA(R.string.honey_type_colza),
    GOLDENROD(R.string.honey_type_goldenrod),
    HONEYDEW_LEAVES(R.string.honey_type_honeydew_leaves),
    HONEYDEW_NEEDLES(R.string.honey_type_honeydew_needles),
    ACACIA(R.string.honey_type_acacia),
    LIME(R.string.honey_type_lime),
    RASPBERRY(R.string.honey_type_raspberry),
    BUCKWHEAT(R.string.honey_type_buckwheat),
    HEATHER(R.string.honey_type_heather),
    PHACELIA(R.string.honey_type_phacelia),
    POLLEN(R.string.product_name_pollen),
    PROPOLIS(R.string.product_name_propolis),
    PERGA(R.string.product_name_perga),
    ROYAL_JELLY(R.string.product_name_royal_jelly),
    THYME(R.string.honey_type_thyme),
    PINE(R.string.honey_type_pine),
    CHESTNUT(R.string.honey_type_chestnut),
    ROSEMARY(R.string.honey_type_rosemary),
    EUCALYPTUS(R.string.honey_type_eucalyptus),
    LAVENDER(R.string.honey_type_lavender),
    LEMON(R.string.honey_type_lemon),
    MANUKA(R.string.honey_type_manuka),
    MELILOT(R.string.honey_type_melilot),
    ROSE(R.string.honey_type_rose),
    /**
     * OTHER uses label_other, the same resource as QueenName.OTHER; that is harmless because each
     * findByString searches only its own enum.
     */
    OTHER(R.string.label_other);

    companion object {
        /**
         * Resolves each entry's label through the context's current resources and compares it with
         * the given text exactly, case included, returning the first match. A label saved under
         * another language therefore fails to match and ends in IllegalArgumentException. If two
         * labels resolved to the same text, the earlier entry would win.
         */
        fun findByString(context: Context, string: String): HoneyType {
            for (item in entries) {
                if (context.getString(item.resourceId) == string)
                    return item
            }

            throw IllegalArgumentException("Unknown hive type:$string")
        }

        /**
         * Chooses by the locale's country code only and ignores its language. Example: a Polish
         * locale with country PL gets the 18-entry list, but a locale built from the language
         * alone has no country and falls to the else branch.
         */
        fun getDefaultsForLocale(locale: Locale): Array<HoneyType> {
            // Every branch builds a fresh array on each call, so a caller may reorder or overwrite
            // it freely. Only the else list holds all 26 entries. The PT/FR/ES and GR/IT/TR lists
            // both leave out MANUKA, hold the same 25 kinds and differ only in the order of their
            // first seven. The PL list also drops ROSEMARY, EUCALYPTUS, LAVENDER, THYME, PINE,
            // CHESTNUT and LEMON, leaving 18. Each list starts with POLYFLORAL and ends with the
            // four products followed by OTHER.
            return when (locale.country) {
                "PL" ->
                    arrayOf(
                        POLYFLORAL,
                        COLZA,
                        GOLDENROD,
                        HONEYDEW_LEAVES,
                        HONEYDEW_NEEDLES,
                        ACACIA,
                        LIME,
                        RASPBERRY,
                        BUCKWHEAT,
                        HEATHER,
                        PHACELIA,
                        MELILOT,
                        ROSE,
                        POLLEN,
                        PROPOLIS,
                        PERGA,
                        ROYAL_JELLY,
                        OTHER,
                    )
                "PT", "FR", "ES" ->
                    arrayOf(
                        POLYFLORAL,
                        ROSEMARY,
                        EUCALYPTUS,
                        LAVENDER,
                        THYME,
                        PINE,
                        CHESTNUT,
                        COLZA,
                        GOLDENROD,
                        HONEYDEW_LEAVES,
                        HONEYDEW_NEEDLES,
                        ACACIA,
                        LIME,
                        RASPBERRY,
                        BUCKWHEAT,
                        HEATHER,
                        PHACELIA,
                        LEMON,
                        MELILOT,
                        ROSE,
                        POLLEN,
                        PROPOLIS,
                        PERGA,
                        ROYAL_JELLY,
                        OTHER,
                    )
                "GR", "IT", "TR" ->
                    arrayOf(
                        POLYFLORAL,
                        THYME,
                        PINE,
                        CHESTNUT,
                        LAVENDER,
                        ROSEMARY,
                        EUCALYPTUS,
                        COLZA,
                        GOLDENROD,
                        HONEYDEW_LEAVES,
                        HONEYDEW_NEEDLES,
                        ACACIA,
                        LIME,
                        RASPBERRY,
                        BUCKWHEAT,
                        HEATHER,
                        PHACELIA,
                        LEMON,
                        MELILOT,
                        ROSE,
                        POLLEN,
                        PROPOLIS,
                        PERGA,
                        ROYAL_JELLY,
                        OTHER,
                    )
                else ->
                    arrayOf(
                        POLYFLORAL,
                        ROSEMARY,
                        EUCALYPTUS,
                        LAVENDER,
                        THYME,
                        PINE,
                        CHESTNUT,
                        COLZA,
                        GOLDENROD,
                        HONEYDEW_LEAVES,
                        HONEYDEW_NEEDLES,
                        ACACIA,
                        LIME,
                        RASPBERRY,
                        BUCKWHEAT,
                        HEATHER,
                        PHACELIA,
                        LEMON,
                        MANUKA,
                        MELILOT,
                        ROSE,
                        POLLEN,
                        PROPOLIS,
                        PERGA,
                        ROYAL_JELLY,
                        OTHER,
                    )
            }
        }
    }
}
