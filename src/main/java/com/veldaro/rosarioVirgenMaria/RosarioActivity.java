/*
 * Runs a guided rosary screen. Three ViewPager pages hold the prayer text, the bead dots, the
 * mystery image and the settings, and accionFaseActual draws whatever faseActual (0 to 34) and
 * NUMERO_MISTERIO_ACTUAL (0 to 5) select after the navigation buttons, the menu, the decade
 * buttons or the reading loop move them. Playback either reads the drawn text with TextToSpeech on
 * a 1.5-second polling loop or plays downloaded files through a bound ServicioMusicaRosario, whose
 * broadcasts ProgressReceiver turns into seek bar, notification and image-sync updates. onCreate
 * builds the pager, iniciarVista waits for the views and crearTodo binds and draws them, then a
 * chained permission check runs. Downloads and folder moves run in AsyncTasks that managed dialogs
 * start.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.TitlePageIndicator;
import android.os.Environment;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.io.File;
import android.widget.CompoundButton;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.app.Dialog;
import android.os.AsyncTask;
import com.obsez.android.lib.filechooser.ChooserDialog;
import java.util.Locale;
import org.apache.commons.lang3.StringUtils;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import android.content.BroadcastReceiver;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The prayer texts (TEXTO_..., ABRE_MIS_LABIOS) are inherited from TextosRosarioDinamico, and this
 * class overrides its colour hooks colorPrimario, colorSecundario, colorPrimarioFijo and
 * colorAmbosLectores. It is also the listener that TextToSpeech calls back through onInit once the
 * engine is ready.
 */
