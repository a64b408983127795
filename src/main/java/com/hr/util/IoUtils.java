/*
 * Reads text from a stream or a named file into one String. readFile opens the file and hands the
 * stream to readStream, and returns null when the file cannot be opened.
 */
package com.hr.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

public class IoUtils {
	
	/**
	 * Read stream to String 
	 * @param is
	 * @return
	 */
	public static String readStream(InputStream is) {
		InputStreamReader isr = null;
		BufferedReader br = null;
		StringBuffer sb = null;

		try
		{
			// Bytes are decoded as UTF-8 whatever the platform default charset is.
			isr = new InputStreamReader(is, "utf-8");
			br = new BufferedReader(isr);
			sb = new StringBuffer("");
			String line;
			while ((line = br.readLine()) != null)
			{
				// readLine drops each line terminator and a newline is appended instead. So
				// "a\r\nb" comes back as "a\nb\n", with a newline after the last line as well.
				sb.append(line).append("\n");
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	public HashMap<String, HashMap> parseJson(JSONObject jsonObject) {
		return null;
	}

	public static String readFile(String filename) {
		File file = new File(filename);
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		// A missing file returns null above, so readStream only receives an open stream.
		return readStream(in);
	}
}
