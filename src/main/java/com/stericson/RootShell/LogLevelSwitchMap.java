/*
 * Builds once, when the class loads, a table from the ordinals of the four named log levels to the
 * numbers 1 to 4, so that code can branch on CASES[level.ordinal()].
 */
package com.stericson.RootShell;

// Maps RootShell.LogLevel constants to switch case indices.
final class LogLevelSwitchMap {
	/**
	 * Sized by the number of enum values at load time; any entry not set below stays 0.
	 */
	static final int[] CASES = new int[RootShell.LogLevel.values().length];

	static {
		// Each assignment has its own catch, so a level that is absent at run time leaves only its
		// own entry at 0.
		try {
			CASES[RootShell.LogLevel.VERBOSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			CASES[RootShell.LogLevel.ERROR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			CASES[RootShell.LogLevel.DEBUG.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			CASES[RootShell.LogLevel.WARN.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
