package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The client list, client profiles and tags, client notes, documents and the gym's trainers. */
class Clients extends Area {

    Clients(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "clientListMobWeb.php":
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Account o : backend.clientsOf(a)) if (c.get("clientID") == null || c.get("clientID").equals("" + o.id)) rows.add(o.listEntry());
                return map("success", "1", "message", "", "data", rows, "userData", a.userData());
            case "api/users/api.php#getAllClients":
                List<Map<String, Object>> clients = new ArrayList<>();
                for (Account o : backend.clientsOf(a)) if (o != a) clients.add(externalUser(o, c.get("include_compliance") != null));
                return ok(clients);
            case "api/users/api.php#getAllTrainers":
                List<Map<String, Object>> trainers = new ArrayList<>();
                // A gym's trainers; a client's own trainer.
                for (Account t : a.is(Account.CLIENT) ? (a.trainer == null ? List.<Account>of() : List.of(a.trainer)) : trainersOf(a))
                    trainers.add(externalUser(t, false));
                return ok(trainers);
            case "api/users/api.php#createClient":
                return createClient(a, c);
            case "clientAddEditDeleteMobWeb.php":
                return clientAddEditDelete(a, c);
            case "api/users/api.php#getClientProfileData":
            case "api/users/api.php#updateClientProfileData":
                Account p = backend.client(a, c.get("client_id"));
                if (p == null) return status("0", "No such client.");
                String problem = updateClientProfile(p, c);
                return problem != null ? status("0", problem) : ok(p.clientProfileData());
            case "api/users/api.php#getAllTags":
                return ok(a.tags);
            case "api/users/api.php#createTag":
                return createTag(a, c);
            case "api/users/api.php#deleteTag":
            case "api/users/api.php#updateTagColor":
                Map<String, Object> tag = tag(a, "id", value(c.get("tag_id")));
                if (tag == null) return status("0", "No such tag.");
                if (key.endsWith("#updateTagColor")) {
                    tag.put("color", c.get("color"));
                    return ok(tag);
                }
                a.tags.remove(tag);
                for (Account o : backend.clientsOf(a)) o.list("tags").remove(tag);
                return ok(null);
            case "api/users/api.php#getClientTags":
            case "api/users/api.php#addTagToClient":
            case "api/users/api.php#removeTagFromClient":
                return clientTags(a, c, key.substring(key.indexOf('#') + 1));
            case "api/client/api.php#recentNotes":
            case "api/client/api.php#mostRecentNote":
            case "api/client/api.php#addNote":
                Account n = c.get("client_id") == null ? null : backend.client(a, c.get("client_id"));
                if (n == null || n == a) return status("0", "No such client.");
                return notes(n, c, c.action());
            case "api/client/api.php#updateNote":
            case "api/client/api.php#deleteNote":
                return changeNote(a, c);
            case "api/uploads/api.php#getSignedUrl":
                String name = "upload-" + backend.nextId() + "." + (c.get("file_extension") == null ? "bin" : c.get("file_extension"));
                String url = backend.uploadUrl(a, name);
                Map<String, Object> upload = map("upload_id", backend.nextId(), "url", url, "signed_url", url, "received", false);
                a.list("uploads").add(upload);
                return ok(upload);
            case "api/uploads/api.php#cleanFailedUpload":
                boolean removed = a.list("uploads").removeIf(u -> u.get("upload_id").equals(value(c.get("upload_id"))));
                return removed ? ok(null) : status("0", "No such upload.");
            case "trainerListMobWeb.php":
                return trainerList(a, c);
            case "trainerAddEditDeleteMobWeb.php":
                return trainerAddEditDelete(a, c);
        }
        return null;
    }

    /** The signed-URL upload (PUT to the URL getSignedUrl gave): marks the upload received. */
    @Override
    Object open(Received c, String key) {
        if (!"PUT".equals(c.method) || !"uploads".equals(c.host)) return null;
        for (Account a : backend.accounts())
            for (Map<String, Object> u : a.list("uploads"))
                if (((String) u.get("url")).endsWith("/uploads/" + c.path)) {
                    u.put("received", true);
                    u.put("size", c.size);
                    return status("1", "Stored.");
                }
        return status("0", "No upload was signed for this URL.");
    }

    /** The plan check for a new client or trainer (event_type client / trainer). */
    @Override
    Object okToAdd(Account owner, Received c) {
        if (!"client".equals(c.get("event_type")) && !"trainer".equals(c.get("event_type"))) return null;
        return map("success", "1", "message", "", "data", List.of(map("event_type", c.get("event_type"))));
    }

    /** createTag: a new account tag (tag_name), without a colour yet. */
    Object createTag(Account a, Received c) {
        if (c.get("tag_name") == null || c.get("tag_name").trim().isEmpty()) return status("0", "A tag needs a name.");
        Map<String, Object> tag = map("id", backend.nextId(), "name", c.get("tag_name").trim(), "color", null);
        a.tags.add(tag);
        return ok(tag);
    }

    /** The account's tag whose field has this value, or null. */
    private static Map<String, Object> tag(Account a, String field, Object v) {
        for (Map<String, Object> t : a.tags) if (v != null && v.equals(t.get(field))) return t;
        return null;
    }

    /** getClientTags / addTagToClient (by tag_name, made if new) / removeTagFromClient (tag_id): the client's tags. */
    private Object clientTags(Account a, Received c, String action) {
        Account o = backend.client(a, c.get("client_id"));
        if (o == null || o == a) return status("0", "No such client.");
        List<Map<String, Object>> held = o.list("tags");
        if (action.equals("addTagToClient")) {
            Map<String, Object> t = tag(a, "name", c.get("tag_name"));
            if (t == null) {
                Object made = createTag(a, c);
                if (!(made instanceof Map) || !"1".equals(((Map<?, ?>) made).get("success"))) return made;
                t = tag(a, "name", c.get("tag_name").trim());
            }
            if (!held.contains(t)) held.add(t);
            return ok(t);
        }
        if (action.equals("removeTagFromClient")) {
            Map<String, Object> t = tag(a, "id", value(c.get("tag_id")));
            if (t == null || !held.remove(t)) return status("0", "The client has no such tag.");
            return ok(null);
        }
        return ok(held);
    }

    /** model.revamped.user.ExternalUser: a client (with its compliance per event type) or a trainer. */
    private static Map<String, Object> externalUser(Account o, boolean compliance) {
        Map<String, Object> m = map("user_id_number", "" + o.id, "user_name", o.name(), "user_id", o.email,
                "user_email", o.profile.get("notificationEmail"), "phone", o.profile.get("phone"),
                "profile_pic", o.profile.get("profilePic"), "account_type", o.accountType,
                "birthdate", o.clientProfile.get("birthdate"), "goals", o.clientProfile.get("goals"),
                "likes", o.clientProfile.get("likes"), "dislikes", o.clientProfile.get("dislikes"),
                "injuries", o.clientProfile.get("injuries"), "contract", o.clientProfile.get("contract"),
                "par_q", o.clientProfile.get("par_q"), "sex_id", o.clientProfile.get("sex_id"), "tags", o.list("tags"));
        if (o.trainer != null) {
            m.put("user_trainer_id", "" + o.trainer.id);
            m.put("trainer_user_name", o.trainer.name());
            m.put("trainer_user_email", o.trainer.email);
            // The programs the trainer assigned to this client (the Libraries area holds the assignments).
            List<Map<String, Object>> assigned = new ArrayList<>();
            for (Map<String, Object> s : o.trainer.list("assignments")) if (s.get("assigned_user_id_number").equals("" + o.id)) assigned.add(s);
            m.put("assigned_programs", assigned);
        }
        if (o.gym != null) m.put("gym_id", o.gym.id);
        if (compliance) {
            Map<String, Object> byType = map("user_id_number", "" + o.id);
            for (String type : new String[]{"workout", "task", "nutrition"}) {
                int[] n = new int[3];
                for (Map<String, Object> e : o.events) if (type.equals(e.get("event_type"))) Backend.count(n, e);
                byType.put(type, map("open", n[0], "complete", n[1], "notMet", n[2]));
            }
            m.put("compliance", byType);
        }
        return m;
    }

    /** The trainers of a gym (a trainer has none). */
    private List<Account> trainersOf(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account t : backend.accounts()) if (t.gym == a && t.is(Account.TRAINER)) out.add(t);
        return out;
    }

    /** A sent value as held: empty is no value. */
    private static Object held(String s) {
        return s == null || s.trim().isEmpty() ? null : value(s.trim());
    }

    /** createClient: a new client (user_name; with setup_account 1 also client_email and client_password) of this trainer, or of the gym's trainer_id. */
    private Object createClient(Account a, Received c) {
        String name = c.get("user_name"), email = c.get("client_email") == null ? "" : c.get("client_email").trim();
        if (name == null || name.trim().isEmpty()) return status("0", "The client needs a name.");
        boolean login = "1".equals(c.get("setup_account"));
        if (login && (!email.contains("@") || c.get("client_password") == null || c.get("client_password").isEmpty()))
            return status("0", "A client account needs an email address and a password.");
        if (!email.isEmpty() && backend.find(email) != null) return status("0", "This email address is already in use.");
        Account trainer = a;
        if (a.is(Account.GYM) && c.get("trainer_id") != null)
            for (Account t : trainersOf(a)) if (c.get("trainer_id").equals("" + t.id)) trainer = t;
        Account o = backend.addClient(trainer, email, login ? c.get("client_password") : "", name.trim());
        if (c.get("phone") != null) o.profile.put("phone", c.get("phone").trim());
        if (held(c.get("profile_pic")) != null) o.profile.put("profilePic", c.get("profile_pic"));
        for (String f : new String[]{"height", "height_units", "weight", "weight_units", "sex_id", "goals", "likes", "dislikes", "injuries"})
            o.clientProfile.put(f, held(c.get(f)));
        o.clientProfile.put("birthdate", held(c.get("dob")));
        if ("1".equals(c.get("send_welcome_email"))) o.list("emails").add(map("subject", "welcome"));
        return ok(o.clientProfileData());
    }

    /**
     * updateClientProfileData: the new_* fields (name, login email and password, phone, birth date, goals, ...,
     * a contract or PAR-Q file URL) or the picture (multipart new_profile_pic); null when held.
     */
    private String updateClientProfile(Account p, Received c) {
        if (c.files.containsKey("new_profile_pic")) p.profile.put("profilePic", backend.uploadUrl(p, c.files.get("new_profile_pic")));
        String email = c.get("new_email") != null ? c.get("new_email") : c.get("new_user_id");
        if (email != null && !email.trim().isEmpty() && !email.trim().equalsIgnoreCase(p.email)) {
            if (!email.contains("@") || backend.find(email) != null) return "This email address cannot be used.";
            p.email = email.trim();
        }
        for (Map.Entry<String, String> e : c.fields.entrySet()) {
            String f = e.getKey();
            if (!f.startsWith("new_") || f.equals("new_email") || f.equals("new_user_id")) continue;
            if (f.equals("new_user_name")) {
                if (held(e.getValue()) == null) return "The client needs a name.";
                p.profile.put("user_name", e.getValue().trim());
            } else if (f.equals("new_password")) {
                p.password = e.getValue();
            } else if (f.equals("new_phone")) {
                p.profile.put("phone", e.getValue().trim());
            } else {
                p.clientProfile.put(f.equals("new_dob") ? "birthdate" : f.substring(4), held(e.getValue()));
            }
        }
        return null;
    }

    /** clientAddEditDeleteMobWeb.php: delete a client (it leaves its trainer) or set its password. */
    private Object clientAddEditDelete(Account a, Received c) {
        Account o = backend.client(a, c.get("clientID"));
        if (o == null || o == a) return status("0", "No such client.");
        if ("delete".equals(c.get("operation"))) {
            o.trainer = null;
            return status("1", "Client deleted.");
        }
        if ("changePassword".equals(c.get("operation"))) {
            if (c.get("clientPassword") == null || c.get("clientPassword").isEmpty()) return status("0", "The password cannot be empty.");
            o.password = c.get("clientPassword");
            return status("1", "Password changed.");
        }
        return null;
    }

    /** recentNotes (newest first, offset/limit), mostRecentNote, addNote (newNote, dateCreated) for client n. */
    private Object notes(Account n, Received c, String action) {
        List<Map<String, Object>> notes = new ArrayList<>(n.list("notes"));
        notes.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("dateCreated")).reversed());
        if (action.equals("addNote")) {
            if (held(c.get("newNote")) == null) return status("0", "The note is empty.");
            Map<String, Object> note = map("note_id", backend.nextId(), "client_id", n.id, "note", c.get("newNote").trim(),
                    "dateCreated", c.get("dateCreated"));
            n.list("notes").add(note);
            return ok(note);
        }
        if (action.equals("mostRecentNote")) return ok(notes.isEmpty() ? null : notes.get(0));
        int offset = Integer.parseInt(c.get("offset")), limit = Integer.parseInt(c.get("limit"));
        List<Map<String, Object>> page = notes.subList(Math.min(offset, notes.size()), Math.min(offset + limit, notes.size()));
        return ok(map("num_notes", notes.size(), "limit", limit, "offset", offset, "notes", new ArrayList<>(page)));
    }

    /** updateNote (note_id, note, dateCreated) / deleteNote (note_id) on a note about one of the account's clients. */
    private Object changeNote(Account a, Received c) {
        for (Account o : backend.clientsOf(a))
            for (Map<String, Object> note : o.list("notes"))
                if (note.get("note_id").equals(value(c.get("note_id")))) {
                    if (c.action().equals("deleteNote")) {
                        o.list("notes").remove(note);
                        return ok(null);
                    }
                    if (held(c.get("note")) == null) return status("0", "The note is empty.");
                    note.put("note", c.get("note").trim());
                    if (held(c.get("dateCreated")) != null) note.put("dateCreated", c.get("dateCreated"));
                    return ok(note);
                }
        return status("0", "No such note.");
    }

    /** The gym's trainers as the trainer list (model.TrainerDashboard) reads them. */
    private Object trainers(Account a, String message) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account t : trainersOf(a))
            rows.add(map("trainerDisplayName", t.name(), "trainerIDNumber", "" + t.id, "trainerUserID", t.email,
                    "trainerPhone", t.profile.get("phone"), "trainerProfilePic", t.profile.get("profilePic")));
        return map("success", "1", "message", rows.isEmpty() ? "You have no trainers yet." : message, "data", rows);
    }

    /** trainerListMobWeb.php: one trainer (trainerID) or the gym's trainers. */
    private Object trainerList(Account a, Received c) {
        String id = c.get("trainerID");
        if (id == null || id.isEmpty()) return trainers(a, "");
        Account t = trainer(a, id);
        if (t == null) return status("0", "No such trainer.");
        return map("success", "1", "message", "", "data", map("user_id", t.email, "user_email", t.email, "user_password", t.password,
                "user_name", t.name(), "phone", t.profile.get("phone"), "bio", t.profile.get("bio"), "specialty", t.profile.get("specialty"),
                "certifications", t.profile.get("certifications"), "user_id_number", "" + t.id, "trainerID", "" + t.id,
                "url", t.profile.get("profilePic")));
    }

    private Account trainer(Account gym, String id) {
        for (Account t : trainersOf(gym)) if (("" + t.id).equals(id)) return t;
        return null;
    }

    /**
     * trainerAddEditDeleteMobWeb.php: add (user_id login email, user_password, user_name, ...), edit,
     * picture (profilePicFile) or delete a trainer (the answer to a delete is the list left).
     */
    private Object trainerAddEditDelete(Account a, Received c) {
        String operation = c.get("operation");
        if ("add".equals(operation)) {
            String email = c.get("user_id") == null ? "" : c.get("user_id").trim();
            if (!email.contains("@") || backend.find(email) != null) return status("0", "This email address cannot be used.");
            if (held(c.get("user_name")) == null) return status("0", "The trainer needs a name.");
            Account t = backend.addTrainer(email, c.get("user_password") == null ? "" : c.get("user_password"), c.get("user_name").trim());
            t.gym = a;
            trainerFields(t, c);
            return map("success", "1", "message", "Trainer added.", "action", "add");
        }
        Account t = trainer(a, c.get("trainerID"));
        if (t == null) return status("0", "No such trainer.");
        if ("delete".equals(operation)) {
            t.gym = null;
            return trainers(a, "Trainer deleted.");
        }
        if (!c.files.isEmpty()) {
            t.profile.put("profilePic", backend.uploadUrl(t, c.files.values().iterator().next()));
            return map("success", "1", "message", "Picture updated.", "data", map("clientProfilePic", t.profile.get("profilePic")));
        }
        if (!"edit".equals(operation)) return null;
        if (held(c.get("user_name")) == null) return status("0", "The trainer needs a name.");
        String email = c.get("user_id") == null ? "" : c.get("user_id").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(t.email)) {
            if (!email.contains("@") || backend.find(email) != null) return status("0", "This email address cannot be used.");
            t.email = email;
        }
        t.profile.put("user_name", c.get("user_name").trim());
        trainerFields(t, c);
        return map("success", "1", "message", "Trainer updated.", "action", "edit");
    }

    private static void trainerFields(Account t, Received c) {
        for (String f : new String[]{"phone", "bio", "specialty", "certifications"})
            if (c.get(f) != null) t.profile.put(f, c.get(f).trim());
    }
}
