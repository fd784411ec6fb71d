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

/** Events of every kind: the calendar, the dashboard, lists, creating, updating, publishing; the plan check for events. */
class Events extends Area {
    private static final String[] EVENT_TYPES = {"workout", "task", "nutrition"};
    /** A nutrition event's goals, as text ("" when none). */
    private static final String[] GOALS = {"calorie_goal", "carb_goal", "protein_goal", "fat_goal", "water_goal"};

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
                                    e.put(f.getKey().equals("title") ? "note" : f.getKey().equals("notes") ? "long_note" : f.getKey(), value(f.getValue()));
                            return map("success", "1", "message", "Event updated.", "data", details(e));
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
            case "api/events/api.php#getEventDetails":
                Map<String, Object> shown = event(a, c.get("event_id"));
                return shown == null || !shown.get("event_type").equals(c.get("event_type")) ? status("0", "No such event.") : ok(details(shown));
            case "api/events/api.php#addItemToEvent":
                return addFood(a, c);
            case "api/events/api.php#replaceEventItem":
                return replaceFood(a, c);
            case "api/events/api.php#updateFoodDetails":
                Map<String, Object> food = food(a, "food_id", c.get("food_id"));
                if (food == null) return status("0", "No such food.");
                food.put("quantity", Double.valueOf(c.get("quantity")));
                food.put("meal_time", c.get("meal_time"));
                food.put("notes", c.get("notes"));
                return ok(food);
            case "api/events/api.php#updateNutritionSimplifiedFood":
                Map<String, Object> eaten = food(a, "id", c.get("id"));
                if (eaten == null) return status("0", "No such food.");
                eaten.put("completed", Double.valueOf(c.get("completed")));
                return ok(eaten);
            case "api/events/api.php#getClientsForEventCopy":
                List<Map<String, Object>> clients = new ArrayList<>();
                for (Account o : backend.clientsOf(a))
                    clients.add(map("user_id_number", "" + o.id, "user_name", o.name(), "user_email", o.email, "account_type", "client"));
                return ok(map("clients", clients));
            case "api/events/api.php#copyEventToOtherClients":
            case "api/events/api.php#copyEventToSelf":
                return copy(a, c);
            case "api/events/api.php#copyAndEdit":
                Map<String, Object> source = event(a, c.get("event_id"));
                Account target = backend.client(a, c.get("tgt_client_id"));
                if (source == null || target == null) return status("0", "No such event or client.");
                return ok(details(copyOf(source, target, c.get("date") == null ? (String) source.get("date") : c.get("date"))));
            case "api/events/api.php#addEventToFavorites":
                Map<String, Object> favorite = event(a, c.get("event_id"));
                if (favorite == null) return status("0", "No such event.");
                Map<String, Object> held = new LinkedHashMap<>(favorite);
                held.put("client_id", "favorite");
                a.list("favorites").add(held);
                return ok(held);
            case "emailEvent.php":
                Map<String, Object> mailed = event(a, c.get("event_id"));
                if (mailed == null || backend.client(a, c.get("clientID")) == null) return status("0", "No such event.");
                a.list("emailed").add(map("event_id", c.get("event_id"), "client_id", c.get("clientID"), "type", c.get("event_typeCap")));
                return status("1", "The " + c.get("event_typeCap").toLowerCase() + " was e-mailed.");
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
        e.put("date", c.get("date"));
        e.put("long_note", c.get("notes"));
        e.put("link", c.get("link"));
        e.put("published", 0);
        if ("nutrition".equals(c.get("event_type"))) {
            for (String goal : GOALS) e.put(goal, c.get(goal));
            return ok(details(e));
        }
        return ok(e);
    }

    /** The event with this id among those of the clients the account sees, or null. */
    Map<String, Object> event(Account a, String id) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events) if (e.get("event_id").equals(id)) return e;
        return null;
    }

    /** An event as its details screen reads it: its client note ("" until one is written); a nutrition event with its foods (food_ids, foodMap) and their totals. */
    @SuppressWarnings("unchecked")
    Map<String, Object> details(Map<String, Object> e) {
        e.putIfAbsent("client_note", "");
        if (!"nutrition".equals(e.get("event_type"))) return e;
        e.putIfAbsent("simplified", 0);
        e.putIfAbsent("food_ids", new ArrayList<String>());
        e.putIfAbsent("foodMap", new LinkedHashMap<String, Object>());
        for (String goal : GOALS) if (e.get(goal) == null) e.put(goal, "");
        String[] macros = {"calories", "carbs", "fat", "protein"};
        double[] totals = new double[macros.length];
        for (Object f : ((Map<String, Object>) e.get("foodMap")).values())
            for (int i = 0; i < macros.length; i++) {
                Object amount = ((Map<String, Object>) f).get(macros[i]), quantity = ((Map<String, Object>) f).get("quantity");
                if (amount instanceof Number) totals[i] += ((Number) amount).doubleValue() * (quantity instanceof Number ? ((Number) quantity).doubleValue() : 1);
            }
        for (int i = 0; i < macros.length; i++) e.put("total_" + macros[i], totals[i]);
        return e;
    }

    /** The food of a nutrition event (of the clients the account sees) whose field has this value, or null. */
    @SuppressWarnings("unchecked")
    Map<String, Object> food(Account a, String field, String value) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events)
                if (e.get("foodMap") != null)
                    for (Object f : ((Map<String, Object>) e.get("foodMap")).values())
                        if (value != null && value.equals(((Map<String, Object>) f).get(field))) return (Map<String, Object>) f;
        return null;
    }

    /** addItemToEvent (nutrition): the food item_db_id of the library the account uses (the trainer's for a client) joins the event, one serving. */
    @SuppressWarnings("unchecked")
    Object addFood(Account a, Received c) {
        Map<String, Object> e = event(a, c.get("event_id"));
        Account library = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        Map<String, Object> item = null;
        for (Map<String, Object> f : library.list("foods")) if (c.get("item_db_id") != null && c.get("item_db_id").equals(f.get("foodID"))) item = f;
        if (e == null || item == null || !"nutrition".equals(c.get("event_type"))) return status("0", "No such event or food.");
        details(e);
        String id = "" + backend.nextId();
        Map<String, Object> food = map("food_id", id, "nutrition_id", e.get("event_id"), "food_db_id", item.get("foodID"),
                "name", item.get("foodName"), "calories", value("" + item.get("calories")), "protein", value("" + item.get("protein")),
                "carbs", value("" + item.get("carbs")), "fat", value("" + item.get("fat")), "quantity", 1.0,
                "routine_order", ((List<String>) e.get("food_ids")).size());
        ((List<String>) e.get("food_ids")).add(id);
        ((Map<String, Object>) e.get("foodMap")).put(id, food);
        return ok(food);
    }

    /** replaceEventItem (nutrition): the event's food current_item_id becomes the food item_db_id of the account's library, one serving, in its place. */
    Object replaceFood(Account a, Received c) {
        Map<String, Object> food = food(a, "food_id", c.get("current_item_id"));
        Account library = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        Map<String, Object> item = null;
        for (Map<String, Object> f : library.list("foods")) if (c.get("item_db_id") != null && c.get("item_db_id").equals(f.get("foodID"))) item = f;
        if (food == null || item == null || !"nutrition".equals(c.get("event_type"))) return status("0", "No such food.");
        food.putAll(map("food_db_id", item.get("foodID"), "name", item.get("foodName"), "calories", value("" + item.get("calories")),
                "protein", value("" + item.get("protein")), "carbs", value("" + item.get("carbs")), "fat", value("" + item.get("fat")), "quantity", 1.0));
        return ok(food);
    }

    /**
     * copyEventToOtherClients / copyEventToSelf: copies of event_id for each additional_client_ids[i] (none: the
     * account itself) on date, or, with a recurrence_type, from start_date to end_date every day_string days
     * (daily) or on the day_string weekdays (weekly, "mon,wed"), titled title, published as sent.
     */
    Object copy(Account a, Received c) {
        Map<String, Object> source = event(a, c.get("event_id"));
        if (source == null || !source.get("event_type").equals(c.get("event_type"))) return status("0", "No such event.");
        List<Account> targets = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet())
            if (f.getKey().startsWith("additional_client_ids[")) targets.add(backend.client(a, f.getValue()));
        if (targets.isEmpty()) targets.add(a);
        if (targets.contains(null)) return status("0", "No such client.");
        List<String> dates = new ArrayList<>();
        String repeat = c.get("recurrence_type");
        if (repeat == null || repeat.isEmpty()) dates.add(c.get("date"));
        else {
            LocalDate end = LocalDate.parse(c.get("end_date"));
            String days = c.get("day_string");
            for (LocalDate d = LocalDate.parse(c.get("start_date")); !d.isAfter(end); d = d.plusDays(1))
                if (repeat.equals("daily") ? d.toEpochDay() % Integer.parseInt(days) == LocalDate.parse(c.get("start_date")).toEpochDay() % Integer.parseInt(days)
                        : days.contains(d.getDayOfWeek().toString().substring(0, 3).toLowerCase())) dates.add(d.toString());
        }
        List<Object> ids = new ArrayList<>();
        for (Account t : targets)
            for (String date : dates) {
                Map<String, Object> e = copyOf(source, t, date);
                if (c.get("title") != null) e.put("note", c.get("title"));
                if (c.get("published") != null) e.put("published", value(c.get("published")));
                ids.add(e.get("event_id"));
            }
        return ok(ids);
    }

    /** A copy of the event for the client on the date (open, with copies of its foods), held with the client's events. */
    @SuppressWarnings("unchecked")
    Map<String, Object> copyOf(Map<String, Object> source, Account client, String date) {
        String id = "" + backend.nextId();
        Map<String, Object> e = new LinkedHashMap<>(source);
        e.put("event_id", id);
        e.put(source.get("event_type") + "_id", id);
        e.put("client_id", "" + client.id);
        e.put("client_user_name", client.name());
        e.put("date", date);
        e.put("complete", 0);
        e.remove("client_note");
        if (source.get("foodMap") != null) {
            Map<String, Object> foods = new LinkedHashMap<>();
            List<String> order = new ArrayList<>();
            for (String old : (List<String>) source.get("food_ids")) {
                Map<String, Object> f = new LinkedHashMap<>((Map<String, Object>) ((Map<String, Object>) source.get("foodMap")).get(old));
                String foodId = "" + backend.nextId();
                f.put(f.containsKey("simplified_food_id") ? "id" : "food_id", foodId);
                f.put("nutrition_id", id);
                f.remove("completed");
                foods.put(foodId, f);
                order.add(foodId);
            }
            e.put("foodMap", foods);
            e.put("food_ids", order);
        }
        client.events.add(e);
        return e;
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

    /** viewEventsWebServices.php: a client's events of one type (event_typeCapPlural) that are open ("incomplete"), complete or notMet, each with its start and end time if it has them. */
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
                    "longNote", e.get("long_note"), "startAndEndTime", e.get("start_time") == null ? "" : e.get("start_time") + "-" + e.get("end_time")));
        }
        int all = Math.max(1, n[0] + n[1] + n[2]);
        return map("success", "1", "message", "", "data", rows, "userData", map("clientID", "" + t.id, "clientName", t.name()),
                "completionStats", map("open", "" + n[0], "complete", "" + n[1], "notMet", "" + n[2],
                        "openPercent", "" + 100 * n[0] / all, "completePercent", "" + 100 * n[1] / all, "notMetPercent", "" + 100 * n[2] / all));
    }

    /** Open, complete and not-met counts per event type of the account's events in [from, to] (an undated event is in none). */
    Map<String, Object> compliance(Account a, LocalDate from, LocalDate to) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : EVENT_TYPES) {
            int[] n = new int[3];
            for (Map<String, Object> e : a.events) {
                if (e.get("date") == null || "".equals(e.get("date"))) continue;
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
