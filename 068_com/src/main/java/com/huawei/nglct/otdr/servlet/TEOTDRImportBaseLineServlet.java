/*
 * Accepts a multipart upload of an OTDR baseline trace, stores it in the NE's upload folder,
 * validates it, installs it on the NE and answers with a marshalled Datainterface XML document.
 * doPost reads the query parameters into instance fields, writes the file parts and hands off to
 * processUploadFile. processUploadFile parses the trace, checks its version, test mode and
 * repeater count against the NE, then calls setBaseLine to push the file, send the set-baseline
 * command and keep a copy in the NE's data folder. Each step stores its outcome through
 * recordUploadResult, and doPost writes an operation-log entry via writeLog. Because the
 * per-request values live in shared fields, doPost is synchronized so requests run one at a time
 * per servlet instance.
 */
package com.huawei.nglct.otdr.servlet;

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
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;
import com.huawei.nglct.otdr.sor.TEOTDRSLMParametersBlock;
import com.huawei.nglct.otdr.sor.TEOTDRTraceInfo;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * public<br>
 * SurfaceLine Monitor import baseline servlet<br>
 * 
 */
public class TEOTDRImportBaseLineServlet extends HttpServlet {
    
    /**
     * 带外文件后缀.sor
     */
    private static final String OUT_OF_SRV_FILESUFFIX = ".sor";
    
    /**
     * 参数：FILE NAME
     */
    private static final String FILE_NAME = "fileName";
    
    /**
     * QX协议命令执行超时时间
     */
    private static final int DEFAULT_TIME_OUT = 20;
    
    /**
     * 获取中继段数命令
     */
    private static final String NSCMD_SLM_GET_SPANNUMBER = "NSCMD_SLM_GET_SPANNUMBER";
    
    /**
     * 参数：TEST MODE
     */
    private static final String TEST_MODE = "testMode";
    
    /**
     * 参数：INDEX ID
     */
    private static final String INDEX_ID = "indexID";
    
    /**
     * 参数：NE ID
     */
    private static final String NE_ID = "neID";
    
    /**
     * 上传文件存放目录
     */
    private static final String UPLOAD_PATH = "upload";
    
    /**
     * 导入的基线的类型与实际不一致
     */
    private static final int MODE_ERR = 42791;
        
    /**
     * public<br>
     * 日志
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 允许上传文件的最大值
     */
    private static final int MAXPOSTSIZE = 100 * 1024 * 1024;

    /**
     * 上传文件失败
     */
    private static final int FILE_UPLOAD_FAILED = 1091092491;
    
    /**
     * 解析文件失败
     */
    private static final int FAILED_TO_PARSE_FILE = 1090781212;
        
    /**
     * 中继段数与约定的不相符
     */
    private static final int RPT_COUNT_NOT_EQUAL = 1090593356;
        
    /**
     * 导入文件版本不正确
     */
    private static final int VERSION_IS_NOT_TRUE = 1090605066;
    
    /**
     * 在线建立的基线
     */
    private static final int TESTMODE_IN_SRV = 1;
    
    /**
     * 离线建立的基线
     */
    private static final int TESTMODE_OUT_OF_SRV = 2;
    
    /**
     * public<br>
     * 对应的neid
     */
    private int neID = -1;
    
    /**
     * public<br>
     * 建立基线对应的索引号
     */
    private int indexID = -1;
    
    /**
     * public<br>
     * 建立基线对应的测试模式
     */
    private int testMode = -1;
    
    /**
     * public<br>
     * LMI INFO: LMI NE ID
     */
    private int lmiNEID = -1;
    
    
    /**
     * public<br>
     * LMI INFO: LMI SLOT ID
     */
    private int lmiSlotID = -1;
    
    
    /**
     * public<br>
     * LMI INFO: LMI PORT ID
     */
    private int lmiPortID = -1;
    
    /**
     * public<br>
     * 上传文件的客户端文件名
     */
    private String fileName = null;
    
    /**
     * Client Baseline file name
     */
    private String clietBLFileName = null;
    
    /**
     * 上传文件流水号
     */
    private int sfid = 0;
    
