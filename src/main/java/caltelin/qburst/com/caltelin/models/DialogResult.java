/*
 * Holds a single title string and has only an empty constructor.
 */
package caltelin.qburst.com.caltelin.models;

public class DialogResult {
    String mTitle;

    public DialogResult() {

    }

}
