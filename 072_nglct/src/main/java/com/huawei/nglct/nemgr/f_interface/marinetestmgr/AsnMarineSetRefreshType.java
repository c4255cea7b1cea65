/*
 * One refresh-strategy entry naming an NE, a line and a refresh type of 0 for full or 1 for
 * incremental refresh; the set request and the get request and response carry it inside
 * AsnMarineSetRefreshTypeList.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description:          线路刷新策略
 */
@NiClass
public class AsnMarineSetRefreshType extends BaseFStruct
{
    /**
     *网元id，该字段必须设置
     */

    public BigInteger neID;
    /**
     *线路id，该字段必须设置
     */

    public BigInteger lineID;
    /**
     *刷新类型。取值范围[0,1]。该字段必须设置
     *
     *0：完全刷新
     *
     *1：增量刷新
     *
     */

    public BigInteger refreshType;

    public AsnMarineSetRefreshType()
    {
    }

    public AsnMarineSetRefreshType(AsnMarineSetRefreshType other)
    {
        this.copy(other);
    }
}
