/*
 * Queries point-to-multipoint LPT bindings on an NE and fills a table with one row per binding,
 * along with its state, enable flag, port state and display names. getOperation builds the first
 * round of bind queries. handleMessage converts their replies into the inherited outputData and
 * marks each good row with a slot-port key. It then sends a second round of per-row queries, and
 * constructOutputData uses join to merge those replies back into the same rows. pwMap and qinqMap
 * cache ID lookups for as long as the bean exists, so repeated PW or QinQ rows reach the NE only
 * on a cache miss.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 查询UNI口P2MP的LPT功能
 * 
 */
public class TEQueryUNIP2MPLPT extends TENEExplorerBean {
    
    /**
     * Carry-mode codes. They are sent as topCarryMode in queries, and reply rows are compared
     * against them as strings. Board ports are queried with the literal 1, which equals UNI.
     */
    private static final String UNI = "1";
    
    private static final String PW = "2";
    
    private static final String QinQ = "3";
    
    private static final String LNET = "5";
    
    /**
     * Always parsed as a long before it is sent, because 4294967295 is larger than
     * Integer.MAX_VALUE. It fills slot and subslot for the non-board queries and the unused L-net
     * parameters.
     */
    public static final String INVALID_ID = "4294967295";
    
    /**
     * Maps a PW index to a PW ID; filled by getPW. An index is queried again only while it has no
     * entry.
     */
    private Map<String, String> pwMap = new HashMap<String, String>();
    
    /**
     * Cache for getQinq. Both key and value come from the reply's linkid.
     */
    private Map<String, String> qinqMap = new HashMap<String, String>();
    
    /**
     * 
     * <获取Operation>
     * 
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // A single bind-query template is re-filled and cloned for each entry. There is one entry
        // per sub board of each group-capable board, then one each for PW, QinQ and L-net.
        ArrayList operList = new ArrayList<Operation>();
        try {
            Operation bindOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_PMPLP_GET_BIND");
            // The empty default makes the board loop a no-op when the NE is unknown. The three
            // non-board queries are still added.
            Vector boardList = new Vector(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (ne != null) {
                boardList = ne.getBoardList();
            }
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int boardType = board.getBoardType();
                if (TEIPUtils.isSupportGroupBoard(neid, boardType)) {
                    int slotid = board.getSlotID();
                    List subBoardList = board.getSubBoardList();
                    // Each sub board gets its own query, and a board without sub boards is queried
                    // once with subslot 255. For example, slot 4 with sub boards 1 and 2 gives two
                    // queries, while slot 5 alone gives (5, 255).
                    if (!subBoardList.isEmpty()) {
                        int isize = subBoardList.size();
                        for (int k = 0; k < isize; k++) {
                            TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                            int subslotid = subBoards.getSubSlotID();
                            setOperation(1, slotid, subslotid, 0, bindOperation, operList);
                        }
                    }
                    else {
                        int subslotid = 255;
                        setOperation(1, slotid, subslotid, 0, bindOperation, operList);
                    }
                }
            }
            
            // Non-board carry modes have no slot, so slot and subslot both take the long value of
            // INVALID_ID and port is 0.
            setOperation(Integer.valueOf(PW), Long.parseLong(INVALID_ID), Long.parseLong(INVALID_ID), 0, bindOperation,
                    operList);
            
            setOperation(Integer.valueOf(QinQ), Long.parseLong(INVALID_ID), Long.parseLong(INVALID_ID), 0,
                    bindOperation, operList);
            
            // L-net
            setOperation(Integer.valueOf(LNET), Long.parseLong(INVALID_ID), Long.parseLong(INVALID_ID), 0,
                    bindOperation, operList);
            
        }
        catch (Exception e) {
            // Any failure throws away the partial list and returns null instead.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return operList;
        
    }
    
    /**
     * 
     * <设置Operation的输入参数，并将其副本加入列表>
     * 
     */
    private void setOperation(int carryMode, long slotid, long subslotid, long port, Operation operation, List operList) {
        Input input = operation.getInput();
        input.setPartValue("topCarryMode", carryMode + "");
        input.setPartValue("slotid", slotid + "");
        input.setPartValue("subslotid", subslotid + "");
        input.setPartValue("port", port + "");
        operList.add((Operation) operation.clone());
        
    }
    
