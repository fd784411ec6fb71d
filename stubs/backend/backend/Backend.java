package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A stand-in for the app's servers, for tests only: a MockWebServer on this machine that holds
 * accounts in memory and answers the account, home-screen and dashboard operations from what a
 * request sends and what it holds. The app reaches it through the system property
 * {@link #SETTING}, which {@link #start()} sets; each host the app names becomes a first path
 * segment here ("https://www.trainer-app.example/api/x" arrives as "/www.trainer-app.example/api/x").
 * Every request is recorded ({@link #calls()}). See notes/backend.md.
 */
public class Backend {
    /** The system property the app reads: the base URL that stands for every host, ending in "/". */
    public static final String SETTING = "fitsw.backend";
    /** The drawer menu per role: "feature_key:Name:icon"; an indented line belongs to the group above. */
    private static final Map<String, String[]> MENUS = map(
            Account.TRAINER, new String[]{
                    "clients:Clients:fa_users",
                    "client_calendar:Calendar:fa_list_check",
                    "client_workouts:Workouts:fa_dumbbell",
                    "client_progress:Progress:fa_chart_line",
                    "wearable_health:Health data:fa_chart_line",
                    "menu_group:Events:fa_list_check",
                    " tasks:Tasks:fa_list_check",
                    " client_nutrtion:Nutrition:fa_utensils",
                    "menu_group:Libraries:fa_book",
                    " exercise_library:Exercises:fa_dumbbell",
                    " program_library:Programs:fa_list_check",
                    " food_library:Foods:fa_utensils",
                    " recipe_library:Recipes:fa_utensils",
                    " resources:Resources:fa_file",
                    " on_demand:On demand:fa_file",
                    " metrics:Metrics:fa_chart_line",
                    " custom_forms:Custom forms:fa_file",
                    "menu_group:Inbox:fa_file",
                    " message_center:Messages:fa_file",
                    " notifications:Notifications:fa_file",
                    "menu_group:Tools:fa_list_check",
                    " progress_pictures:Progress pictures:fa_image",
                    " exercise_progress:Exercise progress:fa_chart_line",
                    " financials:Purchase:fa_file",
                    " fitswai:FitswAI:fa_user",
                    " live_classes:Live classes:fa_users",
                    " timer:Timer:fa_list_check",
                    " scheduler:Schedule:fa_list_check",
                    "menu_group:Account:fa_user",
                    " profile:Profile:fa_user",
                    " settings:Settings:fa_list_check",
                    " upgrade:Upgrade:fa_arrow_up",
                    " Logout:Logout:fa_user",
                    "menu_group:Help:fa_file",
                    " help_center:Help center:fa_file",
                    " blog:Blog:fa_file"},
            Account.GYM, new String[]{
                    "all_trainers:Trainers:fa_users",
                    "all_clients:All clients:fa_users",
                    "scheduler:Schedule:fa_list_check",
                    "metrics:Metrics:fa_chart_line",
                    "resources:Resources:fa_file",
                    "message_center:Messages:fa_file",
                    "menu_group:Account:fa_user",
                    " profile:Profile:fa_user",
                    " settings:Settings:fa_list_check",
                    " upgrade:Upgrade:fa_arrow_up",
                    " logout:Logout:fa_user",
                    "menu_group:Information:fa_file",
                    " help_center:Help center:fa_file"},
            Account.CLIENT, new String[]{
                    "dashboard:Dashboard:fa_list_check",
                    "client_calendar:Calendar:fa_list_check",
                    "custom_forms:Custom forms:fa_file",
                    "financials:Purchase:fa_file",
                    "live_classes:Classes:fa_users",
                    "max_schedule:Book a class:fa_list_check",
                    "timer:Timer:fa_list_check",
                    "fitswai:FitswAI:fa_user",
                    "client_workouts:Workouts:fa_dumbbell",
                    "client_tasks:Tasks:fa_list_check",
                    "client_nutrtion:Nutrition:fa_utensils",
                    "menu_group:Progress:fa_chart_line",
                    " profile:Profile:fa_user",
                    " client_progress:Progress graphs:fa_chart_line",
                    " exercise_progress:Exercise progress:fa_chart_line",
                    " wearable_health:Wearable health:fa_chart_line",
                    " photos:Photos:fa_image",
                    "menu_group:Libraries:fa_book",
                    " exercise_library:Exercises:fa_dumbbell",
                    " food_library:Foods:fa_utensils",
                    " recipe_library:Recipes:fa_utensils",
                    " program_library:Programs:fa_list_check",
                    " resources:Resources:fa_file",
                    " on_demand:On demand:fa_file",
                    "menu_group:Trainer:fa_user",
                    " scheduler:Trainer schedule:fa_list_check",
                    " trainer_page:Trainer page:fa_user",
                    " blog:Blog:fa_file",
                    "menu_group:Help:fa_file",
                    " help_center:Help center:fa_file",
                    " welcome_video:Welcome video:fa_file",
                    "logout:Logout:fa_user",
                    "notifications:Notifications:fa_file",
                    "settings:Settings:fa_list_check"},
            "prospect", new String[]{
                    "prospect_message_center:Messages:fa_file",
                    "prospect_profile:Profile:fa_user"});
    /** The country names, as long a list as the app expects (its default country is number 231). */
    private static final String[] COUNTRIES = Arrays.stream(Locale.getISOCountries())
            .map(code -> new Locale("", code).getDisplayCountry(Locale.ENGLISH)).sorted().toArray(String[]::new);

    private final Gson gson = new Gson();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Received> calls = new ArrayList<>();
    /** The access tokens that stand-ins shut down in this JVM had handed out. */
    private static final Set<String> RETIRED = new HashSet<>();
    /** The opaque value getSecretKey hands out. */
    public String secretKey = "stand-in-secret-key";
    private MockWebServer server;
    private int nextId = 1001;
    /** The areas a signed-in request is handed on to, in turn (one class an area). */
    private final List<Area> areas = List.of(new Clients(this), new Workouts(this), new Events(this), new Libraries(this),
            new Progress(this), new Messaging(this), new Forms(this), new Classes(this), new Settings(this));

    public synchronized Account addTrainer(String email, String password, String name) {
        return add(email, password, name, Account.TRAINER);
    }

    public synchronized Account addGym(String email, String password, String name) {
        return add(email, password, name, Account.GYM);
    }

    /** A client of the given trainer (or of none). */
    public synchronized Account addClient(Account trainer, String email, String password, String name) {
        Account a = add(email, password, name, Account.CLIENT);
        a.trainer = trainer;
        return a;
    }

    /** An event ("workout", "task" or "nutrition") dated today; returns it as the app reads it. */
    public synchronized Map<String, Object> addEvent(Account client, String type, String name) {
        String id = "" + nextId++;
        Map<String, Object> e = map("event_id", id, type + "_id", id, "event_type", type,
                "date", LocalDate.now().toString(), "client_id", "" + client.id, "client_user_name", client.name(),
                "note", name, "complete", 0, "published", 1, "showOnSchedule", 1, "recurring", 0, "tracking", 0,
                "comment_flag", 0, "clientNewCommentFlag", 0, "trainerNewCommentFlag", 0);
        client.events.add(e);
        return e;
    }

    public synchronized Account find(String email) {
        for (Account a : accounts) if (email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** Every request received so far, in order. */
    public synchronized List<Received> calls() {
        return new ArrayList<>(calls);
    }

    /** The requests to a path (as in {@link Received#path}) with the given action (null: any). */
    public synchronized List<Received> calls(String path, String action) {
        List<Received> out = new ArrayList<>();
        for (Received c : calls) if (c.path.equals(path) && (action == null || action.equals(c.action()))) out.add(c);
        return out;
    }

    /**
     * Starts the server and sets {@link #SETTING} to its URL. It takes the port the setting names
     * when it can, since the app keeps the clients it built on an earlier URL; it always names the
     * port, so that the server listens with SO_REUSEADDR and a later one can take the port again.
     */
    public void start() throws IOException {
        HttpUrl earlier = HttpUrl.parse(System.getProperty(SETTING, ""));
        try {
            server = server();
            server.start(earlier == null ? freePort() : earlier.port());
        } catch (IOException busy) {
            server = server();
            server.start(freePort());
        }
        System.setProperty(SETTING, url());
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private MockWebServer server() {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return respond(new Received(request));
            }
        });
        return s;
    }

    /** A new id for an item the stand-in holds. */
    synchronized int nextId() {
        return nextId++;
    }

    /** The URL at which the stand-in serves a file it was sent (uploads/ACCOUNT/NAME). */
    String uploadUrl(Account a, String name) {
        return server.url("/uploads/" + a.id + "/" + name).toString();
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        synchronized (RETIRED) {
            for (Account a : accounts()) RETIRED.addAll(a.accessTokens);
        }
        server.shutdown();
    }

    private Account add(String email, String password, String name, String role) {
        Account a = new Account(nextId++, email, password, name, role);
        accounts.add(a);
        return a;
    }

    private synchronized MockResponse respond(Received c) {
        // A request an earlier stand-in's app still had under way (the port is taken again) is not this one's to answer.
        synchronized (RETIRED) {
            if (RETIRED.contains(c.get("access_token")))
                return new MockResponse().setResponseCode(503).setBody(gson.toJson(status("0", "A request from an earlier run.")));
        }
        calls.add(c);
        Object out;
        try {
            out = answer(c);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(gson.toJson(status("0", "Bad request: " + e)));
        }
        if (out == null)
            return new MockResponse().setResponseCode(404).setBody(gson.toJson(status("0", "The stand-in does not answer " + c.path + " " + c.action())));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(out));
    }

    private Object answer(Received c) {
        String key = c.path + (c.action() == null ? "" : "#" + c.action());
        switch (key) {
            case "accesscontrol.php":
                return accessControl(c);
            case "forgotPasswordMobWeb.php":
                Account f = find(c.get("email"));
                if (f == null) return status("0", "No account uses this email address.");
                f.passwordResetsSent++;
                return status("1", "Email Sent.");
            case "api/misc/api.php#YOUR_SECRET_KEY":
                Account k = find(c.get("email"));
                boolean known = k != null && (k.password.equals(c.get("password")) || k.accessTokens.contains(c.get("access_token")));
                return known ? ok(secretKey) : status("2", "Invalid credentials.");
        }
        for (Area area : areas) {
            Object out = area.open(c, key);
            if (out != null) return out;
        }
        Account a = find(c.get("email"));
        if (a != null && !a.accessTokens.contains(c.get("access_token"))) a = null;
        if (a == null) return answers(key) || c.get("access_token") != null ? status("2", "Invalid access token. Please log in again.") : null;
        switch (key) {
            case "pushNotifications.php":
                a.deviceToken = c.get("deviceToken");
                return status("1", "Push notifications enabled.");
            case "profileMobWeb.php":
                return profile(a, c);
            case "cancelMobWeb.php":
                accounts.remove(a);
                for (Account o : accounts) if (o.trainer == a) o.trainer = null;
                a.cancelReason = c.get("reason");
                return map("success", "1", "message", "Your account has been cancelled.", "action", "User Deleted");
            case "checkIfOkToAdd.php":
                Account owner = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
                if (!owner.paid) return status("0", "Your plan allows no more of these. Please upgrade.");
                for (Area area : areas) {
                    Object out = area.okToAdd(owner, c);
                    if (out != null) return out;
                }
                return null;
            case "api/settings/api.php#getMenuRefreshStatus":
                return ok(map("refresh_menu", a.menuChanged ? 1 : 0));
            case "api/settings/api.php#getMenu":
                a.menuChanged = false;
                return ok(map("menu", menu(a), "refresh_menu", 0, "show_menu_tutorial", a.showMenuTutorial));
            case "api/init/api.php#getAndroidInitData":
                return ok(map("help_feature_map", map("events_moved_to_calendar", 0)));
            case "api/init/api.php#getInitData":
                Account tr = a.trainer;
                return ok(map("user", a.preferences(), "onboarding", map("first_login", map("show", 0), "generic_program_automation", Libraries.programOnboarding(a)),
                        "trainer_data", tr == null ? null : map("trainerPageAddress", tr.profile.get("pageAddress"), "trainerProfilePic", tr.profile.get("profilePic"))));
        }
        for (Area area : areas) {
            Object out = area.answer(a, c, key);
            if (out != null) return out;
        }
        return null;
    }

    /** Whether {@link #answer} serves this path#action for a signed-in account. */
    private static boolean answers(String key) {
        return key.matches("(pushNotifications|profileMobWeb|settingsMobWeb|cancelMobWeb|clientListMobWeb|getProgressData|picturesGetMobWeb|viewEventsWebServices|checkIfOkToAdd)\\.php"
                + "|api/(settings|init|user|users|metrics|achievements|wearables|fit-stats|events|programs)/api\\.php#.*");
    }

    /** Login (email + password), token refresh (refresh_token) or the signed-in user (access_token). */
    private Object accessControl(Received c) {
        Account a = find(c.get("email"));
        if (c.get("refresh_token") != null) {
            if (a == null || !c.get("refresh_token").equals(a.refreshToken)) return status("0", "Invalid refresh token.");
            return map("success", "1", "newAccessToken", a.newAccessToken());
        }
        if (c.get("password") != null) {
            if (a == null || !a.password.equals(c.get("password"))) return status("0", "Invalid email or password.");
            a.signIn();
            return map("success", "1", "message", "Login successful.", "dataNoArray", a.userData());
        }
        if (a == null || !a.accessTokens.contains(c.get("access_token"))) return status("2", "Invalid access token. Please log in again.");
        return map("success", "1", "message", "", "dataNoArray", a.userData());
    }

    /** profileMobWeb.php: the country list, the profile page, one field, or the picture. */
    private Object profile(Account a, Received c) {
        if (c.get("getCountryList") != null) return map("success", "1", "message", "", "data", COUNTRIES);
        String field = c.get("field"), value = c.get("value");
        if ("profilePic".equals(field)) {
            if (c.files.isEmpty()) return status("0", "No picture received.");
            value = uploadUrl(a, c.files.values().iterator().next());
            a.profile.put("profilePic", value);
        } else if ("user_id".equals(field)) {
            if (value == null || !value.contains("@") || (find(value) != null && find(value) != a)) return status("0", "This email address cannot be used.");
            a.email = value.trim();
        } else if ("user_password".equals(field)) {
            if (value == null || value.isEmpty()) return status("0", "The password cannot be empty.");
            a.password = value;
        } else if (field != null) {
            a.profile.put(field.equals("user_email") ? "notificationEmail" : field, value);
        }
        Map<String, Object> data = new LinkedHashMap<>(a.profile);
        data.put("field", field);
        data.put("value", value);
        return map("success", "1", "message", field == null ? "" : "Profile updated.", "data", data, "userData", a.userData());
    }

    /** The clients an account sees: a client itself, a trainer's clients, the clients of a gym's trainers. */
    List<Account> clientsOf(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account o : accounts)
            if (o == a && a.is(Account.CLIENT) || o.trainer != null && (o.trainer == a || o.trainer.gym == a)) out.add(o);
        return out;
    }

    /** The client an id names (none: the account itself), if the account may see it. */
    Account client(Account a, String id) {
        if (id == null || id.isEmpty() || id.equals("" + a.id)) return a;
        for (Account o : clientsOf(a)) if (id.equals("" + o.id)) return o;
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> menu(Account a) {
        List<Map<String, Object>> menu = new ArrayList<>();
        Map<String, Object> group = null;
        long id = 101;
        for (String line : MENUS.get("prospect".equals(a.accountType) ? "prospect" : a.role)) {
            String[] p = line.trim().split(":");
            Map<String, Object> item = map("id", id++, "item_type", p[0].equals("menu_group") ? "group" : "item", "name", p[1],
                    "enabled", 1, "owner_id", 0, "feature_key", p[0], "icon", p[2]);
            if (line.startsWith(" ")) {
                List<Object> children = (List<Object>) group.get("nav_items");
                item.put("parent_item_id", group.get("id"));
                item.put("nav_order", children.size());
                children.add(item);
            } else {
                item.put("nav_order", menu.size());
                if (p[0].equals("menu_group")) item.put("nav_items", new ArrayList<>());
                menu.add(item);
                group = item;
            }
        }
        return menu;
    }

    /** Counts an event as open (0), complete (1) or not met (2) by its "complete" value. */
    static void count(int[] n, Map<String, Object> event) {
        Object k = event.get("complete");
        if (k instanceof Integer && (Integer) k >= 0 && (Integer) k < n.length) n[(Integer) k]++;
    }

    /** A sent value as held: whole numbers as numbers (the models read them as Integer), else the text. */
    static Object value(String s) {
        return s != null && s.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(s) : s;
    }

    static Map<String, Object> status(String success, String message) {
        return map("success", success, "message", message);
    }

    /** The modern API's reply (model.revamped.ApiResponse). */
    static Map<String, Object> ok(Object data) {
        return map("success", "1", "message", "", "data", data);
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        return m;
    }

    /**
     * Runs the stand-in on its own until stopped:
     * {@code java backend.Backend [PORT] trainer:EMAIL:PASSWORD client:EMAIL:PASSWORD[:TRAINER_EMAIL] gym:EMAIL:PASSWORD ...}
     */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend();
        for (String arg : args) {
            String[] p = arg.split(":");
            if (p.length == 1) System.setProperty(SETTING, "http://localhost:" + p[0] + "/");
            else if (p[0].equals(Account.TRAINER)) b.addTrainer(p[1], p[2], p[1]);
            else if (p[0].equals(Account.GYM)) b.addGym(p[1], p[2], p[1]);
            else b.addClient(p.length > 3 ? b.find(p[3]) : null, p[1], p[2], p[1]);
        }
        b.start();
        System.out.println(SETTING + "=" + b.url());
    }
}
