/*
 * Queries point-to-multipoint LPT bindings and their state on one network element in two rounds.
 * getOperation builds one bind query per supported board or sub-board, plus one query with carry
 * mode 2 and all-ones slot and subslot values. handleMessage turns those bind results into rows.
 * For each good row it queues follow-up state, enable, optional authentication and port-state
 * queries, then sends them at once. constructOutputData and join merge every successful follow-up
 * output into the bind row whose key equals its "slot-port". The operList field is shared: it
 * first holds the bind queries and is then cleared and reused for the follow-ups.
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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEQueryP2MPLPT extends TENEExplorerBean {

    /**
     * Holds the bind queries from getOperation, then the follow-up queries queued by
     * handleMessage.
     */
    ArrayList operList = null;
    int neID = 0;
    /**
     * Passed to TEIPUtils.getLPTPW for the carry-mode-2 rows; it is emptied at the start of each
     * getOperation call.
     */
    private Map<String, String> pwMap = new HashMap<String, String>();
    
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                  final Datainterface memeryData) {
        neID = neid;
        pwMap.clear();

        operList = new ArrayList();
        try {
            // One template operation; setOption rewrites its input and queues a clone for each
            // slot.
            Operation getBindOptionoperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_PMPLP_GET_BIND");

            
            Vector boardList = null;
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // An unknown NE gives an empty board list, so only the final carry-mode-2 query is
            // built.
            if (ne != null)
            {boardList = ne.getBoardList();}else
            {boardList = new Vector(0);}

            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard)boardList.get(i);
                int boardType = board.getBoardType();
                
                if (!TEIPUtils.isSupportGroupBoard(neid, boardType))
                {continue;}
                
                int slotid = board.getSlotID();
                
                List subBoardList = board.getSubBoardList();
                // A board with sub-boards gets one carry-mode-1 query per sub-board and none for
                // the board itself.
                if (!subBoardList.isEmpty()) {
                    int isize = subBoardList.size();
                    for (int k = 0; k < isize; k++) {
                        TESubBoard subBoards = (TESubBoard)(subBoardList.get(k));
                        int subslotid = subBoards.getSubSlotID();
                        
                        setOption(1, slotid, subslotid, 0, getBindOptionoperation, operList);
                    }
                } else {
                    // Without sub-boards, subslot 0xff is sent, i.e. the string "255".
                    int subslotid = 0xff;
                    setOption(1, slotid, subslotid, 0, getBindOptionoperation, operList);
                }
                
            }
             
            // The carry-mode-2 query is always added last; its slot and subslot are sent as
            // "4294967295".
            setOption(2, 0xffffffffL,0xffffffffL, 0, getBindOptionoperation, operList);
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return operList;
    }

    /**
     * Writes the four input fields and queues a clone. The template is reused, so each queued
     * operation must be cloned after its fields are set, or all entries would share the last
     * values.
     */
    private void setOption(int carryMode, long slotid, long subslotid, int port, Operation operation,
                       ArrayList operList) {
        Input input = operation.getInput();
        input.setPartValue("topCarryMode", ("" + carryMode));
        input.setPartValue("slotid", ("" + slotid));
        input.setPartValue("subslotid", ("" + subslotid));
        input.setPartValue("port", ("" + port));
        operList.add(operation.clone());
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
                              final ArrayList filterErrorCodeList) {
        // outputData becomes the bind result rows, which the follow-up outputs are later merged
        // into.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne)
        {return;}

        // The bind queries are no longer needed; the same list now collects the follow-up queries.
        operList.clear();
        Param param = null;
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        try {
            Operation operation = null;
            Input input = null;
            // Rows are walked from last to first, and rows that already carry errors get no
            // follow-up queries.
            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    continue;
                }

                param = rows[i].getParam("topCarryMode");
                // Only rows with a non-empty topCarryMode are treated as bindings.
                if (null != param && null != param.getValue() && !param.getValue().equals("")) {
                    String topCarryMode = param.getValue();
                    String slotid = rows[i].getParam("slotid").getValue();
                    String subslotid = rows[i].getParam("subslotid").getValue();
                    String port = rows[i].getParam("port").getValue();
                    // The join key is slot and port only, e.g. slot "3" and port "1" give "3-1";
                    // subslot is not part of it.
                    rows[i].addParam("key", slotid + "-" + port);
                    rows[i].getParam("lptstate").setValue("-");
                    
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_STATE");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operList.add(operation.clone());
                    // The authentication-info query is added only when the NE supports the
                    // HMAC-256 attribute and its NE type is not 0x43.
                    boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_LPT",
                        "TE_ATTR_SUPPORT_HMAC_256");
                    if (isSupportHMAC_256 && ne.getNEType()!=0x43){
	                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_AUTHINFO");
	                    input = operation.getInput();
	                    input.setPartValue("topCarryMode", topCarryMode);
	                    input.setPartValue("slotid", slotid);
	                    input.setPartValue("subslotid", subslotid);
	                    input.setPartValue("port", port);                  
	                    operList.add(operation.clone());
                    }
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_ENABLE");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);                 
                    operList.add(operation.clone());
                    
                    // Carry mode 2 takes its main port name from the PW lookup; other modes build
                    // it as slot-boardname-portname, e.g. "3-EFS8-PORT1".
                    rows[i].addParam("mainportname", "");
                    if (topCarryMode.equals("2")){
                    	rows[i].getParam("uniportstatus").setValue("-");
                    	rows[i].getParam("mainportname").setValue(TEIPUtils.getLPTPW(neid,rows[i].getParam("port").getValue(),pwMap));
                    }else{
                    	rows[i].getParam("uniportstatus").setValue("/");
                    	String boardname=rows[i].getParam("boardname").getValue();
                    	String portname=rows[i].getParam("portname").getValue();
                    	rows[i].getParam("mainportname").setValue(slotid+"-"+boardname+"-"+portname);
                    	
                        // Only the non-PW rows get a port-state query, and it has no topCarryMode
                        // input.
                        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_LPT_GET_PORTSTATE");
                        input = operation.getInput();
    	                input.setPartValue("slotid", slotid);
    	                input.setPartValue("subslotid", subslotid);
    	                input.setPartValue("port", port);                 
    	                operList.add(operation.clone());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }

        int retCode = 0;
        Datainterface returnData = new Datainterface();

        // With nothing to query, outputData is replaced by a fresh Datainterface holding only the
        // code-0 message, so the bind rows are not returned.
        if (null == operList || operList.isEmpty()) {
            returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            this.outputData = returnData;
            return;
        }
        
        // All follow-ups are sent in one call with a timeout of 60. A null result leaves retCode
        // at 0, so the merge still runs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,60);
        if (null != result)
        {retCode = result.retCode;}

        if (retCode == 0) {            
            constructOutputData(neid, operList);
        } else {
            // On a non-zero return code, outputData holds only that error message and no rows.
            returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            this.outputData = returnData;
        }
    }

    /**
     * Merges every follow-up output into the bind rows, walking operations last to first. It then
     * reconverts the follow-up results. If that conversion reports a non-"0" error code, the
     * message and only the rows with errors are added to outputData.
     */
    private void constructOutputData(final int neid, ArrayList operList) {
        for (int i = operList.size() - 1; i >= 0; i--) {
            Operation operation = (Operation)operList.get(i);
            Output[] outputArr = operation.getOutput();
            for (Output output : outputArr)
            {join(output);}
        }

        TEIPUtils.filterQueryLPTStateError(operList);

        Datainterface outputDataTemp = TEDataConverter.convertToDatainterface(neid, subfunc, operList,
                this.getFilterErrorCodeList());
        
        // Success leaves outputData as the merged bind rows; on failure their error rows are
        // appended after them.
        if (!outputDataTemp.getErrorMessage().getErrorcode().equals("0")) {
            outputData.setErrorMessage(outputDataTemp.getErrorMessage());
            
            RowParams[] rows = outputDataTemp.getBussinessParams().getRowParams();
            for (int i = rows.length - 1; i >= 0; i--) {
                if (rows[i].getRowErrorsCount() > 0) {
                    outputData.getBussinessParams().addRowParams(rows[i]);
                }
            }
        }
    }

    /**
     * Copies every part of a successful output into each bind row whose key matches the output's
     * slot and port. Existing parameters are overwritten; unknown names are added as new
     * parameters. Outputs whose first fault code is not "0" change nothing.
     */
    private void join(Output p2mLptOutput) {
        if (!p2mLptOutput.getFault()[0].getCode().equals("0")) {
            return;
        }

        String slotid = "", port = "";
        slotid = p2mLptOutput.getPartValue("slotid");
        port = p2mLptOutput.getPartValue("port");

        String inkey = slotid + "-" + port;
        String name = null, value = null;

        RowParams[] p2mLptRows = outputData.getBussinessParams().getRowParams();
        for (int i = p2mLptRows.length - 1; i >= 0; i--) {
            if (null != p2mLptRows[i].getParam("key") && p2mLptRows[i].getParam("key").getValue().equals(inkey)) {
                for (int index = p2mLptOutput.getPartCount() - 1; index >= 0; index--) {
                    name = p2mLptOutput.getPart(index).getName();
                    value = p2mLptOutput.getPart(index).getValue();
                    
                    if (null != p2mLptRows[i].getParam(name)) {
                        p2mLptRows[i].getParam(name).setValue(value);
                    } else {
                        // Values are trimmed only when added as new parameters on HMAC-256-capable
                        // NEs; values that overwrite existing parameters are set as received.
                        boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_CFG_ETH_LPT", "TE_ATTR_SUPPORT_HMAC_256");
                        if (isSupportHMAC_256){
                            p2mLptRows[i].addParam(name, value.trim());
                        }
                        else{
                            p2mLptRows[i].addParam(name, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * A new list with these two codes is used as the filter list in both conversions, in place of
     * the list passed to handleMessage.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(0x9706);
        list.add(0xAD76);

        return list;
    }
}
