package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Measurements and metrics, progress pictures, exercise history and achievements (G1-G4, H1, H2, Q1). */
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
                if (c.get("operation") != null) return null;
                if (t == null) return status("0", "No such client.");
                return map("success", "1", "message", "", "data", c.path.startsWith("get") ? t.progress : t.pictures);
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
            Object id = ((Map<String, Object>) m.get("categorization")).get("category_id");
            String name = null;
            for (Map<String, Object> k : a.metricCategories) if (id.equals(k.get("id"))) name = (String) k.get("name");
            groups.computeIfAbsent(id, k -> map("category_id", k, "category", null, "metrics", new ArrayList<>())).put("category", name);
            ((List<Object>) groups.get(id).get("metrics")).add(m);
        }
        return ok(new ArrayList<>(groups.values()));
    }
}
