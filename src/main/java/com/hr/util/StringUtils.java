/*
 * Independent static string and byte helpers. They split on dashes, read files or streams fully
 * into bytes, check emptiness ignoring surrounding whitespace, measure display width via GBK byte
 * count, round a decimal string up, convert full-width to half-width, copy to the clipboard and
 * Base64-encode with spaced groups. readFileBytes reuses readStreamBytes, and getDisplayLength
 * reuses getGbkByteLength.
 */
package com.hr.util;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class StringUtils {
	public static String[] split(String str){
		// The argument is a regex. "a-b-c" gives three parts, and trailing empty parts are
		// dropped, so "a-b-" gives two.
		String [] strs = str.split("-");
		return	strs;
	}
	
	/**
	 * 读取文本文件
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public static byte[] readFileBytes(String path) throws Exception {
		File file = new File(path);
		byte[] b = null;
		// Returns null rather than throwing when the file does not exist.
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			b = readStreamBytes(fis);
		}
		return b;
	}
	
	public static byte[] readStreamBytes(InputStream fis) {
		byte[] b = null;
		try {
			int size = 0;
			byte[] temp = new byte[1024];
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Copies in 1024-byte chunks until end of stream, then closes the stream passed in.
			while ((size = fis.read(temp)) != -1) {
				baos.write(temp, 0, size);
			}
			b = baos.toByteArray();
			baos.close();
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * 判断字符串是不为空
	 * 
	 * @param value
	 * @return 不为空true
	 */
	public static boolean isNotEmpty(String value) {
		return (value != null) && (value.trim().length() > 0);
	}
	
	/**
	 * 判断字符串是否为空
	 * 
	 * @param value
	 * @return 为空true
	 */
	public static boolean isEmpty(String value) {
		return (value == null) || (value.trim().length() <= 0);
	}
	
	/**
	 * 字符串转输入流
	 * 
	 * @param value
	 * @return 
	 */
	public static InputStream toInputStream(String value) {
		
		// Uses the platform default charset.
		ByteArrayInputStream in =new ByteArrayInputStream(value.getBytes());
		
		return in;
	}
	
	/**
	 * 获取字符串显示长度(GBK字节长度的一半,向上取整)
	 * 
	 * @param value
	 * @return
	 */
	public static int getDisplayLength(String value) {
		  
		int len=getGbkByteLength(value); //先得到GBK字节长度
		
		int half=len/2;
		
		// Half the GBK length rounded up: "ab中" is 4 bytes giving 2, and "a中" is 3 bytes giving 2.
		return len%2!=0 ? half+1 : half;
	}
	
	/**
	 * 获取字符串的GBK的字节长度
	 * @param value
	 * @return
	 */
	public static int getGbkByteLength(String value) {

		int len = 0;

		try {
			// ISO-8859-1 maps each byte to exactly one char, so the string length equals the GBK
			// byte count; "a中" gives 3.
			len = new String(value.getBytes("GBK"), "ISO8859_1").length();
		}
		catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

		return len;
	}
	
	/**
	 * 向上取整(小数部分为0时直接去掉,否则整数部分加1)
	 * 
	 * @param str
	 * @return
	 */
	public static String roundDecimalString(String str) {
		String s;
		Integer t = 0;
		// Only the part after the last dot is tested. "3.20" becomes "4", "3.00" becomes "3", and
		// a string without a dot is returned unchanged.
		if(str.contains(".")){
		s = String.valueOf(str).substring(str.lastIndexOf(".")+1, str.length());
			if (Integer.valueOf(s)>0) {
				 t=Integer.valueOf(str.substring(0, str.lastIndexOf(".")))+1;
				 str=String.valueOf(t);
			}else
			{
				str = str.substring(0, str.lastIndexOf("."));
		
			}
		}
		return str;
	}
	
	/**
	 * 将全角+半角字符转成半角字符
	 * 
	 * @param str
	 * @return
	 */
	public static String toHalfWidth(String str) {
		
		  char[] c = str.toCharArray();
		  for (int i = 0; i < c.length; i++) {
		   // The full-width ideographic space 12288 becomes the ordinary space 32.
		   if (c[i]==12288) {
		    c[i]=(char) 32;
		  
		   }else if(c[i]>65280&&c[i]<65375){
		   // Full-width forms 65281 to 65374 are shifted down by 65248 onto ASCII 33 to 126, so
		   // 65281 becomes 33.
		   c[i]=(char) (c[i]-65248);
		   }
		  }
		  return new String(c);
	}
	
	/**
	 * 复制到剪贴板
	 * 
	 * @param val
	 */
	@SuppressLint("NewApi")
	public static void copyToClipboard(String val,Context ctx) {
	
		ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		// Surrounding whitespace is trimmed before copying.
		cmb.setText(val.trim());
	}
	
	/** 
     * 将字节数组转换为base64的字符串(每15组后插入一个空格)
     * @param bytes 
     * @return 
     */ 
    public static String encodeBase64(byte[] bytes)   
    {   
        char[] base64EncodeChars = new char[]{'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P',   
        'Q','R','S','T','U','V','W','X','Y','Z','a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p',   
        'q','r','s','t','u','v','w','x','y','z','0','1','2','3','4','5','6','7','8','9','+','/'};   
    
      int p = 0;   
      int b0, b1, b2;   
      int len = bytes.length;
        // Every 3 input bytes become 4 output chars.
        StringBuffer buff = new StringBuffer(len*3/2); 
      int i = 0;   
      while (i <= len-3)   
      {   
        b0 = bytes[i++] & 0xff;   
        b1 = bytes[i++] & 0xff;   
        b2 = bytes[i++] & 0xff;   
        buff.append(base64EncodeChars[b0 >> 2]);   
        // Each 6-bit index combines the low bits of one byte, shifted left and masked to 6 bits,
        // with the high bits of the next byte.
        buff.append(base64EncodeChars[((b0 << 4) & 0x3f) | (b1 >> 4)]);   
        buff.append(base64EncodeChars[((b1 << 2) & 0x3f) | (b2 >> 6)]);   
        buff.append(base64EncodeChars[b2 & 0x3f]);   
        p+=4;   
        // p counts output chars in the current run. After the 15th group of 4 chars a space is
        // added and counting restarts, so 45 bytes give 60 chars plus one space.
        if((p/4)>14){   
          buff.append(" ");   
          p=0;   
        }   
      }   
      // A 2-byte tail gives three chars and "=", and a 1-byte tail gives two chars and "==". For
      // example, 4 bytes give 4 + 2 chars + "==".
      if (i == len-2)   
      {   
        b0 = bytes[i++] & 0xff;   
        b1 = bytes[i++] & 0xff;   
        buff.append(base64EncodeChars[b0 >> 2]);   
        buff.append(base64EncodeChars[((b0 << 4) & 0x3f) | (b1 >> 4)]);   
        buff.append(base64EncodeChars[(b1 << 2) & 0x3f]);   
        buff.append("=");   
      }   
      else if (i == len-1)   
      {   
        b0 = bytes[i++] & 0xff;   
        buff.append(base64EncodeChars[b0 >> 2]);   
        buff.append(base64EncodeChars[(b0 << 4) & 0x3f]);   
        buff.append("==");   
      }   

      return buff.toString();   
    } 
    
    public static boolean isZeroValue(String value)
    {
        // Only these exact spellings count as zero. "0.000" and " 0" return false, while null and
        // "" return true.
        return TextUtils.isEmpty(value) || "0".equals(value) || "0.0".equals(value) || "0.00".equals(value);
    }
}
