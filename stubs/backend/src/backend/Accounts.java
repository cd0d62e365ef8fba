// Backend stand-in for the app's tests and start: accounts, sessions, OTPs, profiles, linked accounts, notifications.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;

final class Accounts {
    private Accounts() {
    }

    static void register(Backend b) {
        b.on("user/userLogin", r -> login(b, r));
        b.on("user/login", r -> login(b, r));
        b.on("user/createAccount", r -> createAccount(b, r));
        b.on("user/registration", r -> createAccount(b, r));
        b.on("user/verifyRegOTP", r -> verifyRegistration(b, r));
        b.on("user/sendOTP", r -> sendOtp(b, r));
        b.on("user/verifyOTP", r -> verifyOtp(b, r));
        b.on("user/verifyUser", r -> verifyUser(b, r));
        b.on("user/forgotPassword", r -> forgotPassword(b, r));
        b.on("user/resetPassword", r -> resetPassword(b, r));
        b.on("user/changePassword", r -> changePassword(b, r));
        b.on("user/logout", r -> logout(b, r));
        b.on("user/deleteUserAccount", r -> deleteAccount(b, r));
        b.on("user/getProfile", r -> getProfile(b, r));
        b.on("user/editProfile", r -> editProfile(b, r));
        b.on("user/geProfileDetails", r -> profileDetails(b, r));
        b.on("user/updateProfileDetails", r -> updateProfileDetails(b, r));
        b.on("editSelfAccount", r -> editSelfAccount(b, r));
        b.on("user/getLinkedAccounts", r -> linkedAccounts(b, r));
        b.on("user/getLinkedUsers", r -> linkedUsers(b, r));
        b.on("user/addLinkedAccount", r -> addLinkedAccount(b, r));
        b.on("user/unlinkAccount", r -> unlinkAccount(b, r));
        b.on("user/unlinkMyAccount", r -> unlinkMyAccount(b, r));
        b.on("user/createQrCode", r -> qrCode(b, r));
        b.on("user/setNotificationToggle", r -> notificationToggle(b, r));
        b.on("notification/registerDeviceToken", r -> registerDevice(b, r));
        b.on("notification/registerTopic", r -> registerTopic(b, r));
        b.on("user/getNotificationListing", r -> notificationCategories(b, r));
        b.on("user/getNotificationByCategory", r -> notificationsOfCategory(b, r));
        b.on("user/getUserNotificationUnreadCount", r -> unreadCount(b, r));
        b.on("user/getAppUpdateStatus", r -> appUpdate(b, r));
        b.on("notification/getMetalRateConfiguration", r -> metalRateConfig(b, r));
        b.on("notification/addMetalRateConfiguration", r -> addMetalRateConfig(b, r));
        b.on("notification/deleteMetalRateConfiguration", r -> deleteMetalRateConfig(b, r));
    }

    // ---------------------------------------------------------------- helpers

    static String phoneOf(JsonObject user) {
        return "+" + J.digits(J.s(user, "country_code") + J.s(user, "mobile"));
    }

    static JsonObject userByPhone(Backend b, String phone) {
        String d = J.digits(phone);
        if (d.isEmpty()) return null;
        for (JsonElement e : b.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (J.digits(phoneOf(u)).equals(d)) return u;
        }
        return null;
    }

