/*
 * Links interfaces to their ARP interface configuration in three ways. queryFromDB attaches each
 * interface's stored ArpInterface record as a key-referenced object. encode reads that attached
 * record and writes its proxy-ARP flag into the interface detail response. mergeArpInterface polls
 * devices for the two proxy flags and writes the results to the database. encode writes nothing
 * unless a record was attached beforehand, for example by queryFromDB. VMFException from the DAO
 * or from polling is logged rather than passed to callers.
 */
package com.huawei.vmf.adapter.arp.service;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnArpAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortConfigAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnVlanAggrIfAttr;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmDetailArpExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IfArpInfoExtPoint implements IIfmDetailArpExtPoint
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IfArpInfoExtPoint.class);
    
    @Override
    public void encode(Interface mo, FStruct rsp, IAsnTranslationContext context)
    {
        if (mo == null || rsp == null)
        {
            return;
        }
        // Only the first attached ArpInterface is used; an interface with no attached record
        // leaves the response untouched.
        Collection<ArpInterface> dhcpRelayIfCfgs = mo.getKeyRefMos(ArpInterface.class);
        if (dhcpRelayIfCfgs.isEmpty())
        {
            return;
        }
        final ArpInterface dhcpRelayResult = dhcpRelayIfCfgs.iterator().next();
        if (dhcpRelayResult != null)
        {
            // The cast assumes the response is a port detail structure; any other FStruct type
            // throws ClassCastException here.
            QAsnPortDetailInfo qasn = (QAsnPortDetailInfo) rsp;
            // Each level of the nested path is created only when absent, so attributes already
            // filled in by other extension points are kept.
            if (null == qasn.configAttr)
            {
                qasn.configAttr = new QAsnPortConfigAttr();
            }
            if (null == qasn.configAttr.poVlanAggrIfAttr)
            {
                qasn.configAttr.poVlanAggrIfAttr = new QAsnVlanAggrIfAttr();
            }
            if (null == qasn.configAttr.poVlanAggrIfAttr.arp)
            {
                qasn.configAttr.poVlanAggrIfAttr.arp = new QAsnArpAttr();
            }
            // Only the interface proxy flag is copied; the route proxy flag fetched from devices
            // is not written into this response.
            qasn.configAttr.poVlanAggrIfAttr.arp.poArpAgent = AsnUtil.intValue(dhcpRelayResult.getInterProxyEnable());
        }
    }
    
    @Override
    public Collection<Interface> queryFromDB(Collection<Interface> mos)
    {
        try
        {
            ArpDao dao = (ArpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, ArpDao.class);
            // One DAO query covers the whole collection of interfaces, instead of one query per
            // interface.
            Collection<ArpInterface> arpInterfaceResults = dao.queryArpAgents(mos);
            if (arpInterfaceResults.isEmpty())
            {
                // With no stored ARP data the input collection is returned unchanged, so callers
                // always get the same collection back.
                return mos;
            }
            // Lookup depends on Interface equality: a stored record attaches only to an interface
            // equal to its map key.
            Map<Interface, ArpInterface> ifCfgMap = Utility.INSTANCE.getArpInterfaceMap(arpInterfaceResults);
            for (Interface ifm : mos)
            {
                ArpInterface arp = ifCfgMap.get(ifm);
                if (arp != null)
                {
                    ifm.addKeyRefMo(arp);
                }
            }
        }
        catch (VMFException e)
        {
            // On failure the same collection is still returned, possibly with records already
            // attached to some of the interfaces.
            LOGGER.error("IfArpInfoExtPoint.queryFromDB error", e);
        }
        return mos;
    }

    
    /**
     * 从设备查询接口的ARP配置并合入数据库
     */
    public void mergeArpInterface(Collection<Interface> interfaceKeys){
        try
        {
            if (null != interfaceKeys && !interfaceKeys.isEmpty())
            {
                // Device polling runs first and its full result is then passed to Utility for
                // writing into the database.
                Utility.INSTANCE.modifyArpAgentMoToDb(getArpInterfaceFromDev(interfaceKeys));
            }
        }
        catch (final VMFException e)
        {
            LOGGER.error("ArpInterfaceExtPoint.mergeArpInterface error", e);
        }
    }

    /**
     * 从设备获取arpInterfaceList
     * 
     * @throws VMFException
     */
    private Collection<ArpInterface> getArpInterfaceFromDev(Collection<Interface> interfaceKeys)
            throws VMFException
    {
        List<ArpInterface> arpInterfaces = new ArrayList<ArpInterface>();
        // Distinct device IDs are collected so that each device's results are read once after
        // polling.
        Set<Integer> devIDs = new HashSet<Integer>();
        final IMOService pollService = new DefaultMOService();

        for (Interface interfaceKey : interfaceKeys){
            final Integer devId = interfaceKey.getDevID();
            devIDs.add(devId);
            
            // All interfaces on one device share a single query context; a new context is
            // registered only for the first interface seen on that device.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(devId);
                pollService.addQueryJob(queryContext);
            }

            ArpInterface arpInterface = new ArpInterface();
            arpInterface.setDevID(devId);
            arpInterface.setVrID(interfaceKey.getVrID());
            arpInterface.setIfName(interfaceKey.getIfName());
            
            // Each interface contributes a template holding its key fields (device, VR, interface
            // name) plus the two attributes to fetch.
            queryContext.addQueryAttributes(FeatureName.ARP, arpInterface, Arrays.asList("interProxyEnable",
                    "routeProxyEnable"));
        }
        // A single poll runs every queued job, so results can only be read after this call.
        pollService.poll();
        for (Integer devid : devIDs){
            // Example: three interfaces on devices 7, 7 and 9 give two contexts, and results are
            // gathered once for device 7 and once for device 9.
            arpInterfaces.addAll(pollService.getQueryContext(devid).getQueryResult(ArpInterface.class));
        }

        return arpInterfaces;
    }

}
