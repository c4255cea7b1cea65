/*
 * Reports, for each input row, whether a function attribute is marked as not supported. Rows whose
 * neid is missing, null or the text "undefined" are skipped. Every other row yields exactly one
 * output row echoing neid, funid and attrid, plus "notsupport" as "true" or "false". The lookup
 * picks slotid, boardType or neType by the first valid one, else neid alone. Error message 0 is
 * set when any row results, else 2.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryAttrNotSupportStateBean implements TENEListInterface {

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams returnBParams = getBussinessNotSupport(inputData);

        outputData.setBussinessParams(returnBParams);
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    private BussinessParams getBussinessNotSupport(Datainterface inputData) {
        BussinessParams returnBParams = new BussinessParams();
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = inputBussiness.getRowParams(i);

            Param paramTmp = row.getParam("neid");
            // The literal "undefined" is screened out here because the neid is otherwise parsed as
            // an integer just below.
            if (paramTmp == null || paramTmp.getValue() == null || paramTmp.getValue().equals("undefined")) {
                continue;
            }

            // neid is echoed from the parsed int, so an input of "007" comes back as "7".
            int neid = Integer.parseInt(paramTmp.getValue());
            String funid = row.getParam("funid").getValue();
            String attrid = row.getParam("attrid").getValue();

            boolean isNotSupport = isNotSupport(neid, row, funid, attrid);

            // Unlike the description query, an output row is added whatever the answer, so each
            // accepted input row maps to one output row.
            RowParams rowParam = new RowParams();
            rowParam.addParam("neid", String.valueOf(neid));
            rowParam.addParam("funid", funid);
            rowParam.addParam("attrid", attrid);
            // String.valueOf on the boolean gives exactly "true" or "false".
            rowParam.addParam("notsupport", String.valueOf(isNotSupport));

            returnBParams.addRowParams(rowParam);
        }
        return returnBParams;
    }

    private boolean isNotSupport(int neid, RowParams rowParam, String funid, String attrid) {
        // Every branch below assigns the result, so the false default is only a starting value.
        boolean isNotSupport = false;
        Param param = rowParam.getParam("slotid");
        if (TEConfigModelUtil.isParamValid(param)) {
            int slotid = Integer.parseInt(param.getValue());
            isNotSupport = TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, funid, attrid);
        } else {
            param = rowParam.getParam("boardType");
            if (TEConfigModelUtil.isParamValid(param)) {
                int boardType = Integer.parseInt(param.getValue());
                isNotSupport = TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, funid, attrid);
            } else {
                param = rowParam.getParam("neType");
                if (TEConfigModelUtil.isParamValid(param)) {
                    int neType = Integer.parseInt(param.getValue());
                    isNotSupport = TESpecialAttrMgr.getInstance().isNENotSupportByType(neType, funid, attrid);
                } else {
                    isNotSupport = TESpecialAttrMgr.getInstance().isNENotSupport(neid, funid, attrid);
                }
            }
        }
        return isNotSupport;
    }

}
