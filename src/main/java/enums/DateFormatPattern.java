package enums;

/**
 * SimpleDateFormat patterns for the current date and time.
 */
public enum DateFormatPattern {
    DD_MM_YYYY("dd-MM-yyyy"),
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM_SS("HH:mm:ss");

    private final String pattern;

    DateFormatPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
