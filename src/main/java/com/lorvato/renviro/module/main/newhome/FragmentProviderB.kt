/*
 * Function object that returns the Fragment it was constructed with.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.fragment.app.Fragment

internal class FragmentProviderB(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
