package app.evvaria.dto

/**
 * Screen state: loaded hives per apiary, loading, or no lordavik.
 */
sealed class LordavikState {
    data class LordavikHives(val list: List<ApiaryHives>) : LordavikState()
    object LordavikLoading : LordavikState()
    object LordavikEmpty : LordavikState()
}
