/*
 * One mapping to delete, named by its UUID and its nativeId; it has no JSON annotations.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 待删除的ID映射
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class DeleteDetailModel {
    private String id;

    private String nativeId;
}
