/*
 * Carries the EvpnBdInfo entries to create and a task flag, which Jackson binds under the names
 * lstEvpnBd and strTaskFlag and reads with unknown JSON fields ignored. The fields are public and
 * also exposed through annotated accessors, so both routes name the same JSON property.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 *  evpn bd create model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnBdReq
{
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    @JsonProperty("strTaskFlag")
    public String strTaskFlag;

    public CreateEvpnBdReq()
    {
        this.lstEvpnBd = new ArrayList<EvpnBdInfo>();
        this.strTaskFlag = null;
    }
    /**
     *
     * @return
     * The lstEvpnBd
     */
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> getLstEvpnBd() {
        return lstEvpnBd;
    }

    /**
     *
     * @return
     * The strTaskFlag
     */
    @JsonProperty("strTaskFlag")
    public String getStrTaskFlag() {
        return strTaskFlag;
    }

    /**
     *
     * @param lstEvpnBd
     * The lstEvpnBd
     */
    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) {
        // Stores the caller's list reference as is, so later changes to that list show here. A
        // null argument leaves the field null, overriding the empty-list default.
        this.lstEvpnBd = lstEvpnBd;
    }

    /**
     *
     * @param strTaskFlag
     * The strTaskFlag
     */
    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String strTaskFlag) {
        this.strTaskFlag = strTaskFlag;
    }

}
