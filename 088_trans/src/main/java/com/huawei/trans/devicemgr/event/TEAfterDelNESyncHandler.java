/*
 * Runs synchronously after an element is deleted, using the DevSysInfo and user ID carried in the
 * map event. Unless the thread's TaskContext marks the deletion as part of a USP_TO_VRP UV
 * upgrade, it notifies topology and common IP diagnosis, removes the device from the distributor
 * and tells clients to close the element's explorer. The sync-node entry is removed in every case.
 * Any exception makes the response code non-zero; otherwise it is 0.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.devimpl.DistributCommHandle;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.asn.AsnCloseNEExploer;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDelDevReq;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除网元后事件同步处理类
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterDelNESyncHandler implements IEventListener {
    private final Logger logger = LoggerFactory
            .getLogger(TEAfterDelNESyncHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        int iret = 0;

        if (event instanceof MapEvent) {
            MapEvent afterDeleteNEEvent = (MapEvent) event;

            final int neid = afterDeleteNEEvent.getNeID();
            int userid = Integer.valueOf(afterDeleteNEEvent.getInt("userid"));
            // UVUpgrade过程中删除网元的标志
            final boolean isDeleteNEForUVUpgrade =
                    null != TaskContext
                        .getObject("deleteNEForUVUpgrade")
                        && TaskContext
                            .getObject("deleteNEForUVUpgrade")
                            .equals(TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
            // If the event lacks the DevSysInfo, the first use of sys inside the try throws and
            // the event is answered with the error code.
            final DevSysInfo sys =
                    (DevSysInfo) afterDeleteNEEvent
                        .getObject("com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo");
            try {
                // During a UV upgrade the topology and diagnosis notifications are skipped.
                if(!isDeleteNEForUVUpgrade)
                {
                    TENotifyTopoDevUtil.notifyTopoDelDev(neid, userid);
                    notifyIpCommonDiagnoseDelDev(userid, neid);
                }
                new DevChange.DevInfo(new DevChange.DevIdentify(sys.getDevIP(), sys
                        .getDevID()), sys.getDevProductName(),
                        sys.getDevProductVersion());

                // The sync-node entry is removed for every deletion, upgrade or not.
                SyncNodeInfoMgr.getInstance().removeSyncNodeInfo(
                        sys.getDevID());
                if(!isDeleteNEForUVUpgrade)
                {
                    DistributCommHandle distribut = new DistributCommHandle();
                    distribut.delDevice(sys.getDevID());
                    this.notifyClientDelDev(sys.getDevIP(), BigInteger.valueOf(sys.getDevID()));
                }
            }
            catch (Exception e) {
                // Any exception stops the remaining steps and replaces the response code with the
                // fixed value 1090646019.
                logger.error("", e);
                iret = 1090646019;
            }
        }

        return new EventResponse(iret);
    }

    /**
     * 删除拓扑信息通知聚合诊断
     * 
     * @param userID
     *            用户ID
     * @param neID
     *            网元ID
     * @return 错误码
     */
    private int notifyIpCommonDiagnoseDelDev(int userID, int neID) {
        // 通知聚合诊断删除网元数据
        AsnEmsIfDelDevReq ifdeldevreq = new AsnEmsIfDelDevReq();
        // Both IDs are wrapped as BigInteger, and the request is sent asynchronously with the
        // result returned.
        ifdeldevreq.iUserID = BigInteger.valueOf(userID);
        ifdeldevreq.iDevID = BigInteger.valueOf(neID);
        IMessageSession session = new MdpSessionImpl();
        int result = session.sendAyncMessage(
                '\u020a', (byte) 33,
                13, ifdeldevreq);
        return result;
    }

    /**
     * Sends an AsnCloseNEExploer carrying the device ID and, when present, the IP as bytes in the
     * platform default charset. The send is asynchronous with desk ID 0, and its result is logged
     * and returned.
     */
    private int notifyClientDelDev(String devIp, BigInteger devID)
    {
        logger.info("begin to notity message to client.");
        AsnCloseNEExploer para = new AsnCloseNEExploer();
        para.devID = devID;
        // A null IP leaves devIP unset instead of failing.
        if(null != devIp)
        {
            para.devIP = devIp.getBytes();
        }
        byte deskID = 0;

        IMessageSession session = new MdpSessionImpl();
        int result = session.sendAyncMessage('\u0bbb', deskID, 11544676, para);
       
        logger.info("send message result:" + result);
        return result;
    }
}
