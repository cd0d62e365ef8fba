// Backend stand-in for the app's tests and start: partner network (agents, appointments, delivery slips) and investments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Partners {
    private Partners() {
    }

    static void register(Backend b) {
        b.on("user/checkAgentExistence", r -> agentExistence(b, r));
        b.on("user/get*PartnerDetails", r -> partnerDetails(b, r));
        b.on("user/getAgentProfileDetails", r -> agentProfile(b, r));
        b.on("user/getAppointmentTypes", r -> Backend.ok(b.table("appointment_types")));
        b.on("user/getMeetingTypes", r -> Backend.ok(b.table("meeting_types")));
        b.on("user/getAppointmentLocation", r -> Backend.ok(b.table("appointment_locations")));
        b.on("user/getTransactionType", r -> Backend.ok(b.table("transaction_types")));
        b.on("user/getProductCategory", r -> Backend.ok(b.table("product_categories")));
        b.on("user/getTimeSlot", r -> timeSlots(b, r));
        b.on("user/saveMeetingAppointment", r -> saveAppointment(b, r, "Meeting"));
        b.on("user/saveWeightCollectionAppointment", r -> saveAppointment(b, r, "Weight Collection"));
        b.on("user/saveProductDeliveryAppointment", r -> saveAppointment(b, r, "Product Delivery"));
        b.on("user/getAppointmentList", r -> appointmentList(b, r));
        b.on("user/getMeetingAppointmentDetails", r -> appointment(b, r, "Meeting"));
        b.on("user/getWeightCollectionDetails", r -> appointment(b, r, "Weight Collection"));
        b.on("user/getProductDeliveryDetails", r -> appointment(b, r, "Product Delivery"));
        b.on("user/getDeliverySlipDropDownList", r -> Backend.ok(b.db.get("delivery_slip_options")));
        b.on("user/createDeliverySlip", r -> createDeliverySlip(b, r));
        b.on("user/getDeliverySlipList", r -> deliverySlips(b, r));
        b.on("user/getDeliverySlipDetails", r -> deliverySlip(b, r));
        b.on("user/investorExistence", r -> investorCheck(b, r));
        b.on("user/invGlobalSummaryChecking", r -> investorCheck(b, r));
        b.on("user/invGlobalSummary", r -> Backend.ok(J.arr(investor(b, r), "portfolio")));
        b.on("user/invGlobalSummaryDetails", r -> investments(b, r));
        b.on("user/getInvProfile", r -> Backend.ok(J.arr(investor(b, r), "profile")));
        b.on("user/investorProfile", r -> Backend.ok(J.child(investor(b, r), "details")));
        b.on("user/invReturnDetails", r -> returns(b, r));
        // these two GETs carry only the investor code, no session
        b.on("user/finYearList", r -> financialYears(b, r));
        b.on("user/isTaxDocument", r -> taxDocument(b, r));
        b.on("user/generateStatement", r -> statement(b, r));
        b.on("user/invContactInfo", r -> Backend.ok(b.table("investor_contacts")));
    }

    static JsonObject okText(Object data) {
        JsonObject o = Backend.ok(data);
        o.addProperty("success", "true");
        return o;
    }

    /** "IN" asks for the India network, anything else ("INTL") for the international one. */
    static String network(Req r) {
        return "IN".equalsIgnoreCase(r.s("country")) || "india".equalsIgnoreCase(r.s("country")) ? "india" : "international";
    }

    static JsonObject agentOf(Backend b, JsonObject u) {
        JsonObject a = b.find("agents", "customer_id", J.s(u, "customer_id"));
        if (a == null) throw new Backend.Fail("You are not registered as a partner");
        return a;
    }

    static Object agentExistence(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject agent = J.child(u, "agent");
        String mobile = r.s("mobile_no", "mobile");
        boolean sameMobile = mobile.isEmpty() || J.digits(mobile).equals(J.digits(Accounts.phoneOf(u)));
        String in = sameMobile && J.b(agent, "exists_in") ? "true" : "false";
        String intl = sameMobile && J.b(agent, "exists_intl") ? "true" : "false";
        return okText(J.o("exists_in", in, "exists_intl", intl));
    }

    static Object partnerDetails(Backend b, Req r) {
        JsonObject u = b.session(r);
        String net = network(r);
        for (JsonObject p : b.where("partners", "customer_id", J.s(u, "customer_id"))) {
            if (J.same(J.s(p, "network"), net)) return okText(J.drop(p, "customer_id", "network"));
        }
        throw new Backend.Fail("You are not a partner in the " + net + " network");
    }

    static Object agentProfile(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject a = agentOf(b, u).deepCopy();
        a.remove("customer_id");
        a.addProperty("qr_image_url", b.root() + "media/qr-agent-" + J.s(a, "agent_code") + ".png");
        return okText(a);
    }

    static Object timeSlots(Backend b, Req r) {
        String date = r.s("Date", "date");
        String org = r.s("OrgId", "org_id");
        if (Records.date(date) == null) throw new Backend.Fail("Invalid date");
        JsonArray free = new JsonArray();
        for (JsonElement e : b.table("time_slots")) {
            JsonObject slot = e.getAsJsonObject();
            boolean taken = false;
            for (JsonElement a : b.table("appointments")) {
                JsonObject ap = a.getAsJsonObject();
                taken |= J.same(J.s(ap, "date"), date) && J.same(J.s(ap, "location_id"), org)
                        && J.same(J.s(ap, "from_time"), J.s(slot, "from_time"));
            }
            if (!taken) free.add(slot.deepCopy());
        }
        JsonObject o = okText(null);
        o.add("time_slots", free);
        return o;
    }

    static Object saveAppointment(Backend b, Req r, String type) {
        JsonObject u = b.session(r);
        JsonObject agent = agentOf(b, u);
        if (Records.date(r.s("appointment_date")) == null) throw new Backend.Fail("Invalid date");
        if (r.s("from_time").isEmpty()) throw new Backend.Fail("Please choose a time slot");
        JsonObject location = b.find("appointment_locations", "organization_id", r.s("agent_location_id"));
        JsonObject meeting = b.find("meeting_types", "meeting_type_id", r.s("meetingtype_id"));
        JsonObject delivery = b.find("appointment_locations", "organization_id", r.s("delivery_location_id"));
        double weight = 0;
        int pieces = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : r.body.has("vendor_onboarding_apnmnt_item_deliveries")
                && r.body.get("vendor_onboarding_apnmnt_item_deliveries").isJsonArray()
                ? r.body.getAsJsonArray("vendor_onboarding_apnmnt_item_deliveries") : new JsonArray()) {
            JsonObject it = e.getAsJsonObject();
            weight += J.d(it, "weight");
            pieces += J.i(it, "total_pcs");
            items.add(it.deepCopy());
        }
        if ("Product Delivery".equals(type) && items.size() == 0) throw new Backend.Fail("Please add at least one item");
        int id = b.table("appointments").size() + 5000;
        JsonObject ap = J.o("appointment_id", id, "appointment_type", type, "customer_id", J.s(u, "customer_id"),
                "agent_code", J.s(agent, "agent_code"), "agent_name", J.s(agent, "agent_name"),
                "partner_name", J.s(agent, "agent_name"), "date", r.s("appointment_date"),
                "from_time", r.s("from_time"), "to_time", r.s("to_time"), "time_slot", r.s("from_time") + " - " + r.s("to_time"),
                "agent_location_id", r.s("agent_location_id"), "location_id", r.s("delivery_location_id"),
                "agent_location", location == null ? "" : J.s(location, "organization_name"),
                "meeting_location", delivery == null ? "" : J.s(delivery, "organization_name"),
                "meeting_type", meeting == null ? "" : J.s(meeting, "meeting_type"),
                "delivery_location", delivery == null ? "" : J.s(delivery, "organization_name"),
                "colection_point", delivery == null ? "" : J.s(delivery, "organization_name"),
                "weight_collection_code", r.s("weight_collection_code"), "vehicle_number", r.s("vehicle_number"),
                "remarks", r.s("remarks"), "total_weight", weight, "total_pcs", pieces,
                "total_no_of_transactions", items.size(), "created", Backend.now());
        ap.addProperty("qr_image_url", b.root() + "media/qr-appointment-" + id + ".png");
        ap.add("items", items);
        b.table("appointments").add(ap);
        return okText(J.drop(ap, "items", "customer_id", "from_time", "to_time", "agent_location_id", "location_id", "created"));
    }

    static Object appointmentList(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonArray out = new JsonArray();
        for (JsonObject ap : b.where("appointments", "customer_id", J.s(u, "customer_id"))) {
            out.add(J.o("appointment_id", J.i(ap, "appointment_id"), "appointment_type", J.s(ap, "appointment_type"),
                    "agent_name", J.s(ap, "agent_name"), "date", J.s(ap, "date"),
                    "Delivery_location", J.s(ap, "delivery_location"), "Total_pcs", J.i(ap, "total_pcs"),
                    "total_weight", J.d(ap, "total_weight")));
        }
        return okText(out);
    }

    static Object appointment(Backend b, Req r, String type) {
        JsonObject u = b.session(r);
        JsonObject ap = b.find("appointments", "appointment_id", r.s("appointment_id"));
        if (ap == null || !J.same(J.s(ap, "customer_id"), J.s(u, "customer_id")) || !J.same(J.s(ap, "appointment_type"), type)) {
            throw new Backend.Fail("No such appointment");
        }
        JsonObject o = J.drop(ap, "items", "customer_id", "from_time", "to_time", "agent_location_id", "location_id", "created");
        o.addProperty("appointment_id", J.s(ap, "appointment_id"));
        o.addProperty("total_weight", J.s(ap, "total_weight"));
        o.addProperty("total_pcs", J.s(ap, "total_pcs"));
        o.addProperty("total_no_of_transactions", J.s(ap, "total_no_of_transactions"));
        o.addProperty("agent_code", J.s(ap, "agent_code"));
        return okText(o);
    }

    // ---------------------------------------------------------------- delivery slips

    static Object createDeliverySlip(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject partner = null;
        for (JsonObject p : b.where("partners", "customer_id", J.s(u, "customer_id"))) {
            if (J.same(J.s(p, "network"), "international")) partner = p;
        }
        if (partner == null) throw new Backend.Fail("You are not an international partner");
        for (String k : new String[]{"invoice_no", "invoice_date", "gross_weight", "total_value"}) {
            if (r.s(k).isEmpty()) throw new Backend.Fail("Please fill in " + k.replace('_', ' '));
        }
        JsonObject options = J.child(b.db, "delivery_slip_options");
        if (r.has("currency") && !J.arr(options, "currency").contains(J.el(r.s("currency")))) throw new Backend.Fail("Unknown currency");
        String number = b.nextId("DS");
        JsonObject slip = J.o("customer_id", J.s(u, "customer_id"), "transaction_number", number,
                "transaction_date", Backend.today(), "custom_file_number", r.s("custom_fileno"),
                "invoice_number", r.s("invoice_no"), "invoice_date", r.s("invoice_date"),
                "total_pieces", (int) Backend.num(r.s("total_pcs").isEmpty() ? "0" : r.s("total_pcs")),
                "total_value", r.s("total_value"), "gross_weight", r.s("gross_weight"), "weight", r.s("weight_unit"),
                "currency", r.s("currency"), "purity", r.s("purity"),
                "number_of_packets", (long) Backend.num(r.s("no_of_packets").isEmpty() ? "0" : r.s("no_of_packets")),
                "partner_code", J.s(partner, "partner_code"), "partner_name", J.s(partner, "partner_name"),
                "vendor_code", r.s("vendor_code"), "vendor_name", r.s("vendor_name"));
        slip.addProperty("qr_image_url", b.root() + "media/qr-slip-" + number + ".png");
        b.record("delivery_slips", slip);
        return okText(J.drop(slip, "customer_id", "id", "created", "vendor_code", "vendor_name"));
    }

    static Object deliverySlips(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonArray out = new JsonArray();
        for (JsonObject s : b.where("delivery_slips", "customer_id", J.s(u, "customer_id"))) {
            if (r.has("partner_code") && !J.same(J.s(s, "partner_code"), r.s("partner_code"))) continue;
            out.add(J.pick(s, "currency", "gross_weight", "invoice_number", "total_value", "transaction_number",
                    "transaction_date", "weight"));
        }
        return okText(out);
    }

    static Object deliverySlip(Backend b, Req r) {
        JsonObject u = b.session(r);
        JsonObject s = b.find("delivery_slips", "transaction_number", r.s("transaction_number"));
        if (s == null || !J.same(J.s(s, "customer_id"), J.s(u, "customer_id"))) throw new Backend.Fail("No such delivery slip");
        return okText(J.drop(s, "customer_id", "id", "created", "vendor_code", "vendor_name"));
    }

    // ---------------------------------------------------------------- investments

    /** The investor record of the request: by investor code, else by the signed-in user / e-mail. */
    static JsonObject investor(Backend b, Req r) {
        if ("GET".equals(r.method) && r.has("InuserCode")) {
            JsonObject inv = b.find("investors", "inusercode", r.s("InuserCode"));
            if (inv == null) throw new Backend.Fail("No investor record was found");
            return inv;
        }
        JsonObject u = b.optionalSession(r);
        JsonObject inv = null;
        String code = r.s("inusercode", "InuserCode", "inUserCode");
        if (!code.isEmpty()) inv = b.find("investors", "inusercode", code);
        if (inv == null && u != null) inv = b.find("investors", "customer_id", J.s(u, "customer_id"));
        if (inv == null && r.has("email_address")) inv = b.find("investors", "email", r.s("email_address"));
        if (inv == null) throw new Backend.Fail("No investor record was found");
        if (u == null && !J.same(J.s(inv, "email"), r.s("email_address"))) throw new Backend.Fail("Invalid Session Token");
        return inv;
    }

    static Object investorCheck(Backend b, Req r) {
        JsonObject inv;
        try {
            inv = investor(b, r);
        } catch (Backend.Fail f) {
            return Backend.ok(J.o("Is_exists", false, "Message", f.getMessage()));
        }
        double amount = 0;
        for (JsonElement e : J.arr(inv, "portfolio")) amount += J.d(e.getAsJsonObject(), "Amount");
        JsonArray companies = J.arr(inv, "companies");
        return Backend.ok(J.o("ID", J.s(inv, "inusercode"), "InvName", J.s(inv, "name"), "Is_exists", true,
                "Country", J.s(inv, "country"), "Currency", J.s(inv, "currency"),
                "Company", companies.size() == 0 ? "" : J.s(companies.get(0).getAsJsonObject(), "Company"),
                "foliyoType", J.i(inv, "foliyoType"), "Amount", String.valueOf((long) amount), "Message", ""));
    }

    static Object investments(Backend b, Req r) {
        JsonObject inv = investor(b, r);
        JsonObject row = J.o("ID", J.s(inv, "inusercode"), "Name", J.s(inv, "name"), "Country", J.s(inv, "country"),
                "Currency", J.s(inv, "currency"));
        JsonArray companies = new JsonArray();
        for (JsonElement e : J.arr(inv, "companies")) {
            JsonObject c = e.getAsJsonObject();
            if (r.has("company") && !J.same(J.s(c, "Company"), r.s("company"))) continue;
            companies.add(c.deepCopy());
        }
        row.add("Company", companies);
        return Backend.ok(J.a(row));
    }

    static Object returns(Backend b, Req r) {
        JsonObject inv = investor(b, r);
        String year = r.s("fycode");
        JsonArray out = new JsonArray();
        for (JsonElement e : J.arr(inv, "returns")) {
            JsonObject x = e.getAsJsonObject();
            if (year.isEmpty() || J.same(J.s(x, "fycode"), year)) out.add(J.drop(x, "fycode"));
        }
        return Backend.ok(out);
    }

    static Object financialYears(Backend b, Req r) {
        JsonObject inv = investor(b, r);
        JsonArray out = new JsonArray();
        for (JsonElement y : b.table("fin_years")) {
            for (JsonElement e : J.arr(inv, "returns")) {
                if (J.same(J.s(e.getAsJsonObject(), "fycode"), J.s(y.getAsJsonObject(), "FinCode"))) {
                    out.add(y.deepCopy());
                    break;
                }
            }
        }
        return Backend.ok(out);
    }

    static Object taxDocument(Backend b, Req r) {
        JsonObject inv = investor(b, r);
        boolean has = J.arr(inv, "returns").size() > 0;
        return Backend.ok(J.o("ID", J.s(inv, "inusercode"), "InvName", J.s(inv, "name"), "Is_exists", has,
                "Company", r.s("company"), "Message", has ? "" : "No tax documents are available"));
    }

    static Object statement(Backend b, Req r) {
        JsonObject inv = investor(b, r);
        String email = r.s("email_address");
        if (email.isEmpty()) email = J.s(inv, "email");
        b.record("statements", J.o("inusercode", J.s(inv, "inusercode"), "email", email, "fycode", r.s("fycode"),
                "company", r.s("company")));
        return Backend.ok(J.o("ID", J.s(inv, "inusercode"), "InvName", J.s(inv, "name"), "Is_exists", true,
                "Message", "The statement was sent to " + email));
    }
}
