package app.presenter

import com.supersonic.evvaria.mvp.model.Queen

/**
 * The queens of one hive, as HiveListPresenter loads them.
 */
interface QueenListView : BaseViewContract {
    fun showQueens(items: List<Queen>?)
}
