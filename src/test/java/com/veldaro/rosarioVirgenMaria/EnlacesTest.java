/*
 * Checks the buttons that open outside pages, and the one that puts a shortcut on the desktop.
 * abre presses a button and returns the data of the view intent the activity started, so each test
 * compares only URLs. With internet off, the same buttons must start nothing and show a toast
 * instead. The shortcut test accepts the confirmation and inspects the most recent broadcast for
 * the launcher's install-shortcut action.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 13: the links to outside the app and the desktop shortcut. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class EnlacesTest {

    /**
     * The test fails unless the started intent is a view action. Anfitrion.iniciada gives the
     * intent the press launched, or null when none was launched.
     */
    private static String abre(RosarioActivity a, int boton) {
        pulsar(a, boton);
        Intent intent = Anfitrion.iniciada(a);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void conInternetLosEnlacesAbrenSuPagina() {
        Anfitrion.internet(true);
        RosarioActivity a = Anfitrion.arrancar();
        assertEquals("https://www.youtube.com/watch?v=EXAMPLE0000", abre(a, R.id.youTubeMayFeelingsButton));
        assertEquals("https://app-docs.example/manual-de-usuario.html", abre(a, R.id.manualUsuarioButton));
        assertEquals("https://play.google.com/store/apps/details?id=com.veldaro.rosarioVirgenMaria", abre(a, R.id.detallesAplicacionButton));
        // By default Robolectric starts an intent without checking that anything can handle it, so
        // the market link is taken as is.
        assertEquals("market://search?q=Desarrollador+Ejemplo", abre(a, R.id.sobreEstaAplicacionYDesarrolladorTextView));

        // Without a market app the developer's page opens on the web.
        shadowOf(a.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/developer?id=Desarrollador+Ejemplo";
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "Navegador";
        // The browser entry is registered for exactly this web URL, so the web page is the only
        // intent that can resolve.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), navegador);
        assertEquals(web, abre(a, R.id.sobreEstaAplicacionYDesarrolladorTextView));
    }

    @Test
    public void sinInternetAvisaEnVezDeAbrir() {
        Anfitrion.internet(false);
        RosarioActivity a = Anfitrion.arrancar();
        for (int boton : new int[]{R.id.youTubeMayFeelingsButton, R.id.manualUsuarioButton, R.id.detallesAplicacionButton,
                R.id.sobreEstaAplicacionYDesarrolladorTextView}) {
            // The toasts are cleared each round so the toast checked belongs to this button and
            // not to an earlier one.
            ShadowToast.reset();
            pulsar(a, boton);
            // null means no activity was started for this press.
            assertNull(Anfitrion.iniciada(a));
            assertEquals("Se necesita conexión a internet.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void elAccesoDirectoSePreguntaYSeEnviaAlEscritorio() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.crearAccesoDirectoButton);
        assertEquals("¿Crear un acceso directo en el escritorio?", Anfitrion.mensaje().toString());
        Anfitrion.aceptar();
        List<Intent> enviados = shadowOf(a.getApplication()).getBroadcastIntents();
        // The last broadcast is taken, since the shortcut request is expected to be the most
        // recent one sent.
        Intent acceso = enviados.get(enviados.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", acceso.getAction());
        assertEquals("Rosario Virgen María", acceso.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The shortcut's launch intent must target RosarioActivity, so that tapping it opens the
        // app.
        Intent lanzar = acceso.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(RosarioActivity.class.getName(), lanzar.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("Acceso directo creado en el escritorio."));
    }
}
