/*
 * Configures a reflector's local discriminator on a device in up to two deploys, first an integer
 * form and then an IP form. Each step builds its object through SbfdRefDiscrAdapter and wraps it
 * in a NestingContext for the device. It records a modify change for one property, deploys with
 * its own DefaultMOService, and reads back the error. The two steps share one errorInfo: it starts
 * as a new ErrorInfo and is replaced by each deploy's result. The IP step runs only when the error
 * code is 0 at that point. Whatever errorInfo holds at the end is copied into the REST output.
 */
package com.huawei.vmf.adapter.bfd.rest.impl;

import com.huawei.vmf.adapter.bfd.rest.adapter.SbfdRefDiscrAdapter;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdRefDiscrInt;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdRefDiscrIp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * inplemention methods for SbfdRefDiscrRestApi .
 */
public class SbfdRefDiscrImpl {

    /**
     * logger
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SbfdRefDiscrImpl.class);

    /**
     * config sbfd reflector actual localDiscr
     * 
     * @param input
     *        is sbfd reflector actual localDiscr info
     * @param sbfdConfigOutput
     *        is a out put param
     */
    public void configSbfd(SbfdInfo input,
            SbfdConfigOutput sbfdConfigOutput) {
        LOGGER.info("enter to SbfdRefDiscrImpl configSbfd");
        // When the integer step is skipped, this default object is what the IP step's guard tests
        // and what reaches the output if both steps are skipped.
        ErrorInfo errorInfo = new ErrorInfo();
        // A discrInt of 0 means the integer form was not supplied, so that deploy is skipped.
        if (input.getReflector().getDiscrInt() != 0) {
            SbfdRefDiscrInt sbfdRefDiscrInt =
                    SbfdRefDiscrAdapter.sbfdRefDiscrIntAdapter(input);
            LOGGER.info("mo SbfdRefDiscrInt is {}", sbfdRefDiscrInt);

            IMOService deployService = new DefaultMOService();
            NestingContext client =
                    new NestingContext(sbfdRefDiscrInt.getDevID(), false);
            client.setConfigDev(true);

            client.addChangeRecord(SbfdRefDiscrInt.class);
            client.addFeatureMoType(FeatureName.BFD, SbfdRefDiscrInt.class);

            // modify propertys
            IMOChangeRecord<SbfdRefDiscrInt> recordInstance =
                    client.addChangeRecord(SbfdRefDiscrInt.class);
            Collection<String> sbfdRefDiscrIntModifyItems = new ArrayList<>();
            // Only discrInt is listed, so only that property is pushed for this object.
            sbfdRefDiscrIntModifyItems.add("discrInt");
            recordInstance.addModify(sbfdRefDiscrInt,
                    sbfdRefDiscrIntModifyItems);

            deployService.addDeployJob(client);
            // A failed deploy is only logged, because the failure is still picked up through
            // getErrorInfo just after.
            try {
                deployService.deploy();
            } catch (VMFException e) {
                LOGGER.error(
                        "SbfdInitiatorDiscrImpl deployService deploy exception , errMsg:{}",
                        e.getErrorMessage());
            }
            // set the restApi return info
            errorInfo = deployService.getErrorInfo(sbfdRefDiscrInt);
            LOGGER.info("sbfdRefDiscrInt errorInfo is {}", errorInfo);
        }
        // StringUtils.isEmpty is true for both null and "". An earlier failure also blocks this
        // step. For example, with discrInt 5, discrIp set and a first deploy returning code 3, the
        // IP step is skipped and code 3 is returned.
        if (!StringUtils.isEmpty(input.getReflector().getDiscrIp())
                && errorInfo.getErrorCode() == 0) {
            SbfdRefDiscrIp sbfdRefDiscrIp =
                    SbfdRefDiscrAdapter.sbfdRefDiscrIpAdapter(input);
            LOGGER.info("mo sbfdRefDiscrIp is {}", sbfdRefDiscrIp);

            // This step uses a new service and context that carry only the IP change.
            IMOService deployService = new DefaultMOService();
            NestingContext client =
                    new NestingContext(sbfdRefDiscrIp.getDevID(), false);
            client.setConfigDev(true);

            client.addChangeRecord(SbfdRefDiscrIp.class);
            client.addFeatureMoType(FeatureName.BFD, SbfdRefDiscrIp.class);

            // modify propertys
            IMOChangeRecord<SbfdRefDiscrIp> recordInstance =
                    client.addChangeRecord(SbfdRefDiscrIp.class);
            Collection<String> sbfdRefDiscrIpModifyItems = new ArrayList<>();
            sbfdRefDiscrIpModifyItems.add("discrIp");
            recordInstance.addModify(sbfdRefDiscrIp, sbfdRefDiscrIpModifyItems);

            deployService.addDeployJob(client);
            try {
                deployService.deploy();
            } catch (VMFException e) {
                LOGGER.error(
                        "SbfdInitiatorDiscrImpl deployService deploy exception , errMsg:{}",
                        e.getErrorMessage());
            }
            // errorInfo is replaced, so the output reports the IP step's result and not the
            // integer step's.
            errorInfo = deployService.getErrorInfo(sbfdRefDiscrIp);

        }
        // set the restApi return info
        SbfdRefDiscrAdapter.sbfdRefDiscrErrorAdapter(errorInfo,
                sbfdConfigOutput);
        // The log shows the final error code and message handed back to the REST caller.
        LOGGER.info("SbfdRefDiscrImpl sbfdConfigOutput is {}", sbfdConfigOutput);
    }
}
