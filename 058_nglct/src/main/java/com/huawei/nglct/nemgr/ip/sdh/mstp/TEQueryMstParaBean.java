/*
 * Supplies the error codes to filter for the MST parameter query: the subfunction's own filter
 * codes plus 44036, or an empty list when no subfunction is set.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * MSTP(以太网盘)MST参数查询Bean类。
 */
public class TEQueryMstParaBean extends TENEExplorerBean
{
    /**
     * 过滤ne time错误码(44036)
     */
    public ArrayList getFilterErrorCodeList()
    {
        if (null == subfunc)
        {
            return new ArrayList();
        }
        
        ArrayList errCodeList = subfunc.getFilterErrCodeList();

        errCodeList.add(Integer.valueOf(44036));

        return errCodeList;
    }
}
