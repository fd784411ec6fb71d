package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings, account type and sign-up, and health data. */
class Settings extends Area {
    /** The push notifications a trainer may turn off (notification_settings). */
    private static final String[] PUSH_TYPES = {"class_signup", "event_completed", "event_added", "progress_pic_added"};
    private static final String[] REMINDER_TYPES = {"workout", "task", "nutrition", "simplified_nutrition"};
    /** The automated e-mails: to clients, then to the trainer (the switch tag, then the name the app reads). */
    private static final String[] CLIENT_EMAILS = {"workout_update", "nutrition_update", "task_update", "schedule_update", "chat_message"},
            TRAINER_EMAILS = {"workout_complete", "nutrition_complete", "task_complete", "trainer_chat_message", "cc_on_emails"};
    /** The kinds of health data a client may share with the trainer (data_preferences), all_data first. */
    private static final String[] DATA_KINDS = {"all_data", "activity", "body_fat", "calories_burned", "heart_rate", "steps", "weight"};

    Settings(Backend backend) {
        super(backend);
    }

    /** loginTwoWebServices.php signs up a new trainer by email and password (loginType 0). */
    @Override
    Object open(Received c, String key) {
        if (!key.equals("loginTwoWebServices.php")) return null;
        String email = c.get("email") == null ? "" : c.get("email").trim();
        if (!email.contains("@") || c.get("password") == null || c.get("password").isEmpty())
            return status("0", "Please enter a valid email and password.");
        if (backend.find(email) != null) return status("0", "An account with this email already exists.");
        Account a = backend.addTrainer(email, c.get("password"), email.substring(0, email.indexOf('@')));
        a.signIn();
        return map("success", "1", "message", "Account created.", "dataNoArray", a.userData());
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "settingsMobWeb.php":
                return setting(a, c);
            case "api/user/api.php#getUser":
                return ok(preferences(a));
            case "api/user/api.php#updateNotificationSetting":
                a.settings.put("push_" + c.get("type"), c.get("allow_emit"));
                return ok(preferences(a).get("notification_settings"));
            case "api/user/api.php#updateMeasurementSystem":
                if (!"metric".equals(c.get("system")) && !"imperial".equals(c.get("system"))) return status("0", "Unknown measurement system.");
                a.clientProfile.put("measurement_system", c.get("system"));
                return ok(null);
            case "api/events/api.php#updateEventReminder":
                String type = c.get("event_type");
                if (type == null || !List.of(REMINDER_TYPES).contains(type)) return status("0", "Unknown event type.");
                if (c.get("time") != null) a.settings.put("reminder_time_" + type, c.get("time"));
                if (c.get("enabled") != null) a.settings.put("reminder_" + type, c.get("enabled"));
                return ok(null);
            case "api/settings/api.php#getWelcomeLinks":
                return ok(map("trainer", welcomeLink(a, "trainer"), "client", welcomeLink(a, "client")));
            case "api/help/api.php#updateWelcomeLinks":
            case "api/help/api.php#deleteWelcomeLinks":
                String kind = c.get("account_type");
                if (!"trainer".equals(kind) && !"client".equals(kind)) return status("0", "Unknown account type.");
                if (key.endsWith("#updateWelcomeLinks")) a.settings.put("welcome_" + kind, c.get("link"));
                else a.settings.remove("welcome_" + kind);
                return ok(null);
            case "api/user/api.php#getDataPermissions":
                return ok(dataPermissions(a));
            case "api/user/api.php#updateDataPermissions":
                for (String k : DATA_KINDS) if (c.get(k) != null) a.settings.put("data_" + k, c.get(k));
                return ok(dataPermissions(a));
            case "api/wearables/api.php#purgeData":
                a.health.clear();
                return ok(null);
            case "api/wearables/api.php#readAllData":
                Account w = backend.client(a, c.get("client_id"));
                if (w == null) return status("0", "No such client.");
                List<Map<String, Object>> shared = new ArrayList<>();
                for (Map<String, Object> h : w.health) if (shares(a, w, (String) h.get("name"))) shared.add(h);
                return ok(map("userHealth", shared));
            case "api/wearables/api.php#readSteps":
            case "api/wearables/api.php#readData":
                Account t = backend.client(a, c.get("client_id"));
                if (t == null) return status("0", "No such client.");
                String name = key.endsWith("#readSteps") ? "steps" : c.get("type");
                return ok(shares(a, t, name) ? healthData(t, name) : new ArrayList<>());
        }
        return null;
    }

    /** model.revamped.user.UserPreferences with the settings this area holds. */
    private Map<String, Object> preferences(Account a) {
        Map<String, Object> p = a.preferences();
        Map<String, Object> push = new LinkedHashMap<>(), reminders = new LinkedHashMap<>();
        for (String type : PUSH_TYPES)
            push.put(type, map("id", type, "name", type, "type", type, "allow_emit", Integer.valueOf(a.settings.getOrDefault("push_" + type, "1"))));
        for (String type : REMINDER_TYPES)
            reminders.put(type, map("id", type, "user_id_number", "" + a.id, "event_type", type,
                    "time", a.settings.getOrDefault("reminder_time_" + type, "08:00:00"), "enabled", a.settings.getOrDefault("reminder_" + type, "0")));
        p.put("notification_settings", push);
        p.put("event_reminders", reminders);
        p.put("automated_emails", map("client", emails(a, CLIENT_EMAILS), "trainer", emails(a, TRAINER_EMAILS)));
        p.put("data_preferences", dataPermissions(a));
        return p;
    }

    /** Each e-mail switch ("1" unless turned off) under the name the app reads (trainer_chat_message as chat_message). */
    private static Map<String, Object> emails(Account a, String[] fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f.replace("trainer_", ""), a.settings.getOrDefault(f, "1"));
        return m;
    }

    private Map<String, Object> welcomeLink(Account a, String kind) {
        String link = a.settings.get("welcome_" + kind);
        return map("welcome_link", link == null ? backend.url() + "videos/welcome-" + kind : link, "default", link == null ? 1 : 0, "youtube_id", null);
    }

    private static Map<String, Object> dataPermissions(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : DATA_KINDS)
            m.put(k, map("id", k, "type", k, "name", k, "value", Integer.valueOf(a.settings.getOrDefault("data_" + k, "1"))));
        return m;
    }

    /** Whether the viewer may see this kind of the client's health data: the client always, others as the client allows. */
    private static boolean shares(Account viewer, Account client, String kind) {
        return viewer == client || !"0".equals(client.settings.get("data_all_data")) && !"0".equals(client.settings.get("data_" + kind));
    }

    /** The client's records of one kind, as readSteps (step_id, date, value) and readData (date, value; activity: date, type, duration) give them. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> healthData(Account t, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : t.health)
            if (kind != null && kind.equals(h.get("name")))
                for (Map<String, Object> d : (List<Map<String, Object>>) h.get("healthData")) {
                    Map<String, Object> row = new LinkedHashMap<>(d);
                    if (kind.equals("steps")) row.put("step_id", d.get("date"));
                    out.add(row);
                }
        return out;
    }

    /** settingsMobWeb.php: changeToClient makes a trainer the client of the trainer with that code. */
    Object setting(Account a, Received c) {
        String field = c.get("field"), value = c.get("value");
        if ("changeToClient".equals(field)) {
            Account t = null;
            for (Account o : backend.accounts()) if (o.is(Account.TRAINER) && o != a && ("" + o.id).equals(c.get("trainerIDCode"))) t = o;
            if (t == null) return status("0", "Invalid trainer code.");
            for (Account o : backend.accounts()) if (o.trainer == a) o.trainer = null;
            a.role = a.accountType = Account.CLIENT;
            a.trainer = t;
            a.menuChanged = true;
            value = "0";
        } else {
            a.settings.put(field, value);
        }
        return map("success", "1", "message", "Settings updated.", "data", map("field", field, "value", value));
    }
}
