/*
 * Answers a BU query by loading every stored BU from the database, keeping those named in the
 * request, and converting each one into the ASN response with its bond lines and ports. An empty
 * name list, or a first name of "0", keeps all BUs. For a named query, BUs of type 4 or 5 also get
 * sub-lines and service groups, and types 4 or 1 get wave plans. Service groups are given a
 * null-mapping status read from each network element, one row per device call, and per-item
 * failures collect in the response's detailRet. handleRequest must store the user ID and task info
 * in fields before queryOTNNullMapping reads them, and each of its three returns writes one
 * operation-log entry.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBU;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondDTLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondDTLineList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPort;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPortList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroup;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroupList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUWavePlanList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineGetBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineGetBURsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineLineDaoService;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUServiceGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUWavePlanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * TEBUE2EQueryHandler.
 * 查询BU信息.
 *
 */
class TEBUE2EQueryHandler {
    /**
     * User ID of the request being handled; handleRequest overwrites it on each call, and
     * queryOTNNullMapping passes it as the operator to the device call.
     */
    private int userID = 0;

    /**
     * Task info of the current request, set by handleRequest; its message head supplies the sender
     * IP used for device calls and for the operation log.
     */
    private TETaskInfo info = null;

    /**
     * Command code used both to look up the SubFunc for the service-group device query and as
     * cmdID on every detail error that query produces.
     */
    private static int TECMDCODE_GET_BUSERVICEGROUP = 2181055;

    /**
     * A first requested BU name equal to this means "query all": no filtering and no sub-line,
     * service-group or wave-plan details.
     */
    private static final String Query_All_FLAG = "0";

    /**
     * Logic NE ID given to getAsnLineEnd for sub-line ends; with no line records, that yields ends
     * whose IDs are all zero.
     */
    private static final int INVALID_VALUE = 0;

