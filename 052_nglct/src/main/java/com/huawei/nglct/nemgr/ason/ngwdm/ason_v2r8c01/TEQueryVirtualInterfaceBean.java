/*
 * Virtual interface query bean that passes handling and processing straight to its parent, adding
 * only its own error-code filter list.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryVirtualInterfaceBean extends TENEExplorerBean
{
    // 40 457:资源表对应数据不存在
    // 40 640:结果集为空
    private static final int RESULT_NULL_1 = 0x9E09;
    private static final int RESULT_NULL_2 = 0x9EC0;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
     SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Passes every argument through unchanged, including the filter list.
        super.handleMessage(neid, operationList, subfunc,
         filterErrorCodeList);
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
     Datainterface inputData, Datainterface memeryData, String user, 
     String ipAddress)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, 
         memeryData, user, ipAddress);
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding the two RESULT_NULL codes declared above.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(RESULT_NULL_1));
        errorCodeList.add(Integer.valueOf(RESULT_NULL_2));
        return errorCodeList;
    }   
}
