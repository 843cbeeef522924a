/*
 * Fragment whose whole view is a ComposeView showing the subclass's Content(). Both lifecycle
 * overrides are final, so subclasses provide UI only through Content.
 */
package com.quasalor.common.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class ComposeFragment : Fragment() {
    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content_view = ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the fragment's view lifecycle, so a
            // back-stack view teardown frees it and the next onCreateView builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@ComposeFragment.Content()
            }
        }
        return content_view
    }

    /**
     * This adds nothing beyond the superclass; being final, it stops subclasses from hooking view
     * creation.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
