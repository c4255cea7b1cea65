/*
 * Reads adminName, testName and a numeric type from the first input row and returns the output
 * that TEL3AutotestUtil.getOutputData builds from them. The call also stores the NE id,
 * sub-function, input and result in inherited fields. Any exception is logged and yields null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEGetL3AutotestParameterBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
            String adminName = inputParams.getParam("adminName").getValue();
            String testName = inputParams.getParam("testName").getValue();
            // A non-numeric type throws NumberFormatException, which the catch below handles.
            int type = Integer.valueOf(inputParams.getParam("type").getValue());
            // The result is kept in the inherited outputData field as well as being returned.
            outputData = TEL3AutotestUtil.getOutputData(neid, adminName, testName, type);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return outputData;
    }

}
