/*
 * showHiveQueens receives a non-null list, while onQueensAdded carries no data about the exchange.
 */
package app.presenter

import app.evvaria.dto.HiveQueen

/** The group queen exchange as QueenPresenter sees it: the apiary's hives with their queens, then the exchange done. */
interface QueenView : BaseViewContract {
    fun showHiveQueens(hiveQueens: List<HiveQueen>)

    fun onQueensAdded()
}
