// Backend stand-in for the app's tests and start: a customer's records (schemes, invoices, orders, advances,
// vouchers, estimates, receipts) and the forms that add to them (scheme and advance customers, enquiries, issues).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Records {
    private Records() {
    }

    static void register(Backend b) {
        b.on("user/mySchemes", r -> mySchemes(b, r));
        b.on("user/paymentHistory", r -> paymentHistory(b, r));
        b.on("user/getInvoices", r -> filtered(b, r, "invoices", "invoice_date", r.s("mode").isEmpty() ? null : "mode", r.s("mode")));
        b.on("user/getOnlineOrders", r -> orders(b, r, "online"));
        b.on("user/getOfflineOrders", r -> orders(b, r, "offline"));
        b.on("user/getOnlineOrderDetails", r -> orderDetails(b, r, true));
        b.on("user/getOfflineOrderDetails", r -> orderDetails(b, r, false));
        b.on("user/getAdvanceDetails", r -> advances(b, r));
        b.on("user/getInvoiceReceipt", r -> receipt(b, r, "invoices", "invoice_no", "invoice_no"));
        b.on("user/getSchemeReceipt", r -> schemeReceipt(b, r));
        b.on("user/getAdvanceReceipt", r -> receipt(b, r, "advances", "advance_id", "advance_id"));
        b.on("user/getUserGiftCoupons", r -> Backend.ok(listOf(b, r, "gift_vouchers")));
        b.on("user/myGiftCardList", r -> Backend.ok(listOf(b, r, "gift_cards")));
        b.on("user/myEstimateList", r -> Backend.ok(listOf(b, r, "estimates")));
        b.on("user/registerScheme", r -> registerScheme(b, r));
        b.on("user/getSchemePlanList", r -> schemePlans(b, r));
        b.on("user/getSchemePlanTerms", r -> planTerms(b, r));
        b.on("user/getPlanTerms", r -> planTerms(b, r));
        b.on("user/getAdvancePlans", r -> advancePlans(b, r));
        b.on("user/checkCustomer", r -> checkCustomer(b, r));
        b.on("user/getCustomerDetails", r -> customerDetails(b, r));
        b.on("user/createCustomer", r -> saveCustomer(b, r, false));
        b.on("user/updateCustomer", r -> saveCustomer(b, r, true));
        b.on("user/uploadIDCard", r -> uploadIdCard(b, r));
        b.on("user/saveBankDetails", r -> saveBankDetails(b, r));
        b.on("user/getBankDetails", r -> bankDetails(b, r));
        b.on("user/barCodeDetails", r -> barcode(b, r));
        b.on("user/productEnquiry", r -> productEnquiry(b, r));
        b.on("user/reportAnIssue", r -> reportIssue(b, r));
        b.on("collectPayment", r -> collectPayment(b, r));
    }

    // ---------------------------------------------------------------- generic listing

    /** The record id a listing is for (linked_user_id / mgd_customer_id, else the user's own id); it must be the user's. */
    static String target(Backend b, Req r, JsonObject u) {
        String id = r.s("linked_user_id", "mgd_customer_id", "linked_customer_id");
        if (id.isEmpty()) id = J.s(u, "customer_id");
        if (!b.owns(u, id)) throw new Backend.Fail("Invalid User Id");
        return id;
    }

    static JsonArray listOf(Backend b, Req r, String table) {
        JsonObject u = b.session(r);
        JsonArray out = new JsonArray();
        for (JsonObject o : b.where(table, "customer_id", target(b, r, u))) out.add(o.deepCopy());
        return out;
    }

    static final String[] DATE_FORMATS = {"yyyy-MM-dd", "ddMMyyyy", "dd/MM/yyyy", "dd-MM-yyyy", "yyyyMMdd", "MM/dd/yyyy"};

    static Date date(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        for (String f : DATE_FORMATS) {
            SimpleDateFormat p = new SimpleDateFormat(f, Locale.ROOT);
            p.setLenient(false);
            try {
                String t = s.trim();
                if (t.length() > f.length() && f.startsWith("yyyy-")) t = t.substring(0, f.length());
                if (t.length() != f.length()) continue;
                return p.parse(t);
            } catch (ParseException ignored) {
                // next format
            }
        }
        return null;
    }

    /** The records of the target account in the given date range (from_date / to_date), with the filter_range used. */
    static JsonObject filtered(Backend b, Req r, String table, String dateField) {
        return filtered(b, r, table, dateField, null, null);
    }

    static JsonObject filtered(Backend b, Req r, String table, String dateField, String typeField, String type) {
        JsonObject u = b.session(r);
        String id = target(b, r, u);
        String from = r.s("from_date", "from", "fromDate");
        String to = r.s("to_date", "to", "toDate");
        Date f = date(from);
        Date t = date(to);
        if (f != null && t != null && f.after(t)) throw new Backend.Fail("Invalid date range");
        JsonArray out = new JsonArray();
        Date min = null;
        Date max = null;
        for (JsonObject o : b.where(table, "customer_id", id)) {
            if (typeField != null && !J.same(J.s(o, typeField), type)) continue;
            Date d = date(J.s(o, dateField));
            if (d != null && (f != null && d.before(f) || t != null && d.after(t))) continue;
            if (d != null && (min == null || d.before(min))) min = d;
            if (d != null && (max == null || d.after(max))) max = d;
            out.add(o.deepCopy());
        }
        SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy", Locale.ROOT);
        JsonObject res = Backend.ok(out);
        res.add("filter_range", J.o("from_date", !from.isEmpty() ? from : min == null ? "" : fmt.format(min),
                "to_date", !to.isEmpty() ? to : max == null ? "" : fmt.format(max)));
        return res;
    }

    // ---------------------------------------------------------------- schemes

    static Object mySchemes(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = target(b, r, u);
        String mode = r.s("mode", "type");
        boolean limited = "1".equals(r.s("flag"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : b.where("my_schemes", "customer_id", id)) {
            if (!mode.isEmpty() && !J.same(J.s(s, "channel").isEmpty() ? "offline" : J.s(s, "channel"), mode)) continue;
            if (limited && J.same(J.s(s, "scheme_status"), "Closed")) continue;
            rows.add(s);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : rows) out.add(J.drop(s, "registration"));
        return Backend.ok(out);
    }

    static Object paymentHistory(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = target(b, r, u);
        String scheme = r.s("scheme_id");
        JsonObject s = null;
        for (JsonObject x : b.where("my_schemes", "customer_id", id)) if (J.same(J.s(x, "scheme_id"), scheme)) s = x;
        if (s == null) throw new Backend.Fail("No such scheme for this account");
        JsonArray out = new JsonArray();
        double total = 0;
        double weight = 0;
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        for (JsonObject p : b.where("scheme_payments", "scheme_id", scheme)) {
            total += J.d(p, "amount");
            weight += J.d(p, "weight");
            Date d = date(J.s(p, "date"));
            out.add(J.o("transaction_id", J.s(p, "transaction_id"), "transaction_amount", J.s(p, "amount"),
                    "total_amount", String.format(Locale.ROOT, "%.2f", total), "payment_mode", J.s(p, "payment_mode"),
                    "payment_status", "SUCCESS".equals(J.s(p, "status")) ? "confirmed" : "processing",
                    "posted_weight", J.s(p, "weight"), "total_weight", String.format(Locale.ROOT, "%.3f", weight),
                    "transaction_date", d == null ? J.s(p, "date") : shown.format(d),
                    "transaction_time", J.s(p, "time").isEmpty() ? "10:00:00" : J.s(p, "time").length() == 5 ? J.s(p, "time") + ":00" : J.s(p, "time"),
                    "show_receipt", "true", "currency", J.s(p, "currency")));
        }
        return Backend.ok(out);
    }

    static Object registerScheme(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = r.s("mgd_customer_id");
        if (id.isEmpty() || !b.owns(u, id)) id = J.s(u, "customer_id");
        JsonObject store = b.find("stores", "store_id", r.s("store_id"));
        if (store == null) throw new Backend.Fail("Please choose a store");
        String plan = r.s("scheme_code");
        JsonObject plans = planSet(b, J.s(store, "country_code"));
        JsonObject chosen = null;
        for (String kind : new String[]{"amount", "weight"}) {
            for (JsonElement e : J.arr(plans, kind)) if (J.same(J.s(e.getAsJsonObject(), "plan_code"), plan)) chosen = e.getAsJsonObject();
        }
        if (chosen == null) throw new Backend.Fail("Unknown plan " + plan);
        double emi = Backend.num(r.s("emi_amount"));
        if (Double.isNaN(emi) || emi < J.d(chosen, "minimum_amount")) {
            throw new Backend.Fail("The instalment must be at least " + J.s(chosen, "minimum_amount"));
        }
        JsonObject country = b.country(J.s(store, "country_code"));
        JsonObject scheme = J.o("customer_id", id, "scheme_id", b.nextId("SC-" + J.s(store, "country_code") + "-"),
                "application_id", b.nextId("APP"), "scheme_name", r.s("scheme_type").isEmpty() ? plan : r.s("scheme_type"),
                "schemetype_id", plan, "scheme_store_id", J.s(store, "store_id"), "location", J.s(store, "store_name"),
                "address", J.s(store, "address"), "board_rate", J.s(b.locationOf(J.s(store, "country_code"), J.s(store, "state"),
                        J.s(store, "city"), "", ""), "rate_22k"), "start_date", Backend.today(), "start_time", Backend.now().substring(11, 16),
                "mature_date", "", "actual_closure_date", "", "total_amount", "0", "gateway_provider", J.s(country, "gateway"),
                "scheme_status", "PROCESSING", "currency", J.s(country, "currency"), "gold_cumulated", "0",
                "merchant_id", "M" + J.s(store, "store_id"), "min_amount", r.s("emi_amount"),
                "customer_name", r.s("customer_name"), "mobile_no", r.s("mobile"), "last_transaction", "",
                "last_transaction_amount", "", "online_payment_active", "true", "show_button", false, "channel", "online",
                "country_name_code", J.s(store, "country_code"), "no_of_month", r.s("no_of_month"));
        scheme.add("denomination", J.a((int) emi));
        scheme.add("registration", r.body.deepCopy());
        b.table("my_schemes").add(scheme);
        return Backend.ok(J.o("scheme_id", J.s(scheme, "scheme_id"), "application_id", J.s(scheme, "application_id")));
    }

    static JsonObject planSet(Backend b, String country) {
        JsonObject c = b.country(country);
        String code = c == null ? country : J.s(c, "country_code");
        JsonObject p = b.find("scheme_plans", "country_code", code);
        if (p == null) throw new Backend.Fail("No plans are available in this country");
        return p;
    }

    static Object schemePlans(Backend b, Req r) {
        String country = r.s("country");
        JsonObject store = b.find("stores", "store_id", r.s("store_id"));
        if (store != null && country.isEmpty()) country = J.s(store, "country_code");
        JsonObject p = planSet(b, country);
        return Backend.ok(J.pick(p, "currency_code", "amount", "weight"));
    }

    static Object planTerms(Backend b, Req r) {
        String plan = r.s("plan_code");
        JsonObject t = b.find("plan_terms", "plan_code", plan);
        if (t == null) t = b.find("plan_terms", "plan_code", "*");
        JsonArray out = new JsonArray();
        for (JsonElement e : J.arr(t, "terms")) out.add(J.o("terms", e.getAsString()));
        return Backend.ok(out);
    }

    // ---------------------------------------------------------------- orders, invoices, advances

    static Object orders(Backend b, Req r, String type) {
        JsonObject res = filtered(b, r, "orders", "order_date", "order_type", type);
        for (JsonElement e : res.getAsJsonArray("data")) e.getAsJsonObject().remove("details");
        return res;
    }

    static Object orderDetails(Backend b, Req r, boolean online) {
        JsonObject u = b.session(r);
        String orderId = r.s("order_id", "order_no", "id");
        JsonObject o = b.find("orders", "order_id", orderId);
        if (o == null || !b.owns(u, J.s(o, "customer_id"))) throw new Backend.Fail("No such order");
        if (!J.same(J.s(o, "order_type"), online ? "online" : "offline")) throw new Backend.Fail("No such order");
        JsonObject d = J.child(o, "details").deepCopy();
        for (String k : new String[]{"order_id", "order_date", "current_status", "location", "customer_name",
                "order_amount", "currency", "order_type"}) {
            d.add(k, o.get(k));
        }
        return Backend.ok(J.a(d));
    }

    static Object advances(Backend b, Req r) {
        JsonObject res = filtered(b, r, "advances", "advance_date");
        for (JsonElement e : res.getAsJsonArray("data")) {
            JsonObject a = e.getAsJsonObject();
            if ("Unsettled".equals(J.s(a, "status")) && J.s(a, "advance_validity_date").compareTo(Backend.today()) < 0) {
                a.addProperty("status", "Expired");
            }
        }
        String status = r.s("status", "advance_status", "mode");
        if (!status.isEmpty() && !status.matches("(?i)all|online|offline")) {
            JsonArray keep = new JsonArray();
            for (JsonElement e : res.getAsJsonArray("data")) {
                if (J.same(J.s(e.getAsJsonObject(), "status"), status)) keep.add(e);
            }
            res.add("data", keep);
        }
        return res;
    }

    /** A receipt of one record of the user: a PDF served by the stand-in. */
    static Object receipt(Backend b, Req r, String table, String field, String param) {
        JsonObject u = b.session(r);
        String id = r.s(param, "transaction_id", "invoice_no", "advance_id");
        JsonObject rec = b.find(table, field, id);
        if (rec == null || !b.owns(u, J.s(rec, "customer_id"))) throw new Backend.Fail("No receipt was found");
        JsonObject res = Backend.ok();
        res.addProperty("receipt_url", b.root() + "web/receipt/" + table + "/" + id + ".pdf");
        return res;
    }

    /** A scheme payment's receipt; the request names the account (mgd_customer_id) whose history it is. */
    static Object schemeReceipt(Backend b, Req r) {
        JsonObject payment = b.find("scheme_payments", "transaction_id", r.s("transaction_id"));
        if (payment != null && !J.same(r.s("mgd_customer_id"), J.s(payment, "customer_id"))) {
            throw new Backend.Fail("No receipt was found for this account");
        }
        return receipt(b, r, "scheme_payments", "transaction_id", "transaction_id");
    }

    // ---------------------------------------------------------------- advance customers

    static Object advancePlans(Backend b, Req r) {
        String country = r.s("country");
        JsonObject store = b.find("stores", "store_id", r.s("store_id"));
        if (store != null && country.isEmpty()) country = J.s(store, "country_code");
        JsonObject c = b.country(country);
        JsonObject p = c == null ? null : b.find("advance_plans", "country_code", J.s(c, "country_code"));
        if (p == null) throw new Backend.Fail("Advance purchase is not available in this country");
        JsonObject loc = store != null ? b.locationOf(J.s(store, "country_code"), J.s(store, "state"), J.s(store, "city"), "", "")
                : b.locationOf(J.s(c, "country_code"), "", "", "", "");
        JsonObject o = J.pick(p, "advance_limit", "currency_code", "gateway_provider", "plans");
        o.addProperty("metal_rate", J.s(loc, "rate_22k"));
        return Backend.ok(o);
    }

    static Object checkCustomer(Backend b, Req r) {
        JsonObject u = b.session(r);
        String mobile = r.s("mobile", "phone_number");
        JsonObject c = Accounts.customerByPhone(b, mobile);
        if (c == null) {
            JsonObject country = b.country(r.s("country_name_code"));
            if (country != null) c = Accounts.customerByPhone(b, J.s(country, "dial_code") + J.digits(mobile));
        }
        if (c == null) return Backend.ok(J.o("customer_id", "", "linked", false));
        return Backend.ok(J.o("customer_id", J.s(c, "customer_id"), "linked", b.owns(u, J.s(c, "customer_id"))));
    }

    static JsonObject nameCode(Backend b, String code, boolean country) {
        if (country) {
            JsonObject c = b.country(code);
            if (c == null) c = b.find("nationalities", "country_code", code);
            return J.o("country_code", code, "country", c == null ? code : J.s(c, "country"),
                    "states_available", c != null && J.b(c, "states_available") ? "true" : "false");
        }
        JsonObject s = b.find("states", "state_code", code);
        return J.o("state_code", code, "state", s == null ? code : J.s(s, "state"));
    }

    static Object customerDetails(Backend b, Req r) {
        JsonObject u = b.session(r);
        String id = r.s("mgd_customer_id");
        if (id.isEmpty()) id = r.s("customer_id");
        JsonObject c = Accounts.customer(b, id);
        if (c == null) throw new Backend.Fail("No customer record " + id);
        if (!b.owns(u, id) && !b.verifiedPhones.contains(J.digits(J.s(c, "ISDCode") + J.s(c, "mobile")))) {
            throw new Backend.Fail("Invalid User Id");
        }
        JsonObject id0 = b.find("gov_id_types", "GovtCard_Id", J.s(c, "govt_id_type"));
        JsonObject o = J.o("first_name", J.s(c, "FirstName"), "last_name", J.s(c, "LastName"), "email", J.s(c, "Email"),
                "dob", J.s(c, "BirthDate"), "wedding_aaniversary", J.s(c, "MarriageDate"),
                "festival", J.s(J.child(c, "Festival"), "value"), "relationship", J.s(c, "relationship"),
                "govt_id_number", J.s(c, "govt_id_number"), "salutation", J.s(c, "Salutation"),
                "origin_country_name", J.s(nameCode(b, J.s(c, "OriginCountry"), true), "country"),
                "mobile", J.s(c, "ISDCode") + J.s(c, "mobile"), "address", J.s(c, "Address1"));
        o.add("state", nameCode(b, J.s(c, "State"), false));
        o.add("govt_id_type", J.o("GovtCard_Id", J.s(c, "govt_id_type"), "GovtCard_Name", id0 == null ? "" : J.s(id0, "GovtCard_Name")));
        o.add("nationality", nameCode(b, J.s(c, "Nationality"), true));
        o.add("origin_country", nameCode(b, J.s(c, "OriginCountry"), true));
        o.add("origin_state", nameCode(b, J.s(c, "OriginState"), false));
        return Backend.ok(o);
    }

    /** Creates (or updates) a store customer record from the advance / scheme customer form. */
    static Object saveCustomer(Backend b, Req r, boolean update) {
        JsonObject u = b.session(r);
        String id = r.s("mgd_customer_id");
        JsonObject c = id.isEmpty() ? null : Accounts.customer(b, id);
        boolean hasForm = r.has("first_name") || r.has("email") || r.has("mobile");
        if (c != null && !b.owns(u, id) && !b.verifiedPhones.contains(J.digits(J.s(c, "ISDCode") + J.s(c, "mobile")))) {
            throw new Backend.Fail("Invalid User Id");
        }
        if (c == null) {
            if (update) throw new Backend.Fail("No customer record " + id);
            if (!hasForm) throw new Backend.Fail("First name and mobile are required");
            String mobile = r.s("mobile");
            JsonObject country = b.country(r.s("country_name_code", "country"));
            String isd = r.s("country_code");
            if (isd.isEmpty() && country != null) isd = J.s(country, "dial_code");
            JsonObject existing = Accounts.customerByPhone(b, mobile.startsWith("+") ? mobile : isd + J.digits(mobile));
            if (existing != null) throw new Backend.Fail("A customer with this mobile number already exists");
            do id = b.nextId("C"); while (Accounts.customer(b, id) != null); // skip the seeded ids
            c = J.o("customer_id", id, "ISDCode", isd, "mobile", Accounts.localNumber(mobile, isd),
                    "country_name_code", country == null ? r.s("country_name_code") : J.s(country, "country_code"),
                    "ResidenceCountry", country == null ? "" : J.s(country, "country_code"));
            for (String f : new String[]{"Gender", "AgeBracket", "marital_status", "Occupation"}) c.add(f, J.o("value", "", "options", new JsonArray()));
            c.add("Festival", J.o("value", "", "options", new JsonArray()));
            b.table("customers").add(c);
            String relationship = r.s("relationship");
            J.arr(u, "linked").add(J.o("customer_id", id, "relationship", relationship.isEmpty() ? "Other" : relationship,
                    "short_name", r.s("short_name").isEmpty() ? r.s("first_name") : r.s("short_name"),
                    "link_id", b.nextId("L"), "auto_linked", false));
        } else if (!b.owns(u, id)) {
            String relationship = r.s("relationship");
            J.arr(u, "linked").add(J.o("customer_id", id, "relationship", relationship.isEmpty() ? "Other" : relationship,
                    "short_name", r.s("short_name").isEmpty() ? J.s(c, "FirstName") : r.s("short_name"),
                    "link_id", b.nextId("L"), "auto_linked", false));
        }
        String[][] map = {{"salutation", "Salutation"}, {"first_name", "FirstName"}, {"last_name", "LastName"},
                {"dob", "BirthDate"}, {"email", "Email"}, {"anniversary_date", "MarriageDate"}, {"address", "Address1"},
                {"state", "State"}, {"nationality", "Nationality"}, {"origin_country", "OriginCountry"},
                {"origin_state", "OriginState"}, {"govt_id_type", "govt_id_type"}, {"govt_id_number", "govt_id_number"},
                {"location", "City"}, {"relationship", "relationship"}};
        for (String[] m : map) if (r.has(m[0])) c.addProperty(m[1], r.s(m[0]));
        if (r.has("festival")) J.child(c, "Festival").addProperty("value", r.s("festival"));
        b.record("customer_forms", J.o("customer_id", id, "by", J.s(u, "customer_id"), "update", update, "request", r.body.deepCopy()));
        return Backend.ok(J.o("customer_id", id, "imageurl", J.s(c, "id_card_url")));
    }

    static Object uploadIdCard(Backend b, Req r) {
        JsonObject u = b.optionalSession(r); // the app's upload carries no session token
        String id = r.s("customer_id");
        JsonObject c = Accounts.customer(b, id);
        if (c == null) throw new Backend.Fail("No customer record " + id);
        byte[] image = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (image == null || image.length == 0) throw new Backend.Fail("Please attach the ID card image");
        String name = "idcard-" + id + "-" + b.nextId("");
        b.uploads.put(name, image);
        c.addProperty("id_card_url", b.root() + "uploads/" + name);
        c.addProperty("govt_id_type", r.s("id_type"));
        b.record("id_cards", J.o("customer_id", id, "by", J.s(u, "customer_id"), "country", r.s("country"),
                "id_type", r.s("id_type"), "bytes", image.length, "url", J.s(c, "id_card_url")));
        return Backend.ok(J.o("customer_id", id, "imageurl", J.s(c, "id_card_url")));
    }

    static Object saveBankDetails(Backend b, Req r) {
        String id = r.s("customerId", "customer_id");
        JsonObject c = Accounts.customer(b, id);
        if (c == null) throw new Backend.Fail("No customer record " + id);
        if (r.s("account_number").isEmpty() || r.s("bank_name").isEmpty()) throw new Backend.Fail("Bank name and account number are required");
        String doc = "";
        if (!r.files.isEmpty()) {
            String name = "bankdoc-" + id + "-" + b.nextId("");
            b.uploads.put(name, r.files.values().iterator().next());
            doc = b.root() + "uploads/" + name;
        }
        JsonObject bank = b.find("bank_details", "CreatedUserId", id);
        if (bank == null) bank = b.record("bank_details", J.o("CreatedUserId", id, "BankDetailsId", b.table("bank_details").size() + 1));
        bank.addProperty("Address", r.s("address"));
        bank.addProperty("Bank_name", r.s("bank_name"));
        bank.addProperty("Branch", r.s("branch"));
        bank.addProperty("Accountholdername", r.s("account_holder_name"));
        bank.addProperty("Accountnumber", r.s("account_number"));
        bank.addProperty("IFSCcode", r.s("ifsc_code"));
        bank.addProperty("ProofofBankaccount", doc);
        bank.addProperty("CreatedDate", Backend.now());
        return Backend.ok(J.o("customer_id", id, "imageurl", doc));
    }

    static Object bankDetails(Backend b, Req r) {
        JsonObject bank = b.find("bank_details", "CreatedUserId", r.s("CustomerId", "customer_id"));
        if (bank == null) throw new Backend.Fail("No bank details saved");
        return Backend.ok(J.drop(bank, "id", "created"));
    }

    // ---------------------------------------------------------------- price check, enquiries, issues

    static Object barcode(Backend b, Req r) {
        JsonObject u = b.session(r);
        String code = r.s("barcode").trim();
        JsonObject item = b.find("barcodes", "barcode", code);
        if (item == null) item = b.find("barcodes", "sku", code);
        if (item == null) throw new Backend.Fail("No product was found for this code");
        String country = r.s("country");
        if (!country.isEmpty() && !b.matchesCountry(J.o("country", J.s(b.country(J.s(item, "country")), "country"),
                "country_code", J.s(item, "country")), country)) {
            throw new Backend.Fail("This product is not sold in your country");
        }
        b.record("price_checks", J.o("customer_id", J.s(u, "customer_id"), "barcode", code));
        JsonObject brand = b.find("brands", "brand_id", J.s(item, "brand_id"));
        JsonObject loc = b.locationOf(J.s(item, "country"), "", "", "", "");
        double rate = J.d(loc, "rate_22k");
        double net = J.d(item, "net_weight");
        double metal = rate * net;
        double making = J.d(item, "making_charge");
        double stones = J.d(item, "stone_value");
        double tax = (metal + making + stones) * J.d(item, "tax_percent") / 100;
        String f = "%.2f";
        JsonArray rows = J.a(J.o("details", "Gross weight", "value", J.s(item, "gross_weight") + " g"),
                J.o("details", "Net weight", "value", J.s(item, "net_weight") + " g"),
                J.o("details", "Metal rate (" + J.s(item, "purity") + ")", "value", String.format(Locale.ROOT, f, rate)),
                J.o("details", "Metal value", "value", String.format(Locale.ROOT, f, metal)),
                J.o("details", "Making charge", "value", String.format(Locale.ROOT, f, making)),
                J.o("details", "Stone value", "value", String.format(Locale.ROOT, f, stones)),
                J.o("details", "Tax", "value", String.format(Locale.ROOT, f, tax)));
        return Backend.ok(J.o("barcode", code, "product_type", J.s(item, "product_type"), "product_status", "AVAILABLE",
                "description", J.s(item, "item_name"), "currency", J.s(loc, "currency"),
                "brand_image", brand == null ? "" : J.s(brand, "thumbnail"), "brand", brand == null ? "" : J.s(brand, "brand_name"),
                "brand_id", J.s(item, "brand_id"), "assurance_id", J.s(item, "assurance_id"),
                "configuration", J.s(item, "purity"), "notes", "Price at today's rate; valid today only", "pricetype", "DYNAMIC",
                "total_amount", String.format(Locale.ROOT, f, metal + making + stones + tax), "skudesign", J.s(item, "sku"),
                "metal_rate", String.format(Locale.ROOT, f, rate), "sub_brand", J.s(item, "sub_brand"), "article", J.s(item, "sku"),
                "clarity", J.s(item, "clarity"), "certificate", J.s(item, "certificate"), "summary_items", rows));
    }

    static Object productEnquiry(Backend b, Req r) {
        JsonObject u = b.session(r);
        if (r.s("preferred_store").isEmpty()) throw new Backend.Fail("Please choose a store");
        if (r.s("query").trim().isEmpty()) throw new Backend.Fail("Please enter your enquiry");
        JsonObject e = r.body.deepCopy();
        e.remove("session_token");
        e.addProperty("customer_id", J.s(u, "customer_id"));
        b.record("product_enquiries", e);
        return Backend.ok(J.o("enquiry_id", J.s(e, "id")));
    }

    static Object reportIssue(Backend b, Req r) {
        JsonObject issue = new JsonObject();
        for (String k : new String[]{"FirstName", "LastName", "CountryCode", "Mobile", "Email", "Location", "Type", "Description", "FName"}) {
            issue.addProperty(k, r.s(k));
        }
        if (J.s(issue, "Email").isEmpty() && J.s(issue, "Mobile").isEmpty()) throw new Backend.Fail("Please enter your e-mail or mobile");
        if (J.s(issue, "Description").trim().isEmpty()) throw new Backend.Fail("Please describe the issue");
        if (!r.files.isEmpty()) {
            String name = "issue-" + b.nextId("");
            b.uploads.put(name, r.files.values().iterator().next());
            issue.addProperty("attachment", b.root() + "uploads/" + name);
        }
        b.record("issues", issue);
        return Backend.ok(J.o("ticket_id", J.s(issue, "id")));
    }

    static Object collectPayment(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject s = b.find("my_schemes", "scheme_id", r.s("scheme_id"));
        if (s == null || !b.owns(u, J.s(s, "customer_id"))) throw new Backend.Fail("No such scheme for this account");
        if (r.s("date").isEmpty() || r.s("time").isEmpty()) throw new Backend.Fail("Please choose a date and time for the collection");
        JsonObject c = r.body.deepCopy();
        c.remove("session_token");
        c.addProperty("customer_id", J.s(u, "customer_id"));
        c.addProperty("status", "REQUESTED");
        b.record("collection_requests", c);
        return Backend.ok(J.o("request_id", J.s(c, "id")));
    }
}
