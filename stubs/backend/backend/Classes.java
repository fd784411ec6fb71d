package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Live classes, class booking, upgrade, web pages, help and feedback, my trainer.
 * Held lists: an instructor's "live_classes" (as the app sends them; "participants" holds the
 * signed-up clients' ids, "tokens" their room tokens) and "equipment" ({equipment, equipmentID});
 * a club owner's (a client's trainer) "club_schedule" (as ClubReadyClass; "freeSpots" the open
 * spots before bookings, "bookings" client id to booking id); an account's "help_links" (its
 * first entry, else its trainer's), and the "feedback" it sent.
 */
class Classes extends Area {
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CLUB_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    Classes(Backend backend) {
        super(backend);
    }

    /** The live-class pages sign in with email and password rather than a token. */
    @Override
    Object open(Received c, String key) {
        if (!key.matches("api/(classes/api\\.php#.*|client/classes/getClassToken\\.php|trainer-gym/live/(liveAPI|classParticipants)\\.php/.*|equipment/equipment\\.php)"))
            return null;
        Account a = backend.find(c.get("email"));
        if (a == null || !a.password.equals(c.get("password"))) return status("0", "Invalid email or password.");
        switch (key) {
            case "api/classes/api.php#allClasses":
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> lc : instructor(a).list("live_classes")) out.add(liveClass(lc, a));
                return map("success", "1", "data", out);
            case "api/trainer-gym/live/liveAPI.php/#saveNewLiveClass":
                Map<String, Object> made = map("_id", backend.nextId(), "crypto_name", UUID.randomUUID().toString(),
                        "participants", new ArrayList<>(), "tokens", new LinkedHashMap<>());
                a.list("live_classes").add(made);
                return map("success", "1", "message", "Live class saved.", "data", liveClass(hold(made, a, c), a));
            case "api/classes/api.php#updateLiveClass":
                Map<String, Object> lc = find(a, c.get("_id"));
                if (lc == null) return status("0", "No such class.");
                return map("success", "1", "message", "Live class updated.", "data", liveClass(hold(lc, a, c), a));
            case "api/classes/api.php#deleteLiveClass":
                Map<String, Object> gone = find(a, c.get("class_id"));
                if (gone == null) return status("0", "No such class.");
                a.list("live_classes").remove(gone);
                return status("1", "Live class deleted.");
            case "api/client/classes/getClassToken.php":
                Map<String, Object> joined = find(instructor(a), c.get("class_id"));
                if (joined == null) return map("ok", false, "msg", "No such class.");
                List<Object> in = participants(joined);
                if (in.contains(a.id)) return map("ok", false, "msg", "You are already signed up for this class.");
                if (in.size() >= (Integer) joined.getOrDefault("max_size", 0) - 1) return map("ok", false, "msg", "This class is full.");
                in.add(a.id);
                tokens(joined).put("" + a.id, UUID.randomUUID().toString());
                return map("ok", true, "token", tokens(joined).get("" + a.id));
            case "api/trainer-gym/live/classParticipants.php/":
                Map<String, Object> shown = find(a, c.get("class_id"));
                if (shown == null) return status("0", "No such class.");
                List<String> names = new ArrayList<>();
                for (Object id : participants(shown))
                    for (Account o : backend.accounts()) if (id.equals(o.id)) names.add(o.name());
                return map("success", "1", "data", names);
            case "api/equipment/equipment.php":
                return instructor(a).list("equipment");
        }
        return null;
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/schedule/api.php#getClubreadySchedule":
                List<Map<String, Object>> classes = new ArrayList<>();
                for (Map<String, Object> k : club(a).list("club_schedule"))
                    if (inRange(k, c.get("from_date"), c.get("to_date"))) classes.add(clubClass(k, a));
                return ok(classes);
            case "api/schedule/api.php#clubreadyClassSignup":
                Map<String, Object> booked = clubFind(a, c.get("class_schedule_id"));
                if (booked == null) return status("0", "No such class.");
                if (bookings(booked).containsKey("" + a.id)) return status("0", "You are already booked for this class.");
                int bookingId = backend.nextId();
                bookings(booked).put("" + a.id, bookingId);
                return ok(map("BookingId", bookingId, "Message", "You are booked for " + booked.get("title") + "."));
            case "api/schedule/api.php#cancelClubreadyBooking":
                Map<String, Object> cancelled = clubFind(a, c.get("class_schedule_id"));
                if (cancelled == null || !("" + bookings(cancelled).get("" + a.id)).equals(c.get("booking_id")))
                    return status("0", "No such booking.");
                bookings(cancelled).remove("" + a.id);
                return ok(null);
            case "api/help/api.php#getLinks":
                List<Map<String, Object>> links = a.list("help_links").isEmpty() && a.trainer != null ? a.trainer.list("help_links") : a.list("help_links");
                Map<String, Object> l = new LinkedHashMap<>();
                if (!links.isEmpty()) l.putAll(links.get(0));
                l.put("showOnboarding", a.showOnboarding);
                return ok(l);
            case "api/help/api.php#disableOnboarding":
                a.showOnboarding = 0;
                return ok(null);
            case "feedbackMobWeb.php":
                a.list("feedback").add(map("feedback", c.get("feedback"), "platform", c.get("platform")));
                return map("success", "1", "message", "Thank you for your feedback.", "data", new ArrayList<>());
            case "trainerBioAddEditMobWeb.php":
                if (!a.is(Account.CLIENT)) return null;
                Account t = a.trainer;
                if (t == null) return status("0", "You have no trainer yet.");
                return map("success", "1", "message", "",
                        "data", map("generalInformation", t.profile.getOrDefault("generalInformation", ""),
                                "specialties", t.profile.getOrDefault("specialties", ""),
                                "certifications", t.profile.getOrDefault("certifications", ""),
                                "pageText", t.profile.getOrDefault("pageAddress", "")),
                        "userData", map("trainerName", t.name(), "trainerProfilePic", t.profile.get("profilePic"),
                                "trainerPhone", t.profile.get("phone"), "trainerEmail", t.email));
        }
        return null;
    }

    /** The account whose live classes a user sees: a client's trainer, else the user. */
    private static Account instructor(Account a) {
        return a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
    }

    private static Map<String, Object> find(Account a, String id) {
        for (Map<String, Object> lc : a.list("live_classes")) if (("" + lc.get("_id")).equals(id)) return lc;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> participants(Map<String, Object> lc) {
        return (List<Object>) lc.computeIfAbsent("participants", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tokens(Map<String, Object> lc) {
        return (Map<String, Object>) lc.computeIfAbsent("tokens", k -> new LinkedHashMap<>());
    }

    /** Holds the form of saveNewLiveClass / updateLiveClass; the stored size counts the instructor's seat. */
    private static Map<String, Object> hold(Map<String, Object> lc, Account a, Received c) {
        for (String f : new String[]{"title", "description", "duration", "price", "publicPrice"}) lc.put(f, value(c.get(f)));
        lc.put("clientPrice", value(c.get("clientPricing")));
        for (String f : new String[]{"free", "publicFree", "clientFree", "advancedPricing", "isPublic"}) lc.put(f, "true".equals(c.get(f)) ? 1 : 0);
        lc.put("max_size", c.get("max_size") == null || c.get("max_size").isEmpty() ? 0 : Integer.parseInt(c.get("max_size")) + 1);
        // The device writes the offset as "-04:00", a JVM's SimpleDateFormat as "-0400".
        lc.put("startTime", OffsetDateTime.parse(c.get("datetime"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS[XXX][XX]"))
                .atZoneSameInstant(ZoneId.systemDefault()).format(START));
        List<String> gear = new ArrayList<>(), types = new ArrayList<>();
        for (int i = 0; c.get("equipment[" + i + "]") != null; i++)
            for (Map<String, Object> e : instructor(a).list("equipment"))
                if (("" + e.get("equipmentID")).equals(c.get("equipment[" + i + "]"))) gear.add((String) e.get("equipment"));
        for (int i = 0; c.get("trainingType[" + i + "]") != null; i++) if (!c.get("trainingType[" + i + "]").isEmpty()) types.add(c.get("trainingType[" + i + "]"));
        lc.put("equipment", gear);
        lc.put("trainingTypes", types);
        return lc;
    }

    /** A held live class as LiveClassFactory reads it, for this user (a client's own room token, else "null"). */
    private static Map<String, Object> liveClass(Map<String, Object> lc, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", lc.get("_id"));
        m.put("crypto_name", lc.getOrDefault("crypto_name", "room-" + lc.get("_id")));
        Object token = a.is(Account.CLIENT) ? tokens(lc).get("" + a.id) : lc.getOrDefault("crypto_name", "host");
        m.put("token", token == null ? "null" : token);
        for (String f : new String[]{"title", "description", "startTime"}) m.put(f, lc.getOrDefault(f, ""));
        for (String f : new String[]{"duration", "isPublic", "max_size", "publicFree", "publicPrice", "advancedPricing", "price", "free", "clientPrice", "clientFree"}) {
            Object v = lc.get(f);
            m.put(f, v == null || "".equals(v) ? 0 : v);
        }
        m.put("class_size", participants(lc).size() + 1);
        List<?> gear = (List<?>) lc.get("equipment");
        m.put("equipment", gear == null || gear.isEmpty() ? "null" : gear);
        m.put("trainingTypes", lc.getOrDefault("trainingTypes", new ArrayList<>()));
        return m;
    }

    /** The club whose schedule a client books: the client's trainer (else the account itself). */
    private static Account club(Account a) {
        return a.trainer != null ? a.trainer : a;
    }

    private static Map<String, Object> clubFind(Account a, String scheduleId) {
        for (Map<String, Object> k : club(a).list("club_schedule")) if (("" + k.get("scheduleId")).equals(scheduleId)) return k;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bookings(Map<String, Object> k) {
        return (Map<String, Object>) k.computeIfAbsent("bookings", x -> new LinkedHashMap<>());
    }

    /** Whether a class's date ("MM-dd-yyyy") is on or after from and on or before to ("yyyy-MM-dd"; null: open). */
    private static boolean inRange(Map<String, Object> k, String from, String to) {
        LocalDate d = LocalDate.parse((String) k.get("date"), CLUB_DATE);
        return (from == null || !d.isBefore(LocalDate.parse(from))) && (to == null || !d.isAfter(LocalDate.parse(to)));
    }

    /** A held club class as ClubReadyClass, for this client. */
    private static Map<String, Object> clubClass(Map<String, Object> k, Account a) {
        Map<String, Object> m = new LinkedHashMap<>(k);
        m.remove("bookings");
        Object bookingId = bookings(k).get("" + a.id);
        m.put("freeSpots", (Integer) k.getOrDefault("freeSpots", 0) - bookings(k).size());
        m.putIfAbsent("bookingAllowed", true);
        m.put("isBooked", bookingId != null);
        m.put("bookingId", bookingId);
        if (bookingId != null) m.put("booking_status", 1);
        return m;
    }
}
