/*
 * Translates the routing part of one interface's ASN service record into OSPF and IS-IS model
 * objects, and attaches them to the interface as key-referenced managed objects. The OSPF and
 * IS-IS decode methods first look up the existing process through RouteDao. If none is found, they
 * record an error code on the transaction context and attach nothing. Otherwise they build a site,
 * then area or circuit, then interface tree, filling only fields whose ASN value is present (-1
 * means absent). The delete methods rebuild the same tree from the interface's stored records
 * instead of from ASN input.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <Description>
 * 路由模块翻译类
 *
 */
public class RouteServiceTranslator {
    /**
     * 无效值
     */
    public static final int UNVALID_VALUE = -1;

    /**
     * OSPF进程不存在
     */
    public static final int NSERR_VRP_OSPF_NO_PROCESS = 0xB906;

    /**
     * 接口指定的OSPF区域不存在
     */
    public static final int NSERR_IPRT_OSPF_AREA_NOT_EXIST = 39144;

    /**
     * OSPF区域不存在
     */
    public static final int NSERR_OSPF_AREA_NOT_EXIST = 44283;

    /**
     * BFD错误：ISIS进程不存在
     */
    public static final int EML_BFD_ERROR_ISIS_PROCESS_NOT_EXIST = 603979859;

    /**
     * 使能标志，表示打开
     */
    public static final int ENABLE = 1;

    /**
     * 使能标志，表示关闭
     */
    public static final int DISABLE = 2;

    /**
     * 获取RouteServiceTranslator实例对象
     *
     * @return RouteServiceTranslator 实例对象
     */
    public static final RouteServiceTranslator getInstance() {
        // The holder class is initialized by the JVM on the first call here, so one shared
        // instance is created lazily without explicit locking.
        return RouteServicSingleton.INSTANCE;
    }

    /**
     * OSPF翻译
     *
     * @param asnInfo QAsnInterfaceServiceInfo
     * @param ifm Interface
     * @param asnContext IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeOspf(QAsnInterfaceServiceInfo asnInfo, Interface ifm, IAsnTranslationContext asnContext)
        throws VMFException {
        // 实例ID为-1表示OSPF不启动
        if ((long) UNVALID_VALUE == asnInfo.ospfInstID) {
            // Returns before any lookup, so a disabled OSPF instance records no error and attaches
            // nothing.
            return;
        }

        OspfSite paramSite = new OspfSite();
        paramSite.setDevID(ifm.getDevID());
        // The same conversion is reused for the area interface and the area below, so all three
        // objects carry an identical process key.
        paramSite.setProcessId(AsnUtil.parseOverflowIntToLong(asnInfo.ospfInstID));

        // paramSite serves both as the query template and, if the checks pass, as the object
        // finally attached to the interface.
        Collection<OspfSite> sitesInDaoCollection = RouteDao.create().queryOspfSite(paramSite, asnContext);
        if (CollectionUtils.isEmpty(sitesInDaoCollection)) {
            // The error is recorded against the interface and the method returns, so the interface
            // gets no OSPF reference at all.
            asnContext.getTransactionContext().addMoOperResult(ifm, NSERR_VRP_OSPF_NO_PROCESS);
            return;
        }

        // Only the first matching site is inspected.
        OspfSite siteInDB = sitesInDaoCollection.iterator().next();

        // The check only requires the site to have some area; it does not test whether the
        // requested ospfAreaID exists.
        if (CollectionUtils.isEmpty(siteInDB.getAreas())) {
            asnContext.getTransactionContext().addMoOperResult(ifm, NSERR_OSPF_AREA_NOT_EXIST);
            return;
        }

        AreaInterface areaIfm = new AreaInterface();
        areaIfm.setDevID(ifm.getDevID());
        areaIfm.setAreaId(StringUtil.globalString(asnInfo.ospfAreaID));
        areaIfm.setProcessId(AsnUtil.parseOverflowIntToLong(asnInfo.ospfInstID));
        areaIfm.setIfName(ifm.getIfName());

        // 网络类型
        decodeNetworkType(asnInfo.poOspfNetworkType, areaIfm);

        // peer ip ignore：1-使能，2-去使能
        decodePeerIpIgnore(asnInfo.poOspfPeerIpIgnore, areaIfm);

        areaIfm.setBfdEnable(parseBoolean(asnInfo.poOspfBfdEnable));
        areaIfm.setConfigCost(decodeCost(asnInfo.poOspfCost));

        Area area = new Area();
        area.setDevID(ifm.getDevID());
        area.setProcessId(AsnUtil.parseOverflowIntToLong(asnInfo.ospfInstID));
        area.setAreaId(StringUtil.globalString(asnInfo.ospfAreaID));
        area.addAreaInterfaces(Arrays.asList(areaIfm));

        // Builds the tree site, then area, then area interface, with one element at each level.
        paramSite.addAreas(Arrays.asList(area));
        ifm.addKeyRefMo(paramSite);
    }

    /**
     * Keeps null as null so an absent cost stays unset; otherwise the value is widened, e.g. 10
     * becomes 10L.
     */
    private Long decodeCost(Integer cost) {
        if (null == cost) {
            return null;
        }
        return cost.longValue();
    }

