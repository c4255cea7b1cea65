/*
 * Request holder for reading check settings: a user ID and a list of AsnMarineCheckComm entries,
 * each giving an NE ID, a real line ID and a checkComm bit mask.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetCheckCommReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1-0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *邮轮信息列表填写已存在的信息。
     */

    public AsnMarineSetCheckCommList checkCommList = new AsnMarineSetCheckCommList();

    public AsnMarineGetCheckCommReq()
    {
    }

    public AsnMarineGetCheckCommReq(AsnMarineGetCheckCommReq other)
    {
        this.copy(other);
    }
}
