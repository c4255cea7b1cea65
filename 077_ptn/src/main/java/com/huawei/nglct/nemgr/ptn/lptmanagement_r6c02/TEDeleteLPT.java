/*
 * Builds the description text of an LPT delete operation and lists the error codes to filter for
 * it. getDetailStr loads the language-specific lptmanagement ini resource for the element, using
 * the inherited neid. It then writes the delete label followed by the slot id and pool port id
 * from the first row of the inherited inputData. getFilterErrorCodeList returns only
 * CODE_PORT_NOEXIST.
 */
package com.huawei.nglct.nemgr.ptn.lptmanagement_r6c02;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEDeleteLPT extends TENEExplorerBean
{
    /**
     * 借用来自lptmanagement的国际化资源文件
     */
    private TEResourceUtil    res       = null;

    /**
     * The single error code that getFilterErrorCodeList returns.
     */
    int CODE_PORT_NOEXIST = 42721;

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        /*
         * 取得资源文件路径相关信息
         */
        StringBuffer filePath = new StringBuffer();
        // RESOURCE_PROFILE_PATH is appended with no separator after it, so it must already end
        // with one; the file name ends with the current language from TESysManagerBean.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator).append("lptmanagement").append(File.separator)
        .append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();

        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();


        /*
         * 操作描述：删除LPT 槽位ID 端口ID
         */
        strBuf.append(res.getString("DELETE_LPT")).append(" ");
        // Both slotid and poolPortId must be present in the first row; the text ends with a
        // trailing comma after the pool port id.
        strBuf.append(res.getString("poolSlotId")).append(":").append(
                Datainterface.getParam(params, "slotid").getValue()).append(",");
        strBuf.append(res.getString("poolPortId")).append(":").append(
                Datainterface.getParam(params, "poolPortId").getValue()).append(",");
        return strBuf.toString();
    }

    /*
     * 需过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList(1);
        
        filterErrorCodeList.add(new Integer(CODE_PORT_NOEXIST));
        return filterErrorCodeList;
    }
}
