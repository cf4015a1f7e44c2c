/*
 * Keeps the last path passed to load in a static field, replacing any earlier one.
 */
package config;

/**
 * Holds the data directory the configuration is read from.
 */
public class ConfigLoader {

    static String dataPath = "";

    public static void load(String path) {
        dataPath = path;
    }
}
