package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * APInfo 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class APInfo {
    /**
     * 对端AP名称
     */
    @JsonProperty("remoteAPName")
    public String remoteAPName = null;
    /**
     *对端AP接口名称 
     */
    @JsonProperty("remoteAPInfName")
    public String remoteAPInfName = null;
    /**
     * OPTIONAL,POCompOperMask 为 PO_ADAPT_TO_IFM_AP_INF_COMP_OPER 时,此字段有效,表示AP接口对应的MasterINF名称"
     */
    @JsonProperty("poMasterInfName")
    public String poMasterInfName = null;
    /**
     * OPTIONAL,组件操作掩码 POCompOperMask见下\"组件操作掩码\"说明
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;

    /**
     * get remoteAPName Notes: null
     *
     * @return the remoteAPName
     */
    @JsonProperty("remoteAPName")
    public String getRemoteAPName() {
        // Fields default to null, so a JSON object that omits remoteAPName leaves this getter
        // returning null; callers must handle that rather than expect an empty string.
        return remoteAPName;
    }

    /**
     * get remoteAPInfName Notes: null
     *
     * @return the remoteAPInfName
     */
    @JsonProperty("remoteAPInfName")
    public String getRemoteAPInfName() {
        return remoteAPInfName;
    }

    /**
     * get poMasterInfName Notes: null
     *
     * @return the poMasterInfName
     */
    @JsonProperty("poMasterInfName")
    public String getPoMasterInfName() {
        // Only meaningful when poCompOperMask selects the AP interface component operation;
        // otherwise this may hold null and should not be read as a master interface name.
        return poMasterInfName;
    }

    /**
     * get poCompOperMask Notes: null
     *
     * @return the poCompOperMask
     */
    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        // Defaults to 0 rather than null, so an absent key and an explicit 0 look the same here; a
        // JSON null, however, replaces the default and makes this return null.
        return poCompOperMask;
    }

    /**
     * set remoteAPName Notes: null
     *
     * @param remoteAPName
     *            the remoteAPName to set
     */
    @JsonProperty("remoteAPName")
    public void setRemoteAPName(String remoteAPName) {
        this.remoteAPName = remoteAPName;
    }

    /**
     * set remoteAPInfName Notes: null
     *
     * @param remoteAPInfName
     *            the remoteAPInfName to set
     */
    @JsonProperty("remoteAPInfName")
    public void setRemoteAPInfName(String remoteAPInfName) {
        this.remoteAPInfName = remoteAPInfName;
    }

    /**
     * set poMasterInfName Notes: null
     *
     * @param poMasterInfName
     *            the poMasterInfName to set
     */
    @JsonProperty("poMasterInfName")
    public void setPoMasterInfName(String poMasterInfName) {
        this.poMasterInfName = poMasterInfName;
    }

    /**
     * set poCompOperMask Notes: null
     *
     * @param poCompOperMask
     *            the poCompOperMask to set
     */
    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        // Accepts null with no check, which overwrites the 0 default; code that unboxes this value
        // to an int will then throw.
        this.poCompOperMask = poCompOperMask;
    }

}
