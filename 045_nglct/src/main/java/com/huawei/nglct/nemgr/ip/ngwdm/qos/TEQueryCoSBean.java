/*
 * Supplies two hooks of the explorer base for the CoS query: the list of error codes to filter and
 * the text written to the operation log. writeLog wraps the shared log writer in an anonymous
 * subclass whose description comes from addProtectionToString. That method loads a
 * language-specific resource file for the board label and appends the shelf board name of the
 * requested slot.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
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
import java.util.ArrayList;

public class TEQueryCoSBean extends TENEExplorerBean
{
    private TEResourceUtil res = null;
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Only one code, 38662, is filtered here, one fewer than in the flow query's list.
        ArrayList filterErrorCodeList = new ArrayList(1);
        filterErrorCodeList.add(new Integer(38662));
        
        return filterErrorCodeList;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // Local copy captured by the anonymous class below, so the description is built from the
        // same request that is being logged.
        Datainterface sinputData = inputData;
        
        // 嵌套类
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl()
        {
            @Override
            public String getOperationDescribtion()
            {
                return addProtectionToString(sinputData);
            }
        };
        
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    private String addProtectionToString(Datainterface inputData)
    {
        StringBuffer strBuf = new StringBuffer();
        
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        Param neIdParam = Datainterface.getParam(params, "neId");
        // neId from the request's first row selects which device's resource set is loaded; the
        // board name further down uses the inherited neid instead.
        int neId = Integer.parseInt(neIdParam.getValue());
        
        // 资源文件
        StringBuffer filePath = new StringBuffer(26);
        filePath.append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append(File.separator)
                .append("qos")
                .append(File.separator)
                .append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The loaded resource set is kept in the res field and replaced on every call.
        res = TEGetFilePath.getResource(neId, filePath);
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // slotid is read by name from the first row and must be a decimal integer, or parseInt
        // throws.
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        
        // Produces text of the form "<board label>:<shelf board name>", with no trailing
        // separator.
        strBuf.append(res.getString("board"))
                .append(':')
                .append(TEBoardUtil.getShelfBoardName(neid, slot));
        
        return strBuf.toString();
    }
    
}
