/*
 * Builds the text description of an ERPS deletion row. getDetailStr loads the element's
 * language-specific ERPS resource file and returns the localized erpsid label followed by the
 * row's ERPS id. getFilterErrorCodeList returns a fresh empty list.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Class Function:　完成单网元删除ERPS
 * <br/> Function List:　完成单网元删除ERPS
 */
public class TEERPSDeleteBean extends TENEExplorerBean
{
    
    /**
     * resource
     */
    private TEResourceUtil res = null; // 资源文件
    
    /**
     * getFilterErrorCodeList
     * @return ArrayList
     * <p>Function List: getFilterErrorCodeList</p>
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new empty list on each call means no error codes are filtered for deletion.
        ArrayList list = new ArrayList();
        return list;    
    }
    
    /**
     * 获取行参数的显示字符串
     * 
     * @param rowparams 行参数
     * @return 行参数的显示字符串
     * <p>Function List: 获取行参数的显示字符串</p>
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append(
            "res").append(File.separator).append("erps").append(File.separator).append("erps_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // The same resource path as the create and modify beans is rebuilt and reloaded on every
        // call.
        res = TEGetFilePath.getResource(neid, filePath); // 文件路径
        
        StringBuffer strBuf = new StringBuffer();
        // 取出row参数
        strBuf.append(res.getString("erpsid")).append(": ");
        Param[] params = rowparams.getParam();
        // erpsid is required; without it getParam's result is null and getValue throws.
        String erpsID = Datainterface.getParam(params,"erpsid").getValue();
        strBuf.append(erpsID);
        return strBuf.toString();
    }
}
