/*
 * Holds the credentials, authentication mode, timeouts, port and target address for one NETCONF
 * connection, with every text value kept as a raw byte array and every number as a BigInteger. It
 * is embedded in the single-device, batch, template and test requests of this package.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

@NiClass
public class AsnNetconfBasePara extends BaseFStruct {
    /**
     * 私钥
     */
    public byte[] strUsePrivateKey;

    /**
     * 认证方式
     */
    public BigInteger iAuthMode;

    /**
     * 登录用户
     */
    public byte[] strLoginUser;

    /**
     * 密码
     */
    public byte[] strLoginPwd;

    public byte[] passwordPhrase;

    /**
     * 登录超时
     */
    public BigInteger iLoginTimeout;

    /**
     * 超时时间
     */
    public BigInteger iResponseTimeout;

    /**
     * 端口
     */
    public BigInteger iPort;

    /**
     * 设备名称
     */
    public byte[] strDevName;

    /**
     * 设备IP
     */
    public byte[] strDevIP;

    /**
     * Only the device name and IP get zero-length UTF-8 arrays here; the credential arrays and all
     * numbers stay null until set.
     */
    public AsnNetconfBasePara() {
        strDevName = "".getBytes(StandardCharsets.UTF_8);
        strDevIP = "".getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Does not run the default constructor, so name and IP are not preset before copy runs.
     */
    public AsnNetconfBasePara(AsnNetconfBasePara inputStruct) {
        copy(inputStruct);
    }
}
