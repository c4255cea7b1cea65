/*
 * Fetches optical-module records for one device with a single NETCONF poll. It returns them as a
 * list, or an empty list when the framework raises VMFException.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpticalQuery
{
    private static final Logger logger = LoggerFactory.getLogger(OpticalQuery.class);
    
    public static List<OpticalInfo> query(int devID)
    {
        OpticalInfo opticalInfo = new OpticalInfo();
        opticalInfo.setDevID(devID);
        opticalInfo.setVrID(0);
        
        // The poller is obtained outside the try block, so anything thrown here is not handled in
        // this method and reaches the caller.
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        
        try
        {
            QuerySchemaTranslatorContext qstContext = new QuerySchemaTranslatorContext(devID);
            netconfPoller.query(qstContext); 
            // The cast assumes that the collection returned for OpticalInfo.class is a List. Any
            // other collection type would raise ClassCastException, which this catch does not
            // handle.
            return (List<OpticalInfo>) qstContext.getQueryResult(OpticalInfo.class);
        }
        catch (VMFException e)
        {
            logger.error("query optical from device failed!", e);
        }
        return Collections.emptyList();
    }
}
