/*
 * Holds two locator names, locatorName1 and locatorName2, each bound by Jackson under its own key,
 * with unknown properties ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnVplsLocator extends VmfJsonObject{

    /**
     * Each name stays null on its own when its key is missing, so one, both or neither may be set.
     */
    @JsonProperty("locatorName1")
    public String locatorName1 = null;

    @JsonProperty("locatorName2")
    public String locatorName2 = null;

    @JsonProperty("locatorName1")
    public String getLocatorName1() {
        return locatorName1;
    }

    @JsonProperty("locatorName2")
    public String getLocatorName2() {
        return locatorName2;
    }

    @JsonProperty("locatorName1")
    public void setLocatorName1(String value) {
        this.locatorName1 = value;
    }

    @JsonProperty("locatorName2")
    public void setLocatorName2(String value) {
        this.locatorName2 = value;
    }
}
