/*
 * Query bean for LDP nodes whose only change from the base bean is adding error code 38662 to the
 * list of error codes filtered when results are handled.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 查询LDP节点
 */
//lint -e1960
public class TEQueryLDPNodeBean extends TENEExplorerBean
{
    /**
     * 过滤错误码
     * 
     * @return 需要过滤的错误码列表
     */
    // lint -e806
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        final ArrayList errorList = new ArrayList();
        errorList.add(new Integer(38662));
        return errorList;
    }    
}
