/*
 * Streams a JRE installer back to the client as a file download, picking the installer from the
 * "ostype" request parameter. GET is handled exactly like POST. The chosen name is placed under a
 * "jre" folder, resolved through TERWCfgFile for this class, checked by TEFileUtil.isSafePath,
 * then copied to the response in fixed-size chunks.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEOTDRGetJREServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    /**
     * Chunk size, in bytes, for each read from the installer file and each write to the response.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * The "ostype" parameter must equal these exactly, including case, to pick a non-Linux
     * installer.
     */
    private static final String OSNAME_WINDOWS = "windows";
    private static final String OSNAME_SOLARIS = "solaris";

    /**
     * Each installer name is used both in the file path and as the download filename in the
     * Content-Disposition header.
     */
    private static final String JRE_WINDOWS = "jre-7u55-windows-i586.exe";
    private static final String JRE_SOLARIS = "jre-7u55-solaris-sparc.sh";
    private static final String JRE_LINUX = "jre-6u11-linux-i586.bin";

    private static final Logger LOG = TELogFactory.getNormalLogger();

    /**
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        doPost(req, rsp);

    }

    /**
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp)
    {
        TEOTDRGetJREServlet.LOG.info("get jre from server.");

        String fileName = null;
        // A missing parameter gives null; equals on the constant then returns false, so null or
        // any unknown value falls through to the Linux installer.
        String osName = req.getParameter("ostype");
        if (TEOTDRGetJREServlet.OSNAME_WINDOWS.equals(osName))
        {
            fileName = TEOTDRGetJREServlet.JRE_WINDOWS;
        }
        else if (TEOTDRGetJREServlet.OSNAME_SOLARIS.equals(osName))
        {
            fileName = TEOTDRGetJREServlet.JRE_SOLARIS;
        }
        else
        {
            fileName = TEOTDRGetJREServlet.JRE_LINUX;
        }

        StringBuilder filePath = new StringBuilder();
        // For example, ostype=solaris gives "jre/jre-7u55-solaris-sparc.sh" where the separator is
        // "/".
        filePath.append("jre").append(File.separator).append(fileName);

        // These headers are set before the path check, so a rejected path still returns them with
        // an empty body.
        rsp.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        rsp.setContentType("application/octet-stream");

        String path = TERWCfgFile.getBundleRWCfgFilePath(getClass(), filePath.toString());
        if (!TEFileUtil.isSafePath(path))
        {
            // Returns without an error status or message.
            return;
        }

        try/* CHECKSTYLE:OFF */ (OutputStream out = rsp.getOutputStream())/* CHECKSTYLE:ON */
        {
            try/* CHECKSTYLE:OFF */ (FileInputStream in = new FileInputStream(path))/* CHECKSTYLE:ON */
            {
                byte[] buf = new byte[BUFFER_SIZE];
                // Only bytesRead bytes are written, so the last partial chunk is not padded; the
                // loop stops when read returns -1.
                for (int bytesRead = in.read(buf); bytesRead != -1; bytesRead = in.read(buf))
                {
                    out.write(buf, 0, bytesRead);
                }
            }
        }
        catch (IOException e)
        {
            // A missing file or a failed copy is only logged here; no error status is sent.
            TEOTDRGetJREServlet.LOG.info("", e);
        }

    }

}
