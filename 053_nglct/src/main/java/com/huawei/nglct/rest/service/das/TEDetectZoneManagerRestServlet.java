/*
 * Maps each HTTP method of a DAS detection-zone endpoint to a fixed command code, which the
 * AbstractRestServlet base class reads through the four overridden getters. GET maps to get, POST
 * to add, PUT to set and DELETE to delete, so every method has a code here.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEDetectZoneManagerRestServlet extends AbstractRestServlet {
    /**
     * The four codes run consecutively from 2182661 to 2182664, and changing one changes the code
     * returned for its matching HTTP method.
     */
    private static final int TECMDCODE_ADD_DAS_DETECTION_ZONE = 2182661;
    private static final int TECMDCODE_DELETE_DAS_DETECTION_ZONE = 2182662;
    private static final int TECMDCODE_SET_DAS_DETECTION_ZONE = 2182663;
    private static final int TECMDCODE_GET_DAS_DETECTION_ZONE = 2182664;

    private static final long serialVersionUID = 6298009929732269777L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return TECMDCODE_GET_DAS_DETECTION_ZONE;
    }

    /**
     * @return int getPostSubfuncID
     */
    @Override
    protected int getPostSubfuncID() {
        return TECMDCODE_ADD_DAS_DETECTION_ZONE;
    }

    /**
     * @return int getPutSubfuncID
     */
    @Override
    protected int getPutSubfuncID() {
        return TECMDCODE_SET_DAS_DETECTION_ZONE;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return TECMDCODE_DELETE_DAS_DETECTION_ZONE;
    }
}
