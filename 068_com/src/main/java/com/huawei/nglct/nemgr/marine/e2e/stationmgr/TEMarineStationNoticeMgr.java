/*
 * Static helpers that report station creation, modification and deletion to the client. Each wraps
 * its argument in the matching notification message, logs that message and sends it with
 * sendEventClient. The event code passed differs for each kind of change. Create and modify log an
 * error and send nothing for a null station, while delete sends its list without a null check.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineStationNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineStationNtfToC;

import org.slf4j.Logger;

/**
 * 局点变更通知上报工具类
 *
 */
public class TEMarineStationNoticeMgr {

    // log对象
    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * 创建局点上报
     *
     * @param asnStation 局点信息
     */
    public static void sendCreateStationNtfToC(AsnMarineStation asnStation) {
        log.info("Marine Topo send create Station message to client.");

        // A null station stops here, so no create notification is sent for it.
        if (null == asnStation) {
            log.error("Marine Topo asnStation is null! ");
            return;
        }

        //通知消息
        AsnCreateMarineStationNtfToC createStationMsg = new AsnCreateMarineStationNtfToC();

        // The caller's station object is placed in the message as it is.
        createStationMsg.station = asnStation;

        log.info(TEAsn1Util.getAsn1String(createStationMsg));

        //向客户端上报消息
        TEASN1CommMgr.sendEventClient(createStationMsg, 2179329);
    }

    /**
     * 修改局点上报
     *
     * @param asnStation 局点信息
     */
    public static void sendModifyStationNtfToC(AsnMarineStation asnStation) {
        log.info("Marine Topo send modify Station message to client.");

        if (null == asnStation) {
            log.error("Marine Topo asnStation is null! ");
            return;
        }
        AsnModifyMarineStationNtfToC modifyStationMsg = new AsnModifyMarineStationNtfToC();
        modifyStationMsg.station = asnStation;
        log.info(TEAsn1Util.getAsn1String(modifyStationMsg));
        // Modify is sent with its own event code, distinct from the create and delete codes.
        TEASN1CommMgr.sendEventClient(modifyStationMsg, 2179330);
    }

    /**
     * 删除局点上报
     *
     * @param asnStationList 局点信息
     */
    public static void sendDelStationNtfToC(AsnMarineStationList asnStationList) {
        log.info("Marine Topo send delete Station message to client.");

        // There is no null check here, so a null list is placed in the message and sent as it is.
        AsnDelMarineStationNtfToC delStationMsg = new AsnDelMarineStationNtfToC();
        delStationMsg.stationList = asnStationList;
        log.info(TEAsn1Util.getAsn1String(delStationMsg));
        TEASN1CommMgr.sendEventClient(delStationMsg, 2179331);
    }

}
