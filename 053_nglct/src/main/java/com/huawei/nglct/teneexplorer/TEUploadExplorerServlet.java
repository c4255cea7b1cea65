/*
 * Handles a file-upload request for one network-element subfunction. Each uploaded file part is
 * checked and copied to a uniquely named file in an "upload" directory, and the stored path is
 * written as "realfilename" into the rows of the parsed "inputdata" XML. If every part is stored,
 * the XML goes to a subfunction bean created by reflection, and that bean's Datainterface result
 * is marshalled to the response as XML. Any failure produces a Datainterface carrying error 43138
 * instead. The finally block of doPost deletes the stored files once the request is done, so they
 * live only for that request.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TEFileChecker;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.slf4j.Logger;

/**
 * WEB server upload files.
 * 
 */

public class TEUploadExplorerServlet extends HttpServlet {

    /**
     * UID
     */
    private static final long serialVersionUID = 123456789L;

    /**
     * The size threshold beyond which uploaded items are written to disk (in bytes).
     */
    private static final int MAX_THRESHOLD = 1024 * 1024;

    /**
     * Specifies the file size max permitted for an uploaded file.
     */
    private static final int FILE_SIZE_MAX = 1024 * 1024 * 5;

    /**
     * The maximum size permitted for the complete request.
     */
    private static final int SIZE_MAX = 1024 * 1024 * 10;

    /**
     * the byte size
     */
    private static final int BYTE_SIZE = 1024;

    /**
     * Download files from network element command code
     */
    private static final int TECMDCODE_DOWLOAD_CONFFILE = 2180563;

    /**
     * sub function id
     */
    private static final String SFID_PARAM = "sfid";
    /**
     * ne id
     */
    private static final String NEID_PARAM = "neid";
    /**
     * input data
     */
    private static final String INPUTDATA_PARAM = "inputdata";
    
    private static final int KEEP_FILES_NUM = 100;
    /**
     * Logger
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Allowed values of the request content type, filled once by the static block below. The
     * lookup in doPost is an exact string match, so "multipart/form-data" must match an entry
     * character for character.
     */
    private static Set<String> supportUploadContentType = new HashSet<String>();
    
    /** 上传文件的存放目录 **/
    public static final String UPLOAD_FILE_DIR = TESysManagerBean
            .getInstance().getAPPShareDir()
            + File.separator
            + "com.huawei.weblct.rwcfgfile"
            + File.separator
            + "common";
    
    static {
        supportUploadContentType.add("multipart/form-data");
        supportUploadContentType.add("application/x-www-form-urlencoded");
        supportUploadContentType.add("text/plain");
        supportUploadContentType.add("text/xml");
        supportUploadContentType.add("application/x-x509-ca-cert");
    }

    /**
     * Default constructor.
     */
    public TEUploadExplorerServlet() {
        super();
    }

    /**
     * GET requests go through the same upload and business path as POST.
     */
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException {
        doPost(req, rsp);
    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException {
        /** 报文解析 */
        Datainterface inputData = null;
        Datainterface outputData = null;
        
        // The formatter is a local per request because SimpleDateFormat is not thread-safe and one
        // servlet instance serves concurrent requests.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S"); 
        
        String contentType = TESystemUtil.getHttpContentType(req);
        // When the type is not in the set, an error Datainterface is built here and the request
        // then carries on to the try block below.
        if(!supportUploadContentType.contains(contentType)){
            TELogFactory.getNormalLogger().info(
                    "http contentType is error. contentType=" + contentType);
            // 上传错误
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(43138));
        }
        
        /** SubFunction ID */
        int sfid = Integer.parseInt(req.getParameter(SFID_PARAM));
        /** Ne ID */
        int neid = Integer.parseInt((req.getParameter(NEID_PARAM)));
        /** NM user */
        String nmUser = null;
        // 根据token获取用户ID
        if (-1 != TERightCheckMgr.getUserIDbyToken(req)) {
            // A token that resolves to -1 leaves nmUser null, and null is what the business bean
            // receives.
            nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(req));
        }

