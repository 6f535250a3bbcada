package com.veldaro.rosarioVirgenMaria;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a run, what a device would do and no more: it binds the real
 * ServicioMusicaRosario, starts RosarioActivity and idles the main looper until crearTodo has run.
 */
final class Anfitrion {

    static ServicioMusicaRosario servicio;

    static ActivityController<RosarioActivity> arrancar() {
        Application app = RuntimeEnvironment.getApplication();
        servicio = Robolectric.buildService(ServicioMusicaRosario.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServicioMusicaRosario.class), servicio.onBind(null));
        ActivityController<RosarioActivity> controlador = Robolectric.buildActivity(RosarioActivity.class).setup();
        View columnas = controlador.get().findViewById(R.id.columnas);
        for (int i = 0; i < 100 && columnas.getVisibility() != View.VISIBLE; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(getMainLooper()).idle();
        return controlador;
    }
}
