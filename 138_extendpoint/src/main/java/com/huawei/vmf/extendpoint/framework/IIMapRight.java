package com.huawei.vmf.extendpoint.framework;

/**
 * Rights extend point: writes the audit log of a refused command for the maintenance tool.
 */
public interface IIMapRight
{
    /**
     * Only writes the audit entry; it returns nothing and cannot change the refusal.
     */
    void writeErrorLogForVmt(int userID, int cmdID, int ret, Long ipAddress, int mainType, int subType,
        Integer devID);
}
