/*
 * Returns 120 as this bean's time-out value, in place of the inherited one.
 */
package com.huawei.nglct.nemgr.ptn.policy;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESetPWLimitModeBean extends TENEExplorerBean {

    private static final int TIMEOUT = 120;

    /*
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getTimeOut()
     */
    @Override
    public int getTimeOut() {
        return TIMEOUT;
    }

}
