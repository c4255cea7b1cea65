/*
 * Handles requests that set the OAM enable switch on links of a board. Before delegating to the
 * inherited processing, it scans every input row and records the slot, each row's link ID and each
 * row's OAM enable value into fields. getDetailStr later builds a readable description of one row
 * for the operation log, using the stored slot and an Ethernet resource file chosen by the system
 * language.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置OAM使能开关.
 */
public class TESetOAMEnable extends TENEExplorerBean
{
    /**
     * Stays -1 until a row carries "slotid". If several rows carry it, the last one read wins,
     * since it is shared by all rows.
     */
    private int slotID = -1;
    private int[] linkID = null;
    private int[] OAMEnableID = null;

    /**
     * 设置OAM使能：解析槽位、链路和OAM使能参数后交由父类处理。
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        linkID = new int[lenRow];
        OAMEnableID = new int[lenRow];
        for (int i = 0; i < lenRow; i++)
        {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Scanning starts at index 1, so the first param of each row is never examined. Names
            // match without regard to case, and a row without "linkID" or "oamEN" leaves 0 at its
            // index.
            for (int j = 1; j < len; j++)
            {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("slotid"))
                {
                    // A non-numeric value makes parseInt throw before the inherited processing is
                    // reached.
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("linkID"))
                {
                    linkID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("oamEN"))
                {
                    OAMEnableID[i] = Integer.parseInt(value);
                }
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Builds "board:<shelf-board>,LINKID:<id>," followed by optional priority and OAM text.
        // The board name comes from the slotID field, so performBussinessProcess must have run
        // first for the slot to be known.
        StringBuffer operDesc = new StringBuffer();
        
        //初始化资源文件
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ngwdm").
            append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).
            append("ipmgr").append(File.separator).append("ethernetInfo_").
            append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        // Labels and values are looked up in ip/ngwdm/<profile
        // path>ipmgr/ethernetInfo_<language>.ini.
        operDesc.append(res.getString("board")).append(":").append(
            TEBoardUtil.getShelfBoardName(neid, slotID) + ",");
        
        Param param = null;
        operDesc.append("LINKID").append(":").append(rowparams.getParam("linkID").getValue())
            .append(",");
        
        param = rowparams.getParam("cVlanPri");
        if (null != param)
        {
            // Both priorities are looked up only when "cVlanPri" is present. A value of 3 is shown
            // as the text under key "priority3".
            String priority = "priority" + rowparams.getParam("cVlanPri").getValue();
            operDesc.append(res.getString("cVlanPri")).append(":").append(res.getString(priority))
            .append(" ");
        
            priority = "priority" + rowparams.getParam("sVlanPri").getValue();
            operDesc.append(res.getString("sVlanPri")).append(":").append(res.getString(priority))
            .append(" ");
        }
        
        //OAM开启关闭状态
        param = rowparams.getParam("oamEN");
        if (null != param)
        {
            operDesc.append(res.getString("oamEnable")).append(":");
            // Only "0" is shown as disabled. Any other value, such as "1" or "2", is shown as
            // enabled.
            if ("0".equals(param.getValue()))
            {
                operDesc.append(res.getString("disable")).append(" ");
            }
            else
            {
                operDesc.append(res.getString("enable")).append(" ");
            }
        }
        
        return operDesc.toString();
    }
    
}
