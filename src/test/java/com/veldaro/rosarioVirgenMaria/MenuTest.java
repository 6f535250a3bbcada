/*
 * Checks the menu's jumps between prayer phases, the About dialog, and the two ways out, the Back
 * key and the Exit item. menu clicks an item through the activity's shadow and then waits for
 * queued work, so the title checks see the new phase. The Back test also relies on the ViewPager
 * of columns, where page 1 holds the prayer.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.aceptar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/** Job 4: the menu, About, Exit and Back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class MenuTest {

    private static void menu(RosarioActivity a, int id) {
        // clickMenuItem returns false when the item was not handled, which fails the test here.
        assertTrue(shadowOf(a).clickMenuItem(id));
        esperar();
    }

    @Test
    public void cadaOpcionDelMenuVaASuFase() {
        RosarioActivity a = Anfitrion.arrancar();
        ViewPager columnas = a.findViewById(R.id.columnas);
        // The pager starts on page 2, so the jump must also bring it back to page 1.
        columnas.setCurrentItem(2);
        menu(a, R.id.menu_ir_credo);
        assertEquals(1, columnas.getCurrentItem());
        assertEquals("Acto de contrición", texto(a, R.id.textViewTitular));
        // A new RoboMenu is inflated and prepared by hand to read the item's title. That title is
        // expected to follow the opening prayer in use, the act of contrition by default.
        RoboMenu opciones = new RoboMenu(a);
        a.onCreateOptionsMenu(opciones);
        a.onPrepareOptionsMenu(opciones);
        assertEquals("Acto de contrición", opciones.findItem(R.id.menu_ir_credo).getTitle());
        menu(a, R.id.menu_ir_letanias);
        assertEquals("Letanías", texto(a, R.id.textViewTitular));
        menu(a, R.id.menu_ir_oracionfinal);
        // The title reflects the default final prayer found in Configuracion.
        assertEquals("Oración final: En tiempo de epidemia", texto(a, R.id.textViewTitular));
        menu(a, R.id.menu_ir_salveregina);
        assertEquals("Salve", texto(a, R.id.textViewTitular));
        menu(a, R.id.menu_ir_comenzar);
        assertEquals("Rezo del Santo Rosario", texto(a, R.id.textViewTitular));
        // At the start of the rosary, the previous button is disabled.
        assertFalse(a.findViewById(R.id.anteriorButton).isEnabled());
    }

    @Test
    public void acercaDeMuestraLaVersionYElManual() {
        RosarioActivity a = Anfitrion.arrancar();
        menu(a, R.id.menu_acercade);
        TextView version = shadowOf(Anfitrion.dialogo()).getView().findViewById(R.id.linea02TextView);
        // The version line is read from the dialog's custom view.
        assertEquals(" v1.0", version.getText().toString());
        TextView manual = shadowOf(Anfitrion.dialogo()).getView().findViewById(R.id.linea03TextView);
        assertTrue(manual.getText().toString().contains("Manual de usuario"));
    }

    @Test
    public void atrasVuelveALaColumnaDelRezoYDesdeAhiPreguntaAntesDeSalir() {
        RosarioActivity a = Anfitrion.arrancar();
        ViewPager columnas = a.findViewById(R.id.columnas);
        // From page 0, the first Back only moves to page 1 and does not finish the activity.
        columnas.setCurrentItem(0);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        esperar();
        assertEquals(1, columnas.getCurrentItem());
        assertFalse(a.isFinishing());

        // On page 1, Back asks for confirmation before finishing.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        esperar();
        assertEquals("¿Desea salir del Santo Rosario?", Anfitrion.mensaje().toString());
        assertFalse(a.isFinishing());
        aceptar();
        assertTrue(a.isFinishing());
        // Leaving also stops the music service, which must be the next stopped service the shadow
        // recorded.
        assertEquals(ServicioMusicaRosario.class.getName(), shadowOf(a.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void salirDelMenuPregunta() {
        RosarioActivity a = Anfitrion.arrancar();
        // The Exit item also asks first, and only accepting finishes the activity.
        menu(a, R.id.menu_salir);
        assertFalse(a.isFinishing());
        aceptar();
        assertTrue(a.isFinishing());
    }
}
