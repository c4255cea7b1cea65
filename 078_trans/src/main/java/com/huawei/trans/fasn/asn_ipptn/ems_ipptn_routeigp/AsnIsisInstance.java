package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * ISIS 配置
 */
@NiClass
public class AsnIsisInstance extends BaseFStruct {

    /**
     * VPRN实例对应的NE id, 必选, integer
     */
    public int neid;

    /**
     * VR id, 可选, integer - VR id 范围[0 - 64] 0表示默认VR
     */
    @Optional(tagClass = 2, value = 0)
    public int vrID;

    /**
     * 实例id, 必选, long unsigned integer - 范围 ：[1 - 65535]
     */
    public BigInteger instanceId;

    /**
     * 级别, 必选, integer - 协议实例级别
     */
    public int isLevel;

    /**
     * Specify ISIS cost type, 必选, integer - 以太网端口开销模式，等同于MIB的ISISEthernetCostMode，是number(2,4,6)这种形式的
     */
    public int costStyle;

    /**
     * SPF计算的最长执行时间间隔, 可选, long unsigned integer - SPF计算反馈间隔在使能智能定时器,自动开销模式, 模式为广域网或云专网,IP拓扑裁减失败计算时无效，此时使用最长时间间隔限制规则。
     * 有效范围：[1-120]
     */
    @Optional(tagClass = 2, value = 1)
    public BigInteger spfMaxInterval;

    /**
     * SPF计算第一次激活的延迟时间, 可选, long unsigned integer - SPF计算反馈间隔在使能智能定时器,自动开销模式, 模式为广域网或云专网时无效，此时使用最初时间间隔。 有效范围：[10-6000]
     * 默认值:5500
     */
    @Optional(tagClass = 2, value = 2)
    public BigInteger spfInitInterval;

    /**
     * SPF计算后表项再次计算的延迟时间, 可选, long unsigned int - SPF计算反馈间隔在使能智能定时器,自动开销模式, 模式为广域网或云专网,IP拓扑裁减失败即计算失败时无效，
     * 此时使用递增延迟时间间隔限制规则。有效范围：[10-6000],默认值:2000
     */
    @Optional(tagClass = 2, value = 3)
    public BigInteger spfIncrInterval;

    /**
     * 一级链路状态协议报文初始RemainingLifetime(second), 可选, long unsigned integer - 范围: [900~65535] 默认900 四字节整数，存在packed bit
     */
    @Optional(tagClass = 2, value = 4)
    public BigInteger level1lspLengthOrig;

    /**
     * 二级链路状态协议报文初始RemainingLifetime(second)
     */
    @Optional(tagClass = 2, value = 5)
    public BigInteger level2lspLengthOrig;

    /**
     * 连续接收SNP报文之间间隔时间(second), 可选, long unsigned integer - 范围: [1,10]默认步长10 四字节整数，存在packed bit
     */
    @Optional(tagClass = 2, value = 6)
    public BigInteger lspReceiveLength;

    /**
     * IPv6映射，ISIS配置Mt的ipv6-family的视图下, 可选, string -
     * atom: The space exclusive symbolic name for ISIS, string length[0:1..32]
     */
    @Optional(tagClass = 2, value = 7)
    public byte[] localSymbolicName;

    /**
     * Default automatic bandwidth cost, 必选, integer - 参考带宽，用于ISIS的开销自动计算（当ISIS使用相对开销或开销类型转换时生效），
     * 0代表开销自动计算功能去使能，不根据端口带宽变化计算开销，保留上一次计算值。
     */
    public int stdAutoCostEnable;

    /**
     * 参考带宽, 必选
     */
    public BigInteger stdbandwidth;

    /**
     * 一级最大LSP传输间隔时间, 可选, long unsigned integer - 范围 ：[1-120]
     */
    @Optional(tagClass = 2, value = 8)
    public BigInteger level1LspGenMaxInterval;

    /**
     * 二级最大LSP传输间隔时间, 可选, long unsigned integer - 范围 ：[1-120]
     */
    @Optional(tagClass = 2, value = 9)
    public BigInteger level2LspGenMaxInterval;

    /**
     * 一级初始LSP传输间隔时间, 可选, long unsigned integer - 缺省值为：50，范围：[10-60000]
     */
    @Optional(tagClass = 2, value = 10)
    public BigInteger level1LspGenInitInterval;

    /**
     * 二级初始LSP传输间隔时间, 可选, long unsigned integer - 缺省值为：50，范围：[10-60000]
     */
    @Optional(tagClass = 2, value = 11)
    public BigInteger level2LspGenInitInterval;

    /**
     * 一级递增LSP传输间隔时间, 可选, long unsigned integer - 缺省值为：2000，范围：[10-60000]
     */
    @Optional(tagClass = 2, value = 12)
    public BigInteger level1LspGenIncrInterval;

