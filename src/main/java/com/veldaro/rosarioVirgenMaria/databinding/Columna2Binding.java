/*
 * Wraps the columna2 layout so its widgets are reached through typed final fields instead of
 * repeated ID lookups at each use. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child ID in a fixed order inside the labeled block missingId and passes
 * every result to the private constructor. The first required view that is not found leaves the
 * block and ends in a NullPointerException naming that ID. Three lookups are never checked, so
 * their fields may hold null.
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
 * Each instance pins one view tree: all fields are final and only the private constructor sets
 * them, so the only way to obtain an instance from outside is through inflate or bind.
 */
public final class Columna2Binding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to LinearLayout, and it is the same object as the
   * public columna2 field.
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
   * Unlike the other fields, this one is not found by ID: bind assigns the cast root view itself,
   * so columna2 == getRoot() on every instance.
   */
  @NonNull
  public final LinearLayout columna2;

  /**
   * Nullable because bind looks this ID up without a null check; callers must test it before use,
   * since a layout tree without this ID still binds successfully.
   */
  @Nullable
  public final FrameLayout columna2FramelayoutParapintar;

  @NonNull
  public final LinearLayout columna2Parapintar;

  /**
   * Nullable for the same reason: bind's lookup of R.id.columna2x is never checked, so a missing
   * view yields null here instead of an exception.
   */
  @Nullable
  public final LinearLayout columna2x;

  /**
   * Also filled by an unchecked lookup, so it may be null while binding still succeeds.
   */
  @Nullable
  public final LinearLayout contenidoHorizontal1LinearLayout;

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
   * Eleven radioBola buttons are held, numbered 0 to 10, and declared in the order 0, 1, 10, 2
   * through 9, so declaration order does not follow the numbers.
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

  private Columna2Binding(@NonNull LinearLayout rootView, @NonNull TextView TextViewContenido,
      @NonNull Button anteriorButton, @NonNull LinearLayout botonesHorizontalLinearLayout,
      @NonNull LinearLayout columna2, @Nullable FrameLayout columna2FramelayoutParapintar,
      @NonNull LinearLayout columna2Parapintar, @Nullable LinearLayout columna2x,
      @Nullable LinearLayout contenidoHorizontal1LinearLayout, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull ImageView imageView1, @NonNull ToggleButton leerToggleButton,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull Button misterio1, @NonNull Button misterio2, @NonNull Button misterio3,
      @NonNull Button misterio4, @NonNull Button misterio5, @NonNull RadioGroup misteriosRadioGroup,
      @NonNull TextView misteriosTitulilloTextView, @NonNull ImageView puntoImageView01,
      @NonNull ImageView puntoImageView02, @NonNull ImageView puntoImageView03,
      @NonNull ImageView puntoImageView04, @NonNull ImageView puntoImageView05,
      @NonNull ImageView puntoImageView06, @NonNull ImageView puntoImageView07,
      @NonNull ImageView puntoImageView08, @NonNull ImageView puntoImageView09,
      @NonNull ImageView puntoImageView10, @NonNull RadioButton radioBola0,
      @NonNull RadioButton radioBola1, @NonNull RadioButton radioBola10,
      @NonNull RadioButton radioBola2, @NonNull RadioButton radioBola3,
      @NonNull RadioButton radioBola4, @NonNull RadioButton radioBola5,
      @NonNull RadioButton radioBola6, @NonNull RadioButton radioBola7,
      @NonNull RadioButton radioBola8, @NonNull RadioButton radioBola9,
      @NonNull RadioButton radioButtonDolorosos, @NonNull RadioButton radioButtonGloriosos,
      @NonNull RadioButton radioButtonGozosos, @NonNull RadioButton radioButtonLuminosos,
      @NonNull RadioGroup radioGroup2, @NonNull ImageButton repliegueImageButton,
      @NonNull ScrollView scrollView1, @NonNull Button siguienteButton,
      @NonNull TextView textViewTitular) {
    this.rootView = rootView;
    this.TextViewContenido = TextViewContenido;
    this.anteriorButton = anteriorButton;
    this.botonesHorizontalLinearLayout = botonesHorizontalLinearLayout;
    this.columna2 = columna2;
    this.columna2FramelayoutParapintar = columna2FramelayoutParapintar;
    this.columna2Parapintar = columna2Parapintar;
    this.columna2x = columna2x;
    this.contenidoHorizontal1LinearLayout = contenidoHorizontal1LinearLayout;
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

  /**
   * Returns the outermost view of the bound tree, the one a caller places on screen; the binding
   * keeps no other state beyond these references.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the inflater has no container
   * against which to build layout parameters for the root's own layout attributes.
   */
  @NonNull
  public static Columna2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static Columna2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than
    // parent; bind needs that root, and it must be a LinearLayout. Passing parent still lets the
    // inflater build layout parameters for the root even when it is not attached.
    View root = inflater.inflate(R.layout.columna2, parent, false);
    // Attachment is done by hand after inflation, so the returned binding wraps the same root
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the casts below throw ClassCastException.
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView. Any required ID that is absent ends in NullPointerException, and no partial binding
   * is returned.
   */
  @NonNull
  public static Columna2Binding bind(@NonNull View rootView) {
    // Holds the ID of the required view being resolved. It is written before each checked lookup,
    // so after a break it still names the view that was missing.
    int id;
    // Normal exit from this block is only through the return at its end; every break missingId
    // skips the return and falls through to the exception below it.
    missingId: {
      id = R.id.TextViewContenido;
      TextView TextViewContenido = ViewBindings.findChildViewById(rootView, id);
      if (TextViewContenido == null) {
        // Stops at the first missing view, so later IDs are never looked up and the message names
        // only this first failure.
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

      // The root is taken as is rather than searched for, and the cast fails with
      // ClassCastException instead of the missing-ID path when the root is another type.
      LinearLayout columna2 = (LinearLayout) rootView;

      // Optional view: may be null
      FrameLayout columna2FramelayoutParapintar = ViewBindings.findChildViewById(rootView,
          R.id.columna2_framelayout_parapintar);

      // The optional lookups just above pass their IDs directly and do not touch id, which is safe
      // because they never break. id is reassigned here before this check runs.
      id = R.id.columna2_parapintar;
      LinearLayout columna2Parapintar = ViewBindings.findChildViewById(rootView, id);
      if (columna2Parapintar == null) {
        break missingId;
      }

      // Optional views: may be null
      LinearLayout columna2x = ViewBindings.findChildViewById(rootView, R.id.columna2x);

      // This result is kept even when null. Example: if the tree has no
      // contenidoHorizontal1LinearLayout, bind continues to frameLayout1 and the field ends up
      // null.
      LinearLayout contenidoHorizontal1LinearLayout = ViewBindings.findChildViewById(rootView,
          R.id.contenidoHorizontal1LinearLayout);

      // From here to the end, every lookup follows the same required pattern: set id, search, then
      // break on null.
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

      // The five misterio buttons, numbered 1 to 5, are all required; if misterio3 is absent,
      // misterio4 and misterio5 are never searched and the exception names misterio3's ID.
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

      // Ten point images, numbered 01 to 10, are looked up in order, and every one of them is
      // required.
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

      // The radioBola lookups run in the order 0, 1, 10, 2 through 9, matching the field order.
      // Example: with both radioBola10 and radioBola2 missing, the message names radioBola10
      // because it is checked first.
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

      // The four radioButton views after this one are required in the same way as the views before
      // them.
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

      // The repliegue image button is required like the rest; only the three lookups marked
      // optional above can yield null.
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

      // This is the last required lookup; passing it means every @NonNull field has a non-null
      // value.
      id = R.id.textViewTitular;
      TextView textViewTitular = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitular == null) {
        break missingId;
      }

      // rootView is cast here a second time, giving the same object as the columna2 local. The
      // argument list must stay in step with the constructor's parameter order, since neighbouring
      // arguments often share a type.
      return new Columna2Binding((LinearLayout) rootView, TextViewContenido, anteriorButton,
          botonesHorizontalLinearLayout, columna2, columna2FramelayoutParapintar,
          columna2Parapintar, columna2x, contenidoHorizontal1LinearLayout, frameLayout1,
          frameLayout2, frameLayout3, imageView1, leerToggleButton, linearLayout1, linearLayout2,
          linearLayout4, linearLayout6, linearLayout7, linearLayout8, misterio1, misterio2,
          misterio3, misterio4, misterio5, misteriosRadioGroup, misteriosTitulilloTextView,
          puntoImageView01, puntoImageView02, puntoImageView03, puntoImageView04, puntoImageView05,
          puntoImageView06, puntoImageView07, puntoImageView08, puntoImageView09, puntoImageView10,
          radioBola0, radioBola1, radioBola10, radioBola2, radioBola3, radioBola4, radioBola5,
          radioBola6, radioBola7, radioBola8, radioBola9, radioButtonDolorosos, radioButtonGloriosos,
          radioButtonGozosos, radioButtonLuminosos, radioGroup2, repliegueImageButton, scrollView1,
          siguienteButton, textViewTitular);
    }
    // Only reached through a break, when id holds the first missing required ID. getResourceName
    // turns that integer into its full resource name for the message; it throws
    // Resources.NotFoundException if the integer is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers see a crash at bind time rather than
    // receiving a binding with a null field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
