/*
 * Builds the table of UNI-side LPT service instances for one network element from three rounds of
 * device queries. handleMessage first joins the NNI, UNI and EVPL replies it is given into
 * TELptBean records, keyed by service type and index, and turns each record that has a UNI slot
 * into a row of outputData. It then sends one bind query for each board that supports grouping,
 * and constructL2netData merges those replies into the rows through joinL2Data, joinUniLPTport and
 * dealwithParams. Last, it queues state, port-state and, where applicable, auth-info and
 * extended-parameter queries for each row, and merges their replies through join in
 * constructOutputData. Every stage reads and rewrites the inherited outputData, and the PW and
 * QinQ lookups cache their answers in instance maps.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * 查询NNI带业务实例
 * 
 */
public class TEQueryUNIP2PLPT extends TENEExplorerBean {
    
    /**
     * Carrier type code for PW. joinUniLPTport keeps service rows with this code or QinQ, and
     * constructOutputData maps bottom mode LPTPW ("2") to it by subtracting one.
     */
    private static final String PW = "1";
    
    /**
     * Carrier type code for QinQ. constructOutputData derives it from LPTQinQ as 3 + 1 = 4.
     */
    private static final String QinQ = "4";
    
    /**
     * Bottom carry mode code for a PW bottom carrier in bind replies; its connect port is resolved
     * through getPW.
     */
    private static final String LPTPW = "2";
    
    /**
     * Bottom carry mode code for a QinQ bottom carrier; its connect port is resolved through
     * getQinq.
     */
    private static final String LPTQinQ = "3";
    
    /**
     * Used both as a bottom carry mode and as a carrier type. It marks a virtual network carrier,
     * whose connect port is shown as the raw param3 and which adds an extended-parameter query for
     * the row.
     */
    private static final String LNET = "5";
    
    /**
     * Equals 2^32 - 1, the largest unsigned 32-bit value. It is sent as param1 and param2 of the
     * extended-parameter query.
     */
    public static final String INVALID_ID = "4294967295";
    
    /**
     * NE id of the current handleMessage call, kept so that getPW and getQinq, which take no NE
     * id, query the same element.
     */
    int neID = 0;
    
    /**
     * Boards of the NE; each board that supports grouping gets one bind query.
     */
    Vector boardList = null;
    
    /**
     * Cache from PW index to PW id filled by getPW. It lives as long as the instance, so one
     * device query can serve many rows and both normalization passes.
     */
    private Map<String, String> pwMap = new HashMap<String, String>();
    
    /**
     * Cache from QinQ link index to link id filled by getQinq, kept for the life of the instance
     * like pwMap.
     */
    private Map<String, String> qinqMap = new HashMap<String, String>();
    
    /**
     * Rows built from bind replies, keyed by slot-port, so a later reply for the same key replaces
     * an earlier one. joinUniLPTport adds them to the output unless their key is in keyList.
     */
    private Map<String, RowParams> rowMap = new HashMap<String, RowParams>();
    
    /**
     * Slot-port keys whose bind reply was merged into an existing row. joinUniLPTport uses it to
     * leave out the second copy of those replies held in rowMap.
     */
    ArrayList keyList = new ArrayList();
    
    /**
     * True when the NE carries the LPT_ATTR_NOT_SUPPORT_QINQ attribute; joinUniLPTport then drops
     * service rows whose carrier type is QinQ.
     */
    private boolean isNotSupportQinQ = false;
    
