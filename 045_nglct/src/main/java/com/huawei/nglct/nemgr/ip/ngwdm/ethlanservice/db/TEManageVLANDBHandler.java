/*
 * Keeps a virtual bridge's stored VLAN table in step with the VLAN set and delete commands run on
 * an NE. Each handleManageVLANBean overload reads the slot and bridge IDs from the first operation
 * and loads the bridge MO from the DB. It turns every successful set or delete operation into a
 * VLAN entry, merges those entries into the bridge's VLAN set in memory, and writes the bridge
 * back. Create and delete notifications go out only after that write succeeds. Hex port lists from
 * the commands become comma-separated decimal port numbers along the way.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAddDelRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.TEE2EVlanUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2ECreateVlanMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * All members are static and the constructor is private, so the class is only used through its
 * static calls.
 */
public final class TEManageVLANDBHandler
{
    /**
     * Shared by the two log helpers at the end of the class for bridge lookup and DB update
     * failures.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 私有构造，避免外部实例化
     */
    private TEManageVLANDBHandler()
    {
    }

    /**
     * Sets the add flag to 1 and converts the given VLAN entries, tagged with NE, slot and bridge
     * IDs, into the report's VLAN list through mo2Asn.
     */
    private static TEE2EVlanMessage constructAddVLANMsg(int neID, int slotID,
            int vbID, Collection<TECFVlanEntryMOPO> vlanMOSet)
    {
        QAsnVLanAddDelRpt addRpt = new QAsnVLanAddDelRpt();
        addRpt.isAdd = 1;
        addRpt.vlanInfoList.addAll(
                TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet));

        TEE2EVlanMessage vlanMsg = new TEE2ECreateVlanMsg(addRpt);

