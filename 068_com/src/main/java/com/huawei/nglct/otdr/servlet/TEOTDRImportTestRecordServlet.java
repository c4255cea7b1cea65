/*
 * Accepts a multipart upload of an OTDR trace file for one NE and line. It stores the upload under
 * a temporary name in the NE's upload folder, parses and version-checks it, then copies it into
 * the NE's storage path under a name built from the request parameters and the trace's timestamp.
 * doPost copies every request parameter into instance fields, and processUploadFile, getDetailStr,
 * writeLog and recordUploadResult read those fields later, so the per-request state lives on the
 * servlet object while the synchronized doPost runs. Each outcome is reported to the data manager
 * through recordUploadResult and to the operation log through writeLog, and the client gets a
 * marshalled Datainterface holding an error message and a file name.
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
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;
import com.huawei.nglct.otdr.sor.TEOTDRFixedParametersBlock;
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
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.slf4j.Logger;

/**
 * This class is designed for upload a test record.<br>
 * The uploaded file is stored in a temporary upload directory, parsed and
 * checked, then copied under a generated record name to the storage path of
 * the NE. The temporary file is deleted afterwards.
 */
public class TEOTDRImportTestRecordServlet extends HttpServlet {
    private static final long serialVersionUID = -5942230544525154995L;

    /**
     * Suffix appended to every generated record file name.
     */
    private static final String OUT_OF_SRV_FILESUFFIX = ".sor";

    private static final String FILE_NAME = "fileName";

    private static final int DEFAULT_TIME_OUT = 20;

    private static final String NSCMD_SLM_GET_SPANNUMBER = "NSCMD_SLM_GET_SPANNUMBER";

    private static final String TEST_MODE = "testMode";

    private static final String INDEX_ID = "indexID";

    private static final String NE_ID = "neID";

    private static final String UPLOAD_PATH = "upload";

    private transient Logger log = TELogFactory.getNormalLogger();

    /**
     * Limit for the whole multipart request: 100 × 1024 × 1024 = 104,857,600 bytes.
     */
    private static final int MAXPOSTSIZE = 100 * 1024 * 1024;

    /**
     * The error codes below are passed to recordUploadResult, resolved to messages by
     * TEErrorResourceUtil and written to the operation log.
     */
    private static final int FILE_UPLOAD_FAILED = 1091092491;

    private static final int FAILED_TO_PARSE_FILE = 1090781212;

    private static final int RPT_COUNT_NOT_EQUAL = 1090593356;

    private static final int VERSION_IS_NOT_TRUE = 1090605066;

    private static final int MODE_ERR = 42791;

    /**
     * Values of testMode that getDetailStr maps to localized mode names; any other value yields an
     * empty mode text.
     */
    private static final int TESTMODE_IN_SRV = 0x1;

    private static final int TESTMODE_OUT_OF_SRV = 0x2;

    /**
     * Request parameters stored here by doPost and read by the helper methods and the generated
     * file name; they hold one request's values only while the synchronized doPost is running.
     */
    private int neID = -1;

    private int indexID = -1;

    private int testMode = -1;

    private int lmiNEID = -1;

    private int lmiSlotID = -1;

    private int lmiPortID = -1;

    /**
     * Set by processUploadFile to the converted record name; doPost returns it to the client on
     * success and getDetailStr writes it into the log detail.
     */
    private String newFileName = null;

    /**
     * Set by sendCmdToGetRptCount to the first nonzero fault code; doPost uses it in place of
     * RPT_COUNT_NOT_EQUAL when it is nonzero.
     */
    private int getRptErrorCode = 0;

    private String fileName = ""; // NOPMD

    /**
     * Command ID taken from the "sfid" parameter and stored as the command ID of each log entry.
     */
    private int sfid = 0;

