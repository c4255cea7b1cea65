/*
 * Static helpers for interface data: finding free VLAN IDs on main interfaces, checking a SAP's
 * VLANs against the VLANs its sub-interfaces already use, and picking the lowest free
 * sub-interface number under a main interface. They also pull interface state from devices, record
 * serial and TDM interface changes, and collect the interface names that tunnels, VPLS, VPWS,
 * L3VPN, LAG and MPLS rings use on one device. Most queries build throw-away index objects that
 * carry only key fields, pass them to a DAO, and on VMFException log the error and return an empty
 * collection. Sub-interface allocation shares the ALLOCATED_INTERFACES map across threads: entries
 * are put while its lock is held and are removed by a callback that allocSubIf registers on the
 * transaction.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSectionList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnSncNemgrAvailVlan;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnSncNemgrAvailVlanList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * InterfaceBusiness define
 * 
 */
public final class InterfaceBusiness
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceBusiness.class);

    /**
     * Shared parser that getAvailVlan uses to turn an FDN string into an Interface whose devID,
     * vrID and ifName are then used for further queries.
     */
    public static final InterfaceFdnParser INTERFACE_FDN_PARSER = new InterfaceFdnParser();

    /**
     * Sub-interfaces handed out by queryFirstConvenientSubIfByMainIf but possibly not yet in the
     * database, so two allocations in flight cannot pick the same number. Entries are put only for
     * abstract-config tasks, and only while this map's monitor is held; the transaction callback
     * from allocSubIf removes them through removeAllocInterfaces. The map object itself is the
     * lock for both sides.
     */
    private static final Map<Interface, Interface> ALLOCATED_INTERFACES = new ConcurrentHashMap<>();

    /**
     * Sentinel that allocSubIf compares against the number returned for a main interface and
     * treats as a failed allocation.
     */
    private static final int ERROR_INT = -1;

    /**
     * Exclusive upper bound of the sub-interface number search, so numbers 1 to 4095 are tried;
     * Global-Ima-Group main interfaces use a lower bound instead.
     */
    private static final int MAX_SUBIF_NUM = 4096;

    /**
     * InterfaceBusiness
     */
    private InterfaceBusiness()
    {
    }

    /**
     * getAvailVlan
     * 
     *
     * @param asnMainList                 QAsnUniResIDList
     * @return QAsnSncNemgrAvailVlanList
     */
    public static QAsnSncNemgrAvailVlanList getAvailVlan(QAsnUniResIDList asnMainList)
    {
        // Ports whose FDN is empty or whose interface type is not one of the three handled codes
        // get no entry at all. A port referenced by a PW gets an entry with an empty VLAN list.
        QAsnSncNemgrAvailVlanList asnAvailVlan = new QAsnSncNemgrAvailVlanList();

        Enumeration<?> e = asnMainList.elements();
        while (e.hasMoreElements())
        {
            QAsnUniResID asn = (QAsnUniResID) e.nextElement();
            QAsnSncNemgrAvailVlan asnVlan = new QAsnSncNemgrAvailVlan();
            // The port key is set before any check so that every entry added below, including the
            // PW-used one with no VLANs, can be matched back to its port.
            asnVlan.oPortKey = asn;

            String fdn = StringUtil.globalString(asn.strFDN);
            if (StringUtil.isEmpty(fdn))
            {
                continue;
            }

            // The parsed Interface is only an index; its devID, vrID and ifName drive the PW check
            // and the sub-interface query.
            Interface mo = INTERFACE_FDN_PARSER.getIndexMo(fdn);

            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            // Only these three interface type codes, taken from the interface name, get a VLAN
            // computation; any other port is dropped from the result.
            if (!(1025 == type || 65549 == type || 65635 == type))
            {
                continue;
            }
            Collection<Interface> oMainIf = new ArrayList<>(1);
            oMainIf.add(mo);
            // If any L2vpnAc references the main interface, no VLAN is offered: the entry is added
            // with its VLAN list left empty. A failed AC query counts as no reference.
            if (Utils.MO_PW_UESED.equals(checkPWIfs(oMainIf)))
            {
                asnAvailVlan.add(asnVlan);
                continue;
            }
            // A failed sub-interface query also yields an empty collection, so it falls into the
            // branch that offers all VLANs.
            Collection<Interface> subIfs = getSubIfsUnderOneMainIf(mo);
            // 没有创建子接口，返回全部vlanid
            if (CollectionUtils.isEmpty(subIfs))
            {
                // With no sub-interfaces every VLAN from 1 to 4094 is free, so the list gets
                // exactly 4094 values.
                for (int i = 1; i <= 4094; i++)
                {
                    asnVlan.lstVlan.add(BigInteger.valueOf(i));
                }
                asnAvailVlan.add(asnVlan);
                continue;
            }
            calcuteVlanId(asnVlan, subIfs);
            asnAvailVlan.add(asnVlan);

        }// while
        return asnAvailVlan;
    }

    /**
     * 计算可用的vlanid，没有被占用
     * 
     *
     * @param asnVlan QAsnSncNemgrAvailVlan
     * @param subIfs Collection<Interface>
     */
    private static void calcuteVlanId(QAsnSncNemgrAvailVlan asnVlan, Collection<Interface> subIfs)
    {
        // VLAN usage lives in the EthSubIf records keyed like the sub-interfaces. If none are
        // found the method returns early, so the entry keeps an empty VLAN list, unlike a main
        // interface with no sub-interfaces at all.
        Collection<EthSubIf> ethSubIf = queryEthSubIfByIf(subIfs);
        if (CollectionUtils.isEmpty(ethSubIf))
        {
            return;
        }
        // Each candidate from 1 to 4094 is checked against every EthSubIf, and the used set is
        // rebuilt per pair. The cost grows as 4094 times the number of sub-interfaces, with a
        // bitmap parse each time.
        for (int i = 1; i <= 4094; i++)
        {
            // 判断vlan是否被占用
            boolean ishave = false;
            for (EthSubIf itIf : ethSubIf)
            {
                Set<Integer> vlans = new HashSet<Integer>();
                Integer vlanTypeVid = itIf.getVlanTypeVid();
                // A single VLAN ID is used when set and not -1; otherwise the stored dot1q bitmap
                // string is expanded by InterfaceUtil.parseSlot into its VLAN list. For example,
                // vlanTypeVid 100 marks only 100 as used.
                if (null != vlanTypeVid && -1 != vlanTypeVid)
                {
                    vlans.add(vlanTypeVid);
                }
                else
                {
                    String dot1qBitmapToDb = itIf.getDot1qBitmapToDb();
                    if (null != dot1qBitmapToDb)
                    {
                        List<Integer> dot1qBitmapToDbList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
                        vlans.addAll(dot1qBitmapToDbList);
                    }
                }
                for (Integer itvlan : vlans)
                {
                    // int compared with Integer unboxes, so this compares VLAN values, not
                    // references; a null entry from parseSlot would fail here.
                    if (i == itvlan)
                    {
                        ishave = true;
                    }
                }
            } // for
            // Only candidates used by no sub-interface are added, so the output stays in ascending
            // order from 1.
            if (!ishave)
            {
                asnVlan.lstVlan.add(BigInteger.valueOf(i));
            }
        }
    }

    /**
     * 检查接口上是否有PW引用
     * 
     *
     * @param stomIfs Collection<Interface>
     * @return checkResult Integer
     */
    public static Integer checkPWIfs(Collection<Interface> stomIfs)
    {
        // Result codes come from Utils: MO_OK when no AC references any of the interfaces,
        // MO_PW_UESED otherwise. Only the first AC found is logged. Query failures give an empty
        // list and so report MO_OK.
        Collection<L2vpnAc> ethSubIfs = queryL2vpnAcByIf(stomIfs);
        if (CollectionUtils.isEmpty(ethSubIfs))
        {
            return Utils.MO_OK;
        }
        else
        {
            LOGGER.error("failed to checkPWIfs  ifm is used by other pw !{}", ethSubIfs.iterator().next());
            return Utils.MO_PW_UESED;
        }
    }

    /**
     * queryL2vpnAcByIf
     * 
     * @param stomIfs 需要查询的接口
     * @return Collection<L2vpnAc>
     */
    public static Collection<L2vpnAc> queryL2vpnAcByIf(Collection<Interface> stomIfs)
    {
        // Empty or null input returns an immutable empty list without touching the database.
        if (CollectionUtils.isEmpty(stomIfs))
        {
            return Collections.emptyList();
        }
        // One L2vpnAc index per interface carries devID, vrID and the interface name as
        // interfaceName. These are exactly the three fields matched by queryByFields below.
        Collection<L2vpnAc> indexs = new ArrayList<L2vpnAc>(stomIfs.size());
        for (Interface ifm : stomIfs)
        {
            L2vpnAc sub = new L2vpnAc();
            sub.setDevID(ifm.getDevID());
            sub.setVrID(ifm.getVrID());
            sub.setInterfaceName(ifm.getIfName());
            indexs.add(sub);
        }
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            // The final false is the same flag that queryVplsInstancesByDevId passes as cascade,
            // so related objects are not loaded with the ACs.
            return dao.queryByFields(L2vpnAc.class, new String[]{"devID", "vrID", "interfaceName"}, indexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("failed to getEthSubVlan!", e);
            return Collections.emptyList();
        }
    }

    /**
     * 获取子接口
     * 
     * @param mo 父接口
     * @return Collection<Interface>
     */
    public static Collection<Interface> getSubIfsUnderOneMainIf(Interface mo)
    {
        // A fresh index Interface copies only the three key fields of mo, so nothing else set on
        // mo reaches the DAO query.
        Interface parentMo = new Interface();
        parentMo.setDevID(mo.getDevID());
        parentMo.setVrID(mo.getVrID());
        parentMo.setIfName(mo.getIfName());
        List<Interface> index = new ArrayList<Interface>();
        index.add(parentMo);
        Collection<Interface> subIfs = new ArrayList<>();

        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            // get the subifs under one mainif
            subIfs = dao.querySubIfByMainIf(index);
        }
        catch (VMFException e)
        {
            LOGGER.error("failed to querySubIfByMainIf!", e);
        }
        return subIfs;
    }

    /**
     * 检查SAP的vlan是否与子接口已使用的vlan冲突，结果写入retrunMap
     * 
     *
     * @param asn QAsnSAP
     * @param retrunMap 返回结果
     * @param subIfs 子接口
     */
    public static void checkVlan(QAsnSAP asn, Map<QAsnSAP, Integer> retrunMap, Collection<Interface> subIfs)
    {
        // A SAP without link protocol or Ethernet CTP is skipped without writing to retrunMap, so
        // a missing key means no check ran for that SAP.
        if (null == asn.poLinkProtocol || null == asn.poLinkProtocol.poEthCtp)
        {
            return;
        }

        // No sub-interfaces means nothing can conflict, so MO_OK is stored right away.
        if (CollectionUtils.isEmpty(subIfs))
        {
            retrunMap.put(asn, Utils.MO_OK);
            return;
        }

        // On PTN only the plain VLAN ID list is compared, through checkSubIfVlan. A PTN SAP
        // without that list is left out of the map, as in the first check.
        if (Utils.isPtn())
        {
            if (null == asn.poLinkProtocol.poEthCtp.poEthVlan
                || null == asn.poLinkProtocol.poEthCtp.poEthVlan.vlanIDList)
            {
                return;
            }
            retrunMap.put(asn, checkSubIfVlan(subIfs, asn.poLinkProtocol.poEthCtp.poEthVlan.vlanIDList));
            return;
        }
        else
        {
            // Non-PTN devices use the router check, which chooses its comparison from the CTP type
            // and termination subtype.
            retrunMap.put(asn, checkSubIfVlanForRouter(subIfs, asn.poLinkProtocol.poEthCtp));
            return;
        }
    }

    /**
     * checkVlanIDList
     * 
     * @param vlans 已使用的vlan
     * @param checkVlanList 待检测的vlan
     * @return 检测结果
     */
    private static Integer checkVlanIDList(Set<Integer> vlans, QAsnTinyIntList checkVlanList)
    {
        // Each element is turned into an Integer through its string form. The first one found in
        // the used set returns the VLAN-conflict code; an empty list returns MO_OK.
        for (Object o : checkVlanList)
        {
            Integer vlan = Integer.valueOf(o.toString());
            if (vlans.contains(vlan))
            {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_VLANID_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * checkVlanSectionList
     * 
     * @param vlans 已使用的vlan
     * @param checkVlanList 待检测的vlan
     * @return 检测结果
     */
    private static Integer checkVlanSectionList(Set<Integer> vlans, QAsnVlanIDSectionList checkVlanList)
    {
        // Null or empty section lists have nothing to check and return MO_OK.
        if (CollectionUtils.isEmpty(checkVlanList))
        {
            return Utils.MO_OK;
        }
        for (QAsnVlanIDSection vlanSection : checkVlanList)
        {
            // Each section's vlanBound values go through checkVlanIDList, and the first non-OK
            // result is returned unchanged. Sections with an empty bound list are skipped.
            if (CollectionUtils.isEmpty(vlanSection.vlanBound))
            {
                continue;
            }
            Integer result = checkVlanIDList(vlans, vlanSection.vlanBound);
            if (!Utils.MO_OK.equals(result))
            {
                return result;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * checkVlanMappingList
     * 
     * @param vlans 已使用的vlan
     * @param checkVlanList 待检测的vlan
     * @return 检测结果
     */
    private static Integer checkVlanMappingList(Set<Integer> vlans, QAsnMappingSectionList checkVlanList)
    {
        if (CollectionUtils.isEmpty(checkVlanList))
        {
            return Utils.MO_OK;
        }
        for (QAsnMappingSection vlanSection : checkVlanList)
        {
            // Mapping sections without poicVlanID are skipped; the others conflict when that ID is
            // in the used set built from the sub-interfaces.
            if (vlanSection.poicVlanID == null)
            {
                continue;
            }
            if (vlans.contains(vlanSection.poicVlanID))
            {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_VLANID_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * checkVlanQinqSectionList
     * 
     * @param vlans 已使用的vlan
     * @param checkVlanList 待检测的vlan
     * @return 检测结果
     */
    private static Integer checkVlanQinqSectionList(Set<String> vlans, QAsnQinQSectionList checkVlanList)
    {
        if (CollectionUtils.isEmpty(checkVlanList))
        {
            return Utils.MO_OK;
        }
        // Sections missing either the S-VLAN list or the C-VLAN bound list are skipped, because no
        // pair can be formed from them.
        for (QAsnQinQSection vlanSection : checkVlanList)
        {
            if (CollectionUtils.isEmpty(vlanSection.cVlanBound))
            {
                continue;
            }
            if (CollectionUtils.isEmpty(vlanSection.sVlanID))
            {
                continue;
            }
            for (int svlan = 0; svlan < vlanSection.sVlanID.size(); svlan++)
            {
                for (int cvlan = 0; cvlan < vlanSection.cVlanBound.size(); cvlan++)
                {
                    // Keys have the form "S_C", the same form convertTerminate builds, so the set
                    // lookup finds exact S/C pairs. For example, sVlanID [100] and cVlanBound [5,
                    // 6] check "100_5" and "100_6".
                    String scvlan = vlanSection.sVlanID.get(svlan).toString() + "_" + vlanSection.cVlanBound.get(cvlan).toString();
                    if (vlans.contains(scvlan))
                    {
                        return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_QINQCVLANID_CONFLICT;
                    }
                }
            }
        }
        return Utils.MO_OK;
    }

    /**
     * Builds two used sets from the EthSubIf objects attached to each sub-interface, for example
     * by fillEthSubVlan: single VLANs, and S_C pairs from QinQ termination. It then compares the
     * SAP's CTP against the matching set. Any CTP shape not handled below returns MO_OK.
     */
    private static Integer checkSubIfVlanForRouter(Collection<Interface> subIfs, QAsnEthCtp ethCtp)
    {
        if (CollectionUtils.isEmpty(subIfs))
        {
            return Utils.MO_OK;
        }
        Set<Integer> vlans = new HashSet<Integer>();
        Set<String> scVlans = new HashSet<>();
        for (Interface iter : subIfs)
        {
            // Only EthSubIf key-ref objects already attached to the Interface are read; a
            // sub-interface without them adds nothing to either set.
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef = iter.getKeyRefMos();
            if (!keyRef.containsKey(EthSubIf.class))
            {
                continue;
            }
            List<? extends VmfMO> refMoList = keyRef.get(EthSubIf.class);
            if (CollectionUtils.isEmpty(refMoList))
            {
                continue;
            }
            for (VmfMO vmfMO : refMoList)
            {
                EthSubIf ethSubIf = (EthSubIf) vmfMO;
                Integer flowType = ethSubIf.getFlowType();
                // The flow type decides where used VLANs come from. The VLAN types use the single
                // vlanTypeVid; dot1q and stacking use FlowDot1q ranges; the policy variants use
                // Policy ranges; 1:1 mapping uses mapping VLAN IDs; QinQ termination uses S/C
                // pairs.
                if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(flowType)
                    || EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE_POLICY.equals(flowType))
                {
                    if (null != ethSubIf.getVlanTypeVid())
                    {
                        vlans.add(ethSubIf.getVlanTypeVid());
                    }
                    continue;
                }
                if (EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.equals(flowType)
                    || EthSubIf.FLOW_TYPE_ENUM.STACKING.equals(flowType))
                {
                    convertFlowDot1q(ethSubIf.getFlowDot1qs(), vlans);
                    continue;
                }
                if (EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.equals(flowType)
                    || EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.equals(flowType))
                {
                    convertPolicy(ethSubIf.getPolicys(), vlans);
                    continue;
                }
                if (EthSubIf.FLOW_TYPE_ENUM.MAPPING1TO1.equals(flowType))
                {
                    convertMapping(ethSubIf.getQinqMappings(), vlans);
                    continue;
                }
                // QinQ termination fills only the pair set, which only the termination subtype
                // that reads poQinQTermination checks below.
                if (EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.equals(ethSubIf.getFlowType()))
                {
                    convertTerminate(ethSubIf.getQinqTerminates(), scVlans);
                }
            }

        }
        // CTP type 1 (QAsnEthVlan) compares its plain VLAN list against the single-VLAN set.
        if (1 == ethCtp.ethCtpType && null != ethCtp.poEthVlan && null != ethCtp.poEthVlan.vlanIDList)
        {
            // QAsnEthVlan
            return checkVlanIDList(vlans, ethCtp.poEthVlan.vlanIDList);
        }
        // CTP type 2 (QAsnEthTerm) picks a branch by termination subtype: 1 reads
        // poDot1qTermination, 3 reads poQinQStacking, 4 reads poMappingTermination and 2 reads
        // poQinQTermination. A null payload for the chosen subtype falls through to MO_OK.
        if (2 == ethCtp.ethCtpType && null != ethCtp.poTerm)
        {
            // QAsnEthTerm
            if (1 == ethCtp.poTerm.type)
            {
                if (null != ethCtp.poTerm.poDot1qTermination)
                {
                    // A conflict from the section check is reported as the dot1q-specific conflict
                    // code instead of the generic VLAN one.
                    return Utils.MO_OK.equals(checkVlanSectionList(vlans, ethCtp.poTerm.poDot1qTermination.vlanIDList))
                        ? Utils.MO_OK
                        : ErrorCode.EML_NEIF_ERROR_SAPVERIFY_DOT1QVLANID_CONFLICT;
                }
            }
            else if (3 == ethCtp.poTerm.type)
            {
                if (null != ethCtp.poTerm.poQinQStacking)
                {
                    // Stacking conflicts are reported with the stacking-specific code, the same
                    // way dot1q conflicts get theirs.
                    return Utils.MO_OK.equals(checkVlanSectionList(vlans, ethCtp.poTerm.poQinQStacking.vlanIDList))
                        ? Utils.MO_OK
                        : ErrorCode.EML_NEIF_ERROR_SAPVERIFY_STACKVLANID_CONFLICT;
                }
            }
            else if (4 == ethCtp.poTerm.type)
            {
                if (null != ethCtp.poTerm.poMappingTermination)
                {
                    return checkVlanMappingList(vlans, ethCtp.poTerm.poMappingTermination.mappingList);
                }
            }
            else if (2 == ethCtp.poTerm.type)
            {
                if (null != ethCtp.poTerm.poQinQTermination)
                {
                    return checkVlanQinqSectionList(scVlans, ethCtp.poTerm.poQinQTermination.qinqSectionList);
                }
            }
        }
        else
        {
            // Reached when the CTP is not type 2 or has no termination; this includes a type 1 CTP
            // without a VLAN list. The method then returns MO_OK.
            LOGGER.debug("invalid condition");
        }
        return Utils.MO_OK;
    }

    /**
     * Expands each FlowDot1q inclusive range into single VLANs. For example, begin 10 and end 12
     * add 10, 11 and 12; a begin above the end adds nothing.
     */
    private static void convertFlowDot1q(Collection<FlowDot1q> flows, Set<Integer> vlans)
    {
        if (CollectionUtils.isEmpty(flows))
        {
            LOGGER.info("convertFlowDot1q: flows is empty!");
            return;
        }
        for (FlowDot1q flow : flows)
        {
            int vlanIdBgn = flow.getVlanIdBgn().intValue();
            int vlanIdEnd = flow.getVlanIdEnd();
            for (int i = vlanIdBgn; i <= vlanIdEnd; i++)
            {
                vlans.add(i);
            }
        }
    }

    /**
     * Same inclusive expansion as convertFlowDot1q, applied to policy ranges.
     */
    private static void convertPolicy(Collection<Policy> policys, Set<Integer> vlans)
    {
        if (CollectionUtils.isEmpty(policys))
        {
            LOGGER.info("convertPolicy: vlans is null!");
            return;
        }
        for (Policy policy : policys)
        {
            int vlanIdBgn = policy.getVlanIdBgn();
            int vlanIdEnd = policy.getVlanIdEnd();
            for (int i = vlanIdBgn; i <= vlanIdEnd; i++)
            {
                vlans.add(i);
            }
        }
    }

    /**
     * Each QinQ mapping adds exactly one VLAN, its vlanId.
     */
    private static void convertMapping(Collection<QinqMapping> mappings, Set<Integer> vlans)
    {
        if (CollectionUtils.isEmpty(mappings))
        {
            LOGGER.info("convertMapping: mappings is null!");
            return;
        }
        for (QinqMapping mapping : mappings)
        {
            vlans.add(mapping.getVlanId());
        }
    }

    /**
     * Adds every S_C pair in the PE range times the CE range. For example, PE 100–101 and CE 5–6
     * give "100_5", "100_6", "101_5" and "101_6". Entries missing a CE bound or the PE begin are
     * skipped.
     */
    private static void convertTerminate(Collection<QinqTerminate> qinqterms, Set<String> scVlans)
    {
        if (CollectionUtils.isEmpty(qinqterms))
        {
            LOGGER.info("convertTerminate: qinqterms is null!");
            return;
        }
        for (QinqTerminate qinqterm : qinqterms)
        {

            if (null == qinqterm.getCeVlanIdBgn() || null == qinqterm.getCeVlanIdEnd()
                || null == qinqterm.getPeVlanIdBgn())
            {
                continue;
            }

            int ceVlanIdBgn = qinqterm.getCeVlanIdBgn().intValue();
            int ceVlanIdEnd = qinqterm.getCeVlanIdEnd();
            int peVlanIdBgn = qinqterm.getPeVlanIdBgn();
            int peVlanIdEnd = qinqterm.getPeVlanIdEnd().intValue();

            for (int sVlan = peVlanIdBgn; sVlan <= peVlanIdEnd; sVlan++)
            {
                // Stops before the counter is incremented past Integer.MAX_VALUE. Otherwise an end
                // value of MAX_VALUE would keep "<= end" true forever as the int wraps negative.
                // The same guard protects the C-VLAN loop.
                if (sVlan >= Integer.MAX_VALUE)
                {
                    break;
                }
                for (int cVlan = ceVlanIdBgn; cVlan <= ceVlanIdEnd; cVlan++)
                {
                    if (cVlan >= Integer.MAX_VALUE)
                    {
                        break;
                    }
                    String scVlan = sVlan + "_" + cVlan;
                    scVlans.add(scVlan);
                }
            }
        }
    }

    /**
     * 检查是否有QAsnTinyIntList中的vlan与接口的存在有vlan重复
     * 
     *
     * @param subIfs Collection<Interface>
     * @param checkVlanList QAsnTinyIntList
     * @return checkResult Integer
     */
    public static Integer checkSubIfVlan(Collection<Interface> subIfs, QAsnTinyIntList checkVlanList)
    {
        // Used by the PTN branch of checkVlan. An empty sub-interface collection cannot conflict
        // and returns MO_OK.
        if (CollectionUtils.isEmpty(subIfs))
        {
            LOGGER.info("checkSubIfVlan: subIfs is null!");
            return Utils.MO_OK;
        }
        Set<Integer> vlans = new HashSet<Integer>();
        for (Interface iter : subIfs)
        {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef = iter.getKeyRefMos();
            if (!keyRef.containsKey(EthSubIf.class))
            {
                continue;
            }
            List<? extends VmfMO> refMoList = keyRef.get(EthSubIf.class);
            if (CollectionUtils.isEmpty(refMoList))
            {
                continue;
            }
            for (VmfMO vmfMO : refMoList)
            {
                EthSubIf ethSubIf = (EthSubIf) vmfMO;

                // Both sources are collected here, any non-null vlanTypeVid and the parsed bitmap
                // from getDot1qBitMapValue, rather than one or the other as calcuteVlanId does.
                Integer iDot1q = ethSubIf.getVlanTypeVid();
                if (null != iDot1q)
                {
                    vlans.add(iDot1q);
                }

                String dot1qBitmapToDb = ethSubIf.getDot1qBitMapValue();
                if (null != dot1qBitmapToDb)
                {
                    List<Integer> dot1qBitmapToDbList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
                    vlans.addAll(dot1qBitmapToDbList);
                }
            }
        }
        // Each requested VLAN is compared by value after string conversion; the first hit returns
        // the VLAN-conflict code.
        for (Object o : checkVlanList)
        {
            Integer vlan = Integer.valueOf(o.toString());
            if (vlans.contains(vlan))
            {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_VLANID_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * 填充以太子接口vlan信息
     * 
     *
     * @param subIfs Collection<Interface>
     */
    public static void fillEthSubVlan(Collection<Interface> subIfs)
    {
        // Attaches each sub-interface's EthSubIf record to it as a key-ref object, which
        // checkSubIfVlan and checkSubIfVlanForRouter read later. This must run before those
        // checks, or they see no used VLANs.
        if (CollectionUtils.isEmpty(subIfs))
        {
            return;
        }
        Collection<EthSubIf> ethSubIfs = queryEthSubIfByIf(subIfs);
        if (CollectionUtils.isEmpty(ethSubIfs))
        {
            return;
        }
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : subIfs)
        {
            // The map key is devID and ifName joined by "_". vrID is not part of it, so when two
            // interfaces share devID and name, the later one in subIfs holds the slot.
            ifmMap.put(ifm.getDevID() + "_" + ifm.getIfName(), ifm);
        }
        for (EthSubIf subif : ethSubIfs)
        {
            // EthSubIf records whose devID and name match no input interface are dropped silently.
            Interface ifm = ifmMap.get(subif.getDevID() + "_" + subif.getIfName());
            if (null != ifm)
            {
                ifm.addKeyRefMo(subif);
            }
        }
    }

    /**
     * 查询接口对应的以太子接口
     * 
     * @param subIfs 子接口
     * @return Collection<EthSubIf>
     */
    public static Collection<EthSubIf> queryEthSubIfByIf(Collection<Interface> subIfs)
    {
        if (CollectionUtils.isEmpty(subIfs))
        {
            return Collections.emptyList();
        }
        // One EthSubIf index per interface, carrying devID, vrID and ifName, which are used as the
        // lookup key.
        Collection<EthSubIf> indexs = new ArrayList<EthSubIf>(subIfs.size());
        for (Interface ifm : subIfs)
        {
            EthSubIf sub = new EthSubIf();
            sub.setDevID(ifm.getDevID());
            sub.setVrID(ifm.getVrID());
            sub.setIfName(ifm.getIfName());
            indexs.add(sub);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        try
        {
            // This query goes through the default DAO by key, with the final flag true, unlike the
            // field queries elsewhere in this file that pass false.
            return dao.queryByKey(EthSubIf.class, indexs, true);
        }
        catch (VMFException e)
        {
            LOGGER.error("failed to getEthSubVlan!", e);
            return Collections.emptyList();
        }
    }

    /**
     * 查询NE下STM通道的位置
     * 
     * @param devID 网元标识
     * @return 位置列表
     */
    public static Collection<String> queryStmChannelPositionByNEID(int devID)
    {
        // Positions of STM channels on one device whose channel interface name maps to type code
        // 65543. The HashSet drops repeated positions, and a failed query is logged at debug level
        // and yields an empty list.
        Collection<StmChannel> list = null;
        StmChannel index = new StmChannel();
        index.setDevID(devID);
        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            // An index with only devID set, passed to queryByKeyNoCheck, so all STM channels of
            // the device are expected back.
            list = dao.queryByKeyNoCheck(StmChannel.class, Collections.singletonList(index), false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryStmChannels failed!", e);
        }
        if (CollectionUtils.isEmpty(list))
        {
            return Collections.emptyList();
        }
        Collection<String> positionList = new HashSet<>();
        for (StmChannel serial : list)
        {
            int inIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(serial.getChannelIfName());
            if (65543 == inIfType)
            {
                positionList.add(serial.getPosition());
            }
        }
        return positionList;
    }

    /**
     * 查询NE下CES使用的STM端口名称
     * 
     * @param devID 网元标识
     * @return 端口名称列表
     */
    public static Collection<String> queryStmPortNameListInCESByNEID(int devID)
    {
        // Takes every VPWS instance on the device (any deploy state, no cascade, any encapsulation
        // type), then their ACs, then lets PortBusiness turn the AC interfaces into SDH port
        // names.
        Collection<VpwsInstance> list = getVpwsInstancesByDevID(devID, false, false, null);
        Collection<L2vpnAc> aclist = queryL2vpnAcsByVpws(list);
        return PortBusiness.getSDHPortNames(aclist);
    }

    /**
     * 设置Cpos下E1T1的环回
     * 
     * @param devID 网元标识
     * @param ifName 接口名称
     * @param e1t1Number E1T1编号
     * @param loopMode 环回模式
     * @param context 上下文
     */
    public static void setE1t1LoopbackforCpos(int devID, String ifName, int e1t1Number, int loopMode,
        IAsnTranslationContext context)
    {
        // Records a loopback change on one E1/T1 of a CPOS port in the caller's transaction
        // context; nothing is written to the database here. vrID is fixed at 0.
        E1t1 e1t1 = new E1t1();
        e1t1.setDevID(devID);
        e1t1.setVrID(0);
        // The position is the interface name with every "Cpos" removed. For example, "Cpos0/1/0"
        // gives "0/1/0", which is also used as the parent CposPort position.
        e1t1.setPosition(ifName.replace("Cpos", ""));
        e1t1.setE1t1Number((long) e1t1Number);
        e1t1.setLoopBack(loopMode);
        IMOChangeRecord<E1t1> recorder = context.getTransactionContext().addChangeRecord(E1t1.class);
        recorder.addModify(e1t1, new PropertyChangeItem("e1t1Number"));
        recorder.addModify(e1t1, new PropertyChangeItem("loopback"));

        // The parent CposPort is recorded as modified with this single E1/T1 as its e1t1s list, so
        // the change reaches the device through the port's child collection too.
        CposPort cpos = new CposPort();
        cpos.setDevID(devID);
        cpos.setVrID(0);
        cpos.setPosition(e1t1.getPosition());
        Collection<E1t1> e1t1s = new ArrayList<>();
        e1t1s.add(e1t1);
        cpos.setE1t1s(e1t1s);
        IMOChangeRecord<CposPort> cposReCorder = context.getTransactionContext().addChangeRecord(CposPort.class);
        cposReCorder.addModify(cpos, new PropertyChangeItem("e1t1s"));
        cposReCorder.addModify(cpos, new PropertyChangeItem("position"));
    }

    /**
     * 从设备同步接口状态
     * 
     * @param ifms 接口
     * @param updateDb 是否更新数据库
     * @throws VMFException 异常
     */
    public static void syncIfmState(Set<Interface> ifms, boolean updateDb) throws VMFException
    {
        // Pulls ifAdminStatus, ifIndex and ifOperStatus from the devices and writes them into the
        // given Interface objects. If updateDb is true it also persists those fields. Empty input
        // does nothing.
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        // One query context per device; every interface of that device is added to it, so one poll
        // covers all devices.
        Map<Integer, List<Interface>> ifmDevMap = groupVmfMOByDevId(ifms);
        IMOService pollService = new DefaultMOService();
        Collection<String> fieldNames = Arrays.asList("ifAdminStatus", "ifIndex", "ifOperStatus");
        for (Map.Entry<Integer, List<Interface>> entry : ifmDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (Interface ifm : entry.getValue())
            {
                // The query object carries only devID, vrID and ifName, so the poll queries just
                // these keys and the three fields.
                Interface newIfm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(ifm, newIfm);
                newIfm.setIfName(ifm.getIfName());
                queryContext.addQueryAttributes(FeatureName.IFM, newIfm, fieldNames);
            }
            pollService.addQueryJob(queryContext);
        }
        // poll() must run before the contexts are read back below; the results come from
        // getQueryContext on the same service.
        pollService.poll();

        Map<String, Interface> ifmMap = new HashMap<>();
        for (Interface ifm : ifms)
        {
            // The caller's objects are indexed by a devID, vrID and ifName key, so each polled
            // result can update the matching input object in place.
            String key = CommonUtil.composeTmpKey(new Object[] {ifm.getDevID(), ifm.getVrID(), ifm.getIfName()});
            ifmMap.put(key, ifm);
        }
        for (Map.Entry<Integer, List<Interface>> entry : ifmDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<Interface> ifmResults = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(ifmResults))
            {
                continue;
            }
            for (Interface ifm : ifmResults)
            {
                String key = CommonUtil.composeTmpKey(new Object[] {ifm.getDevID(), ifm.getVrID(), ifm.getIfName()});
                Interface srcIfm = ifmMap.get(key);
                if (Objects.isNull(srcIfm))
                {
                    LOGGER.error("database query ifm is empty. ifName is:{}", key);
                    continue;
                }
                srcIfm.setIfAdminStatus(ifm.getIfAdminStatus());
                srcIfm.setIfIndex(ifm.getIfIndex());
                srcIfm.setIfOperStatus(ifm.getIfOperStatus());
            }
        }
        if (!updateDb)
        {
            return;
        }
        // A new Context records all input interfaces as modified on the three fields, including
        // ones the poll did not return. Merging Interface then writes them through the default
        // DAO.
        Context ctx = new Context();
        IMOChangeRecord<Interface> record = ctx.addChangeRecord(Interface.class);
        for (Interface ifm : ifms)
        {
            record.addModify(ifm, fieldNames);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        dao.merge(false, new Class[] {Interface.class});
    }

    /**
     * 按网元标识分组
     * 
     * @param mos 对象集合
     * @param <T> 对象类型
     * @return 网元标识到对象列表的映射
     */
    public static <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos)
    {
        // Empty or null input returns an immutable empty map. Otherwise each list keeps the
        // input's iteration order. For example, devIDs 1, 2, 1 give {1: [first, third], 2:
        // [second]}.
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<>();
        for (T mo : mos)
        {
            List<T> list = moMap.computeIfAbsent(mo.getDevID(), k -> new ArrayList<>());
            list.add(mo);
        }
        return moMap;
    }

    /**
     * allocSubIf
     * 
     * @param mainIfMos 主接口
     * @param context 上下文
     * @return Collection<Interface> 子接口
     * @throws VMFException 异常
     */
    public static Collection<Interface> allocSubIf(Collection<Interface> mainIfMos, IAsnTranslationContext context) throws VMFException
    {
        // Same as the three-argument form with no numbers reserved by other services.
        return allocSubIf(mainIfMos, context, Collections.emptyMap());
    }

    /**
     * allocSubIf
     * 
     * @param mainIfMos 主接口
     * @param ctx 上下文
     * @param unAvailIdMap 主接口下不可用的子接口
     * @return Collection<Interface>
     * @throws VMFException 异常
     */
    public static Collection<Interface> allocSubIf(Collection<Interface> mainIfMos, IAsnTranslationContext ctx, final Map<String, Map<Interface, Set<Integer>>> unAvailIdMap) throws VMFException
    {
        // Returns one interface per input, in input order: existing sub-interfaces and the listed
        // serial/TDM-style names pass through unchanged, and every other main interface gets a
        // newly numbered sub-interface.
        Collection<Interface> subIfMos = new ArrayList<Interface>();
        for (Interface mainIfMo : mainIfMos)
        {
            // A name that is not a main interface is already a sub-interface and is returned as
            // is.
            if (null != mainIfMo.getIfName() && !InterfaceUtil.isMainInterface(mainIfMo.getIfName()))
            {
                subIfMos.add(mainIfMo);
                continue;
            }

            String matcher =
                "^Atm-Bundle.*|^Serial.*|^Trunk-Serial.*" + "|^Cpos-Trunk.*|^E1.*|^T1.*|^Cpos.*" + "|^Pos.*|^Remote-Ap.*|^Virtual-Serial.*|^Virtual-Template.*";
            // Main interfaces with these name prefixes get no allocated sub-interface; the main
            // interface itself is returned.
            if (null != mainIfMo.getIfName() && Pattern.matches(matcher, mainIfMo.getIfName()))
            {
                subIfMos.add(mainIfMo);
                continue;
            }

            // Finds the lowest number not taken in the database, not reserved by another service
            // and not held in ALLOCATED_INTERFACES. Running out throws inside that method.
            Integer ifNumber = queryFirstConvenientSubIfByMainIf(ctx, mainIfMo, unAvailIdMap);

            // 申请失败
            if (ifNumber.equals(ERROR_INT))
            {
                throw new VMFException(570425624,
                    "auto Allot SubIf failed. if number is beyond MAX_SUBIF_NUM. MAX_SUBIF_NUM : 4096");
            }
            Interface subIf = new Interface();
            subIf.setDevID(mainIfMo.getDevID());
            subIf.setVrID(mainIfMo.getVrID());
            // The new sub-interface is named "<main>.<n>"; for example, number 4 under main
            // interface "X" gives "X.4". The number is also stored as text in ifNumber, and the
            // physical and iQ types are copied from the main interface.
            subIf.setIfName(mainIfMo.getIfName() + "." + ifNumber);
            subIf.setIfParentIfName(mainIfMo.getIfName());
            subIf.setIfNumber(String.valueOf(ifNumber));
            subIf.setIfPhyType(mainIfMo.getIfPhyType());
            subIf.setiQIfType(mainIfMo.getiQIfType());
            subIfMos.add(subIf);
        }
        // 事务回调中清空分配缓存
        ctx.getTransactionContext().addCallBacks(ctx1 -> removeAllocInterfaces(subIfMos));
        return subIfMos;
    }

    /**
     * 查找没有被占用子接口中的序号最小的子接口
     * 
     * @param context 上下文
     * @param mainIfMo 主接口
     * @param unAvailIdMap 主接口下不可用的子接口
     * @return Integer
     * @throws VMFException 异常
     */
    private static Integer queryFirstConvenientSubIfByMainIf(IAsnTranslationContext context, Interface mainIfMo, Map<String, Map<Interface, Set<Integer>>> unAvailIdMap) throws VMFException
    {
        // The number search reads the database state inside the lock. With DB sub-interfaces .1
        // and .2 and another service reserving 3, it returns 4.
        if (null == mainIfMo)
        {
            return null;
        }

        String mainIfName = mainIfMo.getIfName();
        // An empty main interface name cannot form a sub-interface name, so it fails with an
        // exception instead of returning a number.
        if (StringUtil.isEmpty(mainIfName))
        {
            LOGGER.error("The main interface is empty.");
            throw new VMFException(1107499865, "AutoAllocAubIfByMainIf:The main interface is empty.!");
        }

        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        List<Interface> indexs = new ArrayList<Interface>();
        indexs.add(mainIfMo);

        Map<Integer, Interface> subIfMap = new HashMap<Integer, Interface>();
        Collection<Interface> subIfMos = dao.queryBriefSubIfByMainIf(indexs);

        if (!CollectionUtils.isEmpty(subIfMos))
        {
            for (Interface subIf : subIfMos)
            {
                // autoFix is true, so DB sub-interfaces with no usable ifNumber get it filled from
                // their name. Those whose number cannot be parsed are left out of the map.
                InterfaceBusiness.getInterfaceNumber(subIf, true).ifPresent(el ->
                {
                    subIfMap.put(el, subIf);
                });
            }
        }

        // 找到合适的subIfNumber
        int globalImaMaxSubif = 2049;
        int maxSubIfNum = MAX_SUBIF_NUM;
        if (mainIfName.contains("Global-Ima-Group"))
        {
            maxSubIfNum = globalImaMaxSubif;
        }
        // Holding the lock makes the check against ALLOCATED_INTERFACES and the put one atomic
        // step for all threads. The lock is also held during the per-candidate DB query, so
        // allocations are serialized process-wide.
        synchronized (ALLOCATED_INTERFACES)
        {
            for (int i = 1; i < maxSubIfNum; i++)
            {
                // Skips numbers already in the database snapshot read above, or reserved by any
                // service in unAvailIdMap for this main interface.
                if (subIfMap.get(i) != null || checkIfConflictWithService(mainIfMo, i, unAvailIdMap))
                {
                    continue;
                }

                Interface subIf = new Interface();
                subIf.setDevID(mainIfMo.getDevID());
                subIf.setVrID(mainIfMo.getVrID());
                subIf.setIfName(mainIfMo.getIfName() + "." + i);
                // Before accepting a free number, the database is queried again by name, so a row
                // created after the snapshot above is still seen. The allocation map is checked as
                // well.
                if (ALLOCATED_INTERFACES.get(subIf) == null && !checkSubIfExistInDB(subIf))
                {
                    LOGGER.error("queryFirstConvenientSubIfByMainIf() subIf[" + subIf.getIfName() + "]' is valid");
                    // The number is reserved in the shared map only for abstract-config tasks; for
                    // other contexts it is returned without being held.
                    if (Utils.isFormAbstractConfigQTask(context))
                    {
                        LOGGER.error("queryFirstConvenientSubIfByMainIf() subIf[{}]' put in ALLOCATED_INTERFACES", subIf.getIfName());
                        ALLOCATED_INTERFACES.put(subIf, subIf);
                    }
                    return i;
                }
            }
        }
        // Reached when every number below the bound is taken.
        throw new VMFException(570425624, "The sub interface resource shortage, unable to carry on the assignment.");
    }

    /**
     * getInterfaceNumber
     *
     * @param ifMo 接口
     * @return ifNumber
     */
    public static Optional<Integer> getInterfaceNumber(Interface ifMo)
    {
        return getInterfaceNumber(ifMo, false);
    }

    /**
     * getInterfaceNumber
     *
     * @param ifMo    接口
     * @param autoFix 创建时自动补齐
     * @return ifNumber
     */
    public static Optional<Integer> getInterfaceNumber(Interface ifMo, boolean autoFix)
    {
        // An all-digit ifNumber wins. For example, ifNumber "25" gives 25 whatever the name says.
        String ifNum = ifMo.getIfNumber();
        if (ifNum != null && ifNum.matches("\\d+"))
        {
            return Optional.of(Integer.valueOf(ifNum));
        }

        // Otherwise the trailing ".digits" of the name is used. For example, "X.300" with no
        // ifNumber gives 300, and with autoFix the string "300" is also written back to ifNumber.
        ifNum = getSubIfNumber(ifMo.getIfName());
        if (!ifNum.isEmpty())
        {
            if (autoFix)
            {
                ifMo.setIfNumber(ifNum);
            }
            return Optional.of(Integer.valueOf(ifNum));
        }
        // Neither source has a number; the empty Optional lets callers such as the allocator skip
        // this interface.
        LOGGER.error("The interface[{}]' subIfNumber is invalid.", ifMo.getIfName());
        return Optional.empty();
    }

    /**
     * getSubIfNumber
     * 
     * @param ifName 主接口+数字
     * @return ifNumber
     */
    private static String getSubIfNumber(String ifName)
    {
        if (null == ifName)
        {
            return "";
        }
        // The name is trimmed first, and the greedy ".*" makes the last dot count: "a.1.2" gives
        // "2" and " X.300 " gives "300". At most nine digits are taken, so Integer.valueOf cannot
        // overflow (999,999,999 is below 2^31-1). Anything else gives "".
        String ifNameTrim = ifName.trim();
        if (!ifNameTrim.matches(".*\\.(\\d{1,9})$"))
        {
            return "";
        }
        return ifNameTrim.replaceFirst(".*\\.(\\d{1,9})$", "$1");
    }

    private static void removeAllocInterfaces(Collection<Interface> subIfs)
    {
        // Uses the same monitor as the allocator, so a removal cannot interleave with a
        // check-and-put. Entries are looked up by Interface equality, the same way they were put.
        synchronized (ALLOCATED_INTERFACES)
        {
            for (Interface ifm : subIfs)
            {
                LOGGER.error("removeAllocInterfaces() subIf[{}]' remove in ALLOCATED_INTERFACES", ifm.getIfName());
                ALLOCATED_INTERFACES.remove(ifm);
            }
        }

    }

    /**
     * True when the default DAO finds any Interface matching the index built from devID and
     * ifName. DAO exceptions propagate to the allocator and its caller.
     */
    private static boolean checkSubIfExistInDB(Interface subIf) throws VMFException
    {
        List<Interface> subIfIndexes = new ArrayList<>();
        Interface subIfIndex = new Interface();
        subIfIndex.setDevID(subIf.getDevID());
        subIfIndex.setIfName(subIf.getIfName());
        subIfIndexes.add(subIfIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> lstIfm =
            dao.queryByFields(Interface.class, new String[]{"devID", "vrID", "ifName"}, subIfIndexes, false);
        if (!lstIfm.isEmpty())
        {
            LOGGER.error("checkSubIfExistInDB() subIf[{}]' in db", subIf.getIfName());
            return true;
        }
        return false;
    }

    /**
     * unAvailIdMap maps a service name to a map from main interface to the sub-interface numbers
     * that service reserves. Returns true as soon as any service reserves i for this main
     * interface, and false for an empty map.
     */
    private static boolean checkIfConflictWithService(Interface mainIfMo, int i, Map<String, Map<Interface, Set<Integer>>> unAvailIdMap)
    {
        for (Map.Entry<String, Map<Interface, Set<Integer>>> entry : unAvailIdMap.entrySet())
        {
            String serviceName = entry.getKey();
            Set<Integer> unAvailIds = entry.getValue().get(mainIfMo);
            if (CollectionUtils.isEmpty(unAvailIds) || !unAvailIds.contains(i))
            {
                continue;
            }

            LOGGER.info("sub interface number [{}] has been used by {} for main interface {}.",
                new Object[] {i, serviceName, mainIfMo});
            return true;
        }
        return false;
    }

    /**
     * 获取NE下L3VPN Port信息
     * 
     * @param devID 网元标识
     * @param isDeploy 是否只查询部署的Port
     * @return Collection<Port>
     */
    public static Collection<Port> queryPortInfosInL3VPNByNeIDAndDeployStatus(int devID, final boolean isDeploy)
    {
        // 查询l3vpninstance下接口
        Collection<String> nameList = getL3vpnIfNames(devID, isDeploy);

        Collection<Port> portInfos = PortBusiness.queryPortInforsByIfNameList(devID, nameList);
        return portInfos;
    }

    /**
     * getIfNames
     * 
     * @param ifmlist ifmlist
     * @return ifNameList
     */
    public static Collection<String> getIfNames(Collection<Interface> ifmlist)
    {
        // Returns a set, so duplicate names collapse and order is not kept. Empty or null input
        // gives an immutable empty set.
        if(CollectionUtils.isEmpty(ifmlist)) {
            return Collections.emptySet();
        }
        Set<String> ifNames = new HashSet<>(ifmlist.size());
        for (Interface member : ifmlist)
        {
            ifNames.add(member.getIfName());
        }
        return ifNames;
    }

    /**
     * getVpnIfNames
     * 
     * @param l3vpnIfs l3vpnIfs
     * @return VpnIfNames
     */
    static Collection<String> getVpnIfNames(Collection<L3vpnIf> l3vpnIfs)
    {
        // Same as getIfNames, for L3VPN interface records; a null collection from a failed query
        // also gives an empty set.
        if(CollectionUtils.isEmpty(l3vpnIfs)) {
            return Collections.emptySet();
        }
        Collection<String> nameList = new HashSet<String>(l3vpnIfs.size());
        for (L3vpnIf vpn : l3vpnIfs)
        {
            nameList.add(vpn.getIfName());
        }
        return nameList;
    }

    /**
     * 查询主PW下的主接口
     * 
     * @param asnMainLists pw
     * @return ifmlist
     */
    public static Collection<Interface> queryMainPwIfs(Collection<QAsnSAP> asnMainLists)
    {
        // Builds devID and FDN indexes from each SAP's CTP key and looks up the matching
        // Interfaces. SAPs without a key or with an empty FDN are skipped, and a failed query
        // returns the empty list created here.
        Collection<Interface> retList = new ArrayList<>();
        Collection<Interface> indexList;

        if (CollectionUtils.isEmpty(asnMainLists))
        {
            return retList;
        }
        indexList = new ArrayList<>();
        for (QAsnSAP asn : asnMainLists)
        {
            if (null == asn.ctpKey)
            {
                continue;
            }
            String fdn = StringUtil.globalString(asn.ctpKey.strFDN);
            if (StringUtil.isEmpty(fdn))
            {
                continue;
            }
            // The SAP key's neID becomes the index devID, so each FDN is looked up only within its
            // own device.
            indexList.add(new InterfaceBuilder(new Interface()).devID(asn.ctpKey.neID).fdn(fdn).getInstance());
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "fdn"};

        try
        {
            retList = dao.queryByFields(Interface.class, fieldNames, indexList, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("query getMainPwIfs is fail: ", e);
        }
        return retList;
    }

    /**
     * queryInterfaceByLagMemIf
     * 
     * @param lagMemberIfs lagMemberIfs
     * @return Interfaces
     */
    public static Collection<Interface> queryInterfaceByLagMemIf(final Collection<LagMemberIf> lagMemberIfs, boolean isActorBearService)
    {
        if (CollectionUtils.isEmpty(lagMemberIfs))
        {
            return Collections.emptyList();
        }

        // Each LAG member becomes an Interface index with its devID and ifName plus the
        // isActorBearSrv value given by the caller. All three are used as query fields.
        Collection<Interface> ifmIndexs =
            lagMemberIfs.stream().map(lagMem -> (Interface) new InterfaceBuilder(new Interface()).devID(lagMem.getDevID())
                .ifName(lagMem.getIfName()).isActorBearSrv(isActorBearService).getInstance()).collect(Collectors.toList());
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            return dao.queryByFields(Interface.class, new String[]{"devID", "ifName", "isActorBearSrv"}, ifmIndexs,
                false);
        } catch (VMFException e)
        {
            LOGGER.debug("Query queryInterfaceByLagMemIf is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * 根据ipv4地址过滤接口
     * 
     * @param ipv4Address ipv4Address
     * @param mos         接口集合
     * @return interface
     */
    public static Optional<Interface> filterInterfaceByIpv4(Ipv4Address ipv4Address, Collection<Interface> mos)
    {
        // Linear scan returning the first interface with the same devID, vrID and ifName as the
        // address, or empty when none matches.
        for (Interface inf : mos)
        {
            if (hasSameIf(inf, ipv4Address))
            {
                return Optional.of(inf);
            }
        }
        return Optional.empty();
    }

    /**
     * 根据ipv6地址过滤接口
     * 
     * @param ipv6Address ipv6Address
     * @param mos         接口集合
     * @return interface
     */
    public static Optional<Interface> filterInterfaceByIpv6(Ipv6Address ipv6Address, Collection<Interface> mos)
    {
        for (Interface inf : mos)
        {
            if (hasSameIf(inf, ipv6Address))
            {
                return Optional.of(inf);
            }
        }
        return Optional.empty();
    }

    /**
     * 修改serial接口的adminStatus属性
     * 
     * @param e1Mo         VmfMO
     * @param context NestingContext
     */
    public static void shutdownSerial(VmfMO e1Mo, final NestingContext context)
    {
        // Sets the serial interface derived from a CPOS or E1 object to admin DOWN in the nesting
        // context, unless the database already shows it DOWN. Errors are only logged.
        Interface serialMo = InterfaceUtil.transCposOrE1ToSerial(e1Mo);
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Interface serialindex = new Interface();
            serialindex.setDevID(serialMo.getDevID());
            serialindex.setVrID(serialMo.getVrID());
            serialindex.setIfName(serialMo.getIfName());
            Collection<Interface> infs = dao.queryByKey(Interface.class, Collections.singletonList(serialindex), false);

            // When no database row exists the result is false, so the shutdown is still recorded.
            Boolean isDown = infs.stream().findFirst()
                .map(inf -> inf.getIfAdminStatus().equals(Interface.IF_ADMIN_STATUS_ENUM.DOWN))
                .orElse(false);

            if (isDown)
            {
                return;
            }
            serialMo.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.DOWN);
            // Besides the ifAdminStatus change record, the IFM feature is registered with the
            // Interface type on the context.
            context.addChangeRecord(Interface.class).addModify(serialMo, Collections.singletonList("ifAdminStatus"));
            context.addFeatureMoType(FeatureName.IFM, Interface.class);
        }
        catch (VMFException e)
        {
            LOGGER.error("shutdownSerial error.", e);
        }
    }

    /**
     *
     * @param mo            mo
     * @param operationType 下发操作类型
     * @throws VMFException VMFException
     */


    public static void updateSerialMo(Interface mo, EOperationType operationType) throws VMFException
    {
        // Builds a fresh Context of changes for one serial interface and its first TdmIf, by
        // operation type, and merges them through the default DAO. Any VMFException is logged and
        // rethrown with the same code and message.
        try
        {
            Context ctx = new Context();
            IMOChangeRecord<Interface> changeRecord = ctx.addChangeRecord(mo.getClass());
            List<TdmIf> kertdmifs = mo.getKeyRefMos(TdmIf.class);

            if (operationType == EOperationType.CREATE)
            {
                create(mo, changeRecord, ctx, kertdmifs);
            } else
            // EOperationType.UPDATE或DELETE
            {
                if (operationType == EOperationType.DELETE)
                {
                    // Names ending in "/0:0" are left alone on delete: nothing is recorded and
                    // nothing is merged.
                    if (mo.getIfName().endsWith("/0:0"))
                    {
                        return;
                    }
                    changeRecord.addDelete(Collections.singletonList(mo));

                    if (null != kertdmifs && !kertdmifs.isEmpty())
                    {
                        TdmIf tdmIf = kertdmifs.iterator().next();
                        ctx.addChangeRecord(TdmIf.class).addDelete(tdmIf);
                    }
                } else
                // EOperationType.UPDATE
                {
                    // A blank description is not sent; only the link protocol is modified.
                    // Otherwise the description changes too.
                    if (checkTrimEmpty(mo.getIfDescr()))
                    {
                        changeRecord.addModify(mo, Collections.singletonList("ifLinkProtocol"));
                    } else
                    {
                        changeRecord.addModify(mo, Arrays.asList("ifLinkProtocol", "ifDescr"));
                    }

                    ((DeployableMO) mo).setDeployStatus(1);
                    // The cast requires mo's runtime class to be a DeployableMO. The deploy status
                    // is set to 1 and the change is recorded with values 1 and 0.
                    changeRecord.addModify(mo, new PropertyChangeItem("deployStatus", 1, 0));

                    if (null != kertdmifs && !kertdmifs.isEmpty())
                    {
                        TdmIf tdmIf = kertdmifs.iterator().next();
                        ctx.addChangeRecord(TdmIf.class).addModify(tdmIf, Collections.singletonList("fastAlarmFlag"));
                    }
                }
            }

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

            dao.merge(mo.getClass(), false);

            // The key-ref list is read again, not reused from before, so a TdmIf that create()
            // attached during this call is merged as well.
            if (!CollectionUtils.isEmpty(mo.getKeyRefMos(TdmIf.class)))
            {
                dao.merge(TdmIf.class, false);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("deploy service error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
    }

    private static boolean checkTrimEmpty(final String str)
    {
        // True for null, "" or whitespace-only text such as "  "; false as soon as one
        // non-whitespace character appears.
        return Optional.ofNullable(str).map(string -> string.chars().allMatch(Character::isWhitespace)).orElse(true);
    }

    /**
     * Records a create when the interface is not yet in the database; otherwise it records the
     * same link protocol and description modify as an update. It then makes sure a TdmIf exists.
     */
    private static void create(Interface mo,
                               final IMOChangeRecord<Interface> changeRecord,
                               final Context ctx,
                               final List<TdmIf> kertdmifs)
        throws VMFException
    {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        Collection<Interface> moDbs = dao.queryByKey(Interface.class, Collections.singletonList(mo), false);
        if (CollectionUtils.isEmpty(moDbs))
        {
            changeRecord.addCreate(Collections.singletonList(mo));
        } else
        {
            if (checkTrimEmpty(mo.getIfDescr()))
            {
                changeRecord.addModify(mo, Collections.singletonList("ifLinkProtocol"));
            } else
            {
                changeRecord.addModify(mo, Arrays.asList("ifLinkProtocol", "ifDescr"));
            }
        }

        // A TdmIf the caller attached is created only if the database does not already hold it.
        if (null != kertdmifs && !kertdmifs.isEmpty())
        {
            TdmIf tdmIf = kertdmifs.iterator().next();
            if (checkNotInDB(tdmIf))
            {
                ctx.addChangeRecord(TdmIf.class).addCreate(tdmIf);
            }
        } else if (InterfaceUtil.isSerialIfType(mo.getIfName())
            && InterfaceUtil.checkDevSupportIfmTdm(mo.getDevID()))
        {
            TdmIf tdm = new TdmIf();
            tdm.setDevID(mo.getDevID());
            tdm.setVrID(mo.getVrID());
            tdm.setIfName(mo.getIfName());
            tdm.setFastAlarmFlag(TdmIf.FAST_ALARM_FLAG_ENUM.DISABLE);

            if (checkNotInDB(tdm))
            {
                mo.addKeyRefMo(tdm);
                ctx.addChangeRecord(TdmIf.class).addCreate(tdm);
            }
        }
    }

    private static boolean checkNotInDB(TdmIf ifm)
    {
        try
        {
            Collection<TdmIf> result = DaoFactory.getInstance().getDefaultDao(null).queryByKey(TdmIf.class, Collections.singletonList(ifm), false);
            // A null or empty result means absent; a query failure also returns true, so a create
            // is attempted.
            return result == null || result.isEmpty();
        } catch (VMFException e)
        {
            // 当查询失败时，返回true
            LOGGER.error("query TdmIf in db failed, ", e);
            return true;
        }
    }

    /**
     * 获取VplsInstance名称
     * 
     * @param devID 网元标识
     * @param cascade 是否涉及级联查询
     * @return Collection<VplsInstance>
     */
    public static Collection<VplsInstance> queryVplsInstancesByDevId(int devID, boolean cascade)
    {
        // All VPLS instances of the device, matched on devID only; cascade decides whether related
        // objects are loaded too.
        VplsInstance index = new VplsInstance();
        index.setDevID(devID);

        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

            return dao.queryByFields(VplsInstance.class, new String[]{"devID"}, Collections.singletonList(index),
                cascade);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInPWByNEID is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * getEthIfNameFromVplsInstance
     * 
     * @param list 实例列表
     * @param onlyDeployed onlyDeployed
     * @return Collection<String>
     */
    public static Collection<String> getEthIfNameFromVplsInstance(Collection<VplsInstance> list, boolean onlyDeployed)
    {
        // Null input gives an empty list. With onlyDeployed, instances whose deployStatus is not 1
        // are skipped, and the ACs are read from each instance's own getVplsAcs.
        if (list == null)
        {
            return Collections.emptyList();
        }
        List<String> ethNameList = new ArrayList<>();
        for (VplsInstance ins : list)
        {
            if (onlyDeployed && ins.getDeployStatus().intValue() != 1)
                continue;
            Collection<VplsAc> aclist = ins.getVplsAcs();
            ethNameList.addAll(getEthIfNameFromVplsAc(aclist));
        }
        return ethNameList;
    }

    /**
     * getEthIfNameFromVplsAc
     * 
     * @param aclist aclist
     * @return Vplsacs
     */
    public static Collection<String> getEthIfNameFromVplsAc(Collection<VplsAc> aclist)
    {
        // Collects each AC's interface name into a list, so repeated names stay; null input gives
        // an empty list.
        if (aclist == null)
        {
            return Collections.emptyList();
        }
        List<String> ethNameList = new ArrayList<String>(aclist.size());
        for (VplsAc ac : aclist)
        {
            ethNameList.add(ac.getInterfaceName());
        }
        return ethNameList;
    }

    /**
     * 查询StaticTunnel
     * 
     * @param devID 网元标识
     * @return Collection<StaticTunnel>
     */
    public static Collection<StaticTunnel> queryStaticTunnelsByDevId(int devID)
    {
        // An index with only devID set, passed to queryByKeyNoCheck, so all static tunnels of the
        // device are expected back. Failures give an empty list.
        StaticTunnel index = new StaticTunnel();
        index.setDevID(devID);

        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByKeyNoCheck(StaticTunnel.class, Collections.singletonList(index), false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInTunnelByNEID is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * getEthIfNames
     * 
     * @param list 静态隧道列表
     * @param onlyDeployed Deployed
     * @return Collection<String>
     */
    public static Collection<String> getEthIfNames(final Collection<StaticTunnel> list, boolean onlyDeployed)
    {
        // The input must be non-null. With onlyDeployed, a tunnel counts as deployed for any
        // deployStatus other than 0.
        Collection<String> ethNameList = new HashSet<>(list.size());
        for (StaticTunnel ins : list)
        {
            if (onlyDeployed && !(0 != ins.getDeployStatus()))
            {
                continue;
            }
            // incomingIfname填充
            int inIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ins.getIncomingIfName());
            // Incoming and outgoing interface names are kept only when their type code is 1025 or
            // 65635; the set keeps each name once.
            if (1025 == inIfType || 65635 == inIfType)
            {
                if (!ethNameList.contains(ins.getIncomingIfName()))
                {
                    ethNameList.add(ins.getIncomingIfName());
                }
            }

            // outgoingIfName填充
            int outIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ins.getOutgoingIfName());
            if (1025 == outIfType || 65635 == outIfType)
            {
                if (!ethNameList.contains(ins.getOutgoingIfName()))
                {
                    ethNameList.add(ins.getOutgoingIfName());
                }
            }
        }
        return ethNameList;
    }

    /**
     * 测试网元和VR下是否有相同的interface
     * 
     * @param ifInfo 接口信息
     * @param ipAddr ip地址
     * @return boolean
     */
    public static boolean hasSameIf(Interface ifInfo, AbstractIpAddress ipAddr)
    {
        // Boxed devID and vrID are compared with equals, and the three keys must all match; a null
        // devID, vrID or ifName on ifInfo throws.
        return ifInfo.getDevID().equals(ipAddr.getDevID()) && ifInfo.getVrID().equals(ipAddr.getVrID())
            && ifInfo.getIfName().equals(ipAddr.getIfName());
    }

    /**
     * 根据设备ID查询所有的接口
     * 
     * @param devID 网元标识
     * @return 接口信息集合
     * @throws VMFException VMFException
     */
    public static Collection<Interface> queryInterfacesByDevID(int devID)
        throws VMFException
    {
        // All interfaces with this devID and vrID 0; DAO exceptions propagate to the caller.
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        Interface ifMainMo = new Interface();
        ifMainMo.setDevID(devID);
        ifMainMo.setVrID(0);
        return dao.queryByKey(Interface.class, Collections.singletonList(ifMainMo), false);
    }

    /**
     * queryL2vpnAcsByVpws
     * 
     * @param list 参数
     * @return Collection
     */
    static Collection<L2vpnAc> queryL2vpnAcsByVpws(Collection<VpwsInstance> list)
    {
        // One AC index per VPWS instance, carrying devID, vrID, instanceName and instanceType.
        // These four fields select the ACs of those instances.
        if (CollectionUtils.isEmpty(list))
        {
            return Collections.emptyList();
        }
        List<L2vpnAc> l2vpnAcs = new ArrayList<>(list.size());
        for (VpwsInstance vpwsInstance : list)
        {
            L2vpnAc l2vpnAc = new L2vpnAc();
            l2vpnAc.setDevID(vpwsInstance.getDevID());
            l2vpnAc.setVrID(vpwsInstance.getVrID());
            l2vpnAc.setInstanceName(vpwsInstance.getInstanceName());
            l2vpnAc.setInstanceType(vpwsInstance.getInstanceType());
            l2vpnAcs.add(l2vpnAc);
        }
        // 调用查询
        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByFields(L2vpnAc.class, new String[]{"devID", "vrID", "instanceName", "instanceType"}, l2vpnAcs, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query getL2AcIfNames is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * 查询VPWS实例的AC接口名称
     * 
     * @param list 实例列表
     * @return Collection
     */
    public static Collection<String> getL2AcIfNames(Collection<VpwsInstance> list)
    {

        // Queries the ACs of the given instances and returns their interface names, empty on no
        // instances or on query failure.
        Collection<L2vpnAc> listL2vpnAc = queryL2vpnAcsByVpws(list);

        return getIfNameFromL2vpnAc(listL2vpnAc);
    }

    /**
     * getIfNameFromL2vpnAc
     * 
     * @param listL2vpnAc 查询某一个的实例列表
     * @return Collection
     */
    public static Collection<String> getIfNameFromL2vpnAc(Collection<L2vpnAc> listL2vpnAc)
    {
        if (CollectionUtils.isEmpty(listL2vpnAc))
        {
            return Collections.emptyList();
        }
        // Keeps one name per AC in list form, so duplicates stay.
        Collection<String> ethNameList = new ArrayList<>(listL2vpnAc.size());
        for (L2vpnAc ac : listL2vpnAc)
        {
            ethNameList.add(ac.getInterfaceName());
        }
        return ethNameList;
    }

    /**
     * 查询vpws实例
     * 
     * @param devID 网元标识
     * @param onlyDeployed 已部署状态
     * @param cascade 是否级联
     * @param encapsulateType 封装类型
     * @return Collection
     */
    public static Collection<VpwsInstance> getVpwsInstancesByDevID(int devID,
                                                                   boolean onlyDeployed,
                                                                   boolean cascade,
                                                                   Integer encapsulateType)
    {
        VpwsInstance index = new VpwsInstance();
        index.setDevID(devID);

        if (encapsulateType != null)
        {
            index.setEncapsulateType(encapsulateType);
        }

        if (onlyDeployed)
        {
            index.setDeployStatus(1);
        }

        // Query fields follow the setters above. For example, onlyDeployed true with
        // encapsulateType 5 queries devID, encapsulateType and deployStatus (1), while false with
        // null queries devID only.
        List<String> fileds = new ArrayList<>();
        fileds.add("devID");

        if (encapsulateType != null)
        {
            fileds.add("encapsulateType");
        }

        if (onlyDeployed)
        {
            fileds.add("deployStatus");
        }

        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

            return dao.queryByFields(VpwsInstance.class, fileds.toArray(new String[0]),
                Collections.singletonList(index), cascade);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query getVpwsInstancesByDevID is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * queryEthIfNameListInTunnelByNEID
     * 
     * @param devID 网元标识
     * @return list
     */
    public static Collection<String> queryEthIfNameListInTunnelByNEID(int devID) {
        // All tunnels, including undeployed ones.
        Collection<StaticTunnel> list = queryStaticTunnelsByDevId(devID);
        return getEthIfNames(list, false);
    }

    /**
     * queryEthIfNamesOfDeployInTunnelByNEID
     * 
     * @param devID 网元标识
     * @return list
     */
    public static Collection<String> queryEthIfNamesOfDeployInTunnelByNEID(int devID)
    {
        // Only tunnels with a non-zero deployStatus.
        Collection<StaticTunnel> list = queryStaticTunnelsByDevId(devID);
        return getEthIfNames(list, true);
    }

    /**
     * queryEthIfNameListInVPLSByNEID
     * 
     * @param devID 网元标识
     * @return IfNameList
     */
    public static Collection<String> queryEthIfNameListInVPLSByNEID(int devID)
    {
        // Instances are loaded without cascade; their ACs are queried separately by instance, and
        // every AC interface name is returned.
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, false);

        Collection<VplsAc> vplsAcList = queryVplsAcsByVplsInst(list, false);
        return InterfaceBusiness.getEthIfNameFromVplsAc(vplsAcList);
    }

    /**
     * queryEthIfNamesOfDeployInVPLSByNEID
     * 
     * @param devID 网元标识
     * @return IfNameList
     */
    public static Collection<String> queryEthIfNamesOfDeployInVPLSByNEID(int devID)
    {
        // Same as the all-instance variant, except that queryVplsAcsByVplsInst drops instances
        // whose deployStatus is not 1 before querying ACs.
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, false);

        Collection<VplsAc> listvplsAc = queryVplsAcsByVplsInst(list, true);
        return InterfaceBusiness.getEthIfNameFromVplsAc(listvplsAc);
    }

    /**
     * 查询VPLS实例下的AC
     * 
     * @param list 实例列表
     * @param onlyDeployed 是否只查询已部署的实例
     * @return Collection<VplsAc>
     */
    private static Collection<VplsAc> queryVplsAcsByVplsInst(Collection<VplsInstance> list, boolean onlyDeployed)
    {
        // The list must be non-null. One AC index per kept instance, carrying devID, vrID and
        // instanceName.
        List<VplsAc> vplsAcs = new ArrayList<>(list.size());
        for (VplsInstance vplsInstance : list)
        {
            if (onlyDeployed && vplsInstance.getDeployStatus().intValue() != 1)
            {
                continue;
            }
            VplsAc vplsAc = new VplsAc();
            vplsAc.setDevID(vplsInstance.getDevID());
            vplsAc.setVrID(vplsInstance.getVrID());
            vplsAc.setInstanceName(vplsInstance.getInstanceName());
            vplsAcs.add(vplsAc);
        }
        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByFields(VplsAc.class, new String[]{"devID", "vrID", "instanceName"}, vplsAcs, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortNameListInPWByNEID is failed!", e);
            return Collections.emptyList();
        }
    }

    /**
     * queryEthIfNameListInPWByNEID
     * 
     * @param devID 网元标识
     * @return IfNameList
     */
    public static Collection<String> queryEthIfNameListInPWByNEID(int devID)
    {
        // VPWS instances of encapsulation type 5 in any deploy state, and their AC interface
        // names.
        Collection<VpwsInstance> list = getVpwsInstancesByDevID(devID, false, false, 5);
        return getL2AcIfNames(list);
    }

    /**
     * queryEthIfNamesOfDeployInPWByNEID
     * 
     * @param devID 网元标识
     * @return IfNameList
     */
    public static Collection<String> queryEthIfNamesOfDeployInPWByNEID(int devID)
    {
        // Same as the all-instance variant, but deployStatus 1 is added as a query field.
        Collection<VpwsInstance> list = getVpwsInstancesByDevID(devID, true, false, 5);
        return getL2AcIfNames(list);
    }

    /**
     * queryEthIfNameListInL3VPNByNEID
     * 
     * @param devID 网元标识
     * @return 接口名称列表
     */
    public static Collection<String> queryEthIfNameListInL3VPNByNEID(int devID)
    {
        return getL3vpnIfNames(devID, false);
    }

    /**
     * queryEthIfNamesOfDeployInL3VPNByNEID
     * 
     * @param devID 网元标识
     * @return 接口名称列表
     */
    public static Collection<String> queryEthIfNamesOfDeployInL3VPNByNEID(int devID)
    {
        return getL3vpnIfNames(devID, true);
    }

    /**
     * 查询NE下L3VPN实例的接口名称
     * 
     * @param devID 网元标识
     * @param deploy 是否只查询已部署的实例
     * @return 接口名称列表
     */
    public static Collection<String> getL3vpnIfNames(int devID, boolean deploy)
    {
        // Two steps: L3VPN instances on the device, optionally only with deployStatus 1, then the
        // L3vpnIf records per instance, matched on devID, vrID and vrfName.
        L3vpnInstance index = new L3vpnInstance();
        index.setDevID(devID);
        String[] fields;
        if (deploy)
        {
            index.setDeployStatus(1);
            fields = new String[]{"devID", "deployStatus"};
        }
        else
        {
            fields = new String[]{"devID"};
        }
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<L3vpnInstance> list = null;
        try
        {
            list = dao.queryByFields(L3vpnInstance.class, fields, Arrays.asList(index), false);
        }
        catch (VMFException e)
        {
            LOGGER.error("getL3vpnIfNames Query L3vpnInstance is failed!", e);
        }
        // No instances, or a failed instance query, gives an empty list before the second query
        // runs.
        if (CollectionUtils.isEmpty(list))
        {
            return Collections.emptyList();
        }
        List<L3vpnIf> l3vpnIfIndexs = new ArrayList<>(list.size());
        for (L3vpnInstance l3vpnInstance : list)
        {
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(devID);
            l3vpnIf.setVrID(l3vpnInstance.getVrID());
            l3vpnIf.setVrfName(l3vpnInstance.getVrfName());
            l3vpnIfIndexs.add(l3vpnIf);
        }
        Collection<L3vpnIf> l3vpnIfs = null;
        try
        {
            l3vpnIfs = dao.queryByFields(L3vpnIf.class, new String[]{"devID", "vrID", "vrfName"}, l3vpnIfIndexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("getL3vpnIfNames Query L3vpnIf is failed!", e);
        }
        // A failed interface query leaves l3vpnIfs null, which getVpnIfNames turns into an empty
        // set.
        return getVpnIfNames(l3vpnIfs);
    }

    /**
     * queryMainEthIfNameListInLAGByNEID
     * 
     * @param devID 网元标识
     * @return LAG成员接口名称列表
     */
    public static Collection<String> queryMainEthIfNameListInLAGByNEID(int devID)
    {
        // LAG member interfaces of the device are looked up as Interfaces with isActorBearSrv
        // true, and their names are returned as a set.
        Collection<LagMemberIf> list = PortBusiness.queryLagMemberIfsById(devID, false);
        Collection<Interface> ifmlist = InterfaceBusiness.queryInterfaceByLagMemIf(list, true);
        return InterfaceBusiness.getIfNames(ifmlist);
    }

    /**
     * queryEthIfNameListInMPLSRingByNEID
     * 
     * @param devID 网元标识
     * @return 所有mplsring接口
     */
    public static Collection<String> queryEthIfNameListInMPLSRingByNEID(int devID)
    {
        List<MplsRing> indexes = new ArrayList<MplsRing>();
        MplsRing index = new MplsRing();

        index.setDevID(devID);
        indexes.add(index);

        Collection<MplsRing> list = null;

        try
        {
            InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

            list = dao.queryByFields(MplsRing.class, new String[]{"devID"}, indexes, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortNameListOfDeployInMPLSRingByNEID is failed!", e);
        }
        if (CollectionUtils.isEmpty(list))
        {
            return Collections.emptyList();
        }
        Collection<String> ethNameList = new ArrayList<>(list.size() * 2);

        // Both east and west outgoing interfaces of every ring are collected, skipping nulls, then
        // each name is replaced by its main interface name where one exists.
        for (MplsRing mplsringInstance : list)
        {

            String eastOutIf = mplsringInstance.getEastOutIf();
            if (eastOutIf != null)
            {
                ethNameList.add(eastOutIf);
            }
            String westOutIf = mplsringInstance.getWestOutIf();
            if (westOutIf != null)
            {
                ethNameList.add(westOutIf);
            }
        }
        ethNameList = InterfaceBusiness.getMainIfNameByInterfaceName(devID, ethNameList);
        return ethNameList;
    }

    /**
     * getMainIfNameByInterfaceName
     * 
     * @param devId 网元标识
     * @param interfaceNames 接口名称
     * @return 端口或接口名称列表
     */
    public static Collection<String> getMainIfNameByInterfaceName(final int devId,
                                                                  final Collection<String> interfaceNames)
    {
        // Maps each name to its parent interface name when the database record has one, and to
        // itself otherwise. Names not found are kept unchanged, and the result is deduplicated.
        if (CollectionUtils.isEmpty(interfaceNames))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // Without a DAO the input is returned unchanged.
        if (dao == null)
        {
            LOGGER.error("getPortNameByInterfaceName dao == null!");
            return interfaceNames;
        }
        Set<String> findNames = new HashSet<>();
        Collection<Interface> indexs = new ArrayList<>(interfaceNames.size());

        for (String ifName : interfaceNames)
        {
            Interface inter = new Interface();
            inter.setDevID(devId);
            inter.setIfName(ifName);
            indexs.add(inter);
        }

        Set<String> results = new HashSet<>();
        try
        {
            // Only ifName and ifParentIfName are read for rows matching devID and ifName.
            // findNames records which input names were found in the database.
            Collection<Interface> interfaces = dao.querySpecFieldsByConditionFileds(Interface.class,
                new String[] {"devID", "ifName"}, indexs, new String[] {"ifName", "ifParentIfName"}, false);
            if (!CollectionUtils.isEmpty(interfaces))
            {
                for (Interface intface : interfaces)
                {
                    if (!StringUtils.isEmpty(intface.getIfParentIfName()))
                    {
                        results.add(intface.getIfParentIfName());
                    }
                    else
                    {
                        results.add(intface.getIfName());
                    }
                    findNames.add(intface.getIfName());
                }
            }

        } catch (VMFException e)
        {
            LOGGER.error("getPortNameByInterfaceName failed!", e);
        }
        // Nothing found, or a failed query, returns the input collection itself unchanged.
        if (results.isEmpty())
        {
            LOGGER.info("getPortNameByInterfaceName empty!");
            return interfaceNames;
        }
        // Names missing from the database are added as they are. For example, ["A.10", "B"], where
        // A.10 has parent A and B has no row, gives {"A", "B"}.
        if ((findNames.size() != interfaceNames.size()))
        {
            LOGGER.info("getPortNameByInterfaceName find interface less!");
            for (String name : interfaceNames)
            {
                if (!findNames.contains(name))
                {
                    results.add(name);
                }
            }
        }
        return new ArrayList<>(results);
    }

    /**
     * 根据网元标识和接口索引查询接口信息
     * 
     * @param pairs Pair<网元标识, 接口索引>列表
     * @return 接口信息集合
     * @throws VMFException VMFException
     */
    public static Collection<Interface> queryInterfacesByDevIdAndIfIndex(final Set<Pair<Integer, Integer>> pairs)
        throws VMFException
    {
        // Each pair's key becomes devID and its value becomes ifIndex, widened to long. DAO
        // exceptions propagate to the caller.
        List<Interface> ifIndexes = new ArrayList<Interface>(pairs.size());
        for (Pair<Integer, Integer> pair : pairs)
        {
            Interface ifIndex = new Interface();
            ifIndex.setDevID(pair.getKey());
            ifIndex.setIfIndex(pair.getValue().longValue());
            ifIndexes.add(ifIndex);
        }
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        return dao.queryByFields(Interface.class, new String[] {"devID", "ifIndex"}, ifIndexes, false);
    }

}
