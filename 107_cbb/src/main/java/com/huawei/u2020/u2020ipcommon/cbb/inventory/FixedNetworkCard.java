/*
 * Carries one board record from the remote inventory service, bound to JSON through Jackson
 * annotations, and FixedNetworkCardUtil returns lists of it through CardResponse. It declares
 * resId, nativeId, name and refParentNE itself instead of inheriting them from BaseInvMo, so it
 * cannot be passed where a BaseInvMo is expected. The class holds no logic. Two properties use
 * JSON keys that differ from their Java names, and the two numeric and flag fields are boxed so
 * that absent values stay null.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FixedNetworkCard {
    private String resId;
    private String nativeId;
    private String neNativeId;
    private String name;
    private String productName;
    private String resourceFulfillmentState;
    private String refParentFrame;
    private String refParentNE;
    private String softVersion;
    /**
     * Jackson maps this property to the JSON key "bom", not "bomCode". The same annotation sits on
     * the setter, so reading and writing both use that key.
     */
    @JsonProperty("bom")
    private String bomCode;
    private String workMode;
    /**
     * Boxed Integer, so a response without this key leaves it null rather than 0; callers must
     * check before unboxing.
     */
    private Integer sortIndex;
    private String description;
    private String slotId;
    private String slotNativeId;
    private String barcode;
    /**
     * Mapped to the JSON key "sn". Code that builds a content selector or reads raw JSON must use
     * "sn", not "serialNo".
     */
    @JsonProperty("sn")
    private String serialNo;
    private String partNumber;
    private String hardVersion;
    /**
     * Boxed Boolean: when the key is absent the value is null, not false, so an unchecked unboxing
     * in a condition would throw.
     */
    private Boolean isDaughterCard;
    private String firmVersion;

    public String getResId() {
        return this.resId;
    }

    public String getNativeId() {
        return this.nativeId;
    }

    public String getNeNativeId() {
        return this.neNativeId;
    }

    public String getName() {
        return this.name;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getResourceFulfillmentState() {
        return this.resourceFulfillmentState;
    }

    public String getRefParentFrame() {
        return this.refParentFrame;
    }

    public String getRefParentNE() {
        return this.refParentNE;
    }

    public String getSoftVersion() {
        return this.softVersion;
    }

    public String getBomCode() {
        return this.bomCode;
    }

    public String getWorkMode() {
        return this.workMode;
    }

    public Integer getSortIndex() {
        return this.sortIndex;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public String getSlotNativeId() {
        return this.slotNativeId;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getHardVersion() {
        return this.hardVersion;
    }

    /**
     * The get-prefixed getter gives Jackson the property name isDaughterCard, which matches the
     * field and the setter.
     */
    public Boolean getIsDaughterCard() {
        return this.isDaughterCard;
    }

    public String getFirmVersion() {
        return this.firmVersion;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setNeNativeId(String neNativeId) {
        this.neNativeId = neNativeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setResourceFulfillmentState(String resourceFulfillmentState) {
        this.resourceFulfillmentState = resourceFulfillmentState;
    }

    public void setRefParentFrame(String refParentFrame) {
        this.refParentFrame = refParentFrame;
    }

    public void setRefParentNE(String refParentNE) {
        this.refParentNE = refParentNE;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    /**
     * Repeats the field's "bom" key so that deserialization through this setter binds the same
     * JSON name.
     */
    @JsonProperty("bom")
    public void setBomCode(String bomCode) {
        this.bomCode = bomCode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSlotNativeId(String slotNativeId) {
        this.slotNativeId = slotNativeId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Repeats the field's "sn" key so that the serial number is read from "sn" when the object is
     * deserialized.
     */
    @JsonProperty("sn")
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public void setIsDaughterCard(Boolean isDaughterCard) {
        this.isDaughterCard = isDaughterCard;
    }

    public void setFirmVersion(String firmVersion) {
        this.firmVersion = firmVersion;
    }
}
