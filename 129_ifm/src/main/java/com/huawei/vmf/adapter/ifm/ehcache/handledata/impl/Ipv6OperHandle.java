/*
 * Builds, per device and interface key, a bracketed list of quoted ip/prefix/type entries from
 * operational IPv6 address records, then writes it into cache info as addrv6list. A record without
 * an address type is named with a fixed fallback code. genFieldNames and genModel name devID and
 * vrID as fields, with a template record set to the default VR id. handleData must run for devID
 * before genInfo.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6AddrOper;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: IPV6数据处理类
 */
public class Ipv6OperHandle<T extends Ipv6AddrOper> implements HandleData<T> {
    /**
     * This is the initial builder capacity, and longer lists grow past it.
     */
    private static final int SPACE = 50;
    /**
     * This type code is passed to getAddrTypeName when a record's address type is null.
     */
    private static final int UNKNOWN_TYPE = 6;
    private final Map<Integer, Map<String, StringBuilder>> ipv6Map = new HashMap<>(HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> objs, Integer devId) {
        Map<String, StringBuilder> map = new HashMap<>(objs.size(), 1);
        for (Ipv6AddrOper ipv6 : objs) {
            String ipV6MapKey = HDUtil.combineKey(ipv6.getDevID(), ipv6.getVrID(), ipv6.getIfName());
            // The first record for a key opens the list with '['; each record then adds
            // "ip/len/type" followed by a comma.
            map.computeIfAbsent(ipV6MapKey, k -> new StringBuilder(SPACE).append('['));
            map.get(ipV6MapKey)
                    .append('"')
                    .append(ipv6.getIpAddr())
                    .append('/')
                    .append(ipv6.getAddrPrefixLen())
                    .append('/')
                    .append(Ipv6AddrOper.getAddrTypeName(ipv6.getAddrType6() == null ? UNKNOWN_TYPE : ipv6.getAddrType6()))
                    .append('"')
                    .append(',');
        }
        // Replaces any list built earlier for this device.
        ipv6Map.put(devId, map);
    }

    @Override
    public Class<T> genClass() {
        return (Class<T>) Ipv6AddrOper.class;
    }

    @Override
    public String[] genFieldNames(Integer devId) {
        return new String[]{"devID", "vrID"};
    }

    @Override
    public Collection<T> genModel(Integer devId) {
        Ipv6AddrOper ipv6 = new Ipv6AddrOper();
        ipv6.setDevID(devId);
        ipv6.setVrID(HDUtil.DEFAULT_VR_ID);
        return Collections.singletonList((T) ipv6);
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devId) {
        StringBuilder ipv6List = ipv6Map.get(devId).get(ifKey);
        if (ipv6List != null) {
            // Turns the trailing comma into ']' inside the stored builder, so one key should be
            // read once per handleData.
            newMap.put("addrv6list", ipv6List.deleteCharAt(ipv6List.length() - 1).append(']'));
        } else {
            newMap.put("addrv6list", null);
        }
    }
}
