/*
 * Lists an NE's ports that have an optical module equipped as laser performance records with main
 * type 7 and sub type 17. The listing method queries the ports and builds one record per port
 * through getPmsResData. The resource ID is the interface FDN of the port followed by "," and
 * CMD_FB. The name is the NE name, the port name and CMD_LASER joined by "-". isServiceFDN
 * recognises laser FDNs by the CMD_FB suffix that getResID appends.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * <类简要功能描述> 激光器资源
 * <功能详细描述：>
 */
public class LaserRes implements IFGetPmsResouceInfo 
{
    private static final int LASER_MAIN_TYPE_ID = 7;

    private static final int LASER_SUB_TYPE_ID = 17;

    private final Logger logger = RunLogger.getLogger(getClass());
    /**
     * Value matched against the port's opticalIsEquipped field, so ports without an equipped
     * optical module are left out.
     */
    private static final Integer OPTICAL_IS_EQUIPPED_TRUE = 1;

    /**
     *
     * 方法描述: 获取ID和描述（资源路径）的映射关系
     * @param neID 网元ID
     * @param resList 实例资源数据结果
     */
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) 
    {
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        
        Collection<Port> portIndexs = new ArrayList<Port>(1);

        // Query by example: the template's devID and opticalIsEquipped, named in fieldNames, are
        // the match criteria.
        Port portIndex = new Port();
        portIndex.setDevID(neID);
        portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
        portIndexs.add(portIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            String[] fieldNames = { "devID" ,"opticalIsEquipped" };
            Collection<Port> ports = dao.queryByFields(Port.class,
                    fieldNames, portIndexs, false);
            // No matching ports adds nothing to resList.
            if (!CollectionUtils.isEmpty(ports)) {
                for (Port port : ports)
                {
                    resList.add(getPmsResData(port));
                }
            }
        } catch (VMFException e) {
            // On failure resList is left as it was before this call; no exception reaches the
            // caller.
            logger.error("query port by devID failed", e);
            
        }
    }

    /**
     *
     * 方法描述: 判断是否是该类型 
     * @param mainType 主类型
     * @param subType 子类型
     * @return true是该类型，false不是该类型
     */
    public boolean isSupportType(int mainType, int subType) 
    {
        // True only for the pair 7 and 17.
        return (LASER_MAIN_TYPE_ID == mainType && LASER_SUB_TYPE_ID == subType);
    }
    
    /**
     *
     * 方法描述: 获取收集实例HOSTNAME名称
     * @param port 端口
     * @return String 返回的实例名称
     */
    private String getHostName(Port port)
    {
        // The port name is stored under the mib_index attribute key.
        return port.getName();
    }
    
    /**
     *
     * 方法描述: 获取映射资源信息
     * @param port 端口
     * @return PmsInstanceResData 实例资源数据
     */
    private PmsInstanceResData getPmsResData(Port port)
    {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        /**设置RESID**/
        pmsData.setResID(getResID(port));
        /**扩展信息 EXTEND_ATRRIBUTER_ID**/
        pmsData.setExtendAtrributer(InventoryPMSUtil.EXTEND_ATRRIBUTER_ID, getHostName(port));
        /**设置名称**/
        pmsData.setResName(getResName(port));
        /**设置主类型**/
        pmsData.setMainType(LASER_MAIN_TYPE_ID);
        /**设置子类型**/
        pmsData.setSubType(LASER_SUB_TYPE_ID);
        return pmsData;
    }
    
    /**
     *
     * 方法描述: 获取资源ID
     * @param port 端口
     * @return String 返回的资源ID
     */
    private String getResID (Port port)
    {
        StringBuilder strRes = new StringBuilder();
        // Builds a bare Interface from the port's device ID, VR ID and name, which is what
        // InterfaceFdnParser needs to produce the port's FDN.
        Interface ifm = new Interface();
        ifm.setDevID(port.getDevID());
        ifm.setVrID(port.getVrID());
        ifm.setIfName(port.getName());
        IFdnParser<Interface> fdnParser = (IFdnParser<Interface>)  new InterfaceFdnParser();
        // An interface FDN F gives "F,FB=912|1||", and isServiceFDN looks for that suffix.
        strRes.append(fdnParser.getFdn(ifm))
            .append(InventoryPMSUtil.COMMA)
            .append(InventoryPMSUtil.CMD_FB);
        return strRes.toString();
    }
    
    /**
     *
     * 方法描述:获取资源名称   
     * @param port 端口
     * @return String 返回的资源名称
     */
    private String getResName(Port port)
    {
        StringBuilder strRes = new StringBuilder();

        // getResName receives the port after getResID has already used its name, so only the
        // resource name sees anything the extension point does to the port.
        IInventoryUtilExtPoint inventoryUtilExtPoint = (IInventoryUtilExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != inventoryUtilExtPoint) {
        	inventoryUtilExtPoint.packInterfaceNameForPTN(port);
        }
        
        // Port "P" on NE "NE1" gives "NE1-P-LASER:1".
        strRes.append(InventoryPMSUtil.queryNeName(port.getDevID()))
            .append(InventoryPMSUtil.LINE)
            .append(port.getName())
            .append(InventoryPMSUtil.LINE)
            .append(InventoryPMSUtil.CMD_LASER);
        return strRes.toString();
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        if (StringUtil.isEmpty(fdnInfo)) {
            return false;
        }
        // The marker must appear after index 0. A match at the very start, or no match at all
        // (-1), gives false; "F,FB=912|1||" matches just after the comma and gives true.
        if ( 0 < fdnInfo.indexOf(InventoryPMSUtil.CMD_FB)) {
            return true;
        }
        else {
            return false;
        }
        
    }
    
}
