/*
 * Holds typed references to the views of the columna2_plegada layout, so callers reach them as
 * fields instead of by repeated ID lookups. The inflate methods build the layout from XML and pass
 * its top view to bind. bind resolves each child field by ID and stops with a NullPointerException
 * that names the first missing required view; only after every check passes does it call the
 * private constructor. Each field is final and set once, and getRoot returns the top LinearLayout,
 * which also backs the columna2Plegada field.
 */
package com.veldaro.rosarioVirgenMaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldaro.rosarioVirgenMaria.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 */
public final class Columna2PlegadaBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as LinearLayout. bind passes the same object for this field and
   * for columna2Plegada, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextViewContenido;

  @NonNull
  public final Button anteriorButton;

  @NonNull
  public final LinearLayout botonesHorizontalLinearLayout;

  /**
   * Not searched for: bind assigns the root view itself here. Replacing the root element with
   * another type would break the cast in bind, not a lookup.
   */
  @NonNull
  public final LinearLayout columna2Plegada;

  @NonNull
  public final LinearLayout columna2PlegadaParapintar;

  /**
   * The only child field that bind fetches without a null check and without updating the reported
   * ID. Its absence neither stops binding nor appears in the error message.
   */
  @NonNull
  public final LinearLayout columna2x;

  /**
   * Three frame layouts, each required. A missing one makes bind throw and report its resource
   * name.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ToggleButton leerToggleButton;

  /**
   * bind requires exactly these six numbered linear layouts: 1, 2, 4, 6, 7 and 8. Adding one means
   * a new field, constructor parameter and lookup block, kept in the same relative order.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Five required buttons, looked up in numeric order. Because the names sort the same way
   * alphabetically, their declaration order matches.
   */
  @NonNull
  public final Button misterio1;

  @NonNull
  public final Button misterio2;

  @NonNull
  public final Button misterio3;

  @NonNull
  public final Button misterio4;

  @NonNull
  public final Button misterio5;

  @NonNull
  public final RadioGroup misteriosRadioGroup;

  @NonNull
  public final TextView misteriosTitulilloTextView;

  /**
   * Ten required image views with two-digit suffixes. With the suffixes, alphabetical order and
   * numeric order agree, so puntoImageView10 comes last.
   */
  @NonNull
  public final ImageView puntoImageView01;

  @NonNull
  public final ImageView puntoImageView02;

  @NonNull
  public final ImageView puntoImageView03;

  @NonNull
  public final ImageView puntoImageView04;

  @NonNull
  public final ImageView puntoImageView05;

  @NonNull
  public final ImageView puntoImageView06;

  @NonNull
  public final ImageView puntoImageView07;

  @NonNull
  public final ImageView puntoImageView08;

  @NonNull
  public final ImageView puntoImageView09;

  @NonNull
  public final ImageView puntoImageView10;

  /**
   * Eleven required radio buttons, numbered 0 to 10. Declarations follow the alphabetical order of
   * names, so radioBola10 sits between radioBola1 and radioBola2. The same order is repeated in
   * the constructor and in bind.
   */
  @NonNull
  public final RadioButton radioBola0;

  @NonNull
  public final RadioButton radioBola1;

  @NonNull
  public final RadioButton radioBola10;

  @NonNull
  public final RadioButton radioBola2;

  @NonNull
  public final RadioButton radioBola3;

  @NonNull
  public final RadioButton radioBola4;

  @NonNull
  public final RadioButton radioBola5;

  @NonNull
  public final RadioButton radioBola6;

  @NonNull
  public final RadioButton radioBola7;

  @NonNull
  public final RadioButton radioBola8;

  @NonNull
  public final RadioButton radioBola9;

  /**
   * Four required radio buttons, declared alphabetically like the other fields.
   */
  @NonNull
  public final RadioButton radioButtonDolorosos;

  @NonNull
  public final RadioButton radioButtonGloriosos;

  @NonNull
  public final RadioButton radioButtonGozosos;

  @NonNull
  public final RadioButton radioButtonLuminosos;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final ImageButton repliegueImageButton;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Button siguienteButton;

  @NonNull
  public final TextView textViewTitular;

  /**
   * Parameters are positional and many share a type; for example, eleven consecutive RadioButton
   * slots hold the radioBola views. If two same-typed arguments swap at the call in bind, the code
   * still compiles but binds the wrong view, so parameter order must match that call exactly.
   */
  private Columna2PlegadaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewContenido, @NonNull Button anteriorButton,
      @NonNull LinearLayout botonesHorizontalLinearLayout, @NonNull LinearLayout columna2Plegada,
      @NonNull LinearLayout columna2PlegadaParapintar, @NonNull LinearLayout columna2x,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView1,
      @NonNull ToggleButton leerToggleButton, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull Button misterio1, @NonNull Button misterio2,
      @NonNull Button misterio3, @NonNull Button misterio4, @NonNull Button misterio5,
      @NonNull RadioGroup misteriosRadioGroup, @NonNull TextView misteriosTitulilloTextView,
      @NonNull ImageView puntoImageView01, @NonNull ImageView puntoImageView02,
      @NonNull ImageView puntoImageView03, @NonNull ImageView puntoImageView04,
      @NonNull ImageView puntoImageView05, @NonNull ImageView puntoImageView06,
      @NonNull ImageView puntoImageView07, @NonNull ImageView puntoImageView08,
      @NonNull ImageView puntoImageView09, @NonNull ImageView puntoImageView10,
      @NonNull RadioButton radioBola0, @NonNull RadioButton radioBola1,
      @NonNull RadioButton radioBola10, @NonNull RadioButton radioBola2,
      @NonNull RadioButton radioBola3, @NonNull RadioButton radioBola4,
      @NonNull RadioButton radioBola5, @NonNull RadioButton radioBola6,
      @NonNull RadioButton radioBola7, @NonNull RadioButton radioBola8,
      @NonNull RadioButton radioBola9, @NonNull RadioButton radioButtonDolorosos,
      @NonNull RadioButton radioButtonGloriosos, @NonNull RadioButton radioButtonGozosos,
      @NonNull RadioButton radioButtonLuminosos, @NonNull RadioGroup radioGroup2,
      @NonNull ImageButton repliegueImageButton, @NonNull ScrollView scrollView1,
      @NonNull Button siguienteButton, @NonNull TextView textViewTitular) {
    // Only stores references and performs no checks. Required views are already verified non-null
    // in bind before this constructor runs.
    this.rootView = rootView;
    this.TextViewContenido = TextViewContenido;
    this.anteriorButton = anteriorButton;
    this.botonesHorizontalLinearLayout = botonesHorizontalLinearLayout;
    this.columna2Plegada = columna2Plegada;
    this.columna2PlegadaParapintar = columna2PlegadaParapintar;
    this.columna2x = columna2x;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imageView1 = imageView1;
    this.leerToggleButton = leerToggleButton;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.misterio1 = misterio1;
    this.misterio2 = misterio2;
    this.misterio3 = misterio3;
    this.misterio4 = misterio4;
    this.misterio5 = misterio5;
    this.misteriosRadioGroup = misteriosRadioGroup;
    this.misteriosTitulilloTextView = misteriosTitulilloTextView;
    this.puntoImageView01 = puntoImageView01;
    this.puntoImageView02 = puntoImageView02;
    this.puntoImageView03 = puntoImageView03;
    this.puntoImageView04 = puntoImageView04;
    this.puntoImageView05 = puntoImageView05;
    this.puntoImageView06 = puntoImageView06;
    this.puntoImageView07 = puntoImageView07;
    this.puntoImageView08 = puntoImageView08;
    this.puntoImageView09 = puntoImageView09;
    this.puntoImageView10 = puntoImageView10;
    this.radioBola0 = radioBola0;
    this.radioBola1 = radioBola1;
    this.radioBola10 = radioBola10;
    this.radioBola2 = radioBola2;
    this.radioBola3 = radioBola3;
    this.radioBola4 = radioBola4;
    this.radioBola5 = radioBola5;
    this.radioBola6 = radioBola6;
    this.radioBola7 = radioBola7;
    this.radioBola8 = radioBola8;
    this.radioBola9 = radioBola9;
    this.radioButtonDolorosos = radioButtonDolorosos;
    this.radioButtonGloriosos = radioButtonGloriosos;
    this.radioButtonGozosos = radioButtonGozosos;
    this.radioButtonLuminosos = radioButtonLuminosos;
    this.radioGroup2 = radioGroup2;
    this.repliegueImageButton = repliegueImageButton;
    this.scrollView1 = scrollView1;
    this.siguienteButton = siguienteButton;
    this.textViewTitular = textViewTitular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout the layout was bound from, whichever inflate or bind path produced
    // this object.
    return rootView;
  }

  @NonNull
  public static Columna2PlegadaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to interpret the root element's layout
    // parameters against. The root is also left unattached; the caller adds getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Columna2PlegadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false still lets the inflater build layout parameters suited to the
    // parent. The inflater then returns the layout's own root rather than the parent. That matters
    // because bind needs the layout root and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.columna2_plegada, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so the view is already in the parent even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates unchanged to the caller of inflate.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast below throws ClassCastException instead of
   * the NullPointerException used for a missing child. Each lookup searches the views under
   * rootView by ID, and findChildViewById returns null when nothing matches.
   */
  @NonNull
  public static Columna2PlegadaBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block stands in for a shared error path. The success path ends with a return
    // inside the block, so control reaches the code after the block only through a break. At that
    // point id holds the ID of the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming that view. For example,
      // if frameLayout1 is found but frameLayout2 is not, id equals R.id.frameLayout2 when the
      // block exits.
      id = R.id.TextViewContenido;
      TextView TextViewContenido = ViewBindings.findChildViewById(rootView, id);
      if (TextViewContenido == null) {
        break missingId;
      }

      id = R.id.anteriorButton;
      Button anteriorButton = ViewBindings.findChildViewById(rootView, id);
      if (anteriorButton == null) {
        break missingId;
      }

      id = R.id.botonesHorizontalLinearLayout;
      LinearLayout botonesHorizontalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (botonesHorizontalLinearLayout == null) {
        break missingId;
      }

      // The root is cast here without changing id, so a wrong root type fails with
      // ClassCastException and never reaches the missing-ID message.
      LinearLayout columna2Plegada = (LinearLayout) rootView;

      id = R.id.columna2_plegada_parapintar;
      LinearLayout columna2PlegadaParapintar = ViewBindings.findChildViewById(rootView, id);
      if (columna2PlegadaParapintar == null) {
        break missingId;
      }

      // Passes the ID literal directly and skips the null check, so a layout without this view
      // still binds. id keeps the value from the previous lookup,
      // R.id.columna2_plegada_parapintar.
      LinearLayout columna2x = ViewBindings.findChildViewById(rootView, R.id.columna2x);

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.leerToggleButton;
      ToggleButton leerToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (leerToggleButton == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.misterio1;
      Button misterio1 = ViewBindings.findChildViewById(rootView, id);
      if (misterio1 == null) {
        break missingId;
      }

      id = R.id.misterio2;
      Button misterio2 = ViewBindings.findChildViewById(rootView, id);
      if (misterio2 == null) {
        break missingId;
      }

      id = R.id.misterio3;
      Button misterio3 = ViewBindings.findChildViewById(rootView, id);
      if (misterio3 == null) {
        break missingId;
      }

      id = R.id.misterio4;
      Button misterio4 = ViewBindings.findChildViewById(rootView, id);
      if (misterio4 == null) {
        break missingId;
      }

      id = R.id.misterio5;
      Button misterio5 = ViewBindings.findChildViewById(rootView, id);
      if (misterio5 == null) {
        break missingId;
      }

      id = R.id.misteriosRadioGroup;
      RadioGroup misteriosRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (misteriosRadioGroup == null) {
        break missingId;
      }

      id = R.id.misteriosTitulilloTextView;
      TextView misteriosTitulilloTextView = ViewBindings.findChildViewById(rootView, id);
      if (misteriosTitulilloTextView == null) {
        break missingId;
      }

      id = R.id.puntoImageView01;
      ImageView puntoImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView01 == null) {
        break missingId;
      }

      id = R.id.puntoImageView02;
      ImageView puntoImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView02 == null) {
        break missingId;
      }

      id = R.id.puntoImageView03;
      ImageView puntoImageView03 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView03 == null) {
        break missingId;
      }

      id = R.id.puntoImageView04;
      ImageView puntoImageView04 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView04 == null) {
        break missingId;
      }

      id = R.id.puntoImageView05;
      ImageView puntoImageView05 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView05 == null) {
        break missingId;
      }

      id = R.id.puntoImageView06;
      ImageView puntoImageView06 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView06 == null) {
        break missingId;
      }

      id = R.id.puntoImageView07;
      ImageView puntoImageView07 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView07 == null) {
        break missingId;
      }

      id = R.id.puntoImageView08;
      ImageView puntoImageView08 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView08 == null) {
        break missingId;
      }

      id = R.id.puntoImageView09;
      ImageView puntoImageView09 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView09 == null) {
        break missingId;
      }

      id = R.id.puntoImageView10;
      ImageView puntoImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (puntoImageView10 == null) {
        break missingId;
      }

      id = R.id.radioBola0;
      RadioButton radioBola0 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola0 == null) {
        break missingId;
      }

      id = R.id.radioBola1;
      RadioButton radioBola1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola1 == null) {
        break missingId;
      }

      // Lookup order decides which view is reported when several are missing. If both radioBola10
      // and radioBola2 are absent, the message names radioBola10, because it is checked first.
      id = R.id.radioBola10;
      RadioButton radioBola10 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola10 == null) {
        break missingId;
      }

      id = R.id.radioBola2;
      RadioButton radioBola2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola2 == null) {
        break missingId;
      }

      id = R.id.radioBola3;
      RadioButton radioBola3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola3 == null) {
        break missingId;
      }

      id = R.id.radioBola4;
      RadioButton radioBola4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola4 == null) {
        break missingId;
      }

      id = R.id.radioBola5;
      RadioButton radioBola5 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola5 == null) {
        break missingId;
      }

      id = R.id.radioBola6;
      RadioButton radioBola6 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola6 == null) {
        break missingId;
      }

      id = R.id.radioBola7;
      RadioButton radioBola7 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola7 == null) {
        break missingId;
      }

      id = R.id.radioBola8;
      RadioButton radioBola8 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola8 == null) {
        break missingId;
      }

      id = R.id.radioBola9;
      RadioButton radioBola9 = ViewBindings.findChildViewById(rootView, id);
      if (radioBola9 == null) {
        break missingId;
      }

      id = R.id.radioButtonDolorosos;
      RadioButton radioButtonDolorosos = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDolorosos == null) {
        break missingId;
      }

      id = R.id.radioButtonGloriosos;
      RadioButton radioButtonGloriosos = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGloriosos == null) {
        break missingId;
      }

      id = R.id.radioButtonGozosos;
      RadioButton radioButtonGozosos = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGozosos == null) {
        break missingId;
      }

      id = R.id.radioButtonLuminosos;
      RadioButton radioButtonLuminosos = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLuminosos == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.repliegueImageButton;
      ImageButton repliegueImageButton = ViewBindings.findChildViewById(rootView, id);
      if (repliegueImageButton == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.siguienteButton;
      Button siguienteButton = ViewBindings.findChildViewById(rootView, id);
      if (siguienteButton == null) {
        break missingId;
      }

      id = R.id.textViewTitular;
      TextView textViewTitular = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitular == null) {
        break missingId;
      }

      // rootView appears twice in effect, once cast here and once as columna2Plegada from the
      // earlier cast. The argument list must follow the constructor's parameter order one for one.
      return new Columna2PlegadaBinding((LinearLayout) rootView, TextViewContenido, anteriorButton,
          botonesHorizontalLinearLayout, columna2Plegada, columna2PlegadaParapintar, columna2x,
          frameLayout1, frameLayout2, frameLayout3, imageView1, leerToggleButton, linearLayout1,
          linearLayout2, linearLayout4, linearLayout6, linearLayout7, linearLayout8, misterio1,
          misterio2, misterio3, misterio4, misterio5, misteriosRadioGroup,
          misteriosTitulilloTextView, puntoImageView01, puntoImageView02, puntoImageView03,
          puntoImageView04, puntoImageView05, puntoImageView06, puntoImageView07, puntoImageView08,
          puntoImageView09, puntoImageView10, radioBola0, radioBola1, radioBola10, radioBola2,
          radioBola3, radioBola4, radioBola5, radioBola6, radioBola7, radioBola8, radioBola9,
          radioButtonDolorosos, radioButtonGloriosos, radioButtonGozosos, radioButtonLuminosos,
          radioGroup2, repliegueImageButton, scrollView1, siguienteButton, textViewTitular);
    }
    // Reached only after a break, with id naming the first missing required view. getResourceName
    // returns the package:type/entry form, so a missing frameLayout2 gives
    // com.veldaro.rosarioVirgenMaria:id/frameLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A caller gets either a fully populated binding or this exception,
    // with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
