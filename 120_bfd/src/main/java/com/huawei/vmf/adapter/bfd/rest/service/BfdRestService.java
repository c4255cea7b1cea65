package com.huawei.vmf.adapter.bfd.rest.service;

import com.huawei.vmf.adapter.bfd.rest.impl.SbfdInitiatorDiscrImpl;
import com.huawei.vmf.adapter.bfd.rest.impl.SbfdRefDiscrImpl;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigInput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdInfo;

/**
 * sbfd rest service
 */
public class BfdRestService {

    /**
     * config sbfd
     *
     * @param input  input
     * @param output output
     */
    public void configSbfd(SbfdConfigInput input, SbfdConfigOutput output) {
        // Every entry writes into the same output object, so a later entry can overwrite values
        // set by an earlier one.
        input.getInput().forEach(sbfdInfo -> {
            initAndRefDiscr(sbfdInfo, output);
        });
    }

    /**
     * config reflector and initiator discriminators
     *
     * @param sbfdInfo sbfd info
     * @param sbfdConfigOutput output
     */
    public void initAndRefDiscr(SbfdInfo sbfdInfo, SbfdConfigOutput sbfdConfigOutput) {
        // Reflector runs before initiator when an entry has both; an entry with neither does
        // nothing.
        if (null != sbfdInfo.getReflector()) {
            new SbfdRefDiscrImpl().configSbfd(sbfdInfo, sbfdConfigOutput);
        }
        if (null != sbfdInfo.getInitiator()) {
            new SbfdInitiatorDiscrImpl().configSbfd(sbfdInfo, sbfdConfigOutput);
        }
    }
}
