package utils

/** Whether an id handed on by navigation stands for no item: blank, or the "null" a route gets for none. */
fun String.isEmptyId(): Boolean = isBlank() || this == "null"
