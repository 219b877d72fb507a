/*
 * Lazily creates one shared object carrying a mutable enabled flag.
 */
package com.midedor.localemorepro.data;

public final class LocaleSettings {

    private static LocaleSettings instance = null;
    public boolean enabled = false;

    private LocaleSettings() {
    }

    /**
     * Synchronized so concurrent first calls cannot each create an instance.
     */
    public static synchronized LocaleSettings getInstance() {
        if (instance == null) {
            instance = new LocaleSettings();
        }
        return instance;
    }
}
