package com.huawei.vmf.netconf.common.datadefination;

/**
 * The operation of a full configuration sync (sync-full).
 */
public interface ISyncFullArg extends IOperation
{
}
