/*
 * Sets a new baseline file for one line of a network element. doPost parses the fileName, neID,
 * lineID and baseLineType parameters, calls handleFile, and marshals the result code into a
 * Datainterface. On success that Datainterface also carries the client-side name of the line's
 * current baseline file. handleFile copies the chosen file under a timestamped NE-side name and
 * sends it to the element. It then issues the NSCMD_SLM_SET_OCLINE_BASELINE command naming that
 * file. If the command and all its faults report zero, the stored baseline is replaced by a copy
 * under an NM-side name and recorded. A result of 0 means success, and any other value is an error
 * code that TEErrorResourceUtil turns into a message.
 */
package com.huawei.nglct.nemgr.marine.ocae.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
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
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * TEOCAESetBaseLineServlet
 */
public class TEOCAESetBaseLineServlet extends HttpServlet {
    /**
     * NORMAL_LOG
     */
    private static final Logger NORMAL_LOG = TELogFactory.getNormalLogger();

    /**
     * FILE_NOT_EXIST
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * Fields below this value get a leading zero in the timestamp, so each date and time part
     * takes two digits.
     */
    private static final int SINGLEDIGIT = 10;

    /**
     * Serves as both a request parameter name and the name of the Param returned to the client.
     */
    private static final String FILE_NAME = "fileName";

    /**
     * Serves as both a request parameter name and a command input part name.
     */
    private static final String LINE_ID = "lineID";

    private static final String NE_ID = "neID";

    /**
     * Serves as both a request parameter name and a command input part name.
     */
    private static final String BASELINE_TYPE = "baseLineType";

    /**
     * Suffix used for baseline type 1. SERVICE_FILESUFFIX below is used for type 2.
     */
    private static final String NOISE_FILESUFFIX = "nsd";

    private static final String SERVICE_FILESUFFIX = "ssd";

    private static final String BASELINE_NAME = "baseLineName";

    /**
     * Passed to sendCommand as its timeout argument.
     */
    private static final int DEFAULT_TIME_OUT = 20;

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1423779373985800510L;

