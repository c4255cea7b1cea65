/*
 * Supplies command codes for DAS sampling parameters, mapping GET to the get code and PUT to the
 * set code. POST and DELETE return -1.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TESamplingManagerRestServlet extends AbstractRestServlet {
    /**
     * Here the get code 2182660 is one above the set code 2182659, the reverse of the
     * port-configuration pair, so check which constant each getter returns when editing.
     */
    private static final int TECMDCODE_GET_DAS_SAMPLING_PARAMETER = 2182660;
    private static final int TECMDCODE_SET_DAS_SAMPLING_PARAMETER = 2182659;

    private static final long serialVersionUID = 2787757657977622636L;
    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return TECMDCODE_GET_DAS_SAMPLING_PARAMETER;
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
        return TECMDCODE_SET_DAS_SAMPLING_PARAMETER;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
