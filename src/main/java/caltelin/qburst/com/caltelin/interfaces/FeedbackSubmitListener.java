/*
 * Feedback submission outcome: success carries no data, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface FeedbackSubmitListener extends BaseAPIInterface
{
    void feedbackSubmitSuccessful();

    void feedbackSubmitFailure(String error);
}
