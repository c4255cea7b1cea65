/*
 * Wraps another InputStream and counts the bytes read or skipped through it in pos, throwing
 * BaizeSizeExceededIOException once that count reaches the limit max. A negative max, which the
 * one-argument constructor passes as -1, turns the limit off, so the stream only counts. mark and
 * reset save and restore pos together with the wrapped stream's position, so the count follows the
 * data actually consumed. Closing the wrapper closes the wrapped stream only while propagateClose
 * is true.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * 一个限制输入的InputStream,自动检测是否越界 <br>
 *
 */
public class BoundedInputStream extends InputStream {

    /** 输入Stream */
    private final InputStream in;

    /** 最大字节数限制 */
    private final long max;

    /** 读取的字节数 */
    private long pos = 0;

    /** 标记位置 */
    private long markVal = -1;

    /** 是否进行传播close */
    private boolean propagateClose = true;

    /**
     * 构造一个BoundedInputStream对象
     *
     * @param in
     *            InputStream输入流
     * @param sizeInByte
     *            输入流最大限制
     */
    public BoundedInputStream(@Nonnull final InputStream in, final long sizeInByte) {
        this.max = sizeInByte;
        this.in = in;
    }

    /**
     * 构造一个BoundedInputStream对象
     *
     * @param in
     *            InputStream 输入流
     */
    public BoundedInputStream(@Nonnull final InputStream in) {
        // -1 fails every "max >= 0" test, so no limit applies.
        this(in, -1);
    }

    @Override
    public int read() throws IOException {
        // The check runs before reading, so with max 10 the first ten single-byte reads pass and
        // the eleventh throws.
        checkBounds();
        int result = in.read();
        pos++;
        return result;
    }

    @Override
    public int read(@Nonnull final byte[] bt) throws IOException {
        return read(bt, 0, bt.length);
    }

    @Override
    public int read(@Nonnull final byte[] bt, final int off, final int len) throws IOException {
        if (max >= 0 && pos > max) {
            throw new BaizeSizeExceededIOException("Input stream exceeds " + max + " bytes");
        }

        int bytesRead = in.read(bt, off, len);
        // End of stream returns -1 and leaves pos unchanged.
        if (bytesRead == -1) {
            return -1;
        }
        pos += bytesRead;

        return bytesRead;
    }

    @Override
    public long skip(final long num) throws IOException {
        // When bounded, the request is cut to the bytes left: with max 100 and pos 90, skip(50)
        // asks the wrapped stream for 10.
        long toSkip = max >= 0 ? Math.min(num, max - pos) : num;
        long skippedBytes = in.skip(toSkip);
        // pos advances by what the wrapped stream really skipped, which may be less than
        // requested.
        pos += skippedBytes;
        return skippedBytes;
    }

    @Override
    public int available() throws IOException {
        // Once the limit is reached this throws instead of reporting bytes that could no longer be
        // read.
        checkBounds();
        return in.available();
    }

    @Override
    public String toString() {
        return in.toString();
    }

    @Override
    public void close() throws IOException {
        if (propagateClose) {
            in.close();
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        in.reset();
        // Restores the byte count saved by mark, so bytes read again after the reset are not
        // counted twice.
        pos = markVal;
    }

    @Override
    public synchronized void mark(final int readlimit) {
        in.mark(readlimit);
        // Saves the current count so reset can restore it.
        markVal = pos;
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    /**
     * 检查当前流是否传播关闭
     *
     * @return propagateClose boolean 关闭时是否同时关闭底层流
     */
    public boolean isPropagateClose() {
        return propagateClose;
    }

    /**
     * 设置BoundstreamClose传播
     *
     * @param propagateClose
     *            设置 propagateClose.
     */
    public void setPropagateClose(final boolean propagateClose) {
        this.propagateClose = propagateClose;
    }

    private void checkBounds() throws BaizeSizeExceededIOException {
        if (max >= 0 && pos >= max) {
            throw new BaizeSizeExceededIOException("Input stream exceeds " + max + " bytes");
        }
    }
}
