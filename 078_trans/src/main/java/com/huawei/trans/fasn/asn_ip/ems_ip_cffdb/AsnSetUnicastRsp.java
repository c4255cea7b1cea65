/*
 * Replies to a unicast route setting request with only an execution result and no route data. The
 * result object is non-null right after construction.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * {@link AsnSetUnicastRsp} (下发单播路由响应消息)
 *
 */
@NiClass
public class AsnSetUnicastRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); //执行码

    /** 无参构造 */
    public AsnSetUnicastRsp() {
    }

    /** 拷贝构造 */
    public AsnSetUnicastRsp(AsnSetUnicastRsp arg) {
        copy(arg);
    }
}
