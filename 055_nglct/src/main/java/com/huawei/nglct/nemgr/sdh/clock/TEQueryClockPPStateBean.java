/*
 * Explorer bean that keeps the inherited behaviour and only turns off operation logging.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryClockPPStateBean extends TENEExplorerBean {

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
