/*
 * Receives a multipart upload of a baseline trace file for one line of a network element, stores
 * it in that element's upload directory, parses and validates it, then installs it as the new
 * baseline and answers with an XML Datainterface. doPost drives the whole flow. It first copies
 * the request parameters (neID, lineID, baselineType, sfid, then the two WSS ports) into instance
 * fields under LOCK. processUploadFile, headBlockNotNull, checkParams, setBaseLine,
 * operationSuccess, writeLog, getDetailStr and recordUploadResult read those fields instead of
 * taking arguments, so the fields must be set before these methods run. setBaseLine leaves
 * historyFileName for operationSuccess, which in turn sets clietBLFileName, later read by
 * getDetailStr through writeLog.
 */
package com.huawei.nglct.nemgr.marine.ocae.servlet;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEFileInterpreter;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEHeadBlock;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEParamBlock;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAETraceInfo;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 * 导入基线servlet
 */
public class TEOCAEImportBaseLineServlet extends HttpServlet {
    /**
     * Byte threshold handed to DiskFileItemFactory: upload items up to this size stay in memory,
     * and larger ones are buffered in temporary files.
     */
    static final int SET_SIZE_THRESHOLD = 4096;

    /**
     * Shared log text, also used by checkDirectory and by the upload-parse failure in
     * processUploadFile.
     */
    static final String ERROR_INFO = "TEOCAEImportBaseLineServlet.processUploadFile() fail!";

    static final String SETBASELINEEXCEPTION = "TEOCAEImportBaseLineServlet.setBaseLine() Exception!";

    static final String PROCESSUPLOADFILEEXCEPTION = "TEOCAEImportBaseLineServlet.processUploadFile() Exception!";

    /**
     * setBaseLine picks this suffix when baselineType is 1 and SERVICE_FILESUFFIX when it is 2. It
     * forms the extension of the name sent to the element and is passed when the management-side
     * names are built.
     */
    private static final String NOISE_FILESUFFIX = "nsd";

    private static final String SERVICE_FILESUFFIX = "ssd";

    /**
     * Used in three roles: request parameter name, name of the Param returned to the client, and
     * resource key for the log detail text.
     */
    private static final String FILE_NAME = "fileName";

    private static final String BASELINE_NAME = "baseLineName";

    /**
     * Returned by getTimeOut and passed to sendCommand for the set-baseline operation.
     */
    private static final int DEFAULT_TIME_OUT = 20;

    /**
     * getCurrentDateStr pads any time field below this value with a leading zero, so 7 becomes
     * "07".
     */
    private static final int SINGLEDIGIT = 10;

    /**
     * Both the request parameter name and the input part name of the set-baseline command; LINE_ID
     * plays the same two roles and is also a resource key.
     */
    private static final String BASELINE_TYPE = "baseLineType";

    private static final String LINE_ID = "lineID";

    private static final String NE_ID = "neID";

    /**
     * Subdirectory appended to the element's data path; every uploaded file must resolve inside
     * it.
     */
    private static final String UPLOAD_PATH = "upload";

    /**
     * headBlockNotNull returns this when the type derived from the file mark differs from the
     * requested baselineType.
     */
    private static final int MODE_ERR = 0xA727; // 测试模式不匹配

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Limit for the whole multipart request: 100 * 1024 * 1024 = 104,857,600 bytes. A larger
     * request makes parseRequest throw, and doPost then takes its FILE_UPLOAD_FAILED path.
     */
    private static final int MAXPOSTSIZE = 100 * 1024 * 1024;

    /**
     * Returned when saving the upload, copying it or loading the command description fails, and
     * when the requested file name leaves the upload directory.
     */
    private static final int FILE_UPLOAD_FAILED = 0x4108C00B;

    /**
     * Returned when the file interpreter yields no trace information, either by returning null or
     * by throwing.
     */
    private static final int FAILED_TO_PARSE_FILE = 0x4104001C;

    /**
     * checkParams returning true makes processUploadFile return this code.
     */
    private static final int NSERR_SLM_WSSPORT_ERR = 0x4101795E; // 导入的文件含有不同的SPid

    private static final long serialVersionUID = 8463086900540173866L;

