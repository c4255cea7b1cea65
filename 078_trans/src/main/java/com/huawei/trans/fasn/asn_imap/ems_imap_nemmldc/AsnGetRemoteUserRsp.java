/*
 * Holds the reply to a remote user query: a result, the remote user attributes and a network
 * element ID list. Each part is paired with a boolean flag that defaults to false.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取远程用户响应消息
 *
 */
@NiClass
public class AsnGetRemoteUserRsp extends BaseFStruct {
    /** 结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 是否设置网元密码 */
    public boolean bSetNEPass;

    /** 远程用户属性 */
    public AsnRemoteUserAttr remoteUserAttr = new AsnRemoteUserAttr();

    /** 是否存在远程网元列表 */
    public boolean bSetNEList;

    /** 远程网元列表 */
    public AsnNEIDList neIDList = new AsnNEIDList();

    /** 无参构造 */
    public AsnGetRemoteUserRsp() {
    }

    /** 构造函数 */
    public AsnGetRemoteUserRsp(AsnGetRemoteUserRsp arg) {
        // Field initializers run before this body, so the result, attribute and list objects
        // already exist when copy(arg) is called.
        copy(arg);
    }
}
