/*
 * Serves panel configuration files and images from local directories over HTTP. doGet cleans the
 * request URL, sets the content type by extension, and turns away XML under config_files by
 * forwarding to a not-found page. handleFilePath then maps the URL prefix to a directory, with the
 * pnpp prefix going to the PNP directory and falling back to the default config directory.
 * readFile keeps reads inside those two directories, and for a missing gif tries a suffix-stripped
 * name and then an HFS backup copy before streaming the bytes.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.file.SyncFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 面板配置文件
 * 可用于调测，流程：先将配置文件更新到目录，通过本servlet回显到前端
 */
public class PanelConfigFileServlet extends HttpServlet
{

    private static final long serialVersionUID = -69057292117453756L;
    private static final Logger LOGGER = LoggerFactory.getLogger(PanelConfigFileServlet.class);

    /**
     * Length of a four-character extension such as ".gif", used to split it off a file name.
     */
    private static final int SUBFIX_LENGTH = 4;
    /**
     * Length of "_right"; the next constant is the length of both "_down" and "_left".
     */
    private static final int FILE_END_RIGHT_LENGTH = 6;
    private static final int FILE_END_DOWN_OR_LEFT_LENGTH = 5;

    private final String configURLPreffix = "/" + VmfCommonContants.APP_NAME + "/panel/conf";
    /**
     * Starts with configURLPreffix, so handleFilePath tests for this longer prefix first to choose
     * the pnp directory.
     */
    private final String pnpConfigURLPreffix = "/" + VmfCommonContants.APP_NAME + "/panel/conf/pnpp";
    private final String configResPath = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator
            + "devicepanel";

    /**
     * GET请求
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {

        String filePath = HttpReqUtil.getURL(request);
        // 处理URL
        filePath = filePath.replaceAll("[../][./]", "");
        // Maps REST-style URLs onto the same files as plain ones.
        filePath = filePath.replaceAll("/rest/", "/");
        // Only names ending in ".xml" are sent as XML; every other file is labelled image/gif.
        if (filePath.endsWith(".xml"))
        {
            response.setContentType("text/xml;charset=UTF-8");
        }
        else
        {
            response.setContentType("image/gif");
        }
        // These XML files are never streamed: the request is forwarded to the not-found page, and
        // a failed forward is only logged.
        if (isEntityConfig(filePath))
        {
            RequestDispatcher dispatcher = request.getRequestDispatcher("/fileNotExsit.html");
            try
            {
                if (dispatcher != null)
                {
                    dispatcher.forward(request, response);
                }
            }
            catch (ServletException | IOException e1)
            {
                LOGGER.error("forward to index error", e1);
            }
            return;
        }
        // 禁用缓存
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Expires", "Thu, 01 Jan 1970 00:00:01 GMT");
        filePath = handleFilePath(filePath);
        this.readFile(filePath, request, response);

        LOGGER.debug("end request url.");
    }

    /**
     *@param filePath
     *            文件路径
     * @return 以pnp前缀开头，且配置目录存在，则返回pnp配置目录，否则返回默认配置目录
     */
    private String handleFilePath(String filePath)
    {
        // Example: "/APP/panel/conf/pnpp/default/x.xml" (with APP standing for the app name) loses
        // its pnpp prefix, giving "/default/x.xml" with platform separators under PNP_DIR. If that
        // file is missing, the text after "default" is joined to configResPath, giving
        // configResPath plus "/x.xml". A URL matching neither prefix is appended unchanged to
        // configResPath.
        boolean isPnppDir = filePath.startsWith(pnpConfigURLPreffix);

        String filePathTemp = filePath;

        if (filePathTemp.startsWith(configURLPreffix) || filePathTemp.startsWith(pnpConfigURLPreffix))
        {
            String urlPreffix = isPnppDir ? pnpConfigURLPreffix : configURLPreffix;
            filePathTemp = filePathTemp.substring(urlPreffix.length());
            filePathTemp = filePathTemp.replace('/', File.separatorChar);
        }
        String resPath = isPnppDir ? PnpConstants.PNP_DIR : configResPath;
        String newFilePath = resPath + filePathTemp;
        if (isPnppDir && !FileGenerator.generate(newFilePath).exists())
        {
            if (filePathTemp.contains("default"))
            {
                // split keeps only the part between the first and any second "default" in the
                // path.
                newFilePath = this.configResPath + filePathTemp.split("default")[1];
            }
        }

        return newFilePath;
    }

