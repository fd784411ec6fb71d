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

/**
 * The program, exercise and food libraries. A trainer's account holds its
 * programs and program categories and the lists "programLinks" (events linked to program days),
 * "linkExceptions", "assignments" (programs assigned to clients), "favorites" (favourite events a
 * program day can link), "exercises" and "foods"; a client reads its trainer's.
 */
class Libraries extends Area {
    /** The muscle groups, levels and equipment an exercise is filed under (the server's reference lists). */
    static final String[] MUSCLES = {"Chest", "Back", "Legs", "Shoulders", "Arms", "Core"},
            LEVELS = {"Beginner", "Intermediate", "Advanced"}, EQUIPMENT = {"None", "Barbell", "Dumbbell", "Kettlebell"};
    /** The pre-made exercises (name, muscle group number, level number) and foods (name, calories, protein, carbs, fat). */
    static final Object[][] PREMADE_EXERCISES = {{"Bench Press", 1, 2}, {"Plank", 6, 1}},
            PREMADE_FOODS = {{"Banana", 105, 1, 27, 0}, {"Chicken Breast", 165, 31, 0, 4}, {"Brown Rice", 216, 5, 45, 2}};

    Libraries(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        Account owner = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        switch (key) {
            case "api/programs/api.php#getPrograms":
                return ok(programs(a));
            case "api/programs/api.php#getProgramCategories":
                return ok(owner.programCategories);
            case "api/programs/api.php#getProgram":
                Map<String, Object> one = program(owner, c.get("program_id"));
                return one == null ? status("0", "No such program.") : ok(withEvents(owner, one));
            case "api/programs/api.php#createProgram":
                return createProgram(a, c);
            case "api/programs/api.php#editProgram":
                return editProgram(a, c);
            case "api/programs/api.php#getProgramEventLinks":
                return program(a, c.get("program_id")) == null ? status("0", "No such program.") : ok(links(a, c.get("program_id")));
            case "api/programs/api.php#linkEventToProgram":
                return linkEvent(a, c);
            case "api/programs/api.php#getActivePrograms":
                return ok(active(a));
            case "api/programs/api.php#assignProgram":
                return assign(a, c);
            case "api/programs/api.php#assignProgramToSelf":
                return assignToSelf(a, c);
            case "api/programs/api.php#deleteProgramAssignment":
                for (Map<String, Object> s : owner.list("assignments"))
                    if (String.valueOf(s.get("id")).equals(c.get("assignment_id")) && (owner == a || s.get("assigned_user_id_number").equals("" + a.id))) {
                        withdraw(owner, s, "1".equals(c.get("future_only")));
                        return ok(null);
                    }
                return status("0", "No such assignment.");
            case "api/programs/api.php#updateClientSelectable":
                Map<String, Object> offered = program(a, c.get("program_id"));
                if (offered == null) return status("0", "No such program.");
                offered.put("isClientSelectable", value(c.get("client_selectable")));
                return ok(null);
            case "api/programs/api.php#deleteProgram":
                return deleteProgram(a, c);
            case "api/programs/api.php#getProgramAssignments":
                if (program(a, c.get("program_id")) == null) return status("0", "No such program.");
                List<Map<String, Object>> assigned = new ArrayList<>();
                for (Map<String, Object> s : a.list("assignments")) if (String.valueOf(s.get("program_id")).equals(c.get("program_id"))) assigned.add(s);
                return ok(assigned);
            case "api/programs/api.php#createCategory":
            case "api/programs/api.php#createCategoryOption":
            case "api/programs/api.php#deleteCategory":
            case "api/programs/api.php#deleteCategoryOption":
                return category(a, c);
            case "api/programs/api.php#categorizeProgram":
            case "api/programs/api.php#deleteCategorization":
                return categorize(a, c);
            case "api/programs/api.php#applyOnboarding":
                return applyOnboarding(a, c);
            case "api/exercises/api.php#getLibraryExercises":
                return ok(map("success", "1", "exercises", exercises(owner)));
            case "api/exercises/api.php#createExercise":
            case "api/exercises/api.php#updateExercise":
            case "api/exercises/api.php#deleteExercise":
                return exercise(a, c);
            case "muscleGroupListAddEditDeleteMobWeb.php":
                return muscleGroups();
            case "exerFoodListAddEditDeleteMobWeb.php":
                return "exercise".equals(c.get("selector")) ? exerciseList(a, c) : foodList(a, c);
        }
        return null;
    }

