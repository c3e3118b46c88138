/*
 * Hosts an AppsFragment that owns the app selection, and forwards selection reads and writes to
 * it. The profile name and id come from intent extras or saved state. initViews hands them to a
 * newly created fragment as arguments. Saving with a known name stores the profile at once, sets
 * RESULT_OK and finishes. Without a name, a dialog asks for one and rejects empty or already used
 * names before saving.
 */
package com.valvatec.lock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applock.security.password.master.R;
import com.valvatec.lock.view.AppsFragment;
import com.valvatec.lock.view.MessageBox;
import com.valvatec.lock.view.MessageBox.Data;

import java.util.ArrayList;
import java.util.List;

public class AddProfile extends AbsActivity {

    /**
     * Null means the profile has no name yet, and onSave will prompt for one.
     */
    String profileName;
    /**
     * Stays 0 when the extra is absent.
     */
    long profileId;

    AppsFragment fragment;

    /**
     * Valid only after initViews has assigned fragment.
     */
    @Override
    public List getSelectedApps() {
        return fragment.getSelectedApps();
    }

    @Override
    protected void clearSelection() {
        // The ArrayList cast fixes which setSelectedApps overload the null argument resolves to.
        fragment.setSelectedApps((ArrayList) null);
    }

    @Override
    public void setSelectedApps(ArrayList list) {
        fragment.setSelectedApps(list);
    }

    @OnClick(R.id.save)
    public void onSave() {
        // A name that is already known skips the prompt entirely.
        if (profileName != null) {
            saveProfile();
          } else {
              final EditText txt = new EditText(this);
              final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                      .setTitle(getString(R.string.set_profile_title))
                      .setView(txt).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              String result = txt.getText().toString();
                              // A rejected name is never stored, so profileName stays null and the
                              // next save tap prompts again.
                              if (result.length() == 0) {
                                  Data data = new Data();
                                  data.messageId = R.string.profile_name_is_empty;
                                  data.titleId = R.string.profile_title_empty;
                                  MessageBox.show(AddProfile.this, data);
                              } else if (App.getProfileNames().contains(result)) {
                                  Data data = new Data();
                                  data.messageId = R.string.profile_name_already_exists;
                                  data.titleId = R.string.profile_title_exists;
                                  MessageBox.show(AddProfile.this, data);
                              } else {
                                  // The keyboard opened for the name field is hidden before the
                                  // dialog goes away.
                                  AbsActivity.setSoftInputVisible(AddProfile.this, null, false);
                                  dialog.dismiss();
                                  // Must be assigned before saveProfile, because saveProfile reads
                                  // this field.
                                  profileName = result;
                                  saveProfile();
                              }
                          }
                      }).setNegativeButton(android.R.string.cancel, null);
              AlertDialog dialog = builder.create();
              dialog.show();
              // bring up the keyboard for the name field once the dialog is shown
              App.getHandler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      // The field is focused first, since showSoftInput targets the focused view.
                      // SHOW_IMPLICIT is only a request that the system may decline.
                      txt.requestFocus();
                      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                      imm.showSoftInput(txt, InputMethodManager.SHOW_IMPLICIT);
                  }
              }, 200L);
          }
    }

    /**
     * The fragment persists the profile under profileName with a null second argument. RESULT_OK
     * then tells the caller a profile was saved.
     */
    public void saveProfile() {
        fragment.saveProfile(profileName, null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected boolean isSearchable() {
        return false;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_action_back_dark;
    }

    @Override
    protected void readExtras(Intent intent) {
        // With no extras, the name is null (new profile, so a prompt follows) and the id is 0.
        profileName = intent.getStringExtra("profile_name");
        profileId = intent.getLongExtra("profile_id", 0L);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A name typed before recreation survives, and restoreState reads the same keys back.
        outState.putString("profile_name", profileName);
        outState.putLong("profile_id", profileId);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Missing keys fall back to 0 and null, matching the no-extras case.
        profileId = savedInstanceState.getLong("profile_id");
        profileName = savedInstanceState.getString("profile_name");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.profile_new);
        ButterKnife.inject(this);
        // After recreation the fragment manager still holds the tagged fragment, which is reused
        // with its selection. Only a newly created fragment receives the name and id arguments.
        fragment = (AppsFragment) getFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = new AppsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("profile_id", profileId);
            bundle.putString("profile_name", profileName);
            fragment.setArguments(bundle);
        }
        // Reusing the "fragment" tag is what lets the lookup above find this instance next time.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "fragment").commit();

        setToolbarTitle(R.string.float_action_add_profile);
    }
}
