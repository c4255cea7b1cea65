/*
 * Runs the inherited explorer query unchanged and only overrides the filter list, so a reply
 * carrying code 38662 is handled as success.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEGetFanRackInfo extends TENEExplorerBean{
    public TEGetFanRackInfo() {
    }


    /**
     * 获取特殊处理的错误码列表。将错误码设置为成功
     */
    @Override
    public  ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }
}
