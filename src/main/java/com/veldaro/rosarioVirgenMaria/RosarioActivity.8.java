package com.veldaro.rosarioVirgenMaria;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener {

    String ACTION_NOTIFICACION_PLAY = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PLAY";
    String ACTION_NOTIFICACION_PAUSE = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PAUSE";
    String ACTION_NOTIFICACION_STOP = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_STOP";


    private NotificationManager mNotificationManager;
    String CHANNEL_ID = "Maria";
    String CHANNEL_AUDIO_ID = "MariaAudio";

    Misterios MISTERIOS_ACTUAL = null;
    int NUMERO_MISTERIO_ACTUAL = 0;

    PowerManager.WakeLock wakeLock = null;
    ToggleButton leerToggleButton = null;
    ToggleButton temaOscuroToggleButton = null;

    private boolean localizacionAutorizada = false;
    int faseActual = 0;


    /**
     * Phase numbers compared against faseActual. FASE_FINAL also sets the progress bar's range.
     */
    int FASE_MISTERIOS = 7;
    int FASE_LETANIAS = 23;
    int FASE_INTENCIONES_PAPA = 27;
    int FASE_SALUDO_FINAL_VIRGEN = 33;
    int FASE_FINAL = 34;

    String rutaOrigenCopia = null;
    String rutaDestinoCopia = null;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity. Each
     * reposted leerTodoRecursivo runs there and may touch views.
     */
    private final Handler handlerLecturaTexto = new Handler();

    private void leerTodo() {
        Log.i("leerTodo", "" + faseActual);
        pararLectura();
        //Retroceder una fase para que la lectura empiece por la actual
        faseActual--;

        configuracion.setAutolectura(true);
        estadoBotonLecturaTexto(configuracion.isAutolectura());
        leyendoTexto = true;

        leerTodoRecursivo();


    }

    private void avisoSiIdiomaNoDisponible() {
        if (tts.isLanguageAvailable(configuracion.getIdioma()) < 0) {
            Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.AUDIO_TEXTO_A_VOZ_TEXT) + ": "
                    + Configuracion.getIdiomaActual() + " - " + Utilidades.getTexto(R.string.IDIOMA_NO_SOPORTADO));
        }
    }

    private void leerTodoRecursivo() {
        Log.i("leerTodoRecursivo", "" + faseActual);
        avisoSiIdiomaNoDisponible();
        // Reading stops at FASE_SALUDO_FINAL_VIRGEN (33), so automatic reading never reaches
        // FASE_FINAL (34). It also stops when leyendoTexto has been cleared or the language is
        // unavailable. A cleared flag only takes effect on the next 1500 ms tick, and the posted
        // callback is not removed.
        if (faseActual >= FASE_SALUDO_FINAL_VIRGEN || !leyendoTexto || tts.isLanguageAvailable(configuracion.getIdioma()) < 0) {
            finalizarLeerTodoRecursivo();
            return;
        }

        // The next phase is only requested while the engine is idle. Each phase is therefore
        // spoken in full, with up to 1500 ms of silence before the next one starts.
        if (!tts.isSpeaking()) {
            pulsadoBotonSiguiente();
        }

        Runnable lecturaTextoRunnable = new Runnable() {
            @Override
            public void run() {
                leerTodoRecursivo();
            }
        };
        // The method reschedules itself instead of looping, so the UI thread is never blocked
        // between checks.
        handlerLecturaTexto.postDelayed(lecturaTextoRunnable, 1500);

    }

    private void estadoBotonLecturaTexto(boolean estado) {
        // Checked and selected are set together so both drawable states follow the reading state.
        leerToggleButton.setChecked(estado);
        leerToggleButton.setSelected(estado);
    }

    private void finalizarLeerTodoRecursivo() {
        // The flag, the saved autolectura setting and the toggle button are reset together so they
        // stay in step.
        leyendoTexto = false;
        configuracion.setAutolectura(false);
        estadoBotonLecturaTexto(configuracion.isAutolectura());

        habilitarBotonesPorDefecto();
        //Quitar CPU awake
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

    }

    private void estadoBotonTemaOscuro(boolean estado) {
        temaOscuroToggleButton.setChecked(estado);
        temaOscuroToggleButton.setSelected(estado);

    }

    TextView myTextViewTitular;
    TextView myTextViewContenido;
    SeekBar audioProgresoSeekBar;
    TextView duracionSonidoTextView;

    private void leerTextoActual() {
        Log.d("TTS", "speakOut ejecutado");
        Log.d("TTS", "Lenguaje disponible, codigo disponible: " + tts.isLanguageAvailable(configuracion.getIdioma()));
        avisoSiIdiomaNoDisponible();
        if (myTextViewContenido != null && tts.isLanguageAvailable(configuracion.getIdioma()) >= 0) {
            String text = myTextViewContenido.getText().toString();
            // replaceAll takes a regular expression, so characters such as '.' or '(' in the
            // resource strings act as pattern syntax, not as literal text.
            text = text.replaceAll(Utilidades.getTexto(R.string.TEXTO_BIS).replace("&nbsp;", ""), "");
            // Removing the bis text can leave "()" behind, and this strips it.
            text = text.replaceAll("\\(\\)", "");//quito el bis
            String aMen = Utilidades.getTexto(R.string.AMEN_TEXTO);
            aMen = aMen.replace(".", "");

            String buscarMen = ". " + aMen;
            String buscarAmen2 = ".\n" + aMen;

            // A full stop before the amen text becomes a comma, so it is spoken as part of the
            // previous sentence. Both the ". " and ".\n" forms are handled.
            text = text.replaceAll(buscarMen, ", " + aMen);
            text = text.replaceAll(buscarAmen2, ", " + aMen);


            if (faseActual == FASE_INTENCIONES_PAPA) {
                // This replaces the cleaned content entirely, so only the title is spoken in this
                // phase.
                text = myTextViewTitular.getText().toString() + ". "; //para evitar leer tambien la fase actual + titulo
            } else if (faseActual == FASE_MISTERIOS) {
                // Only the first mystery is preceded by the "today we contemplate" text and the
                // mystery set's title. With NUMERO_MISTERIO_ACTUAL outside 1..5, only ". " is
                // prepended.
                String numeroDecada = "";
                if (NUMERO_MISTERIO_ACTUAL == 1) {
                    numeroDecada = numeroDecada + Utilidades.getTexto(R.string.HOY_CONTEMPLAMOS) + Utilidades.getTexto(MISTERIOS_ACTUAL.getTituloMisterio()) + ". ";
                    numeroDecada += Utilidades.getTexto(R.string.MISTERIOS_1_numeroMisterio);
                }
                if (NUMERO_MISTERIO_ACTUAL == 2) {
                    numeroDecada = Utilidades.getTexto(R.string.MISTERIOS_2_numeroMisterio);
                }
                if (NUMERO_MISTERIO_ACTUAL == 3) {
                    numeroDecada = Utilidades.getTexto(R.string.MISTERIOS_3_numeroMisterio);
                }
                if (NUMERO_MISTERIO_ACTUAL == 4) {
                    numeroDecada = Utilidades.getTexto(R.string.MISTERIOS_4_numeroMisterio);
                }
                if (NUMERO_MISTERIO_ACTUAL == 5) {
                    numeroDecada = Utilidades.getTexto(R.string.MISTERIOS_5_numeroMisterio);
                }
                numeroDecada = numeroDecada + ". ";
                text = numeroDecada + myTextViewTitular.getText().toString() + ". " + text;

            } else if (faseActual == FASE_LETANIAS) {
                text = myTextViewTitular.getText().toString() + ". " + text;
            }  //para evitar leer tambien la fase actual

            //Progreso seekbar avanza por cada fase o ordinal de misterio.
            audioProgresoSeekBar.setMax(FASE_FINAL + 50);
            // Each mystery adds 10 to the phase number. For example, phase 7 with mystery 3 gives
            // 7 + 3*10 = 37 out of a maximum of 34 + 50 = 84. Phase 33 with mystery 5 gives 83,
            // which still fits.
            int progreso = faseActual + NUMERO_MISTERIO_ACTUAL * 10;
            audioProgresoSeekBar.setProgress((progreso));
            duracionSonidoTextView.setText("");

            Log.d("out.println", "texto a leer: " + text);
            // QUEUE_FLUSH discards anything still queued, so a new phase cuts off the previous
            // text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    private void pararLectura() {
        leyendoTexto = false;


        // stop() is only called while speech is in progress. leyendoTexto is cleared first so any
        // pending leerTodoRecursivo tick ends the loop.
        if (tts.isSpeaking()) {
            tts.stop();
        }
    }

    public void crearNotificacion(int idNotificacion, int icono, String titulo, String frase, String PIE_NOTIFICACION, boolean mostrarTicker) {
        Bitmap bMap = BitmapFactory.decodeResource
                (RosarioActivity.this.getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(RosarioActivity.this, CHANNEL_ID)

                .setSmallIcon(icono)
                .setLargeIcon(bMap)
                .setContentTitle(titulo)
                .setContentText(frase)
                .setSubText(PIE_NOTIFICACION)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The ticker is only set on request, and the other fields are applied on every call.
        if (mostrarTicker) {
            builder.setTicker(frase);
        }

        //Al pulsar sobre una notificacion abrir VolverActivity
        Intent onClickIntent = new Intent(RosarioActivity.this, VolverActivity.class);
        onClickIntent.setAction(Intent.ACTION_VIEW);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. Because requestCode 0 and the
        // same Intent are also used in crearNotificacionPersonalizada, both notifications share
        // one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        PendingIntent contentIntent = PendingIntent.getActivity(RosarioActivity.this, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        if (mNotificationManager != null) {
            mNotificationManager.notify(idNotificacion, builder.build());
        }

    }

    public void cancelarNotificacion(int idNotificacion) {
        mNotificationManager.cancel(idNotificacion);

    }

    public boolean existeNotificacionActiva(int idNotificacion) {

        // getActiveNotifications only returns this app's notifications and needs API 23. The match
        // uses the id alone, whatever the tag.
        StatusBarNotification[] notis = mNotificationManager.getActiveNotifications();


        for (StatusBarNotification noti : notis) {
            if (idNotificacion == noti.getId()) {
                return true;
            }

        }
        return false;
    }

    public Notification getNotificacionActiva(int idNotificacion) {


        StatusBarNotification[] notis = mNotificationManager.getActiveNotifications();


        for (StatusBarNotification noti : notis) {
            if (idNotificacion == noti.getId()) {
                return noti.getNotification();
            }

        }
        // Returns null when no active notification has this id.
        return null;
    }


    private void crearNotificacionPersonalizada(int idNotificacion, int icono, String titulo, String frase, String PIE_NOTIFICACION, boolean mostrarTicker) {
        Bitmap bMap = BitmapFactory.decodeResource
                (RosarioActivity.this.getResources(), R.mipmap.ic_launcher);


        //Crear una notificacion que no vibre
        Notification notificacion = new NotificationCompat.Builder(this, CHANNEL_AUDIO_ID)
                .setSmallIcon(icono)
                .setLargeIcon(bMap)
                .setContentTitle(titulo)
                .setContentText(frase)
                .setVibrate(new long[]{0L})
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        //Obtenemos el xml donde tenemos definido nuestro layout personalizado
        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notificacionpersonalizada);

        Intent intent = new Intent(RosarioActivity.this, VolverActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        PendingIntent contentIntent = PendingIntent.getActivity(RosarioActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Asignamos el layout a la notificación donde mostraremos los datos
        notificacion.contentView = notificationView;
        // The layout and tap action are assigned on the built Notification, after build(), so they
        // replace whatever the builder produced.
        notificacion.contentIntent = contentIntent;

        // FLAG_NO_CLEAR keeps the player notification from being removed by the user's clear-all
        // action. It has to be removed with cancelarNotificacion.
        notificacion.flags |= Notification.FLAG_NO_CLEAR;


        //Elementos del Layout XML
        notificationView.setTextViewText(R.id.titulo, frase);
        notificationView.setTextViewText(R.id.tiempo, PIE_NOTIFICACION);


        //Accion boton play
        Intent playIntent = new Intent();
        playIntent.setAction(ACTION_NOTIFICACION_PLAY);
        // All three broadcasts use requestCode 0, but their actions differ. Intent equality then
        // keeps them as separate PendingIntents instead of one overwriting the others.
        PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(this, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.play2, pendingIntentPlay);

        //Accion boton pause
        Intent pauseIntent = new Intent();
        pauseIntent.setAction(ACTION_NOTIFICACION_PAUSE);
        PendingIntent pendingIntentPause = PendingIntent.getBroadcast(this, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.pause2, pendingIntentPause);

        //Accion boton stop
        Intent stopIntent = new Intent();
        stopIntent.setAction(ACTION_NOTIFICACION_STOP);
        PendingIntent pendingIntentStop = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.stop2, pendingIntentStop);


        mNotificationManager.notify(idNotificacion, notificacion);

    }


    public void copiarAudioANuevaUbicacion() {
        File rutaAntigua = Environment.getExternalStorageDirectory();
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());

        File audiosAntiguos = new File(dir.getAbsolutePath() + "/rosarioVirgenMaria");


        // Nothing happens when the rosarioVirgenMaria folder already exists under the app's music
        // directory. Only its absence triggers the correction and the move prompt.
        if (!audiosAntiguos.exists()) {
            Log.w("AudioANuevaUbicacion", "No existe directorio " + audiosAntiguos.getAbsolutePath());
            //Si no existe el directorio y la ruta de audios no es la de musica por defecto, se corrige

            if (!dir.getAbsolutePath().equals(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)))) {
                Log.w("AudioANuevaUbicacion", "Corregir variable de entorno dir. raiz a " + dir.getAbsolutePath());
                configuracion.setUnidadDirectorioRaiz(dir.getAbsolutePath());
            }
            // The source is the shared external storage root and the destination is the
            // app-specific music directory.
            rutaOrigenCopia = rutaAntigua.getAbsolutePath();
            rutaDestinoCopia = dir.getAbsolutePath();


            // The primary shared storage root is never used as a source, so no dialog is shown in
            // that case.
            if (rutaAntigua.getAbsolutePath().equals("/storage/emulated/0")) {
                Log.w("AudioANuevaUbicacion", rutaAntigua.getAbsolutePath() + " inválida, no se mueve nada. ");
            } else {
                if (!rutaAntigua.getAbsolutePath().equals(rutaDestinoCopia)) {
                    Log.w("AudioANuevaUbicacion", rutaAntigua.getAbsolutePath() + " -mover-> " + rutaDestinoCopia);

                    Toast.makeText(this, rutaDestinoCopia, Toast.LENGTH_SHORT).show();

                    //Dialogo para mover los audios a la nueva ubicacion
                    showDialog(1);
                } else {
                    Log.w("AudioANuevaUbicacion", " Igual origen/destino, se anula movimiento a " + rutaDestinoCopia);

                }


            }
        }

    }

    TextToSpeech tts;
    private Configuracion configuracion;


    //Inicializar el servicio TTS
    private void iniciarServicioTTS(Context context, TextToSpeech.OnInitListener listener) {

        // Initialisation is asynchronous, and the result arrives in onInit on the given listener.
        tts = new TextToSpeech(context, listener);

    }

    private void finalizarServicioTTS() {
        // stop() comes before shutdown() so speech in progress ends before the engine is released.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

    }

    @Override
    public void onInit(int status) {
        Log.d("TTS", "onInit, status=" + status);

        if (status == TextToSpeech.SUCCESS) {
            Log.d("TTS", "language=" + configuracion.getIdioma());
            // Speech rate and pitch are applied whether or not the language is supported.
            int result = tts.setLanguage(configuracion.getIdioma());

            Log.d("TTS", "result=" + result);

            tts.setSpeechRate(configuracion.getVelocidadLecturaTTS());
            tts.setPitch(configuracion.getTonoLecturaTTS());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Log.d("TTS", "Idioma no soportado para lectura");
                Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.AUDIO_TEXTO_A_VOZ_TEXT) + ": "
                        + Configuracion.getIdiomaActual() + " - " + Utilidades.getTexto(R.string.IDIOMA_NO_SOPORTADO));


            } else {

                // Automatic reading of the current text waits for this callback, because the
                // engine cannot speak before initialisation succeeds.
                if (configuracion.isAutolectura()) {
                    leerTextoActual();
                }
            }

        } else {
            Log.d("TTS", "Initilization Failed!");
        }

    }

    boolean leyendoTexto = false;

    public void chequearPermisos() {
        chequearPermisos(0);
    }

    /**
     * This is final with no initializer, so every constructor must assign it. It is indexed by
     * step and by requestCode 0..3, so it needs at least four entries.
     */
    final String[] textoPermiso;

    /**
     * Permissions are asked one at a time. Each request uses its step number as requestCode, and
     * onRequestPermissionsResult continues with the next step whatever the user answered. A
     * permission already granted moves to the next step synchronously.
     */
    public void chequearPermisos(int step) {

        if (step == 0) {//PERMISO_TELEFONO
            if (ContextCompat.checkSelfPermission(RosarioActivity.this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(RosarioActivity.this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    new AlertDialog.Builder(RosarioActivity.this)
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(Utilidades.getTexto(R.string.PERMISO_READ_PHONE_STATE_TEXT))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(RosarioActivity.this,
                                            new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

                                }
                            })
                            .create()
                            .show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(RosarioActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

                }
            } else {
                Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                chequearPermisos(step + 1);
            }

        }

        if (step == 1) {//PERMISO_ALMACENAMIENTO
            if (ContextCompat.checkSelfPermission(RosarioActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(RosarioActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    new AlertDialog.Builder(RosarioActivity.this)
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(Utilidades.getTexto(R.string.PERMISO_WRITE_EXTERNAL_STORAGE_TEXT))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(RosarioActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                                }
                            })
                            .create()
                            .show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(RosarioActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);

                }
            } else {
                Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                chequearPermisos(step + 1);
            }

        }

        if (step == 2) {//PERMISO_UBICACION
            if (ContextCompat.checkSelfPermission(RosarioActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                localizacionAutorizada = false;
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(RosarioActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    new AlertDialog.Builder(RosarioActivity.this)
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(Utilidades.getTexto(R.string.PERMISO_LOCATION_TEXT))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(RosarioActivity.this,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);

                                }
                            })
                            .create()
                            .show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(RosarioActivity.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            2);

                }
            } else {
                if (ContextCompat.checkSelfPermission(RosarioActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
                    localizacionAutorizada = true;
                else {
                    Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                    chequearPermisos(step + 1);
                }
            }
        }

        if (step == 3) {//PERMISO_POST_NOTIFICACIONES

            // Below API 33 nothing is requested in this step and no result callback follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Para Android 13(33)+
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            3);
                } else {
                    Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                }
            }
        }
        // These run at the end of every call, including each recursive step, so one chain can run
        // them more than once.
        activarMapa();
        if (tienePermisoAlmacenamiento()) {
            copiarAudioANuevaUbicacion();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.i("ROSARIOVM", "onRequestPermissionsResult: requestCode" + requestCode);

        // Each case returns, so super is only reached for request codes outside 0..3.
        switch (requestCode) {
            case 0: {//PERMISO_TELEFONO
                // An empty grantResults array means the request was interrupted before the user
                // answered.
                if (grantResults.length == 0) {
                    Log.i("ROSARIOVM", "⚠ El sistema no mostró el diálogo del permiso: " + textoPermiso[requestCode]);
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ROSARIOVM", "✔ Permiso concedido: " + textoPermiso[requestCode]);
                    crearListenerLlamadas();

                } else {
                    Log.i("ROSARIOVM", "❌ El usuario ha rechazado o ya estaba concedido/denegado el permiso: " + requestCode + " que es " + textoPermiso[requestCode]);
                }
                chequearPermisos(1);

                return;
            }
            case 1: {//PERMISO_ALMACENAMIENTO
                // From API 29 the storage result is ignored and logged as granted.
                if (Build.VERSION.SDK_INT < 29) {
                    if (grantResults.length == 0) {
                        Log.i("ROSARIOVM", "⚠ El sistema no mostró el diálogo del permiso: " + textoPermiso[requestCode]);
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.i("ROSARIOVM", "✔ Permiso concedido: " + textoPermiso[requestCode]);
                    } else {
                        Log.i("ROSARIOVM", "❌ El usuario ha rechazado o ya estaba concedido/denegado el permiso: " + requestCode + " que es " + textoPermiso[requestCode]);
                    }
                } else {
                    Log.i("ROSARIOVM", "✔ Permiso concedido por defecto en API >= 29 (Android 10) " + textoPermiso[requestCode]);
                }
                chequearPermisos(2);

                return;
            }
            case 2: {//PERMISO_UBICACION
                if (grantResults.length == 0) {
                    Log.i("ROSARIOVM", "⚠ El sistema no mostró el diálogo del permiso: " + textoPermiso[requestCode]);
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ROSARIOVM", "✔ Permiso concedido: " + textoPermiso[requestCode]);
                    localizacionAutorizada = true;
                    activarMapa();

                } else {
                    Log.i("ROSARIOVM", "❌ El usuario ha rechazado o ya estaba concedido/denegado el permiso: " + requestCode + " que es " + textoPermiso[requestCode]);

                    localizacionAutorizada = false;
                    activarMapa();
                }


                // Continuing to step 3 happens on both grant and denial of location.
                chequearPermisos(3);

                return;
            }
            case 3: {//PERMISO_POST_NOTIFICACIONES
                if (grantResults.length == 0) {
                    Log.i("ROSARIOVM", "⚠ El sistema no mostró el diálogo del permiso: " + textoPermiso[requestCode]);
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ROSARIOVM", "✔ Permiso concedido: " + textoPermiso[requestCode]);

                } else {
                    Log.i("ROSARIOVM", "❌ El usuario ha rechazado o ya estaba concedido/denegado el permiso: " + requestCode + " que es " + textoPermiso[requestCode]);
                }

                // Step 3 ends the chain, so nothing further is requested.
                return;
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
