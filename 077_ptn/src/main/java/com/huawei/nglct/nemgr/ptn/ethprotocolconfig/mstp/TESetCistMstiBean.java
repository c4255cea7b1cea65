/*
 * Builds a readable description of one row of parameters by walking them in row order. The slotid
 * parameter is expanded into a slot-board(-subslot-subboard)-port location through the
 * configuration data manager. Subslot, port and idFlag are skipped on their own. Every other
 * parameter is printed as its resource label and raw value.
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

public class TESetCistMstiBean extends TENEExplorerBean
{
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
    /**
     * Reloaded on each getDetailStr call for the current neid.
     */
    private TEResourceUtil resourceUtil = null;
    
    public String getDetailStr(RowParams rowparams)
    {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // 资源文件取的是NEID对应的文件
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        int len = rowparams.getParamCount();
        // Starts at index 1, so the parameter at index 0 is never described; the order of the row
        // sets the order of the text.
        for (int i = 1; i < len; i++)
        {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            if ("slotid".equals(name))
            {
                // The location is built when the loop reaches slotid. It reads subSlotid and port
                // from the same row, so both must exist, and slotid and port must parse as
                // integers.
                String slotid = rowparams.getParam("slotid").getValue();
                int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
                String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                
                String subBaordid = rowparams.getParam("subSlotid").getValue();
                
                int port = Integer.parseInt(rowparams.getParam("port").getValue());
                // 单板
                if ("255".equals(subBaordid))
                {
                    String portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid), boardType, port);
                    operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
                }
                else // 子卡
                {
                    // For a subcard, the port name is resolved with the subboard type rather than
                    // the board type.
                    int subBoardType = configurDataMgr.getSubboardType(neid, Integer.parseInt(slotid),
                        Integer.parseInt(subBaordid));
                    String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
                    String portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid), subBoardType, port);
                    operDesc.append(slotid).append("-").append(boardName).append("-").append(subBaordid).append("-")
                        .append(subBoardName).append("-").append(portName).append(" ");
                }
            }
            else if ("subslotid".equalsIgnoreCase(name) || "port".equals(name) || "idFlag".equals(name))
            {
            }
            else
            {
                // For example, name mstiID with value 2 gives "<label of mstiID>:2 ".
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            }
        }
        
        return operDesc.toString();
    }
    
}
