/*
 * Stores and reads the app's user settings in one private SharedPreferences file. It also turns
 * the stored numeric ids into display titles, prayer texts, locales, local audio folders and
 * download URLs. Each getter opens the preferences through getSettings and falls back to a fixed
 * default when its key is absent, and each setter writes a single key. Some values depend on
 * others: the guide and people text colors read and write a different key depending on whether the
 * stored background id is the dark one. The default opening prayer and logo change when the
 * language resource marks the eastern rite, and all text lookups go through Utilidades.getTexto,
 * so they follow the active string resources.
 */
package com.veldaro.rosarioVirgenMaria;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.io.File;
import java.util.Locale;

/**
 * The object caches no setting values and holds only the Context, so every getter reads the
 * preferences anew and sees what any other instance has written.
 */
public class Configuracion
{
    /**
     * Relative folder names below the storage root; AUDIO_DIR nests inside ROSARIO_DIR, and each
     * per-voice folder below is built by appending one name to AUDIO_DIR.
     */
    public static final String ROSARIO_DIR = "rosarioVirgenMaria";
    public static final String AUDIO_DIR = "rosarioVirgenMaria/audio";
    public static final String VERSION_AUDIO_FICHERO = "versionaudio.txt";

    /**
     * Local folder for each recorded voice, returned by getTipoAudioRosarioDirectory; for example
     * AUDIO_CROATA_DIR resolves to rosarioVirgenMaria/audio/Croata.
     */
    private static final String AUDIO_CONVENCIONAL_DIR = Configuracion.AUDIO_DIR + "/AgrupacionSantoRosario";
    private static final String AUDIO_RADIOMARIA_DIR = Configuracion.AUDIO_DIR + "/RadioMaria";
    private static final String AUDIO_PAPABENEDICTOLATIN_DIR = Configuracion.AUDIO_DIR + "/LatinPapaBenedicto";
    private static final String AUDIO_NINOS_DIR = Configuracion.AUDIO_DIR + "/RezoNinos";
    private static final String AUDIO_INGLES_DIR = Configuracion.AUDIO_DIR + "/Ingles";
    private static final String AUDIO_PAPAJUANPABLOLATIN_DIR = Configuracion.AUDIO_DIR + "/LatinPapaJuanPabloII";
    private static final String AUDIO_ITALIANO_DIR = Configuracion.AUDIO_DIR + "/Italiano";
    private static final String AUDIO_PORTUGUES_DIR = Configuracion.AUDIO_DIR + "/Portugues";
    private static final String AUDIO_FRANCES_DIR = Configuracion.AUDIO_DIR + "/Frances";
    private static final String AUDIO_CROATA_DIR = Configuracion.AUDIO_DIR + "/Croata";

    /**
     * Last path segment of each voice, appended after a slash to Utilidades.AUDIO_URL() by the
     * private URL builders; they repeat the endings of the local folder names above.
     */
    private static final String   LAST_AUDIO_CONVENCIONAL_DIR = "AgrupacionSantoRosario";
    private static final String   LAST_AUDIO_RADIOMARIA_DIR = "RadioMaria";
    private static final String   LAST_AUDIO_PAPABENEDICTOLATIN_DIR = "LatinPapaBenedicto";
    private static final String   LAST_AUDIO_NINOS_DIR = "RezoNinos";
    private static final String   LAST_AUDIO_INGLES_DIR = "Ingles";
    private static final String   LAST_AUDIO_PAPAJUANPABLOLATIN_DIR = "LatinPapaJuanPabloII";
    private static final String   LAST_AUDIO_ITALIANO_DIR = "Italiano";
    private static final String   LAST_AUDIO_PORTUGUES_DIR = "Portugues";
    private static final String   LAST_AUDIO_FRANCES_DIR = "Frances";
    private static final String   LAST_AUDIO_CROATA_DIR = "Croata";


    /**
     * Ids stored under KEY_JACULATORIA; getTituloJaculatoria and getTextoJaculatoria map each one
     * to its resource strings.
     */
    public static final int JACULATORIA_NORMAL_ID = 1;
    public static final int JACULATORIA_FATIMA_ID = 2;
    public static final int JACULATORIA_FUNERAL_ID =3;
    public static final int JACULATORIA_COMBINADA_ID =4;
    
    /**
     * Font sizes are stored as the raw size value, not as an index, so getTamanoLetraTexto
     * recognizes only these exact numbers and shows the small label for anything else, such as a
     * stored 24.
     */
    public static final int FONT_SMALL = 19;
    public static final int FONT_MEDIUM = 22;
    public static final int FONT_LARGE = 28;
    
    
    /**
     * Background ids stored under KEY_COLOR_FONDO; the dark id is the default when nothing is
     * stored, and isTemaOscuro compares against it.
     */
    public static final int COLOR_FONDO_CLARO_ID = 1;
    public static final int COLOR_FONDO_OSCURO_ID = 2;

    /**
     * Default text colors as ARGB ints from android.graphics.Color, one pair per theme; the people
     * color is gray in both themes.
     */
    public static final int COLOR_GUIA_DEFAULT = Color.BLACK;
    public static final int COLOR_GUIA_DEFAULT_OSCURO = Color.WHITE;
    public static final int COLOR_PUEBLO_DEFAULT = Color.GRAY;
    public static final int COLOR_PUEBLO_DEFAULT_OSCURO = Color.GRAY;
    
