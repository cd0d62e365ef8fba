// Backend stand-in for the app's tests and start: location-based content (menu, home feed, rates, stores, offers,
// brands, catalogue, schemes) and the reference lists (countries, states, nationalities, relations, issue types).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers handlers that answer content requests from the seeded in-memory tables. The
 * location-dependent handlers resolve a location with Backend.locationOf, a city id or the nearest
 * seeded point, then keep only seeded rows for that location's country code, mostly through
 * inCountry on an item's "countries" list, and wrap the result in Backend.ok. A handler that finds
 * nothing it needs throws Backend.Fail, which Backend turns into a success=false envelope. The
 * home feed gives its sections one-based positions from a single running counter.
 */
final class Content {
    private Content() {
    }

    static void register(Backend b) {
        b.on("cms/getMenuByLocation", r -> menu(b, r));
        b.on("cms/landPageByLatLon", r -> home(b, r));
        b.on("cms/landPage", r -> home(b, r));
        b.on("store/goldrate", r -> goldRate(b, r));
        b.on("store/storeLocator", r -> stores(b, r));
        b.on("cms/promotionsByLocation", r -> promotions(b, r));
        b.on("cms/promotionsById", r -> promotion(b, r));
        b.on("cms/getBrandById", r -> brand(b, r));
        b.on("cms/getBrandIcons", r -> brandIcons(b, r));
        b.on("cms/getBackgroundByType", r -> background(b, r));
        b.on("cms/schemes", r -> schemes(b, r));
        b.on("getSchemeById", r -> scheme(b, r));
        b.on("contactUs", r -> Backend.ok(stripCountry(b.table("contact_us"))));
        b.on("getAllLocations", r -> allLocations(b));
        b.on("cms/getAssuranceById", r -> assurance(b, r));
        b.on("cms/getProductCatalogueById", r -> catalogue(b, r));
        b.on("cms/getRelations", r -> relations(b));
        b.on("user/getNationalities", r -> nationalities(b));
        b.on("user/getOriginCountries", r -> nationalities(b));
        b.on("user/getNationStates", r -> states(b, r, false));
        b.on("user/getStates", r -> states(b, r, true));
        b.on("user/getStores", r -> storesOfState(b, r));
        b.on("user/getCountries", r -> countries(b, r));
        b.on("user/getAllCountries", r -> allCountries(b));
        b.on("user/getGovIDCardTypes", r -> govIds(b, r));
        b.on("user/getIssueList", r -> issueTypes(b));
    }

    // ---------------------------------------------------------------- location helpers

    /** The location named by the usual query / body fields; fails when none can be found. */
    static JsonObject location(Backend b, Req r) {
        JsonObject l = b.locationOf(r.s("country", "country_name"), r.s("state", "state_name"), r.s("city", "city_name"),
                r.s("latitude", "lat"), r.s("longitude", "lng", "lon"));
        if (l == null) throw new Backend.Fail("We are not present in this location yet");
        return l;
    }

    static String rateText(JsonObject l) {
        return J.s(l, "currency") + " " + J.s(l, "rate_22k");
    }

    static boolean inCountry(JsonObject item, String countryCode) {
        JsonArray cs = J.arr(item, "countries");
        for (JsonElement e : cs) if (J.same(e.getAsString(), countryCode)) return true;
        return false;
    }

