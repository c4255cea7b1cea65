/*
 * Starts a cycle test through the inherited NE-explorer flow with the input rows left as they are,
 * and supplies only the localized operation-log text for a row.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * start cycle test
 * 
 * 
 */
public class TEStartCycleTest extends TENEExplorerBean
{

    /**
     * Localized strings, reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    /**
     * Replaces the inherited input adjustment with nothing, so the rows reach the operation
     * unchanged.
     */
    @Override
    public void modifyInputParams()
    {/* does nothing */
    }

    /**
     * get detail string
     * 
     * @param rowparams the paramter to send to be tested
     * @return en log
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00")
            .append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();

        // A row with no params logs only the start_cycle_test caption.
        if (0 == params.length)
        {
            strBuf.append(res.getString("start_cycle_test"));
            return strBuf.toString();
        }

        // Only the LMU slot is logged, as "label: value, " with a trailing comma; once any param
        // exists, the row must carry lmuSlotId.
        String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
        strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");

        return strBuf.toString();
    }
}
