package app.stream;

/**
 * Declares no checked exception, so callers get a plain yes or no.
 */
public interface Available {
    boolean hasData();
}
