package com.huawei.nglct.cbb.objselect;

/**
 * 
 * 通配标签版本号 用于判断否是有范围匹配
 */
public class TEGeneralLabelsVer {
}
