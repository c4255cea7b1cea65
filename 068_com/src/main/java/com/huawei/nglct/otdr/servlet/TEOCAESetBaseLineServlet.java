package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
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
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * description    ：OCAE set baseline
 * 
 */
public class TEOCAESetBaseLineServlet extends HttpServlet {
    /**
     * One logger is shared by every request this servlet handles.
     */
    private static final Logger NORMAL_LOG = TELogFactory.getNormalLogger();

    /*
     * file does not exist
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    private static final String FILE_NAME = "fileName";

    private static final String LINE_ID = "lineID";

    private static final String NE_ID = "neID";

    private static final String BASELINE_TYPE = "baseLineType";

    /**
     * The suffix for a noise baseline, used when baseLineType is 1.
     */
    private static final String NOISE_FILESUFFIX = "nsd";

    /**
     * The suffix for a service or signal baseline, used when baseLineType is 2.
     */
    private static final String SERVICE_FILESUFFIX = "ssd";

    // set base line name
    private static final String BASELINE_NAME = "baseLineName";

    /**
     * default time out
     */
    private static final int DEFAULT_TIME_OUT = 20;

    /**
     * processing get request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        // GET requests are handled exactly like POST.
        doPost(req, rsp);
    }

    /**
     * processing post request
     * 
     * @param request the HttpServletRequest
     * @param response the HttpServletResponse
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // get parameters
        String fileName = request.getParameter(FILE_NAME);
        // A missing or non-numeric neID, lineID or baseLineType throws NumberFormatException
        // before any response is written.
        int neID = Integer.parseInt(request.getParameter(NE_ID));
        int lineID = Integer.parseInt(request.getParameter(LINE_ID));
        int baseLineType = Integer.parseInt(request.getParameter(BASELINE_TYPE));
        // send command
        int result = handleFile(neID, lineID, fileName, baseLineType);

        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        RowParams row = null;
        Param param = null;

        // The error message is always set from the result code, so code 0 carries the success
        // message; the row with the file name is added only when the result is 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        if (0 == result) {
            row = new RowParams();
            bus.addRowParams(row);
            param = new Param(FILE_NAME, fileName);
            row.addParam(param);
        }

        // set response info
        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();
        try {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
        } catch (Exception e) {
            // If marshalling fails, a fresh Datainterface carrying the generic error code is
            // written instead. A second failure returns at once, and the finally block still
            // closes the writers.
            output = new Datainterface();
            out = new StringWriter();
            result = 1090646019;
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            try {
                output.marshal(out);
                pw.println(out.toString());
            } catch (Exception ex) {
                return;
            }
            NORMAL_LOG.error("setBaseLine fail!", e);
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
     * handle baseline
     * 
     * @param neID ne id
     * @param lineID line id
     * @param filename file name
     * @param baseLineType baseline type
     * @return result code of setting the baseline
     */
    private int handleFile(int neID, int lineID, String filename, int baseLineType) {
        // This stays 0 when sendCommand returns null, so a null result follows the success path.
        int result = 0;
        String fileName = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(filename, neID);
        String filePath = TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID));
        // check the file is exist or not
        if (!isInsideFolder(filePath, fileName) || !TESLMOCAEDataMgr.fileExists(neID, lineID, fileName)) {
            NORMAL_LOG.info("MARINE ---- file does not exist!");
            return FILE_NOT_EXIST;
        }
        // Any baseLineType other than 1 or 2 leaves the suffix empty, so the copied name ends in a
        // bare ".".
        String testRecordSuffix = "";
        // baseLineType uses type that the OCAE test record file types,type is
        // 1 is noise baseline set,type 2 is signal baseline set
        if (baseLineType == 1) {
            testRecordSuffix = NOISE_FILESUFFIX;
        } else if (baseLineType == 2) {
            testRecordSuffix = SERVICE_FILESUFFIX;
        }
        // the file name is generated from the current time in NE time format
        StringBuffer timeStr = getCurrentDateStr();
        String nmFileTime = timeStr.toString();
        String neFileTime = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmFileTime, neID);
        String neFileName = neFileTime + '.' + testRecordSuffix;
        // copy file and rename with <date>.<suffix>
        File file = TESLMOCAEDataMgr.copyFile(filePath, fileName, filePath, neFileName);
        if (null == file) {
            return FILE_NOT_EXIST;
        }
        // send file to remote ne
        int sendResult = TESLMOCAEDataMgr.sendFileToNE(neID, filePath, neFileName);
        // If the send fails, the temporary copy is removed and the send error code is returned
        // unchanged.
        if (0 != sendResult) {
            try {
                file.delete();
            } catch (Exception e) {
                NORMAL_LOG.error("setBaseLine() Exception!", e);
            }
            return sendResult;
        }
        // send command to remote ne
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neID);
        } catch (FileNotFoundException e) {
            NORMAL_LOG.error("FileNotFoundException");
        } catch (ValidationException e) {
            NORMAL_LOG.error("ValidationException");
        } catch (MarshalException e) {
            NORMAL_LOG.error("MarshalException");
        }

        // When the descriptor cannot be parsed, the temporary copy is left on disk and code 2 is
        // returned.
        if (definitions == null) {
            return 2;
        }
        Operation operation = null;
        Input input = null;
        operation = definitions.getOperation("NSCMD_SLM_SET_OCLINE_BASELINE");
        input = operation.getInput();

        // set baseline msg
        input.setPartValue(LINE_ID, String.valueOf(lineID));
        input.setPartValue(BASELINE_TYPE, String.valueOf(baseLineType));
        input.setPartValue(BASELINE_NAME, neFileName);
        List<Operation> operList = new ArrayList<Operation>();
        operList.add(operation);
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operList, DEFAULT_TIME_OUT);
        if (null != operResult) {
            // A non-null result replaces the code with the transport return code. Any non-zero
            // value skips output parsing and goes to cleanup.
            result = operResult.retCode;
        }
        if (result == 0) {
            // deal with the results
            Output output = operation.getOutput(0);
            boolean isSuc = true;
            int faultlen = output.getFaultCount();
            // The first non-zero fault code becomes the result and marks the command as failed.
            for (int i = 0; i < faultlen; i++) {
                int faultCode = Integer.parseInt(output.getFault(i).getCode());
                if (0 != faultCode) {
                    result = faultCode;
                    isSuc = false;
                    break;
                }
            }
            // the results are successful,if failed,result is retCode
            if (isSuc) {
                // if ne send successfully,delete old baseline file from local
                // ,and copy new baseline file from current file
                TESLMOCAEDataMgr.deleteBaseLine(neID, lineID, baseLineType);
                String baseLineNmFileName =
                        TESLMOCAEDataMgr.convertNEFileNameToNMFileName(lineID, baseLineType, nmFileTime, true,
                                testRecordSuffix);
                // copy file
                TESLMOCAEDataMgr.copyFile(filePath, file.getName(), filePath, baseLineNmFileName);
                // delete current temp file
                try {
                    file.delete();
                } catch (Exception e) {
                    NORMAL_LOG.error("setBaseLine() Exception!");
                }
                // update baseLine info
                TESLMOCAEDataMgr.updateBaseLine(neID, lineID, baseLineType, baseLineNmFileName);
                return result;
            }

        }
        // If the set baseline command failed or a fault code is not 0,
        // delete current file
        try {
            // This is reached on a non-zero return code or a fault code; the temporary copy is
            // always removed here.
            file.delete();
        } catch (Exception e) {
            NORMAL_LOG.error("setBaseLine() Exception!");
        }
        return result;
    }

    /**
     * check whether the file lies within the base folder
     * 
     * @param basePath base folder
     * @param fileName file name relative to the base folder
     * @return true if the file is inside the base folder
     */
    private static boolean isInsideFolder(String basePath, String fileName) {
        try {
            // Both paths are canonicalised so that ".." and symbolic links are resolved before the
            // prefix comparison.
            String base = new File(TECommUtil.getAbsolutePath(basePath)).getCanonicalPath();
            // The trailing separator blocks sibling folders that share a name prefix.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(TECommUtil.getAbsolutePath(basePath + fileName)).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取当前时间字符串
     * 
     * @return StringBuffer
     */
    private StringBuffer getCurrentDateStr() {
        // Uses the default time zone of the JVM.
        Calendar cal = Calendar.getInstance();
        StringBuffer timeStr = new StringBuffer();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: January gives 1, padded to "01".
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Every field except the year is padded to two digits, so 5 March 2024 at 09:07:03 gives
        // "20240305090703".
        timeStr.append(year);
        timeStr.append(month >= 10 ? String.valueOf(month) : ("0" + month));
        timeStr.append(day >= 10 ? String.valueOf(day) : ("0" + day));
        timeStr.append(hour >= 10 ? String.valueOf(hour) : ("0" + hour));
        timeStr.append(minute >= 10 ? String.valueOf(minute) : ("0" + minute));
        timeStr.append(second >= 10 ? String.valueOf(second) : ("0" + second));
        return timeStr;
    }
}
