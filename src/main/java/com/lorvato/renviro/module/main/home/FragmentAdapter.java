package com.lorvato.renviro.module.main.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2 adapter that creates one page fragment per position.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    protected FragmentAdapter() {
        super((Fragment) null);
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
