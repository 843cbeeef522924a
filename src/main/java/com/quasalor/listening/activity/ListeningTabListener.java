/*
 * Listens for tab events but only reacts to selection, which writes a debug log line. Reselecting
 * or unselecting a tab does nothing.
 */
package com.quasalor.listening.activity;

import com.google.android.material.tabs.TabLayout;

import app.log2.Logger;

public final class ListeningTabListener implements TabLayout.OnTabSelectedListener {
    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only the fixed text is logged. The selected tab's position and content are not used.
        Logger.logDebug("onTabSelected");
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
