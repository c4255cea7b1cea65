/*
 * Reacts to port deletions in the inventory by deleting the matching OTN path records and clearing
 * cached port names; creations and changes are ignored. For each deleted port, doDelete builds one
 * TEOTNPathObj and one TEOTNPathAttr keyed by device, subrack, slot, sub-slot and parent position.
 * It then queues both batches as deletions in a fresh Context, merges them through the default DAO
 * and publishes that same context. Cache clearing separates whole-board entries, which have no
 * parent position, from single ports, and clears each board or port key at most once per call.
 */
package com.huawei.nglct.nemgr.otn.core.event;

import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 清除板卡删除或者端口删除时，端口名称的缓存信息。
 *
 */
public class TEPortChangeListener extends AbstractPhyEntityChangeListener<Port> {
    /**
     * Port is the only tracked type; the fixed-size list is built once and returned by every call
     * to getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(new Class[] {Port.class});

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    protected void doCreate(Set<Port> createMos) throws VMFException {
    }

    @Override
    protected void doChange(IMOChangeRecord<Port> moChangeRecord) throws VMFException {
    }

    @Override
    protected void doDelete(Set<Port> deleteMos) throws VMFException {
        // One Context per call: the DAO is bound to it here, the deletions are recorded on it
        // below, and the same object is published at the end, so all three steps must share this
        // ctx.
        Context ctx  = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        TEOTNPathObj path = null;
        // The lists are sized to the deleted set because every port adds exactly one entry to each
        // list before any continue can run.
        Collection<TEOTNPathObj> pathList = new ArrayList<>(deleteMos.size());
            
        TEOTNPathAttr pathDynamic = null;
        Collection<TEOTNPathAttr> pathDynamicList = new ArrayList<>(deleteMos.size());
        
        // Keys already cleared in this call, so a board or port that appears more than once only
        // clears the cache once; e.g. two entries for device 5 slot 3 both give "5-3", and the
        // second is skipped.
        Set<String> bdDoneRemoveBuff = new HashSet<>();
        Set<String> portDoneRemoveBuff = new HashSet<>();
        for (Port port : deleteMos) {
            path = new TEOTNPathObj();
            path.setDevID(port.getDevID());
            path.setSubrackID(port.getChassisID());
            path.setSlotID(port.getSlotID());
            path.setSubSlotID(port.getSubSlotID());
            // The path's port ID is the port's parent-relative position, which may be null for a
            // board-level entry, as the branches below show.
            path.setPortID(port.getParentRelPosition());
            
            pathList.add(path);
            
            pathDynamic = new TEOTNPathAttr();
            pathDynamic.setDevID(port.getDevID());
            pathDynamic.setSubrackID(port.getChassisID());
            pathDynamic.setSlotID(port.getSlotID());
            pathDynamic.setSubSlotID(port.getSubSlotID());
            pathDynamic.setPortID(port.getParentRelPosition());
            
            pathDynamicList.add(pathDynamic);
            
            // 删除板卡位置
            if (port.getSlotID() != null && port.getParentRelPosition() == null) {
                
                // A board-level entry has a slot but no parent position, and its key is device and
                // slot, e.g. "12-4".
                String bdkey = port.getDevID() + "-" + port.getSlotID();
                if (bdDoneRemoveBuff.contains(bdkey)) {
                    // Skipping here is harmless because this port's path records were already
                    // added above.
                    continue;
                }
                
                this.removeBoardPortsNameBuffer(port.getDevID(), port.getSlotID());
                bdDoneRemoveBuff.add(bdkey);
            }
            
            // 删除端口位置
            if (port.getSlotID() != null && port.getParentRelPosition() != null) {
                
                // A port-level entry is keyed by device, slot and parent position, e.g. "12-4-7",
                // so the same port number on another slot is cleared separately.
                String ptkey = port.getDevID() + "-" + port.getSlotID() + "-" + port.getParentRelPosition();
                if (portDoneRemoveBuff.contains(ptkey)) {
                    continue;
                }
                
                this.removePortNameBuffer(port.getDevID(), port.getSlotID(), port.getParentRelPosition());
                portDoneRemoveBuff.add(ptkey);
            }
        }
        
        // Deletions are recorded only after the loop so both record types are sent as one batch;
        // an empty deleteMos still reaches the merge and the notification with empty lists.
        ctx.addChangeRecord(TEOTNPathObj.class).addDelete(pathList);
        ctx.addChangeRecord(TEOTNPathAttr.class).addDelete(pathDynamicList);
        
        // The merge is limited to the two path classes recorded above, and it runs before the
        // notification so listeners are told only after the DAO call returns.
        dao.merge(false, new Class [] {TEOTNPathObj.class, TEOTNPathAttr.class});
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * A board entry carries no single port position, so this clears cached names for positions 1
     * through 30, one deletePortName call each.
     */
    private void removeBoardPortsNameBuffer(int devID, int slotID) {
        // 清除端口名称的缓存
        for (int n = 1; n < 31; n++) {
            TEPortModelConfigurationDataMgr.getInstance().deletePortName(devID, slotID, n);
        }
    }

    /**
     * Clears the cached name of exactly one port position on the given device and slot.
     */
    private void removePortNameBuffer(int devID, int slotID, int portID) {
        // 清除端口名称的缓存
        TEPortModelConfigurationDataMgr.getInstance().deletePortName(devID, slotID, portID);
    }
}
