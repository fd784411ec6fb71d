package backend;

/**
 * One area of the stand-in's operations (tests only): each area (clients, events, messaging, ...)
 * is a class of its own holding its operations, so that areas are worked on side by side;
 * {@link Backend} hands a request on to each area in turn. An area keeps its data in the
 * accounts' fields and lists ({@link Account#list}).
 */
abstract class Area {
    final Backend backend;

    Area(Backend backend) {
        this.backend = backend;
    }

    /** The answer to key ("path" or "path#action") for the signed-in account a, or null when this area does not serve it. */
    abstract Object answer(Account a, Received c, String key);

    /** The answer to a request that names no signed-in account (a sign-up, a public page), or null. */
    Object open(Received c, String key) {
        return null;
    }

    /** The plan check (checkIfOkToAdd.php) for what this area adds, for the paying account owner; null: not this area's. */
    Object okToAdd(Account owner, Received c) {
        return null;
    }
}