    /**
     * handleRequest.
     *
     * @param req  req
     * @param rsp  rsp
     * @param tm   tm
     * @param info info
     * @return {@link int}
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler begin !");

        AsnMarineGetBUReq cReq = (AsnMarineGetBUReq) req;
        AsnMarineGetBURsp cRsp = (AsnMarineGetBURsp) rsp;
        // These fields must be set before getServiceGroupList runs, because queryOTNNullMapping
        // reads them rather than taking parameters.
        userID = cReq.userID.intValue();
        this.info = info;
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        // queryAllBUInfo fills buList in place and returns a result code, with zero meaning
        // success.
        int result = dataBaseService.queryAllBUInfo(buList);
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess starts as true and is only turned false at the end, when detail errors exist;
        // on a database failure below it stays true and only retCode carries the failure code.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        // On a database failure, no BU list is attached and the log entry records the database
        // result code.
        if (0 != result) {
            // 写日志
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler: Query bu result from database"
                    + " failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler end !");
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

            return 0;
        }

        // 封装BU是信息
        AsnMarineBUList asnBUList = new AsnMarineBUList();
        AsnStrList asnBUNameList = cReq.bunameList;
        // Filters buList in place by the requested names, so an empty list here means none of the
        // requested BUs exist.
        getNeedBUList(buList, asnBUNameList);
        if (buList.isEmpty()) {
            // 写日志
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler: Query bu result is null!");
            TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler end !");
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

            return 0;
        }

        // Each remaining BU becomes one AsnMarineBU; getBytes uses the platform default charset
        // for names and MAC address.
        for (TEMarineBUPO buPo : buList) {
            AsnMarineBU asnBuInfo = new AsnMarineBU();
            asnBuInfo.buname = buPo.getBuName().getBytes();
            asnBuInfo.type = BigInteger.valueOf(buPo.getType());
            asnBuInfo.macAddr = buPo.getMacAddr().getBytes();
            asnBuInfo.pressure = BigInteger.valueOf(buPo.getPressure());
            asnBuInfo.primaryLine = BigInteger.valueOf(buPo.getPrimaryLine());
            // lastOperTime is stored as a string and must hold a decimal long; otherwise parseLong
            // throws and handleRequest ends without filling or logging the response.
            asnBuInfo.lastOperTime = BigInteger.valueOf(Long.parseLong(buPo.getLastOperTime()));
            asnBuInfo.bondLineList = getBondLineList(buPo.getBondLineList());

            TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler buPo.getType()=" + buPo.getType());
            // 类型为 4 或 5 时查询子线路和业务组，查询全部时不查
            if (buPo.getType() == 4 || buPo.getType() == 5) {
                // Example: names ["0"] or [] give "0", so details are skipped; names ["BU1"] give
                // "BU1", so sub-lines and service groups are built.
                String buName = asnBUNameList.isEmpty()
                        ? Query_All_FLAG : new String((byte[]) asnBUNameList.get(0));
                if (!Query_All_FLAG.equals(buName)) {
                    TELogFactory.getNormalLogger().info("[Marine BU] QUERY: Process BU DT Lines");
                    // The sub-lines and service groups built here may append to cRsp.detailRet,
                    // which is checked after the loop.
                    asnBuInfo.bondDTLineList = getBondDTLineList(buPo, cRsp.detailRet);
                    TELogFactory.getNormalLogger().info(
                            "TEBUE2EQueryHandler buPo.getServiceGroupList()=" + buPo.getServiceGroupList().size());
                    // The service-group query contacts the network elements and adds per-path
                    // failures to cRsp.detailRet.
                    asnBuInfo.serviceGroupList = getServiceGroupList(buPo.getServiceGroupList(), cRsp.detailRet);
                }
            }
            // 类型为 4 或 1 时查询波道信息，查询全部时不查
            if (buPo.getType() == 4 || buPo.getType() == 1) {
                String buName = asnBUNameList.isEmpty()
                        ? Query_All_FLAG : new String((byte[]) asnBUNameList.get(0));
                if (!Query_All_FLAG.equals(buName)) {
                    TELogFactory.getNormalLogger().info(
                            "TEBUE2EQueryHandler buPo.getServiceGroupList()=" + buPo.getServiceGroupList().size());
                    asnBuInfo.wavePlanList = getWavePlanList(buPo);
                }
            }
            // Ports are filled for every BU, whatever its type and whether or not names were
            // given.
            asnBuInfo.portList = getPortList(buPo.getPortList());
            asnBUList.add(asnBuInfo);

        }

        // Partial failures are reported only when the database step succeeded (retCode 0); a
        // nonzero database code already in retCode is never replaced.
        if ((cRsp.detailRet.size() > 0) && (0 == cRsp.result.retCode.intValue())) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090650126);
        }
        cRsp.buList = asnBUList;
        TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler: Query bu result is successfule!");
        TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler end !");

        // 写日志
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        return 0;
    }

    /**
     * Removes from buList every BU whose name is not in the request list; it leaves buList
     * untouched for an empty list or a "0" first name.
     */
    private void getNeedBUList(List<TEMarineBUPO> buList, AsnStrList asnBUNameList) {
        if (asnBUNameList.isEmpty()) {
            return;
        }
        // Only the first name is tested against the query-all flag; a "0" in a later position is
        // treated as an ordinary BU name.
        String buName = new String((byte[]) asnBUNameList.get(0));
        if (Query_All_FLAG.equals(buName)) {
            return;
        }
        List<String> buNameList = new ArrayList<String>(asnBUNameList.size());
        int len = asnBUNameList.size();
        for (int i = 0; i < len; i++) {
            buName = new String((byte[]) asnBUNameList.get(i));
            buNameList.add(buName);
        }
        // Iterates backwards so that remove(i) shifts only entries already visited; example: names
        // [A, C] and buList [A, B, C] give i=2 keep C, i=1 remove B, i=0 keep A, leaving [A, C].
        for (int i = buList.size() - 1; i >= 0; i--) {
            TEMarineBUPO bu = buList.get(i);
            if (!buNameList.contains(bu.getBuName())) {
                buList.remove(i);
            }
        }
    }

