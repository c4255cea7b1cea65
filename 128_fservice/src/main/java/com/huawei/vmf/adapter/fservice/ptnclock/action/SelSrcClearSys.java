package com.huawei.vmf.adapter.fservice.ptnclock.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Clear the clock source tracing flag and specify the normal tracing mode. Only
 * Auto mode is supported.
 *
 */
public class SelSrcClearSys extends VmfMO {
    /**
     * Clear the clock source tracing flag and specify the normal tracing mode. Only
     * Auto mode is supported.
     */
    private static final long serialVersionUID = -1197378541557935021L;

    /**
     * Clear the clock synchronization system clock source tracing,Yes: Clear the
     * tracing flag.
     */
    public static final String CLEAR_SYS = "clearSys";

    /**
     * Boxed Boolean, so null, meaning not set, is possible besides true and false.
     */
    private Boolean clearSys;

    /**
     * The three tracing-mode actions, clear, force and manual, all report CLOCKSYNC.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;

    }

    /**
     * Get clearSys.
     *
     * @return clearSys
     */
    public Boolean getClearSys() {
        return this.clearSys;
    }

    /**
     * Set clearSys.
     */
    public void setClearSys(Boolean clearSys) {
        this.clearSys = clearSys;
    }

}
