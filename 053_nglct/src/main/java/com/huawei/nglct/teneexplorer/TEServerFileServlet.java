/*
 * Collects file content sent in several requests and returns it as a download. While submitstatus
 * is "wait", each chunk is appended, as received, to the session attribute "fileContent". On any
 * other request, the last chunk is URL-decoded and added after the stored text. A header block is
 * put in front unless the type is html. The session attribute is then removed and the UTF-8 bytes
 * are streamed as an attachment. The createCalen field is set at the start of each request and is
 * read later by getFileName and appenPrefixToContent, so both use one timestamp.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEServerFileServlet extends HttpServlet {

    private static final long serialVersionUID = -7617698418739243848L;

    private Calendar createCalen;

    private static final String SUBMIT_STATUS_WAIT = "wait";

    private static final Object lock = new Object();

    protected void doGet(HttpServletRequest request, HttpServletResponse res) throws ServletException,
            IOException {
        synchronized (lock) {
            // This must be set before getFileName or appenPrefixToContent run, because both format
            // this field rather than the current time.
            createCalen = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        }

        String fileContent = request.getParameter("fileContent");
        // A missing or empty chunk ends the request with only a log entry: no response body is
        // written and the session is left unchanged.
        if (fileContent == null || fileContent.equals("")) {
            TELogFactory.getNormalLogger().error("TEServerFileServlet fileContent is null!");
            return;
        }

        // getSession(true) creates a session if none exists, so on the first chunk this read
        // returns null.
        String fileContentSession = (String) request.getSession(true).getAttribute("fileContent");

        String submitstatus = request.getParameter("submitstatus");
        // Any other value, including a missing parameter, takes the download branch below.
        if (SUBMIT_STATUS_WAIT.equals(submitstatus)) {
            /* 将总的fileContent集合起来，存放在会话session中 */
            if (null != fileContentSession && !fileContentSession.isEmpty())
                fileContent = fileContentSession + fileContent;

            // For example, chunks "ab" and "cd" sent with "wait" leave "abcd" in the session, and
            // a final chunk "ef" then produces "abcdef".
            synchronized (lock) {
                request.getSession(true).setAttribute("fileContent", fileContent);
            }
        } else {
            /* 当剩余的一部分流已上传，则文件开始下载 */
            BufferedOutputStream bos = null;
            String username = request.getParameter("user");
            String fileType = request.getParameter("fileType");
            String fileName = getFileName(URLDecoder.decode(request.getParameter("fileName"),
                    "UTF-8"), fileType);
            byte[] result = null;
            String content = "";

            /* 对fileContent进行URL解码 */
            fileContent = decode(fileContent);
            // fileContentSession was read before this request changed anything, so it holds every
            // earlier chunk and none of this one.
            if (null != fileContentSession && !fileContentSession.isEmpty())
                fileContent = fileContentSession + fileContent;

            /* 增加前缀 */
            if ("html".equals(fileType)) {
                content = fileContent;
            } else {
                // The header gets the decoded name as typed, without the timestamp and extension
                // that getFileName adds for the download name.
                content = appenPrefixToContent(fileContent,
                        URLDecoder.decode(request.getParameter("fileName"), "UTF-8"), username);
            }
            synchronized (lock) {
                // The attribute is cleared before writing, so the next upload in this session
                // starts from empty.
                request.getSession(true).removeAttribute("fileContent");
            }
            result = content.getBytes("UTF-8");
            ServletOutputStream out = res.getOutputStream();

            /* 设置输出的格式 */
            res.setHeader("Content-Type", "application/force-download");
            // The filename* form with UTF-8'' carries non-ASCII names. URLEncoder would turn
            // spaces into '+', but getFileName has already replaced spaces with underscores.
            res.setHeader("Content-disposition", "attachment;filename*=UTF-8''"
                    + URLEncoder.encode(fileName,
                            "UTF-8"));
            res.setHeader("Expires", "0");
            res.setHeader("Pragma", "public");
            res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            // setHeader replaces the earlier value, so the response is sent with Cache-Control
            // "public".
            res.setHeader("Cache-Control", "public");
            try {
                /* 开始输出流 */
                bos = new BufferedOutputStream(out);
                bos.write(result, 0, result.length);
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEDownLoadLsReport fail!", e);
            } finally {
                if (bos != null) {
                    // A write failure is only logged, but an IOException thrown by close still
                    // leaves doGet.
                    bos.close();
                }
            }
        }
    }

    /**
     * <br>
     * <p>
     * <strong>功能:</strong> 添加前缀到存储的文件内容中.
     * </p>
     * <p>
     * <strong>用法:</strong> 存储时被DoGet方法调用.
     * </p>
     * 
     * @param content
     * @param fileName
     * @param username
     * @return
     * @throws UnsupportedEncodingException
     */
    private String appenPrefixToContent(String content, String fileName, String username)
            throws UnsupportedEncodingException
    {
        /* 如果fileName为空，则将fileName设置为"fileName" */
        if (fileName == null || fileName.equals(""))
            fileName = "fileName";

        // The layout is: padding and the file name, two line separators, padding with the
        // localized "savetime" label and the time, four spaces with the "username" label and the
        // user, then three separators before the content.
        StringBuffer tempContent = new StringBuffer();

        tempContent.append("                                                 ");
        tempContent.append(fileName);
        tempContent.append(System.getProperty("line.separator"));
        tempContent.append(System.getProperty("line.separator"));

        String time = TEDateUtils.calendarToStr(createCalen);

        // The labels come from res/stringresource_<language>.ini, where the language is taken from
        // TESysManagerBean at call time.
        TEResourceUtil resUtil = TEResourceUtil.getInstance("res" + File.separator + "stringresource_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini");

        tempContent.append("                              ");
        tempContent.append(resUtil.getString("savetime"));
        tempContent.append(time);

        tempContent.append("    ");
        tempContent.append(resUtil.getString("username"));
        // If username is null, the label is written with nothing after it.
        if (username != null)
            tempContent.append(username);

        tempContent.append(System.getProperty("line.separator"));
        tempContent.append(System.getProperty("line.separator"));
        tempContent.append(System.getProperty("line.separator"));

        tempContent.append(content);

        return tempContent.toString();
    }

    /**
     * <br>
     * <p>
     * <strong>功能:</strong> 获取下载文件名，在文件名后附加时间和扩展名.
     * </p>
     * <p>
     * <strong>用法:</strong> 存储时被DoGet方法调用.
     * </p>
     * 
     * @param fileName
     * @param fileType
     * @return String
     * @throws UnsupportedEncodingException
     */
    public String getFileName(String fileName, String fileType) throws UnsupportedEncodingException {
        String tempStr = null;

        /* 如果fileName为空，则将fileName设置为"fileName" */
        if (fileName == null || fileName.equals("")) {
            tempStr = "fileName";
        } else
            tempStr = fileName;

        /* 将字符串中的空格替换为下划线 */
        tempStr = tempStr.replace(" ", "_");
        // For example, name "my report" with type "txt" becomes "my_report_<time>.txt", where
        // every space, ':' and '/' in the formatted time is also changed to '_'.
        StringBuffer name = new StringBuffer();

        name.append(tempStr).append("_");
        String time = TEDateUtils.calendarToStr(createCalen);
        // replaceAll takes a regular expression, but space, ':' and '/' are literal characters in
        // a regex, so each is replaced as written.
        time = time.replaceAll(" ", "_");
        time = time.replaceAll(":", "_");
        time = time.replaceAll("/", "_");
        name.append(time);
        name.append("." + fileType);
        return name.toString();
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        doGet(request, response);
    }

    /**
     * <br>
     * <p>
     * <strong>功能:</strong> 按UTF-8进行URL解码.
     * </p>
     * <p>
     * <strong>用法:</strong> 存储时被DoGet方法调用.
     * </p>
     * 
     * @param s
     * @return String
     */
    private static String decode(String s) throws UnsupportedEncodingException {
        String enc = "UTF-8";
        // URLDecoder also turns every '+' into a space, so a literal plus sign must arrive encoded
        // as %2B.
        return URLDecoder.decode(s, enc);
    }
}