    /**
     * ASN codes 1 to 4 map to broadcast, NBMA, P2MP and P2P; any other code (including -1) leaves
     * the network type unset.
     */
    private void decodeNetworkType(int poOspfNetworkType, AreaInterface areaIfm) {
        Integer networkType = null;
        switch (poOspfNetworkType) {
            case NetType.BROADCAST:
                networkType = AreaInterface.NETWORK_TYPE_ENUM.BROADCAST;
                break;
            case 2:
                networkType = AreaInterface.NETWORK_TYPE_ENUM.NBMA;
                break;
            case 3:
                networkType = AreaInterface.NETWORK_TYPE_ENUM.P2MP;
                break;
            case 4:
                networkType = AreaInterface.NETWORK_TYPE_ENUM.P2P;
                break;
            default:
                // 什么都不做
                break;
        }

        // The setter runs only when a code matched, so an existing network type is not overwritten
        // with null.
        if (null != networkType && (UNVALID_VALUE != networkType)) {
            areaIfm.setNetworkType(networkType);
        }

    }

    /**
     * Only 1 (enable) and 2 (disable) are translated; any other value leaves peer-IP-ignore unset.
     */
    private void decodePeerIpIgnore(int poOspfPeerIpIgnore, AreaInterface areaIfm) {
        Integer peerIpIgnore = null;
        switch (poOspfPeerIpIgnore) {
            case ENABLE:
                peerIpIgnore = AreaInterface.PEER_IP_IGNORE_ENUM.ENABLE;
                break;
            case DISABLE:
                peerIpIgnore = AreaInterface.PEER_IP_IGNORE_ENUM.DISABLE;
                break;
            default:
                // 什么都不做
                break;
        }

        if (null != peerIpIgnore && (UNVALID_VALUE != peerIpIgnore)) {
            areaIfm.setPeerIpIgnore(peerIpIgnore);
        }

    }

