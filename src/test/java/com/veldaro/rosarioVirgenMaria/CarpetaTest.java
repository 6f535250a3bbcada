/*
 * Tests the move of the audio folder. audiosEn writes fake mp3 files into
 * rosarioVirgenMaria/audio/RadioMaria under a root. The app is started offline, the move runs
 * either through the dialogs or at startup, and esperarTraslado waits for the progress dialog to
 * close before the files and the stored root are checked. The last test calls CopyUtil directly.
 */
package com.veldaro.rosarioVirgenMaria;

import static com.veldaro.rosarioVirgenMaria.Anfitrion.aceptar;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.elegir;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.esperarHasta;
import static com.veldaro.rosarioVirgenMaria.Anfitrion.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 11: moving the audio folder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class CarpetaTest {

    private static void audiosEn(File raiz) throws IOException {
        File tipo = new File(raiz, "rosarioVirgenMaria/audio/RadioMaria");
        tipo.mkdirs();
        // Each file holds its own name as bytes, so a copy can be checked by reading that name
        // back.
        for (String mp3 : DescargaTest.MISTERIOS) {
            Files.write(new File(tipo, mp3).toPath(), mp3.getBytes());
        }
    }

    private static void todosLosAudiosEn(File raiz) {
        for (String mp3 : DescargaTest.MISTERIOS) {
            assertTrue(mp3, new File(raiz, "rosarioVirgenMaria/audio/RadioMaria/" + mp3).isFile());
        }
    }

    /** Waits for the move to end: its dialog stays four seconds on its last message. */
    private static String esperarTraslado() {
        Dialog traslado = ShadowDialog.getLatestDialog();
        // ProgressDialog is an AlertDialog, which lets its message be read through the AlertDialog
        // shadow after it closes.
        assertTrue(traslado instanceof ProgressDialog);
        // Waits in real time, up to 30 seconds, while idling the looper, so the copy running in
        // the background can finish.
        esperarHasta(() -> !traslado.isShowing(), 30);
        return shadowOf((AlertDialog) traslado).getMessage().toString();
    }

    @Test
    public void laCarpetaElegidaRecibeLosAudiosYPasaASerLaRaiz() throws IOException {
        File musica = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        audiosEn(musica);
        File otra = new File(musica.getParentFile(), "Otra");
        otra.mkdirs();
        // Offline, so the start does not begin any downloads.
        Anfitrion.internet(false);
        RosarioActivity a = Anfitrion.arrancar();

        pulsar(a, R.id.elegirDirectorioUnidadDescargasButton);
        assertEquals("¿Mover los audios a otra carpeta? Carpeta actual:\n" + musica.getAbsolutePath(), Anfitrion.mensaje().toString());
        aceptar();
        // The folder browser is titled with the current path. Entry 0 moves up to the parent.
        assertEquals(musica.getAbsolutePath(), shadowOf(Anfitrion.dialogo()).getTitle().toString());
        elegir(0);
        assertEquals(musica.getParent(), shadowOf(Anfitrion.dialogo()).getTitle().toString());
        // Subfolders are listed with a trailing slash, so the entry is located by the name
        // "Otra/".
        elegir(Arrays.asList(shadowOf(Anfitrion.dialogo()).getItems()).indexOf("Otra/"));
        assertEquals(otra.getAbsolutePath(), shadowOf(Anfitrion.dialogo()).getTitle().toString());
        aceptar();

        assertEquals("Audios movidos a: " + otra.getAbsolutePath() + "/rosarioVirgenMaria", esperarTraslado());
        todosLosAudiosEn(otra);
        assertFalse(new File(musica, "rosarioVirgenMaria").exists());
        // The chosen folder becomes the stored root, as read back by a fresh Configuracion.
        assertEquals(otra.getAbsolutePath(), new Configuracion(a).getUnidadDirectorioRaiz(musica));
    }

    @Test
    public void alArrancarLosAudiosDelAlmacenamientoCompartidoSeMuevenALaCarpetaDeMusica() throws IOException {
        File antigua = Environment.getExternalStorageDirectory();
        // The audio folder is placed under the shared storage root, where a fresh start finds it,
        // shows the music path in a toast and moves the folder there.
        audiosEn(antigua);
        Anfitrion.internet(false);
        RosarioActivity a = Anfitrion.arrancarPrimeraVez().get();
        File musica = a.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        assertTrue(ShadowToast.showedToast(musica.getAbsolutePath()));
        assertEquals("Audios movidos a: " + musica.getAbsolutePath() + "/rosarioVirgenMaria", esperarTraslado());
        todosLosAudiosEn(musica);
        assertFalse(new File(antigua, "rosarioVirgenMaria").exists());
    }

    @Test
    public void copyUtilDiceSiCopioYSiBorroTodo() throws IOException {
        // A temporary folder on the real file system, outside the app's folders.
        File raiz = Files.createTempDirectory("copia").toFile();
        File origen = new File(raiz, "origen");
        audiosEn(origen);
        File destino = new File(raiz, "destino");
        assertTrue(CopyUtil.copyDirectory(origen, destino));
        assertEquals("gozosos.mp3", new String(Files.readAllBytes(new File(destino, "rosarioVirgenMaria/audio/RadioMaria/gozosos.mp3").toPath())));
        // A missing source is not a directory, so opening it as a file throws and the copy reports
        // false.
        assertFalse(CopyUtil.copyDirectory(new File(raiz, "no-existe"), new File(raiz, "otro")));
        assertTrue(CopyUtil.deleteDirectory(origen));
        assertFalse(origen.exists());
        // On a folder that is already gone, listFiles gives null and delete returns false.
        assertFalse(CopyUtil.deleteDirectory(origen));
    }
}
