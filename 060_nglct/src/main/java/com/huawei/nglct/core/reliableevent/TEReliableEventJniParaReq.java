/*
 * Mutable data holder for an event id, one int parameter and a byte payload.
 */
package com.huawei.nglct.core.reliableevent;

public class TEReliableEventJniParaReq
{
    public int eventId;
    public int cParam;
    public byte data[];
}
