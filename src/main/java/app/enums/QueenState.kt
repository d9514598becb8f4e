/*
 * Names the states a queen can be recorded in, each with a label resource. findByString maps a
 * displayed label back to its state by exact comparison in declaration order, throwing
 * IllegalArgumentException when nothing matches.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

@Suppress("MagicNumber")
enum class QueenState(override val resourceId: Int) : LabeledEnum {
    UNFERTILIZED(R.string.queen_type_unfertilized),
    FERTILIZED(R.string.queen_type_fertilized),
    DRONE(R.string.queen_type_drone);


    companion object {
        fun findByString(context: Context, string: String): QueenState {
            for (item in QueenState.entries) {
                if (context.getString(item.resourceId) == string)
                    return item
            }

            throw IllegalArgumentException("Unknown queen type:$string")
        }
    }
}
