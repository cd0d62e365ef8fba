package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class MyschemeOrderRequestModel extends UnlinkAccountRequestModel {

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @SuppressWarnings("unused")
    private String mode;
    @SuppressWarnings("unused")
    @c_2("flag")
    private String flag;
    @SuppressWarnings("unused")
    @c_2("country_name_code")
    private String countryNameCode;
    @c_2("from_date")
    private String from;

    @c_2("to_date")
    private String to;

    /**
     * Argument order differs from field order: countryNameCode comes before flag.
     */
    public MyschemeOrderRequestModel(String token, String userID, String languageCode,
                                     String mode,
                                     String countryNameCode,
                                     String flag) {
        super(token, userID, languageCode);
        this.mode = mode;
        this.flag = flag;
        this.countryNameCode = countryNameCode;
        // From and to start as empty strings rather than null; callers overwrite them through
        // setFrom and setTo.
        this.setFrom("");
        this.setTo("");
    }
}
