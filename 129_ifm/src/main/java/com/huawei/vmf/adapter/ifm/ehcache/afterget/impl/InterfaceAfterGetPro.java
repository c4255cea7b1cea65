/*
 * Flattens cached Interface records into one map per interface. For each network element ID seen
 * in the list, it runs queryData once for each of ten handlers. It then fills a map with the
 * interface's own fields and lets each handler add fields looked up by a key built from that
 * interface. An element's queryData calls always run before any genInfo call for interfaces on
 * that element.
 */
package com.huawei.vmf.adapter.ifm.ehcache.afterget.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.FlexIfmHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.TrunkIfHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.WdmPortHandle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description Interface after get Cache process
 *
 */
public class InterfaceAfterGetPro extends DefaultAfterGetPro {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceAfterGetPro.class);

    private HandleData<WdmPort> wdmPortHandle = new WdmPortHandle<>();

    private HandleData<FlexIfmHandle<?>> flexIfmHandle = new FlexIfmHandle<>();

    private HandleData<TrunkIf> trunkIfHandle = new TrunkIfHandle<>();

    /**
     * Interface Cache get
     *
     * @param devID
     * @param type
     * @param datas
     * @param serialNo frame serial ID
     * @return List<Map < String, Object>>
     */
    @Override
    public List<Map<String, Object>> afterGet(String devID, String type, List<Object> datas, String serialNo) {
        // An empty input returns at once with an immutable empty list, and no DAO query is run.
        if (datas.isEmpty()) {
            return Collections.emptyList();
        }
        // Holds the element IDs already loaded. For example, interfaces on elements 7, 7 and 8
        // trigger the handler queries for 7 and 8 only.
        Set<Integer> cache = new HashSet<>(datas.size());
        List<Map<String, Object>> newList = new ArrayList<>(datas.size());
        for (Object it : datas) {
            Interface imf = (Interface) it;
            // Most handlers look up by device, VR and interface name. The port handler uses device
            // and name, and the FlexE handlers use position-based keys instead.
            String innerKey = HDUtil.combineKey(imf.getDevID(), imf.getVrID(), imf.getIfName());
            Integer neID = imf.getDevID();
            if (!cache.contains(neID)) {
                LOGGER.info("neID={}", neID);
                queryData(neID, this.portHandle);
                queryData(neID, this.ipv4Handle);
                queryData(neID, this.ipv6OperHandle);
                queryData(neID, this.wdmPortHandle);
                queryData(neID, this.flexIfmHandle);
                queryData(neID, this.trunkIfHandle);
                queryData(neID, this.flexEHandle);
                queryData(neID, this.sliceIdsHandle);
                queryData(neID, this.ethSubIfHandle);
                queryData(neID, this.mplsTeEnableHandle);
                cache.add(neID);
            }
            // 基础信息
            Map<String, Object> newMap = new HashMap<>(30);
            genBaseInfo(imf, newMap);
            // The port handler also receives the Interface itself, not only the key.
            this.portHandle.genInfo(newMap, HDUtil.combineKey(imf.getDevID(), imf.getIfName()), neID, imf);
            this.ipv4Handle.genInfo(newMap, innerKey, neID);
            this.ipv6OperHandle.genInfo(newMap, innerKey, neID);
            this.wdmPortHandle.genInfo(newMap, innerKey, neID);
            // The FlexIfm handler gets both a position-based key and the name-based innerKey.
            this.flexIfmHandle.genInfo(newMap, HDUtil.combineKey(imf.getDevID(), imf.getVrID(), imf.getIfPosition()),
                    innerKey, neID);
            this.trunkIfHandle.genInfo(newMap, innerKey, neID);
            this.flexEHandle.genInfo(newMap, HDUtil.combineKey(neID, imf.getIfPosition()), neID);
            this.sliceIdsHandle.genInfo(newMap, innerKey, neID);
            this.ethSubIfHandle.genInfo(newMap, innerKey, neID);
            this.mplsTeEnableHandle.genInfo(newMap, innerKey, neID);
            newList.add(newMap);
        }
        return newList;
    }

    private void genBaseInfo(Interface imf, Map<String, Object> newMap) {
        newMap.put("devID", imf.getDevID());
        newMap.put("ResID", HDUtil.convertSplit(imf.getFdn()));
        newMap.put("IfName", imf.getIfName());
        newMap.put("nativeName", imf.getIfName());
        newMap.put("SubType", imf.getiQIfType());
        newMap.put("IfIndex", HDUtil.convertNull(imf.getIfIndex()));
        newMap.put("strAdminStatus", HDUtil.convertNull(imf.getIfAdminStatus()));
        newMap.put("strOperStatus", imf.getIfOperStatus());
        newMap.put("strDescription", HDUtil.filterDefaultValue(imf.getIfDescr()));
        newMap.put("PhyAddr", imf.getIfMac());
        newMap.put("ifPhyType", HDUtil.convertNull(imf.getIfPhyType()));
        newMap.put("ifMtu", HDUtil.convertNull(imf.getIfMtu()));
        newMap.put("trunkIfName", imf.getIfTrunkIfName());
        // A free bandwidth of 25 becomes 25000; a negative or missing value is stored as null.
        newMap.put("freeBandwidth",
                imf.getFreeBandwidth() != null && imf.getFreeBandwidth().intValue() >= 0
                        ? Integer.valueOf(imf.getFreeBandwidth().intValue() * 1000) : null);
        Integer bandWidth = imf.getIfBandwidth();
        // A positive bandwidth of 10 gives an Integer 10000. Otherwise the oper speed text, for
        // example "10000000", is parsed and divided by 1000, giving the String "10000".
        if (bandWidth != null && bandWidth > 0) {
            newMap.put("IfSpeed", bandWidth * 1000);
        } else {
            newMap.put("IfSpeed",
                    String.valueOf(BigInteger.valueOf(Long.parseLong(HDUtil.convertNull(imf.getIfOperSpeed())))
                            .divide(BigInteger.valueOf(1000))));
        }
        // SubType holds the raw type value, while iPortType holds the same value after
        // convertNull.
        newMap.put("iPortType", HDUtil.convertNull(imf.getiQIfType()));
        newMap.put("direction", "bidirectional");
        newMap.put("ipv6Mtu", imf.getIpv6Mtu());
    }

}
