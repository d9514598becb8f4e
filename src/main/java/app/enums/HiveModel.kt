/*
 * Hive models, each labelled by a string resource, with a label lookup and a per-country list of
 * the models to offer. forLocale picks a subset and its order from the locale's country.
 * fromString searches every constant, so a label for a model absent from the current country's
 * list still parses.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context
import java.util.Locale

enum class HiveModel(override val resourceId: Int) : LabeledEnum {
    WIELKOPOLSKI(R.string.hive_model_wielkopolski),
    WIELKOPOLSKI_GORSKI(R.string.hive_model_wielkopolski_gorski),
    DADANT(R.string.hive_model_dadant),
    WARSZAWSKI(R.string.hive_model_warszawski),
    WARSZAWSKI_WIDER(R.string.hive_model_warszawski_wider),
    APIPOL(R.string.hive_model_apipol),
    LANGSTROTH(R.string.hive_model_langstroth),
    ZANDER(R.string.hive_model_zander),
    GERSTUNG(R.string.hive_model_gerstung),
    APIMAYE(R.string.hive_model_apimaye),
    DEUTSCH_NORMAL(R.string.hive_model_deutsch_normal),
    NORMALMASS(R.string.hive_model_normalmass),
    FRANKENBEUTE(R.string.hive_model_frankenbeute),
    NATIONAL(R.string.hive_model_national),
    NATIONAL_DEEP(R.string.hive_model_national_deep),
    COMMERCIAL(R.string.hive_model_commercial),
    WBC(R.string.hive_model_wbc),
    WARRE(R.string.hive_model_warre),
    LAYENS(R.string.hive_model_layens),
    MINI_PLUS(R.string.hive_model_mini_plus),
    OSTROWSKI(R.string.hive_model_ostrowski),
    OTHER(R.string.hive_feeding_oter);

    companion object {
        /**
         * Searches all values(), not the forLocale subset, and compares against labels in the
         * context's current language. A label saved in another language throws
         * IllegalArgumentException.
         */
        fun fromString(context: Context, string: String): HiveModel {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown hive type:" + string)
        }

        /**
         * Only the country part of the locale counts. For example, Locale("pl") has an empty
         * country and so gets the default list, not the PL one.
         */
        fun forLocale(locale: Locale): Array<HiveModel> {
            // There are three lists: 13 models for PL, 11 for DE and AT, and 13 for every other
            // country. DADANT, LANGSTROTH, ZANDER, GERSTUNG, APIPOL and APIMAYE appear in all
            // three, and each list ends with OTHER.
            return when (locale.country) {
                "PL" -> arrayOf(
                    WIELKOPOLSKI,
                    WARSZAWSKI,
                    WARSZAWSKI_WIDER,
                    DADANT,
                    LANGSTROTH,
                    ZANDER,
                    GERSTUNG,
                    APIPOL,
                    APIMAYE,
                    MINI_PLUS,
                    OSTROWSKI,
                    WIELKOPOLSKI_GORSKI,
                    OTHER
                )
                "DE", "AT" -> arrayOf(
                    DEUTSCH_NORMAL,
                    NORMALMASS,
                    DADANT,
                    LANGSTROTH,
                    ZANDER,
                    GERSTUNG,
                    FRANKENBEUTE,
                    APIPOL,
                    APIMAYE,
                    WARRE,
                    OTHER
                )
                else -> arrayOf(
                    NATIONAL,
                    NATIONAL_DEEP,
                    DADANT,
                    LANGSTROTH,
                    ZANDER,
                    GERSTUNG,
                    APIPOL,
                    APIMAYE,
                    COMMERCIAL,
                    WBC,
                    WARRE,
                    LAYENS,
                    OTHER
                )
            }
        }


    }
}
