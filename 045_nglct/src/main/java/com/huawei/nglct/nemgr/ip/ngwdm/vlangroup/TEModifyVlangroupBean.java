/*
 * Reads the target slot from a VLAN group modification request, delegates to the inherited
 * explorer flow, and afterwards writes operation log entries for the result.
 * performBussinessProcess must run first, because slotID is only filled there and feeds the board
 * name in every log description. writeLog turns the output error code into one or more TELogInfo
 * records. Each record's text comes from operationDescribtion, which writes one board/port/VLAN
 * segment per row of the inherited inputData and also loads the res field that writeLog then
 * reads.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Vlangroup修改的bean
 *
 */
@SuppressWarnings({ "rawtypes"})
public class TEModifyVlangroupBean extends TENEExplorerBean {

    // board
    private int slotID = -1;

    // Operated object for every log entry: writeLog sets it to the NE name, or to the NE id as
    // text when the NE list has no entry for that id.
    private String operObj = "";

    //资源文件
    private TEResourceUtil res = null;

    /**
     * 从输入参数中取出槽位号后交给父类处理
     *
     * @param neId neId
     * @param subFunc subFunc
     * @param inputDataPort inputData
     * @param sessionPort memeryData
     * @param usrStr user
     * @param remoteAddr ipAddress
     *
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc, 
            Datainterface inputDataPort, Datainterface sessionPort, 
            String usrStr, String remoteAddr) {
        // Scans every row and every parameter except index 0 of each row. Each case-insensitive
        // "slotID" match overwrites slotID, so the last match wins, and with no match the earlier
        // value stays (-1 on a fresh bean). A non-numeric value throws NumberFormatException
        // before the parent runs.
        RowParams[] rParams = inputDataPort.getBussinessParams().getRowParams();
        int len = rParams.length;
        int paraCnt;
        int i;
        int j;
        for (i = 0; i < len; i++) {
            Param[] params = rParams[i].getParam();
            paraCnt = params.length;
            for (j = 1; j < paraCnt; j++) {
                String key = params[j].getName();
                String value = params[j].getValue();
                if (key.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                } 
            }
        }
        return super.performBussinessProcess(neId, subFunc, inputDataPort, sessionPort, usrStr, 
                remoteAddr);
    }

    //写操作日志
    @Override
	public void writeLog(int neId, SubFunc subfunc, Datainterface inputDataPort, String usrStr,
            String remoteAddr, Datainterface outputDataPort) {
        try {

            // The top-level output code picks the logging path; a non-numeric code lands in the
            // NumberFormatException catch below, so nothing is logged.
            int lErrCode = Integer.parseInt(outputDataPort.getErrorMessage()
                    .getErrorcode());

            // This code ends the method without any operation log entry.
            if (lErrCode == 1090646019) {
                return;
            }
            // logInfos
            ArrayList logInfos = new ArrayList();
            // logInfo
            TELogInfo logInfo = null;
            // userId
            int usrId = 0;
            // usrStr is parsed only outside single status; otherwise, or when it is not a number,
            // user id 0 is logged.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                try {
                    usrId = Integer.parseInt(usrStr);
                } catch (NumberFormatException e) {
                    usrId = 0;
                }
            }

            // neObj
            TENE neObj = TENEListMgr.getInstance().getNE(neId);
            if (null == neObj) {
                operObj = String.valueOf(neId);
            } else {
                operObj = neObj.getNEName();
            }

            // Code 0 yields exactly one entry with result 0.
            if (lErrCode == 0) {// success
                logInfo = new TELogInfo();
                logInfo.setResult(0);
                logInfo.setErrCode(0);
                logInfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(lErrCode));
                logInfos.add(logInfo);
            } else if (lErrCode == 2 || lErrCode == 1) {// fail
                int retParamCount = outputDataPort.getBussinessParams()
                        .getRowParamsCount();
                int rowErrsLen;
                for (int i = 0; i < retParamCount; i++) {
                    RowErrors[] rowErrors = outputDataPort.getBussinessParams()
                            .getRowParams(i).getRowErrors();
                    rowErrsLen = rowErrors.length;
                    for (int j = 0; j < rowErrsLen; j++) {
                        logInfo = new TELogInfo();
                        logInfo.setResult(2);
                        logInfo.setErrCode(Integer.parseInt(rowErrors[j]
                                .getErrorMessage().getErrorcode()));
                        logInfo.setErrInfo(rowErrors[j].getErrorMessage()
                                .getErrorinfo());
                        logInfos.add(logInfo);
                    }
                }
            } else {
                // Any other code yields a single failed entry carrying the top-level code.
                logInfo = new TELogInfo();
                logInfo.setResult(2);
                logInfo.setErrCode(lErrCode);
                logInfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(lErrCode));
                logInfos.add(logInfo);
            }
            // Common fields go on every entry. operationDescribtion runs before res is read for
            // the operate name because it is what loads res, and it is rebuilt once per entry.
            int logInfosLen = logInfos.size();
            for (int i = 0; i < logInfosLen; i++) {
                logInfo = (TELogInfo) logInfos.get(i);
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(remoteAddr);
                logInfo.setUserID(usrId);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operObj);
                logInfo.setOperateDesc(operationDescribtion());
                logInfo.setOperateName(res.getString("modify_vlangroup"));
                TELogMgr.writeLog((TELogInfo) logInfos.get(i));
            }

        } catch (IndexOutOfBoundsException e) {
            // Only index and number-format failures are caught here; entries not yet written are
            // dropped.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    // Reads the request rows from the inherited inputData field, not from writeLog's arguments.
    private String operationDescribtion() {
        // operDesc
    	StringBuffer operDesc = new StringBuffer();

    	TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        
        
        int size = inputData.getBussinessParams().getRowParamsCount();
        
        for(int i = 0; i < size; i++){
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            String PortName = "";
            int Port = -1;
            String firstVlan = "";
            String totalVlan = "";
            if(null != row.getParam("port")){
                // A missing port or the value 65535 leaves Port at -1.
                if(65535 != Integer.parseInt(row.getParam("port").getValue())){
                    Port = Integer.parseInt(row.getParam("port").getValue());
                }
            }
            // Values below 32768, -1 included, print as PORT plus the number; from 32768 up the
            // offset is removed and VCTRUNK is used, so 5 gives PORT5 and 32770 gives VCTRUNK2.
            if(32768 > Port){
                PortName = "PORT" + Port;
            }
            else
            {
                PortName = "VCTRUNK" + (Port - 32768);
            }
            
            if(null != row.getParam("firstVlan")){
                firstVlan = row.getParam("firstVlan").getValue();
            }   
            if(null != row.getParam("totalVlan")){
                totalVlan = row.getParam("totalVlan").getValue();
            }
            // The resource file depends on the system language and is reloaded into res for every
            // row.
            String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm"
                    + File.separator + "res" + File.separator + "vlangroup"
                    + File.separator + "vlangroupres_"
                    + TESysManagerBean.getInstance().getlanguage() + ".ini";
            //resource
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);    
            // filePath
            StringBuffer filePath = new StringBuffer();
            String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
            filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator)
                    .append(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("ip").append(File.separator).append("vlangroupres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            // Appends "<board>:<shelf board name>
            // <port>:<PortName>,<firstVlan>:<value>,<totalVlan>:<value> " with labels from res;
            // the board name comes from slotID, so every row names the same board.
            operDesc.append(res.getString("board")).append(":")
            .append((TEBoardUtil.getShelfBoardName(neid, slotID) + " ")).append(
            		res.getString("port")).append(":").append(PortName + ",").append(
            				res.getString("firstVlan")).append(":").append(firstVlan + ",").append(
            						res.getString("totalVlan")).append(":").append(totalVlan).append(" ");

        }
        // With zero rows the result is an empty string.
        return operDesc.toString();
    }
}
