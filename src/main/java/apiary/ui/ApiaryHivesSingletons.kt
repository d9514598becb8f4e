/*
 * Holds the composable lambdas of the apiary hives view as vals of one object, so each is created
 * once when the object initializes and every caller gets the same instance. Each lambda draws one
 * icon or one text, and its resources are looked up only when the lambda runs inside a
 * composition.
 */
package apiary.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.supersonic.evvaria.R

/**
 * Composable-lambda singletons for the apiary hives view, cached so that recomposition
 * reuses the same lambda instances.
 */
internal object ApiaryHivesSingletons {
    /**
     * Passes null as the content description, so accessibility services get no label for this
     * icon; its tint follows the current MaterialTheme colors.
     */
    val themedIconFn: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, null, tint = MaterialTheme.colors.onSurface)
    }

    val searchIconFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_find), "Search")
    }

    val sortIconFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_arrow_down), "Sort")
    }

    val menuIconFn: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, "Menu")
    }

    /**
     * Uses the same string resource as titleTextFn, so this icon's description and that text
     * always match.
     */
    val filterIconFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_filter), stringResource(R.string.filter))
    }

    val titleTextFn: @Composable () -> Unit = {
        Text(stringResource(R.string.filter))
    }

    /**
     * Pairs with captionTextFn through the shared labels string.
     */
    val labelIconFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.db_sign), stringResource(R.string.labels))
    }

    val captionTextFn: @Composable () -> Unit = {
        Text(stringResource(R.string.labels))
    }

    val actionIconLabelFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_add_itemgroup), stringResource(R.string.action))
    }

    val headingTextFn: @Composable () -> Unit = {
        Text(stringResource(R.string.action))
    }

    val addIconLabelFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_add_item), stringResource(R.string.add))
    }

    val emptyTextFn: @Composable () -> Unit = {
        Text(stringResource(R.string.no_hive_found))
    }

    /**
     * Uses the back string, shared with subtitleTextFn, as its content description.
     */
    val backIconLabelFn: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_arrow_left), stringResource(R.string.back))
    }

    val subtitleTextFn: @Composable () -> Unit = {
        Text(stringResource(R.string.back))
    }
}
