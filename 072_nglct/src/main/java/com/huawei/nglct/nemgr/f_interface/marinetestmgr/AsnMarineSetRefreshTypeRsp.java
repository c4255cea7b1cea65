/*
 * Response holder for writing refresh strategies; it carries only a result list, created empty,
 * unlike the get response, which uses a single AsnSingleReturn.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetRefreshTypeRsp extends BaseFStruct
{
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    public AsnMarineSetRefreshTypeRsp()
    {
    }

    public AsnMarineSetRefreshTypeRsp(AsnMarineSetRefreshTypeRsp other)
    {
        this.copy(other);
    }
}
