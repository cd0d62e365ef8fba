/*
 * Holds the integer key under which a TagHolder is stored as a view tag.
 */
package app.ui.tags;

public final class TagKeys {
    public final static int tagKeyId = 2131298223;
}
