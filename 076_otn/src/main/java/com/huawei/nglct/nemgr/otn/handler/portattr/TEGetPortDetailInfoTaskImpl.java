/*
 * Answers a port-detail query for OTN network elements by merging what the response already holds
 * with OTN ports from the managed-object service, SDH ports fetched by resending the request to
 * another process, and VP and LoopBack0 records read through the VMF DAO. doQuery checks
 * operationType and keeps any type filter in typeFilter. It then either resolves each requested
 * FDN (type 0) or lists the NE's ports by kind (17 to 20), and finally prunes entries, adds
 * extended attributes and sets the result code. VP-to-path mapping rows are cached per NE in the
 * thread-local TaskContext, which doQuery clears once gathering is done.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEServiceConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortAdapter;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.service.TEOtnV8ServiceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.eclipse.collections.api.iterator.MutableIntIterator;
import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An instance carries typeFilter from one doQuery call to the next: a call whose filterTypeList is
 * null or empty leaves the previous set in place instead of resetting it.
 */
public class TEGetPortDetailInfoTaskImpl implements IQAsnGetPortDetailInfoFor98VRPTaskExtPoint {
    /**
     * Prefix of the TaskContext key under which the VP mapping rows of one NE are cached; the NE
     * id is appended, so NE 12 is stored under TEPORT2TIMESLOTGROUP_12.
     */
    private static final String PREFIX_TABLE = "TEPORT2TIMESLOTGROUP_";

    /**
     * 代表光中继子卡工作在扩展模式
     */
    private static final int CPMODE_OPT_RET = 0x00AA;

    /**
     * 代表光口工作在光中继模式
     */
    private static final int PORTMODE_OPTICALRELAYMODE = 0xE002;

    /**
     * S1EFI的底板型号
     */
    private static final int BDTYPE_S1EFI = 0x0B50;

    /**
     * U1CTU的底板型号
     */
    private static final int BDTYPE_U1CTU = 0x093B;

    /**
     * S2EFI的底板型号
     */
    private static final int BDTYPE_S2EFI = 0x0EAD;

    /**
     * Y8CTU的底板型号
     */
    private static final int BDTYPE_Y8CTU = 0x0B4F;

    /**
     * X1CTU的底板型号
     */
    private static final int BDTYPE_X1CTU = 0x0B07;

    /**
     * 15 表示通用
     */
    private static final String PORT_COM_DOMAIN = "15";

    /**
     * 3 表示WDM
     */
    private static final String PORT_WDM_DOMAIN = "3";

    private final Logger logger = LoggerFactory.getLogger(TEGetPortDetailInfoTaskImpl.class);

    /**
     * This value is used to indicate that the int value is invalid when a value is invalid of int type.
     */
    public static final int INVALID_INT_VALUE = -1;

    /**
     * 从portid获得portinfo
     */
    private static final int FROM_PORT_GET_PORT = 0;

    /**
     * 从neid获得物理端口
     */
    private static final int FROM_NEID_GET_PYPORT = 17;

    /**
     * 从neid获得逻辑端口
     */
    private static final int FROM_NEID_GET_LGPORT = 18;

    /**
     * 从neid获得逻辑端口和物理端口
     */
    private static final int FROM_NEID_GET_LGANDPY_PORT = 19;

    /**
     * 从neid根据port type获得portinfo
     */
    private static final int FROM_PORT_TYPE_GET_PORT = 20;

    /**
     * 用于区分物理端口和逻辑端口
     */
    private static final int JUDGE_PHY_PORT = 50;

    /**
     * This value is used to indicate that the value is invalid.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Null id.
     */
    public static final int NULL_ID = 0;

    /**
     * This value is used to indicate that the value is invalid.
     */
    public static final int INVALID_NUM = Integer.MAX_VALUE;

    /**
     * Port types accepted by operationType 20, filled by doQuery from filterTypeList.
     * getPortByNeAndType returns no OTN ports for type 20 while this is null, and
     * getSDHPortDetailInfo also requires it to be non-empty before it keeps an SDH entry.
     */
    private Set<Integer> typeFilter;

