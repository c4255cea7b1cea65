/*
 * Builds, per device and interface key, a bracketed list of quoted ip/prefix/type entries from
 * IPv6 address records, then writes it into cache info as addrv6list. genFieldNames and genModel
 * name devID and vrID as fields, with a template record set to the default VR id. handleData must
 * run for devID before genInfo.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: IPV6数据处理类
 */
public class Ipv6Handle<T extends Ipv6Address> implements HandleData<T> {
    /**
     * Per devID: the address list under construction for each device/VR/interface key.
     */
    private Map<Integer, Map<String, StringBuilder>> ipv6Map;

    public Ipv6Handle() {
        this.ipv6Map = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(Collection<T> objs, Integer devId) {
        Map<String, StringBuilder> map = new HashMap<>(objs.size(), 1);
        for (Ipv6Address ipv6 : objs) {
            String ipV6MapKey = HDUtil.combineKey(ipv6.getDevID(), ipv6.getVrID(), ipv6.getIfName());
            // The first record for a key starts the builder with '['; each record then adds
            // "ip/len/type" and a comma.
            map.computeIfAbsent(ipV6MapKey, k -> new StringBuilder(50).append('['));
            map.get(ipV6MapKey)
                    .append('"')
                    .append(ipv6.getIpAddr())
                    .append('/')
                    .append(ipv6.getAddrPrefixLen())
                    .append('/')
                    .append(Ipv6Address.getAddrTypeName(ipv6.getAddrType6()))
                    .append('"')
                    .append(',');
        }
        ipv6Map.put(devId, map);
    }

    @Override
    public Class<T> genClass() {
        return (Class<T>) Ipv6Address.class;
    }

    @Override
    public String[] genFieldNames(Integer devId) {
        return new String[]{"devID", "vrID"};
    }

    @Override
    public Collection<T> genModel(Integer devId) {
        Ipv6Address ipv6 = new Ipv6Address();
        ipv6.setDevID(devId);
        ipv6.setVrID(HDUtil.DEFAULT_VR_ID);
        return Collections.singletonList((T) ipv6);
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devId) {
        StringBuilder ipv6List = ipv6Map.get(devId).get(ifKey);
        if (ipv6List != null) {
            // Replaces the trailing comma with ']' in place. Example: ["a/64/T","b/64/T", becomes
            // ["a/64/T","b/64/T"]. The stored builder itself is changed, so each key should go
            // through genInfo once per handleData.
            newMap.put("addrv6list", ipv6List.deleteCharAt(ipv6List.length() - 1).append(']'));
        } else {
            newMap.put("addrv6list", null);
        }
    }
}
