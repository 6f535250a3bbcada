/*
 * Tests, in the Spanish locale, of stepping through the rosary text with the Siguiente and
 * Anterior buttons. pantalla joins the title and content of the current screen into one string,
 * rezarHastaElFinal collects every screen up to the last, and indice finds a screen by its opening
 * text. The first test walks the abbreviated start, checks key screens, and then goes back to
 * check that the screens repeat in reverse. The second uses the full start without litanies. The
 * third checks that the colours of the guide's and the people's parts swap from one mystery to the
 * next.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 2: praying step by step with Siguiente and Anterior. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class RezoTest {

    static String pantalla(RosarioActivity a) {
        // The newline joins the title and the content, so a screen with an empty title starts with
        // "\n", as several expected openings below do.
        return texto(a, R.id.textViewTitular) + "\n" + texto(a, R.id.TextViewContenido);
    }

    /** Presses Siguiente until it is disabled and returns every screen shown, the first included. */
    static List<String> rezarHastaElFinal(RosarioActivity a) {
        List<String> pantallas = new ArrayList<>();
        pantallas.add(pantalla(a));
        // The loop ends when Siguiente is disabled on the last screen; the list holds one more
        // entry than the number of presses.
        while (a.findViewById(R.id.siguienteButton).isEnabled()) {
            pulsar(a, R.id.siguienteButton);
            pantallas.add(pantalla(a));
        }
        return pantallas;
    }

    static int indice(List<String> pantallas, String comienzo) {
        for (int i = 0; i < pantallas.size(); i++) {
            if (pantallas.get(i).startsWith(comienzo)) {
                return i;
            }
        }
        // Fails the test when no screen has the expected opening, rather than returning -1.
        throw new AssertionError("no screen starts with " + comienzo);
    }

    @Test
    public void siguienteRecorreElRosarioAbreviadoYAnteriorVuelveAlPrincipio() {
        RosarioActivity a = Anfitrion.arrancar();
        RadioButton gozosos = a.findViewById(R.id.radioButtonGozosos);
        gozosos.performClick();
        List<String> pantallas = new ArrayList<>();
        pantallas.add(pantalla(a));
        // i counts presses, so pantallas.get(i) is the screen reached after i presses, and the
        // checks at 4 and 8 happen right after that screen appears.
        for (int i = 1; a.findViewById(R.id.siguienteButton).isEnabled(); i++) {
            pulsar(a, R.id.siguienteButton);
            pantallas.add(pantalla(a));
            if (i == 4) {
                assertTrue(ShadowToast.showedToast("Hoy contemplamos los Misterios Gozosos. Primer misterio"));
                // The fourth screen is the first mystery, where the toast announces the Joyful
                // Mysteries and gaud1 becomes the picture.
                assertEquals(R.drawable.gaud1, Anfitrion.imagen(a, R.id.imageView1));
            }
            if (i == 8) {
                // Screen 8 is the third Ave María, so the third bead radio is checked and the dot
                // images show that position.
                assertTrue(((RadioButton) a.findViewById(R.id.radioBola3)).isChecked());
                assertEquals(R.drawable.punto, Anfitrion.imagen(a, R.id.puntoImageView03));
                assertEquals(R.drawable.punto2, Anfitrion.imagen(a, R.id.puntoImageView04));
            }
        }
        // 0 opening, 1 act of contrition, 2 "Abre mis labios", 6 Gloria; then five mysteries of 14
        // screens each; then phases 22 to 33.
        assertEquals(4 + 5 * 14 + 12, pantallas.size());
        assertTrue(pantallas.get(1), pantallas.get(1).startsWith("Acto de contrición\nSeñor mío Jesucristo"));
        assertTrue(pantallas.get(2), pantallas.get(2).startsWith("\nSeñor, ábreme los labios."));
        assertTrue(pantallas.get(3), pantallas.get(3).startsWith("Gloria\nGloria al Padre"));
        assertTrue(pantallas.get(4), pantallas.get(4).startsWith("La Encarnación del Hijo de Dios\nEl ángel Gabriel"));
        assertTrue(pantallas.get(5), pantallas.get(5).startsWith("La Encarnación del Hijo de Dios - Padre Nuestro\nPadre nuestro"));
        assertTrue(pantallas.get(8), pantallas.get(8).startsWith("La Encarnación del Hijo de Dios - Ave María 3\nDios te salve, María"));
        assertTrue(pantallas.get(16), pantallas.get(16).startsWith("La Encarnación del Hijo de Dios - Gloria\n"));
        assertTrue(pantallas.get(17), pantallas.get(17).startsWith("La Encarnación del Hijo de Dios - Jaculatoria \nMaría, Madre de gracia"));
        assertTrue(pantallas.get(18), pantallas.get(18).startsWith("La Visitación"));
        // Screen 29 is 18 + 11: the second mystery's announcement is at 18 and its Padre Nuestro
        // at 19, so Ave María 10 is at 29. That last Ave María carries the "(y después, Gloria)"
        // cue.
        assertTrue(pantallas.get(29), pantallas.get(29).startsWith("La Visitación de Nuestra Señora a su prima Santa Isabel - Ave María 10\nDios te salve, María"));
        assertTrue(pantallas.get(29).contains("(y después, Gloria) Santa María"));
        // Screen 73 is 4 + 5 × 14 − 1, the Jaculatoria of the fifth Joyful mystery.
        assertTrue(pantallas.get(73), pantallas.get(73).startsWith("El Niño Jesús perdido y hallado en el Templo - Jaculatoria"));
        String[] finales = {"\nDios te salve, María Santísima, Hija de Dios Padre", "Letanías\nSeñor, ten piedad.",
                "Cordero de Dios\n", "Oración final: En tiempo de epidemia\nOh María", "Oración a San Miguel Arcángel\n",
                "Por las intenciones del Papa\n", "Padre Nuestro\n", "Ave María \n", "Gloria\n", "Salve\nDios te salve, Reina",
                "\nRuega por nosotros", "\nGracias, Madre"};
        // The twelve closing screens take indices 74 to 85, in the order of finales.
        for (int i = 0; i < finales.length; i++) {
            assertTrue(pantallas.get(74 + i), pantallas.get(74 + i).startsWith(finales[i]));
        }
        assertFalse(a.findViewById(R.id.siguienteButton).isEnabled());
        // The last screen's content holds exactly one ImageSpan.
        assertEquals(1, ((Spanned) ((TextView) a.findViewById(R.id.TextViewContenido)).getText()).getSpans(0, 1000, ImageSpan.class).length);

        List<String> atras = new ArrayList<>();
        while (a.findViewById(R.id.anteriorButton).isEnabled()) {
            pulsar(a, R.id.anteriorButton);
            atras.add(pantalla(a));
        }
        // Going back from the last screen shows every earlier screen once, in reverse, down to
        // screen 0, where Anterior is disabled. The last screen itself never appears in atras.
        List<String> esperado = new ArrayList<>(pantallas.subList(0, pantallas.size() - 1));
        Collections.reverse(esperado);
        assertEquals(esperado, atras);
    }

    @Test
    public void elInicioCompletoRezaPadreNuestroTresAvemariasYGloriaYSinLetaniasSeSaltan() {
        Configuracion configuracion = Anfitrion.configuracion();
        configuracion.setInicioAbreviado(false);
        configuracion.setRezarLetanias(false);
        RosarioActivity a = Anfitrion.arrancar();
        List<String> pantallas = rezarHastaElFinal(a);
        // 7 + 70 + 11 = 88: the full start brings the opening to seven screens (Padre Nuestro at
        // 2, Ave María 1 to 3 at 3 to 5, Gloria at 6), and without Letanías the closing has
        // eleven.
        assertEquals(7 + 5 * 14 + 11, pantallas.size());
        assertTrue(pantallas.get(2), pantallas.get(2).startsWith("Padre Nuestro\n"));
        assertTrue(pantallas.get(3), pantallas.get(3).startsWith("Ave María 1\n"));
        assertTrue(pantallas.get(5), pantallas.get(5).startsWith("Ave María 3\n"));
        assertTrue(pantallas.get(6), pantallas.get(6).startsWith("Gloria\n"));
        int hija = indice(pantallas, "\nDios te salve, María Santísima, Hija de Dios Padre");
        // With litanies off, Cordero de Dios follows the "Hija de Dios Padre" screen directly.
        assertTrue(pantallas.get(hija + 1).startsWith("Cordero de Dios\n"));

        while (!pantalla(a).startsWith("Cordero de Dios")) {
            pulsar(a, R.id.anteriorButton);
        }
        // Going back must skip the Letanías as well, landing on the same screen that was shown
        // going forward.
        pulsar(a, R.id.anteriorButton);
        assertEquals(pantallas.get(hija), pantalla(a));
    }

    private static int colorDe(RosarioActivity a, String fragmento) {
        Spanned texto = (Spanned) ((TextView) a.findViewById(R.id.TextViewContenido)).getText();
        int inicio = texto.toString().indexOf(fragmento);
        // Takes the foreground-colour spans over the first character of the first match and
        // returns the colour of the last one returned.
        ForegroundColorSpan[] spans = texto.getSpans(inicio, inicio + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void losColoresDelGuiaYDelPuebloSeIntercambianEnLosMisteriosSegundoYCuarto() {
        // With the light background the two voices are drawn in black and gray, the only colours
        // this test expects.
        Anfitrion.configuracion().setColorFondoId(Configuracion.COLOR_FONDO_CLARO_ID);
        RosarioActivity a = Anfitrion.arrancar();
        int[] guiaEn = new int[6];
        for (int misterio = 1; misterio <= 5; misterio++) {
            // Advances to the current mystery's first Ave María. The press after the checks moves
            // past it, so the next round finds the following mystery's one.
            while (!texto(a, R.id.textViewTitular).endsWith("Ave María 1")) {
                pulsar(a, R.id.siguienteButton);
            }
            guiaEn[misterio] = colorDe(a, "Dios te salve");
            // The people's response, from "Santa María, Madre" on, must be in whichever of black
            // and gray the guide's part is not.
            assertEquals(guiaEn[misterio] == Color.BLACK ? Color.GRAY : Color.BLACK, colorDe(a, "Santa María, Madre"));
            pulsar(a, R.id.siguienteButton);
        }
        // The guide is black in mysteries 1, 3 and 5 and gray in 2 and 4, so the roles swap in the
        // second and fourth.
        assertEquals(Color.BLACK, guiaEn[1]);
        assertEquals(Color.GRAY, guiaEn[2]);
        assertEquals(Color.BLACK, guiaEn[3]);
        assertEquals(Color.GRAY, guiaEn[4]);
        assertEquals(Color.BLACK, guiaEn[5]);
    }
}
