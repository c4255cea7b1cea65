/*
 * Queries the resources available for Ethernet user binding and enriches each result row with
 * service and port details. getOperation extends the converted input operations with a PB VUNI
 * query when the NE supports that feature. handleMessage collects each distinct service index from
 * successful replies and sends one info query per index, chosen by Ethernet type. It maps each
 * index to an ID-name string and runs the base handling. It then drops NMS virtual-port rows and
 * adds serviceID, serviceName and portname to the remaining rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.vunigroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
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

/**
 * ETH擦用户绑定时查询可用资源逻辑 
 */
public class TEQueryAvailableResBean extends TENEExplorerBean
{
    /**
     * Compared with the "ethType" part of each reply to choose the service info query; values
     * other than the two constants get the aggregation query.
     */
    private static final String ETH_TYPE_ELINE = "1";
    
    private static final String ETH_TYPE_ELAN = "2";
    
    private static final int NMS_SLOT = 65535;

    /**
     * Together with NMS_SLOT, marks rows to hide: ports 36865 to 37119 inclusive, 255 values, on
     * that slot only.
     */
    private static final int NMS_PORT_MIN = 36865;
    
    private static final int NMS_PORT_MAX = 37119;
    /**
     * 组织获取业务信息操作集合
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            ArrayList operList = TEDataConverter.convertToOperation(subFunc, inputData, neid);

            // A null conversion result is returned as is, so the PB VUNI query is appended only to
            // a real list.
            if (null == operList)
            {
                return operList;
            }
            Operation oper = null;
            
            boolean isSupportPbvuni = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_VUNIGROUP",
                            "TE_SUPPORT_PBVUNI_IN_VUNIGROUP");
            if (isSupportPbvuni)
            {
                // Added only when the NE supports PB VUNI in VUNI groups and the factory returns
                // an operation; both inputs are set to "0".
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");                
                if (null != oper)
                {
                    oper.getInput().setPartValue("serviceIndex", "0");
                    oper.getInput().setPartValue("vuniID", "0");
                    operList.add(oper);
                }
            }
            
            return operList;
        }
        catch (Exception e)
        {
            // Any exception is logged and null is returned, the same outcome as a failed
            // conversion.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 处理操作回执
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        
        Set<String> serviceIndexs = new HashSet<String>();
        List<Operation> queryService = new ArrayList<Operation>();
        
        int len = operationList.size();
        
        for (int i = 0; i < len; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            // An operation is scanned only when its first output's first fault code is "0";
            // otherwise all of its outputs are skipped.
            if (String.valueOf(0).equals(operation.getOutput(0).getFault(0).getCode()))
            {
                int lenj = operation.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    Output output = operation.getOutput(j);
                    String ethType = output.getPartValue("ethType");
                    String serviceIndex = output.getPartValue("serviceIndex");
                    // The set makes each service index queried once, even when several outputs
                    // share it.
                    if (!serviceIndexs.contains(serviceIndex))
                    {
                        serviceIndexs.add(serviceIndex);
                        Operation oper = getQueryServiceOperList(serviceIndex, ethType);
                        if (oper != null)
                        {
                            queryService.add(oper);
                        }
                    }
                }
            }
        }
        
        if (!queryService.isEmpty())
        {
            // Sent in one batch before parsing, because parseServiceOperList reads the replies
            // from these same Operation objects; the returned result is not checked.
            TENECommMgr.getInstance().sendCommand(neid, queryService, TIME_OUT);
        }
        
        Map<String, String> serviceMap = parseServiceOperList(queryService);
        
        super.handleMessage(neid, operationList, subfunc);
        int rowLen = outputData.getBussinessParams().getRowParamsCount();
        // Walks backwards because removeRowParams shifts later rows down; a forward loop would
        // skip the row after each removal.
        for (int i = rowLen - 1; i >= 0; i--)
        {
            RowParams row = outputData.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() <= 0)
            {
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                
                int portid = Integer.parseInt(row.getParam("portid").getValue());
                // For example, slot 65535 with port 36900 is removed, while port 37120 on that
                // slot, or port 36900 on slot 3, is kept.
                if(slotid == NMS_SLOT && portid >= NMS_PORT_MIN && portid <= NMS_PORT_MAX)
                {
                	//NMS虚拟端口不显示
                    outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {
	                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                String serviceIndex = row.getParam("serviceIndex").getValue();
	                // Rows whose service query failed or was never sent get no serviceID or
	                // serviceName, only portname.
	                if (serviceMap.containsKey(serviceIndex))
	                {
	                    String seriveInfo = serviceMap.get(serviceIndex);
	                    // Splits at the first dash, so "12-Svc-A" gives ID "12" and name "Svc-A".
	                    row.addParam(new Param("serviceID", seriveInfo.substring(0, seriveInfo
	                        .indexOf("-"))));
	                    row.addParam(new Param("serviceName", seriveInfo.substring(seriveInfo
	                        .indexOf("-")
	                        + 1, seriveInfo.length())));
	                }
	                row.addParam(new Param("portname", TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid,
	                    slotid, boardtype, portid)));
                }
            }
        }
    }
    
    /**
     * 解析服务回执
     */
    private Map<String, String> parseServiceOperList(List<Operation> queryService)
    {
        Map<String, String> serviceMap = new HashMap<String, String>();
        int len = queryService.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = queryService.get(i);
            Output output = oper.getOutput(0);

            // Only the first output of each query is read, and failed queries add no entry.
            if (String.valueOf(0).equals(output.getFault(0).getCode()))
            {
                // Stored as the ID, a dash and the trimmed name, the form that handleMessage
                // splits apart.
                serviceMap.put(output.getPartValue("serviceIndex"), output
                    .getPartValue("serviceID")
                    + "-" + output.getPartValue("serviceName").trim());
            }
        }
        return serviceMap;
    }
    
    /**
     * 根据服务索引和服务类型查询服务信息
     */
    private Operation getQueryServiceOperList(String serviceIndex, String ethType)
    {
        Operation oper = null;
        // Uses the inherited neid rather than a parameter; "1" picks ELINE, "2" picks the extended
        // ELAN query, and anything else picks the aggregation query.
        if (ethType.equals(ETH_TYPE_ELINE))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELINEINFO");
            oper.getInput().setPartValue("serviceIndex", serviceIndex);
        }
        else if (ethType.equals(ETH_TYPE_ELAN))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO_EX");
            oper.getInput().setPartValue("serviceIndex", serviceIndex);
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EAGGRINFO");
            oper.getInput().setPartValue("serviceIndex", serviceIndex);
        }
        return oper;
    }
    
    /**
     * 获取需要过滤的错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodes = new ArrayList();
        // Builds a new list holding the single code 0x9706 on each call.
        errorCodes.add(Integer.valueOf(0x9706));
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