    /**
     * Expects operationList to hold the NNI, UNI and EVPL query operations at indexes 0, 1 and 2,
     * with their replies already filled. A shorter list throws here. Every return path leaves a
     * result and error message in outputData.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, @SuppressWarnings("rawtypes")
            ArrayList operationList, SubFunc subfunc, @SuppressWarnings("rawtypes")
            ArrayList getf) {
        TELptBean uniLptBean;
        String key;
        // Stored so that getPW and getQinq, called during the merges, address this NE.
        neID = neid;
        
        // Read before any merging because joinUniLPTport consults it when filtering rows.
        isNotSupportQinQ = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_NOT_SUPPORT_QINQ");
        
        // 取设备节点
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Operation nniOper = (Operation) operationList.get(0);
        Operation uniOper = (Operation) operationList.get(1);
        Operation elineOper = (Operation) operationList.get(2);
        // If any of the three queries returned nothing, no record can be completed. The result is
        // then an empty table with error code 0 rather than a failure.
        if (nniOper.getOutputCount() == 0 || uniOper.getOutputCount() == 0 || elineOper.getOutputCount() == 0) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        
        // Keyed by service type and index. For example, servType "1" and servIndex "7" give "1-7",
        // and a later NNI reply with the same key replaces the earlier bean.
        Map<String, TELptBean> resultMap = new HashMap<String, TELptBean>();
        
        // 根据服务类型+服务实例将结果合并到一个map当中
        int iLength = nniOper.getOutput().length;
        // Only NNI replies create beans; the two later loops only enrich beans that already exist.
        for (int i = 0; i < iLength; i++) { // NNI
            Output out = nniOper.getOutput()[i];
            key = out.getPartValue("servType") + "-" + out.getPartValue("servIndex");
            uniLptBean = new TELptBean();
            uniLptBean.setServType(out.getPartValue("servType"));
            uniLptBean.setServIndex((out.getPartValue("servIndex")));
            uniLptBean.setVnniId((out.getPartValue("vnniId")));
            uniLptBean.setRole((out.getPartValue("role")));
            uniLptBean.setCarrierType((out.getPartValue("carrierType")));
            uniLptBean.setParam1((out.getPartValue("param1")));
            uniLptBean.setParam2((out.getPartValue("param2")));
            uniLptBean.setParam3((out.getPartValue("param3")));
            resultMap.put(key, uniLptBean);
        }
        
        // UNI replies add the UNI slot, port and tag data under the same type-index key.
        int iLength1 = uniOper.getOutput().length;
        for (int i = 0; i < iLength1; i++) { // UNI
            Output out = uniOper.getOutput()[i];
            key = out.getPartValue("servType") + "-" + out.getPartValue("servIndex");
            // A UNI reply without a matching NNI bean is dropped.
            uniLptBean = resultMap.get(key);
            if (uniLptBean != null) {
                uniLptBean.setVuniId((out.getPartValue("vuniId")));
                uniLptBean.setSlotid((out.getPartValue("slotid")));
                uniLptBean.setPort((out.getPartValue("port")));
                uniLptBean.setTagNum((out.getPartValue("tagNum")));
                uniLptBean.setTagIds((out.getPartValue("tagIds")));
            }
        }
        
        // EVPL replies contribute only the BPDU flag.
        int iLength2 = elineOper.getOutput().length;
        for (int i = 0; i < iLength2; i++) { // EVPL
            Output out = elineOper.getOutput()[i];
            // The type part is fixed to "1", so only beans whose servType is "1" receive a
            // bpduFlag. For servIndex "7" the key is "1-7".
            key = "1" + "-" + out.getPartValue("servIndex");
            uniLptBean = resultMap.get(key);
            if (uniLptBean != null) {
                uniLptBean.setBpduFlag((out.getPartValue("bpduFlag")));
            }
        }
        
        // Starts a fresh output with error code 0, which the later stages fill and overwrite.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // Map iteration order decides the row order, so rows are not sorted by service index.
        Iterator<Map.Entry<String, TELptBean>> itor = resultMap.entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry<String, TELptBean> entry = itor.next();
            uniLptBean = entry.getValue();
            RowParams row = new RowParams();
            // A bean with no UNI slot had no matching UNI reply and is not turned into a row.
            if (uniLptBean.getSlotid() == null) {
                continue;
            }
            // Slot and port are parsed as integers, so a non-numeric value throws out of
            // handleMessage.
            int slotid = Integer.parseInt(uniLptBean.getSlotid());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            // Every column is written, with null values turned into "", so the merge stages can
            // read each name without a null check on the value.
            addParam(row, "servType", uniLptBean.getServType());
            addParam(row, "servIndex", uniLptBean.getServIndex());
            addParam(row, "vnniId", uniLptBean.getVnniId()); // 虚拟NNI的Id
            addParam(row, "role", uniLptBean.getRole());
            addParam(row, "carrierType", uniLptBean.getCarrierType());
            addParam(row, "param1", uniLptBean.getParam1());// 对端1级slotID
            addParam(row, "param2", uniLptBean.getParam2());// 0表示以太网物理端口
            addParam(row, "param3", uniLptBean.getParam3());// 对端2级1
            addParam(row, "vuniId", uniLptBean.getVuniId());
            addParam(row, "slotid", uniLptBean.getSlotid());
            addParam(row, "port", uniLptBean.getPort());
            addParam(row, "tagNum", uniLptBean.getTagNum());
            addParam(row, "tagIds", uniLptBean.getTagIds());
            addParam(row, "bpduFlag", uniLptBean.getBpduFlag());
            // Subslot 255 is written for every row, and the same value is sent in the device
            // queries below.
            addParam(row, "subslotid", "255");
            addParam(row, "neid", String.valueOf(neid));
            // 获取物理端口名
            addParam(row, "boardtype", String.valueOf(boardType));
            // The port name is looked up with the board type just read for this slot.
            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType,
                    Integer.parseInt(uniLptBean.getPort()));
            addParam(row, "portname", portname);
            addParam(row, "boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType));
            outputData.getBussinessParams().addRowParams(row);
        }
        
        // If the error code is not "0", rows that carry row errors are appended again and the
        // method stops before any device query.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            outputData.setErrorMessage(outputData.getErrorMessage());
            RowParams[] brows = outputData.getBussinessParams().getRowParams();
            for (int i = brows.length - 1; i >= 0; i--) {
                if (brows[i].getRowErrorsCount() > 0) {
                    outputData.getBussinessParams().addRowParams(brows[i]);
                }
            }
            return;
        }
        
        if (ne != null) {
            boardList = ne.getBoardList();
        }
        @SuppressWarnings("rawtypes")
        ArrayList operList = new ArrayList();
        // One operation template is reused. Its input is rewritten for each board and a clone is
        // queued, so each queued copy keeps its own slot; queuing the template itself would leave
        // every entry with the last slot written.
        Operation operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_CFG_ETHN_PTPLPT_GET_BIND");
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            // Only boards that support grouping are queried, always with subslot 255 and port 0.
            if (TEIPUtils.isSupportGroupBoard(neid, boardType)) {
                int slotid = board.getSlotID();
                String subslotid = "255";
                String port = "0";
                Input input = operation.getInput();// 获取命令对象的输入部分
                input.setPartValue("slotid", String.valueOf(slotid));
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", port);
                operList.add(operation.clone());// 保存一份操作对象的副本
            }
        }
        Datainterface returnData = new Datainterface();
        // With no such board, the row table built above is replaced by a bare result with error
        // code 0.
        if (null == operList || operList.isEmpty()) {
            returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            outputData = returnData;
            return;
        } else {
            // Replies are read back from the queued operations after this call, so the bind
            // results are found in operList.
            int retCode = super.sendMessage(neid, operList);
            // Decides below whether an auth-info query is added for each row.
            boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_CFG_ETH_LPT", "TE_ATTR_SUPPORT_HMAC_256");
            // 设置出参
            if (retCode == 0) {
                // Merges the bind replies into the rows. This must run before the loop below,
                // which reads slotid, port, bottomCarryMode and param3 from the merged rows.
                constructL2netData(neid, operList);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                
                // Each row that has a slot gets two to four queries for its slot and port with
                // subslot 255: state, auth info when enabled, extended parameters for a virtual
                // network carrier, and port state.
                RowParams[] inrows = outputData.getBussinessParams().getRowParams();
                ArrayList otherOperList = new ArrayList();
                for (int i = inrows.length - 1; i >= 0; i--) {
                    if (inrows[i].getParam("slotid") != null) {
                        String slotid = inrows[i].getParam("slotid").getValue();
                        String subslotid = "255";
                        String port = inrows[i].getParam("port").getValue();
                        // 获取命令对象
                        Operation otherOperation = null;
                        otherOperation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_ETHN_LPT_GET_STATE");
                        Input input = otherOperation.getInput();// 获取命令对象的输入部分
                        // topCarryMode "1" selects the UNI case of the state query.
                        input.setPartValue("topCarryMode", "1"); // 表示UNI带业务时上端承载为1
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("subslotid", subslotid);
                        input.setPartValue("port", port);
                        otherOperList.add(otherOperation.clone());// 保存一份操作对象的副本
                        
                        // Auth info is queried only when the NE has the HMAC-256 attribute and its
                        // NE type is not 67.
                        if (isSupportHMAC_256 && ne.getNEType() != 67) {
                            otherOperation = TECreateObjectFactory.getOperation(neid,
                                    "NSCMD_CFG_ETHN_LPT_GET_AUTHINFO");
                            input = otherOperation.getInput();// 获取命令对象的输入部分
                            input.setPartValue("topCarryMode", "1"); // 表示UNI带业务时上端承载为1
                            input.setPartValue("slotid", slotid);
                            input.setPartValue("subslotid", subslotid);
                            input.setPartValue("port", port);
                            otherOperList.add(otherOperation.clone());// 保存一份操作对象的副本
                        }
                        
                        // 如果下端承载是虚拟网络端口，想办法取到具体端口的运行状态返回
                        if (null != inrows[i].getParam("bottomCarryMode")
                                && (null != inrows[i].getParam("bottomCarryMode").getValue())
                                && (inrows[i].getParam("bottomCarryMode").getValue().equals(LNET))) {
                            // For a virtual network bottom carrier, the extended parameters are
                            // looked up by param3 alone, with param1 and param2 set to INVALID_ID.
                            // join can then match the reply by carrier index instead of slot-port.
                            String param3 = inrows[i].getParam("param3").getValue();
                            otherOperation = TECreateObjectFactory.getOperation(neid,
                                    "NSCMD_CFG_ETHN_LPT_GET_EXTPARA");
                            input = otherOperation.getInput();
                            input.setPartValue("bottomCarryMode", LNET);
                            input.setPartValue("param1", INVALID_ID);
                            input.setPartValue("param2", INVALID_ID); // 表示无效
                            input.setPartValue("param3", param3);
                            otherOperList.add(otherOperation.clone());// 保存一份操作对象的副本
                        }
                        
                        // Port state is queried for every row that has a slot; it supplies the UNI
                        // run state.
                        otherOperation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_ETHN_LPT_GET_PORTSTATE");
                        input = otherOperation.getInput();// 获取命令对象的输入部分
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("subslotid", subslotid);
                        input.setPartValue("port", port);
                        otherOperList.add(otherOperation.clone());
                    }
                    // This check sits inside the loop. If the first row visited, the last in the
                    // table, has no slot, nothing is queued yet and the method returns a bare
                    // success result.
                    if (null == otherOperList || otherOperList.isEmpty()) {
                        returnData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(0));
                        outputData = returnData;
                        return;
                    }
                    
                }
                // The second batch is sent only when something was queued. Its replies are merged
                // into the rows, and its return code becomes the final error code.
                if (!otherOperList.isEmpty()) {
                    int inretCode = super.sendMessage(neid, otherOperList);
                    constructOutputData(neid, otherOperList);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(inretCode));
                }
            } else {
                returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                outputData = returnData;
            }
            return;
        }
    }
    
    /**
     * Writes "" for a null value, so every column exists and later checks such as equals("") or
     * tagNum.equals("0") never see a null.
     */
    private void addParam(RowParams row, String name, String value) {
        if (value == null) {
            row.addParam(name, "");
        } else {
            row.addParam(name, value);
        }
    }
    
