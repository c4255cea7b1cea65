/*
 * Pairs one interface with one attribute value. Both parts are created when the object is built,
 * so neither field is null unless it is reassigned.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.trans.fasn.asn_util.asn_util.AsnAttribValue;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 接口和属性值
 *
 */

@NiClass
public class AsnEtherIFAttrVal extends BaseFStruct {
    public AsnEtherIF etherif = new AsnEtherIF(); //接口
    public AsnAttribValue attrValue = new AsnAttribValue(); //属性值

    public AsnEtherIFAttrVal() {
    }

    public AsnEtherIFAttrVal(AsnEtherIFAttrVal arg) {
        copy(arg);
    }
}
