/*
 * Builds the operation list for modifying MAs. Each row in modifyMAList produces two operations in
 * order. The first sets the CC period using the command named by subFunc's first QX mapping. The
 * second sets the MEG ID through NSCMD_ETHN_SET_ETHSRVOAM_STANDARD. Both take the MD and MA keys
 * from the same row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam.TEModifyMAMEPBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * Description:<br>
 * 修改MEPbean
 * </p>
 * 
 */
public class TEModifyMAMEPBeanU2kV1R8 extends TEModifyMAMEPBean
{
    /**
     * 构造修改MA的操作列表：每个MA先修改CC周期，再修改MEG ID属性
     * 
     * @param subFunc SubFunc
     * @return List
     */
    @SuppressWarnings({"rawtypes","unchecked" })
    @Override
    public List getModifyMAOperList(SubFunc subFunc)
    {
        
        ArrayList operList = new ArrayList();
        
        // The command name for the CC period step is read once and reused for every MA.
        String QxName = subFunc.getQxMapping(0).getContent();
        Operation operation = null;
        
        // The result alternates per MA, e.g. two rows give [cc0, meg0, cc1, meg1], so each MA's CC
        // period is set before its MEG ID.
        for (int i = 0; i < modifyMAList.size(); i++)
 
        {
            RowParams rowParams = (RowParams) modifyMAList.get(i);
            // 先修改CC周期
            operation = TECreateObjectFactory.getOperation(neid,
                   QxName);
            
            Input input = operation.getInput();
            input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
            // MD序号
            input.setPartValue("mdid", rowParams.getParam("mdid").getValue());
            input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
            // MA序号
            input.setPartValue("maid", rowParams.getParam("maid").getValue());
            // CC周期
            input.setPartValue("ccperiod", rowParams.getParam("ccperiod").getValue());    
            
            // A clone is added to the list, and the variable is then reassigned to a new factory
            // operation for the MEG ID step.
            operList.add(operation.clone());
            
            // 再修改MEG ID属性
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_SET_ETHSRVOAM_STANDARD");
            
            input = operation.getInput();
            input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
            // MD序号
            input.setPartValue("mdid", rowParams.getParam("mdid").getValue());
            input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
            // MA序号
            input.setPartValue("maid", rowParams.getParam("maid").getValue());
            // MEG ID类型
            input.setPartValue("megidtype", rowParams.getParam("megidtype").getValue());  
            // The MEG ID string type is fixed to 32 for every row and is not read from the row.
            input.setPartValue("megidStrtype", "32");  
            // MEG ID
            input.setPartValue("megid", rowParams.getParam("megid").getValue());  
            
            operList.add(operation.clone());
        }
        
        return operList;
    }

}