    /**
     * Builds one ASN bond line per stored bond line whose line record exists at either end,
     * reading both ends from the line DAO by logic NE ID and line ID.
     */
    private AsnMarineBUBondLineList getBondLineList(Set<TEBUBondLinePO> bondLineSet) {
        AsnMarineBUBondLineList asnBondLineList = new AsnMarineBUBondLineList();
        if (null == bondLineSet || bondLineSet.isEmpty()) {
            return asnBondLineList;
        }
        TESLMLinePO srcLinePO = null;
        TESLMLinePO snkLinePO = null;
        for (TEBUBondLinePO bondLine : bondLineSet) {
            // Stored NE IDs are converted to logic NE IDs because the line records are looked up
            // by logic ID.
            int srcNeID = TENECommMgr.getInstance().getLogicNEID(bondLine.getSrcNeID());
            int snkNeID = TENECommMgr.getInstance().getLogicNEID(bondLine.getSnkNeID());

            int lineID = bondLine.getLineId();

            srcLinePO = TEMarineLineDaoService.getInstance().getALinePOFromDB(srcNeID, lineID);
            snkLinePO = TEMarineLineDaoService.getInstance().getALinePOFromDB(snkNeID, lineID);

            // A bond line with no line record at either end is left out of the result entirely.
            if (null == srcLinePO && null == snkLinePO) {
                continue;
            }

            // AsnMarineBUBondLine -> bondLine 全部赋值
            AsnMarineBUBondLine asnBondLine = new AsnMarineBUBondLine();
            // Each end is passed the other end's record as its peer, so a missing end can still
            // take its NE ID from the peer's opposite NE.
            asnBondLine.srcLineStr = getAsnLineEnd(srcNeID, srcLinePO, snkLinePO);
            asnBondLine.snkLineStr = getAsnLineEnd(snkNeID, snkLinePO, srcLinePO);

            // The remark comes only from the source end; when only the sink record exists, an
            // empty remark is sent.
            String lineRemark = null == srcLinePO ? "" : srcLinePO.getRemark();
            asnBondLine.remark = lineRemark.getBytes();
            asnBondLine.lineId = BigInteger.valueOf(bondLine.getLineId());
            asnBondLine.controlPart = BigInteger.valueOf(bondLine.getControlPart());
            asnBondLineList.add(asnBondLine);
        }

        return asnBondLineList;
    }

    /**
     * Each stored sub-line is sent with placeholder ends whose NE, slot and port IDs are all zero,
     * plus its line ID, sub-line ID and current status.
     */
    private AsnMarineBUBondDTLineList getBondDTLineList(TEMarineBUPO buPo, AsnDetailErrList detailErrorList) {
        // 子线路信息列表
        Set<TEBUBondDTLinePO> dtLineSet = buPo.getBondDTLineList();
        AsnMarineBUBondDTLineList asnDTLineList = new AsnMarineBUBondDTLineList();

        // 如果子线路绑定为空直接退出
        if (dtLineSet == null || dtLineSet.isEmpty()) {
            return asnDTLineList;
        }

        for (TEBUBondDTLinePO dtLine : dtLineSet) {
            AsnMarineBUBondDTLine asnDTLine = new AsnMarineBUBondDTLine();
            asnDTLine.srcLineStr = getAsnLineEnd(INVALID_VALUE, null, null);
            asnDTLine.snkLineStr = getAsnLineEnd(INVALID_VALUE, null, null);
            asnDTLine.lineId = BigInteger.valueOf(dtLine.getLineId());
            asnDTLine.dtLineId = BigInteger.valueOf(dtLine.getDTLineId());
            asnDTLine.currentStatus = BigInteger.valueOf(dtLine.getCurrentStatus());
            asnDTLineList.add(asnDTLine);
        }

        return asnDTLineList;
    }

    /**
     * Copies each stored wave plan into the response as is; numeric fields become BigInteger and
     * bandwidth and centre frequency become bytes.
     */
    private AsnMarineBUWavePlanList getWavePlanList(TEMarineBUPO buPo) {
        Set<TEMarineBUWavePlanPO> wavePlanSet = buPo.getWavePlanList();
        AsnMarineBUWavePlanList asnWavePlanList = new AsnMarineBUWavePlanList();

        // 如果波道列表为空，直接退出
        if (wavePlanSet == null || wavePlanSet.isEmpty()) {
            return asnWavePlanList;
        }

        for (TEMarineBUWavePlanPO wavePlan : wavePlanSet) {
            // get asnWavePlan
            AsnMarineBUWavePlan asnWavePlan = new AsnMarineBUWavePlan();
            asnWavePlan.fiberLineId = BigInteger.valueOf(wavePlan.getFiberLineId());
            asnWavePlan.waveChannelNum = BigInteger.valueOf(wavePlan.getWaveChannelNum());
            asnWavePlan.bandWidthParm = BigInteger.valueOf(wavePlan.getBandWidthParm());
            asnWavePlan.bandwidth = wavePlan.getBandWidth().getBytes();
            asnWavePlan.centerFreq = wavePlan.getCenterFreq().getBytes();

            asnWavePlanList.add(asnWavePlan);
        }

        return asnWavePlanList;
    }