public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener  {
	
	/**
	 * Keeps the map WebView from navigating. Every link the page tries to open goes to
	 * Utilidades.abrirUrl, and the method returns true, so the WebView stays on the loaded map
	 * page.
	 */
	private class CustomWebViewClient extends WebViewClient {
	    
	    @Override
	    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
	    	// Los enlaces del mapa se abren fuera del WebView
	    	Utilidades.abrirUrl(url);
	        return true;
	    }
	}

	/**
	 * Log tag for the call-state listener messages.
	 */
	private static final String TAG = "ROSARIOVM";
	/**
	 * Notification ids: 1101 is the playback notification built by crearNotificacionPersonalizada
	 * and 1102 is the download error or warning notification. Several calls pass the literal
	 * numbers instead of these constants, so a change here must also be made there.
	 */
	private static final int ID_NOTIFICACION_REPRODUCTOR = 1101;
	private static final int ID_NOTIFICACION_ERROR = 1102;
	
	/**
	 * Ids of the managed dialogs. onCreateDialog and onPrepareDialog switch on the matching
	 * literals 0, 1 and 2, and showDialog is also called with the literals.
	 */
	static final int PROGRESS_DOWNLOAD_DIALOG = 0;
	static final int COPY_DIALOG = 1;
	static final int LEER_TODO_TEXTO_DIALOG = 2;
	
	/**
	 * Broadcast actions sent by the play, pause and stop views of the custom notification.
	 * registrarReceptorMensajes adds them to the receiver filter, and ProgressReceiver maps them
	 * back to playSound, pausarReproductor and pararReproductor.
	 */
	String ACTION_NOTIFICACION_PLAY = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PLAY";
	String ACTION_NOTIFICACION_PAUSE = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PAUSE";
	String ACTION_NOTIFICACION_STOP = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_STOP";
	/**
	 * Notification channel ids created in onCreate on API 26 and later: CHANNEL_ID for general
	 * messages and CHANNEL_AUDIO_ID for the playback notification.
	 */
	String CHANNEL_ID = "Maria";
	String CHANNEL_AUDIO_ID = "MariaAudio";
	
	/**
	 * Page index the title indicator is set to when the pager is built. COLUMNA_INICIAL is also 1,
	 * so the middle of the three pages is the start page.
	 */
	public static int COLUMNA_ACTUAL = 1;

	/**
	 * Position in the prayer sequence, from FASE_INICIAL (0) to FASE_FINAL (34). Values 9 to 18
	 * have no constant and stand for the ten Hail Mary beads of a decade. The navigation buttons,
	 * irFase, the decade buttons and leerTodo change it, and accionFaseActual reads it.
	 */
	int faseActual = 0;

	/**
	 * Mystery set chosen by the four radio buttons. Only establecerMisterioActual writes it, and
	 * it stays null until establecerMisterioDeHoy first runs.
	 */
	Misterios MISTERIOS_ACTUAL = null;

	/**
	 * Record which set and which audio type are loaded in the player. playSound compares them with
	 * the current choice to decide whether to load the file again, and the stop button clears the
	 * set to force a reload.
	 */
	Misterios MISTERIOS_ACTUAL_SONIDO = null;
	String TIPO_AUDIO_ACTUAL = "";

	/**
	 * Decade in progress. It is 0 before the first mystery or after leaving them, and 1 to 5
	 * during the mysteries. It selects titles, images, the Gloria variant on bead 10 and the swap
	 * of guide and people colours on decades 2 and 4.
	 */
	int NUMERO_MISTERIO_ACTUAL = 0;
    
	Utilidades util = new Utilidades(this);
	
	/** 
     * Bola de colores
     */
    int colorGuia = 0;
    /**
     * Colours for the guide's text, the people's responses and text said by both.
     * establecerColorGuiaPueblo loads them from configuracion, and the getColor... helpers embed
     * them in the HTML as decimal ints.
     */
    int colorPueblo = 0;
    int colorAmbosLectores = 0;
    
	/**
	 * Permitir estar a oscuras
	 */
	PowerManager gestorEnergia = null;

	/**
	 * Screen wake lock created in activarMapa. playSound acquires it while reading, or while
	 * playing audio with image sync on, and habilitarBotonesPorDefecto or
	 * finalizarLeerTodoRecursivo release it. It stays null if activarMapa returned before creating
	 * it.
	 */
	PowerManager.WakeLock wakeLock = null;

    /**
     * Para pausar el audio mientras dura una llamada
     */
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    /**
     * Set only when a ringing or active call paused playback, so that only this pause is resumed
     * when the line goes idle. A pause made by the user is left alone.
     */
    private boolean isPausedInCall = false;
    
    /**
	 * Para el android.permission.ACCESS_FINE_LOCATION
	 */
	private boolean localizacionAutorizada = false;
	
	/**
	 * Flips on each onConfigurationChanged call, so the orientation request there is made only on
	 * every other change.
	 */
	boolean cambiandoOrientacion = false;
	
	/**
	 * True until comenzar first runs. That first run loads the map and the audio version check
	 * once.
	 */
	boolean primeraVez = true;
	
	/**
     * Servicio Musica
     */
    Intent intentServicioMusica;
    ServicioMusicaRosario servicioMusica;

	/**
	 * True between onServiceConnected and either onServiceDisconnected or finalizarServicioMusica.
	 * Every call on servicioMusica checks it because binding completes asynchronously after
	 * onStart.
	 */
	boolean mBound = false;
	
	/**
	 * Configuración
	 */
	private Configuracion configuracion;
	
	private Context cxt;
	
	/**
	 * Columnas
	 */
	private ViewPager columnas ;
	/**
	 * repliegue rebuilds miAdapter each time column 2 is folded or unfolded.
	 */
	private ColumnasAdapter miAdapter ;
	private TitlePageIndicator titleIndicator ;
	
	/**
	 * Botones del reproductor
	 */
	private ImageButton leerImageButton;
	private ImageButton play;
	private ImageButton pause;
	private ImageButton stop;
	private ImageButton repliegueImageButton;
	
	/**
	 * Control de las fases del rezo
	 */
	int FASE_INICIAL = 0;
	/**
	 * Phase numbers walked by accionFaseActual. The ABRELOSLABIOS_O names cover both opening
	 * modes. In abbreviated mode, phase 2 shows the opening versicle and phases 3 to 5 are
	 * skipped. Otherwise, phases 2 to 6 are an Our Father, three Hail Marys and a Gloria.
	 */
	int FASE_CREDO_O_CONTRICION = 1;
	int FASE_ABRELOSLABIOS_O_PADRENUESTRO1 = 2;
	int FASE_ABRELOSLABIOS_O_AVEMARIA1 = 3;
	int FASE_ABRELOSLABIOS_O_AVEMARIA2 = 4;
	int FASE_ABRELOSLABIOS_O_AVEMARIA3 = 5;
	int FASE_ABRELOSLABIOS_O_GLORIA = 6;

	/**
	 * Each decade runs FASE_MISTERIOS (announcement), 8 (Our Father), 9 to 18 (ten Hail Marys),
	 * then FASE_GLORIA, FASE_JACULATORIA and FASE_FINALIZADO_MISTERIO. That last phase loops back
	 * to 7 for the next decade until decade 5 is done.
	 */
	int FASE_MISTERIOS = 7;
	int FASE_PADRE_NUESTRO = 8;

	/**
	 * After the fifth decade the sequence goes from 22 to 34 through the closing prayers, and
	 * phases 33 and 34 disable the next button.
	 */
	int FASE_GLORIA = 19;
	int FASE_JACULATORIA = 20;
	int FASE_FINALIZADO_MISTERIO = 21;
	int FASE_SALVE_HIJA_DIOS_PADRE = 22;
	int FASE_LETANIAS = 23;
	int FASE_CORDERO_DE_DIOS = 24;
	int FASE_ORACION_FINAL = 25;
	int FASE_ORACION_SANMIGUEL = 26;
	int FASE_INTENCIONES_PAPA = 27;
	int FASE_INTENCIONES_PAPA_P = 28;
	int FASE_INTENCIONES_PAPA_A = 29;
	int FASE_INTENCIONES_PAPA_G = 30;
	int FASE_SALVE_REGINA = 31;
	int FASE_AVEMARIAPURISIMA = 32;
	int FASE_SALUDO_FINAL_VIRGEN = 33;
	int FASE_FINAL = 34; //FINAL
	/**
	 * Page count returned by ColumnasAdapter.getCount. It must match the three titles and the
	 * three inflated column layouts.
	 */
	private static int NUM_COLUMNAS = 3;

	/**
	 * Page that the back key and the menu items return to. salirDeAplicacion asks before exiting
	 * only when this page is showing.
	 */
	private static int COLUMNA_INICIAL = 1;
	
	int vistaTmp = 0;
	
	/**
	 * Main-thread handler that iniciarVista uses to retry until the layout views exist.
	 */
	private final Handler handler = new Handler();

	/**
	 * Codes passed through eleccion to eleccionEjecutada to say which confirmed action to run.
	 */
	int ELECCION_CREAR_ACCESO_DIRECTO = 1;
	int ELECCION_DESCARGAR_AUDIO = 2;
	int ELECCION_DIRECTORIO_DESCARGAR_AUDIO = 3;
	int ELECCION_DESCARGAR_APLICACION_TERCEROS = 4;
	
	/**
	 * Para marcar el progreso en la descarga de audios
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Para la copia de los audios por cambio de directorio
	 */
	ProgressDialog moverDirectorioDialog;
	
	/**
	 * Para la lectura del texto (con TTS)
	 */
	ProgressDialog leerTodoTextoDialog;
	
	/**
	 * Set by the download and reading AsyncTasks while they run. eleccionEjecutada refuses to
	 * start another download while it is true.
	 */
	boolean descargando = false;
	/**
	 * Source and destination roots for MoverDirectorioAsyncTask. The directory chooser or
	 * copiarAudioANuevaUbicacion sets both before showDialog(1), and the task appends
	 * /rosarioVirgenMaria to each.
	 */
	String rutaOrigenCopia = null;
	String rutaDestinoCopia = null;

	//Imagenes para destacar el bead actual en el Dinámico
	ImageView puntoImageView01;
	ImageView puntoImageView02;
	ImageView puntoImageView03;
	ImageView puntoImageView04;
	ImageView puntoImageView05;
	ImageView puntoImageView06;
	ImageView puntoImageView07;
	ImageView puntoImageView08;
	ImageView puntoImageView09;
	ImageView puntoImageView10;
	
	RadioButton radioBola0;
	RadioButton radioBola1;
	RadioButton radioBola2;
	RadioButton radioBola3;
	RadioButton radioBola4;
	RadioButton radioBola5;
	RadioButton radioBola6;
	RadioButton radioBola7;
	RadioButton radioBola8;
	RadioButton radioBola9;
	RadioButton radioBola10;
	
	Button misterio1;
	Button misterio2;
	Button misterio3;
	Button misterio4;
	Button misterio5;
	
	Button audioRosarioButton;
	Button audioRosarioButton2;
	
	Button youTubeMayFeelingsButton;
	
	Button colorPuebloButton;
	Button colorGuiaButton;
	Button colorFondoButton;
	Button idiomaButton;
	Button jaculatoriaButton;
	Button oracionInicioButton;
	Button oracionFinalButton;
	Button tamanoLetraButton;
	Button detallesAplicacionButton;
	Button anteriorButton;

	// Boton siguiente y Anterior
	Button siguienteButton;
	
	WebView mapaWebView;
	SeekBar seekBarTonoTTS;
	SeekBar seekBarVelocidadTTS;
	
	/**
	 * Speech engine created in onCreate and shut down in onDestroy. Every read-aloud path speaks
	 * through it and checks its language support first.
	 */
	TextToSpeech tts;/*motor de lectura*/
	TextView myTextViewTitular;
	TextView myTextViewContenido;
	
	TextView configuracionRezoTituloTextView;
	TextView misteriosTitulilloTextView;
	TextView duracionSonidoTextView;
	
	/**
	 * Number of selectable logos. The logo click cycles from 1 to this value, and
	 * establecerLogoInicialFromConfiguration has one case for each.
	 */
	int NUM_IMAGENES_LOGO = 14;
	ImageView imageContainer;
	ImageView imageViewBig;
	TextView imagenBigText;
	
	CheckBox abreviadoCheckBox;
	CheckBox letaniasCheckBox;
	CheckBox sincronizarImagenesYAudioCheckBox;
    
    RadioButton radioButtonGozosos;
    RadioButton radioButtonDolorosos;
    RadioButton radioButtonLuminosos;
    RadioButton radioButtonGloriosos;
    
    SeekBar audioProgresoSeekBar;
	
	/**
	 * Application object cast in onCreate. It holds the image id that irMaximizadoImagen passes to
	 * the full-screen activity.
	 */
	GlobalVars globalVars = null;
	
	ToggleButton leerToggleButton = null;
	ToggleButton temaOscuroToggleButton = null;
	
	/**
	 * Notificaciones
	 */
	private NotificationManager mNotificationManager;
	Notification notificacion;
	
	/* Identificador de la actividad */
	Activity activity = this;
	
	/**
	 * The three page layouts, inflated by ColumnasAdapter and shared across adapters. Column 2 is
	 * the exception: repliegue re-inflates it.
	 */
	LinearLayout columna1LinearLayout = null;
	LinearLayout columna2LinearLayout = null;
	LinearLayout columna3LinearLayout = null;

	/**
	 * Layout id of the column 2 variant currently inflated, folded or unfolded.
	 */
	int id_actual_layout_lectura = 0;
	
	/**
	 * Receives progress, pause and stop broadcasts from the music service and the notification
	 * button actions. It is registered in onCreate and unregistered in finalizarServicioMusica.
	 */
	private ProgressReceiver progressReceiver = new ProgressReceiver();
	
	/**
	 * Icon of the playback notification last posted, or -1 when none is posted. ProgressReceiver
	 * rebuilds the notification only when it is missing or this icon must change.
	 */
	private int iconoActualNotificacion = -1;

	/**
	 * Runs the 1.5-second ticks of leerTodoRecursivo. leyendoTexto is true while that loop should
	 * keep going, and pararLectura clears it so the loop ends at its next tick.
	 */
	private final Handler handlerLecturaTexto = new Handler();
	boolean leyendoTexto = false;
	
	/**
	 * Permisos
	 */
	final int MY_PERMISSIONS_READ_PHONE_STATE;
	/**
	 * Request codes for the permission chain. chequearPermisos and onRequestPermissionsResult use
	 * the literal values 0 to 3 in the same order.
	 */
	final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE;
	final int MY_PERMISSIONS_REQUEST_LOCATION;
	final int MY_POST_NOTIFICATIONS;

	/**
	 * Names used in log lines, indexed by the same step or request code, 0 to 3.
	 */
	final String[] textoPermiso;
	
	public RosarioActivity() {
		MY_PERMISSIONS_READ_PHONE_STATE = 0;
		MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;
		MY_PERMISSIONS_REQUEST_LOCATION = 2;
		MY_POST_NOTIFICATIONS = 3;
		textoPermiso = new String[]{"READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE", "PERMISSIONS_CAMERA",
				"POST_NOTIFICATIONS"};
	}
	
	/**
	 * Order matters here. cxt and configuracion must be set before ColumnasAdapter is built,
	 * because the adapter inflates its layouts with cxt and needs the folded flag. The pager and
	 * the indicator stay invisible until crearTodo has bound every view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		cxt = this;

		// Starts the speech engine early. onInit arrives asynchronously and then applies language,
		// rate and pitch from configuracion.
		iniciarServicioTTS(this, this);

		configuracion = new Configuracion(this);

		/**
		 * COLUMNAS
		 */
		miAdapter = new ColumnasAdapter(configuracion.columna2Plegada());
        columnas = (ViewPager)findViewById(R.id.columnas);
        columnas.setAdapter(miAdapter);
        /**
        * HACK: mantener este número alto para poder tener en memoria todas las pestañas,
        * así es más sencillo y fluido el "onChange" ("onpagechangedlisteners")
        */
        columnas.setOffscreenPageLimit(100);
        // Set the ViewPager title
        titleIndicator = (TitlePageIndicator)findViewById(R.id.titulos);
        titleIndicator.setViewPager(columnas);
        titleIndicator.setCurrentItem(COLUMNA_ACTUAL);
		
		// Hidden until crearTodo has wired every view; crearTodo makes them visible again.
		columnas.setVisibility(View.INVISIBLE);
		titleIndicator.setVisibility(View.INVISIBLE);
        
        /**
         * Fijarse en el idioma que se estableció
         */
        establecerIdiomaSeleccionado(configuracion.getIdioma(), false);
        
        // Must be set before iniciarVista, because drawing a decade or the logo stores the current
        // image id in it.
        globalVars = (GlobalVars)getApplicationContext();
        
        // Either builds the whole UI now or keeps retrying every 10 ms until the layout views
        // exist.
        iniciarVista();
        
        // Replaces the main thread's StrictMode policy with one that permits everything, so disk
        // or network access made on this thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
		Log.i("onCreate","savedInstanceState="+savedInstanceState);
		
		// Only faseActual is restored from the bundle; the pager goes back to the start page.
		if (savedInstanceState!=null) {
			faseActual = savedInstanceState.getInt("faseActual");
			titleIndicator.setCurrentItem(COLUMNA_INICIAL);
		}
		
		// Registered here and unregistered in finalizarServicioMusica, so service broadcasts
		// arrive for as long as the activity exists.
		registrarReceptorMensajes();
		
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		/**
		 * Create the notification channel, but only on API 26+ because
		 * the NotificationChannel class is new and not in the support library
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Both channels are created with vibration off. On API 26 and later a notification
			// posted to a channel id that was never created is not shown.
			CharSequence name = "Mensajes generales";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
			channel.enableVibration(false);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			mNotificationManager.createNotificationChannel(channel);
			
			name = "Mensajes de audio";
			importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channelAudio = new NotificationChannel(CHANNEL_AUDIO_ID, name, importance);
			channelAudio.enableVibration(false);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			mNotificationManager.createNotificationChannel(channelAudio);
		}
	}
	
	/**
	 * Applies the theme colours to a page. It walks the children last to first and skips plain
	 * Buttons. It also skips the listed title views, along with the subtrees of any that are
	 * ViewGroups. Every other ViewGroup gets the theme background and is walked in turn, and every
	 * other TextView gets the theme text colour. A null parent returns at once, which covers
	 * layouts not yet inflated.
	 */
	public void recursiveLoopChildren(ViewGroup parent) {
	    if (parent == null) {
            return;
        }
        
	    for (int i = parent.getChildCount() - 1; i >= 0; --i) {

	        View child = parent.getChildAt(i);

	        // A Button test alone would also match CheckBox and RadioButton, which extend Button.
	        // They are excluded from the skip so they fall through and get the text colour.
	        if (child instanceof Button && !(child instanceof CheckBox) && !(child instanceof RadioButton)) {
	        	// Los botones conservan su propio estilo
	        } else if (child.getId()!=R.id.configuracionRezoTituloTextView && child.getId()!=R.id.textViewTitular && child.getId()!=R.id.musicaTituloTextView && 
	        		child.getId()!=R.id.imagenBigText &&
	        		child.getId()!=R.id.mapaTextView && child.getId()!=R.id.opcionesDisponiblesTextView && child.getId()!=R.id.sobreEstaAplicacionYDesarrolladorTextView) {
	        	// ViewGroups are painted and walked. TextViews, including CheckBox and
	        	// RadioButton, only get a text colour.
	        	if (child instanceof ViewGroup) {
		        	((ViewGroup)child).setBackgroundColor(configuracion.isTemaOscuro() ? getResources().getColor(R.color.negro) : getResources().getColor(R.color.blanco_roto));
		            recursiveLoopChildren((ViewGroup)child);
		        } else if (child instanceof TextView) {
		        	if (configuracion.isTemaOscuro()) {
		        		((TextView)child).setTextColor(getResources().getColor(R.color.grisClaro));
		        	} else {
		        		((TextView)child).setTextColor(getResources().getColor(R.color.grisOscuro));
		        	}
		        }
	        }
	    }
	}
	
	/**
	 * Registers a call-state listener. crearTodo calls this only when READ_PHONE_STATE is granted,
	 * and onRequestPermissionsResult calls it when the permission is granted later. A ringing or
	 * off-hook state pauses playback if it is running and records that, and the idle state resumes
	 * only a pause this listener made.
	 */
	private void crearListenerLlamadas() {
		Log.v(TAG, "Starting telephony");
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		Log.v(TAG, "Starting listener");
        phoneStateListener = new PhoneStateListener() {
	        @Override
	        public void onCallStateChanged(int state, String incomingNumber) {
	        	Log.v(TAG, "Starting CallStateChange");
	            switch (state) {
	                case TelephonyManager.CALL_STATE_RINGING:
	                case TelephonyManager.CALL_STATE_OFFHOOK:
	                	// Incoming call: Pause music
	                	if (estaReproduciendo()) {
		                    pausarReproductor();
		                    isPausedInCall=true;
	                	}
	                    break;
	                case TelephonyManager.CALL_STATE_IDLE:
	                    // Not in call: Play music
	                	if (isPausedInCall) {
		                    isPausedInCall=false;
		                    // Resuming goes through playSound, so in text-to-speech mode reading
		                    // starts again from the current phase.
		                    playSound();
	                	}
	        	}
	        }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
   
    /**
     * Playback is inferred from the play button. habilitarBotonesReproduciendo disables it, while
     * the default and pause states enable it, so a paused player counts as not playing.
     */
    private boolean estaReproduciendo() {
    	return !play.isEnabled();
    }

    /**
     * Unregisters only if a listener was created. telephonyManager is set in the same method as
     * the listener, so it is non-null whenever the listener is.
     */
    private void finalizarListenerLlamadas() {
    	if (phoneStateListener!=null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
	
	/**
	 * Sets up the map WebView. It loads the online map only when there is internet, the audio
	 * server answers and location is allowed; otherwise it loads the offline page, each in a dark
	 * or light variant. It also creates a new screen wake lock on every call, after the early
	 * return. Called on the first comenzar, after a theme change and at the end of every
	 * permission step.
	 */
	private void activarMapa() {

        mapaWebView = (WebView) findViewById(R.id.mapaWebView);

        if (mapaWebView==null) return;

        mapaWebView.setWebViewClient(new CustomWebViewClient());

        WebSettings webSettings = mapaWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        
        // The offline page is loaded first and then replaced by the page chosen below.
        mapaWebView.loadUrl(Utilidades.urlMapaSinConexion());
        
        if (Utilidades.exiteConexionInternet() && Utilidades.exiteConexionRadioMaria() && localizacionAutorizada) {
	        if (configuracion.isTemaOscuro()) {
	        	mapaWebView.loadUrl(Utilidades.urlMapaOscuro());
	        } else {
	        	mapaWebView.loadUrl(Utilidades.urlMapa());
	        }
        } else {
        	if (configuracion.isTemaOscuro()) {
        		mapaWebView.loadUrl(Utilidades.urlMapaSinConexionOscuro());
        	} else {
        		mapaWebView.loadUrl(Utilidades.urlMapaSinConexion());
        	}
        }
        
        gestorEnergia = (PowerManager) cxt.getSystemService(Context.POWER_SERVICE);
        wakeLock = gestorEnergia.newWakeLock(PowerManager.FULL_WAKE_LOCK | 
        		PowerManager.ACQUIRE_CAUSES_WAKEUP | 
        		PowerManager.ON_AFTER_RELEASE, "rosarioVirgenMaria:Mi wakeLock");
	} 

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.aplicacion_menu, menu);
	    return true; //Valor devuelto true para que se muestre
	}
	
	/**
	 * The start-prayer menu item is retitled each time the menu is shown, so it follows the prayer
	 * chosen in settings.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    MenuItem menuItem = menu.findItem(R.id.menu_ir_credo);
	    menuItem.setTitle(configuracion.getTituloOracionInicio());
	    return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Each menu jump switches to the start page and then goes straight to a phase through irFase,
	 * returning true to consume the item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_ir_comenzar:
	        	seleccionarSolapa(COLUMNA_INICIAL);
	            irFase(FASE_INICIAL);
	            return true;
	        case R.id.menu_ir_credo:
	        	seleccionarSolapa(COLUMNA_INICIAL);
	            irFase(FASE_CREDO_O_CONTRICION);
	            return true;
	        case R.id.menu_ir_letanias:
	        	seleccionarSolapa(COLUMNA_INICIAL);
	            irFase(FASE_LETANIAS);
	            return true;
	        case R.id.menu_ir_oracionfinal:
	        	seleccionarSolapa(COLUMNA_INICIAL);
	            irFase(FASE_ORACION_FINAL);
	            return true;
	        case R.id.menu_ir_salveregina:
	        	seleccionarSolapa(COLUMNA_INICIAL);
	            irFase(FASE_SALVE_REGINA);
	            return true;
	        case R.id.menu_acercade:
	            Log.i("ActionBar", "Acerca de");
	            mostrarDialogoAcercade();
	            return true;
	        case R.id.menu_salir:
	            Log.i("ActionBar", "Salir");
	            salirDeAplicacionConPregunta();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Inflates the about layout and fills in the version and a line linking to the user manual.
	 * LinkMovementMethod makes the link inside the HTML text respond to taps.
	 */
	private void mostrarDialogoAcercade() {
		String vVersion = Utilidades.getVersionName();
		
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.dialogo_acercade, null);
		TextView linea01 = (TextView) textEntryView.findViewById(R.id.linea02TextView);
		TextView linea02 = (TextView) textEntryView.findViewById(R.id.linea03TextView);
		linea01.setText(" v"+vVersion);
		linea02.setText(Html.fromHtml(
				" <br /> <a href=https://docs.example/guide.html>"+Utilidades.getTexto(R.string.VER_MANUAL_USUARIO)+"</a> "));
		linea02.setMovementMethod(LinkMovementMethod.getInstance());
		
		new AlertDialog.Builder(this)
		.setView(textEntryView)
		.setIcon(R.mipmap.ic_launcher)
		.setTitle(R.string.app_name)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	/**
	 * Starts and binds the music service on every onStart. mBound becomes true only later, when
	 * onServiceConnected arrives.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		arrancarServicioMusica();
	};
	
	
	public void onStop() {
		super.onStop();
		
	};
	
	/**
	 * Stops playback, unbinds and stops the service, unregisters the receiver, shuts down speech
	 * and removes the call listener before the base class tears the activity down.
	 */
	@Override
	public void onDestroy() {
		finalizarServicioMusica();
		finalizarServicioTTS();
		finalizarListenerLlamadas();
		super.onDestroy();
	};
	
	/**
	 * faseActual is the value onCreate reads back when the activity is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.
		super.onSaveInstanceState(outState);
		outState.putString("message", "This is my message to be reloaded");
		outState.putInt("faseActual", faseActual);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	    // Restore UI state from the savedInstanceState. 
	    // This bundle has also been passed to onCreate.
	    super.onRestoreInstanceState(savedInstanceState);
	}
	
	/**
	 * Hides the soft keyboard when a view has focus, using that view's window token.
	 */
	public void onPause() {

		super.onPause();

		/**
		 * Para cerrar el teclado si procede
		 */
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(getCurrentFocus()!= null) {
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}

	};
	
	public void onResume() {
		
		super.onResume();
	};
	
	/**
	 * On one change it requests the orientation opposite to the new one and sets
	 * cambiandoOrientacion, and on the next call it only clears the flag. For example, a change to
	 * landscape with the flag false requests portrait; the change that request causes arrives with
	 * the flag true and just resets it. The app's selected locale is then applied to the resources
	 * again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if (!cambiandoOrientacion) {
		    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		    	setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    }
	    	cambiandoOrientacion = true;
	    } else {
	    	cambiandoOrientacion = false;
	    }
	    
	    /**
         * Fijarse si cambió el idioma
         */
        establecerIdiomaSeleccionado(configuracion.getIdioma(), false);
	}
	
	/**
	 * AL PULSAR EL BOTÓN ATRÁS DEL TELÉFONO SE SALE
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Back never leaves directly. From another page it returns to the start page, and on the
	    // start page it asks for confirmation.
	    if (keyCode == KeyEvent.KEYCODE_BACK) { 
	    	salirDeAplicacion();
            return true;
        }
	    return super.onKeyDown(keyCode, event);
	}

	/**
     * ENLACE / SERVICIO
     */
	
	private ServiceConnection mConnection = new ServiceConnection() {

        // Casts the binder to the service's LocalBinder to get the service object itself, which is
        // then called directly for every player action.
        @Override
        public void onServiceConnected(ComponentName className,
                IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            ServicioMusicaRosario.LocalBinder binder = (ServicioMusicaRosario.LocalBinder) service;
            servicioMusica = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Called if the service connection is lost. mBound turns false, so later calls skip
            // the service until it reconnects.
            mBound = false;
        }
    };

  private void salirDeAplicacion()
  {
    if (getSolapaActual() == COLUMNA_INICIAL)
    {
      salirDeAplicacionConPregunta();
    }
    else
    {
      seleccionarSolapa(COLUMNA_INICIAL);
    }
  }

  /**
   * Only the OK button exits. Cancel has a null listener and just closes the dialog.
   */
  private void salirDeAplicacionConPregunta()
  {
    new AlertDialog.Builder(this)
      //TITULO
      .setIcon(android.R.drawable.ic_dialog_alert)
      .setTitle(Utilidades.getTexto(R.string.SALIR_TEXTO))
      //MENSAJE
      .setMessage(Utilidades.getTexto(R.string.SALIR_PREGUNTA))
      //BOTON NO
      .setNegativeButton(android.R.string.cancel, null)
      //BOTON SI
      .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            salirDeAplicacionSinPreguntar();
          }
        })
      .show();
  }

  /**
   * Stops and unbinds the service before finish, so when onDestroy calls finalizarServicioMusica
   * again it finds mBound false and only repeats the guarded cleanup.
   */
  private void salirDeAplicacionSinPreguntar()
  {
    finalizarServicioMusica();
    finish();
  }

  /****************************************************************************************************/
  //TABS
  public int getSolapaActual(){
    return columnas.getCurrentItem();
  }

  /**
   * Moves the pager to a page. The fragment transaction opened and committed here holds no
   * operations, and notifyDataSetChanged asks the pager to recheck its pages.
   */
  public void seleccionarSolapa(int numeroColumna){
    FragmentManager fm = ((FragmentActivity)activity).getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    columnas.setCurrentItem(numeroColumna);
    ft.commit();
    miAdapter.notifyDataSetChanged();
  }

  /****************************************************************************************************/
  private void iniciarBotonRepliegue()
  {
    // Looked up again on every repliegue, because column 2 is re-inflated and the views bound
    // earlier are no longer in the pager.
    this.repliegueImageButton = (ImageButton) findViewById(R.id.repliegueImageButton);
    repliegueImageButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          repliegue();
        }
      });

    misteriosTitulilloTextView = (TextView) findViewById(R.id.misteriosTitulilloTextView);
  }

  /****************************************************************************************************/
  private void inicializarBotonLecturaTextoAAudio() {
    // The toggle mirrors the stored autolectura flag. Turning it on saves the flag and reads the
    // current text at once; turning it off stops speech and resets the player buttons. While the
    // flag is saved, every later navigation also reads its new text.
    leerToggleButton = (ToggleButton)findViewById(R.id.leerToggleButton);
    estadoBotonLecturaTexto(configuracion.isAutolectura());

    leerToggleButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (leerToggleButton.isChecked())
        {
          configuracion.setAutolectura(true);
          leerTextoActual();
        }
        else
        {
          configuracion.setAutolectura(false);
          pararLectura();
          habilitarBotonesPorDefecto();
        }
      }
    });
  }

  /****************************************************************************************************/
  private void pintarFondo()
  {
    //PAGEINDICATOR DE COLUMNAS
    ((TitlePageIndicator)this.findViewById(R.id.titulos))
      .setBackground(this.configuracion.isTemaOscuro() ? this.getDrawable(R.drawable.degradado_fondo_oscuro) : this.getDrawable(R.drawable.degradado_fondo_superior));
    ((TitlePageIndicator)this.findViewById(R.id.titulos))
      .setTextColor(this.configuracion.isTemaOscuro() ? this.getColor(R.color.blanco) : this.getColor(R.color.negro));
    ((TitlePageIndicator)this.findViewById(R.id.titulos))
      .setSelectedColor(this.configuracion.isTemaOscuro() ? this.getColor(R.color.blanco) : this.getColor(R.color.negro));

    //COLUMNA 1 FONDO
    this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna1_parapintar));
    //COLUMNA 2 FONDO (COLUMNA PLEGABLE)
    if (configuracion.columna2Plegada())
    {
      // Column 2 exists in two layouts, and only the one currently inflated, chosen by the folded
      // flag, is painted.
      this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna2_plegada));
    }
    else
    {
      this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna2_parapintar));
    }
    //COLUMNA 3 FONDO
    this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna3_parapintar));

    // Reloads the reader colours, which also redraws the current phase once the navigation buttons
    // exist.
    this.establecerColorGuiaPueblo();
  }


  /****************************************************************************************************/
  private void iniciarBotonesSonido()
  {
    // Binds the player controls. Play, pause and stop call playSound, pausarReproductor and
    // pararReproductor, and dragging the progress bar seeks in the service. The method ends in the
    // idle state, with only play enabled.
    this.play = (ImageButton) findViewById(R.id.play);
    this.pause = (ImageButton) findViewById(R.id.pause);
    this.stop = (ImageButton) findViewById(R.id.stop);
    this.audioProgresoSeekBar = (SeekBar) findViewById(R.id.audioProgresoSeekBar);
    this.imagenBigText = (TextView) findViewById(R.id.imagenBigText);
    this.duracionSonidoTextView = (TextView) findViewById(R.id.duracionSonidoTextView);

    this.play.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          playSound();
        }
      });

    this.pause.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RosarioActivity.this.pausarReproductor();
        }
      });

    this.stop.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clearing the loaded-set marker makes the next play load the file again, after
          // MISTERIOS_ACTUAL has been refreshed from the radio buttons.
          MISTERIOS_ACTUAL_SONIDO = null;
          establecerMisterioActual();
          RosarioActivity.this.pararReproductor();
        }
      });

    this.audioProgresoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
          // Only drags by the user seek. Progress set by ProgressReceiver arrives with fromUser
          // false, so those updates do not feed back into the player. Positions are in the same
          // milliseconds the service reports.
          if (seekBar.getId() == audioProgresoSeekBar.getId() && fromUser && mBound) {
            servicioMusica.avanzarHastaPosicion(progress);
          }
        }
      });

    this.habilitarBotonesPorDefecto();
  }


  /**
   * Resets the speech rate to 1.0, stores it, moves the bar to position 100 through
   * velocidadConfiguracionToSeekbar, and restarts any reading so the change is heard at once. The
   * View parameter is not read.
   */
  public void velocidadTTSReset(View view){
    configuracion.setVelocidadLecturaTTS(1.0f);
    tts.setSpeechRate(configuracion.getVelocidadLecturaTTS());
    this.seekBarVelocidadTTS.setProgress(velocidadConfiguracionToSeekbar(configuracion.getVelocidadLecturaTTS()));
    releerTextoSiNecesario();
  }

  /**
   * Same as the rate reset, but for pitch: stores 1.0, applies it to the engine, moves the bar to
   * 100 and restarts any reading.
   */
  public void tonoTTSReset(View view){
    configuracion.setTonoLecturaTTS(1.0f);
    tts.setPitch(configuracion.getTonoLecturaTTS());
    this.seekBarTonoTTS.setProgress(tonoConfiguracionToSeekbar(configuracion.getTonoLecturaTTS()));
    releerTextoSiNecesario();
  }

  /**
   * Rate and pitch are applied only when the finger is lifted, converting bar position p to
   * p*3/300; for example, position 150 gives 1.5. The setProgress calls at the end place both bars
   * at the stored values, replacing the raw casts that establecerBotonesInformacion makes just
   * before calling this.
   */
  private void establecerListenerVelocidadTonoTTS()
  {
    this.seekBarVelocidadTTS.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          float newProgress = RosarioActivity.this.velocidadSeekbarToConfiguracion(seekBar.getProgress());
          configuracion.setVelocidadLecturaTTS(newProgress);
          tts.setSpeechRate(newProgress);
          releerTextoSiNecesario();
        }


        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
      });

    this.seekBarTonoTTS.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          float newProgress = RosarioActivity.this.tonoSeekbarToConfiguracion(seekBar.getProgress());
          configuracion.setTonoLecturaTTS(newProgress);
          tts.setPitch(newProgress);
          releerTextoSiNecesario();
        }


        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
      });

    this.seekBarVelocidadTTS.setProgress(velocidadConfiguracionToSeekbar(configuracion.getVelocidadLecturaTTS()));
    this.seekBarTonoTTS.setProgress(tonoConfiguracionToSeekbar(configuracion.getTonoLecturaTTS()));
  }

  /**
   * While text-to-speech playback runs, pausing and then playing restarts reading at the current
   * phase with the new setting. Otherwise, if the read-aloud toggle is on, only the current text
   * is spoken again.
   */
  public void releerTextoSiNecesario(){
    if (estaReproduciendo() && isTipoAudioLeerTexto())
    {
      pausarReproductor();
      playSound();
    }
    else
      if (leerToggleButton.isChecked())
      {
        this.pararLectura();
        this.leerTextoActual();
      }
  }

  /****************************************************************************************************/
  private void playSound() {
    // In text-to-speech mode this keeps the screen on and starts leerTodo. In audio mode it first
    // needs the storage permission and all four set files. It loads the file when nothing is
    // loaded or when the set or audio type has changed, and it plays only when the service is
    // bound. If files are missing, the download prompt is shown instead.
    Log.i("ROSARIOVM","Play sound");
    // Clears any earlier download error notification (id 1102) before a new attempt.
    cancelarNotificacion(1102);
    //SI ES ESCUCHAR POR TEXTO
    if (isTipoAudioLeerTexto())
    {
      habilitarBotonesReproduciendo();
      // While reading, the bar shows phase progress, so seeking by the user is turned off.
      audioProgresoSeekBar.setEnabled(false);
      //BLOQUEAR GESTOR DE ENERGIA
      if (!wakeLock.isHeld()){
        Log.i("gestor energía","Bloquear pantalla");
        wakeLock.acquire();
      }

      // leerTodo steps the phase back by one, so the loop starts by drawing and reading the phase
      // now on screen.
      leerTodo();
    }
    //SI ES ESCUCHAR AUDIOS
    else
    {
      //PEDIR PERMISOS AL USUARIO SI NO LOS TIENE
      if (!tienePermisoAlmacenamiento()){
        Log.i("ROSARIOVM","No tiene permiso de almacenamiento");
        chequearPermisos();
        // Returns after starting the permission chain; the user must press play again once the
        // permission is granted.
        return;
      }
      //COMPROBAR SI HAY AUDIOS
      if (hayAudios())
      {
        //ESTABLECER UNA VEZ MAS EL MISTERIO ACTUAL (PUEDE QUE NO ESTE ESTABLECIDO)
        establecerMisterioActual();
        //SI NO HAY AUDIO CARGADO O NO CORRESPONDE AL MISTERIO O TIPO DE AUDIO ACTUAL
        if (MISTERIOS_ACTUAL_SONIDO == null || (!MISTERIOS_ACTUAL_SONIDO.equals(MISTERIOS_ACTUAL)) || !TIPO_AUDIO_ACTUAL.equals(configuracion.getTipoAudioRosarioTexto()))
        {
          // For example, if DOLOROSOS is loaded and the user now picks GLORIOSOS, equals fails and
          // the glorious file is loaded before playing.
          establecerMediaPlayerAudioFile(MISTERIOS_ACTUAL);
        }

        // If the service has not connected yet, nothing plays and the buttons keep their state.
        if (mBound)
        {
          Utilidades.ultimoErrorDescarga = null;
          Utilidades.ultimoWarningDescarga = null;
          habilitarBotonesReproduciendo();
          servicioMusica.playSound();
          //BLOQUEAR GESTOR DE ENERGIA
          if (!wakeLock.isHeld()){
            Log.i("gestor energía", "Bloquear pantalla");
            // In audio mode the wake lock is taken only when image sync is enabled.
            if (configuracion.sincronizarImagenesYAudio())
              wakeLock.acquire();
          }
        }
      }
      //SI NO HAY AUDIOS
      else
      {
        confirmarDescargaAudio();
      }
    }
  }

  /****************************************************************************************************/
  //TIPO DE AUDIO 0: LEER EL TEXTO CON TEXT-TO-SPEECH
  private boolean isTipoAudioLeerTexto()
  {
    // Audio type 0 means reading the text aloud; every other code stands for a set of downloaded
    // audio files.
    return configuracion.getTipoAudioRosario() == 0;
  }

  /****************************************************************************************************/
  private boolean hayAudios()
  {
    // Audio counts as present only if all four set files exist under the type directory below the
    // configured root. One missing file therefore leads to a full new download.
    String path = configuracion.getUnidadDirectorioRaiz(this.getExternalFilesDir(Environment.DIRECTORY_MUSIC));

    //COMPRUEBA QUE EXISTAN LOS FICHEROS DE LOS CUATRO MISTERIOS
    File gozosos = new File(path, configuracion.getTipoAudioRosarioDirectory() +"/"+Misterios.GOZOSOS.getAudioFile());
    File dolorosos = new File(path, configuracion.getTipoAudioRosarioDirectory() +"/"+Misterios.DOLOROSOS.getAudioFile());
    File gloriosos = new File(path, configuracion.getTipoAudioRosarioDirectory() +"/"+Misterios.GLORIOSOS.getAudioFile());
    File luminosos = new File(path, configuracion.getTipoAudioRosarioDirectory() +"/"+Misterios.LUMINOSOS.getAudioFile());

    return gozosos.exists() && dolorosos.exists() && gloriosos.exists() && luminosos.exists();
  }


  /****************************************************************************************************/
  //COMPRUEBA EN LA URL DE LA APP QUE HAYA UN METADATO DE LA VERSION DE AUDIO
  //SI LA HAY COMPRUEBA LA VERSION DE AUDIO INSTALADA EN EL SMARTPHONE
  //SI LA VERSION NUEVA ES MYOR A LA ANTERIOR MUESTRA LA VENTANA DE CONFIRMACION PARA DESCARGAR LOS AUDIOS
  public void comprobarVersionAudio()
  {
    //SE EJECUTA ALEATORIAMENTE UNA DE CADA 50 VECES
    if (Utilidades.generaNumeroAleatorio(1,50) == 1)
    {
      //MOSTRAR MENSAJE
      Toast.makeText(this,Utilidades.getTexto(R.string.hello),Toast.LENGTH_LONG).show();
      //SI ES ESCUCHAR POR AUDIOS
      if (!isTipoAudioLeerTexto())
      {
        //SI HAY AUDIOS
        if (hayAudios())
        {
          //SI HAY CONEXION A INTERNET
          if (Utilidades.exiteConexionInternet())
          {
            //VERSION AUDIO INTERNET
            int versionAudioInternet = 0;
            // Reads the published version number for the current audio type. If the text is not an
            // integer, the value stays 0, so no prompt appears unless the stored number is
            // negative. This runs on the calling thread, here reached from comenzar.
            try
            {
              versionAudioInternet = Integer.parseInt(Utilidades.getContenidoUrl(this.configuracion.getTipoAudioRosarioURL()+"/versionaudio.txt"));
            }
            catch (NumberFormatException e)
            {
              e.printStackTrace();
            }
            //VERSION DE AUDIO INSTALADA
            int miVersionAudio = configuracion.getPropiedadInt(this.configuracion.getTipoAudioRosarioURL());

            // The installed version is stored under the audio URL as key, so each audio type keeps
            // its own number.
            Log.i("ROSARIOVM", "versionAudioInternet=" + versionAudioInternet + "  miVersionAudio=" + miVersionAudio);
            //SI LA NUEVA VERSION ES MAYOR A LA ANTERIOR (ha habido actualizacion, muestra la ventana de confirmacion)
            if (versionAudioInternet > miVersionAudio)
              confirmarDescargaAudio("Hay nuevos audios de");
          }
        }
      }
    }//FIN GENERADOR
  }


  /**
   * Stores the remote version only when it is higher, so a failed parse (0) never lowers it.
   * Called after a download whose last file succeeded and after a directory move.
   */
  public void actualizarNumeroVersionAudio()
  {
    //VERSION AUDIO INTERNET
    int versionAudioInternet = 0;
    try
    {
      versionAudioInternet = Integer.parseInt(Utilidades.getContenidoUrl(this.configuracion.getTipoAudioRosarioURL()+"/versionaudio.txt"));
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
    //VERSION DE AUDIO INSTALADA
    int miVersionAudio = configuracion.getPropiedadInt(this.configuracion.getTipoAudioRosarioURL());

    //SI LA NUEVA VERSION ES MAYOR A LA ANTERIOR (ha habido actualizacion se registra la nueva version)
    if (versionAudioInternet > miVersionAudio)
      configuracion.setPropiedadInt(this.configuracion.getTipoAudioRosarioURL(), versionAudioInternet);
  }

  /****************************************************************************************************/
  private void establecerTamanioLetra(int size){
    // Applies the same size to the title and the body.
    this.myTextViewTitular.setTextSize(size);
    this.myTextViewContenido.setTextSize(size);
  }

  /****************************************************************************************************/
  private void comenzar()
  {
    // Draws the opening screen. The start text comes from the start-prayer id: 1 and 2 both use
    // the creed text, 3 uses contrition and 4 uses both, while any other id leaves it empty. Beads
    // and decade reset to 0, the logo is shown and the previous button is disabled. On the very
    // first call it also loads the map and runs the audio version check.
    String todoElTexto = "";
    if (configuracion.getOracionInicioId() == 1) {
      todoElTexto += TEXTO_COMENZA_ROSARIO_CREDO();
    } else if (configuracion.getOracionInicioId() == 2) {
      todoElTexto += TEXTO_COMENZA_ROSARIO_CREDO();
    } else if (configuracion.getOracionInicioId() == 4) {
      todoElTexto += TEXTO_COMENZA_ROSARIO_CONTRICION_Y_CREDO();
    } else if (configuracion.getOracionInicioId() == 3) {
      todoElTexto += TEXTO_COMENZA_ROSARIO_CONTRICION();
    }
    Utilidades.subrayarTextView(this.myTextViewTitular, R.string.rezoSantoRosario);
    this.myTextViewContenido.setText(Utilidades.getHtmlText(todoElTexto));
    marcarRadioBolaCheck(0);
    NUMERO_MISTERIO_ACTUAL = 0;
    establecerTextoMisterioActual();


    anteriorButton.setEnabled(false);
    if (misteriosTitulilloTextView != null)
    {
      if (configuracion.columna2Plegada())
      {
        // Needs MISTERIOS_ACTUAL, which establecerMisterioDeHoy sets before crearTodo calls
        // comenzar.
        misteriosTitulilloTextView.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.getTituloMisterio()));
      }
      else
      {
        misteriosTitulilloTextView.setText("");
      }
    }
    //COMO CARGA LA PANTALLA POR PRIMERA VEZ ACTIVAR MAPA
    if (primeraVez)
    {
      this.activarMapa();
      //COMPROBAR VERSION AUDIO (aleatoriamente y previo mensaje)
      this.comprobarVersionAudio();
      primeraVez = false;
    }
  }

  /****************************************************************************************************/
  private void CredoOActoContricion()
  {
    // The start-prayer text is wrapped in the colour for text said by both readers.
    String titulo = this.configuracion.getTituloOracionInicio();
    String text = this.colorAmbosLectores(this.configuracion.getTextoOracionInicio());
    Utilidades.subrayarTextView(this.myTextViewTitular, titulo);
    this.myTextViewContenido.setText(Utilidades.getHtmlText(text));
  }

  /****************************************************************************************************/
  private void AbreMisLabios()
  {
    Utilidades.subrayarTextView(this.myTextViewTitular, "");
    this.myTextViewContenido.setText(Utilidades.getHtmlText(ABRE_MIS_LABIOS()));
  }

  /****************************************************************************************************/
  private void PadreNuestro()
  {
    // The title is prefixed with the current mystery when a decade is active, and shows the plain
    // prayer title otherwise.
    Utilidades.subrayarTextView(this.myTextViewTitular, this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.PADRE_NUESTRO_TITULO)));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_PADRE_NUESTRO()));
  }

  /****************************************************************************************************/
  private void PadreNuestro2()
  {
    // The variants ending in 2 use the bare title, with no mystery prefix, and are drawn in the
    // Pope's intentions phases.
    Utilidades.subrayarTextView(this.myTextViewTitular, Utilidades.getTexto(R.string.PADRE_NUESTRO_TITULO));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_PADRE_NUESTRO()));
  }

  /****************************************************************************************************/
  private void AveMaria(String numeroAveMaria)
  {
    Utilidades.subrayarTextView(this.myTextViewTitular, this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.AVE_MARIA_TITULO) + " " + numeroAveMaria));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_AVEMARIA()));
  }


  /****************************************************************************************************/
  private void AveMaria2(String numeroAveMaria)
  {
    Utilidades.subrayarTextView(this.myTextViewTitular, Utilidades.getTexto(R.string.AVE_MARIA_TITULO) + " " + numeroAveMaria);
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_AVEMARIA()));
  }

  /****************************************************************************************************/
  private void AveMariaGloria(String numeroAveMaria)
  {
    // accionFaseActual chooses this only for bead 10 of decades 2 and 4.
    Utilidades.subrayarTextView(this.myTextViewTitular, this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.AVE_MARIA_TITULO) + " " + numeroAveMaria));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_AVEMARIA_GLORIA()));
  }

  /****************************************************************************************************/
  private void Gloria()
  {
    Utilidades.subrayarTextView(this.myTextViewTitular, this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.GLORIA_TITULO)));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_GLORIA()));
  }

  /****************************************************************************************************/
  private void Gloria2()
  {
    Utilidades.subrayarTextView(this.myTextViewTitular, Utilidades.getTexto(R.string.GLORIA_TITULO));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_GLORIA()));
  }

  /****************************************************************************************************/
  private void Jaculatoria()
  {
    // Colons are stripped from the label before it is joined to the mystery title. Ids 1 to 4 pick
    // the text, and any other id leaves the previous body text on screen.
    Utilidades.subrayarTextView(this.myTextViewTitular,
                                this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT).replaceAll(":", "")));

    if (this.configuracion.getJaculatoriaId() == 2)
    {
      this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_JACULATORIA_FATIMA()));
    }
    else if (this.configuracion.getJaculatoriaId() == 1)
    {
      this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_JACULATORIA_NORMAL()));
    }
    else if (this.configuracion.getJaculatoriaId() == 4)
    {
      this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_JACULATORIA_COMBINADA()));
    }
    else if (this.configuracion.getJaculatoriaId() == 3)
    {
      this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_JACULATORIA_FUNERAL()));
    }
  }

  /****************************************************************************************************/
  private void SalveHijaDiosPadre()
  {
    Utilidades.subrayarTextView(this.myTextViewTitular,
                                "");

    this.myTextViewContenido.setText(Utilidades.getHtmlText(Utilidades.getTexto(R.string.TEXTO_HIJA_DE_DIOS_PADRE)));
  }

	

	
		private void Letanias() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.LETANIAS_TITULO);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_LETANIAS()));
		}
		

		private void CorderoDeDios() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.TITULO_CORDERO_DE_DIOS);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_CORDERO_DE_DIOS()));
		}

		private void OracionFinal() {
			// The title is the label plus the title of the chosen final prayer, and the body is
			// built from that prayer's text.
			Utilidades.subrayarTextView(myTextViewTitular, Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT) + configuracion.getTituloOracionFinal());
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_ORACION_FINAL(configuracion.getTextoOracionFinal())));			
		}

		private void OracionSanMiguel() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.TITULO_ORACION_SANMIGUEL);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_ORACION_SANMIGUEL()));
		}

		private void IntencionesPapa() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.INTENCIONES_PAPA);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_INTENCIONES_PAPA()));
			
		}

		private void SalveRegina() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.TITULO_ORACION_FINAL_SALVE);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_SALVE_REGINA()));
			
		}

		private void AveMariaPurisima() {
			Utilidades.subrayarTextView(myTextViewTitular, "");
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_AVEMARIAPURISIMA()));
			
		}
		

		private void Finalizado() {
			Utilidades.subrayarTextView(myTextViewTitular, "");
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_ROSARIO_FINALIZADO()));
		}

		// Borrar el contenido del Rosario. Usado en Transiciones
		private void clearScreen() {
			Utilidades.subrayarTextView(myTextViewTitular, "");
			myTextViewContenido.setText("");
			
		}
		
		/**********************************************************/
		/**           BOTONES ANTERIOR Y SIGUIENTE               **/
		/**********************************************************/
		private void establecerBotonAnteriorYSiguiente() {
	        // Inicializar los botones "Anterior" y "Siguiente"
	        anteriorButton = (Button) findViewById(R.id.anteriorButton);
	        // Both buttons are looked up and wired here; repliegue calls this again after column 2
	        // is rebuilt.
	        siguienteButton = (Button) findViewById(R.id.siguienteButton);

	        anteriorButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	pulsadoBotonAnterior();
	            }
	        });
	        
	        siguienteButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                pulsadoBotonSiguiente();
	            }
	        });
			
		}
		
		/**
		 * Back stops at phase 0. After drawing, the new text is read aloud when autolectura is on.
		 */
		private void pulsadoBotonAnterior() {
			if(faseActual>0) {
            	faseActual--;
            	accionFaseActual(false);
            	if(configuracion.isAutolectura()) leerTextoActual();
            }
		}
		
		/**
		 * Next has no upper bound here; phases 33 and 34 disable the button instead. Reading comes
		 * after drawing, so leerTextoActual sees the text just set.
		 */
		private void pulsadoBotonSiguiente() {
			faseActual++;
        	accionFaseActual(true);
        	if(configuracion.isAutolectura()) leerTextoActual();
		}
		
		/**
		 * Jumps to a phase by setting one less and then pressing next. Phases before the mysteries
		 * reset the decade to 0, and phases from 22 on set it to 5; phases 7 to 21 keep the
		 * current decade. For example, irFase(23) sets faseActual to 22 and the decade to 5, and
		 * next then makes the phase 23.
		 */
		private void irFase(int fase) {
			faseActual = fase-1;
			if(fase<FASE_MISTERIOS) {
				NUMERO_MISTERIO_ACTUAL = 0;
			}else {
				if(fase>=FASE_SALVE_HIJA_DIOS_PADRE) {
					NUMERO_MISTERIO_ACTUAL = 5;
				}
			}
        	pulsadoBotonSiguiente();
		}
		
		// Ejecutar la pantalla según la fase actual
		private void accionFaseActual(boolean siguiente) {
			// Draws faseActual, with siguiente giving the direction of travel. Some phases are
			// skipped by setting another phase and recursing in the same direction, so a call can
			// end on a different phase than it started on. Each redirect lands on a phase that
			// draws directly, which bounds the recursion. Both buttons are enabled first; comenzar
			// and phases 33 and 34 then disable one of them.
			anteriorButton.setEnabled(true);
			siguienteButton.setEnabled(true);
			if(faseActual==FASE_INICIAL) {
				comenzar();
			}else if(faseActual==FASE_CREDO_O_CONTRICION) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				CredoOActoContricion();
			}else if(faseActual==FASE_ABRELOSLABIOS_O_PADRENUESTRO1) {
				// In abbreviated mode this phase shows the opening versicle, and phases 3 to 5 are
				// skipped.
				if(configuracion.inicioAbreviado()) {
					AbreMisLabios();
				}else {
					PadreNuestro();
					marcarRadioBolaCheck(1);
				}
			}else if(faseActual==FASE_ABRELOSLABIOS_O_AVEMARIA1) {
				if(configuracion.inicioAbreviado()) {
					// Going forward in abbreviated mode, phase 3 jumps straight to the Gloria at
					// 6.
					faseActual=FASE_ABRELOSLABIOS_O_GLORIA;
					accionFaseActual(siguiente);
				}else {
					AveMaria("1");
					marcarRadioBolaCheck(2);
				}
			}else if(faseActual==FASE_ABRELOSLABIOS_O_AVEMARIA2) {
				AveMaria("2");
				marcarRadioBolaCheck(3);
			}else if(faseActual==FASE_ABRELOSLABIOS_O_AVEMARIA3) {
				// Going back from 6 in abbreviated mode lands on 5, which redirects to 2 and so
				// skips the Hail Marys that mode does not show.
				if(!siguiente && configuracion.inicioAbreviado()) {
					faseActual=FASE_ABRELOSLABIOS_O_PADRENUESTRO1;
					accionFaseActual(siguiente);
				}else {
					AveMaria("3");
					marcarRadioBolaCheck(4);
				}
			}else if(faseActual==FASE_ABRELOSLABIOS_O_GLORIA) {
				// Arriving here backwards means leaving a decade announcement, so the decade is
				// stepped back. If that leaves decade 0, the opening Gloria is shown again.
				// limpiaMisterioBoton sets the phase to 0, which is why the phase is set back to
				// 6. Otherwise the previous decade's ejaculatory prayer is drawn. For example,
				// back from decade 3's announcement steps to decade 2 and draws phase 20.
				if(!siguiente) {
					retrocederNumeroMisterioActual();
					
					if(NUMERO_MISTERIO_ACTUAL==0) {
						establecerTextoMisterioActual();
						faseActual=FASE_ABRELOSLABIOS_O_GLORIA;
					}else {
						faseActual = FASE_JACULATORIA;
						accionFaseActual(siguiente);
					}
				}
				if(faseActual==FASE_ABRELOSLABIOS_O_GLORIA) {
					Gloria();
					if(!configuracion.inicioAbreviado()) marcarRadioBolaCheck(5);
				}
			}else if(faseActual==FASE_MISTERIOS) {
				// Going forward advances the decade through the decade button methods, which draw
				// its text and image and set the phase to 7. Going back only redraws the current
				// decade. The announcement toast is skipped while leerTodo reads, because the
				// spoken text includes the same announcement.
				clearScreen();
				marcarRadioBolaCheck(0);
				if(!siguiente) {
					establecerTextoMisterioActual();
				}else {
					// From decade 5, or any other value, the advance clears the decade and sets
					// phase 0.
					avanzarNumeroMisterioActual();
					
					if(!leyendoTexto) {
						if(NUMERO_MISTERIO_ACTUAL==1) {
							Toast.makeText(RosarioActivity.this, 
									         Utilidades.getTexto(R.string.HOY_CONTEMPLAMOS)+
									         Utilidades.getTexto(MISTERIOS_ACTUAL.getTituloMisterio()) + ". " + 
									         Utilidades.getTexto(R.string.MISTERIOS_1_numeroMisterio), Toast.LENGTH_LONG).show();
						}else if(NUMERO_MISTERIO_ACTUAL==2) {
							Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.MISTERIOS_2_numeroMisterio), Toast.LENGTH_LONG).show();
						}else if(NUMERO_MISTERIO_ACTUAL==3) {
							Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.MISTERIOS_3_numeroMisterio), Toast.LENGTH_LONG).show();
						}else if(NUMERO_MISTERIO_ACTUAL==4) {
							Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.MISTERIOS_4_numeroMisterio), Toast.LENGTH_LONG).show();
						}else if(NUMERO_MISTERIO_ACTUAL==5) {
							Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.MISTERIOS_5_numeroMisterio), Toast.LENGTH_LONG).show();
						}
					}
				}
			}else if(faseActual==FASE_PADRE_NUESTRO) {
				PadreNuestro();
				marcarRadioBolaCheck(0);
			}else if(faseActual > FASE_PADRE_NUESTRO && faseActual < FASE_GLORIA) {
				// Número de Avemaría dentro del misterio (1 a 10); la fase no cambia
				int bola = faseActual - 8;
				if(bola==10 && (NUMERO_MISTERIO_ACTUAL==2 || NUMERO_MISTERIO_ACTUAL==4)) {
					AveMariaGloria(""+bola);
				}else {
					AveMaria(""+bola);
				}
				marcarRadioBolaCheck(bola);
			}else if(faseActual == FASE_GLORIA) {
				marcarRadioBolaCheck(0);
				Gloria();
			}else if(faseActual == FASE_JACULATORIA) {			
				Jaculatoria();
			}
			else if(faseActual==FASE_FINALIZADO_MISTERIO) {
				// End of a decade. Before decade 5 it returns to phase 7, where going forward
				// moves to the next decade. After decade 5, forward continues at 22 and backward
				// shows the ejaculatory prayer again. The fifth button is highlighted first in
				// every case.
				colorActivoBoton(misterio5);
				if(NUMERO_MISTERIO_ACTUAL!=5) {
					faseActual=FASE_MISTERIOS;
					marcarRadioBolaCheck(0);
					accionFaseActual(siguiente);
				}else {
					if(siguiente) {
						faseActual = FASE_SALVE_HIJA_DIOS_PADRE;
					}else {
						faseActual = FASE_JACULATORIA;
					}
					accionFaseActual(siguiente);
				}
				
			}else if(faseActual==FASE_SALVE_HIJA_DIOS_PADRE) {
				establecerLogoInicialFromConfiguration();
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				SalveHijaDiosPadre();
			}else if(faseActual==FASE_LETANIAS) {
				establecerLogoInicialFromConfiguration();
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				// With litanies off, this phase is skipped in the direction of travel: forward to
				// 24, back to 22.
				if(configuracion.rezarLetanias()) {
					Letanias();
				}else {
					if(siguiente) {
						faseActual=FASE_CORDERO_DE_DIOS;
					}else {
						faseActual=FASE_SALVE_HIJA_DIOS_PADRE;
					}
					try {
						accionFaseActual(siguiente);
					}catch(Throwable e) {
						throw e;
					}
				}
			}
			else if(faseActual==FASE_CORDERO_DE_DIOS) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				CorderoDeDios();
			}
			else if(faseActual==FASE_ORACION_FINAL) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				OracionFinal();
			}
			else if(faseActual==FASE_ORACION_SANMIGUEL) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				OracionSanMiguel();
			}
			else if(faseActual==FASE_INTENCIONES_PAPA) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				IntencionesPapa();
			}
			else if(faseActual==FASE_INTENCIONES_PAPA_P) {
				PadreNuestro2();
			}
			else if(faseActual==FASE_INTENCIONES_PAPA_A) {
				AveMaria2("");
			}
			else if(faseActual==FASE_INTENCIONES_PAPA_G) {
				Gloria2();
			}
			else if(faseActual==FASE_SALVE_REGINA) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				SalveRegina();
			}
			else if(faseActual==FASE_AVEMARIAPURISIMA) {
				AveMariaPurisima();
			}
			else if(faseActual==FASE_SALUDO_FINAL_VIRGEN) {
				Finalizado();
				// Next is disabled here, and leerTodoRecursivo also stops once the phase reaches
				// 33.
				siguienteButton.setEnabled(false);
			}
			else if(faseActual==FASE_FINAL) {
				siguienteButton.setEnabled(false);
			}
			
		}
		
		

		/**
		 * Moves to the next decade by calling its button method, which draws it and sets the phase
		 * to 7. From 5, or any other value, it clears the decade and sets phase 0 instead.
		 */
		private void avanzarNumeroMisterioActual() {
			if(NUMERO_MISTERIO_ACTUAL==0) {
				primerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==1) {
				segundoMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==2) {
				tercerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==3) {
				cuartoMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==4) {
				quintoMisterioBoton();
			}else {
				limpiaMisterioBoton();
			}
		}

		/**
		 * Steps back one decade the same way. From 1 it clears the decade, which also sets the
		 * phase to 0, and from 0 it does nothing.
		 */
		private void retrocederNumeroMisterioActual() {
			if(NUMERO_MISTERIO_ACTUAL==0) {
				
			}else if(NUMERO_MISTERIO_ACTUAL==1) {
				limpiaMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==2) {
				primerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==3) {
				segundoMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==4) {
				tercerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==5) {
				cuartoMisterioBoton();
			}
		}

		/**
		 * Re-applies the current decade without moving; 0 clears it. repliegue uses this after
		 * rebinding the views.
		 */
		private void establecerNumeroMisterioActual() {
			if(NUMERO_MISTERIO_ACTUAL==1) {
				primerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==2) {
				segundoMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==3) {
				tercerMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==4) {
				cuartoMisterioBoton();
			}else if(NUMERO_MISTERIO_ACTUAL==5) {
				quintoMisterioBoton();
			}else {
				limpiaMisterioBoton();
			}
		}

		/**
		 * Resets all ten dots to the plain image, then checks radio n and highlights dot n for n
		 * from 1 to 10. A value of 0 only checks the first radio. Any value outside 0 to 10 leaves
		 * every dot plain and changes no radio.
		 */
		private void marcarRadioBolaCheck(int bolaActual) {
			puntoImageView01.setImageResource(R.drawable.punto2);
			puntoImageView02.setImageResource(R.drawable.punto2);
			puntoImageView03.setImageResource(R.drawable.punto2);
			puntoImageView04.setImageResource(R.drawable.punto2);
			puntoImageView05.setImageResource(R.drawable.punto2);
			puntoImageView06.setImageResource(R.drawable.punto2);
			puntoImageView07.setImageResource(R.drawable.punto2);
			puntoImageView08.setImageResource(R.drawable.punto2);
			puntoImageView09.setImageResource(R.drawable.punto2);
			puntoImageView10.setImageResource(R.drawable.punto2);
			
			if(bolaActual==0) {
				radioBola0.setChecked(true);
			}else if(bolaActual==1) {
				radioBola1.setChecked(true);
				puntoImageView01.setImageResource(R.drawable.punto);
			}else if(bolaActual==2) {
				radioBola2.setChecked(true);
				puntoImageView02.setImageResource(R.drawable.punto);
			}else if(bolaActual==3) {
				radioBola3.setChecked(true);
				puntoImageView03.setImageResource(R.drawable.punto);
			}else if(bolaActual==4) {
				radioBola4.setChecked(true);
				puntoImageView04.setImageResource(R.drawable.punto);
			}else if(bolaActual==5) {
				radioBola5.setChecked(true);
				puntoImageView05.setImageResource(R.drawable.punto);
			}else if(bolaActual==6) {
				radioBola6.setChecked(true);
				puntoImageView06.setImageResource(R.drawable.punto);
			}else if(bolaActual==7) {
				radioBola7.setChecked(true);
				puntoImageView07.setImageResource(R.drawable.punto);
			}else if(bolaActual==8) {
				radioBola8.setChecked(true);
				puntoImageView08.setImageResource(R.drawable.punto);
			}else if(bolaActual==9) {
				radioBola9.setChecked(true);
				puntoImageView09.setImageResource(R.drawable.punto);
			}else if(bolaActual==10) {
				radioBola10.setChecked(true);
				puntoImageView10.setImageResource(R.drawable.punto);
			}
		}



    /**
     * Shared by the four set radios. After a tap it reads which radio is checked into
     * MISTERIOS_ACTUAL and redraws the current decade with that set.
     */
    class MisteriosRadioGroupClicker implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            RosarioActivity.this.establecerMisterioActual();
            RosarioActivity.this.establecerTextoMisterioActual();
        }

    }


    /**
     * Binds the settings page and fills each button with its stored choice. It then applies the
     * font size and reader colours and wires the three checkboxes, each of which saves its new
     * value and shows an explanation.
     */
    private void establecerBotonesInformacion() {

        configuracionRezoTituloTextView = findViewById(R.id.configuracionRezoTituloTextView);
        youTubeMayFeelingsButton = findViewById(R.id.youTubeMayFeelingsButton);
        detallesAplicacionButton = findViewById(R.id.detallesAplicacionButton);

        oracionInicioButton = findViewById(R.id.oracionInicioButton);
        abreviadoCheckBox = findViewById(R.id.abreviadoCheckBox);
        letaniasCheckBox = findViewById(R.id.letaniasCheckBox);
        sincronizarImagenesYAudioCheckBox = findViewById(R.id.sincronizarImagenesYAudioCheckBox);
        jaculatoriaButton = findViewById(R.id.jaculatoriaButton);
        oracionFinalButton = findViewById(R.id.oracionFinalButton);
        tamanoLetraButton = findViewById(R.id.tamanoLetraButton);
        colorGuiaButton = findViewById(R.id.colorGuiaButton);
        colorPuebloButton = findViewById(R.id.colorPuebloButton);
        colorFondoButton = findViewById(R.id.colorFondoButton);
        idiomaButton = findViewById(R.id.idiomaButton);
        audioRosarioButton = findViewById(R.id.audioRosarioButton);
        audioRosarioButton2 = findViewById(R.id.audioRosarioButton2);

        oracionInicioButton.setText(Utilidades.getTexto(R.string.ORACION_INICIO_TITLE_TEXT) + configuracion.getTituloOracionInicio());
        abreviadoCheckBox.setChecked(configuracion.inicioAbreviado());
        jaculatoriaButton.setText(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT) + configuracion.getTituloJaculatoria());
        oracionFinalButton.setText(Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT) + configuracion.getTituloOracionFinal());
        colorFondoButton.setText(Utilidades.getTexto(R.string.COLOR_FONDO_TITLE_TEXT) + configuracion.getTituloColorFondo());
        seekBarVelocidadTTS = findViewById(R.id.seekBarVelocidadTTS);
        seekBarTonoTTS = findViewById(R.id.seekBarTonoTTS);
        // These casts give the raw stored value. establecerListenerVelocidadTonoTTS, called right
        // after, replaces them with scaled positions; for example, 1.0 becomes 100.
        seekBarVelocidadTTS.setProgress((int) configuracion.getVelocidadLecturaTTS());
        seekBarTonoTTS.setProgress((int) configuracion.getTonoLecturaTTS());
        establecerListenerVelocidadTonoTTS();

        letaniasCheckBox.setChecked(configuracion.rezarLetanias());
        sincronizarImagenesYAudioCheckBox.setChecked(configuracion.sincronizarImagenesYAudio());
        tamanoLetraButton.setText(Utilidades.getTexto(R.string.TAMANO_LETRA_TEXT) + ": " + configuracion.getTamanoLetraTexto());
        establecerTamanioLetra(configuracion.getTamanoLetra());

        establecerIdiomaSeleccionado(configuracion.getIdioma(), false);

        configuracionRezoTituloTextView.setText(Utilidades.getTexto(R.string.configuracionRezoRosario) + " v" + Utilidades.getVersionName());
        setTitle(Utilidades.getTexto(R.string.app_name));

        inicializaBotonIdioma();
        establecerColorGuiaPueblo();

        audioRosarioButton.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT) + configuracion.getTipoAudioRosarioTexto());
        audioRosarioButton2.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT) + configuracion.getTipoAudioRosarioTexto());

        //Listeners CheckBox
        abreviadoCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configuracion.setInicioAbreviado(isChecked);
                // Only the opening screen depends on this flag directly, so it is redrawn only
                // when the phase is 0.
                if (faseActual == FASE_INICIAL) {
                    comenzar();
                }
                if (isChecked) {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.MODO_ABREVIADO_1), Utilidades.getTexto(R.string.MODO_ABREVIADO_MSG_1) + "<BR/>" + ABRE_MIS_LABIOS());
                } else {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.MODO_ABREVIADO_2), Utilidades.getTexto(R.string.MODO_ABREVIADO_MSG_2));
                }

            }
        });
        letaniasCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configuracion.setRezarLetanias(isChecked);
                if (isChecked) {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.REZAR_LETANIAS_1), TEXTO_LETANIAS());
                } else {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.REZAR_LETANIAS_2), TEXTO_LETANIAS());
                }

            }
        });

        sincronizarImagenesYAudioCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configuracion.setSincronizarImagenesYAudio(isChecked);
                if (isChecked) {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.SINCRONIZAR_IMAGEN_AUDIO), Utilidades.getTexto(R.string.SINCRONIZAR_SI));
                    // Turning sync on takes the wake lock at once. Turning it off releases it only
                    // if it is held, because releasing a lock that is not held throws.
                    wakeLock.acquire();
                } else {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.SINCRONIZAR_IMAGEN_AUDIO), Utilidades.getTexto(R.string.SINCRONIZAR_NO));
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
            }
        });
    }


    /**
     * Shows the flag and name for the language code from Configuracion.getIdiomaActual; a code
     * that matches nothing leaves the button as it was. The null check matters because
     * establecerIdiomaSeleccionado calls this from onCreate, before the views are bound.
     */
    private void inicializaBotonIdioma() {
        if (idiomaButton != null) {
            if (Configuracion.getIdiomaActual().equals("INGLES")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaingles), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_INGLES));
            } else if (Configuracion.getIdiomaActual().equals("ESPAÑOL")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaespana), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_ESPANOL));
            } else if (Configuracion.getIdiomaActual().equals("LATIN")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderalatin), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_LATIN));
            } else if (Configuracion.getIdiomaActual().equals("ITALIANO")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaitalia), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_ITALIANO));
            } else if (Configuracion.getIdiomaActual().equals("PORTUGUES")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaportugues), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_PORTUGUES));
            } else if (Configuracion.getIdiomaActual().equals("FRANCES")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderafrancia), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_FRANCES));
            } else if (Configuracion.getIdiomaActual().equals("CROATA")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderacroata), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_CROATA));
            } else if (Configuracion.getIdiomaActual().equals("RUSO")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderarusia), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_RUSO));
            } else if (Configuracion.getIdiomaActual().equals("COREANO")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderacorea), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_COREANO));
            } else if (Configuracion.getIdiomaActual().equals("ARABE")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaarabe), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_ARABE));
            } else if (Configuracion.getIdiomaActual().equals("ALEMAN")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaalemania), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_ALEMAN));
            } else if (Configuracion.getIdiomaActual().equals("POLACO")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderapolonia), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_POLACO));
            } else if (Configuracion.getIdiomaActual().equals("CHINO_SIMPLE")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderachino), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_CHINO_SIMPLE));
            } else if (Configuracion.getIdiomaActual().equals("UCRANIANO")) {
                idiomaButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.banderaucrania), null, getResources().getDrawable(R.drawable.seleccion2), null);
                idiomaButton.setText(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT) + Utilidades.getTexto(R.string.IDIOMA_TEXT_UCRANIA));
            }
        }
    }


    /**
     * Binds the main page: the set radios, the five decade buttons, the bead radios and dots, and
     * the title and body text views. Each decade button jumps straight to its decade.
     */
    private void establecerBotonesMain() {

        radioButtonDolorosos = findViewById(R.id.radioButtonDolorosos);
        radioButtonGloriosos = findViewById(R.id.radioButtonGloriosos);
        radioButtonGozosos = findViewById(R.id.radioButtonGozosos);
        radioButtonLuminosos = findViewById(R.id.radioButtonLuminosos);
        radioButtonDolorosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonGloriosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonGozosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonLuminosos.setOnClickListener(new MisteriosRadioGroupClicker());

        misterio1 = findViewById(R.id.misterio1);
        misterio2 = findViewById(R.id.misterio2);
        misterio3 = findViewById(R.id.misterio3);
        misterio4 = findViewById(R.id.misterio4);
        misterio5 = findViewById(R.id.misterio5);

        radioBola0 = findViewById(R.id.radioBola0);
        radioBola1 = findViewById(R.id.radioBola1);
        radioBola2 = findViewById(R.id.radioBola2);
        radioBola3 = findViewById(R.id.radioBola3);
        radioBola4 = findViewById(R.id.radioBola4);
        radioBola5 = findViewById(R.id.radioBola5);
        radioBola6 = findViewById(R.id.radioBola6);
        radioBola7 = findViewById(R.id.radioBola7);
        radioBola8 = findViewById(R.id.radioBola8);
        radioBola9 = findViewById(R.id.radioBola9);
        radioBola10 = findViewById(R.id.radioBola10);

        puntoImageView01 = findViewById(R.id.puntoImageView01);
        puntoImageView02 = findViewById(R.id.puntoImageView02);
        puntoImageView03 = findViewById(R.id.puntoImageView03);
        puntoImageView04 = findViewById(R.id.puntoImageView04);
        puntoImageView05 = findViewById(R.id.puntoImageView05);
        puntoImageView06 = findViewById(R.id.puntoImageView06);
        puntoImageView07 = findViewById(R.id.puntoImageView07);
        puntoImageView08 = findViewById(R.id.puntoImageView08);
        puntoImageView09 = findViewById(R.id.puntoImageView09);
        puntoImageView10 = findViewById(R.id.puntoImageView10);

        myTextViewTitular = findViewById(R.id.textViewTitular);
        myTextViewContenido = findViewById(R.id.TextViewContenido);

        misterio1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                primerMisterioBoton();
            }
        });

        misterio2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                segundoMisterioBoton();
            }

        });

        misterio3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tercerMisterioBoton();
            }
        });

        misterio4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cuartoMisterioBoton();
            }
        });

        misterio5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                quintoMisterioBoton();
            }
        });

    }


    /**
     * Jumps to decade 1. It sets the number, re-reads the chosen set, draws the title, body and
     * image, highlights the button and clears the bead marks. It sets phase 7, so next goes to the
     * Our Father, and reads aloud when autolectura is on. The other four decade methods differ
     * only in the number and the button.
     */
    private void primerMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 1;
        establecerMisterioActual();
        establecerTextoMisterioActual();

        colorEstandarBotones();
        colorActivoBoton(misterio1);
        marcarRadioBolaCheck(0);
        faseActual = FASE_MISTERIOS;

        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }


    private void segundoMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 2;
        establecerMisterioActual(); // Establece MISTERIOS_ACTUAL
        establecerTextoMisterioActual(); // Establece Texto y ColorBoton seleccionado
        colorEstandarBotones();
        colorActivoBoton(misterio2);
        marcarRadioBolaCheck(0);
        faseActual = FASE_MISTERIOS;
        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }
	
	private void tercerMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 3;
        establecerMisterioActual(); // Establece MISTERIOS_ACTUAL
        establecerTextoMisterioActual(); // Establece Texto y ColorBoton seleccionado
        colorEstandarBotones();
        colorActivoBoton(misterio3);
        marcarRadioBolaCheck(0);
        faseActual = FASE_MISTERIOS;
        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }

    private void cuartoMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 4;
        establecerMisterioActual(); // Establece MISTERIOS_ACTUAL
        establecerTextoMisterioActual(); // Establece Texto y ColorBoton seleccionado
        colorEstandarBotones();
        colorActivoBoton(misterio4);
        marcarRadioBolaCheck(0);
        faseActual = FASE_MISTERIOS;
        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }
	
	private void quintoMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 5;
        establecerMisterioActual(); // Establece MISTERIOS_ACTUAL
        establecerTextoMisterioActual(); // Establece Texto y ColorBoton seleccionado
        colorEstandarBotones();
        colorActivoBoton(misterio5);
        marcarRadioBolaCheck(0);
        faseActual = FASE_MISTERIOS;
        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }
	
	/**
	 * Clears the decade and resets the phase to 0 without drawing anything; callers that need a
	 * screen draw it themselves.
	 */
	private void limpiaMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 0;
        colorEstandarBotones();
        faseActual = FASE_INICIAL;
    }

    /**
     * Resets all five decade buttons to the inactive colour of the current theme; colorActivoBoton
     * then marks one of them.
     */
    private void colorEstandarBotones() {
		if (configuracion.isTemaOscuro()) {
			misterio1.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo));
			misterio2.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo));
			misterio3.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo));
			misterio4.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo));
			misterio5.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo));
		} else {
			misterio1.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo_temaClaro));
			misterio2.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo_temaClaro));
			misterio3.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo_temaClaro));
			misterio4.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo_temaClaro));
			misterio5.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisteriosInactivo_temaClaro));
		}
	}

    private void colorActivoBoton(Button button) {
		if (configuracion.isTemaOscuro()) {
            button.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisterios));
		} else {
            button.setTextColor(getResources().getColor(R.color.colorEstandarBotonesMisterios_temaClaro));
		}
    }
	
	/**
	 * Picks today's set from Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7). The eastern-rite
	 * mapping is GOZOSOS on Monday and Tuesday, DOLOROSOS on Wednesday and Friday, GLORIOSOS on
	 * Saturday and Sunday, and LUMINOSOS on Thursday. The other mapping is GOZOSOS on Monday and
	 * Saturday, DOLOROSOS on Tuesday and Friday, GLORIOSOS on Wednesday and Sunday, and LUMINOSOS
	 * on Thursday. Either way each day checks exactly one radio.
	 */
	private void establecerMisterioDeHoy() {
		// Leemos la fecha
		Calendar now = Calendar.getInstance();
		int diaDeLaSemana = now.get(Calendar.DAY_OF_WEEK);

		if (Configuracion.esRitoOriental()){
			radioButtonDolorosos.setChecked(diaDeLaSemana == 4 || diaDeLaSemana == 6); // dolorosos
			radioButtonGloriosos.setChecked(diaDeLaSemana == 7 || diaDeLaSemana == 1); // gloriosos
			radioButtonGozosos.setChecked(diaDeLaSemana == 2 || diaDeLaSemana == 3); // gozosos
			radioButtonLuminosos.setChecked(diaDeLaSemana == 5); // luminosos
		} else{
			// LUNES:2, MARTES:3, MIERCOLES:4, JUEVES:5, VIERNES:6, SABADO:7, DOMINGO:1
			radioButtonDolorosos.setChecked(diaDeLaSemana == 3 || diaDeLaSemana == 6); // dolorosos
			radioButtonGloriosos.setChecked(diaDeLaSemana == 4 || diaDeLaSemana == 1); // gloriosos
			radioButtonGozosos.setChecked(diaDeLaSemana == 2 || diaDeLaSemana == 7); // gozosos
			radioButtonLuminosos.setChecked(diaDeLaSemana == 5); // luminosos
	}
		// Establece MISTERIOS_ACTUAL
		establecerMisterioActual();
	}
	
	// Marca el radio button que corresponde a MISTERIOS_ACTUAL
	private void reEstablecerMisterio() {
		if (MISTERIOS_ACTUAL==Misterios.DOLOROSOS) {
			radioButtonDolorosos.setChecked(true);
		} else if (MISTERIOS_ACTUAL==Misterios.GLORIOSOS) {
			radioButtonGloriosos.setChecked(true);			
		} else if (MISTERIOS_ACTUAL==Misterios.GOZOSOS) {
			radioButtonGozosos.setChecked(true);
		} else if (MISTERIOS_ACTUAL==Misterios.LUMINOSOS) {
			radioButtonLuminosos.setChecked(true);
		}
	}

	/**
	 * Loads the set's file into the service as a file URI titled with the set name and audio type,
	 * and enables seeking. Nothing is loaded unless all four files exist and the service is bound,
	 * and a failure is logged and shown in a toast. The loaded-set markers are written after the
	 * try block whenever the files exist.
	 */
	private void establecerMediaPlayerAudioFile(Misterios misterios) {
		if (hayAudios()) {
			// Reproducir audio
			try {
				Uri uri = Uri.parse("file:///" + configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)) + "/" + configuracion.getTipoAudioRosarioDirectory() + "/" + misterios.getAudioFile());
			    if(mBound) {
					servicioMusica.iniciarMediaPlayer(uri, Utilidades.getTexto(misterios.getTituloMisterio()) + ": " + configuracion.getTipoAudioRosarioTexto());
					audioProgresoSeekBar.setEnabled(true);
				}
			} catch (Throwable t) {
				Log.e("Audio", "" + Utilidades.getTexto(R.string.ERROR_REPRODUCIR_AUDIO), t);
				Toast.makeText(this, Utilidades.getTexto(R.string.ERROR_REPRODUCIR_AUDIO) + " " + misterios.getAudioFile(), Toast.LENGTH_LONG).show();
			}
			MISTERIOS_ACTUAL_SONIDO = misterios;
			TIPO_AUDIO_ACTUAL = configuracion.getTipoAudioRosarioTexto();
		}
	}

	/**
	 * Cambia el MisteroActual si es necesario en funcion del audio que se reproduce
	 * @param max Tiempo maximo del audio
	 */
	private void sincronizaImagenYMisterios(int currentPosition, int max, String langAudioSelected) {				
        // The percentage is computed in int before widening, so 45000 of 300000 ms gives 15. A max
        // of 0 throws ArithmeticException, which the catch in ProgressReceiver.onReceive absorbs.
        final double currentPositionPercent = currentPosition * 100 / max ;
		// Upper percentage bounds of the intro and the five decades for the audio types recognised
		// from the title. Any other type uses 6, 20, 34, 49, 63 and 78.
		List<Integer> lIntegersHasta1 = null;
		if (langAudioSelected.contains(Utilidades.getTexto(R.string.AUDIO_RADIOMARIA_TEXT))) {
			lIntegersHasta1 = new ArrayList<Integer>();
			lIntegersHasta1.add(6);
			lIntegersHasta1.add(20);
			lIntegersHasta1.add(34);
			lIntegersHasta1.add(49);
			lIntegersHasta1.add(63);
			lIntegersHasta1.add(78);
		} else if (langAudioSelected.contains(Utilidades.getTexto(R.string.AUDIO_INGLES_TEXT))) {
			lIntegersHasta1 = new ArrayList<Integer>();
			lIntegersHasta1.add(11);
			lIntegersHasta1.add(26);
			lIntegersHasta1.add(41);
			lIntegersHasta1.add(57);
			lIntegersHasta1.add(72);
			lIntegersHasta1.add(86);
		} else if (langAudioSelected.contains(Utilidades.getTexto(R.string.AUDIO_ITALIANO_TEXT))) {
			lIntegersHasta1 = new ArrayList<Integer>();
			lIntegersHasta1.add(0);
			lIntegersHasta1.add(20);
			lIntegersHasta1.add(39);
			lIntegersHasta1.add(58);
			lIntegersHasta1.add(78);
			lIntegersHasta1.add(97);
		}

		// Below the first bound the intro is playing, so the logo shows and the decade is 0. Each
		// following bound moves to decades 1 to 5, and a decade button is called only when the
		// decade differs, so a decade is drawn once when crossed rather than on every tick. With
		// the default bounds, 15% is under 20 and gives decade 1. A first bound of 0 means the
		// intro band never matches.
		if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(0) || ( lIntegersHasta1==null && currentPositionPercent < 6)) {
			if (NUMERO_MISTERIO_ACTUAL != 0) {
				establecerLogoInicialFromConfiguration();
				NUMERO_MISTERIO_ACTUAL=0;
				colorEstandarBotones();
			}
		} else if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(1) || ( lIntegersHasta1==null && currentPositionPercent < 20)) {
			if (NUMERO_MISTERIO_ACTUAL != 1) {
				primerMisterioBoton();
			}
    	} else if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(2) || ( lIntegersHasta1==null && currentPositionPercent < 34)) {
    		if (NUMERO_MISTERIO_ACTUAL != 2) {
    			segundoMisterioBoton();
    		}
    	} else if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(3) || ( lIntegersHasta1==null && currentPositionPercent < 49)) {
    		if (NUMERO_MISTERIO_ACTUAL != 3) {
    			tercerMisterioBoton();
    		}
    	} else if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(4) || ( lIntegersHasta1==null && currentPositionPercent < 63)) {
    		if (NUMERO_MISTERIO_ACTUAL != 4) {
    			cuartoMisterioBoton();
    		}
    	} else if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(5) || ( lIntegersHasta1==null && currentPositionPercent < 78)) {
    		if (NUMERO_MISTERIO_ACTUAL != 5) {
    			quintoMisterioBoton();
    		}
    	} else if (faseActual < FASE_SALVE_HIJA_DIOS_PADRE) {
    		establecerLogoInicialFromConfiguration();
			colorEstandarBotones();
		}		
	}

    /**
     * If the start button, the logo or the play button cannot be found yet, this retries in 10 ms.
     * A retry does nothing once play has been bound, so only one crearTodo runs from this path.
     */
    public void iniciarVista() {
		Log.i("iniciarVista", columna1LinearLayout + "" );
		Log.i("iniciarVista", columna2LinearLayout + "" );
		Log.i("iniciarVista", columna3LinearLayout + "" );

		final Button o = findViewById(R.id.oracionInicioButton);
		final ImageView i = findViewById(R.id.imageView1);
		final ImageButton p = findViewById(R.id.play);

		if (o == null || i == null || p == null) {
			Runnable hacerNuevamente = new Runnable() {
				@Override
				public void run() {
					if (play == null) {
						iniciarVista();
					}
				}
			};

			this.handler.postDelayed(hacerNuevamente, 10);

			return;
		}

		crearTodo();
	}

	// Establece MISTERIOS_ACTUAL segun el radio button marcado
	private void establecerMisterioActual() {
		// If no radio is checked, MISTERIOS_ACTUAL keeps its previous value.
		if (radioButtonDolorosos.isChecked()) {
			MISTERIOS_ACTUAL = Misterios.DOLOROSOS;
		} else if (radioButtonGloriosos.isChecked()) {
			MISTERIOS_ACTUAL = Misterios.GLORIOSOS;
		} else if (radioButtonGozosos.isChecked()) {
			MISTERIOS_ACTUAL = Misterios.GOZOSOS;
		} else if (radioButtonLuminosos.isChecked()) {
			MISTERIOS_ACTUAL = Misterios.LUMINOSOS;
		}
	}

	/**
	 * MISTERIOS_ACTUAL y NUMERO_MISTERIO_ACTUAL deben haber sido establecidos previamente.
	 * Este metodo establece
	 * Color del boton, titulo del misterio, contenido del miserio,
	 * Imagen actual para maximizar
	 */
	private void establecerTextoMisterioActual() {
		// For decades 1 to 5, each branch sets the title, the body in the fixed guide colour, the
		// small and large images, the caption and the image to maximise. Decade 0 shows the
		// configured logo instead. The content descriptions are then copied from the caption.
		colorEstandarBotones();
		if (NUMERO_MISTERIO_ACTUAL==1) {
			Utilidades.subrayarTextView(myTextViewTitular, MISTERIOS_ACTUAL.uno);
			myTextViewContenido.setText(Utilidades.getHtmlText(colorPrimarioFijo(Utilidades.getTexto(MISTERIOS_ACTUAL.unoDescripcion))));
			imageContainer.setImageResource(MISTERIOS_ACTUAL.unoImagenMisterio);

			imagenBigText.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.uno));
			imageViewBig.setImageResource(MISTERIOS_ACTUAL.unoImagenMisterio);
			globalVars.setImagenActualParaMaximizar(MISTERIOS_ACTUAL.unoImagenMisterio);
			colorActivoBoton(misterio1);
		} else if (NUMERO_MISTERIO_ACTUAL==2) {
			Utilidades.subrayarTextView(myTextViewTitular,MISTERIOS_ACTUAL.dos);
			myTextViewContenido.setText(Utilidades.getHtmlText(colorPrimarioFijo(Utilidades.getTexto(MISTERIOS_ACTUAL.dosDescripcion))));
			imageContainer.setImageResource(MISTERIOS_ACTUAL.dosImagenMisterio);

			imagenBigText.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.dos));
			imageViewBig.setImageResource(MISTERIOS_ACTUAL.dosImagenMisterio);
			globalVars.setImagenActualParaMaximizar(MISTERIOS_ACTUAL.dosImagenMisterio);
			colorActivoBoton(misterio2);
		} else if (NUMERO_MISTERIO_ACTUAL==3) {
			Utilidades.subrayarTextView(myTextViewTitular,MISTERIOS_ACTUAL.tres);
			myTextViewContenido.setText(Utilidades.getHtmlText(colorPrimarioFijo(Utilidades.getTexto(MISTERIOS_ACTUAL.tresDescripcion))));
			imageContainer.setImageResource(MISTERIOS_ACTUAL.tresImagenMisterio);

			imagenBigText.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.tres));
			imageViewBig.setImageResource(MISTERIOS_ACTUAL.tresImagenMisterio);
			globalVars.setImagenActualParaMaximizar(MISTERIOS_ACTUAL.tresImagenMisterio);
			colorActivoBoton(misterio3);
		} else if (NUMERO_MISTERIO_ACTUAL==4) {
			Utilidades.subrayarTextView(myTextViewTitular,MISTERIOS_ACTUAL.cuatro);
			myTextViewContenido.setText(Utilidades.getHtmlText(colorPrimarioFijo(Utilidades.getTexto(MISTERIOS_ACTUAL.cuatroDescripcion))));
			imageContainer.setImageResource(MISTERIOS_ACTUAL.cuatroImagenMisterio);

			imagenBigText.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.cuatro));
			imageViewBig.setImageResource(MISTERIOS_ACTUAL.cuatroImagenMisterio);
			globalVars.setImagenActualParaMaximizar(MISTERIOS_ACTUAL.cuatroImagenMisterio);
			colorActivoBoton(misterio4);
		} else if (NUMERO_MISTERIO_ACTUAL==5) {
			Utilidades.subrayarTextView(myTextViewTitular,MISTERIOS_ACTUAL.cinco);
			myTextViewContenido.setText(Utilidades.getHtmlText(colorPrimarioFijo(Utilidades.getTexto(MISTERIOS_ACTUAL.cincoDescripcion))));
			imageContainer.setImageResource(MISTERIOS_ACTUAL.cincoImagenMisterio);

			imagenBigText.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.cinco));
			imageViewBig.setImageResource(MISTERIOS_ACTUAL.cincoImagenMisterio);
			globalVars.setImagenActualParaMaximizar(MISTERIOS_ACTUAL.cincoImagenMisterio);
			colorActivoBoton(misterio5);
		} else {
			establecerLogoInicialFromConfiguration();
		}

		imageContainer.setContentDescription(imagenBigText.getText());
		imageViewBig.setContentDescription(imagenBigText.getText());
	}

	/**
	 * Joins with " - " only when both parts are non-empty. With no decade the result is just
	 * anyText, and an empty anyText gives just the mystery title.
	 */
	private String getTituloMisterioActual_y_Texto(String anyText) {
		String titulo = getTituloMisterioActual();
        if (!titulo.equals("")&& !anyText.equals("")) {
            titulo += " - ";
        }
        titulo += anyText;
		return titulo;
	}

	private String getTituloMisterioActual() {
        if (NUMERO_MISTERIO_ACTUAL==1) {
            return Utilidades.getTexto(MISTERIOS_ACTUAL.uno);
        } else if (NUMERO_MISTERIO_ACTUAL==2) {
            return Utilidades.getTexto(MISTERIOS_ACTUAL.dos);
        } else if (NUMERO_MISTERIO_ACTUAL==3) {
            return Utilidades.getTexto(MISTERIOS_ACTUAL.tres);
        } else if (NUMERO_MISTERIO_ACTUAL==4) {
            return Utilidades.getTexto(MISTERIOS_ACTUAL.cuatro);
        } else if (NUMERO_MISTERIO_ACTUAL==5) {
            return Utilidades.getTexto(MISTERIOS_ACTUAL.cinco);
        }
        return "";
    }
	   
		/**
		 * Runs the action confirmed in eleccion. A "no" answer (marcado false) does nothing for
		 * every known code.
		 */
		public void eleccionEjecutada(int numEleccion,boolean marcado) {
			if(numEleccion==ELECCION_CREAR_ACCESO_DIRECTO){
				if(marcado){
					Utilidades.crearAccesoDirectoEnEscritorio(Utilidades.getTexto(R.string.app_name));
					Toast.makeText(this, Utilidades.getTexto(R.string.CREAR_ACCESO_DIRECTO), Toast.LENGTH_LONG).show();
				}
			}else
			if(numEleccion==ELECCION_DESCARGAR_AUDIO){
				if(marcado){
					// The permission chain runs asynchronously, and the checks below go ahead in
					// the same call.
					chequearPermisos();
					// A download or reading task already running blocks a new one. Otherwise
					// internet and the audio server must answer before playback stops and dialog 0
					// starts the download.
					if(descargando){
						Toast.makeText(this, Utilidades.getTexto(R.string.ESPERE), Toast.LENGTH_LONG).show();
					}else 
						if(!Utilidades.exiteConexionInternet()){
							Toast.makeText(this, Utilidades.getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
						}else 
							if(!Utilidades.exiteConexionRadioMaria()){
								Toast.makeText(this," Problem "+Utilidades.getTexto(R.string.AUDIO_RADIOMARIA_TEXT)+" Server.", Toast.LENGTH_LONG).show();
							}else{
								pararReproductor();
								showDialog(0);
							}
				}
			}else if(numEleccion==ELECCION_DIRECTORIO_DESCARGAR_AUDIO){
				if(marcado){
					try{
						Uri.fromFile(new File(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC))));
					
						// Directory chooser limited to folders, starting at the current root. On a
						// choice, the copy source is the current root and the destination is the
						// chosen path with a trailing /rosarioVirgenMaria/audio or
						// /rosarioVirgenMaria removed; for example, /x/rosarioVirgenMaria/audio
						// becomes /x. Playback then stops and dialog 1 starts the move.
						new ChooserDialog(this)
						// solo directorios, sin archivos
						.withFilter(true, false)
						.withStartFile(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)))
					
						// to handle the result(s)
						.withChosenListener(new ChooserDialog.Result() {
						    @Override
						    public void onChoosePath(String path, File pathFile) {
								Toast.makeText(RosarioActivity.this, "FOLDER: " + path, Toast.LENGTH_SHORT).show();
						    	rutaOrigenCopia=configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC));
					    		rutaDestinoCopia=pathFile.getAbsolutePath();
								 	rutaDestinoCopia=StringUtils.removeEnd(rutaDestinoCopia,"/rosarioVirgenMaria/audio");
								 	rutaDestinoCopia=StringUtils.removeEnd(rutaDestinoCopia,"/rosarioVirgenMaria");
								 	Toast.makeText(RosarioActivity.this, rutaDestinoCopia, Toast.LENGTH_SHORT).show();
								    pararReproductor();
						    		showDialog(1);
						    	
						    }
						})
						.build()
						.show();
					}catch(Exception ex){
						ex.printStackTrace();
						Toast.makeText(this, Utilidades.getTexto(R.string.NO_SELECTOR_DIR_TEXT)+ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}else
			if(numEleccion==ELECCION_DESCARGAR_APLICACION_TERCEROS){
				if(marcado){
					Utilidades.abrirDetallesAplicacionEnMarket("lysesoft.andexplorer");
				}
			}else{
				Toast.makeText(this, "Marcada opcion desconocida", Toast.LENGTH_LONG).show();
			}
		}
		
		/**
		 * Each dialog is built once and cached in its field, while onPrepareDialog runs on every
		 * showDialog and starts a new task with it. The download dialog can be cancelled; the move
		 * and reading dialogs cannot.
		 */
		@Override
		protected Dialog onCreateDialog(int id) {
		     switch (id) {
		     case 0:
		          if (progressDialog == null) {
		               // inicializamos
		               progressDialog = new ProgressDialog(this);
		
		               progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		
		               progressDialog.setTitle("Audio");
		
		               progressDialog.setMessage(Utilidades.getTexto(R.string.PROGRESO_DESCARGA));
		
		               progressDialog.setIcon(R.drawable.descarga);
		
		               // indicamos que se puede interrumpir la ejecucion del
		               // ProgressDialog
		               progressDialog.setCancelable(true);

		          }
		         return progressDialog;
		     case 1:
			     if (moverDirectorioDialog == null) {
			          moverDirectorioDialog = new ProgressDialog(this);
	
			          moverDirectorioDialog.setTitle(Utilidades.getTexto(R.string.AUDIO_DIR_UNIDAD_TEXT));
			
			          moverDirectorioDialog.setMessage(Utilidades.getTexto(R.string.COPIA_INICIO));
			
			          moverDirectorioDialog.setIcon(R.drawable.descargadir);
			
			          moverDirectorioDialog.setCancelable(false);
			
			     }
			     return moverDirectorioDialog;
		     case 2:
			     if (leerTodoTextoDialog == null) {
			    	 	leerTodoTextoDialog = new ProgressDialog(this);
	
			          leerTodoTextoDialog.setTitle("LEER TEXTO");
			
			          leerTodoTextoDialog.setMessage("Idioma ");
			
			          leerTodoTextoDialog.setIcon(R.drawable.textoavozblanco);
			
			          leerTodoTextoDialog.setCancelable(false);
			     }
			     return leerTodoTextoDialog;
		     default:
		          return null;
		     }
		}
		
		/**
		 * Each show resets download progress and starts a new AsyncTask bound to the cached
		 * dialog; the task dismisses the dialog when it is done.
		 */
		@Override
		protected void onPrepareDialog(int id, Dialog dialog) {
		     switch (id) {
		     case 0:
		          progressDialog.setProgress(0);
		
		          // ejecutamos nuestro AsyncTask
		          new MyTaskDescargaAudios(progressDialog).execute();
		          break;
		     case 1:
		    		 new MoverDirectorioAsyncTask(moverDirectorioDialog).execute();
		          break;
		     case 2:
		    		 new MyTaskReproducirTodoTexto(leerTodoTextoDialog).execute();
		          break;
		     }
		}
		
		/**
		 * Holds the busy flag for the length of its run, logs a line and dismisses the reading
		 * dialog.
		 */
		private class MyTaskReproducirTodoTexto extends AsyncTask<Void, Void, Void> {
				
			   ProgressDialog  progressDialog;
				
			    public MyTaskReproducirTodoTexto(ProgressDialog progressDialog) {
					super();
					this.progressDialog = progressDialog;
				}
	
			    @Override
			    protected Void doInBackground(Void... arg0) {
			         descargando=true;
			         reproducirTexto(progressDialog);
			         descargando=false;
			         return null;
			    }
			    
			    private void reproducirTexto(ProgressDialog progressDialog){
				           Log.d("LeerText","leer texto");
				         progressDialog.dismiss();
		         }
			}
		
		
		/**
		 * Asks a yes/no question and forwards the answer, with the choice code, to
		 * eleccionEjecutada. numEleccion is final so the anonymous listeners can capture it.
		 */
		public void eleccion(final int numEleccion,String mensaje) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(mensaje);

			builder.setPositiveButton(Utilidades.getTexto(R.string.TEXTO_SI_DIALOGO),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					eleccionEjecutada(numEleccion,true);
				}
			});

			builder.setNegativeButton(Utilidades.getTexto(R.string.TEXTO_NO_DIALOGO), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					eleccionEjecutada(numEleccion,false);
				}
			});
			
			builder.create().show();
		}
	
		public void abrirYouTubeMayFeelings(View view){
			Utilidades.abrirUrl("https://www.youtube.com/watch?v=EXAMPLE0000");
		}

		public void verManualUsuario(View view){
			Utilidades.abrirUrl("https://app-docs.example/manual-de-usuario.html");
		}
		
		public void abrirDetallesAplicacionEnMarket(View view){
			Utilidades.abrirDetallesAplicacionEnMarket();
		}
		
		public void buscarMasAplicacionesDelDesarrolladorEnMarket(View view){
			Utilidades.buscarMasAplicacionesDelDesarrolladorEnMarket();
		}
		
		public void tamanoLetraDialogoSeleccion(View view){
    		Dialog dialog=tamanoLetraDialogoSeleccion();
    		dialog.show();
		}
	
		public void idiomaDialogoSeleccion(View view){
    		Dialog dialog=idiomaDialogoSeleccion();
    		dialog.show();
		}
		
		public void colorGuiaDialogoSeleccion(View view){
			// The picker starts at the current guide colour. The chosen colour goes into colorGuia
			// before the phase is redrawn, so the redraw already uses it; it is then stored and
			// applied to the button.
			ColorPickerDialog.OnColorChangedListener l=new ColorPickerDialog.OnColorChangedListener(){
				@Override
				public void colorChanged(int color) {
					colorGuia=color;

					accionFaseActual(false);
					
					Log.d("out.println","color="+color);
					  
		            configuracion.setColorLetraGuia((int)colorGuia);
		         
					colorGuiaButton.setTextColor(colorGuia);
				}
			};
			
			ColorPickerDialog dlg=new ColorPickerDialog(this, l, colorGuia,Utilidades.getTexto(R.string.ELIGE_COLOR_GUIA_TEXTO));
			dlg.show();
		}
		
		/**
		 * Same as the guide picker, for the people's colour.
		 */
		public void colorPuebloDialogoSeleccion(View view){
			ColorPickerDialog.OnColorChangedListener l=new ColorPickerDialog.OnColorChangedListener(){
				@Override
				public void colorChanged(int color) {
					colorPueblo=color;
					accionFaseActual(false);
					System.out.println("color="+color);
					
		            configuracion.setColorLetraPueblo((int)colorPueblo);
					
					colorPuebloButton.setTextColor(colorPueblo);

				}
			};
			ColorPickerDialog dlg=new ColorPickerDialog(this, l, colorPueblo,Utilidades.getTexto(R.string.ELIGE_COLOR_PUEBLO_TEXTO));
			dlg.show();
		}
		
		/**
		 * Restores both default colours, stores them, shows them on their buttons and redraws the
		 * current phase.
		 */
		public void colorReset(View view){
			colorGuia=configuracion.getColorLetraGuiaDefecto();
			configuracion.setColorLetraGuia(colorGuia);
			colorGuiaButton.setTextColor(colorGuia);
			
			colorPueblo=configuracion.getColorLetraPuebloDefecto();
			configuracion.setColorLetraPueblo(colorPueblo);
			colorPuebloButton.setTextColor(colorPueblo);

			accionFaseActual(false);
		}
		
		/**
		 * Reloads all three colours from configuracion and shows them on the two colour buttons
		 * when those exist.
		 */
		private void establecerColorGuiaPueblo(){
			colorGuia=configuracion.getColorLetraGuia();
			colorPueblo=configuracion.getColorLetraPueblo();
			colorAmbosLectores=configuracion.getColorLetraAmbosLectores();

			if(colorGuiaButton!=null){
				colorGuiaButton.setTextColor(colorGuia);
			}

			if(colorPuebloButton!=null){
				colorPuebloButton.setTextColor(colorPueblo);
			}

			// solo se repinta la fase si la vista ya esta inicializada
			if((colorGuiaButton!=null && anteriorButton!=null)){
				// accionFaseActual calls anteriorButton.setEnabled. On the first run,
				// establecerBotonesInformacion reaches this before
				// establecerBotonAnteriorYSiguiente has bound that button, and this check skips
				// the redraw then.
				accionFaseActual(false);
			}
		}
		
		public void cambiarAudioRosario(View view){
			Dialog dialog=cambiarAudioDialogoSeleccion();
			dialog.show();
		}
		
		public void forzarDescargaAudioRosario(View view){
			if(!isTipoAudioLeerTexto()){
				confirmarDescargaAudio();
			}
		}
		
		public void elegirDirectorioUnidadDescargas(View view){
			confirmarCambioDirectorioDescargasAudio();
		}
		
		private Dialog cambiarAudioDialogoSeleccion(){
			final String[] tiposAudio={Utilidades.getTexto(R.string.AUDIO_TEXTO_A_VOZ_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_CONVENCIONAL_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_RADIOMARIA_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_PAPABENEDICTOLATIN_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_PAPAJUANPABLOLATIN_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_NINOS_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_INGLES_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_ITALIANO_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_PORTUGUES_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_FRANCES_TEXT),
					                   Utilidades.getTexto(R.string.AUDIO_CROATA_TEXT)
			};
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT));
			builder.setIcon (R.drawable.seleccion);
			
			// tipo de audio correspondiente a cada opcion de la lista
			final int[] audioTipo=new int[]{0, 1, 2, 3, 6, 4, 5, 7, 8, 9, 10};
			
			// List position and stored audio code differ: positions 0 to 3 store 0 to 3, position
			// 4 stores 6, 5 stores 4, 6 stores 5, and 7 to 10 store their own number. A pick saves
			// the code, updates both audio buttons, stops playback and prompts a download if that
			// type's files are missing.
			builder.setItems(tiposAudio, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					configuracion.setTipoAudioRosario(audioTipo[which]);
					audioRosarioButton.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto());
					audioRosarioButton2.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto()); 
					Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto(), Toast.LENGTH_LONG).show();
					
					pararReproductor();
					establecerTipoAudioRosario(audioTipo[which]);
				}
			});
			
			return builder.create();
		}
		
		/**
		 * The parameter is not read; the check uses the type just saved in configuracion.
		 */
		private void establecerTipoAudioRosario(int tipoAudio){
			if(!isTipoAudioLeerTexto() && !hayAudios()){
				confirmarDescargaAudio();
			}
		}
		
		public void crearAccesoDirectoEnEscritorio(View item) {
			eleccion(ELECCION_CREAR_ACCESO_DIRECTO,Utilidades.getTexto(R.string.ELECCION_CREAR_ACCESO_DIRECTO_TEXTO));
		}
		
		/**
		 * Without the storage permission only the permission chain runs and no question is asked,
		 * so the user must trigger the download again.
		 */
		public void confirmarDescargaAudio(){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DESCARGAR_AUDIO, configuracion.getTipoAudioRosarioTexto()+":\n"+Utilidades.getTexto(R.string.ELECCION_DESCARGAR_AUDIO_TEXTO));
			}
		}
		
		/**
		 * Same as the plain version, with a leading line such as the new-audio notice from
		 * comprobarVersionAudio.
		 */
		public void confirmarDescargaAudio(String mensaje){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DESCARGAR_AUDIO, mensaje+"\n"+configuracion.getTipoAudioRosarioTexto()+":\n"+Utilidades.getTexto(R.string.ELECCION_DESCARGAR_AUDIO_TEXTO));
			}
		}
		
		public void confirmarCambioDirectorioDescargasAudio(){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DIRECTORIO_DESCARGAR_AUDIO, Utilidades.getTexto(R.string.ELECCION_DIRECTORIO_DESCARGAR_AUDIO_TEXTO)+":\n"+configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)));
			}
		}
		
		/**
		 * Three sizes, 19, 22 and 28, indexed by list position. The choice is applied to the text,
		 * stored and shown on the button.
		 */
		private Dialog tamanoLetraDialogoSeleccion(){
			String[] opciones = {Utilidades.getTexto(R.string.FONT_SMALL_TEXT),
							     Utilidades.getTexto(R.string.FONT_MEDIUM_TEXT),
								 Utilidades.getTexto(R.string.FONT_LARGE_TEXT)};
						
			final int [] tamanoFuentes = new int [] {19,22,28};
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(Utilidades.getTexto(R.string.TAMANO_LETRA_TEXT));
			builder.setIcon (R.drawable.seleccion);
			
			builder.setItems(opciones, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					establecerTamanioLetra((int)(tamanoFuentes[which]));
					
		            configuracion.setTamanoLetra((int)(tamanoFuentes[which]));
                    tamanoLetraButton.setText(Utilidades.getTexto(R.string.TAMANO_LETRA_TEXT)+": "+configuracion.getTamanoLetraTexto());
					Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.TAMANO_LETRA_TEXT)+": "+configuracion.getTamanoLetraTexto(), Toast.LENGTH_LONG).show();
				}
			});
			return builder.create();
		}
		
		/**
		 * Labels and locales are parallel arrays: position n shows label n and stores locale n.
		 * After saving, the language is applied and the activity restarted.
		 */
		private Dialog idiomaDialogoSeleccion(){
			String[] opciones = {Utilidades.getTexto(R.string.IDIOMA_TEXT_ESPANOL),
								 Utilidades.getTexto(R.string.IDIOMA_TEXT_INGLES),
								 Utilidades.getTexto(R.string.IDIOMA_TEXT_LATIN),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_ITALIANO),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_PORTUGUES),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_FRANCES),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_CROATA),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_RUSO),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_COREANO),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_ARABE),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_ALEMAN),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_POLACO),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_CHINO_SIMPLE),
					             Utilidades.getTexto(R.string.IDIOMA_TEXT_UCRANIA)
					            };
						
			final Locale[] idiomasDisponibles = {Configuracion.IDIOMA_LOCALE_ESPANOL,
					                             Configuracion.IDIOMA_LOCALE_INGLES,
					                             Configuracion.IDIOMA_LOCALE_LATIN,
					                             Configuracion.IDIOMA_LOCALE_ITALIANO,
					                             Configuracion.IDIOMA_LOCALE_PORTUGUES,
					                             Configuracion.IDIOMA_LOCALE_FRANCES,
					                             Configuracion.IDIOMA_LOCALE_CROATA,
					                             Configuracion.IDIOMA_LOCALE_RUSO,
					                             Configuracion.IDIOMA_LOCALE_COREANO,
					                             Configuracion.IDIOMA_LOCALE_ARABE,
					                             Configuracion.IDIOMA_LOCALE_ALEMAN,
					                             Configuracion.IDIOMA_LOCALE_POLACO,
					                             Configuracion.IDIOMA_LOCALE_CHINO_SIMPLE,
					                             Configuracion.IDIOMA_LOCALE_UCRANIA
			};
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(Utilidades.getTexto(R.string.IDIOMA_TITLE_TEXT));
			builder.setIcon (R.drawable.seleccion);
			builder.setItems(opciones, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					configuracion.setIdioma(idiomasDisponibles[which]);
					
					establecerIdiomaSeleccionado(idiomasDisponibles[which],true);
				}
			});
			
			return builder.create();
		}

	// Establecer el idioma seleccionado 
	private void establecerIdiomaSeleccionado(Locale idiomaSeleccionado, boolean ejecutarReinicio)
	{
		// Here configuracion is a local Android Configuration that hides the settings field of the
		// same name. It sets the locale on the app resources, using the "la" locale for Latin, and
		// refreshes the language button. When asked, it also stops reading and restarts the
		// activity.
		Resources configuracionSistema = getResources();
		DisplayMetrics metrica = configuracionSistema.getDisplayMetrics();
		Configuration configuracion = configuracionSistema.getConfiguration();
		configuracion.locale = idiomaSeleccionado;
		if (idiomaSeleccionado == Configuracion.IDIOMA_LOCALE_LATIN)
		{
			configuracion.locale = new Locale("la");
		}
		configuracionSistema.updateConfiguration(configuracion, metrica);
		inicializaBotonIdioma();
		if (ejecutarReinicio)
		{
			pararLectura();
			Utilidades.restartActivity(RosarioActivity.this);
		}

	}

	public void jaculatoriaDialogoSeleccion(View v)
	{
		jaculatoriaDialogoSeleccion().show();
	}

	/**
	 * Position maps to id as 0 to 2, 1 to 1, 2 to 4 and 3 to 3. Jaculatoria maps those ids to the
	 * same four texts, so each label shows its own text. The screen is redrawn only if the current
	 * phase is the ejaculatory prayer.
	 */
	private Dialog jaculatoriaDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.JACULATORIA_FATIMA),
				Utilidades.getTexto(R.string.JACULATORIA_NORMAL),
				Utilidades.getTexto(R.string.JACULATORIA_COMBINADA),
				Utilidades.getTexto(R.string.JACULATORIA_FUNERAL)
		};
		final int[] jaculatoriasId = {2, 1, 4, 3};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT));
		builder.setIcon(R.drawable.seleccion);
		builder.setItems(itemText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				configuracion.setJaculatoriaId(jaculatoriasId[item]);
				if (faseActual == FASE_JACULATORIA)
				{
					Jaculatoria();
				}

				jaculatoriaButton.setText(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT) + configuracion.getTituloJaculatoria());
				Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT), configuracion.getTextoJaculatoria());
			}
		});

		return builder.create();
	}

	public void oracionInicoDialogoSeleccion(View v)
	{
		oracionInicoDialogoSeleccion().show();
	}

	/**
	 * Ids follow list order, 1 to 4. The fourth label joins contrition and the creed, matching id
	 * 4 in comenzar. The current phase is redrawn, since phases 0 and 1 both show start-prayer
	 * text.
	 */
	private Dialog oracionInicoDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_APOSTOLES),
				Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_NICENO),
				Utilidades.getTexto(R.string.ORACION_INICIO_CONTRICION),
				Utilidades.getTexto(R.string.ORACION_INICIO_CONTRICION) +
						" & " + Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_APOSTOLES)
		};

		final int[] oracionesInicioId = {1, 2, 3, 4};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Utilidades.getTexto(R.string.ORACION_INICIO_TITLE_TEXT));
		builder.setIcon(R.drawable.seleccion);
		builder.setItems(itemText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				configuracion.setOracionInicioId(oracionesInicioId[item]);
				accionFaseActual(false);
				oracionInicioButton.setText(Utilidades.getTexto(R.string.ORACION_INICIO_TITLE_TEXT) + configuracion.getTituloOracionInicio());
				Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.ORACION_INICIO_TITLE_TEXT), configuracion.getTextoOracionInicio());
			}
		});

		return builder.create();
	}

	public void oracionFinalDialogoSeleccion(View v)
	{
		oracionFinalDialogoSeleccion().show();
	}

	/**
	 * The second label is the first 15 characters of its text plus an ellipsis, so that string
	 * must be at least 15 characters long or substring throws. Positions map to ids 1, 3, 2 and 4.
	 */
	private Dialog oracionFinalDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_BAJOAMPARO),
				Utilidades.getTexto(R.string.TE_ROGAMOS_SENOR).substring(0, 15) + "...",
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_CONSAGRACION),
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_COVID19)
		};

		final int[] oracionesFinalId = {1, 3, 2, 4};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT));
		builder.setIcon(R.drawable.seleccion);
		builder.setItems(itemText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				configuracion.setOracionFinalId(oracionesFinalId[item]);
				if (faseActual == FASE_ORACION_FINAL)
				{
					OracionFinal();
				}

				oracionFinalButton.setText(Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT) + configuracion.getTituloOracionFinal());

				Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT), configuracion.getTextoOracionFinal());

			}
		});

		return builder.create();
	}

	public void colorFondoDialogoSeleccion(View v)
	{
		colorFondoDialogoSeleccion().show();
	}

	/**
	 * Ids 1 and 2. After saving, the pages are repainted and the map is reloaded in the matching
	 * light or dark variant.
	 */
	private Dialog colorFondoDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.COLOR_FONDO_CLARO),
				Utilidades.getTexto(R.string.COLOR_FONDO_OSCURO)

		};

		final int[] oracionesInicioId = {1, 2};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Utilidades.getTexto(R.string.COLOR_FONDO_TITLE_TEXT));
		builder.setIcon(R.drawable.seleccion);
		builder.setItems(itemText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				configuracion.setColorFondoId(oracionesInicioId[item]);
				pintarFondo();
				colorFondoButton.setText(Utilidades.getTexto(R.string.COLOR_FONDO_TITLE_TEXT) + configuracion.getTituloColorFondo());
				activarMapa();
			}
		});

		return builder.create();
	}

	/**
	 * Wraps text in an HTML font tag carrying the people's colour as a decimal int.
	 */
	private String getColorTextoRepeticion(String texto)
	{
		return "<font color=" + colorPueblo + ">" + texto + "</font>";
	}

	private String getColorTextoGuia(String texto)
	{
		return "<font color=" + colorGuia + ">" + texto + "</font>";
	}

	private String getColorLetraAmbosLectores(String texto)
	{
		return "<font color=" + colorAmbosLectores + ">" + texto + "</font>";
	}

	@Override
	public String colorPrimario(String texto)
	{
		// The lead alternates. On decades 2 and 4 the primary part takes the people's colour and
		// colorSecundario the guide's; on every other decade it is the reverse. For example, on
		// decade 3 the primary part uses colorGuia.
		switch (NUMERO_MISTERIO_ACTUAL)
		{
			case 2:
			case 4:
				return getColorTextoRepeticion(texto);
			default:
				return getColorTextoGuia(texto);
		}
	}

	@Override
	public String colorPrimarioFijo(String texto)
	{
		// Always the guide colour, whatever the decade; establecerTextoMisterioActual uses it for
		// the mystery descriptions.
		return getColorTextoGuia(texto);
	}

	@Override
	public String colorSecundario(String texto)
	{
		switch (NUMERO_MISTERIO_ACTUAL)
		{
			case 2:
			case 4:
				return getColorTextoGuia(texto);
			default:
				return getColorTextoRepeticion(texto);
		}
	}

	@Override
	public String colorAmbosLectores(String texto)
	{
		return getColorLetraAmbosLectores(texto);
	}

	private void repliegue()
	{
		// Folds or unfolds column 2. It saves the flag, builds a new adapter, which re-inflates
		// column 2, and rebinds every view on the rebuilt pages. Decade and phase are saved first
		// and put back, because establecerNumeroMisterioActual goes through the decade buttons,
		// which set the phase to 7, or to 0 when there is no decade. The phase is then redrawn,
		// and the set title is shown only in folded mode.
		configuracion.setColumna2Plegada(!configuracion.columna2Plegada());
		miAdapter = new ColumnasAdapter(configuracion.columna2Plegada());

		/* Get the ViewPager and set its PagerAdapter so that it can display items */
		columnas = (ViewPager) findViewById(R.id.columnas);
		columnas.setAdapter(miAdapter);
		columnas.setOffscreenPageLimit(100);

		/* Get titleIndicator */
		titleIndicator = (TitlePageIndicator) findViewById(R.id.titulos);
		titleIndicator.setViewPager(columnas);
		titleIndicator.setCurrentItem(COLUMNA_ACTUAL);
		int i = NUMERO_MISTERIO_ACTUAL;
		int faseActual = this.faseActual;
		iniciarBotonRepliegue();
		inicializarBotonLecturaTextoAAudio();
		establecerLogoPrincipal();
		establecerBotonesMain();
		NUMERO_MISTERIO_ACTUAL = i;
		reEstablecerMisterio();
		establecerBotonAnteriorYSiguiente();
		this.faseActual = faseActual;
		establecerNumeroMisterioActual();
		this.faseActual = faseActual;
		NUMERO_MISTERIO_ACTUAL = i;
		accionFaseActual(false);
		establecerTamanioLetra(configuracion.getTamanoLetra());

		if (configuracion.columna2Plegada())
		{
			misteriosTitulilloTextView.setText(Utilidades.getTexto(MISTERIOS_ACTUAL.getTituloMisterio()));
		} else
		{
			misteriosTitulilloTextView.setText("");
		}
	}

	private void establecerLogoInicialFromConfiguration()
	{
		// Maps logo ids 1 to 14 to an image and a caption; any other id shows the default image
		// with an empty caption. Sets both image views, their descriptions and the image to
		// maximise.
		int logoId = configuracion.getLogoPrincipalId();
		int imageId = R.drawable.maria;
		String imageDesc;
		switch (logoId)
		{
			case 1:
				imageDesc = Utilidades.getTexto(R.string.ICONO_maria);
				break;
			case 2:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenschonstatt);
				imageId = R.drawable.virgenschonstatt;
				break;
			case 3:
				imageDesc = Utilidades.getTexto(R.string.ICONO_perpetuosocorro);
				imageId = R.drawable.perpetuosocorro;
				break;
			case 4:
				imageDesc = Utilidades.getTexto(R.string.ICONO_guadalupe);
				imageId = R.drawable.virgenguadalupe;
				break;
			case 5:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenrosariobartolome);
				imageId = R.drawable.virgenrosariobartolome;
				break;
			case 6:
				imageDesc = Utilidades.getTexto(R.string.ICONO_fatima);
				imageId = R.drawable.virgenfatima;
				break;
			case 7:
				imageDesc = Utilidades.getTexto(R.string.ICONO_madonnaratisbonne);
				imageId = R.drawable.madonnaratisbonne;
				break;
			case 8:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgencerrosalta);
				imageId = R.drawable.virgencerrosalta;
				break;
			case 9:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenaltagracia);
				imageId = R.drawable.virgenaltagracia;
				break;
			case 10:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenreconciliacion);
				imageId = R.drawable.virgenreconciliacion;
				break;
			case 11:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenvalvanera);
				imageId = R.drawable.virgenvalvanera;
				break;
			case 12:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenntrasenoraparecida);
				imageId = R.drawable.virgenntrasenoraparecida;
				break;
			case 13:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenSalusPopuliRomani);
				imageId = R.drawable.virgensaluspopuliromani;
				break;
			case 14:
				imageDesc = Utilidades.getTexto(R.string.ICONO_virgenUcrania);
				imageId = R.drawable.virgenucrania;
				break;
			default:
				imageDesc = "";
				break;
		}
		imageContainer.setImageResource(imageId);
		imageContainer.setContentDescription(imageDesc);
		imageViewBig.setImageResource(imageId);
		imagenBigText.setText(imageDesc);
		imageViewBig.setContentDescription(imageDesc);
		globalVars.setImagenActualParaMaximizar(imageId);
	}

	public void irMaximizadoImagen(View v)
	{
		// Opens the full-screen image activity with the current image id as the logoId extra. The
		// View is not read, so the logo listener passes null.
		int imagenActual = globalVars.getImagenActualParaMaximizar();
		Intent intent;
		intent = new Intent(getApplicationContext(), MaximizadoImagenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("logoId", imagenActual);
		startActivity(intent);
	}

	private void establecerLogoPrincipal()
	{
		// Both logo views share the one listener defined below.
		imageContainer = (ImageView) findViewById(R.id.imageView1);
		imageViewBig = (ImageView) findViewById(R.id.imageViewBig);
		// En la portada y sin reproducir, cada pulsación cambia el logo; si no, se maximiza la imagen
		View.OnClickListener listenerLogoCambio = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (NUMERO_MISTERIO_ACTUAL != 0 || estaReproduciendo())
				{
					irMaximizadoImagen(null);
					return;
				}
				int logoId = configuracion.getLogoPrincipalId();
				// Cycles through the logos: 14 plus one exceeds NUM_IMAGENES_LOGO, so the id wraps
				// to 1.
				logoId++;
				if (logoId > NUM_IMAGENES_LOGO)
				{
					logoId = 1;
				}
				configuracion.setLogoPrincipalId(logoId);
				establecerLogoInicialFromConfiguration();
				Toast.makeText(RosarioActivity.this, configuracion.getLogoPrincipalId() + "/" + NUM_IMAGENES_LOGO + ": " + imagenBigText.getText(), Toast.LENGTH_LONG).show();
			}
		};
		imageContainer.setOnClickListener(listenerLogoCambio);
		imageViewBig.setOnClickListener(listenerLogoCambio);
	}

	/**
	 * Order matters here. Today's set must be chosen before comenzar reads MISTERIOS_ACTUAL, and
	 * the navigation buttons must be bound before comenzar disables the previous button. The pages
	 * become visible only after drawing, and the permission chain starts last.
	 */
	public void crearTodo()
	{
		iniciarBotonesSonido();
		iniciarBotonRepliegue();
		inicializarBotonLecturaTextoAAudio();
		establecerLogoPrincipal();
		establecerBotonesMain();
		establecerBotonesInformacion();
		establecerMisterioDeHoy();
		establecerBotonAnteriorYSiguiente();
		// The call listener needs READ_PHONE_STATE. If the permission is granted later,
		// onRequestPermissionsResult creates the listener instead.
		if (tienePermisoLlamadas())
		{
			crearListenerLlamadas();
		}
		comenzar();
		pintarFondo();
		columnas.setVisibility(View.VISIBLE);
		titleIndicator.setVisibility(View.VISIBLE);
		setTheme(R.style.AppTheme);
		Toast.makeText(this, Utilidades.getTexto(R.string.bienvenidoAl) + " " + Utilidades.getTexto(R.string.app_name_completo), Toast.LENGTH_SHORT).show();
		chequearPermisos();
		establecerIdiomaSeleccionado(configuracion.getIdioma(), false);

	}

	/**
	 * In reading mode a pause stops speech and clears leyendoTexto, so the next leerTodoRecursivo
	 * tick ends the loop and resets the buttons to idle. In audio mode the service pauses. In both
	 * modes the buttons are first set to the paused state.
	 */
	private void pausarReproductor()
	{
		if (isTipoAudioLeerTexto())
		{
			pararLectura();
			estadoBotonLecturaTexto(false);
		} else
		{
			if (mBound)
			{
				// Llamar al servicio
				servicioMusica.pausaReproductor();
			}
		}
		habilitarBotonesPausa();
	}

	/**
	 * Chooses the path by whether the read-all loop is active, not by audio type, then resets the
	 * buttons, which also releases the wake lock.
	 */
	public void pararReproductor()
	{
		if (leyendoTexto)
		{
			pararLectura();
			estadoBotonLecturaTexto(false);
		} else
		{
			if (mBound)
			{
				// Llamar al servicio
				servicioMusica.pararReproductor();
			}
		}

		habilitarBotonesPorDefecto();
	}

	/**
	 * Idle state: only play enabled, the seek bar off and at 0, the time cleared, and the wake
	 * lock released if held. The null check on play covers calls made before the sound buttons are
	 * bound.
	 */
	private void habilitarBotonesPorDefecto()
	{
		if (play != null)
		{
			play.setEnabled(true);
			pause.setEnabled(false);
			stop.setEnabled(false);
			audioProgresoSeekBar.setEnabled(false);
			audioProgresoSeekBar.setProgress(0);
			duracionSonidoTextView.setText("");

			if (wakeLock != null)
			{
				if (wakeLock.isHeld())
				{
					Log.i("gestor energía", "Desbloqueando pantalla");
					wakeLock.release();
				}
			}
		}
	}

	private void habilitarBotonesReproduciendo()
	{
		if (play != null)
		{
			play.setEnabled(false);
			pause.setEnabled(true);
			stop.setEnabled(true);
			audioProgresoSeekBar.setEnabled(true);
		}

	}

	/**
	 * Paused state: play and stop enabled, pause disabled. Because play is enabled,
	 * estaReproduciendo reports false while paused.
	 */
	private void habilitarBotonesPausa()
	{
		play.setEnabled(true);
		pause.setEnabled(false);
		stop.setEnabled(true);
	}

	/**
	 * Starts the service in a way that allows it to run in the foreground, binds it for direct
	 * calls, and starts it again with startService. The connection callback sets servicioMusica.
	 */
	private void arrancarServicioMusica()
	{
		// Poner en marcha el servicio
		intentServicioMusica = new Intent(this, ServicioMusicaRosario.class);
		ContextCompat.startForegroundService(this, intentServicioMusica);

		// Enlazar a ese servicio
		bindService(intentServicioMusica, mConnection, BIND_AUTO_CREATE);
		startService(intentServicioMusica);

	}

	/**
	 * Only a bound service is told to stop and then unbound. stopService, the two notification
	 * cancels and the receiver unregistration run in every case.
	 */
	private void finalizarServicioMusica()
	{
		if (mBound)
		{
			// Llamar al servicio
			servicioMusica.pararReproductor();

			unbindService(mConnection);
			// El cliente se desconecta del servicio
			mBound = false;
		}
		stopService(intentServicioMusica);

		cancelarNotificacion(1101);
		cancelarNotificacion(1102);
		desregistrarReceptorMensajes();

	}

	/**
	 * A single receiver takes the service's progress, stop and pause broadcasts plus the three
	 * notification button actions. The filter also lists the app's category.
	 */
	private void registrarReceptorMensajes()
	{
		// Intent para relacionar el progreso
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.veldaro.rosarioVirgenMaria.PROGRESO"); // Información del sonido
		filter.addAction("com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PARAR"); // Información del sonido (parar)
		filter.addAction("com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PAUSA"); // Información del sonido (pausa)
		filter.addAction(ACTION_NOTIFICACION_PLAY);
		filter.addAction(ACTION_NOTIFICACION_PAUSE);
		filter.addAction(ACTION_NOTIFICACION_STOP);
		filter.addCategory("com.veldaro.rosarioVirgenMaria");
		// On API 26 and later the receiver is registered as exported; below that it is registered
		// through ContextCompat as not exported.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
		{
			registerReceiver(progressReceiver, filter, RECEIVER_EXPORTED);
		} else
		{
			ContextCompat.registerReceiver(this, progressReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	/**
	 * Unregistering a second time throws IllegalArgumentException. That happens when
	 * finalizarServicioMusica runs on exit and again in onDestroy, and the catch absorbs it.
	 */
	private void desregistrarReceptorMensajes()
	{
		try
		{
			unregisterReceiver(progressReceiver);
		} catch (Exception e)
		{
			// El receptor no estaba registrado
		}

	}

    /**
     * Starts the read-all loop at the current phase. Speech is stopped first, which also clears
     * leyendoTexto, so the flag must be set afterwards. The phase moves back one because each tick
     * presses next before reading. For example, on phase 8 it sets 7, and the first tick draws and
     * reads phase 8 again.
     */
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

    /**
     * isLanguageAvailable returns a negative code (missing data or not supported) when the chosen
     * language cannot be spoken, and an alert then says so.
     */
    private void avisoSiIdiomaNoDisponible() {
        if (tts.isLanguageAvailable(configuracion.getIdioma()) < 0) {
            Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.AUDIO_TEXTO_A_VOZ_TEXT) + ": "
                    + Configuracion.getIdiomaActual() + " - " + Utilidades.getTexto(R.string.IDIOMA_NO_SOPORTADO));
        }
    }

    /**
     * One tick of the loop. It stops at phase 33 or later, when leyendoTexto has been cleared, or
     * when the language is unavailable. Otherwise, if nothing is being spoken, it presses next,
     * which draws and reads the following phase, and it schedules itself again in 1.5 s. While
     * speech lasts, ticks only wait, so each phase is read in full before moving on.
     */
    private void leerTodoRecursivo() {
        Log.i("leerTodoRecursivo", "" + faseActual);
        avisoSiIdiomaNoDisponible();
        if (faseActual >= FASE_SALUDO_FINAL_VIRGEN || !leyendoTexto || tts.isLanguageAvailable(configuracion.getIdioma()) < 0) {
            finalizarLeerTodoRecursivo();
            return;
        }

        if (!tts.isSpeaking()) {
            pulsadoBotonSiguiente();
        }

        Runnable lecturaTextoRunnable = new Runnable() {
            @Override
            public void run() {
                leerTodoRecursivo();
            }
        };
        handlerLecturaTexto.postDelayed(lecturaTextoRunnable, 1500);

    }

    /**
     * Sets both the checked and the selected state, so the toggle's look follows the state.
     */
    private void estadoBotonLecturaTexto(boolean estado) {
        leerToggleButton.setChecked(estado);
        leerToggleButton.setSelected(estado);
    }

    /**
     * Ends reading: clears both flags, unchecks the toggle, resets the player buttons and releases
     * the wake lock if it is held.
     */
    private void finalizarLeerTodoRecursivo() {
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

    /**
     * Speaks the body text that was just drawn. It first removes the repeat marker and "()", and
     * turns a full stop before Amen into a comma; replaceAll treats each of these patterns as a
     * regular expression. Some phases replace the text with the title or prefix it. QUEUE_FLUSH
     * drops anything still queued. Nothing happens if the body view is missing or the language is
     * unavailable.
     */
    private void leerTextoActual() {
        Log.d("TTS", "speakOut ejecutado");
        Log.d("TTS", "Lenguaje disponible, codigo disponible: " + tts.isLanguageAvailable(configuracion.getIdioma()));
        avisoSiIdiomaNoDisponible();
        if (myTextViewContenido != null && tts.isLanguageAvailable(configuracion.getIdioma()) >= 0) {
            String text = myTextViewContenido.getText().toString();
            text = text.replaceAll(Utilidades.getTexto(R.string.TEXTO_BIS).replace("&nbsp;", ""), "");
            text = text.replaceAll("\\(\\)", "");//quito el bis
            String aMen = Utilidades.getTexto(R.string.AMEN_TEXTO);
            aMen = aMen.replace(".", "");

            String buscarMen = ". " + aMen;
            String buscarAmen2 = ".\n" + aMen;

            text = text.replaceAll(buscarMen, ", " + aMen);
            text = text.replaceAll(buscarAmen2, ", " + aMen);


            if (faseActual == FASE_INTENCIONES_PAPA) {
                text = myTextViewTitular.getText().toString() + ". "; //para evitar leer tambien la fase actual + titulo
            } else if (faseActual == FASE_MISTERIOS) {
                // Decade announcement. For decade 1 it also names the set, and the ordinal, title
                // and body follow. This is the text of the toast that accionFaseActual skips while
                // reading.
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
            // Reading progress on the seek bar: the max is 84 (FASE_FINAL plus 50) and the value
            // is the phase plus ten per decade, so phase 12 in decade 3 gives 42.
            int progreso = faseActual + NUMERO_MISTERIO_ACTUAL * 10;
            audioProgresoSeekBar.setProgress((progreso));
            duracionSonidoTextView.setText("");

            Log.d("out.println", "texto a leer: " + text);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    /**
     * Clears leyendoTexto first, so a running read-all loop ends at its next tick, then stops the
     * engine if it is speaking.
     */
    private void pararLectura() {
        leyendoTexto = false;


        if (tts.isSpeaking()) {
            tts.stop();
        }
    }

    /**
     * Posts a general-channel notification with the launcher image; tapping it opens
     * VolverActivity. A PendingIntent mutability flag is required on API 31 and later. Nothing is
     * posted if the manager is missing.
     */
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
        if (mostrarTicker) {
            builder.setTicker(frase);
        }

        //Al pulsar sobre una notificacion abrir VolverActivity
        Intent onClickIntent = new Intent(RosarioActivity.this, VolverActivity.class);
        onClickIntent.setAction(Intent.ACTION_VIEW);
        PendingIntent contentIntent = PendingIntent.getActivity(RosarioActivity.this, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        if (mNotificationManager != null) {
            mNotificationManager.notify(idNotificacion, builder.build());
        }

    }

    /**
     * Cancelling an id that has nothing posted has no effect.
     */
    public void cancelarNotificacion(int idNotificacion) {
        mNotificationManager.cancel(idNotificacion);

    }

    /**
     * Looks through the notifications this app currently shows for the given id.
     */
    public boolean existeNotificacionActiva(int idNotificacion) {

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
        return null;
    }


    /**
     * Builds the playback notification on the audio channel with a custom layout showing the title
     * and the remaining time. Its play, pause and stop views send broadcasts that ProgressReceiver
     * handles. FLAG_NO_CLEAR keeps it from being removed by the clear-all action. The three
     * broadcast PendingIntents share request code 0 but differ in action, so they do not replace
     * each other.
     */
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
        notificacion.contentIntent = contentIntent;

        notificacion.flags |= Notification.FLAG_NO_CLEAR;


        //Elementos del Layout XML
        notificationView.setTextViewText(R.id.titulo, frase);
        notificationView.setTextViewText(R.id.tiempo, PIE_NOTIFICACION);


        //Accion boton play
        Intent playIntent = new Intent();
        playIntent.setAction(ACTION_NOTIFICACION_PLAY);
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


    /**
     * Acts only when <music dir>/rosarioVirgenMaria does not exist. It then points the stored root
     * back at the app's music directory if it differs, and plans a move from the external storage
     * root to that directory. The move is skipped when the external root is /storage/emulated/0 or
     * equals the destination. Otherwise dialog 1 starts MoverDirectorioAsyncTask, which works on
     * the rosarioVirgenMaria folder under each path.
     */
    public void copiarAudioANuevaUbicacion() {
        File rutaAntigua = Environment.getExternalStorageDirectory();
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());

        File audiosAntiguos = new File(dir.getAbsolutePath() + "/rosarioVirgenMaria");


        if (!audiosAntiguos.exists()) {
            Log.w("AudioANuevaUbicacion", "No existe directorio " + audiosAntiguos.getAbsolutePath());
            //Si no existe el directorio y la ruta de audios no es la de musica por defecto, se corrige

            if (!dir.getAbsolutePath().equals(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)))) {
                Log.w("AudioANuevaUbicacion", "Corregir variable de entorno dir. raiz a " + dir.getAbsolutePath());
                configuracion.setUnidadDirectorioRaiz(dir.getAbsolutePath());
            }
            rutaOrigenCopia = rutaAntigua.getAbsolutePath();
            rutaDestinoCopia = dir.getAbsolutePath();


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


    //Inicializar el servicio TTS
    private void iniciarServicioTTS(Context context, TextToSpeech.OnInitListener listener) {

        // The activity is the init listener, so onInit runs once the engine is ready.
        tts = new TextToSpeech(context, listener);

    }

    private void finalizarServicioTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

    }

    /**
     * Engine-ready callback. On success it applies language, rate and pitch from configuracion. An
     * unsupported or missing language shows an alert; otherwise the current text is read if
     * autolectura is on. On failure only a log line is written.
     */
    @Override
    public void onInit(int status) {
        Log.d("TTS", "onInit, status=" + status);

        if (status == TextToSpeech.SUCCESS) {
            Log.d("TTS", "language=" + configuracion.getIdioma());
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

                if (configuracion.isAutolectura()) {
                    leerTextoActual();
                }
            }

        } else {
            Log.d("TTS", "Initilization Failed!");
        }

    }

    /**
     * Starts the permission chain at step 0.
     */
    public void chequearPermisos() {
        chequearPermisos(0);
    }

    /**
     * Four steps in order: phone state, storage, location, then notifications (API 33 and later
     * only). A step already granted recurses into the next one. A missing permission is requested,
     * after an explanation dialog when the system suggests one, and onRequestPermissionsResult
     * continues at the next step. Every call, nested ones included, ends by loading the map and,
     * with storage access, running the audio relocation check, so with all four granted those run
     * four times.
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
                // Cleared before the request, so activarMapa uses the offline page until the
                // result arrives.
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
                // Records the grant so activarMapa can load the online map.
                if (ContextCompat.checkSelfPermission(RosarioActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
                    localizacionAutorizada = true;
                Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                chequearPermisos(step + 1);
            }
        }

        if (step == 3) {//PERMISO_POST_NOTIFICACIONES

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Para Android 13(33)+
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            3);
                } else {
                    Log.i("ROSARIOVM", "chequearPermisos()  Permiso ya concedido previamente: " + textoPermiso[step]);
                }
            }
        }
        activarMapa();
        if (tienePermisoAlmacenamiento()) {
            copiarAudioANuevaUbicacion();
        }


    }

    /**
     * Continues the chain after each answer. Code 0 creates the call listener when granted and
     * goes on to 1, and code 1 goes on to 2. Code 2 records the location flag, reloads the map and
     * goes on to 3, and code 3 ends the chain. An empty result array means the request was
     * interrupted. Unknown codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.i("ROSARIOVM", "onRequestPermissionsResult: requestCode" + requestCode);

        switch (requestCode) {
            case 0: {//PERMISO_TELEFONO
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
                // Below API 29 the answer is logged. From 29 on it is treated as granted without
                // reading the result.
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

                return;
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Below API 30 the write permission is checked; from 30 on this returns true without any
     * check.
     */
    public boolean tienePermisoAlmacenamiento() {
        boolean hayPermisoAlmacenamiento;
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

    /**
     * Serves the three pages from the layouts held in the activity fields; positions 0, 1 and 2
     * map to columns 1, 2 and 3. The no-argument constructor always inflates all three. The
     * boolean one keeps existing columns 1 and 3 and re-inflates only column 2, in its folded or
     * unfolded form.
     */
    private class ColumnasAdapter extends PagerAdapter {

        /**
         * Titles by page position. getPageTitle indexes this array directly, so it must have
         * NUM_COLUMNAS entries.
         */
        private String[] titles = new String[]{ Utilidades.getTexto(R.string.titulo1),
                Utilidades.getTexto(R.string.titulo2),
                Utilidades.getTexto(R.string.titulo3) };

        public ColumnasAdapter() {
            super();
            columna1LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna1, null);
            columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2, null);
            columna3LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna3, null);
            Log.i("ColumnasAdapter", "constructor");
        }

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

        /**
         * Inflates any layout still missing, repaints the pages with the current theme and adds
         * the page at index 0 of the pager. The view itself is the page key, as isViewFromObject
         * compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            LinearLayout ll;
            if (columna1LinearLayout == null) {
                columna1LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna1, null);
            }
            if (columna2LinearLayout == null) {
                columna2LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna2, null);
            }
            if (columna3LinearLayout == null) {
                columna3LinearLayout = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.columna3, null);
            }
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
            return view == ((LinearLayout) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, so the pager restores nothing.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Runs on the main thread for each broadcast. Any exception, for example one raised before the
     * views are bound, is printed and swallowed.
     */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("com.veldaro.rosarioVirgenMaria.PROGRESO")) {
                    int currentDuration = intent.getIntExtra(ServicioMusicaRosario.POSACTUAL, 0);
                    int totalDuration = intent.getIntExtra(ServicioMusicaRosario.DURACIONTOTAL, 0);
                    String audioTitulo = intent.getStringExtra(ServicioMusicaRosario.AUDIOTITULO);
                    // Position and duration are in milliseconds, and the remaining time is their
                    // difference: 300000 - 45000 = 255000 ms, formatted from 255 seconds.
                    int durationLeft = totalDuration - currentDuration; // tiempo que queda

                    audioProgresoSeekBar.setMax(totalDuration);
                    audioProgresoSeekBar.setProgress(currentDuration);

                    actualizarHoraReproduccion(durationLeft);
                    // Image sync moves the screen through the decades as the audio advances.
                    if (configuracion.sincronizarImagenesYAudio()) {
                        sincronizaImagenYMisterios(currentDuration, totalDuration, audioTitulo);
                    }

                    // The notification is rebuilt only when it is missing or its icon must change.
                    // Its remaining-time text is therefore the value from that moment and is not
                    // refreshed on each tick.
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
                    // Stop puts the bar back to 0, shows the full duration, returns the buttons to
                    // idle and removes the playback notification. The icon marker is reset so the
                    // next play posts the notification again.
                    int totalDuration = intent.getIntExtra(ServicioMusicaRosario.DURACIONTOTAL, 0);
                    audioProgresoSeekBar.setProgress(0);
                    actualizarHoraReproduccion(totalDuration);
                    habilitarBotonesPorDefecto();
                    cancelarNotificacion(1101);
                    iconoActualNotificacion = -1;

                } else if (intent.getAction().equals(ACTION_NOTIFICACION_PLAY)) {
                    // The notification buttons call the same methods as the on-screen play, pause
                    // and stop buttons.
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

        /**
         * Converts milliseconds to whole seconds by integer division before formatting, so 1999 ms
         * gives 1 s.
         */
        private String getHoraFormateada(int durationLeft) {
            return Utilidades.formatTime(durationLeft / 1000);
        }

    }


    /**
     * Downloads every Misterios file for the current audio type in the background, creating the
     * folders first. When a file fails, a 1102 notification reports the last error or warning, the
     * partial file is deleted and the loop goes on with the rest. The version number is stored
     * only if the last file in the loop succeeded.
     */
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
         * Created together with the task on the main thread, so handleMessage runs there and may
         * update the dialog. The background loop posts one message per file.
         */
        Handler progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // For the third file this shows "(3/4)" followed by the type and set names.
                progressDialog.setMessage(Utilidades.getTexto(R.string.PROGRESO_DESCARGA) + " (" + contador + "/4): " + configuracion.getTipoAudioRosarioTexto() + " - " + Utilidades.getTexto(elMisterioDescargando.getTituloMisterio()));
                progressDialog.setProgress(0);
            }
        };

        private void descargarAudios(final ProgressDialog progressDialog) {
            String unidadDirectorioRaiz = configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC));
            File myRosarioDirectory = new File(unidadDirectorioRaiz + "/rosarioVirgenMaria");
            // Creates the app folder, its audio folder and the type folder if they are missing;
            // mkdirs also creates any missing parents.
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
                progressHandler.sendMessage(progressHandler.obtainMessage());
                // The source is the type URL plus the file name. The target is the type directory
                // under the root, the same place hayAudios looks.
                resultadoDescarga = Utilidades.descargarFicheroHaciaSD(configuracion.getTipoAudioRosarioURL() + "/" + misterios.getAudioFile(), unidadDirectorioRaiz, configuracion.getTipoAudioRosarioDirectory() + "/" + misterios.getAudioFile(), progressDialog);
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
            // resultadoDescarga holds only the result of the final loop pass.
            if (resultadoDescarga) {
                actualizarNumeroVersionAudio();
            }
            progressDialog.dismiss();
        }


    }

    /**
     * Moves <source>/rosarioVirgenMaria to <destination>/rosarioVirgenMaria. It copies first and
     * deletes the source only after a full copy, then reports copied, copied-but-not-deleted or
     * failed. Identical paths skip the copy. The stored root is set to the destination in every
     * case, and the dialog stays open 4 s so the last message can be read before it is dismissed.
     */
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
            dest.mkdir();
            mensaje = Utilidades.getTexto(R.string.COPIA_COPIANDO);
            progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
            if (src.equals(dest)) {
                mensaje = Utilidades.getTexto(R.string.COPIA_IGUAL_ORIGEN_DESTINO);
            } else {
                if (CopyUtil.copyDirectory(src, dest)) {
                    copiado = true;
                    mensaje = Utilidades.getTexto(R.string.COPIA_BORRA_DIR_ORIGEN);
                    progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
                    if (CopyUtil.deleteDirectory(src)) {
                        borrado = true;
                    }
                }
                if (copiado && borrado) {
                    mensaje = Utilidades.getTexto(R.string.COPIA_MOVER_DIR_OK) + dest.toString();
                } else if (copiado && !borrado) {
                    mensaje = Utilidades.getTexto(R.string.COPIA_SOLOCOPIA_DIR_OK) + dest.toString();
                } else {
                    mensaje = Utilidades.getTexto(R.string.COPIA_COPIA_MAL) + dest.toString();
                }
                actualizarNumeroVersionAudio();
            }
            progressMoverDirectorioHandler.sendMessage(progressMoverDirectorioHandler.obtainMessage());
            configuracion.setUnidadDirectorioRaiz(rutaDestinoCopia);
            try {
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

        /**
         * Main-thread handler, like the download task's; it shows whatever mensaje holds when the
         * message is handled.
         */
        Handler progressMoverDirectorioHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                progressMoverDirectorioDialog.setMessage(mensaje);
            }
        };
    }

    /**
     * Gives a bar position equal to 100 times the value, truncated, so 1.0 gives 100 and 1.257
     * gives 125.
     */
    public int tonoConfiguracionToSeekbar (float mValor) {
        return (int)(mValor * 300.0F / 3.0);
    }

    /**
     * Inverse conversion: position p gives p*3/300, so 150 gives 1.5.
     */
    public float tonoSeekbarToConfiguracion (int mValor) {
        return (float)(mValor * 3.0 / 300.0);
    }

    /**
     * Same scale for the speech rate, so 1.0 gives position 100.
     */
    public int velocidadConfiguracionToSeekbar (float mValor) {
        return (int)(mValor * 300.0F / 3.0);
    }

    public float velocidadSeekbarToConfiguracion (int mValor) {
        return (float)(mValor * 3.0 / 300.0);
    }
}
