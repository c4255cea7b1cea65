/*
 * Collects a virtual bridge's links from the database, grouped by VB port. getVBLinkFromDB loads
 * the bridge record and hands it to getVBLinkFromMO, which fills the caller's map keyed by port
 * ID. When the bridge is missing, getVBLinkFromDB instead returns an error built by
 * constructErrInfoReturn. The caller owns the map, and it is only ever added to, so existing
 * entries are kept and a repeated call adds the same links again.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public final class TEGetVBLinkDBHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEGetVBLinkDBHandler() {

    }

    public static TEErrInfoReturn getVBLinkFromDB(int neID, int slotID, int vbID,
        Map<Integer, List<TEEtherVBLinkMOPO>> moLinkMap) {
        int retCode = 0;

        int[] objID = null;

        // 入参检测
        if (null == moLinkMap) {
            // A null map returns a default result without touching the database.
            return new TEErrInfoReturn();
        }

        // 1.获取VB MO
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        if (null == vbMO) {
            logVBMONullError(neID, slotID, vbID);
            retCode = 1090598181;
            // The error's object ID is the (neID, slotID, vbID) triple, paired with a fixed
            // nonzero code.
            objID = new int[] {
                neID, slotID, vbID
            };
            return constructErrInfoReturn(objID, retCode);
        }

        return getVBLinkFromMO(neID, slotID, vbID, moLinkMap, vbMO);
    }

    /**
     * For example, links a and b on port 1 and link c on port 4 give {1: [a, b], 4: [c]}. The
     * order within each list follows the iteration order of the link set. Always returns a default
     * TEErrInfoReturn.
     */
    public static TEErrInfoReturn getVBLinkFromMO(int neID, int slotID, int vbID,
        Map<Integer, List<TEEtherVBLinkMOPO>> moLinkMap, TEEtherBridgeMOPO vbMO) {
        // 2.获取VB LINK MO
        TEEtherVBLinkMOPO vbLinkMO = null;
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator();

        int vblpPort = -1;
        // 3.VB LINK MO按VBLP端口归类
        List<TEEtherVBLinkMOPO> moLinkList = null;
        while (iter.hasNext()) {
            vbLinkMO = iter.next();
            vblpPort = vbLinkMO.getVBPortID();
            moLinkList = moLinkMap.get(vblpPort);
            if (null == moLinkList) {
                moLinkList = new ArrayList<TEEtherVBLinkMOPO>();
                moLinkMap.put(vblpPort, moLinkList);
            }
            moLinkList.add(vbLinkMO);
        }
        return new TEErrInfoReturn();
    }

    /**
     * Builds a result set to 2 that holds a single ErrInfo with the given object ID and error
     * code.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, int retCode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    private static void logVBMONullError(int neID, int slotID, int vbID) {
        String tipStr = "The vbMO is not exist! ";
        tipStr += String.format("[neID:%d,slotID:%d,vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }

}
