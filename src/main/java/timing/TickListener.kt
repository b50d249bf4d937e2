/*
 * Contract for objects that report an Int count and can be advanced.
 */
package timing

interface TickListener {
    fun count(): Int

    fun advance()
}
