package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnUpdateUserPwdReq <br>
 * 功能: 修改用户密码 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * loginUserID INTEGER 0时表示不填写，后端以用户名为准 <br>
 * loginUserName OCTET STRING 用户名（用来获取用户ID信息） <br>
 * oldPassword OCTET STRING 旧密码 <br>
 * newPassword OCTET STRING 新密码 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateUserPwdReq extends BaseFStruct {
    /**
     * A value of 0 means not supplied, and loginUserName is then used to find the user.
     */
    public BigInteger loginUserID;

    /**
     * 用户名（用来获取用户ID信息）
     */
    public byte[] loginUserName;

    /**
     * 旧密码
     */
    public byte[] oldPassword;

    /**
     * 新密码
     */
    public byte[] newPassword;

    /**
     * 默认构造函数
     */
    public AsnUpdateUserPwdReq() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateUserPwdReq 源对象
     */
    public AsnUpdateUserPwdReq(AsnUpdateUserPwdReq pAsnUpdateUserPwdReq) {
        // Copies the byte arrays from the source.
        this.copy(pAsnUpdateUserPwdReq);
    }
}
