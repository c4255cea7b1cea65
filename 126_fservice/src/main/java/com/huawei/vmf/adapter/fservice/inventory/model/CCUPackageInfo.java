/*
 * Wraps a CCU package's software version string as a DEVM-feature managed object, with a
 * no-argument constructor and a copy constructor that takes the version from another instance.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CCUPackageInfo extends VmfMO {
    private static final long serialVersionUID = -4841986069965888994L;

    public static final String SOFTWARE_VERSION = "softwareVersion";

    protected String softwareVersion;


    public CCUPackageInfo() {

    }

    public CCUPackageInfo(CCUPackageInfo mo) {
        // A null source leaves softwareVersion null instead of throwing.
        if (null == mo) {
            return;
        }

        this.softwareVersion = mo.getSoftwareVersion();

    }



    /**
     * Final, so subclasses cannot change the value that toString and the copy constructor read.
     */
    public final String getSoftwareVersion() {
        return softwareVersion;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CCU [softwareVersion=").append(getSoftwareVersion()).append("]");
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }


}