    /**
     * ISIS翻译
     *
     * @param asnInfo QAsnInterfaceServiceInfo
     * @param ifm Interface
     * @param asnContext IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeIsis(QAsnInterfaceServiceInfo asnInfo, Interface ifm, IAsnTranslationContext asnContext)
        throws VMFException {
        IsSite site = new IsSite();
        site.setDevID(ifm.getDevID());

        // The ASN field is a signed 32-bit value carrying an unsigned ID; adding 2^32 restores it,
        // e.g. -1 becomes 4294967296 - 1 = 4294967295.
        long instId = asnInfo.isisInstID;
        if (instId < 0) {
            // 4 * 1024 * 1024 is computed as an int (4194304), and the final multiplication by
            // 1024L makes the result a long, so it does not overflow.
            instId = 4 * 1024 * 1024 * 1024L + instId;
        }
        site.setInstanceId(instId);
        // Only existence is checked; the template site, not the stored one, is filled and attached
        // below.
        Collection<IsSite> sites = RouteDao.create().queryIsSite(site, asnContext);
        if (CollectionUtils.isEmpty(sites)) {
            asnContext.getTransactionContext().addMoOperResult(ifm, EML_BFD_ERROR_ISIS_PROCESS_NOT_EXIST);
            return;
        }

        // The circuit and the multi-topology circuit are both added to the same site object, each
        // only if its own input fields are present.
        decodeIsCircuit(asnInfo, site, ifm, asnContext);

        decodeIsCircMt(asnInfo, sites, ifm, asnContext, site);

        // The site is attached even when neither child was added, which happens when all the
        // relevant ASN fields are -1.
        ifm.addKeyRefMo(site);
    }

    private void decodeIsCircuit(QAsnInterfaceServiceInfo asnInfo, IsSite site, Interface ifm,
        @SuppressWarnings("unused") IAsnTranslationContext asnContext) {
        // When all five circuit fields are -1, no circuit is built.
        if ((-1 == asnInfo.isisLevelType) && (-1 == asnInfo.poIsisNetType) && (-1 == asnInfo.poIsisP2pPeerIpIgnore)
            && (-1 == asnInfo.poCostL1Hello) && (-1 == asnInfo.poCostL2Hello)) {
            return;
        }

        IsCircuit circuit = new IsCircuit();
        circuit.setDevID(ifm.getDevID());
        long instId = asnInfo.isisInstID;
        if (asnInfo.isisInstID < 0) {
            // Same unsigned conversion as in decodeIsis, so the circuit's instance ID matches its
            // site's.
            instId = 4 * 1024 * 1024 * 1024L + asnInfo.isisInstID;
        }
        circuit.setInstanceId(instId);
        circuit.setIfName(ifm.getIfName());

        // Every circuit built here is marked IPv4-enabled, whatever the ASN input.
        circuit.setIpv4Enable(true);

        decodeCircuitLevelType(asnInfo.isisLevelType, circuit);

        // 1 broadcast 2 P2P
        deocodeTypeP2pEnable(asnInfo.poIsisNetType, circuit);

        // isisP2pPeerIpIgnore-flag的boolean类型0：不使能，1：使能
        circuit.setP2pPeerIpIgnore(parseBoolean(asnInfo.poIsisP2pPeerIpIgnore));

        // -1 means absent and gives null; any other value is widened, e.g. 20 becomes 20L.
        circuit.setLevel1Cost(Integer.valueOf(UNVALID_VALUE).equals(asnInfo.poCostL1Hello) ? null
            : decodeCost(asnInfo.poCostL1Hello));
        circuit.setLevel2Cost(Integer.valueOf(UNVALID_VALUE).equals(asnInfo.poCostL2Hello) ? null
            : decodeCost(asnInfo.poCostL2Hello));

        site.addIsCircuits(Arrays.asList(circuit));
    }

    private void decodeCircuitLevelType(int isisLevelType, IsCircuit circuit) {
        if ((-1 == isisLevelType)) {
            return;
        }

        // Each key maps to itself, so the lookup only acts as a membership test; values other than
        // the three level constants are ignored.
        Map<Integer, Integer> mapType = new HashMap<Integer, Integer>();

        mapType.put(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1, IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1);
        mapType.put(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_2, IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_2);
        mapType.put(IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1_2, IsCircuit.CIRCUIT_LEVEL_TYPE_ENUM.LEVEL_1_2);

        if (mapType.get(isisLevelType) != null) {
            circuit.setCircuitLevelType(mapType.get(isisLevelType));
        }
    }

    private void deocodeTypeP2pEnable(int isisNetType, IsCircuit circuit) {
        if ((-1 == isisNetType)) {
            return;
        }

        // 2 (P2P) gives true; any other value, including 1 (broadcast), gives false. -1 has
        // already returned and leaves the flag unset.
        circuit.setTypeP2pEnable(isisNetType == NetType.P2P ? true : false);
    }

    private void decodeIsCircMt(QAsnInterfaceServiceInfo asnInfo, Collection<IsSite> sites, Interface ifm,
        @SuppressWarnings("unused") IAsnTranslationContext asnContext, IsSite site) {
        // Without a BFD flag, no multi-topology entry is created.
        if ((-1 == asnInfo.poIsisBfdEnable)) {
            return;
        }
        long instId = asnInfo.isisInstID;
        if (asnInfo.isisInstID < 0) {
            instId = 4 * 1024 * 1024 * 1024L + asnInfo.isisInstID;
        }
        // The circuit MT and its parent site MT share the IPv4 family, MT ID 0 and the site's
        // instance ID, so they key into the same topology.
        IsCircMt circMt = new IsCircMt();
        circMt.setDevID(ifm.getDevID());
        circMt.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
        circMt.setMtId(0L);
        circMt.setInstanceId(instId);
        circMt.setIfName(ifm.getIfName());
        circMt.setBfdEnable(parseBoolean(asnInfo.poIsisBfdEnable));

        IsSiteMT siteMT = new IsSiteMT();
        siteMT.setDevID(ifm.getDevID());
        siteMT.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
        siteMT.setMtId(0L);
        siteMT.setInstanceId(instId);
        siteMT.addIsCircMts(Arrays.asList(circMt));
        site.addIsSiteMTs(Arrays.asList(siteMT));

    }

    /**
     * A three-state flag: -1 gives null (unset), 1 gives TRUE, and every other value gives FALSE,
     * e.g. 2 becomes FALSE.
     */
    private Boolean parseBoolean(int flag) {

        // ASN的BOOLEAN类型有三种值:0(不启用); 1(启用); -1(表示此属性不存在或值未知).

        if (-1 == flag) {
            return null;
        }

        return (1 == flag) ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * 删除OSPF
     *
     * @param ifm Interface
     * @param asnContext IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeDelOspf(Interface ifm, IAsnTranslationContext asnContext) throws VMFException {
        AreaInterface paramAreaIfm = new AreaInterface();
        paramAreaIfm.setDevID(ifm.getDevID());
        paramAreaIfm.setIfName(ifm.getIfName());
        // The lookup is by device and interface name only, so all OSPF area-interface records on
        // this interface are returned.
        Collection<AreaInterface> areaIfmsDB = RouteDao.create().queryAreaIfmSite(paramAreaIfm);
        if (CollectionUtils.isEmpty(areaIfmsDB)) {
            // Nothing is configured, so there is nothing to delete, and no error is recorded.
            return;
        }
        // Process and area IDs come from the first record, and every record is placed under that
        // single area.
        AreaInterface paramAreaIfmDB = areaIfmsDB.iterator().next();

        Area area = new Area();
        area.setDevID(ifm.getDevID());
        area.setProcessId(paramAreaIfmDB.getProcessId());
        area.setAreaId(paramAreaIfmDB.getAreaId());
        area.addAreaInterfaces(areaIfmsDB);

        OspfSite paramOspf = new OspfSite();
        paramOspf.setDevID(ifm.getDevID());
        paramOspf.setProcessId(paramAreaIfmDB.getProcessId());
        paramOspf.addAreas(Arrays.asList(area));

        ifm.addKeyRefMo(paramOspf);
    }

    /**
     * 删除ISIS
     *
     * @param ifm Interface
     * @param asnContext IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeDeleteIsis(Interface ifm, IAsnTranslationContext asnContext) throws VMFException {
        IsCircuit circuit = new IsCircuit();
        circuit.setDevID(ifm.getDevID());
        circuit.setIfName(ifm.getIfName());
        Collection<IsCircuit> circuitsDB = RouteDao.create().queryIsCircuit(circuit);

        IsCircMt circMt = new IsCircMt();
        circMt.setDevID(ifm.getDevID());
        circMt.setIfName(ifm.getIfName());
        // Circuits and multi-topology circuits are queried separately because the interface may
        // have either one without the other.
        Collection<IsCircMt> IsCircuitMtsDB = RouteDao.create().queryIsCircMt(circMt);

        if (CollectionUtils.isEmpty(circuitsDB) && CollectionUtils.isEmpty(IsCircuitMtsDB)) {
            return;
        }

        IsSite paramSite = new IsSite();
        paramSite.setDevID(ifm.getDevID());
        // When both kinds exist, delIsCircMt runs last, so the site's instance ID is the one taken
        // from the first MT record.
        if (!CollectionUtils.isEmpty(circuitsDB)) {
            delIsCircuit(ifm, circuitsDB, paramSite);
        }
        if (!CollectionUtils.isEmpty(IsCircuitMtsDB)) {
            delIsCircMt(ifm, IsCircuitMtsDB, paramSite);
        }

        ifm.addKeyRefMo(paramSite);
    }

    private void delIsCircuit(Interface ifm, Collection<IsCircuit> circuitsDB, IsSite paramSite) {
        IsCircuit paramCircuit = circuitsDB.iterator().next();
        // The site takes the instance ID of the first stored circuit, and all stored circuits are
        // attached under it.
        paramSite.setInstanceId(paramCircuit.getInstanceId());
        paramSite.addIsCircuits(circuitsDB);
    }

    private void delIsCircMt(Interface ifm, Collection<IsCircMt> circMtsDB, IsSite paramSite) {
        IsCircMt paramCircMt = circMtsDB.iterator().next();

        // All stored MT records are grouped under one IPv4, MT ID 0 site MT, matching what
        // decodeIsCircMt builds.
        IsSiteMT paramSiteMt = new IsSiteMT();
        paramSiteMt.setDevID(ifm.getDevID());
        paramSiteMt.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
        paramSiteMt.setMtId(0L);
        paramSiteMt.setInstanceId(paramCircMt.getInstanceId());
        paramSiteMt.addIsCircMts(circMtsDB);
        paramSite.setInstanceId(paramCircMt.getInstanceId());

        paramSite.addIsSiteMTs(Arrays.asList(paramSiteMt));
    }

    /**
     * Lazy-initialization holder for the shared translator returned by getInstance.
     */
    private static final class RouteServicSingleton {
        private static final RouteServiceTranslator INSTANCE = new RouteServiceTranslator();
    }

    /**
     * ASN network-type codes: 1 selects broadcast in the OSPF switch, and 2 is the value that
     * enables IS-IS point-to-point.
     */
    private static class NetType {

        private static final int BROADCAST = 1;

        private static final int P2P = 2;
    }
}
