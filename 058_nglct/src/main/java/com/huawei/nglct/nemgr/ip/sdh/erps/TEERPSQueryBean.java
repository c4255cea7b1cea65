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
 * ERPS query bean
 * 
 */
public class TEERPSQueryBean extends TENEExplorerBean {

    /**
     * no data returned from NE
     */
    private static final int RESULT_IS_NULL = 0x9706;
    
    private TEResourceUtil res = null;

    /**
     * get error code list for filtering method
     * 
     * @return filter error code list 
     * 
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        // filter the empty-result error code

        list.add(RESULT_IS_NULL);

        return list;
    }

    /**
     * query process in order to get the detail log
     * 
     * @param rowparams input param
     * @return  detail string after query process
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

        res = TEGetFilePath.getResource(neid, filePath);

        Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        
        StringBuffer strBuf = new StringBuffer();
        // An erpsid of "0" means query all, so the log uses the sub-function description instead
        // of an id.
        if ("0".equals(erpsID)) {
            // all query
            strBuf.append(subfunc.getSubFuncDes(neid));
        } else {
            strBuf.append(res.getString("erpsid"));
            strBuf.append(": ");

            strBuf.append(erpsID);
        }

        return strBuf.toString();
    }

}
