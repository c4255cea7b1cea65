/*
 * Supplies command codes for reading and writing port attributes: GET returns the get code and PUT
 * the set code, while POST and DELETE return -1. Its codes, 2107410 and 2107411, lie outside the
 * 21826xx range used by the other DAS servlets in this package.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

public class TEPortStateRestServlet extends AbstractRestServlet {
    private static final int TECMDCODE_GET_W32PORTATTRIB = 2107410;
    private static final int TECMDCODE_SET_W32PORTATTRIB = 2107411;

    private static final long serialVersionUID = -313415104331107897L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return TECMDCODE_GET_W32PORTATTRIB;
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
        return TECMDCODE_SET_W32PORTATTRIB;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
