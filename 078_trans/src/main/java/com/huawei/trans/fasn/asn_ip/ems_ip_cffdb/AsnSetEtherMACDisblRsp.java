/*
 * Replies to the MAC setting request with a result and the bridge group list. Each AsnVLANUnit in
 * the list has its own errReturn, so per-entry outcomes can be read beside the overall result.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnSetEtherMACDisblRsp(下发单播MAC路由信息响应)
 *
 */
@NiClass
public class AsnSetEtherMACDisblRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); //执行码
    public AsnVBUnitList vbUnitList = new AsnVBUnitList();//VB组信息

    /** 无参构造 */
    public AsnSetEtherMACDisblRsp() {
    }

    /** 拷贝构造 */
    public AsnSetEtherMACDisblRsp(AsnSetEtherMACDisblRsp arg) {
        copy(arg);
    }
}
