/*
 * Binds the volver layout, whose root is a single LinearLayout with no required children. The
 * volver field and getRoot both refer to that root, and bind only checks for null and casts.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldaro.rosarioVirgenMaria.R;

public final class VolverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; there is no separate child view.
   */
  @NonNull
  public final LinearLayout volver;

  private VolverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout volver) {
    this.rootView = rootView;
    this.volver = volver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.volver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolverBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, this check turns a null root into a NullPointerException
    // labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout volver = (LinearLayout) rootView;

    return new VolverBinding((LinearLayout) rootView, volver);
  }
}
