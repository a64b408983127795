/*
 * Static logging helpers. They write to logcat at info or debug level with a fixed message prefix,
 * or append text to a file by path or under a relative sdcard directory.
 */
package com.hr.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Logger {
	/**
	 * Starts false and nothing in this class changes it, so logTestInfo writes nothing while it
	 * stays false.
	 */
	private static boolean debugEnabled = false;
	void init(){
	}
	
	public static void logTestInfo(String tag, String message) {
		if (debugEnabled)
			Log.i(tag, "dev-test:" + message);
	}
	
	public static void log(String tag, String message) {
		logDebug(tag, message);
	}
	
	public static void logDebug(String tag, String message) {
		Log.d(tag, "devd:" + message);
	}

	public static void appendToFile(String fileName, String message) {

		try {
			RandomAccessFile out = new RandomAccessFile(fileName, "rw");
			// Seeking to the current length makes each write append instead of overwriting from
			// the start.
			out.seek(out.length());
			out.writeBytes(message);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void appendToSdcardFile(String fileName, String message) {

		try {
			File file=new File("sdcard/"+fileName);
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			out.seek(out.length());
			// Each message is preceded by CRLF. writeBytes keeps only the low byte of every char.
			out.writeBytes("\r\n"+message);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
