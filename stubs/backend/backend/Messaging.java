package backend;

/** Conversations, chat, group messages, push registration and the notification feed (I1-I3, R1, R2). */
class Messaging extends Area {

    Messaging(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        return null;
    }
}
