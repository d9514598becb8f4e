/*
 * Records how a queen was obtained, each value carrying a label resource. findByString resolves
 * each label through the given context and returns the first exact match, throwing
 * IllegalArgumentException otherwise.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

@Suppress("MagicNumber")
enum class QueenSource(override val resourceId: Int) : LabeledEnum {
    BOUGHT(R.string.queen_method_bought),
    CAUGHT(R.string.queen_method_caught),
    BREEDING(R.string.queen_method_breeding);

    companion object {
        fun findByString(context: Context, string: String): QueenSource {
            for (item in entries) {
                if (context.getString(item.resourceId) == string)
                    return item
            }

            throw IllegalArgumentException("Unknown queen source:$string")
        }
    }
}
