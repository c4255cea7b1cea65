/*
 * Reports, for each requested NE id, function id and attribute id, whether the attribute is
 * supported, as "true" or "false" in a support column. getBussinessSupport walks the input rows
 * and hands each one to isSupport. isSupport uses the narrowest scope the row gives: a slot, then
 * a board type, then an NE type, and only then the NE id itself. subFuncProcessed wraps the rows
 * and sets error code 0 if any row came back, and code 2 otherwise.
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
import com.huawei.nglct.util.string.TEStringUtils;

public class TEQueryAttrSupportStateBean implements TENEListInterface
{
    
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        
        BussinessParams returnBParams = getBussinessSupport(inputData);
        
        outputData.setBussinessParams(returnBParams);
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        
        return outputData;
    }
    
    /**
     * Every row with a numeric neid yields exactly one output row, whether support is true or
     * false. So code 2 in the caller means only that no input row had a usable neid.
     */
    private BussinessParams getBussinessSupport(Datainterface inputData) {
        
        BussinessParams returnBParams = new BussinessParams();
        
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for(int i = 0; i<len; i++) {
            RowParams row = inputBussiness.getRowParams(i);
            Param param = row.getParam("neid");
            // Rows with a missing, null or non-numeric neid are skipped silently; this guard keeps
            // parseInt below from throwing.
            if (param==null || param.getValue()==null || !TEStringUtils.isNumeric(param.getValue())) {
                continue;
            }
            int neid = Integer.parseInt(param.getValue());
            String funid = row.getParam("funid").getValue();
            String attrid = row.getParam("attrid").getValue();
            
            RowParams rowParam = new RowParams();
            rowParam.addParam("neid", String.valueOf(neid));
            rowParam.addParam("funid", funid);
            rowParam.addParam("attrid", attrid);
            
            boolean isSupport = isSupport(neid, row, funid, attrid);
            
            rowParam.addParam("support", String.valueOf(isSupport));
            returnBParams.addRowParams(rowParam);
        }
        
        return returnBParams;
    }
    
    /**
     * 是否支持
     *
     * @param neid 网元id
     * @param rowParam 行数据
     * @param funid 功能id
     * @param attrid 属性id
     * @return boolean 支持状态
     */
    private boolean isSupport(int neid, RowParams rowParam, String funid, String attrid) {
        
        // Checks run in a fixed order and the first valid parameter wins. A row carrying both
        // slotid 5 and neType 12 is judged by slot 5 alone, through isCPSupport.
        Param param = rowParam.getParam("slotid");
        if (TEConfigModelUtil.isParamValid(param)) {
            int slotid = Integer.parseInt(param.getValue());
            return TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, funid, attrid);
        }
        
        param = rowParam.getParam("boardType");
        if (TEConfigModelUtil.isParamValid(param)) {
            int boardType = Integer.parseInt(param.getValue());
            return TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, funid, attrid);
        }
        
        param = rowParam.getParam("neType");
        if (TEConfigModelUtil.isParamValid(param)) {
            int neType = Integer.parseInt(param.getValue());
            return TESpecialAttrMgr.getInstance().isNESupportByType(neType, funid, attrid);
        }
        
        // With none of slotid, boardType or neType valid, the answer falls back to the NE-level
        // check for neid.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, funid, attrid);
    }
}