    /** The requests that sign in with the password instead of an access token: favourite events, the exercise filters, a program's messages. */
    @Override
    Object open(Received c, String key) {
        boolean favorites = key.equals("viewEventsWebServices.php") && "favorite".equals(c.get("clientID"));
        boolean messages = key.equals("api/programs/api.php#addMessagesToProgram") && c.get("access_token") == null;
        boolean update = key.equals("api/programs/api.php#updateProgramMessage");
        if (!favorites && !messages && !update && !key.equals("api/events/api.php#getAdditionalExerciseData")) return null;
        Account a = backend.find(c.get("email"));
        if (a == null || !a.password.equals(c.get("password"))) return status("0", "Invalid email or password.");
        if (messages) return addMessages(a, c);
        if (update) return updateMessage(a, c);
        if (!favorites) {
            return map("success", "1", "data", map("muscle_groups", names(MUSCLES), "exercise_levels", names(LEVELS), "equipment", names(EQUIPMENT)));
        }
        String type = c.get("event_typeCapPlural").toLowerCase().replaceAll("s$", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : a.list("favorites"))
            if (type.equals(e.get("event_type")))
                rows.add(map(type.equals("nutrition") ? "diet_id" : type + "_id", e.get("event_id"), "note", e.get("note"), "clientID", "favorite"));
        return map("success", "1", "message", "", "data", rows);
    }

    // Programs

    /** The program library: a trainer's own programs; a client's trainer's programs that clients may pick. */
    List<Map<String, Object>> programs(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        Account owner = a.is(Account.CLIENT) ? a.trainer : a;
        if (owner != null)
            for (Map<String, Object> p : owner.programs)
                if (owner == a || Integer.valueOf(1).equals(p.get("isClientSelectable"))) out.add(withEvents(owner, p));
        return out;
    }

    Map<String, Object> program(Account owner, String id) {
        for (Map<String, Object> p : owner.programs) if (String.valueOf(p.get("programID")).equals(id)) return p;
        return null;
    }

    /** A program as the app reads it, with its events (model.revamped.Program: events, eventsByDay). */
    @SuppressWarnings("unchecked")
    Map<String, Object> withEvents(Account owner, Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        Map<String, Object> links = links(owner, String.valueOf(p.get("programID")));
        out.put("events", ((Map<String, Object>) links.get("instances")).get("workouts"));
        out.put("eventsByDay", links.get("instancesByDay"));
        return out;
    }

    /** createProgram: a new program (name, notes, length) of the account. */
    Object createProgram(Account a, Received c) {
        if (c.get("name") == null || c.get("name").isEmpty()) return status("0", "A program needs a name.");
        Map<String, Object> p = map("programID", backend.nextId(), "programName", c.get("name"), "programNotes", c.get("notes"),
                "programLength", value(c.get("length")), "user_id_number", "" + a.id, "isClientSelectable", 0, "categorization", new ArrayList<>());
        a.programs.add(p);
        return ok(map("program", p));
    }

    /** editProgram: the fields sent as update[NAME] replace the program's. */
    Object editProgram(Account a, Received c) {
        Map<String, Object> p = program(a, c.get("program_id"));
        if (p == null) return status("0", "No such program.");
        for (Map.Entry<String, String> f : c.fields.entrySet())
            if (f.getKey().matches("update\\[(programName|programNotes|programLength)]"))
                p.put(f.getKey().substring(7, f.getKey().length() - 1), value(f.getValue()));
        return ok(map("program", p));
    }

    /** deleteProgram: the program and its links go; its assignments are withdrawn (future_only 1: from today on). */
    Object deleteProgram(Account a, Received c) {
        Map<String, Object> p = program(a, c.get("program_id"));
        if (p == null) return status("0", "No such program.");
        a.programs.remove(p);
        a.list("programLinks").removeIf(link -> String.valueOf(link.get("program_id")).equals(c.get("program_id")));
        for (Map<String, Object> s : new ArrayList<>(a.list("assignments")))
            if (String.valueOf(s.get("program_id")).equals(c.get("program_id"))) withdraw(a, s, "1".equals(c.get("future_only")));
        return ok(null);
    }

