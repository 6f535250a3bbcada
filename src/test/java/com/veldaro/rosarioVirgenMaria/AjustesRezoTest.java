/*
 * Each test starts the app through Anfitrion, taps a column-1 setting and answers its list dialog.
 * It then checks the value a fresh Configuracion reads back from storage, the button label and the
 * prayer text, either on screen or reached by stepping. After a choice, the latest dialog's
 * message previews the chosen prayer.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.elegir;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.mensaje;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.configuracion;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: the prayer settings of column 1, stored and applied at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class AjustesRezoTest {


    /**
     * Clicks the options item through the Robolectric shadow, then idles the main looper so the
     * activity's response has run before any assertion.
     */
    private static void menu(RosarioActivity a, int id) {
        shadowOf(a).clickMenuItem(id);
        esperar();
    }

    @Test
    public void laOracionDeInicioElegidaSeGuardaSeMuestraYSeReza() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.oracionInicioButton);
        // List entry 1 is the Nicene Creed. The dialog that follows holds its text, which mensaje
        // reads.
        elegir(1);
        assertEquals(Configuracion.ORACION_INICIO_CREDO_NICENO_ID, configuracion().getOracionInicioId());
        assertEquals("Oración de inicio: Credo Niceno", texto(a, R.id.oracionInicioButton));
        assertTrue(mensaje().toString().startsWith("Creo en un solo Dios"));
        // The opening screen is redrawn at once with the creed wording, without a restart.
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Se hace la señal de la cruz y se reza el Credo."));
        // One step forward from the opening lands on the chosen creed itself.
        pulsar(a, R.id.siguienteButton);
        assertEquals("Credo Niceno", texto(a, R.id.textViewTitular));
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Creo en un solo Dios"));

        pulsar(a, R.id.oracionInicioButton);
        // Entry 3 combines two prayers, so both must appear in the content.
        elegir(3);
        assertEquals("Oración de inicio: Acto de contrición & Credo de los Apóstoles", texto(a, R.id.oracionInicioButton));
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Señor mío Jesucristo"));
        assertTrue(texto(a, R.id.TextViewContenido).contains("Creo en Dios, Padre todopoderoso"));
    }

    @Test
    public void inicioAbreviadoYLetaniasSeGuardanYCambianElRezo() {
        RosarioActivity a = Anfitrion.arrancar();
        // One tap leaves the stored flag false, so the full start is used from then on.
        pulsar(a, R.id.abreviadoCheckBox);
        assertFalse(configuracion().inicioAbreviado());
        assertEquals("Tras la oración de inicio se rezan un Padre Nuestro, tres Avemarías y un Gloria.", mensaje().toString());
        // Two steps from the opening reach the Our Father that the full start adds.
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.siguienteButton);
        assertEquals("Padre Nuestro", texto(a, R.id.textViewTitular));

        // With litanies off, the menu jump to litanies lands on the Cordero de Dios screen.
        // Turning them back on makes the same jump show Letanías.
        pulsar(a, R.id.letaniasCheckBox);
        assertFalse(configuracion().rezarLetanias());
        assertTrue(mensaje().toString().startsWith("Señor, ten piedad."));
        menu(a, R.id.menu_ir_letanias);
        assertEquals("Cordero de Dios", texto(a, R.id.textViewTitular));
        pulsar(a, R.id.letaniasCheckBox);
        menu(a, R.id.menu_ir_letanias);
        assertEquals("Letanías", texto(a, R.id.textViewTitular));
    }

    @Test
    public void cadaPosicionDeLasListasGuardaSuIdentificador() {
        RosarioActivity a = Anfitrion.arrancar();
        String[] jaculatorias = {"Oh Jesús mío (Fátima)", "María, Madre de gracia", "María, Madre de gracia y Oh Jesús mío", "Por los difuntos"};
        // List positions do not follow ids: position 0 stores 2, 1 stores 1, 2 stores 4 and 3
        // stores 3. Each array pairs a position with its expected id or label.
        int[] jaculatoriasId = {2, 1, 4, 3};
        for (int i = 0; i < 4; i++) {
            pulsar(a, R.id.jaculatoriaButton);
            elegir(i);
            assertEquals(jaculatoriasId[i], configuracion().getJaculatoriaId());
            assertEquals("Jaculatoria: " + jaculatorias[i], texto(a, R.id.jaculatoriaButton));
        }
        // Labels are stored shortened, as "Te rogamos, Señ..." shows.
        String[] finales = {"Bajo tu amparo", "Te rogamos, Señ...", "Consagración a la Virgen", "En tiempo de epidemia"};
        int[] finalesId = {1, 3, 2, 4};
        for (int i = 0; i < 4; i++) {
            pulsar(a, R.id.oracionFinalButton);
            elegir(i);
            assertEquals(finalesId[i], configuracion().getOracionFinalId());
            assertEquals("Oración final: " + finales[i], texto(a, R.id.oracionFinalButton));
        }
    }

    @Test
    public void laJaculatoriaYLaOracionFinalElegidasSeMuestranYSeRezan() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.jaculatoriaButton);
        // Entry 3 is the prayer for the dead, whose full text the dialog shows.
        elegir(3);
        assertEquals("Dales, Señor, el descanso eterno. Y brille para ellos la luz perpetua. Descansen en paz. Amén.", mensaje().toString());
        // Mystery 1 starts a decade. The loop has no limit and ends only on a screen whose title
        // mentions Jaculatoria.
        pulsar(a, R.id.misterio1);
        while (!texto(a, R.id.textViewTitular).contains("Jaculatoria")) {
            pulsar(a, R.id.siguienteButton);
        }
        // On screen, the same text has a line break after its first sentence, unlike the dialog
        // message.
        assertEquals("Dales, Señor, el descanso eterno. \nY brille para ellos la luz perpetua. Descansen en paz. Amén.", texto(a, R.id.TextViewContenido));

        pulsar(a, R.id.oracionFinalButton);
        elegir(1);
        assertTrue(mensaje().toString().startsWith("Te rogamos, Señor, que nos concedas"));
        // Jumps straight to the final prayer, whose title uses the shortened label.
        menu(a, R.id.menu_ir_oracionfinal);
        assertEquals("Oración final: Te rogamos, Señ...", texto(a, R.id.textViewTitular));
        assertTrue(texto(a, R.id.TextViewContenido).endsWith("Por Cristo nuestro Señor.\nAmén."));
    }
}
