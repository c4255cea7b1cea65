/*
 * Plain mutable holder of three public string fields, with no methods.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.model;

public class PrbsZoneInfo
{
    public String tzId;

    public String tzOffset;

    public String zonePattern;
}
