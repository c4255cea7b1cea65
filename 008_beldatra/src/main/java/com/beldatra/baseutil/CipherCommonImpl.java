/*
 * Converts between char-array plaintext and UTF-8 bytes zero-padded to a multiple of 16, and
 * between ciphertext bytes and a hex char array. decodePlainText encodes chars to UTF-8 and then
 * pads them, and encodePlainText strips trailing zeros and then decodes. encodeEncryptedText
 * writes two uppercase hex digits per byte and shifts the first character by ADD_NUM, and
 * decodeEncryptedText undoes that shift before parsing digit pairs. Intermediate arrays are
 * zero-filled once used, while returned arrays belong to the caller.
 */
package com.beldatra.baseutil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Cipher Common<br>
 * 
 * 本类内部工具<br>
 * 1. Plain Text的Padding 以及 Padding处理<br>
 * 2. Encrypted Byte Arrays转换为字符串以及相反处理 <br>
 *
 * 
 */
public class CipherCommonImpl {
	
	/**
	 * Offset added to the first hex character only, so the first character of the output is not a
	 * plain hex digit.
	 */
	private static final int ADD_NUM = 32;
	
	/**
	 * 把明文Byte数据转换为字符信息<br>
	 * Utile（加密类工具）在解密密文之后进行处理明文时使用<br>
	 * 
	 * ⚠️但是{ 0 } 转换为 {}<br>
	 * 
	 * @param source
	 * @return
	 */
	public static char[] encodePlainText(byte[] source) {
		if(null == source){
			return null;
		}
		
		if(source.length == 0){
			return new char[]{};
		}
		
		byte[] newbyte = dePaddingBytes(source);
		char[] result = encodePlainTextNoPadding(newbyte);
		// Wipes the copy without padding, since only the decoded chars are handed back.
		Arrays.fill(newbyte, (byte)0);
		return result;
	}
	
	/**
	 * 把明文字符信息转换为Byte数据<br>
	 * Utile（加密类工具）在加密之前使用<br>
	 * 
	 * @param target
	 * @return
	 */
	public static byte[] decodePlainText(char[] target) {
		if(null == target){
			return null;
		}
		
		if(target.length == 0){
			return new byte[]{};
		}
		
		byte[] utf8bytes = decodePlainTextNoPadding(target);
		byte[] newbyte = paddingBytes(utf8bytes);
		Arrays.fill(utf8bytes, (byte)0);
		return newbyte;
	}
	
	/**
	 * 明文Padding
	 * 
	 * @param src
	 * @return
	 */
	public static byte[] paddingBytes(byte[] src){
		
		int len = src.length;
		// Pads to the next 16-byte boundary: 20 bytes gain 12 zeros to make 32, while 16 or 0
		// bytes gain none.
		int addlen = (len) % 16 == 0 ? 0 : 16 - len % 16;
		byte[] newbyte = new byte[len + addlen];
		System.arraycopy(src, 0, newbyte, 0, len);
		return newbyte;
	}
	
	/**
	 * 明文去Padding
	 * 
	 * @param target
	 * @return
	 */
	public static byte[] dePaddingBytes(byte[] target){
		
		int len = target.length;
		int plainlen = len;
		// Scans back from the end past zero bytes, so real trailing zeros in the plaintext are
		// dropped along with the padding.
		for (int i = len - 1; i >= 0; i--) {
			if(target[i] != 0){
				break;
			}
			plainlen--;
		}
		
		if(plainlen == 0){
			return new byte[]{};
		}
		
		byte[] newbyte = new byte[plainlen];
		System.arraycopy(target, 0, newbyte, 0, plainlen);
		
		return newbyte;
	}
	
	/**
	 * 将字节密文信息转换为字符串<br>
	 * Encrypted（加密之后的密文）转换成字符串<br>
	 * 
	 * @param source
	 * @return
	 */
	public static char[] encodeEncryptedText(byte[] source) {
		if(source == null){
			return null;
		}
		
        char[] result = new char[source.length * 2];
        for (int i = 0; i < source.length; i++) {
			// The high nibble goes first: byte 0x3A gives '3' then 'A'.
			int high = (source[i] & 0xf0) >> 4;
			int low = source[i] & (byte)0x0f;
			result[i * 2] = getchar(high);
			result[i * 2 + 1] = getchar(low);
		}
        
        if(result.length > 0){
        	// Continuing 0x3A, '3' (51) plus 32 gives 'S', so the output starts "SA".
        	result[0] += ADD_NUM;
        }
        
        return result;
	}
	
