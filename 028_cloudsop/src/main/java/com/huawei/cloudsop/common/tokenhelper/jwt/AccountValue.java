package com.huawei.cloudsop.common.tokenhelper.jwt;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IAM account information returned by SIA for the service's jwt; every field of the answer is
 * kept by name. Empty when the query failed.
 */
public class AccountValue {
    /**
     * LinkedHashMap keeps fields in arrival order, so writing them out again preserves that order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String name, Object value) {
        // A repeated name keeps the last value.
        values.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getValues() {
        return values;
    }
}
