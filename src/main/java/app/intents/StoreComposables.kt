package app.intents

import O.Z1_2
import O.o1_2
import Q.k_2
import Q.n_2
import Y.c_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import app.store.ui.StoreScreenView
import app.ui.theme.ThemeKt
import kotlin.jvm.internal.Lambda

object StoreComposables {
    /**
     * Each slot key passed to c_2.c matches the key its lambda passes to n_2.S, so trace entries
     * line up with these slots.
     */
    val LAMBDA_1: Function2<k_2, Int, Unit> = c_2.c(641449299, false, StoreLambda1)

    val LAMBDA_2: Function2<k_2, Int, Unit> = c_2.c(1654536824, false, StoreLambda2)

    val LAMBDA_3: Function2<k_2, Int, Unit> = c_2.c(1936096514, false, StoreLambda3)

    // Renders the store screen content.
    object StoreLambda1 : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) = renderLambda1(composer, changed)

        fun renderLambda1(composer: k_2, changed: Int) {
            // Masking with 0x0b and comparing to 2 asks whether nothing changed; when nothing
            // changed and the composer permits skipping, the else branch skips the body instead of
            // redrawing it.
            if ((changed and 0x0000000b) != 2 || !composer.t()) {
                // Tracing runs only while n_2.G() is true; each n_2.S start is closed by the n_2.R
                // call after the body.
                if (n_2.G()) {
                    n_2.S(641449299, changed, -1,
                        "com.supersonic.evvaria.activities.ComposableSingletons\$StoreActivityKt.lambda-1.<anonymous> (StoreActivity.kt:38)")
                }

                StoreScreenView.StoreScreen(composer, 0)

                if (n_2.G()) n_2.R()
            } else {
                composer.D()
            }
        }
    }

    // Full-size surface with the theme background hosting LAMBDA_1.
    object StoreLambda2 : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) = renderLambda2(composer, changed)

        fun renderLambda2(composer: k_2, changed: Int) {
            if ((changed and 0x0000000b) != 2 || !composer.t()) {
                if (n_2.G()) {
                    n_2.S(1654536824, changed, -1,
                        "com.supersonic.evvaria.activities.ComposableSingletons\$StoreActivityKt.lambda-2.<anonymous> (StoreActivity.kt:34)")
                }

                // Fills the full size with the theme-provided background colour, with LAMBDA_1 as
                // its content; the two trailing ints are change and default bitmasks passed
                // through as given.
                Z1_2.a(
                    SizeKt.f(Modifier, 0f, 1, null),
                    null,
                    o1_2.a.a(composer, o1_2.b).A(),
                    0L,
                    0f,
                    0f,
                    null,
                    LAMBDA_1,
                    composer,
                    12582918,
                    122
                )

                if (n_2.G()) n_2.R()
            } else {
                composer.D()
            }
        }
    }

    // Wraps LAMBDA_2 in the app theme.
    object StoreLambda3 : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
        override fun invoke(composer: k_2, changed: Int) = renderLambda3(composer, changed)

        fun renderLambda3(composer: k_2, changed: Int) {
            if ((changed and 0x0000000b) != 2 || !composer.t()) {
                if (n_2.G()) {
                    n_2.S(1936096514, changed, -1,
                        "com.supersonic.evvaria.activities.ComposableSingletons\$StoreActivityKt.lambda-3.<anonymous> (StoreActivity.kt:31)")
                }

                // The first argument is false and LAMBDA_2 is the themed content.
                ThemeKt.AppTheme(
                    false,
                    LAMBDA_2,
                    composer,
                    54,
                    0
                )

                if (n_2.G()) n_2.R()
            } else {
                composer.D()
            }
        }
    }
}
