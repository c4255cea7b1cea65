package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * set ne, dcc lock info
 * 
 */
public class TENESetLCTAccessBean extends TENEQueryLCTAccessBean {

    /**
     * TEResourceUtil
     */
    private TEResourceUtil res = null;

    /**
     * TEConfigurationDataMgr
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * currnet locale language
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * res ini file path
     */
    private static final String NESECURITY_RES = "necommon" + File.separator + "res" + File.separator + "nesecurity"
            + File.separator + "nesecurityres_" + TENESetLCTAccessBean.LANGUAGE + ".ini";

    /**
     * Reads the NE id and lock status from the request in inputData, not from a query result.
     */
    @Override
    public String getSinleDetailInfo(final RowParams[] rParamsArr) {

        // get the string buffer
        StringBuffer strBuf = new StringBuffer();
        // get the subfun param
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // get the neid
        int neId = Integer.parseInt(Datainterface.getParam(params, "neid").getValue());
        // get the ne name by neid
        String neName = this.mgr.getNE(neId).getNEName();
        // get resource file
        res = TEGetFilePath.getResource(neid, NESECURITY_RES);
        // get current ne lct status
        String lock_Status = Datainterface.getParam(params, "lockStatus").getValue();
        // Gives the NE name followed by the text for "revertive_" plus the status, e.g. "NE1:"
        // plus the text under revertive_0. A missing lockStatus param throws.
        strBuf.append(neName).append(':').append(res.getString("revertive_" + lock_Status));
        // return detail info
        return strBuf.toString();
    }

}
