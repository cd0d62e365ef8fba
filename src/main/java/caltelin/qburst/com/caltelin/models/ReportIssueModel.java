/*
 * Holds an issue report's name, contact details, location, type, description and FName. The
 * nine-argument constructor fills all of them, and the no-argument one leaves them all empty.
 */
package caltelin.qburst.com.caltelin.models;

public class ReportIssueModel {
    /**
     * These fields carry no serialisation annotations, so a default Gson would use the capitalised
     * field names as the JSON keys exactly as written.
     */
    private String FirstName;
    private String LastName;
    private String CountryCode;
    private String Mobile;
    private String Email;
    private String Location;
    private String Type;
    private String Description;
    private String FName;

    public ReportIssueModel() {
    }

    public ReportIssueModel(String firstName, String lastName, String countryCode, String mobile, String email, String location, String type, String description, String FName) {
        this.FirstName = firstName;
        this.LastName = lastName;
        this.CountryCode = countryCode;
        this.Mobile = mobile;
        this.Email = email;
        this.Location = location;
        this.Type = type;
        this.Description = description;
        this.FName = FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }
}
