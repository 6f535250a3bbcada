package com.veldaro.rosarioVirgenMaria;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes folder trees for the move of the audio folder.
 */
public class CopyUtil {

	/**
	 * Copies src (a file or a whole tree) to dest and tells whether all of it was copied.
	 */
	public static boolean copyDirectory(File src, File dest) {
		if (src.isDirectory()) {
			if (!dest.isDirectory() && !dest.mkdirs()) {
				return false;
			}
			boolean todo = true;
			for (String hijo : src.list()) {
				todo &= copyDirectory(new File(src, hijo), new File(dest, hijo));
			}
			return todo;
		}
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
			byte[] buffer = new byte[8192];
			int leidos;
			while ((leidos = in.read(buffer)) > 0) {
				out.write(buffer, 0, leidos);
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Deletes dir with everything under it and tells whether it is gone.
	 */
	public static boolean deleteDirectory(File dir) {
		File[] hijos = dir.listFiles();
		if (hijos != null) {
			for (File hijo : hijos) {
				deleteDirectory(hijo);
			}
		}
		return dir.delete();
	}
}
