/*
 * Holds a list of EvpnBdInfo entries and a task flag string as a JSON body that Jackson reads and
 * writes; unknown JSON fields are skipped on read. A new instance starts with an empty, non-null
 * list and a null flag. Deserialization fills only the properties present in the input.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangedEvpnBdRpt {
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    @JsonProperty("strTaskFlag")
    public String strTaskFlag;

    public ChangedEvpnBdRpt()
    {
        // Because the list starts empty, callers can add entries without a null check, and a JSON
        // body without lstEvpnBd keeps this list.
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
     * @param lstEvpnBd
     * The lstEvpnBd
     */
    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) {
        this.lstEvpnBd = lstEvpnBd;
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
     * @param strTaskFlag
     * The strTaskFlag
     */
    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String strTaskFlag) {
        this.strTaskFlag = strTaskFlag;
    }

}