    /**
     * Handles GET requests by delegating to doPost.
     */
    public void doGet(final HttpServletRequest req,
            final HttpServletResponse rsp) throws ServletException, IOException {
        // GET is served exactly like POST, so the same query parameters and multipart body are
        // read either way.
        doPost(req, rsp);
    }
    
    /**
     * 获取真实的客户端ip地址
     * <功能详细描述>
     * @param request
     * @return
     * @see [类、类#方法、类#成员]
     */
    private String getClientIPAddress(HttpServletRequest request) {
        // The forwarded header is consulted only when the system reports integrated status;
        // otherwise the socket's remote address is used.
        String ipAddress = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                // X-Forwarded-For can hold a comma-separated chain and only the part before the
                // first comma is kept, so "a, b" gives "a"; a comma at index 0 fails index > 0 and
                // the whole header is kept.
                int index = ipAddress.indexOf(',');
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        }else{
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }    
    
    /**
     * The main logic of this servlet.
     */
    @SuppressWarnings("unchecked")
    public synchronized void doPost(final HttpServletRequest request,
            final HttpServletResponse response) throws ServletException,
            IOException {
        
        log.info("MARINE ---- RECEIVE import baseline request");
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        
        // Each id parameter goes through Integer.parseInt, so a missing or non-numeric value
        // throws NumberFormatException before any file is touched; the values land in instance
        // fields that later methods read, which is why doPost is synchronized.
        this.neID = Integer.parseInt(request.getParameter(NE_ID));
        this.indexID = Integer.parseInt(request.getParameter(INDEX_ID));
        this.testMode = Integer.parseInt(request.getParameter(TEST_MODE));
        
        //LMI exist when in-service & out-of-service baseline is using the same name,
        //so we need lmi info to ensure the uniqueness of the file name
        this.lmiNEID = Integer.parseInt(request.getParameter("lmiNEID"));
        this.lmiSlotID = Integer.parseInt(request.getParameter("lmiSlotID"));
        this.lmiPortID = Integer.parseInt(request.getParameter("lmiPortID"));
        
        // fileName must match the name of the uploaded file part, because processUploadFile
        // reopens the file by this parameter rather than by the part's own name.
        this.fileName = request.getParameter(FILE_NAME);
        String clientIp = getClientIPAddress(request);
        // sfid becomes the command ID of the operation-log entry built in writeLog.
        sfid = Integer.parseInt(request.getParameter("sfid"));
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // The log names the NE by its display name when the NE list knows it, otherwise by the
        // numeric id.
        String operObj = null == neObj ? String.valueOf(neID) : neObj.getNEName();
        int userId = getUserId(request);
        log.info("MARINE ---- get data from request. neID->" + neID + ",indexID->" + indexID + ",testMode->" + testMode+"lmiNEID->" + lmiNEID +",lmiSlotID->" + lmiSlotID + ",lmiPortID->" + lmiPortID + ",fileName->" + fileName);
        
        // Files land in an upload subfolder of the data path for the real NE id derived from neID;
        // setBaseLine later copies the kept baseline into the same base path.
        String path = TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(this.neID)) + UPLOAD_PATH;
        log.info("MARINE ---- upload file. storage path->" + path);
        File directory = new File(path);
        // A plain file occupying the upload path is removed so the folder can be created; failures
        // here and in mkdirs are only logged, and a missing folder then surfaces as a write error
        // in the upload loop below.
        if (directory.exists() && (!directory.isDirectory())) {
            try {
                directory.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() fail!", e);
            }
        }
        
