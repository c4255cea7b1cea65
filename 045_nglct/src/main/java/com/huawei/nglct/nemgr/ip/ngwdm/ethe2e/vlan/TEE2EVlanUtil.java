/*
 * Moves VLAN entries of one virtual bridge between the stored managed-object form and the ASN
 * message form, and wraps the database and NE steps around them: reading a bridge's VLAN entries,
 * querying VLANs from the NE, saving a new entry and deleting one. Port translation is the main
 * shared mechanism. Each link of the bridge pairs a VB port ID with a physical port ID. mo2Asn
 * uses the VB-to-physical direction to turn a stored forward-port string into ASN ports, and
 * convertVlanAsnToMO uses the reverse direction to build a comma-joined VB port string from ASN
 * ports. The only shared state is the static logger.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAttr;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanCreateInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPort;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPortList;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndexList;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEQueryVLANBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.util.string.TEConvertUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * VLAN util
 * 
 */
public final class TEE2EVlanUtil
{
    /**
     * invalid subslot id
     */
    public static final int INVALID_SUB_SLOT_ID = 0xFF;
    
    /**
     * Shared end-to-end logger that every method here uses for its begin, end and error traces.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * The private constructor keeps this a static-only utility; nothing here holds per-instance
     * state.
     */
    private TEE2EVlanUtil()
    {
        
    }
    
    /**
     * 获取VLAN FDB MO
     */
    public static Set<TECFVlanEntryMOPO> getVlanFibDB(int neID, int slotID, int vbid)
    {
        e2eLogger.info("getVlanFibDB without vlanid begin.");
        // A new set is filled and returned, so callers always get a non-null set and can add or
        // remove members without changing the bridge's own set; the entry objects inside it are
        // still the stored ones.
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbid);
        // When no bridge is stored for this NE, slot and bridge ID, the method logs and returns
        // the empty set instead of null, so the two filtering overloads below simply find nothing.
        if (null == etherBridgeMo)
        {
            String tipStr = "getVlanFibDB: get vb mo from db fail!";
            tipStr += String.format("[neID:%d, slotID:%d, vbid:%d]", neID, slotID, vbid);
            e2eLogger.error(tipStr);
            
            e2eLogger.info("getVlanFibDB without vlanid end. not found.");
            return vlanMOSet;
        }
        
        vlanMOSet.addAll(etherBridgeMo.getVlanFibDB());
        
        e2eLogger.info("getVlanFibDB without vlanid end. found.");
        
