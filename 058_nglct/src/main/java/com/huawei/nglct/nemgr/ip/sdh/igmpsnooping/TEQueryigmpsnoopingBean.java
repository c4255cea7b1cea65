/*
 * Supplies TENEExplorerBean with a filter list holding the single error code 38662; all other
 * behaviour is inherited.
 */
package com.huawei.nglct.nemgr.ip.sdh.igmpsnooping;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryigmpsnoopingBean extends TENEExplorerBean
{
    public TEQueryigmpsnoopingBean()
    {
        super();
    }
    
    /**
     * 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        list.add(new Integer(38662));
        return list;
    }
    
}
