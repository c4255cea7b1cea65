/*
 * Builds the operation-log text for deleting an ERPS ring: getDetailStr loads the
 * language-specific erps resource file and returns the ERPS ID label followed by the row's erpsid
 * value.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps;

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

/**
 * ERPS deletion bean
 * 
 */
public class TEERPSDeleteBean extends TENEExplorerBean {

    /**
     * Replaced on each getDetailStr call by the resource for the current language.
     */
    private TEResourceUtil res = null;

    /**
     * no filter error code
     * 
     * @return empty error code list
     * 
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The list is empty, so no error codes are filtered.
        ArrayList list = new ArrayList();
        return list;
    }

    /**
     * get detail string for erps deletion
     * 
     * @param rowparams input param
     * @return  detail string for delete log
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 加载资源
        // F:\resource\ip\sdh\profile\erps\erps_zh_CN.ini
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("erps").append(File.separator)
            .append("erps_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // Uses the same resource path as the create and modify beans, so all three read one set of
        // labels.
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("erpsid"));
        strBuf.append(": ");

        Param[] params = rowparams.getParam();
        // The row must contain erpsid, since getValue is called without a null check.
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();

        strBuf.append(erpsID);
        
        return strBuf.toString();
    }
}
