/*
 * Answers the function-support query by handing the request to the base explorer bean's processing
 * unchanged, and keeps it out of the operation log.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESLMQueryIsFunSupportBean extends TENEExplorerBean {

    private static final int FUN_IS_SUPPORT = 1;

    /**
     * Version text built from four parts by StringUtil.concatStringWithDot.
     */
    private static final String FOG_VER = StringUtil.concatStringWithDot("5", "61", "01", "30");

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // The base result is returned as is, with no extra checks.
        Datainterface outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        return outputData;
    }

    /**
     * 是否需要记入操作日志
     *
     * @return 是否需要记入操作日志boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
