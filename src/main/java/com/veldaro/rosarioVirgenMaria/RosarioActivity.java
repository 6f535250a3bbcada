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

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener  {
	
	/**
	 * Routes map links outside the embedded WebView.
	 */
	private class CustomWebViewClient extends WebViewClient {
	    
	    @Override
	    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
	    	// Los enlaces del mapa se abren fuera del WebView
	    	Utilidades.abrirUrl(url);
	        // Returning true means the WebView never navigates itself. Every link goes through
	        // Utilidades.abrirUrl.
	        return true;
	    }
	}

	private static final String TAG = "ROSARIOVM";
	/**
	 * The two ids differ so that posting an error notification does not replace the player
	 * notification.
	 */
	private static final int ID_NOTIFICACION_REPRODUCTOR = 1101;
	private static final int ID_NOTIFICACION_ERROR = 1102;
	
	/**
	 * These dialog ids must stay distinct from one another.
	 */
	static final int PROGRESS_DOWNLOAD_DIALOG = 0;
	static final int COPY_DIALOG = 1;
	static final int LEER_TODO_TEXTO_DIALOG = 2;
	
	String ACTION_NOTIFICACION_PLAY = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PLAY";
	String ACTION_NOTIFICACION_PAUSE = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PAUSE";
	String ACTION_NOTIFICACION_STOP = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_STOP";
	String CHANNEL_ID = "Maria";
	String CHANNEL_AUDIO_ID = "MariaAudio";
	
	/**
	 * Static, so the value outlives this activity instance and is what a fresh onCreate shows
	 * first.
	 */
	public static int COLUMNA_ACTUAL = 1;
	int faseActual = 0;
	
	Misterios MISTERIOS_ACTUAL = null;
	Misterios MISTERIOS_ACTUAL_SONIDO = null;
	String TIPO_AUDIO_ACTUAL = "";
	int NUMERO_MISTERIO_ACTUAL = 0;
    
	Utilidades util = new Utilidades(this);
	
	/** 
     * Bola de colores
     */
    int colorGuia = 0;
    int colorPueblo = 0;
    int colorAmbosLectores = 0;
    
	/**
	 * Permitir estar a oscuras
	 */
	PowerManager gestorEnergia = null;
	PowerManager.WakeLock wakeLock = null;

    /**
     * Para pausar el audio mientras dura una llamada
     */
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    /**
     * Set only when a call paused playback. It is what lets the idle state resume audio.
     */
    private boolean isPausedInCall = false;
    
    /**
	 * Para el android.permission.ACCESS_FINE_LOCATION
	 */
	private boolean localizacionAutorizada = false;
	
	boolean cambiandoOrientacion = false;
	
	boolean primeraVez = true;
	
	/**
     * Servicio Musica
     */
    Intent intentServicioMusica;
    ServicioMusicaRosario servicioMusica;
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
	int FASE_CREDO_O_CONTRICION = 1;
	int FASE_ABRELOSLABIOS_O_PADRENUESTRO1 = 2;
	int FASE_ABRELOSLABIOS_O_AVEMARIA1 = 3;
	int FASE_ABRELOSLABIOS_O_AVEMARIA2 = 4;
	int FASE_ABRELOSLABIOS_O_AVEMARIA3 = 5;
	int FASE_ABRELOSLABIOS_O_GLORIA = 6;
	int FASE_MISTERIOS = 7;
	int FASE_PADRE_NUESTRO = 8;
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
	int FASE_FINAL = 34;
	
	private static int NUM_COLUMNAS = 3;
	private static int COLUMNA_INICIAL = 1;
	
	int vistaTmp = 0;
	
	private final Handler handler = new Handler();
	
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
	
	boolean descargando = false;
	String rutaOrigenCopia = null;
	String rutaDestinoCopia = null;
	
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
	Button siguienteButton;
	
	WebView mapaWebView;
	SeekBar seekBarTonoTTS;
	SeekBar seekBarVelocidadTTS;
	
	TextToSpeech tts;/*motor de lectura*/
	
	TextView myTextViewTitular;
	TextView myTextViewContenido;
	
	TextView configuracionRezoTituloTextView;
	TextView misteriosTitulilloTextView;
	TextView duracionSonidoTextView;
	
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
	
	LinearLayout columna1LinearLayout = null;
	LinearLayout columna2LinearLayout = null;
	LinearLayout columna3LinearLayout = null;
	
	int id_actual_layout_lectura = 0;
	
	private ProgressReceiver progressReceiver = new ProgressReceiver();
	
	private int iconoActualNotificacion = -1;
	
	private final Handler handlerLecturaTexto = new Handler();
	boolean leyendoTexto = false;
	
	/**
	 * Permisos
	 */
	final int MY_PERMISSIONS_READ_PHONE_STATE;
	final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE;
	final int MY_PERMISSIONS_REQUEST_LOCATION;
	final int MY_POST_NOTIFICATIONS;
	final String[] textoPermiso;
	
	public RosarioActivity() {
		MY_PERMISSIONS_READ_PHONE_STATE = 0;
		MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;
		MY_PERMISSIONS_REQUEST_LOCATION = 2;
		MY_POST_NOTIFICATIONS = 3;
		textoPermiso = new String[]{"READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE", "PERMISSIONS_CAMERA",
				"POST_NOTIFICATIONS"};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		cxt = this;

		// This activity is passed as the OnInitListener, so the engine reports readiness through
		// onInit.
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
		
		columnas.setVisibility(View.INVISIBLE);
		titleIndicator.setVisibility(View.INVISIBLE);
        
        /**
         * Fijarse en el idioma que se estableció
         */
        establecerIdiomaSeleccionado(configuracion.getIdioma(), false);
        
        // This cast only succeeds if the application object is a GlobalVars.
        globalVars = (GlobalVars)getApplicationContext();
        
        iniciarVista();
        
        // From here on, disk and network access on the main thread are allowed without StrictMode
        // penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
		Log.i("onCreate","savedInstanceState="+savedInstanceState);
		
		// The phase is only restored from the bundle under the same "faseActual" key written in
		// onSaveInstanceState. On restore the indicator returns to COLUMNA_INICIAL, while a fresh
		// start uses the static COLUMNA_ACTUAL.
		if (savedInstanceState!=null) {
			faseActual = savedInstanceState.getInt("faseActual");
			titleIndicator.setCurrentItem(COLUMNA_INICIAL);
		}
		
		registrarReceptorMensajes();
		
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		/**
		 * Create the notification channel, but only on API 26+ because
		 * the NotificationChannel class is new and not in the support library
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
	 * Walks the tree under parent, applying the dark or light background to containers and the
	 * text colour to text views. A null parent does nothing.
	 */
	public void recursiveLoopChildren(ViewGroup parent) {
	    if (parent == null) {
            return;
        }
        
	    for (int i = parent.getChildCount() - 1; i >= 0; --i) {

	        View child = parent.getChildAt(i);

	        // CheckBox and RadioButton extend Button, so they are excluded here explicitly to let
	        // them take the theme colours like other text views.
	        if (child instanceof Button && !(child instanceof CheckBox) && !(child instanceof RadioButton)) {
	        	// Los botones conservan su propio estilo
	        } else if (child.getId()!=R.id.configuracionRezoTituloTextView && child.getId()!=R.id.textViewTitular && child.getId()!=R.id.musicaTituloTextView && 
	        		child.getId()!=R.id.imagenBigText &&
	        		child.getId()!=R.id.mapaTextView && child.getId()!=R.id.opcionesDisponiblesTextView && child.getId()!=R.id.sobreEstaAplicacionYDesarrolladorTextView) {
	        	// ViewGroup is tested before TextView, and only groups are recursed into. A
	        	// container whose id is in the exclusion list keeps its own colours for all of its
	        	// descendants.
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
	
	private void crearListenerLlamadas() {
		Log.v(TAG, "Starting telephony");
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		Log.v(TAG, "Starting listener");
        phoneStateListener = new PhoneStateListener() {
	        @Override
	        public void onCallStateChanged(int state, String incomingNumber) {
	        	Log.v(TAG, "Starting CallStateChange");
	            // Ringing and off-hook pause only if audio is playing, and only then set
	            // isPausedInCall. Idle resumes only when that flag is set, so a call that arrives
	            // while audio is paused or stopped never starts it.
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
		                    // The flag is cleared before resuming, so a second idle event does not
		                    // restart playback.
		                    isPausedInCall=false;
		                    playSound();
	                	}
	        	}
	        }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
   
    private boolean estaReproduciendo() {
    	// Playback state is read from the play button: it counts as playing only while that button
    	// is disabled, so any code that toggles the button also changes what this returns.
    	return !play.isEnabled();
    }

    private void finalizarListenerLlamadas() {
    	// telephonyManager is assigned just before phoneStateListener, so a non-null listener
    	// means the manager exists. Without this check, an activity that never started the
    	// listener would dereference a null manager.
    	if (phoneStateListener!=null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
	
	private void activarMapa() {

        mapaWebView = (WebView) findViewById(R.id.mapaWebView);

        // Without the map view the method returns early, so gestorEnergia and wakeLock stay null.
        if (mapaWebView==null) return;

        mapaWebView.setWebViewClient(new CustomWebViewClient());

        WebSettings webSettings = mapaWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        
        // The offline map is loaded first and then replaced. The online map needs both connection
        // checks and localizacionAutorizada, and every other case falls back to the offline page
        // in the current theme.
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
        // The wake lock is only created here and is not acquired.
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
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    // The menu title is refreshed each time the menu is prepared, so it follows the opening
	    // prayer chosen in the configuration.
	    MenuItem menuItem = menu.findItem(R.id.menu_ir_credo);
	    menuItem.setTitle(configuracion.getTituloOracionInicio());
	    return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_ir_comenzar:
	        	// Each jump first selects the initial column and then moves to the phase.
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
	
	@Override
	protected void onStart() {
		super.onStart();
		arrancarServicioMusica();
	};
	
	
	public void onStop() {
		super.onStop();
		
	};
	
	@Override
	public void onDestroy() {
		// The music service, the TTS engine and the call listener are released before
		// super.onDestroy.
		finalizarServicioMusica();
		finalizarServicioTTS();
		finalizarListenerLlamadas();
		super.onDestroy();
	};
	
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
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // The flag alternates. Only every other configuration change requests an orientation, and
	    // the change caused by that request finds the flag set and just clears it.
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
	    // Back always leaves through salirDeAplicacion and never reaches the default handling.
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

        @Override
        public void onServiceConnected(ComponentName className,
                IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            ServicioMusicaRosario.LocalBinder binder = (ServicioMusicaRosario.LocalBinder) service;
            servicioMusica = binder.getService();
            // mBound becomes true only after servicioMusica is set. A disconnect clears only the
            // flag, so check mBound rather than servicioMusica for null.
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };
}
