/*
 * Applies a time-synchronization setting to one NE. It first sends an ED-NTP-SYS TL1 command, with
 * ENABLE=Y and the ntpauth value when synmode is "3" and ENABLE=N otherwise. Only if that succeeds
 * does it push an optional neTime through the parent class's TL1 processing. For modes other than
 * "3" it then saves the mode through TENESynFileMgr and rebuilds the NE's auto-sync timer in
 * TENESynTimeTaskInstance. setNTPMode and modifyNeTime both report into the shared outputData
 * field, and the operation log text is built from a localized resource file.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1LogUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynTimeSetInfoBean extends TETL1NEExplorerBean {
    
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc 
            , Datainterface indatainfo, Datainterface memerydata , String userid , 
            String hostName) {
        // setNTPMode appends the ED-NTP-SYS operation to this list, so clearing it first keeps
        // operations from an earlier call out of it.
        cloneTL1OperationList.clear();
        try {
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = indatainfo;
            // A fresh result object is needed because setNTPMode and modifyNeTime write their
            // error messages straight into this field.
            outputData = new Datainterface();
            
            RowParams[] rowparams = indatainfo.getBussinessParams().getRowParams();
            // Only the first row is read; synmode decides both the NTP command and whether the
            // mode is saved and scheduled later.
            String synMode = rowparams[0].getParam("synmode").getValue();
            
            boolean flag =true; 
            if (synMode.equals("3")) {
                String authPara = rowparams[0].getParam("ntpauth").getValue();
                flag  = setNTPMode(authPara,"Y");

            } else {
                flag = setNTPMode("","N");
            }
            
            // The NE time is written only after the NTP command succeeded; if modifyNeTime fails,
            // its error is returned at once and no operation log is written.
            if (flag) {
                if(!modifyNeTime(neid, subfunc, indatainfo, memerydata , userid , hostName)){
                    return outputData;
                }
            }
            
            // When the NTP step failed, outputData already holds its error and is left unchanged;
            // mode "3" on success only gets code 0 and has no file or timer work.
            if ( synMode.equals("3") || !flag) {
                if (flag) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            } else {
                boolean writeDocResult = true;
                // The mode is saved with empty strings for the last two arguments before any timer
                // is touched.
                writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid, synMode, "", "");           
            
                if (!writeDocResult){
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    // The timer is rebuilt only after a successful save, because handleSynTimeTask
                    // reads the saved sync info back from TENESynFileMgr.
                    TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, synMode);
                }
            }
            
            if(isNeedOperationlog()){
                writeLog(neid, subfunc, this.inputData, userid, hostName,
                        outputData);
            }
            printLog();           
        } catch (Exception e) {
            // Any exception ends here, and the method returns whatever outputData held at that
            // point.
            TELogFactory.getNormalLogger().error("TENESynTimeSetInfoBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    /**
     * Builds ED-NTP-SYS from the NE's own tl1describ.xml, sends it with TIME_OUT and returns true
     * on success. A nonzero transport code puts that code's message in outputData. A nonzero
     * completion code in the reply puts row errors and message 2 there. An exception also gives
     * message 2. Each failure returns false.
     */
    public boolean setNTPMode(String ntpauth,String ntpenable) {

        ArrayList operlist = new ArrayList();

        try {
            TENE curNe = TENEListUtils.getNEObj(neid);
            // The description file is chosen by the NE's type and host version, so the command
            // layout follows that NE.
            String TL1_DES_PATH = TEGetFilePath.getFilePath(curNe.getNEType()
                                                            ,curNe.getHostVersion()
                                                            ,"conf" + File.separator
                                                                    + "tl1describ.xml");
            TL1Definitions tl1define = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm",
                                                                            TL1_DES_PATH);

            TL1Operation tl1oper = tl1define.getTL1Operation("ED-NTP-SYS");

            InMsg inmsg = tl1oper.getInMsg();
            inmsg.getPart("ENABLE").setValue(ntpenable);

            // An empty ntpauth leaves the AUTH part unset, which is how the disabling call with ""
            // sends no authentication value.
            if (!ntpauth.isEmpty()) {
                inmsg.getPart("AUTH").setValue(ntpauth);
            }

            operlist.add(tl1oper);
            cloneTL1OperationList.add(tl1oper);
            OperationResult operresult = TETL1NECommMgr.getInstance().sendCommand(neid,
                                                                                  operlist,
                                                                                  TIME_OUT);

            if (operresult.retCode != 0) {
                TELogFactory.getNormalLogger().error("SET NTP fail, the errorCode is"
                                                     + operresult.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(operresult.retCode));
                return false;
            }

            // The reply is read from the operation held in operlist, which was passed to
            // sendCommand.
            TL1Operation retoper = (TL1Operation)operlist.get(0);
            OutMsg outMsg[] = retoper.getOutMsg();

            // A reply with no output messages is treated as success.
            if (outMsg == null || outMsg.length <= 0) {
                return true;
            }

            OutMsg curOutput = retoper.getOutMsg(0);
            String errorcode = String.valueOf(curOutput.getFault().getCompletionCode());
            if ("0".equals(errorcode)) {
                return true;
            }
            else{
                retoper.addCmdFault(curOutput.getFault());
                RowErrors rowerrors = handleErrorData(neid, subfunc, retoper, curOutput);
                // Replaces any business params with a single row that carries the NE's row errors.
                outputData.setBussinessParams(new BussinessParams());
                RowParams rowparams = new RowParams();
                rowparams.addRowErrors(rowerrors);
                outputData.getBussinessParams().addRowParams(rowparams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                return false;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENESynTimeSetInfoBean.setNTPMode() fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return false;
        }
    }

    /**
     * Returns true without contacting the NE when there is no neTime param. Otherwise it converts
     * epoch milliseconds to NE local time and adds DATE and TIME to row 0. It then runs the
     * parent's TL1 processing, which replaces outputData, and returns false on a nonzero error
     * code.
     */
    private boolean modifyNeTime(int neid, SubFunc subfunc,
            Datainterface indatainfo, Datainterface memerydata, String userid,
            String hostName) {
        RowParams[] rowparams = indatainfo.getBussinessParams().getRowParams();
        Param inParam = rowparams[0].getParam("neTime");
        if (inParam != null) {
            String neTimeStr = inParam.getValue();
            Calendar neTime = new GregorianCalendar();
            // An empty neTime still runs the parent processing, but no DATE or TIME is added.
            if (neTimeStr != null && neTimeStr.length() > 0) {
                long neTimeLong = Long.parseLong(neTimeStr);

                Calendar currDate = TEDateUtils.getTL1NETimeFromNMUTCTime(neid,
                        neTimeLong);
                neTime.setTimeInMillis(currDate.getTimeInMillis());
                // Month gets +1 because Calendar months start at 0; fields are not zero-padded, so
                // 9:05:07 gives the TIME value "9-5-7".
                String date = neTime.get(Calendar.YEAR) + "-"
                        + (neTime.get(Calendar.MONTH) + 1) + "-"
                        + neTime.get(Calendar.DAY_OF_MONTH);
                String time = neTime.get(Calendar.HOUR_OF_DAY) + "-"
                        + neTime.get(Calendar.MINUTE) + "-"
                        + neTime.get(Calendar.SECOND);

                RowParams rParams = indatainfo.getBussinessParams().getRowParams(0);
                rParams.addParam("DATE", date);
                rParams.addParam("TIME", time);
            }

            outputData = super.performBussinessProcess(neid, subfunc, indatainfo, memerydata, userid,
                                                        hostName);
            // The parent's error code is parsed as an int; a non-numeric code throws, and the
            // caller's catch handles it.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode != 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Logs a short summary built by addProtectionToString instead of the raw input data.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface indatainfo, String userid, String hostName,
            Datainterface outdatainfo) {
        TETL1LogUtil.writeLog(neid, subfunc, addProtectionToString(indatainfo), userid, hostName, outdatainfo);
    }

	/**
	 * Loads netimesynlog_<language>.ini from RESOURCE_PROFILE_PATH/config/netimesyn and builds
	 * "<NEname label>:<name>  <synmode label>:<mode label>;". The mode label is looked up under
	 * "SYN" plus the mode, so mode "2" reads key "SYN2".
	 */
	private String addProtectionToString(Datainterface para) {
		TEResourceUtil res = null;

		StringBuffer strBuf = new StringBuffer();
		RowParams[] rowparams = para.getBussinessParams().getRowParams();
		Param[] param = rowparams[0].getParam();

		// The neId param picks the resource file, while the NE name comes from the neid field set
		// in performBussinessProcess.
		int neId = Integer.parseInt(Datainterface.getParam(param, "neId").getValue());
		String neName = TENEListUtils.getNEObj(neid).getNEName();
		StringBuffer filePath = new StringBuffer();
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator).append("netimesyn")
				.append(File.separator).append("netimesynlog_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neId, filePath);

		strBuf.append(res.getString("NEname")).append(":").append(neName).append("  ");

		String synmode = Datainterface.getParam(param, "synmode").getValue();
		String SYNMode = "SYN" + synmode;
		strBuf.append(res.getString("synmode")).append(":").append(res.getString(SYNMode)).append(";");
		return strBuf.toString();
	}
}
