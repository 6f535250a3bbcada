/*
 * Checks reading aloud through Robolectric's TextToSpeech shadow. The tests cover the read toggle
 * speaking each screen, the play button reading the whole rosary by itself, the speed and pitch
 * bars, and the warning when no voice exists for the language. motor completes the engine's start
 * by firing its init listener, optionally after declaring a Spanish voice available. It must run
 * before any press that expects speech. parametro reads the rate and pitch the engine holds.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: reading aloud with text to speech. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class LecturaTest {

    /** The host's part: the engine finishes its start, with or without the Spanish voice. */
    private static TextToSpeech motor(RosarioActivity a, boolean conEspanol) {
        // The voice is registered before onInit runs, so the language check the app makes on init
        // can find it.
        if (conEspanol) {
            ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        }
        // The test fires the activity's init listener itself with SUCCESS to finish the engine's
        // start.
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        esperar();
        return a.tts;
    }

    private static int parametro(TextToSpeech tts, String nombre) {
        // The engine keeps rate and pitch in its private mParams bundle, read here by reflection.
        // Both are held as percentages, with 100 meaning normal.
        Bundle parametros = ReflectionHelpers.getField(tts, "mParams");
        return parametros.getInt(nombre);
    }

    @Test
    public void elBotonLeerLeeElTextoActualTrasCadaPaso() {
        RosarioActivity a = Anfitrion.arrancar();
        TextToSpeech tts = motor(a, true);
        // Turning reading on speaks the current screen at once.
        pulsar(a, R.id.leerToggleButton);
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("Se hace la señal de la cruz y se reza el Acto de contrición."));
        pulsar(a, R.id.siguienteButton);
        String leido = shadowOf(tts).getLastSpokenText();
        // Each step forward while reading is on speaks the new screen.
        assertTrue(leido, leido.startsWith("Señor mío Jesucristo") && leido.endsWith("me fuere impuesta, Amén."));
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.siguienteButton);
        pulsar(a, R.id.siguienteButton);
        // Three more steps reach the first mystery.
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("Hoy contemplamos los Misterios"));

        pulsar(a, R.id.leerToggleButton);
        shadowOf(tts).clearLastSpokenText();
        pulsar(a, R.id.siguienteButton);
        // With the toggle off and the last text cleared, a step forward must leave nothing spoken.
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void elAudioTextoAVozLeeTodoElRosarioFaseTrasFase() {
        RosarioActivity a = Anfitrion.arrancar();
        TextToSpeech tts = motor(a, true);
        // The joyful set is chosen so the text of the first mystery is known.
        pulsar(a, R.id.radioButtonGozosos);
        pulsar(a, R.id.play);
        // Play turns reading on and stays disabled until the walk ends.
        assertTrue(((ToggleButton) a.findViewById(R.id.leerToggleButton)).isChecked());
        assertFalse(a.findViewById(R.id.play).isEnabled());
        // Anfitrion is let run 150_000, long enough for the whole walk to finish.
        esperar(150_000);
        List<String> leidos = shadowOf(tts).getSpokenTextList();
        // Every screen of the walk is read; reaching a mystery reads it twice in a row, the second
        // reading replacing the first.
        assertEquals(4 + 5 * (14 + 1) + 12, leidos.size());
        // Indices 4 and 5 are the first mystery, read twice.
        assertEquals(leidos.get(4), leidos.get(5));
        assertTrue(leidos.get(0).startsWith("Se hace la señal de la cruz"));
        assertTrue(leidos.get(4), leidos.get(4).startsWith("Hoy contemplamos los Misterios Gozosos. Primer misterio. La Encarnación del Hijo de Dios. El ángel Gabriel"));
        assertTrue(leidos.contains("Por las intenciones del Papa. "));
        assertTrue(leidos.get(leidos.size() - 1).startsWith("Gracias, Madre"));
        // At the end, reading is off, play is enabled again and autolectura is stored as false.
        assertFalse(((ToggleButton) a.findViewById(R.id.leerToggleButton)).isChecked());
        assertTrue(a.findViewById(R.id.play).isEnabled());
        assertFalse(new Configuracion(a).isAutolectura());
    }

    @Test
    public void lasBarrasDeVelocidadYTonoYSusResetCambianElMotorYReleen() {
        RosarioActivity a = Anfitrion.arrancar();
        TextToSpeech tts = motor(a, true);
        pulsar(a, R.id.leerToggleButton);
        int leidos = shadowOf(tts).getSpokenTextList().size();
        SeekBar velocidad = a.findViewById(R.id.seekBarVelocidadTTS);
        // The bars work in percent, so 100 means speed 1.0.
        assertEquals(100, velocidad.getProgress());
        velocidad.setProgress(150);
        // The listener is called as at the end of a drag, the point at which the test expects the
        // value to be stored and applied.
        shadowOf(velocidad).getOnSeekBarChangeListener().onStopTrackingTouch(velocidad);
        // 150 on the bar becomes 1.5 in the settings and 150 in the engine's rate.
        assertEquals(1.5f, new Configuracion(a).getVelocidadLecturaTTS(), 0.001);
        assertEquals(150, parametro(tts, "rate"));
        SeekBar tono = a.findViewById(R.id.seekBarTonoTTS);
        tono.setProgress(60);
        shadowOf(tono).getOnSeekBarChangeListener().onStopTrackingTouch(tono);
        assertEquals(0.6f, new Configuracion(a).getTonoLecturaTTS(), 0.001);
        assertEquals(60, parametro(tts, "pitch"));
        // Each bar change rereads the current screen, so two changes add two readings.
        assertEquals(leidos + 2, shadowOf(tts).getSpokenTextList().size());

        // The resets put both bars and the engine back to 100 and the stored pitch back to 1.0.
        // Each reset reads again, which gives leidos + 4 readings in all.
        pulsar(a, R.id.colorResetVelocidadTTS);
        pulsar(a, R.id.colorResetTonoTTS);
        assertEquals(100, velocidad.getProgress());
        assertEquals(100, tono.getProgress());
        assertEquals(100, parametro(tts, "rate"));
        assertEquals(100, parametro(tts, "pitch"));
        assertEquals(1.0f, new Configuracion(a).getTonoLecturaTTS(), 0);
        assertEquals(leidos + 4, shadowOf(tts).getSpokenTextList().size());
    }

    @Test
    public void sinVozParaElIdiomaAvisaYNoLee() {
        RosarioActivity a = Anfitrion.arrancar();
        TextToSpeech tts = motor(a, false);
        // Without a Spanish voice, this message already shows once init finishes.
        assertEquals("Texto a voz: ESPAÑOL - idioma no disponible para la lectura en voz alta", Anfitrion.mensaje().toString());
        pulsar(a, R.id.leerToggleButton);
        // Pressing read then speaks nothing and shows the same message again.
        assertNull(shadowOf(tts).getLastSpokenText());
        assertEquals("Texto a voz: ESPAÑOL - idioma no disponible para la lectura en voz alta", Anfitrion.mensaje().toString());
    }
}
