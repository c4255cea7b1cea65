/*
 * Request holder for reading refresh strategies: a user ID and a list of AsnMarineSetRefreshType
 * entries, each with an NE ID, a line ID and a refresh type of 0 or 1.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetRefreshTypeReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1，0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *刷新策略列表，该字段不作为过滤条件，使用该字段就必须对该字段进行赋值。
     */

    public AsnMarineSetRefreshTypeList refreshTypeList = new AsnMarineSetRefreshTypeList();

    public AsnMarineGetRefreshTypeReq()
    {
    }

    public AsnMarineGetRefreshTypeReq(AsnMarineGetRefreshTypeReq other)
    {
        this.copy(other);
    }
}
