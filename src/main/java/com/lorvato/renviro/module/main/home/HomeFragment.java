/*
 * Home screen fragment that inflates the fragment_home layout and, once the view exists, looks up
 * its ViewPager2 and TabLayout by id. The lookups sit in onViewCreated rather than onCreateView,
 * so they run only after the layout has been built.
 */
package com.lorvato.renviro.module.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvato.renviro.R;

public class HomeFragment extends Fragment {

    /**
     * Passing false for attachToRoot leaves attaching the view to the container to the fragment
     * framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the same view passed in here, since onViewCreated runs after
        // onCreateView has returned it.
        ViewPager2 viewPager = getView().findViewById(R.id.view_pager);
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
    }

}