    /**
     * Audio type ids stored under KEY_TIPOAUDIOROSARIO; 0 means the text is read aloud and has no
     * recording folder of its own.
     */
    public static final int AUDIO_LEERTEXTO = 0; 
	public static final int AUDIO_CONVENCIONAL = 1;
	public static final int AUDIO_RADIOMARIA = 2;
	public static final int AUDIO_PAPABENEDICTOLATIN = 3;
    public static final int AUDIO_NINOS = 4;
	public static final int AUDIO_INGLES = 5;
	public static final int AUDIO_PAPAJUANPABLOLATIN = 6;
	public static final int AUDIO_ITALIANO = 7;
	public static final int AUDIO_PORTUGUES = 8;
	public static final int AUDIO_FRANCES = 9;
	public static final int AUDIO_CROATA = 10;


    /**
     * Ids stored under KEY_ORACION_FINAL and mapped to titles and texts by getTituloOracionFinal
     * and getTextoOracionFinal.
     */
    public static final int TITULO_ORACION_FINAL_BAJOAMPARO_ID = 1;
    public static final int TITULO_ORACION_FINAL_CONSAGRACION_ID = 2;
    public static final int TITULO_ORACION_FINAL_TE_ROGAMOS_SENOR_ID = 3;
    public static final int TITULO_ORACION_FINAL_COVID19_ID = 4;


	/**
	 * Ids stored under KEY_ORACION_INICIO; the last one makes the title and text methods join the
	 * contrition and the Apostles' creed.
	 */
	public static final int ORACION_INICIO_CREDO_APOSTOLES_ID = 1;
	public static final int ORACION_INICIO_CREDO_NICENO_ID = 2;
	public static final int ORACION_INICIO_CONTRICION_ID = 3;
    public static final int ORACION_INICIO_MIX_CONTRICION_Y_CREDO_APOSTOLES_ID = 4;

    /**
     * Every key in this class, and any name passed to getPropiedadInt, shares this one preferences
     * file.
     */
    private final String SHARED_PREFS_FILE = "RosarioVirgenMariaPreferencesFile";
    
    /**
     * HTML line break used to join prayer texts, so the returned texts are HTML fragments rather
     * than plain text.
     */
    String CR = "<BR/>";

	/**
	 * Language codes compared with the idiomaMyCode string resource; in this class only
	 * IDIOMA_UCRANIA is compared, in esRitoOriental.
	 */
	public static final String IDIOMA_LATIN = "LATIN";
	public static final String IDIOMA_ESPANOL = "ESPAÑOL";
	public static final String IDIOMA_INGLES = "INGLES";
	public static final String IDIOMA_ITALIANO = "ITALIANO";
	public static final String IDIOMA_PORTUGUES = "PORTUGUES";
	public static final String IDIOMA_FRANCES = "FRANCES";
	public static final String IDIOMA_CROATA = "CROATA";
	public static final String IDIOMA_RUSO = "RUSO";
	public static final String IDIOMA_COREANO = "COREANO";
	public static final String IDIOMA_ARABE = "ARABE";
	public static final String IDIOMA_ALEMAN = "ALEMAN";
	public static final String IDIOMA_POLACO = "POLACO";
    public static final String IDIOMA_CHINO_SIMPLE = "CHINO_SIMPLE";
	public static final String IDIOMA_UCRANIA = "UCRANIANO";

    /**
     * Ids stored under KEY_IDIOMA; 0 means follow the system language and is also what an unset
     * key yields.
     */
    public static final int IDIOMA_SISTEMA_ID = 0;
    public static final int IDIOMA_INGLES_ID = 1;
    public static final int IDIOMA_ESPANOL_ID = 2;
    public static final int IDIOMA_LATIN_ID = 3;
	public static final int IDIOMA_ITALIANO_ID = 4;
	public static final int IDIOMA_PORTUGUES_ID = 5;
	public static final int IDIOMA_FRANCES_ID = 6;
	public static final int IDIOMA_CROATA_ID = 7;
	public static final int IDIOMA_RUSO_ID = 8;
	public static final int IDIOMA_COREANO_ID = 9;
	public static final int IDIOMA_ARABE_ID = 10;
	public static final int IDIOMA_ALEMAN_ID = 11;
	public static final int IDIOMA_POLACO_ID = 12;
    public static final int IDIOMA_CHINO_SIMPLE_ID = 13;
	public static final int IDIOMA_UCRANIA_ID = 14;


	/**
	 * Locales matched with equals in setIdioma, so the exact language and country matter; all
	 * carry only a language except SIMPLIFIED_CHINESE, which also carries the country CN.
	 */
	public static final Locale IDIOMA_LOCALE_INGLES = Locale.ENGLISH;
	public static final Locale IDIOMA_LOCALE_ESPANOL = new Locale("es");
	public static final Locale IDIOMA_LOCALE_LATIN = new Locale("lat");
	public static final Locale IDIOMA_LOCALE_ITALIANO = Locale.ITALIAN;
	public static final Locale IDIOMA_LOCALE_PORTUGUES = new Locale("pt");
	public static final Locale IDIOMA_LOCALE_FRANCES = new Locale("fr");
	public static final Locale IDIOMA_LOCALE_CROATA = new Locale("hr");
	public static final Locale IDIOMA_LOCALE_RUSO = new Locale("ru");
	public static final Locale IDIOMA_LOCALE_COREANO = new Locale("ko");
	public static final Locale IDIOMA_LOCALE_ARABE = new Locale("ar");
	public static final Locale IDIOMA_LOCALE_ALEMAN = Locale.GERMAN;
	public static final Locale IDIOMA_LOCALE_POLACO = new Locale("pl");
	public static final Locale IDIOMA_LOCALE_CHINO_SIMPLE = Locale.SIMPLIFIED_CHINESE;
	public static final Locale IDIOMA_LOCALE_UCRANIA = new Locale("uk");

