/*
 * Explorer bean whose getFilterErrorCodeList override returns a new list holding only the code
 * 38662.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mspw;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 查询MSPW
 * 
 */
public class TEMSPWQueryBean extends TENEExplorerBean
{
    
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(38662);
        return errorCodeList;
    }
    
}
