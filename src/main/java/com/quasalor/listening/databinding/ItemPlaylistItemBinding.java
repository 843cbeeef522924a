/*
 * Binds one playlist row: a name and a duration text view in a ConstraintLayout root. inflate
 * creates the row and bind finds tvName then tvDuration, throwing NullPointerException naming the
 * first that is missing.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.listening.R;

/**
 * Provides direct access to all the views for the {@code ItemPlaylistItem}
 * layout.
 */
public final class ItemPlaylistItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvDuration;

  public ItemPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater take layout parameters from it, while attachToRoot
    // false keeps the row root as the result and leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.item_playlist_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, reported if the block is left by break.
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ItemPlaylistItemBinding((ConstraintLayout) rootView, tvName, tvDuration);
    }
    // For example, if tvDuration is absent, id stays R.id.tvDuration and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
