/*
 * Abstract base whose subclasses supply the current tick reading as a Long.
 */
package timing

abstract class TickSource {
    abstract fun currentTicks(): Long
}
