/*
 * Explorer bean that passes its filter error code list to the inherited four-argument
 * handleMessage and turns off operation logging by returning false.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mspw;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 获取可用于创建MS PW的Tunnel BEAN
 * 
 */
public class TEGetAviliableTunnelBean extends TENEExplorerBean
{
    
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc,
            getFilterErrorCodeList());
    }
    
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
