/*
 * Collects numeric error codes for interface, SAP and device operations as constants. The class is
 * abstract and its constructor is private, so it is never instantiated and no class outside it can
 * extend it.
 */
package com.huawei.vmf.adapter.ifm.common;

public abstract class ErrorCode {

    private ErrorCode() {
    }

    /**
     * Codes 570425441 through 570425448 are consecutive; each stands for the SAP verification
     * conflict or main-term state named in its trailing comment.
     */
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_VLANID_CONFLICT = 570425441; //SAP_PHYSICALPATH_VLAN_ID_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_DOT1QVLANID_CONFLICT = 570425442;//SUAP_PHYSICALPATH_DOT1Q_VLAN_ID_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_STACKVLANID_CONFLICT = 570425443;//SUAP_PHYSICALPATH_STACK_VLAN_ID_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_QINQCVLANID_CONFLICT = 570425444;//SUAP_PHYSICALPATH_QINQ_C_VLAN_ID_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_CONVLANID_CONFLICT = 570425445;//SUAP_PHYSICALPATH_CO_VLAN_ID_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_MAINTERM_NOTENABLE = 570425446;//SAP_PHYSICALPATH_MAINTERM_NOT_ENABLE
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_TERMVALUE_CONFLICT = 570425447;//SAP_PHYSICALPATH_PVP_TERMVALUE_CONFLICT
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_MAINTERM_ENABLE = 570425448;   //SAP_PHYSICALPATH_MAINTERM_ENABLE
    public final static Integer EML_NEIF_ERROR_TIMESLOT_CONFLICT = 570425732;    //不可重复利用的时间隙

    /**
     * These codes refuse deletion of a group that still has members or bound links.
     */
    public final static Integer EML_IMA_DEL_ERROR_EXIST_NUMBER=570425473;  //IMA组中存在成员，无法删除!
    public final static Integer EML_MPGROUP_DEL_ERROR_EXIST_NUMBER=570425490;  //MPGroup绑定多链路不能删除


    public final static Integer EML_NEIF_ERROR_SAPVERIFY_INTERFACE_EXIST = 570425493;//已存在这个接口
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_PVC_CONFLICT = 570425524;
    public final static Integer EML_NEIF_ERROR_SAPVERIFY_PVP_CONFLICT = 570425525;
    public final static Integer EML_INTERFACE_GET_PPP_FAILED = 570425528;//获取ppp接口失败

    public final static Integer EML_INTERFACE_OBJ_EXIST_ONDEV = 570425536; // 投放到设备失败: 对象实例已存在

    public final static Integer EML_NEIF_ERROR_SERIAL_NOT_EXIST = 570425709; //找不到串口

    public final static Integer VMF_ADP_IFM_IP_ADDRESS_CONFLICT = 1107492865;    //ip地址冲突
    public final static Integer VMF_ADP_IFM_ETH_VLANID_ONLY = 1107492885;    //以太网接口需要配置vlan id
    public final static Integer IFM_IP_ADDRESS_CONFLICT_NOT_EXIST = 570425729; //IP地址冲突,本次操作做忽略
    public final static Integer EML_NEIF_ERROR_VLAN_MISMATCH = 570425710; //VLAN不匹配

    /**
     * From here most codes are primitive int, while most earlier ones are boxed Integer. A boxed
     * code compares by value only through equals or after unboxing, not through == between two
     * Integer objects.
     */
    public final static int EML_NEIF_ERROR_SUBIFID_REACH_LIMIT = 570425624; //子接口到达上限,接口编号到达上限

    public final static int VMF_ADP_DEVICEMGR_PARAM_NOTVALID = 1107498879; //参数不合法
    public final static Integer EML_INTERFACE_IS_FULL = 547365000;  //接口个数已达到该板允许的最大个数


    /**
     * These are general codes for an invalid tag or parameter, a missing or existing record, and
     * inconsistent data.
     */
    public static final int TE_ERR_VUNI_TAG_REPEAT = 1090598306;//非法包标记
    public static final int VMF_COMMON_INVALID_PARA = 1107499865; //非法参数
    public static final int VMF_RECORD_NOT_EXIST = 1107499886; // 记录不存在
    public static final int VMF_DATA_INCONSISTENCY=1090597566;//数据不一致
    public static final int VMF_DATA_EXIST=1107498871;       //数据已存在


    /**
     * These codes cover device state and capacity: a device busy syncing, too little remaining
     * bandwidth, or an unsupported capability.
     */
    public static final int QVDM_ERR_DEV_SYNC_NOW = 805306336; //设备正在维护或同步中,稍后操作
    public static final int VMF_INSUFFICIENT_RESIDUAL_BANDWIDTH = 1090593323; //剩余带宽不足
    public static final int VMF_ADP_FRAMEWORK_DEVICE_CAPABILITY_NOT_SUPPORT = 1107499877; // 设备能力不支持

    /**
     * These codes cover connection and instance failures: a NETCONF timeout, an offline device,
     * and an interface instance that is unsupported or absent.
     */
    public static final int NETCONF_TIMEOUT = 1107495873; //NetConf连接超时

    public static final int DEVICE_OFFLINE_ERRCODE = 805306311; //设备离线,操作失败

    public static final int INTERFACE_NOT_SUPPORT = 603980340; //接口实例不支持

    public static final int INTERFACE_NOT_EXIST = 603980020; //接口实例不存在
}
