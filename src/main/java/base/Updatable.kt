/*
 * Declares two hooks that take no arguments and return nothing: one refreshes state and one clears
 * it.
 */
package base

/** The supertype ViewUtils implements: a helper that can refresh its state and clear it. */
interface Updatable {
    fun update()

    fun clear()
}
