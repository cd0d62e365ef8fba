package caltelin.qburst.com.caltelin.models;

/**
 * Request body of the send-e-mail call. Nothing builds one, so it carries no fields.
 */
public class SendEmailRequestModel {
}