    /**
     * 根据VP口绑定路径的ODU级别设置端口级别和速率。
     *
     * @param inf 接口对象
     * @param asn 端口详细信息
     */
    public void encodePortLevelAndSpeedForOSN98VpMppingPort(Interface inf, QAsnPortDetailInfo asn) {
        // Without an interface position there is nothing to match against, so the response entry
        // is left exactly as it came in.
        if (null == inf || null == inf.getIfPosition()) {
            return;
        }
        // Mapping rows come from the TaskContext cache, so repeated calls for the same NE within
        // one query hit the database only once.
        Collection<TEPort2TimeSlotGroup> moList = cacheVPMappingInfoByNe(inf.getDevID());

        // The position is split on "/" and fields 0, 1 and 3 are taken as chassis, slot and port,
        // skipping field 2; "1/5/0/130" gives chassis 1, slot 5, port 130. A position with fewer
        // than four fields throws ArrayIndexOutOfBoundsException.
        String strChassisid = inf.getIfPosition().split("/")[0];
        String strSlotid = inf.getIfPosition().split("/")[1];
        String strPortid = inf.getIfPosition().split("/")[3];

        // Returns the first row whose chassis, slot and virtual port equal the parsed values, or
        // null when none does.
        TEPort2TimeSlotGroup vpPortMappingMo = getVpPortMappingFromList(moList, strChassisid, strSlotid, strPortid);

        // Level 0 and speed "0" are written first, so an ODU level string that matches none of the
        // branches below leaves the entry at zero.
        if (null != vpPortMappingMo) {
            asn.level = 0x0000;
            asn.poSpeed = this.getBytes("0");
            int pathid = vpPortMappingMo.getBingObj();
            int tsNum = vpPortMappingMo.getTimeSlot();
            // The ODU level is read from the path the VP port is bound to (the row's bind object
            // id), not from the port itself.
            String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);

            // ODUflex按时隙数确定级别和速率
            if (strLevel.equals("ODUflex")) {
                // The time-slot count picks the band: 1 gives 0x4004 and 1 Gbit/s, 2 to 8 give
                // 0x4005 and 10 Gbit/s, 9 to 32 give 0x4007 and 40 Gbit/s, and anything else (0,
                // negative or above 32) gives 0x4008 and 100 Gbit/s. For example, 8 slots yield
                // 0x4005 with "10000000000".
                if (tsNum == 1) {
                    asn.level = 0x4004;
                    asn.poSpeed = this.getBytes("1000000000");
                } else if (tsNum > 1 && tsNum < 9) {
                    asn.level = 0x4005;
                    asn.poSpeed = this.getBytes("10000000000");
                } else if (tsNum > 8 && tsNum < 33) {
                    asn.level = 0x4007;
                    asn.poSpeed = this.getBytes("40000000000");
                } else {
                    asn.level = 0x4008;
                    asn.poSpeed = this.getBytes("100000000000");
                }
            }

            // Fixed ODU levels are mapped without looking at the slot count; ODU1 and ODU2 share
            // the 10 Gbit/s value. "ODUflex" matches none of these tests, so the values chosen
            // above stand.
            if (strLevel.equals("ODU0")) {
                asn.level = 0x4004;
                asn.poSpeed = this.getBytes("1000000000");
            } else if (strLevel.equals("ODU2") || strLevel.equals("ODU1")) {
                asn.level = 0x4005;
                asn.poSpeed = this.getBytes("10000000000");
            } else if (strLevel.equals("ODU3")) {
                asn.level = 0x4007;
                asn.poSpeed = this.getBytes("40000000000");
            } else if (strLevel.equals("ODU4")) {
                asn.level = 0x4008;
                asn.poSpeed = this.getBytes("100000000000");
            }
        } else {
            // No mapping row for this position means the port is not bound to a path, so it
            // reports level 0 and speed "0".
            asn.level = 0x0000;
            asn.poSpeed = this.getBytes("0");
        }
    }

    /**
     * Linear scan comparing each row's chassis, slot and vPort ids against the parsed strings. A
     * non-numeric string throws NumberFormatException on the first comparison, and an empty
     * collection returns null.
     */
    private TEPort2TimeSlotGroup getVpPortMappingFromList(final Collection<TEPort2TimeSlotGroup> moList,
        final String strChassisid, final String strSlotid, final String strPortid) {
        for (TEPort2TimeSlotGroup tempPTG : moList) {
            if (tempPTG.getChassisID() == Integer.valueOf(strChassisid).intValue()
                && tempPTG.getSlotID() == Integer.valueOf(strSlotid).intValue()
                && tempPTG.getvPortID() == Integer.valueOf(strPortid).intValue()) {
                return tempPTG;
            }
        }
        return null;
    }

    /**
     * Reads the VP mapping rows of one NE, going to TEVPortMappingDBMgr only when TaskContext
     * holds no entry under the prefixed key.
     */
    private Collection<TEPort2TimeSlotGroup> cacheVPMappingInfoByNe(final int neID) {
        Collection<TEPort2TimeSlotGroup> moList = new ArrayList<TEPort2TimeSlotGroup>();
        // A null lookup is the only miss condition; a cached empty collection counts as a hit, so
        // an NE without rows is not queried twice.
        Object obj = TaskContext.getObject(PREFIX_TABLE + neID);
        // 进行缓存
        if (obj == null) {
            // On a miss the freshly loaded rows are stored under the key and the same list object
            // is returned to the caller.
            Result<List<TEPort2TimeSlotGroup>> tempResult = TEVPortMappingDBMgr.getVPortMappingByNe(neID);
            moList.addAll(tempResult.getResultObj());
            TaskContext.setObject(PREFIX_TABLE + neID, moList);
        } else {
            // On a hit the cached rows are copied into a new list before being returned.
            moList.addAll((Collection<TEPort2TimeSlotGroup>) obj);
            logger.debug("[TEGetPortDetailInfoTaskImpl]get TEPort2TimeSlotGroups from cache!");
        }
        return moList;
    }

    /**
     * Single point where response strings are turned into ASN byte arrays via AsnUtil; being
     * protected, a subclass can override it.
     */
    protected byte[] getBytes(String str) {
        return AsnUtil.getBytes(str);
    }

    /**
     * 查询OTN端口详细信息。
     *
     * @return int 返回成功或者失败
     */
    @Override
    public int doQuery(FStruct qreq, FStruct qrsp) {
        // Both structures must be of these concrete types; any other FStruct throws
        // ClassCastException here before anything is checked.
        QAsnGetPortDetailInfoReq req = (QAsnGetPortDetailInfoReq) qreq;
        QAsnGetPortDetailInfoRsp rsp = (QAsnGetPortDetailInfoRsp) qrsp;

        int optype = req.operationType;
        QAsnUniResIDList queryObj = req.portIndexList;

        // Only operationType 0 and 17 through 20 are served. For example, 5 or 21 are logged and
        // answered with 1107329312 without touching the response, as is a request with a null port
        // index list.
        if (queryObj == null || optype < FROM_PORT_GET_PORT || optype > FROM_PORT_TYPE_GET_PORT
            || (optype > FROM_PORT_GET_PORT && optype < FROM_NEID_GET_PYPORT)) {
            logger.error("QAsnGetPortDetailInfoReq for otn 98vrp error." + "operationType=" + optype);
            return 1107329312;
        }

        // Each element of the filter list is cast to Integer. With a null or empty list the field
        // is not touched, so it keeps its previous value or stays null.
        QAsnTinyIntList filter = req.filterTypeList;
        if (filter != null && !filter.isEmpty()) {
            this.typeFilter = new HashSet<Integer>();
            Iterator<?> iter = filter.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                typeFilter.add((Integer) o);
            }
        }

        // Type 0 resolves the exact FDNs in the request; the other accepted types list ports of
        // the requested NEs by kind.
        if (optype == 0) {
            // 重新筛选端口结果
            QAsnPortResultList newResultList = new QAsnPortResultList();
            // Existing failure entries are kept only when their FDN yields error 39460 from
            // getPortByFDN and contains neither "PP=1" nor "LP=1" in upper case. getPortByFDN
            // gives 39460 when decodeFDN rejects the port domain, so an entry for
            // "NE=9,FR=0,S=3,CP=-1,PP=1||2|" is dropped by the substring test.
            for (Object obj : rsp.portResult) {
                QAsnPortResult portRes = (QAsnPortResult) obj;
                String strFDN = new String(portRes.portIndex.strFDN);
                Result<TETransPort> port = getPortByFDN(strFDN);
                // 只保留错误码为39460且FDN不含PP=1、LP=1的端口结果
                if (port.getErrcode() == 39460 && !strFDN.toUpperCase().contains("PP=1")
                    && !strFDN.toUpperCase().contains("LP=1")) {
                    newResultList.add(portRes);
                }
            }
            // When the filter left no failures, the overall result is marked successful before any
            // port is resolved here.
            rsp.portResult = newResultList;
            // 如果返回list为空,认为操作成功
            if (newResultList.isEmpty()) {
                rsp.result.isSuccess = true;
            }

            // Order matters: OTN ports are resolved first and may replace the detail list, SDH
            // entries are appended next, and the VP step then edits entries already in the list by
            // FDN, so it must run last.
            getOTNPortsListByFDN(queryObj, rsp);
            getSDHPortDetailInfo(req, rsp);
            GetSingleEthVpPortInfo(queryObj, rsp);
        } else {
            // For listing types every incoming entry named "Otn" is removed, so the OTN view comes
            // only from the managed-object service through fillPortToRsp.
            QAsnPortDetailInfoList res = rsp.portInfoList;
            if (res == null) {
                res = new QAsnPortDetailInfoList();
            }
            // 此处将rsp中带出的OTN部分全部剔除，
            // 其次再把OTN物理口逻辑口的信息填充到LIST中
            QAsnPortDetailInfoList finalRes = new QAsnPortDetailInfoList();
            for (Object o : res) {
                QAsnPortDetailInfo oldpt = (QAsnPortDetailInfo) o;
                if (new String(oldpt.portTypeName).equalsIgnoreCase("Otn")) {
                    continue;
                }
                finalRes.add(oldpt);
            }
            rsp.portInfoList = finalRes;

            // Collects OTN ports of every distinct NE in the request, already filtered by kind and
            // with their level set; fillPortToRsp is called only when there is at least one, and
            // its return value is not used here.
            List<TETransPort> list = getOTNPorts(queryObj, optype);
            if (!list.isEmpty()) {
                fillPortToRsp(list, rsp);
            }

            // 将SDH的端口转换成模型
            getSDHPortDetailInfo(req, rsp);
        }

        // A logical-port listing also gets VP details and a LoopBack0 entry. Both run before the
        // TaskContext map is cleared, so they reuse the VP mapping rows cached earlier in this
        // call.
        if (optype == FROM_NEID_GET_LGPORT) {
            // 补充Vp端口信息
            GetEthVpPortInfo(queryObj, rsp);
            // 添加LoopBack0端口信息
            GetLoopBack0PortInfo(queryObj, rsp);
        }

        ((Map) TaskContext.taskContextInfo.get()).clear();

        // TEMOService为空时忽略以下操作
        if (TEOtnQLayerServiceCenter.getTEMOService() != null) {
            // The loop walks backwards because entries are removed from the list while it is being
            // scanned; removing at or above the current index leaves the unvisited lower indices
            // in place.
            for (int i = rsp.portInfoList.size() - 1; i >= 0; i--) {
                QAsnPortDetailInfo portDeInfo = (QAsnPortDetailInfo) rsp.portInfoList.get(i);
                if (portDeInfo == null || portDeInfo.portIndex == null) {
                    continue;
                }

                String strFDN = new String(portDeInfo.portIndex.strFDN);
                // For a logical listing, entries whose FDN has "PP=" after its first character and
                // whose type is 1025 are dropped.
                if (strFDN.indexOf("PP=") > 0 && portDeInfo.type == 1025
                    && optype == 18) {
                    rsp.portInfoList.remove(portDeInfo);
                    continue;
                }
                // An entry whose FDN names a non-zero slot is dropped when the configuration has
                // no board there; an FDN without an "S=" part gives slot 0 and skips this check.
                int slotid = decodeSimpleFDN(strFDN);
                if (0 != slotid) {
                    int neid = portDeInfo.portIndex.neID;
                    TEBoard bd = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                    if (null == bd) {
                        rsp.portInfoList.remove(portDeInfo);
                        continue;
                    }
                }

                // The NE's oneID is attached as an extended attribute only when it is neither 0
                // nor -1; the list is created on first use.
                int oneID = TEOtnQLayerServiceCenter.getTEMOService().getOneID(portDeInfo.portIndex.neID);
                if (0 != oneID && -1 != oneID) {
                    if (null == portDeInfo.poExAttrList) {
                        portDeInfo.poExAttrList = new QAsnNVSList();
                    }
                    QAsnNameAndValueString oneIDStr = new QAsnNameAndValueString();
                    oneIDStr.name = "oneID".getBytes();
                    oneIDStr.value = String.valueOf(oneID).getBytes();
                    portDeInfo.poExAttrList.add(oneIDStr);
                }

                // For a physical listing, entries whose MOC is exactly "LP" are removed after the
                // other checks.
                if (optype == FROM_NEID_GET_PYPORT) {
                    String strMOC = StringUtil.globalString(portDeInfo.portIndex.strMOC);
                    if (strMOC.equals("LP")) {
                        rsp.portInfoList.remove(portDeInfo);
                    }
                }
            }
        } else {
            logger.error("QLayerTEServiceCenter.getTEMOService() is null");
        }
        // Any remaining entry turns the whole reply into a success with code 0 and discards every
        // per-port failure collected so far.
        if (rsp.portInfoList.size() > 0) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
            rsp.portResult.removeAllElements();
        }

        // With no success, the stored return code is passed back, or 1107329312 when none was set.
        if (!rsp.result.isSuccess) {
            if (rsp.result.retCode == null) {
                return 1107329312;
            } else {
                return rsp.result.retCode;
            }
        } else {
            // On success every entry with an index and FDN is looked up again through
            // getPortByFDN, and the port's cSignalType, when readable, is appended as the
            // SignalType extended attribute.
            for (Object pdtemp : rsp.portInfoList) {
                QAsnPortDetailInfo qAsnPortDetailInfo = (QAsnPortDetailInfo) pdtemp;
                if (qAsnPortDetailInfo == null) {
                    logger.error("current qAsnPortDetailInfo object is null");
                    continue;
                }
                if (qAsnPortDetailInfo.portIndex == null) {
                    logger.error("the portIndex of current qAsnPortDetailInfo is null, the poSlotID is:"
                        + qAsnPortDetailInfo.poSlotID + ", poSubSlotID is:" + qAsnPortDetailInfo.poSubSlotID);
                    continue;
                }
                if (qAsnPortDetailInfo.portIndex.strFDN == null) {
                    logger.error("the portIndex of current qAsnPortDetailInfo.portIndex is null,"
                        + "the neID is:" + qAsnPortDetailInfo.portIndex.neID + ",the poSlotID is:"
                        + qAsnPortDetailInfo.poSlotID + ", poSubSlotID is:" + qAsnPortDetailInfo.poSubSlotID);
                    continue;
                }

                String strFDN = new String(qAsnPortDetailInfo.portIndex.strFDN);
                // Each lookup goes through decodeFDN, so entries in the SDH domain "1" get error
                // 39460 and receive no SignalType.
                Result<TETransPort> port = getPortByFDN(strFDN);

                if (port != null && port.isSucess()) {
                    TETransPort teTransPort = port.getResultObj();
                    if (teTransPort != null) {
                        final String cSignalTypeAttr = "cSignalType";
                        Result<String> cSignalType = teTransPort.getDynamicAttr(cSignalTypeAttr);
                        if (cSignalType.isSucess() && cSignalType.getResultObj() != null) {
                            if (null == qAsnPortDetailInfo.poExAttrList) {
                                qAsnPortDetailInfo.poExAttrList = new QAsnNVSList();
                            }
                            QAsnNameAndValueString cSingleStr = new QAsnNameAndValueString();
                            cSingleStr.name = "SignalType".getBytes();
                            cSingleStr.value = cSignalType.getResultObj().getBytes();
                            qAsnPortDetailInfo.poExAttrList.add(cSingleStr);
                        }
                    }
                }
            }

            // 存在失败端口时，区分全部失败和部分失败返回不同错误码
            if (!rsp.portResult.isEmpty()) {
                // Reached with isSuccess true; a leftover port failure turns the outcome into
                // failure, with 1107329312 when no detail entry remains and 1107329313 otherwise.
                rsp.result.isSuccess = false;
                if (rsp.portInfoList.isEmpty()) {
                    rsp.result.retCode = 1107329312;
                } else {
                    rsp.result.retCode = 1107329313;
                }
            }

            // The success path writes 0 back into the response as well as returning it, so the
            // caller sees the same code in both places.
            if (!rsp.result.isSuccess) {
                if (rsp.result.retCode == null) {
                    return 1107329312;
                } else {
                    return rsp.result.retCode;
                }
            } else {
                rsp.result.retCode = 0;
                return 0;
            }
        }
    }

    /**
     * Rebuilds the detail list from the entries already present plus the given ports. The returned
     * code reflects only the response state before the rebuild: 0 when it was already successful,
     * otherwise its stored code.
     */
    private int fillPortToRsp(final List<TETransPort> list, final QAsnGetPortDetailInfoRsp rsp) {
        int result = 0;
        // When the response is not yet successful and carries no code, 1107329312 is written into
        // it, so the default also shows up in the response itself.
        if (!rsp.result.isSuccess) {
            if (rsp.result.retCode == null) {
                rsp.result.retCode = 1107329312;
            }
            result = rsp.result.retCode;
        }

        // A null list is treated as empty, and the rebuilt list always replaces whatever rsp held.
        QAsnPortDetailInfoList res = rsp.portInfoList;
        if (res == null) {
            res = new QAsnPortDetailInfoList();
        }
        // 此处将rsp中带出的OTN部分剔除(EFI/CTU板卡的端口除外)，
        // 其次再把OTN物理口逻辑口的信息填充到LIST中
        QAsnPortDetailInfoList finalRes = new QAsnPortDetailInfoList();
        // Entries named "Otn" are dropped unless they sit on an EFI or CTU board; those are kept
        // but get their FDN and port names rewritten before being carried over.
        for (Object o : res) {
            QAsnPortDetailInfo oldpt = (QAsnPortDetailInfo) o;
            if (oldpt.portTypeName != null && new String(oldpt.portTypeName).equalsIgnoreCase("Otn")
                && !isEFIOrCTU(oldpt)) {
                continue;
            }
            // EFI/CTU板卡的端口需修正FDN和端口名称
            if (isEFIOrCTU(oldpt)) {
                modifyFDN_EFIOrCTU(oldpt);
            }
            finalRes.add(oldpt);
        }

        // Ports whose board is missing from the configuration come back null from parsePortToAsn
        // and are left out without any error entry.
        for (TETransPort port : list) {
            QAsnPortDetailInfo pt = parsePortToAsn(port);
            if (pt != null) {
                finalRes.add(pt);
            }
        }

        rsp.portInfoList = finalRes;
        return result;
    }

    /**
     * Rewrites an EFI or CTU entry in place: it rebuilds the FDN from the NE, slot and port
     * values, moves domain 3 to 15 on slots 68 and above, and renames some ports by number.
     */
    private void modifyFDN_EFIOrCTU(QAsnPortDetailInfo oldpt) {
        String nePr = null;
        String slotPr = null;
        String portPr_LP = null;
        String portPr_PP = null;
        String port = null;
        StringBuilder portNew = null;
        StringBuilder fdnNew = null;
        String portStatus = null;// 逻辑/物理口
        String portType = null;
        String portNum = null;
        String portFilter = null;
        String fdn = new String(oldpt.portIndex.strFDN);

        // FDNParser extracts the NE, slot and logical or physical port values; when both port
        // kinds are present, the physical one wins because it is read second.
        FDNParser fdnBase = new FDNParser(fdn);

        nePr = fdnBase.getValue(FDNTypeEnum.NE);
        slotPr = fdnBase.getValue(FDNTypeEnum.SLOT);
        portPr_LP = fdnBase.getValue(FDNTypeEnum.LOGICAL_PORT);
        portPr_PP = fdnBase.getValue(FDNTypeEnum.PORT);

        // The port value is split on "|": "3||5|" gives the fields "3", "" and "5", read as type,
        // filter and number. A value with fewer than three fields throws
        // ArrayIndexOutOfBoundsException.
        if (portPr_LP != null) {
            port = portPr_LP;
            portType = port.split("\\|")[0];
            portFilter = port.split("\\|")[1];
            portNum = port.split("\\|")[2];
            portStatus = "LP";
        }
        if (portPr_PP != null) {
            port = portPr_PP;
            portType = port.split("\\|")[0];
            portFilter = port.split("\\|")[1];
            portNum = port.split("\\|")[2];
            portStatus = "PP";
        }

        // Example: slot "70" with port "3||5|" becomes "15||5|". Below slot 68, or for any other
        // domain, the port value is kept unchanged. A non-numeric slot throws
        // NumberFormatException.
        if (slotPr != null && Integer.valueOf(slotPr).intValue() >= 68) {
            if (portType != null && portType.equals(PORT_WDM_DOMAIN)) {
                // 插槽号大于等于68时,端口类型修改为通用类型
                portType = PORT_COM_DOMAIN;
                portNew = new StringBuilder(portType
                    + "|" + portFilter
                    + "|" + portNum
                    + "|");
                port = portNew.toString();
            }
        }
        // The rebuilt FDN always uses frame 0 and CP -1, whatever the original held; for the
        // example above it reads "NE=7,FR=0,S=70,CP=-1,PP=15||5|".
        fdnNew = new StringBuilder("NE=" + nePr + ",FR=0,S=" + slotPr + ",CP=-1,"
            + portStatus + "=" + port);
        // CTU板卡按端口号修正端口名称
        if ((new String(oldpt.boardName).equalsIgnoreCase("TNU1CTU")
            || new String(oldpt.boardName).equalsIgnoreCase("TNY8CTU")
            || new String(oldpt.boardName).equalsIgnoreCase("TNX1CTU")) && portNum != null) {
            // On the three CTU boards, ports 6, 7, 8 and 9 are renamed GE1, GE2, FE and NM in the
            // user label, the name and any DefaultPortNameForNBI or DefaultPortName attribute.
            // Other port numbers keep their names, and a non-numeric number throws.
            switch (Integer.valueOf(portNum)) {
                case 6: {
                    oldpt.userLabel = StringUtil.globalByte("GE1");
                    oldpt.name = StringUtil.globalByte("GE1");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("GE1");
                        }
                    }
                    break;
                }

                case 7: {
                    oldpt.userLabel = StringUtil.globalByte("GE2");
                    oldpt.name = StringUtil.globalByte("GE2");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("GE2");
                        }
                    }
                    break;
                }

                case 8: {
                    oldpt.userLabel = StringUtil.globalByte("FE");
                    oldpt.name = StringUtil.globalByte("FE");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("FE");
                        }
                    }
                    break;
                }

                case 9: {
                    oldpt.userLabel = StringUtil.globalByte("NM");
                    oldpt.name = StringUtil.globalByte("NM");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("NM");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // The two EFI boards get a similar rename for ports 1, 2, 4 and 5 (ETH1, ETH2, NMETH1,
        // NMETH2); port 3 and any other number keep their names.
        if ((new String(oldpt.boardName).equalsIgnoreCase("TNS1EFI")
            || new String(oldpt.boardName).equalsIgnoreCase("TNS2EFI")) && portNum != null) {
            switch (Integer.valueOf(portNum)) {
                case 1: {
                    oldpt.userLabel = StringUtil.globalByte("ETH1");
                    oldpt.name = StringUtil.globalByte("ETH1");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("ETH1");
                        }
                    }
                    break;
                }

                case 2: {
                    oldpt.userLabel = StringUtil.globalByte("ETH2");
                    oldpt.name = StringUtil.globalByte("ETH2");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("ETH2");
                        }
                    }
                    break;
                }

                case 4: {
                    oldpt.userLabel = StringUtil.globalByte("NMETH1");
                    oldpt.name = StringUtil.globalByte("NMETH1");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("NMETH1");
                        }
                    }
                    break;
                }

                case 5: {
                    oldpt.userLabel = StringUtil.globalByte("NMETH2");
                    oldpt.name = StringUtil.globalByte("NMETH2");
                    for (Object obj : oldpt.poExAttrList) {
                        QAsnNameAndValueString item = (QAsnNameAndValueString) obj;
                        if (new String(item.name).equals("DefaultPortNameForNBI")
                            || new String(item.name).equals("DefaultPortName")) {
                            item.value = StringUtil.globalByte("NMETH2");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // The FDN is written back last, after the names, so the renaming above still depends only
        // on the values parsed at the start.
        oldpt.portIndex.strFDN = StringUtil.globalByte(fdnNew.toString());
    }

    /**
     * Recognises the five EFI and CTU boards by board name, ignoring case; isEFIOrCTUBD recognises
     * the same five by board type code.
     */
    private boolean isEFIOrCTU(QAsnPortDetailInfo oldpt) {
        if (new String(oldpt.boardName).equalsIgnoreCase("TNS1EFI")
            || new String(oldpt.boardName).equalsIgnoreCase("TNU1CTU")
            || new String(oldpt.boardName).equalsIgnoreCase("TNS2EFI")
            || new String(oldpt.boardName).equalsIgnoreCase("TNY8CTU")
            || new String(oldpt.boardName).equalsIgnoreCase("TNX1CTU")) {
            return true;
        }
        return false;
    }

    /**
     * Builds a WDM detail entry for one OTN port; it returns null when the configuration has no
     * board in the port's slot, and callers skip such ports.
     */
    private QAsnPortDetailInfo parsePortToAsn(final TETransPort port) {
        TEBoard bd = TEConfigurationDataMgr.getInstance().getBoard(port.getDevID(), port.getSlotid());
        if (bd == null) {
            return null;
        }

        QAsnPortDetailInfo info = new QAsnPortDetailInfo();
        info.operBit = 0;

        QAsnUniResID portIndex = new QAsnUniResID();
        // The FDN is generated by encodeFDN, so it carries domain 15 or 3 depending on the board
        // type, and the MOC matches the PP or LP tag written into it.
        portIndex.strFDN = encodeFDN(port).getBytes();
        portIndex.strMOC = ((isPyPort(port)) ? "PP" : "LP").getBytes();
        portIndex.neID = port.getDevID();
        info.portIndex = portIndex;

        // decodeName collapses duplicated "A/A" names for ports 201 to 230; a null name is logged
        // and sent as an empty string.
        String portname = decodeName(port);
        if (portname != null) {
            info.name = portname.getBytes();
        } else {
            logger.error("TEGetPortDetailInfoTaskImpl parsePortToAsn neid:{}, slotid:{}, portid:{}. ",
                port.getDevID(), port.getSlotid(), port.getPortid());
            info.name = String.valueOf("").getBytes();
        }

        info.direction = 0x00;

        // The level comes from portLevel, which getOTNPorts and getOTNPortsListByFDN set from the
        // board port speed; null or "-1" becomes 0, and any other non-numeric string throws
        // NumberFormatException.
        if (port.getPortLevel() != null && !port.getPortLevel().equals("-1")) {
            info.level = Integer.parseInt(port.getPortLevel());
        } else {
            info.level = 0;
        }
        // Every port built here is reported with type 769, the same value isOtnPort accepts
        // directly, and with port type name "WDM".
        info.type = 769;

        info.workMode = INVALID_INT_VALUE;
        info.channelizedType = INVALID_INT_VALUE;
        info.encapType = INVALID_INT_VALUE;
        info.userLabel = null == port.getUserLable() ? "".getBytes()
            : port.getUserLable().getBytes();
        info.owner = "".getBytes();
        info.description = "".getBytes();
        info.channelizedType = INVALID_INT_VALUE;
        info.encapType = INVALID_INT_VALUE;
        info.portTypeName = "WDM".getBytes();
        info.boardName = bd.getBoardName().getBytes();
        info.subCardName = "".getBytes();
        // Function-block types and special attributes are added for every port; extended
        // attributes are added only for ports that isPyPort counts as physical.
        info.supportFBList = encodeFBList(port);
        info.poSpecialAttr = encodeSpecialAttrs(port);
        // 物理端口补充扩展属性
        if (this.isPyPort(port)) {
            info.poExAttrList = encodePoExAttrList(port);
        }
        return info;
    }

    /**
     * Extended attributes in fixed order: DefaultPortName always, MaxoutputPower only when a
     * usable value exists, and porttypefornbi always.
     */
    private QAsnNVSList encodePoExAttrList(final TETransPort port) {
        QAsnNVSList qasnNVList = new QAsnNVSList();
        QAsnNameAndValueString portNameAndValue = new QAsnNameAndValueString();
        portNameAndValue.name = "DefaultPortName".getBytes();
        portNameAndValue.value = defaultName(port).getBytes();
        qasnNVList.add(portNameAndValue);

        // 最大输出功率
        QAsnNameAndValueString MaxoutputPower = new QAsnNameAndValueString();
        // A path object with path id 1 on this port is built only to read its maximum output power
        // attribute.
        TEOTNPathObj obj = new TEOTNPathObj();
        obj.setDevID(port.getDevID());
        obj.setPortID(port.getPortid());
        obj.setSlotID(port.getSlotid());
        obj.setSubrackID(port.getSubrackid());
        obj.setSubSlotID(port.getSubSlotid());
        obj.setPathID(1);
        final String attr = "W32PORT_ATTR_MAXOUTPOW";
        String maxoutpow = obj.getDynamicAttr(attr).getResultObj();
        // The power attribute is skipped when it is null, empty, "/" or equals
        // String.valueOf(INVALID_NUM), i.e. "2147483647".
        if (maxoutpow != null && !maxoutpow.equals(String.valueOf(INVALID_NUM))
            && !maxoutpow.equals("/") && !maxoutpow.equals("")) {
            // The value is scaled by 10 and truncated toward zero: "3.57" gives 35 (the float
            // product is 35.699997), and "-1.25" gives -12. A non-numeric string throws
            // NumberFormatException.
            float floatValue = Float.parseFloat(maxoutpow);
            int outValue = (int) (floatValue * 10);
            MaxoutputPower.name = "MaxoutputPower".getBytes();
            MaxoutputPower.value = StringUtil.globalByte(String.valueOf(outValue));
            qasnNVList.add(MaxoutputPower);
        }

        // 增加端口类型
        int cptype = TEBoardConfigurationDataMgr.getInstance().getBoardType(port.getDevID(), port.getSlotid());
        TEPortParaRecord paraRecord = TECircuitPackDescription.getInstance()
            .getCPPortPara(cptype, port.getPortid());
        String portTypeName = null;
        if (paraRecord == null) {
            portTypeName = "other";
            logger.error("TEGetPortDetailInfoTaskImpl get port Record failed! {} {} {}", port.getDevID(),
                port.getSlotid(), port.getPortid());
        } else {
            // 线路侧端口为och类型，客户侧端口如果没有支持用于级联的信号则也为och。
            if (paraRecord.layerType == 1
                || !checkClient(port.getDevID(), 0,
                    port.getSlotid(), port.getPortid())) {
                // Line-layer ports (layerType 1), and client ports whose signal type is not in
                // checkClient's set, are both reported as "och". checkClient is always asked about
                // subrack 0.
                portTypeName = "och";
            } else {
                // Only ports with layerType 0 that pass checkClient become "client"; any other
                // layer value gives "other".
                if (paraRecord.layerType == 0) {
                    portTypeName = "client";
                } else {
                    portTypeName = "other";
                }
            }
        }
        // The chosen type is always appended last, so this attribute is present even when the
        // power attribute was skipped.
        QAsnNameAndValueString port_type = new QAsnNameAndValueString();
        port_type.name = "porttypefornbi".getBytes();
        port_type.value = portTypeName.getBytes();
        qasnNVList.add(port_type);
        return qasnNVList;
    }

    // 判断是否为client
    private boolean checkClient(final int devID, final int substrack, final int slotID, final int portID) {
        // Looks the board up through the MO service, lists its ports and reads cSignalType of the
        // port with the given id. When several ports share that id, the last one read wins.
        Result<TETransBoard> boardRe = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(devID,
            substrack, slotID);
        if (boardRe.isSucess() && boardRe.getResultObj() != null) {
            TETransBoard boardMO = boardRe.getResultObj();
            Result<List<TETransPort>> transports = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(boardMO);
            Result<String> res = null;
            // The loop does not stop at the first match. A missing board, a port id not in the
            // list, or an unreadable signal type all yield false.
            for (TETransPort transport : transports.getResultObj()) {
                if (portID == transport.getPortid()) {
                    res = transport.getDynamicAttr("cSignalType");
                }
            }
            // A non-numeric signal type throws NumberFormatException; the thirteen listed values
            // are the only ones that give true.
            if (res != null && res.isSucess() && res.getResultObj() != null) {
                // 信号类型属于可级联的信号时返回true
                int signalType = Integer.parseInt(res.getResultObj());
                return signalType == 6
                    || signalType == 7
                    || signalType == 17
                    || signalType == 18
                    || signalType == 22
                    || signalType == 25
                    || signalType == 29
                    || signalType == 24
                    || signalType == 39
                    || signalType == 38
                    || signalType == 37
                    || signalType == 42
                    || signalType == 9;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the default port name from the in and out port names, joined by a forward slash when both exist.
     */
    private String defaultName(final TETransPort port) {
        // The name is built from the circuit-pack description of the board type at this slot and
        // the port number.
        int neID = port.getDevID();
        int slotID = port.getSlotid();
        int cptype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int portID = port.getPortid();

        // V8下支持线路/客户侧切换的单板按信号类型取默认名称
        if (TESysManagerBean.getInstance().isV8Status()) {
            // Only in V8 status, and only for board types with the line/client switch capability,
            // is the name taken from the port model for the port's current cSignalType. A null
            // name there falls through to the in/out lookup below.
            boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                    "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
            if (isCPSupport) {
                final String cSignalTypeAttr = "cSignalType";
                Result<String> res = port.getDynamicAttr(cSignalTypeAttr);
                if (res.isSucess() && res.getResultObj() != null) {
                    String defaultPortName = TEPortModelConfigurationDataMgr.getInstance()
                            .getPortDefaultNameForV8MultTypeBD(portID, Integer.parseInt(res.getResultObj()));
                    if (defaultPortName != null) {
                        return defaultPortName;
                    }
                }
            }
        }

        // Example: in name "IN1" and out name "OUT1" give "IN1/OUT1"; an empty in name gives just
        // "OUT1", and an empty out name gives just "IN1".
        String portNameout = TECircuitPackDescription.getInstance().getCPPortOUTName(cptype, portID);
        String portNamein = TECircuitPackDescription.getInstance().getCPPortINName(cptype, portID);
        if ("".equals(portNamein)) {
            return portNameout;
        }
        if ("".equals(portNameout)) {
            return portNamein;
        }
        return portNamein + "/" + portNameout;
    }

    /**
     * 端口号在200~230之间且名称为重复的“A/A”形式时去掉重复部分
     *
     * @param port TETransPort
     * @return String
     */
    private String decodeName(final TETransPort port) {
        // The range check is 201 to 230 inclusive, because 200 itself fails the strict lower
        // bound.
        if (230 >= port.getPortid()
            && 200 < port.getPortid()) {
            // "TX/TX" becomes "TX", while "TX/RX" or a name with three parts is returned
            // unchanged.
            String[] getPortNmae = port.getName().split("/");
            if (2 == getPortNmae.length && getPortNmae[0].equals(getPortNmae[1])) {
                return getPortNmae[0];
            }
        }
        return port.getName();
    }

    /**
     * Packs one attribute id and its integer value into the pair type that the special-attribute
     * lists hold.
     */
    private QAsnIDAndValueInt fillAttr(final int id, final int value) {
        QAsnIDAndValueInt iv = new QAsnIDAndValueInt();
        iv.id = id;
        iv.value = value;
        return iv;
    }

    /**
     * Appends nineteen pairs with ids 0x0E11 through 0x0E23 in order; 0x0E19 to 0x0E1C are fixed
     * at 0, 0x0E1D repeats the client maximum velocity, and the two booleans are sent as 1 or 0.
     */
    private void tianchongresult(final QAsnIVIList result, OtnPortAttrInfo opa) {
        result.add(this.fillAttr(0x0E11, opa.laserStatus));
        result.add(this.fillAttr(0x0E12, opa.loopBackMode));
        result.add(this.fillAttr(0x0E13, opa.autoNegotiation));
        result.add(this.fillAttr(0x0E14, opa.portKind));
        result.add(this.fillAttr(0x0E15, opa.clientAttr.clientService));
        result.add(this.fillAttr(0x0E16, opa.clientAttr.clientVelocity));
        result.add(this.fillAttr(0x0E17, opa.clientAttr.clientMaxVelocity));
        result.add(this.fillAttr(0x0E18, opa.clientAttr.clientMinVelocity));
        result.add(this.fillAttr(0x0E19, 0x00));
        result.add(this.fillAttr(0x0E1A, 0x00));
        result.add(this.fillAttr(0x0E1B, 0x00));
        result.add(this.fillAttr(0x0E1C, 0x00));
        result.add(this.fillAttr(0x0E1D, opa.clientAttr.clientMaxVelocity));
        result.add(this.fillAttr(0x0E1E, opa.lineAttr.workBand));
        result.add(this.fillAttr(0x0E1F, opa.lineAttr.oddEvenType));
        result.add(this.fillAttr(0x0E20, opa.lineAttr.maxNumberOCh));
        result.add(this.fillAttr(0x0E21, opa.lineAttr.bIsCover ? 1 : 0));
        result.add(this.fillAttr(0x0E22, opa.lineAttr.bInOutState));
        result.add(this.fillAttr(0x0E23, opa.lineAttr.bIsPegCapacity ? 1 : 0));
    }

    /**
     * Picks named values out of the port's extended attribute map and emits one pair per value
     * found, in a fixed id order, regardless of the map's iteration order.
     */
    private void duan(final QAsnIVIList result, OtnPortAttrInfo opa) {
        String portstate = null;
        String portenablestate = null;
        String EnableLPT = null;
        String EnableFEC = null;
        String FECType = null;
        String WorkingModel = null;
        String ChannelUseStatus = null;

        // A null map adds nothing. When a name appears more than once, the last entry read wins.
        if (opa.exAttrib != null) {
            for (Map.Entry<String, String> ety : opa.exAttrib.entrySet()) {
                String attrName = ety.getKey();
                if ("PortStatus".equals(attrName)) {
                    portstate = ety.getValue();
                } else if ("PortEnableStatus".equals(attrName)) {
                    portenablestate = ety.getValue();
                } else if ("EnableLPT".equals(attrName)) {
                    EnableLPT = ety.getValue();
                } else if ("EnableFEC".equals(attrName)) {
                    EnableFEC = ety.getValue();
                } else if ("FECType".equals(attrName)) {
                    FECType = ety.getValue();
                } else if ("WorkingModel".equals(attrName)) {
                    WorkingModel = ety.getValue();
                } else if ("ChannelUseStatus".equals(attrName)) {
                    ChannelUseStatus = ety.getValue();
                }
            }
        }
        // Each found value must be a decimal integer; anything else throws NumberFormatException
        // out of encodeSpecialAttrs.
        if (null != portstate) {
            result.add(this.fillAttr(3637, Integer.parseInt(portstate)));
        }
        if (null != EnableLPT) {
            result.add(this.fillAttr(3641, Integer.parseInt(EnableLPT)));
        }
        if (null != EnableFEC) {
            result.add(this.fillAttr(3643, Integer.parseInt(EnableFEC)));
        }
        if (null != FECType) {
            result.add(this.fillAttr(3642, Integer.parseInt(FECType)));
        }
        if (null != WorkingModel) {
            result.add(this.fillAttr(3640, Integer.parseInt(WorkingModel)));
        }
        if (null != ChannelUseStatus) {
            result.add(this.fillAttr(3638, Integer.parseInt(ChannelUseStatus)));
        }
    }

    /**
     * Special attributes come from TEOtnPortAdapter and are used only when exactly one
     * circuit-pack entry holding exactly one OTN port attribute block is returned; otherwise the
     * list stays empty.
     */
    private QAsnIVIList encodeSpecialAttrs(final TETransPort port) // 增加特殊属性
    {
        Result<Vector<TECPPortAttrInfo>> ret = TEOtnPortAdapter.getInstance().getPortAttr(port.getDevID(),
            port.getSlotid(), port.getPortid(), INVALID_INT_VALUE, true);

        QAsnIVIList result = new QAsnIVIList();
        // A failed query, or a result size other than 1, is logged with the error code, and an
        // empty list is returned so the entry is still sent.
        if (ret.isFailed() || ret.getResultObj().size() != 1) {
            logger.error("TEGetPortDetailInfoTaskImpl QAsnGetPortDetailInfoRsp get special attrs error!"
                + "errCode=" + ret.getErrcode());
            return result;
        }

        TECPPortAttrInfo cpinfo = ret.getResultObj().get(0);
        // Several attribute blocks for one port are treated like none: logged and returned empty.
        if (cpinfo.vecPortAttrInfo.size() != 1) {
            logger.error("TEGetPortDetailInfoTaskImpl vecPortAttrInfo error!");
            return result;
        }
        OtnPortAttrInfo opa = (OtnPortAttrInfo) cpinfo.vecPortAttrInfo.get(0);
        // Only the first element of each wave set, in its iteration order, is reported.
        if (!opa.lineAttr.setOutWaveNo.isEmpty()) {
            result.add(this.fillAttr(3621, new ArrayList<Integer>(opa.lineAttr.setOutWaveNo).get(0)));
        }

        if (!opa.lineAttr.canChangeWaveList.isEmpty()) {
            result.add(this.fillAttr(3622, new ArrayList<Integer>(opa.lineAttr.canChangeWaveList).get(0)));
        }

        // The extended-attribute pairs go first, then laser status and loopback mode; the
        // auto-shutdown value is added only when it is not -1.
        duan(result, opa);

        result.add(this.fillAttr(0x0E11, opa.laserStatus));
        result.add(this.fillAttr(0x0E12, opa.loopBackMode));

        if (INVALID_INT_VALUE != opa.laserAutoShut) {
            result.add(this.fillAttr(0x0E31, opa.laserAutoShut));
        }

        // 物理端口为0，逻辑端口为1
        result.add(this.fillAttr(3650, isPyPort(port) ? 0 : 1));
        return result;
    }

    /**
     * The board's sub-type attribute decides when it can be read, even if it says not extended
     * mode; the port's cPortMode is consulted only when the board attribute is unavailable.
     */
    private boolean isNeedChangeFBforOpticalRelay(final TEOTNPathObj path) {
        TETransBoard tb = new TETransBoard(path.getDevID(), path.getSubrackID(), path.getSlotID());
        final String attr = "W32BD_ATTR_SUBBDTYPE";
        // A non-numeric attribute value throws NumberFormatException from the comparison below.
        Result<String> bdMode = tb.getDynamicAttr(attr);
        if (bdMode.isSucess() && bdMode.getResultObj() != null) {
            return Integer.parseInt(bdMode.getResultObj()) == CPMODE_OPT_RET;
        }
        // The port is addressed with the path's subrack, slot, sub-slot and port ids.
        TETransPort tp = new TETransPort(path.getDevID(), path.getSubrackID(), path.getSlotID(), path.getSubSlotID(),
            path.getPortID());
        final String portmode = "cPortMode";
        Result<String> tpMode = tp.getDynamicAttr(portmode);
        if (tpMode.isSucess() && tpMode.getResultObj() != null) {
            return Integer.parseInt(tpMode.getResultObj()) == PORTMODE_OPTICALRELAYMODE;
        }
        return false;
    }

    /**
     * 获取端口上路径支持的功能块类型列表。
     */
    public QAsnTinyIntList encodeFBList(final TETransPort port) {
        // Builds the supported function-block list from the paths on this port; when the path
        // query fails, the list is returned empty.
        QAsnTinyIntList list = new QAsnTinyIntList();

        // The path manager returns every path object of the port, matched by NE, subrack, slot,
        // sub-slot and port.
        Result<List<TEOTNPathObj>> pathresult = TEV8PathMgr.getInstance().getPathObjByPort(port.getDevID(),
                port.getSubrackid(), port.getSlotid(), port.getSubSlotid(), port.getPortid());
        if (pathresult.isSucess() && pathresult.getResultObj() != null) {
            // 单路径且工作在光中继模式时修改功能块类型
            if (pathresult.getResultObj().size() == 1
                    && pathresult.getResultObj().get(0).getFbType() == 12
                    && isNeedChangeFBforOpticalRelay(pathresult.getResultObj().get(0))) {
                // Type 12 is changed to 203 on the returned path object itself before the loop
                // below reads it.
                pathresult.getResultObj().get(0).setFbType(203);
            }
            List<TEOTNPathObj> otnpathList = pathresult.getResultObj();
            for (TEOTNPathObj pathobj : otnpathList) {
                // Paths above id 1280 whose object type starts with "ODU" add no function-block
                // types.
                if (pathobj.getPathID() > 1280
                        && pathobj.getPathObjType().startsWith("ODU")) {
                    continue;
                }
                // The bi-type is expanded to function-block types and de-duplicated through an
                // IntHashSet; the set's iteration order decides the order in which they are
                // appended.
                IntHashSet fbSet = IntHashSet.newSetWith(TEServiceConfigurationDataMgr.getInstance().getFBTypeByBiType(pathobj.getFbType()).toArray());
                // Only an expansion with exactly two distinct types is used. A mapping to [5, 5]
                // collapses to one element and adds nothing, and so does one with three types.
                if (fbSet != null && fbSet.size() == 2) {
                    MutableIntIterator iterator = fbSet.intIterator();
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Collects OTN ports for the listing types across every NE named in the request and writes
     * each port's level before returning them.
     */
    private List<TETransPort> getOTNPorts(final QAsnUniResIDList queryObj, final int optype) {
        List<TETransPort> list = new ArrayList<TETransPort>();

        // NE ids are de-duplicated, so two request entries for NE 12 list its ports once; the
        // HashSet decides the NE order in the result.
        Set<Integer> neIdList = new HashSet<Integer>();
        Iterator<?> iter = queryObj.iterator();
        while (iter.hasNext()) {
            QAsnUniResID input = (QAsnUniResID) iter.next();
            neIdList.add(input.neID);
        }
        neIdList.forEach(neId -> {
            // 获取ne上报的端口
            List<TETransPort> tmplist = getPortByNeAndType(neId, optype);

            for (TETransPort tp : tmplist) {
                int cptype = TEConfigurationDataMgr.getInstance().getBoardType(neId, tp.getSlotid());
                // 设置端口速率
                int lev = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(tp.getDevID(), cptype,
                    tp.getPortType());
                // The level is the board port speed for the port's type on the board type in its
                // slot, stored as a string that parsePortToAsn parses back.
                tp.setPortLevel(String.valueOf(lev));
                list.add(tp);
            }
        });

        return list;
    }

    private void getOTNPortsListByFDN(final QAsnUniResIDList queryObj, final QAsnGetPortDetailInfoRsp rsp) {
        // 1 把非OTN类型的端口全部拿出来
        QAsnPortDetailInfoList finalRes = rsp.portInfoList;
        // Entries without a port type name are kept along with the non-OTN ones; OTN entries are
        // rebuilt from the MO service below.
        if (finalRes == null) {
            finalRes = new QAsnPortDetailInfoList();
        }

        QAsnPortDetailInfoList res = new QAsnPortDetailInfoList();
        for (Object o : finalRes) {
            QAsnPortDetailInfo oldpt = (QAsnPortDetailInfo) o;
            if (oldpt.portTypeName == null || !new String(oldpt.portTypeName).equalsIgnoreCase("Otn")) {
                res.add(oldpt);
            }
        }

        // 2 用返回的portResult还用作记录最终的结果
        QAsnPortResultList portResList = rsp.portResult;
        // New failures are appended to the response's existing failure list, which doQuery has
        // just filtered.
        if (portResList == null) {
            portResList = new QAsnPortResultList();
        }

        Iterator<?> iter = queryObj.iterator();
        while (iter.hasNext()) {
            QAsnUniResID input = (QAsnUniResID) iter.next();

            // Every requested FDN is resolved through decodeFDN and the MO service lookup by port
            // number.
            Result<TETransPort> port = getPortByFDN(new String(input.strFDN));

            if (port.isSucess()) {
                TETransPort tp = port.getResultObj();

                // 旧格式FDN的端口暂时屏蔽
                if (tp == null || isOldComFDN(tp, new String(input.strFDN))) {
                    // A found port on an EFI or CTU board addressed by an FDN containing "PP=3",
                    // or a null port, is reported with 1090593051.
                    rsp.result.isSuccess = false;
                    QAsnPortResult errorRes = new QAsnPortResult();
                    errorRes.serialNumber = -1;
                    errorRes.portIndex = input;
                    errorRes.result = new QAsnSingleReturn();
                    errorRes.result.isSuccess = false;
                    errorRes.result.retCode = 1090593051;

                    portResList.add(errorRes);
                    // The response list is cleared here, but this only remains visible when no
                    // detail entry is gathered, because a non-empty result list replaces
                    // rsp.portInfoList at the end.
                    rsp.portInfoList.removeAllElements();
                    continue;
                }

                // Sets the port level from the board port speed, as getOTNPorts does for listings,
                // before the port is turned into a detail entry.
                int cptype = TEConfigurationDataMgr.getInstance().getBoardType(input.neID, tp.getSlotid());
                // 设置端口速率
                int lev = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(tp.getDevID(), cptype,
                    tp.getPortType());
                tp.setPortLevel(String.valueOf(lev));

                // A port whose board is missing from the configuration produces no entry and no
                // failure record.
                QAsnPortDetailInfo asnDetailTP = parsePortToAsn(tp);
                if (asnDetailTP != null) {
                    res.add(parsePortToAsn(tp));
                }
            } else if (port.getErrcode() == 39460) {
                continue;
            } else {
                rsp.result.isSuccess = false;
                QAsnPortResult errorRes = new QAsnPortResult();
                errorRes.serialNumber = -1;
                errorRes.portIndex = input;
                errorRes.result = new QAsnSingleReturn();
                errorRes.result.isSuccess = false;

                // The generic failure code is reported as 1090593051; any other lookup error code
                // is passed through unchanged.
                if (port.getErrcode() == Result.FAILED().getErrcode()) {
                    errorRes.result.retCode = 1090593051;
                } else {
                    errorRes.result.retCode = port.getErrcode();
                }
                portResList.add(errorRes);
            }
        }

        // When nothing was gathered, rsp keeps its previous list, including any Otn entries it
        // arrived with.
        if (!res.isEmpty()) {
            rsp.portInfoList = res;
        }

        // An empty failure list leaves rsp.portResult untouched, which also matters when it was
        // null on entry.
        if (!portResList.isEmpty()) {
            rsp.portResult = portResList;
        }
    }

    /**
     * 判断是否为EFI/CTU板卡上FDN含"PP=3"的旧格式端口。
     *
     * @param port    TETransPort
     * @param portFDN String
     * @return boolean
     */
    private boolean isOldComFDN(final TETransPort port, final String portFDN) {
        // The board is taken from the NE list manager; a missing NE or board means the FDN is not
        // treated as old-format.
        TENE neObj = TENEListMgr.getInstance().getNE(port.getDevID());
        TEBoard bd = null;
        if (neObj != null) {
            bd = neObj.getBoard(port.getSlotid());
        }
        // The upper-case substring test also matches any domain that begins with "3", such as
        // "PP=30".
        if (bd != null && isEFIOrCTUBD(bd) && portFDN.toUpperCase().contains("PP=3")) {
            return true;
        }
        return false;
    }

    /**
     * True only for the five board type codes S1EFI, U1CTU, S2EFI, Y8CTU and X1CTU.
     */
    private boolean isEFIOrCTUBD(final TEBoard bd) {
        if (bd.getBoardType() != BDTYPE_S1EFI && bd.getBoardType() != BDTYPE_U1CTU
            && bd.getBoardType() != BDTYPE_S2EFI && bd.getBoardType() != BDTYPE_Y8CTU
            && bd.getBoardType() != BDTYPE_X1CTU) {
            return false;
        }
        return true;
    }

    /**
     * Lists the OTN ports of one NE from the MO service and keeps those that match the requested
     * kind.
     */
    private List<TETransPort> getPortByNeAndType(int neid, int optype) {
        List<TETransPort> result = new ArrayList<TETransPort>();

        // A failed query, or an empty port list, is logged as a database error and yields an empty
        // list.
        Result<List<TETransPort>> portRes = TEMOServiceFactory.getInstance().getTEMOServiceImpl().getPortByNe(neid);

        if (portRes.isSucess() && !portRes.getResultObj().isEmpty()) {
            switch (optype) {
                // Type 17 keeps the OTN ports that isPyPort counts as physical.
                case FROM_NEID_GET_PYPORT:
                    for (TETransPort port : portRes.getResultObj()) {
                        if (isOtnPort(port)) {
                            if (isPyPort(port)) {
                                result.add(port);
                            }
                        }
                    }
                    break;
                // Type 18 keeps the OTN ports that isPyPort counts as logical.
                case FROM_NEID_GET_LGPORT:
                    for (TETransPort port : portRes.getResultObj()) {
                        if (isOtnPort(port)) {
                            if (!isPyPort(port)) {
                                result.add(port);
                            }
                        }
                    }
                    break;
                // Type 19 keeps every OTN port.
                case FROM_NEID_GET_LGANDPY_PORT:
                    for (TETransPort port : portRes.getResultObj()) {
                        if (isOtnPort(port)) {
                            result.add(port);
                        }
                    }
                    break;
                // Type 20 keeps OTN ports whose port type is in typeFilter, so with no filter it
                // returns nothing.
                case FROM_PORT_TYPE_GET_PORT:
                    for (TETransPort port : portRes.getResultObj()) {
                        if (isOtnPort(port) && typeFilter != null && typeFilter.contains(port.getPortType())) {
                            result.add(port);
                        }
                    }
                    break;
                // Type 0 and any other value return an empty list.
                default:
                    break;
            }

        } else {
            logger.error("DB ERROR when QAsnGetPortDetailInfoReq for otn 98vrp");
            return result;
        }

        return result;
    }

    /**
     * Resolves an FDN to a port through the MO service; FDNs outside the WDM and common domains
     * never reach the service.
     */
    private Result<TETransPort> getPortByFDN(final String strFDN) {
        // Malformed numeric parts make decodeFDN throw NumberFormatException, which is not caught
        // here.
        final TETransPort portIndex = decodeFDN(strFDN);
        if (portIndex == null) {
            // 39460 is the code callers test for to recognise a domain rejected by decodeFDN.
            return new Result<TETransPort>(39460);
        }

        // The port built by decodeFDN serves only as a lookup key by NE, frame, slot, sub-slot and
        // port number.
        return TEMOServiceFactory.getInstance().getTEMOServiceImpl().getPortByNO(portIndex);
    }

    /**
     * Builds the FDN sent back for an OTN port. For a port on NE 12, frame 0, slot 5, number 3
     * that isPyPort counts as physical, on a board other than S1EFI, U1CTU or X1CTU, it gives
     * "NE=12,FR=0,S=5,CP=-1,PP=3||3|".
     */
    private String encodeFDN(final TETransPort port) {
        StringBuilder sb = new StringBuilder();
        sb.append("NE=");
        sb.append(port.getDevID());
        sb.append(",FR=");
        sb.append(port.getSubrackid());
        sb.append(",S=");
        sb.append(port.getSlotid());
        sb.append(",CP=-1,");
        sb.append(isPyPort(port) ? "PP" : "LP");
        // Only S1EFI, U1CTU and X1CTU boards get domain 15; any other board, including S2EFI and
        // Y8CTU, or a missing board, gets 3.
        TEBoard bd = TEConfigurationDataMgr.getInstance().getBoard(port.getDevID(), port.getSlotid());
        // S1EFI、U1CTU、X1CTU的端口域为15，其余为3
        if (bd != null && bd.getBoardType() == BDTYPE_S1EFI) {
            sb.append("=15||");
        } else if (bd != null && (bd.getBoardType() == BDTYPE_U1CTU || bd.getBoardType() == BDTYPE_X1CTU)) {
            sb.append("=15||");
        } else {
            sb.append("=3||");
        }
        // The port number is followed by a closing "|", which gives the domain|type|number| layout
        // that the decoders split on.
        sb.append(port.getPortid());
        sb.append('|');
        return sb.toString();
    }

    /**
     * Parses NE, FR, S and the PP or LP port number from an FDN; a missing part leaves its id at
     * 0, and the sub-slot is always 255.
     */
    private TETransPort decodeFDN(final String strFDN) {
        int devid = NULL_ID;
        int subrackid = NULL_ID;
        int slotid = NULL_ID;
        int subslotid = 255;
        int portid = NULL_ID;

        // "NE=12,FR=0,S=5,CP=-1,LP=3||129|" gives NE 12, frame 0, slot 5 and port 129. The CP part
        // matches no key and is ignored.
        String[] fdnparts = strFDN.split(",");
        for (String part : fdnparts) {
            String[] detail = part.split("=");
            if ("NE".equals(detail[0])) {
                devid = Integer.parseInt(detail[1]);
            } else if ("FR".equals(detail[0])) {
                subrackid = Integer.parseInt(detail[1]);
            } else if ("S".equals(detail[0])) {
                slotid = Integer.parseInt(detail[1]);
            } else if ("PP".equals(detail[0]) || "LP".equals(detail[0])) {
                String[] portDetail = detail[1].split("\\|");
                // Only domains "3" and "15" pass; "PP=1||2|" returns null, which getPortByFDN
                // turns into error 39460. The NE and slot parsed so far are passed along, but only
                // the domain string is checked.
                if (!isOtnOrComPort(devid, slotid, subslotid, portDetail[0])) {
                    return null;
                }
                portid = Integer.parseInt(portDetail[2]);
            }
        }
        // Unlike the SDH and ETH decoders, zero ids are not rejected, so an FDN without a port
        // part still yields a port with number 0.
        TETransPort portIndex = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        return portIndex;
    }

    /**
     * Accepts the WDM domain "3" and the common domain "15" only; the device, slot and sub-slot
     * parameters are not used in the decision.
     */
    private boolean isOtnOrComPort(final int devid, final int slotid, final int subslotid, final String portDomain) {
        if (PORT_WDM_DOMAIN.equals(portDomain)) {
            return true;
        }
        if (PORT_COM_DOMAIN.equals(portDomain)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the value of the first "S=" part, or 0 when none exists; "NE=12,FR=0,S=5,..." gives
     * 5.
     */
    private int decodeSimpleFDN(final String strFDN) {
        int slotid = NULL_ID;

        String[] fdnparts = strFDN.split(",");
        for (String part : fdnparts) {
            String[] detail = part.split("=");
            if ("S".equals(detail[0])) {
                slotid = Integer.parseInt(detail[1]);
                break;
            }
        }
        return slotid;
    }

    /**
     * Type 769 is OTN; types 63210, 63213 and everything up to 60000 are not; any other type above
     * 60000, such as 63211, is.
     */
    private boolean isOtnPort(final TETransPort port) {
        if (port.getPortType() == 769) {
            return true;
        }
        if (port.getPortType() == 63210
            || port.getPortType() == 63213
            || port.getPortType() == 263
            || port.getPortType() == 1804
            || port.getPortType() == 1025
            || port.getPortType() <= 60000) {
            return false;
        }
        return true;
    }

    private boolean isPyPort(final TETransPort port) {
        // 定义端口编号1~50(包括50)的端口为物理端口
        if (TEPortUtil.getPortNo(port.getPortid()) <= JUDGE_PHY_PORT) {
            // A port is physical when TEPortUtil.getPortNo of its id is at most 50; isSDHPyPort
            // instead compares the raw port id.
            return true;
        }
        return false;
    }

    private TETransPort decodeSDHPortFDN(String strFDN) {
        // Same layout as decodeFDN, but only domain "1" is accepted, and null is returned unless
        // NE, slot and port number are all non-zero.
        int devid = 0;
        int subrackid = 0;
        int slotid = 0;
        int subslotid = 255;
        int portid = 0;

        String[] fdnparts = strFDN.split(",");
        for (String part : fdnparts) {
            String[] detail = part.split("=");
            if ("NE".equals(detail[0])) {
                devid = Integer.parseInt(detail[1]);
            } else if ("FR".equals(detail[0])) {
                subrackid = Integer.parseInt(detail[1]);
            } else if ("S".equals(detail[0])) {
                slotid = Integer.parseInt(detail[1]);
            } else if ("PP".equals(detail[0]) || "LP".equals(detail[0])) {
                // DOMAIN|port-type|portnum 端口号
                String[] portDetail = detail[1].split("\\|");
                // Any other domain returns null at once, which is how getAvailRspFromNesvcNemgr
                // and getSDHPortDetailInfo tell SDH FDNs apart. "NE=12,FR=0,S=5,CP=-1,PP=1||2|"
                // gives port 2.
                if (!"1".equals(portDetail[0])) {
                    return null;
                }
                portid = Integer.parseInt(portDetail[2]);
            }
        }
        TETransPort portIndex = null;
        if (devid != NULL_ID && slotid != NULL_ID && portid != NULL_ID) {
            portIndex = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        }
        return portIndex;
    }

    private TETransPort decodeETHPortFDN(final String strFDN) {
        // Reads only the LP part and applies no domain check; null is returned unless NE, slot and
        // port number are all non-zero.
        int devid = NULL_ID;
        int subrackid = NULL_ID;
        int slotid = NULL_ID;
        int subslotid = 255;
        int portid = NULL_ID;

        String[] fdnparts = strFDN.split(",");
        for (String part : fdnparts) {
            String[] detail = part.split("=");
            if ("NE".equals(detail[0])) {
                devid = Integer.parseInt(detail[1]);
            } else if ("FR".equals(detail[0])) {
                subrackid = Integer.parseInt(detail[1]);
            } else if ("S".equals(detail[0])) {
                slotid = Integer.parseInt(detail[1]);
            } else if ("LP".equals(detail[0])) {
                // DOMAIN|port-type|portnum 端口号
                String[] portDetail = detail[1].split("\\|");
                // The third field of the logical port value is the port number: "1|65571|130|"
                // gives 130, and a non-numeric field throws NumberFormatException.
                portid = Integer.parseInt(portDetail[2]);
            }
        }
        TETransPort portIndex = null;
        if (devid != NULL_ID && slotid != NULL_ID && portid != NULL_ID) {
            portIndex = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        }
        return portIndex;
    }

    private boolean isSDHPyPort(final TETransPort port) {
        // The raw port id is compared with 50 here, not the TEPortUtil port number that isPyPort
        // uses.
        if (port.getPortid() <= JUDGE_PHY_PORT) {
            return true;
        }
        return false;
    }

    /**
     * Fetches SDH port details from another process through a copied request and appends the SDH
     * entries that fit the original operation type to rsp.
     */
    private void getSDHPortDetailInfo(final QAsnGetPortDetailInfoReq req, final QAsnGetPortDetailInfoRsp rsp) {
        if (req == null || rsp == null || req.portIndexList == null) {
            return;
        }

        // The copy shares user, filter list, port list and attribute flags with the original, so
        // the original request is not modified.
        QAsnGetPortDetailInfoReq sdhReq = new QAsnGetPortDetailInfoReq();
        QAsnGetPortDetailInfoRsp sdhRsp = new QAsnGetPortDetailInfoRsp();
        sdhReq.userID = req.userID;
        sdhReq.filterTypeList = req.filterTypeList;
        sdhReq.portIndexList = req.portIndexList;
        sdhReq.filterAttrBit = req.filterAttrBit;
        sdhReq.ignoreNotStoreAttr = req.ignoreNotStoreAttr;
        int optype = req.operationType;
        // Types 0 and 18 are forwarded as they are; 17, 19 and 20 are all sent as 19, and the kind
        // filtering is done below on the reply.
        if (optype == FROM_PORT_GET_PORT) {
            sdhReq.operationType = FROM_PORT_GET_PORT;
        } else if (optype == FROM_NEID_GET_LGPORT) {
            sdhReq.operationType = FROM_NEID_GET_LGPORT;
        } else {
            sdhReq.operationType = FROM_NEID_GET_LGANDPY_PORT;
        }

        // Any exception, non-zero result, failed reply or empty list leaves rsp unchanged.
        int asnResult = -1;
        try {
            asnResult = getAvailRspFromNesvcNemgr(sdhReq, sdhRsp);
        } catch (Exception e) {
            logger.error("getAvailRspFromNesvcNemgr occurs error!" + e.getMessage());
        }
        if (asnResult != 0 || !sdhRsp.result.isSuccess
            || sdhRsp.portInfoList == null || sdhRsp.portInfoList.isEmpty()) {
            return;
        }

        for (Object o : sdhRsp.portInfoList) {
            QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) o;
            String portfdn = new String(portDetail.portIndex.strFDN);
            // Entries whose FDN is not in domain "1" or lacks NE, slot or port are logged and
            // skipped.
            TETransPort port = decodeSDHPortFDN(portfdn);

            if (port == null) {
                logger.error("Port info is not correct: fdn={}", portfdn);
                continue;
            }

            // A port that isPyPort counts as logical has every "PP" in its FDN replaced by "LP"
            // and its MOC set to LP.
            if (!isPyPort(port)) {
                portDetail.portIndex.strFDN = portfdn.replace("PP",
                    "LP").getBytes();
                portDetail.portIndex.strMOC = "LP".getBytes();
            }

            // 逻辑端口重新设置名称和类型
            if (!isSDHPyPort(port)) {
                // Ports above raw id 50 get their name from the dynamic port service and type
                // 65572, which is what the type-20 filter below then sees.
                portDetail.name = TEOtnQLayerServiceCenter.getDynPortService()
                    .getVSDHPortName(port.getDevID(), port.getSubrackid(),
                        port.getSlotid(), port.getSubSlotid(), port.getPortid()).getBytes();
                portDetail.type = 65572;
            }
            // The NE id is taken from the first FDN part, assuming the FDN starts with "NE="; its
            // mapping rows are cached, and the entry gets a bound PATH FDN when a row matches.
            if (FROM_PORT_GET_PORT == optype) {
                Collection<TEPort2TimeSlotGroup> tePortList = GetTEPortList(Integer.parseInt(portfdn.split(",")[0].split("=")[1]));
                getSdhBindObjFdnInfo(port, portDetail, tePortList);
                rsp.portInfoList.add(portDetail);
            } else if (FROM_NEID_GET_PYPORT == optype) {
                // A physical listing keeps only ports with a raw id of 50 or less.
                if (isSDHPyPort(port)) {
                    rsp.portInfoList.add(portDetail);
                }
            } else if (FROM_NEID_GET_LGPORT == optype) {
                // A logical listing attaches the bound path first and then keeps only ports above
                // raw id 50.
                Collection<TEPort2TimeSlotGroup> tePortList = GetTEPortList(Integer.parseInt(portfdn.split(",")[0].split("=")[1]));
                getSdhBindObjFdnInfo(port, portDetail, tePortList);
                if (!isSDHPyPort(port)) {
                    rsp.portInfoList.add(portDetail);
                }
            } else if (FROM_NEID_GET_LGANDPY_PORT == optype) {
                // Type 19 keeps every SDH entry as it came back.
                rsp.portInfoList.add(portDetail);
            } else if (FROM_PORT_TYPE_GET_PORT == optype) {
                // Type 20 keeps entries whose type, possibly rewritten to 65572 above, is in
                // typeFilter.
                if (null != typeFilter && !typeFilter.isEmpty() && typeFilter.contains(portDetail.type)) {
                    rsp.portInfoList.add(portDetail);
                }
            }
        }
    }

    /**
     * 端口绑定了通道路径时，填充绑定的路径对象信息。
     *
     * @param port          端口
     * @param portDetail    端口详细信息
     * @param tePortList    VP口映射列表
     */
    private void getSdhBindObjFdnInfo(final TETransPort port, final QAsnPortDetailInfo portDetail,
        final Collection<TEPort2TimeSlotGroup> tePortList) {
        // No mapping rows means no bound path, and the entry is left as it is.
        if (tePortList.isEmpty()) {
            return;
        }
        // Matching uses only the slot and the virtual port id of the FDN; the rows all belong to
        // the NE they were loaded for.
        int fdnPortID = port.getPortid();
        int fdnSlotID = port.getSlotid();
        for (TEPort2TimeSlotGroup tePort : tePortList) {
            int neID = tePort.getDevID();
            int slotID = tePort.getSlotID();
            int phyPortID = tePort.getPhyPortID();
            int portID = tePort.getvPortID();
            int pathID = tePort.getBingObj();
            if (fdnSlotID == slotID && fdnPortID == portID) {
                // The first matching row gives the PATH FDN from its NE, slot, physical port and
                // bind object id, with -1 as the first argument.
                String strFdn = TEOtnV8ServiceUtil.getFdnStr(-1, neID, slotID, phyPortID, pathID);
                QAsnUniResID uniResID = new QAsnUniResID();
                uniResID.strFDN = StringUtil.globalByte(strFdn);
                uniResID.strMOC = StringUtil.globalByte("PATH");
                uniResID.neID = neID;
                portDetail.poBindObjFDN = uniResID;
                break;
            }
        }

    }

    /**
     * Sends the request to process 0x0FC9 instance 1 and retries once when an SDH query fails with
     * 1090593051.
     */
    private int getAvailRspFromNesvcNemgr(final QAsnGetPortDetailInfoReq req, final QAsnGetPortDetailInfoRsp rsp) {
        final int QCmd_GetPortDetailInfo = 0x00B0063F;
        final char TE_NESVC_NEMGR_PROC_ID = 0x0FC9;
        final char PROC_ID = 1;
        int asnResult = 0;
        TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);
        boolean isSDHPort = false;

        // 判断入参中是否有SDH的端口
        if (req.operationType == FROM_PORT_GET_PORT) {
            // Only type 0 requests are checked, and one FDN in domain "1" with non-zero ids is
            // enough to allow the retry.
            for (Object o : req.portIndexList) {
                QAsnUniResID portDetail = (QAsnUniResID) o;
                String portfdn = new String(portDetail.strFDN);
                TETransPort port = decodeSDHPortFDN(portfdn);

                if (port != null) {
                    isSDHPort = true;
                    break;
                }
            }
        }

        // The reply is written into rsp, and a retry overwrites it with the second reply.
        asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, QCmd_GetPortDetailInfo);

        // SDH端口查询失败时等待后重试一次
        if (null != rsp.result && !rsp.result.isSuccess
            && rsp.result.retCode.intValue() == 1090593051 && isSDHPort) {
            // The wait is 2 seconds; an interrupt is logged and the second send still happens.
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                logger.error("getAvailRspFromNesvcNemgr Thread.sleep fail!", e);
            }
            asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, QCmd_GetPortDetailInfo);
        }
        return asnResult;
    }

    /**
     * Finds interface records with the port's NE and entity position; a DAO failure is logged and
     * returns null rather than an empty collection.
     */
    private Collection<Interface> queryInterfaceInfoByNeIdAndPosition(final TETransPort port) {
        List<Interface> ifmMos = new ArrayList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(port.getDevID());
        ifm.setIfPosition(port.getEntPosition());
        ifmMos.add(ifm);
        Collection<Interface> resIfms = null;

        // The query template is a single Interface holding only the two key fields, and the class
        // for the query is taken from it.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
        String[] fieldNames = new String[] {"devID", "ifPosition"};
        try {
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
        } catch (VMFException e) {
            logger.error("TEGetPortDetailInfoTaskImpl.queryInterfaceInfoByNeIdAndPosition is fail: " + e);
        }
        return resIfms;
    }

    /**
     * Looks up interfaces by NE, physical type and interface type copied from the template; a DAO
     * failure returns null.
     */
    private Collection<Interface> queryInterfaceInfoByNeIdAndType(final Interface index) {
        List<Interface> ifmMos = new ArrayList<Interface>();
        ifmMos.add(index);
        Collection<Interface> resIfms = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
        String[] fieldNames = new String[] {"devID", "ifPhyType", "iQIfType"};
        try {
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
        } catch (VMFException e) {
            logger.error("TEGetPortDetailInfoTaskImpl.queryInterfaceInfoByNeIdAndType is fail: " + e);
        }
        return resIfms;
    }

    /**
     * Returns the first interface that matches NE id and interface name, or null when none matches
     * or the query fails.
     */
    private Interface queryLoopback0FromInterface(final Interface index) {
        List<Interface> ifmMos = new ArrayList<Interface>();
        ifmMos.add(index);
        Collection<Interface> resIfms = null;
        Interface returnData = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
        String[] fieldNames = new String[] {"devID", "ifName"};
        try {
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
            if (null != resIfms && !resIfms.isEmpty()) {
                Iterator iterator = resIfms.iterator();
                if (iterator.hasNext()) {
                    Interface ifm = (Interface) iterator.next();
                    returnData = ifm;
                }
            }
        } catch (VMFException e) {
            logger.error("TEGetPortDetailInfoTaskImpl.queryLoopback0FromInterface is fail: " + e);
        }
        return returnData;
    }

    /**
     * The MO type is derived from the FDN with FDNUtil; an empty or null FDN is copied into the MO
     * field as it is.
     */
    private void encodePortUniResID(final Interface ethMo, final QAsnUniResID portIndex) {
        portIndex.neID = ethMo.getDevID();
        portIndex.strFDN = StringUtil.globalByte(ethMo.getFdn());
        if (null != ethMo.getFdn() && !ethMo.getFdn().isEmpty()) {
            portIndex.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(ethMo.getFdn()));
        } else {
            portIndex.strMOC = StringUtil.globalByte(ethMo.getFdn());
        }

    }

    private void encodeQAsnPortDetailInfo(final Interface ethMo,
            final QAsnPortDetailInfo asnPortDetailInfo) {
        // The entry's portIndex must already exist, because encodePortUniResID writes into it
        // rather than creating it.
        encodePortUniResID(ethMo, asnPortDetailInfo.portIndex);
        asnPortDetailInfo.userLabel = new byte[0];
        asnPortDetailInfo.owner = new byte[0];
        asnPortDetailInfo.level = 0;
        asnPortDetailInfo.direction = -1;
        asnPortDetailInfo.channelizedType = -1;
        asnPortDetailInfo.boardName = new byte[0];
        asnPortDetailInfo.subCardName = new byte[0];
        if (null != ethMo.getIfDescr()) {
            asnPortDetailInfo.description = StringUtil.globalByte(ethMo.getIfDescr());
        } else {
            asnPortDetailInfo.description = new byte[0];
        }
        if (null != ethMo.getIfName()) {
            asnPortDetailInfo.name = StringUtil.globalByte(ethMo.getIfName());
        } else {
            asnPortDetailInfo.name = new byte[0];
        }
        asnPortDetailInfo.channelizedType = -1;
        asnPortDetailInfo.type = ethMo.getiQIfType();
        if (null != ethMo.getIfPhyType()) {
            asnPortDetailInfo.portTypeName = StringUtil.globalByte(ethMo.getIfPhyType());
        } else {
            asnPortDetailInfo.portTypeName = new byte[0];
        }

        asnPortDetailInfo.isSupFiber = 0;
        asnPortDetailInfo.level = 0;
        // Speed is filled only for the LoopBack0 interface and only when it is known and not -1.
        if ("LoopBack0".equals(ethMo.getIfName())) {
            if (null != ethMo.getIfOperSpeed() && !BigInteger.valueOf(-1).equals(ethMo.getIfOperSpeed())) {
                asnPortDetailInfo.poSpeed = StringUtil.globalByte(ethMo.getIfOperSpeed().toString());
            }
        }

    }

    /**
     * For a type-0 query, marks requested VP ports already in the response as type 65571 "Vp" and
     * binds each to its mapped path.
     */
    private void GetSingleEthVpPortInfo(final QAsnUniResIDList queryObj, final QAsnGetPortDetailInfoRsp rsp) {
        Collection<Interface> ifmETHMos = new ArrayList<Interface>();
        Interface indexMo = new Interface();
        Integer devID = null;
        String fdn = "";
        TETransPort port = null;
        String name = "";
        // Interface lookups are cached per NE in this map for the duration of the call and cleared
        // at the end.
        Map<Integer, Collection<Interface>> ifmCache = new HashMap<>();
        for (Object obj : queryObj) {
            QAsnUniResID asnUniResID = (QAsnUniResID) obj;
            devID = asnUniResID.neID;
            fdn = StringUtil.globalString(asnUniResID.strFDN);
            // The type is the second field of the port value, so "LP=1|65571|130|" gives 65571; an
            // FDN without such a field gives 0.
            int portType = decodeETHPortType(fdn);
            port = decodeETHPortFDN(StringUtil.globalString(asnUniResID.strFDN));
            // Mapping rows are read for every requested entry, but the TaskContext cache keeps
            // this to one database read per NE.
            Collection<TEPort2TimeSlotGroup> tePortList = GetTEPortList(devID);
            // FDNs containing "SUBIF" in any case are left alone even when their type is 65571.
            if (portType == 65571 && !fdn.toUpperCase().contains("SUBIF")) {
                ifmETHMos = ifmCache.get(devID);
                if (ifmETHMos == null) {
                    indexMo.setDevID(devID);
                    indexMo.setIfPhyType("Vp");
                    indexMo.setiQIfType(1025);
                    ifmETHMos = queryInterfaceInfoByNeIdAndType(indexMo);
                    ifmCache.put(devID, ifmETHMos);
                }
                // Only response entries whose FDN string is identical to the requested one are
                // changed.
                for (Object o : rsp.portInfoList) {
                    QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) o;
                    if (StringUtil.globalString(portDetail.portIndex.strFDN).equals(fdn)) {
                        for (TEPort2TimeSlotGroup tePort : tePortList) {
                            int neID = tePort.getDevID();
                            int slotID = tePort.getSlotID();
                            int vID = tePort.getvPortID();
                            int portID = tePort.getPhyPortID();
                            int pathID = tePort.getBingObj();
                            if (port != null && port.getSlotid() == slotID
                                && port.getPortid() == vID) {
                                // The first row with the same slot and virtual port id supplies
                                // the bound path FDN.
                                String strFdn = TEOtnV8ServiceUtil.getFdnStr(-1, neID, slotID, portID, pathID);
                                QAsnUniResID uniResID = new QAsnUniResID();
                                uniResID.strFDN = StringUtil.globalByte(strFdn);
                                uniResID.strMOC = StringUtil.globalByte("PATH");
                                uniResID.neID = neID;
                                portDetail.type = 65571;
                                portDetail.portTypeName = "Vp".getBytes();
                                portDetail.poBindObjFDN = uniResID;
                                // A non-zero GFP type is added as special attribute 0x17d8; the
                                // attribute list is created when missing.
                                if (tePort.getGfpType() != 0) {
                                    if (portDetail.poSpecialAttr == null) {
                                        portDetail.poSpecialAttr = new QAsnIVIList();
                                    }
                                    portDetail.poSpecialAttr.add(fillAttr(0x17d8, tePort.getGfpType()));
                                }
                                break;
                            }
                        }

                    }
                }

            }
        }
        ifmCache.clear();

    }

    /**
     * For a logical listing, renames VP entries already in the response from the interface records
     * and attaches special attributes, level and path binding.
     */
    private void GetEthVpPortInfo(final QAsnUniResIDList queryObj, final QAsnGetPortDetailInfoRsp rsp) {
        Collection<Interface> ifmETHMos = new ArrayList<Interface>();
        Integer devID = null;
        QAsnUniResID asnUniResID = null;
        // Only the first query entry's NE is used, for every port in the response.
        if (queryObj.iterator().hasNext()) {
            asnUniResID = (QAsnUniResID) queryObj.iterator().next();
            devID = asnUniResID.neID;
        }
        Collection<TEPort2TimeSlotGroup> tePortList = null;
        if (devID != null) {
            tePortList = GetTEPortList(devID);
        }
        String fdn = "";
        TETransPort port = null;
        // Only entries whose FDN type field is 65571 are changed; every other entry is skipped.
        for (Object obj : rsp.portInfoList) {
            QAsnPortDetailInfo detail = (QAsnPortDetailInfo) obj;
            fdn = StringUtil.globalString(detail.portIndex.strFDN);
            // When the query list is empty, port stays null, so neither the interface renaming nor
            // the port-based attributes are applied.
            int portType = decodeETHPortType(fdn);
            if (null != asnUniResID) {
                port = decodeETHPortFDN(fdn);
            }
            if (portType != 65571) {
                continue;
            }
            if (null != port) {
                // Interfaces are matched by NE and the entity position of the decoded port.
                ifmETHMos = queryInterfaceInfoByNeIdAndPosition(port);
                if (ifmETHMos != null) {
                    for (Interface ethMo : ifmETHMos) {
                        String tempIfName = StringUtil.globalString(detail.name);
                        // The VP id is the text after the last "/" of the current name: "1/5/130"
                        // gives "130" and a name without "/" is used whole.
                        String vpPortID = tempIfName
                            .substring(tempIfName.lastIndexOf("/") + 1);
                        detail.name = StringUtil
                            .globalByte("PORT-" + vpPortID);
                        // The interface description, when present, becomes the name; otherwise it
                        // is "PORT-" plus the VP id, e.g. "PORT-130".
                        if (ethMo.getIfDescr() != null) {
                            detail.name = StringUtil.globalByte(ethMo.getIfDescr());
                        } else {
                            detail.name = StringUtil
                                .globalByte("PORT-" + vpPortID);
                        }
                        if (detail.poExAttrList == null) {
                            detail.poExAttrList = new QAsnNVSList();
                        }
                        // The default NBI name is always "PORT-" plus the VP id, and one such
                        // attribute is appended for each matching interface.
                        QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                        portDefaultNameAndValue.name = "DefaultPortNameForNBI".getBytes();
                        portDefaultNameAndValue.value = StringUtil
                            .globalByte("PORT-" + vpPortID);
                        detail.poExAttrList.add(portDefaultNameAndValue);
                    }
                }
            }
            // Called for every VP entry, including those whose FDN could not be decoded, in which
            // case only the type and the path binding are set.
            GetRequestEthVpPortInfo(tePortList, detail, port);
        }
    }

    /**
     * Returns the cached VP mapping rows of the NE, loading them on first use within the current
     * TaskContext.
     */
    private Collection<TEPort2TimeSlotGroup> GetTEPortList(final int devID) {
        return cacheVPMappingInfoByNe(devID);
    }

    private void GetRequestEthVpPortInfo(final Collection<TEPort2TimeSlotGroup> tePortList,
            final QAsnPortDetailInfo asnPortDetailInfoRsp, final TETransPort port) {
        // Only a non-null empty row list ends the call here; with a null list the type and
        // attributes are still set, but no binding is made.
        if (tePortList != null && tePortList.isEmpty()) {
            return;
        }
        String fdnstr = new String(asnPortDetailInfoRsp.portIndex.strFDN);
        FDNParser fdnBase = new FDNParser(fdnstr);
        // Slot and logical port value are read with FDNParser; an FDN without a logical port part
        // is left unchanged.
        int ethMoSlotID = fdnBase.getIntValue(FDNTypeEnum.SLOT);
        String portInfo = fdnBase.getValue(FDNTypeEnum.LOGICAL_PORT);
        if (portInfo == null) {
            return;
        }
        // The port field is parsed as a double and floored, so "130" gives 130 and "130.9" also
        // gives 130.
        String poId = portInfo.split("\\|")[2];
        Double d = Double.parseDouble(poId);
        int ethMoVPortID = (int) Math.floor(d);
        // With a decoded port, the special attributes are replaced by a fresh set, and the level
        // follows portLevel, with null or "-1" giving 0.
        if (null != port) {
            asnPortDetailInfoRsp.poSpecialAttr = encodeSpecialAttrs(port);
            if (port.getPortLevel() != null && !port.getPortLevel().equals("-1")) {
                asnPortDetailInfoRsp.level = Integer.parseInt(port.getPortLevel());
            } else {
                asnPortDetailInfoRsp.level = 0;
            }
        }
        // 设置VP口逻辑端口类型
        int portType = decodeETHPortType(fdnstr);
        // The entry's type becomes the FDN type field, 65571 for the entries reaching here from
        // GetEthVpPortInfo.
        asnPortDetailInfoRsp.type = portType;
        if (tePortList != null) {
            for (TEPort2TimeSlotGroup tePort : tePortList) {
                int neID = tePort.getDevID();
                int slotID = tePort.getSlotID();
                int vID = tePort.getvPortID();
                int portID = tePort.getPhyPortID();
                int pathID = tePort.getBingObj();
                // The first row with the same slot and virtual port id gives the PATH binding and,
                // when non-zero, the GFP type attribute 0x17d8.
                if (ethMoSlotID == slotID && ethMoVPortID == vID) {
                    String strFdn = TEOtnV8ServiceUtil.getFdnStr(-1, neID, slotID, portID, pathID);
                    QAsnUniResID uniResID = new QAsnUniResID();
                    uniResID.strFDN = StringUtil.globalByte(strFdn);
                    uniResID.strMOC = StringUtil.globalByte("PATH");
                    uniResID.neID = neID;
                    asnPortDetailInfoRsp.poBindObjFDN = uniResID;

                    if (tePort.getGfpType() != 0) {
                        if (asnPortDetailInfoRsp.poSpecialAttr == null) {
                            asnPortDetailInfoRsp.poSpecialAttr = new QAsnIVIList();
                        }
                        asnPortDetailInfoRsp.poSpecialAttr.add(fillAttr(0x17d8, tePort.getGfpType()));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the second field of the first PP or LP part that has at least three fields and a
     * non-empty type.
     */
    private int decodeETHPortType(final String strFDN) {
        String[] fdnparts = strFDN.split(",");
        int type = 0;

        for (String part : fdnparts) {
            String[] detail = part.split("=");
            if ("PP".equals(detail[0]) || "LP".equals(detail[0])) {
                // DOMAIN|port-type|portnum 端口号
                String[] portDetail = detail[1].split("\\|");
                // "PP=3||5|" splits into "3", "" and "5"; its empty type field is passed over and,
                // with no other port part, the result is 0.
                if (portDetail.length > 2) {
                    // 判空问题
                    if (!StringUtil.isEmpty(portDetail[1])) {
                        type = Integer.parseInt(portDetail[1]);
                        break;
                    }
                }
            }
        }
        // 0 means no type was found; a non-numeric type field throws NumberFormatException
        // instead.
        return type;
    }

    /**
     * Adds one LoopBack0 entry for the first NE of the query when the interface table has one.
     */
    private void GetLoopBack0PortInfo(final QAsnUniResIDList queryObj, final QAsnGetPortDetailInfoRsp rsp) {
        Interface indexLoopBack = new Interface();
        Integer neID = null;
        // Only the first query entry is read, so LoopBack0 of any other requested NE is not added.
        if (queryObj.iterator().hasNext()) {
            QAsnUniResID asnUniResID = (QAsnUniResID) queryObj.iterator().next();
            neID = asnUniResID.neID;
        }
        indexLoopBack.setDevID(neID);
        indexLoopBack.setIfName("LoopBack0");
        // The template is replaced by the lookup result, and null means there is nothing to add.
        indexLoopBack = queryLoopback0FromInterface(indexLoopBack);
        if (null != indexLoopBack) {
            QAsnPortDetailInfo asnPortDetailInfo = new QAsnPortDetailInfo();
            encodeQAsnPortDetailInfo(indexLoopBack, asnPortDetailInfo);
            rsp.portInfoList.add(asnPortDetailInfo);
        }
    }

}
