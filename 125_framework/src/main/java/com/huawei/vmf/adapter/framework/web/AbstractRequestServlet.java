/*
 * Base servlet that reads the whole request body as text, hands it to the subclass's doRequest and
 * writes the returned string back. Both directions use the request's declared character encoding,
 * or UTF-8 when none is declared.
 */
package com.huawei.vmf.adapter.framework.web;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRequestServlet extends HttpServlet {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -1537184235787325561L;

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRequestServlet.class);

    private static final int CACHE_SIZE = 1024 * 4;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String charset = request.getCharacterEncoding();
        // No declared encoding means the body is decoded, and the reply encoded, as UTF-8.
        if (charset == null) {
            charset = StandardCharsets.UTF_8.toString();
        }
        String requestString = getRequstBody(request, charset);
        LOGGER.info("AbstractRequestServlet, request body: {}", requestString);
        // An empty body ends the call without invoking doRequest, so the response carries no body.
        if (requestString.isEmpty()) {
            return;
        }
        String responseStr = doRequest(requestString);
        LOGGER.debug("response str is {}", responseStr);
        // The reply uses the same charset as the request, and the bytes are produced with that
        // charset, so the declared and actual encodings match.
        response.setCharacterEncoding(charset);
        response.getOutputStream().write(responseStr.getBytes(charset));
        LOGGER.info("AbstractRequestServlet End");
    }

    /**
     * 处理请求
     * 
     * @param reqString request string
     * @return  response string
     * @throws IOException IOException
     */
    protected abstract String doRequest(String reqString) throws IOException;

    /**
     * Reads in 4096-char chunks until read returns -1, accumulating into a growable writer, so
     * bodies of any length are kept whole.
     */
    private String getRequstBody(HttpServletRequest request, String charset) throws IOException {
        BufferedReader inputReader = new BufferedReader(new InputStreamReader(request.getInputStream(), charset));
        try {
            CharArrayWriter requestData = new CharArrayWriter();
            char[] buffer = new char[CACHE_SIZE];
            int ret = inputReader.read(buffer, 0, CACHE_SIZE);
            while (ret != -1) {
                requestData.write(buffer, 0, ret);
                ret = inputReader.read(buffer, 0, CACHE_SIZE);
            }
            return requestData.toString();
        } finally {
            // Closing the reader also closes the request input stream it wraps, even when a read
            // throws.
            inputReader.close();
        }
    }
}
