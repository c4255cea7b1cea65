package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Query lct access rights lock status
 * 
 */
public class TENEQueryLCTAccessBean extends TECommonWriteLogBean {

    /**
     * currnet locale language
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * res ini file path
     */
    private static final String NESECURITY_RES = "necommon" + File.separator + "res" + File.separator + "nesecurity"
            + File.separator + "nesecurityres_" + TENEQueryLCTAccessBean.LANGUAGE + ".ini";

    /**
     * Returning true selects the single-record log path, which calls getSinleDetailInfo.
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Reads the lock status from the query result in outputData, not from the request, so it must
     * run after the query has filled outputData.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // get the string buffer
        StringBuffer strBuf = new StringBuffer();
        // get the param array
        Param[] params = outputData.getBussinessParams().getRowParams(0).getParam();

        // get the ne name by neid
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        // get resource file
        TEResourceUtil res = TEGetFilePath.getResource(neid, NESECURITY_RES);
        strBuf.append(neName);
        // get current ne lct status
        if (params != null && Datainterface.getParam(params, "lockStatus") != null) {
            String lock_Status = Datainterface.getParam(params, "lockStatus").getValue();
            // The resource key is "revertive_" plus the raw status, e.g. status "1" looks up
            // "revertive_1".
            strBuf.append(':').append(res.getString("revertive_" + lock_Status));
        }
        // return detail info
        return strBuf.toString();
    }

}
