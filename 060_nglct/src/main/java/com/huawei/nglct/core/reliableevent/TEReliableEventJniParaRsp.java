/*
 * Mutable holder for a single int result value, with no behaviour.
 */
package com.huawei.nglct.core.reliableevent;

public class TEReliableEventJniParaRsp
{
    public int result;
}
