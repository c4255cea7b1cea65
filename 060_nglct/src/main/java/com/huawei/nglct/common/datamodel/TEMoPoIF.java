package com.huawei.nglct.common.datamodel;

/**
 * 功能:model层PO.
 */
public interface TEMoPoIF {

}
