/*
 * Re-reads the given ARP interfaces from their devices after the base class's device sync, then
 * writes what the devices report into the default DAO. `syncArpInterface` drives the flow.
 * `queryArpInterfaces` groups the inputs by devID through `sortMosByDevID`, queues one keyed query
 * per device on a `DefaultMOService`, polls, and keeps only results whose devID/vrID/ifName key
 * matches an input. Those results are matched against database rows on the same key, recorded as
 * modifies or creates in one fresh Context, and merged. `VMFException`s are logged rather than
 * rethrown.
 */
package com.huawei.vmf.adapter.arp.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ArpInterfaceCompositeService extends AbstractCompositeService<ArpInterface>
{
    public ArpInterfaceCompositeService(Class<ArpInterface> moClazz)
    {
        super(moClazz);
    }
    
    @Override
    protected void syncDevMoInfos(List<ArpInterface> mos, Context context)
    {
        // The base class's device sync runs before the database step below.
        super.syncDevMoInfos(mos, context);
        //同步ArpInterface到数据库
        syncArpInterface(mos);
    }
    
    //按devID,vrID,ifName从设备查询接口,数据库中已有则更新,否则新建
    private void syncArpInterface(List<ArpInterface> mos)
    {
        // Null or empty input returns after logging, before any device query or DAO context is
        // created.
        if (mos == null || mos.isEmpty())
        {
            getLogger().info("ArpInterfaceCompositeService arpInterfaces is empty.");
            return;
        }
        
        // These probes carry only the three key fields, which are the values `queryByFields`
        // matches on.
        Collection<ArpInterface> arpInterfaces = new ArrayList<ArpInterface>(mos.size());
        for (ArpInterface mo : mos)
        {
            ArpInterface arpInterface = new ArpInterface();
            arpInterface.setDevID(mo.getDevID());
            arpInterface.setVrID(mo.getVrID());
            arpInterface.setIfName(mo.getIfName());
            arpInterfaces.add(arpInterface);
        }
        
        String[] fileds = {"devID", "vrID", "ifName"};
        try
        {
            // When the devices report nothing for these keys, the method returns before any DAO
            // context, change record or merge exists.
            Collection<ArpInterface> devIfms = queryArpInterfaces(mos);
            if (devIfms.isEmpty())
            {
                return;
            }
            // The DAO and the change record share this Context, so the merge applies only what
            // this method records.
            Context context = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            Collection<ArpInterface> dbIfms = dao.queryByFields(ArpInterface.class, fileds, arpInterfaces, false);
            // Database rows are indexed by the same composite key used for the device results; if
            // two rows share a key, the later one wins.
            Map<String, ArpInterface> dbIfmMap = new HashMap<String, ArpInterface>();
            for (ArpInterface dbIfm : dbIfms)
            {
                String ifm =
                    CommonUtil.composeTmpKey(new Object[]{dbIfm.getDevID(), dbIfm.getVrID(),
                        dbIfm.getIfName()});
                dbIfmMap.put(ifm, dbIfm);
            }
            
            IMOChangeRecord<ArpInterface> ifmRecord = context.addChangeRecord(ArpInterface.class);
            // For existing rows, only these four ARP settings are written from the device.
            Collection<String> propertyNames =
                CommonUtil.genList(new String[]{"arpLearnStrict", "probeUnicast", "routeProxyEnable",
                    "interProxyEnable"});
            
            for (ArpInterface devIfm : devIfms)
            {
                String ifm =
                    CommonUtil.composeTmpKey(new Object[]{devIfm.getDevID(), devIfm.getVrID(),
                        devIfm.getIfName()});
                ArpInterface dbIfm = dbIfmMap.get(ifm);
                
                // Example: if the device returns devID 1, vrID 0, ifName "GE0/0/1" and the
                // database holds that key, a modify is recorded; otherwise the whole device object
                // is recorded as a create.
                if (dbIfm != null)
                {
                    ifmRecord.addModify(devIfm, propertyNames);
                }
                else
                {
                    ifmRecord.addCreate(devIfm);
                }
            }
            
            dao.merge(true, new Class[]{ArpInterface.class});
        }
        catch (VMFException e)
        {
            // A `VMFException` from the query, the DAO or the merge is logged and swallowed, so
            // the caller's sync carries on; unchecked exceptions still propagate.
            getLogger().error("ArpInterfaceCompositeService syncDevMoInfos failed!", e);
        }
    }
    
    private Collection<ArpInterface> queryArpInterfaces(Collection<ArpInterface> mos) throws VMFException
    {
        Map<Integer, List<ArpInterface>> ifmMap = sortMosByDevID(mos);
        
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<ArpInterface>> entry : ifmMap.entrySet())
        {
            // One keyed query context per devID; each input in the group adds its devID, vrID and
            // ifName as query attributes.
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());
            queryContext.setQueryByKey(true);
            
            for (ArpInterface mo : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.ARP, mo, CommonUtil.genList(new String[]{"devID",
                    "vrID", "ifName"}));
            }
            
            pollService.addQueryJob(queryContext);
        }
        
        // `poll` runs every queued job; each device's results are then read back through its
        // devID.
        pollService.poll();
        
        List<ArpInterface> arpInterfaces = new ArrayList<ArpInterface>();
        // Keys of the requested interfaces; any device result whose key is not in this set is
        // dropped.
        Set<String> arpSet = new HashSet<String>();
        for (ArpInterface arp : mos)
        {
            arpSet.add(CommonUtil.composeTmpKey(new Object[]{arp.getDevID(), arp.getVrID(), arp.getIfName()}));
        }
        
        for (Integer devId : ifmMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<ArpInterface> arps = queryContext.getQueryResult(ArpInterface.class);
            // A device that returned no ARP interfaces adds nothing.
            if (arps.isEmpty())
            {
                continue;
            }
            
            for (ArpInterface arpIf : arps)
            {
                String arp =
                    CommonUtil.composeTmpKey(new Object[]{arpIf.getDevID(), arpIf.getVrID(), arpIf.getIfName()});
                if (arpSet.contains(arp))
                {
                    arpInterfaces.add(arpIf);
                }
            }
        }
        
        return arpInterfaces;
    }
    
    private Map<Integer, List<ArpInterface>> sortMosByDevID(Collection<ArpInterface> mos)
    {
        // Inputs are grouped by devID and keep their input order within each group; a devID that
        // is null becomes a null key in this `HashMap`.
        Map<Integer, List<ArpInterface>> mapMos = new HashMap<Integer, List<ArpInterface>>();
        for (ArpInterface mo : mos)
        {
            if (mapMos.containsKey(mo.getDevID()))
            {
                mapMos.get(mo.getDevID()).add(mo);
            }
            else
            {
                List<ArpInterface> lstMos = new ArrayList<ArpInterface>();
                lstMos.add(mo);
                mapMos.put(mo.getDevID(), lstMos);
            }
        }
        return mapMos;
    }
}
