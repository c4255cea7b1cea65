/*
 * Wraps a servlet request so that a small body can be read more than once. When the declared
 * content length is from 1 byte to 64 KB, the first getInputStream call drains the wrapped stream
 * into a byte array, and each later call returns a new stream over that same array. Bodies that
 * are larger, empty or of unknown length pass straight through to the wrapped request. getReader
 * decodes whichever stream getInputStream returns, using the request's declared encoding or UTF-8.
 */
package com.huawei.cloudsop.common.tokenhelper.util.http;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.Charsets;
import org.apache.commons.io.IOUtils;

public class CachingHttpServletRequest extends MutableHttpServletRequest {

    private static final OssLog LOGGER = OssLogFactory.getLog(CachingHttpServletRequest.class);

    private static final int MAX_CACHE_SIZE_BASE = 64;

    private static final int MAX_CACHE_SIZE_LEFT = 10;

    // 64 << 10 = 64KB
    private static final int MAX_CACHE_SIZE = MAX_CACHE_SIZE_BASE << MAX_CACHE_SIZE_LEFT;

    /**
     * Null until the first cacheable getInputStream call and filled at most once after that, so
     * every later stream replays the same bytes.
     */
    private transient byte[] buffer;

    public CachingHttpServletRequest(HttpServletRequest request) {
        super(request);
    }

    @Override
    public ServletInputStream getInputStream() throws IOException {
        if (isCacheable()) {
            if (buffer == null) {
                // Reading here consumes the wrapped request's stream, so every later read has to
                // be served from the buffer rather than from super.
                buffer = IOUtils.toByteArray(super.getInputStream());
            }

            return new CachingServletInputStream(buffer);
        } else {
            return super.getInputStream();
        }
    }

    @Override
    public BufferedReader getReader() throws IOException {
        Charset charset = Charsets.UTF_8;
        String encoding = getCharacterEncoding();
        if (encoding != null) {
            charset = Charsets.toCharset(encoding);
        }
        // Goes through this class's getInputStream, so a reader over a cacheable body also reads
        // from the buffer.
        return new BufferedReader(new InputStreamReader(getInputStream(), charset));
    }

    private final boolean isCacheable() {
        int len = getContentLength();
        LOGGER.debug("body len is {}, MAX_CACHE_SIZE is {}", Integer.valueOf(len),
                Integer.valueOf(MAX_CACHE_SIZE));
        // getContentLength gives -1 for an unknown length, so such bodies and empty ones are never
        // cached; for example, 65536 bytes is cached and 65537 is not.
        return len > 0 && len <= MAX_CACHE_SIZE;
    }

    /**
     * Each instance reads from its own position over the shared array, so two streams from the
     * same request do not disturb each other.
     */
    private static class CachingServletInputStream extends ServletInputStream {

        final ByteArrayInputStream bais;

        public CachingServletInputStream(byte[] buffer) {
            bais = new ByteArrayInputStream(buffer);
        }

        @Override
        public int read(byte[] bytes, int off, int len) throws IOException {
            return bais.read(bytes, off, len);
        }

        @Override
        public int available() throws IOException {
            return bais.available();
        }

        @Override
        public int read() throws IOException {
            return bais.read();
        }

        @Override
        public boolean isFinished() {
            return false;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void setReadListener(ReadListener readListener) {
        }
    }
}
