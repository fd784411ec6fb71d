/*
 * Answers the app's progress requests by their key from data held in memory on Account objects:
 * metrics and their categories, logged stat values, progress and comparison pictures, levels,
 * achievements and logged exercise sets. Requests for a client first resolve it through
 * backend.client and return a "No such client." status when that gives null. Lookups of metrics
 * and stats by id search visible(), which is the account together with the clients
 * backend.clientsOf gives for it. Unknown keys and unknown picture operations return null.
 * Failures return a status map with "0" and a message, and successes return ok(...) or a map with
 * success "1".
 */
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Measurements and metrics, progress pictures, exercise history and achievements. */
class Progress extends Area {
    private static final String[] UNITS = {"lbs", "kg", "in", "cm", "%", "bpm", "reps", "min"};

    Progress(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "getProgressData.php":
            case "picturesGetMobWeb.php":
                Account t = backend.client(a, c.get("clientID"));
                if (t == null) return status("0", "No such client.");
                if ("listPicturesByDate".equals(c.get("operation"))) return ok(picturesByDate(t));
                if (c.get("operation") != null) return null;
                // A client with no pictures gets no list (the dashboard reads null as none).
                return map("success", "1", "message", "", "data", c.path.startsWith("get") ? t.progress : t.pictures.isEmpty() ? null : t.pictures);
            case "picturesComparisonGetMobWeb.php":
                Account u = backend.client(a, c.get("clientID"));
                if (u == null) return status("0", "No such client.");
                return map("success", "1", "message", "", "data", u.list("comparisons"));
            case "pictureAddEditDelMobWeb.php":
                return picture(a, c);
            case "exerciseProgressDataMobWeb.php":
                return exerciseProgress(a, c);
            case "api/metrics/api.php#logMetricsProgress":
                return logStats(a, c);
            case "api/metrics/api.php#editMetricStat":
            case "api/metrics/api.php#deleteProgressStat":
                return editStat(a, c);
            case "api/metrics/api.php#getLevels":
                Account l = backend.client(a, c.get("client_id"));
                if (l == null) return status("0", "No such client.");
                return ok(map("overall", overall(l), "categories", l.list("levels"), "profile_pic", l.profile.get("profilePic")));
            case "api/metrics/api.php#getLeaderboard":
                return leaderboard(a);
            case "api/metrics/api.php#getMetricUnits":
                List<Map<String, Object>> units = new ArrayList<>();
                for (int i = 0; i < UNITS.length; i++) units.add(map("id", "" + (i + 1), "unit", UNITS[i]));
                return ok(map("units", units));
            case "api/achievements/api.php#getAllAchievements":
                Account w = backend.client(a, c.get("client_id"));
                if (w == null) return status("0", "No such client.");
                return ok(w.achievements);
            case "api/metrics/api.php#getAllMetricsByCategory":
                return metricGroupings(a, c);
            case "api/metrics/api.php#getAllCategories":
                return ok(a.metricCategories);
            case "api/metrics/api.php#createCategory":
                if (c.get("name") == null || c.get("name").trim().isEmpty()) return status("0", "A category needs a name.");
                Map<String, Object> category = map("id", backend.nextId(), "name", c.get("name").trim());
                a.metricCategories.add(category);
                return ok(category);
            case "api/metrics/api.php#createMetric":
            case "api/metrics/api.php#updateMetric":
                return metric(a, c);
            case "api/metrics/api.php#deleteMetric":
                for (Account o : visible(a))
                    if (o.metrics.removeIf(m -> String.valueOf(m.get("metric_id")).equals(c.get("metric_id")))) return ok(null);
                return status("0", "No such metric.");
        }
        return null;
    }

    /** getAllMetricsByCategory: the account's metrics grouped by their categorization's category (metricCategories names them). */
    @SuppressWarnings("unchecked")
    Object metricGroupings(Account a, Received c) {
        Account t = "client".equals(c.get("type")) ? backend.client(a, c.get("client_id")) : a;
        if (t == null) return status("0", "No such client.");
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : t.metrics) {
            if ("1".equals(c.get("include_progress_data"))) {
                m = new LinkedHashMap<>(m);
                List<Map<String, Object>> points = new ArrayList<>();
                for (Map<String, Object> s : t.list("stats")) if (s.get("metric_id").equals(m.get("assessment_id"))) points.add(s);
                points.sort((x, y) -> ((String) x.get("date")).compareTo((String) y.get("date")));
                m.put("progress_data", points);
            }
            Object id = ((Map<String, Object>) m.get("categorization")).get("category_id");
            String name = null;
            for (Map<String, Object> k : a.metricCategories) if (id.equals(k.get("id"))) name = (String) k.get("name");
            groups.computeIfAbsent(id, k -> map("category_id", k, "category", null, "metrics", new ArrayList<>())).put("category", name);
            ((List<Object>) groups.get(id).get("metrics")).add(m);
        }
        return ok(new ArrayList<>(groups.values()));
    }

    /**
     * createMetric (name, description, category_id, unit_id) of the account (type default) or the client client_id,
     * or updateMetric of metric_id: the metric as the app reads it (model.Metric); category 0 is "General".
     */
    Object metric(Account a, Received c) {
        Account t = "client".equals(c.get("type")) ? backend.client(a, c.get("client_id")) : a;
        Map<String, Object> m = null;
        if (c.action().equals("updateMetric"))
            for (Account o : visible(a))
                for (Map<String, Object> x : o.metrics) if (String.valueOf(x.get("metric_id")).equals(c.get("metric_id"))) m = x;
        if (t == null || c.action().equals("updateMetric") && m == null) return status("0", "No such client or metric.");
        if (c.get("name") == null || c.get("name").trim().isEmpty()) return status("0", "A metric needs a name.");
        Integer category = c.get("category_id") == null ? null : Integer.valueOf(c.get("category_id"));
        String categoryName = null;
        for (Map<String, Object> k : a.metricCategories) if (k.get("id").equals(category)) categoryName = (String) k.get("name");
        if (category != null && category != 0 && categoryName == null) return status("0", "No such category.");
        if (m == null) {
            int id = backend.nextId();
            m = map("metric_id", id, "assessment_id", id, "user_id_number", "" + t.id, "preferred_order", t.metrics.size());
            t.metrics.add(m);
        }
        m.put("assessment_name", c.get("name").trim());
        m.put("description", c.get("description"));
        if (c.get("unit_id") != null) {
            int unit = Integer.parseInt(c.get("unit_id"));
            m.put("unit_id", c.get("unit_id"));
            m.put("unit", unit >= 1 && unit <= UNITS.length ? UNITS[unit - 1] : null);
        }
        if (category != null || m.get("categorization") == null)
            m.put("categorization", map("category_id", category == null ? 0 : category, "metric_id", m.get("metric_id"), "name", categoryName));
        return ok(c.action().equals("createMetric") ? m : map("metric", m));
    }

    /** logMetricsProgress: stats[i][metric_id|value|date|notes|hours|minutes|seconds], each held by the client whose metric it is. */
    Object logStats(Account a, Received c) {
        List<Map<String, Object>> logged = new ArrayList<>();
        for (int i = 0; c.get("stats[" + i + "][metric_id]") != null; i++) {
            String p = "stats[" + i + "][";
            Integer metricId = Integer.valueOf(c.get(p + "metric_id]"));
            Account t = metricOwner(a, metricId);
            if (t == null) return status("0", "No such metric.");
            Map<String, Object> stat = map("stats_id", backend.nextId(), "metric_id", metricId, "assessment_id", metricId,
                    "trainer_id", a.is(Account.CLIENT) ? null : a.id, "unit", null);
            setStat(stat, c.get(p + "date]"), c.get(p + "value]"), c.get(p + "notes]"), c.get(p + "hours]"), c.get(p + "minutes]"), c.get(p + "seconds]"));
            t.list("stats").add(stat);
            logged.add(stat);
        }
        if (logged.isEmpty()) return status("0", "No values received.");
        return ok(map("stats", logged));
    }

    /** editMetricStat (date, value, notes, time parts) or deleteProgressStat of the stat stat_id. */
    Object editStat(Account a, Received c) {
        for (Account t : visible(a))
            for (Map<String, Object> stat : t.list("stats"))
                if (String.valueOf(stat.get("stats_id")).equals(c.get("stat_id"))) {
                    if ("deleteProgressStat".equals(c.action())) t.list("stats").remove(stat);
                    else setStat(stat, c.get("date"), c.get("value"), c.get("notes"), c.get("hours"), c.get("minutes"), c.get("seconds"));
                    return ok(map("stat", stat));
                }
        return status("0", "No such progress value.");
    }

    private static void setStat(Map<String, Object> stat, String date, String value, String notes, String hours, String minutes, String seconds) {
        stat.put("date", date);
        stat.put("value", value == null || value.equals("null") || value.isEmpty() ? null : Float.valueOf(value));
        stat.put("notes", notes);
        stat.put("hours", number(hours));
        stat.put("minutes", number(minutes));
        stat.put("seconds", number(seconds));
    }

    private static Integer number(String s) {
        return s == null || !s.matches("\\d+") ? null : Integer.valueOf(s);
    }

    /** The account itself and the clients it sees. */
    private List<Account> visible(Account a) {
        List<Account> out = new ArrayList<>(backend.clientsOf(a));
        if (!out.contains(a)) out.add(a);
        return out;
    }

    private Account metricOwner(Account a, Integer metricId) {
        for (Account t : visible(a))
            for (Map<String, Object> m : t.metrics) if (metricId.equals(m.get("assessment_id"))) return t;
        return null;
    }

    /** The overall level: the mean of the category levels the client holds. */
    private static Map<String, Object> overall(Account t) {
        List<Map<String, Object>> levels = t.list("levels");
        if (levels.isEmpty()) return null;
        double avg = 0, value = 0;
        for (Map<String, Object> l : levels) {
            avg += Double.parseDouble(String.valueOf(l.get("avg")));
            value += ((Number) l.get("value")).doubleValue();
        }
        int v = (int) Math.round(value / levels.size());
        return map("name", "Overall", "avg", String.format(Locale.ENGLISH, "%.1f", avg / levels.size()), "level", "" + v,
                "hex_color", levels.get(0).get("hex_color"), "value", v);
    }

    /** getLeaderboard: the overall levels of the clients in the account's community (its trainer's clients), highest first. */
    private Object leaderboard(Account a) {
        Account coach = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        List<Map<String, Object>> board = new ArrayList<>();
        for (Account t : visible(coach)) {
            Map<String, Object> o = overall(t);
            if (o != null) board.add(map("user_name", t.name(), "profile_pic", t.profile.get("profilePic"), "avg", o.get("avg"),
                    "level", o.get("level"), "value", ((Number) o.get("value")).doubleValue(), "hex_color", o.get("hex_color")));
        }
        board.sort((x, y) -> Double.compare((Double) y.get("value"), (Double) x.get("value")));
        return ok(board);
    }

    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);

    /** listPicturesByDate: the client's pictures grouped by their date, newest date first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> picturesByDate(Account t) {
        Map<String, Map<String, Object>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> p : t.pictures) {
            String day = (String) p.get("shortDate");
            days.computeIfAbsent(day, d -> map("shortDate", d, "longDate", p.get("longDate"), "pictures", new ArrayList<>()));
            ((List<Object>) days.get(day).get("pictures")).add(p);
        }
        return new ArrayList<>(days.values());
    }

    /** pictureAddEditDelMobWeb.php: the picture plan checks, add (multipart), edit, deleteImage, compare, deleteCompare. */
    @SuppressWarnings("unchecked")
    Object picture(Account a, Received c) {
        String op = c.get("operation") == null ? "" : c.get("operation");
        Account t = backend.client(a, c.get("clientID"));
        if (t == null) return status("0", "No such client.");
        switch (op) {
            case "checkIfOkToAddPic":
            case "checkIfOkToAddCompare":
                Account owner = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
                if (!owner.paid) return status("0", "Your plan allows no more progress pictures. Please upgrade.");
                return map("success", "1", "message", "", "data", map("operation", op));
            case "add":
                if (c.files.isEmpty()) return status("0", "No picture received.");
                String name = c.files.values().iterator().next();
                Map<String, Object> p = map("pictureID", "" + backend.nextId(), "pictureName", name, "url", backend.uploadUrl(t, name),
                        "type", value(c.get("type")), "otherType", c.get("otherType"));
                setPicture(p, c.get("date"), c.get("caption"));
                t.pictures.add(p);
                return status("1", "Picture added.");
            case "compare":
                Map<String, Object> first = find(t.pictures, c.get("picID")), second = find(t.pictures, c.get("picID2"));
                if (first == null || second == null || first == second) return status("0", "Pick two pictures.");
                String id = "" + backend.nextId();
                Map<String, Object> k = map("pictureID", id, "pictureName", "comparison_" + id + ".jpg", "url", backend.uploadUrl(t, "comparison_" + id + ".jpg"),
                        "picID", first.get("pictureID"), "picID2", second.get("pictureID"));
                setPicture(k, LocalDate.now().toString(), first.get("caption") + " / " + second.get("caption"));
                t.list("comparisons").add(k);
                return status("1", "Comparison saved.");
            case "edit":
            case "deleteImage":
            case "deleteCompare":
                List<Map<String, Object>> list = op.equals("deleteCompare") ? t.list("comparisons") : t.pictures;
                Map<String, Object> held = find(list, c.get("picID"));
                if (held == null) return status("0", "No such picture.");
                if (op.equals("edit")) setPicture(held, c.get("date"), c.get("caption"));
                else list.remove(held);
                return map("success", "1", "message", op.equals("edit") ? "Picture updated." : "Picture deleted.", "action", op);
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String pictureId) {
        for (Map<String, Object> p : list) if (p.get("pictureID").equals(pictureId)) return p;
        return null;
    }

    private static void setPicture(Map<String, Object> p, String date, String caption) {
        p.put("shortDate", date);
        p.put("longDate", LocalDate.parse(date).format(LONG_DATE));
        p.put("caption", caption);
        p.put("sanitizedCaption", caption);
    }

    /**
     * exerciseProgressDataMobWeb.php: the sets the client logged (list "exerciseSets": exerciseID, exerciseName,
     * date, expectedWeight, expectedReps, actualWeight, actualReps), per exercise (exerciseID, when given) and date.
     */
    @SuppressWarnings("unchecked")
    Object exerciseProgress(Account a, Received c) {
        Account t = backend.client(a, c.get("clientID"));
        if (t == null) return status("0", "No such client.");
        String only = c.get("exerciseID");
        Map<Object, Map<String, Object>> exercises = new LinkedHashMap<>();
        Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
        List<Map<String, Object>> sets = new ArrayList<>(t.list("exerciseSets"));
        sets.sort((x, y) -> ((String) x.get("date")).compareTo((String) y.get("date")));
        for (Map<String, Object> s : sets) {
            if (only != null && !only.isEmpty() && !only.equals(s.get("exerciseID"))) continue;
            Map<String, Object> e = exercises.computeIfAbsent(s.get("exerciseID"), k -> map("exerciseID", k, "exerciseName", s.get("exerciseName"),
                    "maxNumberOfSets", 0, "exerciseData", new ArrayList<>(), "exerciseDataIOS", new ArrayList<>()));
            String date = (String) s.get("date");
            Map<String, Object> day = sessions.get(s.get("exerciseID") + "@" + date);
            if (day == null) {
                String longDate = LocalDate.parse(date).format(LONG_DATE);
                day = map("shortDate", date, "longDate", longDate, "googleChartsFormatDate", date, "setArray", new ArrayList<>(),
                        "expectedWeight", new ArrayList<>(), "expectedReps", new ArrayList<>(), "actualWeight", new ArrayList<>(), "actualReps", new ArrayList<>());
                Map<String, Object> ios = map("expectedWeight", day.get("expectedWeight"), "actualWeight", day.get("actualWeight"),
                        "weightDates", new ArrayList<>(), "expectedReps", day.get("expectedReps"), "actualReps", day.get("actualReps"), "repsDates", new ArrayList<>());
                day.put("ios", ios);
                sessions.put(s.get("exerciseID") + "@" + date, day);
                ((List<Object>) e.get("exerciseData")).add(day);
                ((List<Object>) e.get("exerciseDataIOS")).add(ios);
            }
            for (String f : new String[]{"expectedWeight", "expectedReps", "actualWeight", "actualReps"}) ((List<Object>) day.get(f)).add("" + s.get(f));
            Map<String, Object> ios = (Map<String, Object>) day.get("ios");
            ((List<Object>) ios.get("weightDates")).add(day.get("longDate"));
            ((List<Object>) ios.get("repsDates")).add(day.get("longDate"));
            ((List<Object>) day.get("setArray")).add(map("expectedWeight", "" + s.get("expectedWeight"), "expectedReps", "" + s.get("expectedReps"),
                    "actualWeight", "" + s.get("actualWeight"), "actualReps", "" + s.get("actualReps")));
            int n = ((List<Object>) day.get("actualReps")).size();
            day.put("expectedSets", "" + n);
            day.put("actualSets", "" + n);
            e.put("maxNumberOfSets", Math.max((Integer) e.get("maxNumberOfSets"), n));
        }
        for (Map<String, Object> day : sessions.values()) day.remove("ios");
        return map("success", "1", "data", new ArrayList<>(exercises.values()), "userData", t.userData());
    }
}
