/*
 * Subclasses the NE explorer bean and only overrides isNeedOperationlog, which always returns
 * false.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEMarineQueryModifyLineInfoBean extends TENEExplorerBean {

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
