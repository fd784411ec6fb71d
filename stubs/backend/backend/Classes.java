package backend;

/** Live classes, class booking, upgrade, web pages, help and feedback, my trainer (P1-P3, U1, U2, V1-V5). */
class Classes extends Area {

    Classes(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        return null;
    }
}
