/*
 * Changes the admin status of one interface, named by its FDN.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * 接口管理状态修改报文
 */
@Getter
@Setter
public class InterfaceAdminStatus {
    private String ifFdn;

    private Integer adminStatus;
}