    /**
     * POST请求
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        doGet(request, response);
    }

    /**
     * 是否网元配置文件
     * @param url
     *            配置文件URL
     * @return 是否
     */
    private boolean isEntityConfig(String url)
    {
        String tempPreffix = "/" + VmfCommonContants.APP_NAME + "/panel/conf/config_files";
        // Both the prefix and a ".xml" anywhere in the URL are needed for a file to count as
        // entity config.
        return (url.startsWith(tempPreffix) && url.indexOf(".xml") != -1);
    }

    /**
     * 读取文件
     * @param filePath
     *            文件目录
     * @param request
     *            自动生成请求
     * @param response
     *            自动生成响应
     */
    private void readFile(String filePath, HttpServletRequest request, HttpServletResponse response)
    {
        // 将路径补全为文件的绝对路径
        File file = FileGenerator.generate(filePath);
        // A file whose canonical path lies outside both config directories is dropped with no body
        // and no error status.
        if (!isInConfigDir(file))
        {
            return;
        }
        // 检查本地文件是否存在
        if (!file.exists())
        {
            // Only gif images have fallbacks; a missing XML or other file ends the request with an
            // empty body.
            String subfix = StringUtils.right(file.getName(), SUBFIX_LENGTH);
            if (!subfix.equalsIgnoreCase(".gif"))
            {
                return;
            }
            // 兼容psa面板对接，psa_down.gif->psa.gif
            File fileTemp = this.compatibilityProc(file);
            if (fileTemp == null || !fileTemp.exists())
            {
                // 本地文件不存在，则同步hfs文件
                fileTemp = this.getFileFromHfs(file);
                if (fileTemp == null || !fileTemp.exists())
                {
                    return;
                }
            }
            file = fileTemp;
        }
        // 遍历请求转为流传到前台页面
        writeRespnse(filePath, request, response, file);
    }

    private boolean isInConfigDir(File file)
    {
        try
        {
            String path = file.getCanonicalPath();
            // Canonical paths resolve "..", and links where the platform supports them, before the
            // directory test.
            return isUnderDir(path, configResPath) || isUnderDir(path, PnpConstants.PNP_DIR);
        }
        catch (IOException e)
        {
            LOGGER.error(e.getMessage(), e);
            return false;
        }
    }