    private boolean isBUOnTheSubmarineLine(String buName, TESLMLinePO localEnd, TESLMLinePO peerEnd) {
        return (null != localEnd && localEnd.hasDevice(buName))
                || (null != peerEnd && peerEnd.hasDevice(buName));
    }

    private AsnDetailErr createNotOnTheLineError(int dtLineID) {
        int TECMDCODE_GET_BU = 2179292;

        AsnDetailErr detailErr = new AsnDetailErr();
        detailErr.cmdID = BigInteger.valueOf(TECMDCODE_GET_BU);
        detailErr.result.isSuccess = false;
        detailErr.object = String.valueOf(dtLineID).getBytes();
        detailErr.result.retCode = BigInteger.valueOf(1090615365);

        return detailErr;
    }

    private AsnDetailErr createIntegrityError(int lineID, int srcLogicNEID, int snkLogicNEID) {
        int TECMDCODE_GET_BU = 2179292;

        AsnDetailErr detailErr = new AsnDetailErr();
        detailErr.cmdID = BigInteger.valueOf(TECMDCODE_GET_BU);
        detailErr.result.isSuccess = false;

        StringBuilder lineIDStr = new StringBuilder();
        if ((srcLogicNEID != 0) && (srcLogicNEID != -1)) {
            TENE srcNE = TENEListMgr.getInstance().getNE(srcLogicNEID);
            if (srcNE == null) {
                detailErr.object = String.valueOf(srcLogicNEID).getBytes();
                detailErr.result.retCode = BigInteger.valueOf(1090615364);

                return detailErr;
            }
            lineIDStr.append(srcNE.getNEName()).append("-");
        }

        if ((snkLogicNEID != 0) && (snkLogicNEID != -1)) {
            TENE snkNE = TENEListMgr.getInstance().getNE(snkLogicNEID);
            if (snkNE == null) {
                detailErr.object = String.valueOf(snkLogicNEID).getBytes();
                detailErr.result.retCode = BigInteger.valueOf(1090615364);

                return detailErr;
            }
            lineIDStr.append(snkNE.getNEName()).append("-");
        }

        lineIDStr.append(lineID);
        detailErr.object = lineIDStr.toString().getBytes();
        detailErr.result.retCode = BigInteger.valueOf(1090615363);

        return detailErr;

    }