    public static final boolean MODO_DESARROLLO = false;
	
    /**
     * Preference key names; renaming one leaves the value stored under the old name unreachable,
     * and its getter then returns the default.
     */
    private final String KEY_DIRECTORIO_UNIDAD_RAIZ = "directorioUnidadRaiz";
    private final String KEY_ORACION_INICIO = "oracionInicio3";
    private final String KEY_INICIO_ABREVIADO = "inicioAbreviado";
    private final String KEY_JACULATORIA = "jaculatoria3";
    private final String KEY_ORACION_FINAL = "oracionFinal5";
    private final String KEY_REZAR_LETANIAS = "rezarLetanias";
    private final String KEY_IDIOMA = "idioma8";
    private final String KEY_TAMANO_LETRA = "tamanoLetra";
    private final String KEY_COLOR_GUIA = "colorGuia04";
    private final String KEY_COLOR_GUIA_OSCURO = "colorGuiaOscuro04";
    private final String KEY_COLOR_PUEBLO = "colorPueblo04";
    private final String KEY_COLOR_PUEBLO_OSCURO = "colorPuebloOscuro04";
    private final String KEY_TIPOAUDIOROSARIO = "tipoAudioRosario3";
    private final String KEY_IMAGENLOGOPRINCIPAL = "imagenLogoPrincipal";
    private final String KEY_SINCRONIZA_IMAGENES_AUDIO = "sincImagenesAudio";
    private final String KEY_COLUMNA2_PLEGADA = "columna2Plegada";
    private final String KEY_AUTOLECTURA = "autoLecturaTexto2";
    private final String KEY_COLOR_FONDO = "colorFontoPantalla2";
    private final String KEY_TONO_LECTURA_TTS = "tonoLecturaTTS";
    private final String KEY_VELOCIDAD_LECTURA_TTS = "velocidadLecturaTTS";


    /**
     * Used only to open the preferences file and to read the current resource configuration.
     */
    private Context mContext;
    /**
     * Defaults for the text-to-speech pitch and rate; 1 is the normal value for Android
     * TextToSpeech pitch and speech rate.
     */
    public static final float TONO_LECTURA_TTS = 1;
    public static final float VELOCIDAD_LECTURA_TTS = 1;
    /**
     * Fetched on each call rather than kept in a field; mContext must be non-null or every getter
     * and setter fails.
     */
    private SharedPreferences getSettings()
    {
		return mContext.getSharedPreferences(SHARED_PREFS_FILE , Context.MODE_PRIVATE);
    }

    public Configuracion(Context context)
    {
        mContext = context;
    }
    
    //Directorio unidad raiz
    public String getUnidadDirectorioRaiz(File raiz)
    {
    	// The default path is computed before the lookup, so raiz must be non-null even when a
    	// path is already stored.
    	return getSettings().getString(KEY_DIRECTORIO_UNIDAD_RAIZ, raiz.getAbsolutePath());
    }
	public void setUnidadDirectorioRaiz(String unidadDirectorioRaiz)
	{
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putString(KEY_DIRECTORIO_UNIDAD_RAIZ, unidadDirectorioRaiz);
		// commit writes synchronously and returns a success flag that is ignored here; the other
		// setters behave the same, except setIdioma.
		editor.commit();
	}   

    //selector credo
    public int getOracionInicioId()
    {
        // Only the default depends on the rite: a stored value is returned unchanged in both
        // cases, otherwise eastern rite gets the Nicene creed and every other language gets the
        // contrition prayer.
        if (esRitoOriental()) return getSettings().getInt(KEY_ORACION_INICIO, Configuracion.ORACION_INICIO_CREDO_NICENO_ID);
        return getSettings().getInt(KEY_ORACION_INICIO, Configuracion.ORACION_INICIO_CONTRICION_ID);
    }
    public void setOracionInicioId(int oracionInicioId)
    {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putInt(KEY_ORACION_INICIO, oracionInicioId);
        editor.commit();
    }

	public boolean inicioAbreviado()
	{
		// Abbreviated opening is on until the user turns it off.
		return getSettings().getBoolean(KEY_INICIO_ABREVIADO, true);
	}

	public void setInicioAbreviado(boolean abreviado)
	{
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putBoolean(KEY_INICIO_ABREVIADO, abreviado);
		editor.commit();

	}

	//selector de jaculatorias    
    public int getJaculatoriaId()
    {
    	// With nothing stored, the combined ejaculation is used.
    	return getSettings().getInt(KEY_JACULATORIA, Configuracion.JACULATORIA_COMBINADA_ID);
    }
    public void setJaculatoriaId(int jaculatoriaId)
    {
    	SharedPreferences.Editor editor = getSettings().edit();
    	editor.putInt(KEY_JACULATORIA, jaculatoriaId);
    	editor.commit();
    }

	public boolean rezarLetanias()
	{
		// Litanies are prayed by default.
		return getSettings().getBoolean(KEY_REZAR_LETANIAS, true);
	}

