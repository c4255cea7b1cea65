/*
 * Builds link degrade operations from the input rows, one for each row that carries a sourceType.
 * A sourceType of "0" selects the OCH degrade command and any other value selects the OTN one.
 * Both commands receive the row's srcNode, sinkNode and lspIndex. getOperation wraps this and
 * returns null if building throws.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 链路降级
 */
public class TESignallingDowngradeBean
    extends com.huawei.nglct.nemgr.ason.ngwdm.ason.TESignallingDowngradeBean {
    
    private static final String SOURCE_TYPE_OCH = "0";
	
	private static final String OPERATION_NAME_OCH = "NSCMD_ION_MPLS_DEGRADE_OCH_LSPANYNODE";
	
	private static final String OPERATION_NAME_OTN = "NSCMD_ION_MPLS_DEGRADE_OTN_LSPANYNODE";
	
    /**
     * Any exception while building, such as a row missing srcNode, sinkNode or lspIndex, is logged
     * and yields null instead of a partial list.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData) {
        try {
            ArrayList operationlist = getOperationList(subFunc, inputData);
            return operationlist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    /**
     * 按源类型为每行输入生成降级操作
     * @param subfunc SubFunc 功能子场景
     * @param inputData Datainterface 输入参数
     *
     * @return ArrayList 操作列表
     */
    @SuppressWarnings("unchecked")
    public ArrayList getOperationList(SubFunc subfunc, Datainterface inputData) {
    
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        
        // Operations are created with the inherited neid field rather than a parameter, so that
        // field must already hold the target NE. Rows without sourceType produce no operation, so
        // the list can be shorter than the input or empty.
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            
            rowparam = rowparams.getParam("sourceType");
            if (null != rowparam) {
                if (SOURCE_TYPE_OCH.equals(rowparam.getValue())) {
                    operation = TECreateObjectFactory.getOperation(neid, OPERATION_NAME_OCH);
                } else {
                    operation = TECreateObjectFactory.getOperation(neid, OPERATION_NAME_OTN);
                }
                input = operation.getInput();
                input.getPart("srcNode").setValue(rowparams.getParam("srcNode").getValue());
                input.getPart("sinkNode").setValue(rowparams.getParam("sinkNode").getValue());
                input.getPart("lspIndex").setValue(rowparams.getParam("lspIndex").getValue());
                
                operationList.add(operation);
            }
        }
        
        return operationList;
    }
}
