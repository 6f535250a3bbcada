package com.veldaro.rosarioVirgenMaria;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.TitlePageIndicator;
import java.util.Locale;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener
{

	ImageView imageContainer, imageViewBig;
	TextView misteriosTitulilloTextView, imagenBigText;

	/**
	 * Static, so the selected column is shared by every instance and kept across an activity
	 * restart within the same process.
	 */
	static public int COLUMNA_ACTUAL = 1;
	boolean leyendoTexto = false;
	PowerManager.WakeLock wakeLock = null;

	// Don't attempt to unbind from the service unless the client has received some
	// information about the service's state.
	boolean mBound = false;

	private ViewPager columnas;
	private ImageButton play;
	private ImageButton pause;
	private ImageButton stop;
	Intent intentServicioMusica;
	private TitlePageIndicator titleIndicator;
	private ProgressReceiver progressReceiver = new ProgressReceiver();
	Button jaculatoriaButton, oracionFinalButton, oracionInicioButton, colorFondoButton;
	ServicioMusicaRosario servicioMusica;
	SeekBar audioProgresoSeekBar;
	TextView duracionSonidoTextView;
	private Configuracion configuracion;
	private ColumnasAdapter miAdapter;
	String ACTION_NOTIFICACION_PLAY = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PLAY";
	String ACTION_NOTIFICACION_PAUSE = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_PAUSE";
	String ACTION_NOTIFICACION_STOP = "com.veldaro.rosarioVirgenMaria.REPRODUCTOR_NOTIFICACION_STOP";
	Misterios MISTERIOS_ACTUAL = null;
	int NUMERO_MISTERIO_ACTUAL = 0;
	int colorGuia = 0;
	int colorPueblo = 0;
	int colorAmbosLectores = 0;
	GlobalVars globalVars = null;
	int faseActual = 0;
	int FASE_JACULATORIA = 20;
	int FASE_ORACION_FINAL = 25;
	int NUM_IMAGENES_LOGO = 14;

	// Establecer el idioma seleccionado 
	private void establecerIdiomaSeleccionado(Locale idiomaSeleccionado, boolean ejecutarReinicio)
	{
		Resources configuracionSistema = getResources();
		DisplayMetrics metrica = configuracionSistema.getDisplayMetrics();
		Configuration configuracion = configuracionSistema.getConfiguration();
		configuracion.locale = idiomaSeleccionado;
		// Compared by reference with the constant, so only that exact Locale instance is swapped
		// for "la".
		if (idiomaSeleccionado == Configuracion.IDIOMA_LOCALE_LATIN)
		{
			configuracion.locale = new Locale("la");
		}
		configuracionSistema.updateConfiguration(configuracion, metrica);
		inicializaBotonIdioma();
		if (ejecutarReinicio)
		{
			// Reading is stopped before the restart so speech does not go on in the old language.
			pararLectura();
			Utilidades.restartActivity(RosarioActivity.this);
		}

	}

	public void jaculatoriaDialogoSeleccion(View v)
	{
		jaculatoriaDialogoSeleccion().show();
	}

	private Dialog jaculatoriaDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.JACULATORIA_FATIMA),
				Utilidades.getTexto(R.string.JACULATORIA_NORMAL),
				Utilidades.getTexto(R.string.JACULATORIA_COMBINADA),
				Utilidades.getTexto(R.string.JACULATORIA_FUNERAL)
		};
		// Maps list position to the stored id, and the two orders differ: picking the first entry
		// stores 2, picking the third stores 4. Keep this array aligned with itemText.
		final int[] jaculatoriasId = {2, 1, 4, 3};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT));
		builder.setIcon(R.drawable.seleccion);
		builder.setItems(itemText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				configuracion.setJaculatoriaId(jaculatoriasId[item]);
				// The text is only redrawn when the ejaculatory prayer is the phase on screen;
				// otherwise the choice applies when that phase is reached.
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
				// Unlike the other dialogs, this redraws the current phase whatever it is.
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

	private Dialog oracionFinalDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_BAJOAMPARO),
				Utilidades.getTexto(R.string.TE_ROGAMOS_SENOR).substring(0, 15) + "...",
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_CONSAGRACION),
				Utilidades.getTexto(R.string.TITULO_ORACION_FINAL_COVID19)
		};

		// List order differs from stored ids: the second entry stores 3 and the third stores 2.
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

	private Dialog colorFondoDialogoSeleccion()
	{
		final String[] itemText = {
				Utilidades.getTexto(R.string.COLOR_FONDO_CLARO),
				Utilidades.getTexto(R.string.COLOR_FONDO_OSCURO)

		};

		// Index 0 stores 1 (light) and index 1 stores 2 (dark).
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

	private String getColorTextoRepeticion(String texto)
	{
		// The colour int is written into the tag as a decimal number.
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
		// In decades 2 and 4 the guide and response colours swap, so the leading voice alternates.
		// colorSecundario mirrors this switch and must stay in step with it.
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
		configuracion.setColumna2Plegada(!configuracion.columna2Plegada());
		miAdapter = new ColumnasAdapter(configuracion.columna2Plegada());

		/* Get the ViewPager and set its PagerAdapter so that it can display items */
		columnas = (ViewPager) findViewById(R.id.columnas);
		columnas.setAdapter(miAdapter);
		// A limit this high keeps every column page alive, so their views are not destroyed when
		// swiping between them.
		columnas.setOffscreenPageLimit(100);

		/* Get titleIndicator */
		titleIndicator = (TitlePageIndicator) findViewById(R.id.titulos);
		titleIndicator.setViewPager(columnas);
		titleIndicator.setCurrentItem(COLUMNA_ACTUAL);
		// The setup calls below can overwrite the current mystery and phase, so both are saved
		// here and put back before accionFaseActual redraws the same point of the prayer.
		int i = NUMERO_MISTERIO_ACTUAL;
		int faseActual = this.faseActual;
		iniciarBotonRepliegue();
		inicializarBotonLecturaTextoAAudio();
		establecerLogoPrincipal();
		establecerBotonesMain();
		NUMERO_MISTERIO_ACTUAL = i;
		reEstablecerMisterio();
		establecerBotonAnteriorYSiguiente();
		// Restored again after establecerNumeroMisterioActual, which can also change the phase;
		// both restores are needed.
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
			// An unknown id keeps the default image with an empty description, so a bad stored
			// value still shows a logo.
			default:
				imageDesc = "";
				break;
		}
		imageContainer.setImageResource(imageId);
		imageContainer.setContentDescription(imageDesc);
		imageViewBig.setImageResource(imageId);
		imagenBigText.setText(imageDesc);
		imageViewBig.setContentDescription(imageDesc);
		// Remembered so irMaximizadoImagen opens whatever logo is on screen now.
		globalVars.setImagenActualParaMaximizar(imageId);
	}

	public void irMaximizadoImagen(View v)
	{
		int imagenActual = globalVars.getImagenActualParaMaximizar();
		Intent intent;
		intent = new Intent(getApplicationContext(), MaximizadoImagenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("logoId", imagenActual);
		startActivity(intent);
	}

	private void establecerLogoPrincipal()
	{
		imageContainer = (ImageView) findViewById(R.id.imageView1);
		imageViewBig = (ImageView) findViewById(R.id.imageViewBig);
		// En la portada y sin reproducir, cada pulsación cambia el logo; si no, se maximiza la imagen
		View.OnClickListener listenerLogoCambio = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// A tap only cycles logos on the cover page (mystery 0) with nothing playing;
				// otherwise it opens the enlarged image.
				if (NUMERO_MISTERIO_ACTUAL != 0 || estaReproduciendo())
				{
					// The View argument is not used, so null is passed.
					irMaximizadoImagen(null);
					return;
				}
				int logoId = configuracion.getLogoPrincipalId();
				logoId++;
				// Wraps after the last logo: 14 + 1 = 15 exceeds NUM_IMAGENES_LOGO, so the next is
				// 1. NUM_IMAGENES_LOGO must equal the highest case in
				// establecerLogoInicialFromConfiguration.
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
		// Passing false applies the stored language without restarting; restarting here would run
		// this setup again.
		establecerIdiomaSeleccionado(configuracion.getIdioma(), false);

	}

	private void pausarReproductor()
	{
		// Text reading is stopped rather than paused, so resuming starts over.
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

	private void habilitarBotonesPorDefecto()
	{
		// The buttons may not exist yet before iniciarBotonesSonido has run; play stands in for
		// all of them.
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
				// Releasing a reference-counted wake lock that is not held throws, hence the
				// isHeld check.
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

	private void habilitarBotonesPausa()
	{
		play.setEnabled(true);
		pause.setEnabled(false);
		stop.setEnabled(true);
	}

	private void arrancarServicioMusica()
	{
		// Poner en marcha el servicio
		intentServicioMusica = new Intent(this, ServicioMusicaRosario.class);
		// The service is both started and bound, so it keeps running after the activity unbinds,
		// until stopService.
		ContextCompat.startForegroundService(this, intentServicioMusica);

		// Enlazar a ese servicio
		bindService(intentServicioMusica, mConnection, BIND_AUTO_CREATE);
		startService(intentServicioMusica);

	}

	private void finalizarServicioMusica()
	{
		// Unbinding a connection that is not bound throws IllegalArgumentException, so it is
		// guarded by mBound.
		if (mBound)
		{
			// Llamar al servicio
			servicioMusica.pararReproductor();

			unbindService(mConnection);
			// El cliente se desconecta del servicio
			mBound = false;
		}
		// Called even when not bound, so a started but unbound service is still stopped.
		stopService(intentServicioMusica);

		cancelarNotificacion(1101);
		cancelarNotificacion(1102);
		desregistrarReceptorMensajes();

	}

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
		// From O onwards the receiver is registered exported; below that it is registered not
		// exported.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
		{
			registerReceiver(progressReceiver, filter, RECEIVER_EXPORTED);
		} else
		{
			ContextCompat.registerReceiver(this, progressReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	private void desregistrarReceptorMensajes()
	{
		// The exception is swallowed so this can be called more than once, for example on repeated
		// shutdown.
		try
		{
			unregisterReceiver(progressReceiver);
		} catch (Exception e)
		{
			// El receptor no estaba registrado
		}

	}

}
