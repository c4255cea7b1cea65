/*
 * Syncs both IPv4 and IPv6 addresses of interfaces between devices and the DB, replacing the base
 * composite interface sync. generateQueryIndex builds DB lookup indexes on devID, vrID and ifName,
 * under "ipv4Addrs" for every interface and "ipv6Addrs" for IPv6-enabled ones only. queryDevIpAddr
 * fetches both address kinds from each device in one polled run and returns them under the same
 * keys. For each address type, updateDb then loads the matching DB rows, records each device
 * address as a modify or a create, and merges; both types share one Context.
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
import com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceIpAddressCompositeService extends AbstractCompositeService<Interface> {
    private static final Logger LOGGER =
        LoggerFactory.getLogger(InterfaceIpAddressCompositeService.class);

    /**
     * The index map and the device result map both use this key, so the casts in syncIpAddr depend
     * on the two staying in step.
     */
    private static final String KEY_IPV4 = "ipv4Addrs";

    private static final String KEY_IPV6 = "ipv6Addrs";

    public InterfaceIpAddressCompositeService(Class<Interface> moClazz) {
        super(moClazz);
    }

    @Override
    protected void syncDevMoInfos(List<Interface> mos, Context context) {
        // Does not call the base syncDevMoInfos and ignores the passed Context; only addresses are
        // synced here.
        syncIpAddr(mos);
    }

    private void syncIpAddr(List<Interface> mos) {

        Map<String, ? extends Collection<?>> queryCondition = generateQueryIndex(mos);

        // Every interface gets an IPv4 index, so this map is empty only when mos is empty.
        if (CollectionUtils.isEmpty(queryCondition)) {
            LOGGER.info("InterfaceCompositeService ipv4Indexs and ipv6Indexs is empty.");
            return;
        }

        try {
            Map<String, ? extends Collection<?>> recordsInDev = queryDevIpAddr(mos);
            // Unchecked casts; a missing key yields null, which updateDb treats as nothing to
            // sync.
            Collection<Ipv4Address> v4InDev = (Collection<Ipv4Address>) recordsInDev.get(KEY_IPV4);
            Collection<Ipv6Address> v6InDev = (Collection<Ipv6Address>) recordsInDev.get(KEY_IPV6);

            if (CollectionUtils.isEmpty(v6InDev) && CollectionUtils.isEmpty(v4InDev)) {
                return;
            }

            // One Context collects the change records for both types, and each updateDb call
            // merges its own type.
            Context context = new Context();
            // IPv4 runs first; a VMFException from it skips the IPv6 update completely.
            updateDb(Ipv4Address.class, v4InDev, (Collection<Ipv4Address>) queryCondition.get(KEY_IPV4), context);
            updateDb(Ipv6Address.class, v6InDev, (Collection<Ipv6Address>) queryCondition.get(KEY_IPV6), context);
        } catch (VMFException e) {
            LOGGER.error("InterfaceCompositeService syncDevMoInfos failed!", e);
        }
    }

    private Map<String, ? extends Collection<?>> generateQueryIndex(List<Interface> mos) {
        Collection<Ipv6Address> ipv6Indexs = new ArrayList<Ipv6Address>();
        Collection<Ipv4Address> ipv4Indexs = new ArrayList<>();
        Ipv6Address ipv6Index;
        Ipv4Address ipv4Index;
        for (Interface mo : mos) {
            // IPv6 indexes are made only for enabled interfaces (null counts as disabled), while
            // IPv4 indexes are made for all of them.
            if (null != mo.getIpv6Enable() && mo.getIpv6Enable()) {
                ipv6Index = new Ipv6Address();
                ipv6Index.setDevID(mo.getDevID());
                ipv6Index.setVrID(mo.getVrID()); // 查询ipv6的时候必须vrID
                ipv6Index.setIfName(mo.getIfName());
                ipv6Indexs.add(ipv6Index);
            }
            ipv4Index = new Ipv4Address();
            ipv4Index.setDevID(mo.getDevID());
            ipv4Index.setVrID(mo.getVrID());
            ipv4Index.setIfName(mo.getIfName());
            ipv4Indexs.add(ipv4Index);
        }
        // A key is added only for a non-empty list, so a type with no index has no entry and get
        // returns null.
        Map<String, List<AbstractIpAddress>> result = new HashMap<>();
        if (!CollectionUtils.isEmpty(ipv4Indexs)) {
            result.putIfAbsent(KEY_IPV4, new LinkedList<>());
            result.get(KEY_IPV4).addAll(ipv4Indexs);
        }
        if (!CollectionUtils.isEmpty(ipv6Indexs)) {
            result.putIfAbsent(KEY_IPV6, new LinkedList<>());
            result.get(KEY_IPV6).addAll(ipv6Indexs);
        }

        return result;
    }

    /**
     * Handles one address type: loads the DB rows matching queryIndex on devID, vrID and ifName,
     * records each device address as a modify if an equal row exists and as a create otherwise,
     * then merges that type. Null or empty device data returns before any DB access.
     */
    private <T> void updateDb(Class<T> type, Collection<T> recordsInDev, Collection<T> queryIndex,
        Context context) throws VMFException {
        if (CollectionUtils.isEmpty(recordsInDev)) {
            return;
        }
        String[] fileds = new String[] {"devID", "vrID", "ifName"};
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        Collection<T> dbIfms = dao.queryByFields(type, fileds, queryIndex, false);

        IMOChangeRecord<T> changeRecord = context.addChangeRecord(type);
        Collection<String> propertyNames;
        // IPv6 modifies update ipAddr, addrType6 and addrPrefixLen; IPv4 modifies update ipAddr,
        // addrType and subnetMask.
        if (Ipv6Address.class.equals(type)) {
            propertyNames = CommonUtil.genList("ipAddr", "addrType6", "addrPrefixLen");
        } else {
            propertyNames = CommonUtil.genList("ipAddr", "addrType", "subnetMask");
        }
        recordsInDev.forEach(item -> {
            if (existInDb((AbstractIpAddress) item, (Collection<AbstractIpAddress>) dbIfms)) {
                changeRecord.addModify(item, propertyNames);
            } else {
                changeRecord.addCreate(item);
            }
        });
        dao.merge(true, type);
    }

    /**
     * A device address counts as stored when some DB row has the same ifName, ipAddr, devID and
     * vrID; a null or empty DB list means it is created.
     */
    private boolean existInDb(AbstractIpAddress dev, Collection<AbstractIpAddress> db) {
        if (CollectionUtils.isEmpty(db)) {
            return false;
        }
        // Scans the DB rows once per device address, so cost grows with device rows times DB rows.
        return db.stream().anyMatch(item -> {
            return item.getIfName().equals(dev.getIfName())
                && item.getIpAddr().equals(dev.getIpAddr()) && item.getDevID().equals(dev.getDevID())
                && item.getVrID().equals(dev.getVrID());
        });
    }

    /**
     * Groups interfaces by devID, keeping input order within each device's list.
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

    /**
     * Returns an empty map for null or empty input; otherwise returns the IPv4 and IPv6 addresses
     * read from all devices under KEY_IPV4 and KEY_IPV6, with a key present only when some device
     * returned that type.
     */
    public Map<String, ? extends Collection<?>> queryDevIpAddr(Collection<Interface> mos)
        throws VMFException {

        if (CollectionUtils.isEmpty(mos)) { // 未查到
            return Collections.emptyMap();
        }

        Map<Integer, List<Interface>> ifmMap = sortMosByDevID(mos);

        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<Interface>> entry : ifmMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());
            queryContext.setQueryByKey(true);

            for (Interface ifm : entry.getValue()) {
                // Clears the caller's existing address lists, so the interface objects lose them
                // after this call.
                if (!CollectionUtils.isEmpty(ifm.getIpv6Addresss())) {
                    ifm.getIpv6Addresss().clear();
                }
                if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss())) {
                    ifm.getIpv4Addresss().clear();
                }
                // Each interface is registered twice, once with the IPv4 attributes and once with
                // the IPv6 ones, so one poll fetches both kinds.
                queryContext.addQueryAttributes(FeatureName.IFM, ifm,
                    CommonUtil.genList("ipAddr", "addrType", "subnetMask"));
                queryContext.addQueryAttributes(FeatureName.IFM, ifm,
                    CommonUtil.genList("ipAddr", "addrType6", "addrPrefixLen"));
            }

            pollService.addQueryJob(queryContext);
        }
        // All per-device jobs run here; results are read per device after this returns.
        pollService.poll();

        Map<String, Collection<AbstractIpAddress>> result = new HashMap<>();
        for (Integer devId : ifmMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Ipv4Address> ipv4s = queryContext.getQueryResult(Ipv4Address.class);
            Collection<Ipv6Address> ipv6s = queryContext.getQueryResult(Ipv6Address.class);
            if (!CollectionUtils.isEmpty(ipv4s)) {
                // Each device's list is appended in turn; two devices with 2 and 3 IPv4 addresses
                // give one list of 5.
                result.putIfAbsent(KEY_IPV4, new LinkedList<>());
                result.get(KEY_IPV4).addAll(ipv4s);
            }
            if (!CollectionUtils.isEmpty(ipv6s)) {
                result.putIfAbsent(KEY_IPV6, new LinkedList<>());
                result.get(KEY_IPV6).addAll(ipv6s);
            }
        }

        return result;
    }
}
