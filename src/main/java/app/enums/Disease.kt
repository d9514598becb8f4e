/*
 * Disease and pest options plus NONE, each labelled by a string resource, with a lookup from a
 * displayed label back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class Disease(override val resourceId: Int) : LabeledEnum {
    VARROA(R.string.disease_varroa),
    NOSEMA(R.string.disease_nosema),
    AFB(R.string.disease_afb),
    EFB(R.string.disease_efb),
    CHALKBROOD(R.string.disease_chalk),
    STONEBROOD(R.string.disease_stone),
    APV(R.string.disease_apv),
    BEE_MOTH(R.string.disease_bee_moth),
    AETHINA_TUMIDA(R.string.disease_aethina),
    NONE(R.string.disease_none);


    companion object {
        /**
         * Labels are resolved through the context, so text saved under another app language will
         * not match and throws IllegalArgumentException.
         */
        fun fromString(context: Context, string: String): Disease {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown disease type:" + string)
        }
    }
}
