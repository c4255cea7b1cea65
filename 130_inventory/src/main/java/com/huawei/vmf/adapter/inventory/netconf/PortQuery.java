/*
 * Queries port records from a device over NETCONF using a Port template registered under the DEVM
 * feature. One overload selects ports by board index and returns every match, and the other
 * selects by entity class and position and returns at most one. Both request operStatus,
 * standbyStatus and adminStatus, obtain the poller before the try block, and log VMFException
 * instead of propagating it.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortQuery {
    private static final Logger logger = LoggerFactory.getLogger(PortQuery.class);

    /**
     * Returns the ports on board boardIndex, or an empty list when the query raises VMFException.
     * The list comes from an unchecked cast of the framework's result collection.
     */
    public static List<Port> query(int devId, int boardIndex) {
    	 Port mo = new Port();
         mo.setDevID(devId);
         mo.setVrID(0);
         mo.setBoardID(boardIndex);

         INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devId);

         try {
             QuerySchemaTranslatorContext context = new QuerySchemaTranslatorContext(devId);
             context.addQueryAttributes(FeatureName.DEVM,mo,
                     Arrays.asList("operStatus","standbyStatus","adminStatus"));

             netconfPoller.query(context);
             logger.debug("query succeed");
             return (List<Port>) context.getQueryResult(Port.class);
         } catch (VMFException e) {
             logger.error("query subcard from device failed!", e);
         }
         return Collections.emptyList();
    }
    
    /**
     * Returns the first port matching entityClass and position, or null when nothing matches or
     * VMFException is caught.
     */
    public static Port query(int devID, String entityClass,String position){
        Port mo = new Port();
        mo.setDevID(devID);
        mo.setVrID(0);
        mo.setEntityClass(entityClass);
        mo.setEntPosition(position);
        
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        
        try {
            QuerySchemaTranslatorContext context = new QuerySchemaTranslatorContext(devID);
            context.addQueryAttributes(FeatureName.DEVM,mo,
                    Arrays.asList("operStatus","standbyStatus","adminStatus"));
            
            netconfPoller.query(context);
            Collection<Port> ports = context.getQueryResult(Port.class);
            
            // A null or empty result gives null. With several matches only the first in iteration
            // order is kept, so if two ports are found, the first one is returned.
            mo = null != ports && !ports.isEmpty() ? ports.iterator().next() : null;

            logger.debug("query subcard from device succeed!");
            return mo;
        } catch (VMFException e) {
            logger.error("query subcard from device failed!", e);
        }
        
        return null;
    }
}
