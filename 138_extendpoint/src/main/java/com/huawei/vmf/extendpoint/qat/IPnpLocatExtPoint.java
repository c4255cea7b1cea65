package com.huawei.vmf.extendpoint.qat;

/**
 * Pnp location extend point: locates the exact device type and version a pnp package belongs to.
 */
public interface IPnpLocatExtPoint
{
    /**
     * @param devType device type
     * @param devTypeID device type id
     * @param devVersionID device version id
     * @return exact device type
     */
    String getDevExactType(String devType, int devTypeID, int devVersionID);
    
    /**
     * @param devId device id
     * @return version of the device
     */
    String getDevVersion(int devId);
}
