/*
 * Returns the unicast route table as an execution result plus the route entries. isVlanUnicast is
 * a plain boolean flag that stays false until it is set.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * {@link AsnGetUnicastRsp} (查询单播路由表响应消息)
 *
 */
@NiClass
public class AsnGetUnicastRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); //执行码 ,网元返回的错误码
    public boolean isVlanUnicast;
    public AsnUnicastList routeList = new AsnUnicastList(); //返回的信息

    /** 无参构造 */
    public AsnGetUnicastRsp() {
    }

    /** 拷贝构造 */
    public AsnGetUnicastRsp(AsnGetUnicastRsp arg) {
        copy(arg);
    }
}
