/*
 * Click action that saves a fixed color index under "pdf_color_index" in the "app_config" MMKV
 * store, then sets the shared int state to the same index. The choice is kept in storage and also
 * shows at once.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.MutableIntState;

import com.tencent.mmkv.MMKV;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import palette.PdfColors;

public final class SavePdfColorAction implements Function0 {
    public final int colorIndex;
    public final MutableIntState colorIndexState;

    public SavePdfColorAction(MutableIntState colorIndexState, int colorIndex) {
        this.colorIndex = colorIndex;
        this.colorIndexState = colorIndexState;
    }

    // Persists the chosen PDF color index, then updates the state
    @Override
    public final Object invoke() {
        List<PdfColors.ColorOption> colorOptions = PdfColors.colorOptions;
        MMKV mmkv = MMKV.mmkvWithID("app_config");
        int index = this.colorIndex;
        // If the store cannot be opened, the index is only set in state and not saved.
        if (mmkv != null) {
            mmkv.encode("pdf_color_index", index);
        }
        this.colorIndexState.setIntValue(index);
        return Unit.INSTANCE;
    }
}
