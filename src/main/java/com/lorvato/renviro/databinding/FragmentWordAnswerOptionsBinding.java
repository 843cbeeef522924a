package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * Views of the word answer page that its helpers read: the prompt, the meaning, the option
 * cards and texts, and the collect and simple icons.
 */
public final class FragmentWordAnswerOptionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View wordPromptView;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final CardView selectorItem2;

  @NonNull
  public final CardView selectorItem4;

  @NonNull
  public final TextView optionText1;

  @NonNull
  public final TextView optionText2;

  @NonNull
  public final TextView optionText3;

  @NonNull
  public final TextView optionText4;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView simpleIcon;

  @NonNull
  public final CardView selectorItem1;

  @NonNull
  public final CardView selectorItem3;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView detailsText;

  public FragmentWordAnswerOptionsBinding(@NonNull View rootView, @NonNull View wordPromptView,
      @NonNull TextView meaningText, @NonNull CardView selectorItem2,
      @NonNull CardView selectorItem4, @NonNull TextView optionText1, @NonNull TextView optionText2,
      @NonNull TextView optionText3, @NonNull TextView optionText4, @NonNull ImageView collectIcon,
      @NonNull ImageView simpleIcon, @NonNull CardView selectorItem1, @NonNull CardView selectorItem3, @NonNull ImageView closeIcon, @NonNull ImageView voiceIcon, @NonNull ImageView settingIcon, @NonNull TextView detailsText) {
    this.rootView = rootView;
    this.wordPromptView = wordPromptView;
    this.meaningText = meaningText;
    this.selectorItem2 = selectorItem2;
    this.selectorItem4 = selectorItem4;
    this.optionText1 = optionText1;
    this.optionText2 = optionText2;
    this.optionText3 = optionText3;
    this.optionText4 = optionText4;
    this.collectIcon = collectIcon;
    this.simpleIcon = simpleIcon;
    this.selectorItem1 = selectorItem1;
    this.selectorItem3 = selectorItem3;
    this.closeIcon = closeIcon;
    this.voiceIcon = voiceIcon;
    this.settingIcon = settingIcon;
    this.detailsText = detailsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordAnswerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_answer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordAnswerOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordPromptView;
      View wordPromptView = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptView == null) {
        break missingId;
      }

      id = R.id.meaningText;
      TextView meaningText = ViewBindings.findChildViewById(rootView, id);
      if (meaningText == null) {
        break missingId;
      }

      id = R.id.selectorItem2;
      CardView selectorItem2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorItem2 == null) {
        break missingId;
      }

      id = R.id.selectorItem4;
      CardView selectorItem4 = ViewBindings.findChildViewById(rootView, id);
      if (selectorItem4 == null) {
        break missingId;
      }

      id = R.id.optionText1;
      TextView optionText1 = ViewBindings.findChildViewById(rootView, id);
      if (optionText1 == null) {
        break missingId;
      }

      id = R.id.optionText2;
      TextView optionText2 = ViewBindings.findChildViewById(rootView, id);
      if (optionText2 == null) {
        break missingId;
      }

      id = R.id.optionText3;
      TextView optionText3 = ViewBindings.findChildViewById(rootView, id);
      if (optionText3 == null) {
        break missingId;
      }

      id = R.id.optionText4;
      TextView optionText4 = ViewBindings.findChildViewById(rootView, id);
      if (optionText4 == null) {
        break missingId;
      }

      id = R.id.collectIcon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.simpleIcon;
      ImageView simpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (simpleIcon == null) {
        break missingId;
      }

      id = R.id.selectorItem1;
      CardView selectorItem1 = ViewBindings.findChildViewById(rootView, id);
      if (selectorItem1 == null) {
        break missingId;
      }

      id = R.id.selectorItem3;
      CardView selectorItem3 = ViewBindings.findChildViewById(rootView, id);
      if (selectorItem3 == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voiceIcon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      return new FragmentWordAnswerOptionsBinding(rootView, wordPromptView, meaningText,
          selectorItem2, selectorItem4, optionText1, optionText2, optionText3, optionText4,
          collectIcon, simpleIcon, selectorItem1, selectorItem3, closeIcon, voiceIcon, settingIcon, detailsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
