/*
 * Stand-in for the ChooserDialog of the android-file-chooser library, which no registry here
 * serves. Written for this app from its calls: a dialog that lists the folders (and, unless
 * dirOnly, the files) under the folder shown, goes into one when tapped or back up with "..",
 * and hands the folder shown to the listener when it is chosen.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private File carpeta;
    private Result listener;
    private AlertDialog dialogo;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        carpeta = new File(startFile);
        return this;
    }

    public ChooserDialog withChosenListener(Result listener) {
        this.listener = listener;
        return this;
    }

    public ChooserDialog build() {
        final List<File> entradas = new ArrayList<>();
        List<String> nombres = new ArrayList<>();
        // Without withStartFile the folder is null here, so build() throws a NullPointerException
        // in this stub, while the library starts from the external storage root when no start file
        // is given.
        if (carpeta.getParentFile() != null) {
            entradas.add(carpeta.getParentFile());
            nombres.add("..");
        }
        File[] hijos = carpeta.listFiles();
        if (hijos != null) {
            Arrays.sort(hijos);
            for (File hijo : hijos) {
                if ((hijo.isDirectory() || !dirOnly) && (allowHidden || !hijo.isHidden())) {
                    entradas.add(hijo);
                    nombres.add(hijo.getName() + (hijo.isDirectory() ? "/" : ""));
                }
            }
        }
        dialogo = new AlertDialog.Builder(context)
                .setTitle(carpeta.getAbsolutePath())
                .setItems(nombres.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        File elegido = entradas.get(which);
                        if (elegido.isDirectory()) {
                            carpeta = elegido;
                            build().show();
                        } else {
                            listener.onChoosePath(elegido.getAbsolutePath(), elegido);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoosePath(carpeta.getAbsolutePath(), carpeta);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    public ChooserDialog show() {
        dialogo.show();
        return this;
    }
}
