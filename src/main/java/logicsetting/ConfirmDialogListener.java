package logicsetting;

import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Confirm of the review logic screen's "save" question: saves the settings. */
public final class ConfirmDialogListener implements Function0<Unit> {
    public final ActivityLogicSetting activity;

    public ConfirmDialogListener(ActivityLogicSetting activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        new Thread(new SaveSettingsTask(activity)).start();
        return Unit.INSTANCE;
    }
}