    private boolean isUnderDir(String path, String dir) throws IOException
    {
        String basePath = FileGenerator.generate(dir).getCanonicalPath();
        // The trailing separator stops sibling names from matching, so "/a/confX/f" is not taken
        // as under "/a/conf".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    /**
     * 同步hfs中的图片资源到本地
     * @param file
     *            文件
     * @return 同步后的文件
     */
    private File getFileFromHfs(File file)
    {
        // 本地文件不存在,同步hfs文件
        File fileTemp = null;
        String hfsPath;
        try
        {
            // replaceAll treats IMAGEPATH_LOCAL as a regular expression; the local part is removed
            // from the canonical path and the rest is joined to IMAGEPATH_REMOTE.
            hfsPath = SyncFileUtils.IMAGEPATH_REMOTE
                    + file.getCanonicalPath().replaceAll(SyncFileUtils.IMAGEPATH_LOCAL, "");
            File hfsLocalPathFile = new File("/opt/backup/hfs/" + hfsPath);
            // Lookup order: the backup copy, then its suffix-stripped variant, then a sync from
            // HFS followed by the same two checks, and finally alarmempty.gif in the requested
            // file's directory.
            if (!hfsLocalPathFile.exists())
            {
                fileTemp = this.compatibilityProc(hfsLocalPathFile);
                if (fileTemp == null || !fileTemp.exists())
                {
                    SyncFileUtils.syncFromHfs(hfsPath);
                    hfsLocalPathFile = new File("/opt/backup/hfs/" + hfsPath);
                    if (!hfsLocalPathFile.exists())
                    {
                        fileTemp = this.compatibilityProc(hfsLocalPathFile);
                    }
                    else
                    {
                        fileTemp = hfsLocalPathFile;
                    }
                }

                if (fileTemp == null || !fileTemp.exists())
                {
                    // The placeholder's existence is not checked here; readFile checks it and
                    // returns nothing if it is missing.
                    fileTemp = FileUtils.getFile(file.getParent() + File.separator + "alarmempty.gif");
                }
            }
            else
            {
                fileTemp = hfsLocalPathFile;
            }
        }
        catch (IOException e)
        {
            // On IOException the method returns whatever fileTemp holds, null if nothing was
            // resolved yet, and readFile then sends no body.
            LOGGER.error(e.getMessage(), e);
        }
        return fileTemp;
    }

    /**
     * 遍历请求转为流传到前台页面
     * @param filePath
     *            filePath
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @param file
     *            file
     */
    private void writeRespnse(String filePath, HttpServletRequest request, HttpServletResponse response, File file)
    {
        try (
                // 读取图片本地文件的字节流
                InputStream bis = Files.newInputStream(Paths.get(file.getCanonicalPath()));) {
            // 遍历请求转为流传到前台页面，实现显示图片
            response.setContentLength(Integer.parseInt(String.valueOf(file.length())));
            IOUtils.copy(bis, response.getOutputStream());
        }
        catch (IOException e)
        {
            // Read errors are only logged with a relative path, so the response may be empty or
            // cut short.
            LOGGER.error("find the request file: {}, which request url is {}, but couldn't read the file correctly.",
                    CommonUtil.getRelativePath(filePath), request.getRequestURI());
        }
    }

    /**
     * 兼容psa面板对接，psa_down.gif->psa.gif ,
     * PSA03-1_left.gif->PSA03-1.gif PAU02-1_down.gif->PAU02-1.gif
     * SFU01-1-3_right.gif->SFU01-1-3.gif
     * @param file
     * @return
     */
    private File compatibilityProc(File file)
    {
        // The last four characters are assumed to be the extension. Example: "PSA03-1_left.gif"
        // splits into "PSA03-1_left" and ".gif"; the five-character "_left" is stripped, giving
        // "PSA03-1.gif" in the same directory. Names with none of the three suffixes return the
        // original file.
        String fileName = file.getName();
        String subfix = StringUtils.right(file.getName(), SUBFIX_LENGTH);
        fileName = StringUtils.substring(fileName, 0, fileName.length() - SUBFIX_LENGTH);
        File fileTemp;
        if (fileName.endsWith("_down"))
        {
            fileName = StringUtils.substring(fileName, 0, fileName.length() - FILE_END_DOWN_OR_LEFT_LENGTH) + subfix;
            fileTemp = FileUtils.getFile(file.getParent() + File.separator + fileName);
        }
        else if (fileName.endsWith("_right"))
        {
            fileName = StringUtils.substring(fileName, 0, fileName.length() - FILE_END_RIGHT_LENGTH) + subfix;
            fileTemp = FileUtils.getFile(file.getParent() + File.separator + fileName);
        }
        else if (fileName.endsWith("_left"))
        {
            fileName = StringUtils.substring(fileName, 0, fileName.length() - FILE_END_DOWN_OR_LEFT_LENGTH) + subfix;
            fileTemp = FileUtils.getFile(file.getParent() + File.separator + fileName);
        }
        else
        {
            fileTemp = file;
        }
        return fileTemp;
    }

}
