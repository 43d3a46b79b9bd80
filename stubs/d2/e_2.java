package d2;

/**
 * Stand-in for the ad SDK's ad request, built from its builder a_2.
 */
public class e_2 {
    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    /** Stand-in for the ad request's builder. */
    public static class a_2 {
    }
}
