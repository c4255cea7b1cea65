/*
 * Accepts a multipart upload of a baseline trace file for one line of an NE, checks and pushes it
 * to the NE, then makes it the line's stored baseline and answers with an XML Datainterface.
 * doPost copies the request parameters into instance fields, and processUploadFile, setBaseLine,
 * writeLog, getDetailStr and recordUploadResult read those fields instead of taking them as
 * arguments. Because of this, doPost is synchronized so that one request's values are not replaced
 * while another request is running. Control runs doPost → processUploadFile → setBaseLine, and
 * each step returns 0 or an error code. recordUploadResult stores error outcomes per line, and
 * writeLog stores the final code in the operation log.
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
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEFileInterpreter;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEHeadBlock;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAETraceInfo;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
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
 * The servlet for OTDR client to import base line to NE.
 * 
 */
public class TEOCAEImportBaseLineServlet extends HttpServlet
{

    /**
     * File suffix given to the NE-side file name when baselineType is 1.
     */
    private static final String NOISE_FILESUFFIX = "nsd";

    /**
     * File suffix given to the NE-side file name when baselineType is 2.
     */
    private static final String SERVICE_FILESUFFIX = "ssd";

    /**
     * Request parameter holding the name of the uploaded file. It is also the key of the single
     * response row and a label key in getDetailStr.
     */
    private static final String FILE_NAME = "fileName";

    // base line name key
    private static final String BASELINE_NAME = "baseLineName";

    // time out time
    private static final int DEFAULT_TIME_OUT = 20;

    // base line type
    private static final String BASELINE_TYPE = "baseLineType";

    // line ID
    private static final String LINE_ID = "lineID";

    // NE ID
    private static final String NE_ID = "neID";

    // upload file dir
    private static final String UPLOAD_PATH = "upload";

    // test mode not equal
    private static final int MODE_ERR = 0xA727;

    // logger
    private static final Logger log = TELogFactory.getNormalLogger();

    // max upload file size
    private static final int MAXPOSTSIZE = 100 * 1024 * 1024;// 100Mb

    // server error
    private static final int FILE_UPLOAD_FAILED = 0x4108C00B;

    // failed to parse file
    private static final int FAILED_TO_PARSE_FILE = 0x4104001C;
    
    //The ID of the NE operated now 
    private int neID = -1;

    // line ID
    private int lineID = -1;

    //base line type
    private int baselineType = -1;

    //Tl1Work NE ID
    private int lmiNEID = -1;

    //TL1work slot ID
    private int lmiSlotID = -1;

    //TL1work port ID
    private int lmiPortID = -1;

    //The name of the original imported base line file
    private String fileName = null;

    //client's base line file name
    private String clietBLFileName = null;

    //command ID
    private int sfid = 0;

    /**
     * Replace doGet, if send experienced a get request, perform get action in
     * the service method.
     * 
     * @param req
     *            <code>HttpServletRequest</code> parameters in the source.
     * @param rsp
     *            <code>HttpServletResponse</code> output stream
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        // GET requests run the same upload path as POST.
        doPost(req, rsp);
    }

    /**
     * Get the client IP address of the request.
     * 
     * @param request
     *            <code>HttpServletRequest</code> parameters in the source.
     * @return the client IP address
     */
    private String getClientIPAddress(final HttpServletRequest request)
    {
        String ipAddress = null;
        // In integrated status the first entry of X-Forwarded-For is taken as the client. In
        // single status the socket's remote address is used.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null == ipAddress || ipAddress.isEmpty())
            {
                ipAddress = request.getRemoteAddr();
            }
            else
            {
                int index = ipAddress.indexOf(',');
                // For a header "a, b" the index is 1, giving "a". A header that starts with a
                // comma has index 0 and stays whole.
                if (index > 0)
                {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        }
        else
        {
            ipAddress = request.getRemoteAddr();
        }
        
        return ipAddress;
    }

    /**
     * Replace doPost, if send experienced a post request, perform post action
     * in the service() method. import base line implement.
     * 
     * @param request
     *            <code>HttpServletRequest</code> parameters in the source.
     * @param response
     *            <code>HttpServletResponse</code> output stream
     */
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // Content type and no-cache headers are set before getWriter is called, so the UTF-8
        // charset applies to the writer.
        log.info("MARINE ---- RECEIVE import ocaeBaseline request");
        
        // if a post request from client, set the following arguments
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");

        // get arguments from request
        neID = Integer.parseInt(request.getParameter(NE_ID));
        lineID = Integer.parseInt(request.getParameter(LINE_ID));
        baselineType = Integer.parseInt(request.getParameter(BASELINE_TYPE));
        fileName = request.getParameter(FILE_NAME);
        
        String clientIp = getClientIPAddress(request);
        // sfid has to be set before any writeLog call, because writeLog reads it as the command ID
        // of the log entry.
        sfid = Integer.parseInt(request.getParameter("sfid"));
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // An NE missing from the NE list is logged by its numeric ID instead of its name.
        String operObj = null == neObj ? String.valueOf(neID) : neObj.getNEName();
        int userId = getUserId(request);

        log.info("MARINE ---- get data from request. neID->" + neID
                + ",lineID->" + lineID + ",baselineType->" + baselineType
                + ",fileName->" + fileName);

        // set path of uploading file
        String path = TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr
                .getRealNEID(neID))
                + UPLOAD_PATH;

