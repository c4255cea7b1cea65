/*
 * Extends the generic composite interface sync with an IPv6 address sync. After the base class
 * syncs the interfaces, syncIpv6Addr builds DB lookup indexes (devID, vrID, ifName) for the
 * IPv6-enabled interfaces. It then asks the devices for the addresses of all given interfaces
 * through queryDevIpv6Addr. Each device address is recorded as a modify if the DB holds the same
 * devID, vrID, ifName and ipAddr, and as a create otherwise, then merged. queryDevIpv6Addr groups
 * interfaces by devID, queues one key-based query job per device, polls them together and gathers
 * the Ipv6Address results.
 */
package com.huawei.vmf.adapter.ifm.business.task;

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
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceCompositeService extends AbstractCompositeService<Interface> {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceCompositeService.class);
    
    public InterfaceCompositeService(Class<Interface> moClazz) {
        super(moClazz);
    }
    
    @Override
    protected void syncDevMoInfos(List<Interface> mos, Context context) {
        // The base class syncs the interfaces first; the IPv6 step runs afterwards with its own
        // Context, not the one passed in.
        super.syncDevMoInfos(mos, context);
        
        syncIpv6Addr(mos);
    }
    
    private void syncIpv6Addr(List<Interface> mos) {
        // This separate Context holds the IPv6 change record that dao.merge applies later.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        Collection<Ipv6Address> ipv6Indexs = new ArrayList<Ipv6Address>();
        Ipv6Address ipv6Index = null;
        for (Interface mo : mos) {
            // getIpv6Enable returns a Boolean, so null counts as disabled.
            if (null != mo.getIpv6Enable() && mo.getIpv6Enable()) {
                ipv6Index = new Ipv6Address();
                ipv6Index.setDevID(mo.getDevID());
                ipv6Index.setVrID(mo.getVrID());        // 查询ipv6的时候vrID也作为索引
                ipv6Index.setIfName(mo.getIfName());
                ipv6Indexs.add(ipv6Index);
            }
        }

        // With no IPv6-enabled interface, the device is not queried at all.
        if (CollectionUtils.isEmpty(ipv6Indexs)) {
            LOGGER.info("InterfaceCompositeService ipv6Indexs is empty.");
            return;
        }
        String[] fileds = new String[] {"devID", "vrID", "ifName"};
        try {
            // Queries the device for every passed interface, not only the IPv6-enabled ones; an
            // empty answer ends the sync before the DB is read.
            Collection<Ipv6Address> devIfms = queryDevIpv6Addr(mos);

            if (CollectionUtils.isEmpty(devIfms)) {
                return;
            }
            
            Collection<Ipv6Address> dbIfms =
                dao.queryByFields(Ipv6Address.class, fileds, ipv6Indexs, false);
            
            // 转化成map，方便查询
            Map<String, Ipv6Address> dbIfmMap = new HashMap<String, Ipv6Address>();
            // The key combines devID, vrID, ifName and address; if two DB rows share a key, only
            // the later one is kept.
            for (Ipv6Address dbIfm : dbIfms) {
                String key =
                    CommonUtil.composeTmpKey(dbIfm.getDevID(), dbIfm.getVrID(), dbIfm.getIfName(),
                        dbIfm.getIpAddr());
                dbIfmMap.put(key, dbIfm);
            }
            
            IMOChangeRecord<Ipv6Address> ifmRecord = context.addChangeRecord(Ipv6Address.class);
            Collection<String> propertyNames =
                CommonUtil.genList("ipAddr", "addrType6", "addrPrefixLen");
            for (Ipv6Address devIfm : devIfms) {
                String key =
                    CommonUtil.composeTmpKey(devIfm.getDevID(), devIfm.getVrID(), devIfm.getIfName(),
                        devIfm.getIpAddr());
                Ipv6Address dbIfm = dbIfmMap.get(key);
                // Only creates and modifies are recorded, so a DB address absent from the device
                // gets no entry here; a modify touches only ipAddr, addrType6 and addrPrefixLen.
                if (dbIfm != null) {
                    ifmRecord.addModify(devIfm, propertyNames);
                } else {
                    ifmRecord.addCreate(devIfm);
                }
            }
            dao.merge(true, Ipv6Address.class);
            
        } catch (VMFException e) {
            LOGGER.error("InterfaceCompositeService syncDevMoInfos failed!", e);
        }
    }
    
    /**
     * Returns an empty list for null or empty input; otherwise returns the IPv6 addresses read
     * from the devices, concatenated device by device in the map's key order.
     */
    public Collection<Ipv6Address> queryDevIpv6Addr(Collection<Interface> mos) throws VMFException{
                
        if (CollectionUtils.isEmpty(mos)) {      // 未查到
            return Collections.emptyList();
        }
        
        Map<Integer, List<Interface>> ifmMap = sortMosByDevID(mos);
        
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<Interface>> entry : ifmMap.entrySet()) {
            // One query context per device ID, set to query by key.
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());
            queryContext.setQueryByKey(true);
            
            for (Interface mo : entry.getValue()) {
                Interface ifm = (Interface)mo;
                // Clears the address lists on the caller's own interface objects before they serve
                // as query templates, so those lists are empty after this call.
                if (!CollectionUtils.isEmpty(ifm.getIpv6Addresss())) {
                    ifm.getIpv6Addresss().clear();
                }
                if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss())) {
                    ifm.getIpv4Addresss().clear();
                }
                queryContext.addQueryAttributes(FeatureName.IFM, mo,
                    CommonUtil.genList("ipAddr", "addrType6", "addrPrefixLen"));
            }
            
            pollService.addQueryJob(queryContext);
        }
        // Runs every queued per-device job; results are read only after this returns, one device
        // ID at a time.
        pollService.poll();
        
        List<Ipv6Address> ipv6Addrs = new ArrayList<>();
        for (Integer devId : ifmMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            // A device that returns no addresses adds nothing.
            Collection<Ipv6Address> ipv6s = queryContext.getQueryResult(Ipv6Address.class);
            if (!CollectionUtils.isEmpty(ipv6s)) {
                ipv6Addrs.addAll(ipv6s);
            }
        }
        
        return ipv6Addrs;
    }
    
    /**
     * Groups interfaces by devID in input order; for example, devIDs 3, 5, 3 for a, b, c give
     * {3:[a,c], 5:[b]}.
     */
    private Map<Integer, List<Interface>> sortMosByDevID(Collection<Interface> mos) {
        Map<Integer, List<Interface>> mapMos = new HashMap<>();
        
        if (CollectionUtils.isEmpty(mos)) {
            return mapMos;
        }
        
        List<Interface> lstMos;
        for (Interface mo : mos) {
            if (mapMos.containsKey(mo.getDevID())) {
                mapMos.get(mo.getDevID()).add(mo);
            } else {
                lstMos = new ArrayList<>();
                lstMos.add(mo);
                mapMos.put(mo.getDevID(), lstMos);
            }
        }
        
        return mapMos;
    }
}
