/*
 * Records which slot and ports a port-mirror creation request names, hands the request on to the
 * inherited processing, and builds an operation-log line from those values.
 * performBussinessProcess copies the values into four instance fields before delegating. writeLog
 * later reads them through an anonymous log writer whose description comes from
 * operationDescribtion. The fields are set only in performBussinessProcess, so writeLog on the
 * same instance must follow it, or the description is built from the -1 defaults.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.portmirror;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Function description: port mirror creation
 */
public class TECreatePortMirrorBean extends TENEExplorerBean {
    /**
     * -1 means the request carried no value; it stays -1 until performBussinessProcess finds a
     * matching parameter.
     */
    int slotID = -1;

    int mirrorPort = -1;

    /**
     * Stays -1 when the request has no up port, which operationDescribtion prints as "/"; a down
     * port of -1 prints as "-" instead.
     */
    int upPort = -1;

    int downPort = -1;

    /**
     * Function description: prepare for operation log
     *
     * @param neid
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        String name = null;
        String value = null;
        int len = paramArr.length;
        // Only the first row is read, and its parameter 0 is skipped; names from index 1 on are
        // matched case-insensitively. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException before the inherited processing runs.
        for(int i=1;i<len;i++){
            name = paramArr[i].getName();
            value = paramArr[i].getValue();
            if(name.equalsIgnoreCase("slotID")){
                slotID = Integer.parseInt(value);
            }
            if(name.equalsIgnoreCase("mirrorport")){
                mirrorPort = Integer.parseInt(value);
            }
            if(name.equalsIgnoreCase("upportid")){
                upPort = Integer.parseInt(value);
            }
            if(name.equalsIgnoreCase("downportid")){
                downPort = Integer.parseInt(value);
            }
        }
        // The parsed fields are used only for logging; inputData is passed on as received.
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * Function description: operation log record
     *
     * @param neid
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {

    	// Final local copies let the anonymous class capture the values; the slot is taken when
    	// writeLog runs.
    	final int portMirrorneid = neid;
    	final int portMirrorslotID = slotID;
    	
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl() {
	        public String getOperationDescribtion() {
	            return operationDescribtion(portMirrorneid,portMirrorslotID);
	        }
        };
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    
    /**
     * Function description: create the operation log description
     * (port IDs from 32768 on are VCTRUNK ports)
     *
     * @return String
     */
	private String operationDescribtion(int neid,int slotID) {
        StringBuffer operDesc = new StringBuffer();
        String mirrorPortName = "";
        // IDs below 32768 print as PORT plus the ID, and larger ones as the offset from 32768, so
        // 5 gives PORT5 and 32770 gives VCTRUNK2.
        if (32768 > mirrorPort) {
            mirrorPortName = "PORT" + mirrorPort;
        } else {
            mirrorPortName = "VCTRUNK"
                    + (mirrorPort - 32768);
        }
        String upPortName = "";
        if (upPort == -1) {
            upPortName = "/";
        } else if (32768 > upPort) {
            upPortName = "PORT" + upPort;
        } else {
            upPortName = "VCTRUNK" + (upPort - 32768);
        }
        String downPortName = "";
        if (downPort == -1) {
            downPortName = "-";
        } else if (32768 > downPort) {
            downPortName = "PORT" + downPort;
        } else {
            downPortName = "VCTRUNK" + (downPort - 32768);
        }
        // The localized field labels come from an ini file whose name ends with the current system
        // language, under ip/ngwdm, the resource profile path and portmirror.
        StringBuffer filePath = new StringBuffer(34);
        filePath.append("ip").append(File.separator)
        .append("ngwdm").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("portmirror").append(
                        File.separator).append("ethernetInfo_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // Produces board name:mirror label:mirror port,up label:up port,down label:down port; with
        // ports 32770, 3 and -1 the port parts read VCTRUNK2, PORT3 and -.
        operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(':').append(
                res.getString("mirrorport")).append(':').append(mirrorPortName)
                .append(',').append(res.getString("upmirrorport")).append(':').append(
                        upPortName).append(',').append(
                                res.getString("downmirrorport")).append(':').append(downPortName);
        return new String(operDesc);
    }
}
