/*
 * Reads and writes rows of a "locale" SQLite table through LocaleDatabaseHelper, turning each row
 * into an ILocale that holds a java.util.Locale and the row's model value, and applies a chosen
 * Locale system-wide by updating the activity manager's configuration. Each database method opens
 * its own helper and writable database and closes them in finally, so no connection is shared
 * between calls. Failures are printed and become an empty list, false or -1. Applying a locale
 * needs CHANGE_CONFIGURATION; without it, a root "pm grant" is tried, and a dialog is shown only
 * when that attempt throws. formatLocale renders a Locale in one of three text styles.
 */
package com.midedor.localemorepro.util;

import android.Manifest;
import android.app.ActivityManagerNative;
import android.app.AlertDialog;
import android.app.IActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;
import com.stericson.RootTools.RootTools;
import com.midedor.localemorepro.R;
import com.midedor.localemorepro.data.LocaleDatabaseHelper;
import com.midedor.localemorepro.model.ILocale;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

/**
 * LocaleManager manage locale data, update locale, load locale
 * 
 */
public final class LocaleManager {

    /**
     * The permission is checked for this app's own package. When it is held, the current
     * configuration is read, only its locale fields are changed and it is written back. A
     * RemoteException from the activity manager is printed and swallowed.
     */
    public static void applyLocale(Context context, Locale locale) {
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean hasPermission = (PackageManager.PERMISSION_GRANTED == packageManager
                    .checkPermission(
                            Manifest.permission.CHANGE_CONFIGURATION,
                            context.getPackageName()));
            if (hasPermission) {
                IActivityManager activityManager = ActivityManagerNative
                        .getDefault();
                // Starting from the live configuration keeps every other configuration field
                // unchanged; only locale and userSetLocale are replaced below.
                Configuration config = activityManager.getConfiguration();
                config.locale = locale;
                config.userSetLocale = true;
                activityManager.updateConfiguration(config);
            } else if (!grantPermission(context)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.attention);
                String grant = context.getResources().getString(R.string.grant);
                // The button label and the permission name are wrapped in font tags so that
                // Html.fromHtml colours them inside the message text.
                grant = "<font color='#06b9ec'>" + grant + "</font>";
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.root_dialog, null);
                TextView tvMsg = (TextView) view.findViewById(R.id.message);
                tvMsg.setText(Html.fromHtml(context.getResources().getString(
                        R.string.no_root_dialog,
                        "<font color='#06b9ec'>CHANGE_CONFIGURATION</font>",
                        grant)));

                builder.setView(view);
                // The positive button opens SupportMoreActivity through SupportClickListener,
                // using the same context.
                builder.setPositiveButton(R.string.grant,
                        new SupportClickListener(context));
                builder.create();
                builder.show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true whenever getting the root shell and adding the command raise no exception. The
     * result therefore says nothing about whether the grant itself took effect.
     */
    private static boolean grantPermission(Context context) {
        boolean success = true;
        try {
            Shell shell = RootTools.getShell();
            // Runs "pm grant" on this app's package name for CHANGE_CONFIGURATION.
            String command = "pm grant " + context.getPackageName()
                    + " android.permission.CHANGE_CONFIGURATION";
            String[] commands = { command };
            Command cmd = new Command(commands);
            shell.add(cmd);
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } catch (TimeoutException e2) {
            e2.printStackTrace();
            success = false;
        } catch (RootDeniedException e3) {
            // A refused root request is logged under the "root" tag, in addition to the stack
            // trace.
            Log.e("root", "has no root");
            e3.printStackTrace();
            success = false;
        }
        return success;
    }
    
