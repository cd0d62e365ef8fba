/*
 * Holds one compile-time integer constant, named as a theme identifier.
 */
package app.res.ids;

public final class ResourceIdsTheme {
    public static final int themeId = 2131951895;
}
