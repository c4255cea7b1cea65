/*
 * Request holder for reading smoothing-filter status: a user ID and a list of
 * AsnMarineSmoothFilterStatus entries used as the NE filter. The list starts empty and has to be
 * filled before use, as its field comment requires.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetSmoothFilterStatusReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1-0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *获取滤波状态信息列表，目前老化模式过滤方式为按网元过滤，该字段必须设置。
     */

    public AsnMarineSetSmoothFilterStatusList smoothFilterStatusList = new AsnMarineSetSmoothFilterStatusList();

    public AsnMarineGetSmoothFilterStatusReq()
    {
    }

    public AsnMarineGetSmoothFilterStatusReq(AsnMarineGetSmoothFilterStatusReq other)
    {
        this.copy(other);
    }
}
