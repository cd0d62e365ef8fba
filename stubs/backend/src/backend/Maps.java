// Backend stand-in for the app's tests and start: Google geocoding and place details (from the place table, in
// Google's JSON shape), plus the images, web pages, receipts and uploads the other answers link to.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Maps {
    private Maps() {
    }

    /** Places farther than this from every seeded place are not found by reverse geocoding. */
    static final double MAX_KM = 150;

    static void register(Backend b) {
        // The geocode and place-details handlers never read an API key, unlike Google's services,
        // which answer REQUEST_DENIED when the key is missing or invalid.
        b.on("maps:geocode/json", r -> geocode(b, r));
        b.on("maps:place/details/json", r -> details(b, r));
        b.on("media/*", r -> image(r.path.substring("media/".length())));
        b.on("uploads/*", r -> upload(b, r));
        b.on("web/receipt/*", r -> receipt(b, r));
        b.on("web/*", r -> page(b, r));
    }

    // ---------------------------------------------------------------- Google shapes

    static JsonObject component(String longName, String shortName, String... types) {
        return J.o("long_name", longName, "short_name", shortName, "types", J.a((Object[]) types));
    }

    static JsonObject point(double lat, double lng) {
        return J.o("lat", lat, "lng", lng);
    }

    static JsonObject result(JsonObject p) {
        JsonArray comps = new JsonArray();
        if (!J.s(p, "city").isEmpty() && !J.same(J.s(p, "name"), J.s(p, "city"))) {
            comps.add(component(J.s(p, "name"), J.s(p, "name"), "point_of_interest", "establishment"));
        }
        comps.add(component(J.s(p, "city"), J.s(p, "city"), "locality", "political"));
        comps.add(component(J.s(p, "state"), J.s(p, "state_code"), "administrative_area_level_1", "political"));
        comps.add(component(J.s(p, "country"), J.s(p, "country_code"), "country", "political"));
        double lat = J.d(p, "lat");
        double lng = J.d(p, "lng");
        // Every result here gets location_type APPROXIMATE and a fixed viewport of 0.05 degrees
        // each way around the point. Google sets both per result, with location_type being one of
        // ROOFTOP, RANGE_INTERPOLATED, GEOMETRIC_CENTER or APPROXIMATE.
        JsonObject geometry = J.o("location", point(lat, lng), "location_type", "APPROXIMATE",
                "viewport", J.o("northeast", point(lat + 0.05, lng + 0.05), "southwest", point(lat - 0.05, lng - 0.05)));
        // The plus_code this stub builds always has an empty global_code. When Google returns a
        // plus_code, its global_code holds the full Open Location Code of the point.
        return J.o("address_components", comps, "formatted_address", J.s(p, "formatted_address"), "geometry", geometry,
                "place_id", J.s(p, "place_id"), "name", J.s(p, "name"),
                "plus_code", J.o("compound_code", J.s(p, "city") + ", " + J.s(p, "country"), "global_code", ""),
                "types", J.arr(p, "types").deepCopy());
    }

    static List<JsonObject> byDistance(Backend b, double lat, double lng) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.table("places")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingDouble(p -> Backend.km(lat, lng, J.d(p, "lat"), J.d(p, "lng"))));
        return all;
    }

    /** The formatted address of the seeded place nearest the point, "" when none is near. */
    static String nearestAddress(Backend b, double lat, double lng) {
        List<JsonObject> all = byDistance(b, lat, lng);
        if (all.isEmpty() || Backend.km(lat, lng, J.d(all.get(0), "lat"), J.d(all.get(0), "lng")) > MAX_KM) return "";
        return J.s(all.get(0), "formatted_address");
    }

    static Object geocode(Backend b, Req r) {
        JsonArray results = new JsonArray();
        if (r.has("latlng")) {
            String[] ll = r.s("latlng").split(",");
            double lat = ll.length == 2 ? Backend.num(ll[0]) : Double.NaN;
            double lng = ll.length == 2 ? Backend.num(ll[1]) : Double.NaN;
            if (Double.isNaN(lat) || Double.isNaN(lng)) return J.o("results", results, "status", "INVALID_REQUEST");
            for (JsonObject p : byDistance(b, lat, lng)) {
                if (Backend.km(lat, lng, J.d(p, "lat"), J.d(p, "lng")) > MAX_KM || results.size() >= 5) break;
                results.add(result(p));
            }
        } else if (r.has("place_id")) {
            JsonObject p = b.find("places", "place_id", r.s("place_id"));
            if (p != null) results.add(result(p));
        } else if (r.has("address")) {
            String q = r.s("address").toLowerCase(Locale.ROOT);
            for (JsonElement e : b.table("places")) {
                JsonObject p = e.getAsJsonObject();
                if (J.s(p, "formatted_address").toLowerCase(Locale.ROOT).contains(q) || J.s(p, "name").toLowerCase(Locale.ROOT).contains(q)
                        || q.contains(J.s(p, "name").toLowerCase(Locale.ROOT))) {
                    results.add(result(p));
                }
            }
        } else {
            return J.o("results", results, "status", "INVALID_REQUEST", "error_message", "latlng, place_id or address is required");
        }
        return J.o("results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    static Object details(Backend b, Req r) {
        if (!r.has("place_id")) return J.o("status", "INVALID_REQUEST", "error_message", "place_id is required");
        JsonObject p = b.find("places", "place_id", r.s("place_id"));
        if (p == null) return J.o("status", "NOT_FOUND");
        // The details answer ignores any fields parameter and always returns the whole result
        // built by result. Google's Place Details returns only the fields it is asked for.
        return J.o("result", result(p), "status", "OK", "html_attributions", new JsonArray());
    }

    // ---------------------------------------------------------------- media, pages, receipts, uploads

    /** A small PNG, its colour derived from the name (for "qr-<code>.png" the QR code of the code), so every image URL in the answers loads. */
    static Object image(String name) throws IOException {
        int h = name.hashCode();
        boolean qr = name.startsWith("qr-");
        com.google.zxing.common.BitMatrix code;
        try {
            code = qr ? new com.google.zxing.qrcode.QRCodeWriter().encode(name.substring(3).replaceFirst("\\.png$", ""),
                    com.google.zxing.BarcodeFormat.QR_CODE, 0, 0) : null;
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        int size = qr ? code.getWidth() * 4 : 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int rgb = qr ? (code.get(x / 4, y / 4) ? 0 : 0xFFFFFF) : (h & 0xFFFFFF);
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(zipped)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Backend.Page(200, "image/png", null, null, png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(png);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static Object upload(Backend b, Req r) {
        byte[] data = b.uploads.get(r.path.substring("uploads/".length()));
        if (data == null) return new Backend.Page(404, "text/plain", "not found", null);
        return new Backend.Page(200, "application/octet-stream", null, null, data);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Object page(Backend b, Req r) {
        String rest = r.path.substring("web/".length());
        StringBuilder body = new StringBuilder();
        String title = rest;
        if (rest.startsWith("estimate/")) {
            JsonObject e = b.find("estimates", "estimate_id", rest.substring(9));
            if (e == null) return new Backend.Page(404, "text/html", "<h1>No such estimate</h1>", null);
            title = "Estimate " + J.s(e, "estimate_id");
            for (Map.Entry<String, JsonElement> f : e.entrySet()) {
                body.append("<p>").append(esc(f.getKey())).append(": ").append(esc(J.s(e, f.getKey()))).append("</p>");
            }
        } else {
            for (Map.Entry<String, String> q : r.query.entrySet()) {
                body.append("<p>").append(esc(q.getKey())).append(": ").append(esc(q.getValue())).append("</p>");
            }
        }
        return Backend.Page.html("<!DOCTYPE html><html><head><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    /** A one-page PDF listing the fields of a receipt's record. */
    static Object receipt(Backend b, Req r) {
        String[] parts = r.path.substring("web/receipt/".length()).replace(".pdf", "").split("/", 2);
        if (parts.length != 2) return new Backend.Page(404, "text/plain", "not found", null);
        String key = parts[0].equals("invoices") ? "invoice_no" : parts[0].equals("advances") ? "advance_id" : "transaction_id";
        JsonObject rec = b.find(parts[0], key, parts[1]);
        if (rec == null) return new Backend.Page(404, "text/plain", "not found", null);
        List<String> lines = new ArrayList<>();
        lines.add("Receipt " + parts[1]);
        for (Map.Entry<String, JsonElement> f : rec.entrySet()) {
            if (f.getValue().isJsonPrimitive()) lines.add(f.getKey() + ": " + f.getValue().getAsString());
        }
        return new Backend.Page(200, "application/pdf", null, null, pdf(lines));
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
