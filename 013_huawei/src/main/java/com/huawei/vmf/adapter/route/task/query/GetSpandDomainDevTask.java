/*
 * Finds devices that sit in more than one IGP area, or in both IS-IS and OSPF, among the areas
 * named in the request. decodeAreaInfo first turns the request into IS-IS area prefixes and OSPF
 * area ids. getIsisDevInfo and getOspfDevInfo then each fill a map from device id to a count
 * capped at 2, where 1 means the device was seen once and 2 means it was seen more than once.
 * getIsisLev12Proc also raises IS-IS level-1-2 devices to 2. executeTask merges the two maps and
 * returns every device whose value ends above 1.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIGPRouteBaseInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIGPSpandomainDevicesReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIGPSpandomainDevicesRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 获取跨域设备.
 */
public class GetSpandDomainDevTask
    extends AbstractQTask<QAsnGetIGPSpandomainDevicesReq, QAsnGetIGPSpandomainDevicesRsp>
{
    /**
     * Joins the leading dot-separated parts of an IS-IS NET string back into an area prefix.
     */
    private static final String DOT_SEPARATOR = ".";

    /**
     * The helpers log and return on empty or failed queries, so the result code is still set to 0
     * at the end, possibly with an empty device list.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeTask(QAsnGetIGPSpandomainDevicesReq req, QAsnGetIGPSpandomainDevicesRsp rsp, Task task)
    {
        Collection<String> lstIsisArea = new ArrayList<String>();
        Collection<String> lstOspfArea = new ArrayList<String>();
        // Both collections stay empty when the request holds no IGP route info.
        decodeAreaInfo(req, lstIsisArea, lstOspfArea);
        
        HashMap<Integer, Integer> mapIsisDev = new HashMap<Integer, Integer>();
        HashMap<Integer, Integer> mapOspfDev = new HashMap<Integer, Integer>();
        // Each map holds either 1 or 2 per device.
        getIsisDevInfo(lstIsisArea, mapIsisDev);
        getOspfDevInfo(lstOspfArea, mapOspfDev);
        
        // Merges the IS-IS counts into the OSPF map, so mapOspfDev becomes the combined view.
        Set<Integer> devIsis = mapIsisDev.keySet();
        for (Object objIsis : devIsis)
        {
            Integer devID = (Integer)objIsis;
            if (mapOspfDev.containsKey(devID))
            {
                // A device found by both protocols spans domains whatever its per-protocol count
                // was.
                mapOspfDev.put(devID, 2);
            }
            else
            {
                // An IS-IS-only device keeps its IS-IS value, so a level-1-2 or multi-area IS-IS
                // device is still reported.
                mapOspfDev.put(devID, mapIsisDev.get(devID));
            }
        }
        
        Set<Integer> devOspf = mapOspfDev.keySet();
        for (Object objOspf : devOspf)
        {
            Integer devID = (Integer)objOspf;
            // Value 2 marks a cross-domain device, for example device 7 found in OSPF areas 0 and
            // 1, or in any IS-IS area plus any OSPF area.
            if (mapOspfDev.get(devID) > 1)
            {
                rsp.lstNeID.add(devID);
            }
        }
        
        rsp.oResult.result = 0;
    }

    /**
     * Fills the two caller-owned collections from every IGP route entry in the request; duplicates
     * across entries are kept.
     */
    private void decodeAreaInfo(QAsnGetIGPSpandomainDevicesReq req, Collection<String> lstIsisArea,
        Collection<String> lstOspfArea)
    {
        if (CollectionUtils.isEmpty(req.lstIGPRouteBaseInfo))
        {
            getLogger().error("lstIGPRouteBaseInfo is empty.");
            return;
        }
        
        for (Object obj : req.lstIGPRouteBaseInfo)
        {
            QAsnIGPRouteBaseInfo iGpInfo = (QAsnIGPRouteBaseInfo)obj;
            if (!CollectionUtils.isEmpty(iGpInfo.poLstISISProcessInfo))
            {
                getIsisAreaInfo(iGpInfo.poLstISISProcessInfo, lstIsisArea);
            }
            
            if (!CollectionUtils.isEmpty(iGpInfo.poLstOSPFProcessInfo))
            {
                getOspfAreaInfo(iGpInfo.poLstOSPFProcessInfo, lstOspfArea);
            }
        }
    }
    
    /**
     * Derives each area prefix by dropping the last four dot-separated parts of a NET string. For
     * example, "49.0001.0000.0000.0001.00" has six parts, so only the first two are kept, giving
     * "49.0001".
     */
    private void getIsisAreaInfo(QAsnISISRouteProcessInfoList lstIsisInfo, Collection<String> lstIsisArea)
    {
        for (Object obj : lstIsisInfo)
        {
            QAsnISISRouteProcessInfo isisInfo = (QAsnISISRouteProcessInfo)obj;
            if (CollectionUtils.isEmpty(isisInfo.netEntityList))
            {
                continue;
            }
            
            for (Object objNet : isisInfo.netEntityList)
            {
                // split takes a regular expression, so the dot must be escaped to split on a
                // literal '.'.
                String[] strNetEntity = AsnUtil.strValue((byte[]) objNet).split("\\.");
                // A NET with fewer than five parts would leave no area prefix after the last four
                // are dropped, so it is skipped.
                if (strNetEntity.length < 5)
                {
                    continue;
                }
                StringBuilder build = new StringBuilder();
                
                // The loop stops four parts before the end. With six parts, i runs 0 and 1.
                for (int i = 0; i < strNetEntity.length - 4; i++)
                {
                    if (i != 0)
                    {
                        build.append(DOT_SEPARATOR);
                    }
                    
                    build.append(strNetEntity[i]);
                }
                
                lstIsisArea.add(build.toString());
            }
        }
    }

    /**
     * Loads every stored IS-IS NET entity and keeps those whose string begins with one of the
     * requested area prefixes. Each kept device is counted in mapIsisDev, and its (device id,
     * instance id) pair is collected for the level lookup. A failed or empty query logs an error
     * and leaves the map unchanged.
     */
    private void getIsisDevInfo(Collection<String> lstIsisAreaInfo, 
        HashMap<Integer, Integer> mapIsisDev)
    {
        Collection<IsNetEntity> netEntityDevs = null;
        IDao dao = DaoFactory.getInstance().getDefaultDao(
            DaoFactory.VMF_DB, new Context());
        try
        {
            netEntityDevs = dao.queryAll(IsNetEntity.class);
        }
        catch (VMFException e)
        {
            getLogger().error("getIsisDevInfo failed!", e);
            return;
        }
        
        if (CollectionUtils.isEmpty(netEntityDevs))
        {
            getLogger().error("netEntityDevs is empty.");
            return;
        }
        
        Collection<Pair<Integer, Long>> isisDevs = new ArrayList<Pair<Integer, Long>>();
        for (Object obj : netEntityDevs)
        {
            IsNetEntity netDev = (IsNetEntity)obj;
            String strEntity = netDev.getNetEntity();
            // Uses the same five-part minimum as getIsisAreaInfo, so only entities that could
            // carry an area prefix are compared.
            if (strEntity.split("\\.").length <= 4)
            {
                continue;
            }
            
            boolean bSameArea = false;
            // Matching stops at the first area prefix the entity string begins with, so one entity
            // is counted only once.
            for (Object objArea : lstIsisAreaInfo)
            {
                if (strEntity.startsWith((String) objArea))
                {
                    bSameArea = true;
                    break;
                }
            }
            
            if (bSameArea)
            {
                // A second matching NET entity for the same device raises its count to 2.
                if (mapIsisDev.containsKey(netDev.getDevID()))
                {
                    mapIsisDev.put(netDev.getDevID(), 2);
                }
                else
                {
                    mapIsisDev.put(netDev.getDevID(), 1);
                }
                // Pairs can repeat when a device has several matching entities; all of them go
                // into the site query.
                isisDevs.add(new Pair<Integer, Long>(netDev.getDevID(), netDev.getInstanceId()));
            }
        }
        
        getIsisLev12Proc(isisDevs, mapIsisDev);
    }
    
    /**
     * Queries the IS-IS sites for the collected (devID, instanceId) pairs and marks the device of
     * any level-1-2 site with 2, because such a site spans both levels. An empty input, a failed
     * query or an empty result logs an error and changes nothing.
     */
    @SuppressWarnings("unchecked")
    private void getIsisLev12Proc(Collection<Pair<Integer, Long>> isisDevs, 
        HashMap<Integer, Integer> mapIsisDev)
    {
        if (CollectionUtils.isEmpty(isisDevs))
        {
            getLogger().error("isisDevs is empty.");
            return;
        }
        
        // Each IsSite carries only the two key fields that the query below names.
        Collection<IsSite> isCondition = new ArrayList<IsSite>(isisDevs.size());
        for (Object obj : isisDevs)
        {
            Pair<Integer, Long> pair = (Pair<Integer, Long>)obj;
            IsSite isSite = new IsSite();
            isSite.setDevID(pair.getKey());
            isSite.setInstanceId(pair.getValue());
            isCondition.add(isSite);
        }
        
        Collection<IsSite> isSites = null;
        IDao dao = DaoFactory.getInstance().getDefaultDao(
            DaoFactory.VMF_DB, new Context());
        try
        {
            isSites = dao.queryByFields(IsSite.class, 
                new String[]{"devID", "instanceId"}, isCondition, false);
        }
        catch (VMFException e)
        {
            getLogger().error("getIsisLev12Proc failed!", e);
            return;
        }
        
        if (CollectionUtils.isEmpty(isSites))
        {
            getLogger().error("isSites is empty");
            return;
        }
        
        for (Object objProc : isSites)
        {
            IsSite isSite = (IsSite)objProc;
            if (isSite.getIsLevel().equals(IsSite.IS_LEVEL_ENUM.LEVEL_1_2))
            {
                mapIsisDev.put(isSite.getDevID(), 2);
            }
        }
    }
    
    /**
     * Adds each OSPF area number, converted from bytes to a string, unchanged to the caller's
     * list.
     */
    private void getOspfAreaInfo(QAsnOSPFRouteProcessInfoList lstOspfInfo, Collection<String> lstOspfArea)
    {
        for (Object obj : lstOspfInfo)
        {
            QAsnOSPFRouteProcessInfo ospfInfo = (QAsnOSPFRouteProcessInfo)obj;
            if (CollectionUtils.isEmpty(ospfInfo.lstAreaNum))
            {
                continue;
            }
            
            for (Object objArea : ospfInfo.lstAreaNum)
            {
                lstOspfArea.add(AsnUtil.strValue((byte[]) objArea));
            }
        }
    }
    
    /**
     * Looks up every stored OSPF area row whose areaId is one of the requested ids. Each returned
     * row counts once for its device, so a device appearing in two rows gets 2. With no requested
     * areas, a failed query or no rows, it logs and leaves the map empty.
     */
    private void getOspfDevInfo(Collection<String> lstOspfAreaInfo, 
        HashMap<Integer, Integer> mapOspfDev)
    {
        if (CollectionUtils.isEmpty(lstOspfAreaInfo))
        {
            getLogger().error("lstOspfAreaInfo is empty.");
            return;
        }
        
        Collection<Area> lstArea = new ArrayList<Area>(lstOspfAreaInfo.size());
        for (Object obj : lstOspfAreaInfo)
        {
            Area area = new Area();
            area.setAreaId((String)obj);
            lstArea.add(area);
        }
        
        Collection<Area> areaDevs = null;
        IDao dao = DaoFactory.getInstance().getDefaultDao(
            DaoFactory.VMF_DB, new Context());
        try
        {
            areaDevs = dao.queryByFields(Area.class, 
                new String[]{"areaId"}, lstArea, false);
        }
        catch (VMFException e)
        {
            getLogger().error("getOspfDevInfo failed!", e);
            return;
        }
        
        if (CollectionUtils.isEmpty(areaDevs))
        {
            getLogger().error("areaDevs is empty.");
            return;
        }
        
        // The count is capped at 2: any third or later row for the same device leaves it at 2.
        for (Object objDev : areaDevs)
        {
            Area areaDev = (Area)objDev;
            if (mapOspfDev.containsKey(areaDev.getDevID()))
            {
                mapOspfDev.put(areaDev.getDevID(), 2);
            }
            else
            {
                mapOspfDev.put(areaDev.getDevID(), 1);
            }
        }
    } 
}
