// Stand-in for the string-encryption runtime that the app's hidden strings were written for.
// It decodes nothing: every call hands back its first argument unchanged.
package decoder

object StringDecoder {
    @JvmStatic
    fun decode(value: String, key: String): String = value
}
