/*
 * Collects a device's IPv4 addresses per interface and writes address, mask and backup list into
 * cache info. It keeps the main address record for each interface and joins the secondary
 * addresses into one comma-separated ip/mask string. genFieldNames and genModel give a devID-only
 * field list and a matching template record. handleData replaces both of the device's tables, and
 * it must run before genInfo for that devID.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * IPV4数据处理类
 */
public class Ipv4Handle<T extends Ipv4Address> implements HandleData<T> {
    /**
     * Per devID: the main address for each device/VR/interface key; a later main record for the
     * same key replaces the earlier one.
     */
    private Map<Integer, Map<String, Ipv4Address>> ipv4Map;
    /**
     * Per devID: the secondary addresses of each key as "ip/mask" entries joined by commas.
     */
    private Map<Integer, Map<String, String>> backUpIpv4Map;


    public Ipv4Handle() {
        this.ipv4Map = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
        this.backUpIpv4Map = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(Collection<T> objs, Integer devId) {
        Map<String, Ipv4Address> map = new HashMap<>(objs.size(), 1);
        Map<String, String> subMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
        for (Ipv4Address ipv4 : objs) {
            // Records whose type is neither MAIN nor SUB are ignored.
            if (Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(ipv4.getAddrType())) {
                map.put(HDUtil.combineKey(ipv4.getDevID(), ipv4.getVrID(), ipv4.getIfName()), ipv4);
            } else if (Ipv4Address.ADDR_TYPE_ENUM.SUB.equals(ipv4.getAddrType())) {
                String backupIpv4;
                if (subMap.containsKey(HDUtil.combineKey(ipv4.getDevID(), ipv4.getVrID(), ipv4.getIfName()))) {
                    backupIpv4 = subMap.get(HDUtil.combineKey(ipv4.getDevID(), ipv4.getVrID(), ipv4.getIfName()));
                    // Each secondary address is added with a trailing comma. Example: two subs
                    // give "a/m1,b/m2,", which the loop after the scan trims to "a/m1,b/m2".
                    backupIpv4 = backupIpv4 + ipv4.getIpAddr() + "/" + ipv4.getSubnetMask() + ",";
                } else {
                    backupIpv4 = ipv4.getIpAddr() + "/" + ipv4.getSubnetMask() + ",";
                }
                subMap.put(HDUtil.combineKey(ipv4.getDevID(), ipv4.getVrID(), ipv4.getIfName()), backupIpv4);
            }
        }
        ipv4Map.put(devId, map);
        // Removes the last character of each value built in this call; the device's values replace
        // those of an earlier call.
        for (Map.Entry<String, String> stringStringEntry : subMap.entrySet()) {
            String ipv4 = stringStringEntry.getValue();
            stringStringEntry.setValue(ipv4.substring(0, ipv4.length() - 1));
        }
        backUpIpv4Map.put(devId, subMap);
    }

    @Override
    public Class<T> genClass() {
        return (Class<T>) Ipv4Address.class;
    }

    @Override
    public String[] genFieldNames(Integer devId) {
        return new String[]{"devID"};
    }

    @Override
    public Collection<T> genModel(Integer devId) {
        // The template record has only devID set, matching the single field that genFieldNames
        // names.
        Ipv4Address ipv4 = new Ipv4Address();
        ipv4.setDevID(devId);
        return Collections.singletonList((T) ipv4);
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devId) {
        Ipv4Address ipv4 = ipv4Map.get(devId).get(ifKey);
        String backUpAddrv4 = backUpIpv4Map.get(devId).get(ifKey);
        // Without a main address, all three fields are null even when the key has secondary
        // addresses.
        if (ipv4 != null) {
            newMap.put("IfIPAddr", HDUtil.convertSplit(ipv4.getIpAddr()));
            newMap.put("subnetMask", HDUtil.convertSplit(ipv4.getSubnetMask()));
            // backUpAddrv4 is null when the interface has no secondary addresses, and it is passed
            // to convertSplit as it is.
            newMap.put("backUpAddrv4", HDUtil.convertSplit(backUpAddrv4));
        } else {
            newMap.put("IfIPAddr", null);
            newMap.put("subnetMask", null);
            newMap.put("backUpAddrv4", null);
        }

    }
}
