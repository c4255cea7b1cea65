/*
 * Mutable data holder carrying an event id, two int parameters and a byte payload.
 */
package com.huawei.nglct.core.event;

public class TEEventExJniParaReq
{
    public int eventId;
    public int cParam;
    public int usWaitMark;
    public byte data[];
}
