/*
 * Checks that a language chosen from the list is stored, applied to the resources and shown with
 * its flag. It also checks that choosing Ukrainian switches the app to the oriental rite.
 * elegirIdioma picks an entry, waits, expects the old activity to finish and restart
 * RosarioActivity, then builds the new activity from that restart intent. Every check after a call
 * to elegirIdioma is made on the returned instance.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.elegir;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: choosing the language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class IdiomaTest {

    /** Chooses entry n of the language list and starts the activity that the app restarts. */
    private static RosarioActivity elegirIdioma(RosarioActivity a, int n) {
        pulsar(a, R.id.idiomaButton);
        elegir(n);
        esperar();
        assertTrue(a.isFinishing());
        Intent reinicio = Anfitrion.iniciada(a);
        assertEquals(RosarioActivity.class.getName(), reinicio.getComponent().getClassName());
        // The returned activity is the restarted one. The old instance is finishing and is
        // replaced in the callers.
        return Anfitrion.arrancar(reinicio).get();
    }

    private static int bandera(RosarioActivity a) {
        // The resource id that the left compound drawable was created from, read through
        // Robolectric's shadow, identifies the flag shown.
        return shadowOf(((Button) a.findViewById(R.id.idiomaButton)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void elIdiomaElegidoSeGuardaSeAplicaYSeMuestraConSuBandera() {
        RosarioActivity a = Anfitrion.arrancar();
        assertEquals("Idioma: Español", texto(a, R.id.idiomaButton));
        assertEquals(R.drawable.banderaespana, bandera(a));
        // Entry 1 of the list is English and entry 2 is Latin, as the asserts below show.
        a = elegirIdioma(a, 1);
        assertEquals(Configuracion.IDIOMA_LOCALE_INGLES, new Configuracion(a).getIdioma());
        assertEquals("en", a.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Idioma: English", texto(a, R.id.idiomaButton));
        assertEquals(R.drawable.banderaingles, bandera(a));
        a = elegirIdioma(a, 2);
        assertEquals("la", a.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Idioma: Latina", texto(a, R.id.idiomaButton));
        assertEquals(R.drawable.banderalatin, bandera(a));
    }

    @Test
    public void elUcranianoUsaElRitoOriental() {
        // Entry 13 is the entry whose label is asserted next.
        RosarioActivity a = elegirIdioma(Anfitrion.arrancar(), 13);
        assertEquals("Idioma: Українська", texto(a, R.id.idiomaButton));
        assertEquals(R.drawable.banderaucrania, bandera(a));
        assertTrue(Configuracion.esRitoOriental());
        // Oriental rite: Monday and Tuesday joyful, Wednesday and Friday sorrowful, Thursday
        // luminous, Saturday and Sunday glorious.
        int[] deHoy = {0, R.id.radioButtonGloriosos, R.id.radioButtonGozosos, R.id.radioButtonGozosos,
                R.id.radioButtonDolorosos, R.id.radioButtonLuminosos, R.id.radioButtonDolorosos, R.id.radioButtonGloriosos};
        // The array is indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7
        // (Saturday), so slot 0 is unused. For example, on a Wednesday (4) the sorrowful button
        // must be the only one checked.
        int hoy = deHoy[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
        for (int id : new int[]{R.id.radioButtonGozosos, R.id.radioButtonDolorosos, R.id.radioButtonGloriosos, R.id.radioButtonLuminosos}) {
            // Only the button for today is checked, and the other three are not.
            assertEquals(id == hoy, ((RadioButton) a.findViewById(id)).isChecked());
        }
        // Its defaults: the Nicene creed and the icon of Ukraine.
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Se hace la señal de la cruz y se reza el Credo."));
        assertEquals(R.drawable.virgenucrania, Anfitrion.imagen(a, R.id.imageView1));
        // Configuracion also reports the Nicene creed as the opening prayer once this language is
        // chosen.
        assertEquals(Configuracion.ORACION_INICIO_CREDO_NICENO_ID, Anfitrion.configuracion().getOracionInicioId());
    }
}
