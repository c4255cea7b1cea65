/*
 * Holds one JSON object of nested settings that Jackson reads into and writes from public fields.
 * For each direction it keeps a CTPQosCar (poQosCarIngress, poQosCarEgress), a list of
 * CTPQosPolicy (poQosPolicyIngress, poQosPolicyEgress) and a CTPHPQosUserQueue. It also keeps a
 * mode, a default class, a mask, a result, a PHBDisable, port queue entries and extra name/value
 * attributes. Each key is declared on the field, its getter and its setter under the same name, so
 * Jackson treats the three as one property. No method does more than read or assign a field, so
 * keys absent from the input keep the declared defaults.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.PHBDisable;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.PortQueueInfo;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys this class does not declare are skipped instead of failing the read, so a payload with
 * extra keys still fills the known fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTPQos extends VmfJsonObject {

    /**
     * Single-object members like this one start as null, so a payload without the key leaves them
     * null and every reader has to check before dereferencing.
     */
    @JsonProperty("poDiffServMode")
    public DiffServModeInfo poDiffServMode = null;

    /**
     * This is the only member here whose default is -1 rather than 0 or null; reading
     * {"poOperMask":3} leaves poDefaultSrvClass at -1, poOperMask at 3, the object members null
     * and every list empty.
     */
    @JsonProperty("poDefaultSrvClass")
    public Integer poDefaultSrvClass = -1;

    @JsonProperty("poQosCarEgress")
    public CTPQosCar poQosCarEgress = null;

    @JsonProperty("poOperResult")
    public SingleReturn poOperResult = null;

    @JsonProperty("poHPQosUQueueIngress")
    public CTPHPQosUserQueue poHPQosUQueueIngress = null;

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    @JsonProperty("poPhbDisable")
    public PHBDisable poPhbDisable = null;

    /**
     * List members start as empty ArrayLists, so an absent key gives an empty list, while an
     * explicit JSON null goes through the setter and leaves the field null.
     */
    @JsonProperty("poQosPolicyIngress")
    public List<CTPQosPolicy> poQosPolicyIngress = new ArrayList<>();

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    /**
     * Same type as poQosCarEgress but filled from its own key, so an input can carry a CTPQosCar
     * for one direction and leave the other null.
     */
    @JsonProperty("poQosCarIngress")
    public CTPQosCar poQosCarIngress = null;

    @JsonProperty("poQosPolicyEgress")
    public List<CTPQosPolicy> poQosPolicyEgress = new ArrayList<>();

    @JsonProperty("poHPQosUQueueEgress")
    public CTPHPQosUserQueue poHPQosUQueueEgress = null;

    @JsonProperty("poPortQueueInfoList")
    public List<PortQueueInfo> poPortQueueInfoList = new ArrayList<>();

    @JsonProperty("poDiffServMode")
    public DiffServModeInfo getPoDiffServMode() {
        return poDiffServMode;
    }

    @JsonProperty("poDefaultSrvClass")
    public Integer getPoDefaultSrvClass() {
        return poDefaultSrvClass;
    }

    @JsonProperty("poQosCarEgress")
    public CTPQosCar getPoQosCarEgress() {
        return poQosCarEgress;
    }

    @JsonProperty("poOperResult")
    public SingleReturn getPoOperResult() {
        return poOperResult;
    }

    @JsonProperty("poHPQosUQueueIngress")
    public CTPHPQosUserQueue getPoHPQosUQueueIngress() {
        return poHPQosUQueueIngress;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poPhbDisable")
    public PHBDisable getPoPhbDisable() {
        return poPhbDisable;
    }

    /**
     * Getters hand back the stored list itself, not a copy, so adding to or clearing the returned
     * list changes this object and what it serializes to.
     */
    @JsonProperty("poQosPolicyIngress")
    public List<CTPQosPolicy> getPoQosPolicyIngress() {
        return poQosPolicyIngress;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("poQosCarIngress")
    public CTPQosCar getPoQosCarIngress() {
        return poQosCarIngress;
    }

    @JsonProperty("poQosPolicyEgress")
    public List<CTPQosPolicy> getPoQosPolicyEgress() {
        return poQosPolicyEgress;
    }

    @JsonProperty("poHPQosUQueueEgress")
    public CTPHPQosUserQueue getPoHPQosUQueueEgress() {
        return poHPQosUQueueEgress;
    }

    @JsonProperty("poPortQueueInfoList")
    public List<PortQueueInfo> getPoPortQueueInfoList() {
        return poPortQueueInfoList;
    }

    @JsonProperty("poDiffServMode")
    public void setPoDiffServMode(DiffServModeInfo poDiffServMode) {
        this.poDiffServMode = poDiffServMode;
    }

    @JsonProperty("poDefaultSrvClass")
    public void setPoDefaultSrvClass(Integer poDefaultSrvClass) {
        this.poDefaultSrvClass = poDefaultSrvClass;
    }

    @JsonProperty("poQosCarEgress")
    public void setPoQosCarEgress(CTPQosCar poQosCarEgress) {
        this.poQosCarEgress = poQosCarEgress;
    }

    @JsonProperty("poOperResult")
    public void setPoOperResult(SingleReturn poOperResult) {
        this.poOperResult = poOperResult;
    }

    @JsonProperty("poHPQosUQueueIngress")
    public void setPoHPQosUQueueIngress(CTPHPQosUserQueue poHPQosUQueueIngress) {
        this.poHPQosUQueueIngress = poHPQosUQueueIngress;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poPhbDisable")
    public void setPoPhbDisable(PHBDisable poPhbDisable) {
        this.poPhbDisable = poPhbDisable;
    }

    /**
     * Setters store the given reference with no copy and no null check; passing null replaces the
     * empty default with null.
     */
    @JsonProperty("poQosPolicyIngress")
    public void setPoQosPolicyIngress(List<CTPQosPolicy> poQosPolicyIngress) {
        this.poQosPolicyIngress = poQosPolicyIngress;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("poQosCarIngress")
    public void setPoQosCarIngress(CTPQosCar poQosCarIngress) {
        this.poQosCarIngress = poQosCarIngress;
    }

    @JsonProperty("poQosPolicyEgress")
    public void setPoQosPolicyEgress(List<CTPQosPolicy> poQosPolicyEgress) {
        this.poQosPolicyEgress = poQosPolicyEgress;
    }

    @JsonProperty("poHPQosUQueueEgress")
    public void setPoHPQosUQueueEgress(CTPHPQosUserQueue poHPQosUQueueEgress) {
        this.poHPQosUQueueEgress = poHPQosUQueueEgress;
    }

    /**
     * The caller's list is kept as is, so entries the caller adds to it later also appear here.
     */
    @JsonProperty("poPortQueueInfoList")
    public void setPoPortQueueInfoList(List<PortQueueInfo> poPortQueueInfoList) {
        this.poPortQueueInfoList = poPortQueueInfoList;
    }
}
