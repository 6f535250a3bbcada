/*
 * Builds a single-choice AlertDialog once, in the constructor, and show only displays it. Each
 * colour string is parsed with Color.parseColor twice: once to find the entry equal to
 * initialColor, and again to turn the tapped entry into the int handed to the listener.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Lets the user pick a text colour from the named colours of Utilidades, with initialColor
 * marked, and hands the pick to the listener.
 */
public class ColorPickerDialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Array order is list order. AparienciaTest relies on position 3 being white, 5 red and 9
	 * blue, so reordering changes what each position gives.
	 */
	private static final String[] COLORES = {Utilidades.COLOR_BLACK, Utilidades.COLOR_GRAY, Utilidades.COLOR_SILVER,
			Utilidades.COLOR_WHITE, Utilidades.COLOR_MAROON, Utilidades.COLOR_RED, Utilidades.COLOR_FUCHSIA,
			Utilidades.COLOR_PURPLE, Utilidades.COLOR_NAVY, Utilidades.COLOR_BLUE, Utilidades.COLOR_TEAL,
			Utilidades.COLOR_AQUA, Utilidades.COLOR_GREEN, Utilidades.COLOR_LIME, Utilidades.COLOR_OLIVE,
			Utilidades.COLOR_YELLOW};

	private final AlertDialog dialogo;

	public ColorPickerDialog(Context context, final OnColorChangedListener listener, int initialColor, String title) {
		// Stays -1, so nothing is checked, when initialColor matches no entry. If two strings
		// parsed to the same int, the last one would be marked.
		int marcado = -1;
		for (int i = 0; i < COLORES.length; i++) {
			if (Color.parseColor(COLORES[i]) == initialColor) {
				marcado = i;
			}
		}
		dialogo = new AlertDialog.Builder(context)
				.setTitle(title)
				.setSingleChoiceItems(COLORES, marcado, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A tap reports at once, with no OK step. Cancel dismisses without calling
						// the listener.
						listener.colorChanged(Color.parseColor(COLORES[which]));
						dialog.dismiss();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	public void show() {
		dialogo.show();
	}
}
