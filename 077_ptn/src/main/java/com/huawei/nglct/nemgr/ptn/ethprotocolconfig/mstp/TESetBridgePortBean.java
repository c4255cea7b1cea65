/*
 * Builds a readable, space-separated description of a bridge port setting from one row of
 * parameters. Labels come from a per-language MSTP ini file resolved for the inherited neid.
 * Board, subboard and port names come from the shared configuration data manager. The text starts
 * with the port group and then a slot-board-port location. It adds edge, p2p and max frame count
 * entries only for those parameters the row carries.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetBridgePortBean extends TENEExplorerBean
{
    
    /**
     * Read once when the class loads, so the file name below keeps the language that was current
     * at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative path of the label file; the language string is placed between MSTP_ and .ini.
     */
    private static final String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
    /**
     * Replaced on every getDetailStr call, so lookups always use the file for the neid of the
     * latest call.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * Marks that there is no subslot: subslotid keeps this value when the row has no usable
     * subslotid, and that selects the shorter location format.
     */
    private static final int INVALID_VALUE = 255;
    
    /**
     * Returns a fixed message instead of failing when the row is null. Otherwise portGroupID must
     * be present, because its value is read without a null check.
     */
    public String getDetailStr(RowParams rowparams)
    {
        if (rowparams == null)
        {
            return "RowParams is null!";
        }
        // 资源文件取的是NEID对应的文件
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        String port = "";
        String portName = "";
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // The port group always comes first, for example "<label>:3 ".
        operDesc.append(resourceUtil.getString("portGroupID")).append(":")
            .append(rowparams.getParam("portGroupID").getValue()).append(" ");
        
        // The slot defaults to 0 when the parameter is missing, null or blank; a non-numeric value
        // makes parseInt throw NumberFormatException.
        int slotid = 0;
        if (null != rowparams.getParam("slotid") && null != rowparams.getParam("slotid").getValue()
            && !rowparams.getParam("slotid").getValue().trim().equals(""))
        {
            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        }
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        int subslotid = INVALID_VALUE;
        if (null != rowparams.getParam("subslotid") && null != rowparams.getParam("subslotid").getValue()
            && !rowparams.getParam("subslotid").getValue().trim().equals(""))
        {
            subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        }
        
        // With a subslot the location reads slot-board-subslot-subboard-port, for example
        // 3-<board>-1-<subboard>-<port>; otherwise it reads slot-board-port.
        if (INVALID_VALUE != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            
            // When no port value is present, portName stays empty and the location ends with a
            // bare dash.
            if (null != rowparams.getParam("port") && null != rowparams.getParam("port").getValue())
            {
                port = rowparams.getParam("port").getValue();
                portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            }
            
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                .append(subboardName).append("-").append(portName).append(" ");
        }
        else
        {
            if (null != rowparams.getParam("port") && null != rowparams.getParam("port").getValue())
            {
                port = rowparams.getParam("port").getValue();
                portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            }
            
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }
        
        // The value is shown through a resource key made of the name plus the raw value; for
        // example, value 1 looks up edgeAttriEnable1.
        Param param = rowparams.getParam("edgeAttriEnable");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("edgeAttriEnable")).append(":")
                .append(resourceUtil.getString("edgeAttriEnable" + param.getValue())).append(" ");
        }
    
        // Same key pattern as above, for example p2pAttri0 for value 0.
        param = rowparams.getParam("p2pAttri");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("p2pAttri")).append(":")
            .append(resourceUtil.getString("p2pAttri" + param.getValue())).append(" ");
        }
    
        // The frame count is printed as the raw value, with no lookup.
        param = rowparams.getParam("maxFrameCount");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("maxFrameCount")).append(":").append(param.getValue()).append(" ");
        }
        
        return operDesc.toString();
    }
    
}