	public void setRezarLetanias(boolean rezarLetanias)
	{
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putBoolean(KEY_REZAR_LETANIAS, rezarLetanias);
		editor.commit();
	}

    public int getOracionFinalId()
    {
        // With nothing stored, the final prayer is the one with the COVID19 id.
        return getSettings().getInt(KEY_ORACION_FINAL, Configuracion.TITULO_ORACION_FINAL_COVID19_ID);
    }
    public void setOracionFinalId(int oracionFinalId)
    {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putInt(KEY_ORACION_FINAL, oracionFinalId);
        editor.commit();
    }


    //tamaño letra   
    public int getTamanoLetra()
    {
    	// Defaults to the small size, 19.
    	return getSettings().getInt(KEY_TAMANO_LETRA, Configuracion.FONT_SMALL);
    }
    public void setTamanoLetra(int tamanoLetra)
    {
    	SharedPreferences.Editor editor = getSettings().edit();
    	editor.putInt(KEY_TAMANO_LETRA, tamanoLetra);
    	editor.commit();
    }    
    
    //sincronizar imagenes
	public boolean sincronizarImagenesYAudio()
	{
		// Image and audio synchronization is on by default; the second column starts unfolded.
		return getSettings().getBoolean(KEY_SINCRONIZA_IMAGENES_AUDIO, true);
	}

	public void setSincronizarImagenesYAudio(boolean sincronizar)
	{
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putBoolean(KEY_SINCRONIZA_IMAGENES_AUDIO, sincronizar);
		editor.commit();
	}
	
	//plegable columna 2
	public boolean columna2Plegada()
	{
		return getSettings().getBoolean(KEY_COLUMNA2_PLEGADA, false);
	}

	public void setColumna2Plegada(boolean plegado)
	{
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putBoolean(KEY_COLUMNA2_PLEGADA, plegado);
		editor.commit();
	}    



	//selector de idioma
	public Locale getIdioma()
	{
 		// The system locale is read first because id 0 returns it unchanged.
 		Locale defaultLanguage = mContext.getResources().getConfiguration().locale;
        // An unset key yields 0, which selects the system language.
        int idioma = getSettings().getInt(KEY_IDIOMA, 0);
		if (idioma == Configuracion.IDIOMA_SISTEMA_ID) return defaultLanguage;
		if (idioma == Configuracion.IDIOMA_INGLES_ID) return IDIOMA_LOCALE_INGLES;
		if (idioma == Configuracion.IDIOMA_ESPANOL_ID) return IDIOMA_LOCALE_ESPANOL;
		if (idioma == Configuracion.IDIOMA_LATIN_ID) return IDIOMA_LOCALE_LATIN;
		if (idioma == Configuracion.IDIOMA_ITALIANO_ID) return IDIOMA_LOCALE_ITALIANO;
		if (idioma == Configuracion.IDIOMA_PORTUGUES_ID) return IDIOMA_LOCALE_PORTUGUES;
		if (idioma == Configuracion.IDIOMA_FRANCES_ID) return IDIOMA_LOCALE_FRANCES;
		if (idioma == Configuracion.IDIOMA_CROATA_ID) return IDIOMA_LOCALE_CROATA;
		if (idioma == Configuracion.IDIOMA_RUSO_ID) return IDIOMA_LOCALE_RUSO;
		if (idioma == Configuracion.IDIOMA_COREANO_ID) return IDIOMA_LOCALE_COREANO;
		if (idioma == Configuracion.IDIOMA_ARABE_ID) return IDIOMA_LOCALE_ARABE;
		if (idioma == Configuracion.IDIOMA_ALEMAN_ID) return IDIOMA_LOCALE_ALEMAN;
		if (idioma == Configuracion.IDIOMA_POLACO_ID) return IDIOMA_LOCALE_POLACO;
		if (idioma == Configuracion.IDIOMA_CHINO_SIMPLE_ID) return IDIOMA_LOCALE_CHINO_SIMPLE;
		// Any stored id outside 0 to 14 falls through to null, so callers must handle a null
		// locale.
		if (idioma == Configuracion.IDIOMA_UCRANIA_ID) return IDIOMA_LOCALE_UCRANIA;
		else return null;
	}

