/*
 * Port resources of one network element: its ID, a list of per-type port counts, and an optional
 * name as bytes.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 单个网元端口资源的asn结构体
 *
 */
@NiClass
public class AsnPortResourceOfNe extends BaseFStruct {
    public int neID;

    public AsnPortTypeInfoList portResource = new AsnPortTypeInfoList();

    /**
     * Optional with value 4 and tag class 0, so the name may be absent.
     */
    @Optional(value = 4, tagClass = 0)
    public byte[] neName;

    public AsnPortResourceOfNe()
    {}

    public AsnPortResourceOfNe(final AsnPortResourceOfNe arg)
    {
        copy(arg);
    }
}