    /**
     * Static, so one monitor is shared by every instance; it guards the field writes made from the
     * request parameters and the file-name fields set in operationSuccess.
     */
    private static final Object LOCK = new Object();

    /**
     * -1 until doPost parses the request; the element used for paths, commands, logs and result
     * recording.
     */
    private int neID = -1;

    private int lineID = -1;

    /**
     * The code handles 1 and 2: 1 selects NOISE_FILESUFFIX and matches file marks starting with
     * "o", and 2 selects SERVICE_FILESUFFIX, matches marks starting with "s" and enables the WSS
     * port check.
     */
    private int baselineType = -1;

    /**
     * Client-facing baseline file name, set in operationSuccess and read by getDetailStr. When no
     * baseline name is found, it keeps whatever an earlier request left in it.
     */
    private String clietBLFileName;

    /**
     * Management-side history file name written by setBaseLine only when the command succeeds;
     * operationSuccess converts it for the client.
     */
    private String historyFileName;

    private String clientHistoryFileName;

    /**
     * Taken from the "sfid" request parameter and written into the operation log as the command
     * ID.
     */
    private int sfid;

    //导入基线的WSS端口
    private int lineWssPort1;

    /**
     * checkParams compares lineWssPort1 with the SPid value of the first parameter data row and
     * this field with the second row's value.
     */
    private int lineWssPort2;

    /**
     * 执行GET方法
     * 
     * @param servletRequest
     *            HttpServletRequest参数
     * @param response
     *            HttpServletResponse参数 ValidInputOnly
     * @throws IOException
     *             IOException异常
     * @throws ServletException
     *             ServletException异常
     */
    public void doGet(HttpServletRequest servletRequest, HttpServletResponse response)
            throws ServletException, IOException {
        NORMAL_LOGGER.info("Invoke doPost method in doGet method");
        // GET requests take exactly the same path as POST.
        doPost(servletRequest, response);
    }

    /**
     * 获取客户端的IP
     * 
     * @param request
     *            HttpServletRequest参数
     * @return String 返回getIPAddress值 ValidInputOnly
     */
    private String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        // In integrated status the first entry of X-Forwarded-For is used: a header "a, b" yields
        // "a". A missing or empty header falls back to the socket address.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");

            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                int index = ipAddress.indexOf(',');

