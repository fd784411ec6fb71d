package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Workouts: building, following and logging them; the timer. A workout is an event
 * (event_type "workout", workout_id = event_id) that also holds its routine as the app reads it
 * (model.revamped.Workout): "routine" (exercise groups naming their exercises), "exerciseMap"
 * (exercise_id to the exercise with its set_data), "cardioMap" and "headingMap". The exercise
 * library a workout picks from is the owner's (the trainer of a client) list "exercises", items as
 * ExercisesList.ExerciseDetail reads them.
 */
public class Workouts extends Area {
    /** The results a set holds (model.revamped.AssignedResult). */
    private static final String[] SET_FIELDS = {"reps", "reps_upper_limit", "rpe", "weight", "rest", "resistance",
            "distance", "incline", "time", "notes"};

    Workouts(Backend backend) {
        super(backend);
    }

    @Override
    @SuppressWarnings("unchecked")
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/events/api.php#createEvent":
                if (!"workout".equals(c.get("event_type"))) return null;
                // Made as any event is, then given the routine a new workout starts with.
                Map<String, Object> made = (Map<String, Object>) new Events(backend).createEvent(a, c);
                if (made.get("data") instanceof Map) routine((Map<String, Object>) made.get("data"));
                return made;
            case "api/events/api.php#getWorkoutListByType":
                return workoutList(a, c);
            case "api/events/api.php#deleteEvents":
                return deleteEvents(a, c);
            case "api/events/api.php#deleteEventBatches":
                return deleteBatches(a, c);
            case "api/events/api.php#getWorkout":
                Map<String, Object> w = workout(a, c.get("workout_id"));
                return w == null ? status("0", "No such workout.") : ok(map("workout", w));
            case "api/events/api.php#updateEvent":
                return "workout".equals(c.get("event_type")) ? updateWorkout(a, c) : null;
            case "api/exercises/api.php#getLibraryExercises":
                return ok(map("exercises", owner(a).list("exercises")));
            case "api/events/api.php#addExerciseToWorkout":
                return addExercise(a, c);
            case "api/events/api.php#updateExerciseDetails":
                return updateExercise(a, c, c.get("item_id"));
            case "api/events/api.php#updateExerciseSetCount":
                Object e = updateExercise(a, c, c.get("exercise_id"));
                return e instanceof Map && ((Map<?, ?>) e).get("data") != null ? ok(map("exercise", ((Map<?, ?>) e).get("data"), "cardio", null)) : e;
            case "api/events/api.php#updateExerciseSet":
                Map<String, Object> set = set(a, c.get("id"));
                if (set == null) return status("0", "No such set.");
                updateSet(set, c);
                return ok(map("set", set));
            case "api/events/api.php#updateExerciseSets":
            case "api/events/api.php#autoFillExerciseSets":
                List<Map<String, Object>> sets = new ArrayList<>();
                for (String id : c.values("ids[]")) sets.add(set(a, id));
                if (sets.isEmpty() || sets.contains(null)) return status("0", "No such set.");
                for (Map<String, Object> s : sets) updateSet(s, c);
                Map<String, Object> of = exerciseOf(a, sets.get(0));
                return ok(map("exercise", of, "cardio", null));
            case "api/events/api.php#autoFillExerciseResults":
                return autoFillResults(a, c);
        }
        return null;
    }

    /** The account that owns the library: a client's trainer, otherwise the account. */
    private static Account owner(Account a) {
        return a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
    }

    /** getWorkoutListByType: a client's workouts (list_type "client", client_id), each with its routine. */
    private Object workoutList(Account a, Received c) {
        Account t = backend.client(a, c.get("client_id"));
        if (t == null) return status("0", "No such client.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : t.events) if ("workout".equals(e.get("event_type"))) out.add(routine(e));
        return ok(map("workouts", out));
    }

    /** deleteEvents: removes the events event_ids[i] of event_type the account may see; answers their ids. */
    private Object deleteEvents(Account a, Received c) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet()) if (f.getKey().startsWith("event_ids[")) ids.add(f.getValue());
        List<String> deleted = new ArrayList<>();
        for (Account o : backend.clientsOf(a))
            o.events.removeIf(e -> {
                boolean hit = ids.contains(e.get("event_id")) && e.get("event_type").equals(c.get("event_type"));
                if (hit) deleted.add((String) e.get("event_id"));
                return hit;
            });
        return deleted.isEmpty() ? status("0", "No such event.") : ok(deleted);
    }

    /** deleteEventBatches (the calendar's bulk delete): removes the events workout[i], task[i] and nutrition[i]. */
    private Object deleteBatches(Account a, Received c) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> f : c.fields.entrySet())
            if (f.getKey().matches("(workout|task|nutrition)\\[\\d+]")) keys.add(f.getKey().replaceFirst("\\[.*", "") + ":" + f.getValue());
        int n = 0;
        for (Account o : backend.clientsOf(a)) {
            int before = o.events.size();
            o.events.removeIf(e -> keys.contains(e.get("event_type") + ":" + e.get("event_id")));
            n += before - o.events.size();
        }
        return n == 0 ? status("0", "No such event.") : ok(map("deleted", n));
    }

    /** updateEvent of a workout: title and notes are its name and long note; any other field is held as sent. */
    private Object updateWorkout(Account a, Received c) {
        Map<String, Object> w = workout(a, c.get("event_id"));
        if (w == null) return status("0", "No such event.");
        for (Map.Entry<String, String> f : c.fields.entrySet()) {
            String k = f.getKey();
            if (k.matches("email|access_token|action|event_id|event_type|normalize|use_pair|include_headings|mobile|platform")) continue;
            w.put(k.equals("title") ? "note" : k.equals("notes") ? "long_note" : k, value(f.getValue()));
        }
        return ok(w);
    }

    /** addExerciseToWorkout: the library exercise exercise_db_id as a new group of three sets at the end of workout_id. */
    private Object addExercise(Account a, Received c) {
        Map<String, Object> w = workout(a, c.get("workout_id"));
        if (w == null) return status("0", "No such workout.");
        Map<String, Object> lib = null;
        for (Map<String, Object> x : owner(a).list("exercises")) if (x.get("exercise_db_id").equals(c.get("exercise_db_id"))) lib = x;
        if (lib == null) return status("0", "No such exercise.");
        return ok(map("exercise", addExercise(backend, w, lib, 3), "cardio", null));
    }

    /**
     * Adds the library exercise (as ExercisesList.ExerciseDetail reads it) to the workout event as
     * a group of its own with this many sets, tracking reps and weight; returns the exercise as
     * the workout holds it (model.revamped.Exercise). Tests use it to set up a workout.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> addExercise(Backend backend, Map<String, Object> workout, Map<String, Object> library, int setCount) {
        List<Map<String, Object>> routine = (List<Map<String, Object>>) routine(workout).get("routine");
        String id = "" + backend.nextId();
        List<Map<String, Object>> sets = new ArrayList<>();
        for (int i = 0; i < setCount; i++) sets.add(newSet(backend, id));
        Map<String, Object> exercise = map("type", "exercise", "exercise_id", id, "name", library.get("name"),
                "exercise_db_id", Integer.valueOf((String) library.get("exercise_db_id")), "youtube_id", library.get("link"),
                "demo_link", library.get("link"), "time", "00:30", "rest", "00:30", "complete", 0, "superset", 0, "sets", sets.size(), "routine_order", routine.size(),
                "tracked_items", new ArrayList<>(List.of("reps", "weight")), "set_data", sets);
        ((Map<String, Object>) workout.get("exerciseMap")).put(id, exercise);
        routine.add(map("id", id, "workout_id", workout.get("event_id"), "routine_order", routine.size(), "type", "exerciseSingleton",
                "sets", sets.size(), "exercise_ids", new ArrayList<>(List.of(map("type", "exercise", "id", id)))));
        return exercise;
    }

    /** A new set of the exercise (model.revamped.SetData), every value assigned and done still empty. */
    private static Map<String, Object> newSet(Backend backend, String exerciseId) {
        Map<String, Object> assigned = new LinkedHashMap<>();
        for (String f : SET_FIELDS) assigned.put(f, "");
        return map("id", backend.nextId(), "exercise_id", Integer.valueOf(exerciseId), "cardio_id", 0, "type", "exercise",
                "assigned", assigned, "result", new LinkedHashMap<>(assigned), "complete", 0, "amrap", 0, "rep_range", 0,
                "result_video_url", "", "result_video_notes", "");
    }

    /** updateExerciseDetails, updateExerciseSetCount: the exercise's complete flag or set count ("sets"). */
    @SuppressWarnings("unchecked")
    private Object updateExercise(Account a, Received c, String id) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events) {
                Map<String, Object> ex = e.get("exerciseMap") == null ? null : ((Map<String, Map<String, Object>>) e.get("exerciseMap")).get(id);
                if (ex == null) continue;
                if (c.get("complete") != null) ex.put("complete", value(c.get("complete")));
                if (c.get("sets") != null) {
                    List<Map<String, Object>> sets = (List<Map<String, Object>>) ex.get("set_data");
                    int n = Math.max(1, Integer.parseInt(c.get("sets")));
                    while (sets.size() > n) sets.remove(sets.size() - 1);
                    while (sets.size() < n) sets.add(newSet(backend, id));
                    ex.put("sets", n);
                    for (Map<String, Object> g : (List<Map<String, Object>>) e.get("routine"))
                        for (Map<String, Object> pair : (List<Map<String, Object>>) g.get("exercise_ids"))
                            if (id.equals(pair.get("id"))) g.put("sets", n);
                }
                return ok(ex);
            }
        return status("0", "No such exercise.");
    }

    /** autoFillExerciseResults: each set of the exercise exercise_id takes its assigned values as its results. */
    @SuppressWarnings("unchecked")
    private Object autoFillResults(Account a, Received c) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events) {
                Map<String, Object> ex = e.get("exerciseMap") == null ? null : ((Map<String, Map<String, Object>>) e.get("exerciseMap")).get(c.get("exercise_id"));
                if (ex == null) continue;
                for (Map<String, Object> s : (List<Map<String, Object>>) ex.get("set_data"))
                    s.put("result", new LinkedHashMap<>((Map<String, Object>) s.get("assigned")));
                return ok(ex);
            }
        return status("0", "No such exercise.");
    }

    /** Applies update[assigned_X], update[result_X], update[complete|amrap|rep_range] and update[result_video_url|notes] to a set. */
    @SuppressWarnings("unchecked")
    private static void updateSet(Map<String, Object> set, Received c) {
        for (Map.Entry<String, String> f : c.fields.entrySet()) {
            if (!f.getKey().startsWith("update[")) continue;
            String k = f.getKey().substring(7, f.getKey().length() - 1);
            if (k.matches("complete|amrap|rep_range")) set.put(k, Integer.valueOf(f.getValue()));
            else if (k.startsWith("result_video_")) set.put(k, f.getValue());
            else if (k.startsWith("assigned_") && List.of(SET_FIELDS).contains(k.substring(9)))
                ((Map<String, Object>) set.get("assigned")).put(k.substring(9), f.getValue());
            else if (k.startsWith("result_") && List.of(SET_FIELDS).contains(k.substring(7)))
                ((Map<String, Object>) set.get("result")).put(k.substring(7), f.getValue());
        }
    }

    /** The workout (by its event id) among the events the account may see, with its routine; null if none. */
    private Map<String, Object> workout(Account a, String id) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events)
                if (e.get("event_id").equals(id) && "workout".equals(e.get("event_type"))) return routine(e);
        if (!a.is(Account.CLIENT))
            for (Map<String, Object> e : a.events)
                if (e.get("event_id").equals(id) && "workout".equals(e.get("event_type"))) return routine(e);
        return null;
    }

    /** Gives a workout event its empty routine (and no thumbnail) the first time it is read. */
    private static Map<String, Object> routine(Map<String, Object> e) {
        e.putIfAbsent("thumbnail", "");
        e.putIfAbsent("routine", new ArrayList<>());
        e.putIfAbsent("exerciseMap", new LinkedHashMap<>());
        e.putIfAbsent("cardioMap", new LinkedHashMap<>());
        e.putIfAbsent("headingMap", new LinkedHashMap<>());
        e.putIfAbsent("compact_mode", 0);
        e.putIfAbsent("is_playable", 1);
        return e;
    }

    /** The set with this id in any workout the account may see; null if none. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> set(Account a, String id) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events)
                if (e.get("exerciseMap") != null)
                    for (Map<String, Object> ex : ((Map<String, Map<String, Object>>) e.get("exerciseMap")).values())
                        for (Map<String, Object> s : (List<Map<String, Object>>) ex.get("set_data"))
                            if (("" + s.get("id")).equals(id)) return s;
        return null;
    }

    /** The exercise a set belongs to. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> exerciseOf(Account a, Map<String, Object> set) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> e : o.events)
                if (e.get("exerciseMap") != null)
                    for (Map<String, Object> ex : ((Map<String, Map<String, Object>>) e.get("exerciseMap")).values())
                        if (((List<Object>) ex.get("set_data")).contains(set)) return ex;
        return null;
    }
}
