package backend;

/** Workouts: building, following and logging them; the timer (D2-D5, W1). */
class Workouts extends Area {

    Workouts(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        return null;
    }
}
