/*
 * Holds one public integer constant, VERSION, and nothing else.
 */
package app.glide;

public class GlideConfig {

    public static final int VERSION = 1;
}
