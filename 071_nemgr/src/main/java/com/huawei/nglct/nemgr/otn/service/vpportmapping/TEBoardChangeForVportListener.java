/*
 * Watches Board objects and ignores board changes and creations. When boards are deleted, it
 * removes the stored TEPort2TimeSlotGroup records for their slots. doDelete builds one template
 * per deleted board from its device, chassis and slot IDs and gathers the templates in a set. It
 * records them as deletes on a fresh context, merges that context through the DAO, and only after
 * the merge notifies listeners of the changes.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TEBoardChangeForVportListener extends AbstractPhyEntityChangeListener<Board> {
    private static final Collection<Class<? extends MO>> moTypes = Arrays.<Class<? extends MO>>asList(Board.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    protected void doChange(IMOChangeRecord<Board> moChangeRecord) throws VMFException {
    }

    @Override
    protected void doCreate(Set<Board> createMos) throws VMFException {
    }

    @Override
    protected void doDelete(Set<Board> deleteMos) throws VMFException {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEPort2TimeSlotGroup> vports = new HashSet<>();
        for (Board board : deleteMos) {
            TEPort2TimeSlotGroup vport = new TEPort2TimeSlotGroup();
            vport.setDevID(board.getDevID());
            // A board with no chassis ID is logged and skipped. A board with a chassis ID but no
            // slot ID is skipped without a log entry.
            if (board.getChassisID() != null) {
                vport.setChassisID(board.getChassisID());
                if (board.getSlotID() != null) {
                    vport.setSlotID(board.getSlotID());
                    vports.add(vport);
                }
            } else {
                logger.info("Unkown board chassid for board:" + board.toString());
            }
        }
        // Nothing is merged or published when no board yielded a template, for example when every
        // deleted board lacked a chassis ID. If merge throws, the VMFException leaves this method
        // before any notification is sent.
        if(!vports.isEmpty()){
            ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addDelete(vports);
            dao.merge(false, TEPort2TimeSlotGroup.class);
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
    }

}
