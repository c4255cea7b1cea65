package com.huawei.nglct.common.datamodel;

/**
 * 功能:transaction script数据建模.
 */
public class TEScriptModelIF {

}
