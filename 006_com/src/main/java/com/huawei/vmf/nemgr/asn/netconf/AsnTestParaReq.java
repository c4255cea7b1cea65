/*
 * Request to test a NETCONF parameter block against one device, giving the operator id, device id,
 * device IP and the parameters; only the test flag is marked @Optional. The device IP sits beside
 * the block, whose own IP field is preset to an empty array.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTestParaReq extends BaseFStruct {

    /**
     * 操作员userID
     */
    public BigInteger iUserID;

    /**
     * 设备id
     */
    public BigInteger iDevID;

    /**
     * 测试标识
     */
    @Optional(2)
    public BigInteger iV5V8TestLogo;

    /**
     * 设备IP
     */
    public byte[] strDevIP;

    /**
     * 待测试的netconf参数
     */
    public AsnNetconfBasePara oNetconfBasePara = new AsnNetconfBasePara();

    public AsnTestParaReq() {
    }

    public AsnTestParaReq(AsnTestParaReq inputStruct) {
        copy(inputStruct);
    }
}
