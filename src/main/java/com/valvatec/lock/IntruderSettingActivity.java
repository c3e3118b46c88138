/*
 * Hosts the intruder settings fragment beneath a custom title bar and can show a tutorial dialog.
 * onCreate injects the title view, hides the bar's upgrade, search and help views, makes the title
 * act as a back control, and puts the fragment into fragment_container. showTutorialDialog builds
 * the dialog around a one-stream SoundPool. A delayed runnable uses that pool, and the dismiss
 * listener is given the same pool.
 */
package com.valvatec.lock;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.BaseActivity;

public class IntruderSettingActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_intruder);
        // This must run before title is used, because the field is null until injection fills it.
        ButterKnife.inject(this);
        title.setText(R.string.intruder_setting_title);
        title.setCompoundDrawablesWithIntrinsicBounds(getResources().
                getDrawable(R.drawable.ic_action_back_dark), null, null, null);
        findViewById(R.id.upgrade).setVisibility(View.GONE);
        findViewById(R.id.search_button).setVisibility(View.GONE);
        findViewById(R.id.help).setVisibility(View.GONE);
        title.setOnClickListener(new BackClickListener(this));
        IntruderSettingActivity$SettingFragment settingFragment = new IntruderSettingActivity$SettingFragment();
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // may then be lost.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, settingFragment).
                commitAllowingStateLoss();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    public void showTutorialDialog() {
        View view = getLayoutInflater().inflate(R.layout.tutorial_dialog, null, false);
        final View tutorialBg = view.findViewById(R.id.tutorial_bg);
        final SoundPool pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // SoundPool.load returns before the sample is ready, and play on an unloaded sample does
        // nothing, so the sound is played only from the delayed runnable.
        final int id = pool.load(this, R.raw.shutter, 0);
        // plays the shutter sound and fades the tutorial image in shortly after showing
        view.postDelayed(new TutorialAnimationRunnable(this, pool, id, tutorialBg), 200);
        tutorialBg.setBackgroundResource(R.drawable.intruder_tutorial);
        ((TextView) view.findViewById(R.id.tutorial_msg)).setText(R.string.tutorial_intruder);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TutorialDialog).setView(view).create();
        view.findViewById(R.id.tutorial_got_it).setOnClickListener(new TutorialDismissListener(this, pool, dialog));
        dialog.show();
    }
}
