/*
 * Plays a sound once at full volume and starts a fade-in animation on a view, to be run later from
 * a posted callback.
 */
package com.valvatec.lock;

import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.applock.security.password.master.R;

class TutorialAnimationRunnable implements Runnable 
{
    final IntruderSettingActivity activity;
    final SoundPool pool;
    final int soundId;
    final View view;

    TutorialAnimationRunnable(IntruderSettingActivity activity, SoundPool pool, int soundId, View view){
        this.activity = activity;
        this.pool = pool;
        this.soundId = soundId;
        this.view = view;
    }

    @Override
    public void run(){
        try
        {
            // Left and right volume are 1.0, priority is 1, loop is 0 (play once) and rate is 1.0
            // (normal speed).
            pool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
        }
        catch (Exception e)
        {
            // Any exception from play or the animation is printed and swallowed, so it does not
            // propagate out of run.
            e.printStackTrace();
        }
    }
}
