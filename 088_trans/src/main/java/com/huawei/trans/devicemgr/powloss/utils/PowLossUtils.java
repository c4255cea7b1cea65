/*
 * Builds the peer-port attributes of a standard power response in three public steps that callers
 * run in order. asnSetStdPowNewRsp2DevIds gathers NE ids and port indexes from each entry's in and
 * out ports. getLossFiber sends one synchronous fiber query for those NEs and turns the reply into
 * (source, sink) port pairs. setPowLossDeviation finds, for each entry's in port, the fiber whose
 * sink is that port and appends the source's NE, slot and port to the entry's name/value list.
 * Lists are passed in by the caller and filled in place; no state is kept between calls.
 */
package com.huawei.trans.devicemgr.powloss.utils;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetFiberLinkInfoRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnQueryFiberForNEReq;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.devicemgr.powloss.consts.PowLossConsts;
import com.huawei.trans.devicemgr.powloss.model.PowFiberDirection;
import com.huawei.trans.devicemgr.powloss.model.PowFiberType;
import com.huawei.trans.devicemgr.powloss.model.PowPortIndex;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javafx.util.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功率损耗-帮助函数类
 */
public final class PowLossUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(PowLossUtils.class);

    /**
     * Holds only static helpers and cannot be instantiated.
     */
    private PowLossUtils() {
    }

    /**
     * 返回有效的光纤类型
     */
    private static int getLossFiberTypeList(final List<PowFiberType> lossFiberTypeList) {
        // 仅查询普通光纤类型
        lossFiberTypeList.add(PowFiberType.FT_TYPE_FIBER);

        // Always returns 0 after adding only FT_TYPE_FIBER, so asn2FiberInfo keeps plain fibers
        // and drops the other known types and any unknown code.
        return 0;
    }

    /**
     * 计算最终slot Id
     *
     * @param shelfId 机框号/机盘号
     * @param slotId  槽位号
     * @return 最终slot Id
     */
    private static Integer getSlotId(final Integer shelfId, final Integer slotId) {
        // Puts the shelf in the high 16 bits and the slot in the low bits, e.g. shelf 1, slot 3
        // gives (1 << 16) | 3 = 65539. The slot must fit in 16 bits or it overlaps the shelf bits.
        return (shelfId << PowLossConsts.SHELFID_OFFSET) | slotId;
    }

    /**
     * 将Asn模型转换为光纤通路模型
     */
    private static void asn2FiberInfo(final QAsnFiberInfoList asnFibers,
                                      final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers,
                                      final List<PowFiberType> fiberTypeList) {
        // Each reply element is cast to QAsnFiberInfo; fibers that pass the type filter become
        // port pairs appended after whatever wdmFibers already holds.
        for (Enumeration<?> element = asnFibers.elements(); element.hasMoreElements(); ) {
            final QAsnFiberInfo asnFiber = (QAsnFiberInfo) element.nextElement();
            // 指定光纤类型过滤
            boolean isLossFiberType = false;
            // An empty type list accepts every fiber. Otherwise the fiber's code must map to a
            // listed type; an unknown code maps to null and so never matches.
            if (!fiberTypeList.isEmpty()) {
                final PowFiberType fiberType = PowFiberType.forValue(asnFiber.type);
                if (fiberTypeList.stream().anyMatch(type -> type == fiberType)) {
                    isLossFiberType = true;
                }
            } else {
                isLossFiberType = true;
            }
            // Every fiber is logged here, including the ones the type filter rejects.
            LOGGER.debug(MessageFormat.format("[PowLossUtils] trace. '{'\"QAsnFiberInfo\":{0}'}'",
                    JsonUtil.toJson(asnFiber)));
            if (isLossFiberType) {
                // Two fresh index objects per fiber, so pairs never share instances.
                final PowPortIndex srcPort = new PowPortIndex();
                final PowPortIndex snkPort = new PowPortIndex();
                final QAsnPortIndex asnSrcPort = asnFiber.srcPort;
                final QAsnPortIndex asnSnkPort = asnFiber.snkPort;
                srcPort.setNeId(asnSrcPort.neID);
                snkPort.setNeId(asnSnkPort.neID);
                // 物理槽位标识，该标识由“框号 << 16 | 槽号”组成
                srcPort.setSlotId((asnSrcPort.shelfID != null)
                        ? getSlotId(asnSrcPort.shelfID, asnSrcPort.slotID) : asnSrcPort.slotID);
                // A null shelf id keeps the raw slot id, the same value a shelf of 0 would give.
                snkPort.setSlotId((asnSnkPort.shelfID != null)
                        ? getSlotId(asnSnkPort.shelfID, asnSnkPort.slotID) : asnSnkPort.slotID);
                // Port ids are stored unmasked; PowPortIndex.equals compares only their low 16
                // bits.
                srcPort.setPortId(asnSrcPort.portID);
                snkPort.setPortId(asnSnkPort.portID);
                // An unknown direction code maps to null, which appendWdmFiber logs and skips.
                PowFiberDirection direction = PowFiberDirection.forValue(asnFiber.direction);
                appendWdmFiber(wdmFibers, srcPort, snkPort, direction);
            }
        }
    }

    /**
     * Stores fibers as (source, sink) pairs so that a later lookup by sink port finds the peer in
     * the pair's key. A bidirectional fiber A–B yields (A, B) and (B, A), so either end can be
     * found as a sink.
     */
    private static void appendWdmFiber(final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers,
                                       final PowPortIndex srcPort, final PowPortIndex snkPort,
                                       final PowFiberDirection direction) {
        if (direction == PowFiberDirection.FD_BF_BD || direction == PowFiberDirection.FD_UF_BD) {
            // 双向光纤
            wdmFibers.add(new Pair<>(srcPort, snkPort));
            // A fiber whose two ends are equal gets a single pair, since the reversed pair would
            // be identical.
            if (!srcPort.equals(snkPort)) {
                wdmFibers.add(new Pair<>(snkPort, srcPort));
            }
        } else if (direction == PowFiberDirection.FD_UF_UD) {
            // 单向光纤
            wdmFibers.add(new Pair<>(srcPort, snkPort));
        } else {
            // Also covers a null direction, so the fiber is dropped with only a log entry.
            LOGGER.error(MessageFormat.format(
                    "[PowLossUtils] powloss get illegal fiber direction. '{'\"direction\":{0}'}'", direction));
        }
    }

    /**
     * FilterLossFiber
     */
    private static void filterLossFiberByDevId(final List<Integer> devIds,
                                               final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        // Returns at once on an empty devIds list; otherwise it logs each endpoint NE id missing
        // from devIds and leaves wdmFibers unchanged.
        if (devIds.isEmpty()) {
            LOGGER.debug("[PowLossUtils] powloss FilterLossFiber devIds is empty.");
            return;
        }
        LOGGER.debug(MessageFormat.format(
                "[PowLossUtils] powloss FilterLossFiber. '{'\"devIds::size\":{0},\"wdmFibers::size\":{1}'}'",
                devIds.size(), wdmFibers.size()));
        // Both ends are checked, so a fiber between two unlisted NEs is logged twice.
        for (final Pair<PowPortIndex, PowPortIndex> wdmFiber : wdmFibers) {
            final Integer srcNeId = wdmFiber.getKey().getNeId();
            final Integer snkNeId = wdmFiber.getValue().getNeId();
            // 记录不在DevId列表中的网元
            if (!devIds.stream().anyMatch(devId -> devId.equals(srcNeId))) {
                LOGGER.debug(MessageFormat.format(
                        "[PowLossUtils] powloss FilterLossFiber unmanaged ne founded. '{'\"srcNeId\":{0}'}'", srcNeId));
            }
            if (!devIds.stream().anyMatch(devId -> devId.equals(snkNeId))) {
                LOGGER.debug(MessageFormat.format(
                        "[PowLossUtils] powloss FilterLossFiber unmanaged ne founded. '{'\"snkNeId\":{0}'}'", snkNeId));
            }
        }
    }

    /**
     * Logs each fiber whose sink equals an index in portIndexList, matching by PowPortIndex.equals
     * with its masked port comparison. wdmFibers is not modified, and an empty list returns at
     * once.
     */
    private static void filterLossFiberByPortId(final List<PowPortIndex> portIndexList,
                                                final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        if (portIndexList.isEmpty()) {
            LOGGER.debug("[PowLossUtils] powloss FilterLossFiber portIndexList is empty.");
            return;
        }
        LOGGER.debug(MessageFormat.format(
                "[PowLossUtils] powloss FilterLossFiber. '{'\"portIndexList::size\":{0},\"wdmFibers::size\":{1}'}'",
                portIndexList.size(), wdmFibers.size()));
        for (Pair<PowPortIndex, PowPortIndex> wdmFiber : wdmFibers) {
            final PowPortIndex snkPortIndex = wdmFiber.getValue();
            if (portIndexList.stream().anyMatch(index -> index.equals(snkPortIndex))) {
                LOGGER.debug(MessageFormat.format(
                        "[PowLossUtils] powloss FilterLossFiber unmanaged port founded. '{'\"snkPortIndex\":{0}'}'",
                        snkPortIndex.toString()));
            }
        }
    }

    /**
     * Sends one synchronous request listing every devId and waits up to
     * TIMEOUT_TIME_OF_GET_FIBER_INFO_FROM_NE for the reply. The return value is the send result,
     * or, when that is 0 and the reply carries a result, the reply's own result code.
     */
    private static int getLossFiberFromNe(final List<Integer> devIds,
                                          final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers,
                                          final List<PowFiberType> lossFiberTypeList) {
        final QAsnQueryFiberForNEReq req = new QAsnQueryFiberForNEReq();
        final QAsnGetFiberLinkInfoRsp rsp = new QAsnGetFiberLinkInfoRsp();
        final int cmdCode = 2621525;
        final int timeout = PowLossConsts.TIMEOUT_TIME_OF_GET_FIBER_INFO_FROM_NE;
        req.neIDList.addAll(devIds);
        // A new session is created for each query.
        IMessageSession session = new MdpSessionImpl();
        int retCode = session.sendSyncMessage('\u0bcf', (byte) 0,
                cmdCode, req, rsp, timeout);
        if (retCode == 0) {
            // A reply without a result object counts as success.
            if (rsp.result != null) {
                retCode = rsp.result.result;
            }
            if (retCode == 0) {
                // wdmFibers is filled only when both the send and the reply result are 0; on any
                // nonzero code it is left as passed in.
                asn2FiberInfo(rsp.fiberInfoList, wdmFibers, lossFiberTypeList);
                LOGGER.debug("[PowLossUtils] powloss received data in succeed.");
            } else {
                LOGGER.error(MessageFormat.format(
                        "[PowLossUtils] powloss received data in failure. '{'\"retCode\":{0}'}'", retCode));
            }
        } else {
            LOGGER.error(MessageFormat.format(
                    "[PowLossUtils] powloss failed to receive data. '{'\"retCode\":{0}'}'", retCode));
        }
        LOGGER.debug(MessageFormat.format(
                "[PowLossUtils] powloss GetLossFiber. '{'\"retCode\":{0}'}'", retCode));
        return retCode;
    }

    /**
     * 查询网元的光纤
     *
     * @param devIds   网元设备ID列表
     * @param wdmFibers 光通路信息
     * @return 成功返回0，失败返回其它
     */
    private static int getLossFiber(final List<Integer> devIds,
                                    final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        // An empty devIds list returns 0 with no query and wdmFibers untouched, so the caller
        // treats it as success.
        int retCode = 0;
        if (devIds.isEmpty()) {
            LOGGER.warn("[PowLossUtils] powloss GetLossFiber devIds is empty.");
            return retCode;
        }
        final List<PowFiberType> lossFiberTypeList = new ArrayList<>();
        // 获取有效的光纤类型
        getLossFiberTypeList(lossFiberTypeList);
        // 该消息无法过滤指定光纤类型， 需要外层设置
        return getLossFiberFromNe(devIds, wdmFibers, lossFiberTypeList);
    }

    /**
     * 查询网元的光纤
     *
     * @param devIds        网元设备ID列表
     * @param portIndexList 关注的端口列表
     * @param wdmFibers      光通路信息
     * @return 成功返回0，失败返回其它
     */
    public static int getLossFiber(final List<Integer> devIds,
                                   final List<PowPortIndex> portIndexList,
                                   final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        // step 1：查询网元全部光纤连接信息
        int retCode = getLossFiber(devIds, wdmFibers);
        // Stops at the first failure and returns its code unchanged, skipping both filter passes.
        if (retCode != 0) {
            LOGGER.error(MessageFormat.format(
                    "[PowLossUtils] powloss GetLossFiber failed. '{'\"retCode\":{0}'}'", retCode));
            return retCode;
        }
        // step 2：根据DevId进行网元过滤
        filterLossFiberByDevId(devIds, wdmFibers);
        // step 3：根据关注的端口列表对 wdmFibers 进行二次过滤
        filterLossFiberByPortId(portIndexList, wdmFibers);
        // Both filter passes only log, so on success wdmFibers holds every queried fiber that
        // passed the type filter, in both orientations for two-way fibers.
        return retCode;
    }

    /**
     * 获取端口对应的对端端口信息
     */
    private static int getLossFiberPeerPortIndex(final PowPortIndex portIndex,
                                                 final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers,
                                                 final List<PowPortIndex> peerPortIndexList) {
        // Takes the first fiber whose sink equals portIndex and adds its source, so at most one
        // peer is added per call even if several fibers end at that port. The return value is
        // always 0.
        for (Pair<PowPortIndex, PowPortIndex> wdmFiber : wdmFibers) {
            // 找到本端为Sink端口的，其源端即为对端端口
            if (wdmFiber.getValue().equals(portIndex)) {
                peerPortIndexList.add(wdmFiber.getKey());
                break;
            }
        }
        for (PowPortIndex peerPortIndex : peerPortIndexList) {
            LOGGER.debug(MessageFormat.format(
                    "[PowLossUtils] powloss GetLossFiberPeerPortIndex found peer port. "
                            + "'{'\"local\":{0},\"peer\":{1}'}'", portIndex.toString(), peerPortIndex.toString()));
        }
        return 0;
    }

    /**
     * 获取标准功率响应中的光通路端口Id的网元Id
     *
     * @param rsp       标准功率响应
     * @param devIds    网元设备ID列表
     * @param portIndexList 关注的端口列表
     */
    public static void asnSetStdPowNewRsp2DevIds(final AsnSetStdPowNewRsp rsp,
                                                 final List<Integer> devIds,
                                                 final List<PowPortIndex> portIndexList) {
        // Visits each entry's in port and then its out port, so both ends of every entry
        // contribute NE ids and port indexes.
        for (AsnStdPowNew stdPowNew : rsp.stdPowerList) {
            final AsnPowerPortInfo inPortInfo = stdPowNew.inPortInfo;
            final AsnPowerPortInfo outPortInfo = stdPowNew.outPortInfo;
            asnSetStdPowNewRsp2DevIds(devIds, portIndexList, inPortInfo);
            asnSetStdPowNewRsp2DevIds(devIds, portIndexList, outPortInfo);
        }
    }

    /**
     * 获取标准功率响应中的光通路端口Id的网元Id
     */
    private static void asnSetStdPowNewRsp2DevIds(final List<Integer> devIds,
                                                  final List<PowPortIndex> portIndexList,
                                                  final AsnPowerPortInfo portInfo) {
        // A missing port adds nothing to either list.
        if (portInfo == null) {
            return;
        }
        // A positive NE id already in the list is not added again, e.g. id 7 seen on both the in
        // and out port of an entry appears once.
        if (!devIds.stream().anyMatch(devId -> isValidNeId(portInfo.neID) && devId.equals(portInfo.neID))) {
            devIds.add(portInfo.neID);
        }
        final PowPortIndex portIndex = new PowPortIndex()
                .setNeId(portInfo.neID)
                .setSlotId(portInfo.slotID)
                .setPortId(portInfo.portID);
        // An index whose three fields are all positive is skipped if an equal one is listed;
        // equality uses PowPortIndex.equals, so ports that differ only above the low 16 bits count
        // as the same.
        if (!portIndexList.stream().anyMatch(index -> isValidPortIndex(portIndex) && index.equals(portIndex))) {
            portIndexList.add(portIndex);
        }
    }

    /**
     * Only positive NE ids count as valid.
     */
    private static boolean isValidNeId(final int neID) {
        return neID > 0;
    }

    /**
     * All three fields must be positive; each is unboxed from Integer for the comparison.
     */
    private static boolean isValidPortIndex(final PowPortIndex portIndex) {
        return isValidNeId(portIndex.getNeId())
                && portIndex.getSlotId() > 0
                && portIndex.getPortId() > 0;
    }

    /**
     * Appends one attribute whose name and value are encoded as UTF-8 bytes.
     */
    private static void addAsnNameAndValue(final AsnNVSList attrs, final String name, final String value) {
        final AsnNameAndValueString attr = new AsnNameAndValueString();
        attr.name = name.getBytes(StandardCharsets.UTF_8);
        attr.value = value.getBytes(StandardCharsets.UTF_8);
        attrs.add(attr);
    }

    /**
     * Writes the peer's NE, slot and port as decimal strings under the three PEER_ keys, e.g. peer
     * NE 12, slot 65539, port 2 gives "12", "65539" and "2". The slot is the combined
     * shelf-and-slot value, and portIndex is used only in the log.
     */
    private static void setPowLossDeviation(final PowPortIndex portIndex,
                                            final AsnStdPowNew stdPowNew,
                                            final PowPortIndex peerPortIndex) {
        final int neId = peerPortIndex.getNeId();
        final int slotId = peerPortIndex.getSlotId();
        final int portId = peerPortIndex.getPortId();
        addAsnNameAndValue(stdPowNew.nvList, PowLossConsts.PEER_NEID, String.valueOf(neId));
        addAsnNameAndValue(stdPowNew.nvList, PowLossConsts.PEER_SLOTID, String.valueOf(slotId));
        addAsnNameAndValue(stdPowNew.nvList, PowLossConsts.PEER_PORTID, String.valueOf(portId));
        LOGGER.debug(MessageFormat.format(
                "[PowLossUtils] powloss SetPowLossDeviation peerPortIndex in success. '{'\"local\":{0},\"peer\":{1}'}'",
                portIndex.toString(), peerPortIndex.toString()));
    }

    /**
     * Resolves the entry's in port to its peer and writes it; when no fiber ends at that port the
     * entry is left unchanged and only a warning is logged.
     */
    private static void setPowLossDeviation(final PowPortIndex portIndex,
                                            final AsnStdPowNew stdPowNew,
                                            final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        // 获取Sink出端口对应的Source入端口，它即为对端端口
        final List<PowPortIndex> peerPortIndexList = new ArrayList<>();
        getLossFiberPeerPortIndex(portIndex, wdmFibers, peerPortIndexList);
        if (peerPortIndexList.isEmpty()) {
            LOGGER.warn(MessageFormat.format(
                    "[PowLossUtils] powloss SetPowLossDeviation peer port is missing. '{'\"portIndex\":{0}'}'",
                    portIndex.toString()));
            return;
        }
        // At most one element is present, since getLossFiberPeerPortIndex stops at the first
        // match.
        final PowPortIndex peerPortIndex = peerPortIndexList.get(0);
        LOGGER.debug(MessageFormat.format(
                "[PowLossUtils] powloss SetPowLossDeviation peer port founded. '{'\"portIndex\":{0}'}'",
                peerPortIndex.toString()));

        setPowLossDeviation(portIndex, stdPowNew, peerPortIndex);
    }

    /**
     * 功率损耗-填充光纤关端端口信息
     *
     * @param rsp       标准功率响应
     * @param wdmFibers 光通路信息
     */
    public static void setPowLossDeviation(final AsnSetStdPowNewRsp rsp,
                                           final List<Pair<PowPortIndex, PowPortIndex>> wdmFibers) {
        // Only the in port of each entry is looked up; entries without an in port are skipped with
        // a debug log.
        for (AsnStdPowNew stdPowNew : rsp.stdPowerList) {
            final AsnPowerPortInfo inPortInfo = stdPowNew.inPortInfo;
            if (inPortInfo != null) {
                // The slot is taken as reported, so the index matches a fiber end only when that
                // end's composed slot equals it.
                final PowPortIndex portIndex = new PowPortIndex()
                        .setNeId(inPortInfo.neID)
                        .setSlotId(inPortInfo.slotID)
                        .setPortId(inPortInfo.portID);
                setPowLossDeviation(portIndex, stdPowNew, wdmFibers);
            } else {
                LOGGER.debug("[PowLossUtils] powloss SetPowLossDeviation inPortInfo is empty.");
            }
        }
    }

}
