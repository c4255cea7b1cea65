/*
 * Supplies the operation log text for the shared mesh check time: the localized MESH_CHECKTIME
 * label, a colon and the parsed checkTime.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEASONShareMeshMgrSetBean extends TEASONWriteLog
{

    /**
     * For example, checkTime "15" gives the label, ":" and 15; a non-numeric value throws.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res =
            TEASONCommon.getResource(neid);
        int checkTime =
            Integer.parseInt(rowparams.getParam("checkTime").getValue());
        return res.getString("MESH_CHECKTIME") + ":" + checkTime;
    }

}