	public void setIdioma(Locale idioma)
	{
		// idioma must be non-null because equals is called on it. The checks are independent ifs,
		// and a locale matching none of them is stored as 0, meaning system. For example, new
		// Locale("es","ES") does not equal IDIOMA_LOCALE_ESPANOL because the country differs, so
		// it is saved as 0.
		int idioma_id = Configuracion.IDIOMA_SISTEMA_ID;
		if (idioma.equals(IDIOMA_LOCALE_INGLES)) idioma_id = Configuracion.IDIOMA_INGLES_ID;
		if (idioma.equals(IDIOMA_LOCALE_ESPANOL)) idioma_id = Configuracion.IDIOMA_ESPANOL_ID;
		if (idioma.equals(IDIOMA_LOCALE_LATIN)) idioma_id = Configuracion.IDIOMA_LATIN_ID;
		if (idioma.equals(IDIOMA_LOCALE_ITALIANO)) idioma_id = Configuracion.IDIOMA_ITALIANO_ID;
		if (idioma.equals(IDIOMA_LOCALE_PORTUGUES)) idioma_id = Configuracion.IDIOMA_PORTUGUES_ID;
		if (idioma.equals(IDIOMA_LOCALE_FRANCES)) idioma_id = Configuracion.IDIOMA_FRANCES_ID;
		if (idioma.equals(IDIOMA_LOCALE_CROATA)) idioma_id = Configuracion.IDIOMA_CROATA_ID;
		if (idioma.equals(IDIOMA_LOCALE_RUSO)) idioma_id = Configuracion.IDIOMA_RUSO_ID;
		if (idioma.equals(IDIOMA_LOCALE_COREANO)) idioma_id = Configuracion.IDIOMA_COREANO_ID;
		if (idioma.equals(IDIOMA_LOCALE_ARABE)) idioma_id = Configuracion.IDIOMA_ARABE_ID;
		if (idioma.equals(IDIOMA_LOCALE_ALEMAN)) idioma_id = Configuracion.IDIOMA_ALEMAN_ID;
		if (idioma.equals(IDIOMA_LOCALE_POLACO)) idioma_id = Configuracion.IDIOMA_POLACO_ID;
		if (idioma.equals(IDIOMA_LOCALE_CHINO_SIMPLE)) idioma_id = Configuracion.IDIOMA_CHINO_SIMPLE_ID;
		if (idioma.equals(IDIOMA_LOCALE_UCRANIA)) idioma_id = Configuracion.IDIOMA_UCRANIA_ID;

		SharedPreferences.Editor editor = getSettings().edit();
		editor.putInt(KEY_IDIOMA, idioma_id);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a following getIdioma in the same process already sees the new id.
		editor.apply();
	}

	public static String getIdiomaActual()
	{
		// Returns the language code of the string resources currently in use, not the id stored
		// under KEY_IDIOMA.
		return Utilidades.getTexto(R.string.idiomaMyCode);
	}

	public static boolean esRitoOriental()
	{
		// True only when the resource language code equals UCRANIANO; getOracionInicioId and
		// getLogoPrincipalId use it to pick their defaults.
		return Utilidades.getTexto(R.string.idiomaMyCode).equals(IDIOMA_UCRANIA);
	}


    //estilo y tamaño letras
    public int getColorLetraGuia()
    {
		// Each theme keeps its own guide color under its own key, so switching the background
		// shows the color last chosen for that theme.
		if (isTemaOscuro())
		{
			return getSettings().getInt(KEY_COLOR_GUIA_OSCURO, COLOR_GUIA_DEFAULT_OSCURO);
		}
		else
		{
			return getSettings().getInt(KEY_COLOR_GUIA, COLOR_GUIA_DEFAULT);
		}
    }
    /**
     * Gives the fixed default for the current theme: white on dark, black on light.
     */
    public int getColorLetraGuiaDefecto()
	{
		if (isTemaOscuro()) return COLOR_GUIA_DEFAULT_OSCURO;
		else return COLOR_GUIA_DEFAULT;
	}
    public void setColorLetraGuia(int colorLetraGuia)
    {
        SharedPreferences.Editor editor = getSettings().edit();
		// The theme is checked at write time, so the background must be changed before the color
		// for the color to land under the new theme's key.
		if (isTemaOscuro())
		{
			editor.putInt(KEY_COLOR_GUIA_OSCURO, colorLetraGuia);
		}
		else
		{
			editor.putInt(KEY_COLOR_GUIA, colorLetraGuia);
		}
		editor.commit();
    }


	/**
	 * Same per-theme key choice as the guide color, with gray as the default in both themes.
	 */
	public int getColorLetraPueblo()
	{
		if (isTemaOscuro())
		{
			return getSettings().getInt(KEY_COLOR_PUEBLO_OSCURO, COLOR_PUEBLO_DEFAULT_OSCURO);
		}
		else
		{
			return getSettings().getInt(KEY_COLOR_PUEBLO, COLOR_PUEBLO_DEFAULT);
		}
	}
	public int getColorLetraPuebloDefecto()
	{
		// The default is gray whichever theme is active, because both constants are Color.GRAY.
		if (isTemaOscuro()) return COLOR_PUEBLO_DEFAULT_OSCURO;
        else return COLOR_PUEBLO_DEFAULT;
	}
	public void setColorLetraPueblo(int colorLetraPueblo)
	{
		// Writes to the dark or light people-color key according to the background id stored at
		// the moment of the call.
		SharedPreferences.Editor editor = getSettings().edit();
		if (isTemaOscuro())
		{
			editor.putInt(KEY_COLOR_PUEBLO_OSCURO, colorLetraPueblo);
		}
		else
		{
			editor.putInt(KEY_COLOR_PUEBLO, colorLetraPueblo);
		}
		editor.commit();
	}


    public int getColorLetraAmbosLectores()
    {
		// Ignores any stored color and returns the theme's people default, gray in both cases.
		if (isTemaOscuro()) return Configuracion.COLOR_PUEBLO_DEFAULT_OSCURO;
		return Configuracion.COLOR_PUEBLO_DEFAULT;
    }

    //autolectura
    public boolean isAutolectura()
    {
    	// Automatic reading is off until enabled.
    	return getSettings().getBoolean(KEY_AUTOLECTURA, false);
    }
    
    public void setAutolectura(boolean autolectura)
    {
    	SharedPreferences.Editor editor = getSettings().edit();
		editor.putBoolean(KEY_AUTOLECTURA, autolectura);
		editor.commit();
	}    

    /**
     * Color del fondo de la pantalla.
     */
    public int getColorFondoId()
    {
    	// Defaults to the dark background id, so a fresh install starts in the dark theme.
    	return getSettings().getInt(KEY_COLOR_FONDO, Configuracion.COLOR_FONDO_OSCURO_ID);
    }
 
