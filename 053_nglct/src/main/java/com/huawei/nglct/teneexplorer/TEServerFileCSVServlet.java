/*
 * Turns tab-separated text sent by the page into a CSV download. Large content may come in several
 * requests: each "wait" request appends its raw part to the session attribute "fileContent". The
 * last request decodes and quotes its own part, joins it after the stored text and clears the
 * session. It then streams the result in GBK, after a header from appendExtraContent, under a name
 * from getFileName.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 把网管界面的告警查询等显示信息导出为CSV文件
 */
public class TEServerFileCSVServlet extends HttpServlet
{

    /** The Constant serialVersionUID */
    private static final long serialVersionUID = 7617698418779243848L;
    
    /** 提交状态,表示需等待 */
    private static final String SUBMIT_STATUS_WAIT = "wait";
    
    /** 线程锁对象 */
    private static final Object lock = new Object();

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse res) throws ServletException,
        IOException
    {
        // One calendar serves both the file name and the header time, so the two always match.
        Calendar createCalen = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        String fileContent = request.getParameter("fileContent");
        // An empty part, final or not, is only logged, and the request returns with no body.
        if ((fileContent == null) || fileContent.equals(""))
        {
            TELogFactory.getNormalLogger().error("TEServerFileCSVServlet fileContent is null!");
            return;
        }
        String fileContentSession = (String)request.getSession(true)
            .getAttribute("fileContent");
        String submitstatus = request.getParameter("submitstatus");
        // Parts marked "wait" are stored raw, joined onto whatever the session already holds.
        if (SUBMIT_STATUS_WAIT.equals(submitstatus))
        {
            if ((null != fileContentSession) && !fileContentSession.isEmpty())
            {
                fileContent = fileContentSession + fileContent;
            }
            synchronized (lock)
            {
                request.getSession(true).setAttribute("fileContent", fileContent);
            }
            return;
        }
        else
        {
            String username = request.getParameter("user");
            String fileName = getFileName(request.getParameter("fileName"), createCalen);
            String extraContent = appendExtraContent(request.getParameter("fileName"),
                username, createCalen);
            fileContent = decode(fileContent);
            // The two-byte sequence in replaceBytes, made into a String with the platform charset,
            // is replaced by a plain space.
            byte[] replaceBytes = {(byte)0xc2, (byte)0xa0};
            // Quotes are doubled and tabs become field breaks, so a"b<TAB>c becomes a""b","c.
            fileContent = fileContent.replaceAll("\"", "\"\"").replaceAll("\t", "\",\"")
                .replaceAll(new String(replaceBytes), " ");//半角纯文本空格(从前端页面转码后的)
            
            if ((null != fileContentSession) && !fileContentSession.isEmpty())
            {
                fileContent = fileContentSession + fileContent;
            }
            synchronized (lock)
            {
                // Clearing the stored parts lets the next export from this session start empty.
                request.getSession(true).removeAttribute("fileContent");
            }
            
            try
            {
                ServletOutputStream out = res.getOutputStream();
                // 设置response的Header
                res.setHeader("Content-Type", "application/force-download");
                // setHeader replaces earlier values, so the second Cache-Control call leaves only
                // "public".
                res.setHeader("Content-disposition", "attachment;filename" + "="
                    + fileName);
                res.setHeader("Expires", "0");
                res.setHeader("Pragma", "public");
                res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                res.setHeader("Cache-Control", "public");
                
                BufferedWriter bufferedWriter = null;
                try
                {
                    // The CSV bytes, header included, are written in GBK, not the UTF-8 the input
                    // was decoded from.
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(out, "GBK"));
                    // Indicates the format information written to the file
                    bufferedWriter.write(extraContent);
                    // The leading quote opens the first field, and each CRLF becomes quote, CRLF,
                    // quote, so x<CRLF>y becomes "x"<CRLF>"y.
                    fileContent = "\"" + fileContent;
                    fileContent = fileContent.replaceAll("\t", "\",\"").replaceAll(
                        "\r\n", "\"" + "\r\n" + "\"");
                    // Rows are split on CRLF and rewritten with newLine, so the output uses the
                    // platform line separator.
                    String[] rowDatas = fileContent.split("\\r\\n");
                    for (String rowData : rowDatas)
                    {
                        bufferedWriter.write(rowData);
                        bufferedWriter.newLine();
                    }
                    bufferedWriter.flush();
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("TEServerFileCSVServlet fail!", e);
                }
                finally
                {
                    if (bufferedWriter != null)
                    {
                        bufferedWriter.close();
                    }
                }
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("TEServerFileCSVServlet fail!", e);
            }
        }
    }
    
    /**
     * Append extra content.
     * 
     * @param fileName the file name
     * @param username the username
     * @param createCalen the create date
     * @return the string
     * @throws UnsupportedEncodingException the unsupported encoding exception
     */
    private String appendExtraContent(String fileName, String username, Calendar createCalen)
        throws UnsupportedEncodingException
    {
        // The header has a padded title line with the file name or "fileName", then two line
        // separators. It then has the save time and user, whose labels come from
        // res/stringresource_<language>.ini, and three more separators. A null user leaves the
        // user label with no value.
        if (fileName == null || fileName.equals(""))
        {
            fileName = "fileName";
        }
        StringBuffer tempContent = new StringBuffer();
        tempContent.append("                                                 ");
        tempContent.append(fileName)
            .append(System.getProperty("line.separator"))
            .append(System.getProperty("line.separator"));
        String time = TEDateUtils.calendarToStr(createCalen);
        
        TEResourceUtil resUtil = TEResourceUtil.getInstance("res"+File.separator+"stringresource_"+TESysManagerBean.getInstance().getlanguage()+".ini");
        tempContent.append("                              ").append(resUtil.getString("savetime"))
            .append(time)
            .append("    ")
            .append(resUtil.getString("username"));
        if (username != null)
        {
            tempContent.append(username);
        }
        tempContent.append(System.getProperty("line.separator"))
            .append(System.getProperty("line.separator"))
            .append(System.getProperty("line.separator"));
        return tempContent.toString();
    }

    /**
     * Gets the file name.
     * 
     * @param fileName the file name
     * @param createCalen the create date
     * @return the file name
     * @throws UnsupportedEncodingException the unsupported encoding exception
     */
    private String getFileName(String fileName, Calendar createCalen) throws UnsupportedEncodingException
    {
        // An empty name becomes "fileName". In "zh", the GBK bytes are reread as ISO-8859-1 so
        // that the header carries them byte for byte. Spaces in the name, and spaces, colons and
        // slashes in the time, become underscores: "alarm list" gives alarm_list_<time>.csv.
        String tempStr = null;
        if ((fileName == null) || fileName.equals(""))
        {
            tempStr = "fileName";
        }
        else
        {
            if (TESysManagerBean.getInstance().getlanguage().equals("zh"))
            {
                tempStr = new String(fileName.getBytes("GBK"), "ISO8859_1");
            }
            else
            {
                tempStr = fileName;
            }
        }
        tempStr = tempStr.replace(" ", "_");
        String time = TEDateUtils.calendarToStr(createCalen);
        time = time.replaceAll(" ", "_");
        time = time.replaceAll(":", "_");
        time = time.replaceAll("/", "_");
        StringBuffer name = new StringBuffer();
        name.append(tempStr).append("_").append(time).append(".csv");
        return name.toString();
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException
    {
        this.doGet(request, response);
    }
    
    /**
     * Decode.
     * 
     * @param s the s
     * @return the string
     * @throws UnsupportedEncodingException the unsupported encoding exception
     */
    private static String decode(String s) throws UnsupportedEncodingException
    {
        // URLDecoder also turns '+' into a space, and it throws IllegalArgumentException on a
        // malformed % escape.
        String enc = "UTF-8";
        return URLDecoder.decode(s, enc);
    }

}
