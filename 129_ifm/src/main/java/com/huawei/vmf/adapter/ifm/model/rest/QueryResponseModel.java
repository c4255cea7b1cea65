/*
 * Response holding the mappings found; unknown JSON properties are ignored, so extra fields in the
 * answer do not make reading fail.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * ID映射查询响应
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryResponseModel {
    private List<IdMappings> idMappings;
}