    static JsonArray stripCountry(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) out.add(J.drop(e.getAsJsonObject(), "country_code"));
        return out;
    }

    // ---------------------------------------------------------------- menu and home

    static Object menu(Backend b, Req r) {
        JsonObject l = b.locationOf(r.s("country"), r.s("state"), r.s("city"), "", "");
        JsonObject m = l == null ? null : b.find("menus", "country_code", J.s(l, "country_code"));
        if (m == null) m = b.find("menus", "country_code", "");
        if (m == null) {
            for (JsonElement e : b.table("menus")) if (J.s(e.getAsJsonObject(), "country_code").isEmpty()) m = e.getAsJsonObject();
        }
        return Backend.ok(J.child(m, "flags").deepCopy());
    }

    static JsonObject landingFor(Backend b, JsonObject l) {
        JsonObject country = null;
        JsonObject fallback = null;
        for (JsonElement e : b.table("landing")) {
            JsonObject p = e.getAsJsonObject();
            if (J.same(J.s(p, "country_code"), J.s(l, "country_code"))) {
                if (J.same(J.s(p, "city"), J.s(l, "city"))) return p;
                if (J.s(p, "city").isEmpty()) country = p;
            }
            if (J.s(p, "country_code").isEmpty()) fallback = p;
        }
        return country != null ? country : fallback;
    }

    static Object home(Backend b, Req r) {
        JsonObject l = null;
        int cityId = (int) nz(Backend.num(r.s("city_id")));
        boolean gps = J.same(r.s("is_gps_request"), "true") || cityId == 0;
        if (!gps) l = b.find("locations", "city_id", String.valueOf(cityId));
        double lat = Backend.num(r.s("latitude"));
        double lng = Backend.num(r.s("longitude"));
        if (l == null && !Double.isNaN(lat) && !Double.isNaN(lng)) l = b.nearestLocation(lat, lng);
        if (l == null && r.has("country")) l = b.locationOf(r.s("country"), r.s("state"), r.s("city"), "", "");
        if (l == null) throw new Backend.Fail("Location is required");
        JsonObject page = landingFor(b, l);
        boolean isDefault = J.s(page, "country_code").isEmpty();
        JsonObject u = b.optionalSession(r);

        JsonObject data = new JsonObject();
        // feed order (one-based positions): assurance, the page's layouts, offers, brands, catalogues, profile, self account
        int pos = 1;
        JsonObject assurance = J.o("promise_note", "Our promises to you", "position", pos++);
        JsonArray details = new JsonArray();
        for (JsonElement e : b.table("assurance")) {
            details.add(J.pick(e.getAsJsonObject(), "image_url", "contentType", "rowNumber", "category", "id", "text"));
        }
        assurance.add("assurance_details", details);
        data.add("assurance", assurance);
        JsonArray layouts = J.arr(page, "layouts").deepCopy();
        for (JsonElement e : layouts) e.getAsJsonObject().addProperty("position", pos++);
        data.add("layouts", layouts);

        JsonArray offers = new JsonArray();
        for (JsonObject p : promotionsFor(b, l, lat, lng)) {
            JsonObject o = offerRow(p);
            o.addProperty("imageUrl", J.s(p, "image_url"));
            o.addProperty("position", pos++);
            offers.add(o);
        }
        data.add("offers", offers);

        JsonArray brandDetails = new JsonArray();
        for (JsonElement e : b.table("brands")) {
            JsonObject br = e.getAsJsonObject();
            if (!inCountry(br, J.s(l, "country_code"))) continue;
            brandDetails.add(J.o("brand_id", J.i(br, "brand_id"), "image_url", J.s(br, "thumbnail"), "text", J.s(br, "brand_name")));
        }
        data.add("brands", J.o("position", pos++, "brand_details", brandDetails));

        JsonArray products = new JsonArray();
        for (JsonElement e : b.table("catalogues")) {
            JsonObject c = e.getAsJsonObject();
            if (!inCountry(c, J.s(l, "country_code"))) continue;
            products.add(J.o("position", pos++, "catalogue_id", J.i(c, "catalogue_id"),
                    "catalogue_name", J.s(c, "catalogue_name"),
                    "catalogue_image_url", J.s(J.arr(c, "product_images").get(0).getAsJsonObject(), "image_url"),
                    "catalogue_size_ratio", "0.5625", "display_heading", true));
        }
        data.add("catalogues", products);
        data.add("products", products.deepCopy());
        data.add("profileProgress", J.o("position", pos++));
        JsonArray selfItems = new JsonArray();
        if (u != null) {
            for (JsonElement e : J.arr(u, "linked")) {
                JsonObject link = e.getAsJsonObject();
                if (!"self".equalsIgnoreCase(J.s(link, "relationship"))) continue;
                JsonObject c = Accounts.customer(b, J.s(link, "customer_id"));
                if (c != null && Accounts.completion(c) < 100) selfItems.add(Accounts.linkView(b, link));
            }
        }
        data.add("selfAccount", J.o("position", pos, "items", selfItems));

        String place = gps && !Double.isNaN(lat) && !Double.isNaN(lng) ? Maps.nearestAddress(b, lat, lng) : "";
        JsonObject res = J.o("home_data", data, "location", J.s(l, "city") + ", " + J.s(l, "country"),
                "last_updated_time", J.s(l, "rate_updated"), "gold_rate", rateText(l),
                "gps_location", place.isEmpty() ? J.s(l, "city") + ", " + J.s(l, "state") + ", " + J.s(l, "country") : place,
                "rate_code", "22K", "cityId", J.i(l, "city_id"), "countryId", J.i(l, "country_id"),
                "stateId", J.i(l, "state_id"), "isDefault", isDefault, "country", J.s(l, "country"),
                "city", J.s(l, "city"), "state", J.s(l, "state"), "success", true, "error_message", "");
        return Backend.ok(res);
    }

    static double nz(double d) {
        return Double.isNaN(d) ? 0 : d;
    }

    // ---------------------------------------------------------------- rates and stores

    static Object goldRate(Backend b, Req r) {
        JsonObject l = location(b, r);
        JsonObject nearest = null;
        double lat = Backend.num(r.s("latitude"));
        double lng = Backend.num(r.s("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            lat = J.d(l, "latitude");
            lng = J.d(l, "longitude");
        }
        List<JsonObject> sorted = storesByDistance(b, lat, lng);
        for (JsonObject s : sorted) if (J.same(J.s(s, "country_code"), J.s(l, "country_code"))) {
            nearest = s;
            break;
        }
        return Backend.ok(J.o("city", J.s(l, "city"), "country", J.s(l, "country"), "state", J.s(l, "state"),
                "24kgold_rate", J.s(l, "rate_24k"), "22kgold_rate", J.s(l, "rate_22k"),
                "last_updated_time", J.s(l, "rate_updated"), "currency_short_name", J.s(l, "currency"),
                "branch_name", nearest == null ? "" : J.s(nearest, "store_name")));
    }

    static List<JsonObject> storesByDistance(Backend b, double lat, double lng) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.table("stores")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingDouble(s -> Backend.km(lat, lng, J.d(s, "latitude"), J.d(s, "longitude"))));
        return all;
    }

    static JsonObject storeView(JsonObject s, double lat, double lng) {
        JsonObject o = J.o("store_id", J.s(s, "store_id"), "showroom_name", J.s(s, "store_name"),
                "branch_name", J.s(s, "city"), "address", J.s(s, "address") + ", " + J.s(s, "country"),
                "short_address", J.s(s, "address"), "latitude", J.d(s, "latitude"), "longitude", J.d(s, "longitude"),
                "email", J.s(s, "email"), "image_url", J.s(s, "image_url"),
                "distance", String.format(Locale.ROOT, "%.1f", Backend.km(lat, lng, J.d(s, "latitude"), J.d(s, "longitude"))));
        o.add("contact_numbers", J.a(J.s(s, "phone")));
        o.add("services", J.a("Gold", "Diamond", "Advance booking", "Savings plans"));
        o.add("timings", J.a("Saturday - Thursday: " + J.s(s, "working_hours"), "Friday: 04:00 PM - 10:00 PM"));
        return o;
    }

    static Object stores(Backend b, Req r) {
        double lat = Backend.num(r.s("latitude", "lat"));
        double lng = Backend.num(r.s("longitude", "lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new Backend.Fail("Location is required");
        JsonArray out = new JsonArray();
        for (JsonObject s : storesByDistance(b, lat, lng)) out.add(storeView(s, lat, lng));
        return Backend.ok(out);
    }

    // ---------------------------------------------------------------- promotions, brands, catalogue, schemes

    /** The promotions running at a location, those with a store nearest the point first. */
    static List<JsonObject> promotionsFor(Backend b, JsonObject l, double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        String today = Backend.today();
        for (JsonElement e : b.table("promotions")) {
            JsonObject p = e.getAsJsonObject();
            String cc = J.s(p, "country_code");
            if (!cc.isEmpty() && !J.same(cc, J.s(l, "country_code"))) continue;
            if (!J.s(p, "city").isEmpty() && !J.same(J.s(p, "city"), J.s(l, "city"))) continue;
            if (J.s(p, "end_date").compareTo(today) < 0 || J.s(p, "start_date").compareTo(today) > 0) continue;
            out.add(p);
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            out.sort(Comparator.comparingDouble(p -> nearestStoreKm(b, p, lat, lng)));
        }
        return out;
    }

    static double nearestStoreKm(Backend b, JsonObject p, double lat, double lng) {
        double best = 1e9;
        for (JsonElement id : J.arr(p, "store_ids")) {
            JsonObject s = b.find("stores", "store_id", id.getAsString());
            if (s != null) best = Math.min(best, Backend.km(lat, lng, J.d(s, "latitude"), J.d(s, "longitude")));
        }
        return best;
    }

    static JsonObject offerRow(JsonObject p) {
        return J.o("id", J.i(p, "id"), "image_url", J.s(p, "image_url"), "title", J.s(p, "title"),
                "thumbnail", J.s(p, "thumbnail"), "start_date", J.s(p, "start_date"), "end_date", J.s(p, "end_date"));
    }

    static Object promotions(Backend b, Req r) {
        JsonObject l = location(b, r);
        JsonArray out = new JsonArray();
        for (JsonObject p : promotionsFor(b, l, Backend.num(r.s("latitude")), Backend.num(r.s("longitude")))) out.add(offerRow(p));
        return Backend.ok(out);
    }

    static Object promotion(Backend b, Req r) {
        JsonObject p = b.find("promotions", "id", r.s("id"));
        if (p == null) throw new Backend.Fail("This offer is no longer available");
        JsonArray collections = new JsonArray();
        int n = 0;
        for (JsonElement e : J.arr(p, "images")) {
            collections.add(J.o("image_url", e.getAsString(), "video_url", "", "product_id", "P" + J.s(p, "id") + "-" + (++n)));
        }
        return Backend.ok(J.o("id", J.i(p, "id"), "title", J.s(p, "title"), "description", J.s(p, "description"),
                "banner_image", J.s(p, "image_url"), "terms", J.s(p, "terms"), "start_date", J.s(p, "start_date"),
                "end_date", J.s(p, "end_date"), "collections", collections));
    }

    static Object brand(Backend b, Req r) {
        JsonObject br = b.find("brands", "brand_id", r.s("id"));
        if (br == null) throw new Backend.Fail("No such brand");
        JsonObject o = J.pick(br, "brand_id", "brand_name", "brand_heading", "image_url", "brand_images", "brand_size_ratio",
                "content", "thumbnail");
        JsonArray locations = new JsonArray();
        for (JsonElement e : b.table("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (inCountry(br, J.s(l, "country_code"))) {
                locations.add(J.o("location_id", J.s(l, "city_id"), "country", J.s(l, "country"), "state", J.s(l, "state"),
                        "city", J.s(l, "city")));
            }
        }
        o.add("locations", locations);
        return Backend.ok(o);
    }

    static Object brandIcons(Backend b, Req r) {
        JsonObject l = b.locationOf(r.s("country"), r.s("state"), r.s("city"), "", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("brands")) {
            JsonObject br = e.getAsJsonObject();
            if (l != null && !inCountry(br, J.s(l, "country_code"))) continue;
            out.add(J.o("url", J.s(br, "thumbnail"), "brand_id", J.i(br, "brand_id"), "brand_name", J.s(br, "brand_name")));
        }
        return Backend.ok(out);
    }

    static Object background(Backend b, Req r) {
        String type = r.s("type");
        JsonObject all = J.child(b.db, "backgrounds");
        if (!all.has(type)) throw new Backend.Fail("Unknown background type " + type);
        return Backend.ok(J.o("background_image_type", type, "background_images", all.get(type).deepCopy()));
    }

    static Object schemes(Backend b, Req r) {
        JsonObject l = b.locationOf(r.s("country"), r.s("state"), r.s("city"), "", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("schemes")) {
            JsonObject s = e.getAsJsonObject();
            if (l != null && !inCountry(s, J.s(l, "country_code"))) continue;
            out.add(J.o("scheme_id", J.s(s, "scheme_id"), "title", J.s(s, "scheme_name"), "image_url", J.s(s, "image_url")));
        }
        return Backend.ok(out);
    }

    static Object scheme(Backend b, Req r) {
        String id = r.s("id");
        JsonObject s = b.find("schemes", "scheme_id", id.startsWith("10") && id.length() > 2 ? id.substring(2) : id);
        if (s == null) s = b.find("schemes", "scheme_id", id);
        if (s == null) throw new Backend.Fail("No such scheme");
        return Backend.ok(J.pick(s, "scheme_id", "scheme_name", "description", "note", "terms_and_conditions", "image_url"));
    }

    /** The served locations grouped as country -> states -> cities. */
    static Object allLocations(Backend b) {
        JsonArray out = new JsonArray();
        java.util.Map<String, JsonObject> countries = new java.util.LinkedHashMap<>();
        for (JsonElement e : b.table("locations")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject c = countries.get(J.s(l, "country"));
            if (c == null) {
                c = J.o("country", J.s(l, "country"), "states", new JsonArray());
                countries.put(J.s(l, "country"), c);
                out.add(c);
            }
            JsonObject state = null;
            for (JsonElement st : c.getAsJsonArray("states")) if (J.same(J.s(st.getAsJsonObject(), "state"), J.s(l, "state"))) state = st.getAsJsonObject();
            if (state == null) {
                state = J.o("state", J.s(l, "state"), "cities", new JsonArray());
                c.getAsJsonArray("states").add(state);
            }
            state.getAsJsonArray("cities").add(J.s(l, "city"));
        }
        return Backend.ok(out);
    }

    static Object assurance(Backend b, Req r) {
        JsonObject a = b.find("assurance", "id", r.s("id", "assurance_id"));
        if (a == null) throw new Backend.Fail("No such assurance");
        return Backend.ok(J.o("id", J.i(a, "id"), "url", J.s(a, "image_url"), "text", J.s(a, "text"),
                "contentType", J.s(a, "contentType"), "description", J.arr(a, "description").deepCopy()));
    }

    static Object catalogue(Backend b, Req r) {
        JsonObject c = b.find("catalogues", "catalogue_id", r.s("id"));
        if (c == null) throw new Backend.Fail("No such catalogue");
        return Backend.ok(J.drop(c, "countries"));
    }

    // ---------------------------------------------------------------- reference lists

    static Object relations(Backend b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("relations")) out.add(J.o("relation_status", e.getAsString()));
        return Backend.ok(out);
    }

    static Object nationalities(Backend b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("nationalities")) out.add(e.deepCopy());
        return Backend.ok(out);
    }

    static Object states(Backend b, Req r, boolean withStoresOnly) {
        JsonObject c = b.country(r.s("country"));
        if (c == null) {
            JsonObject n = b.find("nationalities", "country_code", r.s("country"));
            if (n == null) n = b.find("nationalities", "country", r.s("country"));
            if (n == null) throw new Backend.Fail("Unknown country " + r.s("country"));
            c = n;
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : b.where("states", "country_code", J.s(c, "country_code"))) {
            if (withStoresOnly && b.where("stores", "state_code", J.s(s, "state_code")).isEmpty()) continue;
            out.add(J.o("state_code", J.s(s, "state_code"), "state", J.s(s, "state")));
        }
        return Backend.ok(out);
    }

    static Object storesOfState(Backend b, Req r) {
        JsonObject c = b.country(r.s("country"));
        if (c == null) throw new Backend.Fail("Unknown country " + r.s("country"));
        String state = r.s("state");
        JsonArray out = new JsonArray();
        for (JsonObject s : b.where("stores", "country_code", J.s(c, "country_code"))) {
            if (!state.isEmpty() && !J.same(J.s(s, "state_code"), state) && !J.same(J.s(s, "state"), state)) continue;
            out.add(J.o("store_code", J.s(s, "store_id"), "store_name", J.s(s, "store_name")));
        }
        return Backend.ok(out);
    }

    static Object countries(Backend b, Req r) {
        String type = r.s("type");
        if (type.isEmpty()) type = "ADVANCE";
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (!J.arr(c, "services").contains(J.el(type.toUpperCase(Locale.ROOT)))) continue;
            out.add(J.pick(c, "country", "country_code", "message_text", "stores_available", "states_available", "show_origin"));
        }
        return Backend.ok(out);
    }

    static Object allCountries(Backend b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("countries")) out.add(J.s(e.getAsJsonObject(), "country"));
        return Backend.ok(out);
    }

    static Object govIds(Backend b, Req r) {
        JsonObject c = b.country(r.s("country"));
        String cc = c == null ? r.s("country") : J.s(c, "country_code");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("gov_id_types")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray only = J.arr(g.deepCopy(), "only");
            if (only.size() > 0 && !only.contains(J.el(cc))) continue;
            out.add(J.pick(g, "is_mandatory", "GovtCard_Id", "GovtCard_Name"));
        }
        return Backend.ok(out);
    }

    static Object issueTypes(Backend b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("issue_types")) {
            JsonObject t = e.getAsJsonObject();
            out.add(J.o("id", J.s(t, "id"), "IssueType", J.s(t, "name")));
        }
        return Backend.ok(out);
    }
}
