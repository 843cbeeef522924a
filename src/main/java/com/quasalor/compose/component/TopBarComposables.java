/*
 * Supplies one shared composable lambda that draws the back icon at 24 dp, tinted with the primary
 * color. The static field wraps the stateless TopBarLambda instance under a fixed key, so all
 * users share one lambda object. Each call either skips when the composer allows it or resolves
 * the drawable and color resources and emits the icon, with optional tracing around it.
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

public final class TopBarComposables {
    @NotNull
	public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(1554024088, false, TopBarLambda.instance);

    public static final class TopBarLambda implements Function2<Object, Object, Unit> {
        public static final TopBarLambda instance = new TopBarLambda();

        @Override
        public final Unit invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // The change mask arrives boxed; its low two bits decide whether skipping is possible.
            int changed = ((Number) changedArg).intValue();
            // Nothing changed and the composer may skip: reuse the previous output
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1554024088, changed, -1, "com.quasalor.compose.component.ComposableSingletons$TopBarKt.lambda-1.<anonymous> (TopBar.kt:32)");
                }

                int icon = R.drawable.common_icon_back;
                Painter painter = PainterResources_androidKt.painterResource(icon, composer, 0);
                int color = R.color.primaryColor;
                long tint = ColorResources_androidKt.colorResource(color, composer, 0);
                // The empty string leaves the icon without a description label.
                IconKt.Icon_ww6aTOc_3(painter, "", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), tint, composer, 432, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            }

            return Unit.INSTANCE;
        }
    }
}
