/*
 * Polls one device over NETCONF for a single sub card matched by entity class and position. It
 * returns the sub card the device reports, with operStatus requested, or null when nothing comes
 * back or the poll throws; handleCardFault in SubCardFault relies on that null to keep the old
 * status.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * sub card查询类
 *
 */
public class SubCardQuery
{
    private static final Logger logger = LoggerFactory.getLogger(SubCardQuery.class);
    
    public static SubCard query(int devID, String entClass, String entPosition)
    {
        // Only device, vrID 0, class and position are set on this template; no index or slot is
        // given.
        SubCard mo = new SubCard();
        mo.setDevID(devID);
        mo.setVrID(0);
        mo.setEntityClass(entClass);
        mo.setEntPosition(entPosition);
        
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        try
        {
            QuerySchemaTranslatorContext context = new QuerySchemaTranslatorContext(devID);
            // Only operStatus is requested here, while the board and chassis queries also ask for
            // standbyStatus.
            context.addQueryAttributes(FeatureName.DEVM, mo, Arrays.asList("operStatus"));
            
            netconfPoller.query(context);
            Collection<SubCard> subCards = context.getQueryResult(SubCard.class);
            // A null or empty result yields null; when several sub cards come back, only the first
            // is kept.
            mo = null != subCards && !subCards.isEmpty() ? subCards.iterator().next() : null;
        }
        catch (VMFException e)
        {
            logger.error("query entitys from device failed!", e);
            mo = null;
        }
        
        return mo;
    }
}