                // The index > 0 test means a header that starts with a comma is kept whole.
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        } else {
            ipAddress = request.getRemoteAddr();
        }

        return ipAddress;
    }

    /**
     * 导入基线servlet主过程
     * 
     * @param request
     *            , httprequest
     * @param response
     *            , httpresponse
     */
    @Override
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        NORMAL_LOGGER.info("MARINE ---- RECEIVE import ocaeBaseline request");

        // Every reply body is the marshalled Datainterface XML. The cache headers make browsers
        // fetch a fresh reply for each import.
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        /* 向Web浏览器提供的是一个新的页面，以避免提供缓存的内容 */

        response.setHeader("Pragma", "no-cache");

        // Integer.parseInt throws NumberFormatException for a missing or non-numeric parameter.
        // Nothing here catches it, so the exception leaves doPost before any file is read.
        synchronized (LOCK) {
            neID = Integer.parseInt(request.getParameter(NE_ID));
            lineID = Integer.parseInt(request.getParameter(LINE_ID));
            baselineType = Integer.parseInt(request.getParameter(BASELINE_TYPE));
            sfid = Integer.parseInt(request.getParameter("sfid"));
        }
        // fileName names the file that processUploadFile will read from the upload directory. It
        // is checked there separately from the names of the uploaded items.
        String fileName = request.getParameter(FILE_NAME);

        NORMAL_LOGGER.info("{} {} {} {} {} {} {} {}", "MARINE ---- get data from request. neID->", neID, ",lineID->",
                lineID, ",baselineType->", baselineType, ",fileName->", fileName);

        // 上传的文件存储目录
        String path = TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID)) + UPLOAD_PATH;

        NORMAL_LOGGER.info("{} {}", "MARINE ---- upload file. storage path->", path);

        // An unsafe path ends the request with no body written and no log or result recorded.
        if (!TEFileUtil.isSafePath(path)) {
            NORMAL_LOGGER.error("MARINE ---- path not safe!");
            return;
        }

        File directory = new File(path);

        // 校验目录状态
        checkDirectory(directory);

        // 创建DiskFileItemFactory工厂
        DiskFileItemFactory factory = new DiskFileItemFactory();

        factory.setSizeThreshold(SET_SIZE_THRESHOLD);

        // 创建文件上传对象
        ServletFileUpload upload = new ServletFileUpload(factory);

        upload.setSizeMax(MAXPOSTSIZE);

        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // The log's operation object is the element name, or the numeric ID as text when the
        // element is not in the list.
        String operObj = (null == neObj) ? String.valueOf(neID) : neObj.getNEName();

        // The user and client IP are resolved before parsing, so the failure branch below can log
        // them too.
        int userId = getUserId(request);

        String clientIp = getClientIPAddress(request);

        // 解析客户端文件
        try {
            List fileItems = upload.parseRequest(request);

            Iterator iter = fileItems.iterator();

            while (iter.hasNext()) {
                FileItem item = (FileItem) iter.next();

                // Form fields are skipped. Each file part is written under its client-supplied
                // name, so several file parts produce several files.
                if (!item.isFormField()) {
                    String name = item.getName();

                    // Rejects names that resolve outside the upload directory, such as "../x", by
                    // throwing into the catch below.
                    if (!isInDirectory(path, name)) {
                        throw new IOException("upload file name is out of directory: " + name);
                    }

                    // 保存文件
                    item.write(new File(TECommUtil.getAbsolutePath(path + File.separator + name)));
                }
            }
        } catch (Exception e) { //文件写入失败
            NORMAL_LOGGER.info("{} {}", "MARINE ---- failed to write file. fileName->", fileName);
            List<Object> errList = new ArrayList<Object>();
            errList.add(FILE_UPLOAD_FAILED);
            this.recordUploadResult(errList);
            NORMAL_LOGGER.info("", e);
            writeLog(operObj, 2, clientIp, userId);
            return;
        }

        // The WSS ports are read only after the upload succeeded; checkParams needs them set
        // before processUploadFile runs.
        synchronized (LOCK) {
            lineWssPort1 = Integer.parseInt(request.getParameter("lineWssPort1"));
            lineWssPort2 = Integer.parseInt(request.getParameter("lineWssPort2"));
        }

        // Returns 0 on success or an error code; every later step keys on that value.
        int result = this.processUploadFile(path, fileName, neID);
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();

        output.setBussinessParams(bus);
        // The error message is set for every result, including 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        // Only a successful import adds the row holding the client-side baseline and history file
        // names.
        if (0 == result) {
            operationSuccess(bus);
        }

        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();

        try {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
            // Success and failure are both logged with the real result code; writeLog treats any
            // non-zero code as a failure.
            writeLog(operObj, result, clientIp, userId);
        } catch (Exception e) {
            writeLog(operObj, 2, clientIp, userId);
            output = new Datainterface();
            out = new StringWriter();
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));

            try {
                output.marshal(out);
                pw.println(out.toString());
            } catch (Exception ex) {
                // If the replacement reply also fails, the method returns without logging; the
                // finally block still closes both writers.
                return;
            }

            TELogFactory.getNormalLogger().error(ERROR_INFO, e);
        } finally {
            out.close();

            if (null != pw) {
                pw.close();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. Appending the
     * separator to the base stops a sibling match: with base /d/upload, the name "../upload2/f"
     * resolves to /d/upload2/f, which does not start with "/d/upload/". Any IOException counts as
     * outside.
     */
    private static boolean isInDirectory(String path, String name) {
        try {
            String base = new File(path).getCanonicalPath();
            String target = new File(path + File.separator + name).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;

            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void checkDirectory(File directory) {
        // A plain file occupying the directory path is deleted so the directory can be created in
        // its place.
        if (directory.exists() && !directory.isDirectory()) {
            try {
                directory.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(ERROR_INFO, e);
            }
        }

        if (!directory.exists()) {
            try {
                // A failed mkdirs is only logged. The method still returns normally, and the item
                // write in doPost then fails into its catch.
                if (!directory.mkdirs()) {
                    TELogFactory.getNormalLogger().info("MARINE ---- failed to make directory.");
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(ERROR_INFO, e);
            }
        }
    }

    private void operationSuccess(BussinessParams bus) {
        // The baseline name is looked up after setBaseLine's updateBaseLine has run, so it refers
        // to the newly installed baseline.
        String blFileName = TESLMOCAEDataMgr.getBaseLineFileName(neID, lineID, baselineType);

        NORMAL_LOGGER.info("{} {}", "Marine Import BaseLine. blFileName: ", blFileName);

        if (null != blFileName) {
            synchronized (LOCK) {
                clientHistoryFileName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(historyFileName, neID);
                clietBLFileName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(blFileName, neID);
            }
        }

        // Builds one row with two params, fileName and historyFileName, for the client.
        RowParams row = new RowParams();

        bus.addRowParams(row);

        Param param = new Param(FILE_NAME, clietBLFileName);

        row.addParam(param);

        param = new Param("historyFileName", clientHistoryFileName);

        row.addParam(param);
    }

    /**
     * 
     * @param operObj
     *            String 设别名
     * @param errorCode
     *            int 结果 ValidInputOnly
     * @param clientIp
     *            String String类型参数 ValidInputOnly
     * @param userId
     *            int int类型参数 ValidInputOnly
     */
    private void writeLog(String operObj, int errorCode, String clientIp, int userId) {
        // The log entry's command ID is sfid, and the operation name comes from getOperateName.
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();

        marineLogInfo.setCmdID(sfid);
        marineLogInfo.setOperateObject(operObj);

        String errorStr = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);

        // A zero code logs result 0 with the line/file detail text. Any other code logs result 2
        // with the localized error text as the description; the callers' literal 2 lands in this
        // branch.
        if (errorCode == 0) {
            marineLogInfo.setResult(0);
            marineLogInfo.setOperateDesc(getDetailStr());
        } else {
            marineLogInfo.setResult(2);
            marineLogInfo.setOperateDesc(errorStr);
        }

        marineLogInfo.setErrCode(errorCode);
        marineLogInfo.setErrInfo(errorStr);
        marineLogInfo.setOperateName(getOperateName("importBaseLine"));

        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();

        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userId, clientIp, marineLogInfoList);
    }

    /**
     * 获取detail内容
     * 
     * @return String 返回getDetailStr值 ValidInputOnly
     */
    public String getDetailStr() {
        StringBuffer filePath = new StringBuffer();

        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor")
                .append(File.separator).append("linemonitor_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        StringBuffer strBuf = new StringBuffer();

        strBuf.append(res.getString(LINE_ID)).append(": ");

        StringBuffer logLineID = new StringBuffer();

        logLineID.append(lineID);
        strBuf.append(logLineID).append(' ').append(res.getString(FILE_NAME)).append(": ");

        String nmFileName = clietBLFileName;

        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));

        return strBuf.toString();
    }

    /**
     * 获取操作名称
     * 
     * @param op
     *            原操作名称 ValidInputOnly
     * @return String 返回getOperateName值 ValidInputOnly
     */
    private String getOperateName(String op) {
        // Returns "" when neID is not in the element list. Otherwise it looks op up in the
        // funcdesres file for the current language, chosen by the element's type and host version.
        String subFuncDes = "";

        TENE ne = TENEListMgr.getInstance().getNE(neID);

        if (null != ne) {
            TEResourceUtil res = null;
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();

            // 资源文件所在目录的绝对路径+文件名
            String resFileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());

            res = TEResourceUtil.getInstance(resFileName);
            subFuncDes = res.getString(op);
        }

        return subFuncDes;
    }

    /**
     * 获取用户ID
     * 
     * @param request
     *            HttpServletRequest参数 ValidInputOnly
     * @return int 返回getUserId值 ValidInputOnly
     */
    private int getUserId(HttpServletRequest request) {
        // -1 from the token lookup means no user was found; only a real ID is stored in
        // TaskContext.
        String user = null;

        // 根据请求令牌获取用户ID
        int userID = TERightCheckMgr.getUserIDbyToken(request);

        if (-1 != userID) {
            user = String.valueOf(userID);
            // 用户ID
            TaskContext.setUserID(user);
        }

        // Fallbacks apply only outside single-system status, so there -1 can be returned
        // unchanged. Parsing user back just restores the token's ID, and any exception falls back
        // to the super user ID.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // 上下文中的用户ID为357时，改用超级用户ID
            try {
                if ((null == user) || user.isEmpty()) {
                    if (357 != TaskContext.getUserID()) {
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } else {
                    // 用户ID
                    userID = Integer.parseInt(user);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                userID = TESecurityVerify.getSuperUserID();
            }
        }

        return userID;
    }

    /**
     * 处理上传文件
     * 
     * @param path
     *            String String参数
     * @param uploadFileName
     *            String String参数
     * @param logicNEID
     *            int int参数
     * @return int 返回processUploadFile值
     */
    private int processUploadFile(String path, String uploadFileName, int logicNEID) {
        // Validation runs in a fixed order: name check, parse, mode check, WSS port check, then
        // setBaseLine. The first failure returns its code, and every failure after the name check
        // deletes the saved upload.
        List<Object> errList = new ArrayList<Object>();

        // fileName comes from a request parameter, not from the uploaded parts, so it is checked
        // against the directory again here.
        if (!isInDirectory(path, uploadFileName)) {
            errList.add(FILE_UPLOAD_FAILED);
            this.recordUploadResult(errList);

            return FILE_UPLOAD_FAILED;
        }

        String filePath = path + File.separator + uploadFileName;
        File file = FileUtils.getFile(filePath);
        TEOCAETraceInfo traceInfo = null;

        try {
            // A thrown exception is only logged, leaving traceInfo null so the null branch below
            // handles it.
            traceInfo = TEOCAEFileInterpreter.loadFileContent0(filePath, logicNEID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("TEOCAEImportBaseLineServlet.processUploadFile() fail!" + "the imported file Path is "
                            + filePath + ", e.getMessage() = " + e.getMessage());
        }

        if (null == traceInfo) {
            try {
                file.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(ERROR_INFO, e);
            }

            errList.add(FAILED_TO_PARSE_FILE);
            this.recordUploadResult(errList);

            return FAILED_TO_PARSE_FILE;
        }

        // A file without a "FileHead" block skips the mode check entirely.
        TEOCAEHeadBlock headBlock = (TEOCAEHeadBlock) traceInfo.getBlock("FileHead");

        if (null != headBlock) {
            Integer modeErr = headBlockNotNull(file, headBlock);

            // headBlockNotNull has already deleted the file. Neither this return nor the WSS port
            // return calls recordUploadResult.
            if (modeErr != null) {
                return modeErr;
            }
        }
        /*判断目标NE的wss端口与文件中的wss端口是否一致*/

        if (checkParams(file, traceInfo)) {
            return NSERR_SLM_WSSPORT_ERR;
        }
        // setBaseLine works on a renamed copy, so the original upload is deleted afterwards on
        // both outcomes.
        int result = setBaseLine(path, uploadFileName);

        if (0 != result) {
            if (file.delete()) {
                TELogFactory.getNormalLogger().error(PROCESSUPLOADFILEEXCEPTION);
            }

            errList.add(result);
            this.recordUploadResult(errList);

            return result;
        }

        if (file.delete()) {
            TELogFactory.getNormalLogger().error(PROCESSUPLOADFILEEXCEPTION);
        }

        // On success the recorded list is [0, current baseline file name].
        errList.add(0);

        String blName = TESLMOCAEDataMgr.getBaseLineFileName(neID, lineID, baselineType);

        errList.add(blName);
        this.recordUploadResult(errList);

        return 0;
    }

    /**
     * 判断目标NE的wss端口与文件中的wss端口是否一致
     * @param file 上传的文件，不一致时删除
     * @param traceInfo 文件解析结果
     * @return 不一致时返回true
     */
    private boolean checkParams(File file, TEOCAETraceInfo traceInfo) {
        TEOCAEParamBlock paramBlock = (TEOCAEParamBlock) traceInfo.getBlock("ParaData");

        // Only type 2 baselines with a "ParaData" block are checked; every other file passes.
        if ((baselineType == 2) && (null != paramBlock)) {
            List<String> paramNameList = paramBlock.getParaName().get(0);
            List<List<Integer>> paramDataList = paramBlock.getParaData();
            int wssPort1 = 0;
            int wssPort2 = 0;
            int spidIndex = 0;

            // Finds the "SPid" column in the first name row. If no such column exists, spidIndex
            // stays 0 and the first column is used.
            for (int index = 0; index < paramNameList.size(); index++) {
                String paramName = paramNameList.get(index);

                if ("SPid".equals(paramName)) {
                    spidIndex = index;
                    break;
                }
            }

            // Reads SPid from data rows 0 and 1 only; an empty row leaves its port at 0. For
            // example, rows [[4,7],[4,9]] with SPid at index 1 give ports 7 and 9, which pass only
            // if the request sent 7 and 9.
            for (int i = 0; i < paramDataList.size(); i++) {
                List<Integer> paramData = paramDataList.get(i);

                if (CollectionUtils.isNotEmpty(paramData)) {
                    if (i == 0) {
                        wssPort1 = paramData.get(spidIndex);
                    }

                    if (i == 1) {
                        wssPort2 = paramData.get(spidIndex);
                    }
                }

                if (i > 1) {
                    break;
                }
            }

            // A mismatch on either port deletes the upload and reports true.
            if ((wssPort1 != lineWssPort1) || (wssPort2 != lineWssPort2)) {
                if (file.delete()) {
                    TELogFactory.getNormalLogger().error(PROCESSUPLOADFILEEXCEPTION);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * 如果头block有内容，判断是否与传入的值一致
     * @param file 上传的文件，不一致时删除
     * @param headBlock 文件头
     * @return 不一致时返回错误码，否则返回null
     */
    private Integer headBlockNotNull(File file, TEOCAEHeadBlock headBlock) {
        int tmpType = -1;
        String fileMark = headBlock.getFileMark();

        // Lower-casing makes the check case-insensitive. "S..." and "s..." map to 2, "O..." and
        // "o..." map to 1, and any other mark gives -1, which never equals 1 or 2.
        fileMark = fileMark.toLowerCase(Locale.ENGLISH);

        if (fileMark.startsWith("s")) {
            tmpType = 2;
        } else if (fileMark.startsWith("o")) {
            tmpType = 1;
        }

        if (baselineType != tmpType) {
            NORMAL_LOGGER.info("MARINE ---- test mode not equal");

            if (file.delete()) {
                TELogFactory.getNormalLogger().error(PROCESSUPLOADFILEEXCEPTION);
            }

            return MODE_ERR;
        }

        return null;
    }

    /**
     * 下发设置基线命令
     * 
     * @param path
     *            String String参数
     * @param uploadFileName
     *            String String参数
     * @return int 返回setBaseLine值 ValidInputOnly
     */
    @SuppressWarnings({
        "checkstyle:MethodLength", "checkstyle:ParameterNumber" })
    private int setBaseLine(String path, String uploadFileName) {
        String testRecordSuffix = "";

        if (baselineType == 1) {
            testRecordSuffix = NOISE_FILESUFFIX;
        } else if (baselineType == 2) {
            testRecordSuffix = SERVICE_FILESUFFIX;
        }

        // The timestamp has 14 digits: a four-digit year, then two-digit month, day, hour, minute
        // and second.
        StringBuffer timeStr = this.getCurrentDateStr();
        String nmFileTime = timeStr.toString();
        String neFileTime = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmFileTime, neID);
        // The element-side name is the converted time plus the suffix chosen above.
        String neFileName = neFileTime + '.' + testRecordSuffix;

        // Copies the upload inside the same directory under the element-side name; null means the
        // copy failed.
        File file = TESLMOCAEDataMgr.copyFile(path, uploadFileName, path, neFileName);

        if (null == file) {
            return FILE_UPLOAD_FAILED;
        }

        // 下发到后台
        int result = TESLMOCAEDataMgr.sendFileToNE(neID, path, neFileName);

        if (0 != result) {
            if (file.delete()) {
                TELogFactory.getNormalLogger().error(SETBASELINEEXCEPTION);
            }

            return result;
        }

        // 下发到子卡
        Definitions definitions;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(SETBASELINEEXCEPTION, e);
            return FILE_UPLOAD_FAILED;
        }
        Operation operation = null;
        Input input = null;

        // The command carries the line, the baseline type and the element-side file name as its
        // three input parts.
        operation = definitions.getOperation("NSCMD_SLM_SET_OCLINE_BASELINE");

        input = operation.getInput();
        input.setPartValue(LINE_ID, String.valueOf(lineID));
        input.setPartValue(BASELINE_TYPE, String.valueOf(baselineType));
        input.setPartValue(BASELINE_NAME, neFileName);

        List<Operation> operList = new ArrayList<Operation>();

        operList.add(operation);

        OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operList, this.getTimeOut());

        // A null OperationResult leaves result at the 0 from the file transfer, so the output
        // faults are still examined.
        if (null != operResult) {
            result = operResult.retCode;
        }

        if (result == 0) {
            Output output = operation.getOutput(0);
            boolean isSuc = true;

            int faultlen = output.getFaultCount();

            // The first non-zero fault code becomes the result and stops the scan.
            for (int i = 0; i < faultlen; i++) {
                int faultCode = Integer.parseInt(output.getFault(i).getCode());

                if (0 != faultCode) {
                    result = faultCode;
                    isSuc = false;
                    break;
                }
            }

            // On success the old baseline is deleted. The copy is then stored twice in the
            // element's data directory: first under a history name, which is registered as a test
            // record and kept for operationSuccess, then under a baseline name, which
            // updateBaseLine registers.
            if (isSuc) {
                TESLMOCAEDataMgr.deleteBaseLine(neID, lineID, baselineType);

                String historyNmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(lineID, baselineType,
                        nmFileTime, false, testRecordSuffix);

                historyFileName = historyNmFileName;

                TESLMOCAEDataMgr.copyFile(path, file.getName(),
                        TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID)), historyNmFileName);
                TESLMOCAEDataMgr.addTestRecord(neID, lineID, baselineType, historyNmFileName, true, false, true);

                String baseLineNmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(lineID, baselineType,
                        nmFileTime, true, testRecordSuffix);

                TESLMOCAEDataMgr.copyFile(path, file.getName(),
                        TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID)), baseLineNmFileName);

                if (file.delete()) {
                    TELogFactory.getNormalLogger().error(SETBASELINEEXCEPTION);
                }

                TESLMOCAEDataMgr.updateBaseLine(neID, lineID, baselineType, baseLineNmFileName);

                return result;
            }
        }

        // A failed command or a fault deletes the copy and records the code here.
        if (file.delete()) {
            TELogFactory.getNormalLogger().error(SETBASELINEEXCEPTION);
        }

        List<Object> errList = new ArrayList<Object>();

        errList.add(result);
        recordUploadResult(errList);

        return result;
    }

    /**
     * 时间参数
     * 
     * @return StringBuffer 返回getCurrentDateStr值 ValidInputOnly
     */
    private StringBuffer getCurrentDateStr() {
        // 当前时间
        Calendar cal = Calendar.getInstance();
        StringBuffer timeStr = new StringBuffer();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        timeStr.append(year).append((month >= SINGLEDIGIT) ? String.valueOf(month) : "0" + month)
                .append((day >= SINGLEDIGIT) ? String.valueOf(day) : "0" + day)
                .append((hour >= SINGLEDIGIT) ? String.valueOf(hour) : "0" + hour)
                .append((minute >= SINGLEDIGIT) ? String.valueOf(minute) : "0" + minute)
                .append((second >= SINGLEDIGIT) ? String.valueOf(second) : "0" + second);

        return timeStr;
    }

    /**
     * 设置超时
     * 
     * @return int 返回getTimeOut值 ValidInputOnly
     */
    private int getTimeOut() {
        return DEFAULT_TIME_OUT;
    }

    /**
     * Records the outcome against the current element, line and type. The list holds either
     * [errorCode] or [0, baseline file name].
     */
    private void recordUploadResult(List<Object> errList) {
        TESLMOCAEDataMgr.recordUploadResult(neID, lineID, baselineType, errList);
    }
}
