package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Custom forms, PAR-Q, recipes, resources and on-demand videos. */
class Forms extends Area {
    /** The form fields every request carries, which are not an item's own. */
    private static final Set<String> SENT = Set.of("email", "access_token", "password", "action", "mobile", "platform");

    Forms(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/externalResources/api.php#getExternalResources":
                return ok(map("external_resource", shared(a, "resources"), "categories", shared(a, "resourceCategories")));
            case "api/on-demand/#readOnDemandCategories":
                return ok(map("on_demand_categories", shared(a, "onDemandCategories")));
            case "api/on-demand/#readOnDemandVideos":
                List<Map<String, Object>> videos = new ArrayList<>();
                for (Map<String, Object> v : shared(a, "onDemandVideos"))
                    if (c.get("category_id") == null || c.get("category_id").equals(String.valueOf(v.get("category_id")))) videos.add(v);
                return ok(map("on_demand_videos", videos));
            case "api/recipes/api.php#readRecipes":
                List<Map<String, Object>> recipes = new ArrayList<>();
                for (Map<String, Object> r : shared(a, "recipes"))
                    if (c.get("pattern") == null || ((String) r.get("name")).toLowerCase().contains(c.get("pattern").toLowerCase())) recipes.add(r);
                return ok(recipes);
            case "api/recipes/api.php#createRecipe":
                if (a.is(Account.CLIENT)) return status("0", "Only a trainer adds recipes.");
                if (c.get("name") == null || c.get("name").trim().isEmpty()) return status("0", "A recipe needs a name.");
                Map<String, Object> recipe = map("id", "" + backend.nextId(), "tags", new ArrayList<>(), "macros", new ArrayList<>());
                put(recipe, c);
                a.list("recipes").add(recipe);
                return ok(recipe);
            case "api/recipes/api.php#editRecipe":
                Map<String, Object> edited = find(a.list("recipes"), "id", c.get("recipe_id"));
                if (edited == null) return status("0", "No such recipe.");
                put(edited, c);
                edited.remove("recipe_id");
                return ok(edited);
            case "api/recipes/api.php#deleteRecipe":
                Map<String, Object> gone = find(a.list("recipes"), "id", c.get("recipe_id"));
                if (gone == null) return status("0", "No such recipe.");
                a.list("recipes").remove(gone);
                return ok(null);
            case "api/recipes/api.php#addRecipeMacros":
            case "api/recipes/api.php#removeRecipeMacros":
                return macros(a, c);
        }
        if (key.startsWith("api/customForms/api.php#")) return customForms(a, c);
        if (key.equals("parQMobWeb.php")) return parq(a, c);
        if (key.equals("customParqMobWeb.php")) return customParq(a, c);
        if (key.equals("emailPARQMobWeb.php")) {
            Account client = backend.client(a, c.get("client_id"));
            if (client == null || a.is(Account.CLIENT)) return status("0", "No such client.");
            client.list("parqRequests").add(map("from", a.id, "to", c.get("client_email"), "name", c.get("client_name")));
            return status("1", "Email sent.");
        }
        return null;
    }

    @Override
    Object open(Received c, String key) {
        // The trainer portal's customised PAR-Q (Volley), signed in by email and password rather than a token.
        if (key.startsWith("parQCustomizedMobWeb.php#") && c.get("access_token") == null) {
            Account a = backend.find(c.get("email"));
            if (a == null || !a.password.equals(c.get("password"))) return status("2", "Invalid email or password.");
            return customisedParq(a, c);
        }
        return null;
    }

    /**
     * parQCustomizedMobWeb.php: a client's customised PAR-Q (list "customParq" on the client: the questions with
     * their answer fields, as model.revamped.parqCustom reads them), and answers to one field at a time.
     */
    @SuppressWarnings("unchecked")
    private Object customisedParq(Account a, Received c) {
        Account client = backend.client(a, c.get("client_id"));
        if (client == null) return status("0", "No such client.");
        List<Map<String, Object>> questions = client.list("customParq");
        if ("getParqQuestions".equals(c.action())) return map("success", "1", "message", "", "data", questions);
        if (!"answerParqQuestion".equals(c.action())) return null;
        for (Map<String, Object> q : questions)
            for (Map<String, Object> field : (List<Map<String, Object>>) q.get("answer_array"))
                if (String.valueOf(field.get("answer_field_id")).equals(c.get("answer_field_id"))) {
                    Map<String, Object> values = (Map<String, Object>) field.get("answer_values");
                    if (values == null) field.put("answer_values", values = map("answer_id", "" + backend.nextId()));
                    values.put("answer", c.get("answer"));
                    values.put("integer_answer", Boolean.valueOf(c.get("integer_answer")));
                    return map("success", 1, "message", "Answer saved.", "data", values);
                }
        return status("0", "No such answer field.");
    }

    /**
     * parQMobWeb.php: a client's online PAR-Q (model.PARQData), read (getData) or one field at a time (field,
     * value, db: "parq" the questionnaire, "client_bio" the birth date, "user" the phone).
     */
    private Object parq(Account a, Received c) {
        Account client = backend.client(a, c.get("clientID"));
        if (client == null) return status("0", "No such client.");
        if (client.list("parq").isEmpty()) client.list("parq").add(new java.util.LinkedHashMap<>());
        Map<String, Object> answers = client.list("parq").get(0);
        if (c.get("getData") == null) {
            if (c.get("field") == null) return status("0", "No field sent.");
            if ("client_bio".equals(c.get("db"))) client.clientProfile.put(c.get("field"), c.get("value"));
            else if ("user".equals(c.get("db"))) client.profile.put(c.get("field"), c.get("value"));
            else answers.put(c.get("field"), c.get("value"));
        }
        return map("success", "1", "message", "", "data", answers);
    }

    /**
     * customParqMobWeb.php: a trainer's own PAR-Q questions (list "parqQuestions": model.Question) and safety
     * notices ("parqNotices": model.Notice), by operation.
     */
    private Object customParq(Account a, Received c) {
        if (a.is(Account.CLIENT)) return status("0", "Only a trainer builds the PAR-Q.");
        List<Map<String, Object>> questions = a.list("parqQuestions"), notices = a.list("parqNotices");
        String op = c.get("operation") == null ? "" : c.get("operation");
        switch (op) {
            case "add":
            case "edit":
                if (c.get("question") == null || c.get("question").trim().isEmpty()) return status("0", "A question needs its text.");
                Map<String, Object> q = op.equals("add") ? map("questionId", "" + backend.nextId()) : find(questions, "questionId", c.get("questionId"));
                if (q == null) return status("0", "No such question.");
                q.put("question", c.get("question").trim());
                q.put("questionType", c.get("questType"));
                q.put("questionCategoty", c.get("questCategory"));
                q.put("view", c.get("view"));
                if (op.equals("add")) questions.add(q);
                return with(q);
            case "addNotice":
            case "editNotice":
                String text = op.equals("addNotice") ? c.get("notice") : c.get("noticeText");
                if (text == null || text.trim().isEmpty()) return status("0", "A notice needs its text.");
                Map<String, Object> n = op.equals("addNotice") ? map("textId", "" + backend.nextId()) : find(notices, "textId", c.get("textId"));
                if (n == null) return status("0", "No such notice.");
                n.put("notice", text.trim());
                n.put("view", c.get("view"));
                if (op.equals("addNotice")) notices.add(n);
                return with(n);
            case "deleteNotice":
                Map<String, Object> gone = find(notices, "textId", c.get("textId"));
                if (gone == null) return status("0", "No such notice.");
                notices.remove(gone);
                return with(gone);
            case "delete":
                if ("1".equals(c.get("deleteCategory"))) questions.removeIf(x -> String.valueOf(c.get("category")).equals(x.get("questionCategoty")));
                else if (!questions.remove(find(questions, "questionId", c.get("questId")))) return status("0", "No such question.");
                return status("1", "Deleted.");
        }
        return null;
    }

    /** An item as the legacy replies give it: its fields beside "success". */
    private static Map<String, Object> with(Map<String, Object> item) {
        Map<String, Object> out = new java.util.LinkedHashMap<>(item);
        out.put("success", "1");
        out.put("message", "");
        return out;
    }

    /** The answer types a question offers (getQuestionOptions), by the ids the app's question views use. */
    private static final String[] ANSWER_TYPES = {"1:Yes/No", "2:Yes/No/Unsure", "3:Textfield", "4:Abnormal,Normal,Never taken",
            "5:Hardcoded", "7:Date", "8:Numeric", "9:Numeric in", "10:Numeric lbs", "11:Textarea", "12:Signature", "13:None"};

    /**
     * api/customForms/api.php: a trainer's forms (list "customForms"), their questions ("formQuestions"), the
     * question categories ("formCategories"), which client has which form ("formAssignments") and the clients'
     * answers ("formAnswers"), all held by the trainer.
     */
    @SuppressWarnings("unchecked")
    private Object customForms(Account a, Received c) {
        Account owner = a.is(Account.CLIENT) && a.trainer != null ? a.trainer : a;
        List<Map<String, Object>> forms = owner.list("customForms"), questions = owner.list("formQuestions"),
                categories = owner.list("formCategories"), assigned = owner.list("formAssignments");
        Map<String, Object> form = find(forms, "form_id", c.get("form_id"));
        switch (c.action()) {
            case "getAllCustomForms":
                return ok(forms);
            case "getAllAssignedForms":
            case "getAllFormsForClient":
                Account client = a.is(Account.CLIENT) ? a : backend.client(a, c.get("client_id"));
                if (client == null) return status("0", "No such client.");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> f : forms) {
                    Map<String, Object> as = assignment(assigned, f.get("form_id"), client.id);
                    if (as == null && a.is(Account.CLIENT)) continue;
                    Map<String, Object> row = new java.util.LinkedHashMap<>(f);
                    row.put("assigned", as != null);
                    row.put("complete_status", as == null ? 0 : as.get("complete_status"));
                    row.put("complete", as == null ? "0" : "" + as.get("complete_status"));
                    out.add(row);
                }
                return ok(out);
            case "createForm":
            case "copyForm":
                if (a.is(Account.CLIENT)) return status("0", "Only a trainer makes forms.");
                if (c.action().equals("copyForm") && form == null) return status("0", "No such form.");
                Map<String, Object> made = map("form_id", backend.nextId(), "form_title", c.get("form_title"), "form_type", "custom",
                        "owner_type", a.role, "user_id_number", a.id, "assign_future", 0, "complete_status", 0);
                forms.add(made);
                if (form != null) for (Map<String, Object> q : new ArrayList<>(questions)) if (form.get("form_id").equals(q.get("form_id"))) {
                    Map<String, Object> copy = new java.util.LinkedHashMap<>(q);
                    copy.put("question_id", backend.nextId());
                    copy.put("form_id", made.get("form_id"));
                    questions.add(copy);
                }
                return ok(made);
            case "updateFormTitle":
                if (form == null) return status("0", "No such form.");
                form.put("form_title", c.get("form_title"));
                return ok(form);
            case "deleteForm":
                if (form == null) return status("0", "No such form.");
                forms.remove(form);
                questions.removeIf(q -> form.get("form_id").equals(q.get("form_id")));
                assigned.removeIf(x -> form.get("form_id").equals(x.get("form_id")));
                return ok(form);
            case "deleteAllForms":
                forms.clear();
                questions.clear();
                assigned.clear();
                return ok("All forms deleted.");
            case "getQuestionOptions":
                List<Map<String, Object>> types = new ArrayList<>();
                for (String t : ANSWER_TYPES) types.add(map("id", Integer.valueOf(t.split(":")[0]), "answer_type", t.split(":")[1]));
                return ok(map("answer_types", types, "categories", categories));
            case "createFormCategory":
                if (c.get("new_category") == null || c.get("new_category").trim().isEmpty()) return status("0", "A category needs a name.");
                Map<String, Object> category = map("id", backend.nextId(), "category_name", c.get("new_category").trim(), "user_id_number", "" + a.id);
                categories.add(category);
                return ok(map("category_id", category.get("id"), "category_name", category.get("category_name")));
            case "removeFormCategory":
                Map<String, Object> gone = find(categories, "id", c.get("category_id"));
                if (gone == null) return status("0", "No such category.");
                categories.remove(gone);
                return ok(map("category_id", gone.get("id"), "category_name", gone.get("category_name")));
            case "createFormQuestion":
            case "updateFormQuestion":
                return question(a, c, form, questions, categories);
            case "deleteFormQuestion":
                Map<String, Object> q = find(questions, "question_id", c.get("question_id"));
                if (q == null) return status("0", "No such question.");
                questions.remove(q);
                return ok(map("question_id", q.get("question_id"), "category_name", q.get("category_name")));
            case "getCustomFormById":
                if (form == null) return status("0", "No such form.");
                Account answering = "edit".equals(c.get("client_user_id")) ? null : backend.client(a, c.get("client_user_id"));
                Map<String, Object> as = answering == null ? null : assignment(assigned, form.get("form_id"), answering.id);
                List<Map<String, Object>> shown = new ArrayList<>();
                for (Map<String, Object> x : questions) if (form.get("form_id").equals(x.get("form_id"))) shown.add(withAnswers(owner, x, answering));
                return map("success", "1", "data", shown, "complete_status", as == null ? 0 : as.get("complete_status"));
            case "answerFormQuestion":
                Account who = backend.client(a, c.get("client_id"));
                if (who == null) return status("0", "No such client.");
                Map<String, Object> answer = null;
                for (Map<String, Object> x : owner.list("formAnswers"))
                    if (x.get("client_id").equals(who.id) && String.valueOf(x.get("answer_field_id")).equals(c.get("answer_field_id"))) answer = x;
                if (answer == null) {
                    answer = map("answer_id", "" + backend.nextId(), "client_id", who.id, "answer_field_id", Integer.valueOf(c.get("answer_field_id")));
                    owner.list("formAnswers").add(answer);
                }
                answer.put("answer", c.get("answer"));
                answer.put("integer_answer", Boolean.valueOf(c.get("integer_answer")));
                return ok(map("answer_id", answer.get("answer_id"), "answer_field_id", answer.get("answer_field_id"),
                        "answer", answer.get("answer"), "integer_answer", answer.get("integer_answer")));
            case "updateFormComplete":
                Account done = backend.client(a, c.get("client_id"));
                Map<String, Object> doneAs = done == null ? null : assignment(assigned, form == null ? null : form.get("form_id"), done.id);
                if (doneAs == null) return status("0", "This form is not assigned to this client.");
                doneAs.put("complete_status", Integer.valueOf(c.get("complete_status")));
                return ok(map("complete_status", doneAs.get("complete_status")));
            case "getClientsForAssigning":
                if (form == null) return status("0", "No such form.");
                List<Map<String, Object>> free = new ArrayList<>(), taken = new ArrayList<>();
                for (Account o : backend.clientsOf(a)) {
                    Map<String, Object> x = assignment(assigned, form.get("form_id"), o.id);
                    (x == null ? free : taken).add(map("form_complete", x == null ? "0" : "" + x.get("complete_status"), "form_id", form.get("form_id"),
                            "user_id_number", o.id, "user_name", o.name(), "profile_pic", o.profile.get("profilePic")));
                }
                return ok(map("unassigned_clients", free, "assigned_clients", taken));
            case "addFormToClient":
            case "addFormToMultipleClients":
            case "removeFormFromClient":
            case "removeFormMultipleClients":
                if (form == null) return status("0", "No such form.");
                boolean add = c.action().startsWith("add");
                List<String> ids = "all".equals(c.get("client_ids")) ? null : c.values(c.fields.containsKey("client_id") ? "client_id" : "client_ids[]");
                if (add && c.get("assign_future") != null) form.put("assign_future", Integer.valueOf(c.get("assign_future")));
                for (Account o : backend.clientsOf(a)) {
                    if (ids != null && !ids.contains("" + o.id)) continue;
                    Map<String, Object> x = assignment(assigned, form.get("form_id"), o.id);
                    if (add && x == null) assigned.add(map("form_id", form.get("form_id"), "client_id", o.id, "complete_status", 0));
                    if (!add && x != null) assigned.remove(x);
                }
                return ok("Done.");
        }
        return null;
    }

    /** createFormQuestion / updateFormQuestion: the question and its answer fields (a second one when second_answer_type_id names a type). */
    private Object question(Account a, Received c, Map<String, Object> form, List<Map<String, Object>> questions, List<Map<String, Object>> categories) {
        if (form == null) return status("0", "No such form.");
        if (c.get("question") == null || c.get("question").trim().isEmpty()) return status("0", "A question needs its text.");
        Map<String, Object> category = find(categories, "id", c.get("category_id"));
        if (category == null) return status("0", "No such category.");
        Map<String, Object> q = find(questions, "question_id", c.get("question_id"));
        if (q == null) {
            if (c.action().equals("updateFormQuestion")) return status("0", "No such question.");
            int number = 1;
            for (Map<String, Object> x : questions) if (form.get("form_id").equals(x.get("form_id"))) number++;
            q = map("question_id", backend.nextId(), "form_id", form.get("form_id"), "question_number", number, "question_sequence", number,
                    "question_user_id_number", a.id, "first_field", backend.nextId(), "second_field", backend.nextId());
            questions.add(q);
        }
        q.put("question", c.get("question").trim());
        q.put("category_id", category.get("id"));
        q.put("category_name", category.get("category_name"));
        q.put("answer_type_id", Integer.valueOf(c.get("answer_type_id")));
        q.put("placeholder_text", c.get("placeholder_text"));
        q.put("second_answer_type_id", c.get("second_answer_type_id") == null ? -1 : Integer.valueOf(c.get("second_answer_type_id")));
        q.put("second_placeholder_text", c.get("second_placeholder_text"));
        return ok(map("answer_type_id", q.get("answer_type_id"), "category_id", q.get("category_id"), "category_name", q.get("category_name"),
                "form_answer_fields_id", q.get("first_field"), "form_answer_fields_id_second", q.get("second_field"), "form_id", q.get("form_id"),
                "question", q.get("question"), "question_id", q.get("question_id"), "question_number", q.get("question_number"),
                "second_answer_type_id", q.get("second_answer_type_id"), "sequence", q.get("question_sequence")));
    }

    /** A question as getCustomFormById gives it (model.custom_forms.Question), with the client's answers when one is named. */
    private static Map<String, Object> withAnswers(Account owner, Map<String, Object> q, Account client) {
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(field(owner, q.get("first_field"), 1, q.get("answer_type_id"), q.get("placeholder_text"), client));
        if ((Integer) q.get("second_answer_type_id") > 0)
            fields.add(field(owner, q.get("second_field"), 2, q.get("second_answer_type_id"), q.get("second_placeholder_text"), client));
        return map("category_id", q.get("category_id"), "category_name", q.get("category_name"), "question", q.get("question"),
                "question_id", q.get("question_id"), "question_number", q.get("question_number"), "question_sequence", q.get("question_sequence"),
                "question_user_id_number", q.get("question_user_id_number"), "answer_array", fields, "viewType", q.get("answer_type_id"));
    }

    private static Map<String, Object> field(Account owner, Object id, int sequence, Object type, Object placeholder, Account client) {
        Map<String, Object> values = null;
        if (client != null) for (Map<String, Object> x : owner.list("formAnswers"))
            if (x.get("client_id").equals(client.id) && x.get("answer_field_id").equals(id))
                values = map("answer", x.get("answer"), "answer_id", x.get("answer_id"), "integer_answer", x.get("integer_answer"));
        String name = null;
        for (String t : ANSWER_TYPES) if (t.startsWith(type + ":")) name = t.substring(t.indexOf(':') + 1);
        return map("answer_field_id", id, "answer_sequence", sequence, "answer_type", name, "answer_type_id", type,
                "placeholder_text", placeholder, "answer_values", values);
    }

    private static Map<String, Object> assignment(List<Map<String, Object>> assigned, Object formId, int clientId) {
        for (Map<String, Object> x : assigned) if (x.get("form_id").equals(formId) && x.get("client_id").equals(clientId)) return x;
        return null;
    }

    /** The items of a list the account sees: its own, its trainer's and its gym's (a client sees its trainer's library). */
    private static List<Map<String, Object>> shared(Account a, String name) {
        List<Map<String, Object>> out = new ArrayList<>(a.list(name));
        if (a.trainer != null) out.addAll(a.trainer.list(name));
        if (a.gym != null) out.addAll(a.gym.list(name));
        if (a.trainer != null && a.trainer.gym != null) out.addAll(a.trainer.gym.list(name));
        return out;
    }

    /** addRecipeMacros (recipe_id, macros[i][macro|qty|unit]) or removeRecipeMacros (id: the recipe's). */
    @SuppressWarnings("unchecked")
    private Object macros(Account a, Received c) {
        boolean add = "addRecipeMacros".equals(c.action());
        Map<String, Object> recipe = find(a.list("recipes"), "id", c.get(add ? "recipe_id" : "id"));
        if (recipe == null) return status("0", "No such recipe.");
        List<Object> macros = (List<Object>) recipe.get("macros");
        if (!add) macros.clear();
        for (int i = 0; add && c.get("macros[" + i + "][macro]") != null; i++)
            macros.add(map("macro", c.get("macros[" + i + "][macro]"), "qty", Double.valueOf(c.get("macros[" + i + "][qty]")),
                    "unit", c.get("macros[" + i + "][unit]").trim(), "sort_order", macros.size()));
        return ok(null);
    }

    /** Puts the item's own sent fields into it. */
    private static void put(Map<String, Object> item, Received c) {
        for (Map.Entry<String, String> e : c.fields.entrySet()) if (!SENT.contains(e.getKey())) item.put(e.getKey(), e.getValue());
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String field, String id) {
        if (id == null) return null;
        for (Map<String, Object> m : items) if (id.equals(String.valueOf(m.get(field)))) return m;
        return null;
    }
}
