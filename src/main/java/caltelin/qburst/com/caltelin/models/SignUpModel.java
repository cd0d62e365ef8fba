package caltelin.qburst.com.caltelin.models;

/**
 * Request body of the registration call. Nothing builds one, so it carries no fields.
 */
public class SignUpModel {
}
