/*
 * Adapts a fragment to a no-argument Kotlin callback whose result is chosen by kind. Kind 0 yields
 * the fragment's "id" argument as a String. Any other kind starts an activity that views a fixed
 * web address and yields Unit.
 */
package com.quasalor.listening.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.lorvato.renviro.module.setting.fragments.AgreementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentAction(Fragment type, int action) {
        this.kind = action;
        this.fragment = type;
    }

    @Override
    public final Object invoke() {
        // Each branch casts fragment to a specific fragment class, so kind and the fragment passed
        // in must agree or invoke throws ClassCastException.
        switch (this.kind) {
            default: {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://beian.miit.gov.cn/"));
                ((AgreementFragment) this.fragment).requireActivity().startActivity(intent2);
                return Unit.INSTANCE;
            }
            case 0: {
                ListeningCategoryContentsFragment fragment2 = (ListeningCategoryContentsFragment) this.fragment;
                BaseBundle arguments = fragment2.getArguments();
                // Falls back to an empty string when there are no arguments or no "id" entry, so
                // the result is never null.
                String res = "";
                if (arguments != null) {
                    String string = arguments.getString("id");
                    if (string != null) {
                        res = string;
                    }
                }
                return res;
            }
        }
    }
}
