/*
 * Wraps a single locator name as a Jackson-bound object, used as the poEvpnEvplLocator field of
 * EvpnEvplInfo; unknown JSON properties are ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnEvplLocator extends VmfJsonObject{

    @JsonProperty("locatorName")
    public String locatorName = null;

    @JsonProperty("locatorName")
    public String getLocatorName() {
        return locatorName;
    }

    @JsonProperty("locatorName")
    public void setLocatorName(String value) {
        this.locatorName = value;
    }
}
