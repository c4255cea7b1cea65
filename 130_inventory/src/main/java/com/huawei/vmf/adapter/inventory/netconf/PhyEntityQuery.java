/*
 * Polls one device over NETCONF for the entities under a chassis or under a board, using one
 * poller query, then appends what it finds to lists the caller owns. Each overload requests
 * operStatus, standbyStatus and adminStatus under the DEVM feature. A null list makes it return
 * before polling. A VMFException is logged rather than thrown, so callers see a failed poll the
 * same as an empty result.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 框、板、子卡、端口查询类
 *
 */
public class PhyEntityQuery
{
    private static final Logger logger = LoggerFactory.getLogger(PhyEntityQuery.class);
    
    /**
     * Chassis overload: the chassis is selected by an entIndex set from chassisID, and boards, sub
     * cards and ports are all collected.
     */
    public static void query(int devID, int chassisID, List<Board> boards, List<SubCard> subCards, List<Port> ports)
    {
        // All three lists must be non-null; one null list skips the poll and leaves the other
        // lists untouched.
        if (null == boards || null == subCards || null == ports)
        {
            return;
        }
        
        Chassis mo = new Chassis();
        mo.setDevID(devID);
        mo.setVrID(0);
        mo.setEntIndex(chassisID);
        
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        try
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
            queryContext.addQueryAttributes(FeatureName.DEVM, mo,
                Arrays.asList("operStatus", "standbyStatus", "adminStatus"));
            
            netconfPoller.query(queryContext);
            // addAll appends without clearing, so reusing the same lists across calls accumulates
            // entries.
            boards.addAll(queryContext.getQueryResult(Board.class));
            subCards.addAll(queryContext.getQueryResult(SubCard.class));
            ports.addAll(queryContext.getQueryResult(Port.class));
        }
        catch (VMFException e)
        {
            logger.error("query entitys from device failed!", e);
        }
    }
    
    /**
     * Board overload: the same pattern with the board selected by an entIndex set from boardID,
     * collecting only sub cards and ports.
     */
    public static void query(int devID, int boardID, List<SubCard> subCards, List<Port> ports)
    {
        if (null == subCards || null == ports)
        {
            return;
        }
        
        Board mo = new Board();
        mo.setDevID(devID);
        mo.setVrID(0);
        mo.setEntIndex(boardID);
        
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        try
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
            queryContext.addQueryAttributes(FeatureName.DEVM, mo,
                Arrays.asList("operStatus", "standbyStatus", "adminStatus"));
            
            netconfPoller.query(queryContext);
            
            subCards.addAll(queryContext.getQueryResult(SubCard.class));
            ports.addAll(queryContext.getQueryResult(Port.class));
        }
        catch (VMFException e)
        {
            logger.error("query entitys from device failed!", e);
        }
    }
}
