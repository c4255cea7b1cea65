/*
 * Builds the localized description of one row when a port group's member port changes. The text
 * gives the group ID, then slot, board name, optional subslot and subboard name, and port name.
 * Board and port names come from TEConfigurationDataMgr for the NE in the inherited neid field.
 * The resource file path is fixed once per class load from the language current at that time.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/** 
 * Modify Interface Switch Port Group
 * 
 */
public class TEProtocolTransferBean extends TENEExplorerBean {
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
        + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
    /**
     * Reassigned on each getDetailStr call with the resource for the current neid, which can
     * differ between calls.
     */
    private TEResourceUtil resourceUtil = null;
    
    private static final int INVALID_VALUE = 255;
    
    public TEProtocolTransferBean() {
        super();
    }
    
    /**
     * For getting the translation description information of interface board port 
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // Example: group 5, slot 3, subslot 255, port 1 gives "<label>:5 3-<board>-<port> ", with
        // a space after the group ID and after the port.
        operDesc.append(resourceUtil.getString("portGroupID")).append(":")
            .append(rowparams.getParam("portGroupID").getValue()).append(" ");
        
        // Obtain the slot number and board name
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        
        // Include the subboard only if the subslot is valid
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // Subslot 255 means no subboard, so the subslot number and subboard name are left out; the
        // port name always uses the main board type.
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                .append(subboardName).append("-").append(portName).append(" ");
        }
        else {
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }
        
        return operDesc.toString();
    }
}
