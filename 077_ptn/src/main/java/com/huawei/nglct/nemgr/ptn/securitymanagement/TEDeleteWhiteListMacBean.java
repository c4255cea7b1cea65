/*
 * Supplies the log text for deleting a white-list MAC. performBussinessProcess passes its
 * arguments straight to the parent's processing. getDetailStr names the port as
 * slot-board-[subslot-subboard-]port using the NE's configuration data. It then appends the MAC
 * label from a language-specific resource file and the MAC in dash-separated pairs.
 */
package com.huawei.nglct.nemgr.ptn.securitymanagement;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteWhiteListMacBean extends TENEExplorerBean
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
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int
     * neid, com.huawei.nglct.common.functions.SubFunc subfunc,
     * com.huawei.nglct.common.datainterface.Datainterface indata,
     * com.huawei.nglct.common.datainterface.Datainterface outdata, String user,
     * String terminal)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The local copy only renames memeryData; the override adds no processing, so the result
        // is exactly the parent's.
        Datainterface memeryDataInc=memeryData;
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryDataInc, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct
     * .common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource file is resolved for the inherited neid field, so the label language and
        // file follow whichever NE that field currently holds.
        TEResourceUtil resourceUtil = TEGetFilePath
                .getResource(neid, RESOURCEFILE);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();

        // Board type and name are not in the row; they come from the configuration data for this
        // NE and slot, and slotid must parse as an integer.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid")
                .getValue());
        // 255 marks that there is no sub-board. Example: slot 1 on PIUT10G, sub-slot 1 holding
        // 2CTU, port named SERVICE1 gives 1-PIUT10G-1-2CTU-SERVICE1 followed by a space.
        if (INVALID_VALUE != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid,
                    subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid,
                    subboardType);

            String port = rowparams.getParam("port").getValue();
            // The port name lookup passes the main board type on both branches, never the
            // sub-board type.
            String portName = configurDataMgr.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));

            // 1-PIUT10G-1-2CTU-SERVICE1 mac:01-02-03-02-03-b8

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

            // 1-PIU-E1-1 mac:01-02-03-02-03-b8

            operDesc.append(slotid).append("-").append(boardName).append("-");
            // Without a sub-board, slot 1 on board PIU with port name E1-1 gives 1-PIU-E1-1
            // followed by a space.
            operDesc.append(portName).append(" ");
        }

        // 显示MAC地址
        Param param = rowparams.getParam("mac");
        // When the row carries no mac param, the text stops after the port segment. Otherwise the
        // label, a colon and the paired MAC are appended, for example 0102030203b8 as
        // 01-02-03-02-03-b8.
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("mac")).append(":");
            operDesc.append(TEConvertMAC.convertNumToMAC(param.getValue()))
                    .append(" ");
        }

        return operDesc.toString();
    }

}