    /**
     * Do get.<br>
     *
     * @param req
     *            Http.ServletRequest
     * @param rsp
     *            Http.ServletResponse
     * @throws javax.servlet.ServletException
     *             ServletException
     * @throws java.io.IOException
     *             IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        // GET requests are handled exactly like POST, including the multipart parsing.
        doPost(req, rsp);
    }

    /**
     * In integrated status the text before the first comma of X-Forwarded-For is used, so "a, b"
     * gives "a"; a header starting with a comma is kept whole. A missing or empty header falls
     * back to the socket's remote address, which is also the only source in other statuses.
     */
    private String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                int index = ipAddress.indexOf(',');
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
     * Do post.<br>
     *
     *
     * @param request
     *            Http.ServletRequest
     * @param response
     *            Http.ServletResponse
     * @throws ServletException
     *             ServletException
     * @throws IOException
     *             IOException
     */
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException { // NOPMD
        log.info("MARINE ---- RECEIVE import baseline request");
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");

        // Integer.parseInt throws NumberFormatException for a missing or non-numeric parameter
        // before any upload is read; the same holds for every numeric parameter, including sfid.
        neID = Integer.parseInt(request.getParameter("neID"));
        indexID = Integer.parseInt(request.getParameter("indexID"));
        // 测试方式inservice和outofservice
        testMode = Integer.parseInt(request.getParameter("testMode"));
        lmiNEID = Integer.parseInt(request.getParameter("lmiNEID"));
        lmiSlotID = Integer.parseInt(request.getParameter("lmiSlotID"));
        lmiPortID = Integer.parseInt(request.getParameter("lmiPortID"));
        fileName = request.getParameter("fileName");
        String clientIp = getClientIPAddress(request);
        sfid = Integer.parseInt(request.getParameter("sfid"));
        // When the NE is unknown, its numeric ID is recorded as the operation object in the log.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String operObj = (null == neObj) ? String.valueOf(neID) : neObj.getNEName();
        int userId = this.getUserId(request);
        log.info("MARINE ---- get data from request. neID->" + neID + ",indexID->" + indexID + ",testMode->" + testMode
                + "lmiNEID->" + lmiNEID + ",lmiSlotID->" + lmiSlotID + ",lmiPortID->" + lmiPortID + ",fileName->"
                + fileName);

        String path = null;
        // Uploads go to an "upload" subfolder of the storage path of the NE resolved through
        // getRealNEID, and the final record is copied into that storage path itself.
        path = TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)) + UPLOAD_PATH;
        log.info("MARINE ---- upload file. storage path->" + path);
        File directory = new File(path); // NOPMD
        // A plain file occupying the upload folder's name is removed so that mkdirs can create the
        // folder. A failed mkdirs is only logged, and the write below then fails and is reported.
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                try {
                    directory.delete();
                } catch (Exception e) {
                    log.info("MARINE ---- failed to delete. path->" + path);
                }
            }
        }
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                log.info("MARINE ---- failed to create directory. path->" + path);
            }
        }

        // Items larger than 4096 bytes are buffered on disk by the factory rather than held in
        // memory.
        DiskFileItemFactory factory = new DiskFileItemFactory();
        factory.setSizeThreshold(4096);
        ServletFileUpload upload = new ServletFileUpload(factory);
        upload.setSizeMax(MAXPOSTSIZE);
        // The nanoTime value names the temporary file independently of the client-supplied
        // fileName.
        String uploadTmpFileName = String.valueOf(System.nanoTime());

        try {
            List fileItems = upload.parseRequest(request);
            Iterator iter = fileItems.iterator();
            // Every non-form item is written to the same temporary path, so with several file
            // parts the last one written is the one processed.
            while (iter.hasNext()) {
                FileItem item = (FileItem) iter.next();
                if (!item.isFormField()) {
                    item.write(new File(path + File.separator + uploadTmpFileName));
                }
            }
        } catch (Exception e) {
            // Any parse or write failure, including exceeding MAXPOSTSIZE, is recorded as
            // FILE_UPLOAD_FAILED and logged with status 2, and the request ends without a response
            // body.
            log.info("MARINE ---- failed to write file. fileName->" + fileName);
            List errList = new ArrayList();
            errList.add(FILE_UPLOAD_FAILED);

            recordUploadResult(errList);
            log.info("", e);
            this.writeLog(operObj, 2, clientIp, userId);
            return;
        }
        try {
            int result = processUploadFile(path, uploadTmpFileName, neID);
            // A report-count mismatch is replaced by the more specific fault code stored by
            // sendCmdToGetRptCount, when there is one.
            if (RPT_COUNT_NOT_EQUAL == result && 0 != getRptErrorCode) {
                result = getRptErrorCode;
            }
            Datainterface output = new Datainterface();
            BussinessParams bus = new BussinessParams();

            output.setBussinessParams(bus);
            RowParams row = null;
            Param param = null;

            // The message for result 0 is looked up the same way as for failures.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            row = new RowParams();
            bus.addRowParams(row);
            // On success the client receives the converted generated name; otherwise it gets back
            // the name it sent.
            if (0 == result) {
                param = new Param(FILE_NAME, newFileName);
            } else {
                param = new Param(FILE_NAME, fileName);
            }
            row.addParam(param);

            PrintWriter pw = response.getWriter();
            StringWriter out = new StringWriter(); // NOPMD
            try {
                output.marshal(out);
                pw.println(out.toString());
                pw.flush();
                // writeLog receives the processing result, so a successful import is logged with
                // status 0 and the detail string.
                this.writeLog(operObj, result, clientIp, userId);

            } catch (Exception e) {
                // If marshalling or writing fails, the import is logged as failed and a fallback
                // document carrying only an error message is attempted; a failure of that fallback
                // returns silently.
                this.writeLog(operObj, 2, clientIp, userId);
                output = new Datainterface();
                out = new StringWriter();
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                try {
                    output.marshal(out);
                    pw.println(out.toString());
                } catch (Exception ex) { // NOPMD
                    // nothing need to do
                    return;
                }
                TELogFactory.getNormalLogger().error("TEOTDRImportTestRecordServlet.doPost() fail!", e);
                return;
            } finally {
                // Both writers are closed on every path out of the inner try, including the early
                // returns.
                if (null != out) {
                    out.close();
                }
                if (null != pw) {
                    pw.close();
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRImportTestRecordServlet.doPost() fail!", e);
        }
    }

    /**
     * Codes 0, 1 and 2 are treated as statuses and any other value as a specific error. 0 logs
     * success with its message and the detail text. Any other value except 1 and 2 logs result 2
     * with the code and its message. For 1 and 2 the entry gets only the command ID, the object
     * and the operation name.
     */
    private void writeLog(String operObj, int errorCode, String clientIp, int userId) {
        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(this.sfid);
        marineLogInfo.setOperateObject(operObj);
        if (errorCode != 0 && errorCode != 2
                && errorCode != 1) {/* 保留，目前没有处理中状态 */
            marineLogInfo.setResult(2); /* 失败 */
            marineLogInfo.setErrCode(errorCode);
            marineLogInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else if (errorCode == 0) {
            marineLogInfo.setResult(0); /* 成功 */
            marineLogInfo.setErrCode(errorCode);
            marineLogInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            marineLogInfo.setOperateDesc(getDetailStr());
        }

        // The operation name comes from the resource key "importRecord"; it is empty when the NE
        // is unknown.
        marineLogInfo.setOperateName(getOperateName("importRecord"));
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userId, clientIp, marineLogInfoList);
    }

    /**
     * 获取详情信息
     *
     * @return 详情信息
     */
    public String getDetailStr() {
        // Builds "lineID: <indexID> testMode: <mode> fileName: <converted name>" with labels read
        // from the linemonitor resource file for the current language. It reads newFileName, which
        // only a finished processUploadFile sets; writeLog calls this method only for code 0.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neID, filePath);

        StringBuffer strBuf = new StringBuffer();

        // lineID
        strBuf.append(res.getString("lineID")).append(": ");
        String lineID = String.valueOf(this.indexID);
        strBuf.append(lineID);
        strBuf.append(" ");

        // 测试方式
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = "";
        if (TESTMODE_IN_SRV == testMode) { // 测试方式inservice的处理
            testModeStr = res.getString("InServiceMode");
        } else if (TESTMODE_OUT_OF_SRV == testMode) { // 测试方式outofservice的处理
            testModeStr = res.getString("OutOfServiceMode");
        }
        strBuf.append(testModeStr);
        strBuf.append(" ");

        // 文件名
        strBuf.append(res.getString(FILE_NAME)).append(": ");
        String nmFileName = this.newFileName;
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));

        return strBuf.toString();
    }

    /**
     * 获取操作名称
     *
     * @param op 操作资源键
     * @return 操作名称
     */
    private String getOperateName(String op) {
        String subFuncDes = "";
        // The funcdesres resource file is chosen by NE type and host version, and an unknown NE
        // yields an empty string.
        TENE ne = TENEListMgr.getInstance().getNE(this.neID);
        if (ne != null) {
            TEResourceUtil res = null;
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
            res = TEResourceUtil.getInstance(fileName);
            subFuncDes = res.getString(op);
        }
        return subFuncDes;
    }

    private int getUserId(HttpServletRequest request) {
        String user = null;
        // The ID resolved from the request token is tried first and, when found, also stored in
        // TaskContext.
        int userID = TERightCheckMgr.getUserIDbyToken(request);
        if (userID != -1){
            user = String.valueOf(userID);
            TaskContext.setUserID(user);
        }

        // Outside single status, a token ID is kept. Otherwise the TaskContext ID is used unless
        // it equals 357; in that case, and on any exception, the super user ID is taken. In single
        // status the token result, possibly -1, is returned unchanged.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts()) {
            try {
                if ((null != user && !user.isEmpty())) {
                    userID = Integer.parseInt(user);
                } else if (TaskContext.getUserID() != 357) {
                    userID = TaskContext.getUserID();
                } else {
                    TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                userID = TESecurityVerify.getSuperUserID();
            }
        }
        return userID;
    }

    /**
     * Runs in order: parse the trace, check its version, build the record name, copy the file,
     * delete the temporary file, record the result, convert the name and register the test record.
     * It returns 0 or an error code, and recordUploadResult is called on each return path.
     */
    private int processUploadFile(String path, String fileName, int logicNEID) {
        List errList = new ArrayList();
        File file = new File(path + File.separator + fileName); // NOPMD

        TEOTDRTraceInfo traceInfo = null;
        try {
            // An exception while parsing is logged and then handled like a null trace.
            traceInfo = TEOTDRFileInterpreter.loadFileContent0(path + File.separator + fileName, logicNEID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRImportTestRecordServlet.processUploadFile() fail!", e);
        }

        // A file that cannot be parsed is deleted at once and reported as FAILED_TO_PARSE_FILE.
        if (null == traceInfo) { // 由于Traceinfo为空导致的异常
            try {
                file.delete();
            } catch (Exception e) {
                log.info("MARINE ---- failed to delete. path->" + path);
            }
            errList.add(FAILED_TO_PARSE_FILE);
            recordUploadResult(errList);
            return FAILED_TO_PARSE_FILE;
        }

        // 文件版本不匹配
        boolean versionResult = true;
        // The file's version is compared against the NE identified by logicNEID.
        versionResult = TEOTDRFileInterpreter.compareVersion(path + File.separator + fileName, logicNEID);
        if (!versionResult) {
            errList.add(VERSION_IS_NOT_TRUE);

            recordUploadResult(errList);

            return VERSION_IS_NOT_TRUE;
        }

        // 获取sor文件后缀
        String testRecordSuffix = getTestRecordSuffix(testMode);

        // The date-time stamp of the FxdParams block, formatted for this NE, forms the time part
        // of the record name.
        TEOTDRFixedParametersBlock fxdBlock = (TEOTDRFixedParametersBlock) traceInfo.getBlock("FxdParams");
        String nmFileTime = TESLMOTDRDataMgr.getTimeString(fxdBlock.getDateTimeStamp(), neID);

        // With indexID 3, testMode 2, lmiNEID 5, slot 1, port 4 and time string T, the name
        // becomes "3_2_5_1_4_T.sor".
        StringBuffer buf = new StringBuffer();
        buf.append(indexID).append("_");
        buf.append(testMode).append("_");
        buf.append(lmiNEID).append("_");
        buf.append(lmiSlotID).append("_");
        buf.append(lmiPortID).append("_");
        buf.append(nmFileTime);
        buf.append(testRecordSuffix);
        String recordFileName = buf.toString();
        File f = TESLMOTDRDataMgr.copyFile(path, fileName,
                TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), recordFileName);

        int result = 0;
        // A null result from copyFile marks the upload as failed; the temporary file is deleted
        // either way.
        if (null == f) {
            result = FILE_UPLOAD_FAILED;
        }

        try {
            file.delete();
        } catch (Exception e) {
            log.info("MARINE ---- failed to delete. path->" + path);
        }

        // errList holds the result code, followed by the record file name when the result is 0.
        errList.add(result);
        if (0 == result) {
            errList.add(recordFileName);
        }
        recordUploadResult(errList);
        // The stored name is converted to the form returned to the client, while addTestRecord
        // registers the unconverted recordFileName.
        this.newFileName = recordFileName;
        log.info("Marine Import Test Record Convert Time. newFileName: " + this.newFileName);
        this.newFileName = TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(newFileName, neID);
        log.info("Marine Import Test Record Convert Time. fileName: " + this.newFileName);
        TESLMOTDRDataMgr.addTestRecord(neID, indexID, 1, recordFileName, false, true, false, true, false);

        return result;
    }

    /**
     * The same suffix is returned whatever mode is passed.
     */
    private String getTestRecordSuffix(int testMode) { // NOPMD
        // sor后缀名
        return OUT_OF_SRV_FILESUFFIX;

    }

    private int getTimeOut() {
        return DEFAULT_TIME_OUT;
    }

    /**
     * Sends NSCMD_SLM_GET_SPANNUMBER for line indexID to the NE with the DEFAULT_TIME_OUT timeout.
     * On success it returns segmentNum, or spanNum when segmentNum is absent, minus one, so 4
     * gives 3. A nonzero return code or fault is recorded through recordUploadResult and -2 is
     * returned. A null operation result leaves result at 0, so the output is still read.
     */
    private int sendCmdToGetRptCount() { // NOPMD
        int result = 0;
        try { // NOPMD

            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            Operation operation = definitions.getOperation(NSCMD_SLM_GET_SPANNUMBER);

            Input input = operation.getInput();
            input.setPartValue("lineID", String.valueOf(indexID));

            ArrayList operList = new ArrayList();
            operList.add(operation);
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operList, getTimeOut());
            if (null != operResult) {
                result = operResult.retCode;
            }
            if (result == 0) {
                Output output = operation.getOutput(0);

                boolean isSuc = true;
                int faultlen = output.getFaultCount();
                for (int i = 0; i < faultlen; i++) {
                    // The first nonzero fault stops the loop and is kept in getRptErrorCode for
                    // doPost.
                    int faultCode = Integer.parseInt(output.getFault(i).getCode());

                    if (0 != faultCode) {
                        result = faultCode;

                        getRptErrorCode = faultCode;

                        isSuc = false;
                        break;
                    }
                }

                if (isSuc) {
                    Part p = output.getPart("segmentNum");
                    if (null == p) {
                        p = output.getPart("spanNum");
                    }

                    return Integer.parseInt(p.getValue()) - 1; // NOPMD
                }
            }
            List errList = new ArrayList(); // NOPMD

            errList.add(result);
            recordUploadResult(errList);
        } catch (Exception e) {
            // An exception is only logged; nothing is recorded, and -2 is returned.
            TELogFactory.getNormalLogger().error("TEOTDRImportTestRecordServlet.sendCmdToGetRptCount() fail!", e);
        }
        return -2;
    }

    private void recordUploadResult(List errList) {
        // Forwards the list with the current neID, indexID and testMode, so it reflects the
        // request being processed.
        TESLMOTDRDataMgr.recordUploadResult(neID, indexID, testMode, errList);
    }
}