    /**
     * createCategory (name), createCategoryOption (name, category_id), deleteCategory (category_id),
     * deleteCategoryOption (option_id) of the account's program categories (model.revamped.Category, CategoryOption);
     * a deleted category or option is taken from the programs categorized under it.
     */
    @SuppressWarnings("unchecked")
    Object category(Account a, Received c) {
        String name = c.get("name") == null ? "" : c.get("name").trim();
        if (c.action().startsWith("create") && name.isEmpty()) return status("0", "A name is needed.");
        if (c.action().equals("createCategory")) {
            int id = backend.nextId();
            a.programCategories.add(map("id", id, "name", name, "user_id_number", "" + a.id, "options", new ArrayList<>()));
            return ok(id);
        }
        for (Map<String, Object> k : a.programCategories) {
            List<Map<String, Object>> options = (List<Map<String, Object>>) k.computeIfAbsent("options", x -> new ArrayList<>());
            if (String.valueOf(k.get("id")).equals(c.get("category_id"))) {
                if (c.action().equals("deleteCategory")) {
                    a.programCategories.remove(k);
                    uncategorize(a, "category_id", c.get("category_id"));
                    return ok(null);
                }
                if (!c.action().equals("createCategoryOption")) continue;
                int id = backend.nextId();
                options.add(map("id", id, "name", name, "category_id", k.get("id"), "user_id_number", "" + a.id));
                return ok(id);
            }
            if (c.action().equals("deleteCategoryOption") && options.removeIf(o -> String.valueOf(o.get("id")).equals(c.get("option_id")))) {
                uncategorize(a, "option_id", c.get("option_id"));
                return ok(null);
            }
        }
        return status("0", "No such category or option.");
    }

    /** categorizeProgram: program_id gets option_id of category_id (model.revamped.OptionData); deleteCategorization: categorization_id goes. */
    @SuppressWarnings("unchecked")
    Object categorize(Account a, Received c) {
        if (c.action().equals("deleteCategorization"))
            return uncategorize(a, "id", c.get("categorization_id")) ? ok(null) : status("0", "No such categorization.");
        Map<String, Object> p = program(a, c.get("program_id"));
        for (Map<String, Object> k : a.programCategories)
            for (Map<String, Object> o : (List<Map<String, Object>>) k.getOrDefault("options", new ArrayList<>()))
                if (p != null && String.valueOf(o.get("id")).equals(c.get("option_id")) && String.valueOf(k.get("id")).equals(c.get("category_id"))) {
                    List<Map<String, Object>> held = (List<Map<String, Object>>) p.computeIfAbsent("categorization", x -> new ArrayList<>());
                    held.removeIf(d -> o.get("id").equals(d.get("option_id")));
                    Map<String, Object> d = map("id", backend.nextId(), "program_id", p.get("programID"), "category_id", k.get("id"),
                            "option_id", o.get("id"), "option_name", o.get("name"), "category_name", k.get("name"));
                    held.add(d);
                    return ok(d);
                }
        return status("0", "No such program or option.");
    }

    /** Takes from the account's programs every categorization whose field has this value; whether there was one. */
    @SuppressWarnings("unchecked")
    private static boolean uncategorize(Account a, String field, String value) {
        boolean found = false;
        for (Map<String, Object> p : a.programs)
            if (p.get("categorization") instanceof List)
                found |= ((List<Map<String, Object>>) p.get("categorization")).removeIf(d -> String.valueOf(d.get(field)).equals(value));
        return found;
    }

    /** linkEventToProgram: a favourite event on start_day, repeated (freq daily or weekly, every interval) until end_day. */
    Object linkEvent(Account a, Received c) {
        Map<String, Object> p = program(a, c.get("program_id"));
        if (p == null) return status("0", "No such program.");
        Map<String, Object> favorite = null;
        for (Map<String, Object> e : a.list("favorites"))
            if (e.get("event_type").equals(c.get("event_type")) && String.valueOf(e.get("event_id")).equals(c.get("event_id"))) favorite = e;
        if (favorite == null) return status("0", "No such favourite event.");
        int start = Integer.parseInt(c.get("start_day")), end = Integer.parseInt(c.get("end_day"));
        if (start < 1 || end < start || end > (Integer) p.get("programLength")) return status("0", "The days lie outside the program.");
        Map<String, Object> link = map("id", backend.nextId(), "program_id", p.get("programID"), "event_type", c.get("event_type"),
                "event_id", c.get("event_id"), "event_name", favorite.get("note"), "start_day", "" + start, "end_day", "" + end,
                "freq", c.get("freq"), "interval", c.get("interval"));
        a.list("programLinks").add(link);
        return ok(map("program_event_link", link));
    }

