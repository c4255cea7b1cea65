/*
 * Answers a query for one function's attribute information. It reads neid and funid from the first
 * input row and picks the function description by the first valid location parameter: slotid, then
 * boardType, then neType, and otherwise neid alone. The result is flattened into a "support" row,
 * a "notsupport" row, then one row per attribute description. The response carries error message 0
 * when any row exists and 2 otherwise.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.List;

public class TEQueryAttrByFunctionBean implements TENEListInterface {

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams returnBParams = getBussinessAttrInfo(inputData);

        outputData.setBussinessParams(returnBParams);
        // A found function always yields at least the two list rows, so code 2 means either no
        // input row or no function found.
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    private BussinessParams getBussinessAttrInfo(Datainterface inputData) {

        BussinessParams returnBParams = null;
        BussinessParams inputBussiness = inputData.getBussinessParams();

        // An empty request gives an empty result, which subFuncProcessed reports as code 2; rows
        // after the first are ignored.
        if (inputBussiness.getRowParamsCount() > 0) {
            // 目前只支持一个功能查询，不需要放到list中
            RowParams row = inputBussiness.getRowParams(0);

            Param param = row.getParam("neid");
            // neid must be a decimal integer string; Integer.parseInt throws NumberFormatException
            // otherwise, and the exception leaves this bean.
            int neid = Integer.parseInt(param.getValue());
            String funid = row.getParam("funid").getValue();

            TEFunctionDescrib function = getFunctionAttrInfo(neid, row, funid);
            // A missing function is only logged; construnctFunctionBussiness then returns an empty
            // result.
            if (function == null) {
                TELogFactory.getNormalLogger().info("function is null!neid=" + neid + ";funid=" + funid);
            }
            returnBParams = construnctFunctionBussiness(function);
        } else {
            returnBParams = new BussinessParams();
        }

        return returnBParams;
    }

    /**
     * Example of precedence: a row with a valid slotid "3" uses the slot lookup with neid and slot
     * 3 even if neType is present; neid is used only in the slot branch and the final fallback.
     */
    private TEFunctionDescrib getFunctionAttrInfo(int neid, RowParams rowParam, String funid) {
        TEFunctionDescrib function = null;
        Param param = rowParam.getParam("slotid");
        if (TEConfigModelUtil.isParamValid(param)) {
            int slotid = Integer.parseInt(param.getValue());
            function = TESpecialAttrMgr.getInstance().getCPFunctionAttrInfo(neid, slotid, funid);
        } else {
            param = rowParam.getParam("boardType");
            if (TEConfigModelUtil.isParamValid(param)) {
                int boardType = Integer.parseInt(param.getValue());
                function = TESpecialAttrMgr.getInstance().getCPFunctionAttrInfoByType(boardType, funid);
            } else {
                param = rowParam.getParam("neType");
                if (TEConfigModelUtil.isParamValid(param)) {
                    int neType = Integer.parseInt(param.getValue());
                    function = TESpecialAttrMgr.getInstance().getNEFunctionAttrInfo(neType, funid);
                } else {
                    function = TESpecialAttrMgr.getInstance().getNEFunctionAttrInfo(neid, funid);
                }
            }
        }
        return function;
    }

    private BussinessParams construnctFunctionBussiness(TEFunctionDescrib function) {
        BussinessParams returnBParams = new BussinessParams();

        if (function != null) {
            RowParams rowParam = new RowParams();
            // Each list is joined into one value by TEStringUtils.joinListAsComma, so a function's
            // supported attributes travel in a single parameter.
            String support = TEStringUtils.joinListAsComma(function.getSupportAttrList());
            rowParam.addParam("support", support);
            returnBParams.addRowParams(rowParam);

            rowParam = new RowParams();
            String nosupport = TEStringUtils.joinListAsComma(function.getNotSupportAttrList());
            rowParam.addParam("notsupport", nosupport);
            returnBParams.addRowParams(rowParam);

            // Description rows follow the two list rows; each carries the id as text plus name,
            // type and value, and none is added when the list is null or empty.
            List<TESpecialAttrDescrip> attrList = function.getAttrDescripList();
            if (attrList != null && !attrList.isEmpty()) {

                for (TESpecialAttrDescrip descrip : attrList) {
                    rowParam = new RowParams();
                    rowParam.addParam("attrdescripid", String.valueOf(descrip.getId()));
                    rowParam.addParam("attrdescripname", descrip.getName());
                    rowParam.addParam("attrdescriptype", descrip.getType());
                    rowParam.addParam("attrdescripvalue", descrip.getValue());
                    returnBParams.addRowParams(rowParam);
                }
            }
        }

        return returnBParams;
    }

}
