package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 网络接口资源
 */
@NiClass
public class AsnL3IfmRes extends BaseFStruct {

    /**
     * VPRN实例对应的NE id, 必选, integer
     */
    public int neid;

    /**
     * 三层管理通道名称, 必选, string - 三层管理通道名称长度限制为[1 - 64]
     */
    public byte[] ifName;

    /**
     * 三层管理通道描述, 可选, string - 三层管理通道描述长度限制为[0 - 64]
     */
    @Optional(tagClass = 2, value = 0)
    public byte[] ifDes;

    /**
     * 接口资源统一ID, 必选, struct AsnUniResID
     */
    public AsnUniResID uniResID;

    /**
     * uniResID is required, so it is created up front and never starts as null.
     */
    public AsnL3IfmRes() {
        super();
        /**
         * 网络接口资源, struct AsnUniResID
         */
        uniResID = new AsnUniResID();
    }

    /**
     * this() creates uniResID before copy(rhs) fills it.
     */
    public AsnL3IfmRes(AsnL3IfmRes rhs) {
        this();
        copy(rhs);
    }
}
