package h3;

/**
 * Replacement for the obfuscated Kotlin runtime's function with no arguments.
 */
public interface a_2 {
    Object a();
}