    /**
     * 
     * <处理消息>
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The converted bind replies become outputData, filtered by getFilterErrorCodeList. The
        // rest of this method and constructOutputData enrich these rows in place, and nothing is
        // added when there are no rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        if (outputData != null && outputData.getBussinessParams() != null
                && outputData.getBussinessParams().getRowParamsCount() != 0) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                return;
            }
            ArrayList operList = new ArrayList();
            Param param = null;
            RowParams rows[] = outputData.getBussinessParams().getRowParams();
            try {
                Operation operation = null;
                Input input = null;
                // Rows are walked from last to first. A row that has errors or lacks a
                // topCarryMode value gets no follow-up queries.
                for (int i = rows.length - 1; i >= 0; i--) {
                    if (rows[i].getRowErrorsCount() <= 0) {
                        param = rows[i].getParam("topCarryMode");
                        if (null == param || null == param.getValue() || param.getValue().isEmpty()) {
                            continue;
                        }
                        String topCarryMode = param.getValue();
                        String slotid = rows[i].getParam("slotid").getValue();
                        String subslotid = rows[i].getParam("subslotid").getValue();
                        String port = rows[i].getParam("port").getValue();
                        
                        // key joins slot and port with a dash; for example, slot 3 and port 7 give
                        // "3-7". join uses it to send later replies back to this row.
                        String key = slotid + "-" + port;
                        rows[i].addParam("key", key);
                        // The placeholder "-" stays in place unless a reply part named lptstate
                        // overwrites it in join.
                        rows[i].getParam("lptstate").setValue("-");
                        // Each row gets a state query and an enable query, plus an extra-parameter
                        // query for L-net. All of them are addressed by the row's carry mode,
                        // slot, subslot and port.
                        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_STATE");
                        setOperation(Integer.valueOf(topCarryMode), Long.valueOf(slotid), Long.valueOf(subslotid),
                                Long.valueOf(port), operation, operList);
                        // For L-net, the row's port value is sent as param3, and the other two
                        // params are set to INVALID_ID. join finds this reply's row by comparing
                        // bCarryMode-param3 with the row's topCarryMode-port.
                        if (topCarryMode.equals(LNET)) {
                            String param3 = rows[i].getParam("port").getValue();
                            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_EXTPARA");
                            input = operation.getInput();
                            input.setPartValue("bottomCarryMode", LNET);
                            input.setPartValue("param1", INVALID_ID);
                            input.setPartValue("param2", INVALID_ID);
                            input.setPartValue("param3", param3);
                            operList.add((Operation) operation.clone());
                            
                        }
                        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_ENABLE");
                        setOperation(Integer.valueOf(topCarryMode), Long.valueOf(slotid), Long.valueOf(subslotid),
                                Long.valueOf(port), operation, operList);
                        rows[i].addParam("mainportname", "");
                        // UNI rows show slot-board-port, prefixed with the logical subrack name
                        // when there is one; for example "3-BRD-P1" or "SR1-3-BRD-P1". They also
                        // get a port-state query.
                        if (topCarryMode.equals(UNI)) {
                            rows[i].getParam("uniportstatus").setValue("/");
                            String boardname = rows[i].getParam("boardname").getValue();
                            TEBoard board = ne.getBoard(Integer.valueOf(slotid));
                            String ptnportname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                                    Integer.valueOf(slotid), board.getBoardType(), Integer.valueOf(port).intValue());
                            // 获取逻辑子框的名称
                            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                            if (!subrackName.isEmpty()) {
                                rows[i].getParam("mainportname").setValue(
                                        subrackName + "-" + slotid + "-" + boardname + "-" + ptnportname);
                            }
                            else {
                                rows[i].getParam("mainportname").setValue(slotid + "-" + boardname + "-" + ptnportname);
                            }
                            // 端口状态
                            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_PORTSTATE");
                            input = operation.getInput();
                            input.setPartValue("slotid", slotid);
                            input.setPartValue("subslotid", subslotid);
                            input.setPartValue("port", port);
                            operList.add((Operation) operation.clone());
                        }
                        else if (topCarryMode.equals(PW)) {
                            
                            // For PW rows the port value is a PW index. It is shown as a PW ID
                            // through getPW, which queries the NE on a cache miss and falls back
                            // to the index.
                            rows[i].getParam("uniportstatus").setValue("-");
                            rows[i].getParam("mainportname").setValue(getPW(rows[i].getParam("port").getValue(), neid));
                        }
                        else if (topCarryMode.equals(QinQ)) {
                            // For QinQ rows the port value is looked up through getQinq, with the
                            // index used as the fallback.
                            rows[i].getParam("uniportstatus").setValue("-");
                            rows[i].getParam("mainportname").setValue(
                                    getQinq(rows[i].getParam("port").getValue(), neid));
                        }
                        else if (topCarryMode.equals(LNET)) {
                            // L-net rows show the raw port value until constructOutputData builds
                            // a send-port name for them.
                            rows[i].getParam("uniportstatus").setValue("/");
                            // 端口状态用/表示
                            String portname = rows[i].getParam("port").getValue();
                            rows[i].getParam("mainportname").setValue(portname);
                            
                        }
                        else {
                            // Any other carry mode ends handleMessage at once. Queries gathered so
                            // far are never sent, and outputData keeps the un-enriched bind rows.
                            return;
                        }
                        // If the NE supports HMAC-256 for this function, one more query is added
                        // per row and the display fields are written again the same way.
                        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_LPT",
                                "TE_ATTR_SUPPORT_HMAC_256")) {
                            if (ne.getNEType() != 67) {
                                // 加验证属性
                                operation = TECreateObjectFactory.getOperation(neid,
                                        "NSCMD_CFG_ETHN_LPT_GET_AUTHINFO");
                            }
                            setOperation(Integer.valueOf(topCarryMode), Long.valueOf(slotid), Long.valueOf(subslotid),
                                    Long.valueOf(port), operation, operList);
                            if (topCarryMode.equals(UNI)) {
                                rows[i].getParam("uniportstatus").setValue("/");
                                String boardname = rows[i].getParam("boardname").getValue();
                                TEBoard board = ne.getBoard(Integer.valueOf(slotid));
                                String ptnportname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                                        Integer.valueOf(slotid), board.getBoardType(), Integer.valueOf(port).intValue());
                                // 获取逻辑子框的名称
                                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                                if (!subrackName.isEmpty()) {
                                    rows[i].getParam("mainportname").setValue(
                                            subrackName + "-" + slotid + "-" + boardname + "-" + ptnportname);
                                }
                                else {
                                    rows[i].getParam("mainportname").setValue(
                                            slotid + "-" + boardname + "-" + ptnportname);
                                }
                            }
                            else if (topCarryMode.equals(PW)) {

                                rows[i].getParam("uniportstatus").setValue("-");
                                rows[i].getParam("mainportname").setValue(
                                        getPW(rows[i].getParam("port").getValue(), neid));
                            }
                            else if (topCarryMode.equals(QinQ)) {
                                rows[i].getParam("uniportstatus").setValue("-");
                                rows[i].getParam("mainportname").setValue(
                                        getQinq(rows[i].getParam("port").getValue(), neid));
                            }
                            else if (topCarryMode.equals(LNET)) {
                                rows[i].getParam("uniportstatus").setValue("/");
                                // 端口状态用/表示
                                String portname = rows[i].getParam("port").getValue();
                                rows[i].getParam("mainportname").setValue(portname);
                                
                            }
                            else {
                                return;
                            }
                        }
                    }
                    
                }
            }
            catch (Exception e) {
                // A failure partway through still lets the queries collected so far be sent below.
                TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
            }
            
            Datainterface returnData = new Datainterface();
            // With no follow-up queries, outputData is replaced by a new object that carries only
            // the message for code 0, so the bind rows are not returned.
            if (null != operList && !operList.isEmpty()) {
                
                // Replies are merged only when the send returns 0. Any other code replaces
                // outputData with the matching error message.
                int retCode = super.sendMessage(neid, operList);
                if (retCode == 0) {
                    constructOutputData(neid, operList);
                }
                else {
                    returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                    outputData = returnData;
                }
            }
            else {
                returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                outputData = returnData;
                
            }
        }
        
    }
    
    /**
     * Runs only after a successful send. It merges every reply into outputData's rows, adds L-net
     * display fields, and then reports row errors from every query except the state queries.
     */
    private void constructOutputData(int neid, ArrayList operList) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return;
        }
        // Each operation is walked from last to first, and every one of its outputs is passed to
        // join.
        for (int i = operList.size() - 1; i >= 0; i--) {
            Operation operation = (Operation) operList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                join(output);
            }
        }
        
        Param param = null;
        RowParams rows[] = outputData.getBussinessParams().getRowParams();
        
        try {
            for (int i = rows.length - 1; i >= 0; i--) {
                param = rows[i].getParam("topCarryMode");
                if (null == param || null == param.getValue() || param.getValue().isEmpty()) {
                    continue;
                }
                String topCarryMode = param.getValue();
                
                if (LNET.equals(topCarryMode)) {
                    // local peerId param3 peerParam3
                    String param3 = rows[i].getParam("param3").getValue();
                    String peerParam3 = rows[i].getParam("peerParam3").getValue();
                    rows[i].addParam("localpeerid", param3 + "-" + peerParam3);
                    
                    // 发送端名称 vlan d
                    String sendslotid = rows[i].getParam("sendslotid").getValue();
                    String sendport = rows[i].getParam("sendport").getValue();
                    String vlanId = rows[i].getParam("vlanId").getValue();
                    // The VLAN ID appears twice; for example, 100 gives "100(Vlan ID-100)". The
                    // send port then reads slot-board-port followed by this VLAN text.
                    String vlanName = vlanId + "(Vlan ID-" + vlanId + ")";
                    
                    TEBoard board = ne.getBoard(Integer.parseInt(sendslotid));
                    // If the send slot has no board, the row keeps the mainportname it was given
                    // earlier.
                    if (null != board) {
                        String boardname = board.getBoardName();
                        String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                                Integer.parseInt(sendslotid), board.getBoardType(), Integer.parseInt(sendport));
                        
                        rows[i].addParam("mainportname", sendslotid + "-" + boardname + "-" + portname + "-" + vlanName);
                        
                    }
                }
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }
        
        // State queries are removed from the list passed in before the second conversion, so their
        // faults never become error rows.
        filterQueryLPTStateError(operList);
        
        Datainterface outputDataTemp = TEDataConverter.convertToDatainterface(neid, subfunc, operList,
                getFilterErrorCodeList());
        
        // Only a nonzero overall code copies that message, along with each row that has errors,
        // into outputData.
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
     * 
     * <比较数据，加入到outputData>
     * 
     */
    private void join(Output output) {
        // A reply whose first fault code is not "0" is ignored completely.
        if (!output.getFault()[0].getCode().equals("0")) {
            
            return;
        }
        String slotid = "";
        String port = "";
        slotid = output.getPartValue("slotid");
        port = output.getPartValue("port");
        String inkey = slotid + "-" + port;
        String topCarryMode = "";
        topCarryMode = output.getPartValue("topCarryMode");
        String uniportstatus = "";
        if (null != output.getPartValue("uniportstatus")) {
            uniportstatus = output.getPartValue("uniportstatus");
        }
        String bCarryMode = output.getPartValue("bCarryMode");
        // 加入LNET比较
        String param3 = output.getPartValue("param3");
        // Reply side of the L-net match, e.g. bCarryMode "5" and param3 "12" give "5-12". It is
        // compared with the row's topCarryMode-port.
        String lnetindex = bCarryMode + "-" + param3;
        String name = null;
        String value = null;
        
        String rowsbottomCarryMode = "";
        String rowsparam3 = null;
        String rowslnetindex = "";
        RowParams rows[] = outputData.getBussinessParams().getRowParams();
        for (int i = rows.length - 1; i >= 0; i--) {
            // If a row lacks topCarryMode or port, the carry mode from the previous row examined
            // is reused for it, but its L-net index is empty and cannot match.
            rowslnetindex = "";
            if (null != rows[i].getParam("topCarryMode") && null != rows[i].getParam("port")) {
                rowsbottomCarryMode = rows[i].getParam("topCarryMode").getValue();
                rowsparam3 = rows[i].getParam("port").getValue();
                rowslnetindex = rowsbottomCarryMode + "-" + rowsparam3;
            }
            
            String rowkey = null == rows[i].getParam("key") ? "" : rows[i].getParam("key").getValue();
            // A row takes this reply if any of three tests holds. The first is the same slot-port
            // key and carry mode. The second is the same L-net index with the row's mode equal to
            // bCarryMode. The third is the same key with uniportstatus "1" or "0", whatever the
            // carry mode.
            if ((inkey.equals(rowkey) && rowsbottomCarryMode.equals(topCarryMode))
                    || (rowslnetindex.equals(lnetindex) && rowsbottomCarryMode.equals(bCarryMode))
                    || (inkey.equals(rowkey) && (uniportstatus.equals("1") || uniportstatus
                            .equals("0")))) {
                // Params that already exist are overwritten. New ones are added trimmed, and
                // skipped when null, if HMAC-256 is supported; otherwise they are added as they
                // are.
                for (int index = output.getPartCount() - 1; index >= 0; index--) {
                    name = output.getPart(index).getName();
                    value = output.getPart(index).getValue();
                    if (null != rows[i].getParam(name)) {
                        rows[i].getParam(name).setValue(value);
                    }
                    else if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_LPT",
                    		"TE_ATTR_SUPPORT_HMAC_256")) {
                        if (null != value) {
                            rows[i].addParam(name, value.trim());
                        }
                    }
                    else {
                        rows[i].addParam(name, value);
                    }
                }
            }
            
        }
    }
    
    /**
     * 
     * <过滤错误消息>
     * 
     */
    private void filterQueryLPTStateError(ArrayList operList) {
        
        Operation operation = null;
        // The walk goes backward so that removing entry i does not shift entries still to be
        // visited. The name comparison ignores case.
        for (int i = operList.size() - 1; i >= 0; i--) {
            
            operation = (Operation) operList.get(i);
            if (operation.getName().equalsIgnoreCase("NSCMD_CFG_ETHN_LPT_GET_STATE")) {
                operList.remove(i);
            }
        }
    }
    
    /**
     * 
     * <过滤错误码>
     * 
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, and both conversions in this class pass it to
        // TEDataConverter.
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(44406);
        return list;
    }
    
    /**
     * Returns the PW ID for a PW index. The NE is asked only on a cache miss, and the outputs are
     * read from the sent operation once sendCommand returns. Every successful reply is cached
     * under its own pwIndex. If nothing matches the requested index, the index itself is returned;
     * for example, "12" with no reply returns "12".
     */
    public String getPW(String pwIndex, int neID) {
        String tempId = pwMap.get(pwIndex);
        if (null != tempId) {
            return tempId;
        }
        
        String pwID = "";
        String index = "";
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_MPLS_PW_GET_PW_1");
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex);
        operationList.add(oper.clone());
        
        TENECommMgr.getInstance().sendCommand(neID, operationList, getTimeOut());
        
        Operation tmpOper = (Operation) operationList.get(0);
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
     * Follows the same pattern as getPW for a QinQ link. Successful replies are cached with linkid
     * as both key and value, and the requested index is returned when no entry exists.
     */
    public String getQinq(String qinqIndex, int neID) {
        String tempId = qinqMap.get(qinqIndex);
        if (null != tempId) {
            return tempId;
        }
        String qinqID = "";
        String index = "";
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SERVICE_GET_QINQLINK_EX");
        Input input = oper.getInput();
        input.setPartValue("linkid", qinqIndex);
        operationList.add(oper.clone());
        
        TENECommMgr.getInstance().sendCommand(neID, operationList, getTimeOut());
        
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
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // Tags the log entry with this query's description key and command code. It then delegates
        // to the base writeLog with the false flag.
        subfunc.setDes("TECMDCODE_QUERY_P2MPLPT");
        subfunc.setCode(2179105);
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData, false);
    }
}
