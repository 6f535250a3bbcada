package com.veldaro.rosarioVirgenMaria;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Walks the rosary as a linear sequence of numbered phases. Siguiente and Anterior move one phase
 * at a time, and accionFaseActual draws that phase. Phases FASE_MISTERIOS to
 * FASE_FINALIZADO_MISTERIO repeat once per mystery, and NUMERO_MISTERIO_ACTUAL (0 before the
 * first, then 1 to 5) tells which round is current.
 */
public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener
{

	private Configuracion configuracion;

	Misterios MISTERIOS_ACTUAL = null;
	int NUMERO_MISTERIO_ACTUAL = 0;
	
	int faseActual 		= 0;
	
	int FASE_INICIAL   			= 0;
	int FASE_CREDO_O_CONTRICION	= 1;

	int FASE_ABRELOSLABIOS_O_PADRENUESTRO1  = 2;
	int FASE_ABRELOSLABIOS_O_AVEMARIA1		= 3;
	
	int FASE_ABRELOSLABIOS_O_AVEMARIA2		= 4;
	int FASE_ABRELOSLABIOS_O_AVEMARIA3		= 5;

	int FASE_ABRELOSLABIOS_O_GLORIA			= 6;
	
	int FASE_MISTERIOS 			= 7;
	
	int FASE_PADRE_NUESTRO		= 8;
	
	/**
	 * Phases 9 to 18 have no constant of their own. They are the ten Avemarías between
	 * FASE_PADRE_NUESTRO and FASE_GLORIA, so these values must stay contiguous.
	 */
	int FASE_GLORIA				= 19; 
	int FASE_JACULATORIA		= 20; 
	
	int FASE_FINALIZADO_MISTERIO= 21; 
	
	int FASE_SALVE_HIJA_DIOS_PADRE	= 22; 
	int FASE_LETANIAS				= 23; 
	int FASE_CORDERO_DE_DIOS		= 24; 
	
	int FASE_ORACION_FINAL			= 25; 
	int FASE_ORACION_SANMIGUEL		= 26; 
	int FASE_INTENCIONES_PAPA		= 27; 
	int FASE_INTENCIONES_PAPA_P		= 28; 
	int FASE_INTENCIONES_PAPA_A		= 29;
	int FASE_INTENCIONES_PAPA_G		= 30; 
	int FASE_SALVE_REGINA			= 31; 
	int FASE_AVEMARIAPURISIMA		= 32;
	int FASE_SALUDO_FINAL_VIRGEN	= 33;
	int FASE_FINAL					= 34;    //FINAL
	
	
	
	 // Boton siguiente y Anterior
	 Button siguienteButton;
	 Button anteriorButton;
	
	 
	 // Titulo y contenido
	 TextView  myTextViewTitular; 
	 TextView  myTextViewContenido;
	 
	 Button misterio5;
	 
	 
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
	 
	 //Imagenes para destacar el bead actual en el Dinámico
	 ImageView  puntoImageView01;
	 ImageView  puntoImageView02;
	 ImageView  puntoImageView03;
	 ImageView  puntoImageView04;
	 ImageView  puntoImageView05;
	 ImageView  puntoImageView06;
	 ImageView  puntoImageView07;
	 ImageView  puntoImageView08;
	 ImageView  puntoImageView09;
	 ImageView  puntoImageView10;
	 
	 
	

	 boolean leyendoTexto = false;

	

	
		private void Letanias() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.LETANIAS_TITULO);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_LETANIAS()));
		}
		

		private void CorderoDeDios() {
			Utilidades.subrayarTextView(myTextViewTitular, R.string.TITULO_CORDERO_DE_DIOS);
			myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_CORDERO_DE_DIOS()));
		}

		private void OracionFinal() {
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
		
		private void pulsadoBotonAnterior() {
			// Nothing happens at FASE_INICIAL, so the phase never goes below zero.
			if(faseActual>0) {
            	faseActual--;
            	accionFaseActual(false);
            	if(configuracion.isAutolectura()) leerTextoActual();
            }
		}
		
		private void pulsadoBotonSiguiente() {
			// There is no upper bound here; the last phases disable siguienteButton instead.
			faseActual++;
        	accionFaseActual(true);
        	if(configuracion.isAutolectura()) leerTextoActual();
		}
		
		/**
		 * Reaches fase by stepping forward from fase-1, so the target runs as a forward move,
		 * including the automatic reading.
		 */
		private void irFase(int fase) {
			faseActual = fase-1;
			// Before the mysteries the count restarts at 0, and from the Salve onwards it is
			// forced to 5. In between it is kept, and entering FASE_MISTERIOS then advances it by
			// one.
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
			// Both buttons are enabled again on every move; only the last phases disable
			// Siguiente.
			anteriorButton.setEnabled(true);
			siguienteButton.setEnabled(true);
			if(faseActual==FASE_INICIAL) {
				comenzar();
			}else if(faseActual==FASE_CREDO_O_CONTRICION) {
				colorEstandarBotones();
				marcarRadioBolaCheck(0);
				CredoOActoContricion();
			}else if(faseActual==FASE_ABRELOSLABIOS_O_PADRENUESTRO1) {
				if(configuracion.inicioAbreviado()) {
					AbreMisLabios();
				}else {
					PadreNuestro();
					marcarRadioBolaCheck(1);
				}
			}else if(faseActual==FASE_ABRELOSLABIOS_O_AVEMARIA1) {
				// With the abbreviated opening this phase is never shown: it always redirects to
				// FASE_ABRELOSLABIOS_O_GLORIA, skipping the three Avemarías.
				if(configuracion.inicioAbreviado()) {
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
				// Mirror of the skip above when going back: with the abbreviated opening, phase 5
				// returns to phase 2.
				if(!siguiente && configuracion.inicioAbreviado()) {
					faseActual=FASE_ABRELOSLABIOS_O_PADRENUESTRO1;
					accionFaseActual(siguiente);
				}else {
					AveMaria("3");
					marcarRadioBolaCheck(4);
				}
			}else if(faseActual==FASE_ABRELOSLABIOS_O_GLORIA) {
				// Going back from FASE_MISTERIOS lands here. The mystery count steps back first.
				// If it is then 0 we are still in the opening and its Gloria shows; otherwise the
				// previous mystery's Jaculatoria is shown instead.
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
				// Checked again because the backward branch may already have moved to
				// FASE_JACULATORIA and drawn it.
				if(faseActual==FASE_ABRELOSLABIOS_O_GLORIA) {
					Gloria();
					if(!configuracion.inicioAbreviado()) marcarRadioBolaCheck(5);
				}
			}else if(faseActual==FASE_MISTERIOS) {
				clearScreen();
				marcarRadioBolaCheck(0);
				// Going back onto this phase keeps the mystery number; only forward moves advance
				// it.
				if(!siguiente) {
					establecerTextoMisterioActual();
				}else {
					avanzarNumeroMisterioActual();
					
					// The announcement Toast is skipped while text is being read aloud.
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
				// Example: fase 9 gives bola 1 and fase 18 gives bola 10. In the second and fourth
				// mysteries that tenth bead uses AveMariaGloria.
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
				// This phase never draws a screen of its own. Before the fifth mystery it loops
				// back to FASE_MISTERIOS, which advances the count when moving forward. After the
				// fifth it goes on to the Salve, or back to the Jaculatoria when going backwards.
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
				// When litanies are off, this phase is skipped in the direction of travel.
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
				// End of the sequence: Siguiente stays disabled from here on.
				siguienteButton.setEnabled(false);
			}
			else if(faseActual==FASE_FINAL) {
				siguienteButton.setEnabled(false);
			}
			
		}
		
		

		/**
		 * Selects the next mystery's button. From 5, or any other value, it clears the selection.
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
		 * Selects the previous mystery's button. At 0 nothing changes, so the caller still sees 0
		 * and stays in the opening.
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
		 * Resets all ten beads to the plain image, then highlights only bolaActual. A value of 0
		 * checks radioBola0 with no bead highlighted. Values outside 0 to 10 leave every bead
		 * plain and the radio unchanged.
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

	
}
