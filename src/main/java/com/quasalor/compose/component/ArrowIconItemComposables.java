/*
 * Supplies one shared composable lambda that draws a right-arrow icon at 24 dp, tinted with the
 * primary color. The static field wraps the stateless ArrowIconLambda instance under a fixed key,
 * so every caller gets the same lambda object. On each call the composer either skips the body or
 * loads the painter and color resources and emits the icon, with optional trace markers around it.
 */
package com.quasalor.compose.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.quasalor.common.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ArrowIconItemComposables {
    @NotNull
	public static final ComposableLambda arrowIconLambda = ComposableLambdaKt.composableLambdaInstance(-985671339, false, ArrowIconLambda.instance);

    public static final class ArrowIconLambda implements Function2<Object, Object, Unit> {
        public static final ArrowIconLambda instance = new ArrowIconLambda();

        @Override
        public final Unit invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // The second argument arrives boxed; only its low two bits are tested here.
            int changed = ((Number) changedArg).intValue();
            // Nothing changed and the composer may skip: reuse the previous output
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Start and end are guarded by the same check, so a trace section is opened and
                // closed only while tracing is active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-985671339, changed, -1, "com.quasalor.compose.component.ComposableSingletons$ArrowIconItemKt.lambda-1.<anonymous> (ArrowIconItem.kt:40)");
                }

                int icon = R.drawable.ic_arrow_right;
                Painter painter = PainterResources_androidKt.painterResource(icon, composer, 0);
                // The icon gets an empty description string instead of a label.
                String contentDescription = "";
                int color = R.color.primaryColor;
                long tint = ColorResources_androidKt.colorResource(color, composer, 0);
                IconKt.Icon_ww6aTOc_3(painter, contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), tint, composer, 432, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            }

            return Unit.INSTANCE;
        }
    }
}
