/*
 * Supplies the detail text for starting a cyclic test; request handling is inherited. It loads the
 * language-specific line-monitor resources. An empty row yields only the start_cycle_test label;
 * otherwise it yields the LMU slot and port, such as "slot-label: 2, port-label: 1".
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEStartCycleTest extends TENEExplorerBean {
    /**
     * Reloaded on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = null;
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // With no parameters, only the fixed label is returned.
        if (0 == params.length) {
            strBuf.append(res.getString("start_cycle_test"));
            return strBuf.toString();
        }
        // Both parameters must be present, since getValue is called on the lookup results
        // directly.
        String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
        String lmuPortId = Datainterface.getParam(params, "lmuPortId").getValue();
        strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");
        strBuf.append(res.getString("lmuPortId")).append(": ").append(lmuPortId);

        return strBuf.toString();
    }
}
