package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.Map;

/** Settings, account type and health data (S1-S5, T1-T3, A3, A6). */
class Settings extends Area {

    Settings(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "settingsMobWeb.php":
                return setting(a, c);
            case "api/wearables/api.php#readAllData":
                Account w = backend.client(a, c.get("client_id"));
                if (w == null) return status("0", "No such client.");
                return ok(map("userHealth", w.health));
        }
        return null;
    }

    /** settingsMobWeb.php: changeToClient makes a trainer the client of the trainer with that code. */
    Object setting(Account a, Received c) {
        String field = c.get("field"), value = c.get("value");
        if ("changeToClient".equals(field)) {
            Account t = null;
            for (Account o : backend.accounts()) if (o.is(Account.TRAINER) && o != a && ("" + o.id).equals(c.get("trainerIDCode"))) t = o;
            if (t == null) return status("0", "Invalid trainer code.");
            for (Account o : backend.accounts()) if (o.trainer == a) o.trainer = null;
            a.role = a.accountType = Account.CLIENT;
            a.trainer = t;
            a.menuChanged = true;
            value = "0";
        } else {
            a.settings.put(field, value);
        }
        return map("success", "1", "message", "Settings updated.", "data", map("field", field, "value", value));
    }
}
