package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service;

import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.ALicenseProcessor;

import java.util.List;

/**
 * The top type of the processor of the license which is a service.
 *
 */
public abstract class AServiceLicenseProcessor extends ALicenseProcessor {
    /**
     * Constructor.
     * @param serviceDefiners the collection of legal definers of the license which is a service.
     */
    public AServiceLicenseProcessor(List<LicenseDefiner> serviceDefiners) {
        // The list passed here is the full set of definers this processor accepts; subclasses fix
        // it per scenario.
        super(serviceDefiners);
    }
}
