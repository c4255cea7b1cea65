/*
 * Supplies command codes for DAS manual fiber calibration: GET reads the calibration state, POST
 * starts calibration and PUT stops it. Start and stop are therefore told apart by HTTP method, not
 * by request content. DELETE has no command and returns -1.
 */
package com.huawei.nglct.rest.service.das;

import com.huawei.nglct.rest.common.AbstractRestServlet;

/**
 * rest servlet
 */
public class TEFiberCalibrationStateRestServlet extends AbstractRestServlet {
    private static final int TECMDCODE_START_DAS_MANUAL_CALIBRATION = 2182657;
    private static final int TECMDCODE_STOP_DAS_MANUAL_CALIBRATION = 2182658;
    /**
     * This state code does not follow on from the start and stop codes 2182657 and 2182658.
     */
    private static final int TECMDCODE_GET_DAS_MANUAL_CALIBRATION_STATE = 2182676;

    private static final long serialVersionUID = 3116741326706452900L;

    /**
     * @return int getSubfuncID
     */
    @Override
    protected int getSubfuncID() {
        return TECMDCODE_GET_DAS_MANUAL_CALIBRATION_STATE;
    }

    /**
     * @return int getPostSubfuncID
     */
    @Override
    protected int getPostSubfuncID() {
        return TECMDCODE_START_DAS_MANUAL_CALIBRATION;
    }

    /**
     * @return int getPutSubfuncID
     */
    @Override
    protected int getPutSubfuncID() {
        return TECMDCODE_STOP_DAS_MANUAL_CALIBRATION;
    }

    /**
     * @return int getDeleteSubfuncID
     */
    @Override
    protected int getDeleteSubfuncID() {
        return -1;
    }
}
