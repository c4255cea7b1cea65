package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Address 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address extends VmfJsonObject {

    /**
     * 目的地址掩码
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    /**
     * 操作模式
     */
    @JsonProperty("poOperMode")
    public Integer poOperMode = 0;
    /**
     * OPTIONAL, POOperMask 为 PO_L3_ADDRMODE_UNNUMBERED 时,需要提供 poUnnumbered,表示IP
     * unnumbered
     */
    @JsonProperty("poUnnumbered")
    public IPUnnumbered poUnnumbered = null;
    /**
     * OPTIONAL, 扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    /**
     * 地址列表
     */
    @JsonProperty("addrList")
    public List<IPAddress> addrList = new ArrayList<IPAddress>();

    /**
     * get poOperMask Notes: null
     *
     * @return the poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        // Defaults to 0 when the key is absent, but a JSON null sets it to null, so unboxing
        // callers must guard against both cases.
        return poOperMask;
    }

    /**
     * get poOperMode Notes: null
     *
     * @return the poOperMode
     */
    @JsonProperty("poOperMode")
    public Integer getPoOperMode() {
        return poOperMode;
    }

    /**
     * get poUnnumbered Notes: null
     *
     * @return the poUnnumbered
     */
    @JsonProperty("poUnnumbered")
    public IPUnnumbered getPoUnnumbered() {
        // Only expected when poOperMask selects unnumbered addressing; in every other case this is
        // usually null, so the mask is checked before use.
        return poUnnumbered;
    }

    /**
     * get poExAttrList Notes: null
     *
     * @return the poExAttrList
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * get addrList Notes: null
     *
     * @return the addrList
     */
    @JsonProperty("addrList")
    public List<IPAddress> getAddrList() {
        // Starts as an empty list, so a message without addrList yields an empty list rather than
        // null, unless the setter or a JSON null replaced it.
        return addrList;
    }

    /**
     * set poOperMask Notes: null
     *
     * @param poOperMask
     *            the poOperMask to set
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * set poOperMode Notes: null
     *
     * @param poOperMode
     *            the poOperMode to set
     */
    @JsonProperty("poOperMode")
    public void setPoOperMode(Integer poOperMode) {
        this.poOperMode = poOperMode;
    }

    /**
     * set poUnnumbered Notes: null
     *
     * @param poUnnumbered
     *            the poUnnumbered to set
     */
    @JsonProperty("poUnnumbered")
    public void setPoUnnumbered(IPUnnumbered poUnnumbered) {
        this.poUnnumbered = poUnnumbered;
    }

    /**
     * set poExAttrList Notes: null
     *
     * @param poExAttrList
     *            the poExAttrList to set
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        // Stores the caller's list reference directly, so later changes the caller makes to that
        // list show through this object and the reverse.
        this.poExAttrList = poExAttrList;
    }

    /**
     * set addrList Notes: null
     *
     * @param addrList
     *            the addrList to set
     */
    @JsonProperty("addrList")
    public void setAddrList(List<IPAddress> addrList) {
        // A null argument replaces the empty default, and after that iterating over getAddrList()
        // throws; pass an empty list to clear it.
        this.addrList = addrList;
    }

}
