package com.huawei.vmf.adapter.fservice.respool.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;

import java.util.List;

/**
 * A resource pool that parts look up by its name: its cursor walks the values between the pool's
 * minimum and maximum.
 */
public interface IResourcePoolProcess
{
    /**
     * A pool is walked in order: call initCursor, then increResourcePool for each value, then
     * saveCurValueToDB to store where the cursor stopped. isBeginValue returns a String, not a
     * boolean, despite its name.
     */
    String getResourcePoolName();
    
    /**
     * Puts the cursor back on the pool's begin value.
     */
    void initCursor();
    
    /**
     * @return the next value of the pool, "" when the cursor has passed the end
     */
    String increResourcePool();
    
    /**
     * @return the cursor value when it still stands on the begin value, else ""
     */
    String isBeginValue();
    
    /**
     * @param strFullValue a pool minimum or maximum as written in the range file
     * @param iValueType 0 minimum, 1 maximum
     * @param ne device type and version of the pool ("type_typeID_versionID_version")
     * @param resType the pool type
     * @return the ranges the value stands for
     */
    List<ResourcePoolRange> parsePoolRange(String strFullValue, int iValueType, String ne, String resType);
    
    /**
     * Stores the cursor as the NE's current value of the pool.
     */
    void saveCurValueToDB(int neID) throws VMFException;
}
