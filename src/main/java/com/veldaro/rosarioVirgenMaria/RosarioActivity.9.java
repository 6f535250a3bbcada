package com.veldaro.rosarioVirgenMaria;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener {

    SeekBar audioProgresoSeekBar;
    TextView duracionSonidoTextView;

    private static int NUM_COLUMNAS = 3;
    private Context cxt;
    private Configuracion configuracion;

    String ACTION_NOTIFICACION_PLAY = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PLAY";
    String ACTION_NOTIFICACION_PAUSE = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PAUSE";
    String ACTION_NOTIFICACION_STOP = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_STOP";

    public boolean tienePermisoAlmacenamiento() {
        boolean hayPermisoAlmacenamiento;
        // Below Android R the storage permission has to be granted at runtime. From R on, this
        // returns true without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            hayPermisoAlmacenamiento = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        else
        {
            hayPermisoAlmacenamiento = true;
        }
        return hayPermisoAlmacenamiento;
    }

    public boolean tienePermisoLlamadas() {
        boolean hayPermiso;
        hayPermiso = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        return hayPermiso;
    }

    public void aplicarConfiguracion(View rootView) {
    }

    private class ColumnasAdapter extends PagerAdapter {

        private String[] titles = new String[]{ Utilidades.getTexto(R.string.titulo1),
                Utilidades.getTexto(R.string.titulo2),
                Utilidades.getTexto(R.string.titulo3) };

        public ColumnasAdapter() {
            super();
            // Always re-inflates all three columns, replacing any views already held in the
            // activity fields.
            columna1LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna1, null);
            columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2, null);
            columna3LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna3, null);
            Log.i("ColumnasAdapter", "constructor");
        }

        /**
         * Column 2 is always re-inflated here, either folded or not, and its layout id is
         * recorded. Columns 1 and 3 are kept if they already exist.
         */
        public ColumnasAdapter(boolean plegar) {
            super();
            if (columna1LinearLayout == null) {
                columna1LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna1, null);
            }
            if (plegar) {
                columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2_plegada, null);
                id_actual_layout_lectura = R.layout.columna2_plegada;
            } else {
                columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2, null);
                id_actual_layout_lectura = R.layout.columna2;
            }
            if (columna3LinearLayout == null) {
                columna3LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna3, null);
            }
            Log.i("ColumnasAdapter", "constructor");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return NUM_COLUMNAS;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            LinearLayout ll;
            // Any column still null is inflated on demand. Column 2 falls back to the unfolded
            // layout in that case.
            if (columna1LinearLayout == null) {
                columna1LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna1, null);
            }
            if (columna2LinearLayout == null) {
                columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2, null);
            }
            if (columna3LinearLayout == null) {
                columna3LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna3, null);
            }
            // getCount is 3, so positions 0–2 are expected. Any other position also gets column 3.
            if (position == 0) {
                ll = columna1LinearLayout;
            } else if (position == 1) {
                ll = columna2LinearLayout;
            } else {
                ll = columna3LinearLayout;
            }
            pintarFondo();
            ((ViewPager) container).addView(ll, 0);
            return ll;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the LinearLayout itself, so identity comparison is enough.
            return view == ((LinearLayout) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, and restoreState ignores whatever it receives.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action makes getAction().equals throw, which is caught here along with any
            // other failure. The broadcast is then dropped after printing the trace.
            try {
                if (intent.getAction().equals("com.veldaro.rosarioVirgenMaria.PROGRESO")) {
                    // Missing extras default to 0, so the seekbar shows 0 of 0 and the time left
                    // is 0.
                    int currentDuration = intent.getIntExtra(ServicioMusicaRosario.POSACTUAL, 0);
                    int totalDuration = intent.getIntExtra(ServicioMusicaRosario.DURACIONTOTAL, 0);
                    String audioTitulo = intent.getStringExtra(ServicioMusicaRosario.AUDIOTITULO);
                    // Milliseconds. For example, 300000 total minus 120000 current leaves 180000.
                    int durationLeft = totalDuration - currentDuration; // tiempo que queda

                    audioProgresoSeekBar.setMax(totalDuration);
                    audioProgresoSeekBar.setProgress(currentDuration);

                    actualizarHoraReproduccion(durationLeft);
                    if (configuracion.sincronizarImagenesYAudio()) {
                        sincronizaImagenYMisterios(currentDuration, totalDuration, audioTitulo);
                    }

                    // Rebuilds notification 1101 only when it is gone or shows another icon. Later
                    // progress broadcasts therefore leave the existing notification alone.
                    if (!existeNotificacionActiva(1101) || iconoActualNotificacion != android.R.drawable.ic_media_play) {
                        crearNotificacionPersonalizada(1101, android.R.drawable.ic_media_play, Utilidades.getTexto(R.string.app_name), audioTitulo, "" + getHoraFormateada(durationLeft), false);
                        iconoActualNotificacion = android.R.drawable.ic_media_play;
                    }

                } else if (intent.getAction().equals("com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PAUSA")) {
                    int currentDuration = intent.getIntExtra(ServicioMusicaRosario.POSACTUAL, 0);
                    int totalDuration = intent.getIntExtra(ServicioMusicaRosario.DURACIONTOTAL, 0);
                    String audioTitulo = intent.getStringExtra(ServicioMusicaRosario.AUDIOTITULO);
                    int durationLeft = totalDuration - currentDuration; // tiempo que queda

                    if (!existeNotificacionActiva(1101) || iconoActualNotificacion != android.R.drawable.ic_media_pause) {
                        crearNotificacionPersonalizada(1101, android.R.drawable.ic_media_pause, Utilidades.getTexto(R.string.app_name), audioTitulo, "" + getHoraFormateada(durationLeft), false);
                        iconoActualNotificacion = android.R.drawable.ic_media_pause;
                    }

                } else if (intent.getAction().equals("com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PARAR")) {
                    int totalDuration = intent.getIntExtra(ServicioMusicaRosario.DURACIONTOTAL, 0);
                    // On stop, the bar goes back to the start and the label shows the full length
                    // again. Setting iconoActualNotificacion to -1 marks that no player
                    // notification is shown.
                    audioProgresoSeekBar.setProgress(0);
                    actualizarHoraReproduccion(totalDuration);
                    habilitarBotonesPorDefecto();
                    cancelarNotificacion(1101);
                    iconoActualNotificacion = -1;

                } else if (intent.getAction().equals(ACTION_NOTIFICACION_PLAY)) {
                    playSound();
                } else if (intent.getAction().equals(ACTION_NOTIFICACION_PAUSE)) {
                    pausarReproductor();
                } else if (intent.getAction().equals(ACTION_NOTIFICACION_STOP)) {
                    pararReproductor();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void actualizarHoraReproduccion(int durationLeft) {
            duracionSonidoTextView.setText(getHoraFormateada(durationLeft));
        }

        private String getHoraFormateada(int durationLeft) {
            // Milliseconds are converted to whole seconds before formatting. For example, 125400
            // becomes 125.
            return Utilidades.formatTime(durationLeft / 1000);
        }

    }

    ProgressDialog progressDialog;
    boolean descargando = false;

    private class MyTaskReproducirTodoTexto extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        public MyTaskReproducirTodoTexto(final ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // descargando is true only while the background work runs.
            descargando = true;
            reproducirTexto(progressDialog);
            descargando = false;
            return null;
        }

        private void reproducirTexto(final ProgressDialog progressDialog) {
            Log.d("LeerText", "leer texto");
            progressDialog.dismiss();
        }
    }

    String rutaOrigenCopia = null;
    String rutaDestinoCopia = null;

    Activity activity = this;


    private class MyTaskDescargaAudios extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog = null;
        int contador = 0;
        Misterios elMisterioDescargando;
        public MyTaskDescargaAudios(final ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            descargando = true;
            descargarAudios(progressDialog);
            descargando = false;
            return null;
        }

        /**
         * A Handler built with no arguments binds to the looper of the thread that creates the
         * task. Dialog text is therefore updated there, not in doInBackground.
         */
        Handler progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // contador counts the mysteries started so far and is shown out of 4. It is never
                // reset, so each task instance covers one pass.
                progressDialog.setMessage(Utilidades.getTexto(R.string.PROGRESO_DESCARGA) + " (" + contador + "/4): " + configuracion.getTipoAudioRosarioTexto() + " - " + Utilidades.getTexto(elMisterioDescargando.getTituloMisterio()));
                progressDialog.setProgress(0);
            }
        };

        private void descargarAudios(final ProgressDialog progressDialog) {
            String unidadDirectorioRaiz = configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC));
            File myRosarioDirectory = new File(unidadDirectorioRaiz + "/rosarioVirgenMaria");
            if (!myRosarioDirectory.exists()) {
                Log.w("Audio", "No existe directorio " + myRosarioDirectory.getAbsolutePath());
                myRosarioDirectory.mkdirs();
            }

            File subdirAudioDirectory = new File(unidadDirectorioRaiz + "/rosarioVirgenMaria/audio");
            if (!subdirAudioDirectory.exists()) {
                Log.w("Audio", "No existe directorio " + subdirAudioDirectory.getAbsolutePath());
                subdirAudioDirectory.mkdirs();
            }
            else
            {
                Log.i("Audio", "Ok, si existe directorio " + subdirAudioDirectory.getAbsolutePath());
            }
            String rutaTipoAudio = unidadDirectorioRaiz + "/" + configuracion.getTipoAudioRosarioDirectory();
            File subdirTipoAudioDirectory = new File(rutaTipoAudio);
            if (!subdirTipoAudioDirectory.exists()) {
                Log.w("Audio", "No existe directorio " + subdirTipoAudioDirectory.getAbsolutePath());
                subdirTipoAudioDirectory.mkdirs();
            }
            else
            {
                Log.i("Audio", "Ok, si existe directorio " + subdirTipoAudioDirectory.getAbsolutePath());
            }

            boolean resultadoDescarga = false;
            for (Misterios misterios : Misterios.values()) {
                contador ++;
                elMisterioDescargando = misterios;
                // The progress label is posted before each download starts, so it names the file
                // about to be fetched.
                progressHandler.sendMessage(progressHandler.obtainMessage());
                resultadoDescarga = Utilidades.descargarFicheroHaciaSD(configuracion.getTipoAudioRosarioURL() + "/" + misterios.getAudioFile(), unidadDirectorioRaiz, configuracion.getTipoAudioRosarioDirectory() + "/" + misterios.getAudioFile(), progressDialog);
                // A failed file does not stop the loop. An error notification takes precedence
                // over a warning, and the partial file is deleted so it is not kept as a finished
                // download.
                if (!resultadoDescarga) {

                    if (Utilidades.hayErrores()) {
                        crearNotificacion(1102, android.R.drawable.ic_popup_disk_full, Utilidades.getTexto(R.string.app_name), Utilidades.ultimoErrorDescarga, "", false);
                    } else if (Utilidades.hayAvisos()) {
                        crearNotificacion(1102, android.R.drawable.ic_dialog_info, Utilidades.getTexto(R.string.app_name), Utilidades.ultimoWarningDescarga, "", false);
                    }
                    File AudioFileIncompleto = new File(unidadDirectorioRaiz, configuracion.getTipoAudioRosarioDirectory() + "/" + misterios.getAudioFile());
                    boolean deleted = AudioFileIncompleto.delete();
                    if (deleted) {
                        Log.i("Audio", "Fichero erroneo borrado");
                    }
                }
            }
            // resultadoDescarga is overwritten on each pass. The version number is therefore
            // updated only when the last download in the loop succeeded.
            if (resultadoDescarga) {
                actualizarNumeroVersionAudio();
            }
            progressDialog.dismiss();
        }


    }

    private class MoverDirectorioAsyncTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressMoverDirectorioDialog = null;

        public MoverDirectorioAsyncTask(final ProgressDialog progressMoverDirectorioDialog) {
            this.progressMoverDirectorioDialog = progressMoverDirectorioDialog;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            new CopyUtil();
            File src = new File(rutaOrigenCopia + "/rosarioVirgenMaria");
            File dest = new File(rutaDestinoCopia + "/rosarioVirgenMaria");
            // mkdir creates only the last path level, so rutaDestinoCopia must already exist.
            dest.mkdir();
            mensaje = Utilidades.getTexto(R.string.COPIA_COPIANDO);
            progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
            // When source and destination are the same, nothing is copied or deleted. Only the
            // message changes.
            if (src.equals(dest)) {
                mensaje = Utilidades.getTexto(R.string.COPIA_IGUAL_ORIGEN_DESTINO);
            } else {
                if (CopyUtil.copyDirectory(src, dest)) {
                    copiado = true;
                    mensaje = Utilidades.getTexto(R.string.COPIA_BORRA_DIR_ORIGEN);
                    progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
                    // The source is deleted only after the whole copy succeeded, so a failed copy
                    // never loses the original.
                    if (CopyUtil.deleteDirectory(src)) {
                        borrado = true;
                    }
                }
                // Three outcomes: moved, copied with the source left behind, or copy failed. Each
                // message ends with the destination path.
                if (copiado && borrado) {
                    mensaje = Utilidades.getTexto(R.string.COPIA_MOVER_DIR_OK) + dest.toString();
                } else if (copiado && !borrado) {
                    mensaje = Utilidades.getTexto(R.string.COPIA_SOLOCOPIA_DIR_OK) + dest.toString();
                } else {
                    mensaje = Utilidades.getTexto(R.string.COPIA_COPIA_MAL) + dest.toString();
                }
                // Runs after any copy attempt, successful or not, but is skipped when source
                // equals destination.
                actualizarNumeroVersionAudio();
            }
            progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
            // The root directory switches to the destination in every case, including a failed
            // copy.
            configuracion.setUnidadDirectorioRaiz(rutaDestinoCopia);
            try {
                // Keeps the final message on screen for four seconds before the dialog closes.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            progressMoverDirectorioDialog.dismiss();
            return null;
        }

        boolean copiado = false;
        boolean borrado = false;
        String mensaje = "";

        Handler progressMoverDirectorioHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                progressMoverDirectorioDialog.setMessage(mensaje);
            }
        };
    }

    LinearLayout columna1LinearLayout = null;
    LinearLayout columna2LinearLayout = null;
    LinearLayout columna3LinearLayout = null;

    class MisteriosRadioGroupClicker implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The current mystery must be set before its text is loaded.
            establecerMisterioActual();
            establecerTextoMisterioActual();
        }
    }

    /**
     * Stays 0 until the plegar constructor runs.
     */
    int id_actual_layout_lectura = 0;

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is handed to Utilidades.abrirUrl, and returning true stops the WebView
            // from loading it itself.
            Utilidades.abrirUrl(url);
            return true;
        }
    }

    private int iconoActualNotificacion = -1;

    public int tonoConfiguracionToSeekbar (float mValor) {
        // Maps a 0.0–3.0 pitch to a 0–300 seekbar position. For example, 1.0 gives 100 and 3.0
        // gives 300. The int cast truncates, so 0.999 gives 99, not 100.
        return (int)(mValor * 300.0F / 3.0);
    }

    public float tonoSeekbarToConfiguracion (int mValor) {
        // Inverse of tonoConfiguracionToSeekbar. For example, position 150 gives 1.5.
        return (float)(mValor * 3.0 / 300.0);
    }

    public int velocidadConfiguracionToSeekbar (float mValor) {
        // Same 0–3.0 to 0–300 scale as pitch. For example, a speed of 1.0 gives 100.
        return (int)(mValor * 300.0F / 3.0);
    }

    public float velocidadSeekbarToConfiguracion (int mValor) {
        // Inverse of velocidadConfiguracionToSeekbar. For example, position 300 gives 3.0.
        return (float)(mValor * 3.0 / 300.0);
    }
}
