/*
 * Request carrying the mappings to delete; set only through the constructor.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.List;

/**
 * 删除ID映射的请求
 */
@Getter
@AllArgsConstructor
public class DeleteRequstModel {
    private List<DeleteDetailModel> idMappings;
}
