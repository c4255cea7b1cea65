/*
 * Builds the operation-log text for converting an MSTP port to or from another protocol.
 * getDetailStr reloads the language-specific MSTP resource, writes boardID and VBID with their
 * localized labels, then appends a port description. The shape of that description depends on
 * whether subslotid equals INVALID_VALUE.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * 功能描述:mstp和其它协议之间转换
 * 
 */
public class TEProtocolTransferBean extends TENEExplorerBean {
    
	//获取当前语言环境
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    //定义IP RES下的MSTP配置信息
    private static final String MSTP_RES = "res" + File.separator + "config" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    /**
     * Reassigned on every getDetailStr call.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * A subslotid of 0xFF (255) selects the short description without subslot or subboard name.
     */
    private static final int INVALID_VALUE = 0xFF;

    @Override
    public String getDetailStr(RowParams rowparams) {
    	//从文件中获取到协议转换的多语言，方便后面使用
    	resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
    	
        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
                
        // Each label and value pair ends with a space so the following text stays separate.
        operDesc.append(resourceUtil.getString("boardID")).append(":").append(rowparams.getParam("boardID").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("VBID")).append(":").append(rowparams.getParam("VBID").getValue()).append(" ");
        
        // slotid and subslotid are parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue()); 
        //获取单板类型
        int boardType = configurDataMgr.getBoardType(this.neid, slotid);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // With a real subslot, e.g. 1, the text is "board-1-subboard-port "; with 255 it is just
        // "board-port ".
        if (INVALID_VALUE != subslotid)
        {
            //获取子板类型
            int boardsubType = configurDataMgr.getSubboardType(this.neid, slotid, subslotid);        
            //获取子板名字
            String subboardName = configurDataMgr.getBoardTypeName(this.neid, boardsubType);
            // The port name is still looked up with the main board type, not the subboard type.
            String port = rowparams.getParam("port").getValue();
            //获取端口名字
            String portName = configurDataMgr.getPortName(this.neid, slotid, boardType, Integer.parseInt(port));
            
            operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append("-").append(subslotid).append("-").append(subboardName).append("-").append(portName).append(" "); 
        }
        else
        {
            String port = rowparams.getParam("port").getValue();
            //获取端口名字
            String portName = configurDataMgr.getPortName(this.neid, slotid, boardType, Integer.parseInt(port));
            
            operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append("-").append(portName).append(" ");        	
        }         
        
        return operDesc.toString();
    }
}
