/*
 * Receives trap events and routes them by event ID. ODUk VIF band change events become an
 * ODUKVIFBandInfo record, which is deleted, inserted or updated through the TEODUKBandInfoMo
 * singleton. Virtual port bind status events become a one-element TEPort2TimeSlotGroup list, which
 * is added to or deleted from TEVPortMappingDBMgr. Vports whose parameter 8 equals 6 are also kept
 * in the shared static ason_VPorts list. An exception thrown while handling either event is logged
 * and not rethrown.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEODUKVIFBandInfoTrapHandler implements IEventHandler {
    private static final Logger logger = LoggerFactory.getLogger(TEODUKVIFBandInfoTrapHandler.class);

    /**
     * Event ID compared with getAEID in handleEvent; selects the band change path and its
     * 10-parameter check.
     */
    public static final int NSEVT_LIBM_OTN_ODUKVIF_BANDINFO_CHANGE = 0x0AE41100;

    /**
     * Event ID for vport bind status; selects handleVPPortBandStatus and its 9-parameter check.
     */
    public static final int NSEVT_CFG_PORT_VPPORT_ODUKBINDSTATUS = 0x09EE101C;

    public static final int PARAM_MIN_SIZE = 10;

    /**
     * Operation codes read from parameter 1 of a band change event; any other code reaches the
     * empty default branch and the record is not used.
     */
    public static final int OSNEVENTDEL = 0;

    public static final int OSNEVENTDEGRADE = 1;

    public static final int OSNEVENTUPGRADE = 2;

    /**
     * Bound type written onto the record before it is stored: degrade sets 1 and upgrade sets 2.
     */
    public static final int BOUND_TYPE_CHL = 1;

    public static final int BOUND_TYPE_TNL = 2;

    /**
     * Static and public, so every handler instance and any other class share this one list; it
     * changes only for vports whose parameter 8 equals 6.
     */
    public static List<TEPort2TimeSlotGroup> ason_VPorts = new ArrayList<>();

    @Override
    public void handleEvent(EventData event) {
        logger.info("ngwdm_ason recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
        // Each event ID has its own parameter count check, 10 for band change and 9 for bind
        // status; a failed check or an unknown ID logs and returns before any handling starts.
        if (event.getAEID() == NSEVT_LIBM_OTN_ODUKVIF_BANDINFO_CHANGE) {
            if (!event.isParamInvalid(10)) {
                logger.error("Event param size less than 10");
                return;
            }
        } else if (event.getAEID() == NSEVT_CFG_PORT_VPPORT_ODUKBINDSTATUS) {
            if (!event.isParamInvalid(9)) {
                logger.error("Event param size less than 9");
                return;
            }
        } else {
            logger.error("eventID error!");
            return;
        }

        // The event ID is tested a second time to dispatch; the catch keeps exceptions from
        // parameter reads or database calls inside this method.
        try {
            if (event.getAEID() == NSEVT_LIBM_OTN_ODUKVIF_BANDINFO_CHANGE) {
                handleODUKVIFBandInfoChange(event);
            } else if  (event.getAEID() == NSEVT_CFG_PORT_VPPORT_ODUKBINDSTATUS) {
                handleVPPortBandStatus(event);
            }
        } catch (Exception e) {
            logger.error("handle ODUK VIF BAND INFO have exception", e);
        }

    }

    /**
     * @Description 处理信令vport事件的通知
     * @param event
     */
    private void handleVPPortBandStatus(EventData event) {

        // 获取BAND变更的虚拟口信息
        int neID = event.getNeID();
        // 获取信令虚拟口的板卡slot号
        int slotID = event.getParamInt(1);
        // 获取信令虚拟口的phyportid
        int portID = event.getParamInt(3);
        // 获取信令虚拟口的connectID
        int pathID = event.getParamInt(4);
        // 获取信令虚拟口的timeslot号(bitmap格式)
        int timeSlotNum = event.getParamInt(5);
        // 获取信令虚拟口的vpportid
        int vpPort = event.getParamInt(6);
        // 获取信令虚拟口的vporttype
        int vpType = event.getParamInt(7);
        // Parameter 9 selects the operation (0 delete, 1 add, anything else only logged).
        // Parameter 8 equal to 6 marks a signalling vport. Parameters 1 and 3 to 7 fill the
        // mapping object.
        int operFlag = event.getParamInt(9);
        int asonFlag = event.getParamInt(8);
        // The chassis is fixed at 0 and the sub-slot at 255, so only slot, port, path, timeslot
        // bitmap and vport fields come from the event.
        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(neID);
        po.setChassisID(0);
        po.setSlotID(slotID);
        //子板号目前固定为255
        po.setSubSlotID(255);
        po.setBingObj(pathID);
        po.setPhyPortID(portID);
        po.setTimeSlot(timeSlotNum);
        po.setvPortID(vpPort);
        po.setvPortType(vpType);
        List<TEPort2TimeSlotGroup> vportList = new ArrayList<>();
        vportList.add(po);
        if (operFlag == 0) {
            TEVPortMappingDBMgr.delvportMO(vportList);
            //判断VPORT类型是否为信令，是的话删除静态列表中对应的对象
            if (asonFlag == 6) {
                // List.remove matches by equals, because po is a newly built object and not the
                // instance added earlier; only the first matching entry is removed.
                ason_VPorts.remove(po);
            }
        } else if (operFlag == 1){
            TEVPortMappingDBMgr.addvportMO(vportList);
            //判断VPORT类型是否为信令，是的话将其加入静态链表
            if (asonFlag == 6) {
                // A repeated add event for the same vport appends another entry, because no
                // duplicate check is made.
                ason_VPorts.add(po);
            }
        } else {
            logger.error("unkown oper type for:" + operFlag);
        }
    }

    private void handleODUKVIFBandInfoChange(EventData event) {
        // 获取ODUK VIF BAND变更的事件信息
        int neID = event.getNeID();
        // 获取事件操作类型
        /*
         * 事件操作类型，取值如下： (0)OSNEVENTDEL(1) OSNEVENTDEGRADE (2) OSNEVENTUPGRADE
         */
        int opFlag = event.getParamInt(1);
        // 获取VIF名称
        ODUKVIFBandInfo odukVIFBandInfo = new ODUKVIFBandInfo(neID);
        odukVIFBandInfo.setVifName(event.getParamString(2));
        odukVIFBandInfo.setTunnelFirstNode(event.getParamLong(3));
        odukVIFBandInfo.setTunnelEndNode(event.getParamLong(4));
        odukVIFBandInfo.setTunnelIndex(event.getParamLong(5));
        odukVIFBandInfo.setBoardid(event.getParamInt(6));
        odukVIFBandInfo.setSubcardid(event.getParamInt(7));
        odukVIFBandInfo.setPortid(event.getParamInt(8));
        odukVIFBandInfo.setPathid(event.getParamInt(9));
        odukVIFBandInfo.setTimeslotNumber((event.getParamInt(10)));

        // Upgrade and degrade share one method, and the flag only picks the bound type; for
        // example opFlag 1 stores bound type 1.
        switch (opFlag) {
            case OSNEVENTDEL:
                delBandInfo(odukVIFBandInfo);
            break;
            case OSNEVENTUPGRADE:
            case OSNEVENTDEGRADE:
                upgradeOrDegradeBandInfo(odukVIFBandInfo, opFlag);
            break;
            default:

        }

    }

    void upgradeOrDegradeBandInfo(ODUKVIFBandInfo odukVIFBandInfo, int flag) {
        Result<?> res = null;
        /* 信令取值：(2) OSNEVENTUPGRADE-upgrade */
        if (OSNEVENTUPGRADE == flag) {
            logger.info("OTN ODUKVIF BANDINFO Change event begin. upgrade bandInfo=" + odukVIFBandInfo.toString());
            odukVIFBandInfo.setBoundType(BOUND_TYPE_TNL);
        }
        /* 信令取值：(1)OSNEVENTDEGRADE-degrade */
        else if (OSNEVENTDEGRADE == flag) {
            logger.info("OTN ODUKVIF BANDINFO Change event begin. degrade bandInfo=" + odukVIFBandInfo.toString());
            odukVIFBandInfo.setBoundType(BOUND_TYPE_CHL);
        }

        // 此处采用vifName作为查询字段
        ODUKVIFBandInfo vifSample = new ODUKVIFBandInfo(odukVIFBandInfo.getDevID());
        vifSample.setVifName(odukVIFBandInfo.getVifName());
        Result<List<ODUKVIFBandInfo>> sampleRes = TEODUKBandInfoMo.getInstance().getAllBySample(vifSample);
        if (sampleRes.isFailed()) {
            logger.error("query DB failed! result is  " + sampleRes.getErrcode());
            return;
        }
        // A null or empty result inserts the full record. Otherwise the existing row is modified
        // using the record's modProperties; for example, a degrade on a known VIF rewrites its
        // bound type to 1.
        if (sampleRes.getResultObj() == null || sampleRes.getResultObj().isEmpty()) {
            /* 数据库不存在vif_name记录，持久化 */
            List<ODUKVIFBandInfo> mos = new ArrayList<>();
            mos.add(odukVIFBandInfo);
            res = TEODUKBandInfoMo.getInstance().addODUKBandInfo(mos);
        } else {
            res = TEODUKBandInfoMo.getInstance().modifyODUKBandInfo(odukVIFBandInfo,
                    odukVIFBandInfo.modProperties);
        }

        // The success log names only upgrade or degrade, the only two flags the switch passes to
        // this method.
        if (res.isSucess()) {
            if (OSNEVENTUPGRADE == flag) {
                logger.info("OTN ODUKVIF BANDINFO Change event finished. upgrade bandInfo=" +
                        odukVIFBandInfo.toString() + " from DB succedded");
            } else if (OSNEVENTDEGRADE == flag) {
                logger.info("OTN ODUKVIF BANDINFO Change event finished. degrade bandInfo=" +
                        odukVIFBandInfo.toString() + " from DB succedded");
            }
        } else {
            logger.error("OTN ODUKVIF BANDINFO Change event exception!" + res.getErrcode());
        }
    }

    /**
     * Passes the whole record built from the event as a one-element list; which rows match is
     * decided inside deleteODUKBandInfo. A failure is logged and not retried.
     */
    void delBandInfo(ODUKVIFBandInfo odukVIFBandInfo) {
        logger.info("OTN ODUKVIF BANDINFO Change event begin. delete bandInfo=" + odukVIFBandInfo.toString());
        // 1.删除DB里对应的记录
        List<ODUKVIFBandInfo> mos = new ArrayList<>();
        mos.add(odukVIFBandInfo);
        Result<?> res = TEODUKBandInfoMo.getInstance().deleteODUKBandInfo(mos);
        if (res.isSucess()) {
            logger.info("OTN ODUKVIF BANDINFO Change event finished. delete bandInfo=" +
                    odukVIFBandInfo.toString() + " from DB succedded");
        } else {
            logger.error("OTN ODUKVIF BANDINFO Change event exception. delete bandInfo=" + odukVIFBandInfo.toString() +
                    " occurr exception,result:" + res.getErrcode());
        }
    }
}
