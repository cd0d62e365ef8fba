/*
 * Declares no fields, so Gson discards every key of any object bound to it.
 */
package caltelin.qburst.com.caltelin.models;

public class VerifyOtpData {

}
