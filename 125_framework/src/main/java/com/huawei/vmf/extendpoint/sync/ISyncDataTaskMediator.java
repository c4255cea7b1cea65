package com.huawei.vmf.extendpoint.sync;

/**
 * Sync extend point for EQX devices: builds the full-sync task for a device's NETCONF sync
 * ability (and whether the device has it).
 */
public interface ISyncDataTaskMediator
{
    Object getSyncDataByNetConfAbility(int ability, boolean hasAbility);
}
