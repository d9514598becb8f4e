/*
 * Holds ready-made composable slot contents for hive status flags, meant to be passed wherever a
 * composable parameter is expected. Most flags come as a pair: a chip lambda that draws a
 * drawable-resource icon tinted with the theme's onSurface colour, and a text lambda that shows
 * the flag's string resource. Only the queen flag has an icon with no text lambda. Icon
 * accessibility labels are fixed English literals, while the visible text comes from string
 * resources.
 */
package apiary.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.supersonic.evvaria.R

/**
 * Being an object, each val is initialized once, so every access returns the same lambda instance
 * rather than a new one.
 */
object HiveItemLambdas {
    /**
     * Shares the dish_compact drawable with the queen cage, drone queen, check queen, no queen and
     * no brood icons, so only the contentDescription tells these apart for accessibility.
     */
    val queenChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "queen",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * The only icon that uses the food drawable.
     */
    val noFoodChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.food),
            contentDescription = "no food",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    /**
     * The string is looked up during composition, so the text follows the current configuration's
     * locale.
     */
    val noFoodTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_no_food))
    }

    /**
     * Uses the warning drawable, as do the swarming and queen cells icons.
     */
    val weakColonyChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.warning),
            contentDescription = "weak colony",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val weakColonyTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_weak_colony))
    }

    val queenCageChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "queen cage",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val queenCageTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_queen_cage))
    }

    val droneQueenChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "drone queen",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val droneQueenTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_drone_queen))
    }

    val checkQueenChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "check queen",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val checkQueenTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_check_queen))
    }

    val noQueenChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "no queen",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val noQueenTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_no_queen))
    }

    val noBroodChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dish_compact),
            contentDescription = "no brood",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val noBroodTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_no_brood))
    }

    val swarmingChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.warning),
            contentDescription = "swarming",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    val swarmingTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_swarming))
    }

    val queenCellsChipLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.warning),
            contentDescription = "queen cells",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    /**
     * Like every text lambda here, it applies no styling of its own, so it takes whatever text
     * style the surrounding composable provides.
     */
    val queenCellsTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_queen_cells))
    }
}
