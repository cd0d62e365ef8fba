/*
 * Holds a single private token string, with no accessors or annotations.
 */
package caltelin.qburst.com.caltelin.models;

public class ThreeDS {
    private String token;

}
