/*
 * Produces one PmsInstanceResData record per call for an NE's system clock, with main type 24 and
 * sub type 0. getPmsResouceInfoList builds an InstancePara with slot 0 and port and path IDs of 1.
 * getPmsResData fills the ID, mib_index and name from that parameter object. The mib_index is the
 * constant "sys-clock" whatever the parameters hold.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.List;

import org.slf4j.Logger;

public class SysClockRes implements IFGetPmsResouceInfo {

    private static final int SYSCLOCK_MAIN_TYPE_ID = 24;
    private static final int SYSCLOCK_SUB_TYPE_ID = 0;
    private final Logger logger = RunLogger.getLogger(getClass());

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        InstancePara para = new InstancePara();
        // fbtype, pathtype and ttpId are left at InstancePara's defaults and still feed into the
        // FDN built in getResID.
        para.neID = neID;
        para.slotID = 0;
        para.nePathID = 1;
        para.nmPathID = 1;
        para.portID = 1;
        PmsInstanceResData pmsData = getPmsResData(para);
        // No check is made for an existing entry, so calling this twice for the same NE appends
        // two clock records.
        resList.add(pmsData);
        logger.info("sysClockRes | get PmsInstanceResData size is " + resList.size());
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        return (SYSCLOCK_MAIN_TYPE_ID == mainType && SYSCLOCK_SUB_TYPE_ID == subType);
    }

    /**
     * 获取主机Id
     */
    private String getHostName(InstancePara pathPara) {

        // The parameters are ignored; every clock record gets the same mib_index.
        return ("sys-clock");

    }

    /**
     * 构造PmsInstanceResData
     */
    private PmsInstanceResData getPmsResData(InstancePara pathPara) {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pathPara));
        pmsData.setExtendAtrributer("mib_index", getHostName(pathPara));
        pmsData.setResName(getResName(pathPara));
        pmsData.setMainType(SYSCLOCK_MAIN_TYPE_ID);
        pmsData.setSubType(SYSCLOCK_SUB_TYPE_ID);
        return pmsData;
    }

    /**
     * 获取人类FDN
     */
    private String getResID(InstancePara pathPara) {
        // Unlike OtukPortRes, the FDN here takes nePathID, which is set to 1 above.
        int oneID = TEServiceCenter.getTEMOService().getOneID(pathPara.neID);
        String funBlockID = String.valueOf(pathPara.fbtype);
        String strFDN = FDNUtil.getFdnStr(oneID,pathPara.neID, pathPara.slotID,
                pathPara.portID, pathPara.nePathID, funBlockID,
                pathPara.pathtype,pathPara.ttpId
        );
        return strFDN;
    }

    /**
     * 获取资源名称
     */
    private String getResName(InstancePara pathPara) {
        return ObjDescConvert.encode(pathPara);
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        return true;
    }
}
