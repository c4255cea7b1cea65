/*
 * Produces the log text for modifying a port's portaclen setting. The port is named as
 * slot-board-[subslot-subboard-]port from the NE's configuration data. The portaclen label and the
 * text for its value are then appended from the language-specific resource file.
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

/**
 * 配置端口 MAC 防漫游使能
 * 
 */
public class TEModifyPortACLBean extends TENEExplorerBean
{
    /**资源文件语言**/
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**资源文件**/
    private static final String RESOURCEFILE = "ptn" + File.separator
            + "res" + File.separator + "securitymanagement"
            + File.separator + "portacl_" + LANGUAGE + ".ini";
    
    /**非法值**/
    private static final int INVALID_VALUE = 255;

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Resolved per call for the bean's current neid, so the text uses that NE's resource file.
        TEResourceUtil resourceUtil = TEGetFilePath
                .getResource(neid, RESOURCEFILE);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();

        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid")
                .getValue());
        // A subslotid other than 255 inserts the sub-slot number and sub-board name between the
        // board and port segments. A non-numeric value makes parseInt throw.
        if (INVALID_VALUE != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid,
                    subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid,
                    subboardType);

            String port = rowparams.getParam("port").getValue();
            // The port name is looked up with the main board type, as on the branch without a
            // sub-board.
            String portName = configurDataMgr.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));

            // 1-PIUT10G-IN1-MACISOLATE:0:DISABLE
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(subslotid).append("-").append(subboardName).append(
                    "-");
            operDesc.append(portName).append(" ");
        }
        else
        {
            String port = rowparams.getParam("port").getValue();

            String portName = configurDataMgr.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));

            // 1-PIUT10G-IN1-MACISOLATE:0:DISABLE
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(portName).append(" ");
        }

        // 显示端口ACL使能状态
        Param param = rowparams.getParam("portaclen");
        // The state is optional, and its value selects the text key. A value of 0 reads
        // portaclen_0, giving label:text followed by a space.
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("portaclen")).append(":");

            operDesc.append(
                    resourceUtil.getString("portaclen_" + param.getValue()))
                    .append(" ");
        }

        return operDesc.toString();
    }

}
