/*
 * Helpers for RU handling: getWpId turns a WPn name into its number, while calcRUE2EPos and the
 * two send methods set a TEMarineRUPO's default position and notify the client of created or
 * deleted RUs through TERUASN1Commond. The position and notification methods act only when the
 * system status equals SYS_INTEGRATION_STATUS and do nothing otherwise.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPO;
import com.huawei.nglct.nemgr.marine.bumanagement.bue2e.TEBUOperForMarineTopo;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public class TEMarineRUUtil {

    private TEMarineRUUtil() {

    }

    /**
     * 将路径管理表名称转换为ID: "WP0" gives 0, "WP1" gives 1.
     *
     * @param wavePlanName 路径管理表名称
     * @return the id, -1 for a name not of the form WPn
     */
    public static int getWpId(String wavePlanName) {
        // The pattern allows one to nine digits, so parseInt cannot overflow, since the largest
        // accepted value is 999999999. "WP", "wp1" and eleven-digit names all give -1, and leading
        // zeros are dropped, so "WP007" gives 7.
        if (null == wavePlanName || !wavePlanName.matches("WP\\d{1,9}")) {
            return -1;
        }
        return Integer.parseInt(wavePlanName.substring(2));
    }

    /**
     * Calculate RUE2EPO position
     * This function used to calculate RUE2EPO positon
     *
     * @param ruPo
     * @return void
     */
    public static void calcRUE2EPos(TEMarineRUPO ruPo) {
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            int[] arr = new int[2];
            arr[0] = 0;
            arr[1] = 0;
            // The returned array holds x at index 0 and y at index 1, and these two values are
            // copied onto the PO.
            arr = TEBUOperForMarineTopo.calcNewBUDefaultPosition();
            ruPo.setPosX(arr[0]);
            ruPo.setPosY(arr[1]);
            TELogFactory.getNormalLogger().info("Calculate RU default position is " + Arrays.toString(arr));
        }
    }

    /**
     * send ntf create message to client
     *
     * @param TEMarineRUPO ruPo
     * @return void
     */
    public static void sendMessageToTopo(TEMarineRUPO ruPo) {
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            AsnMarineRUForTOPO ruForTopo = new AsnMarineRUForTOPO();
            // getBytes uses the platform default charset, as do the names encoded in
            // sendDelMessageToTopo.
            ruForTopo.runame = ruPo.getRuName().getBytes();
            ruForTopo.rutype = BigInteger.valueOf(ruPo.getType());
            ruForTopo.posX = BigInteger.valueOf(ruPo.getPosX());
            ruForTopo.posY = BigInteger.valueOf(ruPo.getPosY());
            TERUASN1Commond.sendCreateRUMessageToClient(ruForTopo);
        }
    }

    /**
     * send ntf delete message to client
     *
     * @param List<String> ruNameList
     * @return void
     */
    public static void sendDelMessageToTopo(List<String> ruNameList) {
        // A null or empty list returns before the status check, so a delete message is never sent
        // without names.
        if (null == ruNameList || ruNameList.isEmpty()) {
            return;
        }
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            AsnStrList asnRUNameList = new AsnStrList();
            for (String ruName : ruNameList) {
                asnRUNameList.add(ruName.getBytes());
            }
            TERUASN1Commond.sendDeleteRUMessageToClient(asnRUNameList);
        }
    }
}
