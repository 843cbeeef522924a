/*
 * Binds the item_word_list_content_word row. inflate inflates the layout without attaching and
 * passes it to bind. bind finds an icon and two text views under the LinearLayout root. A missing
 * view ends in a NullPointerException naming its ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * 单词列表内容词条目布局绑定类
 */
public final class ItemWordListContentWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found under R.id.ivSecond; wordText and meaningText come from R.id.text and R.id.text2.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView wordText;

    @NonNull
    public final AppCompatTextView meaningText;

    public ItemWordListContentWordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView wordText,
            @NonNull AppCompatTextView meaningText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.wordText = wordText;
        this.meaningText = meaningText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWordListContentWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout parameters; attaching, if requested, happens on the next
        // line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_word_list_content_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordListContentWordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go ivSecond, text, then text2. The first miss breaks out with id still set, so
        // with text and text2 both absent the message names text.
        missingId: {
            // The pie-word binding also reads R.id.ivSecond, as imageTwo. The search stays inside
            // rootView, so each layout supplies its own view.
            id = R.id.ivSecond;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView wordText = ViewBindings.findChildViewById(rootView, id);
            if (wordText == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView meaningText = ViewBindings.findChildViewById(rootView, id);
            if (meaningText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemWordListContentWordBinding((LinearLayout) rootView, iconImage, wordText,
                    meaningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
