/*
 * Decodes a byte stream as text, choosing the charset from a leading byte order mark. On the first
 * read it pulls up to four bytes and matches them against the UTF-32, UTF-8 and UTF-16 marks. It
 * pushes back every byte that is not part of the mark, then serves all reads from an
 * InputStreamReader over the same pushback stream.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 按BOM识别编码的Reader：识别并跳过UTF-8、UTF-16、UTF-32的BOM，没有BOM时按UTF-8读取
 */
public class UnicodeReader extends Reader {
    /**
     * This is also the pushback capacity, so even four bytes that are not a mark can all be
     * unread.
     */
    private static final int BOM_MAX_SIZE = 4;

    private final PushbackInputStream in;

    private Reader reader;

    /**
     * 构造函数，首次读取时才识别BOM
     *
     * @param in 输入流
     */
    public UnicodeReader(InputStream in) {
        this.in = new PushbackInputStream(in, BOM_MAX_SIZE);
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        return getReader().read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        // Before the first read no decoder exists yet, so the underlying stream is closed
        // directly.
        if (reader != null) {
            reader.close();
        } else {
            in.close();
        }
    }

    private Reader getReader() throws IOException {
        if (reader == null) {
            reader = new InputStreamReader(in, detectCharset());
        }
        return reader;
    }

    // 读出BOM候选字节，非BOM部分退回流中
    private Charset detectCharset() throws IOException {
        byte[] bom = new byte[BOM_MAX_SIZE];
        int size = 0;
        int count;
        while (size < BOM_MAX_SIZE && (count = in.read(bom, size, BOM_MAX_SIZE - size)) > 0) {
            size += count;
        }

        Charset charset = StandardCharsets.UTF_8;
        int bomSize = 0;
        // The UTF-32LE mark begins with FF FE, so both UTF-32 tests must run before the UTF-16LE
        // one.
        if (size == 4 && b(bom[0]) == 0x00 && b(bom[1]) == 0x00 && b(bom[2]) == 0xFE && b(bom[3]) == 0xFF) {
            charset = Charset.forName("UTF-32BE");
            bomSize = 4;
        } else if (size == 4 && b(bom[0]) == 0xFF && b(bom[1]) == 0xFE && b(bom[2]) == 0x00 && b(bom[3]) == 0x00) {
            charset = Charset.forName("UTF-32LE");
            bomSize = 4;
        } else if (size >= 3 && b(bom[0]) == 0xEF && b(bom[1]) == 0xBB && b(bom[2]) == 0xBF) {
            bomSize = 3;
        } else if (size >= 2 && b(bom[0]) == 0xFE && b(bom[1]) == 0xFF) {
            charset = StandardCharsets.UTF_16BE;
            bomSize = 2;
        } else if (size >= 2 && b(bom[0]) == 0xFF && b(bom[1]) == 0xFE) {
            charset = StandardCharsets.UTF_16LE;
            bomSize = 2;
        }

        // For EF BB BF 41, size is 4 and bomSize is 3, so only 41 is pushed back; a stream shorter
        // than four bytes pushes back just what was read.
        if (size > bomSize) {
            in.unread(bom, bomSize, size - bomSize);
        }
        return charset;
    }

    /**
     * Masks the signed byte to the range 0-255 so it matches the hex literals.
     */
    private static int b(byte value) {
        return value & 0xFF;
    }
}
