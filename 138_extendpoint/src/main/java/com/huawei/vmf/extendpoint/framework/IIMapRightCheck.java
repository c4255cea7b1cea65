package com.huawei.vmf.extendpoint.framework;

/**
 * Rights check extend point: an application registers it to decide itself whether the user of a
 * token may run a command on a device; its result replaces the built-in check (0 = allowed).
 */
public interface IIMapRightCheck
{
    /**
     * Return 0 to allow; any other value refuses the command on that device.
     */
    int checkRight(String token, int devID, int cmdID);
}