    /**
     * Rebuilds the row table in two parts. The first part is the bind-only rows from rowMap whose
     * slot-port key is not in keyList. The second part is the service rows that have no row
     * errors, a non-empty param3 and slot, tagNum "0", and carrier type PW, or QinQ when the NE
     * allows it; these are marked lptFlag "0" with "-" states. All other old rows are dropped when
     * the new table replaces the old one. For example, a QinQ row ("4") is dropped when
     * isNotSupportQinQ is true.
     */
    private void joinUniLPTport() {
        Collection<RowParams> coll = rowMap.values();
        Object[] rows = coll.toArray();
        
        BussinessParams bussinessParams2 = new BussinessParams();
        
        for (int j = rows.length - 1; j >= 0; j--) {
            RowParams row = (RowParams) rows[j];
            String rowslotid = row.getParam("slotid").getValue();
            String rowport = row.getParam("port").getValue();
            // A key in keyList means that reply was already merged into an existing row, so adding
            // the rowMap copy would duplicate it.
            if (keyList.contains(rowslotid + "-" + rowport)) {
                // 已经添加过的参数不用在添加  
            } else {
                bussinessParams2.addRowParams(row);
            }
        }        
     
        RowParams[] rows2 = outputData.getBussinessParams().getRowParams();
        for (int i = rows2.length - 1; i >= 0; i--) {
            String tagNum = rows2[i].getParam("tagNum").getValue();
            String carrierType = rows2[i].getParam("carrierType").getValue();
            String param3 = rows2[i].getParam("param3").getValue();
            String slotid = rows2[i].getParam("slotid").getValue();
            if ((rows2[i].getRowErrorsCount() <= 0) && !("").equals(param3)
                    && (PW.equals(carrierType)||QinQ.equals(carrierType))
                    && !(QinQ.equals(carrierType) && isNotSupportQinQ)
                    && !("").equals(slotid)) {
                // 表示该UNI带业务时上端无上端承载,直连接了设备的UNI
                if (tagNum.equals("0")) {
                    // lptFlag "0" makes join skip incoming lptstate values for this row, so the
                    // "-" written here stays.
                    rows2[i].addParam("lptFlag", "0");
                    rows2[i].addParam("lptstate", "-");
                    rows2[i].addParam("uniportstatus", "-");
                    bussinessParams2.addRowParams(rows2[i]);              
                }
            }
        }
        outputData.setBussinessParams(bussinessParams2);
    }
    
