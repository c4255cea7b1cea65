/*
 * Shared ERPS helpers used by both the PTN and Ethernet paths. They open SBI connections for the
 * network elements behind a batch of ERPS attributes and record a result on each entry, and they
 * build per-entry and global reply codes. They also convert ERPS managed-object records into
 * QAsnERPSInfo messages, using the key builders for ERPS instances, ports and defaults, whose FDN
 * layout the parse helpers read back. The remaining members query per-NE or per-board support
 * attributes and convert protected VLAN lists between text and integer lists; the class keeps no
 * mutable state.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.model.TEE2EErpsAttr;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.fdn.PortFDNValue;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * ERPS公共类，存放ERPS所有1+1复用的方法（PTN和ETH相同的）
 *
 */
public final class TEE2EErpsUtil {
    /**
     * logger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Port IDs at or above this value, on the two port types checked in constructPortUniResID, are
     * keyed as logical ports instead of physical ports.
     */
    private static final int VIRTUALPORTID = 40001;

    /**
     * Written as the second field of a logical-port FDN value; physical-port values leave that
     * field empty.
     */
    private static final int VIRTUALPORTTYPE = 65571;

    // 私有的构造函数
    private TEE2EErpsUtil() {
    }

    /**
     * 为网元建立SBI连接
     *
     * @param erpsAttrList
     *            List<TEE2EErpsAttr>
     * @return Set<Integer>建链成功的网元ID集合
     */
    public static Set<Integer> connectSBIForNE(List<TEE2EErpsAttr> erpsAttrList) {
        final String FUNC_NAME = "TEEthXCUtil.connectSBIForNE";
        TEE2ErpsLog.logFuncBegin("TEEthXCUtil.connectSBIForNE");
        Set<Integer> neIDSet = new HashSet<Integer>();
        // A null or empty list yields an empty set, and no connection is attempted.
        if (null == erpsAttrList || erpsAttrList.isEmpty()) {
            return new HashSet<Integer>();
        }

        // 1.获取网元集合
        TEE2EErpsAttr erpsAttr = null;
        // NE IDs go into a set, so an NE shared by several ERPS entries is connected only once.
        for (int i = 0, len = erpsAttrList.size(); i < len; i++) {
            erpsAttr = erpsAttrList.get(i);
            neIDSet.add(erpsAttr.getNeID());
        }

        // 2.真正进行建链
        Map<Integer, Integer> neIDErrorCodeMap = connectSBIForNEImpl(neIDSet);

        // 3.填写错误码
        TEE2EErpsAttr asnErps = null;
        int errorCode = -1;
        for (int i = 0, len = erpsAttrList.size(); i < len; i++) {
            asnErps = erpsAttrList.get(i);
            // Every entry's NE ID was put into neIDSet, so the map has a code for each entry;
            // entries on the same NE all receive that NE's single result.
            errorCode = neIDErrorCodeMap.get(asnErps.getNeID());
            asnErps.getPoOperResult().retCode = errorCode;
            // A nonzero code marks the entry failed. For example, two entries on NE 5 whose
            // connect returned 0 are both marked successful.
            if (0 != errorCode) {
                asnErps.getPoOperResult().isSuccess = false;
            } else {
                asnErps.getPoOperResult().isSuccess = true;
            }
        }

        // 4.将建链成功的网元放到网元集合中
        Set<Integer> normalNEIDSet = new HashSet<Integer>();
        Map.Entry<Integer, Integer> entry = null;
        // Only NEs whose connect result was 0 are returned, so callers can go on with just the
        // reachable NEs.
        Iterator<Map.Entry<Integer, Integer>> iter = neIDErrorCodeMap.entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            if (0 == entry.getValue()) {
                normalNEIDSet.add(entry.getKey());
            }
        }

