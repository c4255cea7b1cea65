/*
 * Answers a request for OTN port attributes: for each requested port index it fetches attribute
 * sets from TEOtnPortAdapter and converts every port into a response entry. Per-port failures go
 * into rsp.result. Conversion runs through toAsnList and fillAsn, which hand the client side, line
 * side and extended name/value attributes to separate converters, each gated by bits of the
 * request's attribute template. Once all ports are collected, processSubPortLineRateToMainPort
 * reworks the finished list: it blanks some port IDs, merges line frequency data from port 196610
 * into port 196609 on the same slot and shares client attributes between port pairs. For two
 * sender process IDs, rspInfo then rewrites band and wave numbers that carry 255 in their high
 * bits. attrTemplate, singlePort and subPortLineAttr are instance fields, so each conversion
 * relies on executeTask or the public toAsnList overload having set them first.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfoList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqRange;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqRangeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNClientAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNLineAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.elecmod.TEV8AttrsToStructRule;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.FreqInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.FreqRange;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnClientPortAttr;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnLinePortAttr;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNMoServiceImpl;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Typed on the port-info request and response; executeTask fills the response it is given and
 * records port failures in rsp.result instead of failing the task.
 */
public class TEGetOtnPortInfoHandler extends
        TEAbstractTaskHandler<QAsnGetOTNPortInfoReq, QAsnGetOTNPortInfoRsp> {
    /**
     * log
     */
    protected static Logger log = LoggerFactory.getLogger(TEGetOtnPortInfoHandler.class);

    /**
     * Passed as a fixed extra argument when building a port error, and matched against workBand
     * and against bits 12 to 19 of wave numbers in rspInfo.
     */
    private static final int INVALID = 255;
    /**
     * String form of INVALID, used only to seed the scratch BigInteger in rspInfo; every loop
     * iteration overwrites it before reading it.
     */
    private static final String INVALID_STRING = "255";
    /**
     * When workBand equals this value, lineToAsn sends wave numbers without a band prefix.
     */
    private static final int noWorkBand = 0;

    /**
     * 只查询单个端口时为true，其他情况下不要设置为true
     */
    private boolean singlePort = false;

    /**
     * 请求属性模板
     */
    private int attrTemplate;

    /**
     * Rsp错误信息
     */
    private QAsnErrInfoReturn asnResult;

    /**
     * 请求的多个端口共用
     * key:网元-子架-槽位 value:超子端口的线路属性
     */
    private Map<String, QAsnOTNLineAttr> subPortLineAttr;

    /**
     * The command code is passed straight to the base handler.
     */
    public TEGetOtnPortInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetOTNPortInfoReq req, QAsnGetOTNPortInfoRsp rsp, Task task) {
        // Any non-zero qryType sets the flag; it is only forwarded to the adapter lookup.
        boolean bFromNM = (req.qryType != 0) ? true : false;
        asnResult = rsp.result;
        // 转换属性模板
        this.attrTemplate = TEOtnPortConvert.getAttrTemplate(req.attrTemplate);

        // Set before the loop because toAsnList can only keep or clear it: one requested index is
        // required for single-port handling but is not enough on its own.
        singlePort = (req.portIndexList.size() == 1) ? true : false;
        for (Object asnIndex : req.portIndexList) {
            QAsnPortIndex index = (QAsnPortIndex) asnIndex;
            Result<Vector<TECPPortAttrInfo>> ret = null;
            // Each index is looked up on its own; one index can yield several TECPPortAttrInfo
            // entries, each with several ports, and all of them are appended to rsp.portInfoList
            // in order.
            ret = TEOtnPortAdapter.getInstance().getPortAttr(index.neID, index.slotID, index.portID, attrTemplate,
                    bFromNM);

            // 单板返回对应的端口错误码
            if (ret.isFailed()) {
                // The error combines the port coordinates, INVALID and an empty string with the
                // adapter's error code; continue lets the remaining ports still be answered.
                QAsnErrInfo asnErr = TEQErrorInfoUtil.getOtnBscfgError(index.neID, index.slotID, index.portID,
                        INVALID, "", ret.getErrcode());
                TEQErrorInfoUtil.addAsnErrInfo(rsp.result, asnErr);
                continue;
            }
            // Conversion uses the attrTemplate set above and may clear singlePort; the sub-port
            // merge after the loop needs every entry present because it pairs entries across the
            // whole list.
            toAsnList(rsp.portInfoList, (Vector<TECPPortAttrInfo>) ret.getResultObj());
        }

        // 裸光纤端口，线路速率，标签速率从超子通道拿，其余从普通的线路光口拿
        processSubPortLineRateToMainPort(rsp.portInfoList);
        // 总结查询错误，在rsp中添加错误信息
        TEQErrorInfoUtil.getOperAsnErrs(rsp.result, req.portIndexList.size());
        // rspInfo runs only when the message header's sender process ID is 0x3C0 or 0x400; a null
        // task or message skips it.
        if ((null != task) && (null != task.getMsg())) {
            if ((0x3C0 == task.getMsg().mheader.senderProcID)
                    || (0x400 == task.getMsg().mheader.senderProcID)) {
                rspInfo(rsp);
            }
        }
        // Success is returned even when every port failed; callers see failures only through
        // rsp.result.
        return Result.SUCESS();
    }

    private void rspInfo(QAsnGetOTNPortInfoRsp rsp) {
        if (rsp == null) {
            return;
        }
        // Rewrites each entry in place; entries without line attributes are left unchanged.
        for (Object portInfoList : rsp.portInfoList) {
            QAsnOTNPortInfo portInfo = (QAsnOTNPortInfo) portInfoList;
            boolean ifCheckBandType = true;
            // This flag guards only the workBand rewrite; the wave-number lists below do their own
            // null checks.
            if ((portInfo.portAttr == null) || (portInfo.portAttr.linePortAttr == null)
                    || (portInfo.portAttr.linePortAttr.workBand == null)) {
                ifCheckBandType = false;
            }
            // workBand为无效值255时改为1
            if (ifCheckBandType && (portInfo.portAttr.linePortAttr.workBand.intValue() == INVALID)) {
                portInfo.portAttr.linePortAttr.workBand = new BigInteger("1");
            }
            boolean checkChange = false;
            BigInteger bigInteger = new BigInteger(INVALID_STRING);
            // 高位为无效值的频率点做转换
            if ((portInfo.portAttr != null) && (portInfo.portAttr.linePortAttr != null)
                    && (portInfo.portAttr.linePortAttr.setInWaveNum != null)) {
                QAsnIntList newInWave = new QAsnIntList();
                for (Object FreqInfo : portInfo.portAttr.linePortAttr.setInWaveNum) {
                    bigInteger = (BigInteger) FreqInfo;
                    // Example: for 0xFF123, switchHigher4 gives 0xFF = 255, so switchAdd yields
                    // 0x10000 + 0x123 = 0x10123. lineToAsn builds 0xFF123 from band 255 and wave
                    // 0x123, so this turns that 255 prefix into 1, matching the workBand rewrite
                    // above. Values with any other high bits pass through unchanged.
                    if (switchHigher4(bigInteger.intValue()) == INVALID) {
                        checkChange = true;
                        bigInteger = BigInteger.valueOf(switchAdd(bigInteger.intValue()));
                    }
                    newInWave.add(bigInteger);
                }
                // When any element was converted, the list is replaced with all values, converted
                // ones included.
                if (checkChange) {
                    portInfo.portAttr.linePortAttr.setInWaveNum = newInWave;
                    // Resetting the flag stops a conversion in the in-wave list from forcing the
                    // out-wave list to be replaced.
                    checkChange = false;
                }
            }

            if ((portInfo.portAttr != null) && (portInfo.portAttr.linePortAttr != null)
                    && (portInfo.portAttr.linePortAttr.setOutWaveNum != null)) {
                // Same rule as the in-wave list, applied to the out-wave numbers.
                QAsnIntList newOutWave = new QAsnIntList();
                for (Object FreqInfo : portInfo.portAttr.linePortAttr.setOutWaveNum) {
                    bigInteger = (BigInteger) FreqInfo;
                    if (switchHigher4(bigInteger.intValue()) == INVALID) {
                        checkChange = true;
                        bigInteger = BigInteger.valueOf(switchAdd(bigInteger.intValue()));
                    }
                    newOutWave.add(bigInteger);
                }
                if (checkChange) {
                    portInfo.portAttr.linePortAttr.setOutWaveNum = newOutWave;
                    checkChange = false;
                }
            }
        }
    }

    /**
     * Example: 0x3F02A & 0xFF000 = 0x3F000, and shifting right by 12 gives 0x3F.
     */
    private int switchHigher4(int fre) {
        // 取bit12~bit19
        return (fre & 0xFF000) >> 12;
    }

    /**
     * The result always lies between 0x10000 and 0x10FFF. It is a long so it can go straight into
     * BigInteger.valueOf.
     */
    private long switchAdd(int fre) {
        // 取低12位后加0x10000
        return 0x10000 + (fre & 0xFFF);
    }

    /**
     * 裸光纤端口，线路速率，标签速率从超子通道拿，其余从普通的线路光口拿
     */
    private void processSubPortLineRateToMainPort(QAsnOTNPortInfoList portInfoRsp) {
        if (portInfoRsp == null) {
            return;
        }

        Map<String, QAsnOTNPortInfo> otnPortInfoList = new HashMap<String, QAsnOTNPortInfo>();

        // Rebuilt on every call, so line attributes from an earlier request on the same instance
        // are not merged again. The key leaves out the port ID because only port 196610 entries
        // are stored, one per NE, shelf and slot.
        subPortLineAttr = new HashMap<String, QAsnOTNLineAttr>();
        for (Object obj : portInfoRsp) {
            QAsnOTNPortInfo opi = (QAsnOTNPortInfo) obj;
            // 保存端口信息
            StringBuffer portSb = new StringBuffer();
            portSb.append(opi.portIndex.neID).append("-").append(opi.portIndex.shelfID).append("-")
                .append(opi.portIndex.slotID).append("-").append(opi.portIndex.portID);
            // The key is NE-shelf-slot-port. The optical-layer rate step below looks ports
            // up by this key.
            otnPortInfoList.put(portSb.toString(), opi);

            // 将超子端口的线路、客户侧和扩展属性清空
            if ((opi.portIndex.portID >= 196809)
                    && (opi.portIndex.portID <= 196839)) {
                // These entries stay in the response with their index and basic port fields, but
                // lose line, client and extended attributes.
                opi.portAttr.linePortAttr = null;
                opi.portAttr.clientPortAttr = null;
                opi.portAttr.exAttribList = null;
            }

            // 保存超子通道的属性信息
            if (opi.portIndex.portID == 196610) {
                if (opi.portAttr.linePortAttr != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(opi.portIndex.neID).append('-').append(opi.portIndex.shelfID).append('-')
                        .append(opi.portIndex.slotID);
                    // If the response holds several 196610 entries for the same NE, shelf and
                    // slot, the last one wins.
                    subPortLineAttr.put(sb.toString(), opi.portAttr.linePortAttr);
                }
            }

        }

        // Returning here also skips the whole second pass. The client-attribute copy for ports
        // 196759 to 196762 and the clearing of empty client attributes therefore happen only when
        // at least one 196610 entry with line attributes exists.
        if (subPortLineAttr.isEmpty()) {
            // 没有子端口时直接返回
            return;
        }

        // 将超子通道的拷贝到线路光口
        for (Object obj : portInfoRsp) {
            QAsnOTNPortInfo opi = (QAsnOTNPortInfo) obj;
            // Only port 196609 receives the merged frequency data, and only when it has line
            // attributes and isMainPort accepts the board settings. The merge appends and does not
            // replace.
            if (opi.portIndex.portID == 196609) {
                if (opi.portAttr.linePortAttr != null) {
                    if (isMainPort(opi.portIndex)) {
                        convertSubToMain(opi.portIndex.neID, opi.portIndex.shelfID, opi.portIndex.slotID,
                                opi.portAttr.linePortAttr);
                    }
                }
            }
            // 更新光层速率
            StringBuffer portSb = new StringBuffer();
            // Ports 196759 to 196762 take the client attributes of the port 150 IDs lower on the
            // same NE, shelf and slot, if that port is in the response.
            if ((opi.portIndex.portID >= 196759)
                    && (opi.portIndex.portID <= 196762)) {
                // Example: port 196760 under NE-shelf-slot 5-1-3 looks up the key 5-1-3-196610.
                portSb.append(opi.portIndex.neID).append("-").append(opi.portIndex.shelfID).append("-")
                    .append(opi.portIndex.slotID).append("-").append(opi.portIndex.portID - 150);
                QAsnOTNPortInfo mainPort = otnPortInfoList.get(portSb.toString());
                if (mainPort != null) {
                    // The client attribute object is shared by reference, so a change to its
                    // contents shows in both entries. Setting this entry's field to null below
                    // affects only this entry.
                    opi.portAttr.clientPortAttr = mainPort.portAttr.clientPortAttr;
                }
            }
            if (null != opi.portAttr.signalType && null != opi.portAttr.clientPortAttr
                    && null != opi.portAttr.clientPortAttr.attrInfo) {
                // checkIsClient decides from the signal type alone; entries with a null
                // signalType, client attribute or attrInfo skip this clearing step.
                boolean isClientPort = TEV8AttrsToStructRule.getInstance().checkIsClient(opi.portAttr.signalType);
                // 当不属于客户侧光口的情况下，客户业务类型和速率都是0，即可把它置空处理
                if ((isClientPort == false) && (opi.portAttr.clientPortAttr.attrInfo.clientService == 0)
                        && (opi.portAttr.clientPortAttr.attrInfo.clientVelocity == BigInteger.valueOf(0L))) {
                    opi.portAttr.clientPortAttr = null;
                }
            }
        }
    }

    /**
     * 判断是否裸光纤端口
     * 
     * @param ptIndex
     */
    private boolean isMainPort(QAsnPortIndex ptIndex) {
        // 先判断绝对速率
        String absoluteRate = TESpecialAttrMgr.getInstance().getCPAttrValue(ptIndex.neID, ptIndex.slotID,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE");
        // An absolute-rate value of "4" decides the check without reading any port; any other
        // value, null included, falls through to the flexible-rate test.
        if (absoluteRate != null && "4".equals(absoluteRate)) {
            return true;
        }
        // 如果绝对速率板不成立，取弹性速率上下通道合一场景
        boolean isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupport(ptIndex.neID, ptIndex.slotID,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        // A board without flexible-rate support is never a main port unless the absolute-rate test
        // passed.
        if (isSupportRateMode == false) {
            return false;
        }
        // Reads cPortFlexrate for port number 1 on the slot, then for port number 2. The slot
        // counts as main when port 1 reports at least 4 but not 6 and port 2 reports 0. Example: 5
        // and 0 give true; 6 and 0 give false; 5 and 2 give false. A failed or null read gives
        // false.
        TETransPort tp = new TETransPort(ptIndex.neID, ptIndex.shelfID, ptIndex.slotID, 0xFF, 1);
        String attrKey = "cPortFlexrate";
        Result<String> ret1 = tp.getDynamicAttr(attrKey);
        if (ret1.isSucess() && ret1.getResultObj() != null) {
            if ((Integer.parseInt(ret1.getResultObj()) >= 4) && (Integer.parseInt(ret1.getResultObj()) != 6)) {
                tp = new TETransPort(ptIndex.neID, ptIndex.shelfID, ptIndex.slotID, 0xFF, 2);
                Result<String> ret2 = tp.getDynamicAttr(attrKey);
                if (ret2.isSucess() && ret2.getResultObj() != null) {
                    return Integer.parseInt(ret2.getResultObj()) == 0;
                }
            }
        }

        return false;
    }

    /**
     * Finds the 196610 line attributes stored for the same NE, shelf and slot and appends their in
     * and out frequency entries to the main port's lists. Nothing is removed from the main port,
     * and a missing or empty source list leaves the target as it is.
     */
    private void convertSubToMain(int neID, int shelfID, int slotID, QAsnOTNLineAttr mainlineAttr) {
        StringBuilder sb = new StringBuilder();
        sb.append(neID).append('-').append(shelfID).append('-').append(slotID);
        QAsnOTNLineAttr subPtLineAttr = subPortLineAttr.get(sb.toString());
        if (subPtLineAttr != null) {
            if ((subPtLineAttr.setInFreqInfo != null) && (!subPtLineAttr.setInFreqInfo.isEmpty())) {
                mainlineAttr.setInFreqInfo.addAll(subPtLineAttr.setInFreqInfo);
            }

            if ((subPtLineAttr.setOutFreqInfo != null) && (!subPtLineAttr.setOutFreqInfo.isEmpty())) {
                mainlineAttr.setOutFreqInfo.addAll(subPtLineAttr.setOutFreqInfo);
            }
        }
    }

    /**
     * 将TETrans对象列表,转换为asn对象列表
     * @param asnList asn对象列表
     * @param cplist 待转换的TETrans对象列表
     * @param template 属性模板
     */
    public void toAsnList(QAsnOTNPortInfoList asnList, Vector<TECPPortAttrInfo> cplist, int template) {
        // Lets callers outside executeTask convert with their own template; singlePort keeps
        // whatever value this instance last left in it.
        this.attrTemplate = template;
        toAsnList(asnList, cplist);
    }

    private void toAsnList(QAsnOTNPortInfoList asnList, Vector<TECPPortAttrInfo> cplist) {
        // Null or empty input adds nothing and leaves singlePort unchanged.
        if ((null == cplist) || (cplist.isEmpty())) {
            return;
        }
        // 单个端口且cplist里也只有一个单板的情况下，才认为是单端口查询
        singlePort = (singlePort && (cplist.size() == 1)) ? true : false;
        // Each TECPPortAttrInfo describes one board's ports, and fillAsn appends one entry per
        // port.
        for (TECPPortAttrInfo cpPort : cplist) {
            fillAsn(asnList, cpPort);
        }
    }

    /**
     * 组装Rsp
     * @param asnList
     * @param cpPort
     */
    private void fillAsn(QAsnOTNPortInfoList asnList, TECPPortAttrInfo cpPort) {
        //设置特殊端口参数
        String userCfg = UserCfgParamMgr.getInstance().GetTransValueByName("isSupportTerminalStatus");
        // Each OtnPortAttrInfo becomes one response entry, built in a fixed order: basic fields,
        // the zero-frequency override, client side, line side, extended attributes, terminal
        // status and finally mapping mode. The user parameter above is read once per board.
        for (OtnPortAttrInfo port : cpPort.vecPortAttrInfo) {
            // 填充单个端口属性
            QAsnOTNPortInfo asnport = new QAsnOTNPortInfo();
            asnport.portIndex.neID = cpPort.neID;
            // The adapter's slot ID is in the large numbering from which the shelf is derived. The
            // response splits it into a relative shelf ID and a small slot ID, and later lookups
            // in this method use both forms.
            asnport.portIndex.shelfID = TEBoardUtil.getRelativeShelfID(cpPort.slotID);
            asnport.portIndex.slotID = TEBoardUtil.bigSlotToSmall(cpPort.slotID);
            asnport.portIndex.portID = port.portID;

            asnport.portAttr.laserStatus = port.laserStatus;
            asnport.portAttr.loopBackMode = port.loopBackMode;
            asnport.portAttr.autoNegotiation = port.autoNegotiation;
            // Template bit 8 gates only portKind; the other basic fields are always copied.
            if ((attrTemplate & 8) != 0) {
                asnport.portAttr.portKind = port.portKind;
            }
            asnport.portAttr.laserAutoShut = port.laserAutoShut;
            asnport.portAttr.signalType = port.signalType;
            if ((port.inName != null) && (!port.inName.isEmpty())) {
                asnport.portAttr.inName = port.inName.getBytes(StandardCharsets.UTF_8);
            }
            if ((port.outName != null) && (!port.outName.isEmpty())) {
                asnport.portAttr.outName = port.outName.getBytes(StandardCharsets.UTF_8);
            }
            // NP单板的入/出频率信息置为0
            Result<TETransBoard> boardret =
                    TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(cpPort.neID, 0, cpPort.slotID);
            // The override changes the source port.lineAttr before lineToAsn reads it, leaving the
            // same zero FreqInfo object in both directions. That entry reaches the response only
            // for ports with flexible frequency enabled, because lineToAsn copies the frequency
            // lists only then.
            if (null != boardret && (null != boardret.getResultObj())) {
                int cptype = boardret.getResultObj().getType();
                if (isNpBoard(cptype)) {
                    port.lineAttr.setInFreqInfo.clear();
                    port.lineAttr.setOutFreqInfo.clear();
                    FreqInfo freq = new FreqInfo();
                    freq.midFreq = 0;
                    freq.freqWidth = 0;
                    port.lineAttr.setInFreqInfo.add(freq);
                    port.lineAttr.setOutFreqInfo.add(freq);
                }
            }
            // 客户侧
            clientToAsn(asnport.portAttr, port.clientAttr);
            // 线路侧
            lineToAsn(asnport.portAttr, port.lineAttr);
            // 扩展属性
            exAttribToAsn(asnport, port);
            //终端状态特殊处理
            if ((userCfg != null) && "1".equals(userCfg)) {
                // The lookup uses the small slot ID. The value comes from the port's
                // terminal-status dynamic attribute, or is "0" when that read is not valid.
                boolean isSupportTerminalAttr = TEGenCfgDataMgr.getInstance()
                        .isSupportAttr(cpPort.neID, asnport.portIndex.slotID, "W32PORT_ATTR_NAME");
                if (isSupportTerminalAttr) {
                    if (asnport.portAttr.exAttribList == null) {
                        asnport.portAttr.exAttribList = new QAsnNVSList();
                    }
                    QAsnNameAndValueString nv = new QAsnNameAndValueString();
                    nv.name = "TerminatePort".getBytes(StandardCharsets.UTF_8);
                    TETransPort tp = new TETransPort(cpPort.neID, asnport.portIndex.shelfID, asnport.portIndex.slotID,
                            0xFF, TEPortUtil.getPortNo(port.portID));
                    TEOTNPathObj tpPath = new TEOTNPathObj(tp, 1, null);
                    Result<String> tpRet = tpPath.getDynamicAttr("W32PORT_ATTR_OTN_TERMINALSTATUS");
                    if (tpRet.isValid()) {
                        nv.value = tpRet.getResultObj().getBytes(StandardCharsets.UTF_8);
                    }
                    else {
                        nv.value = "0".getBytes(StandardCharsets.UTF_8);
                    }
                    asnport.portAttr.exAttribList.add(nv);
                }
            }
            // Adds MappingMode after all other extended attributes, creating the list if nothing
            // earlier did.
            getPortMappingModeToRsp(asnport.portAttr, asnport.portIndex);
            // 增加到列表
            asnList.add(asnport);
        }
    }

    /**
     * 判断是否NP单板
     * @param cptype 单板类型
     * @return 是NP单板返回true
     */
    private boolean isNpBoard(int cptype) {
        // Board types are matched against a fixed set of 20 codes; any other type returns false.
        if ((cptype == 3738) || (cptype == 3739) || (cptype == 3740) || (cptype == 3741)
                || (cptype == 3749) || (cptype == 3750) || (cptype == 3751) || (cptype == 3752)
                || (cptype == 3875) || (cptype == 3877) || (cptype == 3685) || (cptype == 3686)
                || (cptype == 3687) || (cptype == 3688) || (cptype == 3716) || (cptype == 3717)
                || (cptype == 3718) || (cptype == 3719) || (cptype == 3874) || (cptype == 3876)) {
            return true;
        }
        return false;
    }
    //转换客户侧属性
    private void clientToAsn(QAsnOTNPortAttr asn, OtnClientPortAttr clientAttr) {
        // Any bit in 0xF0 enables the client side; otherwise clientPortAttr is not set here.
        // Example: a template of 0x108 copies portKind and the line side but no client attributes.
        if ((attrTemplate & 0xF0) != 0) {
            asn.clientPortAttr = new QAsnOTNClientAttr();
            asn.clientPortAttr.attrInfo.clientService = clientAttr.clientService;
            asn.clientPortAttr.attrInfo.clientVelocity = BigInteger.valueOf(clientAttr.clientVelocity);
            asn.clientPortAttr.attrInfo.maxLevel = BigInteger.valueOf(clientAttr.clientMaxVelocity);
            asn.clientPortAttr.attrInfo.minLevel = BigInteger.valueOf(clientAttr.clientMinVelocity);
            // Direction is always reported as 0.
            asn.clientPortAttr.direction = 0;
        }
    }

    /**
     * 转换线路侧属性
     * @param asn
     * @param lineAttr
     */
    private void lineToAsn(QAsnOTNPortAttr asn, OtnLinePortAttr lineAttr) {
        // Any bit in 0xF00 enables the line side. Without it no line attributes are sent, and the
        // sub-port merge and the rspInfo rewrites have nothing to change for this port.
        if ((attrTemplate & 0xF00) != 0) {
            asn.linePortAttr = new QAsnOTNLineAttr();
            asn.linePortAttr.workBand = BigInteger.valueOf(lineAttr.workBand);
            asn.linePortAttr.oddevenType = lineAttr.oddEvenType;
            asn.linePortAttr.maxNumberOCh = BigInteger.valueOf(lineAttr.maxNumberOCh);
            asn.linePortAttr.bIsCover = (true == lineAttr.bIsCover) ? (short) 1 : (short) 0;
            asn.linePortAttr.bInOutState = lineAttr.bInOutState;
            asn.linePortAttr.bIsPegCapacity = (true == lineAttr.bIsPegCapacity) ? (short) 1 : (short) 0;

            if (!lineAttr.setInWaveNo.isEmpty()) {
                asn.linePortAttr.setInWaveNum = new QAsnIntList();
                for (int no : (Set<Integer>) lineAttr.setInWaveNo) {
                    // 工作波段非0时，将band拼到频率点的高位
                    if (lineAttr.workBand != noWorkBand) {
                        // Example: workBand 1 and wave 0x1A give "1" + "00" + "1a" = 0x1001A,
                        // which puts the band above the low 16 bits. When the two hex strings
                        // together already exceed five digits, length0 is negative, no zeros are
                        // inserted and the strings are just concatenated.
                        String no16 = Integer.toHexString(no);
                        // 频率点超过0xFFFF时不做转换
                        if ((no >> 16) <= 0) {
                            String workBand16 = Integer.toHexString(lineAttr.workBand);
                            int length0 = 5 - workBand16.length() - no16.length();
                            StringBuffer sb = new StringBuffer();
                            sb.append(workBand16);
                            for (int i = 0; i < length0; i++) {
                                sb.append("0");
                            }
                            sb.append(no16);
                            no = Integer.parseInt(String.valueOf(sb), 16);
                        }
                    }
                    // Waves that were not prefixed, because workBand is 0 or the wave exceeds
                    // 0xFFFF, are sent as they are.
                    asn.linePortAttr.setInWaveNum.add(BigInteger.valueOf(no));
                }
            }

            if (!lineAttr.setOutWaveNo.isEmpty()) {
                asn.linePortAttr.setOutWaveNum = new QAsnIntList();
                // Same band prefixing as the in-wave numbers, applied to the out-wave set.
                for (int no : (Set<Integer>) lineAttr.setOutWaveNo) {
                    // 工作波段非0时，将band拼到频率点的高位
                    if (lineAttr.workBand != noWorkBand) {
                        String no16 = Integer.toHexString(no);
                        // 频率点超过0xFFFF时不做转换
                        if ((no >> 16) <= 0) {
                            String workBand16 = Integer.toHexString(lineAttr.workBand);
                            int length0 = 5 - workBand16.length() - no16.length();
                            StringBuffer sb = new StringBuffer();
                            sb.append(workBand16);
                            for (int i = 0; i < length0; i++) {
                                sb.append("0");
                            }
                            sb.append(no16);
                            no = Integer.parseInt(String.valueOf(sb), 16);
                        }
                    }
                    asn.linePortAttr.setOutWaveNum.add(BigInteger.valueOf(no));
                }
            }
            // 取频率间隔
            Result<Integer> frRet = TEOtnPortAdapter.getInstance().getPortfrequency(lineAttr);
            if (frRet.isSucess() && (frRet.getResultObj() != null)) {
                asn.linePortAttr.frequencySpacing = BigInteger.valueOf(frRet.getResultObj());
            }
            if (!lineAttr.canChangeWaveList.isEmpty()) {
                asn.linePortAttr.canChangeWaveList = new QAsnIntList();
                for (int wave : (Set<Integer>) lineAttr.canChangeWaveList) {
                    asn.linePortAttr.canChangeWaveList.add(BigInteger.valueOf(wave));
                }
            }
            asn.linePortAttr.portType = lineAttr.optixPortType;
            // Frequency lists and ranges are sent only when bIsFlexFreq is true; otherwise they
            // stay unset even if the source holds values.
            asn.linePortAttr.bIsFlexFreq = (true == lineAttr.bIsFlexFreq) ? 1 : 0;
            if (lineAttr.bIsFlexFreq) {
                FreqInfo defaultFreq = new FreqInfo();
                defaultFreq.freqWidth = 0;
                defaultFreq.midFreq = 0;
                // 当灵活栅格置成使能的时候，将属性系数态带下
                asn.linePortAttr.flexFreqSlice = lineAttr.flexFreqSlice;
                // 当灵活引导置成使能的时候，如果频率为空，则带一个0的频率带下去，防止升级删除
                asn.linePortAttr.setOutFreqInfo = new QAsnFreqInfoList();               
                if (!lineAttr.setOutFreqInfo.isEmpty()) {
                    for (FreqInfo freqInfo : lineAttr.setOutFreqInfo) {
                        asn.linePortAttr.setOutFreqInfo.add(convertToAsnFreqInfo(freqInfo));
                    }
                }
                else {
                    // 为了防止删除掉的问题
                    QAsnFreqInfo defaultAsnFreq = new QAsnFreqInfo();
                    defaultAsnFreq.freqWidth = 0;
                    defaultAsnFreq.midFreq = 0;
                    asn.linePortAttr.setOutFreqInfo.add(defaultAsnFreq);
                }
                asn.linePortAttr.setInFreqInfo = new QAsnFreqInfoList();
                if (!lineAttr.setInFreqInfo.isEmpty()) {
                    for (FreqInfo freqInfo : lineAttr.setInFreqInfo) {
                        asn.linePortAttr.setInFreqInfo.add(convertToAsnFreqInfo(freqInfo));
                    }
                }
                else {
                    // 为了防止删除掉的问题
                    QAsnFreqInfo defaultAsnFreq = new QAsnFreqInfo();
                    defaultAsnFreq.freqWidth = 0;
                    defaultAsnFreq.midFreq = 0;
                    asn.linePortAttr.setInFreqInfo.add(defaultAsnFreq);
                }
                //灵活栅格范围
                if (!lineAttr.flexFreqRange.isEmpty()) {
                    // Unlike the frequency lists, an empty range set sends no list and no
                    // placeholder entry.
                    asn.linePortAttr.flexFreqRange = new QAsnFreqRangeList();
                    for (FreqRange freqRange : lineAttr.flexFreqRange) {
                        asn.linePortAttr.flexFreqRange.add(convertToAsnFreqRange(freqRange));
                    }
                }
            }
        }
    }
    //灵活栅格范围转asn
    private Object convertToAsnFreqRange(com.huawei.nglct.nemgr.otn.ifcfg.portinfo.FreqRange freqRange) {
        // Copies width and both bounds field by field. It returns Object, which the untyped list
        // accepts.
        QAsnFreqRange asnInfo = new QAsnFreqRange();
        asnInfo.freqWidth = freqRange.freqWidth;
        asnInfo.minFreq = freqRange.minFreq;
        asnInfo.maxFreq = freqRange.maxFreq;
        return asnInfo;
    }
    //频率信息转asn
    private QAsnFreqInfo convertToAsnFreqInfo(com.huawei.nglct.nemgr.otn.ifcfg.portinfo.FreqInfo freqInfo) {
        // Copies width and centre frequency into a new entry, so response lists never hold the
        // source objects.
        QAsnFreqInfo asnInfo = new QAsnFreqInfo();
        asnInfo.freqWidth = freqInfo.freqWidth;
        asnInfo.midFreq = freqInfo.midFreq;
        return asnInfo;
    }

    /**
     * Without an exAttrib map nothing at all is added here, so RateMultiple_N, portVelocityMode
     * and FECMODEList are skipped as well.
     */
    private void exAttribToAsn(QAsnOTNPortInfo asn, OtnPortAttrInfo port) {
        if (port.exAttrib == null) {
            return;
        }
        if (asn.portAttr.exAttribList == null) {
            asn.portAttr.exAttribList = new QAsnNVSList();
        }

        // 将扩展属性转至Rsp列表
        Set<String> keySet = port.exAttrib.keySet();
        // The order of these entries follows the map's key-set iteration order.
        for (String key : keySet) {
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = key.getBytes();
            nv.value = port.exAttrib.get(key).getBytes();
            asn.portAttr.exAttribList.add(nv);
        }
        // 端口支持RateMultiple(N)时，将其转至Rsp列表
        int neid = asn.portIndex.neID;
        int slot = asn.portIndex.slotID;
        int portid = asn.portIndex.portID;
        Result<Integer> res = null;

        // RateMultiple_N is added only when the service exists, the call succeeds and the multiple
        // is positive.
        if (null != TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()) {
            res = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getOtnPortRateMultiple(neid, slot, portid);
        }
        if (res != null && res.isSucess() && res.getResultObj() != null && res.getResultObj() > 0)
        {
            QAsnNameAndValueString att = new QAsnNameAndValueString();
            att.name = "RateMultiple_N".getBytes();
            att.value = String.valueOf(res.getResultObj()).getBytes();
            asn.portAttr.exAttribList.add(att);
        }

        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slot, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_FLEXRATE")) {
            // The single-port branch clears singlePort after its call, so any later ports in the
            // same request take the other branch.
            if (singlePort == true) {
                res = new TEOTNMoServiceImpl().getOtnPortFlexRate(neid, slot, portid);
                singlePort = false;
            }
            else {
                res = new TEOTNMoServiceImpl().getOtnPortFlexRate(neid, slot, portid);
            }
            // portVelocityMode is added only for a positive flex rate; res is never null here
            // because both branches assign it.
            if (res.isSucess() && res.getResultObj() != null && res.getResultObj() > 0)
            {
                QAsnNameAndValueString qAsnNameAndValueString = new QAsnNameAndValueString();
                qAsnNameAndValueString.name = "portVelocityMode".getBytes();
                qAsnNameAndValueString.value = String.valueOf(res.getResultObj()).getBytes();
                asn.portAttr.exAttribList.add(qAsnNameAndValueString);
            }
        }
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        int subrackid = asn.portIndex.shelfID;
        int pathID = 0;

        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neid);
        pathObj.setSlotID(slot);
        // The stored path object is matched on the low 16 bits of the port ID; for 196609
        // (0x30001) that is 1.
        pathObj.setPortID(portid & 0xFFFF);
        Collection<TEOTNPathObj> pathObjs = new ArrayList<TEOTNPathObj>();
        pathObjs.add(pathObj);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        // queryByFields matches stored TEOTNPathObj records against the sample object on these
        // three fields.
        String[] fieldNames = new String[] { "devID", "slotID", "portID" };
        try {
            Collection<TEOTNPathObj> pathObjss = dao.queryByFields(TEOTNPathObj.class, fieldNames, pathObjs, false);
            if (!pathObjss.isEmpty()) {
                // When several matches contain "OTU" in their type, the last one in the result
                // wins; with no match pathID stays 0.
                for (TEOTNPathObj obj : pathObjss) {
                    if (obj.getPathObjType().contains("OTU")) {
                        pathID = obj.getPathID();
                    }
                }
            }
        } catch (VMFException e) {
            // A failed query is only logged; pathID stays 0, so the FEC list is not added.
            log.error("[TEGetOtnPortInfoHandler] query TEOTNPathObj failed!", e);
        }

        // 当属性已使用范围匹配
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID("W32PORT_ATTR_FECTYPE");
        if (isContain) {
            MatchData data = new MatchData();
            data.setBoardType(boardtype);
            data.setPortid(portid);
            data.setPathid(pathID);
            // 添加网元版本号
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Dots are removed from the host version and the rest is parsed as a number, so
            // "5.51.12" becomes 55112. Any other non-digit character makes the parse throw.
            String neVersion = neObj.getHostVersion();
            String neVer = neVersion.replace(".", "");
            int version = Integer.valueOf(new Long(neVer).intValue());
            data.setNeVersion(version);
            TETransPort tePort = new TETransPort(neid, subrackid, slot, 0xFF, portid);
            // FECMODEList is added only when an OTU path was found and the port lookup succeeds;
            // an empty range list still adds the entry with an empty value.
            if ((0 != pathID)) {
                Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(tePort);

                if (result.isFailed() || result.getResultObj() == null) {
                    return;
                }
                List<Integer> fecType =
                        TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_FECTYPE", data);
                String str = "";
                if ((null != fecType) && (!fecType.isEmpty())) {
                    // Example: the values 1, 2 and 5 become "1,2,5".
                    str = fecType.stream().map(type -> String.valueOf(type)).collect(Collectors.joining(","));
                }
                QAsnNameAndValueString att = new QAsnNameAndValueString();
                att.name = "FECMODEList".getBytes();
                att.value = str.getBytes();
                asn.portAttr.exAttribList.add(att);
            }
        }
    }

    /**
     * 获取光口映射模式，并上报给响应
     * @param asn
     * @param index
     */
    private void getPortMappingModeToRsp(QAsnOTNPortAttr asn, QAsnPortIndex index) {
        // Template bit 0x8000 must be set; -1 has every bit set, so it is excluded explicitly.
        if (((attrTemplate & 0x8000) == 0)
                || (attrTemplate == -1)) {
            return;
        }

        // 决定是否要上报tlv
        if (TEPortUtil.getPortNo(index.portID) > 100) {
            return;
        }

        // Port numbers above 100, as returned by TEPortUtil.getPortNo, have already returned
        // without a MappingMode entry. A null shelf ID is queried as shelf 0.
        int shelfID = (index.shelfID != null) ? index.shelfID:0;
        Result<String> ret =
                TEOtnPortAdapter.getInstance().getPortMappingMode(index.neID, shelfID, index.slotID, index.portID);
        // Only a successful, non-null mode is reported. The list is created on demand because
        // earlier steps may have left it null.
        if (ret.isSucess() && ret.getResultObj() != null) {
            if (asn.exAttribList == null) {
                asn.exAttribList = new QAsnNVSList();
            }
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = "MappingMode".getBytes();
            nv.value = ret.getResultObj().getBytes();
            asn.exAttribList.add(nv);
        }
        return;
    }

}
