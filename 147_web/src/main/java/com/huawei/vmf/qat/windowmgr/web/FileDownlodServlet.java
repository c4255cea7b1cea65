/*
 * Serves one-time downloads of temporary export files, keyed by a random file id that
 * RamdomFileIdMgr maps to a stored file or folder name. doGet resolves the id, and isSaveToCSV
 * then picks a route: saveToCSV streams a single file, and saveToZip zips a folder whose name is
 * suffixed with the session user's id. Both routes set the download headers through setResponse
 * before writing any body. They then copy the bytes to the response, remove the id and delete the
 * temporary files, so a served id cannot be fetched again.
 */
package com.huawei.vmf.qat.windowmgr.web;

import com.huawei.baize.base.io.ZipUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.tool.DateTimeUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

public class FileDownlodServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Upper bound on the URL-encoded file name sent to IE clients, with the unencoded extension
     * counted in.
     */
    private static final int FILENAMEMAX_LEN = 150;
    
    /**
     * 输入流缓冲数组大小: 2k
     */
    private static final int INPUTBUFF_SIZE = 2048;
    
    /**
     * Widest URL-encoded form assumed for one character: a three-byte UTF-8 character such as "じ"
     * encodes to nine characters like "%E3%81%98", so limit / 9 prefix characters always fit.
     */
    private static final int LIMITATION = 9;    
    
    private static final Logger logger =
        LoggerFactory.getLogger(FileDownlodServlet.class);
    
    /**
     * Do get process.
     */
    @Override
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException
    {
        String fileId = null;
        try
        {
            // Concatenating "" turns a null parameter into the string "null", so fileId is never
            // null below.
            fileId = HttpReqUtil.getPara(HttpReqParaInfoEnum.FILE_NAME, request) + "";
        } catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(request, response);
            
            return;
        }
        //根据随机文件id获取对应的文件(夹)名
        String fileFolderName = RamdomFileIdMgr.getInstance().getFileName(fileId);      
        // An unknown id gets no response body; it is only logged (filtered) and released.
        if(null == fileFolderName)
        {
            logger.error("invalid filedId: {}", StringUtil.filterLog(fileId));
            RamdomFileIdMgr.getInstance().removeId(fileId);
            return;
        }
        // Either route removes the id itself, so doGet does no cleanup after dispatching.
        if(isSaveToCSV(fileId, fileFolderName)){
            saveToCSV(fileId, fileFolderName, request, response);
        }else{
            saveToZip(fileId, fileFolderName, request, response);
        }
    }
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException
    {
        // POST is handled exactly like GET, so clients may send the parameters either way.
        doGet(req, resp);
    }
    /**
     * Chooses the Content-Disposition encoding from the User-Agent. The MSIE test must stay first
     * because IE agent strings also contain "Mozilla".
     */
    private void setResponse(HttpServletRequest request, HttpServletResponse response, String fileName) throws UnsupportedEncodingException
       
    {
        String agent = request.getHeader("USER-AGENT");
        // IE浏览器
        if (null != agent && -1 != agent.indexOf("MSIE"))
        {
            String prefix = "";
            String extension = "";
            // The split is at the last underscore, so "report_yyyyMMddHHmmss.zip" gives prefix
            // "report" and extension "_yyyyMMddHHmmss.zip", underscore included.
            prefix = fileName.lastIndexOf('_') != -1 ? fileName.substring(0, fileName.lastIndexOf('_')) : fileName;
            extension = fileName.lastIndexOf('_') != -1 ? fileName.substring(fileName.lastIndexOf('_')) : "";
            String name = URLEncoder.encode(fileName, "UTF-8");//文件名编码，当文件名过长时，再截取文件名的一部分用的
            int limit = FILENAMEMAX_LEN - extension.length(); 
            //如果编码后的文件名太长，减去扩展名长度，文件名部分不得超过limit,除以9的目的:长一个じ字,URLEncoder后长度变为9
            String codedfilename = "";
            if (name.length() > limit) 
            {
                // Worked example: an extension of 19 characters leaves limit 131, and 131 / 9 =
                // 14, so at most 14 prefix characters are re-encoded (at most 126 encoded
                // characters). The extension is then appended unencoded.
                int length = Math.min(prefix.length(), (limit/LIMITATION)); 
                //按照不同语言的文件，路径名在编码后长度变长，重新编码名字，保证其长度不超过限定长度
                name = URLEncoder.encode(prefix.substring(0, length), "UTF-8");
                codedfilename = name + extension;
            }
            else 
            {
                codedfilename = name;
            }
            response.setContentType("text/html;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment;filename=\""+codedfilename+"\"");
        }
        // Mozilla系浏览器
        else if (null != agent && -1 != agent.indexOf("Mozilla"))
        {
            // The UTF-8 bytes are reinterpreted as ISO-8859-1 characters so that the header
            // carries the raw UTF-8 bytes, which these clients decode as UTF-8.
            byte[] bytes = fileName.getBytes(StandardCharsets.UTF_8);
            String newFileName = new String(bytes, "ISO8859-1");
            response.setContentType("text/html;charset=UTF-8");
            response.setHeader("Content-disposition","attachment;filename=\"" + newFileName + "\"");
        }
        // Jetty客户端
        else if (null != agent && -1 != agent.indexOf("Jetty"))
        {
            byte[] bytes = fileName.getBytes(StandardCharsets.UTF_8);
            String newFileName = new String(bytes, "ISO8859-1");
            response.setContentType("text/html;charset=UTF-8");
            response.setHeader("Content-disposition","attachment;filename=\"" + newFileName + "\"");
        }
        // 其他客户端：以下载流形式返回
        else
        {
            // Any other client, or a request with no User-Agent, gets the name as is and unquoted.
            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
        }
    }
    
    /**
     * Copies the zip to the response in 2 KB chunks. An IOException is only logged, so the caller
     * continues with its cleanup either way.
     */
    private void transferZipToClient(String strZipPath, HttpServletResponse response)
    {
        
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try
        {
            bis = new BufferedInputStream(FileGenerator.generateInputStream(strZipPath));
            bos = new BufferedOutputStream(response.getOutputStream());
            final int inputBufferSize = 2048;
            byte[] buff = new byte[inputBufferSize];
            // read returns -1 at end of stream. Only bytesRead bytes are written because the last
            // chunk is usually partial.
            int bytesRead = bis.read(buff,0,buff.length);

            while (-1 != bytesRead)
            {
                bos.write(buff, 0, bytesRead);
                bytesRead = bis.read(buff,0,buff.length);
            }
            bos.flush();
        }
        catch (IOException e)
        {
            logger.error("transfer Zip To Client failed!", e);
        }
        finally
        {
            CommonUtil.close(bis);
            CommonUtil.close(bos);
        }

    }
    private void saveToZip(String fileId, String fileFolderName,
            HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    { 
        // The folder path depends on the user id, so without a session user the download cannot be
        // located and the id is released.
        UserInfo user = SessionDataHolder.getUserInfo();
        if (user == null)
        {
            logger.warn("UserInfo is null! Please try to login again later!");
            response.setContentType("text/html;charset=UTF-8");
            response.getWriter().print("UserInfo is null! Please try to login again later!");
            RamdomFileIdMgr.getInstance().removeId(fileId);
            return;
        }
        //根据FileFolderName和UserId生成文件夹路径
        String fileFolderPath = GlobalConstants.TMP_DATA_DIR + File.separator + fileFolderName
                +"_"+user.getUserID();
        
        // Example: folder name "export" and user id "42" resolve to TMP_DATA_DIR/export_42.
        File file = FileGenerator.generate(fileFolderPath);   
        if (!file.exists())
        {
            response.setContentType("text/html;charset=UTF-8");
            response.getWriter().print("File is not exist! fileName="+CommonUtil.getRelativePath(fileFolderPath));
            RamdomFileIdMgr.getInstance().removeId(fileId);
            return;
        }
        
        //zip the folder
        File[] fileList = file.listFiles();
        // An empty folder, or one whose listing fails, is reported the same way as a missing one.
        if (null == fileList || 0 == fileList.length)
        {
            response.setContentType("text/html;charset=UTF-8");
            response.getWriter().print("File is not exist! fileName=" 
            + CommonUtil.getRelativePath(fileFolderPath));
            RamdomFileIdMgr.getInstance().removeId(fileId);
            return;
        }
        //下载文件名增加时间戳
        setResponse(request, response, fileFolderName + "_" + DateTimeUtil.getLocalString("yyyyMMddHHmmss") + ".zip");
        // The archive is written beside the folder, for example .../export_42.zip, and is deleted
        // once sent.
        String strZipPath = fileFolderPath + ".zip";
        ZipUtils.zipFiles(fileFolderPath, strZipPath, false);        
        transferZipToClient(strZipPath, response);
        // Cleanup runs after the transfer whether or not it succeeded: the id is released, then
        // the zip and the source folder are deleted.
        RamdomFileIdMgr.getInstance().removeId(fileId);
        FileSystemUtils.deleteRecursively(FileGenerator.generate(strZipPath));
        FileSystemUtils.deleteRecursively(file);
    }

    /**
     * Serves one file, located either directly under TMP_DATA_DIR or, when a language is chosen,
     * under TMP_DIR/folderName/language.
     */
    private void saveToCSV(String fileId, String fileFolderName,
            HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String tmpFolderName = null;
        String selLanuage = null;
        try
        {
            // As with the file id, a missing parameter becomes the string "null", which the
            // language test below treats as no language.
            tmpFolderName = HttpReqUtil.getPara(HttpReqParaInfoEnum.FOLDER_NAME, request) + "";
            selLanuage = HttpReqUtil.getPara(HttpReqParaInfoEnum.SEL_LANUAGE, request) + "";
        } catch (HttpReqParaInvalidateException e)
        {
            //需要在此处退出接口
            RamdomFileIdMgr.getInstance().removeId(fileId);

            HttpReqParaExceptionHandler.invalidSession(request, response);
            
            return;
        }
        // The same lookup as in doGet, so fileName equals fileFolderName.
        String fileName = RamdomFileIdMgr.getInstance().getFileName(fileId);
        //兼容多语言；路径中增加带选择的语种
        String filePath = null;
        if ("".equals(selLanuage) || "null".equals(selLanuage))
        {
            filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        } 
        else 
        {
            String tmpFolderPath = GlobalConstants.TMP_DIR + File.separator + tmpFolderName;
            filePath = tmpFolderPath 
                        + File.separator + selLanuage + File.separator + fileName;
            // Canonical-path checks stop ".." segments or links in either the folder name or the
            // language from leaving TMP_DIR. Both checks are needed because either request part
            // could climb out on its own.
            if (!isInsideDir(GlobalConstants.TMP_DIR, tmpFolderPath) || !isInsideDir(tmpFolderPath, filePath))
            {
                logger.error("invalid download path, folderName: {}, language: {}",
                    StringUtil.filterLog(tmpFolderName), StringUtil.filterLog(selLanuage));
                RamdomFileIdMgr.getInstance().removeId(fileId);

                HttpReqParaExceptionHandler.invalidSession(request, response);

                return;
            }
        }

        File file = FileGenerator.generate(filePath);      
        // 非csv文件存放在带用户ID后缀的文件夹中
        String tempFilePath = null;
        // A name not ending in "csv" names a per-user folder: the first entry that listFiles
        // returns is served, and tempFilePath keeps the folder so it can be deleted afterwards.
        if (!file.getName().endsWith("csv"))
        {
            UserInfo user = SessionDataHolder.getUserInfo();
            if (user != null)
            {
                filePath = filePath + "_" + user.getUserID();
                tempFilePath = filePath;
                File[] files = FileGenerator.generate(filePath).listFiles();
                if(files != null && files.length > 0)
                {
                    // If the folder is empty or missing, file keeps the unsuffixed path, and the
                    // existence check below decides.
                    file = files[0];
                    fileName = file.getName();
                    filePath = filePath + File.separator + fileName;
                }
            }
            else
            {
                logger.warn("UserInfo is null! Please try to login again later!");
                
                response.setContentType("text/html;charset=UTF-8");
                response.getWriter().print("UserInfo is null! Please try to login again later!");
                RamdomFileIdMgr.getInstance().removeId(fileId);
                return;
            }
        }
        
        if (!file.exists())
        {
            response.setContentType("text/html;charset=UTF-8");
            response.getWriter().print("File is not exist! fileName="+CommonUtil.getRelativePath(fileName));
            RamdomFileIdMgr.getInstance().removeId(fileId);
           return;
        }
        //输出下载文件到流
        setResponse(request, response, fileName);
        
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        // There is no catch here: an IOException reaches the container after the finally block has
        // cleaned up.
        try
        {
            bis = new BufferedInputStream(FileGenerator.generateInputStream(filePath));
        
            bos = new BufferedOutputStream(response.getOutputStream());
            
            final int inputBufferSize = INPUTBUFF_SIZE;
            byte[] buff = new byte[inputBufferSize];
            int bytesRead = bis.read(buff,0,buff.length);
            
            while (-1 != bytesRead)
            {
                bos.write(buff, 0, bytesRead);
                
                bytesRead = bis.read(buff,0,buff.length);
            }
        } finally
        {
            CommonUtil.close(bis);        
            CommonUtil.close(bos);
            
            // Cleanup runs on success and on failure: the id is released, the served file is
            // deleted, and then any user-suffixed folder is deleted.
            RamdomFileIdMgr.getInstance().removeId(fileId);
            FileSystemUtils.deleteRecursively(FileGenerator.generate(filePath));
            //删除带用户ID后缀的临时文件夹
            if(tempFilePath != null)
            {
               FileSystemUtils.deleteRecursively(FileGenerator.generate(tempFilePath));
            }   
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. Appending the
     * separator keeps "/tmp/ab" from matching base "/tmp/a", and a target equal to the base itself
     * returns false.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException
    {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Returns true when the stored name ends in "csv", or when its folder (suffixed with the user
     * id if a session user exists) holds exactly one entry. A missing folder, an empty folder or
     * one with several entries returns false, so doGet zips it.
     */
    private boolean isSaveToCSV(String fileId, String fileFolderName) {
        if(fileFolderName.endsWith("csv")){
            return true;
        }
        String fileFolderPath = "";
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if(null == userInfo)
        {
            fileFolderPath = GlobalConstants.TMP_DATA_DIR + File.separator + fileFolderName;
        }
        else
        {
            fileFolderPath = GlobalConstants.TMP_DATA_DIR + File.separator + fileFolderName
                    +"_"+SessionDataHolder.getUserInfo().getUserID();
        }
        File file = FileGenerator.generate(fileFolderPath);   
        if (!file.exists())        {
            return false;
        }else{
            File[] subFiles = file.listFiles();
            if(null == subFiles || 0 == subFiles.length)
            {
                return false;
            }
            // A single entry goes through saveToCSV, which serves that entry directly instead of
            // zipping it.
            if(1 == subFiles.length){                
                return true;
            }else{
                return false;
            }
        }
    }
}
