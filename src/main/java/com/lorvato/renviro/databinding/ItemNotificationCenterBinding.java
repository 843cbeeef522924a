/*
 * Binds the item_notification_center row, whose root is a LinearLayout. inflate inflates the row
 * without attaching and passes it to bind. bind finds the card, the avatar and three text views
 * below the root. Each of the five lookups must succeed; the first failure throws a
 * NullPointerException naming that ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvato.renviro.R;

/**
 * 通知中心条目布局绑定类
 */
public final class ItemNotificationCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The card is a child found by R.id.cardView, not the root; getRoot returns rootLayout
     * instead.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView timeText;

    public ItemNotificationCenterBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView timeText) {
        this.rootLayout = rootView;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only informs the layout parameters.
        View root = inflater.inflate(R.layout.item_notification_center, parent, false);
        // addView is called on parent, so a true flag requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationCenterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cardView, avatarImage, titleText, contentText, then timeText. The first null
        // jumps out of this block with id set to the ID just searched. For example, a layout
        // lacking both avatarImage and timeText reports avatarImage.
        missingId: {
            id = R.id.cardView;
            androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentText;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.timeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // A ClassCastException results if the root of item_notification_center is not a
            // LinearLayout.
            return new ItemNotificationCenterBinding((LinearLayout) rootView, cardView, avatarImage,
                    titleText, contentText, timeText);
        }
        // Builds the message from the resource name of the failed ID, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