    static JsonObject customerByPhone(Backend b, String phone) {
        String d = J.digits(phone);
        if (d.isEmpty()) return null;
        for (JsonElement e : b.table("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (J.digits(J.s(c, "ISDCode") + J.s(c, "mobile")).equals(d)) return c;
        }
        return null;
    }

    static JsonObject customer(Backend b, String id) {
        return b.find("customers", "customer_id", id);
    }

    /** A number sent with its country code ("+971501234567") without that code. */
    static String localNumber(String phone, String isd) {
        String digits = J.digits(phone);
        return phone.startsWith("+") && digits.startsWith(J.digits(isd)) ? digits.substring(J.digits(isd).length()) : digits;
    }

    /** The app keeps birth dates as day and month ("DDMM"); sign-up sends "d/M/yyyy". */
    static String dayMonth(String date) {
        String[] p = date.split("/");
        return p.length < 2 ? date : String.format("%02d%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]));
    }

    static String fullName(JsonObject c) {
        return (J.s(c, "FirstName") + " " + J.s(c, "LastName")).trim();
    }

    private static final String[] PROFILE_FIELDS = {"FirstName", "LastName", "Gender", "BirthDate", "marital_status",
            "Occupation", "Nationality", "Address1", "City", "State", "ZipCode", "ResidenceCountry", "Email", "mobile",
            "Festival", "AgeBracket"};

    /** Profile completion in percent, from the filled fields of the customer record. */
    static int completion(JsonObject c) {
        int filled = 0;
        for (String f : PROFILE_FIELDS) {
            JsonElement e = c.get(f);
            String v = e == null || e.isJsonNull() ? "" : e.isJsonObject() ? J.s(e.getAsJsonObject(), "value") : e.getAsString();
            if (!v.trim().isEmpty()) filled++;
        }
        return Math.round(filled * 100f / PROFILE_FIELDS.length);
    }

    /** The linked-account view of one link of a user. */
    static JsonObject linkView(Backend b, JsonObject link) {
        JsonObject c = customer(b, J.s(link, "customer_id"));
        if (c == null) c = new JsonObject();
        JsonObject o = J.o("id", J.s(link, "link_id"), "link_id", J.s(link, "link_id"),
                "customer_id", J.s(link, "customer_id"), "short_name", J.s(link, "short_name"),
                "name", fullName(c), "country_name_code", J.s(c, "country_name_code"),
                "percentage", completion(c), "phone_no", J.s(c, "ISDCode") + J.s(c, "mobile"),
                "auto_linked", J.b(link, "auto_linked"), "relationship", J.s(link, "relationship"),
                "location", J.s(c, "City"), "global_id", "G-" + J.s(c, "country_name_code") + "-" + J.s(link, "customer_id"),
                "is_primary", "self".equalsIgnoreCase(J.s(link, "relationship")));
        o.add("accountDetails", profileView(c, J.s(link, "relationship")));
        return o;
    }

    static JsonArray linkViews(Backend b, JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonElement e : J.arr(user, "linked")) a.add(linkView(b, e.getAsJsonObject()));
        return a;
    }

    /** A customer record in the shape of the app's account details. */
    static JsonObject profileView(JsonObject c, String relationship) {
        JsonObject o = c.deepCopy();
        o.remove("country_name_code");
        if (!relationship.isEmpty()) o.addProperty("relationship", relationship);
        return o;
    }

    static JsonObject loginData(Backend b, JsonObject u, String token) {
        JsonObject o = J.o("customer_id", J.s(u, "customer_id"), "session_token", token,
                "email", J.s(u, "email"), "first_name", J.s(u, "first_name"), "last_name", J.s(u, "last_name"),
                "user_name", (J.s(u, "first_name") + " " + J.s(u, "last_name")).trim(),
                "phone_number", phoneOf(u), "country_code", J.s(u, "country_code"), "mobile_number", J.s(u, "mobile"),
                "country", J.s(u, "country"), "country_name_code", J.s(u, "country_name_code"),
                "state", J.s(u, "state"), "city", J.s(u, "city"), "notification", J.b(u, "notification"),
                "gender", J.s(u, "gender"), "dob", J.s(u, "dob"), "salutation", J.s(u, "salutation"));
        JsonArray links = linkViews(b, u);
        for (JsonElement e : links) e.getAsJsonObject().addProperty("session_token", token);
        o.add("linked_accounts", links);
        o.addProperty("has_linked_accounts", links.size() > 0);
        o.addProperty("verification_required", false);
        return o;
    }

    // ---------------------------------------------------------------- sign in / up

    static Object login(Backend b, Req r) {
        String email = r.s("email", "email_address", "username");
        String password = r.s("password");
        if (email.isEmpty() || password.isEmpty()) throw new Backend.Fail("Please enter your e-mail and password");
        JsonObject u = b.find("users", "email", email);
        if (u == null || !J.s(u, "password").equals(password)) throw new Backend.Fail("Invalid Email or Password");
        return Backend.ok(loginData(b, u, b.openSession(u)));
    }

    static Object createAccount(Backend b, Req r) {
        String email = r.s("email_address", "email");
        String phone = r.s("phone_number", "phone_no", "mobile");
        if (email.isEmpty() || !email.contains("@")) throw new Backend.Fail("Please enter a valid e-mail address");
        if (J.digits(phone).length() < 7) throw new Backend.Fail("Please enter a valid phone number");
        if (b.find("users", "email", email) != null) throw new Backend.Fail("An account with this e-mail address already exists");
        if (userByPhone(b, phone) != null) throw new Backend.Fail("An account with this phone number already exists");
        b.table("pending_registrations").add(J.o("email_address", email, "phone_number", phone, "created", Backend.now()));
        String code = b.sendOtp(phone);
        b.otpAlias(email, code);
        return Backend.ok(J.o("email_address", email, "phone_number", phone));
    }

    static Object verifyRegistration(Backend b, Req r) {
        String email = r.s("email_address", "email");
        String phone = r.s("country_code") + r.s("phone_number");
        if (!b.checkOtp(phone, r.s("otp"))) throw new Backend.Fail("The code you entered is incorrect or has expired");
        if (b.find("users", "email", email) != null) throw new Backend.Fail("An account with this e-mail address already exists");
        if (r.s("password").length() < 6) throw new Backend.Fail("The password is too short");
        JsonObject country = b.country(r.s("country"));
        if (country == null) country = b.country(r.s("country_code"));
        String countryCode = country == null ? "" : J.s(country, "country_code");
        JsonObject existing = customerByPhone(b, phone);
        String id;
        boolean auto = existing != null;
        if (existing != null) {
            id = J.s(existing, "customer_id");
        } else {
            do id = b.nextId("C"); while (customer(b, id) != null); // skip the seeded ids
            JsonObject c = J.o("customer_id", id, "Salutation", r.s("prefix"), "FirstName", r.s("first_name"),
                    "MiddleName", "", "LastName", r.s("last_name"), "BirthDate", dayMonth(r.s("date_of_birth")),
                    "Email", email, "ISDCode", r.s("country_code"), "mobile", r.s("phone_number"),
                    "City", r.s("location"), "State", "", "Address1", "", "ZipCode", "", "Nationality", "",
                    "OriginCountry", "", "OriginState", "", "ResidenceCountry", countryCode, "ResidenceState", "",
                    "MarriageDate", "", "relationship", "Self", "country_name_code", countryCode);
            c.add("Gender", J.o("value", r.s("gender"), "options", J.a("Male", "Female")));
            c.add("marital_status", J.o("value", r.s("relation_status"), "options", J.a("Single", "Married")));
            for (String f : new String[]{"AgeBracket", "Occupation", "Festival"}) c.add(f, J.o("value", "", "options", new JsonArray()));
            b.table("customers").add(c);
        }
        JsonObject u = J.o("customer_id", id, "email", email, "password", r.s("password"),
                "first_name", r.s("first_name"), "last_name", r.s("last_name"), "salutation", r.s("prefix"),
                "gender", r.s("gender"), "dob", r.s("date_of_birth"), "country_code", r.s("country_code"),
                "mobile", r.s("phone_number"), "country", country == null ? r.s("country") : J.s(country, "country"),
                "country_name_code", countryCode, "state", "", "city", r.s("location"), "notification", true,
                "source", r.s("source"), "created", Backend.now());
        u.add("linked", J.a(J.o("customer_id", id, "relationship", "Self", "short_name", r.s("first_name"),
                "link_id", b.nextId("L"), "auto_linked", auto)));
        u.add("agent", J.o("exists_in", "false", "exists_intl", "false"));
        b.table("users").add(u);
        return Backend.ok(new JsonObject());
    }

    /** The mobile number of an OTP request: country code + number, or the number alone when it has its code. */
    static String otpPhone(Req r) {
        String number = r.s("mobile", "phone_number");
        String code = r.s("country_code");
        if (number.startsWith("+") || code.isEmpty() || J.digits(number).startsWith(J.digits(code)) && J.digits(number).length() > 10) {
            return number;
        }
        return code + number;
    }

    static Object sendOtp(Backend b, Req r) {
        String phone = otpPhone(r);
        String email = r.s("email", "email_address");
        if (J.digits(phone).length() < 7 && email.isEmpty()) throw new Backend.Fail("Please enter a valid phone number");
        String code = J.digits(phone).length() >= 7 ? b.sendOtp(phone) : b.sendOtp(email);
        if (!email.isEmpty() && J.digits(phone).length() >= 7) b.otpAlias(email, code);
        JsonObject c = customerByPhone(b, phone);
        return Backend.ok(J.o("email_address", email.isEmpty() && c != null ? J.s(c, "Email") : email,
                "link_id", c == null ? "" : J.s(c, "customer_id")));
    }

    static Object verifyOtp(Backend b, Req r) {
        String phone = otpPhone(r);
        if (!b.checkOtp(phone, r.s("otp"))) throw new Backend.Fail("The code you entered is incorrect or has expired");
        b.verifiedPhones.add(J.digits(phone));
        JsonObject c = customerByPhone(b, phone);
        String country = c != null ? J.s(c, "country_name_code") : "";
        if (country.isEmpty()) {
            JsonObject byDial = b.countryByPhone(phone);
            country = byDial == null ? "" : J.s(byDial, "country_code");
        }
        return Backend.ok(J.o("country_name_code", country, "customer_id", c == null ? "" : J.s(c, "customer_id")));
    }

    static Object verifyUser(Backend b, Req r) {
        JsonObject u = b.find("users", "customer_id", r.s("customer_id"));
        if (u == null) u = b.find("users", "email", r.s("email"));
        if (u == null) throw new Backend.Fail("No such user");
        b.record("user_checks", J.o("customer_id", J.s(u, "customer_id"), "type", r.s("type"), "os", r.s("os"),
                "os_version", r.s("os_version"), "phone_no", r.s("phone_no")));
        return Backend.ok(J.o("country_name_code", J.s(u, "country_name_code")));
    }

    static Object forgotPassword(Backend b, Req r) {
        JsonObject u = b.find("users", "email", r.s("email", "email_address"));
        if (u == null) throw new Backend.Fail("We could not find an account with this e-mail address");
        String token = b.token();
        u.addProperty("reset_token", token);
        System.out.println("RESET " + J.s(u, "email") + " " + J.s(u, "customer_id") + " " + token);
        // The mail's link: the app's reset screen is declared for it and reads id, token and email.
        b.record("password_resets", J.o("email", J.s(u, "email"), "link", "https://customerapp.example/resetpassword?id="
                + J.s(u, "customer_id") + "&token=" + token + "&email=" + java.net.URLEncoder.encode(J.s(u, "email"),
                java.nio.charset.StandardCharsets.UTF_8)));
        return Backend.ok(J.o("user_id", J.s(u, "customer_id")));
    }

    static Object resetPassword(Backend b, Req r) {
        JsonObject u = b.find("users", "customer_id", r.s("user_id", "id", "customer_id"));
        if (u == null) u = b.find("users", "email", r.s("email"));
        String token = r.s("token", "reset_token");
        if (u == null || token.isEmpty() || !token.equals(J.s(u, "reset_token"))) {
            throw new Backend.Fail("This reset link is invalid or has expired");
        }
        String password = r.s("new_password", "password");
        if (password.length() < 6) throw new Backend.Fail("The password is too short");
        if (r.has("confirm_password") && !r.s("confirm_password").equals(password)) throw new Backend.Fail("The passwords do not match");
        u.addProperty("password", password);
        u.remove("reset_token");
        return Backend.ok();
    }

    static Object changePassword(Backend b, Req r) {
        JsonObject u = b.session(r);
        if (!J.s(u, "password").equals(r.s("old_password"))) throw new Backend.Fail("The current password is incorrect");
        if (r.s("new_password").length() < 6) throw new Backend.Fail("The password is too short");
        u.addProperty("password", r.s("new_password"));
        return Backend.ok();
    }

    static Object logout(Backend b, Req r) {
        b.session(r);
        b.sessions.remove(r.s("session_token"));
        return Backend.ok();
    }

    static Object deleteAccount(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = J.s(u, "customer_id");
        b.table("users").remove(u);
        b.sessions.values().removeIf(id::equals);
        b.record("deleted_accounts", J.o("customer_id", id, "email", J.s(u, "email")));
        return Backend.ok();
    }

    // ---------------------------------------------------------------- profile

    static JsonObject profileData(Backend b, JsonObject u) {
        JsonObject self = customer(b, J.s(u, "customer_id"));
        JsonObject o = J.o("customer_id", J.s(u, "customer_id"), "email", J.s(u, "email"),
                "first_name", J.s(u, "first_name"), "last_name", J.s(u, "last_name"), "salutation", J.s(u, "salutation"),
                "gender", J.s(u, "gender"), "dob", J.s(u, "dob"), "country_code", J.s(u, "country_code"),
                "mobile", J.s(u, "mobile"), "phone", phoneOf(u), "country", J.s(u, "country"),
                "country_name_code", J.s(u, "country_name_code"), "state", J.s(u, "state"), "city", J.s(u, "city"),
                "nationality", self == null ? "" : J.s(self, "Nationality"),
                "address", self == null ? "" : J.s(self, "Address1"), "notification", J.b(u, "notification"),
                "percentage", self == null ? 0 : completion(self));
        o.add("linked_accounts", linkViews(b, u));
        return o;
    }

    static Object getProfile(Backend b, Req r) {
        return Backend.ok(profileData(b, b.session(r)));
    }

    static Object editProfile(Backend b, Req r) {
        JsonObject u = b.session(r);
        if (r.has("email") && !J.same(r.s("email"), J.s(u, "email"))) {
            if (!r.s("email").contains("@")) throw new Backend.Fail("Please enter a valid e-mail address");
            if (b.find("users", "email", r.s("email")) != null) throw new Backend.Fail("An account with this e-mail address already exists");
            u.addProperty("email", r.s("email"));
        }
        String[][] map = {{"first_name", "first_name"}, {"last_name", "last_name"}, {"gender", "gender"}, {"dob", "dob"}};
        for (String[] m : map) if (r.has(m[0])) u.addProperty(m[1], r.s(m[0]));
        if (r.has("phone_no")) {
            u.addProperty("mobile", localNumber(r.s("phone_no"), J.s(u, "country_code")));
        }
        JsonObject self = customer(b, J.s(u, "customer_id"));
        if (self != null) {
            if (r.has("first_name")) self.addProperty("FirstName", r.s("first_name"));
            if (r.has("last_name")) self.addProperty("LastName", r.s("last_name"));
            if (r.has("email")) self.addProperty("Email", J.s(u, "email"));
            if (r.has("dob")) self.addProperty("BirthDate", r.s("dob"));
        }
        b.record("profile_edits", J.o("customer_id", J.s(u, "customer_id"), "request", r.body.deepCopy()));
        return Backend.ok(profileData(b, u));
    }

    /** The record a profile call is about: mgd_customer_id when given, else customer_id; it must be the user's. */
    static JsonObject accountOf(Backend b, Req r, JsonObject u) {
        String id = r.s("mgd_customer_id");
        if (id.isEmpty()) id = r.s("customer_id");
        if (!b.owns(u, id)) throw new Backend.Fail("Invalid User Id");
        JsonObject c = customer(b, id);
        if (c == null) throw new Backend.Fail("No customer record " + id);
        return c;
    }

    static String relationOf(JsonObject u, String customerId) {
        for (JsonElement e : J.arr(u, "linked")) {
            if (J.same(J.s(e.getAsJsonObject(), "customer_id"), customerId)) return J.s(e.getAsJsonObject(), "relationship");
        }
        return "";
    }

    static Object profileDetails(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject c = accountOf(b, r, u);
        return Backend.ok(profileView(c, relationOf(u, J.s(c, "customer_id"))));
    }

    static Object updateProfileDetails(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject c = accountOf(b, r, u);
        String[] plain = {"Salutation", "FirstName", "MiddleName", "LastName", "BirthDate", "MarriageDate", "Nationality",
                "Address1", "City", "State", "ZipCode", "OriginCountry", "OriginState", "ResidenceCountry",
                "ResidenceState", "Email", "ISDCode"};
        for (String f : plain) if (r.has(f)) c.addProperty(f, r.s(f));
        // The record keeps the number and its country code apart, as it answers them.
        if (r.has("mobile")) c.addProperty("mobile", localNumber(r.s("mobile"), J.s(c, "ISDCode")));
        if (r.has("salutation")) c.addProperty("Salutation", r.s("salutation"));
        for (String f : new String[]{"Gender", "AgeBracket", "marital_status", "Occupation", "Festival"}) {
            if (!r.has(f)) continue;
            JsonObject opt = J.child(c, f);
            if (!c.has(f) || !c.get(f).isJsonObject()) c.add(f, opt);
            opt.addProperty("value", r.s(f));
        }
        b.record("profile_updates", J.o("customer_id", J.s(c, "customer_id"), "by", J.s(u, "customer_id"),
                "request", r.body.deepCopy()));
        return Backend.ok(profileView(c, relationOf(u, J.s(c, "customer_id"))));
    }

    static Object editSelfAccount(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = r.s("linked_user_id");
        if (id.isEmpty()) id = J.s(u, "customer_id");
        JsonObject link = null;
        for (JsonElement e : J.arr(u, "linked")) {
            JsonObject l = e.getAsJsonObject();
            if (J.same(J.s(l, "customer_id"), id) || J.same(J.s(l, "link_id"), id)) link = l;
        }
        if (link == null) throw new Backend.Fail("Invalid User Id");
        if (r.has("short_name")) link.addProperty("short_name", r.s("short_name"));
        JsonObject c = customer(b, J.s(link, "customer_id"));
        if (c != null && r.has("name")) {
            String[] parts = r.s("name").trim().split("\\s+", 2);
            c.addProperty("FirstName", parts[0]);
            c.addProperty("LastName", parts.length > 1 ? parts[1] : "");
        }
        if (c != null && r.has("phone_no")) c.addProperty("mobile", localNumber(r.s("phone_no"), J.s(c, "ISDCode")));
        return Backend.ok(linkView(b, link));
    }

    // ---------------------------------------------------------------- linked accounts

    static Object linkedAccounts(Backend b, Req r) {
        return Backend.ok(linkViews(b, b.session(r)));
    }

    /** The other users who have linked this user's own (self) record. */
    static Object linkedUsers(Backend b, Req r) {
        JsonObject u = b.session(r);
        String me = J.s(u, "customer_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("users")) {
            JsonObject other = e.getAsJsonObject();
            if (other == u) continue;
            for (JsonElement l : J.arr(other, "linked")) {
                JsonObject link = l.getAsJsonObject();
                if (!J.same(J.s(link, "customer_id"), me)) continue;
                out.add(J.o("id", J.s(other, "customer_id"), "customer_id", J.s(other, "customer_id"),
                        "name", (J.s(other, "first_name") + " " + J.s(other, "last_name")).trim(),
                        "short_name", J.s(other, "first_name"), "phone_no", phoneOf(other),
                        "country_name_code", J.s(other, "country_name_code"), "relationship", J.s(link, "relationship"),
                        "link_id", J.s(link, "link_id"), "auto_linked", false, "percentage", 0, "location", J.s(other, "city")));
            }
        }
        return Backend.ok(out);
    }

    static Object addLinkedAccount(Backend b, Req r) {
        JsonObject u = b.session(r);
        String phone = r.s("phone_no", "mobile");
        JsonObject c = null;
        if (J.digits(phone).length() >= 7) {
            if (!b.verifiedPhones.contains(J.digits(phone))) throw new Backend.Fail("Please verify the phone number first");
            c = customerByPhone(b, phone);
        }
        String linkId = r.s("link_id");
        if (c == null && !linkId.isEmpty()) c = customer(b, linkId);
        if (c == null) throw new Backend.Fail("No customer account was found for this phone number");
        String id = J.s(c, "customer_id");
        if (b.owns(u, id)) throw new Backend.Fail("This account is already linked");
        String relationship = r.s("relationship");
        JsonObject link = J.o("customer_id", id, "relationship", relationship.isEmpty() ? "Other" : relationship,
                "short_name", r.s("short_name").isEmpty() ? J.s(c, "FirstName") : r.s("short_name"),
                "link_id", b.nextId("L"), "auto_linked", false);
        J.arr(u, "linked").add(link);
        b.verifiedPhones.remove(J.digits(phone));
        return Backend.ok(linkView(b, link));
    }

    static Object unlinkAccount(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = r.s("linked_user_id");
        for (Iterator<JsonElement> it = J.arr(u, "linked").iterator(); it.hasNext(); ) {
            JsonObject l = it.next().getAsJsonObject();
            if (J.same(J.s(l, "customer_id"), id) || J.same(J.s(l, "link_id"), id)) {
                if ("self".equalsIgnoreCase(J.s(l, "relationship")) && J.same(J.s(l, "customer_id"), J.s(u, "customer_id"))) {
                    throw new Backend.Fail("Your own account cannot be unlinked");
                }
                it.remove();
                return Backend.ok();
            }
        }
        throw new Backend.Fail("Invalid User Id");
    }

    /** Removes this user's own record from the links of another user (linked_user_id). */
    static Object unlinkMyAccount(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject other = b.find("users", "customer_id", r.s("linked_user_id"));
        if (other == null) throw new Backend.Fail("No such user");
        for (Iterator<JsonElement> it = J.arr(other, "linked").iterator(); it.hasNext(); ) {
            if (J.same(J.s(it.next().getAsJsonObject(), "customer_id"), J.s(u, "customer_id"))) {
                it.remove();
                return Backend.ok();
            }
        }
        throw new Backend.Fail("Your account is not linked by this user");
    }

    /** The request carries only customer_id: the QR encodes the customer's global id. */
    static Object qrCode(Backend b, Req r) {
        String id = r.s("customer_id");
        JsonObject c = customer(b, id);
        JsonObject u = b.find("users", "customer_id", id);
        if (c == null && u == null) throw new Backend.Fail("Invalid User Id");
        String region = c != null ? J.s(c, "country_name_code") : J.s(u, "country_name_code");
        String global = "G-" + region + "-" + id;
        return Backend.ok(J.o("global_id", global, "region", region, "customer_id", id,
                "qr_image_url", b.root() + "media/qr-" + global + ".png"));
    }

    // ---------------------------------------------------------------- notifications

    static Object notificationToggle(Backend b, Req r) {
        JsonObject u = b.session(r);
        u.addProperty("notification", J.same(r.s("notification", "status"), "true") || "1".equals(r.s("notification")));
        return Backend.ok(J.o("notification", J.b(u, "notification")));
    }

    static Object registerDevice(Backend b, Req r) {
        String device = r.s("device_id");
        String firebase = r.s("token");
        if (firebase.isEmpty()) firebase = r.s("firebase_instance_id");
        if (device.isEmpty() && firebase.isEmpty()) throw new Backend.Fail("A device id or token is required");
        JsonObject u = b.optionalSession(r);
        JsonObject rec = null;
        for (JsonElement e : b.table("device_tokens")) {
            if (J.same(J.s(e.getAsJsonObject(), "device_id"), device)) rec = e.getAsJsonObject();
        }
        if (rec == null) rec = b.record("device_tokens", J.o("device_id", device));
        rec.addProperty("fcm_token", firebase);
        rec.addProperty("firebase_instance_id", r.s("firebase_instance_id"));
        for (String k : new String[]{"city_topic", "state_topic", "country_topic"}) if (r.has(k)) rec.addProperty(k, r.s(k));
        rec.addProperty("customer_id", u == null ? "" : J.s(u, "customer_id"));
        rec.add("request", r.body.deepCopy());
        rec.addProperty("updated", Backend.now());
        return Backend.ok();
    }

    static Object registerTopic(Backend b, Req r) {
        String device = r.s("device_id");
        if (device.isEmpty()) throw new Backend.Fail("A device id is required");
        JsonObject rec = b.find("topics", "device_id", device);
        if (rec == null) rec = b.record("topics", J.o("device_id", device));
        for (String k : new String[]{"country_topic", "state_topic", "city_topic"}) rec.addProperty(k, r.s(k));
        rec.addProperty("registered", Backend.now());
        return Backend.ok();
    }

    /** The notifications a user (or a guest, u == null) can see: the user's own and those of the user's countries. */
    static java.util.List<JsonObject> visibleNotifications(Backend b, JsonObject u, Req r) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String topics = (r.s("country_topic") + " " + r.s("state_topic") + " " + r.s("city_topic")).toLowerCase(Locale.ROOT);
        for (JsonElement e : b.table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String owner = J.s(n, "customer_id");
            String cc = J.s(n, "country_code");
            boolean mine = !owner.isEmpty() && u != null && b.owns(u, owner);
            boolean general = owner.isEmpty() && (cc.isEmpty() || u != null && J.same(J.s(u, "country_name_code"), cc)
                    || countryTopicMatches(b, cc, topics));
            if (mine || general) out.add(n);
        }
        return out;
    }

