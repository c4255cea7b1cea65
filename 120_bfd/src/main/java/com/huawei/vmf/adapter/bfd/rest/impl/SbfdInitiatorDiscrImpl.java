/*
 * Configures or deletes an SBFD initiator discriminator mapping on a device. configSbfd checks the
 * peer IP and hands off to configSbfdDiscrMap. That method builds a SbfdDiscrMap through
 * SbfdInitiatorDiscrAdapter and wraps it in a NestingContext for the object's device ID. It
 * records a modify change naming the properties to push, deploys through a new DefaultMOService,
 * and copies that service's error for the object into the output. deleteSbfd takes the same path
 * with a delete change and only logs the result. Deploy exceptions are logged, not rethrown, so
 * callers of configSbfd learn of failure only through the output's error fields.
 */
package com.huawei.vmf.adapter.bfd.rest.impl;

import com.huawei.vmf.adapter.bfd.rest.adapter.SbfdInitiatorDiscrAdapter;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdDiscrMap;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * inplemention methods for SbfdInitiatorDiscrRestApi .
 */
public class SbfdInitiatorDiscrImpl {
    /**
     * logger
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SbfdInitiatorDiscrImpl.class);

    /**
     * config sbfd initiator peerDiscr
     * 
     * @param input
     *        is config peerDiscr param
     * @param sbfdConfigOutput
     *        is a output param
     */
    public void configSbfd(SbfdInfo input,
            SbfdConfigOutput sbfdConfigOutput) {
        // The peer IP is the only field checked before deploying; a null peer IP stops the request
        // before any device work.
        if (input.getInitiator().getPeerIP() != null) {
            configSbfdDiscrMap(input, sbfdConfigOutput);
        } else {
            sbfdConfigOutput.setErrorInfo("peerIp is null");
            // Parsing the literal "-1" yields -1, the error code reported for a missing peer IP.
            sbfdConfigOutput.setErrorCode(Integer.parseInt("-1"));
        }

    }

    /**
     * config sbfd initiator peerDiscr
     * 
     * @param input
     *        is config peerDiscr param
     * @param sbfdConfigOutput
     *        is a output param
     */
    public void configSbfdDiscrMap(SbfdInfo input,
            SbfdConfigOutput sbfdConfigOutput) {
        LOGGER.info("enter to SbfdInitiatorDiscrImpl configSbfdDiscrMap, input is {}", input);
        SbfdDiscrMap mo = SbfdInitiatorDiscrAdapter.sbfdDiscrMapAdapter(input);
        LOGGER.info("mo is {}", mo);
        // deploy the mo to the device
        IMOService deployService = new DefaultMOService();
        // The device ID comes from the object, which the adapter filled by casting the initiator's
        // devId to int.
        NestingContext client = new NestingContext(mo.getDevID(), false);
        client.setConfigDev(true);

        client.addChangeRecord(SbfdDiscrMap.class);
        client.addFeatureMoType(FeatureName.BFD, SbfdDiscrMap.class);
        // modify propertys
        Collection<String> sbfdDiscrMapModifyItems = new ArrayList<>();
        // peerIP is always pushed. remoteDiscr is pushed only when non-zero, and discrPeerIP only
        // when non-null, so unset values are left out of the modify list. For example, a
        // remoteDiscr of 0 with a discrPeerIP set pushes peerIP and discrPeerIP.
        sbfdDiscrMapModifyItems.add("peerIP");
        if (mo.getRemoteDiscr() != 0) {
            sbfdDiscrMapModifyItems.add("remoteDiscr");
        }
        if (mo.getDiscrPeerIP() != null) {
            sbfdDiscrMapModifyItems.add("discrPeerIP");
        }
        IMOChangeRecord<SbfdDiscrMap> recordInstance =
                client.addChangeRecord(SbfdDiscrMap.class);
        recordInstance.addModify(mo, sbfdDiscrMapModifyItems);
        deployService.addDeployJob(client);
        // A failed deploy is only logged here, because the failure is still reported through
        // getErrorInfo below.
        try {
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error(
                    "SbfdInitiatorDiscrImpl deployService deploy exception , errMsg:{}",
                    e.getErrorMessage());
        }
        // The output's error code and message are overwritten with the service's result for this
        // object.
        SbfdInitiatorDiscrAdapter.sbfdDiscrMapErrorAdapter(
                deployService.getErrorInfo(mo), sbfdConfigOutput);

    }

    /**
     * delete sbfd Initiator discr info
     * 
     * @param input
     *        is sbfd initiator discr info
     */
    public void deleteSbfd(SbfdInfo input) {
        LOGGER.info("enter to SbfdInitiatorDiscrImpl  deleteSbfd");
        IMOService deployService = new DefaultMOService();
        // The device ID is read straight from the initiator here, with the same int cast the
        // adapter applies.
        NestingContext client =
                new NestingContext((int) input.getInitiator().getDevId(), false);
        client.setConfigDev(true);
        SbfdDiscrMap mo = SbfdInitiatorDiscrAdapter.sbfdDiscrMapAdapter(input);
        client.addChangeRecord(SbfdDiscrMap.class).addDelete(mo);
        client.addFeatureMoType(FeatureName.BFD, SbfdDiscrMap.class);
        IMOChangeRecord<SbfdDiscrMap> record =
                client.addChangeRecord(SbfdDiscrMap.class);
        record.addDelete(mo);
        deployService.addDeployJob(client);
        try {
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error("Delete mos failed.");
        }
        // The error info is only logged, so callers of deleteSbfd get no failure result.
        LOGGER.info("delete sbfd finish errorinfo is {}",
                deployService.getErrorInfo(mo));

    }
}
