/*
 * Forwards each checked-state change of a compound button to the switch change listener that the
 * given SwitchItem returns, passing the new state.
 */
package app.selection;

import android.widget.CompoundButton;

import com.quasalor.common.view.SwitchItem;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final SwitchItem switchItem;


	public SwitchCheckedListener(SwitchItem switchItem) {
		this.switchItem = switchItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switchItem.getSwitchChangeListener().invoke(isChecked);
	}
}
