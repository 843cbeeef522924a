package com.lorvato.renviro.module.data;

import com.lorvato.renviro.module.setting.activity.ActivityTargetMaking;
import com.tencent.mmkv.MMKV;

import dialog.TargetDialog;
import toast.ToastUtil;

/**
 * Saves the vocabulary plan chosen on the plan screen as the study target (its word level and the
 * words a day, where TargetBookStore reads them) and marks it as selected in the list.
 */
public final class TargetSaveListener implements TargetDialog.SaveListener {
    public final ActivityTargetMaking activity;

    public TargetSaveListener(ActivityTargetMaking activity) {
        this.activity = activity;
    }

    @Override
    public void onSave(String chineseName, int dailyNum) {
        for (String[] target : activity.targetAdapter.languageTargets) {
            if (target[0].equals(chineseName)) {
                MMKV store = MMKV.mmkvWithID("target_config");
                store.encode("target", target[1]);
                store.encode("daily_num", dailyNum);
            }
        }
        activity.targetAdapter.updateTargetChineseName();
        activity.targetAdapter.notifyDataSetChanged();
        ToastUtil.show(activity, "已保存");
    }
}
