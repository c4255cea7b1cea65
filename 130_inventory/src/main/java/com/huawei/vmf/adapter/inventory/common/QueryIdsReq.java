/*
 * Request body listing native IDs, bound from the JSON property nativeIds and starting as an empty
 * list.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 用于前台批量查询的请求DTO
 *
 */
public class QueryIdsReq {

    /**
     * Since the default is an empty list, NotNull only fails when JSON or a setter supplies null;
     * Valid cascades validation to the elements.
     */
    @NotNull
    @Valid
    @JsonProperty("nativeIds")
    private List<String> nativeIds = new ArrayList<>();

    /**
     * 获取设备ids数组
     * @return
     */
    public List<String> getNativeIds() {
        return nativeIds;
    }

    /**
     * 设置设备ids数组
     * @param nativeIds
     */
    @JsonProperty("nativeIds")
    public void setNativeIds(List<String> nativeIds) {
        this.nativeIds = nativeIds;
    }
}
