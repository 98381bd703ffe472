/*
 * Shows the static fragment_beida2 layout with no logic; passing false to inflate leaves attaching
 * the view to container to the fragment manager.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.hanvonhealthproject.R;

public class BeidaFragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beida2, container, false);
    }
}
