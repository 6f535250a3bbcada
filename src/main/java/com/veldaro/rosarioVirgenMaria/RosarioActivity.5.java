package com.veldaro.rosarioVirgenMaria;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener  {

	Button misterio1;
	Button misterio2;
	Button misterio3;
	Button misterio4;
	Button misterio5;
	TextView imagenBigText;
	TextView myTextViewTitular;
	TextView myTextViewContenido;
	Button anteriorButton;
	ImageView imageContainer;
	ImageView imageViewBig;
	RadioButton radioButtonDolorosos;
	RadioButton radioButtonGozosos;
	RadioButton radioButtonGloriosos;
	RadioButton radioButtonLuminosos;
	SeekBar audioProgresoSeekBar;
	Misterios MISTERIOS_ACTUAL = null;
	/**
	 * This stays null until an audio file has been set for a mystery.
	 */
	Misterios MISTERIOS_ACTUAL_SONIDO = null;
	String TIPO_AUDIO_ACTUAL = "";
	int NUMERO_MISTERIO_ACTUAL = 0;
	private Configuracion configuracion;
	private ImageButton play;
	Button oracionInicioButton;
	ServicioMusicaRosario servicioMusica;
	boolean mBound = false;
	GlobalVars globalVars = null;
	/**
	 * Phases are compared by value, so later phases must keep higher numbers than FASE_MISTERIOS.
	 */
	int faseActual = 0;
	int FASE_INICIAL = 0;
	int FASE_MISTERIOS = 7;
	int FASE_SALVE_HIJA_DIOS_PADRE = 22;

    private final Handler handler = new Handler();

	LinearLayout columna1LinearLayout = null;
	LinearLayout columna2LinearLayout = null;
	LinearLayout columna3LinearLayout = null;


    /**
     * NUMERO_MISTERIO_ACTUAL must be set before establecerMisterioActual and
     * establecerTextoMisterioActual, since both depend on it. Autoreading comes last so it reads
     * the new text.
     */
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
	 * Only the number, the button colours and the phase are reset. The text and images stay as
	 * they are.
	 */
	private void limpiaMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 0;
        colorEstandarBotones();
        faseActual = FASE_INICIAL;
    }

    /**
     * The theme is read on every call, so a theme change applies on the next recolouring.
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
	
	private void establecerMisterioDeHoy() {
		// Leemos la fecha
		Calendar now = Calendar.getInstance();
		int diaDeLaSemana = now.get(Calendar.DAY_OF_WEEK);

		// Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. In both branches each day
		// checks exactly one radio button and unchecks the other three.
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
		// A null MISTERIOS_ACTUAL leaves every radio button unchanged.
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
	 * Nothing happens unless hayAudios() is true. The mystery and audio type are recorded even
	 * when the service is not bound or starting the player throws.
	 */
	private void establecerMediaPlayerAudioFile(Misterios misterios) {
		if (hayAudios()) {
			// Reproducir audio
			try {
				Uri uri = Uri.parse("file:///" + configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)) + "/" + configuracion.getTipoAudioRosarioDirectory() + "/" + misterios.getAudioFile());
			    // When the service is not bound, nothing plays and the seek bar keeps its current
			    // enabled state.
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
        // The product and division are done in int before widening to double, so the percent is
        // truncated. For example, 4999 * 100 / 10000 gives 49, not 49.99. max must not be 0, or
        // the division throws ArithmeticException.
        final double currentPositionPercent = currentPosition * 100 / max ;
		List<Integer> lIntegersHasta1 = null;
		// Labels are matched by substring in this order, so the first label contained in
		// langAudioSelected wins.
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
			// Because the first entry is 0, a percent can never be below it, so with this audio
			// the opening branch is never taken.
			lIntegersHasta1 = new ArrayList<Integer>();
			lIntegersHasta1.add(0);
			lIntegersHasta1.add(20);
			lIntegersHasta1.add(39);
			lIntegersHasta1.add(58);
			lIntegersHasta1.add(78);
			lIntegersHasta1.add(97);
		}

		// && binds tighter than ||, so each branch reads as (list present and percent below its
		// entry) or (no list and percent below the fixed value). The fixed values 6, 20, 34, 49,
		// 63 and 78 are the same as the first list. Any list must hold at least six ascending
		// entries.
		if (lIntegersHasta1 != null && currentPositionPercent < lIntegersHasta1.get(0) || ( lIntegersHasta1==null && currentPositionPercent < 6)) {
			// Each branch acts only when the mystery number differs. Without this, every position
			// update would redo the mystery, reset the bead to 0 and start autoreading again.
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

    public void iniciarVista() {
		Log.i("iniciarVista", columna1LinearLayout + "" );
		Log.i("iniciarVista", columna2LinearLayout + "" );
		Log.i("iniciarVista", columna3LinearLayout + "" );

		final Button o = findViewById(R.id.oracionInicioButton);
		final ImageView i = findViewById(R.id.imageView1);
		final ImageButton p = findViewById(R.id.play);

		// If any of the three views is not found yet, it retries every 10 ms. A retry stops once
		// play has been assigned, and there is no retry limit.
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

		// Both images take their content description from imagenBigText, so the description
		// follows whatever title it currently shows.
		imageContainer.setContentDescription(imagenBigText.getText());
		imageViewBig.setContentDescription(imagenBigText.getText());
	}

	/**
	 * The separator is added only when both parts are non-empty. For example, "A" and "B" give "A
	 * - B", "" and "B" give "B", and "A" and "" give "A".
	 */
	private String getTituloMisterioActual_y_Texto(String anyText) {
		String titulo = getTituloMisterioActual();
        if (!titulo.equals("")&& !anyText.equals("")) {
            titulo += " - ";
        }
        titulo += anyText;
		return titulo;
	}

	/**
	 * Any number outside 1 to 5, including 0, returns an empty string.
	 */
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
}
