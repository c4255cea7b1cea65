/*
 * Queries ODUk virtual interfaces with two operations and reports only the interface entries that
 * the band-info operation does not already list. getOperation builds the band-info operation, with
 * its boundtype input set to "0", and the interface-info operation; handleMessage finds each of
 * them by name, so their list order does not matter. If every band-info output carries fault code
 * "0", each band-info bound name removes one matching interface entry. In both branches the
 * operation list is then cut down to the interface operation alone and handed to the base class.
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
 * 98资源查询bean
 */
public class TE98QueryOdukRes extends TENEExplorerBean {

    /**
     * 服务中路径及使用情况
     */
    public static final String BANDINFO_QX = "NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO";

    /**
     * 空闲节点
     */
    public static final String ODUK_PORT = "NSCMD_ION_LIM_GET_ODUK_VIF_INFO";

    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tempOp1 = null;// NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO
        Operation tempOp2 = null;// NSCMD_ION_LIM_GET_ODUK_VIF_INFO
        
        boolean sucFlag = true;
        // Names are matched case-insensitively; if two operations share a name, the later one
        // wins.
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
                // Only the first fault of each output is checked, and one nonzero code is enough
                // to skip the filtering.
                if (!out1[i].getFault(0).getCode().equals("0")) {
                    sucFlag = false;
                    break;
                }
            }
        }
        if (sucFlag && tempOp1 != null) {
            // 将op2中与op1相同的数据去除
            Output[] out1 = tempOp1.getOutput();
            Output[] out2 = null;
            if (tempOp2 != null) {
                // The rename must happen before the loop below, because the comparison reads
                // W32NE_ATTR_ODUK_VIRSUALBOUND_NAME from the outputs of both operations.
                dealWithPart(tempOp2.getOutput());
            }
            for (int i = 0; i < out1.length; i++) {
                String virName = out1[i].getPart("W32NE_ATTR_ODUK_VIRSUALBOUND_NAME").getValue();
                if (tempOp2 != null) {
                    // Re-read for every band-info row, so each pass sees the outputs left after
                    // earlier removeOutput calls.
                    out2 = tempOp2.getOutput();
                    for (int k = 0; k < out2.length; k++) {
                        String virName2 = out2[k].getPart("W32NE_ATTR_ODUK_VIRSUALBOUND_NAME").getValue();
                        if (virName.equals(virName2)) {
                            tempOp2.removeOutput(k);// 若有相同的，则去除；
                            // Stops at the first match, so one band-info row removes at most one
                            // interface entry; for example, two interface rows named VB1 and one
                            // band-info row VB1 leave one VB1 row.
                            break;

                        }
                    }
                }
            }
            // 最后operationlist中只包含op2中数据
            operationlist.clear();
            operationlist.add(tempOp2);

            super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        }
        else {
            operationlist.clear();
            operationlist.add(tempOp2);
            // 处理Part名字
            if (tempOp2 != null) {
                dealWithPart(tempOp2.getOutput());
            }
            super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        }
    }

    /**
     * 修改part名字
     * 
     * @param out 需要修改part名字的输出
     */
    protected void dealWithPart(Output[] out) {
        // Null and empty arrays are left alone. Otherwise every output is expected to have a part
        // named boundname, which is renamed so that both operations expose the bound name under
        // the same part name.
        if (out == null) {
            return;
        }
        if (out.length == 0) {
            return;
        }
        for (int k = 0; k < out.length; k++) {
            out[k].getPart("boundname").setName("W32NE_ATTR_ODUK_VIRSUALBOUND_NAME");
        }
    }
    
    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        operationList = new ArrayList<Operation>();

        Operation op1 = TECreateObjectFactory.getOperation(neid, BANDINFO_QX);
        if (op1 != null) {
            Part part = op1.getInput().getPart("boundtype");
            if (part != null) {
                part.setValue("0");
            }
            operationList.add(op1);
        }

        Operation op2 = TECreateObjectFactory.getOperation(neid, ODUK_PORT);
        if (op2 != null) {
            operationList.add(op2);
        }
        return operationList;
    }
}
