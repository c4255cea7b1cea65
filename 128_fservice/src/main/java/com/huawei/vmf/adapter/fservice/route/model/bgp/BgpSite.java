/*
 * Holds whether BGP is enabled on a site and the site's AS number, kept as a String, with setters
 * that accept null. It overrides no equals, hashCode or toString, so those come from VmfMO, and
 * getFeatureName reports BGP.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * Bgp站点MO类。
 * 
 * 
 */
public class BgpSite extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7990876555470366563L;

    public static final String AS_NUMBER = "asNumber";

    public static final String BGP_ENABLE = "bgpEnable";

    /**
     * As number.
     */
    private String asNumber;

    private Boolean bgpEnable;

    /**
     * <构造函数>
     */
    public BgpSite() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    public String getAsNumber() {
        return asNumber;
    }

    public Boolean getBgpEnable() {
        return bgpEnable;
    }

    public void setAsNumber(String asNumber) {
        this.asNumber = asNumber;
    }

    public void setBgpEnable(Boolean bgpEnable) {
        this.bgpEnable = bgpEnable;
    }

}
