/*
 * Request holder for querying line test states: a user ID and an AsnNEIDList naming the NEs to
 * filter on. The NE list is created empty and has to be filled before the request is used.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineQueryLineStateReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1，0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *网元ID过滤，该字段必须设置。
     */

    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnMarineQueryLineStateReq()
    {
    }

    public AsnMarineQueryLineStateReq(AsnMarineQueryLineStateReq other)
    {
        this.copy(other);
    }
}
