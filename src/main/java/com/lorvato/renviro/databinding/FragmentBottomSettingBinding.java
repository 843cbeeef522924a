/*
 * Binds the settings screen's layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the layout from R.layout.fragment_bottom_setting and hands the root to
 * bind. bind looks up twenty-five child views by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the constructor. The first id that cannot be found stops the
 * lookup and becomes an exception naming that id, so a binding is only built when every view is
 * present. After construction the fields are final.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

import com.lorvato.renviro.view.RightArrowIconLabel;

public final class FragmentBottomSettingBinding implements ViewBinding {
    /**
     * The root view itself, not looked up by id; bind obtains it by casting the view it was given.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Each remaining field holds the child whose layout id is the same name in camel case, except
     * the ids share_item, account_item, account_item_3 and version_item, which fill shareItem,
     * accountItem, accountItem3 and versionItem.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as RightArrowIconLabel, like the dialog, feedback, language, logic, share and target
     * items; if the layout uses another view class for one of these ids, bind fails with a
     * ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final RightArrowIconLabel aboutItem;

    @NonNull
    public final TextView cacheValue;

    @NonNull
    public final RightArrowIconLabel dialogItem;

    @NonNull
    public final TextView dialogValue;

    @NonNull
    public final RightArrowIconLabel feedbackItem;

    @NonNull
    public final RightArrowIconLabel languageItem;

    @NonNull
    public final TextView languageValue;

    @NonNull
    public final RightArrowIconLabel logicItem;

    @NonNull
    public final TextView logicValue;

    @NonNull
    public final RightArrowIconLabel shareItem;

    @NonNull
    public final RightArrowIconLabel targetItem;

    @NonNull
    public final TextView targetValue;

    @NonNull
    public final TextView versionValue;

    @NonNull
    public final TextView about;

    @NonNull
    public final TextView faq;

    @NonNull
    public final TextView vip;

    @NonNull
    public final TextView feedback;

    @NonNull
    public final TextView logic;

    @NonNull
    public final TextView other;

    @NonNull
    public final TextView accountItem;

    @NonNull
    public final TextView accountItem3;

    @NonNull
    public final TextView logout;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView versionItem;

    /**
     * Twenty-six views in declaration order; swapping two arguments of the same type still compiles
     * but binds the wrong view.
     */
    public FragmentBottomSettingBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RightArrowIconLabel aboutItem,
            @NonNull TextView cacheValue,
            @NonNull RightArrowIconLabel dialogItem,
            @NonNull TextView dialogValue,
            @NonNull RightArrowIconLabel feedbackItem,
            @NonNull RightArrowIconLabel languageItem,
            @NonNull TextView languageValue,
            @NonNull RightArrowIconLabel logicItem,
            @NonNull TextView logicValue,
            @NonNull RightArrowIconLabel shareItem,
            @NonNull RightArrowIconLabel targetItem,
            @NonNull TextView targetValue,
            @NonNull TextView versionValue,
            @NonNull TextView about,
            @NonNull TextView faq,
            @NonNull TextView vip,
            @NonNull TextView feedback,
            @NonNull TextView logic,
            @NonNull TextView other,
            @NonNull TextView accountItem,
            @NonNull TextView accountItem3,
            @NonNull TextView logout,
            @NonNull TextView login,
            @NonNull TextView versionItem) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.aboutItem = aboutItem;
        this.cacheValue = cacheValue;
        this.dialogItem = dialogItem;
        this.dialogValue = dialogValue;
        this.feedbackItem = feedbackItem;
        this.languageItem = languageItem;
        this.languageValue = languageValue;
        this.logicItem = logicItem;
        this.logicValue = logicValue;
        this.shareItem = shareItem;
        this.targetItem = targetItem;
        this.targetValue = targetValue;
        this.versionValue = versionValue;
        this.about = about;
        this.faq = faq;
        this.vip = vip;
        this.feedback = feedback;
        this.logic = logic;
        this.other = other;
        this.accountItem = accountItem;
        this.accountItem3 = accountItem3;
        this.logout = logout;
        this.login = login;
        this.versionItem = versionItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


    /**
     * Inflates the settings layout and binds it. The layout is always inflated with attachToParent
     * false and added by hand only when asked, so when a parent is given, the root's layout
     * parameters still come from it.
     */
    @NonNull
    public static FragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any required child id is absent from the inflated layout.
        return bind(root);
    }

    /**
     * Looks up each required child by id under rootView and builds the binding, or throws
     * NullPointerException naming the first id not found. rootView must be a LinearLayout, since
     * it becomes rootLayout by a cast.
     */
    @NonNull
    public static FragmentBottomSettingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed.
        int id;
        // A labelled block: any failed lookup breaks out to the throw below, while success returns
        // from inside. The local String with the same name is legal because labels and variables
        // use separate namespaces.
        missingId: {
            id = R.id.contentLayout;
            // findChildViewById yields null when no view with this id exists below rootView, and
            // the check below turns that into a break.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several ids are missing the message names
            // the earliest one in this sequence.
            id = R.id.aboutItem;
            RightArrowIconLabel aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) {
                break missingId;
            }

            id = R.id.cacheValue;
            TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
            if (cacheValue == null) {
                break missingId;
            }

            id = R.id.dialogItem;
            RightArrowIconLabel dialogItem = ViewBindings.findChildViewById(rootView, id);
            if (dialogItem == null) {
                break missingId;
            }

            id = R.id.dialogValue;
            TextView dialogValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogValue == null) {
                break missingId;
            }

            id = R.id.feedbackItem;
            RightArrowIconLabel feedbackItem = ViewBindings.findChildViewById(rootView, id);
            if (feedbackItem == null) {
                break missingId;
            }

            id = R.id.languageItem;
            RightArrowIconLabel languageItem = ViewBindings.findChildViewById(rootView, id);
            if (languageItem == null) {
                break missingId;
            }

            id = R.id.languageValue;
            TextView languageValue = ViewBindings.findChildViewById(rootView, id);
            if (languageValue == null) {
                break missingId;
            }

            id = R.id.logicItem;
            RightArrowIconLabel logicItem = ViewBindings.findChildViewById(rootView, id);
            if (logicItem == null) {
                break missingId;
            }

            id = R.id.logicValue;
            TextView logicValue = ViewBindings.findChildViewById(rootView, id);
            if (logicValue == null) {
                break missingId;
            }

            // The layout id is share_item while the field is shareItem; renaming the id in the
            // layout requires changing this reference to match.
            id = R.id.share_item;
            RightArrowIconLabel shareItem = ViewBindings.findChildViewById(rootView, id);
            if (shareItem == null) {
                break missingId;
            }

            id = R.id.targetItem;
            RightArrowIconLabel targetItem = ViewBindings.findChildViewById(rootView, id);
            if (targetItem == null) {
                break missingId;
            }

            id = R.id.targetValue;
            TextView targetValue = ViewBindings.findChildViewById(rootView, id);
            if (targetValue == null) {
                break missingId;
            }

            id = R.id.versionValue;
            TextView versionValue = ViewBindings.findChildViewById(rootView, id);
            if (versionValue == null) {
                break missingId;
            }

            id = R.id.about;
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.faq;
            TextView faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.vip;
            TextView vip = ViewBindings.findChildViewById(rootView, id);
            if (vip == null) {
                break missingId;
            }

            id = R.id.feedback;
            TextView feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.logic;
            TextView logic = ViewBindings.findChildViewById(rootView, id);
            if (logic == null) {
                break missingId;
            }

            id = R.id.other;
            TextView other = ViewBindings.findChildViewById(rootView, id);
            if (other == null) {
                break missingId;
            }

            id = R.id.account_item;
            TextView accountItem = ViewBindings.findChildViewById(rootView, id);
            if (accountItem == null) {
                break missingId;
            }

            id = R.id.account_item_3;
            TextView accountItem3 = ViewBindings.findChildViewById(rootView, id);
            if (accountItem3 == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.version_item;
            TextView versionItem = ViewBindings.findChildViewById(rootView, id);
            if (versionItem == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The arguments must follow the
            // constructor's order, and the cast throws ClassCastException if rootView is not a
            // LinearLayout.
            return new FragmentBottomSettingBinding((LinearLayout) rootView, contentLayout, aboutItem, cacheValue, dialogItem, dialogValue, feedbackItem, languageItem, languageValue, logicItem, logicValue, shareItem, targetItem, targetValue, versionValue, about, faq, vip, feedback, logic, other, accountItem, accountItem3, logout, login, versionItem);
        }
        // getResourceName turns the failed id into its full resource name, in Android's
        // package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the layout lacks logout, every earlier lookup succeeds, id holds
        // R.id.logout, and the message ends with that id's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
