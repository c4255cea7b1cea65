/*
 * Request holder for writing check settings: a user ID and the list of AsnMarineCheckComm entries
 * to apply. It shares its entry and list types with the get request, so both carry the same NE ID,
 * line ID and checkComm bit mask per entry.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSetCheckCommReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1-0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *设置新表项信息列表，要设置的信息列表如下：
     *
     *是否开启检测(取值范围[0,6])：
     *
     *0:公共项全关
     *
     *1:公共项全开
     *
     *2、3：测试模块项
     *
     *3:设备检测项
     *
     *4：MONOPT状态检测
     *
     *5：FIU+MDCM设备状态检测
     *
     *6：ADON设备状态检测
     *
     *该字段必须设置。
     */

    public AsnMarineSetCheckCommList checkCommList = new AsnMarineSetCheckCommList();

    public AsnMarineSetCheckCommReq()
    {
    }

    public AsnMarineSetCheckCommReq(AsnMarineSetCheckCommReq other)
    {
        this.copy(other);
    }
}
