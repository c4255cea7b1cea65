package com.huawei.vmf.adapter.bfd.rest.adapter;

import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdDiscrMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides functions to transfor the Sbfd Rest api to
 * SbfdDiscrMap mo  .
 */
public final class SbfdInitiatorDiscrAdapter {
    /**
     * logger
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SbfdInitiatorDiscrAdapter.class);

    /**
     * Constructor to prevent instantiation.
     */
    private SbfdInitiatorDiscrAdapter() {
    }

    /**
     * transfor restapi SbfdInfo to SbfdDiscrMap mo
     * 
     * @param sbfdInfo
     *        is mo input to construct the SbfdDiscrMap mo
     * @return SbfdDiscrMap
     *         is the transfored mo
     */
    public static SbfdDiscrMap sbfdDiscrMapAdapter(SbfdInfo sbfdInfo) {
        // Every field comes from the initiator part of the input, so a request without an
        // initiator fails here with a NullPointerException before anything is built.
        SbfdDiscrMap sbfdDiscrMap = new SbfdDiscrMap.Builder()
                .peerIP(sbfdInfo.getInitiator().getPeerIP())
                .remoteDiscr(sbfdInfo.getInitiator().getRemoteDiscr())
                .discrPeerIP(sbfdInfo.getInitiator().getDiscrPeerIP())
                .builder();
        // The device id is narrowed from its getter type to int by a plain cast, so values outside
        // the int range wrap, not fail. It is set after building because the builder takes no
        // device id, and the deploy context is keyed on it.
        sbfdDiscrMap
                .setDevID((int) sbfdInfo.getInitiator().getDevId());

        return sbfdDiscrMap;
    }

    /**
     * Transfor error code of mo SbfdDiscrMap to RestApi sbfdConfigOutput
     * 
     * @param errorInfo
     *        is mo sfbDiscrMap error code
     * @param sbfdConfigOutput
     *        is rest outPut info for SbfdDiscrMap
     */
    public static void sbfdDiscrMapErrorAdapter(ErrorInfo errorInfo,
            SbfdConfigOutput sbfdConfigOutput) {
        // Code and message are copied as given, so a zero code from the deploy result reaches the
        // REST output unchanged.
        sbfdConfigOutput.setErrorCode(errorInfo.getErrorCode());
        sbfdConfigOutput.setErrorInfo(errorInfo.getErrorMessage());
        LOGGER.info("sbfdDiscrMapErrorAdapter is {}", sbfdConfigOutput);
    }

}
