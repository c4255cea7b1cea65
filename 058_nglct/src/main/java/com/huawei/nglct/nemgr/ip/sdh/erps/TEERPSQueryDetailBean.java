/*
 * Adjusts the ERPS detail screen of the explorer bean. No error codes are filtered, and the base
 * operation list loses its second entry when the row's isRPLOwnerFlag is "0". Each row is labelled
 * with a localized erpsid caption followed by the row's ERPS id.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * ETH ERPS 详细信息的查询对应Bean
 * 
 */
public class TEERPSQueryDetailBean extends TENEExplorerBean
{
    private TEResourceUtil res = null;
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh empty list on every call, so no error code is filtered out.
        ArrayList list = new ArrayList();
        return list;
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc func,Datainterface input, Datainterface output)
    {
        ArrayList list = super.getOperation(neid, func, input, output);
        BussinessParams bp = input.getBussinessParams();
        RowParams rp = bp.getRowParams(0);
        Param isRPLOwnerFlagParam = rp.getParam("isRPLOwnerFlag");
        
        if(isRPLOwnerFlagParam != null)
        {
            String isRPLOwnerFlagValue = isRPLOwnerFlagParam.getValue();
            // Only the exact string "0" removes an entry. remove(1) drops the second operation and
            // throws IndexOutOfBoundsException if the base list holds fewer than two.
            if ("0".equals(isRPLOwnerFlagValue))
            {
                list.remove(1);
            }
        }
        
        return list;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        
        filePath.append("ip").append(File.separator).append("sdh")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The file name follows the language setting, e.g. erps_en.ini for "en". The loaded
        // resource replaces whatever res held before.
        res = TEGetFilePath.getResource(neid,filePath);
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("erpsid"))
            .append(": ");
        Param[] params = rowparams.getParam();
        // For erpsid "3" the result is the caption text followed by ": 3".
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);
        
        return strBuf.toString();
    }
}
