/*
 * Polls one device over NETCONF for a single chassis matched by entity class and position. It
 * returns the chassis the device reports, with operStatus and standbyStatus requested, or null
 * when nothing comes back or the poll throws.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 框查询类
 *
 */
public class ChassisQuery
{
    private static final Logger logger = LoggerFactory.getLogger(ChassisQuery.class);
    
    public static Chassis query(int devID, String entClass, String entPosition)
    {
        // Only device, vrID 0, class and position are set on this template; no index is given.
        Chassis mo = new Chassis();
        mo.setDevID(devID);
        mo.setVrID(0);
        mo.setEntityClass(entClass);
        mo.setEntPosition(entPosition);
        
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        queryContext.addQueryAttributes(FeatureName.DEVM, mo, Arrays.asList("operStatus", "standbyStatus"));
        try
        {
            netconfPoller.query(queryContext);
            Collection<Chassis> chassiss = queryContext.getQueryResult(Chassis.class);
            // A null or empty result yields null; when several chassis come back, only the first
            // is kept.
            mo = (null != chassiss && !chassiss.isEmpty()) ? chassiss.iterator().next() : null;
        }
        catch (VMFException e)
        {
            mo = null;
            logger.error("query entitys from device failed!", e);
        }
        
        return mo;
    }
}
