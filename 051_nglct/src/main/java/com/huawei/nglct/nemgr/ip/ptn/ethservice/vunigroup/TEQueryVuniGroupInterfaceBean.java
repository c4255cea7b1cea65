/*
 * Lists VUNI group interfaces and enriches each row with service ID, name and port name.
 * handleMessage queues a VUNI detail query for every output of each successful reply. For each new
 * service index it also queues the ELINE, extended ELAN and aggregation info queries, plus a PB
 * VUNI query when the NE supports it. All of them are sent and appended to operationList.
 * parseServiceOperList then pulls the three service-info kinds back out into an index map, so the
 * base handling sees only the original, VUNI and PB VUNI operations.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.vunigroup;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryVuniGroupInterfaceBean extends TENEExplorerBean {
	/**
     * 处理操作回执
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        
        Set<String> serviceIndexs = new HashSet<String>();
        List<Operation> queryUniList = new ArrayList<Operation>();
        // Read once per call; decides whether a PB VUNI query joins each new service index.
        boolean isSupportPbvuni = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_VUNIGROUP",
        "TE_SUPPORT_PBVUNI_IN_VUNIGROUP");
        int len = operationList.size();

        for (int i = 0; i < len; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            
            if (String.valueOf(0).equals(operation.getOutput(0).getFault(0).getCode()))
            {
                int lenj = operation.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    Output output = operation.getOutput(j);
                    String serviceIndex = output.getPartValue("serviceIndex");
                    String vuniID = output.getPartValue("vuniID");
                    // A VUNI query is added for every output, even when its service index repeats;
                    // the service queries below are added only once per index.
                    queryUniList.add(getQueryVUniOper(serviceIndex, vuniID));
                    if (!serviceIndexs.contains(serviceIndex))
                    {
                        serviceIndexs.add(serviceIndex);
                        queryUniList.addAll(getQueryServiceOperList(serviceIndex));
                        
                        if(isSupportPbvuni)
                        {
                            // Uses the vuniID of the first output seen for this service index.
                            Operation oper = getQueryPbVUniOper(serviceIndex, vuniID);
                            if (null != oper)
                            {
                                queryUniList.add(oper);
                            }
                        }
                    }
                }
            }
        }

        if (!queryUniList.isEmpty()){
            // The send result is not checked; each query's own fault code is read later.
            TENECommMgr.getInstance().sendCommand(neid, queryUniList, TIME_OUT);
        }
        operationList.addAll(queryUniList);
        // Must come before super.handleMessage, because it removes the service-info operations
        // from operationList in place.
        Map<String, String> existServiceMap = parseServiceOperList(operationList);
        super.handleMessage(neid, operationList, subfunc);
        int rowLen = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowLen; i++)
        {
            RowParams row = outputData.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() <= 0)
            {
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                
                int portid = Integer.parseInt(row.getParam("portid").getValue());
                
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                String serviceIndex = row.getParam("serviceIndex").getValue();
                if(existServiceMap.containsKey(serviceIndex))
                {
                    String seriveInfo = existServiceMap.get(serviceIndex);
                    // Splits at the first dash, so "7-Svc-B" gives ID "7" and name "Svc-B".
                    row.addParam(new Param("serviceID", seriveInfo.substring(0, seriveInfo.indexOf("-"))));
                    row.addParam(new Param("serviceName", seriveInfo.substring(seriveInfo.indexOf("-")+1, seriveInfo.length())));
                }     
                row.addParam(new Param("portname", TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid, slotid, boardtype, portid)));
            }
        }
        
    }
    
    private Map<String, String> parseServiceOperList(List<Operation> queryService)
    {
        Map<String, String> serviceMap = new HashMap<String, String>();
        // Runs backwards so that remove(i) never shifts an unvisited entry. If several queries for
        // one index succeed, the earliest in the list is put last and wins, so ELINE beats
        // extended ELAN, which beats aggregation.
        for (int i = queryService.size() - 1; i >= 0; i--)
        {
            Operation oper = queryService.get(i);
            Output output = oper.getOutput(0);
            if (oper.getName().equals("NSCMD_SERVICE_GET_ELINEINFO")
                            || oper.getName().equals("NSCMD_SERVICE_GET_ELANINFO_EX")
                            || oper.getName().equals("NSCMD_SERVICE_GET_EAGGRINFO"))
            {
                if (String.valueOf(0).equals(output.getFault(0).getCode()))
                {
                    serviceMap.put(output.getPartValue("serviceIndex"), output.getPartValue("serviceID") + "-"
                        + output.getPartValue("serviceName").trim());
                }
                // Removed whether or not the query succeeded, so failed service queries never
                // reach the base handling.
                queryService.remove(i);
            }
        }
        return serviceMap;
    }
    
    private Operation getQueryVUniOper(String serviceIndex, String vuniID)
    {
        // Builds the per-output VUNI detail query with ethType "0" plus the given service index
        // and VUNI ID.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI_EX");
        oper.getInput().setPartValue("ethType", "0");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        oper.getInput().setPartValue("vuniID", vuniID);
        return oper;
    }
    
    private Operation getQueryPbVUniOper(String serviceIndex, String vuniID){
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
        // When the factory returns null, the caller drops the operation instead of queuing it.
        if (null != oper)
        {
            oper.getInput().setPartValue("ethType", "2");
            oper.getInput().setPartValue("serviceIndex", serviceIndex);
            oper.getInput().setPartValue("vuniID", vuniID);
        }
        return oper;
    }
    
    private List<Operation> getQueryServiceOperList(String serviceIndex)
    {
        List<Operation> queryServiceList = new ArrayList<Operation>();
        // All three kinds are queried for each index because its type is not known here;
        // parseServiceOperList keeps only the successful replies.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELINEINFO");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        queryServiceList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO_EX");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        queryServiceList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EAGGRINFO");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        queryServiceList.add(oper);
        
        return queryServiceList;
    }
    
    /**
     * 获取需要过滤的错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodes = new ArrayList();
        errorCodes.add(Integer.valueOf(0x9706));
        // Two codes, 0x9706 and 0xA552, in a new list per call.
        errorCodes.add(Integer.valueOf(0xA552));
        return errorCodes;
    }
    
    /**
     * 是否需要操作日志
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }

}
