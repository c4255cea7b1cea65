/*
 * Turns a batch of requested native Ethernet service keys into a northbound service list in two
 * phases on the same object. decode resolves each service FDN to its local-CCC VPWS instance, the
 * interfaces bound through its attachment circuits, the BPDU setting and the QoS VUNI records of
 * each interface, and caches all of it in instance maps keyed by FDN. encode then walks the cached
 * service keys. For each service it builds the basic attributes and one port entry per bound
 * interface, with port encapsulation and tag attributes and QoS CAR settings, sorted by slot and
 * port. encode reads only what decode cached, so decode must run first; database failures are
 * logged and leave the related entries out.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.util.CommandCode;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Holds per-request state in its maps, and none of them is ever cleared, so reusing one object
 * carries earlier entries into the next encode.
 */
public class TENativeETHSrvUtilForVRP {

    private static final Logger LOGGER = LoggerFactory.getLogger(TENativeETHSrvUtilForVRP.class);

    /**
     * Shared database access used by every query in this class.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);

    /**
     * Shared parser that turns Interface objects into FDNs and unique resource IDs.
     */
    private static final InterfaceFdnParser FDNPARSER = new InterfaceFdnParser();

    /**
     * Request keys by service FDN; its key set drives encode.
     */
    private Map<String, QAsnUniResID> fdn2SrvKeyAsn_map = new HashMap<String, QAsnUniResID>();

    /**
     * VPWS instance found for each service FDN; without an entry here encode leaves the service
     * out.
     */
    private Map<String, VpwsInstance> fdn2VpwsInstance_map = new HashMap<String, VpwsInstance>();

    /**
     * Protocol BPDU value taken from the service's last attachment circuit.
     */
    private Map<String, Integer> fdn2Bpdu_map = new HashMap<String, Integer>();

    /**
     * Maps each sub-interface object to the Interface record read for it, whose FDN becomes the
     * port's ctpKey.
     */
    private Map<EthSubIf, Interface> subIF2MainIf_map = new HashMap<EthSubIf, Interface>();

    // 一个b2b的业务中可能有两个if,用list保存，get的时候，直接用
    private Map<String, List<Object>> srvFdn2IfObj_map = new HashMap<String, List<Object>>();

    // 一个if可能有多个qos vuni，list保存,svrQosVuni要么是if下的，要么是main下的，key应该不会冲突
    private Map<String, List<SvrQosVuni>> fdn2SvrQosVuni_map = new HashMap<String, List<SvrQosVuni>>();

    private static TENativeETHSrvUtilForVRP instance = null;

    /**
     *<br> 功能详细描述:构造函数定义为private
     *<br> 输入:无
     *<br> 输出:无
     *<br> 返回类型:无
     */
    private TENativeETHSrvUtilForVRP() {
    }

    /**
     * 获取TENativeETHSrvUtilForVRP实例
     *
     * @return TENativeETHSrvUtilForVRP实例
     */
    public static TENativeETHSrvUtilForVRP getInstance() {
        // When instance is null a new object with empty maps is returned; since the caches live on
        // the object, decode and encode must be called on the same returned reference.
        if (instance == null) {
            return new TENativeETHSrvUtilForVRP();
        }
        return instance;
    }

    public void decode(List<QAsnUniResID> reqServiceKey) {
        for (QAsnUniResID nativeEthSrvRes : reqServiceKey) {
            // The FDN bytes are turned into a String that keys every cache; a repeated FDN
            // overwrites the earlier request key and runs the lookups again.
            String srvFdn = StringUtil.globalString(nativeEthSrvRes.strFDN);
            fdn2SrvKeyAsn_map.put(srvFdn, nativeEthSrvRes);
            getVpwsInstanceMo(srvFdn);
        }
    }

    private void getVpwsInstanceMo(String srvFdn) {
        TENativeEthSrvFdnParser fdnParser = new TENativeEthSrvFdnParser();
        // The parser builds a key-only VpwsInstance from the FDN; forcing the instance type to
        // local CCC limits the lookup to that service kind.
        VpwsInstance vpwsInsKey = fdnParser.getIndexMo(srvFdn);
        vpwsInsKey.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);

