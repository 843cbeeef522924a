package app.renviro.module.plan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ShareActivity inflates plan_activity_share itself and passes the views in.
 */
public final class PlanActivityShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btbox;

  @NonNull
  public final LinearLayout cardbg;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView pengyou;

  @NonNull
  public final ImageView qqFriend;

  @NonNull
  public final ImageView qqZone;

  @NonNull
  public final ImageView quan;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView text1;

  public PlanActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btbox,
      @NonNull LinearLayout cardbg, @NonNull Button done, @NonNull ImageView image,
      @NonNull ImageView more, @NonNull ImageView pengyou, @NonNull ImageView qqFriend,
      @NonNull ImageView qqZone, @NonNull ImageView quan, @NonNull ImageView save,
      @NonNull RelativeLayout share, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btbox = btbox;
    this.cardbg = cardbg;
    this.done = done;
    this.image = image;
    this.more = more;
    this.pengyou = pengyou;
    this.qqFriend = qqFriend;
    this.qqZone = qqZone;
    this.quan = quan;
    this.save = save;
    this.share = share;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
