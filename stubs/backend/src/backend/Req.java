// Backend stand-in for the app's tests and start: one parsed HTTP request (query, JSON body, form and multipart parts).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    /** Path without the API prefix, e.g. "user/userLogin", "maps:geocode/json", "gateway/knet/S1". */
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    JsonObject body = new JsonObject();

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] content) {
        this.method = method;
        this.path = path;
        this.headers.putAll(headers);
        parseUrlEncoded(rawQuery, query);
        String type = header("content-type");
        String text = new String(content, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(type, content);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(text, form);
        } else if (!text.trim().isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                parseUrlEncoded(text, form);
            }
        }
    }

    String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue() == null ? "" : e.getValue();
        }
        return "";
    }

    /** A value by any of the given names, looked up in the JSON body, then the form parts, then the query; "" if absent. */
    String s(String... names) {
        for (String n : names) {
            JsonElement e = body.get(n);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(n)) return form.get(n);
            if (query.containsKey(n)) return query.get(n);
        }
        return "";
    }

    boolean has(String name) {
        return !s(name).isEmpty();
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    private void parseMultipart(String type, byte[] content) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(content, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
