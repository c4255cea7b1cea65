/*
 * Both overrides only pass their arguments straight to TENEExplorerBean and return its result.
 * Creating a virtual interface therefore behaves exactly as the parent's message handling and
 * business processing do.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TECreateVirtualInterfaceBean extends TENEExplorerBean
{

    /**
     * Adds no handling of its own beyond the parent call.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

    }
    
    /**
     * 下发传递过来的表单数据层
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,Datainterface memeryData,String user,String ipAddress)
    {                
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

}
