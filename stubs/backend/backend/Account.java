package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One account the stand-in backend holds (tests only): a trainer, a gym or a client, with what
 * the app has sent it and been given. Fields are public so a test can set up or read them.
 */
public class Account {
    public static final String TRAINER = "trainer", GYM = "gym", CLIENT = "client";
    /** The client permissions a trainer sets; each is "1" unless the settings say otherwise. */
    static final String[] EDIT_FLAGS = {"workout_edit", "assessment_edit", "diet_edit", "exercise_edit",
            "assessmentlist_edit", "food_edit", "task_edit"};

    public final int id;
    public String email, password, role;
    /** "prospect" for a prospect client, otherwise the role. */
    public String accountType;
    /** A client's trainer; a trainer's gym. */
    public Account trainer, gym;
    /** The push token the app registered last. */
    public String deviceToken;
    /** Whether the account's plan is paid: unpaid (the default) may add no more events; only a test sets it. */
    public boolean paid;
    public String accessToken, refreshToken, cancelReason;
    public int passwordResetsSent;
    /** The next menu-refresh status says refresh_menu 1 while this is set; getMenu clears it. */
    public boolean menuChanged = true;
    public int showOnboarding;
    /** The menu answer's show_menu_tutorial (0 unless a test sets it). */
    public int showMenuTutorial;
    final Set<String> accessTokens = new HashSet<>();
    /** Profile fields under the names the app reads and sends (user_name, phone, headline, ...). */
    public final Map<String, Object> profile = new LinkedHashMap<>();
    /** Client profile fields (goals, likes, birthdate, height, weight_units, sex_id, ...). */
    public final Map<String, Object> clientProfile = new LinkedHashMap<>();
    public final Map<String, String> settings = new LinkedHashMap<>();
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final List<Map<String, Object>> pictures = new ArrayList<>(), progress = new ArrayList<>(),
            achievements = new ArrayList<>(), health = new ArrayList<>();
    /** Library items (as the app reads them): programs and their categories, metrics and metric categories, client tags. */
    public final List<Map<String, Object>> programs = new ArrayList<>(), programCategories = new ArrayList<>(),
            metrics = new ArrayList<>(), metricCategories = new ArrayList<>(), tags = new ArrayList<>();
    /** Further lists an area holds for the account, by name (notes, conversations, forms, ...). */
    public final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();

    Account(int id, String email, String password, String name, String role) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.role = role;
        this.accountType = role;
        profile.put("user_name", name);
        profile.put("notificationEmail", email);
        profile.put("phone", "");
        profile.put("profilePic", "");
    }

    /** The account's list of this name (an area's items), made empty on first use. */
    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String name() {
        return (String) profile.get("user_name");
    }

    boolean is(String r) {
        return r.equals(role);
    }

    /** Signs in: a new access token (earlier ones stay valid) and a new refresh token. */
    void signIn() {
        newAccessToken();
        refreshToken = UUID.randomUUID().toString();
    }

    String newAccessToken() {
        accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        return accessToken;
    }

    /** The user as the login, the profile detail and list replies carry it (model.User.UserData). */
    Map<String, Object> userData() {
        Map<String, Object> m = new LinkedHashMap<>(profile);
        m.put("email", email);
        m.put("password", password);
        m.put("user_id_number", "" + id);
        m.put("trainer", is(TRAINER) ? "1" : "0");
        m.put("gym", is(GYM) ? "1" : "0");
        m.put("gymID", gym == null ? "0" : "" + gym.id);
        m.put("account_type", accountType);
        m.put("newMessageFlag", "0");
        m.put("access_token", accessToken);
        m.put("refresh_token", refreshToken);
        if (trainer != null) {
            m.put("trainerName", trainer.name());
            m.put("trainerUserIDNumber", "" + trainer.id);
            m.put("trainerProfilePic", trainer.profile.get("profilePic"));
        }
        for (String flag : EDIT_FLAGS) m.put(flag, permission(flag));
        return m;
    }

    /** A client permission in force: a client's trainer sets it (a trainer's own setting otherwise); "1" unless set. */
    String permission(String flag) {
        return (is(CLIENT) && trainer != null ? trainer : this).settings.getOrDefault(flag, "1");
    }

    /** This client as a row of the client list (model.ListDashboard.ListDashboard_Detail). */
    Map<String, Object> listEntry() {
        int[] n = new int[3];
        for (Map<String, Object> e : events) Backend.count(n, e);
        int all = Math.max(1, n[0] + n[1] + n[2]);
        Map<String, Object> m = Backend.map("clientDisplayName", name(), "clientIDNumber", "" + id,
                "clientUserID", email, "clientPhone", profile.get("phone"), "clientProfilePic", profile.get("profilePic"),
                "dateOfBirth", clientProfile.get("birthdate"), "goals", clientProfile.get("goals"),
                "likes", clientProfile.get("likes"), "dislikes", clientProfile.get("dislikes"),
                "injuries", clientProfile.get("injuries"), "open", "" + n[0], "complete", "" + n[1], "notMet", "" + n[2],
                "openPercent", "" + 100 * n[0] / all, "completePercent", "" + 100 * n[1] / all,
                "notMetPercent", "" + 100 * n[2] / all);
        if (trainer != null) {
            m.put("clientsTrainerName", trainer.name());
            m.put("clientTrainerIDNumber", "" + trainer.id);
        }
        return m;
    }

    /** model.revamped.user.UserPreferences */
    Map<String, Object> preferences() {
        Map<String, Object> edit = new LinkedHashMap<>();
        // The preferences name each permission without "_edit" (assessmentlist_edit: assessmentList), as the app reads them.
        for (String flag : EDIT_FLAGS) edit.put(flag.replace("_edit", "").replace("list", "List"), permission(flag));
        return Backend.map("account_type", accountType, "user_id_number", id,
                "measurement_system", clientProfile.getOrDefault("measurement_system", "imperial"),
                "showOnboarding", showOnboarding, "edit_permissions", edit);
    }

    /** model.revamped.user.ClientProfileData */
    Map<String, Object> clientProfileData() {
        Map<String, Object> m = new LinkedHashMap<>(clientProfile);
        m.put("profile_pic", profile.get("profilePic"));
        return m;
    }
}
