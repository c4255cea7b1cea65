package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * ID映射: a UUID, the native ID (FDN) it stands for and the service that registered it.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class IdMappings {
    /**
     * The no-args constructor and setters let a JSON reader fill it field by field.
     */
    private String id;

    private String nativeId;

    private String sourceTag;
}
