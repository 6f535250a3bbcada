/*
 * Binds the main layout: a LinearLayout root holding a ViewPager and a TitlePageIndicator from the
 * viewpagerindicator library. bind looks up the pager, casts the root, then looks up the
 * indicator. It returns a binding only if both children exist, and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldaro.rosarioVirgenMaria.R;
import com.viewpagerindicator.TitlePageIndicator;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager columnas;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitlePageIndicator titulos;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager columnas,
      @NonNull LinearLayout main, @NonNull TitlePageIndicator titulos) {
    this.rootView = rootView;
    this.columnas = columnas;
    this.main = main;
    this.titulos = titulos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false; the binding attaches the root itself only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.columnas;
      ViewPager columnas = ViewBindings.findChildViewById(rootView, id);
      if (columnas == null) {
        break missingId;
      }

      // The root cast happens after the columnas lookup, so a missing pager is reported even when
      // the root type is also wrong.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.titulos;
      // The generic lookup casts to TitlePageIndicator on assignment, so a view with this id of
      // another class throws ClassCastException.
      TitlePageIndicator titulos = ViewBindings.findChildViewById(rootView, id);
      if (titulos == null) {
        break missingId;
      }

      return new MainBinding((LinearLayout) rootView, columnas, main, titulos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
