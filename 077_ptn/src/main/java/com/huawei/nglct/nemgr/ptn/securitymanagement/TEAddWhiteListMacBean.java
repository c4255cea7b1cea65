/*
 * Produces the operation-log text for adding a MAC to a port's white list. getDetailStr takes the
 * slot's board type and name from the NE's configuration data. When subslotid is not 255 it also
 * adds the sub-slot and the sub-board's name, then the port name. It ends with the MAC label and
 * the MAC split into dash-separated pairs by TEConvertMAC.
 */
package com.huawei.nglct.nemgr.ptn.securitymanagement;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEAddWhiteListMacBean extends TENEExplorerBean{

	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String RESOURCEFILE = "ptn"+File.separator + "res" + File.separator
    										   + "securitymanagement" + File.separator
    										   + "portacl_" + LANGUAGE + ".ini";
    
    /**
     * A subslotid equal to this value means no sub-board segment is written.
     */
    private static final int INVALID_VALUE = 255;
    
    /* 生成操作log描述串
     * 输入参数：RowParams rowparams  
     */
	@Override
	public String getDetailStr(RowParams rowparams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configDataMgr = TEConfigurationDataMgr.getInstance();
        
        // slotid, subslotid and port must hold decimal integers, otherwise Integer.parseInt throws
        // NumberFormatException.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configDataMgr.getBoardType(neid, slotid);
        String boardName = configDataMgr.getBoardTypeName(neid, boardType);
        
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        if(INVALID_VALUE != subslotid)
        {
            int subboardType = configDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configDataMgr.getBoardTypeName(neid, subboardType);
            
            String port = rowparams.getParam("port").getValue();
            // The port name is looked up with the main board's type even on the sub-board path;
            // the sub-board type only supplies its display name.
            String portName = configDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            
            // 1-PIUT10G-1-2CTU-SERVICE1 mac:01-02-03-02-03-b8
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(subslotid).append("-").append(subboardName).append("-");
            operDesc.append(portName).append(" ");
        }
        else
        {
            String port = rowparams.getParam("port").getValue();
            String portName = configDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            
            // 1-PIU-E1-1 mac:01-02-03-02-03-b8
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(portName).append(" ");
        }

        //显示MAC地址
        Param param = rowparams.getParam("mac");
        // The mac param is optional; without it the text ends after the port name and its trailing
        // space. With it, a value such as 0102030203b8 is shown as 01-02-03-02-03-b8 after the
        // label and a colon.
        if(null != param)
        {
            operDesc.append(resourceUtil.getString("mac")).append(":");
            operDesc.append(TEConvertMAC.convertNumToMAC(param.getValue())).append(" ");
        }
        
		return operDesc.toString();
	}
}
