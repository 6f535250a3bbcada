/*
 * Binds the maximizado_imagen layout: a LinearLayout root with one required ImageView. inflate
 * creates the tree and hands it to bind. bind finds the image first, then takes the root by cast,
 * and returns a binding or throws a NullPointerException naming the missing id.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

public final class MaximizadoImagenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView maximizadoImageView;

  /**
   * The same LinearLayout as rootView, reached by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout maximizadoImagen;

  private MaximizadoImagenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView maximizadoImageView, @NonNull LinearLayout maximizadoImagen) {
    this.rootView = rootView;
    this.maximizadoImageView = maximizadoImageView;
    this.maximizadoImagen = maximizadoImagen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaximizadoImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaximizadoImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.maximizado_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaximizadoImagenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.maximizadoImageView;
      // The only child lookup. If it returns null, the break skips the cast below and the message
      // names maximizadoImageView.
      ImageView maximizadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (maximizadoImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the image lookup
      // has passed.
      LinearLayout maximizadoImagen = (LinearLayout) rootView;

      return new MaximizadoImagenBinding((LinearLayout) rootView, maximizadoImageView,
          maximizadoImagen);
    }
    // getResourceName reports the id in package:type/entry form, so the message carries the
    // layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