    public void setColorFondoId(int colorFondoId)
    {
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putInt(KEY_COLOR_FONDO, colorFondoId);
		editor.commit();
    }
    
    public boolean isTemaOscuro()
    {
    	// Any id other than the dark one, including the light id or an unknown value, counts as
    	// the light theme.
    	return getColorFondoId() == Configuracion.COLOR_FONDO_OSCURO_ID;
    }

    public void setTemaOscuro(boolean temaOscuro)
    {
        setColorFondoId(Configuracion.COLOR_FONDO_OSCURO_ID);
    }
    
    public String getTituloColorFondo()
    {
    	// Reads the stored id once per comparison; an unknown id falls back to the light title.
    	if (getColorFondoId() == COLOR_FONDO_CLARO_ID) return Utilidades.getTexto(R.string.COLOR_FONDO_CLARO);
    	if (getColorFondoId() == COLOR_FONDO_OSCURO_ID) return Utilidades.getTexto(R.string.COLOR_FONDO_OSCURO);
    	return Utilidades.getTexto(R.string.COLOR_FONDO_CLARO);        
    }
    
    public int getTipoAudioRosario()
    {
        getIdioma();
        // Returns 0, read the text aloud, when no type has been chosen.
        return getSettings().getInt(KEY_TIPOAUDIOROSARIO, Configuracion.AUDIO_LEERTEXTO);
    }
    
    public void setTipoAudioRosario(int tipoAudioRosario)
    {
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putInt(KEY_TIPOAUDIOROSARIO, tipoAudioRosario);
		editor.commit();
	}  

    public float getTonoLecturaTTS()
    {
        // Defaults to 1 when no pitch has been stored; any float the caller stored is returned as
        // is.
        return getSettings().getFloat(KEY_TONO_LECTURA_TTS, Configuracion.TONO_LECTURA_TTS);
    }

    public void setTonoLecturaTTS(float pitch)
    {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putFloat(KEY_TONO_LECTURA_TTS, pitch);
        editor.commit();
    }

    public float getVelocidadLecturaTTS()
    {
        // Defaults to 1 when no rate has been stored, like the pitch.
        return getSettings().getFloat(KEY_VELOCIDAD_LECTURA_TTS, Configuracion.VELOCIDAD_LECTURA_TTS);
    }

    public void setVelocidadLecturaTTS(float speed)
    {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putFloat(KEY_VELOCIDAD_LECTURA_TTS, speed);
        editor.commit();
    }

    public int getLogoPrincipalId()
    {
        // A stored logo id is returned unchanged; only the fallback differs between the eastern
        // rite, 14, and every other language, 1.
        if (esRitoOriental()) return getSettings().getInt(KEY_IMAGENLOGOPRINCIPAL, 14);
        return getSettings().getInt(KEY_IMAGENLOGOPRINCIPAL, 1);
    }
    public void setLogoPrincipalId(int logoId)
    {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putInt(KEY_IMAGENLOGOPRINCIPAL, logoId);
        editor.commit();
    }

