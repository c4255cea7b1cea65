/*
 * Extends the inherited ATM service query. After super.handleMessage fills outputData, each
 * non-empty row is enriched with a pwIndex param from NSCMD_PTN_ATM_GET_SRVPINFO. Its atmType is
 * then rewritten from the NSCMD_PTN_ATM_GET_VNNI reply. Both follow-up commands use the inherited
 * neid and sendMessage. After the loop, the full row array, including skipped rows, goes to
 * TEATMIDUtil to refresh its ATM ID cache.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>
 * service query handle class.
 * </p>
 * File:TEQueryATMServiceBean.java
 * 
 */
public class TEQueryATMServiceBean extends TENEExplorerBean {

    /**
     * service type UNIUNI
     */
    private static final int UNIUNI = 1;

    /**
     * service type UNIsNNI
     */
    private static final int UNIsNNI = 2;

    /**
     * port type NNI
     */
    private static final int NNI = 1;
    
    /**
     * pw index invalid
     */
    private static final int PWINDEX_INVALID = 0;

    /*
     * (non-Javadoc) * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        /*
         * the result of query ATM services indexs.
         */
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // Any non-zero error code from the parent query ends processing before enrichment and the
        // cache refresh; a code that is not numeric makes parseInt throw.
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (Integer.parseInt(errorCode) != 0) { return; }
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();

        // Rows are visited from last to first, and null rows or rows with no params are skipped.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            RowParams rowParams = rowParamses[i];
            if (null == rowParams || 0 == rowParams.getParamCount()) {
                continue;
            }
            // atmIndex keys both follow-up commands; queryServiceInfo runs first, so it reads
            // atmType as the parent query returned it, before queryServiceType rewrites it.
            String atmIndex = rowParams.getParam("atmIndex").getValue();
            /*
             * get more service PW index information.
             */
            queryServiceInfo(atmIndex, rowParams);

            /*
             * 获取vnni
             */
            queryServiceType(atmIndex, rowParams);
        }
        /*
         * refresh service's index Cache information
         */
        TEATMIDUtil.refreshATMIDCache(neid, rowParamses);
    }

    /**
     * UNIUNI rows get pwIndex "0" without a device query.
     */
    private void queryServiceInfo(String atmindex, RowParams rowParam) {
        if (rowParam.getParam("atmType").getValue().equals(String.valueOf(UNIUNI))) {
            rowParam.addParam(new Param("pwIndex", String.valueOf(PWINDEX_INVALID)));
            return;
        }

        String cmdCode = "NSCMD_PTN_ATM_GET_SRVPINFO";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        // If no operation can be created, the row gets no pwIndex param at all.
        if (null == operation) { return; }
        operation.getInput().getPart("atmindex").setValue(atmindex);
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = sendMessage(neid, list);

        // A failed send only records the error on outputData; the row gets no pwIndex and the
        // remaining rows are still processed.
        if (result == 0) {
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++) {
                /*
                 * 查询到子接口无业务
                 */
                if (!"0".equals(operation.getOutput(i).getFault(0).getCode())) {
                    /*
                     * 查询失败时设置pwIndex 为0
                     */
                    rowParam.addParam(new Param("pwIndex", String.valueOf(PWINDEX_INVALID)));
                } else {
                    // A non-NNI port adds no pwIndex, and each successful NNI output adds its own
                    // pwIndex param to the row.
                    String porttype = operation.getOutput(i).getPart("porttype").getValue();
                    /*
                     * should get pwIndex when porttype is NNI
                     */
                    if (Integer.parseInt(porttype) == NNI) {
                        String pwIndex = operation.getOutput(i).getPart("pwindex").getValue();
                        rowParam.addParam(new Param("pwIndex", pwIndex));
                    }
                }
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

    /**
     * The type is chosen from the first output only: a null servIndex sets atmType to UNIUNI (1),
     * and any other value sets it to UNIsNNI (2).
     */
    private void queryServiceType(String atmindex, RowParams rowParam) {
        String cmdCode = "NSCMD_PTN_ATM_GET_VNNI";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) { return; }
        operation.getInput().getPart("servIndex").setValue(atmindex);
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = sendMessage(neid, list);

        if (result == 0) {
            // The row must already hold an atmType param, because its value is set in place rather
            // than added.
            if (operation.getOutput(0).getPart("servIndex").getValue() == null) {
                rowParam.getParam("atmType").setValue(String.valueOf(UNIUNI));
            } else {
                rowParam.getParam("atmType").setValue(String.valueOf(UNIsNNI));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

}
