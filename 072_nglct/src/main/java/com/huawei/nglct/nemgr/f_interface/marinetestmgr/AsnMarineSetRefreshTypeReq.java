/*
 * Request holder for writing refresh strategies: a user ID and the per-line entries to apply, each
 * needing its NE ID, line ID and refresh type set, as the entry's field comments require.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSetRefreshTypeReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统指定的客户ID，合法取值范围是[1-0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *给定线路的刷新策略列表
     */

    public AsnMarineSetRefreshTypeList refreshTypeList = new AsnMarineSetRefreshTypeList();

    public AsnMarineSetRefreshTypeReq()
    {
    }

    public AsnMarineSetRefreshTypeReq(AsnMarineSetRefreshTypeReq other)
    {
        this.copy(other);
    }
}
