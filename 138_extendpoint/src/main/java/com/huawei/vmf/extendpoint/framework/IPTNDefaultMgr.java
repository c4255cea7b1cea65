package com.huawei.vmf.extendpoint.framework;

/**
 * Marker extend point: an application that registers it runs with the PTN defaults (e.g. a
 * four-part serial interface position is read as slot/subslot/port:channel, without a frame).
 */
public interface IPTNDefaultMgr
{
}
