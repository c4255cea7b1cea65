/*
 * Handles device system info notifications by clearing the matching entries in the NE list buffer
 * for created, deleted and modified devices. When a change touches the devTypeInfo property, the
 * affected devices are wrapped as TETransNE objects and sent as an NE type change event, first
 * synchronously and then asynchronously. Deleting a device queues deletes of its base attributes,
 * a chassis with chassisID 0 and its global parameters in one Context. It then merges them, ends
 * the transaction even if the merge throws, and publishes the context.
 */
package com.huawei.trans.basemoadapter.notify;

import com.huawei.trans.basemoadapter.TEServiceCenter;
import com.huawei.trans.basemoadapter.fservice.model.NEBaseAttr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * NE变化通知
 */
public class TENEChangeListener extends AbstractPhyEntityChangeListener<DevSysInfo> {
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(DevSysInfo.class);

    @Override
    protected void doChange(IMOChangeRecord<DevSysInfo> moChangeRecord) throws VMFException {
        // The buffer is cleared only when modifications are present, but property changes are read
        // separately below, so the type event can fire even without this step.
        if (moChangeRecord.hasModify()) {
            Set<DevSysInfo> changedMOs = moChangeRecord.getModifies();
            TEInteV8NEListServiceImpl.getInstance().removeBufferData(changedMOs);
        }
        // An empty result means no device changed its type, so no event is sent.
        Collection<DevSysInfo> devTypeChanges = moChangeRecord.getPropertyChangedMO("devTypeInfo");
        if (!devTypeChanges.isEmpty()) {
            sendNemgrEvent("com.huawei.trans.basemoadapter.notify.NE_TYPE_MOD_TOPIC", devTypeChanges);
        }
    }

    @Override
    protected void doCreate(Set<DevSysInfo> createMos) throws VMFException {
        //清除设备列表缓存
        TEInteV8NEListServiceImpl.getInstance().removeBufferData(createMos);
    }

    private void sendNemgrEvent(String topic, Collection<DevSysInfo> mos) {
        logger.debug("Send ne change event[ " + topic + "]," + mos.toString());
        MapEvent neEvent = new MapEvent(topic);
        // Consumers read the NE list under the key given by the class name of List.
        neEvent.setObject(List.class.getName(), getNEList(mos));
        // The same event object goes to the synchronous channel first and then to the asynchronous
        // one.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(neEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(neEvent);
    }

    private List<TETransNE> getNEList(Collection<DevSysInfo> mos) {
        // Builds one TETransNE per device, sized to the input; an empty input gives an empty list.
        List<TETransNE> nelist = new ArrayList<>(mos.size());
        for (DevSysInfo devsys : mos) {
            nelist.add(new TETransNE(devsys));
        }
        return nelist;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    protected void doDelete(Set<DevSysInfo> deleteMos) throws VMFException {
        //同时删除关联的属性类
        TEInteV8NEListServiceImpl.getInstance().removeBufferData(deleteMos);
        Context ctx = new Context();
        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
            for (DevSysInfo dev : deleteMos) {
                prepareDeletion(ctx, dev);
            }
            // Applies only the three record classes that prepareDeletion queues.
            dao.merge(false, NEBaseAttr.class, Chassis.class, DevGlobalPara.class);
        } finally {
            // The transaction ends even when building or merging throws; in that case the
            // exception propagates and no publish happens.
            ctx.endTransaction();
        }
        // Publishing happens only after the transaction has ended.
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Each template carries only devID, plus chassisID 0 for the chassis, so every delete is keyed
     * by device.
     */
    private void prepareDeletion(Context ctx, DevSysInfo dev) {
        NEBaseAttr neattr = new NEBaseAttr();
        neattr.setDevID(dev.getDevID());
        ctx.addChangeRecord(NEBaseAttr.class).addDelete(neattr);
        
        // 同时删除Chassis
        Chassis chassis = new Chassis();
        chassis.setDevID(dev.getDevID());
        chassis.setChassisID(0);
        ctx.addChangeRecord(Chassis.class).addDelete(chassis);
        
        DevGlobalPara devPara = new DevGlobalPara();
        devPara.setDevID(dev.getDevID());
        ctx.addChangeRecord(DevGlobalPara.class).addDelete(devPara);
    }
}
