/*
 * Builds the settings screen as a list of SettingItem rows shown through SubtitleListAdapter, with
 * this fragment handling the row taps. Each row carries a code, and onItemClick dispatches on that
 * code rather than on its position. The codes open a display-mode dialog, a feedback mail, the
 * store listing, a share sheet, or one of two activities, and every action is first logged as an
 * Analytics event. The host is kept as MainActivity from onAttach, and onCreateView reads its
 * locale, so attach must happen before the view is built.
 */
package com.midedor.localemorepro.frag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.midedor.localemorepro.MainActivity;
import com.midedor.localemorepro.MoreApp;
import com.midedor.localemorepro.R;
import com.midedor.localemorepro.SupportMoreActivity;
import com.midedor.localemorepro.adapter.SubtitleListAdapter;
import com.midedor.localemorepro.model.SettingItem;
import com.midedor.localemorepro.util.Analytics;
import com.midedor.localemorepro.util.LocaleManager;
import com.midedor.localemorepro.util.PackageChecker;
import com.midedor.localemorepro.util.Prefs;

import java.util.ArrayList;
import java.util.Locale;

public class SettingFragment extends Fragment implements AdapterView.OnItemClickListener {
    SubtitleListAdapter adapter;
    private ListView listView;
    private ArrayList items;
    MainActivity activity;

    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        // The host must be a MainActivity; any other host makes this cast throw.
        activity = (MainActivity) hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting, null);

        listView = (ListView) v.findViewById(R.id.setting_list);
        ArrayList data = new ArrayList();

        SettingItem mode = new SettingItem();
        mode.title = getString(R.string.display_mode);
        // The summary shows a sample locale in the stored display mode: Chinese (China) when the
        // activity's language is English, otherwise English (US), so the sample is in a different
        // language from the current one.
        Locale tmp = activity.locale.getLanguage().equals("en") ? new Locale("zh", "CN")
                : new Locale("en", "US");
        mode.summary = LocaleManager.formatLocale(tmp, Prefs.getDisplayMode(activity));
        // Codes are distinct and do not follow the row order, which runs 0, 5, 2, 3, 1, 4.
        mode.code = 0;
        data.add(mode);

        SettingItem support_more = new SettingItem();
        support_more.title = getString(R.string.support_more);
        support_more.code = 5;
        data.add(support_more);

        SettingItem rate_app = new SettingItem();
        rate_app.title = getString(R.string.rate_us);
        rate_app.code = 2;
        data.add(rate_app);

        SettingItem share_friend = new SettingItem();
        share_friend.title = getString(R.string.share_friend);
        share_friend.code = 3;
        data.add(share_friend);

        SettingItem feed_back = new SettingItem();
        feed_back.title = getString(R.string.feedback);
        feed_back.code = 1;
        data.add(feed_back);

        SettingItem more_app = new SettingItem();
        more_app.title = getString(R.string.more_app);
        more_app.code = 4;
        data.add(more_app);

        items = data;
        // The adapter gets the same list that is kept in items.
        adapter = new SubtitleListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        // This fragment receives the taps through onItemClick.
        listView.setOnItemClickListener(this);

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the list, so its code decides the action no matter where the
        // row sits.
        SettingItem item = (SettingItem) parent.getItemAtPosition(position);
        switch (item.code) {
            case 0:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "switch mode");
                FragmentActivity context = getActivity();
                AlertDialog.Builder displayBuilder = new AlertDialog.Builder(context);
                displayBuilder.setTitle(R.string.display_mode);
                // The dialog shows SettingAdapter's rows and passes the chosen one to
                // ModeSwitchListener.
                SettingAdapter settingAdapter = new SettingAdapter(this, context);
                displayBuilder.setAdapter(settingAdapter, new ModeSwitchListener(this, context));
                displayBuilder.create();
                displayBuilder.show();
                break;
            case 1:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "feedback");
                Intent data = new Intent(Intent.ACTION_SEND);
                data.setType("text/plain");
                data.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title));
                // Joins the default language and country with an underscore, such as en_US, or en_
                // when the country is empty.
                String locale = Locale.getDefault().getLanguage() + "_"
                        + Locale.getDefault().getCountry();
                // The body begins with the device model, the OS release and that locale string,
                // ready for the user to type after.
                data.putExtra(Intent.EXTRA_TEXT, "(Model: " + Build.MODEL + ",OS: "
                        + Build.VERSION.RELEASE + ",Locale:" + locale + "):");// 显示系统的版本号
                // The mail intent is pinned to the mail app's package only when PackageChecker
                // finds it installed; otherwise any matching app may handle it.
                if (PackageChecker.isGmailInstalled(getActivity()))
                    data.setPackage("com.google.android.gm");
                startActivity(data);
                break;
            case 2:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "rate us");
                // Opens this app's store listing page.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.midedor.localemorepro");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starts the target in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinned to the store app when it is installed; otherwise any app that can view
                // the link opens it.
                if (PackageChecker.isPlayStoreInstalled(activity)) {
                    intent.setPackage("com.android.vending");
                }
                startActivity(intent);
                break;
            case 3:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "share");
                // Shares a fixed text resource as plain text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_friend_tip));
                // Same package check as the feedback mail.
                if (PackageChecker.isGmailInstalled(getActivity()))
                    share.setPackage("com.google.android.gm");
                startActivity(share);
                break;
            case 4:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "more app");
                // Opens MoreApp in the current task.
                startActivity(new Intent(activity, MoreApp.class));
                break;
            case 5:
                Analytics.getInstance().sendEvent(activity, "Setting", "click", "support 4.2");
                // Opens SupportMoreActivity.
                startActivity(new Intent(activity, SupportMoreActivity.class));
                break;
            // Any other code does nothing.
            default:
                break;
        }
    }
}