        try {
            // A failure anywhere in this block is logged and swallowed, so the service gets no
            // entry in fdn2VpwsInstance_map and encodeEthSrvBasic leaves it out of the response.
            Collection<VpwsInstance> vpwsInss = DAO.queryByKey(VpwsInstance.class,
                    Arrays.asList(new VpwsInstance[] {vpwsInsKey}), true);
            for (VpwsInstance vpwsIns : vpwsInss) {
                // If the query returns more than one instance, each pass overwrites the maps for
                // this FDN, so the last one wins.
                fdn2VpwsInstance_map.put(srvFdn, vpwsIns);
                Collection<L2vpnAc> l2vpnAcs = vpwsIns.getL2vpnAcs();
                if (CollectionUtils.isEmpty(l2vpnAcs)) {
                    LOGGER.warn("[TENativeETHUtil]no l2vpnac in this vpwsinstance!");
                    // The instance itself stays cached, so the service is still encoded with basic
                    // attributes but with empty UNI and NNI lists.
                    continue;
                }

                List<Object> ifObjs = getBundIfObjs(srvFdn, l2vpnAcs);
                if (!CollectionUtils.isEmpty(ifObjs)) {
                    // 获取成功放全局
                    srvFdn2IfObj_map.put(srvFdn, ifObjs);
                    // QoS records are matched per bound interface and by instance name, so this
                    // runs only after the interfaces are known.
                    getQosVuniMo(vpwsIns, ifObjs);
                }
                else {
                    LOGGER.warn("[TENativeETHUtil]get the interface object failed by l2vpnac!");
                }
            }
        }
        catch (Exception e) {
            LOGGER.error("[TENativeETHUtil]get vpwsinstatnce failed!", e);
        }
    }

    /**
     * For each bound interface, resolves the Interface record that serves as its FDN key and
     * caches the matching QoS VUNI records under that FDN. A sub-interface is read again as an
     * Interface with the same device, VR and name. That Interface is kept in subIF2MainIf_map so
     * encodeEthSrvLP derives the same FDN as ctpKey, which encodeQosVuni later uses to find these
     * records.
     */
    private void getQosVuniMo(VpwsInstance vpwsIns, List<Object> ifObjs) {
        for (Object ifObj : ifObjs) {
            List<SvrQosVuni> qosVunis = new ArrayList<SvrQosVuni>();
            Interface ifFullMo = null;
            int devID = 0;
            int vrID = 0;
            String ifName = "";
            if (ifObj instanceof EthSubIf) {
                EthSubIf subIf = (EthSubIf) ifObj;
                devID = subIf.getDevID();
                vrID = subIf.getVrID();
                ifName = subIf.getIfName();
                // 这里转成interface查一次，获取interface上的信息
                
                Interface ifMo = new Interface();
                ifMo.setDevID(subIf.getDevID());
                ifMo.setVrID(subIf.getVrID());
                ifMo.setIfName(subIf.getIfName());
                ifFullMo = TENativeEthUtil.getFullIfMo(ifMo);
                if (ifFullMo == null) {
                    LOGGER.warn("[TENativeETHUtil]get the interface object failed by subif " + ifName);
                    // Skipping here also leaves the sub-interface out of subIF2MainIf_map, so
                    // encodeEthSrvLP will drop this port.
                    continue;
                }
                // Keyed by the same EthSubIf object that is stored in srvFdn2IfObj_map, so the
                // later lookup finds it through that reference.
                subIF2MainIf_map.put(subIf, ifFullMo);
            }
            else {
                ifFullMo = (Interface) ifObj;
                devID = ifFullMo.getDevID();
                vrID = ifFullMo.getVrID();
                ifName = ifFullMo.getIfName();
            }

            // 获取这个接口上的qos车

            Collection<SvrQosVuni> qosVuniObjs = queryQosVuniFromDB(vpwsIns, devID, vrID, ifName);
            // A null result from a failed query is handled the same way as an empty one.
            if (CollectionUtils.isEmpty(qosVuniObjs)) {
                LOGGER.error("[TENativeETHUtil]no qos vuni on this if " + ifObj);
                continue;
            }
            qosVunis.addAll(qosVuniObjs);
            String ifFdn = FDNPARSER.getFdn(ifFullMo);
            // A second service bound to the same interface FDN replaces this list.
            fdn2SvrQosVuni_map.put(ifFdn, qosVunis);
        }

    }

    /**
     * Matches QoS VUNI rows on device, VR, interface name, the local-CCC service type and the VPWS
     * instance name. Returns null, not an empty collection, when the query throws.
     */
    private Collection<SvrQosVuni> queryQosVuniFromDB(VpwsInstance vpwsIns, int devID, int vrID, String ifName) {
        Collection<SvrQosVuni> qosVuniObjs = null;
        try {

            SvrQosVuni qsVuni = new SvrQosVuni();
            qsVuni.setDevID(devID);
            qsVuni.setVrID(vrID);
            qsVuni.setIfName(ifName);
            qsVuni.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
            qsVuni.setServiceName(vpwsIns.getInstanceName());
            qosVuniObjs = DAO.queryByFields(SvrQosVuni.class,
                    new String[] {"devID", "vrID", "ifName", "serviceType", "serviceName"},
                    Arrays.asList(new SvrQosVuni[] {qsVuni}), false);
        }
        catch (Exception e) {
            LOGGER.error("[TENativeETHUtil]query qos vuni from db failed!", e);
        }
        return qosVuniObjs;
    }

    /**
     * Builds one interface object per attachment circuit: an EthSubIf row for Ethernet
     * sub-interfaces and an Interface for any other port type. The BPDU value is recorded per
     * service, so with several circuits the last one's value is kept. An exception stops the loop,
     * but the objects gathered so far are still returned.
     */
    private List<Object> getBundIfObjs(String srvFdn, Collection<L2vpnAc> l2vpnAcs) {
        List<Object> ifObjs = new ArrayList<Object>();
        try {
            for (L2vpnAc l2vpnAc : l2vpnAcs) {
                String ifName = l2vpnAc.getInterfaceName();
                // 根据接口类型，查对应的表
                int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
                // 以太网子接口
                if (portType == 65559) {
                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(l2vpnAc.getDevID());
                    subIf.setVrID(l2vpnAc.getVrID());
                    subIf.setIfName(ifName);
                    Collection<EthSubIf> subIfs = DAO.queryByKey(EthSubIf.class, Arrays.asList(new EthSubIf[] {subIf}),
                            false);
                    // Only the first matching row is used; when no row matches, nothing is added
                    // for this circuit.
                    if (subIfs.iterator().hasNext()) {
                        ifObjs.add(subIfs.iterator().next());    
                    }                 
                }
                else {
                    Interface inf = new Interface();
                    inf.setDevID(l2vpnAc.getDevID());
                    inf.setVrID(l2vpnAc.getVrID());
                    inf.setIfName(ifName);
                    // The full lookup serves as an existence check; an interface that cannot be
                    // resolved is left out.
                    Interface infMo = TENativeEthUtil.getFullIfMo(inf);
                    if (infMo != null) {
                        ifObjs.add(inf);
                    }
                }
                fdn2Bpdu_map.put(srvFdn, l2vpnAc.getProtocolBpdu());
            }
        }
        catch (Exception e) {
            LOGGER.error("[TENativeETHUtil]get if mo by l2vpn ac falied!", e);
        }

        return ifObjs;
    }

    /**
     *<br> 功能详细描述:把查询到的vpws业务编码成北向ASN类型.
     *<br> 输入:无
     *<br> 输出:无
     *<br> 返回类型:QAsnNativeEthSrvList
     */
    public QAsnNativeEthSrvList encode() {
        // Iterates a HashMap key set, so the order of services in the response does not follow the
        // request order.
        QAsnNativeEthSrvList rspNativeETHSrv = new QAsnNativeEthSrvList();
        Set<String> srvFdns = fdn2SrvKeyAsn_map.keySet();
        for (String srvFdn : srvFdns) {
            QAsnNativeEthSrv asnNativEthSrv = new QAsnNativeEthSrv();
            // The basic step runs first. It adds the service to the list only when a VPWS instance
            // was cached, and it sets srvMode, which encodeEthSrvLP may then overwrite from the
            // port counts.
            encodeEthSrvBasic(rspNativeETHSrv, asnNativEthSrv, srvFdn);
            encodeEthSrvLP(srvFdn, asnNativEthSrv);
        }
        return rspNativeETHSrv;
    }
    
    /**
     * 获取端口扩展属性
     * 
     * @param asnSrvPort
     *            北向端口实体
     * @param eth
     *            南向以太网接口查询条件
     */
    private void encodePoExAttrList(QAsnNativeEthSrvPort asnSrvPort, List<EthernetIf> eth)
    {
        // The attribute list is replaced even when the query finds nothing or fails, and the port
        // then carries an empty list.
        asnSrvPort.poExAttrList = new QAsnNVSList();

        try
        {
            // Only the first matching Ethernet row is used.
            Collection<EthernetIf> res = DAO.queryByFields(EthernetIf.class, new String[]
            { "devID", "vrID", "ifName" }, eth, false);
            // 组装端口扩展属性
            if (!res.isEmpty())
            {
                EthernetIf out = res.iterator().next();
                String portEcaptype = out.getEncapType().toString();
                String porttag = null;
                if(null != out.getLinkType())
                {
                    porttag = out.getLinkType().toString();
                }
                // Encapsulation codes 1, 2 and 3 are translated to the northbound constants below,
                // and any other code is sent as its own text; for example, a stored 2 becomes
                // ENCAP_8021Q_FORNBI.
                int ecap = Integer.parseInt(portEcaptype);
                // -1 marks a missing link type and matches none of the numbered branches below.
                int tag = -1;
                if(null != porttag)
                {
                    tag = Integer.parseInt(porttag);
                }
                QAsnNameAndValueString portEcapType = new QAsnNameAndValueString();
                portEcapType.name = "portEcapType".getBytes();
                if (ecap == 1)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_NULL_FORNBI));
                }
                else if (ecap == 2)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_8021Q_FORNBI));
                }
                else if (ecap == 3)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_QINQ_FORNBI));
                }
                else
                {
                    portEcapType.value = StringUtil.globalByte(portEcaptype);
                }

                asnSrvPort.poExAttrList.add(portEcapType);

                QAsnNameAndValueString portTag = new QAsnNameAndValueString();
                portTag.name = "portTag".getBytes();
                // Link types 1 to 3 map to the tag-aware, access and hybrid constants; any other
                // value is passed through as text, and a missing link type is reported as "-1".
                if (tag == 1)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_TAGAWARE_FORNBI));
                }
                else if (tag == 2)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_ACCESS_FORNBI));
                }
                else if (tag == 3)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_HYBRID_FORNBI));
                }
                else if(null != porttag)
                {
                	portTag.value = StringUtil.globalByte(porttag);
                }
                else
                {
                	portTag.value = StringUtil.globalByte("-1");
                }
                asnSrvPort.poExAttrList.add(portTag);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("[TEGetNativeElineSrvDetailInfoTask] query db error.", e);
        }
    }

    /**
     * Builds one port per bound interface. QinQ sub-interfaces go to the NNI list, while other
     * sub-interfaces and plain interfaces go to the UNI list. The mode is then derived from the
     * counts, and both lists are sorted by slot and port.
     */
    private void encodeEthSrvLP(String srvFdn, QAsnNativeEthSrv asnNativEthSrv) {
        // The lists start empty for each service, so the counts below reflect only this service's
        // own ports.
        asnNativEthSrv.uniList.clear();
        asnNativEthSrv.nniList.clear();

        List<Object> ifObjs = srvFdn2IfObj_map.get(srvFdn);
        if (ifObjs == null || ifObjs.isEmpty()) {
            LOGGER.warn("[TENativeETHUtil]ifObjs is null!");
            return;
        }

        for (Object ifObj : ifObjs) {
            QAsnUniResID ifResID = null;
            // 一个了if解析处理完成要组一个srvLP
            QAsnNativeEthSrvPort asnSrvPort = new QAsnNativeEthSrvPort();
            String tempIfName = "";

            if (ifObj instanceof EthSubIf) {
                EthSubIf subIf = (EthSubIf) ifObj;
                // The Interface saved by getQosVuniMo is required for the port's FDN; without it
                // the port is dropped entirely.
                Interface mainIf = subIF2MainIf_map.get(subIf);
                if (mainIf == null) {
                    LOGGER.warn("[TENativeETHUtil]no main interface for subif " + subIf.getIfName());
                    continue;
                }
                ifResID = FDNPARSER.getUniResID(mainIf);
                tempIfName = mainIf.getIfName();

                // svlanID is set only for QinQ; for other flow types the VLAN IDs come from
                // encodeVlan.
                if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.intValue()) {
                    asnSrvPort.svlanID = subIf.getVlanTypeVid();
                    asnNativEthSrv.nniList.add(asnSrvPort);
                }
                else {
                    encodeVlan(asnSrvPort, subIf);
                    asnNativEthSrv.uniList.add(asnSrvPort);
                }
                
                List<EthernetIf> eth = new ArrayList<EthernetIf>();
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(subIf.getDevID());
                ethernetIf.setVrID(subIf.getVrID());
                // The saved Interface carries the sub-interface name, so the part before the first
                // dot names the parent Ethernet port whose encapsulation and link type are read;
                // for example, a name like X.100 queries X.
                String[] str = tempIfName.split("\\.");
                String ifName = str[0];
                ethernetIf.setIfName(ifName);
                eth.add(ethernetIf);
                encodePoExAttrList(asnSrvPort,eth);
            }
            else {
                Interface ifMo = (Interface) ifObj;
                ifResID = FDNPARSER.getUniResID(ifMo);
                tempIfName = ifMo.getIfName();
                asnNativEthSrv.uniList.add(asnSrvPort);
                List<EthernetIf> eth = new ArrayList<EthernetIf>();
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(ifMo.getDevID());
                ethernetIf.setVrID(ifMo.getVrID());
                ethernetIf.setIfName(tempIfName);
                eth.add(ethernetIf);
                encodePoExAttrList(asnSrvPort,eth);
            }

            // ctpKey is set after the port joined its list but in the same pass, so every listed
            // port has one by the time sorting runs.
            asnSrvPort.ctpKey = ifResID;
            // The mode is recomputed after each port and the last match stands: two UNIs give 0,
            // one UNI plus one NNI gives 1, two NNIs give 2. Counts that match none of these leave
            // the value from earlier ports or from encodeEthSrvBasic.
            if (asnNativEthSrv.uniList.size() == 2)
            {
                asnNativEthSrv.srvMode = 0;
            }
            if (asnNativEthSrv.uniList.size() == 1 && asnNativEthSrv.nniList.size() == 1) {
                asnNativEthSrv.srvMode = 1;
            }
            if (asnNativEthSrv.nniList.size() == 2)// N2N
            {
                asnNativEthSrv.srvMode = 2;
            }
            QAsnErrInfo error = new QAsnErrInfo();
            error.errCode = 0;
            // objName is the port name formatted from the NE ID and the interface name, and
            // errCode 0 reports success.
            error.objName = StringUtil.globalByte(TECommonUtils.getPTNFormatPortNamebyIfName(ifResID.neID, 0, tempIfName));
            asnSrvPort.poResult = error;
            // 获取qos vuni
            encodeQosVuni(asnSrvPort);
        }

        // 根据槽位号和端口号排序
        try {
            // Both comparators order ports by the slot ID from the CTP FDN, then by port ID; pairs
            // that compare equal keep their list order because Collections.sort is stable.
            if (asnNativEthSrv.uniList.size() >= 2) {
                Collections.sort(asnNativEthSrv.uniList, new Comparator<QAsnNativeEthSrvPort>() {
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0, QAsnNativeEthSrvPort arg1) {
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);
                        int slotid0 = FDNUtil.getSlotID(fdn0);
                        int portid0 = FDNUtil.getPortID(fdn0);

                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);
                        int slotid1 = FDNUtil.getSlotID(fdn1);
                        int portid1 = FDNUtil.getPortID(fdn1);

                        if (slotid0 > slotid1) {
                            return 1;
                        }
                        else if (slotid0 < slotid1) {
                            return -1;
                        }
                        else {
                            if (portid0 > portid1) {
                                return 1;
                            }
                            else if (portid0 < portid1) {
                                return -1;
                            }
                        }
                        return 0;
                    }
                });
            }

            if (asnNativEthSrv.nniList.size() >= 2) {
                Collections.sort(asnNativEthSrv.nniList, new Comparator<QAsnNativeEthSrvPort>() {
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0, QAsnNativeEthSrvPort arg1) {
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);
                        int slotid0 = FDNUtil.getSlotID(fdn0);
                        int portid0 = FDNUtil.getPortID(fdn0);

                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);
                        int slotid1 = FDNUtil.getSlotID(fdn1);
                        int portid1 = FDNUtil.getPortID(fdn1);

                        if (slotid0 > slotid1) {
                            return 1;
                        }
                        else if (slotid0 < slotid1) {
                            return -1;
                        }
                        else {
                            if (portid0 > portid1) {
                                return 1;
                            }
                            else if (portid0 < portid1) {
                                return -1;
                            }
                        }
                        return 0;
                    }
                });
            }
        }
        catch (Exception e) {
            // A failure while sorting is only logged, and the ports remain in the lists.
            LOGGER.warn("[TEGetNativeElineSrvDetailInfoTask]Exception :" + e);
        }
    }

    /**
     * Fills the port's VLAN IDs from the sub-interface. VLAN_TYPE flows use the VLAN-type VID
     * text, and other flows use the stored dot1q bitmap text; both are parsed by
     * InterfaceUtil.parseSlot. A blank bitmap leaves vlanIDs unchanged.
     */
    private void encodeVlan(QAsnNativeEthSrvPort asnSrvPort, EthSubIf subIf) {

        if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
            List<Integer> vlanIDs = InterfaceUtil.parseSlot(subIf.getVlanTypeVid().toString());
            asnSrvPort.vlanIDs.addAll(vlanIDs);
        }
        else {
            String dot1qBitmapToDb = subIf.getDot1qBitmapToDb();
            if (!StringUtils.hasText(dot1qBitmapToDb)) {
                return;
            }

            if (!StringUtil.isEmpty(dot1qBitmapToDb)) {
                dot1qBitmapToDb = dot1qBitmapToDb.trim();
            }

            List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
            if (!CollectionUtils.isEmpty(dot1qBitmapToDbListList)) {
                for (Integer vlanID : dot1qBitmapToDbListList) {
                    asnSrvPort.vlanIDs.add(vlanID);
                }
            }
        }
    }

    /**
     * Builds the port's QoS from the VUNI records cached under the port's ctpKey FDN. Each record
     * fills a CAR that starts from -1 and empty defaults, then becomes the ingress or egress CAR
     * by its direction, so with several records in one direction the last one wins. With no
     * records, poQos is left as it was.
     */
    private void encodeQosVuni(QAsnNativeEthSrvPort asnSrvPort) {
        String ifFdn = StringUtil.globalString(asnSrvPort.ctpKey.strFDN);
        QAsnCTPQos asnQosVuni = new QAsnCTPQos();
        List<SvrQosVuni> svrQosVunis = fdn2SvrQosVuni_map.get(ifFdn);
        if (CollectionUtils.isEmpty(svrQosVunis)) {
            LOGGER.warn("[TEGetNativeElineSrvDetailInfoTask]no qos vuni for " + ifFdn);
            return;

        }
        for (SvrQosVuni svrQosVuni : svrQosVunis) {
            QAsnCTPQosCar asnQosCar = new QAsnCTPQosCar();
            // 默认值
            asnQosCar.bandwidthLimit = false;
            asnQosCar.cbs = StringUtil.globalByte("");
            asnQosCar.cir = StringUtil.globalByte("");
            asnQosCar.ebs = StringUtil.globalByte("");
            asnQosCar.pir = StringUtil.globalByte("");
            asnQosCar.forwardPriority = -1;
            asnQosCar.packetColor = -1;
            asnQosCar.greenAction = -1;
            asnQosCar.greenColor = -1;
            asnQosCar.greenPriority = -1;
            asnQosCar.packetColor = -1;
            asnQosCar.redAction = -1;
            asnQosCar.redColor = -1;
            asnQosCar.redPriority = -1;
            asnQosCar.yellowAction = -1;
            asnQosCar.yellowColor = -1;
            asnQosCar.yellowPriority = -1;

            // Any direction other than INGRESS is treated as egress.
            if (svrQosVuni.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.INGRESS.intValue()) {
                asnQosVuni.poQosCarIngress = asnQosCar;
                asnQosCar.forwardPriority = svrQosVuni.getQosServiceClass() != null ? svrQosVuni.getQosServiceClass()
                        .intValue() : -1;
                asnQosCar.packetColor = svrQosVuni.getQosColor() != null ? svrQosVuni.getQosColor().intValue() : -1;
                asnQosCar.bandwidthLimit = svrQosVuni.getBooleanBandwidth() != null ? svrQosVuni.getBooleanBandwidth()
                        .booleanValue() : false;
                // With limiting off, cir and pir keep the empty defaults.
                if (asnQosCar.bandwidthLimit) {
                    asnQosCar.cir = StringUtil.globalByte(svrQosVuni.getCir().toString());
                    asnQosCar.pir = StringUtil.globalByte(svrQosVuni.getPir().toString());
                }
            }
            else {
                asnQosVuni.poQosCarEgress = asnQosCar;
                asnQosCar.bandwidthLimit = svrQosVuni.getBooleanBandwidth() != null ? svrQosVuni.getBooleanBandwidth()
                        .booleanValue() : false;
                asnQosCar.forwardPriority = svrQosVuni.getQosServiceClass() != null ? svrQosVuni.getQosServiceClass()
                        .intValue() : -1;
                asnQosCar.packetColor = svrQosVuni.getQosColor() != null ? svrQosVuni.getQosColor().intValue() : -1;
                if (asnQosCar.bandwidthLimit) {
                    asnQosCar.cir = StringUtil.globalByte(svrQosVuni.getCir().toString());
                    asnQosCar.pir = StringUtil.globalByte(svrQosVuni.getPir().toString());
                }
            }
        }

        asnSrvPort.poQos = asnQosVuni;
    }

    /**
     * Copies the service key and the VPWS instance attributes into the ASN service: deploy status,
     * description as name, MTU and service mode as tag role. It also adds the cached BPDU and
     * reports success. A service whose instance lookup failed is not added to the response list.
     */
    private void encodeEthSrvBasic(QAsnNativeEthSrvList rspNativeETHSrv, QAsnNativeEthSrv asnNativEthSrv, String srvFdn) {
        QAsnUniResID asnSrvRes = fdn2SrvKeyAsn_map.get(srvFdn);
        VpwsInstance vpwsIns = fdn2VpwsInstance_map.get(srvFdn);
        if (vpwsIns == null) {
            LOGGER.error("get vpwsIns from fdn2VpwsInstance_map is null! the srvFdn is:" + srvFdn);
            return;
        }
        rspNativeETHSrv.add(asnNativEthSrv);
        asnNativEthSrv.srvKey = asnSrvRes;

        // Provisional value; encodeEthSrvLP replaces it when the port counts match a known mode.
        asnNativEthSrv.srvMode = VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC;
        asnNativEthSrv.deployed = vpwsIns.getDeployStatus();
        asnNativEthSrv.srvName = StringUtil.globalByte(vpwsIns.getDescription());
        // A null MTU, BPDU or service mode leaves the ASN default in place.
        if (vpwsIns.getMtu() != null) {
            asnNativEthSrv.attr.mtu = vpwsIns.getMtu();
        }
        if (fdn2Bpdu_map.get(srvFdn) != null) {
            asnNativEthSrv.attr.bpdu = fdn2Bpdu_map.get(srvFdn).intValue();
        }
        if (vpwsIns.getServiceMode() != null) {
            asnNativEthSrv.attr.tagrole = vpwsIns.getServiceMode();
        }
        asnNativEthSrv.attr.poResult.errCode = 0;
        asnNativEthSrv.deployed = vpwsIns.getDeployStatus();

        asnNativEthSrv.poResult = new QAsnErrInfo();
        asnNativEthSrv.poResult.errCode = 0;
    }
}
