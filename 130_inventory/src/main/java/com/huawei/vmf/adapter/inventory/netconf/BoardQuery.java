/*
 * Polls one device over NETCONF for a single board matched by entity class and position. It
 * returns the board the device reports, with operStatus and standbyStatus requested, or null when
 * nothing comes back or the poll throws.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 槽位Board查询类
 *
 */
public class BoardQuery
{
    private static final Logger logger = LoggerFactory.getLogger(BoardQuery.class);
    
    public static Board query(int devID, String entClass, String entPosition)
    {
        // Only device, vrID 0, class and position are set on this template; no index or slot is
        // given.
        Board mo = new Board();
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
            Collection<Board> boards = queryContext.getQueryResult(Board.class);
            // A null or empty result yields null; when several boards come back, only the first is
            // kept.
            mo = (null != boards && !boards.isEmpty()) ? boards.iterator().next() : null;
        }
        catch (VMFException e)
        {
            mo = null;
            logger.error("query entitys from device failed!", e);
        }
        
        return mo;
    }
}
