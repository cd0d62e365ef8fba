/*
 * Stores a TagHolder on an Android view under the TagKeys key, replacing any earlier tag held
 * under that key.
 */
package app.ui.tags;

public final class ViewTagKt {
    public static final void attachTagHolder(android.view.View _this, TagHolder holder) {
        _this.setTag(TagKeys.tagKeyId, holder);
    }
}
