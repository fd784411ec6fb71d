package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The client list, client profiles and tags (C1-C6, J1). */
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
            case "api/users/api.php#getClientProfileData":
            case "api/users/api.php#updateClientProfileData":
                Account p = backend.client(a, c.get("client_id"));
                if (p == null) return status("0", "No such client.");
                for (Map.Entry<String, String> e : c.fields.entrySet())
                    if (e.getKey().startsWith("new_"))
                        p.clientProfile.put(e.getKey().equals("new_dob") ? "birthdate" : e.getKey().substring(4), value(e.getValue()));
                return ok(p.clientProfileData());
            case "api/users/api.php#getAllTags":
                return ok(a.tags);
            case "api/users/api.php#createTag":
                return createTag(a, c);
        }
        return null;
    }

    /** createTag: a new account tag (tag_name), without a colour yet. */
    Object createTag(Account a, Received c) {
        if (c.get("tag_name") == null || c.get("tag_name").trim().isEmpty()) return status("0", "A tag needs a name.");
        Map<String, Object> tag = map("id", backend.nextId(), "name", c.get("tag_name").trim(), "color", null);
        a.tags.add(tag);
        return ok(tag);
    }
}
