/*
 * Exposes one constant: the fully qualified name of the app's custom C2D_MESSAGE permission.
 */
package caltelin.qburst.com.caltelin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="caltelin.qburst.com.caltelin.permission.C2D_MESSAGE";
    }
}