    /** addMessagesToProgram: message_body sent at send_at on each day of days[n], as one group (model.program.AutoMessage). */
    Object addMessages(Account a, Received c) {
        Map<String, Object> p = program(a, c.get("program_id"));
        if (p == null) return status("0", "No such program.");
        int group = backend.nextId();
        for (Map.Entry<String, String> f : c.fields.entrySet())
            if (f.getKey().startsWith("days["))
                a.list("programMessages").add(map("program_message_id", backend.nextId(), "program_id", p.get("programID"),
                        "program_message_group_id", group, "day", Integer.valueOf(f.getValue()), "send_at", c.get("send_at"),
                        "message_body", c.get("message_body")));
        return ok(null);
    }

    /** updateProgramMessage: the message program_message_id of program_id takes the body, time and day sent. */
    Object updateMessage(Account a, Received c) {
        for (Map<String, Object> m : a.list("programMessages"))
            if (String.valueOf(m.get("program_message_id")).equals(c.get("program_message_id")) && String.valueOf(m.get("program_id")).equals(c.get("program_id"))) {
                m.put("message_body", c.get("message_body"));
                m.put("send_at", c.get("send_at"));
                m.put("day", Integer.valueOf(c.get("day")));
                return ok(m);
            }
        return status("0", "No such message.");
    }

    /** The program's links and the event instances they give, all and by day (its messages on their days too) (model.revamped.ProgramLinksListHolder). */
    Map<String, Object> links(Account owner, String programId) {
        List<Map<String, Object>> links = new ArrayList<>(), items = new ArrayList<>();
        Map<String, Object> byDay = new LinkedHashMap<>();
        for (Map<String, Object> link : owner.list("programLinks")) {
            if (!String.valueOf(link.get("program_id")).equals(programId)) continue;
            links.add(link);
            int every = Math.max(1, Integer.parseInt(String.valueOf(link.get("interval")))) * ("weekly".equals(link.get("freq")) ? 7 : 1);
            for (int day = Integer.parseInt((String) link.get("start_day")); day <= Integer.parseInt((String) link.get("end_day")); day += every) {
                Map<String, Object> instance = new LinkedHashMap<>(link);
                instance.put("start_day", "" + day);
                items.add(instance);
                byDayList(byDay, "" + day).add(instance);
            }
        }
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> m : owner.list("programMessages"))
            if (String.valueOf(m.get("program_id")).equals(programId)) {
                messages.add(m);
                Map<String, Object> shown = new LinkedHashMap<>(m);
                shown.put("event_type", "message");
                byDayList(byDay, "" + m.get("day")).add(shown);
            }
        return map("links", links, "instances", map("messages", messages, "workouts", items), "instancesByDay", byDay);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> byDayList(Map<String, Object> byDay, String day) {
        return (List<Object>) byDay.computeIfAbsent(day, k -> new ArrayList<>());
    }

