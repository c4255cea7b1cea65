/*
 * Converts Ethernet cross-connections between the stored EVPL and virtual-bridge MO objects and
 * the ASN.1 structures of the end-to-end interface, and reads, edits and writes the per-NE,
 * per-slot EVPL container in the database. The container methods work as a sequence: load it with
 * getContainer, find entries by comparing each MO with an ASN query through isMOEqualsAsn, change
 * the container's EVPL set in memory, then persist it with saveContainerToDB, which among them
 * only removeEVPLFromDB calls itself. On the MO side a port number carries its type as an offset
 * (0x8000 or 0x7000) and an absent VLAN is 0xFFFF. On the ASN side the type is a separate portType
 * field and an absent VLAN is -1. Bidirectional ASN entries are split into two single-direction
 * copies before matching, and every method is static with no shared mutable state besides the
 * logger.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCAttr;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCTP;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmtSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01.TEEVPLMgmt;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;

/**
 * Holds only static helpers and keeps no per-instance state.
 */
public final class TEEthXCUtil {

    /**
     * Shared E2E logger used by most methods; a few fetch the same logger again through
     * TELogFactory.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Private so the class cannot be instantiated.
     */
    private TEEthXCUtil() {
    }

    /**
     * <p>根据NEID和SlotID获取对应的container</p>
     *
     * @param neID
     * @param slotID
     * @return TEEtherEVPLContainer
     */
    public static TEEtherEVPLContainer getContainer(int neID, int slotID) {

        // The function name is passed to both the begin and the end trace calls, so each return
        // path below calls logFuncEnd with it to keep the pair matched.
        final String FUNC_NAME = "[EVPL]TEEthXCUtil.getContainer";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // The timer logs the time elapsed under the label given to startStat once stopStat is
        // called near the end.
        TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
        timer.startStat("[EVPL]get container time2:");

        TEEtherEVPLContainer container = null;
        TEDaoOperationResult dbResult = null;
        try {

            // The NE's data-configuration state decides between the locking and the non-locking
            // DAO lookup; both use the same {neID, slotID} key and container class. Any exception
            // in this block, including one from the NE lookup, is caught below and turns into a
            // null return.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotID}, TEEtherEVPLContainer.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotID}, TEEtherEVPLContainer.class);
            }

            // A null result object is treated as a read failure: it is logged and null is returned
            // without reading any result code.
            if (null == dbResult) {
                String tipStr = "[EVPL]getContainer: Get evpl container fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);

                e2eLogger.error(tipStr);

                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return container;
            }
        } catch (Exception e) {
            String tipStr = "[EVPL]getContainer: Get evpl container fail! DB oper error! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);

            e2eLogger.error(tipStr, e);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return container;
        }

