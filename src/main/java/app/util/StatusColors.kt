/*
 * Maps numbers and years to one of five hex colour strings repeating every five values, and to an
 * ARGB long, where masking after widening keeps parseColor's signed result positive.
 */
package app.util

@Suppress("unused")
abstract class StatusColors {

    companion object {

        private const val white = "#FFFFFF"

        private const val yellow = "#FFEB3B"

        private const val red = "#FF0000"

        private const val green = "#8BC34A"

        private const val blue = "#2096F3"

        val blue_: String
            get() = blue

        val green_: String
            get() = green

        val red_: String
            get() = red

        val white_: String
            get() = white

        val yellow_: String
            get() = yellow

        fun colorForIndex(index: Int): String {
            // Negative indices keep their sign under %, e.g. -3 gives -3, and fall through to
            // blue.
            return when (index % 10) {
                0, 5 ->
                    blue_
                1, 6 ->
                    white_
                2, 7 ->
                    yellow_
                3, 8 ->
                    red_
                4, 9 ->
                    green_
                else ->
                    blue_
            }
        }

        /** A queen's marking colour: the year's last digit picks one of the five colours. */
        fun colorForYear(year: Int): String = colorForIndex(year)

        /**
         * Same as colorForYear; 2023 gives index 3, which is red.
         */
        fun forYear(year: Int): String = colorForYear(year)

        /** The same colour as an ARGB value for Compose's Color(Long). */
        fun yearColor(year: Int): Long = android.graphics.Color.parseColor(colorForYear(year)).toLong() and 0xFFFFFFFFL
    }

}
