/*
 * Describes one Ethernet interface to be modified: ctpKey identifies the managed object, and the
 * other fields hold its encapsulation, link and VLAN settings. Three lists hold the single,
 * stacking and double VLAN mapping entries, each entry carrying its own attribute map, while
 * poAttrNVSList holds attributes of the interface itself. Instances are gathered in the ethifList
 * of QAsnModiyEthernetIFRpt.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import java.util.List;
import java.util.Map;

public class QAsnEthernetIf {

    /**
     * Unlike the other fields, ctpKey is public and starts as an empty QAsnUniResID rather than
     * null, so getCtpKey().setNeID(...) works on a new instance; setCtpKey can still set it to
     * null.
     */
    public QAsnUniResID ctpKey = new QAsnUniResID();

    /**
     * The encapsulation, link and Ethernet types are kept as nullable Integer codes, so null means
     * not given, which is distinct from 0.
     */
    private Integer encapType;

    private String ifName;

    private Integer linkType;

    private Integer peEthType;

    /**
     * vlanId and poTrunkVlans are strings, not numbers, and this class does no format or range
     * check on them.
     */
    private String vlanId;

    private Integer poVlanIdPriority;

    private Integer poPriorityMode;

    private String poTrunkVlans;

    private String poPortSwitch;

    /**
     * The lists start null, not empty, so readers must check for null before iterating.
     */
    private List<QAsnMappingVlan> poMappingVlanList;

    private List<QAsnStackingVlan> poStackingVlanList;

    private List<QAsnDoubleMappingVlan> poDoubleMappingVlanList;

    private Map<String, String> poAttrNVSList;

    /**
     * mask is a nullable Long, so null and 0 can be told apart.
     */
    private Long mask;

    public QAsnUniResID getCtpKey() {
        return ctpKey;
    }

    public Integer getEncapType() {
        return encapType;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getPeEthType() {
        return peEthType;
    }

    public String getVlanId() {
        return vlanId;
    }

    public Integer getPoVlanIdPriority() {
        return poVlanIdPriority;
    }

    public Integer getPoPriorityMode() {
        return poPriorityMode;
    }

    public String getPoTrunkVlans() {
        return poTrunkVlans;
    }

    public String getPoPortSwitch() {
        return poPortSwitch;
    }

    public List<QAsnMappingVlan> getPoMappingVlanList() {
        return poMappingVlanList;
    }

    public List<QAsnStackingVlan> getPoStackingVlanList() {
        return poStackingVlanList;
    }

    public List<QAsnDoubleMappingVlan> getPoDoubleMappingVlanList() {
        return poDoubleMappingVlanList;
    }

    public Map<String, String> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    public Long getMask() {
        return mask;
    }

    public void setCtpKey(QAsnUniResID ctpKey) {
        this.ctpKey = ctpKey;
    }

    public void setEncapType(Integer encapType) {
        this.encapType = encapType;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setPeEthType(Integer peEthType) {
        this.peEthType = peEthType;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public void setPoVlanIdPriority(Integer poVlanIdPriority) {
        this.poVlanIdPriority = poVlanIdPriority;
    }

    public void setPoPriorityMode(Integer poPriorityMode) {
        this.poPriorityMode = poPriorityMode;
    }

    public void setPoTrunkVlans(String poTrunkVlans) {
        this.poTrunkVlans = poTrunkVlans;
    }

    public void setPoPortSwitch(String poPortSwitch) {
        this.poPortSwitch = poPortSwitch;
    }

    public void setPoMappingVlanList(List<QAsnMappingVlan> poMappingVlanList) {
        this.poMappingVlanList = poMappingVlanList;
    }

    public void setPoStackingVlanList(List<QAsnStackingVlan> poStackingVlanList) {
        this.poStackingVlanList = poStackingVlanList;
    }

    public void setPoDoubleMappingVlanList(List<QAsnDoubleMappingVlan> poDoubleMappingVlanList) {
        this.poDoubleMappingVlanList = poDoubleMappingVlanList;
    }

    public void setPoAttrNVSList(Map<String, String> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }

    public void setMask(Long mask) {
        this.mask = mask;
    }
}
