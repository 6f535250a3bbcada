/*
 * Each test starts the app and changes one appearance setting. It checks both the value stored in
 * Configuracion and what is repainted: text sizes, span colours, backgrounds, the indicator and
 * the map, the folded column-2 layout, and the logo images together with the intent that opens the
 * enlarged image.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.elegir;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.configuracion;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.imagen;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;


import com.viewpagerindicator.TitlePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 6: font size, colours, light and dark background, folding column 2, the images. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class AparienciaTest {



    @Test
    public void elTamanoDeLetraElegidoSeAplicaAlTituloYAlTexto() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.tamanoLetraButton);
        elegir(2);
        assertEquals(Configuracion.FONT_LARGE, configuracion().getTamanoLetra());
        assertEquals("Tamaño de letra: Grande", texto(a, R.id.tamanoLetraButton));
        // Sizes are compared in pixels, which is sp times scaledDensity. Large is 28 sp, so at
        // scaledDensity 1.0 both views must report 28.0 px, within 0.01.
        float escala = a.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(28 * escala, ((TextView) a.findViewById(R.id.textViewTitular)).getTextSize(), 0.01);
        assertEquals(28 * escala, ((TextView) a.findViewById(R.id.TextViewContenido)).getTextSize(), 0.01);
    }

    @Test
    public void elColorElegidoPintaLasLineasDelGuiaYElResetDevuelveLosDeFabrica() {
        RosarioActivity a = Anfitrion.arrancar();
        // Two steps forward reach a screen with guide lines, so the content carries coloured
        // spans.
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.colorGuiaButton);
        // The picker lists 16 colours. Position 3 is checked because the default guide colour is
        // white, which the reset below confirms.
        assertEquals(16, shadowOf(Anfitrion.dialogo()).getAdapter().getCount());
        assertEquals(3, Anfitrion.dialogo().getListView().getCheckedItemPosition());
        elegir(5);
        assertEquals(Color.RED, configuracion().getColorLetraGuia());
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.colorGuiaButton)).getCurrentTextColor());
        Spanned texto = (Spanned) ((TextView) a.findViewById(R.id.TextViewContenido)).getText();
        // Guide lines are coloured through a ForegroundColorSpan in the text, not through the
        // view's text colour, so the span on the first character must be red.
        assertEquals(Color.RED, texto.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());

        pulsar(a, R.id.colorPuebloButton);
        elegir(9);
        assertEquals(Color.BLUE, configuracion().getColorLetraPueblo());

        // Reset restores white for the guide and gray for the people, and repaints the buttons to
        // match.
        pulsar(a, R.id.colorReset);
        assertEquals(Color.WHITE, configuracion().getColorLetraGuia());
        assertEquals(Color.GRAY, configuracion().getColorLetraPueblo());
        assertEquals(Color.GRAY, ((TextView) a.findViewById(R.id.colorPuebloButton)).getCurrentTextColor());
    }

    @Test
    public void elFondoClaroRepintaColumnasIndicadorYMapa() {
        RosarioActivity a = Anfitrion.arrancar();
        // The default theme is dark, so the column starts on the black background.
        int negro = a.getColor(R.color.negro);
        assertEquals(negro, ((ColorDrawable) a.findViewById(R.id.scrollView111).getBackground()).getColor());
        pulsar(a, R.id.colorFondoButton);
        // Entry 0 of the background dialog is the light theme.
        elegir(0);
        assertFalse(configuracion().isTemaOscuro());
        assertEquals("Fondo: Claro", texto(a, R.id.colorFondoButton));
        int claro = a.getColor(R.color.blanco_roto);
        assertEquals(claro, ((ColorDrawable) a.findViewById(R.id.scrollView111).getBackground()).getColor());
        assertEquals(claro, ((ColorDrawable) a.findViewById(R.id.linearLayout4).getBackground()).getColor());
        assertEquals(claro, ((ColorDrawable) a.findViewById(R.id.playLinearLayout).getBackground()).getColor());
        assertEquals(a.getColor(R.color.grisOscuro), ((TextView) a.findViewById(R.id.TextViewContenido)).getCurrentTextColor());
        TitlePageIndicator titulos = a.findViewById(R.id.titulos);
        // On the light background, the first title of the column indicator turns black.
        assertEquals(negro, ((TextView) titulos.getChildAt(0)).getCurrentTextColor());
        // The offline map reloads its light page; at start the dark one is loaded.
        assertEquals("file:///android_asset/mapasinconexion.html", shadowOf((WebView) a.findViewById(R.id.mapaWebView)).getLastLoadedUrl());
    }

    @Test
    public void plegarLaColumna2ConservaLaFaseYElMisterio() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.radioButtonDolorosos);
        pulsar(a, R.id.misterio2);
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.siguienteButton);
        // Takes a snapshot of the current screen, so it can check that folding does not move the
        // prayer position.
        String pantalla = RezoTest.pantalla(a);
        // The columna2_plegada view exists only in the folded layout, so null means unfolded.
        assertNull(a.findViewById(R.id.columna2_plegada));

        pulsar(a, R.id.repliegueImageButton);
        assertTrue(configuracion().columna2Plegada());
        assertNotNull(a.findViewById(R.id.columna2_plegada));
        assertEquals("Misterios Dolorosos", texto(a, R.id.misteriosTitulilloTextView));
        assertEquals(pantalla, RezoTest.pantalla(a));
        // Navigation continues from the same place after the layout swap: one more step gives the
        // second Hail Mary.
        pulsar(a, R.id.siguienteButton);
        // The message argument shows the actual title when the check fails.
        assertTrue(texto(a, R.id.textViewTitular), texto(a, R.id.textViewTitular).equals("La Flagelación del Señor - Ave María 2"));

        pulsar(a, R.id.repliegueImageButton);
        assertFalse(configuracion().columna2Plegada());
        assertNull(a.findViewById(R.id.columna2_plegada));
        assertEquals("La Flagelación del Señor - Ave María 2", texto(a, R.id.textViewTitular));
    }

    @Test
    public void tocarElLogoDePortadaRecorreLas14ImagenesYTocarUnaImagenLaMaximiza() {
        RosarioActivity a = Anfitrion.arrancar();
        // Each tap on the logo advances through the images, here from 1 to 2 of 14, and updates
        // both the small and the big image.
        pulsar(a, R.id.imageView1);
        assertEquals("2/14: Virgen de Schoenstatt", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.virgenschonstatt, imagen(a, R.id.imageView1));
        assertEquals(R.drawable.virgenschonstatt, imagen(a, R.id.imageViewBig));
        // Twelve taps on the big image advance from 2 to 14.
        for (int i = 3; i <= 14; i++) {
            pulsar(a, R.id.imageViewBig);
        }
        assertEquals("14/14: Virgen de Ucrania", ShadowToast.getTextOfLatestToast());
        // One more tap wraps back to image 1, whose id 1 is stored.
        pulsar(a, R.id.imageView1);
        assertEquals("1/14: Virgen María", ShadowToast.getTextOfLatestToast());
        assertEquals(1, configuracion().getLogoPrincipalId());

        // Once a mystery is chosen, tapping the image opens the enlarged view of that mystery's
        // picture instead of cycling logos.
        pulsar(a, R.id.misterio4);
        pulsar(a, R.id.imageView1);
        Intent intent = Anfitrion.iniciada(a);
        assertEquals(MaximizadoImagenActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the target activity from the captured intent, so the receiving side is checked as
        // well.
        MaximizadoImagenActivity maximizado = Robolectric.buildActivity(MaximizadoImagenActivity.class, intent).setup().get();
        int esperada = a.MISTERIOS_ACTUAL.cuatroImagenMisterio;
        assertEquals(esperada, imagen(maximizado, R.id.maximizadoImageView));

        pulsar(a, R.id.maximizarImageButton);
        assertEquals(esperada, Anfitrion.iniciada(a).getIntExtra("logoId", 0));
    }
}
