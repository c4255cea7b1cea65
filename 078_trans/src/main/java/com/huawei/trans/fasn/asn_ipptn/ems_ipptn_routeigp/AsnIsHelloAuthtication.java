package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * ISIS HELLO键密码管理 
 * 
 */
@NiClass
public class AsnIsHelloAuthtication extends BaseFStruct {

    /**
     * 等级, 必选, integer - 1表示一级 1-2表示二级 为了与Mib的值一致
     */
    public int levelType;

    /**
     * 密码类型, 必选, integer - 支持两种加密方式的密码，等同于Mib的simPasswordType，simple|md5
     */
    public int passwordType;

    /**
     * md5密码, 可选, string - md5 is Interface's pwd range[1 - 255]
     */
    @Optional(tagClass = 2, value = 0)
    public byte[] md5Password;

    /**
     * 简单密码, 可选, string - Interface's pwd range[1 - 255]
     */
    @Optional(tagClass = 2, value = 1)
    public byte[] simplePassword;

    /**
     * 密钥id
     */
    @Optional(tagClass = 2, value = 2)
    public BigInteger keyId;

    /**
     * 报文认证这时是hello还是csnp|hello|all_level, 必选, integer - 等同于Mib的helloAuthentication
     */
    public int serviceType;

    /**
     * No defaults are set here; levelType, passwordType and serviceType start at 0.
     */
    public AsnIsHelloAuthtication() {
        super();
    }

    /**
     * Unlike other copy constructors here, this one does not call this(); it relies on the
     * implicit super() before copy(rhs).
     */
    public AsnIsHelloAuthtication(AsnIsHelloAuthtication rhs) {
        copy(rhs);
    }

    /**
     * 不输出密码字段
     */
    @Override
    public String toString() {
        // md5Password and simplePassword are left out on purpose, so the secrets never reach logs
        // or debug output. Any new secret field must be left out here too.
        return "AsnIsHelloAuthtication{" +
            "levelType=" + levelType +
            ", passwordType=" + passwordType +
            ", keyId=" + keyId +
            ", serviceType=" + serviceType +
            '}';
    }
}
