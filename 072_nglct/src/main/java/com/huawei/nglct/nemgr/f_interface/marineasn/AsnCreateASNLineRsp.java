/*
 * Reply structure that reports a list of results rather than a single result, together with a line
 * ID. resultList starts as an empty list and lineID starts null.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNLineRsp
 */
@NiClass
public class AsnCreateASNLineRsp extends BaseFStruct {
    /**
     * resultList:返回结果表
     */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /**
     * lineID:线路ID
     */
    public BigInteger lineID;

    public AsnCreateASNLineRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNLineRsp(final AsnCreateASNLineRsp another) {
        this.copy(another);
    }
}
