/*
 * Drives the audio download flow against a local HTTPS server on port 18443 that serves a
 * temporary folder. Each test fills that folder with llenar, starts the activity and walks the
 * audio-type dialog through the Anfitrion helpers. elegirRadioMariaYDescargar only returns once
 * the progress dialog has closed, so the checks after it see a finished download. The tests then
 * check the saved files in the app's music folder, the version stored in Configuracion under the
 * audio URL, the error notification and what VolverActivity shows from it, the no-internet toast,
 * and the type each list position stores.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.aceptar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.elegir;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperarHasta;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import servidoraudio.ServidorAudio;

/** Job 9: downloading the audios from the audio server (its stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class DescargaTest {

    /**
     * These four names are what the server is filled with and what each download is checked
     * against. The names passed to llenar's faltan must be taken from this list to leave a file
     * out.
     */
    static final String[] MISTERIOS = {"gozosos.mp3", "dolorosos.mp3", "gloriosos.mp3", "luminosos.mp3"};

    /**
     * The folder is fresh for each test and acts as the server's root, so files written by one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private ServidorAudio servidor;

    /** Fills the server's folder with the RadioMaria audios, all but those left out. */
    static void llenar(File raiz, String version, String... faltan) throws IOException {
        // The base URL points at the same port that servidor() starts the server on. The download
        // URL asserted later is this base followed by the folder path below.
        Files.write(new File(raiz, "appsurlbase.html").toPath(), "https://localhost:18443/\n".getBytes(StandardCharsets.UTF_8));
        File tipo = new File(raiz, "RosarioVirgenMaria/audio/RadioMaria");
        tipo.mkdirs();
        // The app stores this number once a download completes. Rewriting it with a higher number
        // makes the server offer newer audios.
        Files.write(new File(tipo, "versionaudio.txt").toPath(), (version + "\n").getBytes(StandardCharsets.UTF_8));
        for (String mp3 : MISTERIOS) {
            // Each file holds a short marker that includes its own name, so a downloaded file can
            // be compared exactly with what was served.
            if (!Arrays.asList(faltan).contains(mp3)) {
                Files.write(new File(tipo, mp3).toPath(), ("ID3 audio " + mp3).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static File carpetaRadioMaria(Context c) {
        // The downloaded audios are expected in the app's external music folder, under a
        // lower-case path unlike the server's.
        return new File(c.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "rosarioVirgenMaria/audio/RadioMaria");
    }

    @Before
    public void servidor() throws Exception {
        // The trust store path comes from the javax.net.ssl.trustStore system property, so the
        // test run has to set it.
        servidor = ServidorAudio.iniciar(carpeta.getRoot(), 18443, new File(System.getProperty("javax.net.ssl.trustStore")));
        // Internet is reported as available and external storage as mounted. Single tests turn
        // internet off afterwards when they need to.
        Anfitrion.internet(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void pararServidor() {
        // Stopping the server frees the port for the next test's servidor().
        servidor.parar();
    }

    /** Chooses Radio María in the audio type list and confirms the download it offers. */
    private static ProgressDialog elegirRadioMariaYDescargar(RosarioActivity a) {
        pulsar(a, R.id.audioRosarioButton);
        // The list offers 11 audio types, and the download tests choose position 2.
        assertEquals(11, shadowOf(Anfitrion.dialogo()).getItems().length);
        elegir(2);
        assertEquals("Radio María:\n¿Descargar ahora los audios del rosario? Se necesita conexión a internet.", Anfitrion.mensaje().toString());
        aceptar();
        // Confirming opens a progress dialog. The wait below polls through Anfitrion.esperarHasta,
        // with a limit of 30, until the dialog closes, which marks the end of the download whether
        // it worked or not.
        Dialog progreso = ShadowDialog.getLatestDialog();
        assertTrue(progreso instanceof ProgressDialog);
        esperarHasta(() -> !progreso.isShowing(), 30);
        return (ProgressDialog) progreso;
    }

    @Test
    public void elTipoElegidoSinAudiosSeDescargaTrasConfirmar() throws Exception {
        llenar(carpeta.getRoot(), "3");
        RosarioActivity a = Anfitrion.arrancar();
        elegirRadioMariaYDescargar(a);
        // A new Configuracion built on the activity reads back what the download stored.
        Configuracion configuracion = new Configuracion(a);
        assertEquals(Configuracion.AUDIO_RADIOMARIA, configuracion.getTipoAudioRosario());
        assertEquals("Audio: Radio María", texto(a, R.id.audioRosarioButton));
        assertEquals("Audio: Radio María", texto(a, R.id.audioRosarioButton2));
        for (String mp3 : MISTERIOS) {
            assertEquals("ID3 audio " + mp3, new String(Files.readAllBytes(new File(carpetaRadioMaria(a), mp3).toPath()), StandardCharsets.UTF_8));
        }
        // The version is stored under the type's URL as its key. The value 3 matches what llenar
        // wrote to versionaudio.txt.
        assertEquals(3, configuracion.getPropiedadInt(configuracion.getTipoAudioRosarioURL()));
        assertEquals("https://localhost:18443/RosarioVirgenMaria/audio/RadioMaria", configuracion.getTipoAudioRosarioURL());
    }

    @Test
    public void unAudioQueFaltaDaLaNotificacionDeErrorQueVolverActivityMuestra() throws Exception {
        llenar(carpeta.getRoot(), "3", "luminosos.mp3");
        RosarioActivity a = Anfitrion.arrancar();
        elegirRadioMariaYDescargar(a);
        // The other files are still on disk even though one of them failed.
        assertFalse(new File(carpetaRadioMaria(a), "luminosos.mp3").exists());
        assertTrue(new File(carpetaRadioMaria(a), "gloriosos.mp3").exists());
        // The stored version changes only when the last file came.
        Configuracion configuracion = new Configuracion(a);
        // 0 means no version was stored for this URL.
        assertEquals(0, configuracion.getPropiedadInt(configuracion.getTipoAudioRosarioURL()));

        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // The error arrives as notification 1102. Its text names the failing URL and the HTTP 404
        // the server answers for the absent file.
        Notification aviso = shadowOf(nm).getNotification(1102);
        String error = aviso.extras.getString(Notification.EXTRA_TEXT);
        assertTrue(error, error.startsWith("Error al descargar el audio: https://localhost:18443/RosarioVirgenMaria/audio/RadioMaria/luminosos.mp3. 404: "));

        // Tapping the notification is simulated by launching the intent saved in its content
        // PendingIntent.
        Intent toque = shadowOf(aviso.contentIntent).getSavedIntent();
        VolverActivity volver = Robolectric.buildActivity(VolverActivity.class, toque).setup().get();
        assertEquals(error, Anfitrion.mensaje().toString());
        assertEquals("Error al descargar el audio", shadowOf(Anfitrion.dialogo()).getTitle().toString());
        // VolverActivity shows the error text in a dialog titled with the error heading, and
        // finishes itself at once.
        assertTrue(volver.isFinishing());
    }

    @Test
    public void sinInternetAvisaYNoDescarga() throws Exception {
        llenar(carpeta.getRoot(), "3");
        // Internet is turned off after @Before turned it on, and before the activity starts.
        Anfitrion.internet(false);
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.audioRosarioButton);
        elegir(2);
        aceptar();
        assertEquals("Se necesita conexión a internet.", ShadowToast.getTextOfLatestToast());
        // The music folder is never created when the download is refused.
        assertFalse(carpetaRadioMaria(a).exists());
    }

    @Test
    public void hayVersionNuevaYSePuedeForzarLaDescarga() throws Exception {
        llenar(carpeta.getRoot(), "3");
        RosarioActivity a = Anfitrion.arrancar();
        elegirRadioMariaYDescargar(a);
        // With 3 stored, rewriting the server's version to 4 lets a later check find newer audios.
        llenar(carpeta.getRoot(), "4");
        Dialog descarga = Anfitrion.dialogo();
        // The app looks for new audios at random, once in 50 calls.
        for (int i = 0; i < 2000 && Anfitrion.dialogo() == descarga; i++) {
            a.comprobarVersionAudio();
            // Pending work is let run so that a dialog opened by this check is visible when the
            // loop condition is next tested.
            Anfitrion.esperar();
        }
        assertEquals("Hay nuevos audios de\nRadio María:\n¿Descargar ahora los audios del rosario? Se necesita conexión a internet.", Anfitrion.mensaje().toString());

        pulsar(a, R.id.forzarAudioRosarioButton);
        // Robolectric's showDialog calls onPrepareDialog only when it creates the dialog; a device
        // calls it on every showDialog, which is what starts the download.
        a.removeDialog(0);
        aceptar();
        Dialog progreso = ShadowDialog.getLatestDialog();
        esperarHasta(() -> !progreso.isShowing(), 30);
        Configuracion configuracion = new Configuracion(a);
        // 4 shows the forced download finished and stored the newer version.
        assertEquals(4, configuracion.getPropiedadInt(configuracion.getTipoAudioRosarioURL()));
    }

    @Test
    public void cadaPosicionDeLaListaDeAudioGuardaSuTipo() {
        // With internet off nothing can be fetched, yet each type must be stored as soon as it is
        // chosen.
        Anfitrion.internet(false);
        RosarioActivity a = Anfitrion.arrancar();
        // These are the types stored for list positions 0 to 10. Positions 4, 5 and 6 store 6, 4
        // and 5, so position and type differ there.
        int[] tipos = {0, 1, 2, 3, 6, 4, 5, 7, 8, 9, 10};
        Configuracion configuracion = new Configuracion(a);
        for (int i = 0; i < tipos.length; i++) {
            pulsar(a, R.id.audioRosarioButton);
            // The label read before choosing is what the button must show afterwards.
            String nombre = shadowOf(Anfitrion.dialogo()).getItems()[i].toString();
            elegir(i);
            assertEquals(tipos[i], configuracion.getTipoAudioRosario());
            assertEquals("Audio: " + nombre, texto(a, R.id.audioRosarioButton));
        }
    }
}
