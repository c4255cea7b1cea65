/*
 * Answers a port-detail query by reading Interface records from the database and encoding them
 * into the response. In default mode (operationType 0) the query uses the requested FDNs,
 * optionally adding a converted FDN form. Other modes query each device with a set of included
 * type codes and then drop serial, sub-interface, management, FlexE or unmatched serial
 * interfaces. After encoding, extension points, missing-port reporting and serial channel patching
 * rewrite the response. The fields req, task, filtrateType, noExistIfms and mapNewFdn2old are
 * shared between steps: the query fills them, and packPTNName and updateNoExistIfms remove found
 * ports before afterEncodeLag reports what is left.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnLgcSerialAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortConfigAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmDetailArpExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.common.AdapterDevMgr;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.SerialId;
import com.huawei.vmf.adapter.ifm.common.TrunkSerialId;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 查询接口详细信息任务
 */
public class QAsnGetPortDetailInfoTask
        extends DefaultQueryByFDNTask<QAsnGetPortDetailInfoReq, QAsnGetPortDetailInfoRsp, Interface> {

    private static final int FILTRATE_TYPE_0 = 0;

    private static final int FILTRATE_TYPE_19 = 19;

    /**
     * Compared with req.operationType. Value 18 selects logical types in excludeIfType, enables
     * post-encode extension handling in afterEncodeLag, and with the 98VRP extension adds two
     * extra types in getInterfacesFromDBOtherCondition.
     */
    private static final int FILTRATE_TYPE_18 = 18;

    private static final int FILTRATE_TYPE_20 = 20;

    /**
     * LAG类型的接口
     */
    private static final int LAG_PORT_TYPE = 65539;

    /**
     * Type codes included in the per-device query. queryPortInfoFromDB replaces this set on every
     * call, so the initial empty set is never read. Additions made in
     * getInterfacesFromDBOtherCondition stay in the set for the remaining devices of the same
     * loop.
     */
    private Set<Integer> filtrateType = new HashSet<Integer>();
    /**
     * Kept from the constructor. afterEncodeLag, doAfterEncodeRsp and encodeMO read this field,
     * not the request parameter they are given.
     */
    private QAsnGetPortDetailInfoReq req = null;

    /**
     * filterGEMgrInterface drops this name, GE_MGR and NULL_MGR ignoring case.
     * filterNULLMgrInterface drops only NULL_MGR, with an exact-case match.
     */
    private static final String ETH_MGR = "Ethernet0/0/0";

    private static final String GE_MGR = "GigabitEthernet0/0/0";

    private static final String NULL_MGR = "NULL0";

    /**
     * Maps each FDN placed in the default-mode query to the request id it came from. Entries are
     * removed as interfaces are found. For operationType 0, afterEncodeLag turns each entry still
     * present into a failed port result.
     */
    Map<String, QAsnUniResID> noExistIfms = new HashMap<String, QAsnUniResID>();

    /**
     * 新FDN到旧FDN的映射
     */
    private Map<String, String> mapNewFdn2old = new HashMap<String, String>();
    /**
     * Set in executeTask. nbiFdnConvert reads the message header from it and returns FDNs
     * unchanged while it is null.
     */
    private Task task;
    /**
     * Return code given to each leftover noExistIfms entry. It is also passed to the tracker
     * together with that entry's FDN.
     */
    private static final int CODE_PORT_NOEXIST = 1090593051;

    /**
     * OperationType 4 includes a single type code in excludeIfType. It also triggers the
     * serial-prefix filtering in getInterfacesFromDBOtherCondition.
     */
    private static final int FILTER_E2E_SERIAL = 4;

    /**
     * 默认的接口状态
     */
    private static final Integer DEFAULT_OPER_STATE = -1;

    /**
     * A request with this userID and operationType OPERATION_TYPE (19) takes a distinct path. The
     * query is limited to types 1025 and 66666, encodeMO sets OnlyQuerySapList, and
     * doAfterEncodeRsp skips the 98VRP doQuery.
     */
    private static final int LINK_USER_ID = -105;

    /**
     * Value 19 also selects both physical and logical types in excludeIfType and enables the
     * extension step in afterEncodeLag.
     */
    private static final int OPERATION_TYPE = 19;

    /**
     * 构造函数
     *
     * @param req 请求
     * @param rsp 响应
     */
    public QAsnGetPortDetailInfoTask(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp) {
        // The response's port list and result object are handed to the inherited flow. As a
        // result, doAfterEncodeRsp and the other post-encode steps work on the same objects the
        // encoding filled.
        super(req.portIndexList, new InterfaceFdnParser(), null, new QAsnPortDetailInfoTranslator(), rsp.portInfoList,
                rsp.result, true, true);
        // The query methods cast getDao() to InterfaceDao, so the DAO must be obtained as an
        // InterfaceDao extension.
        setDao(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class));
        this.req = req;

    }

    /**
     * {@inheritDoc}
     */
    
    @Override
    protected void executeTask(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task task) {
        // Stored before delegating, so that any query run during the inherited execution can reach
        // nbiFdnConvert with the message header available. Done afterwards, task would still be
        // null there and no FDN conversion would happen.
        this.task = task;
        super.executeTask(req, rsp, task);
    }

    /**
     * 将fdns转换为Interface
     * 
     * @param fdns 接口fdn
     * @return List<Interface>
     */
    @Override
    protected List<Interface> decodeFdns(Collection<QAsnUniResID> fdns) {
        // When IQAsnGetPortDetailInfoTaskExtPoint is registered, an empty list is returned without
        // parsing anything. Otherwise each FDN is parsed into an index MO and converted to a
        // filter MO. Null results are dropped, so the returned list can be shorter than the input.
        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        List<Interface> filterMos = new ArrayList<Interface>();

        IQAsnGetPortDetailInfoTaskExtPoint getPortDetailInfoTaskExtPoint = (IQAsnGetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);
        if (null != getPortDetailInfoTaskExtPoint) {
            return filterMos;
        }

        for (QAsnUniResID asn : fdns) {
            Interface mo = (Interface) convertFilterMoFromFdnMo(
                    fdnPaser.getIndexMo(StringUtil.globalString(asn.strFDN)));
            if (null != mo) {
                filterMos.add(mo);
            }
        }
        return filterMos;
    }

    /**
     * @param request
     * @param rsp
     * @param result
     */
    @Override
    protected void doAfterEncodeRsp(QAsnGetPortDetailInfoReq request, QAsnGetPortDetailInfoRsp rsp, QueryResult result) {
        // Runs first, so failed results for missing ports are appended before the global VE
        // extension and the serial patching see the response.
        afterEncodeLag(rsp, result);

        // 北向全局VE 扩展点
        IQAsnGetPortDetailInfoTaskExtPoint getPortDetailInfoTaskExtPoint = (IQAsnGetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);
        if (null != getPortDetailInfoTaskExtPoint) {
            // Receives the field req rather than the request parameter.
            getPortDetailInfoTaskExtPoint.doAfterEncodeRspForGlobalVE(req, rsp, result);
        }

        // Serial patching runs for operationType 0 or when bit 0x800 is set in filterAttrBit. For
        // example, 0x801 has the bit set and runs it, while 0x400 does not.
        int filterBit = req.filterAttrBit;
        if (req.operationType == 0 || (0x800 & filterBit) != 0) {
            // serial接口工作模式和通道化工作模式的转换
            doAfterEncodeSerialRsp(rsp, result);
        }

        IQAsnGetPortDetailInfoFor98VRPTaskExtPoint getPortDetailInfoTaskForVRP = (IQAsnGetPortDetailInfoFor98VRPTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // The 98VRP extension's return code overwrites the result's error code. The link-user
        // query is excluded because its query was already limited to the two extra types.
        if (null != getPortDetailInfoTaskForVRP
                && !(LINK_USER_ID == req.userID && OPERATION_TYPE == req.operationType)) {
            int res = getPortDetailInfoTaskForVRP.doQuery(req, rsp);
            result.setErrorCode(res);// 适配对98VRP接口状态进行回填
        }
    }

    /**
     * 编码后处理LAG接口，并回填不存在的接口结果
     * 
     * @param rsp
     * @param result
     */
    private void afterEncodeLag(QAsnGetPortDetailInfoRsp rsp, QueryResult result) {
        // True only for operationType 20 when the request's filter type list contains
        // LAG_PORT_TYPE.
        boolean filterLag = ((req.operationType == 20) && (req.filterTypeList.contains(LAG_PORT_TYPE)));

        // The post-encode extension and missing-port handling apply only to operationType 0, 19,
        // 18 or a LAG filter. Without the extension the method returns here, so leftover
        // noExistIfms entries are not reported.
        if ((req.operationType == 0) || (req.operationType == OPERATION_TYPE)
                || (req.operationType == FILTRATE_TYPE_18) || filterLag) {
            IQAsnGetPortDetailInfoTaskExtPoint getPortDetailInfoTaskExtPoint = (IQAsnGetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);
            if (getPortDetailInfoTaskExtPoint == null) {
                return;
            }

            getPortDetailInfoTaskExtPoint.doAfterEncodeRsp(req, rsp, result);

            // 去除已查询到的接口
            updateNoExistIfms(rsp);
            // Only default mode fills noExistIfms. The overall result is marked failed, and one
            // QAsnPortResult with CODE_PORT_NOEXIST is added for each leftover requested id.
            if ((req.operationType == 0) && (null != noExistIfms) && !noExistIfms.isEmpty()) {
                rsp.result.isSuccess = false;
                for (Map.Entry<String, QAsnUniResID> entry : noExistIfms.entrySet()) {
                    QAsnUniResID noExistAsn = entry.getValue();
                    QAsnPortResult res = new QAsnPortResult();
                    res.portIndex = noExistAsn;
                    res.result.isSuccess = false;
                    res.result.retCode = CODE_PORT_NOEXIST;
                    // The key is the FDN string exactly as it was put into the default-mode query.
                    TrackerWrapper.getInstance().addErrorInfo2ExtInfo(CODE_PORT_NOEXIST, entry.getKey());
                    rsp.portResult.add(res);
                }
            }
        }
    }

    /**
     * For each encoded port, removes its FDN from noExistIfms. If the FDN is not a key there, it
     * is treated as a converted new-form FDN, and the old FDN it maps to is removed along with the
     * mapping. For example, a request for an old FDN also queries its SS/SC form; if the response
     * carries the new form, the mapping lets the old key be cleared.
     */
    private void updateNoExistIfms(QAsnGetPortDetailInfoRsp rsp) {
        QAsnPortDetailInfoList portList = rsp.portInfoList;
        // With no encoded list, every entry stays and is later reported as missing.
        if (portList == null) {
            return;
        }

        for (Object port : portList) {
            QAsnPortDetailInfo tmpPort = (QAsnPortDetailInfo) port;
            String fdn = StringUtil.globalString(tmpPort.portIndex.strFDN);
            // The removal itself is the work here; the empty branch only skips the old-FDN lookup.
            if (noExistIfms.remove(fdn) != null) {
                // 去除新fdn没有的接口
            } else {
                String oldFdn = mapNewFdn2old.get(fdn);

                if (oldFdn != null) {
                    getLogger().info("updateNoExistIfms newFdn:{},oldFdn:{}", fdn, oldFdn);
                    noExistIfms.remove(oldFdn);
                    mapNewFdn2old.remove(fdn);// 已经查询到,擦除映射关系
                }
            }
        }
    }

    /**
     * serial接口工作模式和通道化工作模式的转换
     *
     * @param rsp QAsnGetPortDetailInfoRsp
     * @param result QueryResult
     */
    protected void doAfterEncodeSerialRsp(QAsnGetPortDetailInfoRsp rsp, QueryResult result) {
        // Nothing is patched without query results. The physical type must equal exactly
        // "Trunk-Serial" or "Serial" to pick a handler.
        Collection<Interface> ifs = result.getQueryResult(Interface.class);
        // 为空直接返回
        if (null == ifs) {
            return;
        }

        for (Interface curIf : ifs) {
            String ifName = curIf.getIfName();
            if ("Trunk-Serial".equals(curIf.getIfPhyType())) {
                // Serial和TrunkSerial的的接口编码返回
                doTrunkSerialEncodeRsp(curIf, ifName, rsp);
            }

            if ("Serial".equals(curIf.getIfPhyType())) {
                // Serial和TrunkSerial的的接口编码返回
                doSerialEncodeRsp(curIf, ifName, rsp);
            }
        }

    }

    /**
     * Patches every response entry whose UTF-8 name equals ifName. It sets channelized mode and
     * the serial channel attributes from the parsed trunk-serial name. The parent port id points
     * at the CPOS trunk interface found in the database.
     */
    private void doTrunkSerialEncodeRsp(Interface curIf, String ifName, QAsnGetPortDetailInfoRsp rsp) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // noinspection unchecked
        QAsnPortDetailInfoList detailInfoList = rsp.portInfoList;
        // A null or empty response list is logged and left untouched.
        if (CollectionUtils.isEmpty(detailInfoList)) {
            getLogger().info("doSerialEncodeRsp detailInfoList is null");
            return;
        }
        for (Object detailInfoObj : detailInfoList) {
            QAsnPortDetailInfo detailInfo = (QAsnPortDetailInfo) detailInfoObj;
            // A null name becomes "", so that entry never matches a non-empty ifName.
            String detailInfoIfName = null == detailInfo.name
                    ? ""
                    : new String(detailInfo.name, StandardCharsets.UTF_8);
            if (!ifName.equals(detailInfoIfName)) {
                continue;
            }

            TrunkSerialId trunkSerialId = TrunkSerialId.parse(ifName);
            String cposTrunkIfName = trunkSerialId.getCposTrunk();
            detailInfo.workMode = 36; //工作模式为通道化
            detailInfo.channelizedType = 18; // 通道类型为 trunk-pri
            QAsnPortConfigAttr portCfgAttr = detailInfo.configAttr;
            // The attribute is created when absent so that the writes below have a target.
            if (null == portCfgAttr.poLgcSerialAttr) {
                portCfgAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
            }

            QAsnLgcSerialAttr serialAttr = portCfgAttr.poLgcSerialAttr;
            serialAttr.channelType = 18;
            serialAttr.chnSetID = trunkSerialId.getSetNumber();
            serialAttr.lowTS = trunkSerialId.getE1Number();

            // targetID string类型不能为null后续封装为空
            QAsnUniResID uniResId = serialAttr.parentPortID;
            // Filled before the database lookups, so a missing or failing lookup still leaves the
            // device id and empty FDN, MOC and serial number.
            uniResId.neID = curIf.getDevID();
            uniResId.strFDN = "".getBytes(StandardCharsets.UTF_8);
            uniResId.strMOC = "".getBytes(StandardCharsets.UTF_8);
            uniResId.poSerialNum = "".getBytes(StandardCharsets.UTF_8);

            try {
                CposTrunkChannelSet cposTrunkChannelSetIndex = new CposTrunkChannelSet();
                cposTrunkChannelSetIndex.setDevID(curIf.getDevID());
                cposTrunkChannelSetIndex.setIfName(cposTrunkIfName);
                cposTrunkChannelSetIndex.setE1t1Number(trunkSerialId.getE1Number());
                cposTrunkChannelSetIndex.setSetNumber(trunkSerialId.getSetNumber());
                // Looks up the channel set by device, trunk name, E1 number and set number.
                // getTrunkChannelInfo uses only the first match.
                Collection<CposTrunkChannelSet> cposTrunkChannelSets = dao.queryByFields(CposTrunkChannelSet.class,
                        new String[]{"devID", "ifName", "e1t1Number", "setNumber"},
                        Collections.singleton(cposTrunkChannelSetIndex), true);

                getTrunkChannelInfo(cposTrunkChannelSets, serialAttr);

                Interface index = new Interface();
                index.setDevID(curIf.getDevID());
                index.setIfName(cposTrunkIfName);
                Collection<Interface> cposTrunkIfs = dao.queryByFields(Interface.class,
                        new String[]{"devID", "ifName"}, Collections.singleton(index), true);
                // The first matching CPOS trunk interface supplies the FDN, and the MOC is derived
                // from that FDN. With no match, the empty values set above remain.
                if (null != cposTrunkIfs && !cposTrunkIfs.isEmpty()) {
                    Interface cposTrunkIf = cposTrunkIfs.iterator().next();
                    String cposTrunkIfFdn = cposTrunkIf.getFdn();
                    uniResId.strFDN = cposTrunkIfFdn.getBytes(StandardCharsets.UTF_8);
                    uniResId.strMOC = InterfaceUtil.getFdnTypeByFdn(cposTrunkIfFdn).getBytes(StandardCharsets.UTF_8);
                } else {
                    getLogger().info("doAfterEncodeRsp can't find the CposTrunk interface[" + ifName);
                }
            } catch (Exception e) {
                getLogger().info("doAfterEncodeRsp find the CposTrunk interface exception[" + ifName, e);
            }
        }
    }

    /**
     * 获取trunk的通道信息
     *
     * @param cposTrunkChannelSets Collection<CposTrunkChannelSet>
     * @param serialAttr QAsnLgcSerialAttr
     */
    private void getTrunkChannelInfo(Collection<CposTrunkChannelSet> cposTrunkChannelSets,
            QAsnLgcSerialAttr serialAttr) {
        // Only the first channel set is used. Its time slots are appended only when isFrame
        // accepts the slot string, and slots already in chnList are skipped. Unlike the E1/T1
        // helpers, existing entries do not block the append.
        if (null != cposTrunkChannelSets && !cposTrunkChannelSets.isEmpty()) {
            CposTrunkChannelSet cposTrunkChannelSet = cposTrunkChannelSets.iterator().next();
            String timeSlotStr = cposTrunkChannelSet.getTimeSlot();
            List<Integer> timeslotList = InterfaceUtil.parseSlot(timeSlotStr);
            QAsnTinyIntList chnList = serialAttr.chnList;

            if (InterfaceUtil.isFrame(cposTrunkChannelSet.getTimeSlot())) {
                for (Integer timeSlot : timeslotList) {
                    if (!chnList.contains(timeSlot)) {
                        chnList.add(timeSlot);
                    }
                }
            }
        }
    }

    /**
     * transSerialToCposOrE1 decides the branch. A CposPort gives channel type 18, with slots from
     * the first E1t1's first CPOS channel. An E1t1Port gives type 34, with slots from its first
     * channel set. Any other result is only logged. The parent name comes from the parsed serial
     * id.
     */
    private void doSerialEncodeRsp(Interface curIf, String ifName, QAsnGetPortDetailInfoRsp rsp) {
        // noinspection unchecked
        QAsnPortDetailInfoList detailInfoList = rsp.portInfoList;
        if (CollectionUtils.isEmpty(detailInfoList)) {
            getLogger().info("doSerialEncodeRsp detailInfoList is null");
            return;
        }

        for (Object detailInfoObj : detailInfoList) {
            QAsnPortDetailInfo detailInfo = (QAsnPortDetailInfo) detailInfoObj;
            String detailInfoIfName = null == detailInfo.name
                    ? ""
                    : new String(detailInfo.name, StandardCharsets.UTF_8);
            if (!ifName.equals(detailInfoIfName)) {
                continue;
            }

            SerialId serialId = SerialId.parse(ifName);
            // An unparsable name is logged and only this entry is skipped; later entries are still
            // processed.
            if (null == serialId) {
                getLogger().error("serialId is null, ifName is {}", ifName);
                continue;
            }
            String parentIfName = "";
            VmfMO vmfMo = InterfaceUtil.transSerialToCposOrE1(curIf);
            if (vmfMo instanceof CposPort) {
                parentIfName = serialId.getCpos();
                CposPort cposPort = (CposPort) vmfMo;
                detailInfo.workMode = 36; // 工作模式为通道化
                detailInfo.channelizedType = 18; // 通道类型为 trunk-pri
                QAsnPortConfigAttr portCfgAttr = detailInfo.configAttr;
                if (null == portCfgAttr.poLgcSerialAttr) {
                    portCfgAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
                }

                QAsnLgcSerialAttr serialAttr = portCfgAttr.poLgcSerialAttr;
                serialAttr.channelType = 18;
                serialAttr.chnSetID = serialId.getSetNumber();
                serialAttr.lowTS = serialId.getE1Number();

                Collection<E1t1> e1t1s = cposPort.getE1t1s();
                getE1t1Info(e1t1s, serialAttr);

                // targetID string类型不能为null后续封装为空
                QAsnUniResID uniResId = serialAttr.parentPortID;
                uniResId.neID = curIf.getDevID();
                Interface index = new Interface();
                index.setDevID(curIf.getDevID());
                index.setVrID(curIf.getVrID());
                index.setIfName(parentIfName);
                String parentIfFdn = getIfFdnByIfName(index);
                // getIfFdnByIfName returns "" on a miss or error. In that case the parent FDN and
                // MOC keep whatever parentPortID already held, and only neID and the serial number
                // are written.
                if(!parentIfFdn.isEmpty()){
                    uniResId.strFDN = parentIfFdn.getBytes(StandardCharsets.UTF_8);
                    uniResId.strMOC = InterfaceUtil.getFdnTypeByFdn(parentIfFdn).getBytes(StandardCharsets.UTF_8);
                }
                uniResId.poSerialNum = "".getBytes(StandardCharsets.UTF_8);
            } else if (vmfMo instanceof E1t1Port) {
                parentIfName = serialId.getE1();
                E1t1Port e1t1Port = (E1t1Port) vmfMo;
                detailInfo.workMode = 36; // 工作模式为通道化
                detailInfo.channelizedType = 34; // 通道类型为 top
                QAsnPortConfigAttr portCfgAttr = detailInfo.configAttr;
                if (null == portCfgAttr.poLgcSerialAttr) {
                    portCfgAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
                }

                QAsnLgcSerialAttr serialAttr = portCfgAttr.poLgcSerialAttr;
                serialAttr.channelType = 34;
                serialAttr.chnSetID = serialId.getSetNumber();
                serialAttr.lowTS = serialId.getE1Number();

                Collection<ChannelSet> channelSets = e1t1Port.getChannelSets();
                getChannelInfo(channelSets, serialAttr);

                // targetID string类型不能为null后续封装为空
                QAsnUniResID uniResId = serialAttr.parentPortID;
                uniResId.neID = curIf.getDevID();
                Interface index = new Interface();
                index.setDevID(curIf.getDevID());
                index.setVrID(curIf.getVrID());
                index.setIfName(parentIfName);
                String parentIfFdn = getIfFdnByIfName(index);
                if(!parentIfFdn.isEmpty()){
                    uniResId.strFDN = parentIfFdn.getBytes(StandardCharsets.UTF_8);
                    uniResId.strMOC = InterfaceUtil.getFdnTypeByFdn(parentIfFdn).getBytes(StandardCharsets.UTF_8);
                }
                uniResId.poSerialNum = "".getBytes(StandardCharsets.UTF_8);
            } else {
                getLogger().info("doAfterEncodeRsp find the CposPort interface exception[" + ifName);
            }
        }
    }

    /**
     * Queries by devID and ifName only, so the vrID set on the index is not a condition. Returns
     * the FDN of the first match. Returns "" when nothing matches or the query throws.
     */
    private String getIfFdnByIfName(Interface index){
        String ifFdn = "";
        try{
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> parentIfs = dao.queryByFields(Interface.class,
                    new String[]{"devID", "ifName"}, Collections.singleton(index), true);
            if (null != parentIfs && !parentIfs.isEmpty()) {
                Interface parentIf = parentIfs.iterator().next();
                ifFdn = parentIf.getFdn();
            } else {
                getLogger().info("getIfFdnByIfName can't find the interface[" + index);
            }
        } catch (Exception e){
            getLogger().info("getIfFdnByIfName find the interface exception[" + index, e);
        }
        return ifFdn;
    }

    /**
     * Reads only the first E1t1 and its first CPOS channel. Slots are written only when chnList is
     * still empty and isFrame accepts the timeslot string. For example, an existing chnList of
     * [1,2] is left as it is.
     */
    private void getE1t1Info(Collection<E1t1> e1t1s, QAsnLgcSerialAttr serialAttr) {
        if (null != e1t1s && !e1t1s.isEmpty()) {
            E1t1 e1t1 = e1t1s.iterator().next();
            Collection<CposChannel> cposChannels = e1t1.getCposChannels();
            if (null != cposChannels && !cposChannels.isEmpty()) {
                CposChannel cposChannel = cposChannels.iterator().next();
                String timeSlotStr = cposChannel.getTimeslotList();
                List<Integer> timeslotList = InterfaceUtil.parseSlot(timeSlotStr);
                QAsnTinyIntList chnList = serialAttr.chnList;
                if (chnList.isEmpty() && InterfaceUtil.isFrame(cposChannel.getTimeslotList())) {
                    for (Integer timeSlot : timeslotList) {
                        if (!chnList.contains(timeSlot)) {
                            chnList.add(timeSlot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rule as getE1t1Info, using the first ChannelSet: it fills chnList only when empty and
     * framed, without duplicates.
     */
    private void getChannelInfo(Collection<ChannelSet> channelSets, QAsnLgcSerialAttr serialAttr) {
        if (null != channelSets && !channelSets.isEmpty()) {
            ChannelSet channelSet = channelSets.iterator().next();
            String timeSlotStr = channelSet.getTimeslotList();
            List<Integer> timeslotList = InterfaceUtil.parseSlot(timeSlotStr);
            QAsnTinyIntList chnList = serialAttr.chnList;
            if (chnList.isEmpty() && InterfaceUtil.isFrame(channelSet.getTimeslotList())) {
                for (Integer timeSlot : timeslotList) {
                    if (!chnList.contains(timeSlot)) {
                        chnList.add(timeSlot);
                    }
                }
            }
        }
    }

    /**
     * 去除空对象和iQIfType为1的接口，补全空FDN后编码
     * 
     * @param req
     * @param rsp
     * @param mos
     */
    @Override
    protected void encodeRspQueryDatas(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp,
            Collection<Interface> mos) {
        // Any exception during filtering or encoding is logged and swallowed, so the response
        // keeps whatever was written before the failure.
        getLogger().info("QAsnGetPortDetailInfoReq encodeRspQueryDatas start");
        try {
            Collection<Interface> deletes = new ArrayList<Interface>();
            for (Interface inf : mos) {
                // Integer.valueOf(1).equals(...) compares without unboxing, so a null type is kept
                // rather than throwing.
                if (null == inf || Integer.valueOf(1).equals(inf.getiQIfType())) {
                    deletes.add(inf);
                }
                // The empty-FDN default is applied even to entries that are about to be removed.
                if (null != inf) {
                    if (inf.getFdn() == null) {
                        inf.setFdn("");
                    }
                }
            }
            // Removal happens after the loop so that mos is not modified while it is iterated.
            // Null entries in deletes remove the null elements.
            mos.removeAll(deletes);
            super.encodeRspQueryDatas(req, rsp, mos);
        } catch (Exception e) {
            getLogger().error("encodeRspQueryDatas erroe.", e);
        }
        getLogger().info("QAsnGetPortDetailInfoReq encodeRspQueryDatas end");
    }

    /**
     * 从DB 中 查找 Interface 信息
     * 
     * @return
     */
    protected Collection<Interface> queryFromDB() throws VMFException {
        // Delegates to queryPortInfoFromDB with the current filter MOs.
        return queryPortInfoFromDB(getFilterMos());
    }

    /**
     * Builds the set of type codes to include for an operationType. 4 includes 65543, 17 physical
     * types, 18 logical types, 19 both, and 20 copies the request's filter list. Any other value
     * gives an empty set. For example, 20 with [65539] yields {65539}.
     */
    private Set<Integer> excludeIfType(int operationType, List<Integer> defaultType) {
        Set<Integer> includeType = new HashSet<Integer>();
        switch (operationType) {
            case FILTER_E2E_SERIAL:
                includeType.add(65543);
                break;
            case 17: // 只查询物理接口
                includeType.addAll(U2KInterfaceTypeMapping.getPhysicalInterfaceType());
                break;
            // 逻辑接口
            case 18:
                includeType.addAll(U2KInterfaceTypeMapping.getLogicalInterfaceType());
                break;
            // 物理接口和逻辑接口
            case 19:
                includeType.addAll(U2KInterfaceTypeMapping.getPhysicalInterfaceType());
                includeType.addAll(U2KInterfaceTypeMapping.getLogicalInterfaceType());
                break;
            case 20:
                includeType.addAll(defaultType);
                break;
            default:
                break;
        }
        return includeType;
    }

    /**
     * The extension updates the interfaces in place. The same collection is returned whether or
     * not it ran.
     */
    private Collection<Interface> queryIfArpInfo(Collection<Interface> ifms) {
        IIfmDetailArpExtPoint interfaceUtilExtPoint = (IIfmDetailArpExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IIfmDetailArpExtPoint.class);
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms)) {
            interfaceUtilExtPoint.queryFromDB(ifms);
            return ifms;
        }

        return ifms;
    }

    /**
     * With IInterfaceUtilExtPoint present and a non-empty input, each interface first gets its PTN
     * port name. Interfaces whose FDN is then empty or "--" are logged and dropped. In default
     * mode, each kept FDN is removed from noExistIfms directly or through its old FDN. Names are
     * then packed on the kept list. Otherwise the input is returned unchanged and noExistIfms is
     * not touched here.
     */
    private Collection<Interface> packPTNName(Collection<Interface> ifms) {
        Collection<Interface> ifmList = new ArrayList<Interface>();
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms)) {
            for (Interface ifm : ifms) {
                interfaceUtilExtPoint.packPortNameForPTN(ifm);
                // Checked after packPortNameForPTN, so the FDN tested is the one left after the
                // extension ran.
                if (StringUtil.isEmpty(ifm.getFdn()) || "--".equals(ifm.getFdn())) {
                    getLogger().error("QAsnGetPortDetailInfoTask ifName fdn is null IfPosition" + ifm.getIfPosition()
                            + " ifName " + ifm.getIfNameBackUp());
                    continue;
                }

                ifmList.add(ifm);
                if (req.operationType == 0) {
                    QAsnUniResID resID = noExistIfms.remove(ifm.getFdn());
                    if (resID != null) {
                        // 去除新fdn没有的接口
                    } else {
                        String oldFdn = mapNewFdn2old.get(ifm.getFdn());
                        if (oldFdn != null) {
                            getLogger().info("packPTNName newFdn:{},oldFdn:{}", ifm.getFdn(), oldFdn);
                            noExistIfms.remove(oldFdn);
                            mapNewFdn2old.remove(ifm.getFdn());// 已经查询到,擦除映射关系
                        }
                    }
                }

            }
            interfaceUtilExtPoint.packInterfaceNameForPTN(ifmList);
        } else {
            ifmList = ifms;
        }
        return ifmList;
    }

    /**
     * PTN平台下将接口状态设置为默认值
     * 
    */
    private void setDefaultOperStatus(Collection<Interface> ifms) {
        // Applies only when the application name differs from this value, Utils.isPtn() is true
        // and there are interfaces. Every interface then gets operational status -1.
        if (!"nemgr_v8ptn".equals(DefaultConstants.getAppName()) && Utils.isPtn()
                && !CollectionUtils.isEmpty(ifms)) {
            for (Interface oInterface : ifms) {
                oInterface.setIfOperStatus(DEFAULT_OPER_STATE);
            }
            getLogger().info("QAsnGetPortDetailInfoReq setDefaultOperStatus success and Interface total : " + ifms.size());
        }
    }
    /**
     * 获取接口信息
     * 
     * @param indexes
     * @return
     */
    protected Collection<Interface> queryPortInfoFromDB(Collection<Interface> indexes) {
        // Rebuilt per call, either by the extension's excludeIfType or by the local one, from the
        // request's operationType and filter list.
        filtrateType = null;
        IQAsnGetPortDetailInfoTaskExtPoint extendPoint = (IQAsnGetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);
        if (null != extendPoint) {
            filtrateType = extendPoint.excludeIfType(req.operationType, req.filterTypeList);
        } else {
            filtrateType = excludeIfType(req.operationType, req.filterTypeList);
        }
        Collection<Interface> interfaces = new ArrayList<Interface>();
        queryInterfacesFromDB(extendPoint, interfaces);

        // 存在端口翻译扩展点时关联STM端口
        Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        // Only the presence of the port translator extension matters; the object itself is not
        // used.
        if (null != portTranslatorExtPoint) {
            processStmPort(interfaces);
        }
        getLogger().info("QAsnGetPortDetailInfoReq packName start num : " + interfaces.size());
        Collection<Interface> ifms = packPTNName(interfaces);
        getLogger().info("QAsnGetPortDetailInfoReq packName end num : " + interfaces.size());
        setDefaultOperStatus(ifms);
        return ifms;
    }
    
    /**
     * 组织Interface和STMPORT相关信息
     */
    private void processStmPort(Collection<Interface> interfaces) {
        // Interfaces of type 2049 become StmPort keys built from device, VR and position, and all
        // keys are read in one batch. A failed batch is logged, leaving no STM links. A port is
        // attached as a key reference MO when both its position and device id match. Every CPOS
        // interface is compared with every returned port.
        Collection<StmPort> portIndexes = new ArrayList<StmPort>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> interfacesCpos = new ArrayList<Interface>();
        Collection<StmPort> stmPorts = null;
        for (Interface interface1 : interfaces) {
            if (interface1.getiQIfType().intValue() == 2049) {
                StmPort portIndex = new StmPort();
                portIndex.setDevID(interface1.getDevID());
                portIndex.setVrID(interface1.getVrID());
                portIndex.setPosition(interface1.getIfPosition());
                portIndexes.add(portIndex);
                interfacesCpos.add(interface1);
            }
        }

        if (!CollectionUtils.isEmpty(portIndexes)) {
            try {
                stmPorts = dao.queryByKeyNoCheck(StmPort.class, portIndexes, false);
            } catch (VMFException e) {
                getLogger().error("queryPort failed: ", e);
            }
        }
        if (!CollectionUtils.isEmpty(stmPorts)) {
            for (Interface interface1 : interfacesCpos) {
                for (StmPort stmPort : stmPorts) {
                    if (stmPort != null && stmPort.getPosition() != null && stmPort.getPosition().equals(interface1.getIfPosition())
                        && interface1.getDevID().intValue() == stmPort.getDevID().intValue()) {
                        interface1.addKeyRefMo(stmPort);
                    }
                }
            }
        }
    }

    /**
     * 从数据库中获取接口信息
     * 
     * @param extendPoint
     * @param interfaces
     */
    private void queryInterfacesFromDB(Object extendPoint, Collection<Interface> interfaces) {
        // OperationType 0 queries by requested FDN; every other value queries device by device. A
        // VMFException is logged, and interfaces keeps whatever was added before the failure.
        IAsnTranslationContext context = new AsnTranslationContext();
        InterfaceFdnParser ifFdnParser = (InterfaceFdnParser) getFdnPaser();
        try {
            if (req.operationType == 0) {
                getInterfacesFromDBDefault(extendPoint, interfaces, context, ifFdnParser);
            } else {
                getInterfacesFromDBOtherCondition(extendPoint, interfaces, context, ifFdnParser);
            }
        } catch (VMFException e) {
            getLogger().error("queryPortInfoFromDB error.", e);
        }

    }

    private void getInterfacesFromDBOtherCondition(Object extendPoint, Collection<Interface> interfaces,
            IAsnTranslationContext context, InterfaceFdnParser ifFdnParser) throws VMFException {
        // 数据订阅模式 根据neID进行查询
        List<Integer> devIDs = ((InterfaceFdnParser) getFdnPaser()).getDevIDList(req.portIndexList);
        Collection<Interface> interfaceins;
        for (Integer devID : devIDs) {
            String devType = InterfaceUtil.getDevTypeName(devID);
            getLogger()
                    .info("QAsnGetPortDetailInfoReq devID operationType : " + req.operationType + " devID = " + devID);

            final Object getPortDetailInfoTaskForVRP98 = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
            // Link-user requests with 98VRP use a fixed two-type set. OperationType 18 with 98VRP
            // adds those two types to filtrateType. All other cases use filtrateType as built.
            if (null != getPortDetailInfoTaskForVRP98 && (LINK_USER_ID == req.userID) && (OPERATION_TYPE == req.operationType)) {
                Set<Integer> includeType = new HashSet<Integer>();
                includeType.add(1025);
                includeType.add(66666);
                interfaceins = ((InterfaceDao) getDao()).queryPortDetailByNeID(Arrays.asList(devID),
                        includeType, context, req.filterAttrBit);
            } else if (null != getPortDetailInfoTaskForVRP98 && req.operationType == FILTRATE_TYPE_18) {//适配对98VRP接口状态进行过滤、回填
                // These adds change the shared filtrateType, so they remain in place for later
                // devices and for the filterGEMgrInterface check below.
                filtrateType.add(1025);
                filtrateType.add(66666);
                interfaceins = ((InterfaceDao) getDao()).queryPortDetailByNeID(Arrays.asList(devID),
                        filtrateType, context, req.filterAttrBit);
            } else {
                interfaceins = ((InterfaceDao) getDao()).queryPortDetailByNeID(Arrays.asList(devID),
                        filtrateType, context, req.filterAttrBit);
            }

            getLogger()
                    .info("QAsnGetPortDetailInfoReq ifm query finish operationType : " + req.operationType + " devID = "
                            + devID);
            // With the task extension and a device-type config, serial and sub-interface filtering
            // follow that config's keys. With no config, both filters apply unless operationType
            // is 20 or 0. Without the extension, only sub-interfaces are filtered. For example,
            // extension present, no config and type 18 applies both filters, while type 20 applies
            // none.
            if (null != extendPoint) {
                HashMap<String, Boolean> configMap = AdapterDevMgr.getInstance().getDevConfigByType(devType);
                if (null != configMap || (req.operationType != 20 && req.operationType != 0)) {
                    if (null != configMap) {
                        if (null != configMap.get("Serial")) {
                            interfaceins = InterfaceUtil.filterSerialInterface(interfaceins);
                        }
                        if (null != configMap.get("subinterface")) {
                            interfaceins = InterfaceUtil.filterSubInterface(interfaceins);
                        }
                    }
                    else {
                        interfaceins = InterfaceUtil.filterSerialInterface(interfaceins);
                        interfaceins = InterfaceUtil.filterSubInterface(interfaceins);
                    }
                }
            }
            else {
                interfaceins = InterfaceUtil.filterSubInterface(interfaceins);
            }
            getLogger()
                    .info("QAsnGetPortDetailInfoReq filter serial and sub operationType : " + req.operationType
                            + " devID = " + devID);
            // The wider management filter runs only with the extension, operationType 20 and type
            // 1025 in filtrateType. Otherwise only NULL0 is dropped. Both filters record the name
            // backup.
            if (null != extendPoint && req.operationType == 20 && null != filtrateType
                    && filtrateType.contains(1025)) {
                interfaceins = filterGEMgrInterface(interfaceins, filtrateType);
            } else {
                interfaceins = filterNULLMgrInterface(interfaceins);
            }

            // FlexE physical ports are dropped only when the request asks for it.
            if (req.isFilterFlexEthPort) {
                interfaceins = filterFlexeInterface(interfaceins);
            }

            // For operation 4, a serial interface is kept only if its name starts with the serial
            // prefix derived from any E1/T1 or CPOS index. For example, "Cpos1/0/0" requires the
            // prefix "Serial1/0/0/".
            if (req.operationType == FILTER_E2E_SERIAL) {
                List<Interface> reqIfMos = ifFdnParser.getIndexMos(req.portIndexList);
                if (!CollectionUtils.isEmpty(reqIfMos)) {
                    Iterator<Interface> iter = interfaceins.iterator();
                    while (iter.hasNext()) {
                        Interface ifMo = iter.next();
                        String ifMoName = ifMo.getIfName();
                        boolean hasPrefix = false;
                        boolean matched = false;
                        for (Interface reqIfMo : reqIfMos) {
                            String ifName = reqIfMo.getIfName();
                            // Example: "E1 3/0/0" becomes prefix "Serial3/0/0:". The \s* also
                            // removes a space after E1 or T1.
                            if (ifName.matches("(E|T)1.*")) {
                                String serialStart = ifName.replaceFirst("(E|T)1\\s*", "Serial") + ":";
                                hasPrefix = true;
                                if (ifMoName.startsWith(serialStart)) {
                                    matched = true;
                                    break;
                                }
                            }

                            else if (ifName.startsWith("Cpos-Trunk")) {
                                String serialStart = ifName.replaceFirst("Cpos-Trunk", "Serial") + ":";
                                hasPrefix = true;
                                if (ifMoName.startsWith(serialStart)) {
                                    matched = true;
                                    break;
                                }
                            }

                            else if (ifName.startsWith("Cpos")) {
                                String serialStart = ifName.replaceFirst("Cpos", "Serial") + "/";
                                hasPrefix = true;
                                if (ifMoName.startsWith(serialStart)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                        // An interface is removed only when some requested index produced a prefix
                        // and none matched. If every requested index is of another kind, all
                        // interfaces are kept.
                        if (hasPrefix && !matched) {
                            iter.remove();
                        }
                    }
                }
            }
            getLogger()
                    .info("QAsnGetPortDetailInfoReq filter mgrIF operationType : " + req.operationType + " devID = "
                            + devID);

            interfaces.addAll(interfaceins);
        }
    }

    /**
     * Builds one query condition per requested id. With the task extension, a differently
     * converted FDN is added as a second condition and recorded in mapNewFdn2old. Every condition
     * FDN from the request is registered in noExistIfms. Duplicate FDNs in the request overwrite
     * the earlier entry, so the last id wins.
     */
    private void getInterfacesFromDBDefault(Object extendPoint, Collection<Interface> interfaces,
            IAsnTranslationContext context, InterfaceFdnParser ifFdnParser) {
        // 查询条件
        Collection<Interface> ifmLists = new ArrayList<Interface>();
        if (null != req.portIndexList) {
            for (int index = 0; index < req.portIndexList.size(); index++) {
                QAsnUniResID asn = (QAsnUniResID) req.portIndexList.get(index);
                Interface ifm = new Interface();
                ifm.setDevID(asn.neID);
                String strFDN = StringUtil.globalString(asn.strFDN);
                // replace(char, char) uppercases every lowercase g in the whole FDN, for example
                // Global-Ima-group becomes Global-Ima-Group.
                if (strFDN.contains("Global-Ima-group")) {
                    strFDN = strFDN.replace('g', 'G');
                }
                if (null == extendPoint) {
                    // The parser's FDN replaces the string only when parsing succeeds; otherwise
                    // the given FDN is used.
                    Interface fdnIf = ifFdnParser.getIndexMo(strFDN);
                    strFDN = null == fdnIf ? strFDN : fdnIf.getFdn();

                } else {
                    // 新旧FDN都作为查询条件
                    String newFdn = nbiFdnConvert(strFDN);
                    if (!newFdn.equals(strFDN)) {
                        mapNewFdn2old.put(newFdn, strFDN);
                        Interface newInter = new Interface();
                        newInter.setDevID(asn.neID);
                        newInter.setFdn(newFdn);
                        ifmLists.add(newInter);
                    }
                }
                ifm.setFdn(strFDN);
                ifmLists.add(ifm);
                noExistIfms.put(ifm.getFdn(), asn);
            }
        }
        Collection<Interface> interfaceins = ((InterfaceDao) getDao()).queryInterfaceInfoByKey(ifmLists, context,
                req.filterAttrBit);

        interfaces.addAll(interfaceins);
        // Without the extension, results that have a name but no FDN get one built by the parser.
        if (null == extendPoint && !CollectionUtils.isEmpty(interfaceins)) {
            for (Interface rIfm : interfaceins) {
                if (StringUtil.isEmpty(rIfm.getFdn()) && !StringUtil.isEmpty(rIfm.getIfName())) {
                    rIfm.setFdn(((InterfaceFdnParser) getFdnPaser()).getFdn(rIfm));
                }
            }
        }
        // The ARP extension fills the collected interfaces in place after all default-mode results
        // are added.
        queryIfArpInfo(interfaces);
    }

    /**
     * 过滤FlexE物理接口
     * 
     * @param interfaces
     * @return
     */
    public static Collection<Interface> filterFlexeInterface(Collection<Interface> interfaces) {
        // Returns a new list and leaves the input unchanged. Only type 1025 interfaces whose
        // physical type contains "FlexE" are dropped; StringUtils.contains treats a null type as
        // no match.
        Collection<Interface> ifms = new ArrayList<>(interfaces.size());
        for (Interface inf : interfaces) {
            if ((inf.getiQIfType() == 1025) && (StringUtils.contains(inf.getIfPhyType(), "FlexE"))) { // 移除对FlexE的物理口
                continue;
            }
            ifms.add(inf);
        }
        return ifms;
    }

    /**
     * 过滤GE管理口
     * 
     * @param interfaces
     * @param filtrateTypeList
     * @return
     */
    public static Collection<Interface> filterGEMgrInterface(Collection<Interface> interfaces,
            Set<Integer> filtrateTypeList) {
        // Names are compared in lower case with the English locale, so "gigabitethernet0/0/0" is
        // also dropped. Stacking sub-interfaces are removed only when the set contains both 65559
        // and 65570, and only the first EthSubIf of each interface is checked. Every kept
        // interface gets its current name copied to the backup name.
        Collection<Interface> ifms = new ArrayList<>(interfaces.size());
        for (Interface inf : interfaces) {
            if (GE_MGR.toLowerCase(Locale.ENGLISH).equals(
                        inf.getIfName().toLowerCase(Locale.ENGLISH))
                    || NULL_MGR.toLowerCase(Locale.ENGLISH).equals(
                    inf.getIfName().toLowerCase(Locale.ENGLISH))
                    || ETH_MGR.toLowerCase(Locale.ENGLISH).equals(
                            inf.getIfName().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            if ((!CollectionUtils.isEmpty(filtrateTypeList)
                    && filtrateTypeList.contains(65559)
                    && filtrateTypeList.contains(65570))) { // 移除STACKING类型的子接口
                Collection<EthSubIf> subIflist = inf.getKeyRefMos(EthSubIf.class);
                if (!CollectionUtils.isEmpty(subIflist)) {
                    EthSubIf subIf = subIflist.iterator().next();
                    if (EthSubIf.FLOW_TYPE_ENUM.STACKING.equals(subIf.getFlowType())) {
                        continue;
                    }
                }
            }

            inf.setIfNameBackUp(inf.getIfName());
            ifms.add(inf);
        }
        return ifms;
    }

    public static Collection<Interface> filterNULLMgrInterface(Collection<Interface> interfaces) {
        // The match is case-sensitive, so only "NULL0" is dropped. Each kept interface has its
        // name copied to the backup name.
        Collection<Interface> ifms = new ArrayList<>(interfaces.size());
        for (Interface inf : interfaces) {
            if (NULL_MGR.equals(inf.getIfName())) {
                continue;
            }
            inf.setIfNameBackUp(inf.getIfName());
            ifms.add(inf);

        }
        return ifms;
    }

    /**
     * keep携带 对象信息
     * 
     * @param req
     * @param rsp
     * @param mo
     * @return
     * @throws VMFException
     */
    @Override
    protected FStruct encodeMO(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, VmfMO mo)
            throws VMFException {
        // A fresh translation context is built for each MO. Link-user requests add
        // OnlyQuerySapList. The transaction context pairs the MO with the task's current error
        // code before the translator encodes it.
        Assert.notNull(getTranslator(), "translator must not be null!");
        AsnTranslationContext context = new AsnTranslationContext();
        // userID 为-105,使用回填接口状态: vrp9.8查询
        if (this.req.userID == LINK_USER_ID && this.req.operationType == OPERATION_TYPE) {
            context.addProperty("OnlyQuerySapList", true);
        }
        // 设置上下文
        Context cxt = new Context();
        cxt.addMoOperResult(mo, getResult().getErrorCode());
        context.setTransactionContext(cxt);
        return getTranslator().encode(mo, context);
    }

    /**
     * 转换FDN：增加或去除SS、SC两个字段
     * 
     * @param strFDN
     * @return String
     */
    private String nbiFdnConvert(String strFDN) {
        // Converts only when the message has one of the two sender ids and the matching receiver
        // id; every other case returns the FDN unchanged. With FR= present, SS=-1 and SC=-1 are
        // inserted after the last CP= component. Example: "NE=1,FR=1,CP=3,PP=4" becomes
        // "NE=1,FR=1,CP=3,SS=-1,SC=-1,PP=4". Without FR= and CP=, any SS=-1 or SC=-1 components
        // are stripped.
        if (task == null || task.getMsg() == null) {
            return strFDN;
        }

        char sendPid = task.getMsg().mheader.senderProcID;
        char recPid = task.getMsg().mheader.receiverProcID;
        if ((sendPid == 0x03C0 || sendPid == 0x0400) && recPid == 0xFBA) {
            // 卡中处理
            int ret = strFDN.indexOf("FR=");

            if (ret > -1) {
                boolean includeSS = strFDN.indexOf("SS=") > -1;
                boolean includeSC = strFDN.indexOf("SC=") > -1;
                if (includeSS && includeSC) {
                    return strFDN;
                }

                String[] arrays = strFDN.split(",");
                List<String> list = new LinkedList<String>();
                int cpPos = -1;
                int i = 0;
                for (String str : arrays) {
                    list.add(str);
                    if (str.indexOf("CP=") > -1) {
                        cpPos = i;
                    }
                    i++;
                }
                if (cpPos == -1) {
                    return strFDN;
                }
                if (!includeSS) {
                    // SS is inserted at cpPos+1 and SC at cpPos+2, so when only SC is missing it
                    // lands after the component that follows CP.
                    list.add(cpPos + 1, "SS=-1");
                }

                if (!includeSC) {
                    list.add(cpPos + 2, "SC=-1");
                }

                return String.join(",", list);
            } else {
                boolean includeSS = strFDN.indexOf("SS=-1") > -1;
                boolean includeSC = strFDN.indexOf("SC=-1") > -1;
                boolean includeCP = strFDN.indexOf("CP=") > -1;
                if (includeCP || (!includeSS && !includeSC)) {
                    return strFDN;
                } else {
                    return getFdn(strFDN);
                }
            }
        } else {
            return strFDN;
        }
    }

    /**
     * Removes only components exactly equal to "SS=-1" or "SC=-1" and rejoins the rest with
     * commas. Example: "NE=1,SS=-1,SC=-1,PP=4" becomes "NE=1,PP=4".
     */
    private String getFdn(String strFDN) {
        String[] arrays = strFDN.split(",");
        List<String> list = new ArrayList<String>(10);
        for (String str : arrays) {
            if ("SS=-1".equals(str) || "SC=-1".equals(str)) {
                continue;
            } else {
                list.add(str);
            }
        }
        return String.join(",", list);
    }

}