    /** assignProgram: the program from start_date to each client the fields tag_ids[N] name (by login or id). */
    Object assign(Account a, Received c) {
        Map<String, Object> p = program(a, c.get("program_id"));
        if (p == null) return status("0", "No such program.");
        if (c.get("start_date") == null || c.get("start_date").isEmpty()) return status("0", "A start date is needed.");
        List<Account> clients = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet()) {
            if (!f.getKey().startsWith("tag_ids[")) continue;
            for (Account o : backend.clientsOf(a))
                if (f.getValue().equalsIgnoreCase(o.email) || f.getValue().equals("" + o.id)) clients.add(o);
        }
        if (clients.isEmpty()) return status("0", "No client chosen.");
        for (Account o : clients) newAssignment(a, p, o, c.get("start_date"));
        return ok(map("num_assignments", clients.size()));
    }

    /** assignProgramToSelf: a client starts a program its trainer offers to clients. */
    Object assignToSelf(Account a, Received c) {
        Map<String, Object> p = a.trainer == null ? null : program(a.trainer, c.get("program_id"));
        if (p == null || !Integer.valueOf(1).equals(p.get("isClientSelectable"))) return status("0", "No such program.");
        return ok(newAssignment(a.trainer, p, a, c.get("start_date")));
    }

    Map<String, Object> newAssignment(Account owner, Map<String, Object> p, Account client, String start) {
        LocalDate first = LocalDate.parse(start);
        Map<String, Object> s = map("id", backend.nextId(), "program_id", p.get("programID"), "assigned_user_id_number", "" + client.id,
                "owner_user_id_number", "" + owner.id, "start_date", start, "end_date", first.plusDays((Integer) p.get("programLength") - 1).toString(),
                "name", p.get("programName"), "assigned_user_id", client.email);
        owner.list("assignments").add(s);
        return s;
    }

    /** Withdraws an assignment: all of it, or (future only) its days from today on. */
    void withdraw(Account owner, Map<String, Object> s, boolean futureOnly) {
        if (futureOnly && LocalDate.parse((String) s.get("start_date")).isBefore(LocalDate.now()))
            s.put("end_date", LocalDate.now().minusDays(1).toString());
        else owner.list("assignments").remove(s);
    }

    /** getActivePrograms: the programs running for a client, or for a trainer's clients, with their assignment. */
    List<Map<String, Object>> active(Account a) {
        Account owner = a.is(Account.CLIENT) ? a.trainer : a;
        List<Map<String, Object>> out = new ArrayList<>();
        if (owner == null) return out;
        for (Map<String, Object> s : owner.list("assignments")) {
            if (a != owner && !s.get("assigned_user_id_number").equals("" + a.id)) continue;
            if (LocalDate.parse((String) s.get("end_date")).isBefore(LocalDate.now())) continue;
            Map<String, Object> p = program(owner, String.valueOf(s.get("program_id")));
            if (p == null) continue;
            Map<String, Object> row = withEvents(owner, p);
            row.put("assignment_id", s.get("id"));
            row.put("start_date", s.get("start_date"));
            row.put("end_date", s.get("end_date"));
            out.add(row);
        }
        return out;
    }

    /**
     * The program onboarding the init data carries for a client (model.revamped.GenericProgramAutomation):
     * shown while the client runs no program and its trainer offers categorized programs; it asks the
     * trainer's categories that have options.
     */
    static Map<String, Object> programOnboarding(Account a) {
        List<Map<String, Object>> categories = new ArrayList<>();
        Account t = a.trainer;
        boolean offered = false;
        if (a.is(Account.CLIENT) && t != null) {
            for (Map<String, Object> p : t.programs)
                offered |= Integer.valueOf(1).equals(p.get("isClientSelectable")) && p.get("categorization") instanceof List && !((List<?>) p.get("categorization")).isEmpty();
            for (Map<String, Object> s : t.list("assignments")) offered &= !s.get("assigned_user_id_number").equals("" + a.id);
            for (Map<String, Object> k : t.programCategories) if (k.get("options") instanceof List && !((List<?>) k.get("options")).isEmpty()) categories.add(k);
        }
        return offered && !categories.isEmpty() ? map("show", 1, "categories", categories) : map("show", 0);
    }

    /**
     * applyOnboarding: the programs the client may pick that carry every chosen option (onboarding_result[N]):
     * one is assigned from today, several are offered, none is "no_matches".
     */
    @SuppressWarnings("unchecked")
    Object applyOnboarding(Account a, Received c) {
        if (a.trainer == null) return status("0", "No trainer.");
        List<Object> chosen = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet()) if (f.getKey().startsWith("onboarding_result[")) chosen.add(value(f.getValue()));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> p : programs(a)) {
            List<Object> options = new ArrayList<>();
            for (Map<String, Object> o : (List<Map<String, Object>>) p.getOrDefault("categorization", new ArrayList<>())) options.add(o.get("option_id"));
            if (options.containsAll(chosen)) matches.add(p);
        }
        if (matches.size() == 1) {
            Map<String, Object> s = newAssignment(a.trainer, program(a.trainer, "" + matches.get(0).get("programID")), a, LocalDate.now().toString());
            return ok(map("status", "auto_assigned_program", "assignment_data", map("assignment_id", s.get("id"), "program_data", matches.get(0))));
        }
        return ok(map("status", matches.isEmpty() ? "no_matches" : "requires_selection", "programs", matches));
    }

    // Exercises

    private static List<Map<String, Object>> names(String[] names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names) out.add(map("name", n));
        return out;
    }

    /** muscleGroupListAddEditDeleteMobWeb.php (operation list): the muscle groups, levels and equipment to pick from. */
    Object muscleGroups() {
        List<Map<String, Object>> muscles = new ArrayList<>(), levels = new ArrayList<>(), equipment = new ArrayList<>();
        for (int i = 0; i < MUSCLES.length; i++) muscles.add(map("muscleID", "" + (i + 1), "muscleGroup", MUSCLES[i]));
        for (int i = 0; i < LEVELS.length; i++) levels.add(map("exerciseLevelID", "" + (i + 1), "exerciseLevel", LEVELS[i]));
        for (int i = 0; i < EQUIPMENT.length; i++) equipment.add(map("equipmentID", "" + (i + 1), "equipmentItem", EQUIPMENT[i]));
        return map("success", "1", "message", "", "muscleDataExists", "1", "data", muscles, "dataLevel", levels, "dataEquipment", equipment);
    }

    /** A new exercise held in the account's list "exercises"; muscle, level and equipment are numbers of the lists above. */
    Map<String, Object> newExercise(Account a, String name, int muscle, int level, List<Integer> equipment, String link, String notes, int isDefault) {
        Map<String, Object> e = map("exercise_db_id", backend.nextId(), "isDefault", "" + isDefault, "user_id_number", "" + a.id);
        setExercise(e, name, muscle, level, equipment, link, notes);
        a.list("exercises").add(e);
        return e;
    }

    /** Sets an exercise's fields as the library reads them (model.exercise.ExercisesList.ExerciseDetail). */
    static void setExercise(Map<String, Object> e, String name, int muscle, int level, List<Integer> equipment, String link, String notes) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int q : equipment.isEmpty() ? List.of(1) : equipment) {
            items.add(map("equipmentID", "" + q, "equipment", EQUIPMENT[q - 1]));
            ids.add("" + q);
        }
        e.put("name", name);
        e.put("muscle_id", "" + muscle);
        e.put("muscleGroup", MUSCLES[muscle - 1]);
        e.put("muscleGroupData", map("id", muscle, "muscle_id", muscle, "muscle_group", MUSCLES[muscle - 1], "name", MUSCLES[muscle - 1]));
        e.put("exerciseLevelID", "" + level);
        e.put("exerciseLevel", LEVELS[level - 1]);
        e.put("levelData", map("id", level, "exerciseLevelID", level, "exerciseLevel", LEVELS[level - 1], "name", LEVELS[level - 1]));
        e.put("equipment", items);
        e.put("equipment_ids", ids);
        e.put("link", link == null ? "" : link);
        e.put("exerciseNotes", notes);
        e.putIfAbsent("preview_data", map("s3_url", ""));
    }

    /** The exercise library: the account's own and pre-made exercises. */
    List<Map<String, Object>> exercises(Account owner) {
        return owner.list("exercises");
    }

    /** createExercise, updateExercise (id), deleteExercise (id) of the account's exercises. */
    Object exercise(Account a, Received c) {
        Map<String, Object> e = null;
        for (Map<String, Object> x : a.list("exercises")) if (String.valueOf(x.get("exercise_db_id")).equals(c.get("id"))) e = x;
        if (!"createExercise".equals(c.action()) && e == null) return status("0", "No such exercise.");
        if ("deleteExercise".equals(c.action())) {
            a.list("exercises").remove(e);
            return ok(map("exercise", null, "num_remaining", 0));
        }
        if (c.get("name") == null || c.get("name").trim().isEmpty()) return status("0", "An exercise needs a name.");
        List<Integer> equipment = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet()) if (f.getKey().startsWith("equipment_ids[")) equipment.add(Integer.valueOf(f.getValue()));
        int muscle = Integer.parseInt(c.get("muscle_group_id")), level = Integer.parseInt(c.get("level_id"));
        if (e == null) e = newExercise(a, c.get("name"), muscle, level, equipment, c.get("link"), c.get("notes"), 0);
        else setExercise(e, c.get("name"), muscle, level, equipment, c.get("link"), c.get("notes"));
        if (c.get("demo_video") != null) e.put("demo_video", c.get("demo_video"));
        return ok(map("exercise", map("exercise_db_id", e.get("exercise_db_id"), "name", e.get("name"), "muscle_id", muscle,
                "exerciseLevelID", level, "link", e.get("link")), "num_remaining", 0));
    }

    /** exerFoodListAddEditDeleteMobWeb.php for exercises: delete one (the rest come back), or add the pre-made ones. */
    Object exerciseList(Account a, Received c) {
        List<Map<String, Object>> list = a.list("exercises");
        if ("delete".equals(c.get("operation"))) {
            if (!list.removeIf(x -> String.valueOf(x.get("exercise_db_id")).equals(c.get("item_db_id")))) return status("0", "No such exercise.");
            return map("success", "1", "message", "", "exercises", list);
        }
        if (!"addDefault".equals(c.get("operation"))) return null;
        List<Map<String, Object>> added = new ArrayList<>();
        for (Object[] x : PREMADE_EXERCISES) {
            boolean held = false;
            for (Map<String, Object> e : list) held |= x[0].equals(e.get("name"));
            if (!held) added.add(newExercise(a, (String) x[0], (Integer) x[1], (Integer) x[2], List.of(), "", "", 1));
        }
        return map("success", "1", "message", "", "data", added);
    }

    // Foods

    /** exerFoodListAddEditDeleteMobWeb.php for foods: list, add, edit, delete (the rest come back), add the pre-made ones. */
    Object foodList(Account a, Received c) {
        Account owner = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        List<Map<String, Object>> list = owner.list("foods");
        String operation = c.get("operation") == null ? "" : c.get("operation");
        Map<String, Object> food = null;
        for (Map<String, Object> f : list) if (String.valueOf(f.get("item_db_id")).equals(c.get("item_db_id"))) food = f;
        switch (operation) {
            case "list":
                return map("success", "1", "message", "", "data", list);
            case "addDefault":
                List<Map<String, Object>> added = new ArrayList<>();
                for (Object[] x : PREMADE_FOODS) {
                    boolean held = false;
                    for (Map<String, Object> f : list) held |= x[0].equals(f.get("foodName"));
                    if (!held) added.add(newFood(owner, (String) x[0], "" + x[1], "" + x[2], "" + x[3], "" + x[4], "", 1));
                }
                return map("success", "1", "message", "", "data", added);
            case "add":
            case "edit":
                if (c.get("item_db_name") == null || c.get("item_db_name").isEmpty()) return status("0", "A food needs a name.");
                if (operation.equals("edit") && food == null) return status("0", "No such food.");
                if (food == null) food = newFood(owner, c.get("item_db_name"), c.get("param2"), c.get("param3"), c.get("param4"), c.get("param5"), c.get("link"), 0);
                else setFood(food, c.get("item_db_name"), c.get("param2"), c.get("param3"), c.get("param4"), c.get("param5"), c.get("link"));
                return map("success", "1", "message", "", "data", food);
            case "delete":
                if (food == null) return status("0", "No such food.");
                list.remove(food);
                return map("success", "1", "message", "", "data", list);
        }
        return null;
    }

    Map<String, Object> newFood(Account owner, String name, String calories, String protein, String carbs, String fat, String link, int isDefault) {
        int id = backend.nextId();
        Map<String, Object> f = map("foodID", "" + id, "item_db_id", "" + id, "defaultItem", "" + isDefault, "user_id_number", "" + owner.id);
        setFood(f, name, calories, protein, carbs, fat, link);
        owner.list("foods").add(f);
        return f;
    }

    /** A food's fields as the library reads them (model.DietFoodList.DataFoodListDetail); empty amounts count 0. */
    static void setFood(Map<String, Object> f, String name, String calories, String protein, String carbs, String fat, String link) {
        f.put("foodName", name);
        f.put("item_db_name", name);
        f.put("calories", calories == null || calories.isEmpty() ? "0" : calories);
        f.put("protein", protein == null || protein.isEmpty() ? "0" : protein);
        f.put("carbs", carbs == null || carbs.isEmpty() ? "0" : carbs);
        f.put("fat", fat == null || fat.isEmpty() ? "0" : fat);
        f.put("link", link);
    }
}
