package callbacks;

import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logicsetting.SaveSettingsTask;

/**
 * Confirm of the review logic screen's question whether today's remaining tasks take the new
 * settings (kind 1): saves them; the remaining tasks read them from there.
 */
public final class DetailSettingCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DetailSettingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        new Thread(new SaveSettingsTask((ActivityLogicSetting) target)).start();
        return Unit.INSTANCE;
    }
}
