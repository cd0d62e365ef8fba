/*
 * Request body carrying only the email for a password reset.
 */
package caltelin.qburst.com.caltelin.models;

public class ForgotPasswordRequestModel {
    private String email;

    public ForgotPasswordRequestModel(String email) {
        this.email = email;
    }
}
