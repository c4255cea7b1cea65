/*
 * Runs an Ethernet service OAM ping on one board slot of a network element and returns the
 * outcome. performBussinessProcess reads the first input row and can push new ping parameters and
 * a new local MP IP. It then starts the ping, and on success removes this MP's old rows from the
 * slot's ping report. Each step sends one command and turns nonzero fault codes into row errors.
 * The instance fields carry neID, the output and the collected row errors between these methods.
 * An operation log line is built from the same input row.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Instances hold per-request state, so neID must be set by performBussinessProcess before any
 * helper sends a command.
 */
public class TEStartPingBean implements TENEMgrInterface {
	/**
	 * Result returned to the caller; helpers also write a send-failure message into it directly.
	 */
	Datainterface outputData = new Datainterface();
	/**
	 * Collects one RowParams per recorded row error; it is assigned to outputData at the end of
	 * the request.
	 */
	BussinessParams rtnBParams = new BussinessParams();
	
	/**
	 * Holds RowErrors built by the three command helpers when the NE reports a nonzero fault code.
	 */
	ArrayList rowErrorList = new ArrayList();
	
	/**
	 * -1 until performBussinessProcess stores the NE id; every command and error lookup uses this
	 * value.
	 */
	private int neID = -1;
	/**
	 * Passed as the timeout argument of every sendCommand call in this class.
	 */
	private static final int TIME_OUT = 10;
	/**
	 * Read once when the class loads, so a later language change does not affect the resource path
	 * below.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Relative path of the language-specific ini file whose strings label the operation log
     * description.
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator + "sdh" + File.separator + "res"
			+ File.separator + "serviceoam" + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    
	/**
	 * Returns 0-path, fault (2) or send error results through outputData; later steps run only
	 * while errorCode stays 0.
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		
        // slotid comes from the first row; a non-numeric value makes parseInt throw before
        // anything is sent.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        int slotID = Integer.parseInt(slotidParam.getValue());
		// The report object for this NE and slot is registered only on first use, so repeated
		// pings reuse one registration.
		TEPingTestReport pingReport = TEPingTestReport.getTthTestReport(neid, slotID);
        if (!pingReport.hasRegisterd()) {
            pingReport.register();
        }
		neID = neid;
		
		outputData.setBussinessParams(new BussinessParams());
		int errorCode = 0;
		RowParams [] rParamsArr = inputData.getBussinessParams().getRowParams();
		
		// Both flags are read from row 0 and compared case-insensitively with "true"; any other
		// value skips that step.
		String pingChangeFlag = rParamsArr[0].getParam("pingChangeFlag").getValue();
		String ipChangeFlag = rParamsArr[0].getParam("ipChangeFlag").getValue();
		if ("true".equalsIgnoreCase(pingChangeFlag)) {
			errorCode = setPingParameter(rParamsArr[0]);
		}
		// Order matters: parameters, then IP, then the ping start, and each runs only if the
		// earlier step returned 0.
		if (0 == errorCode) {
			if ("true".equalsIgnoreCase(ipChangeFlag)) {
				errorCode = setIPAddress(rParamsArr[0]);
			}
			if (0 == errorCode) {
				// Old report rows are removed only after the NE accepted the ping start, so a
				// failed start leaves the previous results in place.
				errorCode = startPing(rParamsArr[0]);
                if (0 == errorCode) {
                    //delete old data
                    deleteDirtyData(neID, slotID, rParamsArr[0]);
                }
			}
		}
		
		// Each collected RowErrors is wrapped in its own RowParams so the caller sees one error
		// per row.
		int size = rowErrorList.size();
		for (int i = 0; i < size; i++) {
			RowParams rParam = new RowParams();
			RowErrors rError = (RowErrors)rowErrorList.get(i);
			rParam.addRowErrors(rError);
			rtnBParams.addRowParams(rParam);
		}
		
		// For a send failure (any code other than 0 or 2) the message was already set by the
		// helper that failed.
		if (0 == errorCode) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errorCode));
		} else if (2 == errorCode) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errorCode));
		} 
		outputData.setBussinessParams(rtnBParams);
		// isNeedOperationlog always returns true here, so every request is logged with its final
		// output.
		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}
	
    /**
     * Sends the ping parameters (frame length, timeout) of the MP to the NE.
     *
     * @param rParamsArr
     * @return: 0 on success, 2 on a device fault, otherwise the send error code
     */
    public int setPingParameter(RowParams rParamsArr) {
    	// Builds a one-element operation list; after sendCommand the same Operation object is read
    	// back for its outputs.
    	ArrayList operList1 = new ArrayList();
        
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_ETHOAM_SET_OAMPINGPARA");
        Input input1 = operation.getInput();
        
        input1.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        // mpID arrives as three dash-separated parts joined without dashes, e.g. "1-2-3" becomes
        // "123"; fewer than three parts throws ArrayIndexOutOfBoundsException.
        String [] strMPIPArry = rParamsArr.getParam("mpID").getValue().split("-");
        input1.setPartValue("mpID", strMPIPArry[0] + strMPIPArry[1] + strMPIPArry[2]);
        input1.setPartValue("frameLength", rParamsArr.getParam("frameLength").getValue());
        input1.setPartValue("timeout", rParamsArr.getParam("timeout").getValue());
        
        operList1.add(operation);
        // retCode reports whether the command could be sent; device-side faults are checked
        // separately in the outputs below.
        OperationResult resultPGID1 = TENECommMgr.getInstance().sendCommand(neID, operList1, TIME_OUT);
        if (resultPGID1.retCode != 0) {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID1.retCode));
            return resultPGID1.retCode;
        }

        //取得operation中的output
        Operation tmpOperPGID = (Operation)operList1.get(0);
        Output [] outputArrPGID1 = tmpOperPGID.getOutput();
        int len = outputArrPGID1.length;

        // Scans every fault of every output; the first nonzero code records a row error and
        // returns 2, so later faults are not examined.
        for (int i = 0; i < len; i++) {
            Output outputPGID1 = outputArrPGID1[i];
            Fault [] faultArrPGID1 = outputPGID1.getFault();
            int code = -1;
            
            int len2 = faultArrPGID1.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArrPGID1[j];
                code = Integer.parseInt(fault.getCode()); 
                if (0 != code) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    RowErrors rowError1 = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Set Ping Parameter");
                    rowError1.addParam(errorParam);
                    rowError1.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError1);
            		return 2;
                }
            }
        }
        return 0;
    }
    
    /**
     * Sends the IP address of the local MP to the NE.
     *
     * @param rParamsArr
     * @return: int
     */
    public int setIPAddress(RowParams rParamsArr) {
    	// Returns 0, 2 on the first nonzero fault code, or the send retCode, in the same way as
    	// setPingParameter.
    	ArrayList operList1 = new ArrayList();
        
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_ETHOAM_SET_MPIP");
        Input input = operation.getInput();
        //slotID
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        //本端mpID,格式为*-*-*,需要转换成***
        String [] strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
        // Same "a-b-c" to "abc" joining as in setPingParameter.
        String strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("mpID", strTemp);
        
            // dotted IP to two-digit hex per octet
            String [] strMPIPArry = rParamsArr.getParam("mpIP").getValue().replace('.', '-').split("-");
            StringBuffer strTempSb = new StringBuffer();
            int len = strMPIPArry.length;
            for (int i = 0; i < len; i++)
            {
                strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
                if (2 > strMPIPArry[i].length())
                {
                    strMPIPArry[i] = "0" + strMPIPArry[i];
                }
                
                strTempSb.append(strMPIPArry[i]);
            }
            
            input.setPartValue("mpIP", strTempSb.toString());
        
        operList1.add(operation);
        // The operation is sent only after both mpID and mpIP parts are filled in.
        OperationResult resultPGID11 = TENECommMgr.getInstance().sendCommand(neID, operList1, TIME_OUT);

        //发送后有返回结果
        if (resultPGID11.retCode != 0) {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID11.retCode));
            return resultPGID11.retCode;
        }
        
        //取得operation中的output
        Operation tmpOperPGID = (Operation)operList1.get(0);
        Output [] outputArrPGID11 = tmpOperPGID.getOutput();
        int len1 = outputArrPGID11.length;
        for (int i = 0; i < len1; i++) {
            Output outputPGID = outputArrPGID11[i];
            Fault [] faultArrPGID = outputPGID.getFault();
            int code11 = -1;
            
            int len2 = faultArrPGID.length;
            for (int j = 0; j < len2; j++) {
                Fault fault11 = faultArrPGID[j];
                code11 = Integer.parseInt(fault11.getCode()); 
                if (0 != code11) {
                	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code11));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Set IP Address");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code11));
                    rowErrorList.add(rowError);
            		return 2;
                }
            }
        }
        return 0;
    }
    
    /**
     * Starts the ping from the local MP to the destination MP IP.
     *
     * @param rParamsArr
     * @return: int
     */
    public int startPing(RowParams rParamsArr) {
    	// Sends the source MP, the destination MP IP and the ping count, and returns 0, 2 or the
    	// send retCode like the other helpers.
    	ArrayList operList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_ETHOAM_START_PING");
        Input input = operation.getInput();
        
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        String [] strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
        String strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("srcMPID", strTemp);
        

        // The destination IP is encoded with the same per-octet two-digit hex rule as the local MP
        // IP.
        String [] strMPIPArry = rParamsArr.getParam("destMPIP").getValue().replace('.', '-').split("-");
        StringBuffer strTempSb = new StringBuffer();
        int len = strMPIPArry.length;
        for (int i = 0; i < len; i++) {
            strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
            if (2 > strMPIPArry[i].length()) {
                strMPIPArry[i] = "0" + strMPIPArry[i];
            }
            
            strTempSb.append(strMPIPArry[i]);
        }
        
        input.setPartValue("destMPIP", strTempSb.toString());
        
        // pingTimes is passed through as given; operationDescribtion treats "65535" as continuous
        // mode.
        input.setPartValue("pingTimes", rParamsArr.getParam("pingTimes").getValue());

        operList.add(operation);
        OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

        if (resultPGID.retCode != 0) {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID.retCode));
            return resultPGID.retCode;
        }

        //取得operation中的output
        Operation tmpOperPGID = (Operation)operList.get(0);
        Output [] outputArrPGID = tmpOperPGID.getOutput();
        int len1 = outputArrPGID.length;
        for (int i = 0; i < len1; i++) {
            Output outputPGID = outputArrPGID[i];
            Fault [] faultArrPGID = outputPGID.getFault();
            int code = -1;
            
            int len2 = faultArrPGID.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArrPGID[j];
                code = Integer.parseInt(fault.getCode()); 
                if (0 != code) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Set IP Address");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
            		return 2;
                }
            }
        }
        return 0;
    }
	
	/**
     * <功能描述>: 删除冗余数据
     *
     * @param rParamsArr
     * @return: void
     */
    private void deleteDirtyData(int neid, int slotID, RowParams rParamsArr) {
        // Looks up the same per-NE, per-slot report object that performBussinessProcess
        // registered.
        TEPingTestReport pingTestReport = TEPingTestReport.getTthTestReport(neid, slotID);
        String [] strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
        String mpID = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        // This is the report's own row set, so removeRowParams below changes the stored report
        // data.
        BussinessParams reportData = pingTestReport.getReportData().getBussinessParams();
        //delete rows of this MP from reportData, keeping copies in a new data set
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        
        String tempMPID = "";
        // Iterates from the last index down so removing a row does not shift the indexes still to
        // be visited.
        for (int len = reportData.getRowParamsCount() - 1; len >= 0; len--) {
            tempMPID = reportData.getRowParams(len).getParam("mpID").getValue();
            RowParams rowparams = (RowParams)reportData.getRowParams(len).clone();
            // Rows whose mpID equals the joined id of this MP are removed; rows of other MPs stay
            // in the report.
            if (tempMPID.equals(mpID)) {
                bussinessParams.addRowParams(rowparams);
                reportData.removeRowParams(len);
            }
           
        }
    }
	/* (non-Javadoc)
	 * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
	 */
	public boolean isNeedOperationlog() {
		// Fixed to true, so performBussinessProcess writes an operation log for every call, failed
		// or not.
		return true;
	}

	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
        // The anonymous subclass below reads these locals, so they are declared final as Java
        // requires for captured variables.
        final int pingNeid = neid;
        final Datainterface pingIntputData = inputData;
        // The only member overridden is getOperationDescribtion, which supplies the text built by
        // operationDescribtion; the rest of logging is done by TEWriteLogCommonImpl.
        TEWriteLogCommonImpl impl = new TEWriteLogCommonImpl() {

            public String getOperationDescribtion() {
                return operationDescribtion(pingNeid, pingIntputData);
            }
        };
		impl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

    private String operationDescribtion(int neID, Datainterface inputData) {
        // Labels are loaded from the language-specific ini file for this NE; only the first input
        // row is described.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neID, SERVICE_OAM_RES);
		StringBuffer operDesc = new StringBuffer();
		RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
        String slotid = rParamsArr.getParam("slotid").getValue();
        operDesc.append(TEBoardUtil.getShelfBoardName(neID, Integer.parseInt(slotid))).append(',');
        String pingTimes = rParamsArr.getParam("pingTimes").getValue();
        // "65535" writes the continueMode label. Any other count writes burstMode followed by
        // pingTimes and its value.
        if ("65535".equals(pingTimes)) {
            operDesc.append(resourceUtil.getString("continueMode")).append(',');
        } else {
            operDesc.append(resourceUtil.getString("burstMode")).append(',')
            .append(resourceUtil.getString("pingTimes")).append(':')
            .append(rParamsArr.getParam("pingTimes").getValue()).append(',');
        }
           
        // The remaining fields are appended as label:value pairs separated by commas. The timeout
        // value is followed by the "second" label, and no comma follows the last pair.
        operDesc.append(resourceUtil.getString("frameLength")).append(':')
                .append(rParamsArr.getParam("frameLength").getValue()).append(',')
                .append(resourceUtil.getString("timeout")).append(':')
                .append(rParamsArr.getParam("timeout").getValue())
                .append(resourceUtil.getString("second")).append(',')
                .append(resourceUtil.getString("mpIP")).append(':')
                .append(rParamsArr.getParam("mpIP").getValue()).append(',')
                .append(resourceUtil.getString("destMPIP")).append(':')
                .append(rParamsArr.getParam("destMPIP").getValue());

		return operDesc.toString();
	}
}
