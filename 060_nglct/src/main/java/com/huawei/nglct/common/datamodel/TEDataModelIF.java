package com.huawei.nglct.common.datamodel;

/**
 * 功能:数据建模.
 */
public interface TEDataModelIF {

}
