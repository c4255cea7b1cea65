/*
 * Explorer bean whose only change is to switch off operation logging.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESLMSetHFCPStatusBean extends TENEExplorerBean {
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
