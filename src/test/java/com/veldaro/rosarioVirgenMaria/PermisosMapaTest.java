/*
 * Robolectric tests, in the Spanish locale, of how RosarioActivity asks for its runtime
 * permissions and which page its map WebView loads. The first test follows the four requests made
 * one after another, and the second starts with three of them already granted. The third shows
 * that the online map appears only once the location request has been answered and internet is on,
 * and that the background colour picks the dark or light page. It also checks that map links open
 * in another app when online, and that offline they give a toast instead. The mapa helper reads
 * the URL last loaded into the map view's shadow.
 */
package com.veldaro.rosarioVirgenMaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the runtime permissions, one after another, and the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class PermisosMapaTest {

    /**
     * Returns the last URL the map WebView was asked to load, which is how every map assertion
     * here sees the page chosen.
     */
    private static String mapa(RosarioActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.mapaWebView)).getLastLoadedUrl();
    }

    @Test
    public void losCuatroPermisosSePidenUnoTrasOtro() {
        RosarioActivity a = Anfitrion.arrancar();
        String[] orden = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};
        ShadowActivity.PermissionsRequest peticion = null;
        for (int i = 0; i < orden.length; i++) {
            peticion = shadowOf(a).getLastRequestedPermission();
            assertEquals(orden[i], peticion.requestedPermissions[0]);
            // The request code equals the position in the sequence, 0 to 3, so each answer is tied
            // to the step that asked.
            assertEquals(i, peticion.requestCode);
            // Only the second request, for WRITE_EXTERNAL_STORAGE, is denied, showing that a
            // denial does not stop the chain.
            Anfitrion.responderPermiso(a, i != 1);
        }
        // The last request is still the same object after the fourth answer, so no fifth request
        // was made.
        assertSame(peticion, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void conLosPermisosYaConcedidosSoloSePideElDeNotificaciones() {
        Application app = RuntimeEnvironment.getApplication();
        // These are granted on the application before the activity exists, so the activity finds
        // them granted and asks only for notifications.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        RosarioActivity a = Anfitrion.arrancar();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void elMapaEnLineaNecesitaInternetServidorYUbicacionYSusEnlacesSeAbrenFuera() {
        Anfitrion.internet(true);
        RosarioActivity a = Anfitrion.arrancar();
        // Even with internet on, the offline dark page is shown until the permission answers
        // arrive.
        assertEquals("file:///android_asset/mapasinconexionoscuro.html", mapa(a));
        Anfitrion.responderPermiso(a, true);
        Anfitrion.responderPermiso(a, true);
        // The third answer is the one for ACCESS_COARSE_LOCATION, and after it the online dark map
        // loads while the notifications request is still pending.
        Anfitrion.responderPermiso(a, true);
        assertEquals("file:///android_asset/mapaoscuro.html", mapa(a));

        WebView mapa = a.findViewById(R.id.mapaWebView);
        // Returning true means the WebView does not open the link itself; the activity starts an
        // outside ACTION_VIEW intent with the same URL instead.
        assertTrue(shadowOf(mapa).getWebViewClient().shouldOverrideUrlLoading(mapa, "https://www.openstreetmap.org/"));
        Intent fuera = Anfitrion.iniciada(a);
        assertEquals(Intent.ACTION_VIEW, fuera.getAction());
        assertEquals("https://www.openstreetmap.org/", fuera.getDataString());

        new Configuracion(a).setColorFondoId(Configuracion.COLOR_FONDO_CLARO_ID);
        // Calling chequearPermisos(3) again reloads the map, now picking the light page for the
        // light background.
        a.chequearPermisos(3);
        assertEquals("file:///android_asset/mapa.html", mapa(a));
        Anfitrion.internet(false);
        a.chequearPermisos(3);
        assertEquals("file:///android_asset/mapasinconexion.html", mapa(a));
        shadowOf(mapa).getWebViewClient().shouldOverrideUrlLoading(mapa, "https://www.openstreetmap.org/");
        // Offline, tapping a link starts no activity and only shows the toast.
        assertNull(Anfitrion.iniciada(a));
        assertEquals("Se necesita conexión a internet.", ShadowToast.getTextOfLatestToast());
    }
}
