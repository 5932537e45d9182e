package i3;

/**
 * Replacement for the obfuscated Kotlin runtime's base of function objects.
 */
public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
