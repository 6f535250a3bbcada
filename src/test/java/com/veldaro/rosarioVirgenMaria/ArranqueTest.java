/*
 * Checks the first screen after a start: the ViewPager on its middle column, the opening text,
 * today's mysteries, the default logo, the welcome toast, the phone-state permission request and
 * the dark offline map. The second test stores an opening prayer before the start, which shows the
 * saved choice is read when the activity is created.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class ArranqueTest {

    @Test
    public void laPantallaInicialMuestraElRezoLosMisteriosDeHoyYLoDemas() {
        RosarioActivity a = Anfitrion.arrancar();

        // Page index 1 is the middle of the three columns.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.columnas)).getCurrentItem());
        assertEquals("Rezo del Santo Rosario", texto(a, R.id.textViewTitular));
        String contenido = texto(a, R.id.TextViewContenido);
        assertTrue(contenido, contenido.startsWith("Se hace la señal de la cruz y se reza el Acto de contrición."));
        assertTrue(contenido, contenido.contains("Por la señal de la Santa Cruz"));

        // Monday and Saturday joyful, Tuesday and Friday sorrowful, Wednesday and Sunday glorious,
        // Thursday luminous.
        int[] deHoy = {0, R.id.radioButtonGloriosos, R.id.radioButtonGozosos, R.id.radioButtonDolorosos,
                R.id.radioButtonGloriosos, R.id.radioButtonLuminosos, R.id.radioButtonDolorosos, R.id.radioButtonGozosos};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index 0 is filler. For example,
        // Thursday is 5, which maps to luminous. The expected radio depends on the clock when the
        // test runs.
        int hoy = deHoy[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
        for (int id : new int[]{R.id.radioButtonGozosos, R.id.radioButtonDolorosos, R.id.radioButtonGloriosos, R.id.radioButtonLuminosos}) {
            // Only today's radio may be checked; all the others must be unchecked.
            assertEquals(id == hoy, ((RadioButton) a.findViewById(id)).isChecked());
        }

        assertEquals(R.drawable.maria, Anfitrion.imagen(a, R.id.imageView1));
        assertTrue(ShadowToast.showedToast("Bienvenido al Santo Rosario de la Virgen María"));
        // The most recent permission request made during startup is for phone state.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("file:///android_asset/mapasinconexionoscuro.html", shadowOf((WebView) a.findViewById(R.id.mapaWebView)).getLastLoadedUrl());
    }

    @Test
    public void laOracionDeInicioGuardadaCambiaElTextoInicial() {
        // Written before arrancar, so the activity reads it from storage when it is created.
        Anfitrion.configuracion().setOracionInicioId(Configuracion.ORACION_INICIO_CREDO_APOSTOLES_ID);
        RosarioActivity a = Anfitrion.arrancar();
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Se hace la señal de la cruz y se reza el Credo."));
    }
}
