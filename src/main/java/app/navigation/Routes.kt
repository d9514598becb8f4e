/*
 * Each destination is a singleton object, so its route string is the only data it carries.
 */
package app.navigation

/** The destinations of the store screens' navigation host; ids follow a route as path segments. */
sealed class Routes(val route: String) {
    object StoreList : Routes("store_list")
    object StoreEdit : Routes("store_edit")
    object ProductList : Routes("product_list")
    object ProductEdit : Routes("product_edit")
}