        return vlanMOSet;
    }
    
    /**
     * 获取VLAN FDB MO
     */
    public static TECFVlanEntryMOPO getVlanFibDB(int neID, int slotID, int vbid, int vlanid)
    {
        e2eLogger.info("getVlanFibDB with vlanid begin.");
        TECFVlanEntryMOPO objVlanMO = null;
        
        // Reuses the full-set lookup and scans it linearly. The first entry whose VLAN ID equals
        // vlanid is returned, and null is returned when none matches or the bridge is missing.
        Set<TECFVlanEntryMOPO> vlanMOSet = getVlanFibDB(neID, slotID, vbid);
        for (TECFVlanEntryMOPO vlanMO : vlanMOSet)
        {
            if (vlanMO.getVlanID() == vlanid)
            {
                objVlanMO = vlanMO;
                e2eLogger.info("getVlanFibDB with vlanid end. found.");
                return objVlanMO;
            }
        }
        
        String tipStr = "getVlanFibDB: get vlan mo from db fail!";
        tipStr += String.format("[neID:%d, slotID:%d, vbid:%d, vlanid:%d]", neID, slotID, vbid, vlanid);
        e2eLogger.error(tipStr);
        e2eLogger.info("getVlanFibDB with vlanid end. not found.");
        return objVlanMO;
    }
    
    /**
     * 获取VLAN FDB MO
     */
    public static Set<TECFVlanEntryMOPO> getVlanFibDB(int neID, int slotID, int vbid, List<Integer> vlanIDList)
    {
        e2eLogger.info("getVlanFibDB with vlanid begin.");
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        // An empty ID list returns at once with an empty set and skips the database read; a null
        // list would throw here.
        if (vlanIDList.isEmpty())
        {
            e2eLogger.info("getVlanFibDB with vlanid end. the vlanIdList is empty.");
            return vlanMOSet;
        }
        
        Set<TECFVlanEntryMOPO> dbVlanMOSet = getVlanFibDB(neID, slotID, vbid);
        for (TECFVlanEntryMOPO vlanMO : dbVlanMOSet)
        {
            // List.contains compares with equals and scans the whole list, so filtering costs one
            // list scan per stored entry.
            if (vlanIDList.contains(vlanMO.getVlanID()))
            {
                vlanMOSet.add(vlanMO);
            }
        }
        
        // An empty result is only logged and is not treated as an error; the caller receives the
        // empty set either way.
        if (vlanMOSet.isEmpty())
        {
            e2eLogger.info("getVlanFibDB. the result vlanMOList is empty.");
        }
        e2eLogger.info("getVlanFibDB with vlanid end.");
        return vlanMOSet;
    }
    
    /**
     * Converts the given entries of one bridge into the ASN list. The bridge is read again from
     * the database only to build the VB-port-to-physical-port map from its links. The entries
     * themselves come from vlanMOSet, which may be a subset, for example the output of the
     * list-filtering lookup.
     */
    public static QAsnVLanInfoList mo2Asn(int neID, int slotID, int vbID, Collection<TECFVlanEntryMOPO> vlanMOSet)
    {
        QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();
        Map<Integer, Integer> vblpEthPortMap = new HashMap<Integer, Integer>();
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        // Each link adds one mapping from its VB port ID to its physical port ID; if two links
        // share a VB port ID, the one iterated later overwrites the earlier one.
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = etherBridgeMo.getLinkList();
        for (TEEtherVBLinkMOPO vbLinkMO : vbLinkMOSet)
        {
            vblpEthPortMap.put(vbLinkMO.getVBPortID(), vbLinkMO.getPhyPortID());
        }
        Iterator<TECFVlanEntryMOPO> vlanEntryMOPOItor = vlanMOSet.iterator();
        TECFVlanEntryMOPO vlanMOPO = null;
        QAsnVLanInfo vlanInfo = null;
        QAsnVLanIndex rspIndex = null;
        QAsnVLanAttr vlanAttr = null;
        while (vlanEntryMOPOItor.hasNext())
        {
            vlanMOPO = vlanEntryMOPOItor.next();
            vlanInfo = new QAsnVLanInfo();
            rspIndex = new QAsnVLanIndex();
            vlanAttr = new QAsnVLanAttr();
            rspIndex.neID = neID;
            rspIndex.slotID = slotID;
            // No sub-slot is tracked for these entries, so the fixed marker constant is sent.
            rspIndex.subSlotID = INVALID_SUB_SLOT_ID; // 子槽位ID
            rspIndex.vbID = vbID;
            rspIndex.vlanID = vlanMOPO.getVlanID();
            // getBytes with no charset argument uses the platform default encoding.
            // convertVlanAsnToMO decodes with new String(byte[]), which also uses the default, so
            // text survives a round trip on the same JVM.
            vlanAttr.vlanLabel = vlanMOPO.getVlanLabel().getBytes();
            // The name field is always sent empty; only the label and owner come from the entry.
            vlanAttr.vlanName = "".getBytes();
            vlanAttr.vlanOwner = vlanMOPO.getVlanOwner().getBytes();
            // Stored VB ports with no link in the map are dropped inside getAsnForwardPortList, so
            // this list can be shorter than the stored port string.
            vlanAttr.portList = getAsnForwardPortList(vlanMOPO, vblpEthPortMap);
            vlanAttr.isActive = vlanMOPO.getActiveState();
            vlanInfo.vlanIndex = rspIndex;
            vlanInfo.vlanAttr = vlanAttr;
            vlanInfoList.add(vlanInfo);
        }
        return vlanInfoList;
    }
    
    /**
     * Performs the same conversion as the overload above, but converts every VLAN entry of the
     * bridge object passed in and reads nothing from the database, so the caller supplies an
     * already loaded, non-null bridge.
     */
    public static QAsnVLanInfoList mo2Asn(int neID, int slotID, int vbID, TEEtherBridgeMOPO etherBridgeMo)
    {
        QAsnVLanInfoList tvlanInfoList = new QAsnVLanInfoList();
        Map<Integer, Integer> vblpEthPortMap = new HashMap<Integer, Integer>();
        
        Set<TECFVlanEntryMOPO> vlanMOSet = etherBridgeMo.getVlanFibDB();
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = etherBridgeMo.getLinkList();
        for (TEEtherVBLinkMOPO vbLinkMO : vbLinkMOSet)
        {
            vblpEthPortMap.put(vbLinkMO.getVBPortID(), vbLinkMO.getPhyPortID());
        }
        Iterator<TECFVlanEntryMOPO> vlanEntryMOPOItor = vlanMOSet.iterator();
        TECFVlanEntryMOPO vlanMOPO = null;
        QAsnVLanInfo tvlanInfo = null;
        QAsnVLanIndex trspIndex = null;
        QAsnVLanAttr vlanAttr = null;
        while (vlanEntryMOPOItor.hasNext())
        {
            vlanMOPO = vlanEntryMOPOItor.next();
            tvlanInfo = new QAsnVLanInfo();
            trspIndex = new QAsnVLanIndex();
            vlanAttr = new QAsnVLanAttr();
            trspIndex.neID = neID;
            trspIndex.slotID = slotID;
            trspIndex.subSlotID = INVALID_SUB_SLOT_ID; // 子槽位ID
            trspIndex.vbID = vbID;
            trspIndex.vlanID = vlanMOPO.getVlanID();
            vlanAttr.vlanLabel = vlanMOPO.getVlanLabel().getBytes();
            vlanAttr.vlanName = "".getBytes();
            vlanAttr.vlanOwner = vlanMOPO.getVlanOwner().getBytes();
            vlanAttr.portList = getAsnForwardPortList(vlanMOPO, vblpEthPortMap);
            vlanAttr.isActive = vlanMOPO.getActiveState();
            tvlanInfo.vlanIndex = trspIndex;
            tvlanInfo.vlanAttr = vlanAttr;
            tvlanInfoList.add(tvlanInfo);
        }
        return tvlanInfoList;
    }
    
    /**
     * Asks the NE to report the VLANs on one slot by running a query bean with a fixed command ID.
     * It returns 0 on success, the NE's own error code when the NE rejects the query, or one fixed
     * error code when the request cannot be run at all.
     */
    public static int getVLANFromNE(int neID, int slotID)
    {
        e2eLogger.info("getVLANFromNE: get vlan from ne begin.");
        int errCode = -1;
        
        // The bean class is chosen from the bridge code version for this NE. An unrecognised
        // version yields null, and the exception raised when it is called below is caught and
        // reported as a run failure.
        TENEExplorerBean queryVLANBean = getQueryVLANBean(neID);
        // The same command ID is passed to getVBCodeVersion inside getQueryVLANBean to select the
        // version.
        int cmdID = 2105379;
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdID);
        if (null == subFunc)
        {
            String tipStr = "getVLANFromNE: Get SubFunc fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", 
                neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            e2eLogger.info("getVLANFromNE: get vlan from ne end.");
            // Every failure that happens before a reply is parsed returns this same code, so only
            // the log shows which step failed.
            return 1090646019;
        }
        
        Datainterface inputData = createQueryVLANInput(neID, slotID);
        Datainterface outputData = null;
        try
        {
            outputData = queryVLANBean.performBussinessProcess(neID, subFunc, inputData, 
                null, null, null);
        }
        catch (Exception e)
        {
            String tipStr = "getVLANFromNE: queryVLANBean run fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", 
                neID, slotID, cmdID);
            e2eLogger.error(tipStr, e);
            e2eLogger.info("getVLANFromNE: get vlan from ne end.");
            return 1090646019;
        }
        if (null == outputData)
        {
            String tipStr = "queryVLANBean run fail! outputData is null! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", 
                neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            e2eLogger.info("getVLANFromNE: get vlan from ne end.");
            return 1090646019;
        }
        // The reply carries its error code as a decimal string. A non-numeric value would throw
        // NumberFormatException out of this method, because this line is outside the try block.
        errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errCode)
        {
            String tipStr = "getVLANFromNE: Query vlan from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", 
                neID, slotID, errCode);
            e2eLogger.error(tipStr);
            // A non-zero code still returns normally: per-row errors go to the log through
            // printRowError, and the code is handed back to the caller.
            TEE2EVBUtil.printRowError(outputData);
        }
        e2eLogger.info("getVLANFromNE: get vlan from ne end.");
        return errCode;
    }
    
    /**
     * Maps code versions 1, 2 and 0 to three different TEQueryVLANBean classes; any other value
     * returns null. Each anonymous subclass reports that no operation log is needed and that the
     * call is triggered by end-to-end processing, so the query is flagged the same way whichever
     * version is chosen.
     */
    private static TENEExplorerBean getQueryVLANBean(int neID)
    {
        TENEExplorerBean queryVLANBean = null;
        
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neID, 2105379);
        if (1 == vbCodeVersion)
        {
            queryVLANBean = new TEQueryVLANBean()
            {
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        else if (2 == vbCodeVersion)
        {
            queryVLANBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02.TEQueryVLANBean()
            {
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        else if (0 == vbCodeVersion)
        {
            queryVLANBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEQueryVLANBean()
            {
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        
        return queryVLANBean;
    }
    
    /**
     * Builds a single-row request that carries the NE ID and slot ID, together with a bridge ID
     * fixed at 1 and a VLAN ID fixed at -1. Every value is passed as its decimal string.
     */
    private static Datainterface createQueryVLANInput(int neID, int slotID)
    {
        Datainterface inputData = new Datainterface();
        
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("vbid", String.valueOf(1));
        rowparams.addParam(param);
        param = new Param("vlanid", String.valueOf(-1));
        rowparams.addParam(param);
        return inputData;
    }
    
    /**
     * Walks the VB port IDs parsed from the entry's forward-port text, maps each one through
     * vblpEthPortMap to a physical port, and converts that port to an ASN port ID and port type.
     * For example, if the parsed ports are 3 and 5 and the map holds only 3→17, one forward port
     * is built from 17 and port 5 is skipped.
     */
    public static QAsnVLanForwardPortList getAsnForwardPortList(TECFVlanEntryMOPO vlanMOPO, Map<Integer, Integer> vblpEthPortMap)
    {
        QAsnVLanForwardPortList forwardPortList = new QAsnVLanForwardPortList();
        
        Set portList = getVBlpPortSet(vlanMOPO);
        int vbLPPortID = -1;
        int ethPortID = -1;
        Integer ethPort = null;
        QAsnVLanForwardPort forwardPort = null;
        Iterator<Integer> iter = portList.iterator();
        while (iter.hasNext())
        {
            vbLPPortID = iter.next();
            ethPort = vblpEthPortMap.get(vbLPPortID);
            if (null == ethPort)
            {
                continue;
            }
            
            ethPortID = ethPort;
            forwardPort = new QAsnVLanForwardPort();
            forwardPort.portID = TEEthXCUtil.getE2EPortID(ethPortID);
            forwardPort.portType = TEEthXCUtil.getE2EPortType(ethPortID);
            forwardPortList.add(forwardPort);
        }
        
        return forwardPortList;
    }
    
    /**
     * The extended forward-port text, when present, is appended directly to the base text with no
     * separator inserted, and the combined string is parsed as one.
     */
    public static Set getVBlpPortSet(TECFVlanEntryMOPO vlanMOPO)
    {
        Set<Integer> vblpPortSet = null;
        
        // 拼接扩展的转发端口列表
        String vlanFwPort = vlanMOPO.getVlanFwPort();
        if (null != vlanMOPO.getVlanFwPortEx()) 
        {
            vlanFwPort += vlanMOPO.getVlanFwPortEx();
        }
        
        vblpPortSet = getVblpPortSet(vlanFwPort);
        return vblpPortSet;
    }
    
    /**
     * TEConvertUtil fills a primitive int list from the text. Copying that list into a HashSet
     * removes duplicates and discards order.
     */
    public static Set<Integer> getVblpPortSet(String vlanFwPortStr)
    {
        Set<Integer> vblpPortSet = new HashSet<Integer>();
        TIntArrayList portList = new TIntArrayList();
        TEConvertUtil.strToNumList(vlanFwPortStr, portList);
        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            vblpPortSet.add(portList.get(i));
        }
        
        return vblpPortSet;
    }
    
    /**
     * Performs the reverse of parsing: it joins the set with commas and no spaces, in the set's
     * iteration order. For example, {4, 7} can give "4,7", and a null or empty set gives "". The
     * buffer length decides whether a comma goes before the next element, so no comma appears
     * before the first.
     */
    public static String getVblpPortStr(Set<Integer> oldFwdPortSet)
    {
        if (null == oldFwdPortSet || oldFwdPortSet.isEmpty())
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        Iterator<Integer> iter = oldFwdPortSet.iterator();
        while (iter.hasNext())
        {
            if (0 != buffer.length())
            {
                buffer.append(',');
            }
            
            buffer.append(iter.next());
        }
        return buffer.toString();
    }
    
    /**
     * Converts the request into one new entry, adds it to the bridge's VLAN set and writes the
     * whole bridge back. On a non-zero write result it appends an error whose objID is [neID,
     * slotID, vbID, vlanID] to rsp.result.errList, which must already be non-null. The write
     * result is returned in every case.
     */
    public static int saveVlanToDB(int neID, int slotID, int vbID, QAsnVLanCreateInfo createInfo, QAsnCreateVLanRsp rsp)
    {
        // 转换asn vlanInfo消息为vlanmo
        Set<TECFVlanEntryMOPO> vlanMOSet = convertVlanAsnToMO(neID, slotID, vbID, createInfo);
        
        // 存储mo到数据库
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        // The bridge is read from the database here a second time; convertVlanAsnToMO has already
        // read it once to build its port map.
        etherBridgeMo.getVlanFibDB().addAll(vlanMOSet);
        int result = TEE2EVBUtil.updateVBMOToDB(neID, slotID, etherBridgeMo);
        
        // 填充创建失败信息
        if (0 != result)
        {
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = result;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(createInfo.vlanID);
            rsp.result.errList.add(errInfo);
        }
        
        return result;
    }
    
    /**
     * Builds exactly one entry and wraps it in a set to suit the addAll in saveVlanToDB. Each ASN
     * port is converted to a physical port ID and then, through the reverse link map, to a VB
     * port. Ports that do not map are skipped, and the rest are joined with commas. For example,
     * two ports mapping to VB 2 and 6 plus one unmapped port give "2,6"; if no port maps, the
     * result is "". The extended forward-port field is not set here.
     */
    public static Set<TECFVlanEntryMOPO>convertVlanAsnToMO(int neID, int slotID, int vbID, QAsnVLanCreateInfo createInfo)
    {
        int vlanID = createInfo.vlanID;
        Map<Integer, Integer> ethPortVBLPMap = getEthPortVBLPMap(neID, slotID, vbID);
        
        QAsnVLanForwardPortList forwardPortList = createInfo.vlanattr.portList;
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        
        StringBuilder sb = new StringBuilder();
        TECFVlanEntryMOPO vlanEntry = new TECFVlanEntryMOPO();
        vlanEntry.setActiveState((short)createInfo.vlanattr.isActive);
        vlanEntry.setVlanID(vlanID);
        // new String(byte[]) decodes with the default charset, matching the getBytes calls in
        // mo2Asn.
        vlanEntry.setVlanLabel(new String(createInfo.vlanattr.vlanLabel));
        vlanEntry.setVlanOwner(new String(createInfo.vlanattr.vlanOwner));
        vlanEntry.setVlanMaxMac(-1L);
        // 转换并获取vlan转发portset对应的mo portList
        int vblpPortID = -1;
        QAsnVLanForwardPort forwardPort = null;
        Iterator iter = forwardPortList.iterator();
        while (iter.hasNext())
        {
            forwardPort = (QAsnVLanForwardPort)iter.next();
            vblpPortID = getVblpPortFromEthPort(neID, slotID, forwardPort, ethPortVBLPMap);
            // -1 is the value getVblpPortFromEthPort returns when it finds no mapping.
            if (-1 == vblpPortID)
            {
                continue;
            }
            if (sb.length() != 0)
            {
                sb.append(',');
            }
            
            sb.append(vblpPortID);
        }
        vlanEntry.setVlanFwPort(sb.toString());
        vlanMOSet.add(vlanEntry);
        return vlanMOSet;
    }
    
    /**
     * Converts the ASN port ID and type to the physical port numbering through TEEthXCUtil, then
     * looks that number up in the map. If it is unmapped, the method logs two error lines and
     * returns -1. neID and slotID are used only in the log text.
     */
    public static int getVblpPortFromEthPort(int neID, int slotID, QAsnVLanForwardPort port, Map<Integer, Integer> ethPortVBLPMap)
    {
        int vblpPortID = -1;
        int ethPortID = -1;
        Integer vblpPortObj = null;
        String tipStr = null;
        ethPortID = TEEthXCUtil.getWebLCTPortID(port.portID, port.portType);
        vblpPortObj = ethPortVBLPMap.get(ethPortID);
        if (null == vblpPortObj)
        {
            e2eLogger.error("getVblpPortFromEthPort: The vblpPort is not found for ethPortID! ");
            tipStr = String.format("[neID:%d, slotID:%d, ethPortID:%d]", 
                neID, slotID, ethPortID);
            e2eLogger.error(tipStr);
            return vblpPortID;
        }
        vblpPortID = vblpPortObj;
        return vblpPortID;
    }
    
    /**
     * Builds the reverse of getVBLPEthPortMap, mapping physical port to VB port; when two links
     * share a physical port, the one iterated later wins. The looked-up bridge is used directly,
     * so it must be stored.
     */
    public static Map<Integer, Integer> getEthPortVBLPMap(int neID, int slotID, int vbID)
    {
        Map<Integer, Integer> ethPortVBLPMap = new HashMap<Integer, Integer>();
        
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = etherBridgeMo.getLinkList();
        for (TEEtherVBLinkMOPO vbLinkMO : vbLinkMOSet)
        {
            ethPortVBLPMap.put(vbLinkMO.getPhyPortID(), vbLinkMO.getVBPortID());
        }
        
        return ethPortVBLPMap;
    }
    
    /**
     * Builds the same VB-port-to-physical-port map that mo2Asn builds inline, for callers that
     * need it on its own.
     */
    public static Map<Integer, Integer> getVBLPEthPortMap(int neID, int slotID, int vbID)
    {
        Map<Integer, Integer> vblpEthPortMap = new HashMap<Integer, Integer>();
        
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = etherBridgeMo.getLinkList();
        for (TEEtherVBLinkMOPO vbLinkMO : vbLinkMOSet)
        {
            vblpEthPortMap.put(vbLinkMO.getVBPortID(), vbLinkMO.getPhyPortID());
        }
        
        return vblpEthPortMap;
    }
    
    /**
     * Collects the distinct NE IDs named in the index list, hands them to connectSBIForNEImpl
     * together with errInfoList, and returns the NE set that call produces.
     */
    public static Set<Integer> connectSBIForNE(QAsnVLanIndexList vlanIndexList, QAsnErrInfoList errInfoList)
    {
        e2eLogger.info("connectSBIForNE: connect sbi for ne begin.");
        
        Set<Integer> neIDSet = new HashSet<Integer>();
        QAsnVLanIndex vlanIndex = null;
        int len = vlanIndexList.size();
        for (int i = 0; i < len; i++)
        {
            vlanIndex = (QAsnVLanIndex)vlanIndexList.get(i);
            neIDSet.add(vlanIndex.neID);
        }
        
        // Because the IDs pass through a set, each NE is handed over only once, even when many
        // indexes name it.
        Set<Integer> normarNESet = TEEthXCUtil.connectSBIForNEImpl(errInfoList, neIDSet);
        
        e2eLogger.info("connectSBIForNE: connect sbi for ne end.");
        
        return normarNESet;
    }
    
    /**
     * Removes at most one entry, the first whose VLAN ID matches vlanMO's, from the set returned
     * by vbMO.getVlanFibDB(), then writes vbMO back and returns the write result. Matching is by
     * ID only, so vlanMO need not be the stored object. The bridge is written even when nothing
     * matched.
     */
    public static int delVlanFromDB(int neID, int slotID, TEEtherBridgeMOPO vbMO, TECFVlanEntryMOPO vlanMO)
    {
        Set<TECFVlanEntryMOPO> vlanMOSet = vbMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        TECFVlanEntryMOPO tmpVlanMO = null;
        while (iter.hasNext())
        {
            tmpVlanMO = iter.next();
            if (tmpVlanMO.getVlanID() == vlanMO.getVlanID())
            {
                iter.remove();
                break;
            }
        }
        
        return TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
    }
    
    /**
     * Turns vlanInfo into a placeholder for vlanIndex: the index fields are copied, isActive
     * becomes -1, the attribute and port lists become new empty lists, and the label, name and
     * owner become empty byte arrays. vlanInfo.vlanIndex and vlanInfo.vlanAttr must already be
     * non-null, because only their fields are assigned.
     */
    public static void fillEmptyQAsnVLanInfo(QAsnVLanIndex vlanIndex, QAsnVLanInfo vlanInfo)
    {
        vlanInfo.vlanIndex.neID = vlanIndex.neID;
        vlanInfo.vlanIndex.slotID = vlanIndex.slotID;
        vlanInfo.vlanIndex.subSlotID = vlanIndex.subSlotID;
        vlanInfo.vlanIndex.vbID = vlanIndex.vbID;
        vlanInfo.vlanIndex.vlanID = vlanIndex.vlanID;
        vlanInfo.vlanAttr.attrList = new QAsnAttrValueList();
        vlanInfo.vlanAttr.isActive = -1;
        vlanInfo.vlanAttr.portList = new QAsnVLanForwardPortList();
        vlanInfo.vlanAttr.vlanLabel = "".getBytes();
        vlanInfo.vlanAttr.vlanName = "".getBytes();
        vlanInfo.vlanAttr.vlanOwner = "".getBytes();
    }
}
