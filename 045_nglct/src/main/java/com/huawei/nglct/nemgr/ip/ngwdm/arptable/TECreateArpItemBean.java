/*
 * Sends an NE command that adds a static ARP entry, built from the first row of the input business
 * parameters, and writes an operation log for it. sendMessage stores the slot, IP and MAC in
 * fields that operationDescribtion later reads. The log text therefore holds those values only
 * after sendMessage has run.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.arptable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateArpItemBean extends TENEExplorerBean
{
    /**
     * Stays -1 until sendMessage parses the slot. operationDescribtion uses it to look up the
     * board.
     */
    int slotID=-1;
    String ArpIP="";
    String ArpMac="";
    private String operObj="";
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int)
     */
    @Override
    public int sendMessage(int neid)
    {
        // A fresh list each call keeps operations from earlier calls from being sent again.
        operationList = new ArrayList();
        // Stays 0 if building or sending the command throws, or if no result comes back.
        int retCode = 0;
        
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_CFG_ADD_STATIC_ARP");
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            // Only the first row is used; an empty array throws here, which the catch below logs.
            RowParams rowParam = rowParams[0];

            String slotid = rowParam.getParam("slotid").getValue();
            String ip = rowParam.getParam("arpip").getValue();
            String mac = rowParam.getParam("arpmac").getValue();
            slotID = Integer.parseInt(slotid);
            ArpIP= ip;
            ArpMac=mac;
            oper.getInput().setPartValue("slotid", slotid);
            oper.getInput().setPartValue("arpip",
                    IPAddressUtil.convertIPStrToInt(ip) + "");
            // Hyphens are stripped, so "00-E0-FC-01-02-03" is sent as "00E0FC010203"; the stored
            // ArpMac keeps the hyphens.
            oper.getInput().setPartValue("arpmac", mac.replaceAll("-", ""));
            
            operationList.add(oper);
            // 下发script命令字
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
                                                                        getTimeOut(),subfunc);
            
            if (null != result)
            {
                retCode = result.retCode;
            }
        }
        catch (Exception e)
        {
            // Every failure, including a bad slot number from parseInt, is logged here, and the
            // method still returns retCode.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return retCode;
    }
    /**
     * 记录ARP表项配置日志
     * @param neid int
     * @param subfunc SubFunc
     * @param inputData Datainterface
     * @param   user String
     * @param ipAddress String
     * @param outputData Datainterface
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {

        // The anonymous logger takes its description text from this bean's operationDescribtion.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TECreateArpItemBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        StringBuffer filePath = new StringBuffer();
        // Builds ip/ngwdm/, then RESOURCE_PROFILE_PATH with no separator added, then
        // arpitem/arpitemres_<language>.ini.
        filePath.append("ip").append(File.separator)
        .append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("arpitem").append(File.separator).append("arpitemres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
         TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // The text has the form operObj-slot-boardName:<arpip label>:IP,<arpmac label>:MAC, with
        // the labels read from the language resource file.
        operDesc.append(operObj).append("-")
                .append(slotID)
                .append("-").append(boardName)
                .append(":").append(res.getString("arpip")).append(":")
                .append(ArpIP)
                .append(",").append(res.getString("arpmac")).append(":")
                .append(ArpMac);
        return operDesc.toString();
    }
}
