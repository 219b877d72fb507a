/*
 * Tests LocaleManager's storage on the application context. Each row holds a locale and a checked
 * model; queryLocales filters by model, and findLocaleId, updateLocale and deleteLocale act on
 * single rows. formatLocale is checked in each display mode. The expected lists hold only rows
 * each test inserts, so they assume storage starts empty.
 */
package com.midedor.localemorepro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.midedor.localemorepro.model.ILocale;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * insertLocale fills item.localeId, which later steps compare, update and delete by.
	 */
	private ILocale insert(Locale locale, int model) {
		ILocale item = new ILocale();
		item.locale = locale;
		item.checked = model;
		assertTrue(LocaleManager.insertLocale(context, item));
		return item;
	}

	private static ArrayList<Locale> locales(ArrayList<ILocale> items) {
		ArrayList<Locale> locales = new ArrayList<Locale>();
		for (ILocale item : items) {
			locales.add(item.locale);
		}
		return locales;
	}

	@Test
	public void storesFindsUpdatesAndDeletesRowsByModel() {
		ILocale favourite = insert(Locale.ITALY, 1);
		ILocale own = insert(new Locale("pt", "BR"), 2);
		ILocale both = insert(new Locale("de", "AT"), 3);
		assertNotEquals(favourite.localeId, own.localeId);

		// Query 0 returns only model 1, query 1 models 1 and 3, and query 2 models 2 and 3, each
		// in insertion order. With it_IT at 1, pt_BR at 2 and de_AT at 3, that gives the three
		// lists asserted.
		assertEquals(locales(LocaleManager.queryLocales(context, 0)).toString(), "[it_IT]");
		assertEquals(locales(LocaleManager.queryLocales(context, 1)).toString(), "[it_IT, de_AT]");
		assertEquals(locales(LocaleManager.queryLocales(context, 2)).toString(), "[pt_BR, de_AT]");

		both.checked = 2;
		// Changing de_AT to model 2 drops it from the favourites query.
		assertTrue(LocaleManager.updateLocale(context, both));
		assertEquals(locales(LocaleManager.queryLocales(context, 1)).toString(), "[it_IT]");

		assertTrue(LocaleManager.deleteLocale(context, own.localeId));
		// A second delete of the same id returns false.
		assertFalse(LocaleManager.deleteLocale(context, own.localeId));
		assertEquals(locales(LocaleManager.queryLocales(context, 2)).toString(), "[de_AT]");
	}

	@Test
	public void findLocaleIdMatchesTheGivenPartsAndModel() {
		ILocale language = insert(new Locale("fr"), 2);
		ILocale country = insert(Locale.CANADA_FRENCH, 2);

		ILocale probe = new ILocale();
		probe.locale = new Locale("fr");
		probe.checked = 2;
		// A language-only locale matches every row of that language: the last one read wins.
		assertEquals(country.localeId, LocaleManager.findLocaleId(context, probe));
		probe.locale = Locale.CANADA_FRENCH;
		assertEquals(country.localeId, LocaleManager.findLocaleId(context, probe));
		probe.checked = 1;
		// The same locale with model 1 finds nothing, because the model is part of the match; -1
		// means no row.
		assertEquals(-1, LocaleManager.findLocaleId(context, probe));
		probe.checked = 2;
		probe.locale = Locale.FRANCE;
		// fr_FR finds no row because its country differs, although the country-less probe above
		// did match fr_CA.
		assertEquals(-1, LocaleManager.findLocaleId(context, probe));
		assertTrue(language.localeId > 0);
	}

	@Test
	public void formatsALocaleInEachDisplayMode() {
		Locale locale = new Locale("de", "DE");
		assertEquals("German (Germany)", LocaleManager.formatLocale(locale, 0));
		assertEquals("de_DE", LocaleManager.formatLocale(locale, 1));
		// Mode 1 leaves out the underscore when the country is empty.
		assertEquals("pt", LocaleManager.formatLocale(new Locale("pt"), 1));
		assertEquals("Deutsch (Deutschland)", LocaleManager.formatLocale(locale, 2));
		// Mode 3 gives an empty string.
		assertEquals("", LocaleManager.formatLocale(locale, 3));
	}
}
