/*
 * Checks SAPs against the Ethernet sub-interfaces stored in the VMF database to find VLAN clashes
 * and reused sub-interface numbers under the same main port. The two public entry points are
 * independent. checkSubIfVlanConflict groups each SAP's VLANs by main-port FDN, loads a
 * VLAN-to-sub-interface map for each main interface, and returns the SAPs whose VLAN belongs to a
 * different sub-interface. checkSAPForVLAN queries the main interfaces by device and FDN and
 * attaches their sub-interfaces and Ethernet data as key-ref MOs. It then lets checkVLANClash
 * append one QAsnSAPCheck per clashing SAP to the caller's list. All members are static and keep
 * no state between calls.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDot1qTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthVlan;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSectionList;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSAPCheck;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSAPCheckList;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSinglePropertyReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public final class VlanBusiness
{
    private static final Logger LOGGER = LoggerFactory.getLogger(VlanBusiness.class);
    
    /**
     * Value of ethCtpType that selects the termination branch in parseSapVlan, where the VLANs
     * come from dot1q or QinQ sections instead of a flat VLAN list.
     */
    private static final int VLAN_TYPE = 2;
    
    /**
     * Property names written into check results: ETH_VLAN marks a VLAN already used by a
     * sub-interface, and ETH_ID marks a sub-interface number that already exists.
     */
    private static final String ETH_VLAN = "ETHCTP.VLANID";
    private static final String ETH_ID = "ETHCTP.ID";
    /**
     * Private so the class is never instantiated; every method is used statically.
     */
    private VlanBusiness()
    {
        
    }
    
    /**
     * 返回其VLAN已被同一主接口下其他子接口使用的SAP
     */
    public static Collection<QAsnSAP> checkSubIfVlanConflict(QAsnSAPList sapList)
    {
        
        // A null or empty list returns an empty result without touching the database.
        if (CollectionUtils.isEmpty(sapList))
        {
            return Collections.emptyList();
        }
        
        // Keys are main-port FDNs and values are one entry per VLAN per SAP, so the database is
        // queried once per main port and not once per SAP.
        Map<String, Set<VlanSapEntry>> fdnVlanMap = parseSapVlan(sapList);
        
        Set<QAsnSAP> errorSap = new HashSet<QAsnSAP>();
        
        for (Map.Entry<String, Set<VlanSapEntry>> entry : fdnVlanMap.entrySet())
        {
            String ifFdn = entry.getKey();
            Set<VlanSapEntry> vlanSapSet = entry.getValue();
            
            // parseSapVlan creates the set for an FDN before it knows whether any VLAN will be
            // found, for example for an ethCtpType other than 1 or 2, so empty sets can occur
            // here.
            if (CollectionUtils.isEmpty(vlanSapSet))
            {
                continue;
            }
            
            Interface ifMo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(ifFdn);
            if (null == ifMo)
            {
                continue;
            }
            
            // Built from the database, so it reflects sub-interfaces that already exist and not
            // other SAPs in the same request.
            Map<Integer, EthSubIf> nmVlanSubIfMap = getVlanByMainIf(ifMo);
            
            for (VlanSapEntry vlanSapEntry : vlanSapSet)
            {
                int vlanId = vlanSapEntry.getVlanId();
                
                if (!nmVlanSubIfMap.containsKey(vlanId))
                {
                    continue;
                }
                
                EthSubIf ethSubIf = nmVlanSubIfMap.get(vlanId);
                String ethSubIfName = ethSubIf.getIfName();
                
                // A VLAN owned by the SAP's own sub-interface is not a clash. For example, entry
                // VLAN 100 with sub-interface "GE0/0/1.5" is skipped when the stored owner of VLAN
                // 100 is also "GE0/0/1.5". An owner with an empty name never matches and is
                // reported.
                if (!StringUtils.isEmpty(ethSubIfName) && ethSubIfName.equals(vlanSapEntry.getSubIfName()))
                {
                    continue;
                }
                
                // The VLAN is held by another sub-interface of the same main port, so the whole
                // SAP is flagged.
                QAsnSAP errSap = vlanSapEntry.getAsnSap();
                errorSap.add(errSap);
            }
        }
        
        // Backed by a HashSet, so the order of the returned SAPs is not defined.
        return errorSap;
        
    }
    
    /**
     * Flattens every usable SAP into VlanSapEntry objects grouped by main-port FDN. It reads the
     * VLANs from either the plain VLAN list or the dot1q or QinQ termination sections, depending
     * on the CTP type.
     */
    private static Map<String, Set<VlanSapEntry>> parseSapVlan(QAsnSAPList sapList)
    {
        Map<String, Set<VlanSapEntry>> fdnVlanMap = new HashMap<String, Set<VlanSapEntry>>();
        
        for (Object sapObj : sapList)
        {
            QAsnSAP sap = (QAsnSAP)sapObj;
            
            String fdn = StringUtil.globalString(sap.mainPortFdn);
            // Only SAPs that name a positive sub-interface number, a main-port FDN and a device
            // other than -1 can map to an existing sub-interface.
            if (null == sap.subIFNo || sap.subIFNo <= 0 || StringUtil.isEmpty(fdn)
                || -1 == sap.ctpKey.neID)
            {
                continue;
            }
            
            QAsnLinkProtocol asnLinkProtocol = sap.poLinkProtocol;
            // Only link protocol type 1 carries an Ethernet CTP that is read here; other types are
            // ignored.
            if (null == asnLinkProtocol || asnLinkProtocol.type != 1)
            {
                continue;
            }
            
            QAsnEthCtp asnEthCtp = asnLinkProtocol.poEthCtp;
            
            if (null == asnEthCtp)
            {
                continue;
            }
            
            Interface mainIf = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
            // The FDN must resolve to an interface whose name is a main interface, because the
            // sub-interface name below is built from it.
            if (null == mainIf || !InterfaceUtil.isMainInterface(mainIf.getIfName()))
            {
                continue;
            }
            
            // Example: main interface "GE0/0/1" with subIFNo 5 gives "GE0/0/1.5", which
            // checkSubIfVlanConflict compares with the stored owner's name.
            String subIfName = mainIf.getIfName() + "." + sap.subIFNo;
            
            if (!fdnVlanMap.containsKey(fdn))
            {
                fdnVlanMap.put(fdn, new HashSet<VlanSapEntry>());
            }
            Set<VlanSapEntry> vlanIdSet = fdnVlanMap.get(fdn);
            
            int type = asnEthCtp.ethCtpType;
            // Type 1 carries a flat VLAN list, and each value becomes one entry.
            if (1 == type)
            {
                QAsnEthVlan asnEthVlan = asnEthCtp.poEthVlan;
                QAsnTinyIntList asnVlanList = asnEthVlan.vlanIDList;
                for (Object vlanObj : asnVlanList)
                {
                    Integer vlan = (Integer)vlanObj;
                    vlanIdSet.add(new VlanSapEntry(vlan, subIfName, sap));
                }
            }
            else if (VLAN_TYPE == type)
            {
                // Only termination types 1 (dot1q) and 3 (QinQ stacking) add VLANs; any other
                // termType adds nothing for this SAP.
                QAsnTermination asnTermination = asnEthCtp.poTerm;
                
                int termType = asnTermination.type;
                if (1 == termType)
                {
                    QAsnDot1qTermination asnDot1qTerm = asnTermination.poDot1qTermination;
                    QAsnVlanIDSectionList asnVlanIdSetionList = asnDot1qTerm.vlanIDList;
                    for (Object asnObj : asnVlanIdSetionList)
                    {
                        QAsnVlanIDSection asnVlanIdSection = (QAsnVlanIDSection)asnObj;
                        // Each value in vlanBound is added as it stands and is not expanded as a
                        // range, unlike the FlowDot1q ranges in getVlanByMainIf.
                        QAsnTinyIntList asnVlanList = asnVlanIdSection.vlanBound;
                        for (Object vlanObj : asnVlanList)
                        {
                            Integer vlan = (Integer)vlanObj;
                            vlanIdSet.add(new VlanSapEntry(vlan, subIfName, sap));
                        }
                    }
                }
                
                if (3 == termType)
                {
                    // Same section walk as the dot1q case, but read from the QinQ stacking
                    // structure.
                    QAsnStacking asnStacking = asnTermination.poQinQStacking;
                    QAsnVlanIDSectionList asnVlanIdSetionList = asnStacking.vlanIDList;
                    for (Object asnObj : asnVlanIdSetionList)
                    {
                        QAsnVlanIDSection asnVlanIdSection = (QAsnVlanIDSection)asnObj;
                        QAsnTinyIntList asnVlanList = asnVlanIdSection.vlanBound;
                        for (Object vlanObj : asnVlanList)
                        {
                            Integer vlan = (Integer)vlanObj;
                            vlanIdSet.add(new VlanSapEntry(vlan, subIfName, sap));
                        }
                    }
                }
            }
        }
        
        return fdnVlanMap;
    }
    
    /**
     * Maps each VLAN in use under the given main interface to the Ethernet sub-interface that owns
     * it, as read from the database.
     */
    private static Map<Integer, EthSubIf> getVlanByMainIf(Interface ifMo)
    {
        if (null == ifMo)
        {
            return Collections.emptyMap();
        }
        // A fresh probe with only device, VR and name set is used as the query key for the
        // sub-interface lookup.
        Interface mainIfMo = new Interface();
        mainIfMo.setDevID(ifMo.getDevID());
        mainIfMo.setVrID(ifMo.getVrID());
        mainIfMo.setIfName(ifMo.getIfName());
        
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
            null,
            InterfaceDao.class);
        
        Map<Integer, EthSubIf> vlanSubIfMap = new HashMap<Integer, EthSubIf>();
        
        try
        {
            Collection<Interface> ethSubIfMos = dao.querySubIfByMainIf(Collections.singletonList(mainIfMo));
            Collection<EthSubIf> ethSubIfs = InterfaceBusiness.queryEthSubIfByIf(ethSubIfMos);
            for (EthSubIf ethSubIf : ethSubIfs)
            {
                Integer vlanId = ethSubIf.getVlanTypeVid();
                // A positive single VLAN ID takes precedence, and that sub-interface's FlowDot1q
                // ranges are then not read.
                if (null != vlanId && vlanId > 0)
                {
                    vlanSubIfMap.put(vlanId, ethSubIf);
                    continue;
                }
                
                Collection<FlowDot1q> flowDot1qs = ethSubIf.getFlowDot1qs();
                
                if (CollectionUtils.isEmpty(flowDot1qs))
                {
                    continue;
                }
                
                for (FlowDot1q flowDot1q : flowDot1qs)
                {
                    // Ranges are inclusive. For example, begin 10 and end 12 map VLANs 10, 11 and
                    // 12 to this sub-interface. A null bound throws while unboxing, and the catch
                    // below handles it.
                    int vlanIdBegin = flowDot1q.getVlanIdBgn().intValue();
                    int vlanIdEnd = flowDot1q.getVlanIdEnd();
                    for (int i = vlanIdBegin; i <= vlanIdEnd; i++)
                    {
                        // Non-positive VLAN numbers are skipped, so a range starting at 0
                        // contributes only from 1 upward.
                        if (i <= 0)
                        {
                            continue;
                        }
                        // When two sub-interfaces claim the same VLAN, the one processed later
                        // replaces the earlier owner.
                        vlanSubIfMap.put(i, ethSubIf);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and the map built so far is returned, so the caller sees fewer
            // VLANs and flags fewer conflicts.
            LOGGER.error("Exception check vlan", e);
        }
        
        return vlanSubIfMap;
        
    }
    
    /**
     * One VLAN of one SAP, together with the sub-interface name derived for it. It has no equals
     * or hashCode, so entries with equal values stay distinct members of a HashSet.
     */
    private static class VlanSapEntry
    {
        private int vlanId;
        
        private String subIfName;
        
        private QAsnSAP asnSap;
        
        public VlanSapEntry(int vlanId, String subIfName, QAsnSAP asnSap)
        {
            this.vlanId = vlanId;
            this.subIfName = subIfName;
            this.asnSap = asnSap;
        }
        
        public int getVlanId()
        {
            return vlanId;
        }
        
        public String getSubIfName()
        {
            return subIfName;
        }
        
        public QAsnSAP getAsnSap()
        {
            return asnSap;
        }
        
    }
    
    /**
     * 检测SAP的VLAN与子接口是否冲突，存在冲突时返回true
     *
     */
    public static boolean checkSAPForVLAN(QAsnSAPList polstSap, QAsnSAPCheckList checkResult)
    {
        // A null or empty list means no conflict, and checkResult is left untouched.
        if (null == polstSap || 0 == polstSap.size())
        {
            return false;
        }
        Collection<Interface> ifmIndexes = new ArrayList<Interface>();
        Map<String, QAsnSAP> fdnSapMap = new HashMap<String, QAsnSAP>();
        String fdn;
        for (Object el : polstSap)
        {
            QAsnSAP sap = (QAsnSAP)el;
            fdn = StringUtil.globalString(sap.mainPortFdn);
            // SAPs without a main-port FDN, with device -1, or without a plain VLAN list are
            // skipped, because checkVLANClash reads that list directly.
            if (StringUtil.isEmpty(fdn) || -1 == sap.ctpKey.neID || null == sap.poLinkProtocol
                || null == sap.poLinkProtocol.poEthCtp
                || null == sap.poLinkProtocol.poEthCtp.poEthVlan
                || null == sap.poLinkProtocol.poEthCtp.poEthVlan.vlanIDList)
            {
                continue;
            }
            // 非空
            Interface ifm = new Interface();
            ifm.setDevID(sap.ctpKey.neID);
            ifm.setFdn(fdn);
            ifmIndexes.add(ifm);
            // Keyed by FDN, so when several SAPs share a main port only the last one is kept and
            // checked.
            fdnSapMap.put(ifm.getFdn(), sap);
        }
        
        if (CollectionUtils.isEmpty(ifmIndexes))
        {
            return false;
        }
        
        // Main interfaces are matched on device ID and FDN together, which are the two fields set
        // on each probe.
        String[] fieldNames = new String[] {"devID", "fdn"};
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> mainIfs;
        try
        {
            mainIfs = dao.queryByFields(Interface.class, fieldNames, ifmIndexes, false);
            if (CollectionUtils.isEmpty(mainIfs))
            {
                return false;
            }
            
            Collection<Interface> allSubIfs = new HashSet<Interface>();
            
            Collection<Interface> mainIfWithSubIfs = new HashSet<Interface>();
            
            for (Interface mo : mainIfs)
            {
                // Main interfaces without sub-interfaces cannot clash and are left out of
                // mainIfWithSubIfs.
                Collection<Interface> subIfs = InterfaceBusiness.getSubIfsUnderOneMainIf(mo);
                
                if (CollectionUtils.isEmpty(subIfs))
                {
                    continue;
                }
                allSubIfs.addAll(subIfs);
                // checkVLANClash later reads these sub-interfaces back from the main interface's
                // key refs.
                mo.addKeyRefMos(subIfs);
                
                mainIfWithSubIfs.add(mo);
            }
            
            // Must run before checkVLANClash, which reads the EthSubIf key refs of each
            // sub-interface to collect used VLANs.
            InterfaceBusiness.fillEthSubVlan(allSubIfs);
            
            if (CollectionUtils.isEmpty(mainIfWithSubIfs))
            {
                return false;
            }
            
            checkVLANClash(mainIfWithSubIfs, fdnSapMap, checkResult);
            
            // The result is true whenever checkResult is non-empty at this point, so entries it
            // already held on entry also count.
            if (CollectionUtils.isEmpty(checkResult))
            {
                return false;
            }
        }
        catch (VMFException e)
        {
            // A query failure is reported as no conflict.
            LOGGER.error("checkSAPForVLAN querySAP is fail. " + e);
            return false;
        }
        return true;
    }
    
    /**
     * For each main interface, collects the used sub-interface numbers and VLANs. It then tests
     * every VLAN of that port's SAP and appends a QAsnSAPCheck only when at least one property
     * clashes.
     */
    private static void checkVLANClash(Collection<Interface> mainIfWithSubIfs,
                                       Map<String, QAsnSAP> fdnSapMap, QAsnSAPCheckList checkResult)
    {
        for (Interface mainIf : mainIfWithSubIfs)
        {
            // Same lookup as sap further down; both come from the SAP whose FDN was used to query
            // this main interface.
            QAsnSAP sapMainIf = fdnSapMap.get(mainIf.getFdn());
            Set<Integer> vlans = new HashSet<Integer>();
            Set<Integer> subIfNumSet = new HashSet<Integer>();
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef = mainIf.getKeyRefMos();
            
            // Main interfaces without attached sub-interfaces are skipped.
            if (!keyRef.containsKey(Interface.class))
            {
                continue;
            }
            
            List<? extends VmfMO> ifmMoList = keyRef.get(Interface.class);
            if (CollectionUtils.isEmpty(ifmMoList))
            {
                continue;
            }
            
            for (VmfMO mo : ifmMoList)
            {
                Map<Class<? extends VmfMO>, List<? extends VmfMO>> mokeyRef = mo.getKeyRefMos();
                // Sub-interface numbers are collected only when the SAP's subIFNo is set and is
                // not -1.
                if (null != sapMainIf.subIFNo && -1 != sapMainIf.subIFNo.intValue() && mo instanceof Interface)
                {
                    LOGGER.info("mo is interface.ifname is:" + ((Interface)mo).getIfName());
                    InterfaceBusiness.getInterfaceNumber((Interface)mo).ifPresent(subIfNumSet::add);
                }
                if (!mokeyRef.containsKey(EthSubIf.class))
                {
                    continue;
                }
                
                List<? extends VmfMO> refMoList = mokeyRef.get(EthSubIf.class);
                
                if (CollectionUtils.isEmpty(refMoList))
                {
                    continue;
                }
                for (VmfMO vmfMO : refMoList)
                {
                    EthSubIf ethSubIf = (EthSubIf)vmfMO;
                    // A sub-interface contributes its single VLAN ID and also every VLAN parsed
                    // from its dot1q bitmap string.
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
            // 检测数据库冲突
            
            QAsnSAP sap = fdnSapMap.get(mainIf.getFdn());
            QAsnSAPCheck sapCheck = new QAsnSAPCheck();
            
            // The check entry is tied to the SAP's CTP key so the caller can tell which SAP
            // failed.
            sapCheck.ctpKey = sap.ctpKey;
            for (int index = 0; index < sap.poLinkProtocol.poEthCtp.poEthVlan.vlanIDList.size(); index++)
            {
                // Each list element is converted through its string form into an Integer for the
                // comparisons below.
                Integer vlan = Integer.valueOf(
                    sap.poLinkProtocol.poEthCtp.poEthVlan.vlanIDList.get(index).toString());
                
                // 检测vlan 是否在数据库
                if (!CollectionUtils.isEmpty(subIfNumSet)
                    && null != sap.subIFNo
                    && subIfNumSet.contains(sap.subIFNo))
                {
                    // Taken when the SAP's sub-interface number already exists under this port.
                    // This test does not depend on the VLAN, so every VLAN of the SAP gets an
                    // ETH_ID entry and no VLAN clash is reported for it. For example, subIFNo 5
                    // with existing ".5" and VLANs [10, 20] gives two entries, with values 10 and
                    // 20.
                    QAsnSinglePropertyReturn proRe = new QAsnSinglePropertyReturn();
                    proRe.checkValue.valueType = 2;
                    proRe.checkValue.poIntValue = vlan;
                    proRe.propertyName = StringUtil.globalByte(ETH_ID);
                    proRe.retCode = ErrorCode.EML_NEIF_ERROR_SAPVERIFY_INTERFACE_EXIST;
                    sapCheck.lstCheckCtpProperty.add(proRe);
                    
                }
                else if (vlans.contains(vlan))
                {
                    // The sub-interface number is free, but the VLAN is already used by a
                    // sub-interface of this port. For example, used VLANs {10} and SAP VLANs [10,
                    // 20] give one ETH_VLAN entry, for 10.
                    QAsnSinglePropertyReturn proRe = new QAsnSinglePropertyReturn();
                    proRe.checkValue.valueType = 2;
                    proRe.checkValue.poIntValue = vlan;
                    proRe.propertyName = StringUtil.globalByte(ETH_VLAN);
                    proRe.retCode = 1090598306;
                    sapCheck.lstCheckCtpProperty.add(proRe);
                }
                else
                {
                    LOGGER.info("no crash");
                }
            }
            // SAPs without any clashing property leave checkResult unchanged.
            if (!sapCheck.lstCheckCtpProperty.isEmpty())
            {
                checkResult.add(sapCheck);
            }
        }
    }
}
