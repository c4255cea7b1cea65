/*
 * Completes an ATM connection query for one network element after the base class has filled
 * outputData. If the reply code is zero and no connection rows came back, it builds a single
 * default row for the input atmindex from a VNNI query and a service-port query. Otherwise each
 * row is enriched in turn: queryConnName adds the connection name, queryDetail resolves the in and
 * out logical ports to slot, board and port names or to a PW, and queryPolicyID adds the policy
 * names. Each helper sends its own operations through sendMessage, and a nonzero result overwrites
 * the error message in outputData while the remaining rows are still processed.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 向网元发操作，查询ATM连接
 * 
 */
public class TEQueryConnectionBean extends TENEExplorerBean {
    /**
     * Holds 0. It is used both as the UNI port type and as the zero result code that reply checks
     * compare against.
     */
    private static final int UNI =0;
    
    /**
     * The "-" marker shown for fields with no value; the default row below writes the same text as
     * literals.
     */
    private static final String INVALID = "-";
    
    /**
     * Written into the policy type input of both policy queries in queryPolicyID.
     */
    private static final int POLICY_ATM = 5;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        /**
         * 返回码不为0时直接返回，不进入后续的代码
         */
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        // UNI is 0 here, so this tests for a successful base reply.
        if (Integer.parseInt(errorCode) != UNI) {
            return;
        }

        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        if (rowParamses.length == 0) {
        	/**
        	 * 没有连接数据时，根据VNNI查询结果构造一条默认行
        	 */
        	Operation vnniIdOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_ATM_GET_VNNI");
        	Operation servInfoperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_ATM_GET_SRVPINFO");
        	// The atmindex comes from the first row of the request's input, so this path requires
        	// the request to carry at least one row.
        	String inputAtmindex = this.inputData.getBussinessParams().getRowParams(0).getParam("atmindex").getValue();
        	vnniIdOperation.getInput().getPart("servIndex").setValue(inputAtmindex);
        	servInfoperation.getInput().getPart("atmindex").setValue(inputAtmindex);
        	ArrayList<Operation> list  = new ArrayList<Operation>();
        	list.add(vnniIdOperation);
        	list.add(servInfoperation);
        	// Both queries go out in one call and share one result code, so a failure of either
        	// one skips the default row.
        	int result = sendMessage(this.neid, list);
        	// If either condition fails, control falls through to the loop below. That loop runs
        	// zero times because there are no rows, so the reply stays empty.
        	if(result == 0 && vnniIdOperation.getOutput().length > 0){
        		Output output = vnniIdOperation.getOutput(0);
                // The default row carries every connection column, each set to "-" except
                // connectionid, which comes from the VNNI reply. This gives it the same columns as
                // a real connection row.
                RowParams rowParams = new RowParams();
                rowParams.addParam(new Param("atmindex", inputAtmindex));
                rowParams.addParam(new Param("connectionid", output.getPartValue("vnniid")));
                rowParams.addParam(new Param("inlogicporttype", "-"));
                rowParams.addParam(new Param("inlogicportid", "-"));
                rowParams.addParam(new Param("invpi", "-"));
                rowParams.addParam(new Param("invci", "-"));
                rowParams.addParam(new Param("outlogicporttype", "-"));
                rowParams.addParam(new Param("outlogicportid", "-"));
                rowParams.addParam(new Param("outvpi", "-"));
                rowParams.addParam(new Param("outvci", "-"));
                rowParams.addParam(new Param("upid", "-"));
                rowParams.addParam(new Param("downid", "-"));
                rowParams.addParam(new Param("sinkport", "-"));
                rowParams.addParam(new Param("uplinkpolicy", "-"));
                rowParams.addParam(new Param("downlinkpolicy", "-"));
                
                String pwIndex = output.getPartValue("pwIndex");
                // The pwIndex from the VNNI reply drives queryPWInfo, which adds pwID, pwid and
                // serviceType to this row or records its error in outputData.
                queryPWInfo(pwIndex,rowParams);
                        
                int iLength = servInfoperation.getOutput().length;  
                // Each service-port output whose porttype is "0" adds a srcport value built as
                // slot-board-port. For example, slot "3" with board name B and port name P gives
                // "3-B-P"; several such outputs each add their own srcport.
                for(int i = 0; i < iLength; i++){
                	if (String.valueOf(0).equals(servInfoperation.getOutput(i).getPartValue("porttype"))){
                		 String portid = servInfoperation.getOutput(i).getPart("pwindex").getValue();
                         String slotid = servInfoperation.getOutput(i).getPart("slotid").getValue();
                         TEBoard board = TEConfigurationDataMgr.getInstance()
                                 .getBoard(neid, Integer.parseInt(slotid));
                         String portName = TEConfigurationDataMgr.getInstance()
                                 .getPortNameForPTN(neid, Integer.parseInt(slotid),
                                         board.getBoardType(), Integer.parseInt(portid));
                         String boardName = board.getBoardName();
                         rowParams.addParam("srcport", slotid + '-' + boardName + '-' + portName);
                	}
                }
                // The default row is appended and processing stops, so the per-row enrichment
                // below never runs on it.
                this.outputData.getBussinessParams().addRowParams(rowParams);
                return;
        	}
        }
        /**
         * 逐行补充连接名、端口详情和策略信息
         */
        int size = rowParamses.length;
        // Rows are enriched in place and in order, and none are removed here.
        for (int i = 0; i < size; i++) {
            RowParams rowParams = rowParamses[i];
            /**
             * 过滤多余的rowparams
             */
            if (null == rowParams || (0 == rowParams.getParamCount())) {
                continue;
            }
            /**
             * 查询网元端连接的名字
             */           
            Param param = rowParams.getParam("atmindex");
            String atmindex = param.getValue();
            param = rowParams.getParam("connectionid");
            String connid = param.getValue();
            // The name lookup needs both the ATM index and the connection id of this row.
            queryConnName(atmindex, connid, rowParams);

            param = rowParams.getParam("inlogicportid");
            // The four port fields must be numeric. A "-" or any other text throws
            // NumberFormatException here, and this loop does not catch it.
            int inlogicportid = Integer.parseInt(param.getValue());
            param = rowParams.getParam("inlogicporttype");
            int inlogicporttype = Integer.parseInt(param.getValue());
            param = rowParams.getParam("outlogicportid");
            int outlogicportid = Integer.parseInt(param.getValue());
            param = rowParams.getParam("outlogicporttype");
            int outlogicporttype = Integer.parseInt(param.getValue());
            
            // queryDetail queries every service port of this atmindex again for each row and keeps
            // only the outputs that match this row's ports.
            queryDetail(atmindex, inlogicportid, inlogicporttype, outlogicportid,
                    outlogicporttype, rowParams);
            /**
             * 根据PolicyID查询指定的策略,获得策略名
             */
            String up = rowParams.getParam("upid").getValue();
            String down = rowParams.getParam("downid").getValue();
            // The upid and downid values are sent unchanged as policy ids, and they also become
            // the id prefix of the shown policy names.
            queryPolicyID(up, down, rowParams);
        }
    }

    /**
     * 根据AtmIndex查询相关专属字段
     * 
     * @param atmindex
     * @param inlogicportid
     * @param inlogicporttype
     * @param outlogicportid
     * @param outlogicporttype
     * @param rowParam
     */
    private void queryDetail(String atmindex, int inlogicportid,
            int inlogicporttype, int outlogicportid, int outlogicporttype,
            RowParams rowParam) {
        // Fetches all service ports of the ATM index and checks each output against the in side
        // and the out side separately, so a single output can fill both.
        String cmdCode = "NSCMD_PTN_ATM_GET_SRVPINFO";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        operation.getInput().getPart("atmindex").setValue(atmindex);
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);
        if (result == UNI) {
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++) {
                String logicid = operation.getOutput(i).getPart("portid").getValue();
                String porttype = operation.getOutput(i).getPart("porttype")
                        .getValue();
                try {
                    // On an in-side match, the board and port names come from the configuration
                    // data for this element and slot. They fill srcatmslottid, srcatmportid and
                    // srcport in slot-board-port form.
                    if (Integer.parseInt(logicid) == inlogicportid
                            && Integer.parseInt(porttype) == inlogicporttype) {
                        String portid = operation.getOutput(i).getPart("pwindex").getValue();
                        String slotid = operation.getOutput(i).getPart("slotid").getValue();
                        TEBoard board = TEConfigurationDataMgr.getInstance()
                                .getBoard(neid, Integer.parseInt(slotid));
                        String portName = TEConfigurationDataMgr.getInstance()
                                .getPortNameForPTN(neid, Integer.parseInt(slotid),
                                        board.getBoardType(), Integer.parseInt(portid));
                        String boardName = board.getBoardName();
                        rowParam.addParam("srcatmslottid", slotid);
                        rowParam.addParam("srcatmportid", portid);
                        rowParam.addParam("srcport", slotid + '-' + boardName + '-' + portName);
                    }
                    // On an out-side match, a porttype 0 port is shown as sinkport with pwid "-".
                    // Any other type is treated as a PW: it is looked up by its pwindex, and
                    // sinkport is set to "-".
                    if (Integer.parseInt(logicid) == outlogicportid
                            && Integer.parseInt(porttype) == outlogicporttype) {
                        String portid = operation.getOutput(i).getPart("pwindex")
                                .getValue();
                        if (Integer.parseInt(porttype) == UNI) {
                            String slotid = operation.getOutput(i).getPart("slotid").getValue();
                            TEBoard board = TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.parseInt(slotid));
                            String portName = TEConfigurationDataMgr.getInstance()
                                    .getPortNameForPTN(neid, Integer.parseInt(slotid),
                                            board.getBoardType(), Integer.parseInt(portid));
                            String boardName = board.getBoardName();
                            rowParam.addParam("dstatmslotid", slotid);
                            rowParam.addParam("dstatmportid", portid);
                            rowParam.addParam("sinkport", slotid + '-' + boardName + '-' + portName);
                            rowParam.addParam("pwid", "-");                         
                        } else {
                            // The pwindex of the matched output is used as the pwIndex of the PW
                            // query.
                            queryPWInfo(portid, rowParam);
                            // Reads back "pwID" and "serviceType" that queryPWInfo just added; if
                            // that query failed, getParam finds none and nothing is read back.
                            if (null != rowParam.getParam("pwID")) {
                                rowParam.addParam("pwid", rowParam.getParam("pwID").getValue());
                                rowParam.addParam("serviceType", rowParam.getParam("serviceType").getValue());
                            }
                            rowParam.addParam("sinkport", "-");
                        }
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric field stops the handling of this output only, after logging.
                    // Fields already added from earlier outputs stay in the row, and later outputs
                    // are still checked.
                    TELogFactory.getNormalLogger().error(
                            "get atm portid fail!" + e.toString());
                }
            }
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
    }

    /**
     * 根据PWIndex查询PW
     * 
     * @param pwIndex
     * @param rowParam
     */
    private void queryPWInfo(String pwIndex, RowParams rowParam) {
        // Looks up one PW by its index and reads only the first output. pwID is stored under both
        // "pwID" and "pwid", and queryDetail reads "pwID" back after this call.
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        // 根据pwIndex 查询对应的PW信息
        operation.getInput().getPart("pwIndex").setValue(pwIndex);
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);

        if (result == 0) {
            rowParam.addParam("pwID", operation.getOutput(0).getPart("pwID")
                    .getValue());
            rowParam.addParam("pwid", operation.getOutput(0).getPart("pwID")
                    .getValue());
            rowParam.addParam("serviceType", operation.getOutput(0).getPart("serviceType")
                    .getValue());
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
    }

    /**
     * 根据PolicyID查询指定的策略
     * 
     * @param uppolicyid
     * @param downpolicyid
     * @param rowParam
     */
    private void queryPolicyID(String uppolicyid, String downpolicyid,
            RowParams rowParam) {

        // Both policies are fetched in one sendMessage call with two operations of the same
        // command. A failure of either reports one error, and neither name is added.
        ArrayList<Operation> list = new ArrayList<Operation>();
        String cmdCode = "NSCMD_PTN_QOS_GET_POLICY_QOSINFO";
        /**
         * 查询uplink的策略
         */
        Operation operation1 = TECreateObjectFactory.getOperation(neid,
                cmdCode);
        if (null == operation1) {
            return;
        }
        // The input part may be named policytype or policyType, and likewise policyid or policyId.
        // The lowercase name is tried first and the camel-case one is the fallback, so either
        // command schema works.
        Part tmpPart = operation1.getInput().getPart("policytype");
        if(tmpPart == null){
        	tmpPart = operation1.getInput().getPart("policyType");
        }
        tmpPart.setValue(String.valueOf(POLICY_ATM));
        tmpPart = operation1.getInput().getPart("policyid");
        if(tmpPart == null){
        	tmpPart = operation1.getInput().getPart("policyId");
        }
        tmpPart.setValue(uppolicyid);
        list.add(operation1);
        /**
         * 查询downlink的策略
         */
        Operation operation2 = TECreateObjectFactory.getOperation(neid, cmdCode);
        tmpPart = operation2.getInput().getPart("policytype");
        if(tmpPart == null){
        	tmpPart = operation2.getInput().getPart("policyType");
        }
        tmpPart.setValue(String.valueOf(POLICY_ATM));
        tmpPart = operation2.getInput().getPart("policyid");
        if(tmpPart == null){
        	tmpPart = operation2.getInput().getPart("policyId");
        }
        tmpPart.setValue(downpolicyid);
        list.add(operation2);
        
        int result = sendMessage(neid, list);
        if (result == UNI) {
            // Names are trimmed and shown after the id in parentheses: id "12" with name " Gold "
            // gives "12(Gold)". The bare ids are also kept under uplinkpolicyid and
            // downlinkpolicyid.
            String policyname = operation1.getOutput(0)
                    .getPart("policyName").getValue().trim();
            rowParam.addParam("uplinkpolicy", uppolicyid + '(' + policyname
                    + ')');
            rowParam.addParam("uplinkpolicyid", uppolicyid);
            policyname = operation2.getOutput(0)
                    .getPart("policyName").getValue().trim();
            rowParam.addParam("downlinkpolicy", downpolicyid + '(' + policyname
                    + ')');
            rowParam.addParam("downlinkpolicyid", downpolicyid);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
    }

    /**
     * 获取网元连接的名字
     * 
     * @param atmindex
     * @param connectionid
     * @param rowParam
     */
    private void queryConnName(String atmindex, String connectionid,
            RowParams rowParam) {
        // The connection is identified by both atmindex and connectionid, and only the first
        // output's connectionname is read.
        String cmdCode = "NSCMD_PTN_ATM_GET_CONNECTION_NAME";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        /**
         * 根据atmindex 查询连接的名字
         */
        operation.getInput().getPart("atmindex").setValue(atmindex);
        operation.getInput().getPart("connectionid").setValue(connectionid);
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);
        if (result == UNI) {
            String connectName = operation.getOutput(0)
                    .getPart("connectionname").getValue();
            /**
             * 网元端连接的名字为空时页面显示为空
             */
            if(connectName != null)
            {
                rowParam.addParam("connectionname", connectName.trim());
            }else
            {
                rowParam.addParam("connectionname", "");
            }
        } else {
            // A failed name lookup leaves the row without connectionname and replaces the error
            // message, but enrichment of this row continues with its ports and policies.
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
    }

}