        // Result code 0 means the read succeeded, and the first element of the data becomes the
        // container; null or empty data leaves the result null without logging an error. Any
        // non-zero code is logged and also yields null.
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data) {
                if (!data.isEmpty()) {
                    container = (TEEtherEVPLContainer) data.get(0);
                }
            }
        } else {
            String tipStr = "[EVPL]getContainer: Get evpl container fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            e2eLogger.error(tipStr);
        }
        timer.stopStat(TELogFactory.getE2ELogger());
        TEEthE2ELog.logFuncEnd(FUNC_NAME);

        return container;
    }

    /**
     * <p>此函数实现了一个EVPL的MO向ASN对象的转换</p>
     *
     * @param neID
     * @param slotID
     * @param evplMO
     * @return QAsnEthXCInfo
     */
    public static QAsnEthXCInfo mo2AsnEthXC(int neID, int slotID, TEEtherEVPLMOPO evplMO) {

        QAsnEthXCInfo asnEVPLMO = new QAsnEthXCInfo();

        // 转换之前需要根据实际的连接方向得到对应的e2e的link_type
        int linkType = evplMO.getServiceType();
        int srcCVlan = evplMO.getSrcVlanID();
        int snkCVlan = evplMO.getSnkVlanID();

        // The ASN xcType is derived from the MO service type alone: 0 stays 0, 1 stays 1 and
        // anything else becomes 4. The raw service type is also kept in index.linkType so
        // asn2moEthXC can restore it. Example: service type 7 gives xcType 4 and linkType 7.
        int e2eServiceType = getE2EServiceType(linkType, srcCVlan, snkCVlan);

        QAsnEthXCIndex index = asnEVPLMO.xcIndex;
        QAsnEthXCAttr xcAttr = asnEVPLMO.xcAttr;
        QAsnEthXCTP srcEndTP = xcAttr.srcEndTP;
        QAsnEthXCTP snkEndTP = xcAttr.snkEndTP;

        index.neID = neID;
        index.slotID = slotID;
        index.xcID = evplMO.getIDNE();
        index.xcType = e2eServiceType;
        index.linkType = evplMO.getServiceType();

        // An EVPL has no virtual bridge or serial number here, so both are -1; the RPR ring
        // direction and destination node are copied straight from the MO.
        xcAttr.vbID = -1;
        xcAttr.serialID = -1;
        xcAttr.direction = evplMO.getDirection();
        xcAttr.isActive = evplMO.getActivateState();
        xcAttr.ringDir = evplMO.getRPRRingDir();
        xcAttr.snkNodeNo = evplMO.getRPRdstNodeID();

        // MO port IDs carry the port type as an offset, which getE2EPortID and getE2EPortType
        // split into a bare number and a type. Example: 0x8005 becomes portID 5 and portType 1.
        // VLAN 0xFFFF becomes -1, and tunnel and VC labels are always -1 for an EVPL.
        int srcPortID = (int) evplMO.getSrcPortID();
        srcEndTP.portID = getE2EPortID(srcPortID);
        srcEndTP.portType = getE2EPortType(srcPortID);
        srcEndTP.vlanID = getE2EVlanID(evplMO.getSrcVlanID());
        srcEndTP.svlanID = getE2EVlanID(evplMO.getSrcSVlanID());
        srcEndTP.tunnelLabel = -1;
        srcEndTP.vcLabel = -1;

        // The sink endpoint is converted the same way as the source.
        int snkPortID = (int) evplMO.getSnkPortID();
        snkEndTP.portID = getE2EPortID(snkPortID);
        snkEndTP.portType = getE2EPortType(snkPortID);
        snkEndTP.vlanID = getE2EVlanID(evplMO.getSnkVlanID());
        snkEndTP.svlanID = getE2EVlanID(evplMO.getSnkSVlanID());
        snkEndTP.tunnelLabel = -1;
        snkEndTP.vcLabel = -1;

        return asnEVPLMO;
    }

    /**
     * <p>该函数实现了PO对象的EthXC向Asn1的EthXC的转换</p>
     *
     * @param neID
     * @param slotID
     * @param evplMOList
     * @return QAsnEthXCInfoList
     */
    public static QAsnEthXCInfoList poEthXC2AsnEthXC(int neID, int slotID, List<TEEtherEVPLMOPO> evplMOList) {

        // A null input list gives an empty, non-null result; each MO is converted on its own with
        // the same neID and slotID, in input order.
        QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();

        if (null == evplMOList) {
            return xcInfoList;
        }

        QAsnEthXCInfo asnEVPLMO = null;
        for (TEEtherEVPLMOPO evplMO : evplMOList) {
            asnEVPLMO = mo2AsnEthXC(neID, slotID, evplMO);

            xcInfoList.add(asnEVPLMO);
        }

        return xcInfoList;
    }

    /**
     * <p>功能描述:将WebLCT的VlanID转换为e2e的VlanID</p>
     *
     * @param webVlan webLct的VlanID
     * @return e2e的VlanID
     */
    private static int getE2EVlanID(int webVlan) {
        // Only 0xFFFF is mapped, to -1; every other value, including 0, passes through unchanged.
        int e2eVlan = webVlan;

        if (0xFFFF == webVlan) {
            e2eVlan = -1;
        }

        return e2eVlan;
    }

    /**
     * <p>将e2e格式的VlanID转换为WebLCTVlan的VlanID</p>
     *
     * @param e2eVlan e2e格式的VlanID
     * @return int 返回WebLCT的VlanID
     */
    public static int getWebLCTVlanID(int e2eVlan) {
        // Reverses getE2EVlanID: -1 becomes 0xFFFF and any other value is returned as it is.
        int webVlan = e2eVlan;

        if (-1 == e2eVlan) {
            webVlan = 0xFFFF;
        }
        return webVlan;
    }

    /**
     * <p>此函数实现了Asn1对象向EthXC的MO的转换</p>
     *
     * @param ethXCInfo
     * @return TEEtherEVPLMOPO
     */
    public static TEEtherEVPLMOPO asn2moEthXC(QAsnEthXCInfo ethXCInfo) {
        TEEtherEVPLMOPO evplPO = new TEEtherEVPLMOPO();

        // 先把端口信息转换为WEBLCT的端口ID
        int e2eSrcPortID = ethXCInfo.xcAttr.srcEndTP.portID;
        int e2eSnkPortID = ethXCInfo.xcAttr.snkEndTP.portID;
        int e2eSrcPortType = ethXCInfo.xcAttr.srcEndTP.portType;
        int e2eSnkPortType = ethXCInfo.xcAttr.snkEndTP.portType;
        // The ASN port number and its portType are recombined into the offset form. Example:
        // portID 5 with portType 1 gives 0x8005, with portType 3 gives 0x7005, and with any other
        // type stays 5.
        int weblctSrcPortID = getWebLCTPortID(e2eSrcPortID, e2eSrcPortType);
        int weblctSnkPortID = getWebLCTPortID(e2eSnkPortID, e2eSnkPortType);
        int xcType = ethXCInfo.xcIndex.xcType;
        int linkType = ethXCInfo.xcIndex.linkType;
        // The service type is rebuilt from the index pair, undoing mo2AsnEthXC: xcType 4 takes
        // linkType, and any other xcType is used directly.
        int serviceType = getMOSerivceType(xcType, linkType);

        evplPO.setIDNE(ethXCInfo.xcIndex.xcID);
        // The ASN direction is not read; the MO is always given direction 0.
        evplPO.setDirection((short) 0);
        evplPO.setServiceType((short) serviceType);

        evplPO.setSrcPortID(weblctSrcPortID);
        // The stored port type is the ASN portType as given, not one recomputed from the
        // recombined port ID; isMOEqualsAsn compares exactly this value with the stored MO's port
        // type.
        evplPO.setSrcPortType((short) e2eSrcPortType);
        evplPO.setSrcVlanID(getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.vlanID));
        evplPO.setSrcSVlanID(getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.svlanID));
        evplPO.setSrcTunnelLabel(ethXCInfo.xcAttr.srcEndTP.tunnelLabel);
        evplPO.setSrcVCLabel(ethXCInfo.xcAttr.srcEndTP.vcLabel);

        evplPO.setSnkPortID(weblctSnkPortID);
        evplPO.setSnkPortType((short) e2eSnkPortType);
        evplPO.setSnkVlanID(getWebLCTVlanID(ethXCInfo.xcAttr.snkEndTP.vlanID));
        evplPO.setSnkSVlanID(getWebLCTVlanID(ethXCInfo.xcAttr.snkEndTP.svlanID));
        evplPO.setSnkTunnelLabel(ethXCInfo.xcAttr.snkEndTP.tunnelLabel);
        evplPO.setSnkVCLabel(ethXCInfo.xcAttr.snkEndTP.vcLabel);

        // Priorities, RPR fields and link OAM have no counterpart in the ASN structure, so fixed
        // defaults are set; isMOEqualsAsn does not compare any of them.
        evplPO.setPktPRI(0);
        evplPO.setSVlanPRI(0);
        evplPO.setForwardPRI(-1);

        evplPO.setActivateState((short) ethXCInfo.xcAttr.isActive);
        evplPO.setRPRdstNodeID((short) -1);
        evplPO.setRPRFwdPRI((short) -1);
        evplPO.setRPRRingDir((short) -1);
        evplPO.setLinkOAM(-1);
        return evplPO;
    }

    /**
     * <p>功能描述:通过EVPL下发接口xcType 和 linkType 来转换为WEBLCT端的业务类型</p>
     *
     * @param xcType
     * @param linkType
     * @return
     */
    private static int getMOSerivceType(int xcType, int linkType) {
        // Only xcType 4 defers to linkType. Example: xcType 4 with linkType 8 gives 8, while
        // xcType 1 gives 1 whatever linkType holds.
        int moServiceType = xcType;
        if (4 == xcType) {
            moServiceType = linkType;
        }
        return moServiceType;
    }

    /**
     * <p>此函数实现了e2e端口类型和端口号到weblct端口号的转换</p>
     * 根据端口类型为端口号加上对应的偏移 <br/>
     *
     * @param portID
     * @param portType
     * @return int
     */
    public static int getWebLCTPortID(int portID, int portType) {
        // Adds the offset for the type: type 1 adds 0x8000, type 3 adds 0x7000, any other type
        // leaves the ID alone. Example: (2, 3) gives 0x7002, which getE2EPortID and getE2EPortType
        // split back into 2 and 3.
        int newPortID = portID;
        if (1 == portType) {
            newPortID = newPortID + 0x8000;
        } else if (3 == portType) {
            newPortID = newPortID + 0x7000;
        }

        return newPortID;
    }

    /**
     * <p>将TEEtherEVPLContainer的对象存入数据库</p>
     *
     * @param neID
     * @param slotID
     * @param container
     * @return int
     */
    public static int saveContainerToDB(int neID, int slotID, TEEtherEVPLContainer container) {

        final String FUNC_NAME = "[EVPL]TEEthXCUtil.saveContainerToDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // A null container is logged at info level and reported as 0, so the caller sees success
        // although nothing was written.
        if (null == container) {
            String tipStr = "[EVPL]TEEthXCUtil.saveContainerToDB: The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.info(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        TEDaoOperationResult dbResult = null;
        try {
            // As in getContainer, the NE state picks the locking or non-locking update with the
            // {neID, slotID} key; any exception here, including a failed NE lookup, returns 2.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                e2eLogger.info("[EVPL]TEEthXCUtil.saveContainerToDB:ne isDataCfgStausNeedLock");
                dbResult = TECommonDaoService.update(new int[] {neID, slotID}, container);
            } else {
                e2eLogger.info("[EVPL]TEEthXCUtil.saveContainerToDB:ne is not DataCfgStausNeedLock");
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID, slotID}, container);
            }

            // A missing result object returns a fixed error code instead of a DAO result code.
            if (null == dbResult) {
                String tipStr =
                        "[EVPL]TEEthXCUtil.saveContainerToDB: Save query evpl result fail! The dbResult is null! ";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
                e2eLogger.error(tipStr);

                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 1092743443;
            }

            String tipStr = "[EVPL]TEEthXCUtil.saveContainerToDB: Save evpl result. ";
            tipStr += String.format("[neID:%d, slotID:%d, dbResult.result:%d]", neID, slotID, dbResult.getResult());
            e2eLogger.info(tipStr);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("[EVPL]TEEthXCUtil.saveContainerToDB: Save evpl result fail!", e);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 2;
        }

        // The DAO result code is returned unchanged, 0 meaning success.
        int retCode = dbResult.getResult();
        String tipStr = "[EVPL]TEEthXCUtil.saveContainerToDB: Save evpl result. ";
        tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
        e2eLogger.error(tipStr);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * <p>给相应的网元进行连接</p>
     * 对xcInfoList中所涉及到的NE进行连接 <br/>
     *
     * @param xcInfoList
     * @param errInfoList
     * @return Set<Integer> 正常的NEID
     */
    public static Set<Integer> connectSBIForNE(QAsnEthXCInfoList xcInfoList, QAsnErrInfoList errInfoList) {

        final String FUNC_NAME = "TEEthXCUtil.connectSBIForNE";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // A set is used so that an NE referenced by several cross-connections is connected only
        // once.
        Set<Integer> neIDSet = new HashSet<Integer>();

        QAsnEthXCInfo ethXCInfo = null;
        // Elements are read by index and cast, so every element of the list must be a
        // QAsnEthXCInfo.
        int len = xcInfoList.size();
        for (int i = 0; i < len; i++) {
            ethXCInfo = (QAsnEthXCInfo) xcInfoList.get(i);
            neIDSet.add(ethXCInfo.xcIndex.neID);
        }

        Set<Integer> normarNESet = connectSBIForNEImpl(errInfoList, neIDSet);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return normarNESet;
    }

    /**
     * <p>对cpIndexList中所涉及到的NE进行连接</p>
     *
     * @param cpIndexList
     * @param errInfoList
     * @return Set<Integer> 正常的NEID
     */
    public static Set<Integer> connectSBIForNE(QAsnCPIndexList cpIndexList, QAsnErrInfoList errInfoList) {

        // Works like the list overload above, but the NE IDs come from control-point indexes.
        Set<Integer> neIDSet = new HashSet<Integer>();

        QAsnCPIndex cpIndex = null;
        int len = cpIndexList.size();
        for (int i = 0; i < len; i++) {
            cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            neIDSet.add(cpIndex.neID);
        }

        return connectSBIForNEImpl(errInfoList, neIDSet);
    }

    /**
     * <p>连接neIDSet中的网元，连接失败的记入errInfoList</p>
     *
     * @param errInfoList
     * @param neIDSet
     * @return Set<Integer> 正常的NEID
     */
    public static Set<Integer> connectSBIForNEImpl(QAsnErrInfoList errInfoList, Set<Integer> neIDSet) {

        // The NEs are tried one after another, and a failure on one does not stop the others.
        Set<Integer> normalNEIDSet = new HashSet<Integer>();

        int neID = -1;
        int result = -1;
        Iterator<Integer> neIDIter = neIDSet.iterator();
        while (neIDIter.hasNext()) {
            neID = neIDIter.next();
            // A non-zero result is the connection error code. It is recorded with an object ID
            // list that holds only the NE ID, and that NE is left out of the returned set.
            // Example: IDs {3, 7} where 7 fails return {3} and add one error for 7.
            result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);

            if (0 != result) {// 连接失败
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = result;
                errInfo.objID = new QAsnTinyIntList();
                errInfo.objID.add(neID);

                errInfoList.add(errInfo);

                TELogFactory.getE2ELogger().error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
            } else {
                normalNEIDSet.add(neID);// 连接成功
            }
        }

        return normalNEIDSet;
    }

    /**
     * <p>把webLCT的linkType转换为e2e适用的serviceType</p>
     *
     * @param neLinkType
     * @param srcVlan
     * @param snkVlan
     * @return byte
     */
    public static byte getE2EServiceType(int neLinkType, int srcVlan, int snkVlan) {
        // 0 and 1 pass through and any other link type, such as 6, becomes 4; example: (6, 10, 20)
        // gives 4.
        byte serviceType = 0;

        if (0 == neLinkType) {
            serviceType = 0;
        } else if (1 == neLinkType) {
            serviceType = 1;
        } else {
            serviceType = 4;
        }

        return serviceType;
    }

    /**
     * <p>根据NEID和SFID创建一个SubFunc对象</p>
     *
     * @param neID
     * @param sfid
     * @return SubFunc
     */
    public static SubFunc createSubFunc(int neID, int sfid) {

        final String FUNC_NAME = "TEEthXCUtil.createSubFunc";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // Returns null instead of throwing when the factory fails; the failure is only logged, so
        // callers have to check for null.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return subFunc;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return subFunc;
    }

    /**
     * <p>从ETHContainer中删除EVPL</p>
     *
     * @param container
     * @param linkID
     * @return int
     */
    public static int delEvplFromContainer(TEEtherEVPLContainer container, int linkID) {

        // Removes every EVPL whose NE-side ID equals linkID, not just the first, through the
        // iterator's remove so the set can change during the walk. The change stays in memory
        // until saveContainerToDB is called. Returns 0 if anything was removed, otherwise a fixed
        // error code.
        int retCode = 0;

        Set<TEEtherEVPLMOPO> evplMOSet = null;
        Iterator<TEEtherEVPLMOPO> evplMOIter = null;
        TEEtherEVPLMOPO evplMO = null;

        evplMOSet = container.getEVPLList();
        evplMOIter = evplMOSet.iterator();

        boolean isDel = false;
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            if (isEVPLToFind(linkID, evplMO)) {
                evplMOIter.remove();
                isDel = true;
            }
        }

        if (!isDel) {
            retCode = 1090598186;
        }

        return retCode;
    }

    /**
     * <p>从ETHContainer中获取指定的EVPL</p>
     *
     * @param container
     * @param linkID
     * @return TEEtherEVPLMOPO
     */
    public static TEEtherEVPLMOPO getEvplFromContainer(TEEtherEVPLContainer container, int linkID) {
        // Returns the first EVPL whose NE-side ID equals linkID, or null when none does; if
        // several match, the set's iteration order decides which one.
        Set<TEEtherEVPLMOPO> evplMOSet = null;
        Iterator<TEEtherEVPLMOPO> evplMOIter = null;
        TEEtherEVPLMOPO evplMO = null;
        evplMOSet = container.getEVPLList();
        evplMOIter = evplMOSet.iterator();
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            if (isEVPLToFind(linkID, evplMO)) {
                return evplMO;
            }
        }
        return null;
    }

    /**
     * <p>将evpl置为非激活状态</p>
     *
     * @param container
     * @param linkID
     * @return boolean
     */
    public static boolean unActiveEvplInContainer(TEEtherEVPLContainer container, int linkID) {
        // Only the first match is set to state 0 and the container is not saved; false means no
        // EVPL carries that ID.
        Set<TEEtherEVPLMOPO> evplMOSet = null;
        Iterator<TEEtherEVPLMOPO> evplMOIter = null;
        TEEtherEVPLMOPO evplMO = null;

        evplMOSet = container.getEVPLList();
        evplMOIter = evplMOSet.iterator();
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            if (isEVPLToFind(linkID, evplMO)) {
                evplMO.setActivateState((short) 0);
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否是要查找的对象
     *
     * @param linkID
     * @param evplMO
     * @return
     */
    public static boolean isEVPLToFind(int linkID, TEEtherEVPLMOPO evplMO) {
        // Matching uses the NE-side ID alone; ports and VLANs play no part.
        if (evplMO.getIDNE() == linkID) {
            return true;
        }
        return false;
    }

    /**
     * <p>此函数实现了查找QinQ类型的算法</p>
     * 根据源宿端口类型和VLAN的各种组合情况，得到对应的业务类型 <br/>
     *
     * @return int
     */
    public static int getQinqType(int neID, int slotID, TEEtherEVPLMOPO etherEVPL) {

        // -1 is the value treated as absent in the checks below, so a VLAN stored as 0xFFFF counts
        // as present here.
        int CLIENT_INVALID_VALUE = -1;

        int qinqType = CLIENT_INVALID_VALUE;
        int srcCVlan = etherEVPL.getSrcVlanID();
        int srcSVlan = etherEVPL.getSrcSVlanID();
        int snkCVlan = etherEVPL.getSnkVlanID();
        int snkSVlan = etherEVPL.getSnkSVlanID();

        // A source C-VLAN whose low 16 bits equal 0xfffe returns 111 at once and skips every other
        // rule; because of the mask, -2 matches as well.
        if (0xfffe == (srcCVlan & 0xffff)) {
            qinqType = 111;
            return qinqType;
        }

        // The rules are tested one after another without else, so when several match the last
        // assignment wins, and the port-type rules further down can overwrite anything set here.
        // Example: source S and C absent, sink S 100 and C 10 gives 101.
        boolean bCheck = snkSVlan != CLIENT_INVALID_VALUE && snkCVlan != CLIENT_INVALID_VALUE
                && srcSVlan == CLIENT_INVALID_VALUE && srcCVlan == CLIENT_INVALID_VALUE;
        if (bCheck) {
            qinqType = 101;
        }

        bCheck = snkSVlan != CLIENT_INVALID_VALUE && snkCVlan == CLIENT_INVALID_VALUE
                && srcSVlan == CLIENT_INVALID_VALUE && srcCVlan == CLIENT_INVALID_VALUE;
        if (bCheck) {
            qinqType = 100;
        }

        // With both C-VLANs present, a sink S-VLAN and no source S-VLAN, equal C-VLANs give 102
        // and different ones give 103.
        bCheck = snkSVlan != CLIENT_INVALID_VALUE && snkCVlan != CLIENT_INVALID_VALUE
                && srcSVlan == CLIENT_INVALID_VALUE && srcCVlan != CLIENT_INVALID_VALUE && snkCVlan == srcCVlan;
        if (bCheck) {
            qinqType = 102;
        }

        bCheck = snkSVlan != CLIENT_INVALID_VALUE && snkCVlan != CLIENT_INVALID_VALUE
                && srcSVlan == CLIENT_INVALID_VALUE && srcCVlan != CLIENT_INVALID_VALUE && snkCVlan != srcCVlan;
        if (bCheck) {
            qinqType = 103;
        }

        // These rules mirror the ones above with the S-VLAN on the source side. Both sink VLANs
        // absent gives 110 or 112, depending on whether the source C-VLAN is present. A sink
        // C-VLAN with no sink S-VLAN gives 114 when it equals the source C-VLAN and 113 otherwise.
        bCheck = snkSVlan == CLIENT_INVALID_VALUE && snkCVlan == CLIENT_INVALID_VALUE
                && srcSVlan != CLIENT_INVALID_VALUE && srcCVlan == CLIENT_INVALID_VALUE;
        if (bCheck) {
            qinqType = 110;
        }

        bCheck = snkSVlan == CLIENT_INVALID_VALUE && snkCVlan != CLIENT_INVALID_VALUE
                && srcSVlan != CLIENT_INVALID_VALUE && srcCVlan != CLIENT_INVALID_VALUE && snkCVlan == srcCVlan;
        if (bCheck) {
            qinqType = 114;
        }

        bCheck = snkSVlan == CLIENT_INVALID_VALUE && snkCVlan != CLIENT_INVALID_VALUE
                && srcSVlan != CLIENT_INVALID_VALUE && srcCVlan != CLIENT_INVALID_VALUE && snkCVlan != srcCVlan;
        if (bCheck) {
            qinqType = 113;
        }

        bCheck = snkSVlan == CLIENT_INVALID_VALUE && snkCVlan == CLIENT_INVALID_VALUE
                && srcSVlan != CLIENT_INVALID_VALUE && srcCVlan != CLIENT_INVALID_VALUE;
        if (bCheck) {
            qinqType = 112;
        }

        // 源宿端口类型均为5时的情况
        int srcValue;
        int snkValue;

        // The port types come from the MO's stored srcPortType and snkPortType fields, not from
        // the offsets in the port IDs.
        srcValue = etherEVPL.getSrcPortType();
        snkValue = etherEVPL.getSnkPortType();
        // When both ends are type 5 and neither S-VLAN is present, the C-VLANs decide. No C-VLAN
        // at all gives 142, and a source C-VLAN only gives 143. Both present gives 140 when they
        // are equal and 141 when they differ. Example: source C 10 and sink C 10 give 140.
        if (5 == snkValue && 5 == srcValue) {
            bCheck = -1 == srcSVlan && -1 == srcCVlan && -1 == snkSVlan
                    && -1 == etherEVPL.getSnkVlanID();
            if (bCheck) {
                qinqType = 142;
            }
            bCheck = -1 == srcSVlan && -1 != srcCVlan && -1 == snkSVlan
                    && -1 == etherEVPL.getSnkVlanID();
            if (bCheck) {
                qinqType = 143;
            }
            bCheck = -1 == srcSVlan && -1 != srcCVlan && -1 == snkSVlan && -1 != snkCVlan
                    && srcCVlan != snkCVlan;
            if (bCheck) {
                qinqType = 141;
            }
            bCheck = -1 == srcSVlan && -1 != srcCVlan && -1 == snkSVlan && -1 != snkCVlan
                    && srcCVlan == snkCVlan;
            if (bCheck) {
                qinqType = 140;
            }
        }

        // 源宿端口类型均为6时的情况
        if (6 == snkValue && 6 == srcValue) {
            // When both ends are type 6, no VLANs at all gives 131; S-VLANs without C-VLANs give
            // 130 when they are equal and 120 when they differ.
            bCheck = -1 == srcSVlan && -1 == srcCVlan && -1 == snkSVlan && -1 == snkCVlan;
            if (bCheck) {
                qinqType = 131;
            }
            bCheck = -1 != srcSVlan && -1 == srcCVlan && -1 != snkSVlan && -1 == snkCVlan
                    && srcSVlan == snkSVlan;
            if (bCheck) {
                qinqType = 130;
            }
            bCheck = -1 != srcSVlan && -1 == srcCVlan && -1 != snkSVlan && -1 == snkCVlan
                    && srcSVlan != snkSVlan;
            if (bCheck) {
                qinqType = 120;
            }
            // With all four VLANs present the two comparisons decide. S and C both differ gives
            // 123, S differs with C equal gives 122, S equal with C differing gives 121, and both
            // equal gives 132. Any other mix keeps the value set earlier.
            bCheck = -1 != srcSVlan && -1 != srcCVlan && -1 != snkSVlan && -1 != snkCVlan
                    && srcSVlan != snkSVlan && srcCVlan != snkCVlan;
            if (bCheck) {
                qinqType = 123;
            }
            bCheck = -1 != srcSVlan && -1 != srcCVlan && -1 != snkSVlan && -1 != snkCVlan
                    && srcSVlan != snkSVlan && srcCVlan == snkCVlan;
            if (bCheck) {
                qinqType = 122;
            }
            bCheck = -1 != srcSVlan && -1 != srcCVlan && -1 != snkSVlan && -1 != snkCVlan
                    && srcSVlan == snkSVlan && srcCVlan != snkCVlan;
            if (bCheck) {
                qinqType = 121;
            }
            bCheck = -1 != srcSVlan && -1 != srcCVlan && -1 != snkSVlan && -1 != snkCVlan
                    && srcSVlan == snkSVlan && srcCVlan == snkCVlan;
            if (bCheck) {
                qinqType = 132;
            }
        }

        // -1 means no rule matched.
        return qinqType;
    }

    /**
     * <p>构造EVPL的MO</p>
     * 依据oper中的入参构建对应的EVPL的MO <br/>
     *
     * @param neID
     * @param linkType
     * @param oper
     * @return TEEtherEVPLMOPO
     */
    public static TEEtherEVPLMOPO constructEVPLMO(int neID, int linkType, Operation oper) {
        TEEtherEVPLMOPO evplPO = new TEEtherEVPLMOPO();

        // linkID, srcPort and snkPort are required, and Integer.parseInt throws
        // NumberFormatException out of this method if one is missing or not numeric. The optional
        // VLANs default to 0xffff and the priorities to -1.
        Input input = oper.getInput();

        int linkID = Integer.parseInt(input.getPartValue("linkID"));
        short direction = 0;
        int srcPort = Integer.parseInt(input.getPartValue("srcPort"));
        int srcCVlan = 0xffff;
        String paramValue = input.getPartValue("srcCVlan");
        if (null != paramValue) {
            srcCVlan = Integer.parseInt(paramValue);
        }
        int srcSVlan = 0xffff;
        paramValue = input.getPartValue("srcSVlan");
        if (null != paramValue) {
            srcSVlan = Integer.parseInt(paramValue);
        }
        int snkPort = Integer.parseInt(input.getPartValue("snkPort"));
        int snkCVlan = 0xffff;
        paramValue = input.getPartValue("snkCVlan");
        if (null != paramValue) {
            snkCVlan = Integer.parseInt(paramValue);
        }
        int snkSVlan = 0xffff;
        paramValue = input.getPartValue("snkSVlan");
        if (null != paramValue) {
            snkSVlan = Integer.parseInt(paramValue);
        }

        int cVlanPri = -1;
        paramValue = input.getPartValue("cVlanPri");
        if (null != paramValue) {
            cVlanPri = Integer.parseInt(paramValue);
        }

        int sVlanPri = -1;
        paramValue = input.getPartValue("sVlanPri");
        if (null != paramValue) {
            sVlanPri = Integer.parseInt(paramValue);
        }

        // The service type is the caller's linkType as given. Port types are derived from the
        // offset in each port ID, while the stored port IDs keep their offsets. Example: srcPort
        // 0x8005 is stored as 0x8005 with port type 1.
        short serviceType = (short) linkType;
        short srcPortType = (short) getE2EPortType(srcPort);
        short snkPortType = (short) getE2EPortType(snkPort);

        evplPO.setIDNE(linkID);
        evplPO.setDirection(direction);
        evplPO.setServiceType(serviceType);

        evplPO.setSrcPortID(srcPort);
        evplPO.setSrcPortType(srcPortType);
        evplPO.setSrcVlanID(srcCVlan);
        evplPO.setSrcSVlanID(srcSVlan);
        evplPO.setSrcTunnelLabel(-1L);
        evplPO.setSrcVCLabel(-1L);

        evplPO.setSnkPortID(snkPort);
        evplPO.setSnkPortType(snkPortType);
        evplPO.setSnkVlanID(snkCVlan);
        evplPO.setSnkSVlanID(snkSVlan);
        evplPO.setSnkTunnelLabel(-1L);
        evplPO.setSnkVCLabel(-1L);

        evplPO.setPktPRI(cVlanPri);
        evplPO.setSVlanPRI(sVlanPri);
        evplPO.setForwardPRI(-1);

        // A newly built EVPL is marked active (1) with direction 0, and its labels and RPR fields
        // are -1.
        evplPO.setActivateState((short) 1);
        evplPO.setRPRdstNodeID((short) -1);
        evplPO.setRPRFwdPRI((short) -1);
        evplPO.setRPRRingDir((short) -1);
        evplPO.setLinkOAM(-1);

        return evplPO;
    }

    /**
     * <p>此函数实现了对虚拟桥的数据转换从mo到asn</p>
     *
     * @return QAsnEthXCInfo
     */
    public static QAsnEthXCInfo mo2asnEthXC(int neID, int slotID, TEEtherBridgeMOPO vbMO,
            TEEtherVBLinkMOPO vbLinkMO) {

        QAsnEthXCInfo asnEVPLMO = new QAsnEthXCInfo();

        // Bridge type 3 maps to xcType 6 and any other bridge type to 5. The same value fills both
        // xcType and linkType, and isVBLink accepts exactly these two values.
        int xcType = -1;
        if (3 == vbMO.getBridgeType()) {
            xcType = 6;
        } else {
            xcType = 5;
        }

        QAsnEthXCIndex index = asnEVPLMO.xcIndex;
        QAsnEthXCAttr xcAttr = asnEVPLMO.xcAttr;
        QAsnEthXCTP srcEndTP = xcAttr.srcEndTP;
        QAsnEthXCTP snkEndTP = xcAttr.snkEndTP;

        index.neID = neID;
        index.slotID = slotID;
        index.xcID = vbLinkMO.getIDOnNE();
        index.xcType = xcType;
        index.linkType = xcType;

        // Unlike an EVPL, the VB ID is carried; direction, active state and RPR fields come from
        // the link MO.
        xcAttr.vbID = vbMO.getVBID();
        xcAttr.serialID = -1;
        xcAttr.direction = vbLinkMO.getDir();
        xcAttr.isActive = vbLinkMO.getActiveState();
        xcAttr.ringDir = vbLinkMO.getRPRRingDir();
        xcAttr.snkNodeNo = vbLinkMO.getRPRdstNodeID();

        // 增加端口转换
        int phyPortID = vbLinkMO.getPhyPortID();
        // The physical port becomes the source end and keeps its C- and S-VLANs, with 0xFFFF
        // turned into -1.
        srcEndTP.portID = getE2EPortID(phyPortID);
        srcEndTP.portType = getE2EPortType(phyPortID);
        srcEndTP.vlanID = getE2EVlanID(vbLinkMO.getCVLanID());
        srcEndTP.svlanID = getE2EVlanID(vbLinkMO.getSVLanID());
        srcEndTP.tunnelLabel = -1;
        srcEndTP.vcLabel = -1;

        // The bridge port is the sink end. Its offset is stripped, its type is fixed at 3 whatever
        // the offset was, and it carries no VLANs.
        int snkPortID = getE2EPortID(vbLinkMO.getVBPortID());
        snkEndTP.portID = snkPortID;
        snkEndTP.portType = 3;
        snkEndTP.vlanID = -1;
        snkEndTP.svlanID = -1;
        snkEndTP.tunnelLabel = -1;
        snkEndTP.vcLabel = -1;

        return asnEVPLMO;
    }

    /**
     * <p>从网元查询evpl之后存入数据库</p>
     * 查询evpl之后存入数据库，外层需要从数据库中把evpl重新获取出来。 <br/>
     *
     * @param neID
     * @param slotID
     * @param linkIDSet 查询到的linkID
     * @return int
     */
    public static int getEVPLFromNESaveDB(int neID, int slotID, Set<Integer> linkIDSet) {

        final String FUNC_NAME = "[EVPL]TEEthXCUtil.getEVPLFromNESaveDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // errCode starts at -1 and takes the NE's error code once output arrives; every failure
        // before that returns a fixed error code instead.
        int errCode = -1;
        int cmdID = 2108702;

        // The SubFunc and the management bean are built for the same command ID. Building the bean
        // calls createSubFunc again through getEVPLCodeVersion to choose the service version.
        SubFunc subFunc = createSubFunc(neID, cmdID);
        TENEMgrInterface evplMgmt = getEVPLMgmtBeanSaveDB(neID, cmdID);
        if (null == subFunc) {
            String tipStr = "[EVPL]getEVPLFromNESaveDB: Get SubFunc fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        // The bean built above overrides isSaveEVPLToDB to return true; this method itself only
        // gathers link IDs from the output, so the stored EVPLs must be read back from the
        // container afterwards.
        Datainterface inputData = createQueryEVPLInput(neID, slotID);
        Datainterface outputData = null;
        try {
            // Any exception from the business call is logged together with the query input and
            // mapped to the fixed error code.
            outputData = evplMgmt.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        } catch (Exception e) {
            String tipStr = "[EVPL]getEVPLFromNESaveDB: TEEVPLMgmt run fail! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            tipStr += inputData.toString();

            e2eLogger.error(tipStr, e);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        if (null == outputData) {
            String tipStr = "[EVPL]getEVPLFromNESaveDB: Query evpl from ne fail! The outputData is null! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
            tipStr += inputData.toString();

            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        // The error code string is parsed directly, so a non-numeric code throws
        // NumberFormatException. A non-zero code is logged with the row errors and returned, and
        // linkIDSet is left untouched.
        errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errCode) {
            String tipStr = "[EVPL]getEVPLFromNESaveDB: Query evpl from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
            tipStr += inputData.toString();

            e2eLogger.error(tipStr);

            TEE2EVBUtil.printRowError(outputData);
        } else {

            BussinessParams bussiness = outputData.getBussinessParams();
            if (null == bussiness) {
                String tipStr = "[EVPL]getEVPLFromNESaveDB: Query evpl from ne fail! The bussiness is null! ";
                tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
                tipStr += inputData.toString();

                e2eLogger.error(tipStr);

                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 1090646019;
            }
            RowParams[] rowParamsArr = bussiness.getRowParams();
            // An empty row array is treated as a failure even though the NE reported code 0.
            if (0 == rowParamsArr.length) {
                String tipStr = "[EVPL]getEVPLFromNESaveDB: Query evpl from ne fail! The rowParamsArr is null! ";
                tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
                tipStr += inputData.toString();

                e2eLogger.error(tipStr);

                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 1090646019;
            }

            Param param = null;
            String paramStr = null;
            int linkID = -1;
            int direction = -1;
            // Rows with errors are skipped. From each other row the up-link ID is added when
            // present and non-empty, and the down-link ID only when the row's direction is 1.
            // Example: upLinkID 4, direction 1 and downLinkID 5 add 4 and 5 to the caller's set.
            for (RowParams rowParams : rowParamsArr) {
                if (rowParams.getRowErrorsCount() > 0) {
                    continue;
                }

                param = rowParams.getParam("upLinkID");
                if (null != param) {
                    paramStr = param.getValue();
                    if (null != paramStr) {
                        if (!paramStr.isEmpty()) {
                            linkID = Integer.parseInt(paramStr);
                            linkIDSet.add(linkID);
                        }
                    }
                }

                // Direction is read without the null and empty checks used for the link IDs, so
                // parsing succeeds only when each error-free row carries a numeric direction
                // value.
                paramStr = rowParams.getParam("direction").getValue();
                direction = Integer.parseInt(paramStr);
                if (1 == direction) {
                    param = rowParams.getParam("downLinkID");
                    if (null != param) {
                        paramStr = param.getValue();
                        if (null != paramStr) {
                            if (!paramStr.isEmpty()) {
                                linkID = Integer.parseInt(paramStr);
                                linkIDSet.add(linkID);
                            }
                        }
                    }
                }
            }
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return errCode;
    }

    /**
     * <p>获取重写过的EVPLMgmt对象</p>
     * 根据EVPL代码版本创建不记录操作日志、并把查询结果存入数据库的TEEVPLMgmt对象<br/>
     *
     * @param neID neID
     * @param sfid SF id
     * @return TENEMgrInterface
     */
    private static TENEMgrInterface getEVPLMgmtBeanSaveDB(int neID, int sfid) {
        TENEMgrInterface bean = null;

        // Version 1 selects the management class from the service_v2r6c01 package, and every other
        // version, including 2, uses the one from the service package.
        int codeVersion = getEVPLCodeVersion(neID, sfid);
        if (1 == codeVersion) {
            // Both anonymous subclasses make the same two changes: isNeedOperationlog returns
            // false and isSaveEVPLToDB returns true.
            TEEVPLMgmtSuper teevplms = new TEEVPLMgmt() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                protected boolean isSaveEVPLToDB() {
                    return true;
                }
            };

            // Both branches hand back the bean through the TENEMgrInterface type, so the caller
            // only needs performBussinessProcess.
            bean = (TENEMgrInterface) teevplms;
        } else {
            com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmtSuper teevplms = new com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmt() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                protected boolean isSaveEVPLToDB() {
                    return true;
                }
            };

            bean = (TENEMgrInterface) teevplms;
        }

        return bean;
    }

    /**
     * <p>构造查询EVPL的入参</p>
     *
     * @return Datainterface
     */
    private static Datainterface createQueryEVPLInput(int neID, int slotID) {
        // Builds a single row with the NE ID, the slot ID under both spellings slotID and slotid,
        // and linkID and vlansncpID set to 0.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();

        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        Param param = new Param("neID", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("slotID", String.valueOf(slotID));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);

        param = new Param("linkID", String.valueOf(0));
        rowparams.addParam(param);

        param = new Param("vlansncpID", String.valueOf(0));
        rowparams.addParam(param);

        return inputData;
    }

    /**
     * 判断是否是以太网单盘
     *
     * @param boardType
     * @return
     */
    public static boolean isEthBoard(int boardType) {
        // The list of board type codes is rebuilt on each call; a board counts as Ethernet exactly
        // when its type is one of these eight values.
        List<Integer> ethBoardTypeList = new ArrayList<Integer>();

        ethBoardTypeList.add(2110);
        ethBoardTypeList.add(2109);
        ethBoardTypeList.add(1067);
        ethBoardTypeList.add(2272);
        ethBoardTypeList.add(3005);
        ethBoardTypeList.add(2292);
        ethBoardTypeList.add(1095);
        ethBoardTypeList.add(927);

        return ethBoardTypeList.contains(boardType);
    }

    /**
     * <p>判断单盘是否支持VB</p>
     *
     * @param boardType
     * @return boolean
     */
    public static boolean isBoardSupportVB(int boardType) {
        // VB support uses exactly the isEthBoard set, so changing that list changes this answer
        // too.
        return isEthBoard(boardType);
    }

    /**
     * <p>判断单盘是否支持EVPL</p>
     *
     * @param boardType
     * @return boolean
     */
    public static boolean isBoardSupportEVPL(int boardType) {
        // EVPL support uses the same set as isEthBoard and isBoardSupportVB.
        return isEthBoard(boardType);
    }

    /**
     * <p>获取EVPL所处的软件版本</p>
     *
     * @param neID
     * @param cmdID
     * @return int
     */
    public static int getEVPLCodeVersion(int neID, int cmdID) {

        final String FUNC_NAME = "[EVPL]TEEthXCUtil.getEVPLCodeVersion";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // The version defaults to 0, which is also the result when the SubFunc or its class
        // mapping is missing.
        int version = 0;

        SubFunc subFunc = createSubFunc(neID, cmdID);
        if (null == subFunc) {
            e2eLogger.error(String.format("[EVPL]getEVPLCodeVersion: subFunc is null! [neID:%d, slotID:%d]", neID,
                    cmdID));
            return version;
        }

        String classMapping = subFunc.getClassMapping();
        if (null == classMapping) {
            e2eLogger.error(String.format("[EVPL]getEVPLCodeVersion: classMapping is null! [neID:%d, slotID:%d]", neID,
                    cmdID));
            return version;
        }

        // The class mapping is matched by package substring: .service. gives 0, .service_v2r6c01.
        // gives 1, .service_v2r8c01. gives 2, and anything else gives 0. The first test does not
        // catch the versioned names, because those continue with an underscore after service.
        if (-1 != classMapping.indexOf(".service.")) {
            version = 0;
        } else if (-1 != classMapping.indexOf(".service_v2r6c01.")) {
            version = 1;
        } else if (-1 != classMapping.indexOf(".service_v2r8c01.")) {
            version = 2;
        } else {
            version = 0;
        }

        e2eLogger.info("[EVPL]evpl code version->" + version);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return version;
    }

    /**
     * <p>从DB中获取MO(如果是双向的，将会返回两个)</p>
     *
     * @param ethXCInfo
     * @param unDirXCInfoList
     * @param container
     * @return List<TEEtherEVPLMOPO>
     */
    public static List<TEEtherEVPLMOPO> getEVPLMOFromDB(QAsnEthXCInfo ethXCInfo, List<QAsnEthXCInfo> unDirXCInfoList,
            TEEtherEVPLContainer container) {

        final String FUNC_NAME = "TEEthXCUtil.getEVPLMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // Returns an empty list, never null, when the container is null.
        List<TEEtherEVPLMOPO> evplMOList = new ArrayList<TEEtherEVPLMOPO>();
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;

        if (null == container) {
            String tipStr = "getEVPLMOFromDB: The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.info(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return evplMOList;
        }

        TEEtherEVPLMOPO evplMOPO = null;
        // A bidirectional query is split into two single-direction copies; the caller's ethXCInfo
        // itself is not modified.
        List<QAsnEthXCInfo> asnInfoList = getSingleDirAsnInfoList(ethXCInfo);
        int moServiceType = -1;
        QAsnEthXCInfo newAsnInfo = null;

        // For each copy, the first MO with matching ports, port types and VLANs is taken. The copy
        // then receives that MO's ID, ASN xcType and service type as linkType, is appended to
        // unDirXCInfoList and is removed from asnInfoList. The break allows at most one MO per
        // copy, so a bidirectional query yields at most two MOs.
        for (Iterator<QAsnEthXCInfo> iter = asnInfoList.iterator(); iter.hasNext();) {
            newAsnInfo = iter.next();

            Set<TEEtherEVPLMOPO> evplMOSet = container.getEVPLList();
            for (Iterator<TEEtherEVPLMOPO> evplMOIter = evplMOSet.iterator(); evplMOIter.hasNext();) {
                evplMOPO = evplMOIter.next();
                if (isMOEqualsAsn(evplMOPO, newAsnInfo)) {
                    evplMOList.add(evplMOPO);

                    newAsnInfo.xcIndex.xcID = evplMOPO.getIDNE();
                    moServiceType = evplMOPO.getServiceType();
                    newAsnInfo.xcIndex.xcType = getAsnXcType(moServiceType);
                    newAsnInfo.xcIndex.linkType = moServiceType;

                    unDirXCInfoList.add(newAsnInfo);

                    iter.remove();

                    break;
                }
            }
        }

        // Copies still in the list found no MO; they are only logged and produce no error code.
        if (!asnInfoList.isEmpty()) {
            e2eLogger.info("getEVPLMOFromDB: those xc info is not exist in db!");
            for (QAsnEthXCInfo asnInfo : asnInfoList) {
                e2eLogger.info(TEAsn1Util.getAsn1String(asnInfo));
            }
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return evplMOList;
    }

    /**
     * <p>根据MO的业务类型获取Asn的xcType</p>
     *
     * @param moServiceType
     * @return int
     */
    private static int getAsnXcType(int moServiceType) {
        // Service types 6 to 10 and 20 are reported as xcType 4, with the real value kept in
        // linkType, and any other service type is its own xcType. Example: 8 gives 4, while 2
        // gives 2.
        int asnXcType = -1;
        switch (moServiceType) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 20:
                asnXcType = 4;
                break;
            default:
                asnXcType = moServiceType;
                break;
        }

        return asnXcType;
    }

    /**
     * <p>从容器中获取到所有的EVPL（不论涉及到多少方向）</p>
     *
     * @param neID
     * @param slotID
     * @param getSuccMOList
     * @return int
     */
    public static int getEVPLMOFromDB(int neID, int slotID, List<TEEtherEVPLMOPO> getSuccMOList) {

        final String FUNC_NAME = "TEEthXCUtil.getEVPLMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        // Unlike the overload above, this one loads the container itself and copies every EVPL
        // into the caller's list whatever its direction. A missing container returns the fixed
        // error code and leaves the list unchanged.
        TEEtherEVPLContainer container = getContainer(neID, slotID);
        if (null == container) {
            String tipStr = "getEVPLMOFromDB: The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        getSuccMOList.addAll(container.getEVPLList());

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    /**
     * <p>激活或者去激活EVPL</p>
     *
     * @param ethXCInfo
     * @param activeFlag
     * @param container
     * @return int
     */
    public static int activeEVPLFromDB(QAsnEthXCInfo ethXCInfo, short activeFlag, TEEtherEVPLContainer container) {

        final String FUNC_NAME = "TEEthXCUtil.activeEVPLFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;

        // A null container returns 2 here, a different code from the one removeEVPLFromDB returns.
        if (null == container) {
            String tipStr = "activeEVPLFromDB: The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 2;
        }

        List<TEEtherEVPLMOPO> activedEVPLMOList = new ArrayList<TEEtherEVPLMOPO>();
        TEEtherEVPLMOPO evplMOPO = null;
        List<QAsnEthXCInfo> asnInfoList = getSingleDirAsnInfoList(ethXCInfo);
        // Every MO matching either single-direction copy gets the new state, not only the first.
        // The change stays in memory, since this method does not call saveContainerToDB.
        for (QAsnEthXCInfo newAsnInfo : asnInfoList) {
            Set<TEEtherEVPLMOPO> evplMOSet = container.getEVPLList();
            for (Iterator<TEEtherEVPLMOPO> evplMOIter = evplMOSet.iterator(); evplMOIter.hasNext();) {
                evplMOPO = evplMOIter.next();
                if (isMOEqualsAsn(evplMOPO, newAsnInfo)) {
                    evplMOPO.setActivateState(activeFlag);
                    activedEVPLMOList.add(evplMOPO);
                }
            }
        }

        // When nothing matched, a fixed error code is returned; the retCode logged with it is
        // still 0.
        if (activedEVPLMOList.isEmpty()) {
            String tipStr = "activeEVPLFromDB: Save active evpl result fail! activedEVPLMOList is empty! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090598186;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * <p>从容器中删除匹配的EVPL并保存到数据库</p>
     *
     * @param ethXCInfo
     * @param container
     * @return int
     */
    public static int removeEVPLFromDB(QAsnEthXCInfo ethXCInfo, TEEtherEVPLContainer container) {

        final String FUNC_NAME = "TEEthXCUtil.removeEVPLFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        List<TEEtherEVPLMOPO> evplMOList = new ArrayList<TEEtherEVPLMOPO>();
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;

        if (null == container) {
            String tipStr = "removeEVPLFromDB: The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }

        TEEtherEVPLMOPO evplMOPO = null;
        // Matches are collected first and removed afterwards with removeAll, so the set is not
        // changed while it is iterated; every MO matching either direction is removed.
        List<QAsnEthXCInfo> asnInfoList = getSingleDirAsnInfoList(ethXCInfo);
        for (QAsnEthXCInfo newAsnInfo : asnInfoList) {
            Set<TEEtherEVPLMOPO> evplMOSet = container.getEVPLList();
            for (Iterator<TEEtherEVPLMOPO> evplMOIter = evplMOSet.iterator(); evplMOIter.hasNext();) {
                evplMOPO = evplMOIter.next();
                if (isMOEqualsAsn(evplMOPO, newAsnInfo)) {
                    evplMOList.add(evplMOPO);
                }
            }
        }

        // 从集合中将所有查询到的evpl删除
        container.getEVPLList().removeAll(evplMOList);

        // Unlike activeEVPLFromDB, this method saves the container and returns the save result, 0
        // on success. The container is saved even when no MO matched and nothing was removed.
        int retCode = saveContainerToDB(neID, slotID, container);
        if (0 != retCode) {
            String tipStr = "removeEVPLFromDB: Save remove evpl result fail.! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            e2eLogger.error(tipStr);

            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * <p>获取Asn的单向查询条件（如果ethXCInfo是单向的，则只返回ethXCInfo的副本）</p>
     *
     * @param ethXCInfo
     * @return List<QAsnEthXCInfo>
     */
    public static List<QAsnEthXCInfo> getSingleDirAsnInfoList(QAsnEthXCInfo ethXCInfo) {

        QAsnEthXCInfo asnInfo = null;

        List<QAsnEthXCInfo> asnInfoList = new ArrayList<QAsnEthXCInfo>();

        // Direction 1 yields two copies, both set to direction 0: one as given, and one with
        // source and sink swapped and the link type reversed. Any other direction yields a single
        // copy. Working on copies keeps the swap from touching the caller's object.
        if (1 == ethXCInfo.xcAttr.direction) {
            asnInfo = cloneQAsnEthXCInfo(ethXCInfo);
            asnInfo.xcAttr.direction = 0;
            asnInfoList.add(asnInfo);

            // 反方向：交换源宿端点
            asnInfo = cloneQAsnEthXCInfo(ethXCInfo);
            asnInfo.xcAttr.direction = 0;
            // Swapping the endpoint references is enough because cloneQAsnEthXCInfo gave the copy
            // its own endpoint objects.
            QAsnEthXCTP tempCtp = asnInfo.xcAttr.srcEndTP;
            asnInfo.xcAttr.srcEndTP = asnInfo.xcAttr.snkEndTP;
            asnInfo.xcAttr.snkEndTP = tempCtp;
            // Only 6 and 7 change, to 8 and 9; any other link type stays the same.
            asnInfo.xcIndex.linkType = getReverseLinkType((int) asnInfo.xcIndex.linkType);

            asnInfoList.add(asnInfo);
        } else {
            asnInfo = cloneQAsnEthXCInfo(ethXCInfo);
            asnInfo.xcAttr.direction = 0;
            asnInfoList.add(asnInfo);
        }

        return asnInfoList;
    }

    /**
     * <p>获取正向连接的反向LinkType</p>
     *
     * @param positiveLinkType
     * @return int
     */
    public static int getReverseLinkType(int positiveLinkType) {
        // The mapping runs one way only. Example: 7 gives 9, while 8 stays 8 and 9 stays 9.
        int reverseLinkType = positiveLinkType;

        if (6 == positiveLinkType) {
            reverseLinkType = 8;
        } else if (7 == positiveLinkType) {
            reverseLinkType = 9;
        }

        return reverseLinkType;
    }

    /**
     * <p>判断MO和Asn的属性是否一致</p>
     *
     * @param evplMO
     * @param ethXCInfo
     * @return boolean
     */
    private static boolean isMOEqualsAsn(TEEtherEVPLMOPO evplMO, QAsnEthXCInfo ethXCInfo) {

        // Eight attributes are compared in a fixed order: source port ID, port type, C-VLAN and
        // S-VLAN, then the same four for the sink. ID, service type, direction, activation and
        // priorities are ignored.
        int moSrcPortID = (int) evplMO.getSrcPortID();
        int moSrcPortType = evplMO.getSrcPortType();
        int moSrcVlanID = evplMO.getSrcVlanID();
        int moSrcSVlanID = evplMO.getSrcSVlanID();
        int moSnkPortID = (int) evplMO.getSnkPortID();
        int moSnkPortType = evplMO.getSnkPortType();
        int moSnkVlanID = evplMO.getSnkVlanID();
        int moSnkSVlanID = evplMO.getSnkSVlanID();

        List<Integer> moAttrList = new ArrayList<Integer>();
        moAttrList.add(moSrcPortID);
        moAttrList.add(moSrcPortType);
        moAttrList.add(moSrcVlanID);
        moAttrList.add(moSrcSVlanID);
        moAttrList.add(moSnkPortID);
        moAttrList.add(moSnkPortType);
        moAttrList.add(moSnkVlanID);
        moAttrList.add(moSnkSVlanID);

        // The ASN side goes through asn2moEthXC, so both sides use the MO encoding: the port
        // offset is added back from portType and -1 VLANs become 0xFFFF. Example: ASN portID 5,
        // portType 1 and vlanID -1 match an MO with port 0x8005, type 1 and VLAN 0xFFFF.
        TEEtherEVPLMOPO asnEvplMO = asn2moEthXC(ethXCInfo);

        int asnSrcPortID = (int) asnEvplMO.getSrcPortID();
        int asnSrcPortType = asnEvplMO.getSrcPortType();
        int asnSrcVlanID = asnEvplMO.getSrcVlanID();
        int asnSrcSVlanID = asnEvplMO.getSrcSVlanID();
        int asnSnkPortID = (int) asnEvplMO.getSnkPortID();
        int asnSnkPortType = asnEvplMO.getSnkPortType();
        int asnSnkVlanID = asnEvplMO.getSnkVlanID();
        int asnSnkSVlanID = asnEvplMO.getSnkSVlanID();

        List<Integer> asnAttrList = new ArrayList<Integer>();
        asnAttrList.add(asnSrcPortID);
        asnAttrList.add(asnSrcPortType);
        asnAttrList.add(asnSrcVlanID);
        asnAttrList.add(asnSrcSVlanID);
        asnAttrList.add(asnSnkPortID);
        asnAttrList.add(asnSnkPortType);
        asnAttrList.add(asnSnkVlanID);
        asnAttrList.add(asnSnkSVlanID);

        // Both lists always hold eight values, so they are indexed together, and the first
        // difference ends the check with false.
        int len = moAttrList.size();
        for (int i = 0; i < len; i++) {
            if (moAttrList.get(i).intValue() != asnAttrList.get(i).intValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p>根据原始的对象，返回一个新的QAsnEthXCInfo</p>
     *
     * @param orgin
     * @return
     */
    public static QAsnEthXCInfo cloneQAsnEthXCInfo(QAsnEthXCInfo orgin) {

        // Each field is written into the index and endpoint objects the new instance already
        // holds, so the copy shares no sub-object with the original and can be edited, or have its
        // endpoints swapped, on its own.
        QAsnEthXCInfo newInfo = new QAsnEthXCInfo();

        QAsnEthXCIndex index = newInfo.xcIndex;
        QAsnEthXCAttr xcAttr = newInfo.xcAttr;
        QAsnEthXCTP srcEndTP = xcAttr.srcEndTP;
        QAsnEthXCTP snkEndTP = xcAttr.snkEndTP;

        index.neID = orgin.xcIndex.neID;
        index.slotID = orgin.xcIndex.slotID;
        index.xcID = orgin.xcIndex.xcID;
        index.xcType = orgin.xcIndex.xcType;
        index.linkType = orgin.xcIndex.linkType;

        xcAttr.vbID = orgin.xcAttr.vbID;
        xcAttr.serialID = orgin.xcAttr.serialID;
        xcAttr.direction = orgin.xcAttr.direction;
        xcAttr.isActive = orgin.xcAttr.isActive;
        xcAttr.ringDir = orgin.xcAttr.ringDir;
        xcAttr.snkNodeNo = orgin.xcAttr.snkNodeNo;

        srcEndTP.portID = orgin.xcAttr.srcEndTP.portID;
        srcEndTP.portType = orgin.xcAttr.srcEndTP.portType;
        srcEndTP.vlanID = orgin.xcAttr.srcEndTP.vlanID;
        srcEndTP.svlanID = orgin.xcAttr.srcEndTP.svlanID;
        srcEndTP.tunnelLabel = orgin.xcAttr.srcEndTP.tunnelLabel;
        srcEndTP.vcLabel = orgin.xcAttr.srcEndTP.vcLabel;

        snkEndTP.portID = orgin.xcAttr.snkEndTP.portID;
        snkEndTP.portType = orgin.xcAttr.snkEndTP.portType;
        snkEndTP.vlanID = orgin.xcAttr.snkEndTP.vlanID;
        snkEndTP.svlanID = orgin.xcAttr.snkEndTP.svlanID;
        snkEndTP.tunnelLabel = orgin.xcAttr.snkEndTP.tunnelLabel;
        snkEndTP.vcLabel = orgin.xcAttr.snkEndTP.vcLabel;

        return newInfo;
    }

    /**
     * <p>直接返回传入的EthXC列表</p>
     *
     * @param ethXCInfoList
     * @return QAsnEthXCInfoList
     */
    public static QAsnEthXCInfoList coupleEVPL(QAsnEthXCInfoList ethXCInfoList) {
        // The argument itself is returned, not a copy.
        return ethXCInfoList;
    }

    /**
     * <p>将evpl的错误编码转化为Asn1的数据存入返回的Asn1对象列表中</p>
     *
     * @param neID
     * @param slotID
     * @param outputData
     * @param rspErrInfoList
     */
    public static void fillErrorToRsp(int neID, int slotID, Datainterface outputData, QAsnErrInfoList rspErrInfoList) {

        // outputData is dereferenced directly. A missing business part or an empty row array is
        // only logged and adds nothing to rspErrInfoList.
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness) {
            String tipStr = "fillErrorToRsp: bussiness is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            return;
        }
        RowParams[] rowParamsArr = bussiness.getRowParams();
        if (0 == rowParamsArr.length) {
            String tipStr = "fillErrorToRsp: rowParamsArr is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            return;
        }

        String errorCodeStr = null;
        // Each row error with a non-empty code becomes one ASN error whose object ID list holds
        // the NE ID and then the slot ID; a row with three such errors adds three entries. Codes
        // are parsed with Integer.parseInt, so a non-numeric code throws NumberFormatException.
        for (RowParams rowParams : rowParamsArr) {
            int len = rowParams.getRowErrorsCount();
            // 从RowErrors记录里获取错误
            if (0 < len) {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if (null != rowErrorsArr) {
                    for (RowErrors rowErrors : rowErrorsArr) {
                        errorCodeStr = rowErrors.getErrorMessage().getErrorcode();
                        if (null != errorCodeStr) {
                            if (!errorCodeStr.isEmpty()) {
                                QAsnErrInfo errInfo = new QAsnErrInfo();
                                errInfo.errCode = Integer.parseInt(errorCodeStr);
                                errInfo.objID = new QAsnTinyIntList();
                                errInfo.objID.add(neID);
                                errInfo.objID.add(slotID);
                                rspErrInfoList.add(errInfo);

                                String tipStr =
                                        String.format("[neID:%d, slotID:%d, errCode:%s]", neID, slotID, errorCodeStr);
                                e2eLogger.error(tipStr);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * <p>根据weblct端口号获取e2e的端口类型</p>
     *
     * @param portid
     * @return int
     */
    public static int getE2EPortType(int portid) {
        // Thresholds are tested from the highest down and strictly: IDs above 0x8000 are type 1,
        // IDs above 0x7000 are type 3, and all others are type 0. Example: 0x7003 gives 3. Exactly
        // 0x8000 is not above the first threshold, so it gives 3.
        int portType = 0;

        if (portid > 0x8000) {
            portType = 1;
            return portType;
        }

        if (portid > 0x7000) {
            portType = 3;
            return portType;
        }

        return portType;
    }

    /**
     * <p>获取e2e编程的portID</p>
     *
     * @param portid
     * @return int
     */
    public static int getE2EPortID(int portid) {
        // Strips the offset chosen by the same thresholds as getE2EPortType, so the two always
        // agree. Example: 0x8005 gives 5, 0x7003 gives 3, 42 stays 42, and exactly 0x8000 gives
        // 0x1000.
        int newPortID = portid;
        if (portid > 0x8000) {
            newPortID = portid - 0x8000;
            return newPortID;
        }
        if (portid > 0x7000) {
            newPortID = portid - 0x7000;
            return newPortID;
        }

        return newPortID;
    }

    /**
     * <p>将ASN对象中除neID、slotID、xcID外的属性填充为-1</p>
     *
     * @param asnEVPLMO
     */
    public static void fillEmptyInfo(QAsnEthXCInfo asnEVPLMO) {

        // neID, slotID and xcID are left as they are; everything else, including both endpoints,
        // becomes -1.
        QAsnEthXCIndex index = asnEVPLMO.xcIndex;
        QAsnEthXCAttr xcAttr = asnEVPLMO.xcAttr;
        QAsnEthXCTP srcEndTP = xcAttr.srcEndTP;
        QAsnEthXCTP snkEndTP = xcAttr.snkEndTP;

        index.xcType = -1;
        index.linkType = -1;

        xcAttr.vbID = -1;
        xcAttr.serialID = -1;
        xcAttr.direction = -1;
        xcAttr.isActive = -1;
        xcAttr.ringDir = -1;
        xcAttr.snkNodeNo = -1;

        srcEndTP.portID = -1;
        srcEndTP.portType = -1;
        srcEndTP.vlanID = -1;
        srcEndTP.svlanID = -1;
        srcEndTP.tunnelLabel = -1;
        srcEndTP.vcLabel = -1;

        snkEndTP.portID = -1;
        snkEndTP.portType = -1;
        snkEndTP.vlanID = -1;
        snkEndTP.svlanID = -1;
        snkEndTP.tunnelLabel = -1;
        snkEndTP.vcLabel = -1;
    }

    /**
     * <p>判断evpl是否是虚拟链路</p>
     *
     * @param ethXCInfo
     * @return boolean
     */
    public static boolean isVBLink(QAsnEthXCInfo ethXCInfo) {

        // An unset xcType (-1) is inferred and written back into the caller's object: no tunnel
        // label on either end gives 5, otherwise 6. An unset type therefore always returns true,
        // and later readers see the inferred value.
        int xcType = ethXCInfo.xcIndex.xcType;
        if (xcType == -1) {
            if (ethXCInfo.xcAttr.snkEndTP.tunnelLabel == -1 && ethXCInfo.xcAttr.srcEndTP.tunnelLabel == -1) {
                xcType = 5;
            } else {
                xcType = 6;
            }
            ethXCInfo.xcIndex.xcType = xcType;
        }

        return (5 == xcType) || (6 == xcType);
    }

    /**
     * <p>获取按linkID排序的EVPL的MO列表</p>
     *
     * @param neID
     * @param slotID
     * @param evplMOSet
     * @return List<TEEtherEVPLMOPO>
     */
    public static List<TEEtherEVPLMOPO> getSortedEVPLMOList(int neID, int slotID,
            Collection<TEEtherEVPLMOPO> evplMOSet) {
        List<TEEtherEVPLMOPO> molist = new ArrayList<TEEtherEVPLMOPO>();
        // A TreeMap keyed by the NE-side ID returns the MOs in ascending ID order, and MOs sharing
        // an ID collapse to the last one seen. Example: IDs 9, 2 and 5 come back as 2, 5 and 9.
        Map<Integer, TEEtherEVPLMOPO> moMap = new TreeMap<Integer, TEEtherEVPLMOPO>();

        TEEtherEVPLMOPO mo = null;
        for (Iterator<TEEtherEVPLMOPO> iter = evplMOSet.iterator(); iter.hasNext();) {
            mo = iter.next();
            moMap.put(mo.getIDNE(), mo);
        }

        molist.addAll(moMap.values());

        return molist;
    }

    /**
     * <p>判断是否打印调试日志</p>
     *
     * @return boolean
     */
    public static boolean isLogOnDebug() {
        // Always false, since nothing here changes the local value.
        boolean isLogOnDebug = false;

        return isLogOnDebug;
    }
}
