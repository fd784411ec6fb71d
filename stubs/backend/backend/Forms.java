package backend;

/** Custom forms, PAR-Q, recipes, resources and on-demand videos (K1, K2, L1, L2, M1, N1, O1). */
class Forms extends Area {

    Forms(Backend backend) {
        super(backend);
    }

    @Override
    Object answer(Account a, Received c, String key) {
        return null;
    }
}
