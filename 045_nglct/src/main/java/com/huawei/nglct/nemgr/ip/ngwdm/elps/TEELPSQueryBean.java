/*
 * Post-processes the reply to an ELPS protection-group info query on an NE, adding live group
 * status and port names to each returned row. handleMessage first builds one status command for
 * each group that the info reply returned without a fault. It sends these commands to the NE
 * together and collects each group's four status fields into a map keyed by group id. It then
 * converts the original reply into outputData through TEDataConverter and fills each error-free
 * row from that map and from TENGWDMIPUtil port-name lookups. getFilterErrorCodeList lists the
 * group-not-exist codes as normal outcomes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询链路保护详细信息
 */
public class TEELPSQueryBean extends TECommonWriteLogBean {
    
    private static final String NSCMD_ETHN_ELPS_PG_GET_STATUS = "NSCMD_ETHN_ELPS_PG_GET_STATUS";
    private static final String NSCMD_ETHN_ELPS_GET_PGINFO = "NSCMD_ETHN_ELPS_GET_PGINFO";
    
    /**
     * Separator used to pack the four status fields into one map value and to split them again; a
     * field containing '-' would shift the parts.
     */
    private static final String SPLIT_CODE = "-";
    private static final int NSERR_ELPS_PG_NOT_EXIST = 0xE062;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,  ArrayList filterErrorCodeList) {
        
        // Status is queried first, from the raw operations, so the map is complete before the rows
        // are filled.
        Map<Integer, String> groupStatusMap = queryGroupStatus(operationList);
        outputData=TEDataConverter.convertToDatainterface(
                neid, subfunc, operationList, filterErrorCodeList);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        for(int i = 0; i < len; i++){
            row = bussiness.getRowParams(i);
            // Rows that carry errors keep their converted values and get neither status values nor
            // port names.
            if(row.getRowErrorsCount()>0){
                continue;
            }
            //获取保护组状态
            String groupstatus = groupStatusMap.get(Integer.valueOf(row.getParam("groupid").getValue()));
            if(null != groupstatus && !"".equals(groupstatus)){
                String[] statusArray = groupstatus.split(SPLIT_CODE);
                // With fewer than four parts all four params stay unchanged; "1-0-2-2" sets
                // groupstatus 1, switchstatus 0, wstatus 2 and pstatus 2.
                if(statusArray.length >= 4){
                    row.getParam("groupstatus").setValue(statusArray[0]);    //组状态
                    row.getParam("switchstatus").setValue(statusArray[1]);   //倒换状态
                    row.getParam("wstatus").setValue(statusArray[2]);        //工作状态
                    row.getParam("pstatus").setValue(statusArray[3]);        //保护状态
                }
            }
            //获取端口名
            int slotid = Integer.parseInt(row.getParam("slotid").getValue());
            int wportid = Integer.parseInt(row.getParam("wportid").getValue());
            int pportid = Integer.parseInt(row.getParam("pportid").getValue());
            String wportname = TENGWDMIPUtil.getPortName(neid, slotid,wportid);
            String pportname = TENGWDMIPUtil.getPortName(neid, slotid,pportid);
            // Port names are added as new params, whereas the status values above overwrite params
            // already in the row.
            row.addParam(new Param("wportname",wportname));
            row.addParam(new Param("pportname",pportname));
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList(){
        ArrayList errorList=new ArrayList();
        //组不存在是正常情况
        errorList.add(38662);
        errorList.add(NSERR_ELPS_PG_NOT_EXIST);
        return errorList;
    }
    
    /**
     * Builds one status command for each faultless output of every PGINFO operation, copying its
     * slotid and groupid, so two PGINFO outputs for groups 1 and 3 give two commands. The template
     * operStatus is filled and then cloned for each output, and the list holds the clones.
     */
    private List<Operation> getQueryStatusOperationList(List<Operation> operationList) {
        Operation operStatus = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_ELPS_PG_GET_STATUS);
        List<Operation> statusOperationList = new ArrayList<Operation>();
        Output output = null;
        int len = operationList.size();
        for(int  i = 0; i < len; i++){
            if(operationList.get(i).getName().equals(NSCMD_ETHN_ELPS_GET_PGINFO)){
                int lenj = operationList.get(i).getOutputCount();
                for(int j = 0; j < lenj; j++){
                    output = operationList.get(i).getOutput(j);
                    // Only outputs whose first fault code is "0" are taken; any other output, such
                    // as a group reported as not existing, gets no status query.
                    if(String.valueOf(0).equals(output.getFault(0).getCode())){
                        operStatus.getInput().setPartValue("slotid", output.getPartValue("slotid"));
                        operStatus.getInput().setPartValue("groupid", output.getPartValue("groupid"));
                        statusOperationList.add((Operation)operStatus.clone());
                    }
                }
            }
        }
        
        return statusOperationList;
    }
    
    private Map<Integer, String> queryGroupStatus(List<Operation> groupOperationList) {
        List<Operation> operationList = getQueryStatusOperationList(groupOperationList);
        Map<Integer, String> groupStatusMap = new HashMap<Integer, String>();
        // When no groups are found, no command is sent and an empty map is returned.
        if (operationList.isEmpty()) {
            return groupStatusMap;
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        // A non-zero overall return code leaves the map empty, so no row gets status values.
        if (result.retCode == 0){
            Output output = null;
            int groupid = 0;
            String groupstatus = "";
            
            for (int i = 0; i < operationList.size(); i++){
                Operation  opersec = operationList.get(i);
                // Each command's own first fault code is checked as well, so a failed group is
                // skipped while the rest are still recorded. A repeated groupid keeps the last
                // status because put overwrites.
                if(opersec.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    output = opersec.getOutput(0);
                    groupid = Integer.parseInt(output.getPartValue("groupid"));
                    groupstatus = output.getPartValue("groupstatus")+ SPLIT_CODE
                             +output.getPartValue("switchstatus")+ SPLIT_CODE
                              +output.getPartValue("wstatus")+ SPLIT_CODE 
                              +output.getPartValue("pstatus");
                    groupStatusMap.put(groupid, groupstatus);
                }
            }
        }
        return groupStatusMap;
    }
}
