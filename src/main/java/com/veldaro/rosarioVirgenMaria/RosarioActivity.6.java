package com.veldaro.rosarioVirgenMaria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener {
	
	   ProgressDialog moverDirectorioDialog;
	   ProgressDialog progressDialog;
	   ProgressDialog leerTodoTextoDialog;
	
	   private Configuracion configuracion;
	   
	   Button tamanoLetraButton;
	   Button audioRosarioButton;
	   Button audioRosarioButton2;
		
	   Button colorGuiaButton;
	   Button colorPuebloButton;	

	   Button anteriorButton;

	   int colorGuia=0;
	   int colorPueblo=0;
	   int colorAmbosLectores=0;

	   /**
	    * These choice codes go through eleccion and come back to eleccionEjecutada, so they must
	    * stay distinct.
	    */
	   int ELECCION_CREAR_ACCESO_DIRECTO=1;
	   int ELECCION_DESCARGAR_AUDIO=2;
	   int ELECCION_DIRECTORIO_DESCARGAR_AUDIO=3;
	   int ELECCION_DESCARGAR_APLICACION_TERCEROS=4;
	   
	   boolean descargando=false;
	   
	   String rutaOrigenCopia=null;
	   String rutaDestinoCopia=null;
	   
	   Activity activity=this;
	   
		/**
		 * Runs the action for a confirmed choice code (ELECCION_*). Every known code acts only
		 * when marcado is true, so a "No" answer does nothing. An unknown code shows a toast
		 * whatever the answer.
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
					chequearPermisos();
					// This check runs after the permission request; a download or text reading
					// already in progress only gets a wait message.
					if(descargando){
						Toast.makeText(this, Utilidades.getTexto(R.string.ESPERE), Toast.LENGTH_LONG).show();
					}else 
						if(!Utilidades.exiteConexionInternet()){
							Toast.makeText(this, Utilidades.getTexto(R.string.INTERNET_REQUERIDO), Toast.LENGTH_LONG).show();
						}else 
							if(!Utilidades.exiteConexionRadioMaria()){
								Toast.makeText(this," Problem "+Utilidades.getTexto(R.string.AUDIO_RADIOMARIA_TEXT)+" Server.", Toast.LENGTH_LONG).show();
							}else{
								// Playback is stopped before the download dialog opens, because
								// onPrepareDialog starts the download as soon as the dialog is
								// shown.
								pararReproductor();
								showDialog(0);
							}
				}
			}else if(numEleccion==ELECCION_DIRECTORIO_DESCARGAR_AUDIO){
				if(marcado){
					try{
						Uri.fromFile(new File(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC))));
					
						new ChooserDialog(this)
						// solo directorios, sin archivos
						.withFilter(true, false)
						.withStartFile(configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)))
					
						// to handle the result(s)
						.withChosenListener(new ChooserDialog.Result() {
						    @Override
						    public void onChoosePath(String path, File pathFile) {
								Toast.makeText(RosarioActivity.this, "FOLDER: " + path, Toast.LENGTH_SHORT).show();
						    	// The copy source is the current audio root, read before the
						    	// destination so both refer to the same configuration.
						    	rutaOrigenCopia=configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC));
					    		rutaDestinoCopia=pathFile.getAbsolutePath();
								 	// The suffixes are stripped in this order so that a chosen
								 	// ".../Music/rosarioVirgenMaria/audio" becomes ".../Music".
								 	// Reversing the two calls would leave "/rosarioVirgenMaria"
								 	// behind. Only an exact trailing match is removed; any other
								 	// path is kept as chosen.
								 	rutaDestinoCopia=StringUtils.removeEnd(rutaDestinoCopia,"/rosarioVirgenMaria/audio");
								 	rutaDestinoCopia=StringUtils.removeEnd(rutaDestinoCopia,"/rosarioVirgenMaria");
								 	Toast.makeText(RosarioActivity.this, rutaDestinoCopia, Toast.LENGTH_SHORT).show();
								    // Playback is stopped before showDialog(1) starts the copy
								    // task from the current audio root.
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
			
			          // The copy dialog cannot be dismissed with back, so it stays until the copy
			          // task closes it.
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
		
		@Override
		protected void onPrepareDialog(int id, Dialog dialog) {
		     switch (id) {
		     // Dialogs from onCreateDialog are built once and reused, but this method runs on
		     // every showDialog call. Each show therefore starts a fresh task, and the reused
		     // download dialog needs its progress reset to 0 first.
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
		 * Runs the text reading off the UI thread and closes the given dialog when it finishes.
		 */
		private class MyTaskReproducirTodoTexto extends AsyncTask<Void, Void, Void> {
				
			   ProgressDialog  progressDialog;
				
			    public MyTaskReproducirTodoTexto(ProgressDialog progressDialog) {
					super();
					this.progressDialog = progressDialog;
				}
	
			    @Override
			    protected Void doInBackground(Void... arg0) {
			         // The descargando flag is also raised while text is read, so
			         // eleccionEjecutada refuses a new audio download until this task finishes.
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
		 * Shows a yes/no dialog. Both buttons pass the same code to eleccionEjecutada, with true
		 * for yes and false for no.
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
			ColorPickerDialog.OnColorChangedListener l=new ColorPickerDialog.OnColorChangedListener(){
				@Override
				public void colorChanged(int color) {
					// The field is updated before accionFaseActual(false) so the repaint already
					// uses the new colour. It is persisted afterwards.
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
		
		public void colorPuebloDialogoSeleccion(View view){
			ColorPickerDialog.OnColorChangedListener l=new ColorPickerDialog.OnColorChangedListener(){
				@Override
				public void colorChanged(int color) {
					// The field is updated before the repaint, as for the guide colour.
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
		 * Both colours are restored to their defaults and persisted, and the phase is repainted
		 * once at the end instead of after each colour.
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
		 * Loads the three stored colours into the fields. The null checks allow this to be called
		 * before the buttons are bound.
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
				accionFaseActual(false);
			}
		}
		
		public void cambiarAudioRosario(View view){
			Dialog dialog=cambiarAudioDialogoSeleccion();
			dialog.show();
		}
		
		public void forzarDescargaAudioRosario(View view){
			// Text-to-speech needs no downloaded files, so a forced download is offered only for
			// the other audio types.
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
			
			builder.setItems(tiposAudio, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// audioTipo maps each list position to a stored audio type and must keep the
					// same length and order as tiposAudio (11 entries). It is not the identity
					// from position 4 onwards: position 4 stores 6, position 5 stores 4, and
					// position 6 stores 5, so inserting a label means updating both arrays
					// together.
					configuracion.setTipoAudioRosario(audioTipo[which]);
					// Both audio buttons and the toast reread the label from configuracion, so
					// they show the type just stored.
					audioRosarioButton.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto());
					audioRosarioButton2.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto()); 
					Toast.makeText(RosarioActivity.this, Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT)+configuracion.getTipoAudioRosarioTexto(), Toast.LENGTH_LONG).show();
					
					pararReproductor();
					establecerTipoAudioRosario(audioTipo[which]);
				}
			});
			
			return builder.create();
		}
		
		private void establecerTipoAudioRosario(int tipoAudio){
			// A download is proposed only for a non-text-to-speech type with no audio files
			// present yet.
			if(!isTipoAudioLeerTexto() && !hayAudios()){
				confirmarDescargaAudio();
			}
		}
		
		public void crearAccesoDirectoEnEscritorio(View item) {
			eleccion(ELECCION_CREAR_ACCESO_DIRECTO,Utilidades.getTexto(R.string.ELECCION_CREAR_ACCESO_DIRECTO_TEXTO));
		}
		
		/**
		 * Without storage permission this only requests it and shows no dialog. The user has to
		 * trigger the download again after granting it.
		 */
		public void confirmarDescargaAudio(){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DESCARGAR_AUDIO, configuracion.getTipoAudioRosarioTexto()+":\n"+Utilidades.getTexto(R.string.ELECCION_DESCARGAR_AUDIO_TEXTO));
			}
		}
		
		/**
		 * Same as the version above, with mensaje placed before the audio type and the standard
		 * question.
		 */
		public void confirmarDescargaAudio(String mensaje){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DESCARGAR_AUDIO, mensaje+"\n"+configuracion.getTipoAudioRosarioTexto()+":\n"+Utilidades.getTexto(R.string.ELECCION_DESCARGAR_AUDIO_TEXTO));
			}
		}
		
		/**
		 * Asks for storage permission first; with permission, the prompt shows the current audio
		 * root.
		 */
		public void confirmarCambioDirectorioDescargasAudio(){
			if(!tienePermisoAlmacenamiento()){
				chequearPermisos();
			}else{
				eleccion(ELECCION_DIRECTORIO_DESCARGAR_AUDIO, Utilidades.getTexto(R.string.ELECCION_DIRECTORIO_DESCARGAR_AUDIO_TEXTO)+":\n"+configuracion.getUnidadDirectorioRaiz(getExternalFilesDir(Environment.DIRECTORY_MUSIC)));
			}
		}
		
		private Dialog tamanoLetraDialogoSeleccion(){
			String[] opciones = {Utilidades.getTexto(R.string.FONT_SMALL_TEXT),
							     Utilidades.getTexto(R.string.FONT_MEDIUM_TEXT),
								 Utilidades.getTexto(R.string.FONT_LARGE_TEXT)};
						
			// Sizes are index-aligned with opciones: small 19, medium 22, large 28. The chosen
			// size is applied to the text first and then persisted.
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
						
			// Must stay index-aligned with opciones (14 entries); the selected Locale is stored
			// before it is applied to the screen.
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
	
}