    /**
     * Merges the bind replies. Every successful output of every bind operation goes through
     * joinL2Data, then joinUniLPTport rebuilds the table and dealwithParams fills in names and
     * errors. If the NE is unknown, nothing is merged and outputData stays as handleMessage built
     * it.
     */
    private void constructL2netData(int neid, @SuppressWarnings("rawtypes") ArrayList operList) {
        // 设备节点
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return;
        }
        // 构造出参
        for (int i = operList.size() - 1; i >= 0; i--) {
            Operation operation = (Operation) operList.get(i);

            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                // The index is passed with the whole array because joinL2Data reads only
                // output[num].
                joinL2Data(outputArr, j);
            }
        }
        
        // 把多个UNI模式的无上端承载的端口合并成一个
        joinUniLPTport();
        
        // 构造最终出参
        dealwithParams(ne, operList);
    }
    
    /**
     * Completes rows after the bind merge. Rows with a bottom carrier get lptFlag "1" and a
     * connectPortName chosen by bottom mode, and every row whose board exists gets board, port and
     * subrack names from its own slot and port. It then removes any state queries from operList,
     * converts the rest, and takes over the error message and rows with errors when the converted
     * code is not "0".
     */
    private void dealwithParams(TENE ne, @SuppressWarnings("rawtypes") ArrayList operList) {
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // 规范UNI模式UNI最终的出参
        try {
            for (int i = rows.length - 1; i >= 0; i--) {
                int inslotid = Integer.valueOf(rows[i].getParam("slotid").getValue());
                int inport = Integer.valueOf(rows[i].getParam("port").getValue());
                if (null != rows[i].getParam("bottomCarryMode")) { // 带有上端承载的UNI类型
                    if (null != rows[i].getParam("lptFlag")) {
                        rows[i].getParam("lptFlag").setValue("1");
                    } else {
                        rows[i].addParam("lptFlag", "1"); // 下端承载为lp接口
                    }
                    // 规范连线端口
                    if (LNET.equals(rows[i].getParam("bottomCarryMode").getValue())) {
                        // Virtual network carrier: the raw param3 is shown as the connect port.
                        rows[i].addParam("connectPortName", rows[i].getParam("param3").getValue());
                    } else if (LPTPW.equals(rows[i].getParam("bottomCarryMode").getValue())) {
                        rows[i].addParam("connectPortName", getPW(rows[i].getParam("param3").getValue()));
                    } else if (LPTQinQ.equals(rows[i].getParam("bottomCarryMode").getValue())) {
                        rows[i].addParam("connectPortName", getQinq(rows[i].getParam("param3").getValue()));
                    } else {
                        // Any other mode is an LP interface. param1 gives the peer slot and param3
                        // the peer port, shown as slot, board name and port name joined by
                        // hyphens.
                        int slotid = Integer.valueOf(rows[i].getParam("param1").getValue());
                        int port = Integer.valueOf(rows[i].getParam("param3").getValue());
                        TEBoard board = ne.getBoard(inslotid);
                        if (null != board) {
                            String boardname = board.getBoardName();
                            // 获取物理端口名
                            String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,
                                    board.getBoardType(), port);
                            rows[i].addParam("connectPortName", slotid + "-" + boardname + "-" + portname);
                        }
                    }
                }
                // Board and port names from the row's own slot replace the values handleMessage
                // wrote.
                TEBoard board = ne.getBoard(inslotid);
                if (null != board) {
                    String mainboardname = board.getBoardName();
                    String mainportname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, inslotid,
                            board.getBoardType(), inport);
                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, board.getSlotID());
                    // The subrack name is added only when it is non-empty.
                    if (!subrackName.isEmpty()) {
                        rows[i].addParam("subrackname", subrackName);
                    }
                    if (null != rows[i].getParam("boardname")) {
                        rows[i].getParam("boardname").setValue(mainboardname);
                    } else {
                        rows[i].addParam("boardname", mainboardname);
                    }
                    if (null != rows[i].getParam("portname")) {
                        rows[i].getParam("portname").setValue(mainportname);
                    } else {
                        rows[i].addParam("portname", mainportname);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }
        // State queries are removed first, so their errors do not reach the converted result
        // below.
        filterQueryLPTStateError(operList);
        Datainterface outputDataTemp = null;
        // The two codes from getFilterErrorCodeList are handed to the converter with the remaining
        // operations.
        outputDataTemp = TEDataConverter.convertToDatainterface(neid, this.subfunc, operList, getFilterErrorCodeList());// 设置出参
        if (!outputDataTemp.getErrorMessage().getErrorcode().equals("0")) {
            outputData.setErrorMessage(outputDataTemp.getErrorMessage());
            rows = outputDataTemp.getBussinessParams().getRowParams();
            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    outputData.getBussinessParams().addRowParams(rows[i]);
                }
            }
        }
    }
    
    
    /**
     * Merges one bind reply, output[num], into the row table, ignoring it when its first fault
     * code is not "0". With no rows yet, the whole reply becomes a rowMap entry under its
     * slot-port key. Otherwise, a row with the same key takes all reply parts (unless the reply's
     * bottomCarryMode is LNET) and the key goes to keyList. Each non-matching row stores a fresh
     * copy of the reply in rowMap under that key, so the map keeps a single copy.
     */
    private void joinL2Data(Output[] output, int num) {
        if (!output[num].getFault()[0].getCode().equals("0")) {
            return;
        }
        String slotid = output[num].getPartValue("slotid");
        String port = output[num].getPartValue("port");
        // For example, slotid "3" and port "1" give "3-1", the same form as the row keys built
        // below.
        String inkey = slotid + "-" + port;
        String btype = output[num].getPartValue("bottomCarryMode");
        
        String name = null;
        String value = null;
        
        // 从出参中取输出
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        
        // With an empty table there is nothing to merge into, so the reply is kept only in rowMap.
        if (rows.length == 0) { // 现在默认绑定数为1
            RowParams rParams = new RowParams();
            for (int index = output[num].getPartCount() - 1; index >= 0; index--) {
                name = output[num].getPart(index).getName();
                value = output[num].getPart(index).getValue();
                rParams.addParam(name, value);
            }
            rowMap.put(inkey, rParams); // 放入容器中
        } else {
            for (int i = rows.length - 1; i >= 0; i--) {
                String rowslotid = rows[i].getParam("slotid").getValue();
                String rowport = rows[i].getParam("port").getValue();
                // The row key is rebuilt from the row's current slot and port on every call.
                rows[i].addParam("key", rowslotid + "-" + rowport);
                // Example: rows "3-1" and "4-2" with a non-LNET reply for "3-1". Row 3-1 takes the
                // parts and keyList gets "3-1", while the visit to row 4-2 also stores the reply
                // in rowMap. joinUniLPTport later skips that copy because its key is in keyList.
                if ((rows[i].getParam("key").getValue().equals(inkey)) && !(btype.equals(LNET))) { // 带有上端承载
                    for (int index = output[num].getPartCount() - 1; index >= 0; index--) {
                        name = output[num].getPart(index).getName();
                        value = output[num].getPart(index).getValue();
                        // Existing parameters are overwritten in place and new ones are appended,
                        // so service columns absent from the reply survive.
                        if (null != rows[i].getParam(name)) {
                            rows[i].getParam(name).setValue(value);
                        } else {
                            rows[i].addParam(name, value);
                        }
                    }
                    keyList.add(rowslotid + "-" + rowport);
                } else { // 规范无上端承载UNI
                    RowParams rParams = new RowParams();
                    for (int index = output[num].getPartCount() - 1; index >= 0; index--) {
                        name = output[num].getPart(index).getName();
                        value = output[num].getPart(index).getValue();
                        rParams.addParam(name, value);
                    }
                    rowMap.put(inkey, rParams); // 放入容器中
                }
            }
            
        }
        
    }
    
    /**
     * Merges the second batch. Every output of every operation goes through join, then each row is
     * completed: missing or empty lptstate and uniportstatus become "-". Rows with a bottom
     * carrier get lptFlag "1" and, when they have no carrier type, one derived from the bottom
     * mode; connectPortName is then set from the carrier type. Errors from the converted
     * operations are added as in dealwithParams. If the NE is unknown, nothing is merged.
     */
    private void constructOutputData(int neid, @SuppressWarnings("rawtypes") ArrayList operList) {
        // 设备节点
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return;
        }
        // 构造出参
        for (int i = operList.size() - 1; i >= 0; i--) {
            Operation operation = (Operation) operList.get(i);
            
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                // join skips outputs whose first fault code is not "0", so faulted replies leave
                // rows unchanged.
                join(outputArr[j]);
            }
        }
        Param param = null;
        // 从出参中取输出
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // 规范无上端承载的UNI映射的出参
        try {
            // As in dealwithParams, the try surrounds the whole loop, so one unparsable row ends
            // the pass for the rows after it.
            for (int i = rows.length - 1; i >= 0; i--) {
                // 在多个命令返回之后默认设置运行状态和端口还原状态可能存在设备不支持从而导致rows中无此字段，在需要添加，用-填充
                if (null == rows[i].getParam("lptstate")
                        || ("").equals(rows[i].getParam("lptstate").getValue())) {
                    rows[i].addParam("lptstate", "-"); // Lp通道的运行状态
                    
                }
                
                if (null == rows[i].getParam("uniportstatus")
                        || ("").equals(rows[i].getParam("uniportstatus").getValue())) {
                    rows[i].addParam("uniportstatus", "-"); // UNI的运行状态  
                }
                
                if (null != rows[i].getParam("bottomCarryMode")) { // 带有上端承载的UNI类型
                    // Relies on the lptFlag that dealwithParams added to rows with a bottom
                    // carrier.
                    rows[i].getParam("lptFlag").setValue("1");
                    /* 规范那些没有上端承载业务实例的数据UNI直连接PW */
                    if (rows[i].getParam("carrierType") == null
                            || (rows[i].getParam("carrierType").getValue().equals(""))) {
                        // 这里说明是无上端承载业务实例无上端承载
                        if (LNET.equals(rows[i].getParam("bottomCarryMode").getValue())) { // 不带业务实例时为LNET模式
                            // 虚拟局域网的VlanId1-VlanId2
                            String param3 = rows[i].getParam("param3").getValue();
                            String peerParam3 = rows[i].getParam("peerParam3").getValue();
                            // For example, param3 "10" and peerParam3 "20" give localpeerid
                            // "10-20".
                            rows[i].addParam("localpeerid", param3 + "-" + peerParam3);
                            // 显示连线端口
                            String sendslotid = rows[i].getParam("sendslotid").getValue(); // 发送槽位号
                            String sendport = rows[i].getParam("sendport").getValue(); // 发送端口号
                            String vlanId = rows[i].getParam("vlanId").getValue();// 虚拟局域网VLAN ID
                            // For example, vlanId "100" gives "100(Vlan ID-100)".
                            String vlanName = vlanId + "(Vlan ID-" + vlanId + ")";
                            TEBoard board = ne.getBoard(Integer.parseInt(sendslotid));
                            if (null != board) {
                                String boardname = board.getBoardName();
                                // 获取物理端口名
                                String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                                        Integer.parseInt(sendslotid), board.getBoardType(),
                                        Integer.parseInt(sendport));
                                rows[i].addParam("connectPortName", sendslotid + "-" + boardname + "-" + portname + "-"
                                        + vlanName);
                            }
                            rows[i].getParam("connectPortName").setValue(rows[i].getParam("param3").getValue());
                            // The row's carrier type becomes LNET, so the carrier-type pass below
                            // handles it again.
                            rows[i].addParam("carrierType", LNET); // 虚拟局域网列表实际改为载荷类型
                        } else if (LPTPW.equals(rows[i].getParam("bottomCarryMode").getValue())) { // 下端承载为PW
                            if (null != rows[i].getParam("connectPortName")) {
                                rows[i].getParam("connectPortName")
                                        .setValue(getPW(rows[i].getParam("param3").getValue()));
                            } else {
                                rows[i].addParam("connectPortName", "");
                                rows[i].getParam("connectPortName").setValue(
                                        getPW(rows[i].getParam("param3").getValue()));
                            }
                            
                            // LPTPW "2" minus one gives "1", the PW carrier type. The pass below
                            // resolves the PW again, this time from pwMap.
                            rows[i].addParam("carrierType", String.valueOf(Integer.parseInt(LPTPW) - 1)); // LPT实际对端地址在param3
                        } else if (LPTQinQ.equals(rows[i].getParam("bottomCarryMode").getValue())) { // 下端承载为QINQ
                            if (null != rows[i].getParam("connectPortName")) {
                                rows[i].getParam("connectPortName").setValue(
                                        getQinq(rows[i].getParam("param3").getValue()));
                            } else {
                                rows[i].addParam("connectPortName", "");
                                rows[i].getParam("connectPortName").setValue(
                                        getQinq(rows[i].getParam("param3").getValue()));
                            }
                            // LPTQinQ "3" plus one gives "4", the QinQ carrier type.
                            rows[i].addParam("carrierType", String.valueOf(Integer.parseInt(LPTQinQ) + 1)); // LPT实际对端地址在param3
                            
                        } else { // LP
                            // Any other bottom mode is an LP interface: peer slot from param1,
                            // peer port from param3.
                            int slotid = Integer.valueOf(rows[i].getParam("param1").getValue());
                            int port = Integer.valueOf(rows[i].getParam("param3").getValue());
                            TEBoard board = ne.getBoard(slotid);
                            if (null != board) {
                                String boardname = board.getBoardName();
                                // 获取物理端口名
                                String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,
                                        board.getBoardType(), port);
                                rows[i].getParam("connectPortName").setValue(slotid + "-" + boardname + "-" + portname);
                            }
                        }
                    }
                }
                // 规范连线端口
                param = rows[i].getParam("carrierType");
                // This second pass runs for every row with a carrier type, including the ones just
                // derived. "5" shows param3, "1" and "4" resolve param3 through getPW or getQinq,
                // and other codes are shown as an LP port from param1 and param3.
                if (null != param) {
                    if (LNET.equals(param.getValue())) { // 虚拟局域网
                        rows[i].getParam("connectPortName").setValue(rows[i].getParam("param3").getValue());
                    } else if (PW.equals(param.getValue())) {
                        if (null != rows[i].getParam("connectPortName")) {
                            rows[i].getParam("connectPortName").setValue(
                                    getPW(rows[i].getParam("param3").getValue()));
                        } else {
                            rows[i].addParam("connectPortName", "");
                            rows[i].getParam("connectPortName").setValue(
                                    getPW(rows[i].getParam("param3").getValue()));
                        }
                    } else if (QinQ.equals(param.getValue())) { // QINQ
                        if (null != rows[i].getParam("connectPortName")) {
                            rows[i].getParam("connectPortName").setValue(
                                    getQinq(rows[i].getParam("param3").getValue()));
                        } else {
                            rows[i].addParam("connectPortName", "");
                            rows[i].getParam("connectPortName").setValue(
                                    getQinq(rows[i].getParam("param3").getValue()));
                        }
                    } else {// 显示LP
                        int slotid = Integer.valueOf(rows[i].getParam("param1").getValue());
                        int port = Integer.valueOf(rows[i].getParam("param3").getValue());
                        TEBoard board = ne.getBoard(slotid);
                        if (null != board) {
                            String boardname = board.getBoardName();
                            // 获取物理端口名
                            String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,
                                    board.getBoardType(), port);
                            rows[i].getParam("connectPortName").setValue(slotid + "-" + boardname + "-" + portname);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }
        
        // State queries are removed before conversion, as in dealwithParams.
        filterQueryLPTStateError(operList);
        Datainterface outputDataTemp = null;
        outputDataTemp = TEDataConverter.convertToDatainterface(neid, this.subfunc, operList, getFilterErrorCodeList());// 设置出参
        if (!outputDataTemp.getErrorMessage().getErrorcode().equals("0")) {
            outputData.setErrorMessage(outputDataTemp.getErrorMessage());
            rows = outputDataTemp.getBussinessParams().getRowParams();
            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    outputData.getBussinessParams().addRowParams(rows[i]);
                }
            }
        }
    }
    
    /**
     * 按槽位-端口或下端承载索引将命令输出合并到出参行中
     * 
     * @param output 命令输出
     */
    private void join(Output output) {
        // 判读是否有错,输出则没有错误
        if (!output.getFault()[0].getCode().equals("0")) {
            return;
        }
        String slotid = output.getPartValue("slotid");
        String port = output.getPartValue("port");
        // A reply with no slot or port yields "null" in the key, such as "null-null", so it can
        // only match a row by carrier index.
        String inkey = slotid + "-" + port;
        // 带有上端承载的UNI类型
        String bCarryMode = output.getPartValue("bCarryMode");
        String param3 = output.getPartValue("param3"); // 虚拟SDH段号/LP接口槽位号/LP接口通道号/QinQ业务ID
        // Carrier index of the reply. For example, bCarryMode "5" and param3 "20" give "5-20",
        // which is compared with the row's bottomCarryMode and param3.
        String lnetindex = bCarryMode + "-" + param3;
        // 定义变量
        String name = null;
        String value = null;
        
        String rowsbottomCarryMode = null;
        String rowsparam3 = null;
        // Starting from "" means a row with no bottomCarryMode cannot match on the carrier index.
        // The index is reset for each row. Slot and port are not, so a row without them reuses
        // the previous row's values.
        String rowslnetindex = ""; // 初始化时防止查询到UNI端口不带上端承载的出参
        
        String rowslotid = null;
        String rowport = null;
        
        // 从出参中取输出
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        Param bundStatusParam = null;
        // The reply is applied to every row that matches, not only the first.
        for (int i = rows.length - 1; i >= 0; i--) {
            if (null != (rows[i].getParam("slotid"))
                    && (null != rows[i].getParam("port"))) {
                rowslotid = rows[i].getParam("slotid").getValue();
                rowport = rows[i].getParam("port").getValue();
            }
            rowslnetindex = "";
            if ((null != rows[i].getParam("bottomCarryMode"))
                    && (null != rows[i].getParam("param3"))) {
                rowsbottomCarryMode = rows[i].getParam("bottomCarryMode").getValue();
                rowsparam3 = rows[i].getParam("param3").getValue();
                rowslnetindex = rowsbottomCarryMode + "-" + rowsparam3;
            }
            // The key parameter is added again on every call, using the slot and port current for
            // this row.
            rows[i].addParam("key", rowslotid + "-" + rowport);
            // lptFlag "0" marks a direct UNI row from joinUniLPTport, whose lptstate must stay
            // "-".
            bundStatusParam = rows[i].getParam("lptFlag");
            // A row matches by slot-port key or by carrier index, and every part of the reply is
            // copied into it.
            if (rows[i].getParam("key").getValue().equals(inkey) || rowslnetindex.equals(lnetindex)) {
                for (int index = output.getPartCount() - 1; index >= 0; index--) {
                    name = output.getPart(index).getName();
                    value = output.getPart(index).getValue();
                    // A null part value is logged and stored as "", so later equality checks on it
                    // do not fail.
                    if (value == null) {
                        TELogFactory.getNormalLogger().error("value is null, name is " + name);
                        value = "";
                    }
                    
                    if (null != bundStatusParam && "0".equals(bundStatusParam.getValue()) && 
                            "lptstate".equals(name)) {
                        continue;
                    }
                    if (null != rows[i].getParam(name)) {
                        rows[i].getParam(name).setValue(value);
                    } else {
                        // On NEs with the HMAC-256 attribute, newly added values are trimmed;
                        // values of parameters that already exist are stored as received.
                        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                                "TE_FUNC_CFG_ETH_LPT",
                                "TE_ATTR_SUPPORT_HMAC_256")) {
                            rows[i].addParam(name, value.trim());
                        } else {
                            rows[i].addParam(name, value);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Removes every NSCMD_CFG_ETHN_LPT_GET_STATE operation from the caller's list in place,
     * comparing names without regard to case. Walking from the end keeps the indexes still to
     * visit valid after each removal.
     */
    private void filterQueryLPTStateError(@SuppressWarnings("rawtypes") ArrayList operList) {
        Operation tempOperation = null;
        for (int i = operList.size() - 1; i >= 0; i--) {// 移除查询LPT状态的命令
            tempOperation = (Operation) operList.get(i);
            if (tempOperation.getName().equalsIgnoreCase("NSCMD_CFG_ETHN_LPT_GET_STATE")) {
                operList.remove(i);
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call. Both conversions pass it to TEDataConverter.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(44406));
        return errorList;
    }
    
    /**
     * Resolves a PW index to its PW id, caching results in pwMap. On a miss it sends one query for
     * the index and caches the pwIndex and pwId of every successful reply. For example, "12" with
     * a reply pwId "300" returns "300"; with no successful reply it returns "12" and caches
     * nothing, so the next call queries again.
     */
    public String getPW(String pwIndex) {
        
        String tempId = pwMap.get(pwIndex);
        if (null != tempId) {
            return tempId;
        }
        
        String pwID = "";
        String index = "";
        // 命令队列
        @SuppressWarnings("rawtypes")
        ArrayList operationList = new ArrayList();
        // 发送命令列表
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_MPLS_PW_GET_PW_1");
        
        Input input = oper.getInput();
        input.setPartValue("pwIndex", "" + pwIndex);
        // 将一组完整的命令对象放到命令队列中
        operationList.add(oper.clone());
        // 向网元发送命令并获取数据
        super.sendMessage(neID, operationList);
        
        // Results are read from the queued clone rather than from oper, because the clone is the
        // object that was sent.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            if (output.getFault()[0].getCode().equals("0")) {
                index = output.getPartValue("pwIndex");
                pwID = output.getPartValue("pwId");
                pwMap.put(index, pwID);
            }
        }
        tempId = pwMap.get(pwIndex);
        return tempId == null ? pwIndex : tempId;
    }
    
    /**
     * Resolves a QinQ link index in the same way as getPW. Each successful reply is cached with
     * its linkid as both key and value, so the returned string equals qinqIndex whether or not the
     * link is found. A device query is still sent on each miss.
     */
    public String getQinq(String qinqIndex) {
        
        String tempId = qinqMap.get(qinqIndex);
        if (null != tempId) {
            return tempId;
        }
        
        String qinqID = "";
        String index = "";
        // 命令队列
        @SuppressWarnings("rawtypes")
        ArrayList operationList = new ArrayList();
        // 发送命令列表
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_SERVICE_GET_QINQLINK_EX");
        
        Input input = oper.getInput();
        input.setPartValue("linkid", "" + qinqIndex);
        // 将一组完整的命令对象放到命令队列中
        operationList.add(oper.clone());
        // 向网元发送命令并获取数据
        super.sendMessage(neID, operationList);
        // As in getPW, the reply is read from the queued clone.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            if (output.getFault()[0].getCode().equals("0")) {
                index = output.getPartValue("linkid");
                qinqID = output.getPartValue("linkid");
                qinqMap.put(index, qinqID);
            }
        }
        tempId = qinqMap.get(qinqIndex);
        return tempId == null ? qinqIndex : tempId;
    }
    
    /**
     * Records the operation log under description key TECMDCODE_QUERY_P2PLPT and code 2179101,
     * passing false to the parent's writeLog.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // 记录日志
        subfunc.setDes("TECMDCODE_QUERY_P2PLPT");
        subfunc.setCode(2179101);
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData, false);
    }
}
