/*
 * Request holder asking for the intermediate test result of one line, named by user ID, NE ID and
 * line ID; all three are BigInteger fields that stay null until the caller sets them.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetMidResultReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1，0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *线路所属网元的NEID。该字段不作为过滤条件，使用该字段就必须对该字段进行赋值。
     */

    public BigInteger neID;
    /**
     *查询中间测试结果的线路ID。该字段不作为过滤条件，取值范围[1，768]。
     */

    public BigInteger lineRealID;

    public AsnMarineGetMidResultReq()
    {
    }

    public AsnMarineGetMidResultReq(AsnMarineGetMidResultReq other)
    {
        this.copy(other);
    }
}
