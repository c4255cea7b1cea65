package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.List;

/**
 * 创建ID映射的请求: the mappings of one service.
 */
@Getter
@AllArgsConstructor
public class CreateIdMappingRequst {
    /**
     * Tag of the service that registers the mappings in this request.
     */
    private String sourceTag;

    private List<IdMappings> idMappings;
}
