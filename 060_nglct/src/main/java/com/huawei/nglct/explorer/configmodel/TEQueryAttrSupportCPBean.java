/*
 * For each input row with a neid, asks the special attribute manager which board types support a
 * function attribute on that element. Each non-empty answer becomes an output row echoing neid,
 * funid and attrid with the answer under "boardtypes". Rows without a neid, or with a null or
 * empty answer, produce nothing. Error message 0 is set when any row results, else 2.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryAttrSupportCPBean implements TENEListInterface {

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams returnBParams = getBussinessSupportCps(inputData);

        outputData.setBussinessParams(returnBParams);
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    private BussinessParams getBussinessSupportCps(Datainterface inputData) {
        BussinessParams returnBParams = new BussinessParams();
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = inputBussiness.getRowParams(i);

            Param param = row.getParam("neid");
            if (param == null || param.getValue() == null) {
                continue;
            }
            // Only neid is used here; there is no slotid, boardType or neType precedence as in the
            // other queries.
            int neid = Integer.parseInt(param.getValue());
            String funid = row.getParam("funid").getValue();
            String attrid = row.getParam("attrid").getValue();

            String supportCps = TESpecialAttrMgr.getInstance().getSupportCPStr(neid, funid, attrid);
            // An empty string is treated like null, so an attribute supported on no board type
            // gives no row at all.
            if (supportCps != null && !supportCps.isEmpty()) {
                RowParams rowParam = new RowParams();
                rowParam.addParam("neid", String.valueOf(neid));
                rowParam.addParam("funid", funid);
                rowParam.addParam("attrid", attrid);
                rowParam.addParam("boardtypes", supportCps);

                returnBParams.addRowParams(rowParam);
            }
        }
        return returnBParams;
    }

}
