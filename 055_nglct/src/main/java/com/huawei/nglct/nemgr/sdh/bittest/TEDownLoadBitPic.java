/*
 * Handles GET and POST alike. It reads neid, slotid, port, an optional path and an optional
 * porttype, builds the port name with the path id through TEBitTestUtility, and passes that name
 * to TEDrawBitTestPic as the key of the chart to render. The JPEG goes under the bundle read-write
 * config directory, or under the user-specified common directory when a writable directory is set.
 * It is then read back and copied to the response.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.system.TESystemUtil;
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
 * Draws the bit-test chart for one port, saves it as a per-thread report/prbs file, and streams it
 * to the client as an attachment.
 */
public class TEDownLoadBitPic extends HttpServlet {

    /**
     * neid, slotid and port must be present integers, or Integer.parseInt throws before any work
     * is done; path defaults to -1, which adds no suffix, and porttype defaults to -1 when it is
     * absent or blank.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String neidstr = request.getParameter("neid");
        int neid = Integer.parseInt(neidstr);

        String slotid = request.getParameter("slotid");
        String portid = request.getParameter("port");
        String path = request.getParameter("path");

        String hashvalue = null;
        BufferedImage spectWaveimage = null;
        int pathid = -1;
        if (null != path) {
            pathid = Integer.parseInt(path);
        }

        int porttype = -1;
        String porttypeStr = request.getParameter("porttype");
        if (porttypeStr != null && !porttypeStr.trim().isEmpty()) {
            porttype = Integer.parseInt(porttypeStr);
        }

        hashvalue = TEBitTestUtility.getPortName(
                neid, Integer.parseInt(slotid), Integer.parseInt(portid), pathid);
        spectWaveimage = TEDrawBitTestPic.getInstance().drawBitTestPic(neid, hashvalue, porttype);

        String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir();
        }

        // The file name ends with the current thread id, so requests on different threads write
        // different files, while a thread that serves a later request rewrites its own file.
        StringBuffer filePath = new StringBuffer(rwCfgPathStr).append(File.separator).append("report")
            .append(File.separator).append("prbs").append(Thread.currentThread().getId())
            .append(".jpg");
        File file = new File(filePath.toString());
        // deleteOnExit only schedules deletion when the JVM exits. The file is overwritten below.
        if (file.exists()) {
            file.deleteOnExit();
        }
        // A failed creation is only logged; the FileOutputStream below opens or creates the file
        // itself and throws if it cannot.
        try {
            file.createNewFile();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Create file fail!", e);
        }

        FileOutputStream output = new FileOutputStream(file);
        // The whole JPEG is written before the same file is reopened for reading below; this
        // stream stays open until the finally block closes it.
        ImageIO.write(spectWaveimage, "jpg", output);
        ServletOutputStream out = response.getOutputStream();
        response.setHeader("Content-disposition", "attachment;filename=prbs.jpg");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead = -1;

            // Copies in 2048-byte chunks until read returns -1.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException ex) {
            throw ex;
        } finally {
            if (bis != null) {
                bis.close();
            }
            // Closing bos flushes its buffered bytes to the response stream.
            if (bos != null) {
                bos.close();
            }
            safeCloseileStream(output);
        }
    }

    private void safeCloseileStream(FileOutputStream fileStream) {
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().info("close file stream failed!", ex);
            }
        }
    }

    /**
     * POST requests are served exactly like GET.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }

}
