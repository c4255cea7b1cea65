/*
 * Supplies command codes for the DAS wave data collection state: GET returns 2182693 and PUT
 * returns 2182692, both written inline, while POST and DELETE return -1.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEWaveDataCollectStateRestServlet extends AbstractRestServlet {
    private static final long serialVersionUID = -1803070638517765509L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return 2182693;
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
        return 2182692;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
