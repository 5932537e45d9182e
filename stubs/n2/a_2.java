package n2;

import java.util.Map;

/**
 * Stand-in for the signal callbacks that the ads SDK hands in: a(...) receives the signals by id.
 */
public interface a_2 {
    void a(Map<String, String> signals);
}