    private static boolean countryTopicMatches(Backend b, String cc, String topics) {
        JsonObject c = b.country(cc);
        return c != null && topics.contains(J.s(c, "country").replace(" ", "").toLowerCase(Locale.ROOT));
    }

    static boolean isRead(JsonObject u, JsonObject n) {
        if (u == null) return false;
        for (JsonElement e : J.arr(u, "read_notifications")) if (J.same(e.getAsString(), J.s(n, "notification_id"))) return true;
        return false;
    }

    static Object notificationCategories(Backend b, Req r) {
        JsonObject u = b.optionalSession(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("notification_categories")) {
            JsonObject cat = e.getAsJsonObject();
            int unread = 0;
            int total = 0;
            for (JsonObject n : visibleNotifications(b, u, r)) {
                if (!J.same(J.s(n, "category_id"), J.s(cat, "category_id"))) continue;
                total++;
                if (!isRead(u, n)) unread++;
            }
            JsonObject o = cat.deepCopy();
            o.addProperty("unread_count", String.valueOf(unread));
            o.addProperty("total_count", String.valueOf(total));
            out.add(o);
        }
        return Backend.ok(out);
    }

    static Object notificationsOfCategory(Backend b, Req r) {
        JsonObject u = b.optionalSession(r);
        String cat = r.s("category_id");
        JsonArray out = new JsonArray();
        for (JsonObject n : visibleNotifications(b, u, r)) {
            if (!cat.isEmpty() && !J.same(J.s(n, "category_id"), cat)) continue;
            JsonObject o = n.deepCopy();
            o.addProperty("read", isRead(u, n));
            out.add(o);
            if (u != null && !isRead(u, n)) J.arr(u, "read_notifications").add(J.s(n, "notification_id"));
        }
        return Backend.ok(out);
    }

