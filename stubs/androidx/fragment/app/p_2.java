// Stand-in for the renamed Fragment base of the decompiled code ("p_2"): the real androidx Fragment, with the
// renamed accessors f0() = requireActivity(), h0() = requireContext(), i0() = requireView(), B = getString, and
// the renamed lifecycle callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends Fragment {

    // The renamed lifecycle callbacks, called from the real ones: O = onCreateView, a0 = onViewCreated,
    // Q = onDestroyView, P = onDestroy, U = onPause. S is the renamed mCalled flag their overrides set.
    public boolean S;

    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a0(View view, Bundle savedInstanceState) {
    }

    public void Q() {
    }

    public void P() {
    }

    public void U() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a0(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        P();
    }

    @Override
    public void onPause() {
        super.onPause();
        U();
    }

    public final FragmentActivity f0() {
        return requireActivity();
    }

    public final Context h0() {
        return requireContext();
    }

    public final View i0() {
        return requireView();
    }

    // B(int) = getString(int)
    public final String B(int resId) {
        return getString(resId);
    }
}
