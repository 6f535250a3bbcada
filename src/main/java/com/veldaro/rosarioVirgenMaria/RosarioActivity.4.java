package com.veldaro.rosarioVirgenMaria;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class RosarioActivity extends TextosRosarioDinamico implements TextToSpeech.OnInitListener {

    private Configuracion configuracion;
    /**
     * Zero until a mystery button is pressed; the mystery buttons set it to a value from 1 to 5.
     */
    int NUMERO_MISTERIO_ACTUAL = 0;
    RadioButton radioButtonDolorosos;
    RadioButton radioButtonGloriosos;
    RadioButton radioButtonGozosos;
    RadioButton radioButtonLuminosos;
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
    CheckBox abreviadoCheckBox;
    CheckBox letaniasCheckBox;
    CheckBox sincronizarImagenesYAudioCheckBox;
    Button anteriorButton;
    Button oracionInicioButton;
    Button jaculatoriaButton;
    Button oracionFinalButton;
    Button tamanoLetraButton;
    Button colorFondoButton;
    Button colorGuiaButton;
    Button colorPuebloButton;
    Button idiomaButton;
    Button detallesAplicacionButton;
    Button youTubeMayFeelingsButton;
    SeekBar seekBarVelocidadTTS;
    SeekBar seekBarTonoTTS;
    Button misterio1;
    Button misterio2;
    Button misterio3;
    Button misterio4;
    Button misterio5;
    TextView configuracionRezoTituloTextView;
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
    TextView myTextViewTitular;
    TextView myTextViewContenido;
    /**
     * Stays null until assigned elsewhere; the synchronisation checkbox listener dereferences it.
     */
    PowerManager.WakeLock wakeLock = null;
    Button audioRosarioButton;
    Button audioRosarioButton2;
    /**
     * Compared by value with FASE_INICIAL (0) and FASE_MISTERIOS (7). These are plain instance
     * fields, not constants, so changing either value changes what the comparisons mean.
     */
    int faseActual = 0;
    int FASE_INICIAL = 0;
    int FASE_MISTERIOS = 7;



    /**
     * Shared by the four mystery-set radio buttons. It resolves the set first, then shows the text
     * for it, so the text always matches the radio button just clicked.
     */
    class MisteriosRadioGroupClicker implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            RosarioActivity.this.establecerMisterioActual();
            RosarioActivity.this.establecerTextoMisterioActual();
        }

    }


    /**
     * Needs configuracion to be assigned and every id below to exist in the current layout.
     * findViewById returns null for a missing id, and the first call on that field would then
     * throw.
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
        // Saved state is restored with setChecked before any listener is attached further down.
        // Restoring therefore shows no alert, does not call comenzar and does not touch the wake
        // lock.
        abreviadoCheckBox.setChecked(configuracion.inicioAbreviado());
        jaculatoriaButton.setText(Utilidades.getTexto(R.string.JACULATORIA_TITLE_TEXT) + configuracion.getTituloJaculatoria());
        oracionFinalButton.setText(Utilidades.getTexto(R.string.FINAL_ORACION_TITLE_TEXT) + configuracion.getTituloOracionFinal());
        colorFondoButton.setText(Utilidades.getTexto(R.string.COLOR_FONDO_TITLE_TEXT) + configuracion.getTituloColorFondo());
        seekBarVelocidadTTS = findViewById(R.id.seekBarVelocidadTTS);
        seekBarTonoTTS = findViewById(R.id.seekBarTonoTTS);
        // The stored value is truncated to a whole progress step, e.g. 1.7 becomes 1. SeekBar
        // clamps anything outside 0..max.
        seekBarVelocidadTTS.setProgress((int) configuracion.getVelocidadLecturaTTS());
        seekBarTonoTTS.setProgress((int) configuracion.getTonoLecturaTTS());
        establecerListenerVelocidadTonoTTS();

        letaniasCheckBox.setChecked(configuracion.rezarLetanias());
        sincronizarImagenesYAudioCheckBox.setChecked(configuracion.sincronizarImagenesYAudio());
        // The label and the current size text are joined with ": ".
        tamanoLetraButton.setText(Utilidades.getTexto(R.string.TAMANO_LETRA_TEXT) + ": " + configuracion.getTamanoLetraTexto());
        establecerTamanioLetra(configuracion.getTamanoLetra());

        establecerIdiomaSeleccionado(configuracion.getIdioma(), false);

        configuracionRezoTituloTextView.setText(Utilidades.getTexto(R.string.configuracionRezoRosario) + " v" + Utilidades.getVersionName());
        setTitle(Utilidades.getTexto(R.string.app_name));

        inicializaBotonIdioma();
        establecerColorGuiaPueblo();

        // Both audio buttons always show the same label and audio type.
        audioRosarioButton.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT) + configuracion.getTipoAudioRosarioTexto());
        audioRosarioButton2.setText(Utilidades.getTexto(R.string.AUDIO_TITLE_TEXT) + configuracion.getTipoAudioRosarioTexto());

        //Listeners CheckBox
        abreviadoCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configuracion.setInicioAbreviado(isChecked);
                // The prayer restarts only while still at the initial phase, so toggling the short
                // form in the middle of the mysteries keeps the current position.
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
                    // Both branches show the litany text; only the alert title differs.
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.REZAR_LETANIAS_1), TEXTO_LETANIAS());
                } else {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.REZAR_LETANIAS_2), TEXTO_LETANIAS());
                }

            }
        });

        // Checking this box takes the wake lock and unchecking it lets it go. The listener expects
        // wakeLock to have been assigned by the time the user can toggle the box.
        sincronizarImagenesYAudioCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configuracion.setSincronizarImagenesYAudio(isChecked);
                if (isChecked) {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.SINCRONIZAR_IMAGEN_AUDIO), Utilidades.getTexto(R.string.SINCRONIZAR_SI));
                    wakeLock.acquire();
                } else {
                    Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.SINCRONIZAR_IMAGEN_AUDIO), Utilidades.getTexto(R.string.SINCRONIZAR_NO));
                    // WakeLock.release throws if the lock is not held, so it is released only when
                    // isHeld reports it.
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
            }
        });
    }


    /**
     * Matches the current language against fixed keys, which must be spelled exactly, including
     * "ESPAÑOL". Every branch uses the same pattern: the flag icon on the left and the seleccion2
     * icon on the right. A value that matches no key leaves the button as the layout defines it.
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


    private void establecerBotonesMain() {

        radioButtonDolorosos = findViewById(R.id.radioButtonDolorosos);
        radioButtonGloriosos = findViewById(R.id.radioButtonGloriosos);
        radioButtonGozosos = findViewById(R.id.radioButtonGozosos);
        radioButtonLuminosos = findViewById(R.id.radioButtonLuminosos);
        // Each radio button gets its own listener instance. The class holds no state, so one
        // shared instance would behave the same.
        radioButtonDolorosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonGloriosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonGozosos.setOnClickListener(new MisteriosRadioGroupClicker());
        radioButtonLuminosos.setOnClickListener(new MisteriosRadioGroupClicker());

        // The five mystery buttons each pick a fixed mystery number, from 1 to 5.
        misterio1 = findViewById(R.id.misterio1);
        misterio2 = findViewById(R.id.misterio2);
        misterio3 = findViewById(R.id.misterio3);
        misterio4 = findViewById(R.id.misterio4);
        misterio5 = findViewById(R.id.misterio5);

        // The eleven bead radio buttons are indexed 0..10, matching the index passed to
        // marcarRadioBolaCheck.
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
     * Moves straight to the first mystery. The number must be set before establecerMisterioActual
     * and establecerTextoMisterioActual run so that both act on mystery 1.
     */
    private void primerMisterioBoton() {
        NUMERO_MISTERIO_ACTUAL = 1;
        establecerMisterioActual();
        establecerTextoMisterioActual();

        // All mystery buttons are reset to the standard colour first, then only the first one is
        // highlighted. Any earlier highlight is cleared this way.
        colorEstandarBotones();
        colorActivoBoton(misterio1);
        // Each mystery starts again at the first bead.
        marcarRadioBolaCheck(0);
        // The phase changes only after the text is in place, so code that checks faseActual sees
        // the mysteries phase together with the mystery text.
        faseActual = FASE_MISTERIOS;

        // anteriorButton is not looked up in either setup method shown, so it may still be null
        // here.
        if (anteriorButton != null) {
            anteriorButton.setEnabled(true);
        }
        // Automatic reading starts last, after the number, text, bead and phase are all updated,
        // so the newly shown text is what gets read.
        if (configuracion.isAutolectura()) {
            leerTextoActual();
        }
    }

}
