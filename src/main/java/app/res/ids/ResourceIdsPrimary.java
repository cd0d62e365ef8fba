/*
 * Holds two consecutive integer constants that other code can reference as identifiers.
 */
package app.res.ids;

public final class ResourceIdsPrimary {
    public static final int firstStringId = 2131099700;
    public static final int secondStringId = 2131099701;


}