        return normalNEIDSet;
    }

    /**
     * SBI握手建链实现
     *
     * @param neIDSet
     *            网元ID集合
     * @return 网元ID和错误码的映射集合
     */
    public static Map<Integer, Integer> connectSBIForNEImpl(Set<Integer> neIDSet) {
        // NEs are connected one after another in set order. A failure is logged but does not stop
        // the others, and the raw result is stored per NE ID, with 0 meaning success as
        // connectSBIForNE reads it.
        Map<Integer, Integer> neIDErrorCodeMap = new HashMap<Integer, Integer>();
        int neID = -1;
        int result = -1;
        Iterator<Integer> neIDIter = neIDSet.iterator();
        while (neIDIter.hasNext()) {
            neID = neIDIter.next();
            result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != result) {
                TELogFactory.getE2ELogger().error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
            }
            neIDErrorCodeMap.put(neID, result);
        }

        return neIDErrorCodeMap;
    }

    /**
     * 构造QAsnErrInfo
     *
     * @param dataErps
     *            TEE2EErpsAttr对象
     * @return QAsnErrInfo
     */
    public static QAsnErrInfo createQAsnErrInfo(TEE2EErpsAttr dataErps) {
        // The error code is whatever retCode was set on the entry's operation result earlier, for
        // instance by connectSBIForNE; objID lists the NE ID first and then the ERPS ID.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = dataErps.getPoOperResult().retCode;
        errInfo.objName = getStrOperDesc(dataErps).getBytes();
        errInfo.objID.add(dataErps.getNeID()); // 网元ID
        errInfo.objID.add(dataErps.getiERPSID()); // ERPS Id

        return errInfo;
    }

    // 获取操作描述
    private static String getStrOperDesc(TEE2EErpsAttr dataErps) {
        int neID = dataErps.getNeID();
        int erpsID = dataErps.getiERPSID();
        // Falls back to "UNKNOWN" when the NE is not in the NE list; an NE named NE-A with ERPS 3
        // gives "NE-A, ERPS ID:3".
        String neName = "UNKNOWN";
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne) {
            neName = ne.getNEName();
        }
        return neName + ", ERPS ID:" + erpsID;
    }

    /**
     * 根据实际执行结果设置全局结果码 若所有都成功，则设置接口成功 若所有都失败，则设置接口失败 若部分成功部分失败，则设置部分成功
     *
     * @param rspErrInfoRet
     *            QAsnErrInfoReturn
     * @param isAllSuccess
     *            boolean
     * @param isAllFail
     *            boolean
     */
    public static void setGlobalErrCode(QAsnErrInfoReturn rspErrInfoRet, boolean isAllSuccess, boolean isAllFail) {
        // isAllSuccess is tested first, so if both flags are true the result is 0; neither flag
        // set means a mixed outcome and gets the third code.
        if (isAllSuccess) {
            rspErrInfoRet.result = 0;
        } else if (isAllFail) {
            rspErrInfoRet.result = 1090650122;
        } else {
            rspErrInfoRet.result = 1090650121;
        }
    }

    /**
     * 获取子功能
     *
     * @param neID
     *            neID
     * @param sfid
     *            sfid
     * @return 子功能对象，获取失败时为null
     */
    public static SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            // Any exception is logged and swallowed, so the result is null on failure and callers
            // must check it, as getErpsCodeVersion does.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    /**
     * ERPS获取代码版本
     *
     * @param neID
     *            int
     * @param cmdID
     *            int
     * @return 代码版本
     */
    public static int getErpsCodeVersion(int neID, int cmdID) {
        // Version 0 is returned when the sub-function or its class mapping cannot be found.
        int version = 0;
        SubFunc subFunc = createSubFunc(neID, cmdID);
        if (null == subFunc) {
            e2eLogger.error(String.format("getErpsCodeVersion: subFunc is null! [neID:%d, slotID:%d]", neID, cmdID));
            return version;
        }

        String classMapping = subFunc.getClassMapping();
        if (null == classMapping) {
            e2eLogger.error(String.format("getErpsCodeVersion: classMapping is null! [neID:%d, slotID:%d]", neID, cmdID));
            return version;
        }
        
        // The mapping is searched for two package markers, the first tried before the second; a
        // mapping containing neither gives version 0.
        if (-1 != classMapping.indexOf(".erps_u2kv1r8c00.")) {
            version = 2;
        } else if (-1 != classMapping.indexOf(".erps_u2kv1r6c00.")) {
            version = 1;
        } else {
            version = 0;
        }
        e2eLogger.info("erps code version->" + version);
        
        return version;
    }

    /** 把字符串转换为字节格式 */
    public static byte[] convertToBytes(String strObj) {
        // Null passes through as null rather than an empty array; otherwise the bytes use the
        // platform default charset.
        if (null == strObj) {
            return null;
        }
        return strObj.getBytes();
    }

    /**
     * 函数功能说明: 将ETHERPSMOPO转换成QAsnERPSInfo<br>
     * 输入参数说明: int neid 网元ID<br>
     * 输入参数说明: ETHERPSMOPO 要转换的对象<br>
     * 返回值类型说明: QAsnERPSInfo<br>
     */
    public static QAsnERPSInfo convertETHERPSMopotoQAsnErpsInfo(TEETHERPSMOPO dataMO, int neid) {
        // For Ethernet records the slot comes from the MO and is used both in the ERPS key and as
        // the slot for every port key.
        QAsnERPSInfo erpsInfo = new QAsnERPSInfo();
        // ERPSID对象 实例化
        erpsInfo.erpsKey = constructERPSUniResID(neid, dataMO.getSlotID(), dataMO.getErpsID());
        erpsInfo.neID = neid;
        erpsInfo.slotID = dataMO.getSlotID();
        erpsInfo.erpsID = BigInteger.valueOf(dataMO.getErpsID());
        // A port ID of 65535 is treated as unset and gets the default key with an empty FDN and
        // MOC.
        if (dataMO.getEastPortID() != 65535) {
            erpsInfo.eastPortIndex = constructPortUniResID(neid, erpsInfo.slotID, dataMO.getEastPortID());
        } else {
            // 默认值设置
            erpsInfo.eastPortIndex = constructDefaultUniResID(neid);
        }
        if (dataMO.getWestPortID() != 65535) {
            erpsInfo.westPortIndex = constructPortUniResID(neid, erpsInfo.slotID, dataMO.getWestPortID());
        } else {
            erpsInfo.westPortIndex = constructDefaultUniResID(neid);
        }
        erpsInfo.rplNodeFlag = BigInteger.valueOf(dataMO.getIsRplOwner());
        // Only an RPL owner, flag 1, gets a real RPL port key and revertive mode 1; any other
        // value gets the default key and -1.
        if (erpsInfo.rplNodeFlag.intValue() == 1) {
            erpsInfo.rplPort = constructPortUniResID(neid, erpsInfo.slotID, dataMO.getRplPortID());
            erpsInfo.revertiveMode = BigInteger.valueOf(1); // 设置回切模式
        } else {
            // 默认值设置
            erpsInfo.rplPort = constructDefaultUniResID(neid);
            erpsInfo.revertiveMode = BigInteger.valueOf(-1);
        }
        erpsInfo.controlVlan = BigInteger.valueOf(dataMO.getCtrlVlan());
        erpsInfo.destinationNode = convertToBytes(dataMO.getDesMacAddr());
        // Ethernet records carry no current-node MAC, virtual channel or major ring, so fixed
        // placeholder values are written and compatibility is always 1.
        erpsInfo.currentNode = convertToBytes(""); // 赋空
        erpsInfo.virChannelSatus = BigInteger.valueOf(-1); // 赋不支持
        erpsInfo.virChannelVlans = "".getBytes(); // 赋空
        erpsInfo.majorERPSRingID = BigInteger.valueOf(0); // 赋0
        erpsInfo.compatibleVersion = BigInteger.valueOf(1);
        return erpsInfo;
    }

    /**
     * 函数功能说明: 将PTNERPSMOPO转换成QAsnERPSInfo<br>
     * 输入参数说明: PTNERPSMOPO dataMO 要转换的对象<br>
     * 输入参数说明: int neID<br>
     * 返回值类型说明: QAsnERPSInfo<br>
     */
    public static QAsnERPSInfo convertPTNERPSMopotoQAsnErpsInfo(TEPTNERPSMOPO dataMO, int neid) {
        // For PTN records the slot is fixed at 0 in the key and message, while each port key uses
        // that port's own board ID as its slot.
        QAsnERPSInfo erpsInfo = new QAsnERPSInfo();
        // ERPSID对象 实例化
        erpsInfo.erpsKey = constructERPSUniResID(neid, 0, dataMO.getErpsID());
        erpsInfo.neID = neid;
        erpsInfo.slotID = 0;
        erpsInfo.erpsID = BigInteger.valueOf(dataMO.getErpsID());

        // BID或端口为65535时填默认值
        if ((dataMO.getEastBid() != 65535) && (dataMO.getEastPortID() != 65535)) {
            erpsInfo.eastPortIndex = constructPortUniResID(neid, dataMO.getEastBid(), dataMO.getEastPortID());
        } else {
            // 默认值设置
            erpsInfo.eastPortIndex = constructDefaultUniResID(neid);
        }
        // BID或端口为65535时填默认值
        if ((dataMO.getWestBid() != 65535) && (dataMO.getWestPortID() != 65535)) {
            erpsInfo.westPortIndex = constructPortUniResID(neid, dataMO.getWestBid(), dataMO.getWestPortID());
        } else {
            // 默认值设置
            erpsInfo.westPortIndex = constructDefaultUniResID(neid);
        }
        erpsInfo.rplNodeFlag = BigInteger.valueOf(dataMO.getIsRplOwner());
        // The revertive mode taken from the MO here can still be overridden by the RPL-owner
        // branch and by the compatibility check at the end.
        erpsInfo.revertiveMode = BigInteger.valueOf(dataMO.getRvtmode());
        erpsInfo.poEthType = dataMO.getEthType();
        erpsInfo.poLoopDetect = dataMO.getLoopDetect();

        // An RPL owner gets its RPL port key and, with compatible version 1, revertive mode 1. A
        // non-owner gets the default key, revertive -1 and loop detect -1.
        if (erpsInfo.rplNodeFlag.intValue() == 1) {
            erpsInfo.rplPort = constructPortUniResID(neid, dataMO.getRplBid(), dataMO.getRplPortID());
            if (dataMO.getCompatibleVersion() == 1) {
                erpsInfo.revertiveMode = BigInteger.valueOf(1); // 设置回切模式
            }
        } else {
            // 默认值设置
            erpsInfo.rplPort = constructDefaultUniResID(neid);
            erpsInfo.revertiveMode = BigInteger.valueOf(-1);
            erpsInfo.poLoopDetect = -1;
        }
        // This runs after the role branch, so an NE without the loop-detect attribute gets -1
        // whatever its role.
        if(!isSupportLOOPDETECT(neid)){
            erpsInfo.poLoopDetect = -1;
        }
        
        erpsInfo.controlVlan = BigInteger.valueOf(dataMO.getCtrlVlan());
        erpsInfo.destinationNode = convertToBytes(dataMO.getDesNodeMacAddr());
        erpsInfo.currentNode = convertToBytes(dataMO.getCurNodeMacAddr());
        erpsInfo.virChannelSatus = BigInteger.valueOf(dataMO.getVirChannelSatus());
        // A null VLAN string becomes an empty byte array rather than null, unlike convertToBytes.
        if (null != dataMO.getVirChannelVlans()) {
        	erpsInfo.virChannelVlans = dataMO.getVirChannelVlans().getBytes();
        } else {
            erpsInfo.virChannelVlans = "".getBytes();
        }
        erpsInfo.majorERPSRingID = BigInteger.valueOf(dataMO.getMajorRingID());
        // The major ring key is only built for a nonzero major ring ID; otherwise majorERPSKey
        // keeps whatever the new QAsnERPSInfo holds.
        if (0 != erpsInfo.majorERPSRingID.intValue()) {
            erpsInfo.majorERPSKey = constructERPSUniResID(neid, 0, erpsInfo.majorERPSRingID.intValue());
        }
        erpsInfo.compatibleVersion = BigInteger.valueOf(dataMO.getCompatibleVersion());
        // This check runs last and overrides earlier values. Compatibility -1 becomes 1 with
        // revertive mode 1 and VC status -1, so a non-owner first set to -1 ends with revertive 1.
        // An explicit 1 clears the VLAN bytes.
        if (erpsInfo.compatibleVersion.intValue() == -1) {
            erpsInfo.compatibleVersion = BigInteger.valueOf(1);
            // 缺省兼容性时，不设置VC
            erpsInfo.revertiveMode = BigInteger.valueOf(1);
            erpsInfo.virChannelSatus = BigInteger.valueOf(-1);
        } else if (erpsInfo.compatibleVersion.intValue() == 1) {
            // 1.6版本时，传空字串
            erpsInfo.virChannelVlans = "".getBytes();
        }
        return erpsInfo;

    }

    /* 构造ERPS关键字 */
    public static QAsnUniResID constructERPSUniResID(int neID, int slotID, int erpsID) {
        // The ERPS FDN value packs the slot and ERPS ID in that order, followed by the NE;
        // getSlotID and getErpsID read fields 0 and 1 back.
        FDNBuilder builder = new FDNBuilder();

        String fdn = FDNUtil.buildFDNValue(new String[] { String.valueOf(slotID), String.valueOf(erpsID) });
        builder.append(FDNTypeEnum.ERPS, fdn);
        builder.append(FDNTypeEnum.NE, neID);

        QAsnUniResID inPortID = new QAsnUniResID();
        inPortID.strFDN = convertToBytes(builder.getValue());
        inPortID.strMOC = convertToBytes("ERPS");
        inPortID.neID = neID;
        inPortID.poSerialNum = convertToBytes("");
        return inPortID;
    }

    /* 构造MEP关键字 */
    public static QAsnUniResID constructMEPUniResID(int neID, int mdId, int maId, int mepId) {
        // The MEP key is assembled as a literal string instead of with FDNBuilder; NE 1, MD 2, MA
        // 3, MEP 4 gives "NE=1,MD=2|,MA=3|,MEP=4".
        StringBuilder builder = new StringBuilder();
        builder.append("NE=").append(neID).append(",MD=").append(mdId).append("|,MA=").append(maId).append("|,MEP=")
                .append(mepId);

        QAsnUniResID mepKey = new QAsnUniResID();
        mepKey.strFDN = convertToBytes(builder.toString());
        mepKey.strMOC = convertToBytes("MEP");
        mepKey.neID = neID;
        mepKey.poSerialNum = convertToBytes("");
        return mepKey;
    }

    /* 构造缺省关键字 */
    public static QAsnUniResID constructDefaultUniResID(int neID) {
        // The default key carries only the NE ID, with empty FDN, MOC and serial number; the
        // converters use it for unset ports.
        QAsnUniResID inPortID = new QAsnUniResID();
        inPortID.strFDN = convertToBytes("");
        inPortID.strMOC = convertToBytes("");
        inPortID.neID = neID;
        inPortID.poSerialNum = convertToBytes("");
        return inPortID;
    }

    /* 构造端口关键字 */
    public static QAsnUniResID constructPortUniResID(int neID, int slotID, int portID) {
        // The FDN is built in the order NE, optional frame, slot, card -1, then either a port or a
        // logical-port value.
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        // neid为-1时不添加框号
        if (-1 != neID) {
            // 查看有无subrackID对象
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            TENE neObj = TEConfigurationDataMgr.getInstance().getNE(neID);
            if (neObj.getNEType() == 67 
                && neObj.getShelfType() == 153) {
                shelfID = 0;
            }
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        // 转化为相对槽位
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);
        builder.append(FDNTypeEnum.CARD, -1);

        String fdn = null;
        // The domain stays 16 when no board is found or the port type is none of the five listed
        // types.
        int portDomain = 16;
        boolean isVirtualPort = false;
        int portType = -1;

        TEBoard boardref = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
        if (boardref != null) {
            portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardref.getBoardType(), portID);
            if (portType != 1799 && portType != 1802 && portType != 63213 && portType != 1025
                && portType != 61005) {
                portDomain = 16;
            } else if (portType != 61005 && portType != 1025) {
                portDomain = TEPortDescription.getInstance().getPortDomain(portType);
                if (portDomain == 255) {
                    portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
                }
            } else {
                portDomain = 4;
            }

            // A port is virtual only with an ID of at least 40001 and type 1799 or 63213. Port
            // 40005 of type 1799 becomes a LOGICAL_PORT value of domain, 65571, 40005 and empty
            // with MOC "LP"; port 3 becomes a PORT value with an empty type field and MOC "PP".
            if (VIRTUALPORTID <= portID && (portType == 1799 || portType == 63213)) {
                isVirtualPort = true;
            }
        }

        if (isVirtualPort) {
            fdn = FDNUtil.buildFDNValue(new String[] { String.valueOf(portDomain), String.valueOf(VIRTUALPORTTYPE),
                    String.valueOf(portID), "" });
            builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
        } else {
            fdn = FDNUtil.buildFDNValue(new String[] { String.valueOf(portDomain), "", String.valueOf(portID), "" });
            builder.append(FDNTypeEnum.PORT, fdn);
        }

        QAsnUniResID inPortID = new QAsnUniResID();
        inPortID.strFDN = convertToBytes(builder.getValue());
        inPortID.strMOC = isVirtualPort ? convertToBytes("LP") : convertToBytes("PP");
        inPortID.neID = neID;
        inPortID.poSerialNum = convertToBytes("");
        return inPortID;
    }

    /* 获得ERPS关键字的槽位 */
    public static int getSlotID(String fdn) {
        // An empty first field of the ERPS value returns -1; a non-numeric field makes
        // Integer.parseInt throw NumberFormatException.
        FDNParser parser = new FDNParser(fdn);
        // slot
        String erps = parser.getValue(FDNTypeEnum.ERPS);
        String[] erpsinfo = FDNUtil.parseFDNValue(erps);
        if (erpsinfo[0].equals("")) {
            return -1;
        }
        int slot = Integer.parseInt(erpsinfo[0]);
        return slot;
    }

    /* 获得ERPS关键字的ERPSID */
    public static int getErpsID(String fdn) {
        FDNParser parser = new FDNParser(fdn);
        String erps = parser.getValue(FDNTypeEnum.ERPS);
        String[] erpsinfo = FDNUtil.parseFDNValue(erps);
        // Unlike getSlotID there is no empty check, so the second field must be numeric or
        // parseInt throws.
        return Integer.parseInt(erpsinfo[1]);
    }

    /* 把端口关键字分解为框号和槽号,异常返回-1 */
    public static int getSlotIDFormPortIndex(String fdn) {
        final int INVALID_SLOTID = -1;
        FDNParser parser = null;
        // A parser construction failure returns -1. A missing or non-numeric frame counts as 0,
        // and a missing slot returns -1; frame 2 and slot 5 give 2 * 65536 + 5 = 131077.
        try {
            parser = new FDNParser(fdn);
        } catch (Exception ee) {
            return -1;
        }

        // 框号
        int shelfIDtmp = 0;
        String shelfIDStr = parser.getValue(FDNTypeEnum.FRAME);
        if (null != shelfIDStr && TEStringUtils.isNumber(shelfIDStr)) {
            shelfIDtmp = Integer.parseInt(shelfIDStr);
        }

        // 相对槽号
        int relativeSlotIDtmp = INVALID_SLOTID;
        String relativeSlotIDStr = parser.getValue(FDNTypeEnum.SLOT);
        if (null != relativeSlotIDStr && TEStringUtils.isNumber(relativeSlotIDStr)) {
            relativeSlotIDtmp = Integer.parseInt(relativeSlotIDStr);
        } else {
            return -1;
        }

        int portSlotID = shelfIDtmp * 0x10000 + relativeSlotIDtmp;
        return portSlotID;
    }

    /* 从端口关键字中解析出端口号 */
    public static String getFdnPortIDFormPortIndex(byte[] strFDN) {
        int portID = -1;
        // PORT is tried before LOGICAL_PORT and neither gives "-1". The bytes are decoded with the
        // default charset, and the port ID comes back as a string.
        FDNParser parser = new FDNParser(new String(strFDN));
        String port = parser.getValue(FDNTypeEnum.PORT);
        if (null != port) {
            PortFDNValue portFdnValue = new PortFDNValue(port);
            portID = portFdnValue.getPortID();
        } else {
            String logicPort = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
            if (null != logicPort) {
                PortFDNValue portFdnValue = new PortFDNValue(logicPort);
                portID = portFdnValue.getPortID();
            }
        }
        return String.valueOf(portID);
    }

    /**
     * 查询网元是否支持旧ERPS
     *
     * @param neid
     *            网元id
     * @return 网元是否支持旧ERPS
     */
    public static boolean isSupportNEERPSV1(int neid) {
        // Each support query asks TESpecialAttrMgr whether the NE has the named attribute under
        // the named function; the queries differ only in those names.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_V1");
    }

    /**
     * 查询网元是否支持新ERPS
     *
     * @param neid
     *            网元id
     * @return 网元是否支持新ERPS
     */
    public static boolean isSupportNEERPSV2(int neid) {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_V2");
    }

    /**
     * 查询网元是否支持ERPS VC
     *
     * @param neid
     *            网元id
     * @return 网元是否支持ERPS VC
     */
    public static boolean isSupportNEERPSV1_5(int neid) {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_V1.5");
    }

    /**
     * 查询网元是否支持ERPS环路检测
     *
     * @param neid
     *            网元id
     * @return 网元是否支持ERPS环路检测
     */
    public static boolean isSupportLOOPDETECT(int neid) {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_LOOPDETECT");
    }

    /**
     * 查询网元是否支持ERPS扩维优化功能特性
     *
     * @param neid
     *            网元id
     * @return 网元是否支持ERPS扩维优化功能特性
     */
    public static boolean isSupportRingRole(int neid) {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_RINGROLE");
    }

    /**
     * 查询单板是否支持ERPS环路检测，按网元属性判断
     *
     * @param neid
     *            网元id
     * @param slotId
     *            槽位号
     * @return 是否支持ERPS环路检测
     */
    public static boolean isSupportBoardLOOPDETECT(int neid, int slotId) {
           // slotId is not read; the answer is the same NE-level attribute check as
           // isSupportLOOPDETECT.
           return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                   "TE_ATTR_ERPS_SUPPORT_LOOPDETECT");
    }

    /**
     * 查询网元是否支持ETH ERPS
     *
     * @param neid
     *            网元id
     * @return 网元是否支持ETH ERPS
     */
    public static boolean isSupportETHERPS(int neid) {
        // Uses the Ethernet ERPS function name with the V1 attribute, so the result is independent
        // of the TE_FUNC_ERPS V1 check.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_ERPS",
            "TE_ATTR_ERPS_SUPPORT_V1");
    }

    /**
     * 查询单板是否支持ERPS功能
     *
     * @param neid
     *            网元id
     * @param slotId
     *            槽位号
     * @return 单板是否支持ERPS功能
     */
    public static boolean isSupportBoardERPS(int neid, int slotId) {
        // Asks at board level through isCPSupport, passing the slot, unlike the NE-level queries
        // above.
        return TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_BAORD");
    }

    /**
     * 查询网元是否不支持ERPS功能
     * 
     * @param neid 网元id
     * @return 网元是否不支持ERPS功能
     */
    public static boolean isNotSupportNEERPS(int neid) {
        // True means the NE carries the not-supported attribute, so callers must read a true
        // result as unsupported.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_NOT_SUPPORT_NE");
    }

    /**
     * 解析ERPS要保护的VLAN值
     *
     * @param s
     *            要保护的VLAN，可能为列表或连续表示
     * @return 解析后得到的列表
     */
    public static ArrayList parseValidValue(String s) {

        // Parses comma-separated items, each a number or a range a-b, into a raw ArrayList of
        // Integers, and accepts reversed ranges. "1,3-5" gives [1,3,4,5] and "7-5" gives [5,6,7].
        // At the first bad character, second '-' or empty item it returns what it has, so "1,x"
        // and "1,,2" both give [1].
        ArrayList valueList = new ArrayList();

        if ((s == null) || (s.equals(""))) {
            return valueList;
        }

        int last = -1, cur = -1;
        char[] ch = s.toCharArray();
        if (ch.length == 0) {
            return valueList;
        }
        int strLength = ch.length;
        // The loop runs to strLength inclusive, so the last item is flushed at i == strLength as
        // if a comma followed it.
        for (int i = 0; i <= strLength; i++) {
            if ((i == strLength) || (ch[i] == ',')) {
                if (isAvailableValue(last, cur)) {
                    int min = last;
                    int max = cur;
                    if (last > cur) {
                        min = cur;
                        max = last;
                    }
                    for (int j = min; j <= max; j++) {
                        valueList.add(j);
                    }
                } else {
                    // Without a full range, a lone number is added; "5-" leaves last 5 and cur -1
                    // and so adds 5, while an empty item ends parsing.
                    if (cur != -1) {
                        valueList.add(cur);
                    } else {
                        if (last != -1) {
                            valueList.add(last);
                        } else {
                            return valueList;
                        }
                    }
                }

                last = -1;
                cur = -1;
                continue;
            }
            if (ch[i] == '-') {
                // A '-' is only accepted after digits and before any other '-', and it moves the
                // first number into last.
                if (!isAppointedValue(last, cur)) {
                    return valueList;

                } else {
                    last = cur;
                    cur = -1;
                }
                continue;
            }
            if ((ch[i] < '0') || (ch[i] > '9')) {
                return valueList;
            }

            // cur uses -1 to mean no digit yet, so it resets to 0 before the first digit of each
            // number.
            if (cur == -1) {
                cur = 0;
            }
            cur = cur * 10 + (ch[i] - '0');
        }

        return valueList;
    }

    /**
     * 对ERPS要保护的VLAN进行连续表示
     *
     * @param src
     *            保护VLAN的列表
     * @return 连续的表示
     */
    public static String getStringFromSequenceOfInt(List<Integer> src) {
        // Sorts the caller's list in place and joins consecutive runs; null or empty gives "".
        // [5,1,2,3] becomes "1-3,5", and duplicates break a run because their difference is 0, so
        // [2,2] gives "2,2".
        if (null == src) {
            return "";
        }
        Collections.sort(src);

        StringBuffer result = new StringBuffer();
        boolean bneedAddDelim = false;
        int start = 0;
        int end = 0;
        int startTemp = 0;
        int endTemp = 0;
        int endTempX = 0;

        int size = src.size();
        // Each pass moves end one element; a run grows while the next value is exactly one more.
        // When a run ends it is appended as one value or start-end, and start jumps to end; the
        // loop stops when both reach size.
        while (!(start == end && start == size)) {
            end++;

            endTempX = src.get(end - 1);
            startTemp = src.get(start);

            if (end < src.size()) {
                endTemp = src.get(end);
                if (endTemp - endTempX == 1) {
                    continue;
                }
            }

            if (bneedAddDelim) {
                result.append(',');
            }

            if (start == end - 1) {
                result.append(startTemp);
            } else {
                result.append(startTemp).append('-').append(endTempX);
            }
            bneedAddDelim = true;
            start = end;
        }

        return result.toString();
    }

    /**
     * Both a first and a second number were read, so the item is a range.
     */
    private static boolean isAvailableValue(int last, int cur) {
        return ((last != -1) && (cur != -1));
    }

    /**
     * Exactly one number has been read and no '-' came before it, so a '-' may follow.
     */
    private static boolean isAppointedValue(int last, int cur) {
        return ((last == -1) && (cur != -1));
    }
}
