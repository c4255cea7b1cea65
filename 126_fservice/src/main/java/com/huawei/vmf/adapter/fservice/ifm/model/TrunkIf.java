package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * TrunkIf 聚合口的定义。
 * 聚合端口的映射关系：
 * <table border="1" combine columns="yes">
 * <thead>
 * <tr>
 * <th>属性（Java类）</th>
 * <th>映射名称</th>
 * <th>描述</th>
 * </tr>
 * </thead> <tbody>
 * <tr>
 * <td>{@link TrunkIf#ifIndex ifIndex}</td>
 * <td>ifIndex</td>
 * <td>ifIndex</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#ifName ifName}</td>
 * <td>ifName</td>
 * <td>接口号</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#minUpNum minUpNum}</td>
 * <td>minUpNum</td>
 * <td>阈值端口数</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#maxUpNum maxUpNum}</td>
 * <td>maxUpNum</td>
 * <td>最大端口数(framework不显示)</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#hashType hashType}</td>
 * <td>hashType</td>
 * <td>哈希计算规则</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#workMode workMode}</td>
 * <td>workMode</td>
 * <td>工作模式</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#portPriority portPriority}</td>
 * <td>portPriority</td>
 * <td>端口优先级</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#rcvTimeoutType rcvTimeoutType}</td>
 * <td>rcvTimeoutType</td>
 * <td>LACP PDU报文超时间隔类型</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#supportPrmpt supportPrmpt}</td>
 * <td>supportPrmpt</td>
 * <td>supportPrmpt</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#selectPortStd selectPortStd}</td>
 * <td>selectPortStd</td>
 * <td>端口选择原则</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#promptDelay promptDelay}</td>
 * <td>promptDelay</td>
 * <td>Prompt delay</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#maxActiveNum maxActiveNum}</td>
 * <td>maxActiveNum</td>
 * <td>主链路端口模式下，支持的最大活跃端口数量</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#serialNumber serialNumber}</td>
 * <td>serialNumber</td>
 * <td>测速周期</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#trunkType trunkType}</td>
 * <td>trunkType</td>
 * <td>聚合类型</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#minUpBand minUpBand}</td>
 * <td>minUpBand</td>
 * <td>上行带宽</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#upMemberIfNum upMemberIfNum}</td>
 * <td>upMemberIfNum</td>
 * <td>成员口数量</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#memberIfNum memberIfNum}</td>
 * <td>memberIfNum</td>
 * <td>成员口数量</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#onlineMemberIfNum onlineMemberIfNum}</td>
 * <td>onlineMemberIfNum</td>
 * <td>成员口数量</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#maxBandWidth maxBandWidth}</td>
 * <td>maxBandWidth</td>
 * <td>最大带宽</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#ifMac ifMac}</td>
 * <td>ifMac</td>
 * <td>ifMac</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#preemptEnable preemptEnable}</td>
 * <td>preemptEnable</td>
 * <td>为了端口抢占</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#preemptDelayTime preemptDelayTime}</td>
 * <td>preemptDelayTime</td>
 * <td>抢占时间</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#inactivePortShutdown inactivePortShutdown}</td>
 * <td>inactivePortShutdown</td>
 * <td>inactivePortShutdown</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#smlkFlushVlanId smlkFlushVlanId}</td>
 * <td>smlkFlushVlanId</td>
 * <td>用于控制SMLK组网主量报文从发送口更新，有VLAN刷新发生时，向指定VLAN发送主量FDB报文</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#preemptDelaySec preemptDelaySec}</td>
 * <td>preemptDelaySec</td>
 * <td>PreemptDelaySec</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#preemptDelayMS preemptDelayMS}</td>
 * <td>preemptDelayMS</td>
 * <td>PreemptDelayMS</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#fastTimeoutUserDefinedValue fastTimeoutUserDefinedValue}</td>
 * <td>fastTimeoutUserDefinedValue</td>
 * <td>快速取值（framework不显示）</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#mixRateEnable mixRateEnable}</td>
 * <td>mixRateEnable</td>
 * <td>支持千兆和百兆速率混合的gpc（framework不显示）</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#backUpEnable backUpEnable}</td>
 * <td>backUpEnable</td>
 * <td>backUpEnable</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#dampStaFlapEn dampStaFlapEn}</td>
 * <td>dampStaFlapEn</td>
 * <td>本地站点抑制时长使能</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#dampUnexpMacEn dampUnexpMacEn}</td>
 * <td>dampUnexpMacEn</td>
 * <td>远端站点抑制时长使能</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#collectMaxDelay collectMaxDelay}</td>
 * <td>collectMaxDelay</td>
 * <td>WTR</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#vrrpId vrrpId}</td>
 * <td>vrrpId</td>
 * <td>vrrpId</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#vrrpIfName vrrpIfName}</td>
 * <td>vrrpIfName</td>
 * <td>Vrrp接口名</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#vrrpLacpPri vrrpLacpPri}</td>
 * <td>vrrpLacpPri</td>
 * <td>Share对接设备的LACP优先级</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#portUpNum portUpNum}</td>
 * <td>portUpNum</td>
 * <td>portUpNum</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#portIdExt portIdExt}</td>
 * <td>portIdExt</td>
 * <td>portIdExt</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#trunkSysMac trunkSysMac}</td>
 * <td>trunkSysMac</td>
 * <td>主板的系统MAC</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#operSysMac operSysMac}</td>
 * <td>operSysMac</td>
 * <td>operSysMac</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#operSysPri operSysPri}</td>
 * <td>operSysPri</td>
 * <td>operSysPri</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#sysMacSource sysMacSource}</td>
 * <td>sysMacSource</td>
 * <td>系统MAC来源</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#lacpPortKey lacpPortKey}</td>
 * <td>lacpPortKey</td>
 * <td>lacpPortKey</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#lacpSysPriority lacpSysPriority}</td>
 * <td>lacpSysPriority</td>
 * <td>本端设备的LACP优先级</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#locality locality}</td>
 * <td>locality</td>
 * <td>locality</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#trunkDualRcvEnable trunkDualRcvEnable}</td>
 * <td>trunkDualRcvEnable</td>
 * <td>trunkDualRcvEnable</td>
 * </tr>
 * <tr>
 * <td>{@link TrunkIf#trunkMemberIfs trunkMemberIfs}</td>
 * <td>trunkMemberIfs</td>
 * <td>聚合成员口</td>
 * </tr>
 * </tbody>
 * </table>
 */
public class TrunkIf extends DeployableMO
{

    /**
     * Changing this value makes previously serialized TrunkIf instances fail to deserialize.
     */
    private static final long serialVersionUID = 8066707608109597029L;

    /**
     * 聚合口IfName
     */
    public static final String IF_NAME = "ifName";

    /**
     * 聚合口中链路口最大有效数目
     */
    public static final String MAX_UP_NUM = "maxUpNum";

    /**
     * Hash计算规则索引
     */
    public static final String HASH_TYPE = "hashType";

    /**
     * 聚合口IfName
     */
    public static final String MO_IFNAME = "ifName";

    /**
     * 聚合口中链路口最小有效数目
     */
    public static final String MIN_UP_NUM = "minUpNum";

    /**
     * 聚合模式
     */
    public static final String WORK_MODE = "workMode";

    /**
     * 设置LACP PDU报文超时间隔类型
     */
    public static final String RCV_TIMEOUT_TYPE = "rcvTimeoutType";

    /**
     * TRUE表示支持prompt，FALSE表示不支持prompt
     */
    public static final String SUPPORT_PRMPT = "supportPrmpt";

    /**
     * 端口选择原则
     */
    public static final String SELECT_PORT_STD = "selectPortStd";

    /**
     * 聚合接口类型
     */
    public static final String TRUNK_TYPE = "trunkType";

    /**
     * Prompt delay
     */
    public static final String PROMPT_DELAY = "promptDelay";

    /**
     * 主链路端口模式下，支持的最大活跃端口数量
     */
    public static final String MAX_ACTIVE_NUM = "maxActiveNum";

    /**
     * 测速周期，单位10s，取值范围0-30，0为不测速。
     */
    public static final String SERIAL_NUMBER = "serialNumber";

    /**
     * 聚合口成员口
     */
    public static final String TRUNK_MEMBER_IFS = "trunkMemberIfs";

    /**
     * 速率优先级方式选择端口
     */
    public static final class SELECT_PORT_STD_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 优先速率方式选择端口
         */
        public static final Integer SPEED = 0;

        /**
         * 优先端口方式选择端口
         */
        public static final Integer PRORITY = 1;

        /**
         * 优先端口方式选择端口,portPriority对应的值是2
         */
        public static final Integer PRIORITY = 2;
    }

    /**
     * 北向接口对应的端口选择原则
     */
    public static final class NBI_SELECT_PORT_STD_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 优先速率方式选择端口
         */
        public static final Integer SPEED = 1;

        /**
         * 优先端口方式选择端口
         */
        public static final Integer PRORITY = 2;

    }

    /**
     * 聚合接口类型的常量。
     */
    public static final class TRUNK_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Eth-Trunk
         */
        public static final Integer ETH_TRUNK = 65539;

        /**
         * IP-Trunk
         */
        public static final Integer IPTRUNK = 65540;
    }

    /**
     * LACP PDU超时间隔类型的常量。
     */
    public static final class RCV_TIMEOUT_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 慢模式
         */
        public static final Integer SLOW = 0;

        /**
         * 快模式
         */
        public static final Integer FAST = 1;
    }

    /**
     * 端口聚合模式的常量。
     */
    public static final class WORK_MODE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 端口手工模式
         */
        public static final Integer MANUAL = 0;

        /**
         * 端口LACP动态聚合模式
         */
        public static final Integer DYNAMIC = 1;

        /**
         * 端口LACP静态聚合模式
         */
        public static final Integer STATIC = 2;

        /**
         * BPDU备份模式
         */
        public static final Integer BACKUP = 3;

        /**
         * 不存在模式
         */
        public static final Integer NO_EXIST_MODE = 4;
    };

    /**
     * 哈希计算规则索引的常量。
     */
    public static final class HASH_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 基于源IP地址
         */
        public static final Integer IP = 0;

        /**
         * 基于源MAC地址
         */
        public static final Integer MAC = 1;

        /**
         * 基于包
         */
        public static final Integer PACKET_ALL = 2;

        /**
         * 不存在类型
         */
        public static final Integer NO_EXIST_TYPE = 3;

        /**
         * 增强型
         */
        public static final Integer ENHANCED = 4;

        /**
         * 目的IP
         */
        public static final Integer DESIP = 5;

        /**
         * 目的MAC
         */
        public static final Integer DESMAC = 6;

        /**
         * 源IP
         */
        public static final Integer SOURCEIP = 7;

        /**
         * 源MAC
         */
        public static final Integer SOURCEMAC = 8;

        /**
         * L3+L4
         */
        public static final Integer STREAM = 9;

        /**
         * L4
         */
        public static final Integer L4 = 10;

        /**
         * 对称
         */
        public static final Integer SYMMETRIC = 11;

        /**
         * 对称补充
         */
        public static final Integer SYMMETRICCOMPLEMENT = 12;
    };

    /**
     * 系统MAC来源
     */
    public static final String SYS_MAC_SOURCE = "sysMacSource";

    /**
     * 系统MAC来源常量
     */
    public static final class SYS_MAC_SOURCE_ENUM
    {

        /**
         * 系统MAC无效
         */
        public static final Integer INVALID = 0;

        /**
         * 系统MAC来源于本地
         */
        public static final Integer LOCAL = 1;

        /**
         * 系统MAC来源于远端
         */
        public static final Integer REMOTE = 2;
    }

    /**
     * Fields are boxed types, so every setting can be null to mean not given; callers must check
     * before unboxing.
     */
    private Integer ifIndex;

    private String ifName;

    /**
     * Paired with maxUpNum; nothing in this class checks that the minimum stays at or below the
     * maximum.
     */
    private Integer minUpNum;

    private Integer maxUpNum;

    /**
     * Expected to hold one of the HASH_TYPE_ENUM codes, though any Integer is accepted here.
     */
    private Integer hashType;

    /**
     * Expected to hold one of the WORK_MODE_ENUM codes, from 0 for manual to 4 for no mode.
     */
    private Integer workMode;

    private Integer portPriority;

    /**
     * Expected to hold RCV_TIMEOUT_TYPE_ENUM.SLOW (0) or FAST (1).
     */
    private Integer rcvTimeoutType;

    private Boolean supportPrmpt;

    /**
     * Expected to hold a SELECT_PORT_STD_ENUM code; the northbound interface uses
     * NBI_SELECT_PORT_STD_ENUM, whose codes are each one higher, for example speed is 0 here and 1
     * there.
     */
    private Integer selectPortStd;

    private Long promptDelay;

    private Integer maxActiveNum;

    /**
     * Speed measurement period in units of 10 seconds, from 0 to 30, where 0 turns measurement
     * off; for example 6 means every 60 seconds. The range is not enforced here.
     */
    private Integer serialNumber;

    /**
     * Expected to hold a TRUNK_TYPE_ENUM code, for example 65539 for Eth-Trunk.
     */
    private Integer trunkType;

    private Long minUpBand;

    private Integer upMemberIfNum;

    private Integer memberIfNum;

    private Integer onlineMemberIfNum;

    // iptrunk相关属性

    private Long maxBandWidth;

    private String ifMac;

    private Boolean preemptEnable;

    private Integer preemptDelayTime;

    private Boolean inactivePortShutdown;

    // LACP增强特性属性

    private Integer smlkFlushVlanId;

    /**
     * Preemption delay is held both as preemptDelayTime and as seconds plus milliseconds; this
     * class does not keep them in sync.
     */
    private Integer preemptDelaySec;

    private Integer preemptDelayMS;

    // trunk接口快速超时时间自定义取值

    private Integer fastTimeoutUserDefinedValue;

    // 支持千兆和百兆速率混合的gpc

    private Boolean mixRateEnable;

    private Boolean backUpEnable;

    private Boolean dampStaFlapEn;

    private Boolean dampUnexpMacEn;

    private Integer collectMaxDelay;

    private Integer vrrpId;

    private String vrrpIfName;

    private Integer vrrpLacpPri;

    private Integer portUpNum;

    private Boolean portIdExt;

    private String trunkSysMac;

    private String operSysMac;

    private Integer operSysPri;

    /**
     * Expected to hold a SYS_MAC_SOURCE_ENUM code: 0 invalid, 1 local, 2 remote.
     */
    private Integer sysMacSource;

    private Integer lacpPortKey;

    private Integer lacpSysPriority;

    private Boolean locality;

    private Boolean trunkDualRcvEnable;

    /**
     * The is and get accessors for Boolean fields return the same field, so both names stay
     * consistent; either can return null.
     */
    public Boolean isMixRateEnable()
    {
        return mixRateEnable;
    }

    public Boolean isBackUpEnable()
    {
        return backUpEnable;
    }

    public Boolean isDampStaFlapEn()
    {
        return dampStaFlapEn;
    }

    public Boolean isDampUnexpMacEn()
    {
        return dampUnexpMacEn;
    }

    public Boolean isPortIdExt()
    {
        return portIdExt;
    }

    public Boolean isLocality()
    {
        return locality;
    }

    public Boolean isTrunkDualRcvEnable()
    {
        return trunkDualRcvEnable;
    }

    public Boolean isPreemptEnable()
    {
        return preemptEnable;
    }

    public Boolean isInactivePortShutdown()
    {
        return inactivePortShutdown;
    }

    /**
     * Instances of this class report the IFMTRUNK feature, the same feature that TrunkMemberIf
     * reports, so trunks and their members are handled under one feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.IFMTRUNK;
    }

    /**
     * Holds the member ports; left null until set or first filled by addTrunkMemberIfs.
     */
    private Collection<TrunkMemberIf> trunkMemberIfs;

    /**
     * The hash combines the superclass hash with ifName only, matching equals below, so two trunks
     * with the same ifName and equal superclass state hash alike whatever their other fields hold.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null ifName contributes 0, so a trunk without a name still hashes without throwing.
        result = prime * result +
            ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Equality is decided by the superclass plus ifName alone; ifIndex, member lists and every
     * LACP setting are ignored, so objects differing only there count as the same trunk in sets
     * and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first; this relies on it returning false for a null argument,
        // since obj.getClass() below is called without a null check of its own.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a plain TrunkIf even with
        // the same ifName, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TrunkIf other = (TrunkIf) obj;

        // Objects.equals treats two null names as equal, so two unnamed trunks can compare equal
        // when the superclass agrees.
        return Objects.equals(this.ifName, other.ifName);
    }

    /**
     * 增量添加聚合成员口Members
     * 
     * @param trunkMemberIfs trunkMemberIfs
     */
    public void addTrunkMemberIfs(Collection<TrunkMemberIf> trunkMemberIfs)
    {
        // A null or empty argument returns at once, leaving the current collection untouched; in
        // particular, it does not create an empty list.
        if (CollectionUtils.isEmpty(trunkMemberIfs))
        {
            return;
        }

        // The collection is created on the first non-empty add, so a TrunkIf that never receives
        // members keeps a null collection and getTrunkMemberIfs returns null rather than an empty
        // collection.
        if (null == this.trunkMemberIfs)
        {
            // If the collection was set through setTrunkMemberIfs, addAll writes into that
            // caller's collection instead of this new list, so an unmodifiable collection passed
            // there will reject the add.
            this.trunkMemberIfs = new ArrayList<TrunkMemberIf>();
        }

        // Members are appended, not merged, so an entry already in the collection is kept and a
        // second equal entry is added next to it; callers that need uniqueness must filter before
        // calling.
        this.trunkMemberIfs.addAll(trunkMemberIfs);
    }

    /**
     * 获取 ifIndex 的值
     * 
     * @return 返回 ifIndex
     */
    public Integer getIfIndex()
    {
        return ifIndex;
    }

    /**
     * 获取 ifName 的值
     * 
     * @return 返回 ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * 获取 minUpNum 的值
     * 
     * @return 返回 minUpNum
     */
    public Integer getMinUpNum()
    {
        return minUpNum;
    }

    /**
     * 获取 maxUpNum 的值
     * 
     * @return 返回 maxUpNum
     */
    public Integer getMaxUpNum()
    {
        return maxUpNum;
    }

    /**
     * 获取 hashType 的值
     * 
     * @return 返回 hashType
     */
    public Integer getHashType()
    {
        return hashType;
    }

    /**
     * 获取聚合模式
     * 
     * @return 聚合模式
     */
    public Integer getWorkMode()
    {
        return workMode;
    }

    /**
     * 获取端口优先级
     * 
     * @return 端口优先级
     */
    public Integer getPortPriority()
    {
        return portPriority;
    }

    /**
     * 获取LACP PDU报文超时间隔类型
     * 
     * @return LACP PDU报文超时间隔类型
     */
    public Integer getRcvTimeoutType()
    {
        return rcvTimeoutType;
    }

    /**
     * 获取 supportPrmpt 的值
     * 
     * @return 返回 supportPrmpt
     */
    public Boolean getSupportPrmpt()
    {
        return supportPrmpt;
    }

    /**
     * 获取端口选择原则
     * 
     * @return 端口选择原则
     */
    public Integer getSelectPortStd()
    {
        return selectPortStd;
    }

    /**
     * 获取 promptDelay 的值
     * 
     * @return 返回 promptDelay
     */
    public Long getPromptDelay()
    {
        return promptDelay;
    }

    /**
     * 获取主链路端口模式下，支持的最大活跃端口数量
     * 
     * @return 主链路端口模式下，支持的最大活跃端口数量
     */
    public Integer getMaxActiveNum()
    {
        return maxActiveNum;
    }

    /**
     * 获取测速周期，单位10s，取值范围0-30，0为不测速。
     * 
     * @return 测速周期，单位10s，取值范围0-30，0为不测速。
     */
    public Integer getSerialNumber()
    {
        return serialNumber;
    }

    /**
     * 获取 trunkType 的值
     * 
     * @return 返回 trunkType
     */
    public Integer getTrunkType()
    {
        return trunkType;
    }

    /**
     * 获取 minUpBand 的值
     * 
     * @return 返回 minUpBand
     */
    public Long getMinUpBand()
    {
        return minUpBand;
    }

    /**
     * 获取 upMemberIfNum 的值
     * 
     * @return 返回 upMemberIfNum
     */
    public Integer getUpMemberIfNum()
    {
        return upMemberIfNum;
    }

    /**
     * 获取 memberIfNum 的值
     * 
     * @return 返回 memberIfNum
     */
    public Integer getMemberIfNum()
    {
        return memberIfNum;
    }

    /**
     * 获取 onlineMemberIfNum 的值
     * 
     * @return 返回 onlineMemberIfNum
     */
    public Integer getOnlineMemberIfNum()
    {
        return onlineMemberIfNum;
    }

    /**
     * 获取 maxBandWidth 的值
     * 
     * @return 返回 maxBandWidth
     */
    public Long getMaxBandWidth()
    {
        return maxBandWidth;
    }

    /**
     * 获取 ifMac 的值
     * 
     * @return 返回 ifMac
     */
    public String getIfMac()
    {
        return ifMac;
    }

    /**
     * 获取 preemptEnable 的值
     * 
     * @return 返回 preemptEnable
     */
    public Boolean getPreemptEnable()
    {
        return preemptEnable;
    }

    /**
     * 获取 preemptDelayTime 的值
     * 
     * @return 返回 preemptDelayTime
     */
    public Integer getPreemptDelayTime()
    {
        return preemptDelayTime;
    }

    /**
     * 获取 inactivePortShutdown 的值
     * 
     * @return 返回 inactivePortShutdown
     */
    public Boolean getInactivePortShutdown()
    {
        return inactivePortShutdown;
    }

    /**
     * 获取 smlkFlushVlanId 的值
     * 
     * @return 返回 smlkFlushVlanId
     */
    public Integer getSmlkFlushVlanId()
    {
        return smlkFlushVlanId;
    }

    /**
     * 获取 preemptDelaySec 的值
     * 
     * @return 返回 preemptDelaySec
     */
    public Integer getPreemptDelaySec()
    {
        return preemptDelaySec;
    }

    /**
     * 获取 preemptDelayMS 的值
     * 
     * @return 返回 preemptDelayMS
     */
    public Integer getPreemptDelayMS()
    {
        return preemptDelayMS;
    }

    /**
     * 获取 fastTimeoutUserDefinedValue 的值
     * 
     * @return 返回 fastTimeoutUserDefinedValue
     */
    public Integer getFastTimeoutUserDefinedValue()
    {
        return fastTimeoutUserDefinedValue;
    }

    /**
     * 获取 mixRateEnable 的值
     * 
     * @return 返回 mixRateEnable
     */
    public Boolean getMixRateEnable()
    {
        return mixRateEnable;
    }

    /**
     * 获取 backUpEnable 的值
     * 
     * @return 返回 backUpEnable
     */
    public Boolean getBackUpEnable()
    {
        return backUpEnable;
    }

    /**
     * 获取 dampStaFlapEn 的值
     * 
     * @return 返回 dampStaFlapEn
     */
    public Boolean getDampStaFlapEn()
    {
        return dampStaFlapEn;
    }

    /**
     * 获取 dampUnexpMacEn 的值
     * 
     * @return 返回 dampUnexpMacEn
     */
    public Boolean getDampUnexpMacEn()
    {
        return dampUnexpMacEn;
    }

    /**
     * 获取 collectMaxDelay 的值
     * 
     * @return 返回 collectMaxDelay
     */
    public Integer getCollectMaxDelay()
    {
        return collectMaxDelay;
    }

    /**
     * 获取 vrrpId 的值
     * 
     * @return 返回 vrrpId
     */
    public Integer getVrrpId()
    {
        return vrrpId;
    }

    /**
     * 获取 vrrpIfName 的值
     * 
     * @return 返回 vrrpIfName
     */
    public String getVrrpIfName()
    {
        return vrrpIfName;
    }

    /**
     * 获取 vrrpLacpPri 的值
     * 
     * @return 返回 vrrpLacpPri
     */
    public Integer getVrrpLacpPri()
    {
        return vrrpLacpPri;
    }

    /**
     * 获取 portUpNum 的值
     * 
     * @return 返回 portUpNum
     */
    public Integer getPortUpNum()
    {
        return portUpNum;
    }

    /**
     * 获取 portIdExt 的值
     * 
     * @return 返回 portIdExt
     */
    public Boolean getPortIdExt()
    {
        return portIdExt;
    }

    /**
     * 获取 trunkSysMac 的值
     * 
     * @return 返回 trunkSysMac
     */
    public String getTrunkSysMac()
    {
        return trunkSysMac;
    }

    /**
     * 获取 operSysMac 的值
     * 
     * @return 返回 operSysMac
     */
    public String getOperSysMac()
    {
        return operSysMac;
    }

    /**
     * 获取 operSysPri 的值
     * 
     * @return 返回 operSysPri
     */
    public Integer getOperSysPri()
    {
        return operSysPri;
    }

    /**
     * 获取 系统MAC来源
     * 
     * @return 返回 系统MAC来源
     */
    public Integer getSysMacSource()
    {
        return sysMacSource;
    }

    /**
     * 获取 lacpPortKey 的值
     * 
     * @return 返回 lacpPortKey
     */
    public Integer getLacpPortKey()
    {
        return lacpPortKey;
    }

    /**
     * 获取 lacpSysPriority 的值
     * 
     * @return 返回 lacpSysPriority
     */
    public Integer getLacpSysPriority()
    {
        return lacpSysPriority;
    }

    /**
     * 获取 locality 的值
     * 
     * @return 返回 locality
     */
    public Boolean getLocality()
    {
        return locality;
    }

    /**
     * 获取 trunkDualRcvEnable 的值
     * 
     * @return 返回 trunkDualRcvEnable
     */
    public Boolean getTrunkDualRcvEnable()
    {
        return trunkDualRcvEnable;
    }

    /**
     * 获取 trunkMemberIfs 的值
     * 
     * @return 返回 trunkMemberIfs
     */
    public Collection<TrunkMemberIf> getTrunkMemberIfs()
    {
        // Returns the stored collection itself, which may be null when no members were ever set or
        // added.
        return trunkMemberIfs;
    }

    /**
     * 设置指定属性 ifIndex 的值
     * 
     * @param ifIndex 要设置的 ifIndex
     */
    public void setIfIndex(Integer ifIndex)
    {
        this.ifIndex = ifIndex;
    }

    /**
     * 设置指定属性 ifName 的值
     * 
     * @param ifName 要设置的 ifName
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * 设置指定属性 minUpNum 的值
     * 
     * @param minUpNum 要设置的 minUpNum
     */
    public void setMinUpNum(Integer minUpNum)
    {
        this.minUpNum = minUpNum;
    }

    /**
     * 设置指定属性 maxUpNum 的值
     * 
     * @param maxUpNum 要设置的 maxUpNum
     */
    public void setMaxUpNum(Integer maxUpNum)
    {
        this.maxUpNum = maxUpNum;
    }

    /**
     * 设置指定属性 hashType 的值
     * 
     * @param hashType 要设置的 hashType
     */
    public void setHashType(Integer hashType)
    {
        this.hashType = hashType;
    }

    /**
     * 设置聚合模式
     * 
     * @param workMode 聚合模式
     */
    public void setWorkMode(Integer workMode)
    {
        this.workMode = workMode;
    }

    /**
     * 设置端口优先级
     * 
     * @param portPriority 端口优先级
     */
    public void setPortPriority(Integer portPriority)
    {
        this.portPriority = portPriority;
    }

    /**
     * 设置LACP PDU报文超时间隔类型
     * 
     * @param rcvTimeoutType LACP PDU报文超时间隔类型
     */
    public void setRcvTimeoutType(Integer rcvTimeoutType)
    {
        this.rcvTimeoutType = rcvTimeoutType;
    }

    /**
     * 设置指定属性 supportPrmpt 的值
     * 
     * @param supportPrmpt 要设置的 supportPrmpt
     */
    public void setSupportPrmpt(Boolean supportPrmpt)
    {
        this.supportPrmpt = supportPrmpt;
    }

    /**
     * 设置端口选择原则
     * 
     * @param selectPortStd 端口选择原则
     */
    public void setSelectPortStd(Integer selectPortStd)
    {
        this.selectPortStd = selectPortStd;
    }

    /**
     * 设置指定属性 promptDelay 的值
     * 
     * @param promptDelay 要设置的 promptDelay
     */
    public void setPromptDelay(Long promptDelay)
    {
        this.promptDelay = promptDelay;
    }

    /**
     * 设置主链路端口模式下，支持的最大活跃端口数量
     * 
     * @param maxActiveNum 主链路端口模式下，支持的最大活跃端口数量
     */
    public void setMaxActiveNum(Integer maxActiveNum)
    {
        this.maxActiveNum = maxActiveNum;
    }

    /**
     * 设置测速周期，单位10s，取值范围0-30，0为不测速。
     * 
     * @param serialNumber 测速周期，单位10s，取值范围0-30，0为不测速。
     */
    public void setSerialNumber(Integer serialNumber)
    {
        // The value is stored without range checking, so values outside 0 to 30 are passed on
        // unchanged.
        this.serialNumber = serialNumber;
    }

    /**
     * 设置指定属性 trunkType 的值
     * 
     * @param trunkType 要设置的 trunkType
     */
    public void setTrunkType(Integer trunkType)
    {
        this.trunkType = trunkType;
    }

    /**
     * 设置指定属性 minUpBand 的值
     * 
     * @param minUpBand 要设置的 minUpBand
     */
    public void setMinUpBand(Long minUpBand)
    {
        this.minUpBand = minUpBand;
    }

    /**
     * 设置指定属性 upMemberIfNum 的值
     * 
     * @param upMemberIfNum 要设置的 upMemberIfNum
     */
    public void setUpMemberIfNum(Integer upMemberIfNum)
    {
        this.upMemberIfNum = upMemberIfNum;
    }

    /**
     * 设置指定属性 memberIfNum 的值
     * 
     * @param memberIfNum 要设置的 memberIfNum
     */
    public void setMemberIfNum(Integer memberIfNum)
    {
        this.memberIfNum = memberIfNum;
    }

    /**
     * 设置指定属性 onlineMemberIfNum 的值
     * 
     * @param onlineMemberIfNum 要设置的 onlineMemberIfNum
     */
    public void setOnlineMemberIfNum(Integer onlineMemberIfNum)
    {
        this.onlineMemberIfNum = onlineMemberIfNum;
    }

    /**
     * 设置指定属性 maxBandWidth 的值
     * 
     * @param maxBandWidth 要设置的 maxBandWidth
     */
    public void setMaxBandWidth(Long maxBandWidth)
    {
        this.maxBandWidth = maxBandWidth;
    }

    /**
     * 设置指定属性 ifMac 的值
     * 
     * @param ifMac 要设置的 ifMac
     */
    public void setIfMac(String ifMac)
    {
        this.ifMac = ifMac;
    }

    /**
     * 设置指定属性 preemptEnable 的值
     * 
     * @param preemptEnable 要设置的 preemptEnable
     */
    public void setPreemptEnable(Boolean preemptEnable)
    {
        this.preemptEnable = preemptEnable;
    }

    /**
     * 设置指定属性 preemptDelayTime 的值
     * 
     * @param preemptDelayTime 要设置的 preemptDelayTime
     */
    public void setPreemptDelayTime(Integer preemptDelayTime)
    {
        this.preemptDelayTime = preemptDelayTime;
    }

    /**
     * 设置指定属性 inactivePortShutdown 的值
     * 
     * @param inactivePortShutdown 要设置的 inactivePortShutdown
     */
    public void setInactivePortShutdown(Boolean inactivePortShutdown)
    {
        this.inactivePortShutdown = inactivePortShutdown;
    }

    /**
     * 设置指定属性 smlkFlushVlanId 的值
     * 
     * @param smlkFlushVlanId 要设置的 smlkFlushVlanId
     */
    public void setSmlkFlushVlanId(Integer smlkFlushVlanId)
    {
        this.smlkFlushVlanId = smlkFlushVlanId;
    }

    /**
     * 设置指定属性 preemptDelaySec 的值
     * 
     * @param preemptDelaySec 要设置的 preemptDelaySec
     */
    public void setPreemptDelaySec(Integer preemptDelaySec)
    {
        this.preemptDelaySec = preemptDelaySec;
    }

    /**
     * 设置指定属性 preemptDelayMS 的值
     * 
     * @param preemptDelayMS 要设置的 preemptDelayMS
     */
    public void setPreemptDelayMS(Integer preemptDelayMS)
    {
        this.preemptDelayMS = preemptDelayMS;
    }

    /**
     * 设置指定属性 fastTimeoutUserDefinedValue 的值
     * 
     * @param fastTimeoutUserDefinedValue 要设置的 fastTimeoutUserDefinedValue
     */
    public void setFastTimeoutUserDefinedValue(Integer fastTimeoutUserDefinedValue)
    {
        this.fastTimeoutUserDefinedValue = fastTimeoutUserDefinedValue;
    }

    /**
     * 设置指定属性 mixRateEnable 的值
     * 
     * @param mixRateEnable 要设置的 mixRateEnable
     */
    public void setMixRateEnable(Boolean mixRateEnable)
    {
        this.mixRateEnable = mixRateEnable;
    }

    /**
     * 设置指定属性 backUpEnable 的值
     * 
     * @param backUpEnable 要设置的 backUpEnable
     */
    public void setBackUpEnable(Boolean backUpEnable)
    {
        this.backUpEnable = backUpEnable;
    }

    /**
     * 设置指定属性 dampStaFlapEn 的值
     * 
     * @param dampStaFlapEn 要设置的 dampStaFlapEn
     */
    public void setDampStaFlapEn(Boolean dampStaFlapEn)
    {
        this.dampStaFlapEn = dampStaFlapEn;
    }

    /**
     * 设置指定属性 dampUnexpMacEn 的值
     * 
     * @param dampUnexpMacEn 要设置的 dampUnexpMacEn
     */
    public void setDampUnexpMacEn(Boolean dampUnexpMacEn)
    {
        this.dampUnexpMacEn = dampUnexpMacEn;
    }

    /**
     * 设置指定属性 collectMaxDelay 的值
     * 
     * @param collectMaxDelay 要设置的 collectMaxDelay
     */
    public void setCollectMaxDelay(Integer collectMaxDelay)
    {
        this.collectMaxDelay = collectMaxDelay;
    }

    /**
     * 设置指定属性 vrrpId 的值
     * 
     * @param vrrpId 要设置的 vrrpId
     */
    public void setVrrpId(Integer vrrpId)
    {
        this.vrrpId = vrrpId;
    }

    /**
     * 设置指定属性 vrrpIfName 的值
     * 
     * @param vrrpIfName 要设置的 vrrpIfName
     */
    public void setVrrpIfName(String vrrpIfName)
    {
        this.vrrpIfName = vrrpIfName;
    }

    /**
     * 设置指定属性 vrrpLacpPri 的值
     * 
     * @param vrrpLacpPri 要设置的 vrrpLacpPri
     */
    public void setVrrpLacpPri(Integer vrrpLacpPri)
    {
        this.vrrpLacpPri = vrrpLacpPri;
    }

    /**
     * 设置指定属性 portUpNum 的值
     * 
     * @param portUpNum 要设置的 portUpNum
     */
    public void setPortUpNum(Integer portUpNum)
    {
        this.portUpNum = portUpNum;
    }

    /**
     * 设置指定属性 portIdExt 的值
     * 
     * @param portIdExt 要设置的 portIdExt
     */
    public void setPortIdExt(Boolean portIdExt)
    {
        this.portIdExt = portIdExt;
    }

    /**
     * 设置指定属性 trunkSysMac 的值
     * 
     * @param trunkSysMac 要设置的 trunkSysMac
     */
    public void setTrunkSysMac(String trunkSysMac)
    {
        this.trunkSysMac = trunkSysMac;
    }

    /**
     * 设置指定属性 operSysMac 的值
     * 
     * @param operSysMac 要设置的 operSysMac
     */
    public void setOperSysMac(String operSysMac)
    {
        this.operSysMac = operSysMac;
    }

    /**
     * 设置指定属性 operSysPri 的值
     * 
     * @param operSysPri 要设置的 operSysPri
     */
    public void setOperSysPri(Integer operSysPri)
    {
        this.operSysPri = operSysPri;
    }

    /**
     * 设置 系统MAC来源
     * 
     * @param sysMacSource 系统MAC来源
     */
    public void setSysMacSource(Integer sysMacSource)
    {
        this.sysMacSource = sysMacSource;
    }

    /**
     * 设置指定属性 lacpPortKey 的值
     * 
     * @param lacpPortKey 要设置的 lacpPortKey
     */
    public void setLacpPortKey(Integer lacpPortKey)
    {
        this.lacpPortKey = lacpPortKey;
    }

    /**
     * 设置指定属性 lacpSysPriority 的值
     * 
     * @param lacpSysPriority 要设置的 lacpSysPriority
     */
    public void setLacpSysPriority(Integer lacpSysPriority)
    {
        this.lacpSysPriority = lacpSysPriority;
    }

    /**
     * 设置指定属性 locality 的值
     * 
     * @param locality 要设置的 locality
     */
    public void setLocality(Boolean locality)
    {
        this.locality = locality;
    }

    /**
     * 设置指定属性 trunkDualRcvEnable 的值
     * 
     * @param trunkDualRcvEnable 要设置的 trunkDualRcvEnable
     */
    public void setTrunkDualRcvEnable(Boolean trunkDualRcvEnable)
    {
        this.trunkDualRcvEnable = trunkDualRcvEnable;
    }

    /**
     * 设置指定属性 trunkMemberIfs 的值
     * 
     * @param trunkMemberIfs 要设置的 trunkMemberIfs
     */
    public void setTrunkMemberIfs(Collection<TrunkMemberIf> trunkMemberIfs)
    {
        // The given collection is stored as passed, without copying, so later changes by the
        // caller and later calls to addTrunkMemberIfs act on the same collection.
        this.trunkMemberIfs = trunkMemberIfs;
    }

}
