/*
 * Response holder for writing check settings; it carries only a result list, built empty at
 * construction, and echoes none of the written entries back.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetCheckCommRsp extends BaseFStruct
{
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。该字段必须设置。
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    public AsnMarineSetCheckCommRsp()
    {
    }

    public AsnMarineSetCheckCommRsp(AsnMarineSetCheckCommRsp other)
    {
        this.copy(other);
    }
}
