/*
 * Turns a network element's OTU-type paths (the names in TEPathResUtil.otukList) into
 * PmsInstanceResData records tagged with main type 46 and sub type 0. getPmsResouceInfoList
 * fetches the paths and the slot IDs from TEPathResUtil.getPhyBoardIdList, then drops any path on
 * a slot outside that list. Each remaining path is copied into an InstancePara by
 * TEPathResUtil.initPara and passed to getPmsResData. getPmsResData fills the resource ID,
 * mib_index and name from that single parameter object. isSupportType lets a caller route only the
 * pair 46/0 to this class.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPortIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class OtukPortRes implements IFGetPmsResouceInfo {
    private static final int OTUK_PORT_MAIN_TYPE_ID = 46;
    private static final int OTUK_PORT_SUB_TYPE_ID = 0;
    private final Logger logger = RunLogger.getLogger(getClass());

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        Collection<TEOTNPathObj> paths = TEPathResUtil.getPaths(neID,TEPathResUtil.otukList);
        List<Integer> boardIdList = TEPathResUtil.getPhyBoardIdList(neID);
        for(TEOTNPathObj path: paths){
            // The check uses the path's raw slot ID, before initPara splits it into slot and
            // subrack numbers, so it must match the form in which the board list stores slot IDs.
            if(boardIdList.contains(path.getSlotID())==false){
                continue;
            }
            InstancePara para = new InstancePara();
            TEPathResUtil.initPara(path, para);
            PmsInstanceResData pmsData = getPmsResData(para);
            // Records are appended to the caller's list, so the size logged below also counts any
            // entries the list held before this call.
            resList.add(pmsData);
        }
        logger.info("OchPortRes | get PmsInstanceResData size is " + resList.size());
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        return (OTUK_PORT_MAIN_TYPE_ID == mainType && OTUK_PORT_SUB_TYPE_ID == subType);
    }

    /**
     * 获取主机Id
     */
    private String getHostName(InstancePara pathPara) {

        // Paths whose type text contains "OCH" are encoded as ports by ComPortIns; every other
        // type is encoded as a path by ComPathIns.
        if (pathPara.pathtype.indexOf("OCH") != -1) {
            return ComPortIns.getInstance().encode(pathPara);
        } else {
            return ComPathIns.getInstance().encode(pathPara);
        }
    }

    /**
     * 构造PmsInstanceResData
     */
    private PmsInstanceResData getPmsResData(InstancePara pathPara) {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pathPara));
        pmsData.setExtendAtrributer("mib_index", getHostName(pathPara));
        pmsData.setResName(getResName(pathPara));
        pmsData.setMainType(OTUK_PORT_MAIN_TYPE_ID);
        pmsData.setSubType(OTUK_PORT_SUB_TYPE_ID);
        return pmsData;
    }

    /**
     * 获取人类FDN
     */
    private String getResID(InstancePara pathPara) {
        // The FDN is built from the NE's one-ID and the management-side path ID (nmPathID), not
        // the NE-side value that TEPathResUtil.getNePath derives.
        int oneID = TEServiceCenter.getTEMOService().getOneID(pathPara.neID);
        String funBlockID = String.valueOf(pathPara.fbtype);
        String strFDN = FDNUtil.getFdnStr(oneID,pathPara.neID, pathPara.slotID,
                pathPara.portID, pathPara.nmPathID, funBlockID,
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
        // Every FDN is accepted; the argument is not inspected.
        return true;
    }

}
