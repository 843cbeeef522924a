package app.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchStateCallback implements Function1<Boolean, Unit> {
	// Ignores the new switch state.
	@Override
	public Unit invoke(Boolean value) {
		// Kotlin's Function1 must return a value, so Unit.INSTANCE is returned for no result.
		return Unit.INSTANCE;
	}
}
