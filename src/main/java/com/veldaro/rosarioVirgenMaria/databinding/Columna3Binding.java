/*
 * Wraps the columna3 layout so callers get typed, non-null references to its seek bar, buttons,
 * image and text views instead of calling findViewById themselves. Both inflate overloads build
 * the view tree and hand it to bind, which looks up each required child by id in a fixed order.
 * The constructor runs only once every lookup succeeds. If a child is missing, bind stops at the
 * first one and throws a NullPointerException naming that id. No state is shared between
 * instances; each holds references into one inflated tree.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

public final class Columna3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as columna3Parapintar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar audioProgresoSeekBar;

  @NonNull
  public final Button audioRosarioButton2;

  /**
   * This is the root LinearLayout itself, not a child, so it is never looked up and can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout columna3Parapintar;

  @NonNull
  public final TextView duracionSonidoTextView;

  @NonNull
  public final LinearLayout imageBigLinearLayout;

  @NonNull
  public final ImageView imageViewBig;

  @NonNull
  public final TextView imagenBigText;

  @NonNull
  public final LinearLayout linearLayoutImagenGrandecita;

  @NonNull
  public final ImageButton maximizarImageButton;

  @NonNull
  public final TextView musicaTituloTextView;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final LinearLayout playLinearLayout;

  @NonNull
  public final ImageButton stop;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null from the start.
   */
  private Columna3Binding(@NonNull LinearLayout rootView, @NonNull SeekBar audioProgresoSeekBar,
      @NonNull Button audioRosarioButton2, @NonNull LinearLayout columna3Parapintar,
      @NonNull TextView duracionSonidoTextView, @NonNull LinearLayout imageBigLinearLayout,
      @NonNull ImageView imageViewBig, @NonNull TextView imagenBigText,
      @NonNull LinearLayout linearLayoutImagenGrandecita, @NonNull ImageButton maximizarImageButton,
      @NonNull TextView musicaTituloTextView, @NonNull ImageButton pause, @NonNull ImageButton play,
      @NonNull LinearLayout playLinearLayout, @NonNull ImageButton stop) {
    this.rootView = rootView;
    this.audioProgresoSeekBar = audioProgresoSeekBar;
    this.audioRosarioButton2 = audioRosarioButton2;
    this.columna3Parapintar = columna3Parapintar;
    this.duracionSonidoTextView = duracionSonidoTextView;
    this.imageBigLinearLayout = imageBigLinearLayout;
    this.imageViewBig = imageViewBig;
    this.imagenBigText = imagenBigText;
    this.linearLayoutImagenGrandecita = linearLayoutImagenGrandecita;
    this.maximizarImageButton = maximizarImageButton;
    this.musicaTituloTextView = musicaTituloTextView;
    this.pause = pause;
    this.play = play;
    this.playLinearLayout = playLinearLayout;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Columna3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Columna3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attachToRoot
    // stays false and attaching is done by hand below. Passing attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.columna3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path that returns a binding goes through bind, so an inflated layout that lacks a
    // required view fails here rather than on first use.
    return bind(root);
  }

  @NonNull
  public static Columna3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.audioProgresoSeekBar;
      // findChildViewById is generic, so the result is cast to SeekBar on assignment; a view with
      // this id but another type throws ClassCastException rather than being reported as missing.
      SeekBar audioProgresoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgresoSeekBar == null) {
        break missingId;
      }

      id = R.id.audioRosarioButton2;
      Button audioRosarioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (audioRosarioButton2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the two
      // lookups above have passed.
      LinearLayout columna3Parapintar = (LinearLayout) rootView;

      id = R.id.duracionSonidoTextView;
      TextView duracionSonidoTextView = ViewBindings.findChildViewById(rootView, id);
      if (duracionSonidoTextView == null) {
        break missingId;
      }

      id = R.id.imageBigLinearLayout;
      LinearLayout imageBigLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageBigLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBig;
      ImageView imageViewBig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBig == null) {
        break missingId;
      }

      id = R.id.imagenBigText;
      TextView imagenBigText = ViewBindings.findChildViewById(rootView, id);
      if (imagenBigText == null) {
        break missingId;
      }

      id = R.id.linearLayoutImagenGrandecita;
      LinearLayout linearLayoutImagenGrandecita = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImagenGrandecita == null) {
        break missingId;
      }

      id = R.id.maximizarImageButton;
      ImageButton maximizarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (maximizarImageButton == null) {
        break missingId;
      }

      id = R.id.musicaTituloTextView;
      TextView musicaTituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicaTituloTextView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLinearLayout;
      LinearLayout playLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLinearLayout == null) {
        break missingId;
      }

      id = R.id.stop;
      // Lookups run in declaration order and stop at the first failure. For example, if both play
      // and stop are absent, the break at play fires and only play is named.
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new Columna3Binding((LinearLayout) rootView, audioProgresoSeekBar, audioRosarioButton2,
          columna3Parapintar, duracionSonidoTextView, imageBigLinearLayout, imageViewBig,
          imagenBigText, linearLayoutImagenGrandecita, maximizarImageButton, musicaTituloTextView,
          pause, play, playLinearLayout, stop);
    }
    // id still holds the failing lookup's value, because it is assigned just before each lookup.
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
