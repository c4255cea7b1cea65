/*
 * Answers an ERPS port-resource query by walking each requested NE ID. NEs missing from the
 * session, or whose southbound connect fails, get an error entry and are skipped. For each
 * remaining NE, its boards are sorted and checked for board-level Ethernet ERPS, and the NE itself
 * is checked for NE-level ERPS. Both lookups build a one-row request, resolve a sub-function by
 * fixed ID, create a business bean by reflection, and turn each returned row into a port record
 * whose capabilities are name/value byte strings. Both return statements give 0, and failures are
 * reported through the response's result code and error list.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsPortInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsGetPortResHandler extends TEWNEMgrHandler {
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Written into erpsLevel for every port found by the NE-level query, while ports from the
     * board-level query get ERPS_BOARDLEVEL.
     */
    private static final int ERPS_NELEVEL = 0x01;
    
    private static final int ERPS_BOARDLEVEL = 0x02;
    
    /**
     * NE-level ports carry version 2 only when the NE supports V2, otherwise version 1;
     * board-level ports always carry version 1.
     */
    private static final int ERPS_VERSION_1 = 0x01;
    
    private static final int ERPS_VERSION_2 = 0x02;
    
    /**
     * The node-role codes below are joined with commas into the erpsnodeflag attribute, giving
     * "0,1" or, for NEs that support V2 but not V1.5, "0,1,2,3".
     */
    private static final int ERPS_SUPPORT_NOT_RPL = 0x00;// 0b: 如果节点不是RPL节点均支持
    
    private static final int ERPS_SUPPORT_RPL = 0x01;// 1：RPL节点
    
    private static final int ERPS_SUPPORT_NEIGHBORLY = 0x02;// 2：RPL节点临站节点
    
    private static final int ERPS_SUPPORT_NEXT_NEIGHBORLY = 0x03;// 3：RPL节点次临站节点
    
    /**
     * One of these two codes becomes the loopdetect attribute value, sent as the text "1" or "0".
     */
    private static final int ERPS_SUPPORT_LOOPDETECT = 0x01;// 支持loopdetect
    
    private static final int ERPS_NOT_SUPPORT_LOOPDETECT = 0x00;// 不支持loopdetect
    
    private static final int ERPS_WTR_TIME_MIN_1 = 5;
    
    private static final int ERPS_WTR_TIME_MIN_2 = 1;
    
    private static final int ERPS_WTR_TIME_MAX = 12;
    
    private static final int ERPS_GUARD_TIME_MIN = 10;
    
    private static final int ERPS_GUARD_TIME_MAX_1 = 2000;
    
    private static final int ERPS_GUARD_TIME_MAX_2 = 10000;
    
    /**
     * Sent as the guardtimestep attribute value by both port queries.
     */
    private static final int ERPS_GUARD_TIME_STEP_LEN = 10;
    
    private static final int ERPS_HOLDOFF_TIME_MIN = 0;
    
    private static final int ERPS_HOLDOFF_TIME_MAX = 10000;
    
    /**
     * Sent as the holdofftimestep attribute value by both port queries.
     */
    private static final int ERPS_HOLDOFF_TIME_STEP_LEN = 100;
    
    private static final int ERPS_SEND_INTERVAL_MIN = 1;
    
    private static final int ERPS_SEND_INTERVAL_MAX = 10;
    
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnERPSGetPortResReq begin.");
        QAsnErrInfoList errList = new QAsnErrInfoList();
        QAsnERPSGetPortResReq req = (QAsnERPSGetPortResReq) qReq;
        QAsnERPSGetPortResRsp rsp = (QAsnERPSGetPortResRsp) qRsp;
        
        // Clearing and resetting first keeps a reused response from carrying ports or a failure
        // code from an earlier call. The empty-request exit below then answers success with no
        // ports.
        rsp.portIndexList.clear();
        rsp.result.result = 0x00;
        
        // 如果请求中 neIDList 为空，则直接退出
        if (req == null || req.neIDList.isEmpty()) {
            e2eLogger.info("handleRequestImpl: QAsnERPSGetPortResReq.neIDList is empty!");
            return 0;
        }
        
        // NE IDs are gathered here so each failure kind is logged once per request instead of once
        // per NE.
        List<Integer> notExistNeIdLogs = new ArrayList<Integer>();
        List<Integer> notConnectNeIdLogs = new ArrayList<Integer>();
        
        // 遍历req中所有的neid,如果req中的neid在会话中不存在则打印日志提示
        int size = req.neIDList.size();
        for (int i = 0; i < size; i++) {
            
            // Each list element is turned into text and parsed, so it must print as a decimal
            // integer; anything else throws NumberFormatException out of the handler.
            int neid = Integer.parseInt(String.valueOf((Object) req.neIDList.get(i)));
            
            // 查询会话中是否存在该AsnNE
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                // 网元在会话中不存在
                errInfo.errCode = 1090596385;
                errList.add(errInfo);
                
                notExistNeIdLogs.add(neid);
                
                continue;
            }
            
            // 协商connect
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (colresult != 0) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                errInfo.errCode = colresult;
                errList.add(errInfo);
                
                notConnectNeIdLogs.add(neid);
                
                continue;
            }
            
            // 获取该NE下的板卡信息
            List<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            
            // 对板卡进行排序
            Collections.sort(boardList);
            
            // 遍历NE下所有的board
            int sizeTemp = boardList.size();
            for (int j = 0; j < sizeTemp; j++) {
                
                TEBoard board = boardList.get(j);
                
                // 如果该ne下存在支持eth-erps（大网）的板卡，则获取大网erps端口
                if (true == isETHERPS(neid, board.getSlotID())) {
                    rsp.portIndexList.addAll(this.getETHPortRes(neid, board.getSlotID()));
                }
                
            }
            // 如果该ne支持网元级erps，则获取接入erps端口
            if (true != isNotSupportNEERPS(neid)) {
                
                rsp.portIndexList.addAll(this.getPortRes(neid));
                
            }
            
        }
        
        if (notExistNeIdLogs.size() > 0) {
            e2eLogger.info("The neid is not exist! --->" + notExistNeIdLogs);
        }
        
        if (notConnectNeIdLogs.size() > 0) {
            e2eLogger.info("The neid is can not connect! --->" + notConnectNeIdLogs);
        }
        
        // 如果遍历后errList不为空说明有错误信息，返回错误码
        if (errList.size() > 0) {
            rsp.result.errList = errList;
            rsp.result.result = 1090650122;
        }
        
        e2eLogger.info("handleRequestImpl: handle QAsnERPSGetPortResReq end.");
        return 0;
    }
    
    /**
     * Queries the NE-level ERPS ports of one NE and builds one port record per returned row. A
     * failed sub-function lookup, a failed bean creation or a non-zero error code each yield an
     * empty list.
     */
    private List<QAsnErpsPortInfo> getPortRes(int neID) {
        
        List<QAsnErpsPortInfo> result = new ArrayList<QAsnErpsPortInfo>();
        
        int err = 0;
        
        Datainterface din = new Datainterface();
        
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        
        // The request holds a single row carrying only the NE ID; the fixed sub-function ID below
        // selects what is queried.
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        
        Param p = null;
        // 设置网元ID
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        
        int sfid = 2179960;
        
        SubFunc subFunc = null;
        // 获取子功能
        try {
            // A lookup exception is only logged; subFunc then stays null and the method returns an
            // empty list.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        
        if (null == subFunc) {
            return result;
        }
        
        TENEMgrInterface neMgrBean = null;
        
        // 创建处理bean
        try {
            // Without a class mapping, the default explorer bean class is loaded by name. If
            // reflection fails, the bean stays null and the method falls through to return an
            // empty list.
            if (null == subFunc.getClassMapping()) {
                neMgrBean =
                        (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        
        Datainterface allData = null;
        
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // 返回处理结果
            
            err = Integer.valueOf(allData.getErrorMessage().getErrorcode());
            
            if (0 == err) {
                if (null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0) {
                    
                    // Version support is read once per NE before the loop, so every row of this NE
                    // gets the same version and node flags.
                    boolean isSupportV2 = isSupportV2(neID);
                    
                    boolean isSupport1_5 = isSupportV1_5(neID);
                    
                    // 按槽位缓存是否支持loop检测
                    Map<Integer, Boolean> portDataMap = new ConcurrentHashMap<Integer, Boolean>();
                    
                    // 遍历每一个RowParams
                    int len = allData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        
                        QAsnErpsPortInfo portInfo = new QAsnErpsPortInfo();
                        
                        portInfo.poExAttrList = new QAsnNVSList();
                        
                        RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                        
                        // When slotid is missing or empty, slotID keeps whatever value the new
                        // portInfo starts with, and that value is then used as the cache key and
                        // inside the port ID.
                        Param slotIDParam = vRowParams.getParam("slotid");
                        if ((null != slotIDParam) && (null != slotIDParam.getValue())) {
                            if (!"".equals(slotIDParam.getValue())) {
                                portInfo.slotID = Integer.parseInt(slotIDParam.getValue());
                            }
                        }
                        QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
                        
                        // Attribute names and values are sent as bytes from getBytes(), which uses
                        // the platform default charset.
                        nameValue.name = "loopdetect".getBytes();
                        // 默认支持loop检测
                        boolean isSupportLoopDetect = true;
                        if (portDataMap.containsKey(portInfo.slotID)) {
                            isSupportLoopDetect = portDataMap.get(portInfo.slotID);
                        }
                        else {
                            isSupportLoopDetect = isSupportLoopDetect(neID, portInfo.slotID);
                            portDataMap.put(portInfo.slotID, isSupportLoopDetect);
                        }
                        
                        // 支持
                        if (isSupportLoopDetect) {
                            nameValue.value = String.valueOf(ERPS_SUPPORT_LOOPDETECT).getBytes();
                        }
                        else {
                            nameValue.value = String.valueOf(ERPS_NOT_SUPPORT_LOOPDETECT).getBytes();
                        }
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        // Ranges are sent as "min-max" text; this query advertises WTR 1-12, guard
                        // time 10-10000, hold-off 0-10000 and send interval 1-10.
                        nameValue.name = "wtrtime".getBytes();
                        nameValue.value = "1-12".getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "guardtime".getBytes();
                        nameValue.value = "10-10000".getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "guardtimestep".getBytes();
                        nameValue.value = String.valueOf(ERPS_GUARD_TIME_STEP_LEN).getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "holdofftime".getBytes();
                        nameValue.value = "0-10000".getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "holdofftimestep".getBytes();
                        nameValue.value = String.valueOf(ERPS_HOLDOFF_TIME_STEP_LEN).getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "sendinterval".getBytes();
                        nameValue.value = "1-10".getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        // 节点角色：支持V2且非V1.5时增加临站和次临站节点
                        nameValue = new QAsnNameAndValueString();
                        nameValue.name = "erpsnodeflag".getBytes();
                        // Starts as "0,1"; when V2 is supported and V1.5 is not, the neighbour
                        // codes are appended, giving "0,1,2,3".
                        String value = (ERPS_SUPPORT_NOT_RPL + "," + ERPS_SUPPORT_RPL);
                        if (isSupportV2 && !isSupport1_5) {
                            value = value + "," + ERPS_SUPPORT_NEIGHBORLY + "," + ERPS_SUPPORT_NEXT_NEIGHBORLY;
                        }
                        nameValue.value = String.valueOf(value).getBytes();
                        portInfo.poExAttrList.add(nameValue);
                        
                        // 设置版本号和level
                        portInfo.erpsLevel = BigInteger.valueOf(ERPS_NELEVEL);
                        if (isSupportV2) {
                            portInfo.version = BigInteger.valueOf(ERPS_VERSION_2);
                        }
                        else {
                            portInfo.version = BigInteger.valueOf(ERPS_VERSION_1);
                            
                        }
                        
                        // A missing or empty portid leaves portId at 0. Slot and port form the
                        // unique resource ID, whose FDN, MOC and serial number are copied into the
                        // port key together with the NE ID.
                        int portId = 0;
                        Param portIDParam = vRowParams.getParam("portid");
                        
                        if ((null != portIDParam) && (null != portIDParam.getValue())) {
                            if (!"".equals(portIDParam.getValue())) {
                                portId = Integer.parseInt(portIDParam.getValue());
                            }
                        }
                        
                        QAsnUniResID uniResID = TEE2EErpsUtil.constructPortUniResID(neID, portInfo.slotID, portId);
                        
                        portInfo.portKey.strFDN = uniResID.strFDN;
                        portInfo.portKey.strMOC = uniResID.strMOC;
                        portInfo.portKey.neID = neID;
                        portInfo.portKey.poSerialNum = uniResID.poSerialNum;
                        
                        // 加入下发结果
                        result.add(portInfo);
                        
                    }
                    
                }
            }
            else {
                return result;
            }
        }
        
        return result;
    }
    
    /*
     * 大网以太网erps端口查询接口
     */
    private List<QAsnErpsPortInfo> getETHPortRes(int neID, int slotId) {
        
        List<QAsnErpsPortInfo> result = new ArrayList<QAsnErpsPortInfo>();
        
        int err = 0;
        
        Datainterface din = new Datainterface();
        
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        
        Param param = null;
        // 设置网元ID
        param = new Param("neid", String.valueOf(neID));
        rowParam.addParam(param);
        // 设置板卡槽位
        param = new Param("slotid", String.valueOf(slotId));
        
        rowParam.addParam(param);
        int sfid = 2172669;
        
        SubFunc subFunc = null;
        // 获取sfc信息
        try {
            // Same failure handling as getPortRes: a lookup exception is logged, and a null
            // sub-function returns an empty list.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        
        if (null == subFunc) {
            return result;
        }
        
        TENEMgrInterface neMgrBean = null;
        
        // 创建bean
        try {
            if (null == subFunc.getClassMapping()) {
                neMgrBean =
                        (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        
        Datainterface allData = null;
        
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // 返回处理结果
            
            err = Integer.valueOf(allData.getErrorMessage().getErrorcode());
            
            // A non-zero code and a success with no rows both end in an empty list, through the
            // else branch below.
            if (0 == err && null != allData.getBussinessParams()
                    && allData.getBussinessParams().getRowParamsCount() > 0) {
                
                // 遍历每一个RowParams
                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    
                    QAsnErpsPortInfo portInfo = new QAsnErpsPortInfo();
                    
                    portInfo.poExAttrList = new QAsnNVSList();
                    
                    portInfo.slotID = slotId;
                    
                    RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                    
                    portInfo.erpsLevel = BigInteger.valueOf(ERPS_BOARDLEVEL);
                    portInfo.version = BigInteger.valueOf(ERPS_VERSION_1);
                    
                    QAsnNameAndValueString namesValue = new QAsnNameAndValueString();
                    
                    namesValue.name = "loopdetect".getBytes();
                    
                    // not support
                    namesValue.value = String.valueOf(ERPS_NOT_SUPPORT_LOOPDETECT).getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "wtrtime".getBytes();
                    namesValue.value = "5-12".getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    // guard time最大值为2000
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "guardtime".getBytes();
                    namesValue.value = "10-2000".getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "guardtimestep".getBytes();
                    namesValue.value = String.valueOf(ERPS_GUARD_TIME_STEP_LEN).getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    // hold off Time最大值为10000
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "holdofftime".getBytes();
                    namesValue.value = "0-10000".getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "holdofftimestep".getBytes();
                    namesValue.value = String.valueOf(ERPS_HOLDOFF_TIME_STEP_LEN).getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "sendinterval".getBytes();
                    namesValue.value = "1-10".getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    // 节点角色：非RPL节点和RPL节点
                    namesValue = new QAsnNameAndValueString();
                    namesValue.name = "erpsnodeflag".getBytes();
                    String value = "" + ERPS_SUPPORT_NOT_RPL + "," + ERPS_SUPPORT_RPL;
                    namesValue.value = String.valueOf(value).getBytes();
                    portInfo.poExAttrList.add(namesValue);
                    
                    int portId = 0;
                    Param portIDParam = vRowParams.getParam("portid");
                    
                    if ((null != portIDParam) && (null != portIDParam.getValue())) {
                        if (!"".equals(portIDParam.getValue())) {
                            portId = Integer.parseInt(portIDParam.getValue());
                        }
                    }
                    
                    QAsnUniResID uniResID = TEE2EErpsUtil.constructPortUniResID(neID, portInfo.slotID, portId);
                    
                    portInfo.portKey.strFDN = uniResID.strFDN;
                    portInfo.portKey.strMOC = uniResID.strMOC;
                    portInfo.portKey.neID = neID;
                    portInfo.portKey.poSerialNum = uniResID.poSerialNum;
                    
                    // 加入下发结果
                    result.add(portInfo);
                    
                }
            }
            else {
                return result;
            }
        }
        
        return result;
        
    }
    
    // 判断单板是否支持大网以太网erps
    private boolean isETHERPS(int neId, int slotId) {
        
        return TEE2EErpsUtil.isSupportBoardERPS(neId, slotId);
    }
    
    /**
     * True means NE-level ERPS is not supported; the handler negates the answer before querying.
     */
    private boolean isNotSupportNEERPS(int neId) {
        
        return TEE2EErpsUtil.isNotSupportNEERPS(neId);
    }
    
    private boolean isSupportV2(int neId) {
        
        return TEE2EErpsUtil.isSupportNEERPSV2(neId);
    }
    
    private boolean isSupportV1_5(int neId) {
        
        return TEE2EErpsUtil.isSupportNEERPSV1_5(neId);
    }
    
    /**
     * For example, a slot whose board supports board-level ERPS gets that board's loop-detect
     * answer, while any other slot falls back to the NE-wide answer.
     */
    private boolean isSupportLoopDetect(int neId, int slotId) {
        // 如果是单板支持的话，以单板为准
        // 如果单板不支持，则以整框为准
        if (TEE2EErpsUtil.isSupportBoardERPS(neId, slotId)) {
            return TEE2EErpsUtil.isSupportBoardLOOPDETECT(neId, slotId);
        }
        
        return TEE2EErpsUtil.isSupportLOOPDETECT(neId);
        
    }
    
}
