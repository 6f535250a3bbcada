/*
 * Wraps an already inflated settings column layout whose root is a LinearLayout, handing callers
 * typed references to its buttons, check boxes, seek bars, text views, a WebView and several
 * containers. Callers either call one of the inflate methods, which inflates R.layout.columna1 and
 * passes the result to bind, or call bind directly on a view they already hold. bind looks up
 * every child by resource id in a fixed order and builds the binding only when every required view
 * is present; otherwise it throws naming the id that was missing. Three views are optional and may
 * be null. Once built, the binding never changes which views it points to.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

/**
 * Holds final references to the views of one inflated columna1 hierarchy; instances come only from
 * bind, so every non-null field belongs to the same tree as rootView.
 */
public final class Columna1Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it so callers can place the
   * whole column in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutAbreviado;

  @NonNull
  public final CheckBox abreviadoCheckBox;

  @NonNull
  public final Button audioRosarioButton;

  @NonNull
  public final Button colorFondoButton;

  @NonNull
  public final Button colorGuiaButton;

  @NonNull
  public final Button colorPuebloButton;

  @NonNull
  public final Button colorReset;

  @NonNull
  public final Button colorResetTonoTTS;

  @NonNull
  public final Button colorResetVelocidadTTS;

  /**
   * Set from the same cast of rootView as the root field, so this and getRoot() are one object,
   * not a separate child.
   */
  @NonNull
  public final LinearLayout columna1Parapintar;

  @NonNull
  public final TextView configuracionRezoTituloTextView;

  @NonNull
  public final Button crearAccesoDirectoButton;

  @NonNull
  public final Button detallesAplicacionButton;

  @NonNull
  public final Button elegirDirectorioUnidadDescargasButton;

  @NonNull
  public final Button forzarAudioRosarioButton;

  @NonNull
  public final Button idiomaButton;

  @NonNull
  public final ImageView imageTonoView;

  @NonNull
  public final ImageView imageVelocidadView;

  /**
   * Looked up without the required check in bind, so it is null when the inflated layout has no
   * view with this id; callers must null-check before use.
   */
  @Nullable
  public final HorizontalScrollView informacionScrollView;

  @NonNull
  public final Button jaculatoriaButton;

  @NonNull
  public final CheckBox letaniasCheckBox;

  @NonNull
  public final LinearLayout linearLayout111;

  @NonNull
  public final LinearLayout linearLayout222222;

  @NonNull
  public final LinearLayout linearLayoutLetanias;

  @NonNull
  public final LinearLayout linearLayoutSincronizar;

  @NonNull
  public final Button manualUsuarioButton;

  @NonNull
  public final TextView mapaTextView;

  @NonNull
  public final WebView mapaWebView;

  @NonNull
  public final TextView opcionesDisponiblesTextView;

  @NonNull
  public final Button oracionFinalButton;

  @NonNull
  public final Button oracionInicioButton;

  /**
   * Optional like informacionScrollView: bind stores whatever the lookup returns, including null,
   * while scrollView111 below is required.
   */
  @Nullable
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView111;

  @NonNull
  public final SeekBar seekBarTonoTTS;

  @NonNull
  public final SeekBar seekBarVelocidadTTS;

  @NonNull
  public final CheckBox sincronizarImagenesYAudioCheckBox;

  @NonNull
  public final TextView sobreEstaAplicacionYDesarrolladorTextView;

  @NonNull
  public final Button tamanoLetraButton;

  @NonNull
  public final FrameLayout unicoInformacionLayout;

  /**
   * Optional view: a null here means the layout lacks the id, and bind does not treat that as an
   * error.
   */
  @Nullable
  public final TextView vacioTextView02;

  @NonNull
  public final TextView velocidadTTSid;

  @NonNull
  public final Button youTubeMayFeelingsButton;

  private Columna1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutAbreviado, @NonNull CheckBox abreviadoCheckBox,
      @NonNull Button audioRosarioButton, @NonNull Button colorFondoButton,
      @NonNull Button colorGuiaButton, @NonNull Button colorPuebloButton,
      @NonNull Button colorReset, @NonNull Button colorResetTonoTTS,
      @NonNull Button colorResetVelocidadTTS, @NonNull LinearLayout columna1Parapintar,
      @NonNull TextView configuracionRezoTituloTextView, @NonNull Button crearAccesoDirectoButton,
      @NonNull Button detallesAplicacionButton,
      @NonNull Button elegirDirectorioUnidadDescargasButton,
      @NonNull Button forzarAudioRosarioButton, @NonNull Button idiomaButton,
      @NonNull ImageView imageTonoView, @NonNull ImageView imageVelocidadView,
      @Nullable HorizontalScrollView informacionScrollView, @NonNull Button jaculatoriaButton,
      @NonNull CheckBox letaniasCheckBox, @NonNull LinearLayout linearLayout111,
      @NonNull LinearLayout linearLayout222222, @NonNull LinearLayout linearLayoutLetanias,
      @NonNull LinearLayout linearLayoutSincronizar, @NonNull Button manualUsuarioButton,
      @NonNull TextView mapaTextView, @NonNull WebView mapaWebView,
      @NonNull TextView opcionesDisponiblesTextView, @NonNull Button oracionFinalButton,
      @NonNull Button oracionInicioButton, @Nullable ScrollView scrollView1,
      @NonNull ScrollView scrollView111, @NonNull SeekBar seekBarTonoTTS,
      @NonNull SeekBar seekBarVelocidadTTS, @NonNull CheckBox sincronizarImagenesYAudioCheckBox,
      @NonNull TextView sobreEstaAplicacionYDesarrolladorTextView,
      @NonNull Button tamanoLetraButton, @NonNull FrameLayout unicoInformacionLayout,
      @Nullable TextView vacioTextView02, @NonNull TextView velocidadTTSid,
      @NonNull Button youTubeMayFeelingsButton) {
    // Plain reference assignments; no view is copied or configured here, so any listener or state
    // setup is left to the caller.
    this.rootView = rootView;
    this.LinearLayoutAbreviado = LinearLayoutAbreviado;
    this.abreviadoCheckBox = abreviadoCheckBox;
    this.audioRosarioButton = audioRosarioButton;
    this.colorFondoButton = colorFondoButton;
    this.colorGuiaButton = colorGuiaButton;
    this.colorPuebloButton = colorPuebloButton;
    this.colorReset = colorReset;
    this.colorResetTonoTTS = colorResetTonoTTS;
    this.colorResetVelocidadTTS = colorResetVelocidadTTS;
    this.columna1Parapintar = columna1Parapintar;
    this.configuracionRezoTituloTextView = configuracionRezoTituloTextView;
    this.crearAccesoDirectoButton = crearAccesoDirectoButton;
    this.detallesAplicacionButton = detallesAplicacionButton;
    this.elegirDirectorioUnidadDescargasButton = elegirDirectorioUnidadDescargasButton;
    this.forzarAudioRosarioButton = forzarAudioRosarioButton;
    this.idiomaButton = idiomaButton;
    this.imageTonoView = imageTonoView;
    this.imageVelocidadView = imageVelocidadView;
    this.informacionScrollView = informacionScrollView;
    this.jaculatoriaButton = jaculatoriaButton;
    this.letaniasCheckBox = letaniasCheckBox;
    this.linearLayout111 = linearLayout111;
    this.linearLayout222222 = linearLayout222222;
    this.linearLayoutLetanias = linearLayoutLetanias;
    this.linearLayoutSincronizar = linearLayoutSincronizar;
    this.manualUsuarioButton = manualUsuarioButton;
    this.mapaTextView = mapaTextView;
    this.mapaWebView = mapaWebView;
    this.opcionesDisponiblesTextView = opcionesDisponiblesTextView;
    this.oracionFinalButton = oracionFinalButton;
    this.oracionInicioButton = oracionInicioButton;
    this.scrollView1 = scrollView1;
    this.scrollView111 = scrollView111;
    this.seekBarTonoTTS = seekBarTonoTTS;
    this.seekBarVelocidadTTS = seekBarVelocidadTTS;
    this.sincronizarImagenesYAudioCheckBox = sincronizarImagenesYAudioCheckBox;
    this.sobreEstaAplicacionYDesarrolladorTextView = sobreEstaAplicacionYDesarrolladorTextView;
    this.tamanoLetraButton = tamanoLetraButton;
    this.unicoInformacionLayout = unicoInformacionLayout;
    this.vacioTextView02 = vacioTextView02;
    this.velocidadTTSid = velocidadTTSid;
    this.youTubeMayFeelingsButton = youTubeMayFeelingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and always give the
    // same view.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then gets no layout
   * parameters from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static Columna1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the method calls parent.addView
   * directly; with a null parent only false is valid.
   */
  @NonNull
  public static Columna1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false while still passing parent, so the root receives layout
    // parameters matching parent's type but is not yet added; adding happens only in the step
    // below.
    View root = inflater.inflate(R.layout.columna1, parent, false);
    // Attachment is done here by hand, after inflation, so the returned root is the inflated
    // LinearLayout itself rather than the parent that LayoutInflater returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so a layout missing a required view fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout containing the required ids; a root of another type
   * fails at the cast below with ClassCastException instead of the missing view exception.
   */
  @NonNull
  public static Columna1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each required lookup stores its id here
    // before searching, the value left when the block is exited is the id that was not found.
    int id;
    // Labelled block used as a single error exit: any failed required lookup breaks out of it,
    // skipping the return, and falls through to the throw after it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several required views are
      // absent only the first in this order is reported.
      id = R.id.LinearLayoutAbreviado;
      LinearLayout LinearLayoutAbreviado = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView carries this id; breaking here leaves id
      // pointing at it for the error message.
      if (LinearLayoutAbreviado == null) {
        break missingId;
      }

      id = R.id.abreviadoCheckBox;
      CheckBox abreviadoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (abreviadoCheckBox == null) {
        break missingId;
      }

      id = R.id.audioRosarioButton;
      Button audioRosarioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRosarioButton == null) {
        break missingId;
      }

      id = R.id.colorFondoButton;
      Button colorFondoButton = ViewBindings.findChildViewById(rootView, id);
      if (colorFondoButton == null) {
        break missingId;
      }

      id = R.id.colorGuiaButton;
      Button colorGuiaButton = ViewBindings.findChildViewById(rootView, id);
      if (colorGuiaButton == null) {
        break missingId;
      }

      id = R.id.colorPuebloButton;
      Button colorPuebloButton = ViewBindings.findChildViewById(rootView, id);
      if (colorPuebloButton == null) {
        break missingId;
      }

      id = R.id.colorReset;
      Button colorReset = ViewBindings.findChildViewById(rootView, id);
      if (colorReset == null) {
        break missingId;
      }

      id = R.id.colorResetTonoTTS;
      Button colorResetTonoTTS = ViewBindings.findChildViewById(rootView, id);
      if (colorResetTonoTTS == null) {
        break missingId;
      }

      id = R.id.colorResetVelocidadTTS;
      Button colorResetVelocidadTTS = ViewBindings.findChildViewById(rootView, id);
      if (colorResetVelocidadTTS == null) {
        break missingId;
      }

      // No lookup is needed for this one because it is the root itself; the cast assumes the root
      // is a LinearLayout, and since this step cannot fail it never changes id.
      LinearLayout columna1Parapintar = (LinearLayout) rootView;

      id = R.id.configuracionRezoTituloTextView;
      TextView configuracionRezoTituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (configuracionRezoTituloTextView == null) {
        break missingId;
      }

      id = R.id.crearAccesoDirectoButton;
      Button crearAccesoDirectoButton = ViewBindings.findChildViewById(rootView, id);
      if (crearAccesoDirectoButton == null) {
        break missingId;
      }

      id = R.id.detallesAplicacionButton;
      Button detallesAplicacionButton = ViewBindings.findChildViewById(rootView, id);
      if (detallesAplicacionButton == null) {
        break missingId;
      }

      id = R.id.elegirDirectorioUnidadDescargasButton;
      Button elegirDirectorioUnidadDescargasButton = ViewBindings.findChildViewById(rootView, id);
      if (elegirDirectorioUnidadDescargasButton == null) {
        break missingId;
      }

      id = R.id.forzarAudioRosarioButton;
      Button forzarAudioRosarioButton = ViewBindings.findChildViewById(rootView, id);
      if (forzarAudioRosarioButton == null) {
        break missingId;
      }

      id = R.id.idiomaButton;
      Button idiomaButton = ViewBindings.findChildViewById(rootView, id);
      if (idiomaButton == null) {
        break missingId;
      }

      id = R.id.imageTonoView;
      ImageView imageTonoView = ViewBindings.findChildViewById(rootView, id);
      if (imageTonoView == null) {
        break missingId;
      }

      id = R.id.imageVelocidadView;
      ImageView imageVelocidadView = ViewBindings.findChildViewById(rootView, id);
      if (imageVelocidadView == null) {
        break missingId;
      }

      // Optional lookup written without assigning id and without a null check, so its absence
      // neither stops the binding nor affects which id a later failure reports.
      HorizontalScrollView informacionScrollView = ViewBindings.findChildViewById(rootView, R.id.informacionScrollView);

      id = R.id.jaculatoriaButton;
      Button jaculatoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (jaculatoriaButton == null) {
        break missingId;
      }

      id = R.id.letaniasCheckBox;
      CheckBox letaniasCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (letaniasCheckBox == null) {
        break missingId;
      }

      id = R.id.linearLayout111;
      LinearLayout linearLayout111 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout111 == null) {
        break missingId;
      }

      id = R.id.linearLayout222222;
      LinearLayout linearLayout222222 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout222222 == null) {
        break missingId;
      }

      id = R.id.linearLayoutLetanias;
      LinearLayout linearLayoutLetanias = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLetanias == null) {
        break missingId;
      }

      id = R.id.linearLayoutSincronizar;
      LinearLayout linearLayoutSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSincronizar == null) {
        break missingId;
      }

      id = R.id.manualUsuarioButton;
      Button manualUsuarioButton = ViewBindings.findChildViewById(rootView, id);
      if (manualUsuarioButton == null) {
        break missingId;
      }

      id = R.id.mapaTextView;
      TextView mapaTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapaTextView == null) {
        break missingId;
      }

      id = R.id.mapaWebView;
      WebView mapaWebView = ViewBindings.findChildViewById(rootView, id);
      if (mapaWebView == null) {
        break missingId;
      }

      id = R.id.opcionesDisponiblesTextView;
      TextView opcionesDisponiblesTextView = ViewBindings.findChildViewById(rootView, id);
      if (opcionesDisponiblesTextView == null) {
        break missingId;
      }

      id = R.id.oracionFinalButton;
      Button oracionFinalButton = ViewBindings.findChildViewById(rootView, id);
      if (oracionFinalButton == null) {
        break missingId;
      }

      id = R.id.oracionInicioButton;
      Button oracionInicioButton = ViewBindings.findChildViewById(rootView, id);
      if (oracionInicioButton == null) {
        break missingId;
      }

      // Optional lookup: a null here is kept and passed to the constructor as the @Nullable
      // scrollView1.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, R.id.scrollView1);

      id = R.id.scrollView111;
      ScrollView scrollView111 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView111 == null) {
        break missingId;
      }

      id = R.id.seekBarTonoTTS;
      SeekBar seekBarTonoTTS = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTonoTTS == null) {
        break missingId;
      }

      id = R.id.seekBarVelocidadTTS;
      SeekBar seekBarVelocidadTTS = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVelocidadTTS == null) {
        break missingId;
      }

      id = R.id.sincronizarImagenesYAudioCheckBox;
      CheckBox sincronizarImagenesYAudioCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sincronizarImagenesYAudioCheckBox == null) {
        break missingId;
      }

      id = R.id.sobreEstaAplicacionYDesarrolladorTextView;
      TextView sobreEstaAplicacionYDesarrolladorTextView = ViewBindings.findChildViewById(rootView, id);
      if (sobreEstaAplicacionYDesarrolladorTextView == null) {
        break missingId;
      }

      id = R.id.tamanoLetraButton;
      Button tamanoLetraButton = ViewBindings.findChildViewById(rootView, id);
      if (tamanoLetraButton == null) {
        break missingId;
      }

      // The only FrameLayout among the required views; a view with this id but of another type
      // would fail with ClassCastException on assignment rather than a null check.
      id = R.id.unicoInformacionLayout;
      FrameLayout unicoInformacionLayout = ViewBindings.findChildViewById(rootView, id);
      if (unicoInformacionLayout == null) {
        break missingId;
      }

      // Optional text view; like the other two optional lookups, it reads the id inline so the
      // error id stays that of the required lookups.
      TextView vacioTextView02 = ViewBindings.findChildViewById(rootView, R.id.vacioTextView02);

      id = R.id.velocidadTTSid;
      TextView velocidadTTSid = ViewBindings.findChildViewById(rootView, id);
      if (velocidadTTSid == null) {
        break missingId;
      }

      // Last required lookup; passing it means every @NonNull argument below has been checked
      // against null.
      id = R.id.youTubeMayFeelingsButton;
      Button youTubeMayFeelingsButton = ViewBindings.findChildViewById(rootView, id);
      if (youTubeMayFeelingsButton == null) {
        break missingId;
      }

      // Reached only when all required views were found; the root is cast again for the root field
      // and passed once more as columna1Parapintar, so both refer to one view.
      return new Columna1Binding((LinearLayout) rootView, LinearLayoutAbreviado, abreviadoCheckBox,
          audioRosarioButton, colorFondoButton, colorGuiaButton, colorPuebloButton, colorReset,
          colorResetTonoTTS, colorResetVelocidadTTS, columna1Parapintar,
          configuracionRezoTituloTextView, crearAccesoDirectoButton, detallesAplicacionButton,
          elegirDirectorioUnidadDescargasButton, forzarAudioRosarioButton, idiomaButton,
          imageTonoView, imageVelocidadView, informacionScrollView, jaculatoriaButton,
          letaniasCheckBox, linearLayout111, linearLayout222222, linearLayoutLetanias,
          linearLayoutSincronizar, manualUsuarioButton, mapaTextView, mapaWebView,
          opcionesDisponiblesTextView, oracionFinalButton, oracionInicioButton, scrollView1,
          scrollView111, seekBarTonoTTS, seekBarVelocidadTTS, sincronizarImagenesYAudioCheckBox,
          sobreEstaAplicacionYDesarrolladorTextView, tamanoLetraButton, unicoInformacionLayout,
          vacioTextView02, velocidadTTSid, youTubeMayFeelingsButton);
    }
    // Runs only after a break from the block above. It turns the numeric id into its resource
    // name, for example a form like package:id/name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; the exception propagates out of bind and
    // the inflate methods, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
