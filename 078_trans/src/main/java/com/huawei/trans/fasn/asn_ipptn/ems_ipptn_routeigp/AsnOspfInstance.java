package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * OSPF配置
 */
@NiClass
public class AsnOspfInstance extends BaseFStruct {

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
     * 进程id, 必选, long unsigned integer - 范围 ：[1-65535]
     */
    public BigInteger processId;

    /**
     * router id, 可选, string - router id 格式: "xxx.xxx.xxx.xxx"
     */
    @Optional(tagClass = 2, value = 1)
    public byte[] routerId;

    /**
     * 隶属VRF名称, 可选, string
     */
    @Optional(tagClass = 2, value = 2)
    public byte[] vrfName;

    /**
     * 参考带宽, 必选, long unsigned integer - 范围 ：[1 - 2^32-1]
     */
    public BigInteger bandwidthReference;

    /**
     * OpaqueCapability Flag, 必选, integer - 是否使能Opaque LSA, 必须enabled/unused
     */
    public int opaqueCapabilityFlag;

    /**
     * lsa最大收敛时间, 可选, long unsigned integer - lsa最大收敛时间范围 ：[0 - 600]，默认：1800
     */
    @Optional(tagClass = 2, value = 3)
    public BigInteger lsaArrivalMaxInterval;

    /**
     * lsa最小收敛间隔, 可选, long unsigned int(4) - lsa最小收敛间隔范围 ：[0-600]，默认：600
     */
    @Optional(tagClass = 2, value = 4)
    public BigInteger lsaArrivalStartInterval;

    /**
     * lsa增大收敛间隔, 可选, long unsigned integer - lsa增大收敛间隔范围 ：[0-600]，默认：600
     */
    @Optional(tagClass = 2, value = 5)
    public BigInteger lsaArrivalHoldInterval;

    /**
     * lsa最大产生间隔, 可选, long unsigned integer - lsa最大产生间隔范围 ：[1 - 600]，默认：1800
     */
    @Optional(tagClass = 2, value = 6)
    public BigInteger lsaOriginateMaxInterval;

    /**
     * lsa最小产生间隔, 可选, long unsigned integer - lsa最小产生间隔范围 ：[0 - 600]，默认：600
     */
    @Optional(tagClass = 2, value = 7)
    public BigInteger lsaOriginateStartInterval;

    /**
     * lsa增长产生间隔, 可选, long unsigned integer - lsa增长产生间隔范围 ：[0 - 600]，默认：600
     */
    @Optional(tagClass = 2, value = 8)
    public BigInteger lsaOriginateHoldInterval;

    /**
     * 收敛类型, 必选, integer - 收敛类型 ：enabled or unused 0：SPF计算间隔时间类型：enabled 1：SPF计算间隔时间类型：unused
     */
    public int spfScheduleIntervalType;

    /**
     * spf最大产生间隔, 必选, long unsigned integer - spf最大间隔范围 ：[1 - 600]
     */
    public BigInteger spfScheduleMaxInterval;

    /**
     * Required, with no tag; it goes with spfScheduleMaxInterval under spfScheduleIntervalType.
     */
    public BigInteger spfScheduleStartInterval;

    /**
     * Required, with no tag; it is the hold step of the same SPF schedule.
     */
    public BigInteger spfScheduleHoldInterval;

    /**
     * SPF计算时的负荷分担模式, 必选, integer - 必须enabled / unused. SetupedScheduleIntervalFlag()=enabled时这个flag为unused
     */
    public int spfConservFlag;

    /**
     * 该OSPF实例下的所有ospf接口BFD功能是否使能标志, integer(0->false;1->true), 必选, integer(0->false;1->true)
     */
    public int bfdAllInterfacesFlag;

    /**
     * 配置BFD最小接收时间间隔, 可选, long unsigned integer - 默认BFD最小接收时间间隔范围：[0 - 255]
     */
    @Optional(tagClass = 2, value = 9)
    public BigInteger bfdMinRxInterval;

    /**
     * 配置BFD最小发送时间间隔, 可选, long unsigned integer - 默认BFD最小发送时间间隔范围：[0 - 255]
     */
    @Optional(tagClass = 2, value = 10)
    public BigInteger bfdMinTxInterval;

    /**
     * 配置BFD超时检测倍数, 可选, long unsigned integer - 默认BFD超时检测倍数范围：[3 - 50]
     */
    @Optional(tagClass = 2, value = 11)
    public BigInteger bfdDetectMultiplierInterval;

    /**
     * 定义了本进程所有三层接口上是否启动静默, integer(0->false;1->true), 必选, integer(0->false;1->true)
     */
    public int silentAllInterfaceFlag;

    /**
     * 使能OSPF通告Mpls路由器id实例, 必选, integer
     */
    public int advMplsLsrId;

    /**
     * OSPF Helper功能的yes/no, 必选, integer
     */
    public int helperFlag;

    /**
     * security txAllInterfacesCfgFlag, 必选, integer(1->true;2->false)
     */
    public int bfdTxCfgFlag;

    /**
     * security rxAllInterfacesCfgFlag, 必选, integer(1->true;2->false)
     */
    public int bfdRxCfgFlag;

    /**
     * 相关联的OSPF Topology列表, struct array AsnProcessTopologyList
     */
    public AsnProcessTopologyList processTopologys;

    /**
     * 被关闭接口的信息, struct array AsnOspfSilentInterfaceList
     */
    public AsnOspfSilentInterfaceList ospfSilentInterfaces;

    /**
     * OSPF Area, struct array AsnAreaList
     */
    public AsnAreaList areas;

    /**
     * The child lists start empty. vrID is the only optional int, and it starts at -1 so that 0,
     * the default VR, stays a real value. Every other optional field stays null when unset.
     */
    public AsnOspfInstance() {
        super();
        /**
         * 相关联的OSPF Topology列表, struct array AsnProcessTopologyList
         */
        processTopologys = new AsnProcessTopologyList();

        /**
         * 被关闭接口的信息, struct array AsnOspfSilentInterfaceList
         */
        ospfSilentInterfaces = new AsnOspfSilentInterfaceList();

        /**
         * OSPF Area, struct array AsnAreaList
         */
        areas = new AsnAreaList();

        /**
         * VR id, 可选, integer - VR id 范围[0 - 64] 0表示默认VR
         */
        vrID = -1;
    };

    /**
     * this() creates the lists before copy(rhs) fills them from the source.
     */
    public AsnOspfInstance(AsnOspfInstance rhs) {
        this();
        copy(rhs);
    }
}
