package caltelin.qburst.com.caltelin.models;

/**
 * One offer banner of the home feed: its place in the feed, its image and the promotion it opens.
 */
public class OfferModel {
    private int id;
    private String imageUrl;
    private int position;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPosition() {
        return position;
    }
}