    /**
     * The set must be non-null, since size() is called before the empty check. Each group is first
     * sent with nullMappingStatus -1, then any device reply matching it on NE, slot, port and path
     * overwrites that status.
     */
    private AsnMarineBUServiceGroupList getServiceGroupList(Set<TEBUServiceGroupPO> serviceGroupSet,
            AsnDetailErrList detailRet) {
        TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler serviceGroupSet=" + serviceGroupSet.size());
        AsnMarineBUServiceGroupList asnServiceGroupList = new AsnMarineBUServiceGroupList();
        if (!serviceGroupSet.isEmpty()) {
            for (TEBUServiceGroupPO serviceGroup : serviceGroupSet) {
                AsnMarineBUServiceGroup asnServiceGroup = new AsnMarineBUServiceGroup();
                asnServiceGroup.groupId = BigInteger.valueOf(serviceGroup.getGroupID()); // 组id
                asnServiceGroup.neID = BigInteger.valueOf(serviceGroup.getNeID()); // 网元id
                asnServiceGroup.slotId = BigInteger.valueOf(serviceGroup.getSlotID()); // 单板id
                asnServiceGroup.portId = BigInteger.valueOf(serviceGroup.getPortID()); // 端口id
                asnServiceGroup.pathId = BigInteger.valueOf(serviceGroup.getPathID()); // 路径id
                // -1 stays as the status of any group for which no device reply matches.
                asnServiceGroup.nullMappingStatus = BigInteger.valueOf(-1); // 空映射开启状态
                asnServiceGroupList.add(asnServiceGroup);
            }
        }
        TELogFactory.getNormalLogger().info("TEBUE2EQueryHandler asnServiceGroupList=" + asnServiceGroupList.size());
        if (asnServiceGroupList.isEmpty()) {
            return asnServiceGroupList;
        }
        HashMap<String, BussinessParams> neIDBussiness = new HashMap<String, BussinessParams>();
        // Groups rows by NE so queryOTNNullMapping can walk them NE by NE.
        convertAsn1ToParam(neIDBussiness, asnServiceGroupList);
        // Device failures are appended to detailRet here; the returned list holds only the
        // error-free rows read back from the devices.
        AsnMarineBUServiceGroupList serviceGroupList = queryOTNNullMapping(neIDBussiness, detailRet);
        if (!serviceGroupList.isEmpty()) {
            int len = asnServiceGroupList.size();
            for (int i = 0; i < len; i++) {
                AsnMarineBUServiceGroup serviceGroupReq = (AsnMarineBUServiceGroup) asnServiceGroupList.get(i);
                int len1 = serviceGroupList.size();
                for (int j = 0; j < len1; j++) {
                    AsnMarineBUServiceGroup serviceGroupRsp = (AsnMarineBUServiceGroup) serviceGroupList.get(j);
                    // 判断pathId是不是NmOCH
                    if (TESimpleModelUtil.isNMOCHPath(serviceGroupRsp.pathId.intValue())) {
                        serviceGroupRsp.pathId = BigInteger.valueOf(
                                TESimpleModelUtil.convertToNEOCHPath(serviceGroupRsp.pathId.intValue()));
                    }
                    int neid = serviceGroupReq.neID.intValue();
                    if ((serviceGroupRsp.neID.intValue() == neid)
                            && (serviceGroupRsp.slotId.intValue() == serviceGroupReq.slotId.intValue())
                            && (serviceGroupRsp.portId.intValue() == serviceGroupReq.portId.intValue())
                            && (serviceGroupRsp.pathId.intValue() == serviceGroupReq.pathId.intValue())) {
                        serviceGroupReq.nullMappingStatus = serviceGroupRsp.nullMappingStatus;
                        // The first matching reply wins; later replies with the same key are
                        // ignored for this request.
                        break;
                    }
                }
            }
        }

        return asnServiceGroupList;
    }

