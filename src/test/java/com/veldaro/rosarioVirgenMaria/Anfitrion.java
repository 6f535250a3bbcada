package com.veldaro.rosarioVirgenMaria;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
        nuevoProceso();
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

    /** Robolectric keeps the app's static fields from test to test; a new process starts them anew. */
    private static void nuevoProceso() {
        try {
            Field urlBase = Utilidades.class.getDeclaredField("urlBase");
            urlBase.setAccessible(true);
            urlBase.set(null, null);
            Field servidor = Utilidades.class.getDeclaredField("exiteConexionRadioMaria");
            servidor.setAccessible(true);
            servidor.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Utilidades.ultimoErrorDescarga = "";
        Utilidades.ultimoWarningDescarga = "";
    }

    static void esperar() {
        shadowOf(getMainLooper()).idle();
    }

    static void esperar(long milisegundos) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    /** Lets the main looper and the app's background tasks run until cond holds, for at most segundos. */
    static void esperarHasta(BooleanSupplier cond, int segundos) {
        long fin = System.currentTimeMillis() + segundos * 1000L;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out");
            }
            esperar(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        esperar();
    }

    static void internet(boolean conectado) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                conectado ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                conectado ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** The user's answer to the pending permission request, handed back as the system does. */
    static void responderPermiso(Activity a, boolean concede) {
        ShadowActivity.PermissionsRequest peticion = shadowOf(a).getLastRequestedPermission();
        if (concede) {
            shadowOf(a.getApplication()).grantPermissions(peticion.requestedPermissions);
        }
        Intent respuesta = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", peticion.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{concede ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", peticion.requestCode,
                Activity.RESULT_OK, respuesta);
        esperar();
    }

    /** The last activity the app started since the previous call, permission requests left aside. */
    static Intent iniciada(Activity a) {
        Intent ultima = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                ultima = i;
            }
        }
        return ultima;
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

    /** The drawable resource an ImageView shows. */
    static int imagen(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Configuracion configuracion() {
        return new Configuracion(RuntimeEnvironment.getApplication());
    }

    static String texto(RosarioActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
