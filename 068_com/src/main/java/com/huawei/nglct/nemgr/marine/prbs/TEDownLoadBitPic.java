/*
 * Handles GET and POST the same way. It parses the port coordinates from the request, writes the
 * rendered picture to disk and then copies that file into the response. The file name carries the
 * current thread id, so requests served by different threads write different files, while one
 * thread reuses its own file on each call. The steps must run in order: prepare the file, write
 * and close the JPEG, then stream it out in 2048-byte chunks.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that draws the bit test picture for one port, writes it to a per-thread report/prbs
 * file, then streams that file back as a download named prbs.jpg.
 */
public class TEDownLoadBitPic extends HttpServlet
{
    private static final long serialVersionUID = -7198713962079300758L;
    private static final int OUTPUTSTREAM_SIZE = 2048;
    
    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
        throws ServletException, IOException
    {
        String neidstr = request.getParameter("neid");
        // neid, slotid and port must be numeric; parseInt throws NumberFormatException otherwise,
        // and nothing in this method catches it.
        int neid = Integer.parseInt(neidstr);
        String slotid = request.getParameter("slotid");
        String portid = request.getParameter("port");
        String path = request.getParameter("path");
        
        String hashvalue;
        // Without a path parameter, the port key is built with path -1.
        if (path != null)
        {
            hashvalue = TEPRBSUtility.getPortName(neid,
                                                  Integer.parseInt(slotid),
                                                  Integer.parseInt(portid),
                                                  Integer.parseInt(path));
        }
        else
        {
            hashvalue = TEPRBSUtility.getPortName(neid,
                                                  Integer.parseInt(slotid),
                                                  Integer.parseInt(portid),
                                                  -1);
        }
        String packageRWCfgFilePath =
            TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,
                                                "report" + File.separator
                                                    + "prbs" + Thread.currentThread().getId()
                                                    + ".jpg");
        // When the path check fails, the method returns without writing any body or header.
        if (!TEFileUtil.isSafePath(packageRWCfgFilePath))
        {
            TELogFactory.getNormalLogger()
                .error("MARINE ---- packageRWCfgFilePath not safe!");
            return;
        }
        File file = new File(packageRWCfgFilePath);
        // deleteOnExit only schedules removal when the JVM exits, so the file from an earlier
        // request stays. createNewFile then returns false and the error below is logged, but the
        // FileOutputStream still truncates and rewrites the file.
        if (file.exists())
        {
            file.deleteOnExit();
        }
        try
        {
            boolean newFile = file.createNewFile();
            if (!newFile)
            {
                TELogFactory.getNormalLogger().error("Create file result is false!");
            }
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Create file fail!", e);
        }
        BufferedImage spectWaveimage =
            TEPRBSDrawPic.getInstance().drawBitTestPic(neid, hashvalue);
        // Try-with-resources closes the file, so the whole JPEG is on disk before it is read back
        // below.
        try (FileOutputStream output = new FileOutputStream(file))
        {
            ImageIO.write(spectWaveimage, "jpg", output);
        }
        ServletOutputStream out = response.getOutputStream();
        // The header is set before any byte is written, so the response is not yet committed and
        // the header still takes effect.
        response.setHeader("Content-disposition",
                           "attachment;filename=prbs.jpg");
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try
        {
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[OUTPUTSTREAM_SIZE];
            // read returns -1 only at end of file; each pass copies just the bytes actually read.
            int bytesRead = bis.read(buff, 0, buff.length);
            while (bytesRead != -1)
            {
                bos.write(buff, 0, bytesRead);
                bytesRead = bis.read(buff, 0, buff.length);
            }
        }
        finally
        {
            if (bis != null)
            {
                bis.close();
            }
            // Closing the buffered stream flushes its last chunk and also closes the servlet
            // output stream.
            if (bos != null)
            {
                bos.close();
            }
        }
    }
    
    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException
    {
        // POST requests go through the same parameter handling and output as GET.
        this.doGet(request, response);
    }
}