    /**
     * For each NE and each of its rows, sends a single-row query to the device and returns one
     * service-group entry per error-free reply row. Failed rows are added to detailRet.
     */
    private AsnMarineBUServiceGroupList queryOTNNullMapping(HashMap<String, BussinessParams> neIDBussiness,
            AsnDetailErrList detailRet) {
        AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();
        for (String neIDStr : neIDBussiness.keySet()) {
            Datainterface dint = new Datainterface();
            dint.setBussinessParams(neIDBussiness.get(neIDStr));

            int len = dint.getBussinessParams().getRowParamsCount();
            for (int index = 0; index < len; index++) {
                // Each row is wrapped in its own BussinessParams, so one device call covers one
                // slot, port and path, and a failure affects only that row.
                RowParams pa = dint.getBussinessParams().getRowParams(index);
                BussinessParams ba = new BussinessParams();
                ba.addRowParams(pa);
                Datainterface din = new Datainterface();
                din.setBussinessParams(ba);
                Datainterface allData = null;
                SubFunc subFunc = null;

                try {
                    int neID = Integer.parseInt(neIDStr);

                    // 判断是否连接;
                    TENE ne = TENEListMgr.getInstance().getNE(neID);
                    // An unknown NE or one whose communication status is not 1 gets an error entry
                    // with a fixed code for this row, and no device call is made.
                    if (null == ne) {
                        setNEDetailErrList(din, detailRet, 1090630149);
                        continue;
                    }
                    if (ne.getComStarus() != 1) {
                        setNEDetailErrList(din, detailRet, 1090596524);
                        continue;
                    }

                    // The SubFunc for the command code decides which bean class
                    // processBeanBussiness instantiates.
                    subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_GET_BUSERVICEGROUP);
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
                    // userID and info come from the fields set by handleRequest.
                    allData = processBeanBussiness(neID, subFunc, din, String.valueOf(userID),
                            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
                    // If allData is null or its error code is not numeric, an exception is raised
                    // here; the catch below logs it, and the row yields neither data nor detail
                    // error.
                    int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                    TELogFactory.getNormalLogger().info(
                            "TEBUServiceGroupE2EGetHandler GET_BUSERVICEGROUP result is -> " + err);

                    // Codes other than 0 and 1 count as failure: only the row-level errors are
                    // turned into detail errors, and no data rows are taken.
                    if ((0 != err) && (1 != err)) {
                        if ((allData.getBussinessParams() == null)
                                || (allData.getBussinessParams().getRowParams() == null)) {
                            continue;
                        }

                        for (RowParams rowparam : allData.getBussinessParams().getRowParams()) {
                            if (rowparam.getRowErrorsCount() > 0) {
                                RowErrors[] errors = rowparam.getRowErrors();
                                for (RowErrors error : errors) {
                                    // Each row error must carry numeric slotid, port and path
                                    // parameters; they are turned into a readable path name for
                                    // the error object.
                                    int slotId = Integer.parseInt(error.getParam("slotid").getValue());
                                    int portId = Integer.parseInt(error.getParam("port").getValue());
                                    int pathId = Integer.parseInt(error.getParam("path").getValue());
                                    AsnDetailErr asnErr = new AsnDetailErr();
                                    asnErr.cmdID = BigInteger.valueOf(TECMDCODE_GET_BUSERVICEGROUP);
                                    asnErr.object = TEMarineBUE2EUtil.getBUE2EUtilInstance()
                                            .getPathName(neID, slotId, portId, pathId).getBytes();
                                    asnErr.result.isSuccess = false;
                                    asnErr.result.retCode = BigInteger.valueOf(
                                            Integer.valueOf(error.getErrorMessage().getErrorcode()));
                                    detailRet.add(asnErr);
                                }
                            }
                        }
                    } else {
                        if ((allData.getBussinessParams() == null)
                                || (allData.getBussinessParams().getRowParams() == null)) {
                            continue;
                        }

                        for (RowParams rowparam : allData.getBussinessParams().getRowParams()) {
                            if (rowparam.getRowErrorsCount() > 0) {
                                RowErrors[] errors = rowparam.getRowErrors();
                                for (RowErrors error : errors) {
                                    int slotId = Integer.parseInt(error.getParam("slotid").getValue());
                                    int portId = Integer.parseInt(error.getParam("port").getValue());
                                    int pathId = Integer.parseInt(error.getParam("path").getValue());
                                    AsnDetailErr asnErr = new AsnDetailErr();
                                    asnErr.cmdID = BigInteger.valueOf(TECMDCODE_GET_BUSERVICEGROUP);
                                    asnErr.object = TEMarineBUE2EUtil.getBUE2EUtilInstance()
                                            .getPathName(neID, slotId, portId, pathId).getBytes();
                                    asnErr.result.isSuccess = false;
                                    asnErr.result.retCode = BigInteger.valueOf(
                                            Integer.valueOf(error.getErrorMessage().getErrorcode()));
                                    detailRet.add(asnErr);
                                }
                            } else {
                                AsnMarineBUServiceGroup serviceGroup = new AsnMarineBUServiceGroup();
                                serviceGroup.groupId = BigInteger.valueOf(-1);
                                serviceGroup.neID = BigInteger.valueOf(neID);
                                int slotId = Integer.parseInt(rowparam.getParam("slotid").getValue());
                                serviceGroup.slotId = BigInteger.valueOf(slotId);
                                int portId = Integer.parseInt(rowparam.getParam("port").getValue());
                                serviceGroup.portId = BigInteger.valueOf(portId);
                                int pathId = Integer.parseInt(rowparam.getParam("path").getValue());
                                serviceGroup.pathId = BigInteger.valueOf(pathId);
                                int nullMappingStatus =
                                        Integer.parseInt(rowparam.getParam("W32PORT_ATTR_OTNNULL_FALG").getValue());
                                serviceGroup.nullMappingStatus = BigInteger.valueOf(nullMappingStatus);
                                serviceGroupList.add(serviceGroup);
                            }
                        }
                    }
                    TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EGetHandler end !");
                } catch (Exception e1) {
                    TELogFactory.getNormalLogger().error("TEBUServiceGroupE2EGetHandler fail!", e1);
                }
            }
        }

        return serviceGroupList;

    }

