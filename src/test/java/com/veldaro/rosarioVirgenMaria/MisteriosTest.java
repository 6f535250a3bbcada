/*
 * Checks that choosing a set of mysteries and then a mystery button shows that mystery's title,
 * text and picture. The picture appears in both the small image and the large one with its
 * caption. Each step presses a button through Anfitrion and reads the views, so the order of
 * presses matters, because a set button changes what is on screen and what the next mystery button
 * shows.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.imagen;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: choosing the set of mysteries and jumping to one of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class MisteriosTest {


    @Test
    public void cadaBotonDeMisterioMuestraElMisterioDelJuegoElegido() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.radioButtonDolorosos);
        pulsar(a, R.id.misterio3);
        assertEquals("La Coronación de espinas", texto(a, R.id.textViewTitular));
        assertTrue(texto(a, R.id.TextViewContenido).startsWith("Los soldados tejen una corona de espinas"));
        assertEquals(R.drawable.dol3, imagen(a, R.id.imageView1));
        assertEquals(R.drawable.dol3, imagen(a, R.id.imageViewBig));
        assertEquals("La Coronación de espinas", texto(a, R.id.imagenBigText));

        // Switching sets keeps the mystery's position, so the third sorrowful becomes the third
        // luminous.
        pulsar(a, R.id.radioButtonLuminosos);
        assertEquals("El Anuncio del Reino de Dios invitando a la conversión", texto(a, R.id.textViewTitular));
        pulsar(a, R.id.misterio5);
        assertEquals("La Institución de la Eucaristía", texto(a, R.id.textViewTitular));
        assertEquals(R.drawable.lum5, imagen(a, R.id.imageViewBig));
        // In the same way, the fifth luminous becomes the fifth joyful, and both the caption and
        // the small image follow.
        pulsar(a, R.id.radioButtonGozosos);
        assertEquals("El Niño Jesús perdido y hallado en el Templo", texto(a, R.id.imagenBigText));
        assertEquals(R.drawable.gaud5, imagen(a, R.id.imageView1));
        pulsar(a, R.id.radioButtonGloriosos);
        // misterio1 moves to the first mystery of the set now chosen.
        pulsar(a, R.id.misterio1);
        assertEquals("La Resurrección del Hijo de Dios", texto(a, R.id.textViewTitular));
        assertEquals(R.drawable.glor1, imagen(a, R.id.imageView1));
    }
}
