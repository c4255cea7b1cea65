/*
 * Answers a TTP information query by turning the requested attribute IDs into values read from the
 * port, VC4 or VC12 data of network elements. execute converts the attribute IDs and splits them
 * into valid and invalid ones, using the fbTpye of the first index only. If no attribute is valid
 * it has ttpInfoMgr build the invalid-attribute response; otherwise it validates the request and
 * calls queryDBAndFilterResults. That method walks every requested index, looks up the board and
 * ports, and adds one QAsnTTPInfo per port, VC4 or VC12, with values in validAttrList order.
 * validAttrList is an instance field filled in execute and read in queryDBAndFilterResults, so the
 * query path depends on execute having run first on the same object.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.devimpl.TTPInfoMgr;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetTTPInfoTask {
    /**
     * Filled by splitValidAttr in execute and read by every value loop in queryDBAndFilterResults;
     * its order fixes the order of values in each attribList.
     */
    private List<Integer> validAttrList = new ArrayList<Integer>();
    /**
     * Does the attribute conversion, validation, index copying and value extraction; one helper
     * per task object.
     */
    private TTPInfoMgr ttpInfoMgr = new TTPInfoMgr();
    /**
     * Receives the requested IDs that are not allowed for the first index's fbTpye; only
     * splitValidAttr is given it here.
     */
    private List<Integer> invalidAttrList = new ArrayList<Integer>();
    private static final Logger LOGGER = LoggerFactory.getLogger(GetTTPInfoTask.class);
    
    public void execute(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp, Task task) {
        // Success is set before any check, so the early return on an empty index list leaves
        // isSuccess true with nothing added by this class; checkParamValidation and
        // buildInvalidAttrRsp are both handed rsp.
        rsp.result.isSuccess = true;
        
        // attrID转换
        List<Integer> reqAttrList = ttpInfoMgr.convertAttrList(req.attrList);
        
        // 有效性判断
        Iterator<?> indexIterator = req.ttpIndexList.iterator();
        // The list is raw, so each element is cast to QAsnTTPIndex.
        QAsnTTPIndex firstIndex = indexIterator.hasNext() ? (QAsnTTPIndex) indexIterator.next() : null;
        // Only the first index is read here, and its fbTpye decides which attribute IDs count as
        // valid for the whole request. If the index list is empty, firstIndex is null and the
        // request returns here.
        if (firstIndex == null) {
            return;
        }
        // 当前fbtype对应的所有有效attrID
        List<Integer> allValidAttrList = ttpInfoMgr.generateAllValidAttrList(firstIndex.fbTpye);
        
        // 获取attrID中的有效属性存入validAttrList，无效属性存入invalidAttrList
        ttpInfoMgr.splitValidAttr(reqAttrList, allValidAttrList, validAttrList, invalidAttrList);
        
        // Example: if the request asks for IDs a and b and only a is valid for the first fbTpye,
        // validAttrList is [a] and each entry gets one value; if neither is valid, the response is
        // built from the full reqAttrList instead.
        if (!validAttrList.isEmpty()) {
            // When validation fails no database query is made, and whatever checkParamValidation
            // wrote into rsp is the answer.
            if (!ttpInfoMgr.checkParamValidation(req, rsp)) {
                return;
            }
            // 调用DB查询结果 并进行结果转换
            queryDBAndFilterResults(req, rsp);
        }
        else {
            // 属性id全部无效  构造返回消息
            ttpInfoMgr.buildInvalidAttrRsp(req, reqAttrList, rsp);
        }
        
    }
    
    /**
     * Handles each index in request order: slotID 0 or an unknown slot echoes the index with no
     * values, a slot with no CPOS ports adds nothing, and otherwise fbTpye picks the grain of the
     * entries. portID 0 means every port on the slot, and each entry's portID is then rebuilt from
     * the actual port; a non-zero portID is converted by getPortNum to a port number for the
     * lookup, and the requested portID is kept in the entry.
     */
    public void queryDBAndFilterResults(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp) {
        // Fetched once per call and used for every StmPort lookup below.
        IInterfaceService interfaceService = Activator.getService(IInterfaceService.class);
        // 查询数据库 并过滤结果
        List<String> portVc0StmportFailedList = new ArrayList<String>();
        List<String> portVc0IsNullList = new ArrayList<String>();
        List<String> portStmportFailedList = new ArrayList<String>();
        List<String> portIsNullList = new ArrayList<String>();
        Iterator<?> iterator = req.ttpIndexList.iterator();
        while (iterator.hasNext()) {
            QAsnTTPIndex reqAsnTTPIndex = (QAsnTTPIndex) iterator.next();
            // No database query is made for slot 0; the index is copied back without an
            // attribList.
            if (reqAsnTTPIndex.slotID == 0) {
                // 直接填入accessID 不填入任何pm属性
                QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                rsp.ttpInfoList.add(rspAsnTTPInfo);
                continue;
            }
            
            // The board list is queried again for each index, even when several indexes share one
            // NE.
            Collection<Board> boards = TEDaoUtility.doQueryBoardInfo(Integer.valueOf(reqAsnTTPIndex.neID));
            // A probe holding only devID and slotID, matched by isBoardContained against the NE's
            // boards.
            Board board = new Board();
            board.setDevID(reqAsnTTPIndex.neID);//查询的devID
            board.setSlotID(reqAsnTTPIndex.slotID);//查询的slotID
            // A null board list or a missing slot goes to the final else, which echoes the index.
            if (boards != null && ttpInfoMgr.isBoardContained(boards, board)) {//说明请求的槽位号能够找到数据库的槽位信息
                // The CPOS filter only decides whether the slot is handled at all; the all-ports
                // loops below query the slot's ports again without this filter.
                Collection<Port> cposPorts = ttpInfoMgr.filterCposPorts(TEDaoUtility
                        .doQueryPortInfoByNeIDAndSlotID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID));
                if (cposPorts.isEmpty()) {
                    // 板卡中不含维护实体
                    continue;
                }
                
                // fbTpye 1 yields one entry per port, with location1 fixed at 1 and values read
                // from the port's StmPort.
                if (reqAsnTTPIndex.fbTpye == 1) {
                    if (reqAsnTTPIndex.portID == 0) {
                        Collection<Port> ports = TEDaoUtility.doQueryPortInfoByNeIDAndSlotID(reqAsnTTPIndex.neID,reqAsnTTPIndex.slotID);
                        for (Port port : ports) {
                            QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                            ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                            // Only one entry is made per port at this grain, so location1 is set
                            // to 1.
                            rspAsnTTPInfo.ttpIndex.location1 = 1;
                            rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                            // The request carried portID 0, so each entry gets the ID of the port
                            // it describes.
                            rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                            StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                            // When no StmPort is found, the entry is still added with one value
                            // per valid attribute, and the helper receives a null stmport.
                            if (port == null) {
                                portVc0StmportFailedList.add("neid is " + reqAsnTTPIndex.neID + "slot id is "
                                        + reqAsnTTPIndex.slotID + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                            }else if (stmport == null) {
                                portVc0IsNullList.add(port.toString());
                            }
                            // One value per valid attribute, in validAttrList order, so positions
                            // line up across entries.
                            for (Integer attrID : validAttrList) {
                                rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromStmPortQueryResults(attrID,
                                        stmport));
                            }
                            rsp.ttpInfoList.add(rspAsnTTPInfo);
                        }
                    }else {
                        // A single port is looked up by NE, slot and the port number derived from
                        // the requested portID.
                        Port port = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                                TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                        ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                        rspAsnTTPInfo.ttpIndex.location1 = 1;
                        rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                        // As in the all-ports case, the entry is added even when the port or
                        // StmPort lookup gives null.
                        StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                        if (port == null) {
                            portIsNullList.add("neid is " + reqAsnTTPIndex.neID + "slot id is "
                                    + reqAsnTTPIndex.slotID + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        }else if (stmport == null) {
                            portStmportFailedList.add(port.toString());
                        }
                        for (Integer attrID : validAttrList) {
                            rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromStmPortQueryResults(attrID,
                                    stmport));
                        }
                        rsp.ttpInfoList.add(rspAsnTTPInfo);
                    }
                }
                else if (reqAsnTTPIndex.fbTpye == 4) {
                    if (reqAsnTTPIndex.portID == 0) {
                        Collection<Port> ports = TEDaoUtility.doQueryPortInfoByNeIDAndSlotID(reqAsnTTPIndex.neID,reqAsnTTPIndex.slotID);
                        for (Port port : ports) {
                            StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                            if (port == null) {
                                LOGGER.info("neid is " + reqAsnTTPIndex.neID + "slot id is " + reqAsnTTPIndex.slotID
                                        + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                            }else if (stmport == null) {
                                LOGGER.info(port.toString()+"convert to stmport failed");
                            }
                            Collection<Vc4> vc4s = null;
                            if (stmport != null) {
                                vc4s = stmport.getVc4s();
                            }
                            // A null VC4 collection from either source skips the port without an
                            // entry.
                            if (vc4s != null) {
                                for (Vc4 vc4 : vc4s) {
                                    QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                    ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                    // Each VC4 becomes its own entry, told apart by its VC4 number
                                    // in location1.
                                    rspAsnTTPInfo.ttpIndex.location1 = vc4.getVc4Number();
                                    rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                    rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                                    for (Integer attrID : validAttrList) {
                                        rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc4QueryResults(attrID,
                                                vc4));
                                    }
                                    rsp.ttpInfoList.add(rspAsnTTPInfo);
                                }
                            }
                        }
                    }else {
                        // Same lookup as the fbTpye 1 single-port case, but entries are made only
                        // from the VC4s found.
                        Port port = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                                TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                        if (port == null) {
                            LOGGER.info("neid is " + reqAsnTTPIndex.neID + "slot id is " + reqAsnTTPIndex.slotID
                                    + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        }else if (stmport == null) {
                            LOGGER.info(port.toString()+"convert to stmport failed");
                        }
                        Collection<Vc4> vc4s = null;
                        if (stmport != null) {
                            vc4s = stmport.getVc4s();
                        }
                        if (vc4s != null) {
                            for (Vc4 vc4 : vc4s) {
                                QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                rspAsnTTPInfo.ttpIndex.location1 = vc4.getVc4Number();
                                rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                for (Integer attrID : validAttrList) {
                                    rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc4QueryResults(attrID, vc4));
                                }
                                rsp.ttpInfoList.add(rspAsnTTPInfo);
                            }
                        }
                    }
                }
                else if (reqAsnTTPIndex.fbTpye == 92) {
                    if (reqAsnTTPIndex.portID == 0) {
                        Collection<Port> ports =TEDaoUtility.doQueryPortInfoByNeIDAndSlotID(reqAsnTTPIndex.neID,reqAsnTTPIndex.slotID);
                        for (Port port : ports) {
                            StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                            if (port == null) {
                                LOGGER.info("neid is " + reqAsnTTPIndex.neID + "slot id is " + reqAsnTTPIndex.slotID
                                        + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                            }else if (stmport == null) {
                                LOGGER.info(port.toString()+"convert to stmport failed");
                            }
                            Collection<Vc4> vc4s = null;
                            if (stmport != null) {
                                vc4s = stmport.getVc4s();
                            }
                            if (vc4s != null) {
                                for (Vc4 vc4 : vc4s) {
                                    Collection<Vc12> vc12s = vc4.getVc12s();
                                    // A VC4 whose VC12 collection is null adds no entries, but the
                                    // other VC4s are still walked.
                                    if (vc12s != null) {
                                        for (Vc12 vc12 : vc12s) {
                                            QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                            ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                            rspAsnTTPInfo.ttpIndex.location1 = vc12.getVc4Number();
                                            rspAsnTTPInfo.ttpIndex.location2 = vc12.getVc12Number();
                                            rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                            // With portID 0 in the request, the real port's ID is
                                            // written into every VC12 entry.
                                            rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                                            for (Integer attrID : validAttrList) {
                                                rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc12QueryResults(
                                                        attrID, vc12));
                                            }
                                            rsp.ttpInfoList.add(rspAsnTTPInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // Single-port variant: the same VC4 and VC12 walk, keeping the requested
                        // portID.
                        Port port = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                                TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        StmPort stmport = interfaceService.queryStmPortInfoByPort(port);
                        if (null == port) {
                            LOGGER.info("neid is " + reqAsnTTPIndex.neID + "slot id is " + reqAsnTTPIndex.slotID
                                    + "port id is " + TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                        }else if (null == stmport) {
                            LOGGER.info(port.toString()+"convert to stmport failed");
                        }
                        Collection<Vc4> vc4s = null;
                        if (null != stmport) {
                            vc4s = stmport.getVc4s();
                        }
                        if (vc4s != null) {
                            for (Vc4 vc4 : vc4s) {
                                Collection<Vc12> vc12s = vc4.getVc12s();
                                if (vc12s != null) {
                                    for (Vc12 vc12 : vc12s) {
                                        QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                        ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                        rspAsnTTPInfo.ttpIndex.location1 = vc12.getVc4Number();
                                        rspAsnTTPInfo.ttpIndex.location2 = vc12.getVc12Number();
                                        rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                        for (Integer attrID : validAttrList) {
                                            rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc12QueryResults(
                                                    attrID, vc12));
                                        }
                                        rsp.ttpInfoList.add(rspAsnTTPInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    // fbtype 不合法
                    LOGGER.info("[fbType is invalid");
                }
            }
            else {
                // 槽位不存在 只返回索引
                QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                // The slot was not found in the database, so only the copied index is returned for
                // this request entry.
                ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                rsp.ttpInfoList.add(rspAsnTTPInfo);
            }
        }
        // Each non-empty failure list is logged as one line after all indexes are handled.
        if (!portVc0IsNullList.isEmpty()) {
            LOGGER.info(portVc0IsNullList.toString());
        }
        if (!portVc0StmportFailedList.isEmpty()) {
            LOGGER.info("convert to stmport failed, portVc0StmportFailedList={}.", portVc0StmportFailedList);
        }
        if (!portIsNullList.isEmpty()) {
            LOGGER.info(portIsNullList.toString());
        }
        if (!portStmportFailedList.isEmpty()) {
            LOGGER.info("convert to stmport failed, portStmportFailedList={}.", portStmportFailedList);
        }
    }
}