        if (!directory.exists()) {
            try {
                if (!directory.mkdirs()) {
                    TELogFactory.getNormalLogger().info(
                            "MARINE ---- failed to create directory. path->" + path);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() fail!", e);
            }
        }
        // The factory holds parts up to the 4 KB threshold in memory and spools larger ones to
        // temporary files; the whole request is capped at MAXPOSTSIZE (100 MB), and a larger
        // request makes parseRequest throw into the upload-failed branch.
        DiskFileItemFactory factory = new DiskFileItemFactory();
        // Set factory constraints
        // 设置缓冲区大小
        factory.setSizeThreshold(1024 * 4);
        // 创建一个文件上传用的对象。
        ServletFileUpload upload = new ServletFileUpload(factory);
        // Set overall request size constraint
        upload.setSizeMax(MAXPOSTSIZE);
        try {
            List fileItems = upload.parseRequest(request);
            Iterator iter = fileItems.iterator();
            while (iter.hasNext()) {
                FileItem item = (FileItem) iter.next();
                // Only file parts are written; ordinary form fields are ignored because every
                // parameter was already read through getParameter.
                if (!item.isFormField()) {
                    String name = item.getName();
                    File target = new File(TECommUtil.getAbsolutePath(path + File.separator + name));
                    // The check runs on the joined path, so a client name such as ../x that
                    // resolves outside the upload folder throws and ends in the catch below.
                    if (!isInsideDirectory(directory, target)) {
                        throw new IOException("Invalid upload file name: " + name);
                    }
                    item.write(target);
                }
            }

        } catch (Exception e) {
            // Any failure while parsing or writing records FILE_UPLOAD_FAILED for the current
            // neID, indexID and testMode, logs the operation with code 2 and returns without
            // writing a response body.
            log.info("MARINE ---- failed to write file. fileName->" + this.fileName);
            List errList = new ArrayList();
            errList.add(FILE_UPLOAD_FAILED);
            recordUploadResult(errList);
            log.info("", e);
            writeLog(operObj, 2, clientIp, userId);
            return;
        }
        
        // processUploadFile returns 0 on success or the first error code it meets; that code also
        // selects the error message placed on the response.
        int result = processUploadFile(path, fileName, neID);
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();        
        output.setBussinessParams(bus);
        RowParams row = null;
        Param param = null;

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        // Only on success does the response carry a row whose fileName parameter is the baseline
        // name in client format; clietBLFileName must be set here before writeLog, since
        // getDetailStr reads it for the success description.
        if (0 == result) {
            String blFileName = TESLMOTDRDataMgr.getBaseLineFileName(neID, indexID, testMode);
            log.info("Marine Import BaseLine. blFileName: " + blFileName);
            
            // Send Baseline file name which is formatted as NM format back to Client
            clietBLFileName = TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(blFileName, neID);
            
            row = new RowParams();
            bus.addRowParams(row);
            param = new Param(FILE_NAME, clietBLFileName);
            row.addParam(param);
        } 
        // The XML is marshalled into a StringWriter first, so a marshalling failure leaves nothing
        // half-written on the response.
        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();
        try {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
            // The log gets the processing code itself, so a validation failure is logged with its
            // specific code rather than 2.
            writeLog(operObj, result, clientIp, userId);
        } catch (Exception e) {
            // If marshalling or writing fails, the operation is logged as failed and a fresh
            // document holding only a generic error message is sent; if even that cannot be
            // marshalled the method returns, and the finally block still closes both writers.
            writeLog(operObj, 2, clientIp, userId);
            output = new Datainterface();
            out = new StringWriter();
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                output.marshal(out);
                pw.println(out.toString());
            } catch (Exception ex) {
                return;
            }
            TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() fail!", e);
        } finally {
            if (null != out) {
                out.close();
            }
            if (null != pw) {
                pw.close();
            }
        }
    }
    
    /**
     * 记录操作日志
     * <功能详细描述>
     * @param operObj
     * @param errorCode
     * @param clientIp
     * @param userId
     * @see [类、类#方法、类#成员]
     */    
    private void writeLog(String operObj, int errorCode, String clientIp, int userId) {
        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(sfid);
        marineLogInfo.setOperateObject(operObj);
        String errorStr = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        // Code 0 is logged as result 0 with the line, test-mode and file description; any other
        // code is logged as result 2 with the error text as description, while the raw code and
        // its text are stored in both cases.
        if (errorCode == 0) {
            marineLogInfo.setResult(0);
            marineLogInfo.setOperateDesc(getDetailStr());
        } else {
            marineLogInfo.setResult(2);
            marineLogInfo.setOperateDesc(errorStr);
        }
        marineLogInfo.setErrCode(errorCode);
        marineLogInfo.setErrInfo(errorStr);
        // The operation name comes from the NE's function-description resource under the key
        // importBaseLine and is empty when the NE is not in the list.
        marineLogInfo.setOperateName(getOperateName("importBaseLine"));
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userId, clientIp, marineLogInfoList);
    }    
    
    /**
    * 获取详细操作描述
    * <功能详细描述>
    * @return
    * @see [类、类#方法、类#成员]
    */
    public String getDetailStr(){               
        StringBuffer filePath = new StringBuffer();
        // Labels come from the language-specific linemonitor ini file resolved for this NE, so the
        // description follows the system language.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("linemonitor").append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("lineID")).append(": ");
        String lineID = String.valueOf(indexID);
        strBuf.append(lineID);
        strBuf.append(" ");
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = "";
        // A testMode other than 1 or 2 leaves the mode text empty.
        if (TESTMODE_IN_SRV == testMode) {
            testModeStr = res.getString("InServiceMode");
        } else if (TESTMODE_OUT_OF_SRV == testMode) {
            testModeStr = res.getString("OutOfServiceMode");
        }
        strBuf.append(testModeStr);
        strBuf.append(" ");
        strBuf.append(res.getString("fileName")).append(": ");
        // clietBLFileName is assigned only on doPost's success path, which is the only path where
        // writeLog calls this method.
        String nmFileName = clietBLFileName;
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        return strBuf.toString();
    }   
    
    /**
     * 获取操作名称
     * @param op 操作资源键
     * @return 操作名称
     */
    private String getOperateName(String op) {
        String sudFuncDes = "";
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null) {
            TEResourceUtil res = null;
            // The funcdesres file is resolved per NE type and host version, so each NE type can
            // carry its own operation names.
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            String fileName = TEGetFilePath.getFilePath(neType,
                    hostVersion,
                    filePath.toString());
            res = TEResourceUtil.getInstance(fileName);
            sudFuncDes = res.getString(op);
        }
        return sudFuncDes;
    }    
    /**
     * get the userId
     */
    private int getUserId(HttpServletRequest request) {
        String user = null;
        // A token id other than -1 is also stored in TaskContext for the current thread.
        int userID = TERightCheckMgr.getUserIDbyToken(request);

        if (userID != -1) {
            user = String.valueOf(userID);
            TaskContext.setUserID(user);
        }

        // Outside single status the token id wins; without one the TaskContext id is used unless
        // it equals 357, in which case, or on any exception, the super user id is taken. In single
        // status the token result, possibly -1, is returned unchanged.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts()) {
            try {
                if (null != user && !user.isEmpty()) {
                    userID = Integer.parseInt(user);
                } else {
                    if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");// 请使用管理员ID登陆
                        userID = TESecurityVerify.getSuperUserID();
                    }
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");// 请使用管理员ID登陆;
                userID = TESecurityVerify.getSuperUserID();
            }
        }
        return userID;
    }    
    
    /**
     * 处理文件上传
     * @param path 存放路径
     * @param fileName 文件名
     * @return
     */
    private int processUploadFile(String path, String fileName, int logicNEID) {
        // errList holds the result code first and, on success, the baseline name second;
        // recordUploadResult stores it under the current neID, indexID and testMode.
        List errList = new ArrayList();
        String filePath = path + File.separator + fileName;
        File file = new File(filePath);
        TEOTDRTraceInfo traceInfo = null;
        // The path is checked again here because fileName comes from the query parameter, not from
        // the part names that doPost checked.
        if (!isInsideDirectory(new File(path), file)) {
            errList.add(FAILED_TO_PARSE_FILE);
            recordUploadResult(errList);
            return FAILED_TO_PARSE_FILE;
        }
        
        try {
            // A loading exception is only logged; the resulting null traceInfo is then handled
            // like an unparsable file, deleting the upload and returning FAILED_TO_PARSE_FILE.
            traceInfo = TEOTDRFileInterpreter.loadFileContent0(filePath, logicNEID);
        } catch (Exception e2) {
            TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() fail!the imported file Path is "
                    + filePath + ", e.getMessage() = " + e2.getMessage());
        }
        if (null == traceInfo) {
            try {
                file.delete();
            } catch (Exception e1) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() fail!", e1);
            }
            errList.add(FAILED_TO_PARSE_FILE);
            recordUploadResult(errList);
            return FAILED_TO_PARSE_FILE;
        }
        
        boolean versionResult = true;
        // compareVersion rereads the file by path for this NE; a mismatch records and returns
        // VERSION_IS_NOT_TRUE.
        versionResult = TEOTDRFileInterpreter.compareVersion(filePath, logicNEID);
        if (!versionResult) {   
            errList.add(VERSION_IS_NOT_TRUE);
            recordUploadResult(errList);
            return VERSION_IS_NOT_TRUE;
        }   
        
        int repeaterCountInFile = -1;
        // Without a SpecProp block the test-mode check is skipped and repeaterCountInFile stays
        // -1.
        TEOTDRSLMParametersBlock slmBlock = (TEOTDRSLMParametersBlock)traceInfo
                .getBlock("SpecProp");
        if (null != slmBlock) {
            int tmpMode = -1;
            String monitorType = slmBlock.getMonitorType();
            monitorType = monitorType.toLowerCase();
            // Only the first letter of the lower-cased monitor type decides the mode: "In..." maps
            // to 1 and "Out..." to 2; anything else stays -1 and so never matches a requested
            // mode.
            if (monitorType.startsWith("i")) {
                tmpMode = TESTMODE_IN_SRV;
            } else if (monitorType.startsWith("o")) {
                tmpMode = TESTMODE_OUT_OF_SRV;
            }

            // A mode mismatch deletes the upload and returns MODE_ERR without calling
            // recordUploadResult.
            if (testMode != tmpMode) {
                log.info("MARINE ---- test mode not equal");
                try {
                    file.delete();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() Exception!", e);
                }
                return MODE_ERR;
            }
            // Repeaters are spans minus one, e.g. a span count of 5 gives 4, the same rule
            // sendCmdToGetRptCount applies to the NE's answer.
            repeaterCountInFile = slmBlock.getSpanCount() - 1;
        }
        
        log.info("MARINE ---- repeater num in file is ->" + repeaterCountInFile);
        int lineRptCount = sendCmdToGetRptCount();
        log.info("MARINE ---- repeater num from ne is ->" + lineRptCount);

        // sendCmdToGetRptCount returns -2 on failure, which differs from the -1 kept when the file
        // has no SpecProp block, so a failed query ends as RPT_COUNT_NOT_EQUAL.
        if (lineRptCount != repeaterCountInFile) {
            log.info("MARINE ---- repeater num not equal");
            try {
                file.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() Exception!", e);
            }
            errList.add(RPT_COUNT_NOT_EQUAL);
            recordUploadResult(errList);
            return RPT_COUNT_NOT_EQUAL;
        }

        // Send BL file to NE, set up BL, copy BL to blfolder
        int result = setBaseLine(path, fileName);
        // setBaseLine works on its own NE-named copy, so the uploaded file is deleted here on both
        // the failure and the success path.
        if (0 != result) {
            try {
                file.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() Exception!", e);
            }
            errList.add(result);
            recordUploadResult(errList);
            return result;
        }
        try {
            file.delete();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.processUploadFile() Exception!", e);
        }
        // On success the stored result is [0, baseline name], the name being looked up after
        // setBaseLine updated the baseline record.
        errList.add(0);
        String blName = TESLMOTDRDataMgr.getBaseLineFileName(neID, indexID, testMode);
        errList.add(blName);
        recordUploadResult(errList);

        return 0;
    }
    
    /**
     * 设置基线
     * @param path 基线文件存放路径
     * @param fileName 文件名
     * @return
     */
    private int setBaseLine(String path, String fileName) {
        int result = 0;
        try {
            // Every test mode yields the .sor suffix.
            String testRecordSuffix = getTestRecordSuffix(testMode);
            //copy base line file to NE path
            StringBuffer timeStr = getCurrentDateStr();
            
            String nmFileTime = timeStr.toString() ;
            // One yyyyMMddHHmmss timestamp serves twice: converted to NE time it names the copy
            // sent to the NE, and unchanged it goes into the kept data-folder name.
            String neFileTime = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmFileTime,neID);
            
            String neFileName = neFileTime + testRecordSuffix;
            // The upload is copied within the upload folder under the NE name; a null result means
            // the copy failed and is reported as FILE_UPLOAD_FAILED.
            File file = TESLMOTDRDataMgr.copyFile(path, fileName, path, neFileName);
            if (null == file) {
                return FILE_UPLOAD_FAILED;
            }
            // send file to NE
            result = TESLMOTDRDataMgr.sendFileToNE(neID, path, neFileName);

            // A failed transfer deletes the NE-named copy and returns the transfer's own code.
            if (0 != result) {
                try {
                    file.delete();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.setBaseLine() Exception!", e);
                }
                return result;
            }

            // set up BL; newer NE versions use the R3 command
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            Operation operation = null;
            Input input = null;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // NEs whose version is at least 95748895 get the R3 command keyed by lineID, older
            // ones the plain command keyed by indexID; indexID, testMode and the NE-side file name
            // are then set on whichever input was chosen.
            int version = ne.getNEVersion();
            if (version >= 95748895) {
                operation = definitions.getOperation("NSCMD_SLM_R3_SET_BASELINE");
                input = operation.getInput();
                input.setPartValue("lineID", String.valueOf(indexID));
            } else {
                operation = definitions.getOperation("NSCMD_SLM_SET_BASELINE");
                input = operation.getInput();
                input.setPartValue(INDEX_ID, String.valueOf(indexID));
            }
            
            input.setPartValue(INDEX_ID, String.valueOf(indexID));
            input.setPartValue(TEST_MODE, String.valueOf(testMode));
            input.setPartValue(FILE_NAME, neFileName);
            ArrayList operList = new ArrayList();
            operList.add(operation);
            // The command uses the fixed timeout from getTimeOut; a null OperationResult leaves
            // result at 0, so the fault list of the first output still decides.
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID,
                    operList,getTimeOut());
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

                if (isSuc) {
                    // The existing baseline for this line and mode is deleted before the new copy
                    // is recorded.
                    TESLMOTDRDataMgr.deleteBaseLine(neID, indexID, testMode);
                    
                    // copy base line file to CT data folder
                    StringBuffer buf = new StringBuffer();
                    // The kept name is indexID_testMode_realLmiNEID_slot_port_time_baseline.sor,
                    // e.g. 3_1_7_2_1_<time>_baseline.sor; the LMI fields keep baselines of
                    // different LMI ports apart when their other parts match.
                    buf.append(indexID).append('_');
                    buf.append(testMode).append('_');
                    //LMI NEID
                    buf.append(TESLMOTDRDataMgr.getRealNEID(lmiNEID)).append('_');
                    //LMI SlotID
                    buf.append(lmiSlotID).append('_');
                    //LMI PortID
                    buf.append(lmiPortID).append('_');
                    //finish LMI Info
                    buf.append(nmFileTime);
                    buf.append("_baseline");
                    buf.append(testRecordSuffix);
                    // The NE-named copy is copied into the NE's data folder under the built name,
                    // then deleted from the upload folder, and updateBaseLine records the new name
                    // for this line and mode.
                    TESLMOTDRDataMgr.copyFile(path, file.getName(), TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(this.neID)),
                            buf.toString());
                    try {
                        file.delete();
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.setBaseLine() Exception!", e);
                    }
                                        
                    TESLMOTDRDataMgr.updateBaseLine(neID, indexID, testMode, 
                            buf.toString());                                        
                    return result;
                }
            }
            // A command or fault failure deletes the NE-named copy and records the code here;
            // processUploadFile then records the same code again.
            try {
                file.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRImportBaseLineServlet.setBaseLine() Exception!", e);
            }
            List errList = new ArrayList();
            errList.add(result);
            recordUploadResult(errList);
        } catch (MarshalException e) {
            result = FILE_UPLOAD_FAILED;
            TELogFactory.getNormalLogger().error(
                    "TEOTDRImportBaseLineServlet.setBaseLine() MarshalException!", e);
        } catch (FileNotFoundException e) {
            result = FILE_UPLOAD_FAILED;
            TELogFactory.getNormalLogger().error(
                    "TEOTDRImportBaseLineServlet.setBaseLine() FileNotFoundException!");
        } catch (ValidationException e) {
            result = FILE_UPLOAD_FAILED;
            TELogFactory.getNormalLogger().error(
                    "TEOTDRImportBaseLineServlet.setBaseLine() ValidationException!",e);
        }
        return result;
    }
    
    /**
     * 获取上传基线的文件后缀（所有类型均为.sor）
     * @param testMode 基线类型
     * @return 文件后缀
     */
    private String getTestRecordSuffix(int testMode) {
        // The mode argument is not consulted; every baseline uses .sor.
        return OUT_OF_SRV_FILESUFFIX;
    }
        
    /**
     * 获取当前时间
     * @return 当前时间字符串
     */
    private StringBuffer getCurrentDateStr() {
        // Reads local time in the JVM's default time zone.
        Calendar cal = Calendar.getInstance();
        StringBuffer timeStr = new StringBuffer();
            
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        timeStr.append(year);
        // Each field below 10 gets a leading zero, so month 3 becomes 03 and hour 9 becomes 09;
        // with a four-digit year the string has 14 characters.
        timeStr.append(month >= 10 ? String.valueOf(month) : "0" + month);
        timeStr.append(day >= 10 ? String.valueOf(day) : "0" + day);
        timeStr.append(hour >= 10 ? String.valueOf(hour) : "0" + hour);
        timeStr.append(minute >= 10 ? String.valueOf(minute) : "0" + minute);
        timeStr.append(second >= 10 ? String.valueOf(second) : "0" + second);
        return timeStr;
    }
    
    /**
    * 获取超时时间
    * <功能详细描述>
    * @return
    * @see [类、类#方法、类#成员]
    */
    private int getTimeOut() {
        // Returns DEFAULT_TIME_OUT (20), the value passed to TENECommMgr.sendCommand for both NE
        // commands in this class.
        int result = DEFAULT_TIME_OUT;
        
        return result;
    }
    
    /**
    * 向网元发送获取中继段数的命令
    * <功能详细描述>
    * @return
    * @see [类、类#方法、类#成员]
    */
    private int sendCmdToGetRptCount() {
        // 发送获取中继段数的命令
        int result = 0;
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            Operation operation = definitions.getOperation(NSCMD_SLM_GET_SPANNUMBER);
            Input input = operation.getInput();
            // The span query is keyed by lineID set to indexID.
            input.setPartValue("lineID", String.valueOf(indexID));
            ArrayList operList = new ArrayList();
            operList.add(operation);
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operList,getTimeOut());
            if (null != operResult) {
                result = operResult.retCode;
            }
            // A non-zero transport code or the first non-zero fault code is recorded through
            // recordUploadResult, and the method then falls through to return -2.
            if (result == 0) {
                Output output = operation.getOutput(0);
                boolean isSuc = true;
                int faultlen = output.getFaultCount();
                for (int i = 0; i < faultlen; i++) {
                    
                    int faultCode = Integer.parseInt(output.getFault(i).getCode());
                    if (0 != faultCode) {
                        result = faultCode;
                        isSuc = false;
                        break;
                    }
                }
                if (isSuc) {
                    // The count is read from segmentNum, falling back to spanNum; the value minus
                    // one is the repeater count, so 5 gives 4, and a reply with neither part
                    // throws inside the try and yields -2.
                    Part part = output.getPart("segmentNum");
                    if (null == part) {
                        part = output.getPart("spanNum");
                    }
                    
                    return Integer.parseInt(part.getValue())-1;
                }
            }
            List errList = new ArrayList();
            errList.add(result);
            recordUploadResult(errList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEOTDRImportBaseLineServlet.sendCmdToGetRptCount() fail!", e);
        }
        // -2 is the return for every error path, including exceptions, which are only logged.
        return -2;
    }
    
    /**
     * 记录上传结果。
     * @param errList 结果码及附加信息列表
     */
    private void recordUploadResult(List errList) {
        // The stored result is keyed by the current request's neID, indexID and testMode fields,
        // so it must run while those fields still hold this request's values.
        TESLMOTDRDataMgr.recordUploadResult(neID, indexID, testMode, errList);
    }
    
    /**
     * 判断目标文件是否位于指定目录之内
     * @param baseDir 目录
     * @param target 目标文件
     * @return 位于目录内返回true
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
        try {
            // Both paths are canonicalised, resolving .. segments and symbolic links, before the
            // prefix test.
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/uploadX/f from passing as
            // inside /data/upload; the folder itself also fails, since its canonical path lacks
            // the separator.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // An IOException during canonicalisation counts as outside.
            return false;
        }
    }
}
