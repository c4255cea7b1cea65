/*
 * Overrides the two hooks of InventoryProcess for cards: getResType names the resource type
 * "Card", and queryInventoryByDev turns each board of one device into a record through CardUnit.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.CardUnit;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CardInventory extends InventoryProcess
{
    public CardInventory(String iMissionID, List<String> iLstColNames,
            String iRowFilterCon) throws InventoryException
    {
        super(iMissionID, iLstColNames, iRowFilterCon);
    }
    
    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#getResType()
     **************************************************************************/
    @Override
    protected String getResType()
    {
        return "Card";
    }
    
    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#queryInventoryByDev(java.lang.Integer)
     **************************************************************************/
    @Override
    protected List<Record> queryInventoryByDev(Integer iDevId)
    {
        Collection<Board> lstBoard = BaseFuncs.queryBoardByDevID(iDevId);
        // A null board collection gives null, not an empty list, so a null query result stays
        // apart from a device with no boards, which gives an empty list.
        if(lstBoard == null)
        {
            return null;
        }
        
        List<Record> lstRecord = new LinkedList<Record>();
        CardUnit devUnit = null;
        for(Board board : lstBoard)
        {
            devUnit = CardUnit.create(board);
            // Boards for which CardUnit.create returns null are skipped, so the list can be
            // shorter than the board collection. Record order follows the collection's iteration
            // order.
            if(devUnit != null)
            {
                lstRecord.add(devUnit.getRecord());
            }
        }
        
        return lstRecord;
    }
}
