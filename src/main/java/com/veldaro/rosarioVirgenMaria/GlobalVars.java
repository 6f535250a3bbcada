package com.veldaro.rosarioVirgenMaria;

import android.app.Application;

/**
 * The application object. It holds the drawable id of the image on screen, which
 * irMaximizadoImagen hands to MaximizadoImagenActivity.
 */
public class GlobalVars extends Application {

	private int imagenActualParaMaximizar = R.drawable.maria;

	public int getImagenActualParaMaximizar() {
		return imagenActualParaMaximizar;
	}

	public void setImagenActualParaMaximizar(int imagenActualParaMaximizar) {
		this.imagenActualParaMaximizar = imagenActualParaMaximizar;
	}
}
