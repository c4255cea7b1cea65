package com.huawei.vmf.adapter.bfd.rest.adapter;

import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdRefDiscrInt;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdRefDiscrIp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides functions to transfor the SbfdRefDiscr Rest api to
 * SbfdRefDiscrIp and SbfdRefDiscrInt mo  .
 */
public final class SbfdRefDiscrAdapter {
    /**
     * logger
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SbfdRefDiscrAdapter.class);

    /**
     * Constructor to prevent instantiation.
     */
    private SbfdRefDiscrAdapter() {
    }

    /**
     * transfor restApi mo to SbfdRefDiscrInt mo
     * 
     * @param sbfdInfo
     *        is mo input to construct the refDiscr mo
     * @return SbfdRefDiscrInt
     *         is the transfored mo
     */
    public static SbfdRefDiscrInt sbfdRefDiscrIntAdapter(SbfdInfo sbfdInfo) {
        LOGGER.info("enter to sbfdRefDiscrIntAdapter");

        // Only the reflector part of the input is read here; a request without a reflector fails
        // with a NullPointerException.
        SbfdRefDiscrInt sbfdRefDiscrInt = new SbfdRefDiscrInt.Builder()
                .discrInt(sbfdInfo.getReflector().getDiscrInt()).builder();
        // The int cast wraps device ids that do not fit in an int. The id must be set before the
        // mo is deployed, since the caller opens its context on getDevID().
        sbfdRefDiscrInt.setDevID((int) sbfdInfo.getReflector().getDevId());
        return sbfdRefDiscrInt;
    }

    /**
     * transfor restApi mo to SbfdRefDiscrIp mo
     * 
     * @param sbfdInfo
     *        is mo input to construct the SbfdRefDiscrIp mo
     * @return SbfdRefDiscrIp
     *         is the transfored mo
     */
    public static SbfdRefDiscrIp sbfdRefDiscrIpAdapter(SbfdInfo sbfdInfo) {
        // Built from the reflector's discrIp alone; the caller only invokes this when that string
        // is non-empty.
        SbfdRefDiscrIp sbfdRefDiscrIp = new SbfdRefDiscrIp.Builder()
                .discrIp(sbfdInfo.getReflector().getDiscrIp()).builder();
        // Same narrowing cast as the interface variant, so both reflector mos of one request
        // target the same device id.
        sbfdRefDiscrIp.setDevID((int) sbfdInfo.getReflector().getDevId());
        return sbfdRefDiscrIp;
    }

    /**
     * Transfor error code of the refDiscr mo to RestApi sbfdConfigOutput
     * 
     * @param errorInfo
     *        is refDiscr mo error code
     * @param sbfdConfigOutput
     *        is rest outPut info for the refDiscr mo
     */
    public static void sbfdRefDiscrErrorAdapter(ErrorInfo errorInfo,
            SbfdConfigOutput sbfdConfigOutput) {
        // This overwrites whatever code and message the output already held, so the last call
        // wins.
        sbfdConfigOutput.setErrorCode(errorInfo.getErrorCode());
        sbfdConfigOutput.setErrorInfo(errorInfo.getErrorMessage());
    }
}
