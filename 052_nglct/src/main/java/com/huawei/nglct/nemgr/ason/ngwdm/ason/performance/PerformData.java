/*
 * Identifies one performance indicator on one instance of one network element and reports itself
 * under the PM feature. The element ID is held both in the public neid field and, through
 * setDevID, as the inherited device ID.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PerformData extends VmfMO {

    private static final long serialVersionUID = 5487292030861943991L;

    public PerformData(int neid, String instanceType, String instanceName, String indicatorName) {
        this.neid = neid;
        this.instanceTypeName = instanceType;
        this.instanceName = instanceName;
        this.indicatorName = indicatorName;

        setDevID(neid);
    }

    /**
     * Copies only the four identity fields and the device ID; no other inherited state is copied
     * here.
     */
    public PerformData(PerformData data) {
        this.neid = data.neid;
        this.instanceTypeName = data.instanceTypeName;
        this.instanceName = data.instanceName;
        this.indicatorName = data.indicatorName;


        setDevID(data.getDevID());
    }

    /**
     * Leaves the strings null and neid 0, with no device ID set.
     */
    public PerformData() {}

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    private String instanceTypeName;

    private String instanceName;

    private String indicatorName;

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    /**
     * Writing this field directly after construction does not update the device ID.
     */
    public int neid;
}
