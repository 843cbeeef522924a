package com.lorvato.renviro.module.login.activity;

import android.view.animation.AnimationUtils;

import com.lorvato.renviro.R;

/**
 * The second half of the login screen's page switch: the logo takes the new page's picture and the
 * logo and title come back in.
 */
public final class SwitchAnimationTask implements Runnable {
    public final ActivityLogin activity;
    public final int logoResId;

    public SwitchAnimationTask(ActivityLogin activity, int logoResId) {
        this.activity = activity;
        this.logoResId = logoResId;
    }

    @Override
    public void run() {
        activity.logoView.setImageResource(logoResId);
        activity.logoView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.login_logo_enter_anim));
        activity.titleView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.login_logo_enter_anim));
    }
}
