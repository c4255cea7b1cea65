/*
 * Response holder for writing smoothing-filter status; its only field is a result list, created
 * empty, and no status entries are returned.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetSmoothFilterStatusRsp extends BaseFStruct
{
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    public AsnMarineSetSmoothFilterStatusRsp()
    {
    }

    public AsnMarineSetSmoothFilterStatusRsp(AsnMarineSetSmoothFilterStatusRsp other)
    {
        this.copy(other);
    }
}
