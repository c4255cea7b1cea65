/*
 * Shared constants for the native-eth module: E-Line and northbound command codes, operation error
 * codes, and paired encapsulation and tag-mode values for the northbound side and the VRP side.
 */
package com.huawei.trans.nativeeth.util;

public class CommandCode {
    public static final int  TE_ERR_OPERERROR_FAILED                     = 1107329312;
    public static final int  TE_ERR_OPERERROR_PART_SUCCESS               = 1107329313;

    // taskmgr模块ID
    public static final int TASKMGR_ID = 0x5;

    //TE-VMF命令字

    public static final int Q_CMD_CREATE_NATIVE_ELINE                    = 11536199;   //nativ-eth大表创建命令字
    public static final int Q_CMD_MODIFY_NATIVE_ELINE                    = 11536201;   //nativ-eth大表修改命令字
    public static final int Q_CMD_QUERY_NATIVE_ELINE_DETAIL              = 11536202;   //nativ-eth大表查询命令字
    public static final int Q_CMD_DELETE_NATIVE_ELINE                    = 11536203;   //nativ-eth大表删除命令字
    public static final int Q_CMD_QUERY_NATIVE_ELINE_BY_NEID             = 11536204;   //nativ-eth大表按网元级别查询命令字
    /**
     * Together with the FDN code below, the E-Line codes form one consecutive block: FDN parsing
     * 11536198, create 11536199, deploy 11536200, modify 11536201, detail query 11536202, delete
     * 11536203, query by NE 11536204.
     */
    public static final int Q_CMD_DEPLOY_NATIVE_ELINE                    = 11536200;   //nativ-eth大表部署命令字

    //北向接口命令字
    public static final int Q_CMD_GET_PLA_BY_NEID                         = 11537600;
    /**
     * Consecutive northbound query codes for the PLA, LAG and IF1P1 lists of an NE; the VLAN-mode
     * query has a separate value.
     */
    public static final int Q_CMD_GET_LAG_BY_NEID                         = 11537601;
    public static final int Q_CMD_GET_IF1P1_BY_NEID                       = 11537602;
    public static final int Q_CMD_QUERY_VlanMode_between2point            = 11545760;

    //TE-VMF资源ID
    public static final int Q_CMD_QUERY_NATIVE_ELINE_FDN                 = 11536198;   //nativ-eth大表fdn解析命令字

    public static final int ASN_INT_INVALIDVALUE                         = -1;

    //托管状态
    public static final String MODIFY_ETHSUBIF_DEPLOYSTATUS = "MODIFY_ETHSUBIF_DEPLOYSTATUS";

    //E-Line Service
    public static final String SERVICE_ENCAPSULATETYPE = "SERVICE_ENCAPSULATETYPE";

    public static final int VMF_ADP_IFM_ETH_VLANID_ONLY                  = 0x42030015;    //网元获取Q,ETH接口Q值变化
    public static final int ONLY_ONE                                     = 1;
    //VCG带宽告警处理
    public static final int QEVENT_PORTAVAIABLE_BANDWIDTHCFG             = 69774;
    
    /**
     * The same mode has different numbers on each side, so values must be mapped, not copied: QinQ
     * is 2 northbound but 3 for VRP, and access is 0 northbound but 2 for VRP. The northbound
     * values are boxed Integer, the VRP values plain int.
     */
    public static final Integer ENCAP_NULL_FORNBI = 0; 			
    public static final Integer ENCAP_8021Q_FORNBI = 1;
    public static final Integer ENCAP_QINQ_FORNBI = 2; 
    public static final Integer TAG_ACCESS_FORNBI = 0;
    public static final Integer TAG_TAGAWARE_FORNBI = 1;
    public static final Integer TAG_HYBRID_FORNBI = 2;
    public static final int ENCAP_NULL_VRP = 1; 	
    public static final int ENCAP_8021Q_VRP = 2; 	
    public static final int ENCAP_QINQ_VRP = 3; 	
    public static final int TAG_ACCESS_VRP = 2;		
    public static final int TAG_TAGAWARE_VRP = 1;
    public static final int TAG_HYBRID_VRP = 3;
    
   
    /**
     * 4096 covers every 12-bit VLAN ID, 0 to 4095.
     */
    public static final int VLAN_BITMAP_LENGTH = 4096;

}
