package com.veldaro.rosarioVirgenMaria;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of a run, what a device would do and no more: it binds the real
 * ServicioMusicaRosario, starts RosarioActivity and idles the main looper until crearTodo has run;
 * and, when a test asks, it has a network, answers dialogs and lets time pass.
 */
final class Anfitrion {

    static ServicioMusicaRosario servicio;

    /** Starts the app on a device where it ran before: its music folder already holds its audio folder. */
    static RosarioActivity arrancar() {
        Application app = RuntimeEnvironment.getApplication();
        new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "rosarioVirgenMaria").mkdirs();
        return arrancarPrimeraVez().get();
    }

    /** Starts the app as a fresh install does. */
    static ActivityController<RosarioActivity> arrancarPrimeraVez() {
        return arrancar(new Intent(RuntimeEnvironment.getApplication(), RosarioActivity.class));
    }

    /** Starts RosarioActivity from intent, as the system does when the app restarts it. */
    static ActivityController<RosarioActivity> arrancar(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        servicio = Robolectric.buildService(ServicioMusicaRosario.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServicioMusicaRosario.class), servicio.onBind(null));
        ActivityController<RosarioActivity> controlador = Robolectric.buildActivity(RosarioActivity.class, intent).setup();
        View columnas = controlador.get().findViewById(R.id.columnas);
        for (int i = 0; i < 100 && columnas.getVisibility() != View.VISIBLE; i++) {
            esperar(10);
        }
        esperar();
        return controlador;
    }

    static void esperar() {
        shadowOf(getMainLooper()).idle();
    }

    static void esperar(long milisegundos) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    static void internet(boolean conectado) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                conectado ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                conectado ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    static AlertDialog dialogo() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static CharSequence mensaje() {
        return shadowOf(dialogo()).getMessage();
    }

    /** Taps entry n of the latest list dialog. */
    static void elegir(int n) {
        shadowOf(dialogo()).clickOnItem(n);
        esperar();
    }

    /** Answers the latest dialog with its positive button. */
    static void aceptar() {
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar();
    }

    static void pulsar(RosarioActivity a, int id) {
        a.findViewById(id).performClick();
        esperar();
    }

    static String texto(RosarioActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
