package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 类名: AsnUserPwdChkReq <br>
 * 功能: 用户密码检查 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * strUserName OCTET STRING 用户名 <br>
 * strPwd OCTET STRING 用户密码 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUserPwdChkReq extends BaseFStruct {
    /**
     * Both fields are raw byte arrays with no declared charset.
     */
    public byte[] strUserName;

    public byte[] strPwd;

    /**
     * 默认构造函数
     */
    public AsnUserPwdChkReq() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUserPwdChkReq 源对象
     */
    public AsnUserPwdChkReq(AsnUserPwdChkReq pAsnUserPwdChkReq) {
        this.copy(pAsnUserPwdChkReq);
    }
}
