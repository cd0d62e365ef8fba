/*
 * Gathers the app's fixed values in one place as public static final fields: message and label
 * text, screen and title names, URL strings, small integer codes, length limits and long interval
 * values. The class has no state or behaviour, and other code reads each field by class name.
 * Several fields share equal values, so code that compares or looks things up by value cannot tell
 * those fields apart.
 */
package caltelin.qburst.com.caltelin.app;

/**
 * Every field is static final and set from a literal, so each is a compile-time constant: the Java
 * compiler copies the value into every class that reads it. A changed value therefore takes effect
 * only after those classes are recompiled.
 */
public class MGDConstants {

    /**
     * The private constructor blocks instantiation from other classes, so the fields are reached
     * only statically.
     */
    private MGDConstants() {
    }

    public static final String MGD_SHARED_PREF = "mgd_cache";
    public static final String EMPTY = "";
    public static final String SPACE = " ";
    public static final String UNDERSCORE = "_";
    /**
     * Has a space on each side, so joining two parts with it needs no padding: "Gold" + SEPARATOR
     * + "Rate" gives "Gold - Rate".
     */
    public static final String SEPARATOR = " - ";
    /**
     * In Java regular expressions "$" is the end-of-input anchor, so regex-based calls such as
     * String.split need it quoted (for example with Pattern.quote) to match the literal character.
     */
    public static final String UDF_SEPARATOR = "$";
    /**
     * Includes a trailing space: "a" + COMMA + "b" gives "a, b".
     */
    public static final String COMMA = ", ";
    public static final String NEWLINE = "\n";
    public static final String DOB = "Date of birth";
    /**
     * Joining parts with DATE_SEPARATOR and TIME_SEPARATOR gives forms such as "12/05/2020" and
     * "10:30".
     */
    public static final String DATE_SEPARATOR = "/";
    public static final String TIME_SEPARATOR = ":";
    /**
     * BACK_BUTTON_PRESSED, REQUEST_LOCATION, REQUEST_GPS and CHANGE_PASSWORD_REQUEST hold 9006,
     * 9001, 9002 and 9005. All four values differ, so code can branch on them, and a new code in
     * this range must not reuse one of them.
     */
    public static final int BACK_BUTTON_PRESSED = 9006;
    public static final String ELLIPSIS = "...";
    public static final String GENDER = "Gender";
    public static final String TYPE = "Type";
    public static final String RELATIONSHIP = "Relationship";
    public static final String COUNTRY_ID = "Country ID";
    public static final String STATE_ID = "State ID";
    public static final String CITY_ID = "City ID";
    public static final String EMAIL = "Email";
    /**
     * PHONE_NO and OLD_PHONE_NO both hold "Phone No", so the two are interchangeable wherever the
     * value is used.
     */
    public static final String PHONE_NO = "Phone No";
    public static final String FIRST_NAME = "First Name";
    public static final String LAST_NAME = "Last Name";
    public static final String TARGET_TYPE = "Target Type";
    public static final String TARGET_ID = "Target ID";
    public static final String TARGET_GIFT_VOUCHERS = "gift_vouchers";
    /**
     * MIN_NUMBER_LENGTH and MAX_NUMBER_LENGTH form a pair, 8 and 16. A change must keep the
     * minimum at or below the maximum, or no length can satisfy both.
     */
    public static final int MIN_NUMBER_LENGTH = 8;
    public static final int MAX_NUMBER_LENGTH = 16;
    public static final String OTP = "OTP";
    public static final String LINKED_ACCOUNTS = "linked_accounts";
    public static final String GLOBAL_ID = "Global ID";
    public static final String LINK_ID = "Link ID";
    public static final int DATE_LENGTH = 12;
    public static final int DATE_TIME_LENGTH = 21;
    public static final int TIME_INDEX = 13;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int REQUEST_LOCATION = 9001;
    /**
     * PROFILE, QRCODE and BRANDS take 1, 2 and 4, and SCHEMES further down takes 3, so these four
     * values stay distinct from each other and from HOMESCREEN, which is 0.
     */
    public static final int PROFILE = 1;
    public static final int QRCODE = 2;
    public static final int BRANDS = 4;
    public static final String SESSION_TOKEN = "Session Token";
    public static final String INSTANCE_ID = "Instance id";
    public static final int YEAR_RANGE = -3;
    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";
    /**
     * Ends with a colon and a space, so a value appended directly reads "Last updated: 10:30".
     */
    public static final String LAST_UPDATED = "Last updated: ";
    public static final String SHORT_NAME = "Short Name";
    public static final String SCHEME_STORE_ID = "Scheme store id";
    public static final String APP_TIME = "App time";
    public static final int GPS_ALERT_INTERVAL = 10;
    public static final int LOCATION_ALERT_INTERVAL = 10;
    public static final String CURRENCY = "currency";
    /**
     * GRAMS has a leading space and PER_GRAM has none: "5" + GRAMS gives "5 gms", while "2400" +
     * PER_GRAM gives "2400/gm".
     */
    public static final String GRAMS = " gms";
    public static final String PER_GRAM = "/gm";
    public static final String ABOUT = "ABOUT";
    public static final String ALERT_TITLE = "alertTitle";
    public static final String ALERT_TEXT = "alertText";
    public static final String SHOW_LOCATION = "Show location";


