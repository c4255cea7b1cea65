/*
 * Builds the operation-log text for a change to one port's MSTP settings, with labels taken from
 * the MSTP resource file for the system language. getDetailStr writes the port group ID and the
 * port as slot, board, optional sub-slot and sub-board, and port name. It then adds each optional
 * attribute param that the row carries. The language, and so the resource file path, is fixed once
 * when the class loads.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 多生成树端口信息业务bean类。<br>

 */
public class TESetBridgePortBean extends TENEExplorerBean
{   
    /** 多生成树默认语言  **/
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /** 多生成树资源文件**/
    private static final String MSTP_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator + "ethprotocolconfig" 
            + File.separator + "MSTP_" + LANGUAGE + ".ini";

    /**
     * Reloaded at the start of each getDetailStr call for the bean's current neid.
     */
    private TEResourceUtil resourceUtil =null;
    
     /**
      * A sub-slot value of 255 leaves the sub-slot and sub-board name out of the description.
      */
     private static final int INVALID_VALUE = 255;
     
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        resourceUtil=TEGetFilePath.getResource(neid,MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        //将参数描述转为用户可以理解的描述
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // portGroupID, slotid, subslotid and port are required. A missing one makes getValue fail
        // on a null param.
        operDesc.append(resourceUtil.getString("portGroupID")).append(":").append(rowparams.getParam("portGroupID").getValue()).append(" ");
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
        int subslotid =Integer.parseInt(rowparams.getParam("subslotid").getValue());
        if (INVALID_VALUE != subslotid)
        {            
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid,subboardType);
            String port = rowparams.getParam("port").getValue();
            // The port name is resolved from the slot's board type, and that name is used in both
            // branches.
            String portName=configurDataMgr.getPortNameForPTN(neid, slotid, boardType,Integer.parseInt(port));    
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid)
            .append("-").append(subboardName).append("-").append(portName).append(" ");               
        }
        else
        {
            String port = rowparams.getParam("port").getValue();
            String portName=configurDataMgr.getPortNameForPTN(neid, slotid, boardType,Integer.parseInt(port));      
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }
        Param param = null;
        // Each optional attribute is appended only if the row has it. Its value text is looked up
        // under the label key plus the raw value; for example, edgeAttriEnable "1" is looked up as
        // "edgeAttriEnable1".
        param=rowparams.getParam("edgeAttriEnable");
        if(null!=param)
        {
            operDesc.append(resourceUtil.getString("edgeAttriEnable")).append(":")
            .append(resourceUtil.getString("edgeAttriEnable"+param.getValue())).append(" ");
        }
        param=rowparams.getParam("p2pAttri");
        if(null!=param)
        {
            operDesc.append(resourceUtil.getString("p2pAttri")).append(":")
            .append(resourceUtil.getString("p2pAttri"+param.getValue())).append(" ");
        }
        param=rowparams.getParam("maxFrameCount");
        if(null!=param)
        {
            // maxFrameCount is printed as its raw value, not looked up in the resource file.
            operDesc.append(resourceUtil.getString("maxFrameCount")).append(":")
            .append(param.getValue()).append(" ");
        }
       return  operDesc.toString();     
   }

    

}
