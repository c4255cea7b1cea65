/*
 * Answers a query for an NE's path protection groups from the local database without contacting
 * the NE. Every stored group becomes one output row, and the database result code becomes the
 * error message.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

/**
 * 查询保护组
 */
public class TEGetPathMNPGBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        //填充空的输出对象
        BussinessParams bussinessParams = new BussinessParams();
        // The empty params object is set first, so the output carries one even when the lookup
        // fails or returns nothing.
        this.outputData.setBussinessParams( bussinessParams );

        Result<List<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID( neid );
        // A failed lookup or a null list yields zero rows but still reaches the error mapping
        // below.
        if(result.isSucess() && result.getResultObj() != null)
        {
            List<TEOTNPathMNPG> pglist = result.getResultObj(); 
            for (TEOTNPathMNPG pg : pglist) 
            {
                RowParams rowparam = TEMNPathMgrUtil.getParamShowFromPG(pg);
                this.outputData.getBussinessParams().addRowParams( rowparam );
            }
        }
        // The error message is set from the result's code on success as well as on failure.
        int strErr = result.getErrcode();
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage( strErr );
        this.outputData.setErrorMessage(bigErr);
        return this.outputData;
   }

}
