package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Events of every kind: the calendar, the dashboard, lists, creating, updating, publishing; the plan check for events (D1, D6-D10). */
class Events extends Area {
    private static final String[] EVENT_TYPES = {"workout", "task", "nutrition"};

    Events(Backend backend) {
        super(backend);
    }

    @Override
    @SuppressWarnings("unchecked")
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/fit-stats/api.php#getWeeklyCompliance":
                return ok(compliance(a, LocalDate.now().minusDays(6), LocalDate.now()));
            case "api/fit-stats/api.php#getMonthlyCompliance":
                return ok(compliance(a, LocalDate.now().minusDays(29), LocalDate.now()));
            case "api/fit-stats/api.php#getComplianceInRange":
                return ok(compliance(a, LocalDate.parse(c.get("from_date")), LocalDate.parse(c.get("to_date"))));
            case "api/events/api.php#getTodaysEvents":
                Map<String, Object> today = map("workout", new ArrayList<>(), "task", new ArrayList<>(), "nutrition", new ArrayList<>());
                for (Map<String, Object> e : a.events)
                    if (LocalDate.now().toString().equals(e.get("date"))) ((List<Object>) today.get(e.get("event_type"))).add(e);
                return ok(today);
            case "api/events/api.php#updateEvent":
                for (Account o : backend.clientsOf(a))
                    for (Map<String, Object> e : o.events)
                        if (e.get("event_id").equals(c.get("event_id"))) {
                            for (Map.Entry<String, String> f : c.fields.entrySet())
                                if (!f.getKey().matches("email|access_token|action|event_id|event_type|normalize|use_pair|mobile|platform"))
                                    e.put(f.getKey(), value(f.getValue()));
                            return map("success", "1", "message", "Event updated.", "data", e);
                        }
                return status("0", "No such event.");
            case "api/events/api.php#getEventsInRange":
                return eventsInRange(a, c);
            case "api/events/api.php#createEvent":
                return createEvent(a, c);
            case "api/events/api.php#applyAdditionalOptions":
                return applyOptions(a, c);
            case "viewEventsWebServices.php":
                return eventList(a, c);
        }
        return null;
    }

    /** checkIfOkToAdd.php for events (the owner pays). */
    @Override
    Object okToAdd(Account owner, Received c) {
        if (c.get("event_type") == null || !c.get("event_type").matches("workout|task|nutrition")) return null;
        return map("success", "1", "message", "", "data", List.of(map("event_type", c.get("event_type"))));
    }

    /** getEventsInRange: the client's days from start_date + offset, limit days, each with its events of event_type ("all": any). */
    Object eventsInRange(Account a, Received c) {
        Account t = backend.client(a, c.get("client_id"));
        if (t == null) return status("0", "No such client.");
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate first = LocalDate.parse(c.get("start_date")).plusDays(Integer.parseInt(c.get("offset")));
        for (int i = 0; i < Integer.parseInt(c.get("limit")); i++) {
            String date = first.plusDays(i).toString();
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> e : t.events)
                if (date.equals(e.get("date")) && ("all".equals(c.get("event_type")) || c.get("event_type").equals(e.get("event_type")))) events.add(e);
            days.add(map("date", date, "events", events));
        }
        return ok(days);
    }

    /** createEvent: a new event (title, notes, date, link) of event_type for client_id (none: the account), unpublished. */
    Object createEvent(Account a, Received c) {
        Account t = backend.client(a, c.get("client_id"));
        if (t == null) return status("0", "No such client.");
        Map<String, Object> e = backend.addEvent(t, c.get("event_type"), c.get("title"));
        e.put("date", c.get("date") == null || c.get("date").isEmpty() ? null : c.get("date"));
        e.put("long_note", c.get("notes"));
        e.put("link", c.get("link"));
        e.put("published", 0);
        return ok(e);
    }

    /** applyAdditionalOptions: publishes (published 1) or drafts (0) the event src_event_id on date. */
    Object applyOptions(Account a, Received c) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events)
                if (e.get("event_id").equals(c.get("src_event_id"))) {
                    e.put("published", value(c.get("published")));
                    if (c.get("date") != null) e.put("date", c.get("date"));
                    return ok(e);
                }
        return status("0", "No such event.");
    }

    /** viewEventsWebServices.php: a client's events of one type (event_typeCapPlural) that are open ("incomplete"), complete or notMet. */
    Object eventList(Account a, Received c) {
        Account t = backend.client(a, c.get("clientID"));
        if (t == null) return status("0", "No such client.");
        String type = c.get("event_typeCapPlural").toLowerCase().replaceAll("s$", "").replace("diet", "nutrition");
        int state = "complete".equals(c.get("display")) ? 1 : "notMet".equals(c.get("display")) ? 2 : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        int[] n = new int[3];
        for (Map<String, Object> e : t.events) {
            if (!type.equals(e.get("event_type"))) continue;
            Backend.count(n, e);
            if (!Integer.valueOf(state).equals(e.get("complete"))) continue;
            rows.add(map(type.equals("nutrition") ? "nutrition_id" : type + "_id", e.get("event_id"), "note", e.get("note"),
                    "shortDate", e.get("date"), "datepicker", e.get("date"), "complete", "" + e.get("complete"),
                    "published", "" + e.get("published"), "showOnSchedule", "" + e.get("showOnSchedule"),
                    "recurring", "" + e.get("recurring"), "clientID", "" + t.id, "clientName", t.name(), "link", e.get("link"), "thumbnail", e.getOrDefault("thumbnail", ""),
                    "longNote", e.get("long_note")));
        }
        int all = Math.max(1, n[0] + n[1] + n[2]);
        return map("success", "1", "message", "", "data", rows, "userData", map("clientID", "" + t.id, "clientName", t.name()),
                "completionStats", map("open", "" + n[0], "complete", "" + n[1], "notMet", "" + n[2],
                        "openPercent", 100 * n[0] / all + "%", "completePercent", 100 * n[1] / all + "%", "notMetPercent", 100 * n[2] / all + "%"));
    }

    /** Open, complete and not-met counts per event type of the account's events in [from, to]. */
    Map<String, Object> compliance(Account a, LocalDate from, LocalDate to) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : EVENT_TYPES) {
            int[] n = new int[3];
            for (Map<String, Object> e : a.events) {
                LocalDate d = LocalDate.parse((String) e.get("date"));
                if (type.equals(e.get("event_type")) && !d.isBefore(from) && !d.isAfter(to)) Backend.count(n, e);
            }
            int assigned = n[0] + n[1] + n[2];
            out.put(type, map("open", n[0], "complete", n[1], "notMet", n[2], "assigned", assigned, "completed", n[1],
                    "compliance", (assigned == 0 ? 0 : 100 * n[1] / assigned) + "%"));
        }
        return out;
    }
}
