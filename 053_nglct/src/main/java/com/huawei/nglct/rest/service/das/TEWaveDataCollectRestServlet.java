/*
 * Exposes a single command for DAS wave data collection. Only GET has a code, written inline as
 * 2182694 rather than as a named constant, and POST, PUT and DELETE all return -1.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEWaveDataCollectRestServlet extends AbstractRestServlet {
    private static final long serialVersionUID = -2200328930288151632L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return 2182694;
    }

    /**
     * @return int getPostSubfuncID
     */
    @Override
    protected int getPostSubfuncID() {
        return -1;
    }

    /**
     * @return int getPutSubfuncID
     */
    @Override
    protected int getPutSubfuncID() {
        return -1;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
