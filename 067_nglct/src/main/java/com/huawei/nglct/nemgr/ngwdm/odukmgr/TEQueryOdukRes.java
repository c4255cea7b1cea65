/*
 * Queries ODUk paths and reports the entries of the port operation, minus those the band-info
 * operation already lists. getOperation creates the band-info operation, with its boundType input
 * set to "0", and the port operation; handleMessage finds each of them by name. When every
 * band-info output has fault code "0", each band-info row removes one port row with the same
 * board, subcard and port ids. In both branches only the port operation is passed on to the base
 * class to build the output.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * ODUK路径及占用
 */
public class TEQueryOdukRes extends TENEExplorerBean {

    /**
     * 服务中路径及使用情况
     */
    public static final String BANDINFO_QX = "NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO_EX";
    
    /**
     * 空闲节点
     */
    public static final String ODUK_PORT = "NSCMD_CFG_GET_ODUK_PORT";
    
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        Operation tempOp1 = null;// NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO_EX
        Operation tempOp2 = null;// NSCMD_CFG_GET_ODUK_PORT
        
        boolean sucFlag = true;
        for (int i = 0; i < operationlist.size(); i++) {
            Operation temp = (Operation) operationlist.get(i);
            if (temp.getName().equalsIgnoreCase(BANDINFO_QX)) {
                tempOp1 = temp;
            }
            else if (temp.getName().equalsIgnoreCase(ODUK_PORT)) {
                tempOp2 = temp;
            }
        }
        
        // 暂时只判断op1中的输出是否均成功
        if (tempOp1 != null) {
            Output[] out1 = tempOp1.getOutput();
            for (int i = 0; i < out1.length; i++) {
                // Only fault 0 of each output is read; any nonzero code skips the filtering and
                // passes all port rows through.
                if (!out1[i].getFault(0).getCode().equals("0")) {
                    sucFlag = false;
                    break;
                }
            }
        }
        if (sucFlag && tempOp1 != null) {
            //将op2中与op1相同的数据去除
            Output[] out1 = tempOp1.getOutput();
            Output[] out2 = null;
            for (int i = 0; i < out1.length; i++) {
                String vboardid = out1[i].getPart("vboardid").getValue();
                String vsubcardid = out1[i].getPart("vsubcardid").getValue();
                String vportid = out1[i].getPart("vportid").getValue();
                if (tempOp2 != null) {
                    // Re-read for each band-info row, so later passes see the outputs left after
                    // earlier removals.
                    out2 = tempOp2.getOutput();
                    for (int k = 0; k < out2.length; k++) {
                        String oboardid = out2[k].getPart("oboardid").getValue();
                        String osubcardid = out2[k].getPart("osubcardid").getValue();
                        String ovportid = out2[k].getPart("ovportid").getValue();
                        // All three ids must match as strings. For example, band-info (1, 0, 5)
                        // removes port row (1, 0, 5) but not (1, 0, 6), and "01" does not match
                        // "1".
                        if (oboardid.equals(vboardid) && osubcardid.equals(vsubcardid) && ovportid.equals(vportid)) {
                            // 若有相同的，则去除；
                            tempOp2.removeOutput(k);
                            // Only the first matching port row is removed for each band-info row.
                            break;
                        }
                    }
                }
            }
            //最后operationlist中只包含op2中数据
            operationlist.clear();
            operationlist.add(tempOp2);
            
            super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        }
        else {
            operationlist.clear();
            operationlist.add(tempOp2);
            
            super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        }
        
    }
    
    /**
     * 不生成操作日志
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * 获取操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memData) {
        operationList = new ArrayList<>();
        
        Operation op1 = TECreateObjectFactory.getOperation(neid, BANDINFO_QX);
        if (op1 != null) {
            // The part is looked up as boundType; if the operation has no such input part, the
            // operation is sent without setting it.
            Part part = op1.getInput().getPart("boundType");
            if (part != null) {
                part.setValue("0");
            }
            operationList.add(op1);
        }
        
        // Added only if the factory returns an operation for this NE, the same rule as for op1.
        Operation op2 = TECreateObjectFactory.getOperation(neid, ODUK_PORT);
        if (op2 != null) {
            operationList.add(op2);
        }
        return operationList;
    }
}
