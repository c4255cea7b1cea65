/*
 * Jackson-mapped holder for a single integer ID; because the field is a primitive int, it reads as
 * 0 when the JSON omits neID, unlike UniResID's boxed neID.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NeIDInfo extends VmfJsonObject {
    @JsonProperty("neID")
    public int neID;

    @JsonProperty("neID")
    public int getNeID() {
        return neID;
    }

    @JsonProperty("neID")
    public void setNeID(int neID) {
        this.neID = neID;
    }
}
