/*
 * Request holding the native IDs to look up; set only through the constructor.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 按nativeID查询UUID的请求
 */
@Getter
@AllArgsConstructor
public class QueryUUIDRequstModel {
    private String[] nativeIds;
}