    /**
     * doGet , to support GET Http Request
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException
     * @throws IOException IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        doPost(req, rsp);
    }

    /**
     * doPost , POST Http Request
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws ServletException
     * @throws IOException IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String fileName = request.getParameter(FILE_NAME);
        // Integer.parseInt throws NumberFormatException when a parameter is missing or
        // non-numeric, and that exception leaves doPost uncaught.
        int neID = Integer.parseInt(request.getParameter(NE_ID));
        int lineID = Integer.parseInt(request.getParameter(LINE_ID));
        int baseLineType = Integer.parseInt(request.getParameter(BASELINE_TYPE));
        int result = handleFile(neID, lineID, fileName, baseLineType);
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        RowParams row = null;
        Param param = null;
        // The error message is set for every result, including 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        // The row with the file name is added only on success. Its value stays null when no
        // baseline file name is recorded.
        if (0 == result) {
            String clietBLFileName = null;
            String blFileName = TESLMOCAEDataMgr.getBaseLineFileName(neID, lineID, baseLineType);
            if (null != blFileName) {
                clietBLFileName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(blFileName, neID);
            }
            row = new RowParams();
            bus.addRowParams(row);
            param = new Param(FILE_NAME, clietBLFileName);
            row.addParam(param);
        }
        //set the xml content into respons
        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();
        try {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
        } catch (Exception e) {
            // If marshalling fails, a generic error document is marshalled in its place. If that
            // also fails, the method returns, but the finally block still closes both writers.
            output = new Datainterface();
            out = new StringWriter();
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                output.marshal(out);
                pw.println(out.toString());
            } catch (Exception ex) {
                return;
            }
            NORMAL_LOG.error("setBaseLine fail!", e);
        } finally {
            out.close();
            if (null != pw) {
                pw.close();
            }
        }
    }

    /**
     * handleFile , handle the baseline file
     * @param neID int
     * @param lineID int
     * @param filename String
     * @param baseLineType int
     * @return result
     */
    private int handleFile(int neID, int lineID, String filename, int baseLineType) {
        String fileName = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(filename, neID);
        // A file that does not exist for this line is reported as FILE_NOT_EXIST before anything
        // is copied or sent.
        if (!TESLMOCAEDataMgr.fileExists(neID, lineID, fileName)) {
            NORMAL_LOG.info("MARINE ---- file does not exist!");
            return FILE_NOT_EXIST;
        }
        String filePath = TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neID));
        // the suffix name of test record
        String testRecordSuffix = "";
        // Any type other than 1 or 2 leaves the suffix empty, so the NE file name ends with a bare
        // '.'.
        if (baseLineType == 1) {
            testRecordSuffix = NOISE_FILESUFFIX;
        } else if (baseLineType == 2) {
            testRecordSuffix = SERVICE_FILESUFFIX;
        }
        StringBuffer timeStr = getCurrentDateStr();
        String nmFileTime = timeStr.toString();
        // The same timestamp feeds two names: the NE-side name sent to the device and, after
        // success, the NM-side baseline name.
        String neFileTime = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmFileTime, neID);
        String neFileName = neFileTime + '.' + testRecordSuffix;
        // The copy is made in the same directory as the source. A null result is reported as
        // FILE_NOT_EXIST.
        File file = TESLMOCAEDataMgr.copyFile(filePath, fileName, filePath, neFileName);
        if (null == file) {
            return FILE_NOT_EXIST;
        }
        // Send the base line file to device
        int sendResult = TESLMOCAEDataMgr.sendFileToNE(neID, filePath, neFileName);
        // A non-zero send code is returned as the error once the temporary copy has been removed.
        if (0 != sendResult) {
            // delete
            try {
                file.delete();
            } catch (Exception e) {
                NORMAL_LOG.error("setBaseLine() Exception!", e);
            }
            // send file error
            return sendResult;
        }
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neID);
        } catch (Exception ex) {
            NORMAL_LOG.error("FileNotFoundException");
        }
        if (definitions == null) {
            // Returns 2 when the command definitions for the element could not be parsed.
            return 2;
        }
        Operation operation = null;
        Input input = null;
        operation = definitions.getOperation("NSCMD_SLM_SET_OCLINE_BASELINE");
        input = operation.getInput();
        input.setPartValue(LINE_ID, String.valueOf(lineID));
        input.setPartValue(BASELINE_TYPE, String.valueOf(baseLineType));
        input.setPartValue(BASELINE_NAME, neFileName);
        List<Operation> operList = new ArrayList<Operation>();
        operList.add(operation);
        int result = 0;
        OperationResult operResult = TENECommMgr.getInstance()
                .sendCommand(neID, operList, DEFAULT_TIME_OUT);
        if (null != operResult) {
            result = operResult.retCode;
        }
        if (result == 0) {
            Output output = operation.getOutput(0);
            boolean isSuc = true;
            // The first non-zero fault code becomes the result and stops the scan.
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
                // The old baseline is deleted before the new copy is made under the NM-side name
                // built from nmFileTime. The temporary NE-named copy is then removed, and the new
                // name is recorded.
                TESLMOCAEDataMgr.deleteBaseLine(neID, lineID, baseLineType);
                String baseLineNmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(lineID,
                        baseLineType, nmFileTime, true, testRecordSuffix);
                TESLMOCAEDataMgr.copyFile(filePath, file.getName(), filePath, baseLineNmFileName);
                //delete
                try {
                    file.delete();
                } catch (Exception e) {
                    NORMAL_LOG.error("setBaseLine() Exception!");
                }
                TESLMOCAEDataMgr.updateBaseLine(neID, lineID, baseLineType, baseLineNmFileName);
                return result;
            }
        }
        //delete
        try {
            // On this path the result is either the command's return code or the first non-zero
            // fault code.
            file.delete();
        } catch (Exception e) {
            NORMAL_LOG.error("setBaseLine() Exception!");
        }
        return result;
    }

    /**
     * getCurrentDateStr , get Current Date String
     * @return timeStr
     */
    private StringBuffer getCurrentDateStr() {
        Calendar cal = Calendar.getInstance();
        StringBuffer timeStr = new StringBuffer();
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Each part after the year is padded to two digits. For month 4, day 3 and 9:05:07, the
        // string is the year followed by "0403090507", giving 14 characters when the year has four
        // digits.
        timeStr.append(year).append(month >= SINGLEDIGIT ? String.valueOf(month) : "0" + month)
                .append(day >= SINGLEDIGIT ? String.valueOf(day) : "0" + day)
                .append(hour >= SINGLEDIGIT ? String.valueOf(hour) : "0" + hour)
                .append(minute >= SINGLEDIGIT ? String.valueOf(minute) : "0" + minute)
                .append(second >= SINGLEDIGIT ? String.valueOf(second) : "0" + second);
        return timeStr;
    }
}
