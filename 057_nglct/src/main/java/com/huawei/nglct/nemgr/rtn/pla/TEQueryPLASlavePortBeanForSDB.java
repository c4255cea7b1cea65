/*
 * Lists the slave ports of PLA groups on one NE from reply rows in which each row already
 * describes one port. performBussinessProcess sends the configured operations and, when the send
 * succeeds, runs handleMessage and then handlePrototypeArr. handlePrototypeArr removes rows with
 * work status 1 and adds board and port names, priorities and pass-through attributes to the rest,
 * plus bandwidth figures where the slot supports them. For group type "5" the priority query, and
 * the pass-through query when the NE supports it, are sent once up front, and queryPortPri matches
 * each row against their replies. queryPortBandwidth makes a separate request for each qualifying
 * row. The ggrouptype field carries the request value from the first step to the second.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPLASlavePortBeanForSDB extends TENEExplorerBean {
    /**
     * Group type from the first input row. It stays at its current value, "" on a new bean, when
     * the param is absent, and only "5" triggers the up-front queries.
     */
    private String ggrouptype = "";
    
    /**
     * Operation name used both to create the bandwidth request and to pick out its reply.
     */
    private static final String QUERY_PORTBANDWIDTH = "NSCMD_CFG_GET_EPLA_BUS_BANDWIDTH";
    
    /**
     * Stores the NE id, sub-function and input in inherited fields that getOperation, sendMessage
     * and writeLog read, then reads the group type from the first input row. Replies are
     * post-processed only when the send result is 0; any other result becomes that code's error
     * text. Any exception is logged and null is returned, skipping setNeIdParams.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            RowParams params = inputData.getBussinessParams().getRowParams(0);
            if (null != params) {
                if (null != params.getParam("ggrouptype")) {
                    ggrouptype = params.getParam("ggrouptype").getValue();
                }
            }
            // With no operations the request returns the error text for code 0 without sending or
            // logging.
            operationList = getOperation(neid + 0, subFunc, inputData, memeryData);
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            int result = sendMessage(neid + 0);
            if (result == 0) {
                handleMessage(neid + 0, operationList, subFunc);
                handlePrototypeArr();
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // An isLogFlag value of "0" in the first input row turns off the operation log for
            // this request.
            Param isLogFlagParam_rtn1 = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam_rtn1 != null) {
                if (isLogFlagParam_rtn1.getValue().equals("0")) {
                    isLogFlag = false; // 不写日志
                }
            }
            if (isLogFlag) { // 不写日志不执行此操作
                if (isNeedOperationlog()) {
                    writeLog(neid + 0, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!!!", e);
            return null;
        }
        
        setNeIdParams();
        return outputData;
    }
    
    /**
     * Enriches the reply rows in place, but only when the overall error code is "0", at least one
     * row exists and the first row has no row errors.
     */
    @SuppressWarnings({"unchecked", "static-access"})
    private void handlePrototypeArr() {
        String unknown = "Unknown";
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        BussinessParams data_rtn = outputData.getBussinessParams();
        int rowcount = data_rtn.getRowParamsCount();
        if (rowcount <= 0) {
            return;
        }
        RowParams row = data_rtn.getRowParams(0);
        if (row.getRowErrorsCount() != 0) {
            return;
        }
        // Order matters here. queryPortPri returns outright once a pass-through reply matches, so
        // the priority query is added first to make sure it is scanned before that happens.
        ArrayList<Operation> operations = new ArrayList<>();
        if (ggrouptype.equals("5")) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_PRI");
            if (operation != null) {
                Input input = operation.getInput();
                input.getPart("ggroupid").setValue("0");
                input.getPart("ggrouptype").setValue("5");
                input.getPart("memberslot").setValue("0");
                input.getPart("membersubslot").setValue("0");
                input.getPart("memberport").setValue("0");
                input.getPart("memberchanelid").setValue("0");
                operations.add(operation);
            }
            // 获取透传属性
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA",
                    "PLA_SUPPORT_SEPLA_TRANSMIT")) {
                Operation operationTemp = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_EPLA_MEMBER_THROUGH_ATTR");
                if (operationTemp != null) {
                    Input input = operationTemp.getInput();
                    input.getPart("ggroupid").setValue("0");
                    input.getPart("memberslot").setValue("0");
                    input.getPart("membersubslot").setValue("0");
                    input.getPart("memberport").setValue("0");
                    operations.add(operationTemp);
                }
            }
            // One send covers every port. Its result is ignored, and only replies whose fault code
            // is "0" are read later.
            sendMessage(neid, operations);
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The row count is re-read on every pass because rows are removed inside the loop.
        for (int i = 0; i < data_rtn.getRowParamsCount(); ++i) {
            row = data_rtn.getRowParams(i);
            String plaID = row.getParam("ggroupid").getValue();
            // Each row must carry ggroupid, plus slavesloid, slaveportid and slaveportWorkStatus
            // as decimal integers. A missing or non-numeric value throws, and the request then
            // returns null.
            int slavesloid = Integer.parseInt(row.getParam("slavesloid").getValue());
            int slaveportid = Integer.parseInt(row.getParam("slaveportid").getValue());
            int slaveportWorkStatus = Integer.parseInt(row.getParam("slaveportWorkStatus").getValue());
            
            // Rows with work status 1 are removed. Stepping i back keeps the row that shifts into
            // index i from being skipped. For rows A(1) and B(0), A is removed at i=0, i goes back
            // to 0 and B is processed next.
            if (slaveportWorkStatus == 1) {
                data_rtn.removeRowParams(i);
                i--;
            }
            else {
                // The channel stays 65535 when the slavechannelid value is null. Priority matching
                // then uses "65535" and the port name gets no suffix.
                int slavechannelid = 65535;
                if (row.getParam("slavechannelid").getValue() != null) {
                    slavechannelid = Integer.parseInt(row.getParam("slavechannelid").getValue());
                }
                
                TEBoard sboard = mgr.getBoard(neid, slavesloid);
                Param portpar = new Param();
                portpar.setName("slaveboardname");
                // The board label is slot plus board name, with "Unknown" when no board is known
                // in that slot.
                portpar.setValue(slavesloid + "-" + (sboard == null ? unknown : sboard.getBoardName()));
                row.addParam(portpar);
                
                String slaveportname = sboard == null ? unknown : mgr.getPortNameForPTN(neid, slavesloid,
                        sboard.getBoardType(), slaveportid);
                
                // Group type "5" and subslot "255" are passed here whatever ggrouptype is. When
                // ggrouptype is not "5" the operations list is empty, so this call adds nothing.
                queryPortPri(operations, row, plaID, "5", String.valueOf(slavesloid), "255",
                        String.valueOf(slaveportid), String.valueOf(slavechannelid));
                
                if (slavechannelid != 65535) { // 65535 means no channel
                    // Channel 3, for example, turns the port name into the name followed by "-3".
                    slaveportname = slaveportname + "-" + slavechannelid;
                }
                
                portpar = new Param();
                portpar.setName("slaveportname");
                portpar.setValue(slaveportname);
                row.addParam(portpar);
                
                // Bandwidth support is checked per slot, and each supported row triggers its own
                // request and round trip.
                boolean isSupportBandwidth = TESpecialAttrMgr.getInstance().isCPSupport(neid,
                        Integer.valueOf(slavesloid), "TE_FUNC_PLA",
                        "TE_ATTR_SDB_SUPPORT_BANDWIDTH");
                if (isSupportBandwidth) {
                    queryPortBandwidth(row, slavechannelid);
                }
            }
            
        }
    }
    
    /**
     * Fills a row from two reply kinds. Priority replies match on group, type, slot, subslot, port
     * and channel. Pass-through replies match on group, slot, subslot and port only, ignoring type
     * and channel. After the first match in an operation, the method moves on to the next one, so
     * when both exist, both add their params.
     */
    private void queryPortPri(ArrayList<Operation> operations, RowParams row, String groupid, String grouptype,
            String slot, String subslot, String port, String channelid) {
        
        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            int len = oper.getOutput().length;
            for (int j = 0; j < len; j++) {
                Output out = oper.getOutput(j);
                if ("NSCMD_CFG_GET_EPLA_MEMBER_PRI".equals(oper.getName())) {
                    if ("0".equals(out.getFault(0).getCode())) {
                        String tmpgroupid = out.getPartValue("ggroupid");
                        String tmpgrouptype = out.getPartValue("ggrouptype");
                        String memberslot = out.getPartValue("memberslot");
                        String membersubslot = out.getPartValue("membersubslot");
                        String memberport = out.getPartValue("memberport");
                        String memberchanelid = out.getPartValue("memberchanelid");
                        String memberpri = out.getPartValue("memberpri");
                        String workmemberpri = out.getPartValue("workmemberpri");
                        if (tmpgroupid.equals(groupid) && tmpgrouptype.equals(grouptype) && memberslot.equals(slot)
                                && membersubslot.equals(subslot) && memberport.equals(port)
                                && memberchanelid.equals(channelid)) {
                            Param portpar = new Param();
                            portpar.setName("slaveportpri");
                            portpar.setValue(memberpri);
                            row.addParam(portpar);
                            
                            portpar = new Param();
                            portpar.setName("slaveportworkpri");
                            portpar.setValue(workmemberpri);
                            row.addParam(portpar);
                            break;
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_EPLA_MEMBER_THROUGH_ATTR".equals(oper.getName())) {
                    if ("0".equals(out.getFault(0).getCode())) {
                        String tmpgroupid = out.getPartValue("ggroupid");
                        String memberslot = out.getPartValue("memberslot");
                        String membersubslot = out.getPartValue("membersubslot");
                        String memberport = out.getPartValue("memberport");
                        String transdevicetype = out.getPartValue("transdevicetype");
                        String transmitbandwidth = out.getPartValue("transmitbandwidth");
                        String transmitvlan = out.getPartValue("transmitvlan");
                        String transmitslot = out.getPartValue("transmitslot");
                        String transmitport = out.getPartValue("transmitport");
                        if (tmpgroupid.equals(groupid) && memberslot.equals(slot)
                                && membersubslot.equals(subslot) && memberport.equals(port)) {
                            Param portpar = new Param();
                            portpar.setName("transdevicetype");
                            portpar.setValue(transdevicetype);
                            row.addParam(portpar);
                            
                            portpar = new Param();
                            portpar.setName("transmitbandwidth");
                            portpar.setValue(transmitbandwidth);
                            row.addParam(portpar);
                            
                            portpar = new Param();
                            portpar.setName("transmitvlan");
                            portpar.setValue(transmitvlan);
                            row.addParam(portpar);
                            
                            portpar = new Param();
                            portpar.setName("transmitport");
                            portpar.setValue(transmitslot + "-" + transmitport);
                            row.addParam(portpar);
                            // Unlike the break in the priority branch, this return stops the scan
                            // of every remaining operation.
                            return;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Sends one NSCMD_CFG_GET_EPLA_BUS_BANDWIDTH request for the row's group, slot, port and
     * channel, with subslot "255". It needs ggroupid, slavesloid and slaveportid already on the
     * row. The user, current and allowed bandwidth are added only when the send result is 0 and
     * the reply's fault code is "0"; otherwise the row gets none of them.
     */
    private void queryPortBandwidth(RowParams row, int slavechannelid) {
        String groupid = row.getParam("ggroupid").getValue();
        String slavesloid = row.getParam("slavesloid").getValue();
        String slaveportid = row.getParam("slaveportid").getValue();
        
        ArrayList<Operation> operations = new ArrayList<>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_PORTBANDWIDTH);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        input.getPart("memberslotid").setValue(slavesloid);
        input.getPart("membersubslotid").setValue("255");
        input.getPart("memberportid").setValue(slaveportid);
        input.getPart("portchannel").setValue(String.valueOf(slavechannelid));
        operations.add(operation);
        
        int result = sendMessage(neid, operations);
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = operations.get(i);
                // Only the first output of the operation is read.
                Output out = oper.getOutput(0);
                String operName = oper.getName();
                if (QUERY_PORTBANDWIDTH.equals(operName) && "0".equals(out.getFault(0).getCode())) {
                    Param portpar = new Param();
                    String userbandwidth = out.getPartValue("userbandwidth");
                    portpar.setName("slaveuserbandwidth");
                    portpar.setValue(userbandwidth);
                    row.addParam(portpar);
                    
                    String curbandwidth = out.getPartValue("curbandwidth");
                    portpar = new Param();
                    portpar.setName("slavecurbandwidth");
                    portpar.setValue(curbandwidth);
                    row.addParam(portpar);
                    
                    String allowbandwidth = out.getPartValue("allowbandwidth");
                    portpar = new Param();
                    portpar.setName("slaveallowbandwidth");
                    portpar.setValue(allowbandwidth);
                    row.addParam(portpar);
                    
                }
            }
        }
    }
    
    /**
     * 子类重载，提供过滤容错码
     * 
     * @return ArrayList<Integer> 要过滤的容错码
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArrayList getFilterErrorCodeList() {
        // A new list holding this one code is built on each call.
        ArrayList list = new ArrayList();
        list.add(38662);
        return list;
    }
}
