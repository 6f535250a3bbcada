/*
 * Binds the mapa layout, whose root is itself a WebView, so there are no child lookups. The single
 * field and getRoot return the same WebView. bind checks for null and casts the root.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldaro.rosarioVirgenMaria.R;

public final class MapaBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView mapa;

  private MapaBinding(@NonNull WebView rootView, @NonNull WebView mapa) {
    this.rootView = rootView;
    this.mapa = mapa;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapaBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here; mapa and rootView end up as the
    // same object.
    WebView mapa = (WebView) rootView;

    return new MapaBinding((WebView) rootView, mapa);
  }
}
