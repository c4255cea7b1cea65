/*
 * Gzip-compresses and decompresses byte arrays, Base64 strings, files and streams. Every form goes
 * through doCompress or doUncompress, which copy the data through a 1024-byte buffer between a
 * gzip stream and the caller's stream. The string forms put UTF-8 encoding and Base64 around the
 * byte forms, so uncompress(String) reverses compress(String). The file forms write the result
 * next to the source, adding or removing ".gz", and delete the source only after the copy finishes
 * without an exception.
 */
package com.huawei.baize.base.io;

import com.huawei.baize.base.common.Conditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Gzip压缩和解压的工具类
 */
public final class GZipUtils {

    private static final String SOURCE_PATH_TIP = "Source file path must not be null.";

    /** .gz后缀 */
    private static final String GZIP_SUFFIX = ".gz";

    private static final int GZIP_BYTE_LEN = 1024;

    private GZipUtils() {
    }

    /**
     * 压缩byte[]数组
     *
     * @param bytes
     *            需要压缩的byte[]数组
     * @return 压缩后的byte[]数组
     * @throws IOException
     */
    public static byte[] compress(final byte[] bytes) throws IOException {
        // A null or empty array throws IllegalArgumentException before any stream is opened.
        Conditions.requireArgument(ArrayUtils.isNotEmpty(bytes), "The byte array must not be empty.");

        try (ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doCompress(in, out);
            // This reads the buffer only after doCompress has finished the gzip stream, so the
            // returned bytes include the gzip trailer.
            return out.toByteArray();
        }
    }

    /**
     * 压缩字符串
     *
     * @param str
     *            需要压缩的字符串
     * @return 压缩后的字符串
     * @throws IOException
     */
    public static String compress(final String str) throws IOException {
        Objects.requireNonNull(str, "The string must not be null.");

        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        byte[] data = compress(bytes);
        // Base64 makes the compressed bytes safe to store in a String; uncompress(String) decodes
        // it back in the reverse order.
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * 压缩文件
     *
     * @param filePath
     *            源文件路径
     * @return 目的文件路径
     * @throws IOException
     */
    public static Path gzip(String filePath) throws IOException {
        Objects.requireNonNull(filePath, SOURCE_PATH_TIP);

        Path path = Paths.get(filePath);
        return gzip(path);
    }

    /**
     * 压缩文件
     *
     * @param filePath
     *            源文件路径
     * @return 目的文件路径
     * @throws java.io.IOException
     */
    public static Path gzip(final Path filePath) throws IOException {
        Objects.requireNonNull(filePath, SOURCE_PATH_TIP);
        File file = filePath.toFile();
        checkFile(file);
        // The target is the source path with ".gz" appended, e.g. "a.log" becomes "a.log.gz".
        // Files.newOutputStream replaces any existing file with that name.
        Path gPath = Paths.get(file.toString() + GZIP_SUFFIX);

        try (InputStream in = Files.newInputStream(file.toPath());
                OutputStream out = Files.newOutputStream(gPath)) {
            doCompress(in, out);
            // The delete runs only if doCompress returned, so a failed compression leaves the
            // source in place.
            Files.delete(file.toPath());
        }
        return gPath;
    }

    /**
     * 压缩输入流，并写到输出流中。
     *
     * @param in
     *            输入流，不能为空
     * @param out
     *            输出流，不能为空
     * @throws IOException
     */
    public static void doCompress(final InputStream in, final OutputStream out) throws IOException {
        // Closing the GZIPOutputStream also closes out, so the caller cannot write to out
        // afterwards. The input stream is left open.
        try (GZIPOutputStream gout = new GZIPOutputStream(out)) {
            byte[] buffer = new byte[GZIP_BYTE_LEN];
            // The loop ends when read returns -1 at end of input.
            for (int len = in.read(buffer); len > 0; len = in.read(buffer)) {
                gout.write(buffer, 0, len);
            }
            // finish writes the remaining compressed data and the gzip trailer.
            gout.finish();
            gout.flush();
        }
    }

    // -------------------------------------解压缩---------------------------------

    /**
     * 解压byte[]数组
     *
     * @param bytes
     *            需要解压的byte[]数组
     * @return 解压后的byte[]数组
     * @throws IOException
     */
    public static byte[] uncompress(final byte[] bytes) throws IOException {
        Conditions.requireArgument(ArrayUtils.isNotEmpty(bytes), "The byte array must not be empty.");

        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            try (ByteArrayInputStream in = new ByteArrayInputStream(bytes)) {
                // Data that is not gzip makes GZIPInputStream throw an IOException here.
                doUncompress(in, out);
                return out.toByteArray();
            }
        }
    }

    /**
     * 解压字符串
     *
     * @param str
     *            需要解压的字符串
     * @return 解压后的字符串
     * @throws IOException
     */
    public static String uncompress(final String str) throws IOException {
        Objects.requireNonNull(str, "The string must not be null.");

        // The input must be Base64 text, as produced by compress(String); otherwise the decoder
        // throws IllegalArgumentException.
        byte[] bytes = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
        byte[] data = uncompress(bytes);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * 解压文件
     *
     * @param filePath
     *            源文件路径
     * @return 目的文件路径
     * @throws IOException
     */
    public static Path unGzip(String filePath) throws IOException {
        Objects.requireNonNull(filePath, SOURCE_PATH_TIP);

        Path path = Paths.get(filePath);
        return unGzip(path);
    }

    /**
     * 解压文件
     *
     * @param filePath
     *            源文件路径
     * @return 目的文件路径
     * @throws java.io.IOException
     */
    public static Path unGzip(final Path filePath) throws IOException {
        Objects.requireNonNull(filePath, SOURCE_PATH_TIP);
        File file = filePath.toFile();
        // checkGzipFile has already ensured the name ends with ".gz", so the substring below
        // cannot go out of range.
        checkGzipFile(file);
        String gzipPath = file.getPath();
        // 只去掉末尾的.gz后缀
        Path path = Paths.get(gzipPath.substring(0, gzipPath.length() - GZIP_SUFFIX.length()));

        try (InputStream in = Files.newInputStream(file.toPath());
                OutputStream out = Files.newOutputStream(path)) {
            doUncompress(in, out);
            // The .gz file is deleted only after the whole stream has been decompressed without an
            // exception.
            Files.delete(file.toPath());
        }
        return path;
    }

    /**
     * 解压输入流，并写到输出流中。
     *
     * @param in
     *            输入流，不能为空
     * @param out
     *            输出流，不能为空
     * @throws IOException
     */
    public static void doUncompress(final InputStream in, final OutputStream out) throws IOException {
        // Closing the GZIPInputStream also closes in. The output stream is left open for the
        // caller.
        try (GZIPInputStream gin = new GZIPInputStream(in)) {
            byte[] buffer = new byte[GZIP_BYTE_LEN];
            for (int len = gin.read(buffer); len > 0; len = gin.read(buffer)) {
                out.write(buffer, 0, len);
            }
        }
    }

    private static void checkFile(final File file) throws FileNotFoundException {
        // Directories are rejected along with missing paths, and both cases raise
        // FileNotFoundException.
        if (!Files.exists(file.toPath()) || !file.isFile()) {
            throw new FileNotFoundException("File doesn't exist.");
        }
    }

    private static void checkGzipFile(final File file) throws FileNotFoundException {
        // A file that does not end in ".gz" is reported like a missing one, with
        // FileNotFoundException.
        if (!file.exists() || !file.isFile() || !file.getPath().endsWith(GZIP_SUFFIX)) {
            throw new FileNotFoundException("File doesn't exist or it isn't a gzip file.");
        }
    }
}
