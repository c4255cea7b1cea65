/*
 * Converts between Java strings and bytes using the character set configured for a network
 * element, which TENECommMgr supplies per logical NE ID and which defaults to UTF-8. For GBK and
 * ISO-8859-1, text that cannot be encoded makes encoding fail with CharacterCodingException.
 */
package com.huawei.uflight.qxprotocol;

import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

import org.slf4j.LoggerFactory;

/**
 * 消息的字符集转换
 */

public final class TECharsetConverter {

	private static final String CHARSET_GBK = "GBK";
	private static final String CHARSET_ISO8859 = "ISO-8859-1";
	private static final String CHARSET_UTF8 = "UTF-8";

	private TECharsetConverter() {

	}

	/**
	 * 将String按照网元字符集转换为byte[]
	 */
	static byte[] convertStringToByte(long logicNEID, String s) throws CharacterCodingException {
		String charsetName = getNeCharsetName(logicNEID);
		String str = s;

		if (charsetName.equals(CHARSET_GBK)) { // GBK编解码往返，不可编码的字符会抛出异常
			CharsetDecoder gbk_decoder = Charset.forName("GBK").newDecoder();
			CharsetEncoder gbk_encoder = Charset.forName("GBK").newEncoder();
			str = gbk_decoder.decode(gbk_encoder.encode(CharBuffer.wrap(s))).toString();
		} else if (charsetName.equals(CHARSET_ISO8859)) {

			// Checks up front because getBytes would otherwise replace unencodable characters
			// silently instead of failing.
			if (!(Charset.forName(charsetName).newEncoder().canEncode(str))) {
				LoggerFactory.getLogger(TECharsetConverter.class)
				        .error("CharsetConverter String = " + str + " don't support " + charsetName);
				throw new CharacterCodingException();
			}
		}

		// Other character sets encode with replacement, and an unknown charset name throws an
		// unchecked UnsupportedCharsetException here.
		return str.getBytes(Charset.forName(charsetName));

	}

	/**
	 * 将byte[]按照网元字符集转换为String
	 */
	static String convertByteToString(long logicNEID, byte[] byteArr) {
		String charsetName = getNeCharsetName(logicNEID);

		CharsetDecoder unicode_decoder = Charset.forName(CHARSET_UTF8).newDecoder();
		CharsetEncoder unicode_encoder = Charset.forName(CHARSET_UTF8).newEncoder();
		String str = null;
		try {
			// Only a charset name equal to "GBK" or "ISO-8859-1" takes these branches; for those,
			// the decoded text is also passed through a UTF-8 encode-and-decode round trip.
			if (charsetName.equals(CHARSET_GBK)) {
				str = new String(byteArr, Charset.forName(CHARSET_GBK));
				str = unicode_decoder.decode(unicode_encoder.encode(CharBuffer.wrap(str))).toString();
			} else if (charsetName.equals(CHARSET_ISO8859)) {
				str = new String(byteArr, Charset.forName(CHARSET_ISO8859));
				str = unicode_decoder.decode(unicode_encoder.encode(CharBuffer.wrap(str))).toString();
			} else {
				str = new String(byteArr, Charset.forName(charsetName));
			}
		} catch (Exception e) {
			// Any failure, including an unknown charset name in the last branch, is logged and
			// leaves str null.
			LoggerFactory.getLogger(TECharsetConverter.class).error("convertByteToString() fail!", e);
		}
			// Returns null when conversion failed.
			return str;
	}

	/**
	 * 根据逻辑网元ID返回网元的字符集名称，未配置时为UTF-8
	 * 
	 * @param logicNEID 逻辑网元ID
	 * @return 网元字符集
	 */
	private static String getNeCharsetName(long logicNEID) {
		String charset = TENECommMgr.getInstance().getNECharset(logicNEID);

		// A NE without a configured charset falls back to UTF-8, so callers never receive a null
		// name.
		if (null == charset) {
			charset = CHARSET_UTF8;
		}
		LoggerFactory.getLogger(TECharsetConverter.class)
		        .debug("getNeCharsetName(neid=" + logicNEID + ",logicNEID=" + logicNEID + ")=" + charset);
		return charset;
	}
}
