/*
 * Servlet that renders the bit error (PRBS) chart for one port and sends it as a JPEG download.
 * doGet parses neid, slotid, port and an optional path, turns them into the port key with
 * TEPRBSUtility.getPortName, has TEPRBSDrawPic draw the image, writes it to a file under report,
 * and then copies that file to the response in 2048-byte blocks. doPost just delegates to doGet.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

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
 *  用于显示，或者下载比特误码表结果
 */
public class TEDownLoadBitPic extends HttpServlet
{

	/**
	 * Builds the bit error chart for one port, writes it to a per-thread prbs file, then streams
	 * that file back as an attachment.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
				throws ServletException, IOException
	{
		// neid, slotid and port must be numeric; a missing or non-numeric value throws
		// NumberFormatException out of the servlet.
		String neidstr = req.getParameter("neid");
		int neid = Integer.parseInt(neidstr);
		String slotid = req.getParameter("slotid");
		String portid = req.getParameter("port");
		String path = req.getParameter("path");
		
		String hashvalue = null;
		BufferedImage spectWaveimage = null;
		
		// Only path is optional; without it the key is built with -1, the same convention
		// TEPRBSCheckClick and TEPRBSClearBean use.
		if(path != null)
		{
			hashvalue = TEPRBSUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid),Integer.parseInt(path));
		}
		else
		{
			hashvalue = TEPRBSUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid), -1);
		}
		
		spectWaveimage = TEPRBSDrawPic.getInstance().drawBitTestPic(neid,hashvalue);
		
		// The output directory defaults to the bundle's read-write config path, but the common
		// file directory is used when a user-specified writable directory is configured.
		String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,"");
		if(!TESystemUtil.getUserSpecifedWritableDir().isEmpty()){
			rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir();
		}

    	StringBuffer filePath = new StringBuffer(rwCfgPathStr)
        .append(File.separator).append("report").append(File.separator).append("prbs")
        .append(Thread.currentThread().getId()).append(".jpg");
		File file =  new File(filePath.toString());
		if (file.exists())
		{
			// deleteOnExit only schedules removal at JVM exit; for now the existing file is reused
			// and overwritten by the stream below.
			file.deleteOnExit();
		}

		try
		{
			file.createNewFile();
		}
		catch (IOException e)
		{
			// A failed create is only logged; the FileOutputStream on the next line then tries to
			// open the file itself.
			TELogFactory.getNormalLogger().error("Create file fail!", e);
		}
		FileOutputStream output = new FileOutputStream(file);
		// The whole image is written before the response is touched; output stays open until the
		// finally block.
		ImageIO.write(spectWaveimage, "jpg", output);
		ServletOutputStream out = resp.getOutputStream();

		// The download is always named prbs.jpg, whatever the port.
		resp.setHeader("Content-disposition", "attachment;filename=prbs.jpg");
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try
		{
			// 输入流
			bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // read returns -1 at end of file; each pass writes only bytesRead bytes, so the last
            // partial block is not padded.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
            	bos.write(buff, 0, bytesRead);
            }
		}
		catch (IOException e)
		{
			TELogFactory.getNormalLogger().error("Create file fail!", e);
			// The finally block still closes all three streams after this return.
			return;
		}
		finally
		{
			if (bis != null)
				bis.close();
            if (bos != null)
            	bos.close();

            safeCloseFileStream(output);
		}
	}

	/**
	 * Closes the stream if present, logging an IOException at info level instead of throwing it.
	 */
	private void safeCloseFileStream(FileOutputStream fileStream)
	{
		if (fileStream != null)
		{
			try
			{
				fileStream.close();
			}
			catch (IOException ex)
			{
				TELogFactory.getNormalLogger().info("close file stream failed!", ex);
			}
		}
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException
	{
		doGet(req, resp);
	}
}
