package ui.invalidation

/**
 * Key used to look up the nodes that have to be invalidated.
 */
sealed class ActionHolder(val action: () -> Unit)
