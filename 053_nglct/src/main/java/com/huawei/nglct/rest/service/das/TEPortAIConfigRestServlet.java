/*
 * Supplies command codes for the DAS port configuration endpoint, where GET reads the
 * configuration and PUT writes it. POST and DELETE return -1, so configuration is only read or
 * replaced through this servlet, never created or removed.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEPortAIConfigRestServlet extends AbstractRestServlet {
    /**
     * The set and get codes are adjacent, with set first.
     */
    private static final int TECMDCODE_SET_DAS_PORT_CONFIG = 2182655;
    private static final int TECMDCODE_GET_DAS_PORT_CONFIG = 2182656;

    private static final long serialVersionUID = 8641905521361211087L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return TECMDCODE_GET_DAS_PORT_CONFIG;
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
        return TECMDCODE_SET_DAS_PORT_CONFIG;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