    //Error Messages

    public static final String MIDDLE_EAST = "Middle East";
    public static final String FAR_EAST = "Far East Asia";
    public static final String INTERNET_NOT_AVAILABLE = "Not connected to internet";
    public static final String INTERNET_MSG = "Make sure that Wi-Fi or mobile data is turned on, then try again";
    /**
     * INVALID and INVALID_OFFER_ID both hold -1, so a check against either value accepts the
     * other.
     */
    public static final int INVALID = -1;
    public static final String ENTER_VALID_MAIL = "Enter valid email";
    public static final String ENTER_VALID_NAME = "Enter valid name.";
    public static final String ENTER_VALID_NUMBER = "Enter valid mobile number";
    public static final String PASSWORD_SHORT = "Password too short.";
    public static final String PASSWORD_MISMATCH = "Password mismatch";
    /**
     * Starts with a space so it can follow a field label: EMAIL + FIELD_REQUIRED gives "Email
     * required!".
     */
    public static final String FIELD_REQUIRED = " required!";
    public static final String INVALID_INPUT = "Invalid input";
    /**
     * The embedded "\n" splits the message over two lines wherever it is shown with line breaks
     * honoured. GPS_DEFAULT and ACTION_FAILURE_MSG do the same.
     */
    public static final String ENABLE_GPS_MESSAGE = "Your GPS is disabled.\nPlease enable GPS.";
    public static final String USED_GPS = "Used gps location";
    public static final String LOCATION_CHANGED = "Location Changed";
    public static final String LOCATION_SELECTION_SCREEN = "Location Selection";
    public static final String GPS_DEFAULT = "You have disabled GPS.\nSelect a location manually.";
    public static final String ENABLE_GPS = "GPS Required";
    public static final String LOCATION_STATUS = "Location Status";
    public static final String NOTIFICATION_STATUS = "Has notification";
    public static final String DISABLE_POP_UP = "Location Change for first time";
    public static final String CHANGE_PASSWORD = "Change Password";
    public static final String RESET_PASSWORD = "Reset Password";
    public static final String SIGNUP_FAILED = "SignUp Failed";
    public static final String LOGIN_FAILED = "Login Failed";
    public static final String GOLD_RATE_FAILED = "Rate Fetch Failed";
    public static final String GOLD_RATE_SCREEN = "Gold Rate";
    public static final String ACTION_FAILURE_MSG = "Something went wrong.\nPlease try again.";
    public static final String MY_SCHEMES = "My Schemes";
    public static final String ENABLE_HIGH_ACCURACY_LOCATION_MODE = "Enable High accuracy mode or try again.";
    public static final String FUTURE_DATE_NOT_ALLOWED = "Invalid date";
    public static final String SCHEME_DETAILS = "Scheme Details";
    public static final String NOTIFICATION_SETTING = "Notification Setting";
    public static final String DEFAULT_NOTIFICATION = "default notification";
    public static final String CHANGED_FROM_SETTINGS = "Changed from settings";
    public static final String INDIA = "India";
    /**
     * ONE_MINUTE is 60 × 1000, a count of milliseconds. TEN_SECONDS (10 × 1000) and
     * FIFTEEN_SECONDS (15 × 1000) follow the same scale and are long, like the other interval
     * fields.
     */
    public static final long ONE_MINUTE = 60000;
    public static final long TEN_SECONDS = 10000;
    public static final long FIFTEEN_SECONDS = 15000;
    public static final String LOGIN_FAILED_MSG = "Invalid Email or Password";
    //Location
    public static final String CHANGED_LATITUDE = "New latitude";
    public static final String CHANGED_LONGITUDE = "New longitude";
    public static final String DEFAULT_LOCATION = "Default location";
    public static final String MANUAL_SELECTION = "Manual Selection";
    /**
     * NEW_LOCATION and NEW_CITY both hold "New City", so they name the same value.
     */
    public static final String NEW_LOCATION = "New City";
    public static final String INITIAL_USER_CITY = "Initial user city";
    public static final String INITIAL_USER_COUNTRY = "Initial user country";
    public static final String INITIAL_USER_STATE = "Initial user state";
    public static final String PREV_USER_COUNTRY = " Previous User's country";
    public static final String PREV_USER_STATE = "Previous User's state";
    public static final String PREV_USER_CITY = "Previous User's city";
    public static final String USER_COUNTRY = "User's country";
    public static final String USER_STATE = "User's state";
    public static final String USER_CITY = "User's city";
    public static final String NEW_COUNTRY = "New Country";
    public static final String NEW_STATE = "New State";
    public static final String NEW_CITY = "New City";
    public static final String OLD_PHONE_NO = "Phone No";
    public static final String PRIMARY_PHONE_NUMBER = "User's phone number";
    public static final String CUSTOMER_ID = "Customer ID";
    public static final String HOME_SCREEN_DATA = "Home screen response";
    public static final String INVOICE_SCREEN = "Invoices";
    /**
     * GIFT_SCREEN and VOUCHERS_SCREEN share the value "Gift Vouchers".
     */
    public static final String GIFT_SCREEN = "Gift Vouchers";
    public static final String VOUCHERS_SCREEN = "Gift Vouchers";
    public static final String ORDERS_SCREEN = "Orders";
    public static final String DATE = "Date";
    public static final String NOTIFICATION_COUNT = "Notification count";
    public static final String WEB_URL = "Web url";
    public static final String NOTIFICATION_SCREEN = "Notifications";
    public static final String FAILED_GPS = "Location Fetch Failed";
    //Constants
    public static final String SCREEN_NAME = "Screen name";
    public static final String SCHEME_TYPE_ID = "Scheme type id";
    public static final String HOME_SCREEN = "Home";
    /**
     * ONE, TWO and THREE hold their literal values. SCHEMES below also equals 3, so it compares
     * equal to THREE.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final String SETTING_SCREEN = "Settings";
    /**
     * Combined with TOPIC_PREFIX it gives "android_" + "general" = "android_general".
     */
    public static final String GENERAL_TOPIC = "general";
    public static final String PRIVACY_URL = "https://customerapp.example/privacy/";
    public static final String ABOUT_US_URL = "https://customerapp.example/aboutus/";
    public static final String CONTACT_US_URL = "https://customerapp.example/contactus/";
    public static final String NOTIFICATION_RECEIVED_ACTION = "New Notification received";
    public static final String ALERT_MESSAGE = "alert_message";
    //Bundle
    public static final String BRAND_NAME = "Brand name";
    public static final String SCHEME_NAME = "Scheme name";
    public static final String SCHEME_ID = "Scheme id";
    public static final String FROM_SCREEN = "From screen";
    public static final String TO_SCREEN = "To screen";
    public static final String CATEGORY_ID = "Category id";
    public static final String SCHEME_HOLDER = "Scheme holder";
    public static final String BRAND_ID = "Brand_ID";
    public static final String OFFER_NAME = "Offer Name";
    public static final String PRODUCT_SCREEN = "Product Catalog";
    public static final String STORE_LOCATOR_SCREEN = "Store Locator";
    public static final String SEARCH_OTHER_SCREEN = "Search other store";
    public static final String IS_CANCELABLE = "Is cancelable";
    public static final String SCREEN_TITLE = "Screen title";
    /**
     * OFFERS_SCREEN and OFFERS_TITLE both hold "Promotions", and PROFILE_SCREEN and PROFILE_TITLE
     * both hold "Profile", so each pair compares equal.
     */
    public static final String OFFERS_SCREEN = "Promotions";
    public static final String ACCOUNT_SCREEN = "My Account";
    public static final String PROFILE_SCREEN = "Profile";
    public static final String BOOK_APPOINMENT_SCREEN = "Book An Appointment";
    public static final String FIND_ACCOUNT = "Find your account";
    public static final String LINK_AN_ACCOUNT_SCREEN = "Link an account";
    public static final String UNLINK_ACCOUNTS_SCREEN = "Unlink Accounts";
    public static final String SCHEMES_SCREEN = "Schemes";
    public static final String ADVANCE_SCREEN = "Advance Payments";
    public static final int SCHEMES = 3;
    //tags
    public static final int HOMESCREEN = 0;
    /**
     * ZERO, HOMESCREEN and INDEX_OF_FIRST all hold 0. INDEX_OF_FIRST matches the first position of
     * Java's zero-based arrays and lists.
     */
    public static final int ZERO = 0;
    //Types
    public static final int INVALID_OFFER_ID = -1;
    /**
     * The style names are lowercase, and String.equals is case-sensitive, so "Bold" does not match
     * BOLD_STYLE unless the caller lowers the case first.
     */
    public static final String BOLD_STYLE = "bold";
    public static final String MEDIUM_STYLE = "medium";
    public static final String NORMAL_STYLE = "normal";
    public static final String THIN_STYLE = "thin";
    public static final String ULTRA_STYLE = "ultra";
    public static final String PROFILE_STYLE = "profile";
    public static final String LIGHT_STYLE = "light";
    public static final String FRAGMENT_STYLE = "fragment";
    public static final String BRANDS_SCREEN = "Brands";
    public static final int CHANGE_PASSWORD_REQUEST = 9005;
    public static final String PERMISSION_REQUESTED = "Permission requested";
    public static final String LOCATION_ALERT_TIME = "Location Time";
    public static final String FEEDBACK_SCREEN = "Feedback";
    public static final String PAYMENT_FAILURE_URL = "https://payments.example/scheme/app_furl.aspx";
    public static final String PAYMENT_SUCCESS_URL = "https://payments.example/scheme/app_surl.aspx";
    /**
     * Ends with "?latitude=", so a latitude appended directly completes that query parameter. Any
     * further parameter must be added after an "&".
     */
    public static final String FEEDBACK_URL = "https://customerapp.example/feedback/?latitude=";
    public static final String SCHEME_DETAIL_URL = "https://customerapp.example/scheme/?scheme_id=10";
    public static final String FEEDBACK_REDIRECTED_URL = "https://customerapp.example/feedback/feedbackcategory.aspx";
    /**
     * The four OPEN_* values differ from each other, so any one of them identifies a single
     * destination when compared by value.
     */
    public static final String OPEN_HOME_FRAGMENT = "openHomeFragment";
    public static final String OPEN_QR_KEY_FRAGMENT = "openQrKeyFragment";
    public static final String OPEN_OFFERS_FRAGMENT = "openOfferFragment";
    public static final String OPEN_STORE_FRAGMENT = "openStoreLocatorFragment";
    public static final String STORES_TITLE = "Our Stores";
    public static final String OFFERS_TITLE = "Promotions";
    public static final String PROFILE_TITLE = "Profile";
    public static final String QR_TITLE = "QR CODE";
    public static final String INVALID_SESSION_TOKEN = "Invalid Session Token";
    public static final String USER_NAME = "User name";
    public static final String FCM_CHANNEL_NAME = "mgd_fcm_channel_name";
    public static final String TOPIC_PREFIX = "android_";
    public static final String LIVE_FCM_SENDER_ID = "YOUR_FCM_SENDER_ID";
    public static final String TXN_ID = "Transaction Id";
    public static final String PAYMENT_COLLECTION = "Payment Collection";
    public static final String TXN_FAILED = "Transaction Failed";
    public static final String TXN_FAILED_MESSAGE = "Transaction could not be completed";
    public static final String OFFER_ID = "Offer Id";
    public static final String ANDROID_SECURE_ID = "Android secure id";
    public static final String HOME_SCREEN_FAILURE = "Fetch failed";
    public static final String LOCATION = "Location";
    public static final String FAILED_GPS_MESSAGE = "You have disabled GPS.\nManually selected location will be used.";
    /**
     * LOCATION_INTERVAL equals ONE_MINUTE in value, and FASTEST_INTERVAL is twelve times smaller
     * at 5000.
     */
    public static final long LOCATION_INTERVAL = 60000;
    public static final long FASTEST_INTERVAL = 5000;
    public static final String LOCATION_UNDETECTED = "Location undetected";
    public static final String LOCATION_CHANGED_MSG = "Do you want to use current location?";
    public static final int REQUEST_GPS = 9002;
    public static final int INDEX_OF_FIRST = 0;
    public static final String FAILED_LOCATION_MESSAGE = "You have denied permission.\nManually selected location will be used.";
    public static final String LOGOUT_SCREEN = "Log out";
    public static final String LOGIN_SCREEN = "Login";
    public static final String SIGNUP_SCREEN = "Sign Up";
    public static final String CHANGE_PASSWORD_SCREEN = "Change Paswword";
    public static final String OTP_SCREEN = "OTP Screen";
    public static final String INVALID_OFFFER_MSG = "Offer seems to be to invalid";
    public static final String BRAND_DETAIL_SCREEN = "Brand detail";
    public static final String LOCATION_CHANGE_SUCCESS = "Location changed successfully";
}
