/*
 * Deletes cross-connections on an NE and logs the action. performBussinessProcess parses each
 * request row into per-row slot, port, path and level arrays, rewrites the source and sink path
 * values through TEWDMEXCUtil.convertPathIDNM2Ne, and passes the modified input to the superclass.
 * After the NE replies, handleMessage removes each successfully deleted entry from the shared
 * TEExcCacheDataMgr cache, keyed by its sink endpoint, before the superclass handling runs.
 * getDetailInfo builds the log text from localized labels in a language-specific wdmexcInfo ini
 * resource.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEDeleteEXC extends TECommonWriteLogBean {

    /**
     * Parallel arrays indexed by request row, rebuilt on each performBussinessProcess call; an
     * entry stays 0 for a row that lacks the matching param.
     */
    private int[] srcSlotID = null;
    private int[] srcPortNO = null;
    private int[] srcPath = null;
    private int[] snkSlotID = null;
    private int[] snkPortNO = null;
    private int[] snkPath = null;
    private int[] level = null;
    /**
     * Singleton cache shared beyond this bean; handleMessage removes deleted entries from it.
     */
    private TEExcCacheDataMgr excCacheMgr = TEExcCacheDataMgr.getInstance();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        this.srcSlotID = new int[lenRow];
        this.srcPortNO = new int[lenRow];
        this.srcPath = new int[lenRow];
        this.snkSlotID = new int[lenRow];
        this.snkPortNO = new int[lenRow];
        this.snkPath = new int[lenRow];
        this.level = new int[lenRow];
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Scanning starts at index 1, so a row's first param is never read; names match
            // case-insensitively, and Integer.parseInt throws NumberFormatException on a
            // non-numeric value.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("srcSlotID")) {
                    this.srcSlotID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPortNO")) {
                    this.srcPortNO[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPath")) {
                    this.srcPath[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkSlotID")) {
                    this.snkSlotID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPortNO")) {
                    this.snkPortNO[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPath")) {
                    this.snkPath[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("level")) {
                    this.level[i] = Integer.parseInt(value);
                }
            }  
            // Overwrites the srcPath and snkPath values inside inputData itself, so the superclass
            // receives the converted path numbers instead of the ones the row carried; both params
            // must exist or getParam's result cannot be set.
            rowParams[i].getParam("srcPath").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlotID[i], srcPath[i])));
            rowParams[i].getParam("snkPath").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlotID[i], snkPath[i])));
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        try {
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                Operation oper = (Operation)operationList.get(i);
                // Only replies to NSCMD_CFG_NGWDM_DEL_XC are examined; every other operation in
                // the list goes straight to the superclass handling.
                if (oper.getName().equals("NSCMD_CFG_NGWDM_DEL_XC")) {
                    if (oper.getOutputCount() > 0) {
                        int faultCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                        // A fault code of 0 on the first output counts as success. The cache key
                        // is then rebuilt from the sink slot, port, path and level of the input
                        // that was sent, with the path mapped back through convertPathIDNe2NM,
                        // which also takes the port and level.
                        if (0 == faultCode) {
                            int slotid = Integer.parseInt(oper.getInput().getPartValue("snkSlotID"));
                            int portid = Integer.parseInt(oper.getInput().getPartValue("snkPortNO"));
                            int pathid = Integer.parseInt(oper.getInput().getPartValue("snkPath"));
                            int sevType = Integer.parseInt(oper.getInput().getPartValue("level"));
                            pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid,pathid,sevType);
                            ExcResourceKey exc = new ExcResourceKey(neid, slotid, portid, pathid, sevType);
                            this.excCacheMgr.removeExc(exc);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Delete Exc Cache Error! :\n", e);
        }
        
        super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * Returns false for the superclass's log handling, where TEDeleteSNCP returns true.
     */
    protected boolean isSingletonLog() {
        return false;
    }

    public String getDetailInfo(RowParams[] rowParams) {
        // These capacities are only starting sizes; both buffers grow as text is appended.
        StringBuffer operDesc = new StringBuffer(26);
        StringBuffer filePath = new StringBuffer(21);
        // The resource path is wdm, then the profile directory from TEPathManager, then exc, then
        // wdmexcInfo_ plus the current language and .ini.
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("exc")
        .append(File.separator)
        .append("wdmexcInfo_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        TEResourceUtil reswdm = TEGetFilePath.getResource(this.neid, filePath);
        int len1 = rowParams.length;
 
        // Each row produces one description ending in a space. The params srcSlotID, snkSlotID,
        // srcPortNO, snkPortNO, srcPath, snkPath and level must be present, and the parsed ones
        // must be numeric.
        for (int i = 0; i < len1; i++) {
       
            int srcSlotID = Integer.parseInt(rowParams[i].getParam("srcSlotID").getValue());
            String inSlotName = TEBoardUtil.getShelfBoardName(this.neid,srcSlotID);
            int snkSlotID = Integer.parseInt(rowParams[i].getParam("snkSlotID").getValue());
            String outSlotName = TEBoardUtil.getShelfBoardName(this.neid,snkSlotID);
            int srcPortNO = Integer.parseInt(rowParams[i].getParam("srcPortNO").getValue());
            int snkPortNO = Integer.parseInt(rowParams[i].getParam("snkPortNO").getValue());
            String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(this.neid,srcSlotID, srcPortNO);
            String snkPortName = TEConfigurationDataMgr.getInstance().getPortName(this.neid,snkSlotID, snkPortNO);
            String srcPath = rowParams[i].getParam("srcPath").getValue();
            String snkPath = rowParams[i].getParam("snkPath").getValue();
            String level = rowParams[i].getParam("level").getValue();
            
            //构建删除内容
            boolean levelFlag = false;
            // For a level outside these eight codes, the text starts with level:ANY, and the
            // code's name then follows under the serviceType label. For example, level 100 gives
            // the level label, ":ANY,", the serviceType label, ":" and the string for key
            // serviceType100, while level 257 gives the level label, ":" and the string for
            // serviceType257.
            if (!level.equals("257") && !level.equals("261") && !level.equals("263")&& !level.equals("513") && !level.equals("528")
                    && !level.equals("529") && !level.equals("530")&& !level.equals("534")) { //不在上述级别中时,输出level为ANY
                levelFlag = true;
                operDesc.append(reswdm.getString("level")).append(":").append("ANY").append(",");
            }
            // Each endpoint is written as board name, port name and display path joined by
            // hyphens, with the path number mapped by TEOTNModelShowPathMgr.
            String srcObj = inSlotName + "-" + srcPortName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(srcPath)); 
            String snkObj = outSlotName + "-" + snkPortName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(snkPath));
            if (levelFlag) {
                operDesc.append(reswdm.getString("serviceType"));
            } else {
                operDesc.append(reswdm.getString("level"));
            }
            operDesc.append(':').append(reswdm.getString("serviceType" + level));
            // A second service type entry is added only when the row carries the optional
            // serviceType param.
            if (null != rowParams[i].getParam("serviceType"))
            {
                operDesc.append(',').append(reswdm.getString("serviceType")).append(':').append(reswdm.getString("serviceType" + rowParams[i].getParam("serviceType").getValue()));
            }
            operDesc.append(',').append(reswdm.getString("srcPath")).append(':').append(srcObj);
            operDesc.append(',').append(reswdm.getString("snkPath")).append(':').append(snkObj).append(' ');
        }
        
        return operDesc.toString();
    }
}
