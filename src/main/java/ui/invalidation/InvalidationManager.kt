/*
 * Queues nodes together with an ActionHolder key, then in one posted pass walks the subtree under
 * each queued node. It gathers the InvalidatingNodes that read that key and calls onInvalidated on
 * each of them once. addNode and addChangedNode queue the node itself, while addDetachedNode
 * queues a consumer derived from the node, and the walk later starts from its host. Every add
 * calls scheduleDispatch, which posts dispatchPending at most once until that pass starts.
 */
package ui.invalidation

import androidx.compose.ui.Modifier
import S.NodeVector
import x0.DelegateConsumer
import x0.DelegatingNode
import x0.InvalidatingNode
import x0.NodeChainUtils
import x0.NodeKindUtils
import x0.Owner

/**
 * Collects changed nodes with their keys and, once posted, invalidates the nodes below them that read those keys.
 */
internal class InvalidationManager(private val owner: Owner) {

    /**
     * Parallel to nodeKeys: entry i of each vector was added by the same call, and dispatchPending
     * reads the two by their shared index.
     */
    private val nodes = NodeVector(arrayOfNulls<InvalidatingNode>(16), 0)
    private val nodeKeys = NodeVector(arrayOfNulls<ActionHolder>(16), 0)
    /**
     * Same index pairing, here for consumers and their keys.
     */
    private val pendingAttached = NodeVector(arrayOfNulls<DelegateConsumer>(16), 0)
    private val pendingAttachedKeys = NodeVector(arrayOfNulls<ActionHolder>(16), 0)
    /**
     * True from posting until dispatchPending begins, so many adds in one burst share a single
     * post.
     */
    private var scheduled = false

    fun scheduleDispatch() {
        if (!scheduled) {
            // only need to be posted once
            scheduled = true
            // Runs later on the owner, not inside the add call, so entries keep accumulating until
            // then.
            owner.post {
                dispatchPending()
            }
        }
    }

    fun addNode(node: InvalidatingNode, key: ActionHolder) {
        nodes.add(node)
        nodeKeys.add(key)

        scheduleDispatch()
    }

    fun addDetachedNode(node: InvalidatingNode, key: ActionHolder) {
        // The consumer is stored in place of the node. At dispatch the walk starts from
        // consumer.host.node and is skipped if that host is no longer attached.
        val consumer = NodeChainUtils.consumerOf(node)
        pendingAttached.add(consumer)
        pendingAttachedKeys.add(key)

        scheduleDispatch()
    }

    fun addChangedNode(node: InvalidatingNode, key: ActionHolder) {
        nodes.add(node)
        nodeKeys.add(key)

        scheduleDispatch()
    }

    // Walks the nodes below [node] and collects those that read [key];
    // it does not descend below a node whose chooser accepts [key].
    private fun visitSubtreeIf(
        node: Modifier.Node,
        key: ActionHolder,
        set: MutableSet<InvalidatingNode>
    ) {
        // Only nodes whose kind set includes this kind are inspected. The aggregate check below
        // skips a chain with none of them, though that chain's children are still queued.
        val mask = NodeKindUtils.mask(32)
        if (!node.node.isAttached) {
            error("visitSubtreeIf called on an unattached node")
        }
        // Starts from the node's child in its chain, or from its children when it has no child.
        val branches = NodeVector(arrayOfNulls<Modifier.Node>(16), 0)
        val child = node.node.child
        if (child == null) {
            NodeChainUtils.addChildren(branches, node.node)
        } else {
            branches.add(child)
        }
        outer@ while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            if (branch.aggregateChildKindSet and mask != 0) {
                var current: Modifier.Node? = branch
                while (current != null) {
                    if (current.kindSet and mask != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: NodeVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is FrameView) {
                                if (candidate is InvalidatingNode) {
                                    if (candidate.element is ActionHolderConsumer && candidate.keys.contains(key)) {
                                        set.add(candidate)
                                    }
                                }
                                if (candidate.chooser.accepts(key)) {
                                    // Skips the rest of this chain and all of its children, so
                                    // this part of the subtree is not walked.
                                    continue@outer
                                }
                            } else if (candidate.kindSet and mask != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and mask != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Takes the next node to inspect; the loop ends once this yields null.
                            candidate = NodeChainUtils.pop(stack)
                        }
                    }
                    current = current.child
                }
            }
            // Reached unless a chooser accepted the key, so children are queued even when the
            // aggregate check failed.
            NodeChainUtils.addChildren(branches, branch)
        }
    }

    fun dispatchPending() {
        // Cleared first, so adds made during this pass, including from onInvalidated, post a new
        // dispatch.
        scheduled = false
        val invalidations = HashSet<InvalidatingNode>()

        val pendingAttached = pendingAttached
        val size = pendingAttached.size
        if (size > 0) {
            val consumers = pendingAttached.content
            repeat(size) { index ->
                val consumer = consumers[index] as DelegateConsumer
                val key = pendingAttachedKeys.content[index] as ActionHolder
                // Entries whose host detached after they were queued are dropped without a walk.
                if (consumer.host.node.isAttached) {
                    visitSubtreeIf(consumer.host.node, key, invalidations)
                }
            }
        }
        // Both queues are cleared together so their indexes stay paired.
        this.pendingAttached.clear()
        this.pendingAttachedKeys.clear()

        nodes.apply {
            val nodeSize = this.size
            if (nodeSize > 0) {
                val nodeListContent = content
                repeat(nodeSize) {
                    val node = nodeListContent[it] as InvalidatingNode
                    val key = nodeKeys.content[it] as ActionHolder
                    if (node.isAttached) {
                        visitSubtreeIf(node, key, invalidations)
                    }
                }
            }
            clear()
        }

        nodeKeys.clear()

        // Invalidate only after all visits, so every collected node is notified once
        invalidations.forEach {
            it.onInvalidated()
        }
    }
}
