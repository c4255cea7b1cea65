/*
 * Replaces the inherited log writer's filter list with four fixed error codes. A new list is built
 * on every call, and the codes are stored as autoboxed Integers.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp;

import java.util.ArrayList;

public class TEAsonCPWriteLogBean extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean
{

    /**
     * 过滤无效的错误码
     * @return 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList arrayList = new ArrayList();
        arrayList.add(38153);// 0x9509
        arrayList.add(38429);// 0x961D
        arrayList.add(38410);// 0x960A
        arrayList.add(38662);// 0x9706
        return arrayList;
    }

}