        // The upload directory is the NE's data path plus "upload". It is a temporary area:
        // processUploadFile deletes the file it parses once the file is parsed or rejected.
        log.info("MARINE ---- upload file. storage path->" + path);

        File directory = new File(path);

        // A plain file that occupies the upload path is removed so that mkdirs can create the
        // directory in its place.
        if (directory.exists() && !directory.isDirectory())
        {
            try
            {
                directory.delete();
            }
            catch(Exception e)
            {
				TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() fail!",e);
            }
        }
        
        // A failed mkdirs is only logged. The later write then fails and goes to the
        // upload-failure branch.
        if (!directory.exists())
        {
            try
            {
            	if( !directory.mkdirs()) 
            	{
            		TELogFactory.getNormalLogger().info("MARINE ---- failed to make directory.");
            	}
            }
            catch(Exception e)
            {
            	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() fail!",e);
            }
        }

        // if ok,upload base line file
        DiskFileItemFactory factory = new DiskFileItemFactory();
        // Parts larger than 4096 bytes are buffered on disk instead of in memory.
        factory.setSizeThreshold(4096);
        ServletFileUpload upload = new ServletFileUpload(factory);
        // The whole request is limited to 100 MB. A larger request makes parseRequest throw, which
        // the catch below reports as FILE_UPLOAD_FAILED.
        upload.setSizeMax(MAXPOSTSIZE);

        try
        {
            List fileItems = upload.parseRequest(request);

            Iterator iter = fileItems.iterator();

            while (iter.hasNext())
            {
                FileItem item = (FileItem) iter.next();

                // Only file parts are written. Form fields are skipped here because the parameters
                // were already read through getParameter.
                if (!item.isFormField())
                {
                    String name = item.getName();
                    // The part's own name is resolved against the upload directory. A name such as
                    // "../x" resolves outside it, so the check below throws, and that throw leads
                    // to the failure branch.
                    File uploadFile = new File(TECommUtil.getAbsolutePath(path + File.separator + name));
                    if (!isInsideDirectory(new File(TECommUtil.getAbsolutePath(path)), uploadFile))
                    {
                        throw new IOException("Invalid upload file name: " + name);
                    }
                    item.write(uploadFile);
                }
            }
        }
        catch(Exception e)
        {
            // Upload failure: FILE_UPLOAD_FAILED is stored for the line and the operation is
            // logged with code 2. The method then returns without writing a response body.
            log.info("MARINE ---- failed to write file. fileName->" + fileName);

            List errList = new ArrayList();
            errList.add(FILE_UPLOAD_FAILED);
            recordUploadResult(errList);

            log.info("", e);

            writeLog(operObj, 2, clientIp, userId);
            return;
        }
        
        // The file parsed is the one named by the fileName parameter, not by the part's name. The
        // two must agree for the uploaded content to be found.
        int result = processUploadFile(path, fileName, neID);
        
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        RowParams row = null;
        Param param = null;
        
