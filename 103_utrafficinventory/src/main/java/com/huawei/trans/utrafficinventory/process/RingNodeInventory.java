/*
 * Registers the RingNode resource type but returns no records for any device. Because no chunk is
 * ever written, getInventory ends by writing a single file with no rows.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingNodeInventory extends InventoryProcess
{
    /**
     * This static logger hides the inherited instance logger within this class.
     */
    private static Logger logger = LoggerFactory.getLogger(RingNodeInventory.class);
    
    public RingNodeInventory(String missionID, List<String> lstColNames, String strRowFilter)
        throws InventoryException
    {
        super(missionID, lstColNames, strRowFilter);
    
    }
    
    @Override
    protected String getResType()
    {
        return "RingNode";
    }
    
    /**
     * Returning null makes getInventory skip every device.
     */
    @Override
    protected List<Record> queryInventoryByDev(Integer devID)
    {
        // 不提供环节点记录
        return null;
    }
}