        // The content type is set before getWriter so that the UTF-8 charset applies to the writer
        // it returns.
        rsp.setContentType("text/xml;charset=UTF-8");

        PrintWriter print = rsp.getWriter();

        // The reply is marshalled into this buffer first, so nothing reaches the client if
        // marshalling throws midway.
        Writer out = new StringWriter();

        // This is the address passed to the business bean; getClientIPAddress chooses between a
        // header and the socket address.
        String ipAddress = getClientIPAddress(req);
        SubFunc subFuncFile = null;
        
        // The "sfid" and "neid" parameters are parsed above, outside this try, so a missing or
        // non-numeric value makes parseInt throw NumberFormatException without an XML reply being
        // written.
        try {
            // 解码input data
            String inputDataStr = URLDecoder.decode(
                    req.getParameter(INPUTDATA_PARAM), "UTF-8");
            // 将input data的xml文件解析为 inputData(Datainterface 对象)
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);

            LOGGER.info("neid:{}, the sfid:{}, start uploadFile:{}", neid, sfid, format.format(new Date()));
            
            // 上传文件
            int result = uploadFile(neid, sfid, inputData, req, rsp);
            
            LOGGER.info("neid:{}, the sfid:{},end uploadFile and start download:{}", neid, sfid, format.format(new Date()));

            // A result of 0 means every file part was checked and stored, and its path was
            // recorded in inputData. Any other value is an error code passed to
            // TEErrorResourceUtil.
            if (result == 0) {
                // get the rigth sub function
                subFuncFile = TECreateObjectFactory.getSubFunc(neid, sfid);

                // 通过子功能ID创建相应的 NE Mgr
                // 从 SubFunc 对象 获取 class_mapping 字段的值
                String classMapping = subFuncFile.getClassMapping();
                TENEMgrInterface neMgrBean = null;
                // With no class mapping configured, the default explorer bean is loaded. A
                // configured class must have a public no-arg constructor and implement
                // TENEMgrInterface; otherwise the exception is caught below and reported as 43138.
                if (classMapping == null){
                    // 动态方式创建 com.huawei.nglct.explorer.TENEExplorerBean 对象
                    neMgrBean = (TENEMgrInterface) (Class
                            .forName("com.huawei.nglct.explorer.TENEExplorerBean")
                            .newInstance());
                } else {
                    neMgrBean = (TENEMgrInterface) (Class
                            .forName(classMapping).newInstance());
                }
                // the sub function bussiness process
                // sfid 对应的Bean中 执行 performBussinessProcess()
                outputData = neMgrBean.performBussinessProcess(neid, subFuncFile, inputData,
                        null, nmUser, ipAddress);
                
            } else {
                // 上传错误
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }

            // A bean that returns null still yields a marshallable reply, with a message looked up
            // from the current result.
            if (null == outputData) {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            outputData.marshal(out);
            print.println(out.toString());
            out.close();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEUploadExplorerServlet fail!", e);

            // Every exception in the try, whether from decoding, XML parsing, reflection or the
            // business bean, is reported to the client with the same code 43138. The real cause
            // goes only to the log.
            outputData = new Datainterface();
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(43138));

            try {
                outputData.marshal(out);
            } catch (Exception e1) {
                TELogFactory.getNormalLogger().error(
                        "outputData marshal fail!", e1);
            }

            print.println(out.toString());
            out.close();

