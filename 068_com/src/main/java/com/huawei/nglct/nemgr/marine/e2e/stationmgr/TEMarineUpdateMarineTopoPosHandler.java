/*
 * Copies topology positions from a client request into the stored station, BU and RU records.
 * handleRequest runs three stages in a fixed order. Each stage loads every record of one kind,
 * sets coordinates on those whose name matches a request entry, and writes every loaded record
 * back whether or not it changed. If a load fails the method returns a failure response at once,
 * but stages that already ran stay written and are not undone. A failed write on one record is
 * only logged, and the loop moves on to the next.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPOList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineUpdateTopoPositionReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineUpdateTopoPositionRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPOList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Handler helper of update topo position
 *
 */
public class TEMarineUpdateMarineTopoPosHandler {
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Returns 0 with success set once all three loads succeed, otherwise the value from
     * initFailResponse.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm) {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnMarineUpdateTopoPositionReq request = (AsnMarineUpdateTopoPositionReq) req;
        AsnMarineUpdateTopoPositionRsp response = (AsnMarineUpdateTopoPositionRsp) rsp;

        // A null list means the query threw or returned a non-zero code; nothing has been written
        // yet at this point.
        List<Object> stnPOList = getStationListFromDB();
        if (null == stnPOList) {
            return initFailResponse(response);
        }

        updateStnPosInfo(request.stationList, stnPOList);

        updateStnPosInfoToDB(stnPOList);

        // Example: if this load fails, the station positions written by the previous stage stay
        // saved while the response reports failure.
        List<Object> buPOList = getBUListFromDB();
        if (null == buPOList) {
            return initFailResponse(response);
        }

        updateBUPosINfo(request.buList, buPOList);

        updateBUPosInfoToDB(buPOList);

        List<Object> ruPOList = getRUListFromDB();
        if (null == ruPOList) {
            return initFailResponse(response);
        }

        updateRUPosINfo(request.ruList, ruPOList);

        updateRUPosInfoToDB(ruPOList);

        // Success is set only after the RU stage; write errors logged within the stages do not
        // change it.
        response.result.isSuccess = true;
        response.result.setRetCode(0);
        return 0;
    }

    /**
     * Every loaded BU is written back, including those no request entry matched. An exception on
     * one record is logged and the rest are still updated.
     */
    private void updateBUPosInfoToDB(List<Object> buPOList) {
        for (Object obj : buPOList) {
            TEMarineBUPO buPO = (TEMarineBUPO) obj;
            try {
                TECommonDaoService.update(buPO);
            } catch (Exception e) {
                normalLogger.error(e.toString());
            }
        }
    }

    private void updateStnPosInfoToDB(List<Object> stnPOList) {
        for (Object obj : stnPOList) {
            TEMarineStationPO stationPO = (TEMarineStationPO) obj;
            try {
                TECommonDaoService.update(stationPO);
            } catch (Exception e) {
                normalLogger.error(e.toString());
            }
        }
    }

    /**
     * Returns early when there are no stored BUs; otherwise each stored BU is matched against the
     * whole request list.
     */
    private void updateBUPosINfo(AsnMarineBUForTOPOList buList, List<Object> buPOList) {
        if (null == buPOList || 0 == buPOList.size()) {
            return;
        }

        for (Object obj : buPOList) {
            TEMarineBUPO buPO = (TEMarineBUPO) obj;
            updateBUPosFromAsn(buList, buPO);
        }
    }

    /**
     * Scans the request in order and takes the first entry with a non-empty name equal to the PO's
     * BU name. A BU with no match keeps its old position.
     */
    private void updateBUPosFromAsn(AsnMarineBUForTOPOList buList, TEMarineBUPO buPO) {
        int len = buList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineBUForTOPO asnBUInfo = (AsnMarineBUForTOPO) buList.get(i);
            String buName = new String(asnBUInfo.buname);
            if (null == buName || 0 == buName.length()) {
                continue;
            }

            if (buName.equals(buPO.getBuName())) {
                buPO.setPosX(asnBUInfo.posX.intValue());
                buPO.setPosY(asnBUInfo.posY.intValue());
                break;
            }
        }
    }

    /**
     * The early return here is on a null or empty request list, so no station PO changes, though
     * all of them are still written back afterwards.
     */
    private void updateStnPosInfo(AsnMarineStationList stationList, List<Object> stnPOList) {

        if (null == stationList || 0 == stationList.size()) {
            return;
        }

        for (Object obj : stnPOList) {
            TEMarineStationPO stationPO = (TEMarineStationPO) obj;
            updatePosInfoFromAsn(stationList, stationPO);
        }

    }

    private void updatePosInfoFromAsn(AsnMarineStationList stationList, TEMarineStationPO stationPO) {
        int len = stationList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineStation asnMarineInfo = (AsnMarineStation) stationList.get(i);
            String stnName = new String(asnMarineInfo.name);
            if (null == stnName || 0 == stnName.length()) {
                continue;
            }

            // This is an exact, case-sensitive name match, and if the request lists a name twice,
            // only the first entry's coordinates are used.
            if (stnName.equals(stationPO.Name)) {
                // station PO Name is declared as public field
                stationPO.PosX = asnMarineInfo.posX.intValue();
                stationPO.PosY = asnMarineInfo.posY.intValue();
                break;
            }
        }
    }

    /**
     * Returns null when the query throws or the result code is non-zero, which handleRequest turns
     * into a failure response; otherwise it returns all station POs.
     */
    private List<Object> getStationListFromDB() {
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            normalLogger.error("", e);
            return null;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            return null;
        }

        return dbResult.getData();
    }

    /**
     * Same contract as getStationListFromDB, applied to the BU records.
     */
    private List<Object> getBUListFromDB() {
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(TEMarineBUPO.class);
        } catch (Exception e) {
            normalLogger.error("", e);
            return null;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            return null;
        }

        return dbResult.getData();
    }

    /**
     * Same contract as getStationListFromDB, applied to the RU records.
     */
    private List<Object> getRUListFromDB() {
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(TEMarineRUPO.class);
        } catch (Exception e) {
            normalLogger.error("", e);
            return null;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            return null;
        }

        return dbResult.getData();
    }

    /**
     * Same early return on an empty stored list as for BUs.
     */
    private void updateRUPosINfo(AsnMarineRUForTOPOList ruList, List<Object> ruPOList) {
        if (null == ruPOList || 0 == ruPOList.size()) {
            return;
        }

        for (Object obj : ruPOList) {
            TEMarineRUPO ruPO = (TEMarineRUPO) obj;
            updateRUPosFromAsn(ruList, ruPO);
        }
    }

    // the RU name is matched against the part of the PO name before the first "-"
    private void updateRUPosFromAsn(AsnMarineRUForTOPOList buList, TEMarineRUPO ruPO) {
        int len = buList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineRUForTOPO asnRUInfo = (AsnMarineRUForTOPO) buList.get(i);
            String ruName = new String(asnRUInfo.runame);
            if (null == ruName || 0 == ruName.length()) {
                continue;
            }

            // Example: a stored RU named "RU1-2" matches a request entry "RU1", and a stored name
            // with no "-" is compared whole.
            if (ruName.equals(ruPO.getRuName().split("-")[0])) {
                ruPO.setPosX(asnRUInfo.posX.intValue());
                ruPO.setPosY(asnRUInfo.posY.intValue());
                break;
            }
        }
    }

    /**
     * Each RU record is updated separately, so a failure on one does not stop the others.
     */
    private void updateRUPosInfoToDB(List<Object> ruPOList) {
        for (Object obj : ruPOList) {
            TEMarineRUPO ruPO = (TEMarineRUPO) obj;
            try {
                TECommonDaoService.update(ruPO);
            } catch (Exception e) {
                normalLogger.error(e.toString());
            }
        }
    }

    /**
     * fail response
     *
     * @param response
     */
    private int initFailResponse(AsnMarineUpdateTopoPositionRsp response) {
        // set fail res
        response.result.isSuccess = false;
        // Fixed failure code and return value 2, the same pair the save handler uses when a create
        // fails.
        response.result.setRetCode(1092743443);
        return 2;
    }

}
