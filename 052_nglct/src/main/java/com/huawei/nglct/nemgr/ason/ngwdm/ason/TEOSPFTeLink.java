/*
 * Post-processes OSPF TE link query results. After the base handling, each row gets a groupId
 * parameter filled by a separate bind-info query. Rows whose source node differs from the node ID
 * are removed. Kept rows have their source and sink node values converted from hex to IP text.
 * getGroupId sends one command per call and yields 0 when it fails.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEOSPFTeLink extends TENEExplorerBean{

    private static final int RESULT_NULL = 40544;
    
    private static final int NSERR_ION_SC_GET_NULL = 40640;//获取不到link隶属的SC信息
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        RowParams rowparams = null;
        super.handleMessage(neid,operationList, subfunc,filterErrorCodeList);
        int i = 0;
        while(i < outputData.getBussinessParams().getRowParamsCount()) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // The parameter is added first so the setValue below has something to write into.
            rowparams.addParam(new Param("groupId",""));
            
            // For example, sourceindex "1A" is parsed as 26 before the lookup.
            long groupId = 0;
            // sourceindex 入参为10进制，返回为16进制
            groupId =  getGroupId(Integer.valueOf(rowparams.getParam("sourceindex").getValue(),16));
            rowparams.getParam("groupId").setValue(String.valueOf(groupId));
            
            if((null == rowparams)||(0 == rowparams.getParamCount())){
                i++;
            }else{
                // Only links whose source node equals the local node ID are kept; after a removal
                // i is not advanced, so the shifted row is checked next.
                if(!rowparams.getParam("sourcenode").getValue().equals(rowparams.getParam("nodeID").getValue())){
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
                // Conversion happens after the comparison, which works on the raw hex values.
                rowparams.getParam("sourcenode").setValue(TEASONCommon.hexConvertIPStr(rowparams.getParam("sourcenode").getValue()));
                rowparams.getParam("sinknode").setValue(TEASONCommon.hexConvertIPStr(rowparams.getParam("sinknode").getValue()));
                i++;
            }
        }
    }

    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL));
        errorCodeList.add(new Integer(NSERR_ION_SC_GET_NULL));
        return errorCodeList;
    }
    
    /**
     * Sends NSCMD_ION_LIM_GET_OTN_BIND_INFO for one source index and returns its groupId output.
     * It returns 0 when sending fails or the first output's fault code is non-zero.
     */
    private long getGroupId(int sourceindex){
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_OTN_BIND_INFO");
        Input queryLSPInput = queryLSPOper.getInput();
        
        queryLSPInput.setPartValue("sourceindex", Integer.toString(sourceindex));

        ArrayList queryLSPOperationList = new ArrayList();
        long id = 0;
        queryLSPOperationList.add(queryLSPOper);
        int retCode = sendMessage(neid,queryLSPOperationList);
        if (retCode == 0 && 0 == Integer.parseInt(queryLSPOper.getOutput(0).getFault(0).getCode())) {
            // A missing or non-numeric groupId makes Long.valueOf throw, and nothing here catches
            // it.
            id = Long.valueOf(queryLSPOper.getOutput(0).getPartValue("groupId"));
            return id;
        }
        TELogFactory.getNormalLogger().error("query BlandId By Index fail! retCode");
        return id;
    }
}
