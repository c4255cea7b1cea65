/*
 * Holds one nullable domain name for the user-management feature, with its key constant, getter
 * and setter; equals and hashCode are inherited from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CutAccessUser extends VmfMO {

    private static final long serialVersionUID = -6480879954636415133L;

    public static final String DOMAIN_NAME = "domainName";

    private String domainName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

}
