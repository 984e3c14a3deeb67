/*
 * Shows the realtime protection screen. onCreateView binds the layout by hand: it checks each
 * required child id in turn, fails with the resource name of the first one that is absent, and
 * keeps eight of the views in the binding. onViewCreated opens the shared preferences and wires
 * the toolbar's navigation. When both AppFlags.ratingShown and the "realtime_for_files" preference
 * are true, it switches the button to its "ON" look and starts the ripple animations. The button's
 * click listener is attached in either state.
 */
package com.security.aviro.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.callbacks.ClickHandler;
import app.ui.handlers.AppFlags;
import app.util.AppUtils;
import app.util.PathAnimator;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.R;
import com.security.aviro.Usage.RippleBackground;

import databinding.RealtimeProtectionBinding;
import androidx.fragment.app.Fragment;

public class Realtime_protection extends Fragment {

    public RealtimeProtectionBinding binding;
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_realtime, container, false);
        // Every child view is required; the id being checked is reported when one is missing
        int id = R.id.centerImage;
        // Each failed lookup breaks out of this labelled block and skips the return, so control
        // falls to the throw below with id still naming the view that was missing. That is why id
        // is assigned before every lookup.
        bind:
        {
            // Several ids are only checked for presence; their views are not stored in the
            // binding.
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintLayout;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintLayout2;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintLayout3;
            // The views that are assigned to locals are the ones passed into the binding
            // constructor.
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, id);
            if (constraintLayout3 == null) break bind;
            id = R.id.guideline3;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.guideline5;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialCardView2;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialCardView3;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialCardView4;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView10;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView24;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView25;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView26;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView3;
            MaterialTextView materialTextView3 = ViewBindings.findChildViewById(view, id);
            if (materialTextView3 == null) break bind;
            id = R.id.materialTextView4;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView5;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView7;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView8;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialTextView9;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.materialToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break bind;
            id = R.id.realtime_button;
            MaterialButton realtimeButton = ViewBindings.findChildViewById(view, id);
            if (realtimeButton == null) break bind;
            id = R.id.ripple;
            RippleBackground ripple = ViewBindings.findChildViewById(view, id);
            if (ripple == null) break bind;
            id = R.id.view;
            View childView = ViewBindings.findChildViewById(view, id);
            if (childView == null) break bind;
            id = R.id.view2;
            View childView2 = ViewBindings.findChildViewById(view, id);
            if (childView2 == null) break bind;
            // The layout's root is cast directly, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new RealtimeProtectionBinding(root, constraintLayout3, materialTextView3, toolbar,
                    realtimeButton, ripple, childView, childView2);
            return root;
        }
        // This is reached only through a break. getResourceName turns the failing id into its
        // "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The preferences must be opened before the check just below reads "realtime_for_files";
        // if the key is absent it counts as false.
        prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        // Toolbar navigation is wired against requireView(), which is already available because
        // onCreateView has returned the root.
        AppUtils.bindToolbarNavigation(binding.materialToolbar, requireView());
        // Show the active state when the flag is set and realtime protection for files is enabled
        if (AppFlags.ratingShown && prefs.getBoolean("realtime_for_files", false)) {
            // The button's background and text colours are set from the theme colour resources to
            // mark the ON state.
            binding.realtimeButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_background_color));
            binding.realtimeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.background_color));
            binding.realtimeButton.setText("Realtime protection is ON");

            // The descriptive text and layout are hidden and replaced by the ripple view, which
            // must be visible before its animation starts.
            binding.materialTextView3.setVisibility(View.GONE);
            binding.constraintLayout3.setVisibility(View.GONE);
            binding.ripple.setVisibility(View.VISIBLE);

            binding.ripple.startRipple();

            // This is a clockwise circle of radius 20 centred on the origin, and it is handed to
            // PathAnimator together with the ripple view.
            Path random = new Path();
            random.addCircle(0.0f, 0.0f, 20.0f, Path.Direction.CW);

            PathAnimator.startRipple(binding.ripple, random, 16, 1);

        }
        // Clicks go to ClickHandler with code 1 whether or not the ON state was applied above.
        binding.realtimeButton.setOnClickListener(new ClickHandler(1,this));
    }

}
