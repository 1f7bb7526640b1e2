/*
 * Shared string constants, so the sender and the receiver use the same keys.
 */
package extras

/** Bundle keys naming a fragment to show and that fragment's own arguments. */
object FragmentExtras {
    const val FRAGMENT_CLASS = "fragment_class"
    const val FRAGMENT_ARGS = "fragment_args"
}
