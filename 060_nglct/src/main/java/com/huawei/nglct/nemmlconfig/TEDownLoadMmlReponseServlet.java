/*
 * Saves the text shown for an NE's script execution into a UTF-8 report file and serves that file
 * back as a download. createSaveAsFile turns the connection's display buffer into plain text with
 * getSaveAsString and writes it to the path from getSaveFilePath. doGet, which doPost also uses,
 * works out the same path from the neid request parameter and streams the file. The two sides
 * share only that path, so a download finds a file only after createSaveAsFile has run for the
 * same NE.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 下载脚本执行响应
 * 
 */
public class TEDownLoadMmlReponseServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Line break that replaces each </br> in the saved text, giving CR LF line endings.
     */
    private static final String LINE = "\r\n";
    
    /**
     * Markup that wraps error text in the display buffer; both halves are removed before saving so
     * only the message text remains.
     */
    private static final String errSpanStart = "<span style='color:red'>";
    
    private static final String errSpanEnd = "</span>";
    
    /**
     * 获取保存结果的文件路径
     * 
     * @param neid
     * @return
     */
    public static String getSaveFilePath(int neid) {
        // getShowNEName reads from the result, so neid must name an NE listed in TENEListMgr.
        final TENE currentNE =
                TENEListMgr.getInstance().getNE(neid);
                
        // Relative path under report, e.g. report/mmlScrip_Result_NE(2-3).txt where the separator
        // is '/'.
        final String relativePath =
                "report" + File.separator + "mmlScrip_Result_"
                        + getShowNEName(currentNE) + ".txt";
                        
        // Resolved against the read-write configuration location of the bundle holding
        // TEResourceManager, giving the absolute path that both the writer and the download use.
        final String path =
                TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,
                        relativePath);
        return path;
    }
    
    /**
     * 创建另存为文件 将NE执行脚本的结果显示框内容创建到report下的文本文件中
     * 
     * @param neid
     *            网元ID
     * @param connect
     *            网元连接
     */
    public static void createSaveAsFile(int neid,
            NeConnect connect) {
        String fileName =
                getSaveFilePath(neid);
                
        OutputStreamWriter out = null;
        try {
            File file = new File(fileName);
            // An old result is deleted first; a failed delete is only logged, and the
            // FileOutputStream below truncates the file anyway.
            if (file.exists()) {
                boolean isSuccess = file.delete();
                if(isSuccess == false) {
                    TELogFactory.getNormalLogger().info(
                            "delete " + file.getName() + " failed!");
                }
            }
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            out.write(getSaveAsString(connect));
            out.flush();
        } catch (IOException e) {
            // Failures are logged at debug level and not rethrown, so the caller cannot tell
            // whether the file was written.
            TELogFactory.getNormalLogger().debug(
                    "save as file falil!", e);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().debug(
                    "save as file falil!", e);
        } finally {
            // Runs on every path, including when the writer was never created and out is still
            // null.
            safeCloseFileStream(out);
        }
    }
    
    /**
     * 安全关闭文件流
     * 
     * @param fileStream
     */
    private static void safeCloseFileStream(Writer fileStream) {
        // A null writer is ignored and a close failure is only logged, so this can be called
        // unconditionally from a finally block.
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().info("close file stream failed!",
                        ex);
            }
        }
    }
    
    /**
     * 另存为文件字符串内容
     * 
     * @return
     */
    private static String getSaveAsString(
            NeConnect connect) {
        // The display buffer is turned into a string and trimmed, so leading and trailing
        // whitespace of the shown text is dropped.
        String tmpInfo =
                connect.getDisplayInfo().toString().trim();
                
        // 去掉&nbsp;
        tmpInfo = tmpInfo.replaceAll("&nbsp;", " ").replaceAll("</br>", LINE);
        
        // 去掉span标签
        tmpInfo =
                tmpInfo.replaceAll(errSpanStart, "").replaceAll(errSpanEnd, "");
                
        // For example "a&nbsp;b</br><span style='color:red'>err</span>" becomes "a b", a CR LF,
        // then "err".
        return tmpInfo;
    }
    
    /**
     * 获取网元名
     * 
     * @param neObj
     *            网元bean
     * @return
     */
    private static String getShowNEName(TENE neObj) {
        // Splits the real NE ID into its high and low 16-bit halves: 131075 / 65536 = 2 and 131075
        // % 65536 = 3, giving NE(2-3).
        String tmp =
                "NE(" + neObj.getRealNEID() / 65536 + "-"
                        + neObj.getRealNEID() % 65536 + ")";
        return tmp;
    }
    
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException
    {
        // Without a neid parameter the response is left empty; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of doGet.
        String neid = req.getParameter("neid");
        if (neid == null) {
            return;
        }
        String path = getSaveFilePath(Integer.parseInt(neid));
        res.setContentType("text/xml;charset=UTF-8");
        File obj = new File(path);
        // A missing file is answered with a short message instead of a download.
        if (!obj.exists()) {
            res.getWriter().print("No file available.Please query again.");
            return;
        }
        // The download name is the last path segment, e.g. mmlScrip_Result_NE(2-3).txt.
        int index = path.lastIndexOf(File.separator);
        String fileName = path.substring(index + 1);
        
        ServletOutputStream out;
        out = res.getOutputStream();
        
        // The attachment disposition makes the browser save the body under fileName rather than
        // display it.
        res.setHeader("Content-Type", "application/force-download");
        res.setHeader("Content-disposition", "attachment;filename="
                + fileName);
        res.setHeader("Expires", "0");
        res.setHeader("Pragma", "public");
        res.setHeader("Cache-Control",
                "must-revalidate, post-check=0, pre-check=0");
        res.setHeader("Cache-Control", "public");
        
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(path));
            bos = new BufferedOutputStream(out);
            // Copies in 20480-byte chunks; read returns -1 only at end of file, and each write
            // uses bytesRead so a short last chunk is not padded.
            byte[] buff = new byte[20480];
            int bytesRead;
            
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (final IOException e) {
            // A read or write error is logged and the response ends with whatever was already
            // sent; the finally block still closes both streams.
            TELogFactory.getNormalLogger().error(
                    "TEDownLoadMmlReponseReport fail!", e);
            return;
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                // Closing bos flushes its buffered bytes to the servlet output stream, so this
                // close sends the last chunk.
                bos.close();
            }
        }
    }
    
    @Override
    protected void doPost(HttpServletRequest arg0, HttpServletResponse arg1)
            throws ServletException, IOException
    {
        // POST is handled exactly like GET, reading neid the same way.
        doGet(arg0, arg1);
    }
    
}