            // The return still runs the finally block, so files stored before the failure are
            // deleted as well.
            return;
        } finally {
            LOGGER.info("neid:{}, the sfid:{}, start delete file:{}", neid, sfid, format.format(new Date()));
                    
            // Deletion runs after the business bean has consumed the files and whether or not the
            // request succeeded. Rows without a "realfilename" are skipped.
            deleteInputRowParams(inputData);
            LOGGER.info("neid:{}, the sfid:{}, end time:{}", neid, sfid, format.format(new Date()));
            
            if (null != out) {
                out.close();
            }

            if (null != print) {
                print.close();
            }
        }
    }

    /*******************************************************************************
     * Method: uploadFile Description:上传文件 Input: sfid soft functionID inputData
     * 报文 req request rsp response
     * 
     * @return int upload file result.
     ******************************************************************************/
    private int uploadFile(int neid, int sfid, Datainterface inputData,
            HttpServletRequest req, HttpServletResponse rsp) {

        // The root is chosen again on each call rather than only in UPLOAD_FILE_DIR.
        // uploadFile(FileItem) and isInUploadDir repeat the same choice, so the directory where
        // files are written matches the one where they are later deleted.
        String cfgFileRootPath = UPLOAD_FILE_DIR;
        if(!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            cfgFileRootPath = TESystemUtil.getUserSpecifedCommonFileDir();
        }
            
        /** 临时目录 **/
        String tmppath = new StringBuffer(cfgFileRootPath)
                .append(File.separator).append("temp").toString();

        // The temp directory must exist before the factory uses it as the repository for parts
        // larger than the threshold.
        makeFileDir(tmppath);

        // 解析上传文件
        int result = 0;

        // Limits: a part stays in memory up to 1 MiB (MAX_THRESHOLD) and beyond that spills to the
        // temp directory. A single file may be at most 5 MiB and the whole request at most 10 MiB.
        // Exceeding either limit makes parseRequest throw, which is caught below as 43138.
        try {
            // Create a factory for disk-based file items
            DiskFileItemFactory factory = new DiskFileItemFactory();
            // Sets the size threshold beyond which files are written directly
            // to disk.
            factory.setSizeThreshold(MAX_THRESHOLD);
            // Sets the directory used to temporarily store files that are
            // larger than the configured size threshold.
            factory.setRepository(new File(tmppath));

            // Create a new file upload handler
            ServletFileUpload sfu = new ServletFileUpload(factory);

            // 上载文件区内单个文件的上限,主要用于控制文件大小。
            sfu.setFileSizeMax(FILE_SIZE_MAX);

            // Set overall request size constraint
            // 载入的最大上限值
            sfu.setSizeMax(SIZE_MAX);

            // 设置内容的编码格式
            sfu.setHeaderEncoding("UTF-8");

            // 获得请求列表
            // Parse the request
            @SuppressWarnings("unchecked")
            List<FileItem> list = sfu.parseRequest(req);
            
            // 处理每一个请求字段
            // Process the uploaded items
            for (FileItem item : list) {
                // Plain form fields are ignored; only file parts are stored.
                if (!item.isFormField()) {
                    // 处理上传的文件
                    if(!checkFileType(sfid, item)) {
                        TELogFactory.getNormalLogger().error("uploadFile check file type fail!");
                        
                        // Deleting the rejected part frees any temp file it spilled to disk.
                        item.delete();
                        
                        result = 43138;
                        
                        // Processing stops at the first bad part. Files stored for earlier parts
                        // stay recorded in inputData, so the finally block in doPost removes them.
                        break;
                    }
                    
                    // Each file part is stored under its own UUID-prefixed name, so two uploads
                    // with the same client file name do not overwrite each other.
                    String realfilename = uploadFile(item);
                    if (null == realfilename) {
                        result = 43138;
                        break;
                    }
                    // 刷新inputData
                    refreshInputRowParams(inputData, item.getFieldName(),
                            realfilename);
                }
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("uploadFile fail!", ex);

            // 上传错误
            result = 43138;
        }
        return result;
    }

    /**
     * 检查文件类型
     * 
     * @param sfid
     * @param fileItem
     * @return
     */
    private boolean checkFileType(int sfid, FileItem fileItem) {

        // Only the configuration-file command 2180563 restricts content: the part's stream must
        // pass TEFileChecker.isText. An IOException while reading it counts as not text. Every
        // other sfid accepts any content.
        if (sfid == TECMDCODE_DOWLOAD_CONFFILE) {
            // 配置文件下载，只可能是文本文件
            boolean isText = false;
            try {
                isText = TEFileChecker.isText(fileItem.getInputStream());
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("check file type fail!", e);
                isText = false;
            }
            return isText;
        }

        return true;
    }

    /*******************************************************************************
     * Method: uploadFile Description:上传文件 Input: item 上传文件
     * 
     * @return String 服务器刚上传好的文件名
     ******************************************************************************/
    @SuppressWarnings("static-access")
    private String uploadFile(FileItem item) {

        // 形成文件名
        // Process a file upload
        String filename = item.getName();
        // Strips any client-side directory for both separators. For example, "C:\cfg\ne.txt" or
        // "cfg/ne.txt" becomes "ne.txt", and a name with no separator has pos -1 and is left
        // unchanged.
        int pos = Math.max(filename.lastIndexOf("\\"), filename.lastIndexOf("/"));
        if (pos >= 0) {
            filename = filename.substring(pos + 1);
        }

        String cfgFileRootPath = UPLOAD_FILE_DIR;
        if(!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            cfgFileRootPath = TESystemUtil.getUserSpecifedCommonFileDir();
        }
        
        /** 上传文件路径 **/
        String uploadpath = new StringBuffer(cfgFileRootPath)
                .append(File.separator).append("upload").toString();

        // 构造存储上传文件的路径: <上传目录>/<UUID>_<文件名>
        String realfilename = new StringBuffer(makeFileDir(uploadpath))
                .append(File.separator).append(UUID.randomUUID().toString())
                .append("_").append(filename).toString();

        // The part is copied 1024 bytes at a time. copied becomes true only when the loop reaches
        // end of stream without an exception.
        InputStream in = null;
        OutputStream out = null;
        boolean copied = false;
        try {
            in = item.getInputStream();
            out = Files.newOutputStream(Paths.get(TEFileUtil.getPath(realfilename)));
            byte[] buffer = new byte[BYTE_SIZE];
            int len = 0;
            // 读入流,写入文件.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            copied = true;
        } catch (Exception ex) {
            // A copy error is logged; after the streams are closed the partial file is removed
            // and null is returned, so the caller records no file.
            TELogFactory.getNormalLogger().error("uploadFile fail!", ex);
        } finally {
            // Both streams are closed before the result is decided. If closing the input throws,
            // the output close in the same block is skipped and only logged.
            try {
                if (null != in) {
                    in.close();
                }

                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger()
                        .error("uploadFile->CloseIO fail!", e);
            }

            // 删除表单流
            item.delete();
        }
        // On a failed copy the partial file is removed and null is returned, which the caller
        // turns into error 43138.
        if (!copied) {
            new File(TEFileUtil.getPath(realfilename)).delete();
            return null;
        }
        return realfilename;
    }

    /*******************************************************************************
     * Method: deleteInputRowParams Description:删除上传的文件 Input: inputData 报文
     * 
     * @return NA
     ******************************************************************************/
    private void deleteInputRowParams(Datainterface inputData) {
        // Each row is handled independently, and a row's file is removed only if it still exists
        // and passes isInUploadDir. A "realfilename" value that points elsewhere is never deleted.
        if (null != inputData) {
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = inputData.getBussinessParams().getRowParams(i);
                Param param = row.getParam("realfilename");
                if (null != param && null != param.getValue()) {
                    File file = new File(TEFileUtil.getPath(param.getValue()));
                    if (file.exists() && isInUploadDir(file)) {
                        // 删除文件
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. Path.startsWith
     * compares whole name elements, so with base ".../upload" the file ".../upload/x_a.txt"
     * passes, while ".../upload2/a.txt" and "../upload/../a.txt" fail. The upload directory itself
     * also fails.
     */
    private boolean isInUploadDir(File file) {
        String cfgFileRootPath = UPLOAD_FILE_DIR;
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            cfgFileRootPath = TESystemUtil.getUserSpecifedCommonFileDir();
        }
        String uploadpath = cfgFileRootPath + File.separator + "upload";
        try {
            Path base = new File(TEFileUtil.getPath(uploadpath)).getCanonicalFile().toPath();
            Path target = file.getCanonicalFile().toPath();
            return target.startsWith(base) && !target.equals(base);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("check file path fail!", e);
            return false;
        }
    }

    /*******************************************************************************
     * Method: refreshInputRowParams Description:修改inputData数据 Input: inputData 报文
     * fieldname realfilename
     * 
     * @return NA
     ******************************************************************************/
    private void refreshInputRowParams(Datainterface inputData,
            String fieldname, String realfilename) {

        // A row takes the stored path when its "fieldname" param is absent or equals the part's
        // form field name. For example, with part field "cfg", rows with fieldname "cfg" and rows
        // with no fieldname both get "realfilename", while a row with fieldname "log" does not.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            Param param = row.getParam("fieldname");
            if (null == param || fieldname.equals(param.getValue())) {
                row.addParam("realfilename", realfilename);
            }
        }
    }

    /*******************************************************************************
     * Method: makeFileDir 
     * Description: 生成目录
     * Input: 
     * path
     * 
     * @return path
     ******************************************************************************/
    private String makeFileDir(String path) {
        // The given path is returned unchanged, not the one resolved through TEFileUtil.getPath.
        // Callers build file names from it and resolve them again when opening.
        File tmpDir = new File(TEFileUtil.getPath(path));
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return path;
    }

    /**
     * In integrated mode the "xx-real-client-addr" header is preferred and the socket address is
     * the fallback when the header is absent or empty. Otherwise only the socket address is used.
     */
    private String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        if (com.huawei.nglct.sysmanager.TESysManagerBean.getInstance().isIntegratedStatus()) {  
            ipAddress = request.getHeader("xx-real-client-addr");
            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress =  request.getRemoteAddr();
            } else {
                // Only the first comma-separated entry is kept, so "x,y,z" becomes "x". A comma at
                // index 0 fails the index > 0 test and leaves the whole header value.
                int index = ipAddress.indexOf(','); // xx-real-client-addr could be "clientip,a,b,c,d"
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);  // get front ip
                } 
            }
        } else {
            ipAddress =  request.getRemoteAddr();
        }
        return ipAddress;
    }
    
    
    private void keepNearestFiles(Datainterface inputData) {
        if (null != inputData) {
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = inputData.getBussinessParams().getRowParams(i);
                Param param = row.getParam("realfilename");
                if (null != param && null != param.getValue()) {
                    File file = new File(TEFileUtil.getPath(param.getValue()));
                    if (file.exists() && isInUploadDir(file)) {
                        // get the parent dir
                        File[] files = orderByDate(file.getParent());
                        // less then 100 nerver delete
                        if (files.length < KEEP_FILES_NUM) return;
                        // delete the old files
                        for (int j = files.length - 1; j >= KEEP_FILES_NUM; j--) {
                            files[j].delete();
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns the entries of a directory sorted with the most recently modified first. A path that
     * is not a directory yields an empty array.
     */
    public File[] orderByDate(String fliePath){
        File file = new File(TEFileUtil.getPath(fliePath));
        File[] fs = new File[0];
        if (file.isDirectory()){
            fs = file.listFiles();

            // Compares by sign instead of casting the long difference to int, which could
            // overflow. For example, f1 at 100 and f2 at 200 give diff 100, return 1, and put f2
            // first.
            Arrays.sort(fs, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // 按修改时间降序
                    long diff = f2.lastModified() - f1.lastModified();
                    if (diff > 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    }
                    return -1;
                }
            });
        }
        return fs;
    }

}
