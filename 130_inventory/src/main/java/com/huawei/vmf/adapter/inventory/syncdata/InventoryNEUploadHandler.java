/*
 * Passes the change records collected in the transaction Context after an NE upload to one freshly
 * created listener per inventory type, in a fixed order: chassis, inner links, boards, subcards,
 * then ports. The DataSyncSNNode argument is not read.
 */
package com.huawei.vmf.adapter.inventory.syncdata;

import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.inventory.notify.CardChangeListener;
import com.huawei.vmf.adapter.inventory.notify.ChassisChangeListener;
import com.huawei.vmf.adapter.inventory.notify.InnerLinkChangeListener;
import com.huawei.vmf.adapter.inventory.notify.PortChangeListener;

public class InventoryNEUploadHandler implements INEUploadHandler {

    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context iContext) {
        // Each call asks the Context for the record of one MO class, so a type with no listener
        // call here is not dispatched by this handler.
        new ChassisChangeListener().handleEvent(iContext.getChangeRecord(Chassis.class));
        new InnerLinkChangeListener().handleEvent(iContext.getChangeRecord(InnerLink.class));
        // The same generic CardChangeListener is used twice, typed once for Board and once for
        // SubCard.
        new CardChangeListener<Board>().handleEvent(iContext.getChangeRecord(Board.class));
        new CardChangeListener<SubCard>().handleEvent(iContext.getChangeRecord(SubCard.class));
        new PortChangeListener().handleEvent(iContext.getChangeRecord(Port.class));
    }

}
