/*
 * Reports PTN section resources to the performance-management service. For a device, it loads its
 * SectionMe objects from TpoamDao and converts each one with a positive section ID into
 * PmsInstanceResData. Each carries a resource ID, a display name, a mib_index attribute and the
 * type pair from TPOAMPMSUtil. getResIdMap builds the same resource ID format for tracked
 * SectionMe changes, and isServiceFDN recognises it. The device service is looked up lazily and
 * kept in a field.
 */
package com.huawei.vmf.adapter.tpoam.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsNotifyService;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TPOAMSectionRes implements IFGetPmsResouceInfo, IPmsNotifyService
{

    private final Logger logger = RunLogger.getLogger(getClass());
    /**
     * Stays null until getDeviceService first runs, then is reused.
     */
    private IDeviceService deviceService;

    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
    {
        // 查询当前网元下的所有SectionMO
        try
        {
            // Results are appended to the caller's list, which is never cleared here. If the query
            // throws VMFException, the error is logged and nothing is added.
            Collection<SectionMe> meList = TpoamDao.newInstance().querySectionMeMOByNEID(neID);
            
            // 循环塞SectionMO
            if (!CollectionUtils.isEmpty(meList)) 
            {
                for (SectionMe sectionMe : meList)
                {
                    // Sections whose ID is null, zero or negative are left out of the report.
                    if (sectionMe.getSectionId() == null || !(sectionMe.getSectionId().signum() > 0))
                    {
                        continue;
                    }
                    resList.add(getPmsResData(sectionMe));
                }
            }
            
            
        }
        catch (VMFException e)
        {
            logger.error("query BfdCfgSession by devID failed", e);
        }
    }

    private PmsInstanceResData getPmsResData(SectionMe sectionMe)
    {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        // 设置对应的资源全FDN
        pmsData.setResID(getResID(sectionMe));
        pmsData.setResName(getResName(sectionMe));
        pmsData.setExtendAtrributer(TPOAMPMSUtil.EXTEND_ATRRIBUTER_ID, getExtendAtrributer(sectionMe));
        pmsData.setMainType(TPOAMPMSUtil.MAIN_TYPE_ID);
        pmsData.setSubType(TPOAMPMSUtil.SUB_TYPE_ID);
        return pmsData;
    }

    public boolean isServiceFDN(String fdnInfo)
    {
        // This is a plain substring test: NE=12,SECTION=3|| matches. A null argument throws
        // NullPointerException.
        return fdnInfo.contains(",SECTION=");
    }

    public IDeviceService getDeviceService() throws VMFException
    {
        if (deviceService == null)
        {
            deviceService = Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }

    /**
     * 生成sectionMO资源ID
     * @param sectionMe
     * @return
     */
    private String getResID(SectionMe sectionMe)
    {
        StringBuilder strRes = new StringBuilder();
        // Device 12 with section ID 3 gives NE=12,SECTION=3||, and the trailing || is part of the
        // ID.
        strRes.append("NE=").append(sectionMe.getDevID()).append(",SECTION=").append(sectionMe.getSectionId())
                .append("||");
        return strRes.toString();
    }

    /**
     * 生成接口名称
     * @param sectionMe
     * @return
     */
    private String getResName(SectionMe sectionMe)
    {
        // 获取接口工具类，处理ifName
        IInterfaceUtilExtPoint interfaceUtilExtPoint =  (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterfaceUtilExtPoint.class);
        
        // A temporary Interface carries the device, interface name and VR ID so that the extension
        // point can rewrite the name for PTN display. If no extension point is registered, the
        // stored name is used unchanged.
        Interface mo = new Interface();
        mo.setDevID(sectionMe.getDevID());
        mo.setIfName(sectionMe.getIfName());
        mo.setVrID(sectionMe.getVrID());
        if (null != interfaceUtilExtPoint)
        {
            interfaceUtilExtPoint.packInterfaceNameForPTN(mo);
        }
        StringBuffer br = new StringBuffer();
        String strNeName = "";
        try
        {
            strNeName = getDeviceService().getDevNameByID(sectionMe.getDevID());
        }
        catch (VMFException e)
        {
            logger.error("query DevName by devID failed in OAMMepRes", e);
            // If the device name cannot be read, the whole resource name becomes empty rather than
            // partial.
            return "";
        }
        // For example, device name dev1, interface if1 and section 3 give dev1-(if1)-Section(3).
        br.append(strNeName).append("-(").append(mo.getIfName()).append(")-").append("Section(")
                .append(sectionMe.getSectionId()).append(")");
        return br.toString();
    }

    /**
     * 生成扩展属性值
     * @param sectionMe
     * @return
     */
    private String getExtendAtrributer(SectionMe sectionMe)
    {
        StringBuilder strRes = new StringBuilder();
        // Section ID 3 gives SECTIONID(3), which is stored under the mib_index key.
        strRes.append("SECTIONID(").append(sectionMe.getSectionId()).append(")");
        return strRes.toString();
    }

    public boolean isSupportType(int mainType, int subType)
    {
        // Both IDs must match TPOAMPMSUtil; a match on either one alone is rejected.
        return (TPOAMPMSUtil.MAIN_TYPE_ID == mainType && TPOAMPMSUtil.SUB_TYPE_ID == subType);
    }

    @Override
    public Collection<Class<? extends VmfMO>> getTrackMos()
    {
        
        // Only SectionMe changes are tracked.
        Collection<Class<? extends VmfMO>> moTypes= new LinkedHashSet<Class<? extends VmfMO>>();
		moTypes.add(SectionMe.class);
		return moTypes;
    }

    @Override
    public Map<? extends VmfMO, String> getResIdMap(
            Collection<? extends VmfMO> mos)
    {
        Map<VmfMO, String> resIdMap = new HashMap<VmfMO, String>();
        for (VmfMO mo : mos)
        {
            // Null entries and non-SectionMe objects are skipped, so the map may hold fewer
            // entries than mos.
            if (null == mo || !(mo instanceof SectionMe))
            {
                continue;
            }

            resIdMap.put(mo, getResID((SectionMe)mo));
        }
        return resIdMap;
    }

    @Override
    public Map<? extends VmfMO, String> getPmsResNameMap(
            Collection<? extends VmfMO> mos)
    {
        // No name map is built here; callers receive null.
        return null;
    }
}
