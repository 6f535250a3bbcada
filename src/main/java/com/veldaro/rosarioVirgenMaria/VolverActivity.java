/*
 * Shows the outcome of the last download when brought to the front and then closes itself; the
 * message fields set by Utilidades.descargarFicheroHaciaSD decide which alert, if any, appears.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public class VolverActivity extends Activity
{
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.volver);
    }
    
    @Override
    protected void onResume(){
    	super.onResume();

    	// Errors win over warnings. The alerts are built on Utilidades.activity, so they do not
    	// depend on this activity staying open after finish.
    	if (Utilidades.hayErrores()){
    		Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.ERROR_DESCARGAR_AUDIO), Utilidades.ultimoErrorDescarga);
    		finish();
    		return;
    	} else if (Utilidades.hayAvisos()){
    		//Si el aviso es el de borrar la cache, al aceptar se abre la
    		//informacion de la aplicacion en Ajustes
    		if (Utilidades.ultimoWarningDescarga.contains(Utilidades.getTexto(R.string.WARNING_BORRAR_CACHE))){
    			// Accepting this warning opens the app's system settings page.
    			Utilidades.mostrarAlerta(Utilidades.ultimoWarningDescarga, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Utilidades.abrirInformacionSistemaAplicacion();
					}
				});
    		}else{
    			Utilidades.mostrarAlerta(Utilidades.getTexto(R.string.ERROR_DESCARGAR_AUDIO), Utilidades.ultimoWarningDescarga);
    		}
    		finish();
    		return;
    	}
    		
    	finish();
    }
}