    /**
     * get from database
     * @param context
     * @param which, which selection of models to load: 0, 1 or 2
     * @return specified locale model list
     */
    public static ArrayList<ILocale> queryLocales(Context context, int which) {
        // Stays empty when the query fails or no row matches.
        ArrayList<ILocale> locales = new ArrayList<ILocale>();
        LocaleDatabaseHelper localeDB = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            localeDB = new LocaleDatabaseHelper(context);
            db = localeDB.getWritableDatabase();
            String selection = "";
            // "which" picks rows by their model column: 0 keeps only model 1; 1 keeps models 1 and
            // 3; 2 keeps models 2 and 3. For example, a row with model 3 is returned for 1 and 2
            // but not for 0. Any other value leaves the selection empty, so no WHERE clause is
            // applied and every row is returned.
            switch (which) {
                case 0:
                    selection = "model=1";
                    break;
                case 1:
                    selection = "model=1 or model=3";
                    break;
                case 2:
                    selection = "model=2 or model=3";
                    break;
                default:break;
            }
            // Passing null for the columns returns all of them; the columns are then read by name
            // below.
            cursor = db.query("locale", null, selection, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ILocale lm = new ILocale();
                    lm.localeId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String languageCode = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                    String countryCode = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                    String variantCode = cursor.getString(cursor.getColumnIndexOrThrow("variant"));
                    // A NULL column comes back from getString as null, and the Locale constructor
                    // throws on null. The outer catch then ends the loop and keeps the rows
                    // already added.
                    lm.locale = new Locale(languageCode, countryCode, variantCode);
                    // checked receives the raw model number (1, 2, 3 …), not a boolean.
                    lm.checked = cursor.getInt(cursor.getColumnIndexOrThrow("model"));
                    locales.add(lm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed first, then the database and then the helper, undoing the steps
            // in the reverse order they were opened.
            if (cursor != null) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
            if (null != localeDB) {
                localeDB.close();
            }
        }
        return locales;
    }
    
    /**
     * delete a locale from database
     * @param context
     * @param localeId the locale id
     * @return true, if success; otherwise, false
     */
    public static boolean deleteLocale(Context context, int localeId) {
        SQLiteDatabase db = null;
        LocaleDatabaseHelper localeDB = null;
        boolean success = false;
        try {
            localeDB = new LocaleDatabaseHelper(context);
            db = localeDB.getWritableDatabase();
            // The id is concatenated into the WHERE clause. When no row has that _id, zero rows
            // are deleted and the method returns false.
            int rows = db.delete("locale", "_id=" + localeId, null);
            if (rows > 0) {
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != localeDB) {
                localeDB.close();
            }
        }
        return success;
    }
    
    /**
     * update locale model
     * @param context
     * @param lm the ILocale object
     * @return true, if success; otherwise, false
     */
    public static boolean updateLocale(Context context, ILocale lm) {
        SQLiteDatabase db = null;
        LocaleDatabaseHelper localeDB = null;
        boolean success = false;
        try {
            localeDB = new LocaleDatabaseHelper(context);
            db = localeDB.getWritableDatabase();
            // All four stored columns are rewritten from lm, with model taken from lm.checked.
            ContentValues values = new ContentValues();
            values.put("language", lm.locale.getLanguage());
            values.put("country", lm.locale.getCountry());
            values.put("variant", lm.locale.getVariant());
            values.put("model", lm.checked);
            // The row is matched by lm.localeId. An id with no matching row updates zero rows, so
            // the method returns false.
            int rows = db.update("locale", values, "_id=" + lm.localeId, null);
            if (rows > 0) {
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != localeDB) {
                localeDB.close();
            }
        }
        return success;
    }
    
    /**
     * insert a locale row into database
     * @param context
     * @param lm the ILocale object to insert
     * @return true, if success; otherwise, false
     */
    public static boolean insertLocale(Context context, ILocale lm) {
        LocaleDatabaseHelper localeDB = null;
        SQLiteDatabase db = null;
        boolean success = false;
        try {
            localeDB = new LocaleDatabaseHelper(context);
            db = localeDB.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("language", lm.locale.getLanguage());
            values.put("country", lm.locale.getCountry());
            values.put("variant", lm.locale.getVariant());
            values.put("model", lm.checked);
            // SQLiteDatabase.insert returns -1 on failure, and lm.localeId is then left untouched.
            long rowId = db.insert("locale", null, values);
            if (-1 != rowId) {
                // The returned rowId is not used. The new _id is looked up by language, country,
                // variant and model through a second helper, opened while this database is still
                // open. If that lookup finds nothing, localeId becomes -1 even though success is
                // true.
                lm.localeId = findLocaleId(context, lm);
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != localeDB) {
                localeDB.close();
            }
        }
        return success;
    }
    
    /**
     * find the row id of a locale
     * @param context
     * @param lm the ILocale object to find
     * @return the locale row id, if exists; otherwise, -1
     */
    public static int findLocaleId(Context context, ILocale lm) {
        // Stays -1 when no row matches or the query throws.
        int localeId = -1;
        LocaleDatabaseHelper localeDB = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            localeDB = new LocaleDatabaseHelper(context);
            db = localeDB.getWritableDatabase();
            String selection = null;
            ArrayList<String> selectionArgs = new ArrayList<String>();
            int conditions = 0;
            // Only the non-empty parts of the locale become "?" conditions, with arguments added
            // in the same order. For example, Locale("en","US","") with checked 1 gives "language
            // = ? and country = ? and model=1" with the arguments ["en","US"].
            if (lm.locale.getLanguage() != null && !lm.locale.getLanguage().equals("")) {
                selection = "language = ?";
                selectionArgs.add(lm.locale.getLanguage());
                conditions++;
            }
            if (lm.locale.getCountry() != null && !lm.locale.getCountry().equals("")) {
                if (conditions == 0) {
                    selection = "country = ?";
                    conditions++;
                } else {
                    selection += " and country = ?";
                }
                selectionArgs.add(lm.locale.getCountry());
            }
            if (lm.locale.getVariant() != null && !lm.locale.getVariant().equals("")) {
                if (conditions == 0) {
                    selection = "variant = ?";
                } else {
                    selection += " and variant = ?";
                }
                selectionArgs.add(lm.locale.getVariant());
            }
            // model is compared as a literal number appended to the clause rather than passed as
            // an argument.
            selection += " and model=" + lm.checked;
            
            cursor = db.query("locale", null, selection,
                    selectionArgs.toArray(new String[selectionArgs.size()]), null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Each matching row overwrites localeId, so the _id of the last row the cursor
                // returns is the one used.
                while (cursor.moveToNext()) {
                    localeId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
            if (null != localeDB) {
                localeDB.close();
            }
        }
        return localeId;
    }

    /**
     * get localized locale string
     * @param locale, a Locale object
     * @param which, 0: display name in the default locale; 1: language code with country; 2: display name in the locale itself
     * @return the locale string
     */
    public static String formatLocale(Locale locale, int which) {
        // Stays empty for any value of which other than 0, 1 or 2.
        String formatedLocale = "";
        switch (which) {
            case 0:
                // The name is rendered in the device's default locale, for example Locale("fr")
                // shows as "French" when the default locale is English.
                formatedLocale = locale.getDisplayName();
                break;
            case 1:
                // For example, Locale("pt","BR") gives "pt_BR", while Locale("pt") with no country
                // gives just "pt".
                formatedLocale = locale.getLanguage();
                String countryCode = locale.getCountry();
                if (countryCode != null && !countryCode.equals("")) {
                    formatedLocale = formatedLocale + "_" + locale.getCountry();
                }
                break;
            case 2:
                // The locale names itself in its own language, for example Locale("fr","FR") gives
                // "français (France)".
                formatedLocale = locale.getDisplayName(locale);
                break;
            default:break;
        }
        return formatedLocale;
    }
}
