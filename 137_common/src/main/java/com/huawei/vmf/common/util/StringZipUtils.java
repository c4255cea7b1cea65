/*
 * Optionally gzip-compresses long strings into Base64 text wrapped as "[compress:...]", and
 * reverses that form. compress changes a string only when the static flag has been turned on
 * through setCompressFlag and the string is longer than 200 characters. unCompress accepts either
 * the wrapped form or bare Base64. On any decoding failure it logs an error and returns its input,
 * so plain text passes through unchanged.
 */
package com.huawei.vmf.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 压缩工具。 用于对较长字符串进行压缩。
 * 
 */
public abstract class StringZipUtils {
	/**
	 * 执行压缩的最低字符串长度。
	 */
	private static final int COMPRESS_MIN_SIZE = 200;

	private static final Logger LOGGER = LoggerFactory.getLogger(StringZipUtils.class);
	// 是否压缩。
	private static boolean compressFlag = false;
	private static final int WRITE_ARRAY_SIZE = 1024;

	/**
	 * The flag is static, so it switches compression for every caller in the JVM.
	 */
	public static void setCompressFlag(boolean compressFlag) {
		StringZipUtils.compressFlag = compressFlag;
	}

	/**
	 * 字符串压缩。 采用base64对压缩后的字节流进行处理，
	 * 
	 */
	public static String compress(String str) {
		// 若压缩开关是false, 返回原字符串。
		if (compressFlag) {
			// 若字符串为空或者长度较小，返回当前字符串，不进行压缩。
			if ((null != str) && (str.length() > COMPRESS_MIN_SIZE)) {
				ByteArrayOutputStream out = null;
				GZIPOutputStream gzip = null;
				try {
					out = new ByteArrayOutputStream();
					gzip = new GZIPOutputStream(out);
					gzip.write(str.getBytes(StandardCharsets.UTF_8));
				} catch (Exception e) {
					// 压缩失败会打印
					LOGGER.info("compress ex.", e);
					return str;
				} finally {
					// gzip must be closed before out.toByteArray is read, because GZIPOutputStream
					// writes its final block and trailer on close; ByteArrayOutputStream keeps its
					// bytes after close.
					close(gzip);
					close(out);
				}
				// The result has the form "[compress:" + Base64(gzip(UTF-8 bytes)) + "]", the same
				// wrapper that unCompress strips.
				return new StringBuilder("[compress:").append(Base64.getEncoder().encodeToString(out.toByteArray()))
						.append("]").toString();
			} else {
				return str;
			}
		} else {
			return str;
		}
	}

	/*
	 * 字符串解压。 采用base64对压缩后的字节流进行处理。
	 */
	public static String unCompress(String str) {
		// null and "" are returned as they are.
		if (StringUtils.isEmpty(str)) {
			return str;
		}
		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		GZIPInputStream gzip = null;
		try {
			out = new ByteArrayOutputStream();
			String data = str;
			// The wrapper is stripped only when both the prefix and the trailing "]" are present;
			// otherwise the whole string is decoded as Base64.
			if (str.startsWith("[compress:") && str.endsWith("]")) {
				data = str.substring("[compress:".length(), str.length() - 1);
			}
			in = new ByteArrayInputStream(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
			gzip = new GZIPInputStream(in);

			byte[] buffer = new byte[WRITE_ARRAY_SIZE];
			int offset = gzip.read(buffer);
			// Copies the decompressed bytes in 1024-byte chunks until read returns -1.
			while (offset >= 0) {
				out.write(buffer, 0, offset);
				offset = gzip.read(buffer);
			}

			return out.toString("UTF-8");
		} catch (Exception e) {
			// 解压失败会打印
			LOGGER.error("unCompress ex.", e);
			// Invalid Base64 or non-gzip data lands here, and the input string comes back
			// unchanged.
			return str;
		} finally {
			close(gzip);
			close(in);
			close(out);
		}

	}

	private static void close(InputStream in) {
		if (null != in) {
			try {
				in.close();
			} catch (IOException e) {
				LOGGER.error("close error.", e);
			}
		}
	}

	private static void close(OutputStream out) {
		if (null != out) {
			try {
				out.close();
			} catch (IOException e) {
				LOGGER.error("close error.", e);
			}
		}
	}
}
