/*
 * Describes one layout block parsed by Gson: its position, heading, style and a list of
 * LayoutDetails items. Several item getters turn strings into ints with fallbacks, so callers get
 * -1 or a default number instead of null.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class LayoutsModel {

    private List<LayoutDetails> details;
    private int position;
    private String heading;
    private String style;
    /**
     * Boxed so that a missing key stays null, which getDisplayHeading treats as true.
     */
    private Boolean displayHeading = null;

    public List<LayoutDetails> getDetails() {
        return details;
    }

    public Boolean getDisplayHeading() {
        return (displayHeading == null) ? true : displayHeading;
    }

    public String getHeading() {
        return heading;
    }

    public int getPosition() {
        return position;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Returns the same list as getDetails.
     */
    public List<LayoutDetails> getLayoutDetails() {
        return details;
    }

    public class LayoutDetails {
        private int id;
        private String imageUrl;
        private String type;
        private String videoId;
        private String targetImageUrl;
        private String targetType;
        private String targetBrowser;
        private String layoutImageRatio;
        private String imageNumber;
        private String inAppScreen;

        public int getId() {
            return id;
        }

        /**
         * Parses imageNumber when MGDUtils.isNotEmpty accepts it and otherwise returns 3; a
         * non-numeric string throws NumberFormatException.
         */
        public int getImageNumber() {
            return MGDUtils.isNotEmpty(imageNumber) ? Integer.parseInt(imageNumber) : 3;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInAppScreen() {
            return inAppScreen;
        }

        public String getLayoutImageRatio() {
            return layoutImageRatio;
        }

        /**
         * Only a one-character string is parsed, so "2" gives 2 while null or "12" gives -1; a
         * single non-digit character throws NumberFormatException.
         */
        public int getTargetBrowser() {
            if (targetBrowser == null) {
                return -1;
            }
            return (targetBrowser.length() == 1) ? (Integer.parseInt(targetBrowser)) : -1;
        }

        public String getTargetImageUrl() {
            return targetImageUrl;
        }

        /**
         * Returns -1 when MGDUtils.isNotEmpty rejects targetType and otherwise parses it, so "4"
         * gives 4.
         */
        public int getTargetType() {
            return MGDUtils.isNotEmpty(targetType) ? Integer.parseInt(targetType) : -1;
        }

        public String getType() {
            return type;
        }

        public String getVideoId() {
            return videoId;
        }

        /**
         * getUrl and getTargetImageUrl return the same field, as do getAspectRatio and
         * getLayoutImageRatio.
         */
        public String getUrl() {
            return targetImageUrl;
        }

        public String getAspectRatio() {
            return layoutImageRatio;
        }
    }
}
