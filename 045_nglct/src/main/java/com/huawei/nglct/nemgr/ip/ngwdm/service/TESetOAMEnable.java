/*
 * Handles an OAM enable request. performBussinessProcess records each row's slot, link ID and
 * oamEN values into fields, then hands the request to the inherited TENEExplorerBean processing.
 * getDetailStr formats one row into a readable description, with labels from a language-specific
 * ini resource and the board name from the stored slotID. It therefore depends on
 * performBussinessProcess having parsed a request first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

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
 * 设置OAM使能
 */
public class TESetOAMEnable extends TENEExplorerBean
{
    private int slotID = -1;
    
    private int[] linkID = null;
    
    private int[] OAMEnableID = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        Param[] param = null;
        String name;
        String value;
        int len;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        // Both arrays are indexed by row, and a row without linkID or oamEN keeps 0.
        linkID = new int[lenRow];
        OAMEnableID = new int[lenRow];
        for (int i = 0; i < lenRow; i++)
        {
            param = rowParams[i].getParam();
            
            len = param.length;
            
            // Scanning starts at index 1, so the first param of each row is not examined.
            for (int j = 1; j < len; j++)
            {
                name = param[j].getName();
                
                value = param[j].getValue();
                if (name.equalsIgnoreCase("slotid"))
                {
                    // One slotID serves the whole request, and a later row's value replaces an
                    // earlier one.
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

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        Param param = null;
        StringBuffer operDesc = new StringBuffer();
        TEResourceUtil res;
        StringBuffer filePath = new StringBuffer();
        
        // Resource path: ip/ngwdm/, then RESOURCE_PROFILE_PATH, then ipservice/, then
        // ethernetInfo_ with the current language and .ini.
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipservice").append(File.separator)
                .append("ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        res = TEGetFilePath.getResource(neid, filePath);
        
        // The board name comes from the slotID field, not from the row being described.
        operDesc.append(res.getString("board")).append(":")
                .append(TEBoardUtil.getShelfBoardName(neid, slotID) + ",");

        // linkID must be present, because its value is read without a null check.
        param = rowparams.getParam("linkID");
        operDesc.append("LINKID").append(":").append(param.getValue()).append(",");
        
        // The link name is optional and is left out when absent.
        param = rowparams.getParam("linkname");
        if (param != null)
        {
            operDesc.append(res.getString("linkname")).append(':');
            operDesc.append(param.getValue()).append(',');
        }

        // cVlanPri gates both priorities, so a row with cVlanPri must also carry sVlanPri. A value
        // of 3 is shown through the resource key priority3.
        param = rowparams.getParam("cVlanPri");
        String priority;
        if (null != param)
        {
            priority = "priority" + rowparams.getParam("cVlanPri").getValue();
            operDesc.append(res.getString("cVlanPri")).append(":")
                    .append(res.getString(priority)).append(" ");
            priority = "priority" + rowparams.getParam("sVlanPri").getValue();
            operDesc.append(res.getString("sVlanPri")).append(":")
                    .append(res.getString(priority)).append(" ");
        }
        
        param = rowparams.getParam("oamEN");
        if (null != param)
        {
            operDesc.append(res.getString("oamEnable")).append(":");
            
            // Only "0" reads as disabled; any other value is shown as enabled.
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
