/*
 * Response holder for reading smoothing-filter status, returning the status list together with a
 * result list; both are created empty at construction, so callers can add to them directly.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetSmoothFilterStatusRsp extends BaseFStruct
{
    /**
     *查询滤波状态信息列表。
     */

    public AsnMarineSetSmoothFilterStatusList smoothFilterStatusList = new AsnMarineSetSmoothFilterStatusList();
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    public AsnMarineGetSmoothFilterStatusRsp()
    {
    }

    public AsnMarineGetSmoothFilterStatusRsp(AsnMarineGetSmoothFilterStatusRsp other)
    {
        this.copy(other);
    }
}
