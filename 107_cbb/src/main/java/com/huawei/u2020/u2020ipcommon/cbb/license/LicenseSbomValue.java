/*
 * Maps one value of the license sales response: a numeric value, a limit, the JSON "productname"
 * field, and the bboms map whose keys LicenseUtil treats as the available license items.
 */
package com.huawei.u2020.u2020ipcommon.cbb.license;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class LicenseSbomValue {
    private Double value;

    private Long limit;

    /**
     * Starts as an empty map, so a record deserialized without a bboms field adds no keys.
     */
    private Map<String, LicenseBbomValue> bboms = new HashMap<>();

    @JsonProperty("productname")
    private String productName;

    public void setValue(Double value) {
        this.value = value;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setBboms(Map<String, LicenseBbomValue> bboms) {
        this.bboms = bboms;
    }

    @JsonProperty("productname")
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getValue() {
        return value;
    }

    public Long getLimit() {
        return limit;
    }

    public Map<String, LicenseBbomValue> getBboms() {
        return bboms;
    }

    public String getProductName() {
        return productName;
    }
}
