/*
 * Gson target for an assurance detail reply. The success flag and error message come from
 * BaseResponseModel, while data holds a single item with a URL, text, content type and a list of
 * description sections, each with a heading and details.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AssuranceDetailsResponseModel extends BaseResponseModel {
    private AssuranceDetailData data;

    public AssuranceDetailData getData() {
        return data;
    }

    /**
     * These fields have no SerializedName, so under Gson's default naming they match JSON keys of
     * the same name, such as contentType.
     */
    public class AssuranceDetailData {
        private int id;
        private String url;
        private String text;
        private String contentType;
        private List<AssuranceDetailDescription> description;

        public String getContentType() {
            return contentType;
        }

        public List<AssuranceDetailDescription> getDescription() {
            return description;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    public class AssuranceDetailDescription {
        private String details;
        private String heading;
        @SerializedName("web_url")
        private String webUrl;

        public String getDetails() {
            return details;
        }

        public String getHeading() {
            return heading;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
