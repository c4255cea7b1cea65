/*
 * Reads a bounded prefix of a file into a byte array, opening and closing the stream within one
 * call.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;

/**
 * 文件读取工具类
 */
public final class FileReadUtils {
    private FileReadUtils() {
    }

    /**
     * 读取文件开头最多size个字节，文件较短时返回全部内容
     *
     * @param file 文件路径
     * @param size 最多读取的字节数
     * @return 读取的字节
     * @throws IOException IO异常
     */
    public static byte[] readBytes(Path file, int size) throws IOException {
        Objects.requireNonNull(file, "File path must not be null.");
        try (InputStream in = Files.newInputStream(file)) {
            byte[] buf = new byte[size];
            int total = 0;
            int len;
            // A single read may return fewer bytes than asked, so it repeats until size bytes
            // arrive or the stream ends; with size 0 nothing is read.
            while (total < size && (len = in.read(buf, total, size - total)) > 0) {
                total += len;
            }
            return Arrays.copyOf(buf, total);
        }
    }
}