    public String getTituloOracionInicio()
    {
        // Each comparison reads the preferences again. An unknown id gives the contrition title,
        // and the mixed id joins the contrition and Apostles' creed titles with " & ".
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CREDO_APOSTOLES_ID)  return  Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_APOSTOLES);
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CREDO_NICENO_ID)  return  Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_NICENO);
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CONTRICION_ID)  return  Utilidades.getTexto(R.string.ORACION_INICIO_CONTRICION);
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_MIX_CONTRICION_Y_CREDO_APOSTOLES_ID) return  Utilidades.getTexto(R.string.ORACION_INICIO_CONTRICION) + " & " + Utilidades.getTexto(R.string.ORACION_INICIO_CREDO_APOSTOLES);
        return Utilidades.getTexto(R.string.ORACION_INICIO_CONTRICION);
    }

    public String getTextoOracionInicio()
    {
        // Returns the full prayer text for the chosen id and falls back to the act of contrition
        // for unknown ids.
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CREDO_APOSTOLES_ID)  return  Utilidades.getTexto(R.string.TEXTO_CREDO_APOSTOLES);
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CREDO_NICENO_ID)  return  Utilidades.getTexto(R.string.TEXTO_CREDO_NICENO);
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_CONTRICION_ID)  return  Utilidades.getTexto(R.string.TEXTO_ACTO_CONTRICION);
        // The mixed id returns the contrition text, two HTML breaks, then the Apostles' creed
        // text.
        if(getOracionInicioId() == Configuracion.ORACION_INICIO_MIX_CONTRICION_Y_CREDO_APOSTOLES_ID) return  Utilidades.getTexto(R.string.TEXTO_ACTO_CONTRICION) + CR + CR + Utilidades.getTexto(R.string.TEXTO_CREDO_APOSTOLES);
        return Utilidades.getTexto(R.string.TEXTO_ACTO_CONTRICION);
    }


    public String getTituloJaculatoria()
    {
    	// An unknown id falls back to the combined title, which is also the default id.
    	if(getJaculatoriaId() == Configuracion.JACULATORIA_NORMAL_ID)  return  Utilidades.getTexto(R.string.JACULATORIA_NORMAL);
    	if(getJaculatoriaId() == Configuracion.JACULATORIA_FATIMA_ID)  return  Utilidades.getTexto(R.string.JACULATORIA_FATIMA);
    	if(getJaculatoriaId() == Configuracion.JACULATORIA_COMBINADA_ID) return  Utilidades.getTexto(R.string.JACULATORIA_COMBINADA);
        if(getJaculatoriaId() == Configuracion.JACULATORIA_FUNERAL_ID) return  Utilidades.getTexto(R.string.JACULATORIA_FUNERAL);
        return Utilidades.getTexto(R.string.JACULATORIA_COMBINADA);        
    }

    public String getTextoJaculatoria()
    {
    	// The normal ejaculation is built from two resource parts joined with no separator between
    	// them.
    	if(getJaculatoriaId() == Configuracion.JACULATORIA_NORMAL_ID)  return  Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_A) + Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_B);
    	if(getJaculatoriaId() == Configuracion.JACULATORIA_FATIMA_ID)  return  Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FATIMA);

        if(getJaculatoriaId() == Configuracion.JACULATORIA_FUNERAL_ID) return Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FUNERAL_A) + Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FUNERAL_B);
        // The combined text is the normal ejaculation's two parts, an HTML break, then the Fatima
        // text.
        if(getJaculatoriaId() == Configuracion.JACULATORIA_COMBINADA_ID) return Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_A) + Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_B) + "<BR/>" + Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FATIMA);

        // Any other id returns the Fatima text alone.
        return Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FATIMA);
    }


    public String getTituloOracionFinal()
    {
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_BAJOAMPARO_ID)  return  Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_BAJOAMPARO);
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_CONSAGRACION_ID)  return  Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_CONSAGRACION);
        // The title is the first 15 characters of the full prayer plus "...", which requires that
        // text to have at least 15 characters or substring throws StringIndexOutOfBoundsException.
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_TE_ROGAMOS_SENOR_ID)  return  Utilidades.getTexto(R.string.TE_ROGAMOS_SENOR).substring(0,15)+ "...";

        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_COVID19_ID) return  Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_COVID19);

        // An unknown id gives the COVID19 title.
        return Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_COVID19);
    }

    public String getTextoOracionFinal()
    {
        // This prayer is three resource strings joined with no separators.
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_BAJOAMPARO_ID)  return  Utilidades.getTexto(R.string.TEXTO_BAJOAMPARO_A) + Utilidades.getTexto(R.string.TEXTO_RUEGAXNOSOTROS_A) + Utilidades.getTexto(R.string.TEXTO_RUEGAXNOSOTROS_B);
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_CONSAGRACION_ID)  return  Utilidades.getTexto(R.string.TEXTO_CONSAGRACION_A);
        // The full prayer, one HTML break, then the amen text.
        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_TE_ROGAMOS_SENOR_ID)  return  Utilidades.getTexto(R.string.TE_ROGAMOS_SENOR) + CR + Utilidades.getTexto(R.string.AMEN_TEXTO);


        if(getOracionFinalId() == Configuracion.TITULO_ORACION_FINAL_COVID19_ID) return Utilidades.getTexto(R.string.TEXTO_COVID19_A);

        // An unknown id gives the COVID19 text, matching the title fallback.
        return Utilidades.getTexto(R.string.TEXTO_COVID19_A);
    }


    
    public String getTamanoLetraTexto()
    {
    	// Calls getTamanoLetra up to three times and compares it with the exact constants.
    	if (getTamanoLetra() == Configuracion.FONT_SMALL) return Utilidades.getTexto(R.string.FONT_SMALL_TEXT);
    	if (getTamanoLetra() == Configuracion.FONT_MEDIUM) return Utilidades.getTexto(R.string.FONT_MEDIUM_TEXT);
    	if (getTamanoLetra() == Configuracion.FONT_LARGE) return Utilidades.getTexto(R.string.FONT_LARGE_TEXT); 	
    	return Utilidades.getTexto(R.string.FONT_SMALL_TEXT);
    }
    
    public String getTipoAudioRosarioTexto()
    {
    	// Read once into opcion so every comparison sees the same value.
    	int opcion = getTipoAudioRosario();
    	if (opcion == Configuracion.AUDIO_LEERTEXTO) return Utilidades.getTexto(R.string.AUDIO_TEXTO_A_VOZ_TEXT);
    	if (opcion == Configuracion.AUDIO_CONVENCIONAL) return Utilidades.getTexto(R.string.AUDIO_CONVENCIONAL_TEXT);
    	if (opcion == Configuracion.AUDIO_RADIOMARIA) return Utilidades.getTexto(R.string.AUDIO_RADIOMARIA_TEXT);
    	if (opcion == Configuracion.AUDIO_PAPABENEDICTOLATIN) return Utilidades.getTexto(R.string.AUDIO_PAPABENEDICTOLATIN_TEXT);
    	if (opcion == Configuracion.AUDIO_PAPAJUANPABLOLATIN) return Utilidades.getTexto(R.string.AUDIO_PAPAJUANPABLOLATIN_TEXT);
    	if (opcion == Configuracion.AUDIO_NINOS) return Utilidades.getTexto(R.string.AUDIO_NINOS_TEXT);
    	if (opcion == Configuracion.AUDIO_INGLES) return Utilidades.getTexto(R.string.AUDIO_INGLES_TEXT);
    	if (opcion == Configuracion.AUDIO_ITALIANO) return Utilidades.getTexto(R.string.AUDIO_ITALIANO_TEXT);
    	if (opcion == Configuracion.AUDIO_PORTUGUES) return Utilidades.getTexto(R.string.AUDIO_PORTUGUES_TEXT);
    	if (opcion == Configuracion.AUDIO_FRANCES) return Utilidades.getTexto(R.string.AUDIO_FRANCES_TEXT);
    	if (opcion == Configuracion.AUDIO_CROATA) return Utilidades.getTexto(R.string.AUDIO_CROATA_TEXT);
    	// The read-aloud id and any unknown id each have a fixed result: the read-aloud id gets
    	// its own label, and anything outside 0 to 10 gets an empty string.
    	return "";
    }
    
    public String getTipoAudioRosarioDirectory()
    {
    	int opcion = getTipoAudioRosario();
    	// The read-aloud id, 0, matches no branch and falls through to the RadioMaria folder, so
    	// it yields rosarioVirgenMaria/audio/RadioMaria.
    	if (opcion == Configuracion.AUDIO_CONVENCIONAL) return AUDIO_CONVENCIONAL_DIR;
    	if (opcion == Configuracion.AUDIO_RADIOMARIA) return AUDIO_RADIOMARIA_DIR;
    	if (opcion == Configuracion.AUDIO_PAPABENEDICTOLATIN) return AUDIO_PAPABENEDICTOLATIN_DIR;
    	if (opcion == Configuracion.AUDIO_PAPAJUANPABLOLATIN) return AUDIO_PAPAJUANPABLOLATIN_DIR;
    	if (opcion == Configuracion.AUDIO_NINOS) return AUDIO_NINOS_DIR;
    	if (opcion == Configuracion.AUDIO_INGLES) return AUDIO_INGLES_DIR;
        if (opcion == Configuracion.AUDIO_ITALIANO) return AUDIO_ITALIANO_DIR;
        if (opcion == Configuracion.AUDIO_PORTUGUES) return AUDIO_PORTUGUES_DIR;
        if (opcion == Configuracion.AUDIO_FRANCES) return AUDIO_FRANCES_DIR;
        if (opcion == Configuracion.AUDIO_CROATA) return AUDIO_CROATA_DIR;
    	return AUDIO_RADIOMARIA_DIR;
    }

    public String getTipoAudioRosarioURL()
    {
        int opcion = getTipoAudioRosario();
        // Uses the same id-to-voice mapping as the folder method, including the RadioMaria
        // fallback for 0 and unknown ids, so the URL and the local folder name the same voice.
        if (opcion == Configuracion.AUDIO_CONVENCIONAL) return AUDIO_CONVENCIONAL_URL();
        if (opcion == Configuracion.AUDIO_RADIOMARIA) return AUDIO_RADIOMARIA_URL();
        if (opcion == Configuracion.AUDIO_PAPABENEDICTOLATIN) return AUDIO_PAPABENEDICTOLATIN_URL();
        if (opcion == Configuracion.AUDIO_PAPAJUANPABLOLATIN) return AUDIO_PAPAJUANPABLOLATIN_URL();
        if (opcion == Configuracion.AUDIO_NINOS) return AUDIO_NINOS_URL();
        if (opcion == Configuracion.AUDIO_INGLES) return AUDIO_INGLES_URL();
        if (opcion == Configuracion.AUDIO_ITALIANO) return AUDIO_ITALIANO_URL();
        if (opcion == Configuracion.AUDIO_PORTUGUES) return AUDIO_PORTUGUES_URL();
        if (opcion == Configuracion.AUDIO_FRANCES) return AUDIO_FRANCES_URL();
        if (opcion == Configuracion.AUDIO_CROATA) return AUDIO_CROATA_URL();
        return AUDIO_RADIOMARIA_URL();
    }

    /**
     * Each builder returns Utilidades.AUDIO_URL() followed by a slash and the voice's last
     * segment; for the Croatian voice that is the base URL plus /Croata.
     */
    private static String AUDIO_CONVENCIONAL_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_CONVENCIONAL_DIR;
    }

    private static String AUDIO_RADIOMARIA_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_RADIOMARIA_DIR;
    }

    private static String AUDIO_PAPABENEDICTOLATIN_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_PAPABENEDICTOLATIN_DIR;
    }

    private static String AUDIO_NINOS_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_NINOS_DIR;
    }

    private static String AUDIO_INGLES_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_INGLES_DIR;
    }

    private static String AUDIO_PAPAJUANPABLOLATIN_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_PAPAJUANPABLOLATIN_DIR;
    }

    private static String AUDIO_ITALIANO_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_ITALIANO_DIR;
    }

    private static String AUDIO_PORTUGUES_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_PORTUGUES_DIR;
    }

    private static String AUDIO_FRANCES_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_FRANCES_DIR;
    }

    private static String AUDIO_CROATA_URL() {
        return Utilidades.AUDIO_URL() + '/' + LAST_AUDIO_CROATA_DIR;
    }


    //----------------------- generico ------------------------------------
    
    public int getPropiedadInt(String nombre)
    {
    	// Reads any key from the shared file with 0 as the default; a key holding a non-int value,
    	// such as one of the boolean keys above, makes getInt throw ClassCastException.
    	return getSettings().getInt(nombre, 0);
    }
    
    /**
     * Can overwrite any key in the file, including those used by the typed getters above, as long
     * as an int is what they expect.
     */
    public void setPropiedadInt(String nombre, int valor)
    {
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putInt(nombre, valor);
		editor.commit();
    }    


}