	private static char getchar(int i){
		if(i < 10){
			return (char)(i + (int)'0');
		}else{
			return (char)(i - 10 + (int)'A');
		}
	}
	
	/**
	 * 将Encrypted Text（加密之后的密文）字符串信息转换为字节流
	 *  
	 * @param target
	 * @return
	 */
	public static byte[] decodeEncryptedText(char[] target) {
		
		// Null or odd-length input returns null, because each byte needs exactly two characters.
		if(target == null || target.length % 2 != 0){
			return null;
		}
		
		byte[] result = new byte[target.length / 2];
		for (int i = 0; i < target.length; i=i+2) {
			try
			{
				if( i == 0 ){
			        char b0 = target[0];
			        // Reverses the first-character shift: 'S' minus 32 is '3', so "3A" parses to
			        // 0x3A.
			        b0 = (char) (b0-ADD_NUM);
					result[i / 2] = (byte)Short.parseShort(""+b0+target[1], 16);
				}else{
					result[i / 2] = (byte)Short.parseShort(""+target[i]+target[i+1], 16);
				}
			}
			catch(NumberFormatException e)
			{
				// Any pair that does not parse as hex makes the whole result null rather than
				// partial.
				return null;
			}
		}
		
		return result;
	}
	
	/**
	 * 把Byte转换为char[]<br>
	 * Util（加密类工具）使用的局部明文编码<br>
	 * 
	 * ⚠️这个方法是创建新的Char数组<br>
	 * ⚠️必须保证使用结束的Arrays.fill操作
	 * 
	 * @param source
	 * @return
	 */
	public static char[] encodePlainTextNoPadding(byte[] source) {
		if(null == source){
			return null;
		}
		
		if(source.length == 0){
			return new char[]{};
		}

		char[] result = converToUTF8Chars(source);
		return result;
	}

	/**
	 * 把char[]转换为Byte<br>
	 * Util（加密类工具）使用的局部明文解码<br>
	 * 
	 * ⚠️这个方法是创建新的Byte数组<br>
	 * ⚠️必须保证使用结束的Arrays.fill操作<br>
	 * 
	 * @param target
	 * @return
	 */
	public static byte[] decodePlainTextNoPadding(char[] target) {
		if(null == target){
			return null;
		}
		
		if(target.length == 0){
			return new byte[]{};
		}
		
		byte[] utf8bytes = convertToUTF8Bytes(target);
		return utf8bytes;
	}
	
	private static byte[] convertToUTF8Bytes(char[] target) {
		Charset charset = Charset.forName("UTF-8");
		
		CharBuffer charBuffer = CharBuffer.wrap(target);
		ByteBuffer byteBuffer = charset.encode(charBuffer);
		
		byte[] bytearr = byteBuffer.array();
		int vailddataLen = bytearr.length;
		// The encoder's backing array can be longer than the encoded data, so trailing zeros are
		// trimmed, including any encoded from U+0000 chars.
		for (int i = bytearr.length -1; i >= 0; i--) {
			if(bytearr[i] != 0){
				break;
			}
			vailddataLen--;
		}
		
		byte[] vaildDataByteArr = new byte[vailddataLen];
		System.arraycopy(bytearr, 0, vaildDataByteArr, 0, vailddataLen);
		// Clears the full backing array, spare capacity included, once the trimmed copy exists.
		Arrays.fill(bytearr, (byte) 0);
		return vaildDataByteArr;
	}
	
	private static char[] converToUTF8Chars(byte[] source){
		Charset charset = Charset.forName("UTF-8");
		
		ByteBuffer byteBuffer = ByteBuffer.wrap(source);
		CharBuffer charBuffer = charset.decode(byteBuffer);
		
		char[] cbarr = charBuffer.array();
		int vailddataLen = cbarr.length;
		// The same trailing-zero trim as for bytes, applied to the decoder's char array.
		for (int i = cbarr.length -1; i >= 0; i--) {
			if(cbarr[i] != 0){
				break;
			}
			vailddataLen--;
		}
		
		char[] vaildDataCharArr = new char[vailddataLen];
		System.arraycopy(cbarr, 0, vaildDataCharArr, 0, vailddataLen);
		Arrays.fill(cbarr, (char) 0);
		return vaildDataCharArr;
	}

}