    /**
     * 二级递增LSP传输间隔时间, 可选, long unsigned integer - 缺省值为：2000，范围：[10-60000]
     */
    @Optional(tagClass = 2, value = 13)
    public BigInteger level2LspGenIncrInterval;

    /**
     * 一级使能快速扩散, 可选, integer
     */
    @Optional(tagClass = 2, value = 14)
    public int level1FlashFloodEnable;

    /**
     * 二级使能快速扩散, 可选, integer
     */
    @Optional(tagClass = 2, value = 15)
    public int level2FlashFloodEnable;

    /**
     * 一级配置快速扩散报文数量, 可选, long unsigned integer
     */
    @Optional(tagClass = 2, value = 16)
    public BigInteger level1FlashFloodLspNum;

    /**
     * 二级配置快速扩散报文数量, 可选, long unsigned integer
     */
    @Optional(tagClass = 2, value = 17)
    public BigInteger level2FlashFloodLspNum;

    /**
     * 一级配置快速扩散最大个数, 可选, long unsigned integer - 0 means infinite
     */
    @Optional(tagClass = 2, value = 18)
    public BigInteger level1FlashFloodMaxTime;

    /**
     * 二级配置快速扩散最大个数, 可选, long unsigned integer - 0 means infinite
     */
    @Optional(tagClass = 2, value = 19)
    public BigInteger level2FlashFloodMaxTime;

    /**
     * 是否启动ISIS-LDP同步机制, 可选, integer
     */
    @Optional(tagClass = 2, value = 20)
    public int ldpSyncEnable;

    /**
     * 是否由ISIS自动绑定接口, 可选, integer
     */
    @Optional(tagClass = 2, value = 21)
    public int ldpSyncBind;

    /**
     * 是否配置ISIS-LDP同步状态转变为UP后的延时时间, 可选, integer
     */
    @Optional(tagClass = 2, value = 22)
    public int ldpSyncTimerEnable;

    /**
     * 当同步状态发生变化的延时的等待时间, 可选, long unsigned int - 延时等待时间，取值范围：[5-300]秒
     */
    @Optional(tagClass = 2, value = 23)
    public BigInteger ldpSyncTimer;

    /**
     * 当同步状态变为DOWN时，不用收到MPLS LDP UP消息，而无限期保持ISIS某节点上此链路的状态, 可选, integer
     */
    @Optional(tagClass = 2, value = 24)
    public int ldpSynInfinite;

    /**
     * 隶属VRF名称, 可选, string
     */
    @Optional(tagClass = 2, value = 25)
    public byte[] vpnName;

    /**
     * Net地址, struct array AsnIsNetEntity
     */
    public AsnIsNetEntityList isNetEntitys;

    /**
     * ISIS 接口表, struct array AsnIsCircuit
     */
    public AsnIsCircuitList isCircuits;

    /**
     * ISIS 多拓扑配置, struct array AsnIsSiteMT
     */
    public AsnIsSiteMTList isSiteMTs;

    /**
     * The child lists start empty and non-null. Every optional int starts at -1, so an unset vrID
     * can be told apart from 0, which means the default VR. The optional BigInteger and byte[]
     * fields stay null when unset.
     */
    public AsnIsisInstance() {
        super();
        /**
         * Net地址, struct array AsnIsNetEntity
         */
        isNetEntitys = new AsnIsNetEntityList();

        /**
         * ISIS 接口表, struct array AsnIsCircuit
         */
        isCircuits = new AsnIsCircuitList();

        /**
         * ISIS 多拓扑配置, struct array AsnIsSiteMT
         */
        isSiteMTs = new AsnIsSiteMTList();

        /**
         * VR id, 可选, integer - VR id 范围[0 - 64] 0表示默认VR
         */
        vrID = -1;

        /**
         * 一级使能快速扩散, 可选, integer
         */
        level1FlashFloodEnable = -1;

        /**
         * 二级使能快速扩散, 可选, integer
         */
        level2FlashFloodEnable = -1;

        /**
         * 是否启动ISIS-LDP同步机制, 可选, integer
         */
        ldpSyncEnable = -1;

        /**
         * 是否由ISIS自动绑定接口, 可选, integer
         */
        ldpSyncBind = -1;

        /**
         * 是否配置ISIS-LDP同步状态转变为UP后的延时时间, 可选, integer
         */
        ldpSyncTimerEnable = -1;

        /**
         * 当同步状态变为DOWN时，不用收到MPLS LDP UP消息，而无限期保持ISIS某节点上此链路的状态, 可选, integer
         */
        ldpSynInfinite = -1;
    }

    /**
     * this() runs before copy(rhs) so the lists and -1 markers exist before the source fields are
     * copied over them.
     */
    public AsnIsisInstance(AsnIsisInstance rhs) {
        this();
        copy(rhs);
    }
}
