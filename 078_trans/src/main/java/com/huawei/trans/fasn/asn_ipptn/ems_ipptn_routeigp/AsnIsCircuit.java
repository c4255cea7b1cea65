package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * ISIS 接口表
 */
@NiClass
public class AsnIsCircuit extends BaseFStruct {

    /**
     * 接口名称, 必选, string - 接口名称长度限制为[1 - 64]
     */
    public byte[] ifName;

    /**
     * IPv4支持 or not, 必选, integer
     */
    public int ipv4Enable;

    /**
     * 接口电路类型, 必选, integer
     */
    public int circuitLevelType;

    /**
     * 点至点链路
     */
    public int typeP2pEnable;

    /**
     * 一级Hello报文发送间隔, 可选, integer - 接口电路类型限定为 常规,点到点,点到多点,DCN为广播时, 发送间隔范围为[1 - 21845];组播时范围为[1 - 65535];为固定值3614400时，表明不发送
     */
    @Optional(tagClass = 2, value = 0)
    public BigInteger level1HelloTimer;

    /**
     * 二级Hello报文发送间隔, 可选, integer - 接口电路类型限定为 常规,点到点,点到多点,DCN为广播时, 发送间隔范围为[1 - 21845];组播时范围为[1 - 65535];为固定值3614400时，表明不发送
     */
    @Optional(tagClass = 2, value = 1)
    public BigInteger level2HelloTimer;

    /**
     * 一级邻居服务器时间倍数, 可选, integer - 接口电路类型限定为 常规,点到点,点到多点，DCN为广播时，时间倍数可选范围为[2 - 15]
     */
    @Optional(tagClass = 2, value = 2)
    public BigInteger level1HoldMultiplier;

    /**
     * 二级邻居服务器时间倍数, 可选, integer - 接口电路类型限定为 常规,点到点,点到多点，DCN为广播时，时间倍数可选范围为[2 - 15]
     */
    @Optional(tagClass = 2, value = 3)
    public BigInteger level2HoldMultiplier;

    /**
     * Hello报文发送模式, 必选, integer - Hello报文发送模式
     */
    public int helloMode;

    /**
     * P2P Hello报文发送间隔, 可选, integer - Interface's p2pHelloTimer range[1 - 21845]
     */
    @Optional(tagClass = 2, value = 4)
    public BigInteger p2pHelloTimer;

    /**
     * P2P邻居服务器时间倍数, 可选, integer - 服务器时间倍数可选范围为[2 - 15]
     */
    @Optional(tagClass = 2, value = 5)
    public BigInteger p2pHoldMulti;

    /**
     * Level1 Cost(coded by byte), 必选, integer - 有效范围 ：[1 - 63]
     */
    public BigInteger level1Cost;

    /**
     * Level2 Cost(coded by byte), 必选, integer - 有效范围 ：[1 - 63]
     */
    public BigInteger level2Cost;

    /**
     * 接口的同步状态，OSPF/ISIS及其VPN实例下下的各个进程感知本接口MPLS LDP状态, 可选, integer
     */
    @Optional(tagClass = 2, value = 6)
    public int ldpSyncState;

    /**
     * 是否配置接口上MPLS LDP同步状态转变为UP后的延时时间, 可选, integer
     */
    @Optional(tagClass = 2, value = 7)
    public int ldpSyncTimerEnable;

    /**
     * 接口的同步状态发生变化的延时的等待时间, 可选, integer - 延时等待时间，取值范围：[0-300]秒
     */
    @Optional(tagClass = 2, value = 8)
    public BigInteger ldpSyncTimer;

    /**
     * 当同步状态变为DOWN时，不用收到MPLS LDP UP消息，ISIS/OSPF及其所属VPN实例下所有进程，均无限期保持本接口DOWN的状态, 可选, integer
     */
    @Optional(tagClass = 2, value = 9)
    public int ldpSynInfinite;

    /**
     * 接口资源, 可选, struct AsnUniResID
     */
    @Optional(tagClass = 2, value = 10)
    public AsnUniResID ifResID;

    /**
     * HELLO报文鉴权, struct array AsnIsHelloAuthtication
     */
    public AsnIsHelloAuthticationList isHelloAuthtications;

    /**
     * Creates the authentication list up front, so callers can add entries at once and an instance
     * with no entries holds an empty list, not null.
     */
    public AsnIsCircuit() {
        super();
        /**
         * HELLO报文鉴权, struct array AsnIsHelloAuthticationList
         */
        isHelloAuthtications = new AsnIsHelloAuthticationList();

        /**
         * 接口的同步状态，OSPF/ISIS及其VPN实例下下的各个进程感知本接口MPLS LDP状态, 可选, integer
         */
        ldpSyncState = -1;

        /**
         * 是否配置接口上MPLS LDP同步状态转变为UP后的延时时间, 可选, integer
         */
        ldpSyncTimerEnable = -1;

        /**
         * 当同步状态变为DOWN时，不用收到MPLS LDP UP消息，ISIS/OSPF及其所属VPN实例下所有进程，均无限期保持本接口DOWN的状态, 可选, integer
         */
        ldpSynInfinite = -1;
    }

    /**
     * this() runs before copy(rhs) so the defaults are in place, and any field copy leaves alone
     * keeps them.
     */
    public AsnIsCircuit(AsnIsCircuit rhs) {
        this();
        copy(rhs);
    }
}
