/*
 * Supplies command codes for a DAS fault-event endpoint, where POST records an inspection event
 * and PUT confirms an abnormal event. GET and DELETE return -1, the value these servlets return
 * where no command is mapped.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEFaultEventRestServlet extends AbstractRestServlet {
    private static final int TECMDCODE_DAS_ABNORMAL_EVENT_CONFIRM = 2182665;
    private static final int TECMDCODE_DAS_RECORD_INSPECT_EVENT = 2182666;

    private static final long serialVersionUID = -8636766671221247163L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        // No read command is mapped, so this returns -1 like the other unmapped getters.
        return -1;
    }

    /**
     * @return int getPostSubfuncID
     */
    @Override
    protected int getPostSubfuncID() {
        return TECMDCODE_DAS_RECORD_INSPECT_EVENT;
    }

    /**
     * @return int getPutSubfuncID
     */
    @Override
    protected int getPutSubfuncID() {
        return TECMDCODE_DAS_ABNORMAL_EVENT_CONFIRM;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
