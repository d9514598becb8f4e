/*
 * Sets up the store section's navigation graph, starting at the store list. One nav controller is
 * created here and handed to every screen so each can navigate to the others. Store and product
 * ids travel as path segments in the route strings.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.Routes

@Composable
fun StoreScreenView() {
    // The remembered controller keeps the back stack across recompositions.
    val navHostController = rememberNavController()
    NavHost(
        navController = navHostController,
        startDestination = Routes.StoreList.route,
    ) {
        composable(route = Routes.StoreList.route) {
            StoreListView(navHostController)
        }
        // The storeId argument is passed through as a nullable string.
        composable(route = "${Routes.StoreEdit.route}/{storeId}") {
            StoreEditView(
                navController = navHostController,
                storeId = it.arguments?.getString("storeId")
            )
        }
        composable(route = "${Routes.ProductList.route}/{storeId}") {
            ProductListView(
                navController = navHostController,
                storeId = it.arguments?.getString("storeId")!!
            )
        }
        // Both ids are path segments. Only storeId is forced non-null; productId is passed as it
        // is read.
        composable(route = "${Routes.ProductEdit.route}/{storeId}/{productId}") {
            ProductEditView(
                navController = navHostController,
                storeId = it.arguments?.getString("storeId")!!,
                productId = it.arguments?.getString("productId")
            )
        }
    }
}
