/*
 * Flattens cached PTN Interface records into one map per interface, following the same pattern as
 * the general interface processor. For each distinct network element it loads eight handlers once
 * through queryData: port, IPv4, IPv6, LAG member, FlexE group ID, FlexE, slice IDs and Ethernet
 * sub-interface. Each interface map starts with base fields and is then extended by every handler,
 * using keys built from the device, VR, name or position. The PTN map adds isL2SwitchPort and
 * builds ResID from the element and interface name when no usable FDN exists.
 */
package com.huawei.vmf.adapter.ifm.ehcache.afterget.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.FlexeGroupIdHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.LagMemberIfHandle;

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
 * Description PTN Interface after get Cache process
 *
 */
public class PTNInterfaceAfterGetPro extends DefaultAfterGetPro {
    private static final Logger LOGGER = LoggerFactory.getLogger(PTNInterfaceAfterGetPro.class);

    private HandleData<LagMemberIf> lagMemIfHandle = new LagMemberIfHandle<>();

    private HandleData<FlexeGroupIdHandle<?>> flexeGroupIdHandle = new FlexeGroupIdHandle<>();

    /**
     * PTN interface afterGet cache
     *
     * @param devID
     * @param type
     * @param datas
     * @param serialNo frame serial ID
     * @return List
     */
    @Override
    public List<Map<String, Object>> afterGet(String devID, String type, List<Object> datas, String serialNo) {
        // An empty input returns at once with an immutable empty list, and no DAO query is run.
        if (datas.isEmpty()) {
            return Collections.emptyList();
        }
        // Records the element IDs already loaded, so interfaces on the same element share one
        // round of handler queries.
        Set<Integer> cache = new HashSet<>(datas.size());
        List<Map<String, Object>> newList = new ArrayList<>(datas.size());
        for (Object it : datas) {
            Interface imf = (Interface) it;
            Integer neID = imf.getDevID();
            String innerKey = HDUtil.combineKey(imf.getDevID(), imf.getVrID(), imf.getIfName());
            // Shared by the FlexE group ID and FlexE handlers; element 7 at a given position
            // yields the same key for both.
            String imfPositionKey = HDUtil.combineKey(neID, imf.getIfPosition());
            if (!cache.contains(neID)) {
                LOGGER.info("neID={}", neID);
                queryData(neID, portHandle);
                queryData(neID, this.ipv4Handle);
                queryData(neID, this.ipv6Handle);
                queryData(neID, this.lagMemIfHandle);
                queryData(neID, this.flexeGroupIdHandle);
                queryData(neID, this.flexEHandle);
                queryData(neID, this.sliceIdsHandle);
                queryData(neID, this.ethSubIfHandle);
                cache.add(neID);
            }
            Map<String, Object> newMap = new HashMap<>(30);
            genBaseInfo(neID, imf, newMap);
            // The port handler keys on device and interface name and also receives the Interface
            // itself.
            this.portHandle.genInfo(newMap, HDUtil.combineKey(imf.getDevID(), imf.getIfName()), neID, imf);
            this.ipv4Handle.genInfo(newMap, innerKey, neID);
            this.ipv6Handle.genInfo(newMap, innerKey, neID);
            this.lagMemIfHandle.genInfo(newMap, innerKey, neID);
            this.flexeGroupIdHandle.genInfo(newMap, imfPositionKey, neID);
            this.flexEHandle.genInfo(newMap, imfPositionKey, neID);
            this.sliceIdsHandle.genInfo(newMap, innerKey, neID);
            this.ethSubIfHandle.genInfo(newMap, innerKey, neID);
            newList.add(newMap);
        }
        return newList;
    }

    private void genBaseInfo(Integer neID, Interface imf, Map<String, Object> newMap) {
        newMap.put("devID", neID);
        newMap.put("IfName", imf.getIfName());
        newMap.put("nativeName", imf.getIfName());
        // The description passes through convertSplit here, not through filterDefaultValue.
        newMap.put("strDescription", HDUtil.convertSplit(imf.getIfDescr()));
        // A ResID is built when filterDefaultValue rejects the FDN; element 7 with interface GE0/1
        // gives "/NE=7/IFNAME=GE0/1".
        if (HDUtil.filterDefaultValue(imf.getFdn()) == null) {
            newMap.put("ResID", "/NE=" + neID + "/IFNAME=" + imf.getIfName());
        } else {
            newMap.put("ResID", imf.getFdn());
        }
        newMap.put("strAdminStatus", HDUtil.convertNull(imf.getIfAdminStatus()));
        newMap.put("ifPhyType", HDUtil.convertNull(imf.getIfPhyType()));
        Integer bandWidth = imf.getIfBandwidth();
        // A positive bandwidth of 10 gives an Integer 10000. Otherwise the oper speed text, for
        // example "10000000", becomes the String "10000".
        if (bandWidth != null && bandWidth > 0) {
            newMap.put("IfSpeed", bandWidth * 1000);
        } else {
            newMap.put("IfSpeed",
                    String.valueOf(BigInteger.valueOf(Long.parseLong(HDUtil.convertNull(imf.getIfOperSpeed())))
                            .divide(BigInteger.valueOf(1000))));
        }
        newMap.put("ifMtu", HDUtil.convertNull(imf.getIfMtu()));
        newMap.put("iPortType", HDUtil.convertNull(imf.getiQIfType()));
        newMap.put("IfIndex", HDUtil.convertNull(imf.getIfIndex()));
        newMap.put("strOperStatus", imf.getIfOperStatus());
        newMap.put("PhyAddr", imf.getIfMac());
        newMap.put("isL2SwitchPort", imf.getIsL2SwitchPort());
        newMap.put("direction", "bidirectional");
        newMap.put("ipv6Mtu", imf.getIpv6Mtu());
        // A free bandwidth of 25 becomes 25000; a negative or missing value is stored as null.
        newMap.put("freeBandwidth",
                imf.getFreeBandwidth() != null && imf.getFreeBandwidth().intValue() >= 0
                        ? Integer.valueOf(imf.getFreeBandwidth().intValue() * 1000) : null);
    }

}
