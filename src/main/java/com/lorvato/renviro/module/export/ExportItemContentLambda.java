/*
 * Re-runs WordExportComposables.ExportCard with the icon, texts, modifier, button text, click
 * handler and flags captured at construction, drawing with the Composer passed as the first
 * argument.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExportItemContentLambda implements Function2 {
    public final int icon;
    public final String title;
    public final String description;
    public final Modifier modifier;
    public final String buttonText;
    public final Function0 onClick;
    public final int changed;

    public ExportItemContentLambda(int icon, String title, String description, Modifier modifier, String buttonText, Function0 onClick, int changed) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of changed before updateChangedFlags. The final 0 is the defaults
        // mask, so none of the captured arguments, the modifier included, is replaced by a
        // default.
        WordExportComposables.ExportCard(this.icon, this.title, this.description, this.modifier, this.buttonText, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
