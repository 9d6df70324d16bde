package com.braritra.hr.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies asset streams to files on external storage. Each copy closes the stream it was given.
 */
public class ZipHelper {

	/**
	 * Writes the stream to filePath; name is the database's name, for the log.
	 */
	public static void copyDb(InputStream is, String filePath, String name) throws IOException {
		Log.d("copyDb", name);
		copy(is, new File(filePath));
	}

	/**
	 * Writes the stream to dir/fileName, making dir first.
	 */
	public static void copyFile(InputStream is, String dir, String fileName) throws IOException {
		File directory = new File(dir);
		directory.mkdirs();
		copy(is, new File(directory, fileName));
	}

	private static void copy(InputStream is, File file) throws IOException {
		try {
			OutputStream os = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = is.read(buffer)) != -1) {
					os.write(buffer, 0, read);
				}
			} finally {
				os.close();
			}
		} finally {
			is.close();
		}
	}
}