    /**
     * Adds one detail error per row, all with the given code, with the path name built from the
     * row's neid, slotid, port and path parameters set in convertAsn1ToParam.
     */
    private void setNEDetailErrList(Datainterface datainterface,
            AsnDetailErrList detailRet, int errcode) {

        for (RowParams rowparam : datainterface.getBussinessParams().getRowParams()) {
            int neID = Integer.parseInt(rowparam.getParam("neid").getValue());
            int slotId = Integer.parseInt(rowparam.getParam("slotid").getValue());
            int portId = Integer.parseInt(rowparam.getParam("port").getValue());
            int pathId = Integer.parseInt(rowparam.getParam("path").getValue());
            AsnDetailErr asnErr = new AsnDetailErr();
            asnErr.cmdID = BigInteger.valueOf(TECMDCODE_GET_BUSERVICEGROUP);
            asnErr.object = TEMarineBUE2EUtil.getBUE2EUtilInstance()
                    .getPathName(neID, slotId, portId, pathId).getBytes();
            asnErr.result.isSuccess = false;
            asnErr.result.retCode = BigInteger.valueOf(Integer.valueOf(errcode));
            detailRet.add(asnErr);
        }
    }

    /**
     * Instantiates the bean named by the SubFunc's class mapping by reflection, or
     * TENEExplorerBean when there is none, and runs the business process on it. If instantiation
     * fails, the error is logged and null is returned.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc,
            Datainterface inputData, String nmUser, String ipAddress) {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;

        if (classMapping == null) {
            neMgrBean = new TENEExplorerBean();
        } else {
            try {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        return allData;
    }

    /**
     * Example: groups (NE 5, slot 1, port 2, path 3), (NE 5, slot 1, port 4, path 3) and (NE 7,
     * ...) give keys "5" with two rows and "7" with one row.
     */
    private void convertAsn1ToParam(HashMap<String, BussinessParams> neIDBussiness,
            AsnMarineBUServiceGroupList asnServiceGroupList) {
        int len = asnServiceGroupList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineBUServiceGroup asnServiceGroup = (AsnMarineBUServiceGroup) asnServiceGroupList.get(i);
            int neid = asnServiceGroup.neID.intValue();
            BussinessParams bussiness = neIDBussiness.get(String.valueOf(neid));
            if (bussiness == null) {
                bussiness = new BussinessParams();
                neIDBussiness.put(String.valueOf(neid), bussiness);
            }
            RowParams rowParams = new RowParams();
            // The parameter names set here (neid, slotid, port, path) are the ones
            // setNEDetailErrList and the device reply handling read back.
            Param param = new Param("isLogFlag", "0");
            rowParams.addParam(param);

            param = new Param("neid", String.valueOf(neid));
            rowParams.addParam(param);
            param = new Param("slotid", asnServiceGroup.slotId.toString());
            rowParams.addParam(param);
            param = new Param("port", asnServiceGroup.portId.toString());
            rowParams.addParam(param);
            param = new Param("path", asnServiceGroup.pathId.toString());
            rowParams.addParam(param);
            bussiness.addRowParams(rowParams);
        }
    }

    /**
     * Builds one line end: with a local line record it copies its NE, LMU, LAS and LMI slot and
     * port; without one it uses the logic NE ID and zero slots and ports.
     */
    private AsnMarineLineStr getAsnLineEnd(int logicNeID, TESLMLinePO localEnd, TESLMLinePO peerEnd) {
        AsnMarineLineStr end = new AsnMarineLineStr();

        if (null != localEnd) {
            end.neID = BigInteger.valueOf(localEnd.getNeID());
            end.lmuSlotID = BigInteger.valueOf(localEnd.getLMUSlot());
            end.lmuPortID = BigInteger.valueOf(localEnd.getLMUPort());
            end.lasSlotID = BigInteger.valueOf(localEnd.getLASSlot());
            end.lasPortID = BigInteger.valueOf(localEnd.getLASPort());
            end.lmiSlotID = BigInteger.valueOf(localEnd.getLMISlot());
            end.lmiPortID = BigInteger.valueOf(localEnd.getLMIPort());
        } else {
            end.neID = BigInteger.valueOf(logicNeID);
            // 若逻辑 SLM ID 为 -1 或者为 0，且对端线路不为空，设置为对端线路的对端网元ID
            if (((logicNeID == -1) || (logicNeID == 0)) && (null != peerEnd)) {
                end.neID = BigInteger.valueOf(peerEnd.getOppositeNEID());
            }
            end.lmuSlotID = BigInteger.valueOf(0);
            end.lmuPortID = BigInteger.valueOf(0);
            end.lasSlotID = BigInteger.valueOf(0);
            end.lasPortID = BigInteger.valueOf(0);
            end.lmiSlotID = BigInteger.valueOf(0);
            end.lmiPortID = BigInteger.valueOf(0);
        }

        return end;
    }

    /**
     * Converts each stored port: the bonded SLM is turned into NE IDs and a bonded PFE of "0" is
     * shown as "-"; a null or empty set gives an empty list.
     */
    private AsnMarineBUPortList getPortList(Set<TEBUPortPO> portSet) {
        AsnMarineBUPortList asnPortList = new AsnMarineBUPortList();
        if (null != portSet && !portSet.isEmpty()) {
            for (TEBUPortPO port : portSet) {
                AsnMarineBUPort asnPort = new AsnMarineBUPort();
                asnPort.portName = port.getPortName().getBytes();
                asnPort.bondSLM = getSLMNeid(port.getBondSLM()).getBytes();
                asnPort.bondPFE = getPFENeName(port.getBondPFE()).getBytes();
                asnPort.isEarth = BigInteger.valueOf(port.getIsEarth());
                asnPort.elecDirection = BigInteger.valueOf(port.getElecDirection());
                asnPortList.add(asnPort);
            }
        }
        return asnPortList;
    }

    /**
     * Takes "-1" or one or two comma-separated physical NE IDs and returns the matching NE IDs, or
     * "-1" when none is found. Example: "101,102" with NE IDs 5 and 6 gives "5,6"; "101,101" gives
     * "5"; an unknown first and a known second give "6".
     */
    private String getSLMNeid(String slmRealNeid) {
        if ("-1".equals(slmRealNeid)) {
            return "-1";
        }
        // The first part must be an integer or parseInt throws; parts after the second are
        // ignored.
        TENE ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(slmRealNeid.split(",")[0]));
        String bondSlmIDStr = "";
        if (null != ne) {
            bondSlmIDStr = String.valueOf(ne.getNEID());
        }
        // The second ID is looked up only when there are exactly two parts and they differ, so a
        // repeated ID is not listed twice.
        if ((2 == slmRealNeid.split(",").length) && !(slmRealNeid.split(",")[0].equals(slmRealNeid.split(",")[1]))) {
            ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(slmRealNeid.split(",")[1]));
            if (null != ne) {
                bondSlmIDStr = (bondSlmIDStr + ("".equals(bondSlmIDStr) ? ne.getNEID() : "," + ne.getNEID()));
            }
        }
        bondSlmIDStr = "".equals(bondSlmIDStr) ? "-1" : bondSlmIDStr;
        return bondSlmIDStr;
    }

    private String getPFENeName(String pfeStr) {
        if ("0".equals(pfeStr)) {
            return "-";
        }
        return pfeStr;
    }

    /**
     * Builds the single log entry for this query; the response retCode serves as both error code
     * and result, and the operation name and object use the QUERY_BU resource text.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineGetBUReq req, AsnMarineGetBURsp rsp, TETaskInfo info) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("QUERY_BU"));
        logInfo.setOperateObject(res.getString("QUERY_BU"));
        String logDetailStr = getErrDetail(rsp.detailRet);
        logInfo.setOperateDesc(logDetailStr);
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * Example: one detail error with code N and object "x" gives a line "N,x,<text for N>", then a
     * line with the detailed reason from TEMarineBUUtil, each ending in the system line separator.
     */
    private String getErrDetail(AsnDetailErrList errorLisst) {
        StringBuilder logDetailSB = new StringBuilder();
        for (int i = 0; i < errorLisst.size(); i++) {
            AsnDetailErr error = (AsnDetailErr) errorLisst.get(i);
            String operateObject = new String(error.object);
            int errorCode = error.result.retCode.intValue();
            String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
            logDetailSB.append(errorCode).append(',').append(operateObject).append(',').append(errorInfo)
                    .append(System.getProperty("line.separator"));
            // 处理详细原因
            logDetailSB.append(TEMarineBUUtil.getErrorCodeDescString(errorCode, operateObject));
            logDetailSB.append(System.getProperty("line.separator"));
        }
        return logDetailSB.toString();
    }

    /**
     * Passes the entries to the marine log utility under the request's user ID and sender IP.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
