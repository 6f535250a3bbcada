/*
 * Binds the dialogo_acercade layout: a LinearLayout root holding one ImageView and three
 * TextViews, each exposed as a final non-null field. inflate builds the tree and defers to bind,
 * which casts the root and then looks up the four children in order. The first one not found ends
 * the lookups, and its resource name is put into a NullPointerException.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

public final class DialogoAcercadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; it is taken from the root by a cast, not found as a
   * child.
   */
  @NonNull
  public final LinearLayout dialogoAcercade;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView linea01TextView;

  @NonNull
  public final TextView linea02TextView;

  @NonNull
  public final TextView linea03TextView;

  private DialogoAcercadeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogoAcercade, @NonNull ImageView imageView1,
      @NonNull TextView linea01TextView, @NonNull TextView linea02TextView,
      @NonNull TextView linea03TextView) {
    this.rootView = rootView;
    this.dialogoAcercade = dialogoAcercade;
    this.imageView1 = imageView1;
    this.linea01TextView = linea01TextView;
    this.linea02TextView = linea02TextView;
    this.linea03TextView = linea03TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoAcercadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoAcercadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens through addView.
    // That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogo_acercade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoAcercadeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child lookup runs.
      LinearLayout dialogoAcercade = (LinearLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linea01TextView;
      TextView linea01TextView = ViewBindings.findChildViewById(rootView, id);
      if (linea01TextView == null) {
        break missingId;
      }

      id = R.id.linea02TextView;
      TextView linea02TextView = ViewBindings.findChildViewById(rootView, id);
      if (linea02TextView == null) {
        break missingId;
      }

      id = R.id.linea03TextView;
      // This is the last lookup, so reaching the constructor means all four children were found
      // with the expected types.
      TextView linea03TextView = ViewBindings.findChildViewById(rootView, id);
      if (linea03TextView == null) {
        break missingId;
      }

      return new DialogoAcercadeBinding((LinearLayout) rootView, dialogoAcercade, imageView1,
          linea01TextView, linea02TextView, linea03TextView);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
