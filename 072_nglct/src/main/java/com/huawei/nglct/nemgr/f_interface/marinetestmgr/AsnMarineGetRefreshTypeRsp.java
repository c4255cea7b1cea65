/*
 * Response holder for reading refresh strategies; it returns the strategy list alongside one
 * AsnSingleReturn, whereas the set response uses a result list instead. Both fields are built
 * empty at construction.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetRefreshTypeRsp extends BaseFStruct
{
    /**
     *查询刷新策略列表。
     */

    public AsnMarineSetRefreshTypeList refreshTypeList = new AsnMarineSetRefreshTypeList();
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineGetRefreshTypeRsp()
    {
    }

    public AsnMarineGetRefreshTypeRsp(AsnMarineGetRefreshTypeRsp other)
    {
        this.copy(other);
    }
}
