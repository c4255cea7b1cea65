package com.huawei.vmf.common.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gives a servlet a UTF-8 writer for its response, gzip-compressed when the client accepts gzip.
 * The writer must be closed to finish the compressed body.
 */
public final class ServletGzipUtil {
    private ServletGzipUtil() {
    }

    public static PrintWriter createGzipPw(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        // Set before getWriter is called; once the writer exists, the encoding can no longer
        // change.
        response.setCharacterEncoding("UTF-8");
        String acceptEncoding = request.getHeader("Accept-Encoding");
        // A plain substring test, so any header mentioning gzip, even with q=0, gets a compressed
        // body.
        if (acceptEncoding == null || !acceptEncoding.contains("gzip")) {
            return response.getWriter();
        }
        // Must be set before the body is written.
        response.setHeader("Content-Encoding", "gzip");
        return new PrintWriter(new OutputStreamWriter(new GZIPOutputStream(response.getOutputStream()),
            StandardCharsets.UTF_8));
    }
}
