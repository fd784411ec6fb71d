/*
 * Holds chat rooms, messages, notification items and messages to many clients in memory, as maps
 * kept in the accounts' lists. answer picks the handler from the request key, and the static
 * builders lock on the backend while they add rooms, messages or notifications. Each call to rooms
 * first rebuilds every gym's room from that gym's current trainers, and then gathers the rooms
 * whose "_members" holds the account. lookups by room or message id go through rooms, so a handler
 * only finds the rooms that account is a member of. addMessage raises the unread count of each
 * member except the author, and getChatRoom clears the reader's count. Replies drop the fields
 * whose names start with "_" and replace the reaction maps with per-option counts.
 */
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.status;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversations, chat, group messages, push registration and the notification feed.
 * A chat room is held in its owner's list "chatRooms": id, owner_id, is_private, and, not shown to the
 * app, "_members" (user ids), "_messages" and "_unread" (user id to unread count); a gym holds one room
 * ("_gym") with its trainers, listed as the gym's. A message holds
 * the fields the app reads (model.revamped.Messages) and "_reactions" (user id to reaction id).
 * Uploads are the Clients area's (the uploader's list "uploads"); messages to many are in "sentToMany" and
 * "scheduledMessages", pushed tokens in "firebaseTokens", the feed in "notifications".
 */
public class Messaging extends Area {
    private static final DateTimeFormatter SENT_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The reactions a chat message or a notification can get (id, name, hex_code). */
    private static final List<Map<String, Object>> REACTIONS = List.of(
            map("id", "1", "name", "thumbs up", "hex_code", "1F44D"),
            map("id", "2", "name", "heart", "hex_code", "2764"),
            map("id", "3", "name", "laugh", "hex_code", "1F602"));
    /** media_type_id as the app sends it to the media_type name it reads (ChatData.MessageType). */
    private static final String[] MEDIA_TYPES = {"text", "video", "image", "gif", "audio"};

    Messaging(Backend backend) {
        super(backend);
    }

    /** A one-to-one conversation between two accounts. */
    public static Map<String, Object> privateRoom(Backend b, Account one, Account other) {
        return room(b, one, 1, other);
    }

    /** A group conversation the owner made with these members. */
    public static Map<String, Object> groupRoom(Backend b, Account owner, Account... members) {
        return room(b, owner, 0, members);
    }

    /** A text message the author wrote in the room (unread for the other members). */
    public static Map<String, Object> message(Backend b, Map<String, Object> room, Account author, String text) {
        synchronized (b) {
            return addMessage(b, room, author.id, text, "", 0, 0);
        }
    }

    /** An item of the account's notification feed: type (event_added, event_completed, progress_pic_added, class_signup) and text. */
    public static Map<String, Object> notification(Backend b, Account to, Account about, String type, String content) {
        synchronized (b) {
            Map<String, Object> n = map("notification_id", "" + b.nextId(), "type", type,
                    "datetime", LocalDateTime.now().format(SENT_AT), "client_id", "" + about.id, "content", content,
                    "user_name", about.name(), "user_id", about.email, "user_id_number", "" + about.id,
                    "_reactions", new LinkedHashMap<Integer, String>());
            to.list("notifications").add(n);
            return n;
        }
    }

    /** The rooms the account is a member of (each gym's room is brought up to date first). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> rooms(Backend b, Account a) {
        synchronized (b) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Account o : b.accounts()) if (o.is(Account.GYM)) gymRoom(b, o);
            for (Account o : b.accounts())
                for (Map<String, Object> r : o.list("chatRooms"))
                    if (((List<Integer>) r.get("_members")).contains(a.id)) out.add(r);
            return out;
        }
    }

    /** The gym's own room ("_gym"), made when first needed: the gym and the trainers it has now. */
    private static void gymRoom(Backend b, Account gym) {
        Map<String, Object> r = null;
        for (Map<String, Object> x : gym.list("chatRooms")) if (x.containsKey("_gym")) r = x;
        if (r == null) {
            r = room(b, gym, 0);
            r.put("_gym", 1);
        }
        List<Integer> members = new ArrayList<>(List.of(gym.id));
        for (Account t : b.accounts()) if (t.gym == gym && t.is(Account.TRAINER)) members.add(t.id);
        if (!members.equals(members(r))) {
            members(r).clear();
            members(r).addAll(members);
        }
    }

