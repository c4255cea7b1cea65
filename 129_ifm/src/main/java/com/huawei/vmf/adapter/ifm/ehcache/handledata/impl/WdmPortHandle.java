/*
 * Maps each Ethernet interface of a device to the name of the WDM interface it belongs to, then
 * writes that name into the Ethernet interface's attribute map.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加 ENET接口所属wdm名字属性
 *
 */
public class WdmPortHandle<T extends WdmPort> implements HandleData<T> {
    private Map<Integer, Map<String, String>> wdmPortMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> data, Integer devID) {
        Map<String, String> map = new HashMap<>(data.size(), 1);
        for (WdmPort wdmPort : data) {
            // The key uses the Ethernet interface name and the value is the WDM interface name, so
            // genInfo must be called with an Ethernet interface key.
            map.put(HDUtil.combineKey(wdmPort.getDevID(), wdmPort.getVrID(), wdmPort.getEthIfName()),
                    wdmPort.getIfName());
        }
        wdmPortMap.put(devID, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> genClass(){
        return (Class<T>) WdmPort.class;
    }

    @Override
    //  key是devId-vr-name
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID){
        // Requires the device to have been loaded by handleData first.
        newMap.put("wdmName",
                HDUtil.convertSplit(this.wdmPortMap.get(devID).get(ifKey)));
    }
}
