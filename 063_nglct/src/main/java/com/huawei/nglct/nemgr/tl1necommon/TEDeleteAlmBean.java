/*
 * Deletes alarms on a network element by event serial number, reports the outcome, and then writes
 * an operation log. performBussinessProcess collects evtSerialNum from each input row, calls
 * TENE.deleteAlm, and turns the returned code array into per-alarm error rows plus one overall
 * message coded 0, 1 or 2. writeLog reads that overall code back and builds a TELogInfo entry. It
 * loads the fault string resources into res before calling almToString, which depends on them.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEDeleteAlmBean implements TENEMgrInterface {
    /**
     * Both outcome flags start true and are only ever set to false here, never reset, so they
     * carry across every call made on the same instance.
     */
    private boolean allSuccess = true;

    private boolean allFailed = true;

    /**
     * Set by writeLog and read by almToString.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData ,String user, String ipAddress) {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();

        int neID = neid;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int alarmLength = rowParamsArr.length;
        // One slot per input row; a row without an evtSerialNum parameter leaves 0 in its slot.
        int[] evtSerialNum = new int[alarmLength];
        for (int i = 0; i < rowParamsArr.length; i++) {
            Param[] params = rowParamsArr[i].getParam();
            for (int j = 0; j < params.length; j++) {
                Param tmpParam = params[j];
                if (tmpParam.getName().equals("evtSerialNum")) {
                    // The Integer constructor throws NumberFormatException on a non-numeric value,
                    // and that exception is not caught here.
                    evtSerialNum[i] = new Integer(tmpParam.getValue()).intValue();
                }
            }
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int[] retCode = ne.deleteAlm(evtSerialNum);

        // A nonzero first entry clears allFailed; only entries from index 1 on are checked as
        // per-alarm codes.
        if (0 != retCode[0]) {
            allFailed = false;
        }
        // Each nonzero per-alarm code adds one error row carrying the NE name. Rows are added only
        // for failures, so an output row's position does not match the input row's position.
        for (int i = 1; i < retCode.length; i++) {
            if (retCode[i] != 0) {
                allSuccess = false;

                RowParams rowParam = new RowParams();
                RowErrors rowErr = new RowErrors();
                Param errParam = new Param();
                errParam.setName("nename");
                errParam.setValue(ne.getNEName());
                rowErr.addParam(errParam);
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retCode[i]));
                rowParam.addRowErrors(rowErr);
                rtnBParams.addRowParams(rowParam);
            }
        }
        ErrorMessage bigErr;
        // allSuccess is checked first. For example, [1, 0, 5] gives code 1 because neither flag
        // survives, [0, 3] gives code 2, and [0, 0] gives code 0.
        if (allSuccess) {
            bigErr = TEErrorResourceUtil.getErrorMessage(neID, 0);
        } else if (allFailed) {
            bigErr = TEErrorResourceUtil.getErrorMessage(neID, 2);
        } else {
            bigErr = TEErrorResourceUtil.getErrorMessage(neID, 1);
        }

        rtnDatainterface.setBussinessParams(rtnBParams);
        rtnDatainterface.setErrorMessage(bigErr);
        
        // isNeedOperationlog returns true, so a log entry is attempted on every call.
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }
        return rtnDatainterface;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
    	try {
	        // Any exception in this block, including a non-numeric error code, is caught at the
	        // end and logged, so logging never fails the delete result.
	        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
	        
	        // This error code is not written to the operation log
	        if (errorCode == 1090646019) {
	            return;
	        }
	
	        StringBuffer filePath = new StringBuffer();
	        // The resource path is RESOURCE_PROFILE_PATH + "fault" + separator + "stringsource_" +
	        // current language + ".ini".
	        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append(
	                "stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
	        res = TEGetFilePath.getResource(neid, filePath);
	        
	        ArrayList loginfoList = new ArrayList();
	        TELogInfo loginfo = new TELogInfo();
	
	        loginfo.setCmdID(subfunc.getCode());
	        loginfo.setLocation(ipAddress);
	
	        // A user ID is recorded only outside single status; a user string that is not a number
	        // is stored as 0.
	        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
	            int userID = 0;
	            try {
	                userID = Integer.parseInt(user);
	            } catch (Exception e) {
	                userID = 0;
	            }
	
	            loginfo.setUserID(userID);
	        }
	
	        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
	        loginfo.setOperateName(subfunc.getSubFuncDes(neid));
	        loginfo.setOperateObject("");
	        loginfo.setOperateDesc(almToString(inputData));
	
	        // Replaces the empty operate object set above with the NE name, or with the numeric ID
	        // when the NE is not found.
	        TENE neObj = TENEListMgr.getInstance().getNE(neid);
	        if (null == neObj) {
	            loginfo.setOperateObject(String.valueOf(neid));
	        } else {
	            loginfo.setOperateObject(neObj.getNEName());
	        }
	
	        // Overall code 0 logs success with result 0.
	        if (errorCode == 0) {
	            loginfo.setResult(0);
	            loginfo.setErrCode(0);
	            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
	            loginfoList.add(loginfo);
	        } else if ((errorCode == 2)
	                || (errorCode == 1)) {
	            loginfo.setResult(errorCode);
	            if (null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) {
	                loginfo.setErrCode(errorCode);
	            }
	            for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
	                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
	                if (rowErrors.length > 0) {
	                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
	                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
	                    loginfoList.add(loginfo);
	                    break;
	                }
	
	            }
	
	        } else {
	            // Any other overall code is logged as result 2 with that code.
	            loginfo.setResult(2);
	            loginfo.setErrCode(errorCode);
	            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
	            loginfoList.add(loginfo);
	        }
	
	        int size = loginfoList.size();
	        for (int i = 0; i < size; i++) {
	            TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
	        }
    	} catch (Exception e) {
	        TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);    		
    	}
	}

    /**
     * Each row yields the localized "alarm" label + name + "," and then the serial label + serial
     * number, followed by a space. For example, alarmName=X with evtSerialNum=12 gives
     * "<alarm>X,<num>12 ". Parts appear in the row's parameter order.
     */
    private String almToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();

        String alarm = res.getString("alarm");
        String num = res.getString("evtSerialNum");

        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowParamsArr.length; i++) {
            Param[] params = rowParamsArr[i].getParam();
            for (int j = 0; j < params.length; j++) {
                Param tmpParam = params[j];
                if (tmpParam.getName().equals("alarmName")) {
                    strBuf.append(alarm).append(tmpParam.getValue()).append(",");
                } else if (tmpParam.getName().equals("evtSerialNum")) {
                    strBuf.append(num).append(tmpParam.getValue());
                }
            }
            strBuf.append(" ");
        }
        return strBuf.toString();
    }
}
