/*
 * A servlet that draws the bit-error test chart for one NE port, and optionally one path, and
 * returns it as a JPEG attachment named prbs.jpg. The port key built by TEPRBSUtility.getPortName
 * selects the data that TEPRBSDrawPic renders. The image is first written to a file under a
 * "report" directory and then copied to the response in 2048-byte chunks. POST requests are
 * handled the same way as GET.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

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

public class TEDownLoadBitPic extends HttpServlet
{

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String neidstr = request.getParameter("neid");
        // The neid, slotid and port parameters are parsed with parseInt, so a missing or
        // non-numeric value throws NumberFormatException out of doGet.
        int neid = Integer.parseInt(neidstr);

        String slotid = request.getParameter("slotid");
        String portid = request.getParameter("port");
        String path = request.getParameter("path"); // 如果没有传参数，就认为获取当前槽位、端口下误码统计
        String hashvalue = null;

        BufferedImage spectWaveimage = null;

        // With no path parameter the key is built with -1, the same default that TEPRBSCheckClick
        // and TEPRBSClearBean use, so all three address the same cache entry.
        if (null != path)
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

        spectWaveimage = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, hashvalue);
        // 优先使用用户指定的可写目录
        String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        // When a user-specified writable directory is configured, the common file directory
        // replaces the bundle's read-write config path.
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir();
        }
        // The file name embeds the current thread ID, for example prbs17.jpg. Requests served on
        // different threads therefore use different files, and a later request on the same thread
        // overwrites the earlier one.
        StringBuffer filePath = new StringBuffer(rwCfgPathStr).append(File.separator)
                .append("report").append(File.separator).append("prbs")
                .append(Thread.currentThread().getId()).append(".jpg");
        // 设置文件路径
        File file = new File(filePath.toString());

        // 退出时删除文件
        file.deleteOnExit();
        // A failure here is only logged; opening the FileOutputStream below then throws if the
        // file still cannot be written.
        try
        {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Create file fail!", e);
        }
        FileOutputStream output = new FileOutputStream(TESystemUtil.getCanonicalizedPath(file));
        // ImageIO.write does not close the stream, so output stays open until safeCloseFileStream
        // runs in the finally block.
        ImageIO.write(spectWaveimage, "jpg", output);
        ServletOutputStream out = response.getOutputStream();
        response.setHeader("Content-disposition", "attachment;filename=prbs.jpg");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try
        {
            bis = new BufferedInputStream(new FileInputStream(TESystemUtil.getCanonicalizedPath(file)));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead = -1;
            // 每次读取2048字节数组，保证文件全读出并写入到输出流里
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                bos.write(buff, 0, bytesRead);
            }
        }
        catch (IOException e)
        {
            // The exception is rethrown so the container sees the failure, while finally still
            // closes all three streams.
            throw e;
        }
        finally
        {
            // 关闭输入流
            if (bis != null)
            {
                bis.close();
            }
            // 关闭输出流
            if (bos != null)
            {
                bos.close();
            }
            // This runs last and logs a close failure instead of throwing it, so an earlier
            // exception is not masked.
            safeCloseFileStream(output);
        }
    }

    /**
     * 功能描述 [安全关闭文件流]
     * 
     * @param fileStream 文件流
     */
    private void safeCloseFileStream(FileOutputStream fileStream)
    {
        try
        {
            if (fileStream != null)
            {
                fileStream.close();
            }
        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().info("close file stream failed!", ex);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // POST shares GET's parameter handling and response exactly.
        doGet(request, response);
    }

}
