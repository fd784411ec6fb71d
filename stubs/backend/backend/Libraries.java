package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;
import static backend.Backend.value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The program, exercise and food libraries (B3, E1-E3, F1-F3). */
class Libraries extends Area {

    Libraries(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/programs/api.php#getPrograms":
                return ok(programs(a));
            case "api/programs/api.php#getProgramCategories":
                return ok(a.is(Account.CLIENT) && a.trainer != null ? a.trainer.programCategories : a.programCategories);
            case "exerFoodListAddEditDeleteMobWeb.php":
                if (!"list".equals(c.get("operation")) || !"food".equals(c.get("selector"))) return null;
                return map("success", "1", "message", "", "data", (a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a).list("foods"));
        }
        return null;
    }

    /** The program library: a trainer's own programs; a client's trainer's programs that clients may pick. */
    List<Map<String, Object>> programs(Account a) {
        if (!a.is(Account.CLIENT)) return a.programs;
        List<Map<String, Object>> out = new ArrayList<>();
        if (a.trainer != null) for (Map<String, Object> p : a.trainer.programs) if (Integer.valueOf(1).equals(p.get("isClientSelectable"))) out.add(p);
        return out;
    }
}
