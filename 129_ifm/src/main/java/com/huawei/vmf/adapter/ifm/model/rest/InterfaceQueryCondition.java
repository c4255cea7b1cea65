/*
 * Condition naming an interface by FDN; Lombok equality compares that single field.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 接口查询条件
 */
@Getter
@Setter
@EqualsAndHashCode
public class InterfaceQueryCondition {
    private String ifFdn;
}
