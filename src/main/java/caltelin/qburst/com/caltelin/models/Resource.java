package caltelin.qburst.com.caltelin.models;

/**
 * Wraps a type string and a Data object; only the data can be read.
 */
public class Resource {
    private String type;

    private Data data;

    public Data getData() {
        return data;
    }
}
