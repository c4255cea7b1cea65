/*
 * Response holder for the intermediate test result; it carries only a single result object,
 * created empty at construction, and no result data fields of its own.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetMidResultRsp extends BaseFStruct
{
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。该字段必须设置。
     */

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineGetMidResultRsp()
    {
    }

    public AsnMarineGetMidResultRsp(AsnMarineGetMidResultRsp other)
    {
        this.copy(other);
    }
}
