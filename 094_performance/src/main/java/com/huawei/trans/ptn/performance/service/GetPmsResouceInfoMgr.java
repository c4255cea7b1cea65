/*
 * Keeps a shared, static registry of resource-info handlers and returns the one that accepts a
 * given resource type pair or FDN string. A static initializer fills the list once, in a fixed
 * order, when the class is loaded. Both lookups walk that same list from front to back and return
 * the first handler whose check passes, so when two handlers accept the same input, the one added
 * earlier wins. If nothing matches, each lookup logs an error and returns null, which callers have
 * to check.
 */
package com.huawei.trans.ptn.performance.service;

import com.huawei.trans.adapter.inventory.pmsplugin.BoardRes;
import com.huawei.trans.adapter.inventory.pmsplugin.BoardSdhRes;
import com.huawei.trans.adapter.inventory.pmsplugin.EthPortRes;
import com.huawei.trans.adapter.inventory.pmsplugin.OchPortRes;
import com.huawei.trans.adapter.inventory.pmsplugin.OdukPortRes;
import com.huawei.trans.adapter.inventory.pmsplugin.OtukPortRes;
import com.huawei.trans.adapter.inventory.pmsplugin.SdhPathRes;
import com.huawei.trans.adapter.inventory.pmsplugin.SdhPortRes;
import com.huawei.trans.adapter.inventory.pmsplugin.SysClockRes;
import com.huawei.trans.adapter.inventory.pmsplugin.WdmClientPortRes;
import com.huawei.trans.ptn.performance.pmsplugin.TECesPwRes;
import com.huawei.trans.ptn.performance.pmsplugin.TEL2vpnPwRes;
import com.huawei.trans.ptn.performance.pmsplugin.TEL2vpnVuniRes;
import com.huawei.trans.ptn.performance.pmsplugin.TELagRes;
import com.huawei.trans.ptn.performance.pmsplugin.TEOAMMepRes;
import com.huawei.trans.ptn.performance.pmsplugin.TEPwQueueRes;
import com.huawei.trans.ptn.performance.pmsplugin.TETPOAMSectionRes;
import com.huawei.trans.ptn.performance.pmsplugin.TETunnelRes;
import com.huawei.trans.ptn.performance.pmsplugin.TEVuniQueueRes;
import com.huawei.trans.ptn.qos.pmsresource.GetPortPriorityResourceInfo;
import com.huawei.trans.ptn.qos.pmsresource.GetVUNIClassifierResourceInfo;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetPmsResouceInfoMgr {

    private final static Logger logger = LoggerFactory.getLogger(GetPmsResouceInfoMgr.class);
    /**
     * Static, so it is shared by every caller; the instance setter below replaces it for all of
     * them, not just for one object.
     */
    private static List<IFGetPmsResouceInfo> pmsResourceInfos = new ArrayList<IFGetPmsResouceInfo>();

    static {
        // Insertion order is lookup priority: getPmsResouceInfo and getPmsResByFDN stop at the
        // first entry that matches.
        pmsResourceInfos.add(new TEL2vpnPwRes());
        pmsResourceInfos.add(new TECesPwRes());
        pmsResourceInfos.add(new TEL2vpnVuniRes());
        pmsResourceInfos.add(new TEOAMMepRes());
        pmsResourceInfos.add(new TETunnelRes());
        pmsResourceInfos.add(new TETPOAMSectionRes());
        pmsResourceInfos.add(new EthPortRes());
        pmsResourceInfos.add(new TELagRes());
        pmsResourceInfos.add(new GetPortPriorityResourceInfo());
        pmsResourceInfos.add(new GetVUNIClassifierResourceInfo());
        pmsResourceInfos.add(new TEVuniQueueRes());
        pmsResourceInfos.add(new TEPwQueueRes());
        pmsResourceInfos.add(new BoardRes());
        pmsResourceInfos.add(new WdmClientPortRes());
        pmsResourceInfos.add(new OdukPortRes());
        pmsResourceInfos.add(new OchPortRes());
        pmsResourceInfos.add(new BoardSdhRes());
        pmsResourceInfos.add(new OtukPortRes());
        pmsResourceInfos.add(new SdhPortRes());
        pmsResourceInfos.add(new SdhPathRes());
        pmsResourceInfos.add(new SysClockRes());
    }

    public static IFGetPmsResouceInfo getPmsResouceInfo(int mainType, int subType) {
        // CollectionUtils.isEmpty is true for both null and empty lists, so a list emptied or set
        // to null through the setter falls straight through to the error log and a null result.
        if (!CollectionUtils.isEmpty(pmsResourceInfos)) {
            for (IFGetPmsResouceInfo ifGetPmsResouceInfo : pmsResourceInfos) {
                // Example: if two handlers both accept mainType 5 with subType 3, the one added
                // earlier to the list is returned and the later one is never asked.
                if (ifGetPmsResouceInfo.isSupportType(mainType, subType)) {
                    return ifGetPmsResouceInfo;
                }
            }
        }
        logger.error("Get IFGetPmsResouceInfo implement failed, mainType : " + mainType + "SubType : " + subType);
        return null;
    }

    public static IFGetPmsResouceInfo getPmsResByFDN(String fdninfo) {
        if (!CollectionUtils.isEmpty(pmsResourceInfos)) {
            for (IFGetPmsResouceInfo ifGetPmsResouceInfo : pmsResourceInfos) {
                // Same first-match scan as the type lookup, but each handler decides from the raw
                // FDN string whether it owns it.
                if (ifGetPmsResouceInfo.isServiceFDN(fdninfo)) {
                    return ifGetPmsResouceInfo;
                }
            }
        }
        logger.error("Get IFGetPmsResouceInfo implement failed, fdninfo : " + fdninfo);
        return null;
    }

    public void setPmsResourceInfos(List<IFGetPmsResouceInfo> pmsResourceInfos) {
        GetPmsResouceInfoMgr.pmsResourceInfos = pmsResourceInfos;
    }

    public static List<IFGetPmsResouceInfo> getPmsResourceInfos() {
        return pmsResourceInfos;
    }
}
