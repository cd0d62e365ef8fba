/*
 * Account-creation reply whose data object has the request model's shape, with email_address and
 * phone_number.
 */
package caltelin.qburst.com.caltelin.models;

public class CreateAccountResponseModel extends BaseResponseModel {
    private CreateAccountRequestModel data;
}
