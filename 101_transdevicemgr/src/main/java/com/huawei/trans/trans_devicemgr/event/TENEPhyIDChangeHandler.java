/*
 * Reacts to a synchronous map event carrying a DevSysInfo by comparing the physical ID in that
 * record with the one the communication manager currently holds for the same device. When the two
 * differ, it closes and then re-creates the qx connection to the matching NE object, if one is
 * found. It then sends a reliable notification with the device ID, the old ID and the new ID.
 * processEvent runs the check and the reconnect, and sendRealiableEvent builds and sends the
 * notification, logging any send failure instead of throwing it.
 */
package com.huawei.trans.trans_devicemgr.event;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnModifyPhyNeIDInfoNtf;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 监听网元物理ID变更事件
 * 
 * 
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.notify.NE_PHYSICAL_ID_CHANGE_EVENT", type = NemgrEventType.SYNC_EVENT)
public class TENEPhyIDChangeHandler implements IEventListener {

    /**
     * Message code passed to sendReliableEvent to tag the physical-ID-change notification.
     */
    public static final int TE_RELIEVENT_CFG_PHYNEID_CHANG = 3728;
    private final Logger logger = LoggerFactory.getLogger(TENEPhyIDChangeHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent changeEvent = (MapEvent) event;
            Object obj = changeEvent.getObject(DevSysInfo.class.getName());
            // Events that carry no DevSysInfo under the class-name key are ignored, but they still
            // get an empty response.
            if (obj != null && obj instanceof DevSysInfo) {
                DevSysInfo devInfo = (DevSysInfo) obj;
                // 判断是否和内存中的ID一致，不同的话说明ID已经变更了
                int commPhyId = TENECommMgr.getInstance().getNEID(devInfo.getDevID());
                // The communication manager's value is treated as the old ID and the event's value
                // as the new one; for example, comm 5 and event 7 triggers a reconnect and a
                // notification with old 5 and new 7, while equal IDs do nothing.
                if (commPhyId != devInfo.getDevPhyID()) {
                    TETransNE neobj = TEServiceFactory.getTENEListIF().getNEWithoutBuffer(devInfo.getDevID());
                    // When no NE object is found, the connection is left alone but the
                    // notification below is still sent.
                    if (neobj != null) {
                        // 关闭qx链接
                        Result<Object> result = TEServiceCenter.getNEQxCommonOperationService()
                                .closeQXConectWithNe(neobj);
                        logger.info("Close qx connect for " + neobj.toString() + " result=" + result.toString());
                        // 创建qx链接
                        TEServiceCenter.getNEQxCommonOperationService().createQXConnectWithNe(neobj);
                        logger.info("Create qx connect for " + neobj.toString() + " result=" + result.toString());
                    }
                    // 发送网元物理ID变更事件
                    sendRealiableEvent(devInfo.getDevID(), commPhyId, devInfo.getDevPhyID());
                }
            }
        }
        // A fresh empty response is returned on every path, so the caller cannot tell from it
        // whether a change was handled.
        return new EventResponse();
    }

    /**
     * 将网元物理ID变更作为可靠性事件发送
     * 
     * @param neID 网元编号
     * @param oldPhyID 变更前的物理ID
     * @param newPhyID 变更后的物理ID
     */
    private void sendRealiableEvent(int neID, int oldPhyID, int newPhyID) {
        AsnModifyPhyNeIDInfoNtf ntf = new AsnModifyPhyNeIDInfoNtf();
        ntf.devID = BigInteger.valueOf(neID);
        ntf.oldPhyID = BigInteger.valueOf(oldPhyID);
        ntf.newPhyID = BigInteger.valueOf(newPhyID);
        try {
            IMessageSession session = new MdpSessionImpl();
            logger.info(
                    ntf.getClass().getName() + "=" + AsnUtil.toString(ntf, AsnUtil.getRequestAsnPrintTruncateSize()));
            // The recipient list holds only the affected device ID.
            session.sendReliableEvent(TE_RELIEVENT_CFG_PHYNEID_CHANG, ntf, Arrays.asList(neID));
        } catch (VMFException e) {
            // Both catch blocks only log, so a failed send never stops event processing.
            logger.error("[TENEPhyIDChangeHandler]send reload rpt failed!", e);
        } catch (Exception e) {
            logger.error("[TENEPhyIDChangeHandler]send reload rpt failed!", e);
        }
    }

}
