package com.huawei.vmf.qat.service.domain;

/**
 * 新建结构中使用的行键类。
 * 
 */
public class RowKey {

}
