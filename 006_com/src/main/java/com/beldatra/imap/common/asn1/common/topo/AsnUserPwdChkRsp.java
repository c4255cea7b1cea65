package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 类名: AsnUserPwdChkRsp <br>
 * 功能: 用户密码检查响应 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * result INTEGER 0:success, 1:fail <br>
 * userValidTime INTEGER 用户有效时间<br>
 * paraList AsnUserPwdChkRspSeqOf <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUserPwdChkRsp extends BaseFStruct {
    /**
     * 0:success, 1:fail
     */
    public BigInteger result;

    /**
     * 用户有效时间
     */
    public BigInteger userValidTime;

    /**
     * Optional tag 0. It stays null unless set, which marks the list as absent.
     */
    @Optional(0)
    public AsnUserPwdChkRspSeqOf paraList;

    /**
     * 默认构造函数
     */
    public AsnUserPwdChkRsp() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUserPwdChkRsp 源对象
     */
    public AsnUserPwdChkRsp(AsnUserPwdChkRsp pAsnUserPwdChkRsp) {
        this.copy(pAsnUserPwdChkRsp);
    }
}
