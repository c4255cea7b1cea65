/*
 * Groups the basic-function processors. It adds nothing to the shared base, so subclasses inherit
 * its compute, check and apply/release unless they override them.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic;

import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.ALicenseProcessor;

import java.util.List;

public abstract class ABasicLicenseProcessor extends ALicenseProcessor {

    public ABasicLicenseProcessor(List<LicenseDefiner> licenseDefiners) {
        super(licenseDefiners);
    }

}
