/*
 * A single test that asserts nothing. After a fresh start it builds a text dump of the main screen
 * and prints it to standard output: window title, column titles, heading and content, the state of
 * each mystery radio, every button of column 1 and every toast shown.
 */
package com.veldaro.rosarioVirgenMaria;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README: mvn -q -Parrancar test): starts RosarioActivity under Robolectric with
 * the host's part only and prints what its main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class ArranqueApp {

    @Test
    public void arrancar() throws ReflectiveOperationException {
        // arrancarPrimeraVez creates no audio folder, so startup runs as on a new install,
        // including any toasts that causes.
        RosarioActivity a = Anfitrion.arrancarPrimeraVez().get();
        StringBuilder s = new StringBuilder("\n=== ").append(a.getTitle()).append(" ===\nColumnas:");
        ViewGroup titulos = a.findViewById(R.id.titulos);
        for (int i = 0; i < titulos.getChildCount(); i++) {
            s.append(" [").append(((TextView) titulos.getChildAt(i)).getText()).append(']');
        }
        s.append("\n\n").append(((TextView) a.findViewById(R.id.textViewTitular)).getText())
         .append('\n').append(((TextView) a.findViewById(R.id.TextViewContenido)).getText())
         .append("\n\nMisterios de hoy:");
        for (int id : new int[]{R.id.radioButtonGozosos, R.id.radioButtonDolorosos, R.id.radioButtonGloriosos, R.id.radioButtonLuminosos}) {
            RadioButton r = a.findViewById(id);
            s.append(r.isChecked() ? " (x) " : " ( ) ").append(r.getText());
        }
        s.append("\n\nColumna 1:");
        // botones walks the tree depth first, so buttons are listed in layout order.
        botones(a.findViewById(R.id.columna1_parapintar), s);
        s.append("\n\nAvisos:");
        for (Toast t : shadowOf(a.getApplication()).getShownToasts()) {
            s.append("\n  ").append(texto(t));
        }
        System.out.println(s);
    }

    /**
     * The toast text is read from the shadow's private "text" field by reflection. A missing field
     * throws and fails the run.
     */
    private static Object texto(Toast t) throws ReflectiveOperationException {
        Field texto = ShadowToast.class.getDeclaredField("text");
        texto.setAccessible(true);
        return texto.get(Shadow.extract(t));
    }

    /**
     * Buttons are printed and not descended into. Other groups are recursed, and any other view is
     * skipped.
     */
    private static void botones(View v, StringBuilder s) {
        if (v instanceof Button) {
            s.append("\n  [").append(((Button) v).getText()).append(']');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                botones(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }
}
