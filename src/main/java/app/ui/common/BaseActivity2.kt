package app.ui.common

/** How a [SelectionView] row shows its value: picked from a list, switched, or typed. */
enum class BaseActivity2 { SELECT, SWITCH, EDIT }
