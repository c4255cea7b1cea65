/*
 * Shrinks long strings with Deflate plus Base64 and reverses the encoding. compress leaves null
 * strings and strings of 50000 characters or fewer unchanged. For a longer input it returns the
 * Base64 text only if that text is at most 50000 characters; otherwise, or when deflating throws,
 * it returns the first 50000 characters of the input. unCompress decodes and inflates, and returns
 * its input unchanged on any exception. Both release the native zlib state in finally blocks.
 */
package com.huawei.u2020.u2020ipcommon.cbb.string;

import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.springframework.util.StringUtils;

/**
 * 字符串压缩工具类
 *
 */
public class StringZipUtil {

    /**
     * 压缩字符串的前提是该字符串的长度大于50000。
     */
    private static final int COMPRESS_MIN_SIZE = 50000;

    /**
     * 解压缩时用于写入数据的字节数组长度
     */
    private static final int WRITE_ARRAY_SIZE = 600000;

    private static final Logger logger = LoggerFactory.getLogger(StringZipUtil.class);

    /**
     * 字符串压缩 <p> 传入的字符串如果长度超过 COMPRESS_MIN_SIZE(50000)，则进行压缩，否则原样返回。
     *
     * @param input 输入的字符串
     * @return 压缩后的字符串
     */
    public static String compress(String input) {
        // 长度超过阈值时才进行压缩
        if (null != input && input.length() > COMPRESS_MIN_SIZE) {
            Deflater compressor = null;
            // The buffer is sized to the character count, and one deflate call writes into it;
            // compressLength is the byte count written, copied into an exact-length array.
            byte[] output = new byte[input.length()];
            byte[] result = null;

            try {
                compressor = new Deflater();
                compressor.setInput(input.getBytes(StandardCharsets.UTF_8));
                compressor.finish();
                int compressLength = compressor.deflate(output);
                result = new byte[compressLength];
                System.arraycopy(output, 0, result, 0, compressLength);
            } catch (Exception ex) {
                logger.error("Compress ex.", ex);
                return input.substring(0, COMPRESS_MIN_SIZE);
            } finally {
                close(compressor);
            }

            String compressStr = Base64.getEncoder().encodeToString(result);
            // Example: a 60000-character input that deflates to 40000 bytes gives 4*ceil(40000/3)
            // = 53336 Base64 characters, over the limit, so the first 50000 input characters are
            // returned.
            if (compressStr.length() > COMPRESS_MIN_SIZE) {
                // 压缩后仍超过阈值时截断原字符串
                return input.substring(0, COMPRESS_MIN_SIZE);
            }
            return compressStr;
        }

        // 输入字符串为空或长度未超过阈值则原样返回
        return input;
    }

    /**
     * 字符解压缩
     *
     * @param input 压缩后的字符串
     * @return 解压缩后的字符串
     */
    public static String unCompress(String input) {
        // Null and empty strings come back as they are, without creating an Inflater.
        if (StringUtils.isEmpty(input)) {
            return input;
        }

        Inflater decompressor = null;
        // Inflates in chunks of at most 600000 bytes until the stream is finished.
        byte[] result = new byte[WRITE_ARRAY_SIZE];

        try {
            decompressor = new Inflater();
            decompressor.setInput(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (!decompressor.finished()) {
                int length = decompressor.inflate(result);
                // Stops when inflate makes no progress because input ran out or a preset
                // dictionary is required, which prevents an endless loop; the bytes already
                // inflated are kept.
                if (length == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                    break;
                }
                out.write(result, 0, length);
            }
            // Decoded as UTF-8, matching the encoding compress used.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            logger.error("unCompress ex.", ex);
            // Bad Base64 or corrupt Deflate data is logged, and the caller gets the input string
            // back.
            return input;
        } finally {
            close(decompressor);
        }
    }

    /**
     * end() frees native memory at once; the null check covers a constructor that threw before the
     * assignment.
     */
    private static void close(Deflater compressor) {
        if (null != compressor) {
            compressor.end();
        }
    }

    private static void close(Inflater decompressor) {
        if (null != decompressor) {
            decompressor.end();
        }
    }
}
