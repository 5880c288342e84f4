package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, for tests and the start command; it answers the calls of
 * Services/UserServices.java on http://127.0.0.1:&lt;port&gt;/ from data held in memory.
 *
 * The data is a set of tables (JSON arrays of JSON objects whose keys are the @SerializedName
 * names of the app's Pojo classes), loaded afresh on every start from one plain JSON file:
 * stubs/seed.json relative to the working directory, or the file named by the system property
 * "stubs.seed". Writes change the tables and later reads show them; counts are counted from them.
 * Uploaded files go to a temporary directory and are served back under GET /Uploads/&lt;name&gt;.
 *
 * Replies: a JSON body for data, a JSON number for Call&lt;Integer&gt; (inserts answer the new id),
 * an empty 200 for Call&lt;Void&gt;, and 404 with no body where the app expects "no body"
 * (wrong login, unknown app version, unknown record).
 *
 * Roles (the Flag the app sends): 1 = village (gram) user, 2 = taluka manager (PS user),
 * 3 = district manager (ZP user). In filter path parameters 0 means "no filter".
 *
 * Start: java -cp gson.jar:classes stubs.StubServer [port]   (default port 8085)
 */
public class StubServer {

    private static final Gson GSON = new Gson();

    private static final Set<String> INT_FIELDS = new HashSet<>(Arrays.asList(
            "VisitId", "WorkId", "LevelId", "SubLevelId", "Flag", "UserId",
            "SurveyId", "Div_Id", "Dist_Id", "Tahsil_Id", "GPId", "TransYearId", "TotalJalashay",
            "IsTransferred", "JalshayBoundaryLevel", "IsAuctionDone", "AuctionMethod",
            "ResolutionAuthority", "IsIncomeGenerated", "IsIncludedInPlan", "IsFishingLicenseGiven",
            "MaintenanceBy", "IsTransferredUploadFlag", "CreateBy",
            "JP_Id", "VillageId", "VastiId", "JalsathaDuration", "NiyojanLevel", "IsBusinessUse",
            "BusinessYantrana"));
    private static final Set<String> DOUBLE_FIELDS = new HashSet<>(Arrays.asList(
            "BhautikPragati", "SinchanCapacity"));

    /** Upload endpoint -> table, id key, flag key, path key. */
    private static final Map<String, String[]> UPLOADS = new HashMap<>();
    static {
        UPLOADS.put("uploadPhoto", new String[]{"siteVisits", "VisitId", "IsPhoto", "PhotoPath"});
        for (int i = 2; i <= 7; i++) {
            UPLOADS.put("uploadPhoto" + i, new String[]{"siteVisits", "VisitId", "IsPhoto" + i, "PhotoPath" + i});
        }
        UPLOADS.put("uploadVideo", new String[]{"siteVisits", "VisitId", "IsVideo", "VideoPath"});
        UPLOADS.put("uploadTransferDoc", new String[]{"waterBodies", "JP_Id", "IsTransferredUploadFlag", "TransferredUploadPath"});
        UPLOADS.put("uploadSatBara", new String[]{"waterBodies", "JP_Id", "IsSatbaraUploadFlag", "SatbaraUploadPath"});
        UPLOADS.put("uploadJalashayPhoto1", new String[]{"waterBodies", "JP_Id", "IsPhoto1UploadFlag", "Photo1UploadPath"});
        UPLOADS.put("uploadJalashayPhoto2", new String[]{"waterBodies", "JP_Id", "IsPhoto2UploadFlag", "Photo2UploadPath"});
    }

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final HttpServer http;
    private final Path uploadDir;
    private int fileCounter;
    private final Set<String> refused = new HashSet<>();
    private final List<String> paths = new ArrayList<>();

    private StubServer(int port) throws IOException {
        Path seed = Paths.get(System.getProperty("stubs.seed", "stubs/seed.json"));
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(r, JsonObject.class);
            for (String name : root.keySet()) {
                if (!root.get(name).isJsonArray()) continue; // the "about" line
                tables.put(name, root.getAsJsonArray(name));
            }
        }
        uploadDir = Files.createTempDirectory("stub-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            for (Path p : Files.newDirectoryStream(uploadDir)) {
                Files.deleteIfExists(p);
            }
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // a leftover temp file is harmless
        }
    }

    /** The live rows of a table (e.g. "siteVisits", "surveys", "waterBodies", "works", "gramUsers"). */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The path of every request so far, query included. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    /** The calls named here answer 500 from now on, as a failing server would; none clears all. */
    public synchronized void refuse(String... ops) {
        refused.clear();
        refused.addAll(Arrays.asList(ops));
    }

    /** The directory the uploaded files are written to. */
    public Path uploadDir() {
        return uploadDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        StubServer s = start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, e.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply number(int n) {
        return new Reply(200, String.valueOf(n).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply ok() {
        return new Reply(200, null, null);
    }

    private static Reply notFound() {
        return new Reply(404, null, null);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            paths.add(ex.getRequestURI().toString());
            String[] seg = raw.replaceAll("^/+", "").split("/");
            for (int i = 0; i < seg.length; i++) {
                seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), "UTF-8");
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = route(ex, seg, body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            ex.getResponseBody().write(reply.body);
        }
        ex.close();
    }

    private static int arg(String[] seg, int i) {
        return Integer.parseInt(seg[i].trim());
    }

    /** Parses an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String s = new String(body, StandardCharsets.UTF_8);
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            m.put(k, v);
        }
        return m;
    }

    /** Puts form fields into a row with the value types of the Pojos (int, double, else String). */
    private static void putTyped(JsonObject row, Map<String, String> form) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().trim();
            if (INT_FIELDS.contains(k)) {
                row.addProperty(k, v.isEmpty() ? 0 : (int) Double.parseDouble(v));
            } else if (DOUBLE_FIELDS.contains(k)) {
                row.addProperty(k, v.isEmpty() ? 0.0 : Double.parseDouble(v));
            } else {
                row.addProperty(k, e.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- table helpers

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        String s = e.getAsString().trim();
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject row(String table, String key, int id) {
        for (JsonObject o : rows(table)) {
            if (num(o, key) == id) return o;
        }
        return null;
    }

    private String name(String table, String key, int id, String nameKey) {
        return str(row(table, key, id), nameKey);
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, num(o, key));
        return max + 1;
    }

    private void removeWhere(String table, Predicate<JsonObject> p) {
        JsonArray a = table(table);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
        }
    }

    private String choice(String list, int id) {
        for (JsonObject o : rows("choices")) {
            if (str(o, "List").equals(list) && num(o, "Id") == id) return str(o, "Text");
        }
        return "";
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** The app sends dates as MM-dd-yyyy (01-01-1900 = none) and reads them back as dd/MM/yyyy. */
    private static String appDate(String s) {
        Matcher m = Pattern.compile("(\\d{1,2})-(\\d{1,2})-(\\d{4})").matcher(s == null ? "" : s.trim());
        if (!m.matches()) return s == null ? "" : s.trim();
        if (m.group(3).equals("1900")) return "";
        return String.format("%02d/%02d/%s", Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)), m.group(3));
    }

    private static void setIfMissing(JsonObject o, String key, int value) {
        if (num(o, key) == 0) o.addProperty(key, value);
    }

    /** Fills GramName, TahsilName, DistName, DivName (and missing upper ids) from the place tables. */
    private void fillPlace(JsonObject o, String gpKey) {
        JsonObject gp = gpKey == null ? null : row("gramPanchayats", "Gram_Id", num(o, gpKey));
        if (gp != null) {
            o.addProperty("GramName", str(gp, "GramName"));
            setIfMissing(o, "Tahsil_Id", num(gp, "Tahsil_Id"));
        }
        JsonObject t = row("talukas", "Tahsil_Id", num(o, "Tahsil_Id"));
        if (t != null) {
            o.addProperty("TahsilName", str(t, "TahsilName"));
            setIfMissing(o, "Dist_Id", num(t, "Dist_Id"));
        }
        JsonObject d = row("districts", "Dist_Id", num(o, "Dist_Id"));
        if (d != null) {
            o.addProperty("DistName", str(d, "DistName"));
            setIfMissing(o, "Div_Id", num(d, "Div_Id"));
        }
        JsonObject dv = row("divisions", "Div_Id", num(o, "Div_Id"));
        if (dv != null) o.addProperty("DivName", str(dv, "DivName"));
    }

    private String yearText(int transYearId) {
        return name("transactionYears", "TransactionYear_Id", transYearId, "TransactionYear");
    }

    // ---------------------------------------------------------------- works and visits

    /** A work with the names of its places, level and year, and the date of its last visit. */
    private JsonObject workView(JsonObject w) {
        JsonObject o = w.deepCopy();
        fillPlace(o, "GPId");
        o.addProperty("VillageName", name("villages", "VillageId", num(w, "VillageId"), "VillageName"));
        o.addProperty("VastiName", name("vastis", "VastiId", num(w, "VastiId"), "VastiName"));
        o.addProperty("LevelName", name("levels", "Level_Id", num(w, "LevelId"), "LevelName"));
        o.addProperty("TransactionYear", yearText(num(w, "TransYearId")));
        JsonObject last = null;
        for (JsonObject v : rows("siteVisits")) {
            if (num(v, "WorkId") == num(w, "WorkId") && (last == null || num(v, "VisitId") > num(last, "VisitId"))) last = v;
        }
        o.addProperty("VisitDate", str(last, "Date"));
        return o;
    }

    private static boolean approved(JsonObject v) {
        JsonElement e = v.get("IsApprove");
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean rejected(JsonObject v) {
        return !approved(v) && "Rejected".equals(str(v, "Status"));
    }

    /** Whether a visit is seen by this user: own visits for Flag 1, taluka for 2, district for 3. */
    private boolean inScope(JsonObject v, int userId, int flag) {
        if (userId == 0) return true;
        JsonObject w = row("works", "WorkId", num(v, "WorkId"));
        if (flag == 1) return num(v, "Flag") == 1 && num(v, "UserId") == userId;
        if (flag == 2) {
            JsonObject u = row("psUsers", "PSUserId", userId);
            return u != null && w != null && num(w, "Tahsil_Id") == num(u, "Tahsil_Id");
        }
        if (flag == 3) {
            JsonObject u = row("zpUsers", "ZPUserId", userId);
            return u != null && w != null && num(workView(w), "Dist_Id") == num(u, "Dist_Id");
        }
        return true;
    }

    /** Adds TotalWorkCount (works matching) and PendingCount / ApprovedCount (their visits). */
    private JsonObject counts(JsonObject o, Predicate<JsonObject> workMatch) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject w : rows("works")) {
            if (workMatch.test(w)) ids.add(num(w, "WorkId"));
        }
        int pending = 0, approvedCount = 0;
        for (JsonObject v : rows("siteVisits")) {
            if (!ids.contains(num(v, "WorkId"))) continue;
            if (approved(v)) approvedCount++;
            else if (!rejected(v)) pending++;
        }
        o.addProperty("TotalWorkCount", ids.size());
        o.addProperty("PendingCount", pending);
        o.addProperty("ApprovedCount", approvedCount);
        return o;
    }

    /** Visits joined with their work (Pojo_SiteVisitWork); kind 0 = all, 1 = pending (neither approved nor rejected), 2 = approved. */
    private JsonArray visitList(String[] seg, int kind) {
        int year = arg(seg, 1), ps = arg(seg, 2), gp = arg(seg, 3), work = arg(seg, 4), user = arg(seg, 5), flag = arg(seg, 6);
        JsonArray out = new JsonArray();
        for (JsonObject v : rows("siteVisits")) {
            JsonObject w = row("works", "WorkId", num(v, "WorkId"));
            if (w == null) continue;
            if (year != 0 && num(w, "TransYearId") != year) continue;
            if (ps != 0 && num(w, "Tahsil_Id") != ps) continue;
            if (gp != 0 && num(w, "GPId") != gp) continue;
            if (work != 0 && num(w, "WorkId") != work) continue;
            if (!inScope(v, user, flag)) continue;
            if (kind == 1 && (approved(v) || rejected(v))) continue;
            if (kind == 2 && !approved(v)) continue;
            JsonObject o = v.deepCopy();
            JsonObject wv = workView(w);
            for (String k : new String[]{"YojnaName", "CategoryName", "TahsilName", "GramName", "VillageName", "VastiName", "TransactionYear"}) {
                o.addProperty(k, str(wv, k));
            }
            out.add(o);
        }
        return out;
    }

    private void fillVisitLevels(JsonObject v) {
        v.addProperty("LevelName", name("levels", "Level_Id", num(v, "LevelId"), "LevelName"));
        v.addProperty("SubLevelName", name("levels", "Level_Id", num(v, "SubLevelId"), "LevelName"));
    }

    // ---------------------------------------------------------------- water-body survey

    private void fillSurvey(JsonObject s) {
        fillPlace(s, "GPId");
        s.addProperty("TransactionYear", yearText(num(s, "TransYearId")));
        s.addProperty("JalshayBoundaryLevelText", choice("Hadd", num(s, "JalshayBoundaryLevel")));
        s.addProperty("AuctionMethodText", choice("Auction", num(s, "AuctionMethod")));
        s.addProperty("ResolutionAuthorityText", choice("VyavsayikHaqq", num(s, "ResolutionAuthority")));
        s.addProperty("MaintenanceByText", choice("Maintainance", num(s, "MaintenanceBy")));
    }

    private void fillWaterBody(JsonObject p) {
        p.addProperty("VillageName", name("villages", "VillageId", num(p, "VillageId"), "VillageName"));
        p.addProperty("VastiName", name("vastis", "VastiId", num(p, "VastiId"), "VastiName"));
        p.addProperty("JalsathaDurationText", choice("Jalsatha", num(p, "JalsathaDuration")));
        p.addProperty("NiyojanLevelText", choice("Management", num(p, "NiyojanLevel")));
        p.addProperty("BusinessYantranaText", choice("VyavsayYantrana", num(p, "BusinessYantrana")));
        for (String k : new String[]{"ValidFrom", "ValidTo", "TransferAdeshDate"}) {
            p.addProperty(k, appDate(str(p, k)));
        }
    }

    // ---------------------------------------------------------------- logins

    private Reply login(String table, String gpKey, Map<String, String> f) {
        for (JsonObject u : rows(table)) {
            if (str(u, "UserName").equals(f.get("UserName")) && str(u, "Password").equals(f.get("Password"))) {
                JsonObject o = u.deepCopy();
                fillPlace(o, gpKey);
                return json(o);
            }
        }
        return notFound();
    }

    private Reply changePassword(String table, String idKey, Map<String, String> f) {
        JsonObject u = row(table, idKey, Integer.parseInt(f.get(idKey).trim()));
        if (u == null) return notFound();
        u.addProperty("Password", f.get("Password"));
        return ok();
    }

    // ---------------------------------------------------------------- uploads

    private Reply upload(HttpExchange ex, String[] target, byte[] body) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (!bm.find()) return new Reply(400, null, null);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + bm.group(1);
        byte[] file = null;
        String fileName = "file";
        String description = "";
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            start = all.indexOf("\r\n", start) + 2;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String part = all.substring(start, next - 2);
            int headEnd = part.indexOf("\r\n\r\n");
            String head = part.substring(0, headEnd);
            byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher nm = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String partName = nm.find() ? nm.group(1) : "";
            if (partName.equals("photo")) {
                file = content;
                if (fm.find()) {
                    fileName = new String(fm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            } else if (partName.equals("description")) {
                description = new String(content, StandardCharsets.UTF_8).trim();
            }
            pos = next;
        }
        if (file == null) return new Reply(400, null, null);
        JsonObject rec = row(target[0], target[1], Integer.parseInt(description));
        if (rec == null) return notFound();
        String stored = (++fileCounter) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploadDir.resolve(stored), file);
        String path = "Uploads/" + stored;
        if (target[0].equals("siteVisits")) {
            // the app opens site-visit media directly, so it gets an absolute URL
            String host = ex.getRequestHeaders().getFirst("Host");
            path = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/" + path;
            rec.addProperty(target[2], true);
        } else {
            rec.addProperty(target[2], 1);
        }
        rec.addProperty(target[3], path);
        return new Reply(200, path.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private Reply servedFile(String[] seg) throws IOException {
        if (seg.length < 2) return notFound();
        Path p = uploadDir.resolve(Paths.get(seg[1]).getFileName().toString());
        if (!Files.isRegularFile(p)) return notFound();
        String type = URLConnection.guessContentTypeFromName(p.getFileName().toString());
        return new Reply(200, Files.readAllBytes(p), type != null ? type : "application/octet-stream");
    }

    // ---------------------------------------------------------------- routes

    private Reply route(HttpExchange ex, String[] seg, byte[] body) throws IOException {
        String op = seg[0];
        if (refused.contains(op)) return new Reply(500, null, null);
        if (UPLOADS.containsKey(op)) return upload(ex, UPLOADS.get(op), body);
        JsonArray out = new JsonArray();
        switch (op) {
            case "Uploads":
                return servedFile(seg);

            // --- logins and passwords
            case "SelectGramUserLogin":
                return login("gramUsers", "Gram_Id", form(body));
            case "SelectPSUserLogin":
                return login("psUsers", null, form(body));
            case "SelectZPUserLogin":
                return login("zpUsers", null, form(body));
            case "UpdateGramUserPassword":
                return changePassword("gramUsers", "GramUserId", form(body));
            case "UpdatePSUserPassword":
                return changePassword("psUsers", "PSUserId", form(body));
            case "UpdateZPUserPassword":
                return changePassword("zpUsers", "ZPUserId", form(body));

            case "SelectAppDetails": {
                JsonObject a = row("appVersions", "VersionCode", arg(seg, 1));
                return a == null ? notFound() : json(a);
            }

            // --- places, with work counts
            case "SelectTahsilByDist_Id":
            case "SelectWorkCountByDist_Id": {
                for (JsonObject t : rows("talukas")) {
                    if (num(t, "Dist_Id") != arg(seg, 1)) continue;
                    JsonObject o = new JsonObject();
                    int id = num(t, "Tahsil_Id");
                    o.addProperty("Tahsil_Id", id);
                    o.addProperty(op.equals("SelectTahsilByDist_Id") ? "TahsilName" : "Tahsil_Name", str(t, "TahsilName"));
                    o.addProperty("Dist_Id", num(t, "Dist_Id"));
                    o.addProperty("Div_Id", num(row("districts", "Dist_Id", num(t, "Dist_Id")), "Div_Id"));
                    out.add(counts(o, w -> num(w, "Tahsil_Id") == id));
                }
                return json(out);
            }
            case "SelectGramPanchayatByTahsil_Id":
                for (JsonObject g : rows("gramPanchayats")) {
                    if (num(g, "Tahsil_Id") != arg(seg, 1)) continue;
                    JsonObject o = g.deepCopy();
                    fillPlace(o, "Gram_Id");
                    out.add(o);
                }
                return json(out);
            case "SelectWorkCountByTahsil_Id":
                for (JsonObject g : rows("gramPanchayats")) {
                    if (num(g, "Tahsil_Id") != arg(seg, 1)) continue;
                    JsonObject o = new JsonObject();
                    int id = num(g, "Gram_Id");
                    o.addProperty("Gram_Id", id);
                    o.addProperty("GramName", str(g, "GramName"));
                    out.add(counts(o, w -> num(w, "GPId") == id));
                }
                return json(out);
            case "SelectWorkCountByVillage":
                for (JsonObject v : rows("villages")) {
                    if (arg(seg, 1) != 0 && num(v, "GPId") != arg(seg, 1)) continue;
                    JsonObject o = new JsonObject();
                    int id = num(v, "VillageId");
                    o.addProperty("VillageId", id);
                    o.addProperty("VillageName", str(v, "VillageName"));
                    out.add(counts(o, w -> num(w, "VillageId") == id));
                }
                return json(out);
            case "SelectWorkCountByVasti":
                for (JsonObject v : rows("vastis")) {
                    if (num(v, "VillageId") != arg(seg, 1)) continue;
                    JsonObject o = new JsonObject();
                    int id = num(v, "VastiId");
                    o.addProperty("VastiId", id);
                    o.addProperty("VastiName", str(v, "VastiName"));
                    out.add(counts(o, w -> num(w, "VastiId") == id));
                }
                return json(out);
            case "SelectDivisionByGram_Id": {
                JsonObject g = row("gramPanchayats", "Gram_Id", arg(seg, 1));
                if (g == null) return notFound();
                JsonObject o = new JsonObject();
                o.addProperty("Gram_Id", num(g, "Gram_Id"));
                fillPlace(o, "Gram_Id");
                return json(o);
            }
            case "Select_TransactionYear": {
                // newest first: the survey lists take the first year as the current one
                List<JsonObject> years = rows("transactionYears");
                java.util.Collections.reverse(years);
                years.forEach(out::add);
                return json(out);
            }
            case "SelectLevel":
                return json(table("levels"));

            // --- works
            case "SelectWork": {
                String[] keys = {"Div_Id", "Dist_Id", "Tahsil_Id", "GPId", "VillageId", "VastiId"};
                for (JsonObject w : rows("works")) {
                    JsonObject o = workView(w);
                    boolean match = true;
                    for (int i = 0; i < keys.length; i++) {
                        int want = arg(seg, i + 1);
                        if (want != 0 && num(o, keys[i]) != want) match = false;
                    }
                    if (match) out.add(o);
                }
                return json(out);
            }
            case "UpdateWorkLevel": {
                Map<String, String> f = form(body);
                JsonObject w = row("works", "WorkId", Integer.parseInt(f.get("WorkId").trim()));
                if (w == null) return notFound();
                int level = Integer.parseInt(f.get("LevelId").trim());
                w.addProperty("LevelId", level);
                w.addProperty("LevelName", name("levels", "Level_Id", level, "LevelName"));
                return ok();
            }

            // --- site visits
            case "Insert_SiteVisit": {
                JsonObject v = new JsonObject();
                int id = nextId("siteVisits", "VisitId");
                v.addProperty("VisitId", id);
                putTyped(v, form(body));
                v.addProperty("Date", today());
                for (String k : new String[]{"", "2", "3", "4", "5", "6", "7"}) {
                    v.addProperty("IsPhoto" + k, false);
                    v.addProperty("PhotoPath" + k, "");
                }
                v.addProperty("IsVideo", false);
                v.addProperty("VideoPath", "");
                v.addProperty("IsApprove", false);
                v.addProperty("ApprovedDate", "");
                v.addProperty("Status", "Pending");
                fillVisitLevels(v);
                table("siteVisits").add(v);
                return number(id);
            }
            case "Update_SiteVisit": {
                Map<String, String> f = form(body);
                JsonObject v = row("siteVisits", "VisitId", Integer.parseInt(f.get("VisitId").trim()));
                if (v == null) return notFound();
                // the visit stays recorded by its maker; who changed it is kept beside
                String flag = f.remove("Flag"), user = f.remove("UserId");
                putTyped(v, f);
                if (flag != null) v.addProperty("ModifiedFlag", Integer.parseInt(flag.trim()));
                if (user != null) v.addProperty("ModifiedBy", Integer.parseInt(user.trim()));
                fillVisitLevels(v);
                return number(num(v, "VisitId"));
            }
            case "uploadPhotoDetails":
            case "uploadVideoDetails": {
                Map<String, String> f = form(body);
                JsonObject v = row("siteVisits", "VisitId", Integer.parseInt(f.remove("VisitId").trim()));
                if (v == null) return notFound();
                putTyped(v, f);
                return number(num(v, "VisitId"));
            }
            case "Approve_SiteVisit": {
                Map<String, String> f = form(body);
                JsonObject v = row("siteVisits", "VisitId", Integer.parseInt(f.get("VisitId").trim()));
                if (v == null) return notFound();
                v.addProperty("IsApprove", true);
                v.addProperty("ApprovedDate", today());
                v.addProperty("Status", "Approved");
                v.addProperty("ApproverName", f.get("ApproverName"));
                v.addProperty("ApprovedBy", Integer.parseInt(f.get("UserId").trim()));
                return ok();
            }
            case "Select_SiteVisitByVisitId": {
                JsonObject v = row("siteVisits", "VisitId", arg(seg, 1));
                return v == null ? notFound() : json(v);
            }
            case "Select_SiteVisitByWorkId": {
                int work = arg(seg, 1), user = arg(seg, 2), flag = arg(seg, 3);
                for (JsonObject v : rows("siteVisits")) {
                    if (num(v, "WorkId") != work) continue;
                    if (flag == 1 && !(num(v, "Flag") == 1 && num(v, "UserId") == user)) continue;
                    out.add(v);
                }
                return json(out);
            }
            case "SelectSiteVisitCount": {
                int user = arg(seg, 1), flag = arg(seg, 2);
                int total = 0, appr = 0, rej = 0;
                for (JsonObject v : rows("siteVisits")) {
                    if (!inScope(v, user, flag)) continue;
                    total++;
                    if (approved(v)) appr++;
                    else if (rejected(v)) rej++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("TotalVisit", total);
                o.addProperty("ApprovedVisit", appr);
                o.addProperty("RejectedVisit", rej);
                o.addProperty("PendingVisit", total - appr - rej);
                return json(o);
            }
            case "Select_AllSiteVisitByGPId":
                return json(visitList(seg, 0));
            case "Select_PendingSiteVisitByGPId":
                return json(visitList(seg, 1));
            case "Select_ApprovedSiteVisitByGPId":
                return json(visitList(seg, 2));

            // --- water-body survey
            case "Insert_JalashayMahiti": {
                JsonObject s = new JsonObject();
                int id = nextId("surveys", "SurveyId");
                s.addProperty("SurveyId", id);
                putTyped(s, form(body));
                s.addProperty("Date", today());
                fillSurvey(s);
                table("surveys").add(s);
                return number(id);
            }
            case "Update_JalashayMahiti": {
                Map<String, String> f = form(body);
                JsonObject s = row("surveys", "SurveyId", Integer.parseInt(f.get("SurveyId").trim()));
                if (s == null) return notFound();
                putTyped(s, f);
                fillSurvey(s);
                return number(num(s, "SurveyId"));
            }
            case "Select_JalashayMahitiBySurveyId": {
                JsonObject s = row("surveys", "SurveyId", arg(seg, 1));
                return s == null ? notFound() : json(s);
            }
            case "Select_JalashayMahitiForReport": {
                int tahsil = arg(seg, 1), gp = arg(seg, 2), year = arg(seg, 3);
                for (JsonObject s : rows("surveys")) {
                    if (tahsil != 0 && num(s, "Tahsil_Id") != tahsil) continue;
                    if (gp != 0 && num(s, "GPId") != gp) continue;
                    if (year != 0 && num(s, "TransYearId") != year) continue;
                    out.add(s);
                }
                return json(out);
            }
            case "Insert_JalashayIncome": {
                JsonObject in = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                JsonObject r = new JsonObject();
                int id = nextId("surveyIncomes", "JI_Id");
                r.addProperty("JI_Id", String.valueOf(id));
                for (String k : new String[]{"SurveyId", "TransYear", "InCome", "CreateBy"}) {
                    r.addProperty(k, str(in, k));
                }
                table("surveyIncomes").add(r);
                return number(id);
            }
            case "Select_JalashayIncome":
                for (JsonObject r : rows("surveyIncomes")) {
                    if (num(r, "SurveyId") == arg(seg, 1)) out.add(r);
                }
                return json(out);
            case "Delete_JalashayIncomeBySurveyId": {
                int survey = Integer.parseInt(form(body).get("SurveyId").trim());
                removeWhere("surveyIncomes", r -> num(r, "SurveyId") == survey);
                return ok();
            }
            case "Insert_JalashayParticularInfo": {
                JsonObject p = new JsonObject();
                int id = nextId("waterBodies", "JP_Id");
                p.addProperty("JP_Id", id);
                putTyped(p, form(body));
                for (String k : new String[]{"IsTransferredUploadFlag", "IsSatbaraUploadFlag", "IsPhoto1UploadFlag", "IsPhoto2UploadFlag"}) {
                    p.addProperty(k, 0);
                }
                for (String k : new String[]{"TransferredUploadPath", "SatbaraUploadPath", "Photo1UploadPath", "Photo2UploadPath"}) {
                    p.addProperty(k, "");
                }
                fillWaterBody(p);
                table("waterBodies").add(p);
                return number(id);
            }
            case "Update_JalashayParticularInfo": {
                Map<String, String> f = form(body);
                JsonObject p = row("waterBodies", "JP_Id", Integer.parseInt(f.get("JP_Id").trim()));
                if (p == null) return notFound();
                putTyped(p, f);
                fillWaterBody(p);
                return number(num(p, "JP_Id"));
            }
            case "Delete_JalashayParticularInfo": {
                int jp = Integer.parseInt(form(body).get("JP_Id").trim());
                removeWhere("waterBodies", p -> num(p, "JP_Id") == jp);
                return ok();
            }
            case "Select_JalashayParticularInfo":
                for (JsonObject p : rows("waterBodies")) {
                    if (num(p, "SurveyId") == arg(seg, 1)) out.add(p);
                }
                return json(out);
            case "Select_JalashayParticularInfoByJP_Id": {
                JsonObject p = row("waterBodies", "JP_Id", arg(seg, 1));
                return p == null ? notFound() : json(p);
            }
            default:
                return notFound();
        }
    }
}