    /** The room's messages as held. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> messages(Map<String, Object> room) {
        return (List<Map<String, Object>>) room.get("_messages");
    }

    /** The room's member ids. */
    @SuppressWarnings("unchecked")
    public static List<Integer> members(Map<String, Object> room) {
        return (List<Integer>) room.get("_members");
    }

    private static Map<String, Object> room(Backend b, Account owner, int isPrivate, Account... others) {
        synchronized (b) {
            List<Integer> members = new ArrayList<>(List.of(owner.id));
            for (Account o : others) members.add(o.id);
            Map<String, Object> r = map("id", b.nextId(), "owner_id", owner.id, "is_private", isPrivate,
                    "_members", members, "_messages", new ArrayList<Map<String, Object>>(), "_unread", new LinkedHashMap<Integer, Integer>());
            owner.list("chatRooms").add(r);
            return r;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> addMessage(Backend b, Map<String, Object> room, int author, String text,
                                                  String attachment, int mediaType, int isMemo) {
        Map<String, Object> m = map("id", b.nextId(), "message", text == null ? "" : text, "attachment", attachment == null ? "" : attachment,
                "author_id", "" + author, "sent_at", LocalDateTime.now().format(SENT_AT),
                "media_type", MEDIA_TYPES[mediaType >= 0 && mediaType < MEDIA_TYPES.length ? mediaType : 0], "media_id", 0,
                "is_memo", isMemo, "media_removed", 0, "roomId", room.get("id"), "_reactions", new LinkedHashMap<Integer, Integer>());
        messages(room).add(m);
        Map<Integer, Integer> unread = (Map<Integer, Integer>) room.get("_unread");
        for (int member : members(room)) if (member != author) unread.merge(member, 1, Integer::sum);
        return m;
    }

    @Override
    Object answer(Account a, Received c, String key) {
        switch (key) {
            case "api/messaging/api.php":
                if (blank(c.get("token"))) return status("0", "No token.");
                a.list("firebaseTokens").add(map("token", c.get("token"), "customAppVersion", c.get("customAppVersion")));
                return ok(null);
            case "api/messaging/api.php#getChatRooms":
                return ok(chatRooms(a));
            case "api/messaging/api.php#getChatRoom":
                return getChatRoom(a, c);
            case "api/messaging/api.php#createChatMessage":
                Map<String, Object> to = find(a, c.get("room_id"));
                if (to == null) return status("0", "No such chat room.");
                if (blank(c.get("message")) && blank(c.get("attachment"))) return status("0", "The message is empty.");
                addMessage(backend, to, a.id, c.get("message"), c.get("attachment"), number(c.get("media_type_id")), number(c.get("is_memo")));
                return ok(roomData(a, to));
            case "api/messaging/api.php#broadcastPrivateMessage":
                return broadcast(a, c);
            case "api/messaging/api.php#reactToChatMessage":
                return react(a, c);
            case "api/messaging/api.php#removeChatRoomMessages":
                return removeMessages(a, c);
            case "api/messaging/api.php#createChatRoom":
                return createRoom(a, c);
            case "api/messaging/api.php#deleteChatRoom":
                Map<String, Object> gone = find(a, c.get("room_id"));
                if (gone == null) return status("0", "No such chat room.");
                for (Account o : backend.accounts()) o.list("chatRooms").remove(gone);
                return ok(map("rooms", new ArrayList<>(), "chat_room", null));
            case "api/messaging/api.php#addMembersToChatRoom":
            case "api/messaging/api.php#removeMembersFromChatRoom":
                return editMembers(a, c);
            case "api/messaging/api.php#sendToSpecified":
            case "api/messaging/api.php#sendToAll":
            case "api/messaging/api.php#sendToRecipients":
                return sendToMany(a, c);
            case "api/messaging/api.php#getScheduledMessages":
                List<Map<String, Object>> scheduled = new ArrayList<>();
                for (Map<String, Object> s : a.list("scheduledMessages")) scheduled.add(visible(s));
                return ok(scheduled);
            case "api/messaging/api.php#scheduleMessage":
                return schedule(a, c);
            case "messagesAddGetMobWeb.php":
                return lastMessages(a);
            case "api/notifications/api.php#getNotifications":
                List<Map<String, Object>> feed = new ArrayList<>();
                for (Map<String, Object> n : a.list("notifications")) feed.add(notificationFor(n));
                return ok(feed);
            case "api/notifications/api.php#getReactionOptions":
                return ok(REACTIONS);
            case "api/notifications/api.php#reactToNotification":
                return reactToNotification(a, c);
        }
        return null;
    }

    /** getChatRoom by room_id, or (fetch_by_member_id 1) the one-to-one room with member_id; reading it clears the reader's unread count. */
    @SuppressWarnings("unchecked")
    private Object getChatRoom(Account a, Received c) {
        Map<String, Object> r;
        if ("1".equals(c.get("fetch_by_member_id"))) {
            r = privateRoomWith(a, number(c.get("member_id")));
            if (r == null) return ok(map("rooms", new ArrayList<>(), "chat_room", null));
        } else {
            r = find(a, c.get("room_id"));
            if (r == null) return status("0", "No such chat room.");
        }
        ((Map<Integer, Integer>) r.get("_unread")).remove(a.id);
        return ok(roomData(a, r));
    }

    /** broadcastPrivateMessage: the message goes into the one-to-one room with each recipient, made when there is none. */
    private Object broadcast(Account a, Received c) {
        if (blank(c.get("message")) && blank(c.get("attachment"))) return status("0", "The message is empty.");
        Map<String, Object> last = null;
        for (String id : c.values("recipients[]")) {
            Account o = account(number(id));
            if (o == null) return status("0", "No such recipient.");
            last = privateRoomWith(a, o.id);
            if (last == null) last = privateRoom(backend, a, o);
            addMessage(backend, last, a.id, c.get("message"), c.get("attachment"), blank(c.get("attachment")) ? 0 : 2, 0);
        }
        if (last == null) return status("0", "No recipients.");
        return ok(roomData(a, last));
    }

    @SuppressWarnings("unchecked")
    private Object react(Account a, Received c) {
        Map<String, Object> m = message(a, c.get("message_id"));
        if (m == null) return status("0", "No such message.");
        int reaction = number(c.get("reaction_id"));
        if (reaction < 1 || reaction > REACTIONS.size()) return status("0", "No such reaction.");
        ((Map<Integer, Integer>) m.get("_reactions")).put(a.id, reaction);
        return ok(map("reaction", map("id", backend.nextId(), "message_id", m.get("id"), "reaction_id", reaction, "user_id_number", a.id)));
    }

    /** removeChatRoomMessages: ids[] of the account's own messages. */
    private Object removeMessages(Account a, Received c) {
        List<Map<String, Object>> doomed = new ArrayList<>();
        for (String id : c.values("ids[]")) {
            Map<String, Object> m = message(a, id);
            if (m == null) return status("0", "No such message.");
            if (!m.get("author_id").equals("" + a.id)) return status("0", "Only your own messages can be deleted.");
            doomed.add(m);
        }
        for (Map<String, Object> r : rooms(backend, a)) messages(r).removeAll(doomed);
        return status("1", "Messages deleted.");
    }

    /** createChatRoom: a group of the account and group_ids[]. */
    private Object createRoom(Account a, Received c) {
        List<Account> members = new ArrayList<>();
        for (String id : c.values("group_ids[]")) {
            Account o = account(number(id));
            if (o == null) return status("0", "No such member.");
            members.add(o);
        }
        if (members.isEmpty()) return status("0", "A group needs members.");
        return ok(roomData(a, groupRoom(backend, a, members.toArray(new Account[0]))));
    }

    /** addMembersToChatRoom / removeMembersFromChatRoom: group_ids[] of room_id. */
    private Object editMembers(Account a, Received c) {
        Map<String, Object> r = find(a, c.get("room_id"));
        if (r == null) return status("0", "No such chat room.");
        for (String id : c.values("group_ids[]")) {
            Account o = account(number(id));
            if (o == null) return status("0", "No such member.");
            if (c.action().equals("removeMembersFromChatRoom")) members(r).remove((Integer) o.id);
            else if (!members(r).contains(o.id)) members(r).add(o.id);
        }
        return ok(roomData(a, r));
    }

    /** sendToSpecified (recipients[i], or tag_ids[i] with specify_by_tag 1), sendToAll, sendToRecipients: one private message to each. */
    private Object sendToMany(Account a, Received c) {
        if (blank(c.get("message"))) return status("0", "The message is empty.");
        List<Account> to = recipients(a, c, c.action().equals("sendToAll"), "recipients");
        if (to.isEmpty()) return status("0", "No recipients.");
        List<String> names = new ArrayList<>();
        for (Account o : to) {
            Map<String, Object> r = privateRoomWith(a, o.id);
            if (r == null) r = privateRoom(backend, a, o);
            addMessage(backend, r, a.id, c.get("message"), c.get("attachment"), 0, 0);
            names.add(o.name());
        }
        a.list("sentToMany").add(map("message", c.get("message"), "action", c.action(), "recipients", names));
        return ok(map("sentCount", to.size(), "recipients", names));
    }

    /** scheduleMessage: message, send_at, send_to_all, specify_by_tag, recipients[i] / tag_ids[i]; held until its time. */
    private Object schedule(Account a, Received c) {
        if (blank(c.get("message"))) return status("0", "The message is empty.");
        if (blank(c.get("send_at"))) return status("0", "A send time is needed.");
        List<Account> to = recipients(a, c, "1".equals(c.get("send_to_all")), "recipients");
        if (to.isEmpty()) return status("0", "No recipients.");
        List<Map<String, Object>> recipients = new ArrayList<>();
        for (Account o : to) recipients.add(map("user_id_number", o.id, "user_name", o.name()));
        Map<String, Object> s = map("id", backend.nextId(), "message", c.get("message"), "send_at", c.get("send_at"),
                "send_to_all", number(c.get("send_to_all")), "recipients", recipients);
        a.list("scheduledMessages").add(s);
        return ok(visible(s));
    }

    /** The clients a message to many reaches: all of them, those with the tags tag_ids[i], or those listed under prefix[i]. */
    private List<Account> recipients(Account a, Received c, boolean all, String prefix) {
        List<Account> out = new ArrayList<>();
        boolean byTag = "1".equals(c.get("specify_by_tag"));
        for (Account o : backend.clientsOf(a)) {
            if (o == a) continue;
            boolean chosen = all && !byTag;
            for (Map.Entry<String, String> f : c.fields.entrySet()) {
                if (!byTag && f.getKey().startsWith(prefix + "[") && f.getValue().equals("" + o.id)) chosen = true;
                if (byTag && f.getKey().startsWith("tag_ids[") && hasTag(o, f.getValue())) chosen = true;
            }
            if (chosen) out.add(o);
        }
        return out;
    }

    /** Whether a client carries the tag (its list "tags" holds the tag ids the trainer added). */
    private static boolean hasTag(Account o, String tagId) {
        for (Map<String, Object> t : o.list("tags")) if (("" + t.get("id")).equals(tagId)) return true;
        return false;
    }

    /** messagesAddGetMobWeb.php: the last message of each of the account's one-to-one rooms with the unread count (model.LastMessageData). */
    @SuppressWarnings("unchecked")
    private Object lastMessages(Account a) {
        List<List<Map<String, Object>>> data = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> r : rooms(backend, a)) {
            List<Map<String, Object>> ms = messages(r);
            if (ms.isEmpty()) continue;
            Map<String, Object> m = ms.get(ms.size() - 1);
            Account author = account(number((String) m.get("author_id")));
            int unread = ((Map<Integer, Integer>) r.get("_unread")).getOrDefault(a.id, 0);
            total += unread;
            boolean self = author == a;
            data.add(List.of(map("sender", author == null ? "" : author.email, "senderName", author == null ? "" : author.name(),
                    "senderIDNumber", self ? "self" : "" + m.get("author_id"), "longDate", m.get("sent_at"), "dateTime", m.get("sent_at"),
                    "align", self ? "right" : "left", "message", m.get("message"),
                    "senderProfilePic", author == null ? "" : author.profile.get("profilePic"), "newMessageFlag", "" + unread)));
        }
        return map("success", "1", "message", "", "data", data, "userData", map("newMessageFlag", "" + total));
    }

    @SuppressWarnings("unchecked")
    private Object reactToNotification(Account a, Received c) {
        for (Map<String, Object> n : a.list("notifications"))
            if (n.get("notification_id").equals(c.get("notification_id"))) {
                if (!n.get("type").equals(c.get("notification_type"))) return status("0", "Wrong notification type.");
                if (number(c.get("reaction_id")) < 1 || number(c.get("reaction_id")) > REACTIONS.size()) return status("0", "No such reaction.");
                ((Map<Integer, String>) n.get("_reactions")).put(a.id, c.get("reaction_id"));
                return ok(notificationFor(n));
            }
        return status("0", "No such notification.");
    }

    /** A feed item as the app reads it (model.notifications.Notification), with its reactions counted. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> notificationFor(Map<String, Object> n) {
        Map<String, Object> out = visible(n);
        List<Map<String, Object>> reactions = new ArrayList<>();
        for (Map<String, Object> option : REACTIONS) {
            int count = 0;
            for (String r : ((Map<Integer, String>) n.get("_reactions")).values()) if (r.equals(option.get("id"))) count++;
            if (count > 0) reactions.add(map("id", option.get("id"), "name", option.get("name"), "count", count));
        }
        out.put("reactions", reactions);
        return out;
    }

    /** model.revamped.BaseChatRoomsData for the account: rooms by kind, each room, and the other member to room of each one-to-one room. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> chatRooms(Account a) {
        List<Long> trainer = new ArrayList<>(), custom = new ArrayList<>(), gym = new ArrayList<>();
        Map<String, Object> roomMap = new LinkedHashMap<>(), memberRoomMap = new LinkedHashMap<>();
        int total = 0;
        for (Map<String, Object> r : rooms(backend, a)) {
            int id = (Integer) r.get("id");
            int unread = ((Map<Integer, Integer>) r.get("_unread")).getOrDefault(a.id, 0);
            total += unread;
            Map<String, Object> members = new LinkedHashMap<>();
            List<Integer> others = new ArrayList<>();
            Account other = null;
            for (int m : members(r)) {
                Account o = account(m);
                if (o == null) continue;
                members.put("" + m, other(o, r, 0));
                if (o != a) {
                    others.add(m);
                    if (other == null) other = o;
                }
            }
            List<Map<String, Object>> ms = messages(r);
            Map<String, Object> last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
            Account lastAuthor = last == null ? null : account(number((String) last.get("author_id")));
            roomMap.put("" + id, map("owner_id", r.get("owner_id"), "is_private", r.get("is_private"), "members_map", members,
                    "last_message", last == null ? "" : last.get("message"),
                    "last_message_author_pic", lastAuthor == null ? "" : lastAuthor.profile.get("profilePic"),
                    "others", others, "shared", 0, "other", other == null ? null : other(other, r, unread)));
            if (r.containsKey("_gym")) gym.add((long) id);
            else if ((Integer) r.get("is_private") == 0) custom.add((long) id);
            else {
                if (other != null) memberRoomMap.put("" + other.id, id);
                if (other != null && other.is(Account.GYM)) gym.add((long) id);
                else trainer.add((long) id);
            }
        }
        return map("type_map", map("trainer", trainer, "custom", custom, "gym", gym), "room_map", roomMap,
                "member_room_map", memberRoomMap, "total_new_message_count", total);
    }

    /** model.revamped.ChatRoomData: the account's rooms and this one with its messages. */
    private Map<String, Object> roomData(Account a, Map<String, Object> r) {
        return map("rooms", new ArrayList<>(), "chat_room", chatRoom(a, r));
    }

    /** model.revamped.ChatRoom as the account sees it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> chatRoom(Account a, Map<String, Object> r) {
        Map<String, Object> members = new LinkedHashMap<>();
        for (int m : members(r)) {
            Account o = account(m);
            if (o != null) members.put("" + m, map("user_name", o.name(), "user_id_number", o.id, "gym", o.is(Account.GYM) ? 1 : 0,
                    "trainer", o.is(Account.TRAINER) ? 1 : 0, "account_type", o.role,
                    "new_message_count", ((Map<Integer, Integer>) r.get("_unread")).getOrDefault(m, 0), "room_id", r.get("id"),
                    "profile_pic", o.profile.get("profilePic")));
        }
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> m : messages(r)) {
            Map<String, Object> out = visible(m);
            Map<Integer, Integer> by = (Map<Integer, Integer>) m.get("_reactions");
            Map<String, Object> options = new LinkedHashMap<>();
            for (Map<String, Object> option : REACTIONS) {
                String id = (String) option.get("id");
                int count = 0;
                for (int reaction : by.values()) if (id.equals("" + reaction)) count++;
                options.put(id, map("id", number(id), "name", option.get("name"), "hex_code", option.get("hex_code"), "count", count));
            }
            out.put("reactions", map("author_reaction_id", by.getOrDefault(a.id, 0), "map", options));
            messages.add(out);
        }
        return map("id", r.get("id"), "owner_id", r.get("owner_id"), "is_private", r.get("is_private"),
                "members_map", members, "messages", messages);
    }

    /** model.revamped.Other: a room member as the room list shows it. */
    private static Map<String, Object> other(Account o, Map<String, Object> r, int unread) {
        return map("user_name", o.name(), "user_id_number", o.id, "gym_id", o.gym == null ? null : o.gym.id,
                "user_trainer_id", o.trainer == null ? null : o.trainer.id, "gym", o.is(Account.GYM) ? 1 : 0,
                "trainer", o.is(Account.TRAINER) ? 1 : 0,
                "account_type", o.is(Account.GYM) ? "Gym" : o.is(Account.TRAINER) ? "Trainer" : "Client",
                "new_message_count", unread, "room_id", r.get("id"), "profile_pic", o.profile.get("profilePic"));
    }

    /** model.revamped.user.ExternalUser */
    private Map<String, Object> privateRoomWith(Account a, int other) {
        for (Map<String, Object> r : rooms(backend, a))
            if ((Integer) r.get("is_private") == 1 && members(r).contains(other) && members(r).size() == 2) return r;
        return null;
    }

    /** The room of this id that the account is a member of, or null. */
    private Map<String, Object> find(Account a, String id) {
        for (Map<String, Object> r : rooms(backend, a)) if (("" + r.get("id")).equals(id)) return r;
        return null;
    }

    /** The message of this id in one of the account's rooms, or null. */
    private Map<String, Object> message(Account a, String id) {
        for (Map<String, Object> r : rooms(backend, a))
            for (Map<String, Object> m : messages(r)) if (("" + m.get("id")).equals(id)) return m;
        return null;
    }

    private Account account(int id) {
        for (Account o : backend.accounts()) if (o.id == id) return o;
        return null;
    }

    /** The fields of an item the app reads (those not starting with "_"). */
    private static Map<String, Object> visible(Map<String, Object> item) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : item.entrySet()) if (!e.getKey().startsWith("_")) out.put(e.getKey(), e.getValue());
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
