/*
 * A BaseFragment subclass with no model or presenter type arguments; its onCreateView only defers
 * to the superclass, so it adds no layout or behavior of its own.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.norrerix.base.BaseFragment;

public class NewLoginFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
