package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnUpdateUserPwdRsp <br>
 * 功能: 修改用户密码响应 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * result INTEGER 应答结果 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateUserPwdRsp extends BaseFStruct {
    /**
     * Result code of the password change.
     */
    public BigInteger result;

    /**
     * 默认构造函数
     */
    public AsnUpdateUserPwdRsp() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateUserPwdRsp 源对象
     */
    public AsnUpdateUserPwdRsp(AsnUpdateUserPwdRsp pAsnUpdateUserPwdRsp) {
        this.copy(pAsnUpdateUserPwdRsp);
    }
}
