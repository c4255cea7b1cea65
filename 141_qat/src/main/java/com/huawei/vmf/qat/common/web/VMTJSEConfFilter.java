/*
 * Serves a JavaScript configuration request from a file on disk instead of from its normal
 * handler. For the one matching URI, when the file exists, the rest of the chain still runs but
 * writes into an in-memory wrapper whose content is dropped. The file bytes are then written to
 * the real response with a matching content length. Any other URI, or a missing file, passes
 * straight through. The nested wrapper and stream keep downstream body output away from the real
 * response, so it is still uncommitted when the file content is written.
 */
package com.huawei.vmf.qat.common.web;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.SecurityMgrConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;

/**
 * JSE configuration file filter <br>
 *
 */
public class VMTJSEConfFilter extends VMTBaseFilter
{
    /**
     * Compared exactly with the value from HttpReqUtil.getURL, so only this one path is replaced.
     */
    private static final String JSECONFREQ = "/uflight/jse/conf.js";

    private static final Logger logger = LoggerFactory.getLogger(VMTJSEConfFilter.class);

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {

        // Both casts assume the container hands this filter HTTP request and response objects.
        HttpServletRequest httpRequest = (HttpServletRequest)request;

        HttpServletResponse httpResponse = (HttpServletResponse)response;

        String requestURI = HttpReqUtil.getURL(httpRequest);

        logger.info("VMTJSEConfFilter requestURI : {}", requestURI);

        if (JSECONFREQ.equals(requestURI))
        {
            
            logger.info("VMTJSEConfFilter: VMT JSE_CONF_FILE file path is {} ", CommonUtil.getRelativePath(SecurityMgrConstants.JSE_CONF_FILE));
            File file = FileGenerator.generate(SecurityMgrConstants.JSE_CONF_FILE);
            // Existence is checked before the chain runs; if reading fails afterwards, the
            // response is sent with length 0 and an empty body.
            if (file.exists())
            {
                // the chain output is captured and replaced by the configuration file content
                JSEConfResponseWrapper wrapper = new JSEConfResponseWrapper(httpResponse);
                // Downstream code still runs, and headers it sets reach the real response through
                // the wrapper, but its body goes to the wrapper's buffer and is never sent.
                chain.doFilter(request, wrapper);
                
                byte[] data = getVMFJSEConf();
                // The length counts bytes of the UTF-8 encoding, not characters; a file holding
                // the single character "é" gives 2.
                httpResponse.setContentLength(data == null ? 0 : data.length);
                
                ServletOutputStream output = httpResponse.getOutputStream();
                output.write(data == null ? new byte[0] : data);
                output.flush();
            }
            else
            {
                logger.info("VMTJSEConfFilter:file is not exist,the path is {} ", CommonUtil.getRelativePath(SecurityMgrConstants.JSE_CONF_FILE));
                chain.doFilter(request, response);
            }
        }
        else
        {
            chain.doFilter(request, response);
        }
    }

    /**
     * Returns the file content decoded as UTF-8 and encoded again, so malformed byte sequences
     * come out as replacement characters; returns null on any read error.
     */
    private byte[] getVMFJSEConf()
    {
        FileInputStream syncAllFile = null;
        try
        {
            syncAllFile = FileGenerator.generateInputStream(SecurityMgrConstants.JSE_CONF_FILE);
            // available() only sets the initial buffer size; the buffer grows if more bytes
            // arrive.
            ByteArrayOutputStream out = new ByteArrayOutputStream(syncAllFile.available());
            // FileCopyUtils.copy closes both streams itself; the finally block covers failures
            // that happen before the copy runs.
            FileCopyUtils.copy(syncAllFile, out);
            return out.toString("UTF-8").getBytes(StandardCharsets.UTF_8);
        }
        catch (FileNotFoundException e)
        {
            logger.error("file doesnot exist .file path is " + CommonUtil.getRelativePath(SecurityMgrConstants.JSE_CONF_FILE));
            return null;
        }
        catch (IOException e)
        {
            logger.error("read file error, file path is " + CommonUtil.getRelativePath(SecurityMgrConstants.JSE_CONF_FILE));
            return null;
        }
        finally
        {
            if (null != syncAllFile)
            {
                try
                {
                    syncAllFile.close();
                }
                catch (IOException e)
                {
                    logger.error("Close FileInputStream failed! ");
                }
            }
        }
    }

    /**
     * Collects everything downstream writes, through either the stream or the writer, into one
     * byte buffer.
     */
    private static class JSEConfResponseWrapper extends HttpServletResponseWrapper
    {

        private ByteArrayOutputStream buffer;

        private PrintWriter printWriter;

        public JSEConfResponseWrapper(HttpServletResponse response)
            throws IOException
        {
            super(response);
            buffer = new ByteArrayOutputStream();
        }

        /**
         * Flushes only the local writer and buffer, so a downstream flush never commits the real
         * response.
         */
        @Override
        public void flushBuffer()
            throws IOException
        {
            if (printWriter != null)
            {
                printWriter.flush();
            }
            buffer.flush();
        }

        @Override
        public String getCharacterEncoding()
        {
            // Fixed to UTF-8 whatever the wrapped response reports, which also fixes the charset
            // of the writer created below.
            return "UTF-8";
        }

        @Override
        public ServletOutputStream getOutputStream()
            throws IOException
        {
            // Each call returns a new stream object, but all of them write into the same buffer.
            return new JSEConfServletOutputStream(buffer);
        }

        public byte[] getResponseData()
            throws IOException
        {
            flushBuffer();
            return buffer.toByteArray();
        }

        @Override
        public PrintWriter getWriter()
            throws IOException
        {
            // Created once so repeated getWriter calls share one writer and its pending
            // characters; getResponseData flushes it before reading the buffer.
            if (printWriter == null)
            {
                printWriter = new PrintWriter(new OutputStreamWriter(getOutputStream(), getCharacterEncoding()));
            }
            return printWriter;
        }
    }

    /**
     * Adapter that forwards every write and flush to the wrapper's shared buffer.
     */
    private static class JSEConfServletOutputStream extends ServletOutputStream
    {
        private ByteArrayOutputStream buffer;

        public JSEConfServletOutputStream(ByteArrayOutputStream buffer)
            throws IOException
        {
            this.buffer = buffer;
        }

        @Override
        public void close()
            throws IOException
        {
            // Closing a ByteArrayOutputStream has no effect, so writes after close still land in
            // the buffer.
            buffer.close();
        }

        public void finish()
            throws IOException
        {
            buffer.flush();
        }

        @Override
        public void flush()
            throws IOException
        {
            buffer.flush();
        }

        public byte[] toByteArray()
        {
            return buffer.toByteArray();
        }

        @Override
        public void write(byte[] buf)
            throws IOException
        {
            buffer.write(buf);
        }

        @Override
        public void write(byte[] buf, int off, int len)
            throws IOException
        {
            buffer.write(buf, off, len);
        }

        @Override
        public void write(int by)
            throws IOException
        {
            buffer.write(by);
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void setWriteListener(WriteListener writeListener) {
        }

    }
}
