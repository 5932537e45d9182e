package x2;

/**
 * Replacement for the obfuscated Kotlin runtime's unit type; a holds its one value.
 */
public final class r_2 {
    public static final r_2 a = new r_2();

    private r_2() {
    }
}
