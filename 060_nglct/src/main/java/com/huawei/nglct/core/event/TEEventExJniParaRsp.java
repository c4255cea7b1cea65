/*
 * Mutable holder for a single int result value, with no behaviour.
 */
package com.huawei.nglct.core.event;

public class TEEventExJniParaRsp
{
    public int result;
}
