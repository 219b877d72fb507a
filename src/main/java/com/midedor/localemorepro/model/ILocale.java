/*
 * Serializable record of one locale: its stored id, the Locale, and a checked value that the list
 * code sets to 1 or 0.
 */
package com.midedor.localemorepro.model;

import java.io.Serializable;
import java.util.Locale;

public class ILocale implements Serializable {
	public int localeId;
	public Locale locale;
	public int checked;
}
