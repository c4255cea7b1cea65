/*
 * Reacts to chassis change notifications by clearing the subrack cache entries for the affected
 * chassis. On deletion it also removes the stored subrack attributes, boards and logical boards
 * under each chassis. Changes and creations only clear the cache. Deletion first rechecks the
 * database and skips any chassis that still exists. It queues delete records for each remaining
 * chassis in one Context, and only if at least one chassis was queued does it merge those records
 * and publish the context to other change listeners.
 */
package com.huawei.trans.basemoadapter.notify;

import com.huawei.trans.basemoadapter.fservice.model.TESubrackAttr;
import com.huawei.trans.basemoadapter.impl.cache.TESubrackCacheMgr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 框对象变化通知
 */
public class TEChassisChangeListener extends AbstractPhyEntityChangeListener<Chassis> {
    private final Logger logger = LoggerFactory.getLogger(TEChassisChangeListener.class);
    /**
     * Only Chassis objects are tracked; the list is fixed-size and shared by every instance.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(Chassis.class);

    @Override
    protected void doChange(IMOChangeRecord<Chassis> moChangeRecord) throws VMFException {
        Set<Chassis> modifyMos = moChangeRecord.getModifies();
        TESubrackCacheMgr.getInstance().removeBufferData(modifyMos);
    }

    @Override
    protected void doCreate(Set<Chassis> createMos) throws VMFException {
        TESubrackCacheMgr.getInstance().removeBufferData(createMos);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    protected void doDelete(Set<Chassis> deleteMos) throws VMFException {
        //删除框对应的子框属性，同时删除关联的单板、逻辑板
        TESubrackCacheMgr.getInstance().removeBufferData(deleteMos);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Counts the chassis whose dependents were queued; at zero the merge and publish below are
        // skipped, e.g. when every deleted chassis still turns up in the query.
        int count = 0;
        for (Chassis chassis : deleteMos) {
            // The query fields follow the chassis: devID alone when chassisID is null, otherwise
            // devID and chassisID, e.g. devID 5 with chassisID 2 gives [devID, chassisID].
            List<String> queryParam = new ArrayList<String>();
            queryParam.add("devID");
            if (chassis.getChassisID() != null) {
                queryParam.add("chassisID");
            }
            String[] fieldname = new String[queryParam.size()];
            queryParam.toArray(fieldname);
            Collection<Chassis> fieldCond = new ArrayList<Chassis>();
            fieldCond.add(chassis);
            try {
                Collection<Chassis> results = dao.queryByFields(Chassis.class, fieldname, fieldCond, false);
                // A match means the chassis is still stored, so its boards and subrack data are
                // kept and the loop moves on to the next chassis.
                if (!results.isEmpty()) {
                    logger.error("TEChassisChangeListener ERROR:chassis delete notify with exists chassis：" + Arrays.toString(fieldname));
                    continue;
                }
            } catch (VMFException e) {
                //查询出错时仍继续删除
                logger.error("TEChassisChangeListener ERROR:DB error：" + e.getErrorMessage());
            }
            prepareDeletion(ctx, chassis);
            count++;
        }
        if (count > 0) {
            //合并删除
            dao.merge(false, TESubrackAttr.class, Board.class, LogicBoard.class);
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
    }

    /**
     * Queues deletes for TESubrackAttr, Board and LogicBoard templates that carry the chassis's
     * devID and, when present, its chassisID; with a null chassisID the templates hold only devID,
     * so the deletes are keyed by device alone.
     */
    private void prepareDeletion(Context ctx, Chassis chassis) {
        TESubrackAttr subrackattr = new TESubrackAttr();
        subrackattr.setDevID(chassis.getDevID());
        if (chassis.getChassisID() != null) {
            subrackattr.setChassisID(chassis.getChassisID());
        }
        ctx.addChangeRecord(TESubrackAttr.class).addDelete(subrackattr);
        Board board = new Board();
        board.setDevID(chassis.getDevID());
        if (chassis.getChassisID() != null) {
            board.setChassisID(chassis.getChassisID());
        }
        ctx.addChangeRecord(Board.class).addDelete(board);
        LogicBoard logicBoard = new LogicBoard();
        logicBoard.setDevID(chassis.getDevID());
        if (chassis.getChassisID() != null) {
            logicBoard.setChassisID(chassis.getChassisID());
        }
        ctx.addChangeRecord(LogicBoard.class).addDelete(logicBoard);
    }
}
