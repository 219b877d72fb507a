/*
 * Orders ILocale objects by their language display names, using a Collator for the locale given to
 * the constructor.
 */
package com.midedor.localemorepro.util;

import com.midedor.localemorepro.model.ILocale;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class LanguageComparator implements Comparator {
	final LocaleViewFactory sorter;
	private Locale mLocale;

	public LanguageComparator(LocaleViewFactory sorter, Locale locale) {
		this.sorter = sorter;
		mLocale = locale;
	}

	public final int compare(Object a, Object b) {
		// Display names use the default locale, and only the comparison itself follows mLocale.
		String s1 = ((ILocale) a).locale.getDisplayLanguage();
		String s2 = ((ILocale) b).locale.getDisplayLanguage();

		// Gets a Collator on every compare and clamps its sign to -1, 0 or 1, so equal names
		// return 0.
		int result = Collator.getInstance(mLocale).compare(s1, s2);
		if (result < 0) {
			result = -1;
		} else if (result > 0) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}
}
