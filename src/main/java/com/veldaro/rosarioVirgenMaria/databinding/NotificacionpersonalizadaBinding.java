/*
 * Binds the notificacionpersonalizada layout: a LinearLayout root holding an image, three image
 * buttons, a nested LinearLayout and two TextViews. inflate passes the new tree to bind. bind
 * checks the image, casts the root, then looks up the rest in order. The binding is built only
 * when all six child lookups succeed; the first failure throws a NullPointerException with that
 * id's resource name.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

public final class NotificacionpersonalizadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id notifiation_image; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView notifiationImage;

  /**
   * Holds the root LinearLayout itself, taken by cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout notificacionpersonalizada;

  @NonNull
  public final ImageButton pause2;

  @NonNull
  public final ImageButton play2;

  @NonNull
  public final LinearLayout reproductorLinearLayout;

  @NonNull
  public final ImageButton stop2;

  @NonNull
  public final TextView tiempo;

  @NonNull
  public final TextView titulo;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check.
   */
  private NotificacionpersonalizadaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notifiationImage, @NonNull LinearLayout notificacionpersonalizada,
      @NonNull ImageButton pause2, @NonNull ImageButton play2,
      @NonNull LinearLayout reproductorLinearLayout, @NonNull ImageButton stop2,
      @NonNull TextView tiempo, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.notifiationImage = notifiationImage;
    this.notificacionpersonalizada = notificacionpersonalizada;
    this.pause2 = pause2;
    this.play2 = play2;
    this.reproductorLinearLayout = reproductorLinearLayout;
    this.stop2 = stop2;
    this.tiempo = tiempo;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificacionpersonalizadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificacionpersonalizadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added afterwards
    // with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.notificacionpersonalizada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificacionpersonalizadaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.notifiation_image;
      // Each lookup's result is cast to the declared type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException instead of being reported as missing.
      ImageView notifiationImage = ViewBindings.findChildViewById(rootView, id);
      if (notifiationImage == null) {
        break missingId;
      }

      // The cast runs only after the image lookup succeeds; a non-LinearLayout root then throws
      // ClassCastException.
      LinearLayout notificacionpersonalizada = (LinearLayout) rootView;

      id = R.id.pause2;
      ImageButton pause2 = ViewBindings.findChildViewById(rootView, id);
      if (pause2 == null) {
        break missingId;
      }

      id = R.id.play2;
      ImageButton play2 = ViewBindings.findChildViewById(rootView, id);
      if (play2 == null) {
        break missingId;
      }

      id = R.id.reproductorLinearLayout;
      LinearLayout reproductorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reproductorLinearLayout == null) {
        break missingId;
      }

      id = R.id.stop2;
      ImageButton stop2 = ViewBindings.findChildViewById(rootView, id);
      if (stop2 == null) {
        break missingId;
      }

      id = R.id.tiempo;
      TextView tiempo = ViewBindings.findChildViewById(rootView, id);
      if (tiempo == null) {
        break missingId;
      }

      id = R.id.titulo;
      // Last lookup. If, for example, both tiempo and titulo are absent, the break at tiempo fires
      // first and only tiempo appears in the message.
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      return new NotificacionpersonalizadaBinding((LinearLayout) rootView, notifiationImage,
          notificacionpersonalizada, pause2, play2, reproductorLinearLayout, stop2, tiempo, titulo);
    }
    // id holds the value set just before the failed lookup, which is the one whose name goes into
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
