/*
 * Response holder for a line-state query with three parts: one overall result, a per-NE list of
 * error codes as AsnMarineLineStateErr, and a per-line list of test states as AsnMarineLineState
 * with mode, type, state, progress and times. All three are built empty.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineQueryLineStateRsp extends BaseFStruct
{
    /**
     *执行结果对象，存储了本次操作的结果，例如操作成功与失败。如果操作失败，则有相应的错误码。
     */

    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     *运营域中邮轮各网元测试错误码结果集
     */

    public AsnMarineLineStateErrList detailRet = new AsnMarineLineStateErrList();
    /**
     *运营域中邮轮各线路测试运行状态结果集
     */

    public AsnMarineLineStateList lineStateList = new AsnMarineLineStateList();

    public AsnMarineQueryLineStateRsp()
    {
    }

    public AsnMarineQueryLineStateRsp(AsnMarineQueryLineStateRsp other)
    {
        this.copy(other);
    }
}
