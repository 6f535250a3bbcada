/*
 * Static helpers for the app's activities, working through the Activity saved by the constructor,
 * which must run before any helper that reads resources, network state or package data. URL_RAIZ
 * fetches the server root once from a remote text file and caches it in urlBase. When that read
 * yields nothing, it falls back to an offline address and clears the reachability flag; AUDIO_URL
 * builds on the cached root. descargarFicheroHaciaSD streams a file to external storage and
 * reports failures through the public ultimoErrorDescarga and ultimoWarningDescarga strings, which
 * callers test with hayErrores and hayAvisos. Other helpers build HTML snippets, open store or
 * settings screens, show dialogs and format numbers.
 */
package com.veldaro.rosarioVirgenMaria;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class Utilidades {

	/**
	 * Font color names meant as the second argument of color(); they are inserted unquoted into
	 * the font tag.
	 */
	public static String COLOR_AQUA = "Aqua";
	public static String COLOR_BLACK = "Black";
	public static String COLOR_BLUE = "Blue";
	public static String COLOR_FUCHSIA = "Fuchsia";
	public static String COLOR_GRAY = "Gray";
	public static String COLOR_GREEN = "Green";
	public static String COLOR_LIME = "Lime";
	public static String COLOR_MAROON = "Maroon";
	public static String COLOR_NAVY = "Navy";
	public static String COLOR_OLIVE = "Olive";
	public static String COLOR_PURPLE = "Purple";
	public static String COLOR_RED = "Red";
	public static String COLOR_SILVER = "Silver";
	public static String COLOR_TEAL = "Teal";
	public static String COLOR_WHITE = "White";
	public static String COLOR_YELLOW = "Yellow";
	
	/**
	 * Where the audio server's root URL is read from; the system property
	 * rosarioVirgenMaria.urlRaizExtraer points it elsewhere, for example at a server on this machine.
	 */
	private static String URL_RAIZ_EXTRAER = System.getProperty("rosarioVirgenMaria.urlRaizExtraer",
			"https://gitlab.com/ejemplo/cristoaudios/raw/master/appsurlbase.html");
	/**
	 * Root used when the remote root file cannot be read or is empty; choosing it also sets
	 * exiteConexionRadioMaria to false.
	 */
	private static String URL_RAIZ_SINCONEXION = "http://audios.example/";
	private static final int BUFFER_READER_SIZE = 8192;

	/**
	 * Starts true and becomes false only when URL_RAIZ falls back to the offline root.
	 */
	private static boolean exiteConexionRadioMaria = true;
		
	static final String NOMBRE_APLICACION = "RosarioVirgenMaria";
	static final String NOMBRE_PAQUETE_APLICACION = "com.veldaro.rosarioVirgenMaria";
	static final String DIRECTORIO_IMAGENES = "drawable";
	static final String MI_USUARIO_DE_MARKET = "Desarrollador+Ejemplo";
	static final String urlYouTubePromocional_mayFeelings = "https://www.youtube.com/watch?v=65HJ6VRczKg";
	static final String urlManualUsuario = "https://blog.example/2012/04/manual-de-usuario.html";
	/**
	 * Cached root; stays null until URL_RAIZ runs while online, and once set, including to the
	 * fallback, it is never fetched again.
	 */
	private static String urlBase;
	/**
	 * Static and shared by every helper; each new Utilidades replaces it, so helpers then use the
	 * most recently constructed activity.
	 */
	static Activity activity;

	public static String urlMapaAsset = "file:///android_asset/mapa.html";
	public static String urlMapaAssetOscuro = "file:///android_asset/mapaoscuro.html";
	public static String urlMapaSinConexion = "file:///android_asset/mapasinconexion.html";
	public static String urlMapaSinConexionOscuro = "file:///android_asset/mapasinconexionoscuro.html";
	/**
	 * Cleared at the start of every download; non-empty means the last download failed, as tested
	 * by hayErrores.
	 */
	public static String ultimoErrorDescarga = "";
	public static String ultimoWarningDescarga = "";
	public Utilidades(Activity activity){
		Utilidades.activity = activity;
	}
	
	public static String URL_RAIZ(){
		// Resolution runs only while online with nothing cached; offline with nothing cached the
		// method returns null, and a cached value is returned unchanged.
		if (exiteConexionInternet() && urlBase == null){
			try 
			{
				// getContenidoUrl returns an empty string instead of throwing on I/O errors, so
				// most failures reach the empty check in finally rather than the catch. The file's
				// lines are joined without breaks, so a one-line file yields the address itself.
				urlBase = getContenidoUrl(URL_RAIZ_EXTRAER);
				Log.i("urlBase", urlBase);
				
				exiteConexionRadioMaria = true;
			} catch (Exception e){
				e.printStackTrace();
			} finally{
				// Missing or empty content selects the offline root and records the server as
				// unreachable.
				if (urlBase == null || urlBase.equals("")){
					urlBase = URL_RAIZ_SINCONEXION;
					exiteConexionRadioMaria = false;
				}
			}
		}
		
		return urlBase;
	}
	
	public static String urlMapa(){
		return urlMapaAsset;
	}

	public static String urlMapaOscuro(){
		return urlMapaAssetOscuro;
	}
	
	public static String urlMapaSinConexion(){
		return urlMapaSinConexion;
	}
	
	public static String urlMapaSinConexionOscuro(){
		return urlMapaSinConexionOscuro;
	}
	
	/**
	 * Reads the stream line by line with BufferedReader.readLine() and joins
	 * the lines without line breaks. The stream is closed at the end.
	 */
	public static String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is),
				BUFFER_READER_SIZE);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		is.close();
		return sb.toString();
	}

	public static String AUDIO_URL(){
		return URL_RAIZ() + "RosarioVirgenMaria/audio";
	}
	
	/**
	 * Returns the contents of a specified url.
	 * 
	 * @param urlBase
	 *            The url to read
	 * @return The string representation of the contents of the url, or an
	 *         empty string on error
	 */
	public static String getContenidoUrl(String urlBase) {
		URLConnection conn = null;

		try {
			// Addresses containing that host get ?inline=false appended, which assumes the URL
			// carries no query string of its own.
			if (urlBase.contains("gitlab.com")){
				conn = new URL(urlBase + "?inline=false").openConnection();
			}else{
				conn = new URL(urlBase).openConnection();
			}
				
			InputStream is = conn.getInputStream();
			return convertStreamToString(is);
		} catch (MalformedURLException e) 
		{
			Log.i("getContenidoUrl", "MALFORMED URL EXCEPTION");
		} catch (IOException  e) 
		{
			Log.i("getContenidoUrl", e.getMessage());
		}catch (Exception e) 
		{
			e.printStackTrace();
		}

		// Reached after any caught failure, so callers cannot tell an empty document from an
		// error.
		return "";
	}

	public static Spanned getHtmlText(String texto){
		// Images in the HTML are resolved by getImageHTMLFromAplicacion as drawable names, not as
		// URLs; no tag handler is given.
		return Html.fromHtml(texto, getImageHTMLFromAplicacion(), null);
	}
	
	public static String getTexto(int id){
		return activity.getResources().getString(id);
	}
	
	public static Html.ImageGetter getImageHTMLFromAplicacion(){
			return new Html.ImageGetter() {
					@Override
					 public Drawable getDrawable(String source) {
							 // The src attribute is looked up as a drawable resource name in the
							 // application package, so src='logo' loads the drawable named logo.
							 int idDrawable = activity.getResources().getIdentifier(source, DIRECTORIO_IMAGENES, NOMBRE_PAQUETE_APLICACION);
							 BitmapDrawable b = new BitmapDrawable(BitmapFactory.decodeResource(activity.getBaseContext().getResources(), idDrawable));
							 // Html sizes each image by the drawable's bounds, so they are set to
							 // the bitmap's intrinsic width and height.
							 b.setBounds(0,0,b.getIntrinsicWidth(),b.getIntrinsicHeight());
							 return b;
				}
			};
	}
	
	public static Html.ImageGetter getImageHTML(){
		// Each src is opened as a network URL on the calling thread; an I/O error is logged and
		// null is returned for that image.
		return new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String urlImagen) {
				URL url;
				try {
					url = new URL(urlImagen);
					Drawable d = Drawable.createFromStream((InputStream)url.openStream(), "src name");
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
					return d;
				} catch (IOException e) {
					Log.v("IOException", e.getMessage());
					return null;
				}
			}
		};
	}
	
	/**
	 * These wrappers build markup for getHtmlText or mostrarAlerta; the text is not escaped, so
	 * any tags inside it are also interpreted.
	 */
	public static String bold(String texto){
		return "<B>" + texto + "</B>";
	}
	
	public static String italic(String texto){
		return "<I>" + texto + "</I>";
	}	
	
	public static String image(String urlImagen){
		// The src is handed to whichever ImageGetter parses the result: a drawable name for
		// getHtmlText, a full URL for getImageHTML.
		return "<img src='" + urlImagen + "' />";
	}

	public static String color(String texto, String color){
		// Example: color("Hola", COLOR_RED) gives <font color=Red>Hola</font>.
		return "<font color=" + color + ">" + texto + "</font>";
	}
	
	//Metodo para comprobar el estado de la conexion a internet
	public static boolean exiteConexionInternet() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// A network that is still connecting counts as available, so true does not guarantee that
		// requests will succeed.
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
	
	public static boolean exiteConexionRadioMaria() {
		// Reflects only the outcome of URL_RAIZ and stays true until a fallback has happened.
		return exiteConexionRadioMaria;
	}

	/** 
	 * @param nombrePaquete nombre del paquete/aplicacion a comprobar
	 * @return true si la aplicación a comprobar está instalada
	 */
	public static boolean isIntentAvailable(String nombrePaquete){
		final PackageManager packageManager = activity.getApplicationContext().getPackageManager();
		// Only activities in the launcher category are queried, so an installed package without a
		// launcher entry reports false.
		final Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		boolean appInstalled = false;

		List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
		for (ResolveInfo info : apps){
			ApplicationInfo app = info.activityInfo.applicationInfo;
			String packageName = info.activityInfo.packageName;
			if (packageName.equals(nombrePaquete)){
				appInstalled = true;
			}        
		}

		return appInstalled;
	}

	public static void abrirDetallesAplicacionEnMarket(String miPaquete){
		if (exiteConexionInternet()){
			try{
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The store scheme is tried first; if starting it throws, for example because no
				// app handles that scheme, the web store page opens instead.
				i.setData(Uri.parse("market://details?id=" + miPaquete));
				activity.startActivity(i);
			}catch (Exception e) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + miPaquete));
				activity.startActivity(i);
			}
		}else{
			Toast.makeText(activity.getApplicationContext(), getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
		}
	}
	
	public static void abrirDetallesAplicacionEnMarket(){
		if (exiteConexionInternet()){
			try{
				Intent i = new Intent(Intent.ACTION_VIEW);
				// Unlike the overload taking a package, this opens only the web page for this app
				// and just logs a failure.
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + NOMBRE_PAQUETE_APLICACION));
				activity.startActivity(i);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(activity.getApplicationContext(), getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
		}
	}	
	
	public static void buscarMasAplicacionesDelDesarrolladorEnMarket(){
		if (exiteConexionInternet()){
			try{
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=" + MI_USUARIO_DE_MARKET));
				activity.startActivity(i);
			}catch (Exception e) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + MI_USUARIO_DE_MARKET));
				activity.startActivity(i);
			}
		}else{
			Toast.makeText(activity.getApplicationContext(), getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
		}
	}
		
	public static void abrirUrl(String url){
		// The connectivity check comes first, so even a local URI is refused while offline, with
		// the INTERNET_REQUERIDO toast.
		if (exiteConexionInternet()){
			try
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				activity.startActivity(i);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(activity.getApplicationContext(), getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
		}		
	}

	public static void crearAccesoDirectoEnEscritorio(String nombre){
	        Intent shortcutIntent = new Intent();
	        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getIntentShortcut());
	        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, nombre);
	        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(
	                activity.getApplicationContext(),R.mipmap.ic_launcher);
	        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
	        // Sends the launcher install-shortcut broadcast; whether a shortcut appears depends on
	        // the home launcher handling that action.
	        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	        activity.sendBroadcast(shortcutIntent);
	}
	
	private static Intent getIntentShortcut(){
		Intent shortcutIntent = new Intent();    
		// getLocalClassName is relative to the package, so prefixing the package name rebuilds the
		// full class name of the stored activity.
		shortcutIntent.setClassName(activity.getPackageName(), activity.getPackageName() + "." + activity.getLocalClassName());
    	// The launcher starts the shortcut from outside the app, hence NEW_TASK; CLEAR_TOP removes
    	// activities above an existing instance instead of stacking a copy.
    	shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	
    	return shortcutIntent;
	}
	
	public static boolean hayErrores(){
		return (ultimoErrorDescarga != null && !ultimoErrorDescarga.equals(""));
	}
	
	public static boolean hayAvisos(){
		return (ultimoWarningDescarga != null && !ultimoWarningDescarga.equals(""));
	}
	
	public static boolean descargarFicheroHaciaSD(String url, String directorioSD, String nombreArchivo, ProgressDialog progressDialog){
		// True only after the whole body is written and the file closed; on false, the two message
		// fields tell why, and both are cleared first so messages from an earlier download do not
		// remain.
		boolean exito = false;
		String estadoSD = Environment.getExternalStorageState();
		ultimoErrorDescarga="";
		ultimoWarningDescarga="";
		
		if (estadoSD.equals(Environment.MEDIA_MOUNTED)){			
			// While offline, it returns before any network or file work, with only the error set.
			if (!exiteConexionInternet()){
				ultimoErrorDescarga = getTexto(R.string.INTERNET_REQUERIDO);
				Log.i("descargarFicheroHaciaSD", ultimoErrorDescarga);
				
				return false;
			}

			HttpsURLConnection urlConnection = null;
			try {
				URL url2 = new URL(url);
				// The cast requires an https address; any other scheme throws ClassCastException,
				// which the generic catch below logs, leaving false with no message.
				urlConnection = (HttpsURLConnection) url2.openConnection();

				urlConnection.setRequestMethod("GET");
				urlConnection.connect();

				File file = new File(directorioSD, nombreArchivo);
				// The file is created before the body is read, so a transfer that stops early
				// leaves the data written so far on disk.
				FileOutputStream fileOutput = new FileOutputStream(file);

				InputStream inputStream = urlConnection.getInputStream();

				// Progress is counted in kilobytes: a 3,500,000-byte body sets max to 3417, and
				// after 2048 bytes progress is 2. An unknown length of -1 gives max 0.
				progressDialog.setMax(urlConnection.getContentLength() / 1024);
				int totalSize = 0;
				byte[] buffer = new byte[1024];
				int bufferLength = 0;

				try {
					while ((bufferLength = inputStream.read(buffer)) > 0) {
						fileOutput.write(buffer, 0, bufferLength);
						totalSize += bufferLength;
						progressDialog.setProgress(totalSize / 1024);
						// Closing the dialog cancels the download
						if (!progressDialog.isShowing()){
							ultimoWarningDescarga = getTexto(R.string.WARNING_ANULADO_USUARIO);
							// The finally block still runs on this return, so the cancellation
							// warning gets the same error title and URL prefix.
							return false;
						}
					}
				} catch (ProtocolException e) {
					e.printStackTrace();
				}
				
				fileOutput.flush();
				fileOutput.close();
				exito = true;
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// The response code picks the message: 400 or above records an error, 200 records
				// the cache warning that VolverActivity turns into a link to the app settings, and
				// any other code records an error. If reading the code throws, no message is set.
				try {
					System.out.println("urlConnection.getResponseCode():" + urlConnection.getResponseCode());
					if (urlConnection.getResponseCode() >= 400){
						InputStream errstream = urlConnection.getErrorStream();
						ultimoErrorDescarga += urlConnection.getResponseCode() + ": " + errstream.toString();
						
					}else if (urlConnection.getResponseCode() == 200){
						ultimoWarningDescarga +=  getTexto(R.string.WARNING_BORRAR_CACHE);
						
					}else{
						InputStream is = urlConnection.getInputStream();
						ultimoErrorDescarga += urlConnection.getResponseCode() + ": " + is.toString();
					}

				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Both messages get the same prefix: the ERROR_DESCARGAR_AUDIO text, ': ', the
				// URL, '. ' and then the original message.
				if (hayAvisos()){
					ultimoWarningDescarga = getTexto(R.string.ERROR_DESCARGAR_AUDIO) + ": " + url + ". " + ultimoWarningDescarga;
				}
				if (hayErrores()){
					ultimoErrorDescarga = getTexto(R.string.ERROR_DESCARGAR_AUDIO) + ": " + url + ". " + ultimoErrorDescarga;
				}
				
				Log.i("descargarFicheroHaciaSD", ultimoErrorDescarga + ultimoWarningDescarga);
			}

			return exito;
		}else if (estadoSD.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
			ultimoErrorDescarga = getTexto(R.string.ERROR_DESCARGAR_AUDIO_READ_ONLY_SD);
			Log.i("descargarFicheroHaciaSD", ultimoErrorDescarga);
		}else{
			ultimoErrorDescarga = getTexto(R.string.ERROR_DESCARGAR_AUDIO_NO_SD);
			Log.i("descargarFicheroHaciaSD", ultimoErrorDescarga);
		}

		return false;
	}

	public static String getVersionName() {
		try {
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(), 0);

			return info.versionName;
		} catch (NameNotFoundException e) {
			// A fixed text, not null, is returned when the app's own package lookup fails.
			return "Package name not found";
		}
	}

	public static int getVersionCode() {
		try {
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(), 0);

			return info.versionCode;
		} catch (NameNotFoundException e) {
			// -1 signals that the package lookup failed.
			return -1;
		}
	}

	public static int getMinSdkVersion() {
		try {
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(), 0);

			return info.applicationInfo.targetSdkVersion;
		} catch (NameNotFoundException e) {
			return -1;
		}
	}
	
	public static void mostrarAlerta(String titulo, String mensaje){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(titulo);
		// The message is parsed as HTML so bold, italic and color output shows formatted; a null
		// listener makes OK simply dismiss the dialog.
		builder.setMessage(Html.fromHtml(mensaje));

		builder.setPositiveButton(getTexto(R.string.TEXTO_OK_DIALOGO),null);

		builder.show();
	}
	
	public static void mostrarAlerta(String mensaje){
		// The cast selects the listener overload instead of the title overload, which also takes
		// two arguments.
		mostrarAlerta(mensaje, (DialogInterface.OnClickListener)null);
	}
	
	public static void mostrarAlerta(String mensaje, DialogInterface.OnClickListener onClick){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(Html.fromHtml(mensaje));
		builder.setPositiveButton(getTexto(R.string.TEXTO_OK_DIALOGO), onClick);
		builder.show();
	}

	
	public static String formatTime(int totalSegundos) {
		// Example: 90061 seconds gives 1 dias 1:01:01, 3725 gives 1:02:05, and 65 gives 01:05.
		int dias = totalSegundos / 24 / 3600;
		int horas = totalSegundos / 3600 % 24;
	    int minutos = totalSegundos / 60 % 60;
	    int segundos = totalSegundos % 60;
	    if (dias > 0)
	    	return String.format("%d dias %d:%02d:%02d", dias,horas, minutos, segundos);
	    else if (horas > 0)
	        return String.format("%d:%02d:%02d", horas, minutos, segundos);
	    else
	        return String.format("%02d:%02d", minutos, segundos);
	}
	
	public static void restartActivity(final Activity act){
		// The Handler posts to the calling thread's queue, so the restart runs after the current
		// callback returns.
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The original intent is reused, so the new instance receives the same action and
				// extras.
				Intent intent = act.getIntent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_NO_ANIMATION
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Passing 0, 0 around both finish and start, together with NO_ANIMATION,
				// suppresses the exit and entry animations.
				act.overridePendingTransition(0, 0);
				act.finish();
				
				act.overridePendingTransition(0, 0);
				act.startActivity(intent);	
			}
		});
		
	}
	
	public static void subrayarTextView(TextView boton, int idTextoBoton){
		SpannableString s = new SpannableString(getTexto(idTextoBoton));
		// The underline spans from 0 to the full length, covering every character.
		s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
		boton.setText(s);
	}	
		
	public static void subrayarTextView(TextView boton, String texto){
		SpannableString s = new SpannableString(texto);
		s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
		boton.setText(s);
	}
		
	public static String rellenarCerosIzquierda(Integer integer, int minutoLength){
    	// The width is built into the pattern: 7 with length 2 becomes %02d and gives 07, while a
    	// longer value such as 123 is not cut.
    	return String.format("%0" + minutoLength + "d", integer);
	}
	
	public static int generaNumeroAleatorio(int minimo, int maximo)
	{	
		// Both bounds are inclusive: with 1 and 6, Math.random() in [0,1) times 6 plus 1 lies in
		// [1,7), and floor gives 1 to 6.
		int aleatorio = (int)Math.floor(Math.random() * (maximo - minimo + 1) + minimo);
		
		return aleatorio;
	}

	@TargetApi(9)
	public static void abrirInformacionSistemaAplicacion() {
		// Open the specific App Info page:
		try {
			// This settings action needs API 9, hence the annotation; when no activity handles it,
			// the general application list opens instead.
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + activity.getPackageName()));
			activity.startActivity(intent);
		} catch ( ActivityNotFoundException e ) { //Open the generic Apps page:
			Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
			activity.startActivity(intent);
		}
	}
}
