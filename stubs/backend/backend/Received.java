package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request the stand-in backend received (tests only): the host the app meant, the path on
 * it (without the legacy "mobile143/" folder), the form fields and the names of uploaded files.
 */
public class Received {
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method, host, path;
    /** Form fields and the text parts of a multipart body; a repeated field keeps its last value. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts: part name to file name. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** Every value of each form field, in order (a repeated field such as "ids[]" has several). */
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    /** The length of the body (an uploaded file's size for a PUT). */
    public final long size;

    Received(RecordedRequest r) {
        method = r.getMethod();
        String p = r.getPath().replaceFirst("\\?.*", "").substring(1);
        int slash = p.indexOf('/');
        host = slash < 0 ? "" : p.substring(0, slash);
        path = p.substring(slash + 1).replaceFirst("^mobile143/", "");
        String type = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");
        size = r.getBodySize();
        String body = r.getBody().readString(StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                Matcher file = FILENAME.matcher(part.substring(0, split));
                if (file.find()) files.put(name.group(1), file.group(1));
                else fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (!body.isEmpty() && !method.equals("PUT")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq)), value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                fields.put(key, value);
                values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public String get(String field) {
        return fields.get(field);
    }

    /** Every value sent under this form field name (none: empty). */
    public List<String> values(String field) {
        return values.getOrDefault(field, new ArrayList<>());
    }

    /** The form field "action" that most API paths are multiplexed by, or null. */
    public String action() {
        return fields.get("action");
    }

    @Override
    public String toString() {
        return method + " " + host + "/" + path + " " + fields + (files.isEmpty() ? "" : " files " + files);
    }
}
