package com.huawei.vmf.adapter.framework.service;

/**
 * CRUD操作返回结果<br>
 */
public interface ServiceResult {
}
