/*
 * Creates country and language comparators, each built from this factory instance and the given
 * locale.
 */
package com.midedor.localemorepro.util;

import java.util.Locale;

public final class LocaleViewFactory {

    public final CountryComparator countryComparator(final Locale locale) {
        return new CountryComparator(this, locale);
    }

    public final LanguageComparator languageComparator(final Locale locale) {
        return new LanguageComparator(this, locale);
    }
}
