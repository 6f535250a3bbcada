package com.veldaro.rosarioVirgenMaria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;

public class RosarioActivity extends TextosRosarioDinamico
  implements TextToSpeech.OnInitListener
{
  /**
   * Tab index that back navigation returns to before offering to exit.
   */
  private static int COLUMNA_INICIAL = 1;
  
  TextView myTextViewTitular;
  TextView myTextViewContenido;
  private ViewPager columnas;
  private ColumnasAdapter miAdapter;

  Button anteriorButton;
  private Configuracion configuracion;
  private ImageButton repliegueImageButton;
  private ImageButton play;
  private ImageButton pause;
  private ImageButton stop;
  TextView misteriosTitulilloTextView;
  SeekBar audioProgresoSeekBar;
  TextView duracionSonidoTextView;
  /**
   * MISTERIOS_ACTUAL_SONIDO is the mystery whose audio is loaded in the service, null when none is
   * loaded.
   */
  Misterios MISTERIOS_ACTUAL = null;
  Misterios MISTERIOS_ACTUAL_SONIDO = null;
  String TIPO_AUDIO_ACTUAL = "";
  int NUMERO_MISTERIO_ACTUAL = 0;
  Activity activity = this;
  TextView imagenBigText;
  ServicioMusicaRosario servicioMusica;
  TextToSpeech tts;
  SeekBar seekBarTonoTTS;
  SeekBar seekBarVelocidadTTS;
  int colorAmbosLectores = 0;

  PowerManager.WakeLock wakeLock = null;

  /**
   * True only while the music service is bound. Playback and seeking are skipped otherwise.
   */
  boolean mBound = false;

  ToggleButton leerToggleButton = null;

  boolean primeraVez = true;

  private void salirDeAplicacion()
  {
    // Back from any other tab first returns to the initial tab. The exit confirmation is asked
    // only from the initial tab.
    if (getSolapaActual() == COLUMNA_INICIAL)
    {
      salirDeAplicacionConPregunta();
    }
    else
    {
      seleccionarSolapa(COLUMNA_INICIAL);
    }
  }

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

  private void salirDeAplicacionSinPreguntar()
  {
    // The music service is stopped before finishing so playback does not outlive the activity.
    finalizarServicioMusica();
    finish();
  }

  /****************************************************************************************************/
  //TABS
  public int getSolapaActual(){
    return columnas.getCurrentItem();
  }

  public void seleccionarSolapa(int numeroColumna){
    FragmentManager fm = ((FragmentActivity)activity).getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // The page change is made by setCurrentItem. The adapter is then told to refresh its pages.
    columnas.setCurrentItem(numeroColumna);
    ft.commit();
    miAdapter.notifyDataSetChanged();
  }

  /****************************************************************************************************/
  private void iniciarBotonRepliegue()
  {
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
    leerToggleButton = (ToggleButton)findViewById(R.id.leerToggleButton);
    estadoBotonLecturaTexto(configuracion.isAutolectura());

    leerToggleButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The toggle state is saved as the auto-reading setting before reading starts or stops.
        if (leerToggleButton.isChecked())
        {
          configuracion.setAutolectura(true);
          leerTextoActual();
        }
        else
        {
          configuracion.setAutolectura(false);
          pararLectura();
          // Stopping the reading restores the default button state.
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
      this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna2_plegada));
    }
    else
    {
      this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna2_parapintar));
    }
    //COLUMNA 3 FONDO
    this.recursiveLoopChildren((ViewGroup)findViewById(R.id.columna3_parapintar));

    this.establecerColorGuiaPueblo();
  }


  /****************************************************************************************************/
  private void iniciarBotonesSonido()
  {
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
          // Clearing the loaded mystery forces the next play to reload the file through the check
          // in playSound.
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
          // Only drags by the user seek the service, and only while it is bound. Progress set from
          // code is ignored, so refreshing the bar cannot loop back into a seek.
          if (seekBar.getId() == audioProgresoSeekBar.getId() && fromUser && mBound) {
            servicioMusica.avanzarHastaPosicion(progress);
          }
        }
      });

    this.habilitarBotonesPorDefecto();
  }


  /**
   * Called from the layout with the pressed view. Restores rate 1.0, moves the bar to match, and
   * rereads if needed.
   */
  public void velocidadTTSReset(View view){
    configuracion.setVelocidadLecturaTTS(1.0f);
    tts.setSpeechRate(configuracion.getVelocidadLecturaTTS());
    this.seekBarVelocidadTTS.setProgress(velocidadConfiguracionToSeekbar(configuracion.getVelocidadLecturaTTS()));
    releerTextoSiNecesario();
  }

  /**
   * Same as the rate reset but for pitch.
   */
  public void tonoTTSReset(View view){
    configuracion.setTonoLecturaTTS(1.0f);
    tts.setPitch(configuracion.getTonoLecturaTTS());
    this.seekBarTonoTTS.setProgress(tonoConfiguracionToSeekbar(configuracion.getTonoLecturaTTS()));
    releerTextoSiNecesario();
  }

  private void establecerListenerVelocidadTonoTTS()
  {
    this.seekBarVelocidadTTS.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

        // Rate and pitch are applied only when the drag ends, so the engine is not reconfigured
        // and reread on every tick.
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

    // Initial positions are set after the listeners, and setProgress does not fire
    // onStopTrackingTouch, so start-up does not reread the text.
    this.seekBarVelocidadTTS.setProgress(velocidadConfiguracionToSeekbar(configuracion.getVelocidadLecturaTTS()));
    this.seekBarTonoTTS.setProgress(tonoConfiguracionToSeekbar(configuracion.getTonoLecturaTTS()));
  }

  /**
   * While text-to-speech audio is playing, pause then play restarts the reading with the new rate
   * or pitch. With auto-reading on, the current text is stopped and read again instead.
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
    Log.i("ROSARIOVM","Play sound");
    cancelarNotificacion(1102);
    //SI ES ESCUCHAR POR TEXTO
    if (isTipoAudioLeerTexto())
    {
      habilitarBotonesReproduciendo();
      audioProgresoSeekBar.setEnabled(false);
      //BLOQUEAR GESTOR DE ENERGIA
      if (!wakeLock.isHeld()){
        Log.i("gestor energía","Bloquear pantalla");
        wakeLock.acquire();
      }

      leerTodo();
    }
    //SI ES ESCUCHAR AUDIOS
    else
    {
      //PEDIR PERMISOS AL USUARIO SI NO LOS TIENE
      if (!tienePermisoAlmacenamiento()){
        Log.i("ROSARIOVM","No tiene permiso de almacenamiento");
        chequearPermisos();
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
          establecerMediaPlayerAudioFile(MISTERIOS_ACTUAL);
        }

        // With no bound service nothing plays and the buttons stay as they were.
        if (mBound)
        {
          // Earlier download errors and warnings are cleared once playback starts.
          Utilidades.ultimoErrorDescarga = null;
          Utilidades.ultimoWarningDescarga = null;
          habilitarBotonesReproduciendo();
          servicioMusica.playSound();
          //BLOQUEAR GESTOR DE ENERGIA
          if (!wakeLock.isHeld()){
            Log.i("gestor energía", "Bloquear pantalla");
            // For audio files the screen is kept awake only when images are synchronized with the
            // audio.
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
    // Audio type 0 is text-to-speech reading. Every other type plays downloaded audio files.
    return configuracion.getTipoAudioRosario() == 0;
  }

  /****************************************************************************************************/
  private boolean hayAudios()
  {
    // All four mystery files must exist in the audio type's folder. One missing file counts as no
    // audio and leads to the download prompt.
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
            try
            {
              // A reply that is not a plain integer, for example one with a trailing newline,
              // leaves versionAudioInternet at 0. A stored version of 0 or more then never
              // prompts. With a reply of "3" and a stored 2, the prompt is shown.
              versionAudioInternet = Integer.parseInt(Utilidades.getContenidoUrl(this.configuracion.getTipoAudioRosarioURL()+"/versionaudio.txt"));
            }
            catch (NumberFormatException e)
            {
              e.printStackTrace();
            }
            //VERSION DE AUDIO INSTALADA
            int miVersionAudio = configuracion.getPropiedadInt(this.configuracion.getTipoAudioRosarioURL());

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
   * Only ever raises the stored version and never lowers it. A failed parse gives 0, which leaves
   * the stored value unchanged.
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
    this.myTextViewTitular.setTextSize(size);
    this.myTextViewContenido.setTextSize(size);
  }

  /****************************************************************************************************/
  private void comenzar()
  {
    String todoElTexto = "";
    // Ids 1 and 2 both start with the Creed, 4 with the act of contrition and the Creed, and 3
    // with the act of contrition alone. Any other id leaves the start text empty.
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
    // Restarting moves back to the first bead and mystery number 0.
    marcarRadioBolaCheck(0);
    NUMERO_MISTERIO_ACTUAL = 0;
    establecerTextoMisterioActual();


    // Nothing comes before the start, so going back is disabled.
    anteriorButton.setEnabled(false);
    if (misteriosTitulilloTextView != null)
    {
      if (configuracion.columna2Plegada())
      {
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
    // The title here carries the current mystery prefix. PadreNuestro2 shows the plain title.
    Utilidades.subrayarTextView(this.myTextViewTitular, this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.PADRE_NUESTRO_TITULO)));
    this.myTextViewContenido.setText(Utilidades.getHtmlText(TEXTO_PADRE_NUESTRO()));
  }

  /****************************************************************************************************/
  private void PadreNuestro2()
  {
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
    Utilidades.subrayarTextView(this.myTextViewTitular,
                                this.getTituloMisterioActual_y_Texto(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT).replaceAll(":", "")));

    // Ids 1 to 4 choose the prayer text. Any other id leaves the previous content on screen.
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

}