    static Object unreadCount(Backend b, Req r) {
        JsonObject u = b.optionalSession(r);
        int unread = 0;
        for (JsonObject n : visibleNotifications(b, u, r)) if (!isRead(u, n)) unread++;
        return Backend.ok(J.o("unread_count", unread));
    }

    static Object appUpdate(Backend b, Req r) {
        JsonObject v = b.find("app_versions", "os_type", r.s("os_type").toLowerCase(Locale.ROOT));
        String current = r.s("current_version");
        String type = "NONE";
        if (v != null && !current.isEmpty()) {
            if (compareVersions(current, J.s(v, "minimum")) < 0) type = "MANDATORY";
            else if (compareVersions(current, J.s(v, "latest")) < 0) type = "OPTIONAL";
        }
        return Backend.ok(J.o("update_type", type));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- gold-rate alerts

    static Object metalRateConfig(Backend b, Req r) {
        String user = r.s("user_Id", "user_id");
        if (user.isEmpty()) throw new Backend.Fail("user_Id is required");
        JsonObject cfg = b.find("metal_rate_configs", "user_id", user);
        // no alert set up yet: answered without data, which the app shows as the empty set-up form
        if (cfg == null) return Backend.ok();
        return Backend.ok(cfg.deepCopy());
    }

    static Object addMetalRateConfig(Backend b, Req r) {
        String user = r.s("user_id");
        if (b.find("users", "customer_id", user) == null) throw new Backend.Fail("Please log in to set up alerts");
        String type = r.s("configuration_type");
        if (!type.matches("(?i)daily|weekly|monthly")) throw new Backend.Fail("Choose daily, weekly or monthly alerts");
        JsonObject cfg = b.find("metal_rate_configs", "user_id", user);
        if (cfg == null) cfg = b.record("metal_rate_configs", J.o("user_id", user));
        for (String k : new String[]{"configuration_type", "country", "configuration_date", "configuration_day",
                "configuration_time", "latitude", "longitude"}) {
            cfg.addProperty(k, r.s(k));
        }
        JsonObject u = b.find("users", "customer_id", user);
        JsonObject c = Accounts.customer(b, user);
        return J.o("success", "true", "message", "Alert saved", "data", c == null ? profileView(J.o(
                "customer_id", user, "Email", J.s(u, "email")), "") : profileView(c, "Self"));
    }

    static Object deleteMetalRateConfig(Backend b, Req r) {
        JsonObject cfg = b.find("metal_rate_configs", "user_id", r.s("user_id"));
        if (cfg == null) throw new Backend.Fail("No alert is set up");
        b.table("metal_rate_configs").remove(cfg);
        return J.o("success", "true", "message", "Alert removed");
    }
}
