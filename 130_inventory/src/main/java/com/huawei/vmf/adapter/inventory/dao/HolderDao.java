/*
 * Counts inventory per device with SQLHelper. Each method starts from a per-device query limited
 * to the given devIDs, clears its select list, then selects devID together with either a count or
 * a second column. The grouped queries turn each [devID, count] row into a map entry, while
 * queryBoardList returns its raw rows. Devices with no matching rows are absent from the maps
 * rather than mapped to zero.
 */
package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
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
        SQLHelper sql = SQLHelper.query(Slot.class, getSf());
        // The select list is cleared and rebuilt so each result row holds exactly devID and then
        // the count, the column order the casts below depend on.
        sql.initQueryByNeID(Slot.class, devIDs).clearSelect();
        sql.select(Slot.class, "devID").selectCount(Slot.class)
                .groupBy(Slot.class, "devID");
        Collection<Object[]> rs = executeQuery(sql);
        Map<Integer, Long> totalSlot = new HashMap<Integer, Long>();
        for (Object objects[] : rs) {
            // Column 0 is cast to Integer and column 1 to Long; because the query groups by devID,
            // each device appears once and no entry is overwritten.
            totalSlot.put((Integer) objects[0], (Long) objects[1]);
        }
        return totalSlot;
    }

    /**
     * Same shape as queryTotalSlot but over Board, counting only boards whose operStatus differs
     * from 4, the same filter queryBoardList applies.
     */
    public Map<Integer, Long> queryUsingSlot(Collection<Integer> devIDs) throws VMFException {
        SQLHelper sql = SQLHelper.query(Board.class, getSf());
        sql.initQueryByNeID(Board.class, devIDs).clearSelect();
        sql.select(Board.class, "devID").selectCount(Board.class)
                .where(Board.class, "operStatus", CompareOperator.NQ, 4)
                .groupBy(Board.class, "devID");
        Collection<Object[]> rs = executeQuery(sql);
        Map<Integer, Long> totalSlot = new HashMap<Integer, Long>();
        for (Object objects[] : rs) {
            totalSlot.put((Integer) objects[0], (Long) objects[1]);
        }
        return totalSlot;
    }

    /**
     * 查询已添加的网元总数
     * 
     * @param devIDs
     * @return
     * @throws VMFException
     */
    public Map<Integer, Long> queryTotalNe(Collection<Integer> devIDs) throws VMFException {
        // Counts DevSysInfo rows per devID; a device with a single row maps to 1.
        SQLHelper sql = SQLHelper.query(DevSysInfo.class, getSf());
        sql.initQueryByNeID(DevSysInfo.class, devIDs).clearSelect();
        sql.select(DevSysInfo.class, "devID").selectCount(DevSysInfo.class)
                .groupBy(DevSysInfo.class, "devID");
        Collection<Object[]> rs = executeQuery(sql);
        Map<Integer, Long> totalNeInfo = new HashMap<Integer, Long>();
        for (Object objects[] : rs) {
            totalNeInfo.put((Integer) objects[0], (Long) objects[1]);
        }
        return totalNeInfo;
    }

    /**
     * select devID, boardType from Board ownr where ownr.operStatus != USED_STATUS_CLEAR
     * @param devIDs 设备ID集合
     * @return 每行为 [devID, boardType]
     * @throws VMFException 查询异常
     */
    public Collection<Object[]> queryBoardList(Collection<Integer> devIDs) throws VMFException {
        // There is no groupBy here, so a device yields one row per matching board.
        SQLHelper sql = SQLHelper.query(Board.class, getSf());
        sql.initQueryByNeID(Board.class, devIDs).clearSelect();
        sql.select(Board.class, "devID").select(Board.class, "boardType")
            .where(Board.class, "operStatus", CompareOperator.NQ, 4);
        return executeQuery(sql);
    }
}
