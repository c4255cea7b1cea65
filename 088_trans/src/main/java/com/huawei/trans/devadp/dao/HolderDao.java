/*
 * Runs grouped and filtered queries over the Slot and Board entities for a set of device IDs. The
 * results give per-device slot totals, per-device counts of boards whose operStatus is not 4, and
 * raw device-ID and board-type pairs for those boards. Each query is scoped by initQueryByNeID,
 * and its select list is then cleared and rebuilt, so every row has exactly the columns read back.
 */
package com.huawei.trans.devadp.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;

public class HolderDao extends DefaultDao {

    protected HolderDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    public Map<Integer, Long> queryTotalSlot(Collection<Integer> devIDs) throws VMFException {
        //select devID,count(*) from slot where 1=1 group by devID;
        SQLHelper sql = SQLHelper.query(Slot.class, getSf());
        // The select list is cleared so that the rows returned are exactly the [devID, count]
        // pairs that the loop below casts.
        sql.initQueryByNeID(Slot.class,devIDs).clearSelect();
        
        sql.select(Slot.class, "devID").selectCount(Slot.class).groupBy(Slot.class, "devID");
        Collection<Object[]> rs = executeQuery(sql);
        Map<Integer, Long> totalSlot = new HashMap<Integer, Long>();
        for (Object[] objects : rs) {
            // Column 0 is the device ID and column 1 is the grouped count. A device with no slot
            // rows is absent from the map rather than mapped to zero.
            totalSlot.put((Integer)objects[0], (Long)objects[1]);
        }
       return totalSlot; 
    }
    
    public Map<Integer, Long> queryUsingSlot(Collection<Integer> devIDs) throws VMFException {
        //select devID, count(*) from Board where operStatus != USED_STATUS_CLEAR group by devID
        SQLHelper sql = SQLHelper.query(Board.class, getSf());
        sql.initQueryByNeID(Board.class,devIDs).clearSelect();
        // Same shape as queryTotalSlot, with boards whose operStatus is 4 left out of the count
        // before grouping.
        sql.select(Board.class, "devID").selectCount(Board.class)
            .where(Board.class, "operStatus", CompareOperator.NQ, 4)
            .groupBy(Board.class, "devID");
        Collection<Object[]> rs = executeQuery(sql);
        Map<Integer, Long> totalSlot = new HashMap<Integer, Long>();
        for (Object[] objects : rs) {
            // Devices whose boards all have operStatus 4 produce no group, so they have no entry
            // here.
            totalSlot.put((Integer)objects[0], (Long)objects[1]);
        }
        return totalSlot;
        
    }
    /**
     *  
     * select devID, boardType from Board ownr where ownr.operStatus != USED_STATUS_CLEAR
     * DevId  BoardTypeId
     * @param devIDs 设备ID集合
     * @return 每行为 [devID, boardType]
     * @throws VMFException 查询异常
     */
    public Collection<Object[]> queryBoardList(Collection<Integer> devIDs) throws VMFException {
        SQLHelper sql = SQLHelper.query(Board.class, getSf());
        sql.initQueryByNeID(Board.class,devIDs).clearSelect();
        // There is no groupBy here, so each matching board gives its own row, and a device ID
        // repeats once per board.
        sql.select(Board.class, "devID").select(Board.class, "boardType")
            .where(Board.class, "operStatus", CompareOperator.NQ, 4);
        Collection<Object[]> rs = executeQuery(sql);
        return rs;
    }
}
