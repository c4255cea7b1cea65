/*
 * Response holder for reading check settings, pairing the returned check entries with a result
 * list; both fields start as empty lists, so a freshly built instance has no null list.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetCheckCommRsp extends BaseFStruct
{
    /**
     *邮轮信息列表。
     */

    public AsnMarineSetCheckCommList checkCommList = new AsnMarineSetCheckCommList();
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    public AsnMarineGetCheckCommRsp()
    {
    }

    public AsnMarineGetCheckCommRsp(AsnMarineGetCheckCommRsp other)
    {
        this.copy(other);
    }
}
