/*
 * Reads the wrapped request's body fully into memory at construction, so later readers never touch
 * the original stream. Each call to getInputStream, and each getReader built on it, serves a fresh
 * stream over that same array, so any number of readers each see the whole body.
 */
package com.huawei.vmf.qat.security.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Request whose body is read once into memory, so getReader and getInputStream can each be called
 * any number of times and always start from the beginning of the body.
 */
public class BufferHttpServletRequestWrapper extends HttpServletRequestWrapper
{
    private final byte[] body;

    public BufferHttpServletRequestWrapper(HttpServletRequest request) throws IOException
    {
        super(request);
        // The original stream is consumed and closed here, so the wrapped request's own stream has
        // nothing left to read.
        try (InputStream in = request.getInputStream())
        {
            body = in.readAllBytes();
        }
    }

    @Override
    public ServletInputStream getInputStream()
    {
        // A new stream per call, so each caller starts at byte 0 and callers don't share a read
        // position.
        final ByteArrayInputStream in = new ByteArrayInputStream(body);
        return new ServletInputStream()
        {
            @Override
            public int read()
            {
                return in.read();
            }

            @Override
            public int read(byte[] b, int off, int len)
            {
                return in.read(b, off, len);
            }

            @Override
            public boolean isFinished()
            {
                // Finished once every buffered byte is read; an empty body counts as finished at
                // once.
                return in.available() == 0;
            }

            @Override
            public boolean isReady()
            {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener)
            {
                // Async reading is not supported; callers must read this stream blocking.
                throw new UnsupportedOperationException("the body is already buffered");
            }
        };
    }

    @Override
    public BufferedReader getReader()
    {
        String encoding = getCharacterEncoding();
        // Falls back to UTF-8 when the request names no encoding; Charset.forName throws for an
        // unknown or malformed name.
        Charset charset = null == encoding ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        return new BufferedReader(new InputStreamReader(getInputStream(), charset));
    }
}
