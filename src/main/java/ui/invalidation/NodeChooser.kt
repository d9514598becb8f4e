package ui.invalidation

internal sealed class NodeChooser {
    /**
     * Whether [node] is handled here; the subtree walk does not go below a node whose chooser accepts the key.
     */
    abstract fun accepts(node: ActionHolder): Boolean

    /**
     * Returns what this chooser picks for [node]; no caller in this file reads the result.
     */
    abstract fun select(node: ActionHolder): Any?
}
