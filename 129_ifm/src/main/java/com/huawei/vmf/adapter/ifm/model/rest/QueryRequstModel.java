/*
 * Request holding the UUIDs to look up; set only through the constructor.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 按UUID查询nativeID的请求
 */
@Getter
@AllArgsConstructor
public class QueryRequstModel {
    private String[] ids;
}
