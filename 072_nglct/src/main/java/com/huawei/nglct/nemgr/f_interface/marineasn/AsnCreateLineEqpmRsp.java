/*
 * Reply structure with one field, a result list that starts as an empty AsnASNReturnList. One
 * response can therefore carry several results instead of a single AsnSingleReturn.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 结构体：AsnCreateLineEqpmRsp
 */
@NiClass
public class AsnCreateLineEqpmRsp extends BaseFStruct {
    /**
     * resultList:返回结果
     */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    public AsnCreateLineEqpmRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateLineEqpmRsp(final AsnCreateLineEqpmRsp another) {
        this.copy(another);
    }
}
