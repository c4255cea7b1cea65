package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * ISIS多拓扑接口协议信息表
 */
@NiClass
public class AsnIsCircMt extends BaseFStruct {

    /**
     * 接口名称, 必选, string - 接口名称可选范围为[0 - 64]
     */
    public byte[] ifName;
    
    /**
     * 使能BFD or not, 可选, integer
     */
    @Optional(tagClass = 2, value = 0)
    public int bfdEnable;

    /**
     * 使能BFD会话期间BFD三次握手 or not, 可选, integer
     */
    @Optional(tagClass = 2, value = 1)
    public int bfdBlockEn;

    /**
     * 最小接收时间间隔, 可选, integer - 最小接收时间间隔可选范围为[0 - 255]
     */
    @Optional(tagClass = 2, value = 2)
    public BigInteger bfdMinRx;

    /**
     * 最小发送时间间隔, 可选, integer - 最小发送时间间隔可选范围为[0 - 255]
     */
    @Optional(tagClass = 2, value = 3)
    public BigInteger bfdMinTx;

    /**
     * 接口资源 ID, 可选, struct AsnUniResID
     */
    @Optional(tagClass = 2, value = 4)
    public AsnUniResID ifResID;

    /**
     * 超时检测倍数, 可选, integer - 超时检测倍数可选范围为[3 - 50]
     */
    @Optional(tagClass = 2, value = 5)
    public BigInteger bfdMultiplierNumber;

    /**
     * Both optional int fields start at -1, which is outside the listed flag values, so a field
     * never assigned can be told apart from an explicit 0. The BigInteger and struct optionals
     * stay null instead.
     */
    public AsnIsCircMt() {
        super();
        /**
         * 使能BFD or not, 可选, integer
         */
        bfdEnable = -1;

        /**
         * 使能BFD会话期间BFD三次握手 or not, 可选, integer
         */
        bfdBlockEn = -1;
    }

    /**
     * Runs this() first so the -1 defaults exist before copy(rhs) overwrites them from the source.
     */
    public AsnIsCircMt(AsnIsCircMt rhs) {
        this();
        copy(rhs);
    }
}
