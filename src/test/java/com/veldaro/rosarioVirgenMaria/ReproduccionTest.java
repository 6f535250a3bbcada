/*
 * Tests that play the downloaded rosary audios through ServicioMusicaRosario, the service held in
 * Anfitrion.servicio, and that keep RosarioActivity's controls in step with it. Before each test,
 * four small files are written under the names in DescargaTest.MISTERIOS. ShadowMediaPlayer is
 * told that any .mp3 source lasts 100,000 ms. The tests cover several things: the play, pause and
 * stop buttons; the seek bar and its time label; notification 1101 and the broadcasts its buttons
 * send; pausing during a phone call; and the per-audio tables that turn a playback percentage into
 * the mystery shown on screen.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Job 10: playing the downloaded audios through the bound music service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class ReproduccionTest {

    /** The four Radio María audios as a download leaves them, each 100 s long for the player. */
    @Before
    public void audiosDescargados() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The player uses the Radio María audio type, which is why every path checked below ends
        // in the RadioMaria folder.
        new Configuracion(app).setTipoAudioRosario(Configuracion.AUDIO_RADIOMARIA);
        File carpeta = DescargaTest.carpetaRadioMaria(app);
        carpeta.mkdirs();
        for (String mp3 : DescargaTest.MISTERIOS) {
            // The content does not matter, since ShadowMediaPlayer takes the duration from the
            // provider below; a three-byte file is enough to make the audio exist on disk.
            Files.write(new File(carpeta, mp3).toPath(), new byte[]{'I', 'D', '3'});
        }
        // MediaInfo(100_000, 0) gives each .mp3 a length of 100 s and no preparation delay, so
        // positions in ms map to percent by dividing by 1000.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> fichero(fuente).endsWith(".mp3")
                ? new ShadowMediaPlayer.MediaInfo(100_000, 0) : null);
        Anfitrion.internet(false);
    }

    private static String fichero(DataSource fuente) {
        // Reads the string the player was given, which DataSource keeps in a private field, so the
        // tests can check which file plays.
        return ReflectionHelpers.getField(fuente, "dataSource");
    }

    private static boolean suena() {
        return Anfitrion.servicio.estaReproduciendo();
    }

    private static NotificationManager notificaciones(Context c) {
        return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void playPausaYStopActuanSobreElReproductorDelServicio() {
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.radioButtonDolorosos);
        pulsar(a, R.id.play);
        assertTrue(suena());
        // Choosing Dolorosos before play selects dolorosos.mp3 from the RadioMaria audio folder.
        assertTrue(fichero(shadowOf(Anfitrion.servicio.mediaPlayer).getDataSource()).endsWith("/rosarioVirgenMaria/audio/RadioMaria/dolorosos.mp3"));
        assertFalse(a.findViewById(R.id.play).isEnabled());
        assertTrue(a.findViewById(R.id.pause).isEnabled());

        esperar(1000);
        SeekBar progreso = a.findViewById(R.id.audioProgresoSeekBar);
        assertEquals(100_000, progreso.getMax());
        assertEquals(1000, progreso.getProgress());
        // The label counts remaining time: 100 s minus the 1 s played is 99 s, shown as 01:39.
        assertEquals("01:39", texto(a, R.id.duracionSonidoTextView));
        // While audio plays, notification 1101 carries the play icon; after pause it switches to
        // the pause icon.
        assertEquals(android.R.drawable.ic_media_play, shadowOf(notificaciones(a)).getNotification(1101).getSmallIcon().getResId());

        // Dragging the bar seeks; with sync on, the mystery on screen follows the audio.
        shadowOf(progreso).getOnSeekBarChangeListener().onProgressChanged(progreso, 25_000, true);
        esperar(1000);
        // A seek to 25,000 ms followed by 1 s of playing leaves the bar just past 25,000 and no
        // further than 26,000.
        assertTrue(progreso.getProgress() > 25_000 && progreso.getProgress() <= 26_000);
        // 25% falls between 20 and 33 in the Radio María table, which is the second mystery: the
        // Flagellation among the sorrowful ones.
        assertEquals("La Flagelación del Señor", texto(a, R.id.textViewTitular));
        shadowOf(progreso).getOnSeekBarChangeListener().onProgressChanged(progreso, 70_000, true);
        esperar(1000);
        // 70% falls between 63 and 77, the fifth mystery, so the Crucifixion is shown.
        assertEquals("La Crucifixión y Muerte de Nuestro Señor", texto(a, R.id.textViewTitular));

        pulsar(a, R.id.pause);
        assertFalse(suena());
        assertTrue(a.findViewById(R.id.play).isEnabled());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(notificaciones(a)).getNotification(1101).getSmallIcon().getResId());
        pulsar(a, R.id.play);
        assertTrue(suena());

        // The player notification's buttons send these broadcasts.
        a.sendBroadcast(new Intent(a.ACTION_NOTIFICACION_PAUSE));
        esperar();
        assertFalse(suena());
        a.sendBroadcast(new Intent(a.ACTION_NOTIFICACION_PLAY));
        esperar();
        assertTrue(suena());
        a.sendBroadcast(new Intent(a.ACTION_NOTIFICACION_STOP));
        esperar();
        assertFalse(suena());
        // Stop also rewinds the player to 0, empties the bar, removes the notification and
        // re-enables play while disabling stop.
        assertEquals(0, Anfitrion.servicio.getCurrentPosition());
        assertEquals(0, progreso.getProgress());
        assertNull(shadowOf(notificaciones(a)).getNotification(1101));
        assertTrue(a.findViewById(R.id.play).isEnabled());
        assertFalse(a.findViewById(R.id.stop).isEnabled());
    }

    @Test
    public void unaLlamadaPausaElAudioYAlColgarSigue() {
        // The permission is granted before start, so the activity can follow the phone's call
        // state that this test changes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RosarioActivity a = Anfitrion.arrancar();
        pulsar(a, R.id.play);
        assertTrue(suena());
        TelephonyManager telefono = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telefono).setCallState(TelephonyManager.CALL_STATE_RINGING);
        esperar();
        assertFalse(suena());
        shadowOf(telefono).setCallState(TelephonyManager.CALL_STATE_IDLE);
        esperar();
        assertTrue(suena());
    }

    /** What the service broadcasts every second while it plays. */
    private static int misterioEn(RosarioActivity a, int porcentaje, String audio) {
        // Builds the progress broadcast by hand: porcentaje times 1000 out of 100,000 ms is
        // exactly that percent. The title after "Misterios Gozosos: " chooses which table the
        // activity applies, and the mystery number is then read from NUMERO_MISTERIO_ACTUAL.
        a.sendBroadcast(new Intent(ServicioMusicaRosario.ACTION_PROGRESO)
                .putExtra(ServicioMusicaRosario.POSACTUAL, porcentaje * 1000)
                .putExtra(ServicioMusicaRosario.DURACIONTOTAL, 100_000)
                .putExtra(ServicioMusicaRosario.AUDIOTITULO, "Misterios Gozosos: " + audio));
        esperar();
        return a.NUMERO_MISTERIO_ACTUAL;
    }

    @Test
    public void cadaAudioTieneSuTablaDePosicionesDeLosMisterios() {
        RosarioActivity a = Anfitrion.arrancar();
        // Each pair is {percent, expected mystery}, where 0 means before the first mystery. For
        // Radio María, 5% gives 0 and 6% gives 1. The closing {10, 1} and {3, 0} go backwards, so
        // a lower position must also bring the number down.
        int[][] radioMaria = {{5, 0}, {6, 1}, {19, 1}, {20, 2}, {33, 2}, {34, 3}, {48, 3}, {49, 4}, {62, 4}, {63, 5}, {77, 5}, {10, 1}, {3, 0}};
        int[][] ingles = {{10, 0}, {11, 1}, {26, 2}, {40, 2}, {41, 3}, {57, 4}, {71, 4}, {72, 5}, {86, 5}};
        // Italian starts directly in the first mystery at 0%, unlike the other tables.
        int[][] italiano = {{0, 1}, {19, 1}, {20, 2}, {39, 3}, {58, 4}, {78, 5}, {96, 5}};
        for (int[] p : radioMaria) {
            assertEquals("Radio María " + p[0] + "%", p[1], misterioEn(a, p[0], "Radio María"));
        }
        // The Latin audio is checked against the Radio María table, so both share the same mystery
        // boundaries.
        for (int[] p : radioMaria) {
            assertEquals("Latín " + p[0] + "%", p[1], misterioEn(a, p[0], "Latín, Papa Juan Pablo II"));
        }
        for (int[] p : ingles) {
            assertEquals("Inglés " + p[0] + "%", p[1], misterioEn(a, p[0], "Inglés"));
        }
        for (int[] p : italiano) {
            assertEquals("Italiano " + p[0] + "%", p[1], misterioEn(a, p[0], "Italiano"));
        }
        // After the fifth mystery the cover image comes back.
        misterioEn(a, 90, "Radio María");
        assertEquals(R.drawable.maria, Anfitrion.imagen(a, R.id.imageView1));
    }
}
