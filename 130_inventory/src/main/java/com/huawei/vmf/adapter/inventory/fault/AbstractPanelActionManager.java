/*
 * Gives panel action handlers two helpers: resolving a device ID from an IP through the device
 * service, and publishing an operStatus change for one entity. Subclasses supply updateStatus.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used to notification action.
 *
 */
public abstract class AbstractPanelActionManager {
	
    private static final Logger log = LoggerFactory.getLogger(AbstractPanelActionManager.class);

    /**
     * 根据设备IP获取设备ID
     * 
     * @param deviceIP 设备IP
     * @return 设备ID，获取失败时为null
     */
    protected Integer getDeviceIDByIP(String deviceIP) {
        // Stays null when the lookup throws VMFException; the error is logged and not rethrown, so
        // callers must check for null.
        Integer deviceID = null;
        try {
            deviceID = Activator.getDeviceService().getDevIDByIP(deviceIP);
        } catch (VMFException e) {
            log.error("can't get deviceID from deviceIP, maybe the data is deleted in the database.");
        }
        return deviceID;
    }

    /**
     * 通知实体属性变化
     * 
     * @param dbEntity
     * @param entity
     */
    protected void notifyPhyEntityStatChange(PhyEntity dbEntity, PhyEntity entity) {
        log.info("begin to notify phyentity stat change, entity class is {}", entity.getClass());
        Context ctx = new Context();
        // Nothing is published or sent to the client when the two statuses are equal.
        if (!(entity.getOperStatus().equals(dbEntity.getOperStatus()))) {
            IMOChangeRecord<PhyEntity> moChangeRecord = ctx.addChangeRecord(entity.getClass());
            moChangeRecord.addModify(entity, new PropertyChangeItem("operStatus", entity
                .getOperStatus(), dbEntity.getOperStatus()));
            // Unlike the fault handlers, this publishes through notifyChanges and then refreshes
            // the client for the single device of dbEntity; for example, devID 5 is sent as "5"
            // with no trailing comma.
            MOChangePublisher.getInstance().notifyChanges(ctx);
            ClientMessageSenderUtil.sendMessageToClient(String.valueOf(dbEntity.getDevID()));
            log.info("nofify phy entity change notify client devId={}", dbEntity.getDevID());
        }
        log.info("end to notify phyentity stat change");
    }

    /**
     * 数据的查询以及更新，子类实现
     * 
     * @param entity
     */
    protected abstract void updateStatus(PhyEntity entity);

}
