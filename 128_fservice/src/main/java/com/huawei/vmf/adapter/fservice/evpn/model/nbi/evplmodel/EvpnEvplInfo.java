/*
 * Describes one EVPN EVPL as it travels in the create, modify and query messages. It holds
 * identifiers, the local and remote service IDs, the access point, state, mode, the bound EVI key,
 * a locator, DiffServ settings and a per-entry result. Jackson maps each public field under its
 * annotated name and ignores unknown properties. Integer fields start at -1 and object fields at
 * null, so a property missing from the JSON keeps that value. The two nested enums fix the text
 * accepted for state and mode.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.model.DevIDProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * The DevIDProperty path string starts at the oEvplKey field, and the compiler does not check it,
 * so it must be kept in step if that field is renamed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DevIDProperty("oEvplKey.neID")
public class EvpnEvplInfo extends VmfJsonObject {

    /***
     * EVPL ID
     */
    @JsonProperty("iEvplId")
    public Integer iEvplId = -1;

    /***
     * 操作类型
     */
    @JsonProperty("iOperType")
    public Integer iOperType = -1;

    /***
     * 是否忽略MTU的匹配
     */
    @JsonProperty("poIgnoreMatchMTU")
    public String poIgnoreMatchMTU = null;

    /***
     * 本端的服务ID
     */
    @JsonProperty("iLocalServiceId")
    public Integer iLocalServiceId = -1;

    /***
     * 操作结果
     */
    @JsonProperty("poResult")
    public SingleReturn poResult = null;

    /***
     * 对端的服务ID
     */
    @JsonProperty("iRemoteServiceId")
    public Integer iRemoteServiceId = -1;

    /***
     * EVPL接入点信息
     */
    @JsonProperty("poSap")
    public CTPInfo poSap = null;

    /***
     * EVPL状态
     */
    @JsonProperty("poEvplState")
    public PoEvplStateEnum poEvplState = null;

    /***
     * 唯一标识EVPL的ID
     */
    @JsonProperty("oEvplKey")
    public UniResID oEvplKey = null;

    /***
     * 绑定的EVI的key
     */
    @JsonProperty("oBindEviKey")
    public UniResID oBindEviKey = null;

    /***
     * EVPL模式
     */
    @JsonProperty("poEvplMode")
    public PoEvplModeEnum poEvplMode = null;

    /***
     * EVPL的Locator
     */
    @JsonProperty("poEvpnEvplLocator")
    public EvpnEvplLocator poEvpnEvplLocator = null;

    /***
     * 差分模式信息
     */
    @JsonProperty("poDiffServMode")
    public DiffServModeInfo poDiffServMode = null;

    /**
     * Returns -1 when the JSON held no iEvplId, since the field starts there; an explicit JSON
     * null gives null, so both can come back.
     */
    @JsonProperty("iEvplId")
    public Integer getIEvplId() {
        return iEvplId;
    }

    public void setIEvplId(Integer value) {
        this.iEvplId = value;
    }

    /**
     * Returns -1 unless the JSON supplied iOperType; this class defines no codes for it.
     */
    @JsonProperty("iOperType")
    public Integer getIOperType() {
        return iOperType;
    }

    public void setIOperType(Integer value) {
        this.iOperType = value;
    }

    /**
     * The MTU-matching option is carried as free text, not a boolean, so any string in the JSON
     * passes through unchecked here.
     */
    @JsonProperty("poIgnoreMatchMTU")
    public String getPoIgnoreMatchMTU() {
        return poIgnoreMatchMTU;
    }

    /**
     * iLocalServiceId and iRemoteServiceId each default to -1 on their own, so one end can be set
     * while the other still reads -1.
     */
    @JsonProperty("iLocalServiceId")
    public Integer getILocalServiceId() {
        return iLocalServiceId;
    }

    public void setILocalServiceId(Integer value) {
        this.iLocalServiceId = value;
    }

    /**
     * Null unless the JSON carried poResult.
     */
    @JsonProperty("poResult")
    public SingleReturn getPoResult() {
        return poResult;
    }

    @JsonProperty("iRemoteServiceId")
    public Integer getIRemoteServiceId() {
        return iRemoteServiceId;
    }

    public void setIRemoteServiceId(Integer value) {
        this.iRemoteServiceId = value;
    }

    @JsonProperty("poSap")
    public CTPInfo getPoSap() {
        return poSap;
    }

    /**
     * Returns null when poEvplState is absent; otherwise one of the two PoEvplStateEnum constants.
     */
    @JsonProperty("poEvplState")
    public PoEvplStateEnum getPoEvplState() {
        return poEvplState;
    }

    /**
     * oEvplKey is the object the DevIDProperty path on this class starts from.
     */
    @JsonProperty("oEvplKey")
    public UniResID getOEvplKey() {
        return oEvplKey;
    }

    public void setOEvplKey(UniResID value) {
        this.oEvplKey = value;
    }

    @JsonProperty("oBindEviKey")
    public UniResID getOBindEviKey() {
        return oBindEviKey;
    }

    public void setOBindEviKey(UniResID bindEviKey) {
        this.oBindEviKey = bindEviKey;
    }

    @JsonProperty("poEvplMode")
    public PoEvplModeEnum getPoEvplMode() {
        return poEvplMode;
    }

    /**
     * Holds a single locator name; the two-name EvpnVplsLocator is a separate type that this class
     * does not use.
     */
    @JsonProperty("poEvpnEvplLocator")
    public EvpnEvplLocator getPoEvpnEvplLocator() {
        return poEvpnEvplLocator;
    }

    @JsonProperty("poDiffServMode")
    public DiffServModeInfo getPoDiffServMode() {
        return poDiffServMode;
    }

    /**
     * This setter and those below replace the stored reference without copying or checking it.
     */
    @JsonProperty("poIgnoreMatchMTU")
    public void setPoIgnoreMatchMTU(String value) {
        this.poIgnoreMatchMTU = value;
    }

    @JsonProperty("poResult")
    public void setPoResult(SingleReturn value) {
        this.poResult = value;
    }

    @JsonProperty("poSap")
    public void setPoSap(CTPInfo value) {
        this.poSap = value;
    }

    @JsonProperty("poEvplState")
    public void setPoEvplState(PoEvplStateEnum value) {
        this.poEvplState = value;
    }

    @JsonProperty("poEvplMode")
    public void setPoEvplMode(PoEvplModeEnum value) {
        this.poEvplMode = value;
    }

    @JsonProperty("poEvpnEvplLocator")
    public void setPoEvpnEvplLocator(EvpnEvplLocator value) {
        this.poEvpnEvplLocator = value;
    }

    @JsonProperty("poDiffServMode")
    public void setPoDiffServMode(DiffServModeInfo value) {
        this.poDiffServMode = value;
    }

    /**
     * Jackson's default enum handling writes and reads these constant names as plain strings, so
     * renaming down or up changes the JSON text; with default settings an unknown string fails
     * deserialization.
     */
    public enum PoEvplStateEnum {
        down,
        up
    }

    /**
     * The constant names are the JSON strings for poEvplMode, so mplsMode, vxlanMode and srv6Mode
     * must match the peer's spelling exactly, including case.
     */
    public enum PoEvplModeEnum {
        mplsMode,
        vxlanMode,
        srv6Mode;
    }
}
