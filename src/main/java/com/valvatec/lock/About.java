/*
 * Shows an about screen whose version label is filled from the package manager's versionName, with
 * the search button hidden. Each click is matched by view id to a link string and a tracker event.
 * The chosen URI then goes to an ACTION_VIEW intent. If starting that intent throws, the exception
 * message is shown in a toast instead of the screen crashing.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.applock.security.password.master.R;

public class About extends AbsActivity implements View.OnClickListener {

    @Override
    protected boolean isSearchable() {
        return false;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.about);
        setToolbarTitle(R.string.help_about);
        try {
            // Only versionName is read. A NameNotFoundException is just logged, so the label keeps
            // its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            TextView version = (TextView) findViewById(R.id.version);
            version.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The toolbar's search button has no use on this screen, so it is removed rather than only
        // disabled.
        setViewVisibility(View.GONE, R.id.search_button);
    }

    @Override
    public void onClick(View v) {
        Uri uri = null;
        switch (v.getId()) {
        case R.id.facebook:
            uri = Uri.parse(getString(R.string.facebook));
            MyTracker.sendEvent("关于", "facebook", "facebook", 1L);
            break;
        case R.id.twitter:
            uri = Uri.parse(getString(R.string.twitter));
            MyTracker.sendEvent("关于", "twitter", "twitter", 1L);
            break;
        case R.id.google:
            uri = Uri.parse(getString(R.string.google));
            MyTracker.sendEvent("关于", "google+", "google+", 1L);
            break;
        case R.id.faq:
            uri = Uri.parse(getString(R.string.faqUrl));
            MyTracker.sendEvent("关于", "googleDoc", "googleDoc", 1L);
            break;
        case R.id.translate:
            uri = Uri.parse(getString(R.string.translate_url));
            MyTracker.sendEvent("关于", "googleDoc", "googleDoc", 1L);
            break;
        case R.id.support:
            // The mailto scheme makes the view intent open an email composer addressed to the
            // support address.
            uri = Uri.parse("mailto:" + getString(R.string.support_email));
            MyTracker.sendEvent("关于", "邮箱链接", "邮箱链接", 1L);
            break;
        case R.id.website:
            uri = Uri.parse("http://vendor.example/home");
            MyTracker.sendEvent("关于", "官网", "官网", 1L);
            break;
        default:
            break;
        }
        // One intent serves every case; its data is whichever URI the matching case set.
        Intent goWebSite = new Intent(Intent.ACTION_VIEW);
        goWebSite.setData(uri);
        // startActivity throws when no installed app handles the URI. Catching it keeps the
        // activity alive and surfaces the reason in a toast.
        try {
            startActivity(goWebSite);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
