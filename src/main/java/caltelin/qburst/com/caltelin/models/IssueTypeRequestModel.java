/*
 * Request model holding one package-private country_code string.
 */
package caltelin.qburst.com.caltelin.models;

public class IssueTypeRequestModel {

	String country_code;
}
