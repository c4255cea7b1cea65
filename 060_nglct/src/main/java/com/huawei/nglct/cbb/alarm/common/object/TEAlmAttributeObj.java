package com.huawei.nglct.cbb.alarm.common.object;

/**
 * One alarm attribute of an NE or circuit pack; the NE and circuit pack objects keep a list of them.
 */
public class TEAlmAttributeObj
{
}