        // The error message is set for every result, including 0, so the client always receives a
        // message text.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        
        // On success the response carries one row with the client-side name of the new baseline
        // file, converted from the name the data manager now holds.
        if(0 == result)
        {
            String blFileName = TESLMOCAEDataMgr.getBaseLineFileName(neID, lineID, baselineType);
            
            log.info("Marine Import BaseLine. blFileName: " + blFileName);
            
            clietBLFileName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(blFileName, neID);
            
            row = new RowParams();
            bus.addRowParams(row);

            param = new Param(FILE_NAME, clietBLFileName);
            row.addParam(param);
        }
        
        // Marshalling goes into a StringWriter first, so a marshalling failure does not leave
        // half-written XML on the response.
        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();

        try
        {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();

            // The operation is logged only after the response has been flushed. With result 0,
            // getDetailStr reads the clietBLFileName that was just set.
            writeLog(operObj, result, clientIp, userId);
        }
        catch(Exception e)
        {
            // If marshalling fails, the operation is logged as failed with code 2 and a fixed
            // error message is marshalled instead. If that also fails the method returns, and the
            // finally block still closes both writers.
            writeLog(operObj, 2, clientIp, userId);

            output = new Datainterface();
            out = new StringWriter();

            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            try
            {
                output.marshal(out);
                pw.println(out.toString());
            }
            catch(Exception ex)
            {
                return;
            }

            TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() fail!",e);
        }
        finally
        {
        	if(null != out)
        	{
        		out.close();
        	}
        	if(null != pw)
        	{
        		pw.close();
        	}
        }
    }

    /**
     * write log
     * 
     * @param operObj
     * @param errorCode
     */
    private void writeLog(String operObj, int errorCode, String clientIp,
            int userId)
    {
        // Builds a one-entry log list. Code 0 gives result 0 with the line and file detail, and
        // any other code gives result 2 with the error text as description.
        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(sfid);
        marineLogInfo.setOperateObject(operObj);
        // The error text is looked up for every code, including 0, and is stored as errInfo in
        // both cases.
        String errorStr = TEErrorResourceUtil
                .getErrCodeResWithDot(errorCode);
        if (errorCode == 0)
        {
            marineLogInfo.setResult(0);
            marineLogInfo.setOperateDesc(getDetailStr());
        }
        else
        {
            marineLogInfo.setResult(2);
            marineLogInfo.setOperateDesc(errorStr);
        }
        marineLogInfo.setErrCode(errorCode);
        marineLogInfo.setErrInfo(errorStr);
        // The operation name comes from the NE's localized resource file, or is empty when the NE
        // is not listed.
        marineLogInfo.setOperateName(getOperateName("importBaseLine"));
        marineLogInfoList.add(marineLogInfo);

        TEMarineLogMgrUtil.writeLog(userId, clientIp, marineLogInfoList);
    }
    
    /**
     * Build the operation detail with line ID and base line file name.
     * 
     * @return the detail string
     */
    public String getDetailStr()
    {
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor").append(File.separator).append("linemonitor_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);

        strBuf.append(res.getString(LINE_ID)).append(": ");
        String alarmId = String.valueOf(this.lineID);
        strBuf.append(alarmId);
        strBuf.append(' ');

        strBuf.append(res.getString(FILE_NAME)).append(": ");
        // writeLog calls this only with code 0, and in doPost that happens after clietBLFileName
        // has been set for the current request.
        String nmFileName = this.clietBLFileName;
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));

        return strBuf.toString();
    }
    
    /**
     * Get the localized operation name of the NE.
     * 
     * @param op
     *            the operation key
     * @return the operation name, empty if the NE is not found
     */
    private String getOperateName(final String op)
    {
        // Stays empty when neID is not in the NE list, so the log then carries no operation name.
        String subFuncDes = "";
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            TEResourceUtil res = null;
            
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            String fileName;
            // The resource file is resolved by NE type and host version, so different NE versions
            // can name the operation differently.
            fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
            res = TEResourceUtil.getInstance(fileName);
            subFuncDes = res.getString(op);
        }

        return subFuncDes;
    }
    
    /**
     * Get the ID of the user sending the request.
     * 
     * @param request
     * @return the user ID
     */
    private int getUserId(HttpServletRequest request)
    {
        String user = null;
        // The user ID is read from the request token. Going by the check below, -1 means no user
        // was found, and then TaskContext is left unchanged.
        int userID = TERightCheckMgr.getUserIDbyToken(request);
        if (userID != -1)
        {
            user = String.valueOf(userID);
            TaskContext.setUserID(user);
        }
        // In single status the token result is returned as is, and that can be -1. In other
        // statuses a fallback chain is used.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
        {
            try
            {
                // user is non-null only when the token lookup succeeded, so this parse just
                // restores that ID.
                if (null != user && !user.isEmpty())
                {
                    userID = Integer.parseInt(user);
                }
                else if (TaskContext.getUserID() != 357)
                {

                    userID = TaskContext.getUserID();
                }
                else
                {
                    TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            catch(Exception e)
            {
                TELogFactory.getNormalLogger().error(
                        "user is:" + user + ",nmsUser ID is Wrong:\n");
                userID = TESecurityVerify.getSuperUserID();
            }
        }

        return userID;
    }

    /**
     * handle upload file.
     * 
     * @param path
     *            :Upload the file path, the temporary storage path, is not a
     *            long-term storage of upload files. The upload file will be
     *            delete when this method finished regardless the result.
     * @param fileName
     *            :the original name of the upload file
     * @param logicNEID
     *            :logic NE ID:not MarineID
     * 
     * @return 0:OK;else:Error code
     */
    private int processUploadFile(String path, String fileName, int logicNEID)
    {
        // The first entry of errList is the result code. On success a second entry follows with
        // the baseline file name.
        List errList = new ArrayList();
        String filePath = path + File.separator + fileName;
        File file = new File(filePath);
        // fileName comes from a separate request parameter, so it is checked again to make sure it
        // resolves inside the upload directory before it is read or deleted.
        if (!isInsideDirectory(new File(path), file))
        {
            errList.add(FAILED_TO_PARSE_FILE);
            recordUploadResult(errList);

            return FAILED_TO_PARSE_FILE;
        }
        TEOCAETraceInfo traceInfo = null;
        try{
            // A parse exception is logged only with its message and leaves traceInfo null, which
            // leads to the parse-failure branch below.
            traceInfo = TEOCAEFileInterpreter.loadFileContent0(filePath, logicNEID);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() fail!the imported file Path is "
                    + filePath + ", e.getMessage() = " + e.getMessage());
        }
        // An unparseable file is deleted and FAILED_TO_PARSE_FILE is both recorded for the line
        // and returned.
        if (null == traceInfo)
        {
        	try
            {
        		file.delete();
            }
            catch(Exception e)
            {
            	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() fail!",e);
            }
            errList.add(FAILED_TO_PARSE_FILE);
            recordUploadResult(errList);

            return FAILED_TO_PARSE_FILE;
        }

        /**
         * check the mode
         */
        TEOCAEHeadBlock headBlock = (TEOCAEHeadBlock) traceInfo.getBlock("FileHead");
        // Without a FileHead block the mode check is skipped and the file goes straight to
        // setBaseLine.
        if (null != headBlock)
        {
            int tmpType = -1;
            // The first letter of the file mark selects the mode, with case ignored: "s" gives 2,
            // "o" gives 1, and anything else leaves -1, which never equals a requested type of 1
            // or 2.
            String fileMark = headBlock.getFileMark();
            fileMark = fileMark.toLowerCase();
            if(fileMark.startsWith("s"))
            {
                tmpType = 2;
            }
            else if(fileMark.startsWith("o"))
            {
                tmpType = 1;
            }
            
            // On a mode mismatch the file is deleted and MODE_ERR is returned to the client.
            // Unlike the other failures, it is not passed to recordUploadResult.
            if (this.baselineType != tmpType)
            {
                log.info("MARINE ---- test mode not equal");

                try
                {
                	file.delete();
                }
                catch(Exception e)
                {
                	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() Exception!",e);
                }
                return MODE_ERR;
            }
        }
        
        // setBaseLine works on its own renamed copy, so the uploaded file is deleted here whatever
        // the result.
        int result = setBaseLine(path, fileName);

        if (0 != result)
        {
            try
            {
            	file.delete();
            }
            catch(Exception e)
            {
            	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() Exception!",e);
            }
            errList.add(result);
            recordUploadResult(errList);

            return result;
        }

        try
        {
        	file.delete();
        }
        catch(Exception e)
        {
        	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.processUploadFile() Exception!",e);
        }

        // On success the recorded list is [0, baseline file name], using the name the data manager
        // reports after setBaseLine has updated it.
        errList.add(0);
        String blName = TESLMOCAEDataMgr.getBaseLineFileName(neID, lineID, baselineType);
        errList.add(blName);
        recordUploadResult(errList);

        return 0;
    }
    
    /**
     * set baseline to NE
     * 
     * @param path
     * @param fileName
     * @return
     */
    private int setBaseLine(String path, String fileName)
    {
        int result = 0;
        try
        {
            // The suffix stays empty for types other than 1 and 2, which yields an NE file name
            // that ends in a bare dot.
            String testRecordSuffix = "";
            if (this.baselineType == 1)
            {
                testRecordSuffix = NOISE_FILESUFFIX;
            }
            else if (this.baselineType == 2)
            {
                testRecordSuffix = SERVICE_FILESUFFIX;
            }
            
            // get path of base line on NE
            StringBuffer timeStr = getCurrentDateStr();
            // One timestamp names the NE file and both local copies, so all three refer to the
            // same import time.
            String nmFileTime = timeStr.toString();
            String neFileTime = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmFileTime, neID);
            // Example: NE time T and type 2 give "T.ssd".
            String neFileName = neFileTime + '.' + testRecordSuffix;
            // The upload is copied under the NE file name inside the same upload directory. A null
            // result means the copy failed and is reported as FILE_UPLOAD_FAILED.
            File file = TESLMOCAEDataMgr.copyFile(path, fileName, path, neFileName);
            
            if (null == file)
            {
                return FILE_UPLOAD_FAILED;
            }
            
            // The renamed copy is transferred to the NE first. A non-zero code deletes the copy
            // and is returned, and processUploadFile then records it.
            result = TESLMOCAEDataMgr.sendFileToNE(neID, path, neFileName);
            
            // send file to NE error
            if (0 != result)
            {
                try
                {
                	file.delete();
                	return result;
                }
                catch(Exception e)
                {
                	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() Exception!",e);
                	return result;
                }
            }
            
            // get xml file
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);

            Operation operation = null;
            Input input = null;
            // The set-baseline command tells the NE which transferred file, by its NE name,
            // becomes the baseline for this line and type.
            operation = definitions.getOperation("NSCMD_SLM_SET_OCLINE_BASELINE");
            input = operation.getInput();
            input.setPartValue("lineID", String.valueOf(lineID));
            input.setPartValue("baseLineType", String.valueOf(baselineType));
            input.setPartValue("baseLineName", neFileName);

            List<Operation> operList = new ArrayList<Operation>();
            operList.add(operation);
            
            // The command is sent with the fixed timeout from getTimeOut.
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operList, getTimeOut());

            // When no OperationResult comes back, result keeps the 0 left by the send step.
            if(null != operResult)
            {
                result = operResult.retCode;
            }
            
            if(result == 0)
            {
                Output output = operation.getOutput(0);
                    
                boolean isSuc = true;
                int faultlen = output.getFaultCount();
                // The first non-zero fault code in the command output becomes the result and stops
                // the scan.
                for (int i = 0; i < faultlen; i++)
                {
                    int faultCode = Integer.parseInt(output.getFault(i).getCode());
                    if (0 != faultCode)
                    {
                        result = faultCode;
                        isSuc = false;
                        break;
                    }
                }
                
                // update baseline
                if(isSuc)
                {
                    // The old baseline record is removed before the new files are stored, so the
                    // data manager holds only the imported one.
                    TESLMOCAEDataMgr.deleteBaseLine(neID, lineID, baselineType);
                    
                    // The file is stored twice locally: once as a history test record (flag false)
                    // and once as the baseline file (flag true). Both names come from the same
                    // time and suffix.
                    String historyNmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(
                            lineID, baselineType, nmFileTime, false, testRecordSuffix);
                    
                    TESLMOCAEDataMgr.copyFile(path, file.getName(), TESLMOCAEDataMgr
                            .getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID)), historyNmFileName);
            
                    TESLMOCAEDataMgr.addTestRecord(neID, lineID, baselineType, 
                            historyNmFileName, true, false, true);
                    
                    // add base line
                    String baseLineNmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(
                            lineID, baselineType, nmFileTime, true, testRecordSuffix);
            
                    TESLMOCAEDataMgr.copyFile(path, file.getName(), TESLMOCAEDataMgr
                            .getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID)), baseLineNmFileName);
                    
                    try
                    {
                    	// The NE-named copy is deleted once both local copies exist. The original
                    	// upload is deleted later by processUploadFile.
                    	file.delete();
                    }
                    catch(Exception e)
                    {
                    	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() Exception!",e);
                    }
                    
                    // The line's baseline entry now points at the new baseline file. This is the
                    // name processUploadFile and doPost read back.
                    TESLMOCAEDataMgr.updateBaseLine(neID, lineID, baselineType, baseLineNmFileName);
            
                    return result;
                }
            }
            
            // A command or fault failure deletes the copy and records the code here, then falls
            // through to return it.
            try
            {
            	file.delete();
            }
            catch(Exception e)
            {
            	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() Exception!",e);
            }
            
            List errList = new ArrayList();
            errList.add(result);
            recordUploadResult(errList);
        }
        catch(MarshalException e)
        {
        	// Errors from parsing or using the command description file are all reported as
        	// FILE_UPLOAD_FAILED.
        	result = FILE_UPLOAD_FAILED;
        	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() MarshalException!",e);
        }
        catch(FileNotFoundException e)
        {
        	result = FILE_UPLOAD_FAILED;
        	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() FileNotFoundException!");
        }
        catch(ValidationException e)
        {
        	result = FILE_UPLOAD_FAILED;
        	TELogFactory.getNormalLogger().error("TEOCAEImportBaseLineServlet.setBaseLine() ValidationException!",e);
        }
        
        return result;
    }

    /**
     * get current data
     * 
     * @return
     */
    private StringBuffer getCurrentDateStr()
    {
        // Builds local time as yyyyMMddHHmmss. Each field below 10 is padded with one zero, so
        // month 3, day 5 and hour 9 become "03", "05" and "09".
        Calendar cal = Calendar.getInstance();
        StringBuffer timeStr = new StringBuffer();

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        timeStr.append(year);
        timeStr.append(month >= 10 ? String.valueOf(month) : "0" + month);
        timeStr.append(day >= 10 ? String.valueOf(day) : ("0" + day));
        timeStr.append(hour >= 10 ? String.valueOf(hour) : ("0" + hour));
        timeStr.append(minute >= 10 ? String.valueOf(minute) : ("0" + minute));
        timeStr.append(second >= 10 ? String.valueOf(second)
                : ("0" + second));

        return timeStr;
    }

    /**
     * get timeout
     * 
     * @return
     */
    private int getTimeOut()
    {
        // Always 20, the timeout passed to sendCommand for the set-baseline command.
        return DEFAULT_TIME_OUT;
    }
    
    /**
     * Record upload file command result base on the error list passed in.
     * 
     * @param errList
     *            - the error list.
     */
    private void recordUploadResult(List errList)
    {
        // Stores the result under the current request's NE, line and baseline type, which doPost
        // set.
        TESLMOCAEDataMgr.recordUploadResult(neID, lineID, baselineType, errList);
    }

    /**
     * Check whether the file lies inside the given directory.
     * 
     * @param directory
     *            the base directory
     * @param file
     *            the file to check
     * @return true if the file is located below the directory
     */
    private static boolean isInsideDirectory(File directory, File file)
    {
        try
        {
            // Canonical paths resolve ".." and links, so the prefix test compares the real
            // locations.
            String base = directory.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as "upload2" from matching "upload". The
            // directory itself also fails, since its path lacks the trailing separator.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        }
        catch(IOException e)
        {
            // When a path cannot be resolved, the file is treated as outside the directory.
            return false;
        }
    }
}
