/*
 * Checks the values a settings object reports after the app starts under the Spanish locale. It
 * also checks how text colours are kept apart for the dark and light backgrounds. The first test
 * starts the activity through Anfitrion before reading. The second calls Anfitrion.configuracion()
 * without starting anything and expects the white guide colour of the dark theme at the start.
 */
package com.veldaro.rosarioVirgenMaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the settings rest on: Configuracion's defaults and its colours kept per theme. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class ConfiguracionTest {

    @Test
    public void valoresPorDefecto() {
        // The activity is started before the settings are read, so these expectations describe the
        // settings as the running app sees them.
        Anfitrion.arrancar();
        Configuracion c = Anfitrion.configuracion();
        assertEquals(Configuracion.ORACION_INICIO_CONTRICION_ID, c.getOracionInicioId());
        assertTrue(c.inicioAbreviado());
        assertTrue(c.rezarLetanias());
        assertEquals(Configuracion.JACULATORIA_COMBINADA_ID, c.getJaculatoriaId());
        assertEquals(Configuracion.TITULO_ORACION_FINAL_COVID19_ID, c.getOracionFinalId());
        assertEquals(Configuracion.FONT_SMALL, c.getTamanoLetra());
        assertTrue(c.isTemaOscuro());
        assertTrue(c.sincronizarImagenesYAudio());
        assertFalse(c.columna2Plegada());
        assertFalse(c.isAutolectura());
        assertEquals(Configuracion.AUDIO_LEERTEXTO, c.getTipoAudioRosario());
        assertEquals(1, c.getLogoPrincipalId());
        assertEquals(1.0f, c.getVelocidadLecturaTTS(), 0);
        assertEquals(1.0f, c.getTonoLecturaTTS(), 0);
        // The expected language matches the es qualifier set on the class.
        assertEquals("es", c.getIdioma().getLanguage());
    }

    @Test
    public void cadaTemaGuardaSusPropiosColores() {
        Configuracion c = Anfitrion.configuracion();
        assertEquals(Color.WHITE, c.getColorLetraGuia());
        // Both colours are set while the dark background is active, so they belong to the dark
        // theme.
        c.setColorLetraGuia(Color.RED);
        c.setColorLetraPueblo(Color.BLUE);
        // Switching to the light background brings in that theme's own colours, black guide and
        // grey people text, so the red and blue just set do not show here.
        c.setColorFondoId(Configuracion.COLOR_FONDO_CLARO_ID);
        assertEquals(Color.BLACK, c.getColorLetraGuia());
        assertEquals(Color.GRAY, c.getColorLetraPueblo());
        assertEquals(Color.BLACK, c.getColorLetraGuiaDefecto());
        c.setColorLetraGuia(Color.GREEN);
        // Back on dark, red and blue return, so the green set on light did not overwrite them. The
        // default guide colour also follows the theme: white here, black on light.
        c.setColorFondoId(Configuracion.COLOR_FONDO_OSCURO_ID);
        assertEquals(Color.RED, c.getColorLetraGuia());
        assertEquals(Color.BLUE, c.getColorLetraPueblo());
        assertEquals(Color.WHITE, c.getColorLetraGuiaDefecto());
        c.setColorFondoId(Configuracion.COLOR_FONDO_CLARO_ID);
        // Light kept its own green across the switch.
        assertEquals(Color.GREEN, c.getColorLetraGuia());
    }
}
