/*
 * Holds one LTP record from the inventory as Jackson-mapped properties. These cover bandwidth,
 * parent LTP, type name, IPv4 address and mask, native id, class id and name, product name,
 * Ethernet MTU, description, port type, admin state and a sub-LTP flag. FixedNetworkLtpUtil
 * returns lists of it through its LTPResponse type. Every field is a boxed or reference type, so a
 * value absent from the record reads back as null rather than as 0 or false.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FixedNetworkLtp extends BaseInvMo {

    /**
     * Unannotated fields bind by their Java name through the matching getter and setter. An
     * example is refParentLTP, the key that FixedNetworkLtpUtil.queryByParentLTPs filters on.
     */
    private Double bandwidth;

    private String refParentLTP;

    private String ltpTypeName;

    /**
     * Inventory keys such as IP.addrv4 and class_Id are not valid Java names, so both the field
     * and the setter carry the exact key. FixedNetworkLtpUtil.IP_ADDRV4 holds the same IP.addrv4
     * string for selecting this property.
     */
    @JsonProperty("IP.addrv4")
    private String addrV4;

    @JsonProperty("IP.addrv4Mask")
    private String addrV4Mask;

    private String neNativeId;

    @JsonProperty("class_Id")
    private Integer classId;

    @JsonProperty("class_Name")
    private String className;

    private String productName;

    /**
     * Eth.mtu is read into an Integer, so a missing MTU comes back as null, not 0.
     */
    @JsonProperty("Eth.mtu")
    private Integer ethMtu;

    private String description;

    private Integer portType;

    private String adminState;

    /**
     * The field isSubLTP with getIsSubLTP and setIsSubLTP gives Jackson the property name
     * isSubLTP, the same string as FixedNetworkLtpUtil.IS_SUBLTP.
     */
    private Boolean isSubLTP;

    public Double getBandwidth() {
        return bandwidth;
    }

    public String getRefParentLTP() {
        return refParentLTP;
    }

    public String getLtpTypeName() {
        return ltpTypeName;
    }

    public String getAddrV4() {
        return addrV4;
    }

    public String getAddrV4Mask() {
        return addrV4Mask;
    }

    public String getNeNativeId() {
        return neNativeId;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getEthMtu() {
        return ethMtu;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPortType() {
        return portType;
    }

    public String getAdminState() {
        return adminState;
    }

    public Boolean getIsSubLTP() {
        return isSubLTP;
    }

    public void setBandwidth(Double bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setRefParentLTP(String refParentLTP) {
        this.refParentLTP = refParentLTP;
    }

    public void setLtpTypeName(String ltpTypeName) {
        this.ltpTypeName = ltpTypeName;
    }

    @JsonProperty("IP.addrv4")
    public void setAddrV4(String addrV4) {
        this.addrV4 = addrV4;
    }

    @JsonProperty("IP.addrv4Mask")
    public void setAddrV4Mask(String addrV4Mask) {
        this.addrV4Mask = addrV4Mask;
    }

    public void setNeNativeId(String neNativeId) {
        this.neNativeId = neNativeId;
    }

    @JsonProperty("class_Id")
    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    @JsonProperty("class_Name")
    public void setClassName(String className) {
        this.className = className;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @JsonProperty("Eth.mtu")
    public void setEthMtu(Integer ethMtu) {
        this.ethMtu = ethMtu;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public void setAdminState(String adminState) {
        this.adminState = adminState;
    }

    public void setIsSubLTP(Boolean isSubLTP) {
        this.isSubLTP = isSubLTP;
    }
}
