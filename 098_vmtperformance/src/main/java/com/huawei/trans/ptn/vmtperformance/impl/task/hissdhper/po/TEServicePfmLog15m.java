/*
 * Marker subclass reusing every TEServicePfmHisDBMo field, with its own serial version.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

/**
 * 15Minutees Table
 */
public class TEServicePfmLog15m extends TEServicePfmHisDBMo
{
    private static final long serialVersionUID = 5136475633048332159L;

}