        return vlanMsg;
    }

    /**
     * @param neID NE ID
     * @param slotID 业务板slotid
     * @param vbID 虚拟网桥ID
     * @param vlanMOSet set
     * @return TEE2EVlanMessage
     */
    public static TEE2EVlanMessage constructDelVLANMsg(int neID, int slotID,
            int vbID, Collection<TECFVlanEntryMOPO> vlanMOSet)
    {
        // Builds the same report as constructAddVLANMsg but with isAdd set to 0; the two methods
        // differ only in that flag.
        QAsnVLanAddDelRpt addRpt = new QAsnVLanAddDelRpt();
        addRpt.isAdd = 0;
        addRpt.vlanInfoList.addAll(
                TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet));

        return new TEE2ECreateVlanMsg(addRpt);
    }

    /**
     * Reads the NE's bridge code version to choose the width of each port field in portNoList.
     * Version 2 uses 6-character fields and drops their first two characters, so "00000A00000B"
     * gives "00000A" then "000A", which is 10, and ends as "10,11". Any other version uses
     * 4-character fields, so "000A000B" also gives "10,11". An empty input returns "". A length
     * that is not a multiple of the field width makes substring throw, and a non-hex field makes
     * parseInt throw.
     */
    public static String getFwPortList(int neID, String portNoList)
    {
        int codeVersion = TEE2EVBUtil.getVBCodeVersion(neID,
                2105378);
        int footLen = -1;
        if (codeVersion == 2)
        {
            footLen = 6;
        }
        else
        {
            footLen = 4;
        }
        String fwPortListStr = "";
        StringBuffer buffer = new StringBuffer();
        int jLength = portNoList.length();
        for (int j = 0; j < jLength; j += footLen)
        {
            String portNoStr = portNoList.substring(j, j + footLen);
            if (codeVersion == 2)
            {
                portNoStr = portNoStr.substring(2);
            }
            int portNo = Integer.parseInt(portNoStr, 16);
            // Writes a comma only before the second and later ports, so the result never starts or
            // ends with one.
            if (0 != buffer.length())
            {
                buffer.append(',');
            }
            buffer.append(portNo);
        }
        fwPortListStr = buffer.toString();
        if (null == fwPortListStr || fwPortListStr.isEmpty())
        {
            fwPortListStr = "";
        }

        return fwPortListStr;
    }

    /**
     * Returns 0 without changes when the system is not in integrated status, the list is null or
     * empty, or neither flag is set. Returns 1090646291 when the bridge MO is missing, and returns
     * the DB code when the update fails. Success here means fault code "0" and nothing else.
     */
    public static int handleManageVLANBean(int neID,
            ArrayList operList,
            SubFunc subfunc, boolean isSave, boolean idDel)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        if (null == operList || operList.isEmpty())
        {
            return 0;
        }
        if (!isSave && !idDel)
        {
            return 0;
        }
        // The whole list is applied to the bridge named by the first operation's slotid and vbid
        // parts.
        int slotID = getSlotIDFromOper(operList);
        int vbID = getVBIDFromOper(operList);

        // step 1:查询vb mo是否存在
        TEEtherBridgeMOPO vbMOPO = TEE2EVBUtil.getVBMOFromDB(neID, slotID,
                vbID);
        if (null == vbMOPO)
        {
            logVBMONullError(neID, slotID, vbID);
            return 1090646291;
        }

        // step 2:修改vb mo
        Operation oper = null;
        String cmdName = null;
        TECFVlanEntryMOPO vlanMO = null;
        List<TECFVlanEntryMOPO> setSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        List<TECFVlanEntryMOPO> delSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        int len = operList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operList.get(i);
            cmdName = oper.getName();

            if (isOperSuccess(oper))
            {
                // The set command name is matched after upper-casing, but the delete name below is
                // matched as given, so only the set match ignores case.
                if (cmdName.toUpperCase().contains(
                        "NSCMD_ETHN_SET_VLAN_TABLE")
                        && isSave)
                {
                    vlanMO = constructNewVlan(neID, oper);
                    setSuccVlanList.add(vlanMO);
                }
                else if (cmdName.contains(
                        "NSCMD_ETHN_DEL_VLAN_TABLE") && idDel)
                {
                    vlanMO = constructDelVlan(neID, oper);
                    delSuccVlanList.add(vlanMO);
                }
            }
        }
        // Updates the loaded MO before the write. If the write fails, this in-memory object has
        // already been changed, but no notification is sent.
        modifyVBMOInMem(vbMOPO, setSuccVlanList, delSuccVlanList);

        // step 3:修改vb mo落库
        int retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMOPO);
        // The caller gets the DB code unchanged, and both notifications are skipped.
        if (0 != retCode)
        {
            logUpdateDBError(neID, slotID, vbID);
            return retCode;
        }

        // step 4:发送vlan创建或删除通知ntf，成功才发，失败不发
        if (!setSuccVlanList.isEmpty() && isSave)
        {
            // The set list only fills when isSave is true, so a non-empty list already implies
            // that flag.
            TEE2EVlanNoticeMgr.sendCreateNtf(
                    constructAddVLANMsg(neID, slotID, vbID, setSuccVlanList));
        }
        if (!delSuccVlanList.isEmpty() && idDel)
        {
            TEE2EVlanNoticeMgr.sendDeleteNtf(
                    constructDelVLANMsg(neID, slotID, vbID, delSuccVlanList));
        }

        return 0;
    }

    /**
     * @param neID NE ID
     * @param operationList List<Operation>
     * @param subfunc SubFunc
     * @param filterErrorCodeList List<String>
     * @param isSaveDB 是否保存新增vlan
     * @param isDelDB 是否删除vlan
     * @return 0为成功，否则为错误码
     */
    public static int handleManageVLANBean(int neID,
            ArrayList operationList,
            SubFunc subfunc, List<String> filterErrorCodeList, boolean isSaveDB, boolean isDelDB)
    {
        // Works like the first overload, except for two points. A failed operation whose code is
        // in filterErrorCodeList still counts as applied, and both command names are matched
        // case-sensitively.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        if (null == operationList || operationList.isEmpty())
        {
            return 0;
        }
        if (!isSaveDB && !isDelDB)
        {
            return 0;
        }
        int slotID = getSlotIDFromOper(operationList);
        int vbID = getVBIDFromOper(operationList);

        // step 1:查询vb mo是否存在
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        if (null == vbMO)
        {
            logVBMONullError(neID, slotID, vbID);
            return 1090646291;
        }

        // step 2:修改vb mo
        Operation oper = null;
        String cmdName = null;
        TECFVlanEntryMOPO vlanMO = null;
        List<TECFVlanEntryMOPO> setSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        List<TECFVlanEntryMOPO> delSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operationList.get(i);
            cmdName = oper.getName();

            // 若设备返回错误但是错误码在不处理告警的错误码列表内，也认为是成功
            if (isOperSuccess(oper, filterErrorCodeList))
            {
                // A single operation adds to at most one list, and a set match wins over a delete
                // match.
                if (cmdName.contains("NSCMD_ETHN_SET_VLAN_TABLE") && isSaveDB)
                {
                    vlanMO = constructNewVlan(neID, oper);
                    setSuccVlanList.add(vlanMO);
                }
                else if (cmdName.contains("NSCMD_ETHN_DEL_VLAN_TABLE") && isDelDB)
                {
                    vlanMO = constructDelVlan(neID, oper);
                    delSuccVlanList.add(vlanMO);
                }
            }
        }
        modifyVBMOInMem(vbMO, setSuccVlanList, delSuccVlanList);

        // step 3:修改vb mo落库
        int retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        // On failure, the changes made in memory stay on vbMO and no notification is sent.
        if (0 != retCode)
        {
            logUpdateDBError(neID, slotID, vbID);
            return retCode;
        }

        // step 4:发送vlan创建或删除通知ntf，成功才发，失败不发
        if (!setSuccVlanList.isEmpty() && isSaveDB)
        {
            TEE2EVlanNoticeMgr.sendCreateNtf(constructAddVLANMsg(neID, slotID, vbID, setSuccVlanList));
        }
        if (!delSuccVlanList.isEmpty() && isDelDB)
        {
            TEE2EVlanNoticeMgr.sendDeleteNtf(constructDelVLANMsg(neID, slotID, vbID, delSuccVlanList));
        }

        return 0;
    }

    /**
     * 创建或删除VLAN时，都需要修改vb mo
     *
     * @param vbMO vb mo
     * @param setSuccVlanList set
     * @param delSuccVlanList del
     */
    public static void modifyVBMOInMem(TEEtherBridgeMOPO vbMO,
            List<TECFVlanEntryMOPO> setSuccVlanList,
            List<TECFVlanEntryMOPO> delSuccVlanList)
    {
        // Set and delete share one map keyed by VLAN ID, and the set step runs first. A delete in
        // the same batch therefore sees ports that were just added and can remove them. The delete
        // step rebuilds the bridge's VLAN set from this map even when the delete list is empty.
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = getVlanMOMap(vbMO);
        // 根据新增或删除vlan修改vb mo
        modifyVBMOOnSet(vbMO, vlanMOMap, setSuccVlanList);
        modifyVBMOOnDel(vbMO, vlanMOMap, delSuccVlanList);
    }

    /**
     * A VLAN ID that is new is added both to the bridge and to the map. For an existing ID the
     * port sets are joined: old ports 1,2 plus new ports 2,3 give {1,2,3}, which is written back
     * as the entry's forwarding port string.
     */
    private static void modifyVBMOOnSet(TEEtherBridgeMOPO vbMO,
            Map<Integer, TECFVlanEntryMOPO> oldVlanMOMap,
            List<TECFVlanEntryMOPO> setSuccVlanList)
    {
        int vlanID = -1;
        TECFVlanEntryMOPO oldVlanMO = null;
        for (TECFVlanEntryMOPO newVlanMO : setSuccVlanList)
        {
            vlanID = newVlanMO.getVlanID();
            oldVlanMO = oldVlanMOMap.get(vlanID);
            if (null == oldVlanMO)
            {
                // 原来没有，则增加一条新的vlan
                vbMO.getVlanFibDB().add(newVlanMO);
                // Putting the new entry in the map lets a later set for the same ID merge into it.
                // It also keeps the entry when the delete step rebuilds the set from the map.
                oldVlanMOMap.put(vlanID, newVlanMO);
            }
            else
            {
                // 原来有这条vlan，则增加端口
                Set<Integer> oldFwdPortSet = TEE2EVlanUtil.getVblpPortSet(oldVlanMO.getVlanFwPort());
                oldFwdPortSet.addAll(TEE2EVlanUtil.getVblpPortSet(newVlanMO.getVlanFwPort()));
                oldVlanMO.setVlanFwPort(
                        TEE2EVlanUtil.getVblpPortStr(oldFwdPortSet));
            }
        }
    }

    /**
     * Deletes for VLAN IDs that are not in the map are ignored. Otherwise the deleted ports are
     * removed from the stored entry. Old ports 1,2,3 minus ports 2,3 leave {1}, and the entry
     * stays.
     */
    private static void modifyVBMOOnDel(TEEtherBridgeMOPO vbMO,
            Map<Integer, TECFVlanEntryMOPO> oldVlanMOMap,
            List<TECFVlanEntryMOPO> delSuccVlanList)
    {
        int vlanID = -1;
        TECFVlanEntryMOPO oldVlanMO = null;
        for (TECFVlanEntryMOPO delVlanMO : delSuccVlanList)
        {
            vlanID = delVlanMO.getVlanID();
            oldVlanMO = oldVlanMOMap.get(vlanID);
            if (null == oldVlanMO)
            {
                // 原来没有此vlan，跳过
                continue;
            }
            else
            {
                Set<Integer> oldFwdPortSet = TEE2EVlanUtil.getVblpPortSet(oldVlanMO.getVlanFwPort());
                oldFwdPortSet.removeAll(TEE2EVlanUtil.getVblpPortSet(delVlanMO.getVlanFwPort()));
                oldVlanMO.setVlanFwPort(
                        TEE2EVlanUtil.getVblpPortStr(oldFwdPortSet));
                // The VLAN is dropped only when the rebuilt port string is exactly empty, meaning
                // every forwarding port was removed.
                if ("".equals(oldVlanMO.getVlanFwPort()))
                {
                    // 删除后对应vlan端口集为空
                    oldVlanMOMap.remove(vlanID);
                }
            }
        }
        // The set is replaced by the map's values, so removed VLANs disappear. Stored entries that
        // shared a VLAN ID are reduced to the one the map kept.
        vbMO.getVlanFibDB().clear();
        vbMO.getVlanFibDB().addAll(oldVlanMOMap.values());
    }

    /**
     * When two entries in the bridge's set share a VLAN ID, the one iterated later replaces the
     * earlier one in the map.
     */
    private static Map<Integer, TECFVlanEntryMOPO> getVlanMOMap(
            TEEtherBridgeMOPO vbMO)
    {
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = new HashMap<Integer, TECFVlanEntryMOPO>();
        TECFVlanEntryMOPO vlanMO = null;
        Set<TECFVlanEntryMOPO> vlanMOSet = vbMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        while (iter.hasNext())
        {
            vlanMO = (TECFVlanEntryMOPO) iter.next();
            vlanMOMap.put(vlanMO.getVlanID(), vlanMO);
        }

        return vlanMOMap;
    }

    /**
     * Parses vlanid as decimal and converts the hex portNoList through getFwPortList. Sets the
     * entry active (1), leaves the text fields empty and sets both MAC limits to -1.
     */
    private static TECFVlanEntryMOPO constructNewVlan(int neID,
            Operation oper)
    {
        TECFVlanEntryMOPO entry = new TECFVlanEntryMOPO();
        int vLanID = Integer.parseInt(
                oper.getInput()
                        .getPartValue("vlanid"));
        String portNoList = oper.getInput()
                .getPartValue("portNoList");
        String fwPortListStr = getFwPortList(neID, portNoList);

        entry.setVlanID(vLanID);
        entry.setVlanFwPort(fwPortListStr);
        entry.setActiveState(
                (short) 1);
        entry.setVlanFwPortEx("");
        entry.setVlanLabel("");
        entry.setVlanOwner("");
        entry.setVlanMaxMac(-1L);
        entry.setVlanRealMaxMac(-1L);

        return entry;
    }

    /**
     * Builds the same fields as constructNewVlan. Only the VLAN ID and forwarding ports are read
     * when ports are removed from the bridge.
     */
    private static TECFVlanEntryMOPO constructDelVlan(int neID,
            Operation oper)
    {
        TECFVlanEntryMOPO entry = new TECFVlanEntryMOPO();
        int vlanID = Integer.parseInt(
                oper.getInput()
                        .getPartValue("vlanid"));
        String portNoList = oper.getInput()
                .getPartValue("portNoList");
        String fwPortListStr = getFwPortList(neID, portNoList);

        entry.setVlanID(vlanID);
        entry.setVlanFwPort(fwPortListStr);
        entry.setActiveState(
                (short) 1);
        entry.setVlanFwPortEx("");
        entry.setVlanLabel("");
        entry.setVlanOwner("");
        entry.setVlanMaxMac(-1L);
        entry.setVlanRealMaxMac(-1L);

        return entry;
    }

    /**
     * Looks only at the first fault of the first output. A null code does not equal "0", so it
     * counts as failure.
     */
    private static boolean isOperSuccess(Operation oper)
    {
        return "0".equals(oper.getOutput(0).getFault(0).getCode());
    }

    /**
     * Codes other than "0" and "" are parsed as decimal and turned back into text, so "0012"
     * matches a filter entry "12". A non-numeric or null code makes parseInt throw. The filter
     * list is only read when the code is neither "0" nor "".
     */
    private static boolean isOperSuccess(Operation oper, List<String> filterErrorCodeList)
    {
        if ("0".equals(oper.getOutput(0).getFault(0).getCode()))
        {// 返回码为0认为成功
            return true;
        }
        else if ("".equals(oper.getOutput(0).getFault(0).getCode()))
        {// 返回码为空字符认为失败
            return false;
        }
        else if (filterErrorCodeList.contains(
                String.valueOf(Integer.parseInt(oper.getOutput(0).getFault(0).getCode()))))
        {// 错误码在过滤列表内
            return true;
        }
        // 其他认为失败
        return false;
    }

    /**
     * Reads the first operation only. The callers check earlier that the list is not empty, so
     * index 0 exists. A non-numeric slotid throws.
     */
    private static int getSlotIDFromOper(List<Operation> operationList)
    {
        return Integer.parseInt(
                operationList.get(0).getInput().getPartValue("slotid"));
    }

    /**
     * Reads vbid from the first operation as a decimal value, in the same way as the slot ID.
     */
    private static int getVBIDFromOper(List<Operation> operationList)
    {
        return Integer.parseInt(operationList.get(0).getInput()
                .getPartValue("vbid"));
    }

    /**
     * Tags the message with the NE, slot and bridge IDs so the entry in the E2E log points to the
     * bridge whose write failed.
     */
    private static void logUpdateDBError(int neID, int slotID, int vbID)
    {
        String tipStr = "update vb to db error!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }

    /**
     * Logged when getVBMOFromDB returns null, just before the caller returns 1090646291.
     */
    private static void logVBMONullError(int neID, int slotID, int vbID)
    {
        String tipStr = "vb mo is null!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }

}
