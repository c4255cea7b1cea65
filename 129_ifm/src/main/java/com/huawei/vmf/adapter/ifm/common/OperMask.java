/*
 * Holds change and operation masks as int constants, one nested class per kind of configured
 * object. Every constant except ATM_SNK_DEFAULT is a distinct power of two, so it occupies exactly
 * one bit. Several flags from the same group can be combined with bitwise OR into one int, and
 * each one can later be tested with bitwise AND against that int. The classes have no state and no
 * methods, so no call order applies. The same numeric value recurs in many groups, so a mask only
 * has meaning together with the group it was built from.
 */
package com.huawei.vmf.adapter.ifm.common;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every group below
 * is a public static nested class, referenced as OperMask.Group.NAME.
 */
public class OperMask {

    /**
     * 二层口oper掩码
     * 
     */
    public static class QAsnSAPOperMask {
        /**
         * Bits 0 through 13 are assigned one after another (1 to 8192); the group then uses only
         * bits 20, 22, 27 and 28, so a new flag here must be a still unused single power of two.
         * Example: SAP_ADD | SAP_MTU_CHG = 1 | 1024 = 1025, and (1025 & SAP_MTU_CHG) != 0 holds
         * while (1025 & SAP_DEL) is 0.
         */
        public static final int SAP_ADD = 1; // 0x00000001
        public static final int SAP_DEL = 2; // 0x00000002
        public static final int SAP_LINKPROTOCOL_CHG = 4; // 0x00000004
        public static final int SAP_ADDRATTR_CHG = 8; // 0x00000008
        public static final int SAP_DESCRIPTION_CHG = 16; // 0x00000010
        public static final int SAP_QOS_CHG = 32; // 0x00000020
        public static final int SAP_IPV6_CONFIGURE_CHG = 64; // 0x00000040
        public static final int SAP_DEPLOYSTATUS_CHG = 128; // 0x00000080
        public static final int SAP_ENABLESTATUS_CHG = 256; // 0x00000100
        public static final int SAP_RUNNINGSTATUS_CHG = 512; // 0x00000200
        public static final int SAP_MTU_CHG = 1024; // 0x00000400
        public static final int SAP_USERLABEL_CHG = 2048; // 0x00000800
        public static final int SAP_PICKSAPID_CHG = 4096; // 0x00001000
        public static final int SAP_SUBPORTNAME_CHG = 8192; // 0x00002000
        public static final int SAP_STATISTIC_CHG = 1048576; // 0x00100000
        public static final int SAP_MAC_CHG = 4194304; // 0x00400000
        public static final int SAP_SPEED_CHG = 134217728; // 0x08000000
        /**
         * The highest bit in this group is 1 << 28, leaving the sign bit untouched, so every value
         * here and any OR of them stays positive in a signed int.
         */
        public static final int SAP_IPSTATI_ENABLE = 268435456;// 0x10000000
    }

    public static class QAsnAddressOperMask {
        /**
         * Two flags in bits 0 and 1; both together give 3.
         */
        public static final int ADDRESS_ADDRLIST_CHG = 1; // 0x00000001
        public static final int ADDRESS_UNNUMBERED_CHG = 2; // 0x00000002
    }

    public static class QAsnAddrAttrOperMask {
        /**
         * Four flags filling bits 0 to 3, so a mask with all of them set equals 15.
         */
        public static final int IPADDR_ADDRESS_CHG = 1; // 0x00000001
        public static final int IPADDR_MASK_CHG = 2; // 0x00000002
        public static final int IPADDR_ISMASTER_CHG = 4; // 0x00000004
        public static final int IPADDR_UNNUMBEREDCTP_CHG = 8; // 0x00000008
    }

    public static class QAsnIPV6ConfigMask {
        /**
         * Bits 0 to 3 again, the same values as the address attribute group, so all four set is
         * also 15.
         */
        public static final int IPV6_ENABLE_CHG = 1; // 0x00000001
        public static final int IPV6_ADDRESS_CHG = 2; // 0x00000002
        public static final int IPV6_RUNNING_STATUS_CHG = 4; // 0x00000004
        public static final int IPV6_MTU_CHG = 8; // 0x00000008
    }

    public static class QAsnIPV6AddressMask {
        /**
         * Three flags in bits 0 to 2; ADD and DELETE are separate bits, and all three together
         * give 7.
         */
        public static final int ADD = 1; // 0x0001
        public static final int DELETE = 2; // 0x0002
        public static final int SCOPE_TYPE = 4; // 0x0004
    }

    public static class QAsnVlanGroupOperMask {
        /**
         * Two flags in bits 0 and 1.
         */
        public static final int VLANGROUP_ID_CHG = 1; // 0x00000001
        public static final int VLANGROUP_STATISTIC_CHG = 2; // 0x00000002
    }

    /* ctp_qinq_mapping_section属性的OperMask */
    public static class QAsnMappingSectionOperMask {
        /**
         * Fourteen flags fill bits 0 to 13 with no gap (1 through 8192), so the OR of the whole
         * group is 16383; the object add and delete flags take the two highest bits.
         */
        public static final int QINQ_MAPPING_SECTION_PEVLANID_CHG = 1; // 0x00000001，PE侧VLANID变更
        public static final int QINQ_MAPPING_SECTION_MAPPEVLANID_CHG = 2; // 0x00000002，用户侧VLANID变更
        public static final int QINQ_MAPPING_SECTION_PEETHTYPE_CHG = 4; // 0x00000004，PE侧以太网类型变更
        public static final int QINQ_MAPPING_SECTION_CEVLANID_CHG = 8; // 0x00000008，CE侧VLANID变更
        public static final int QINQ_MAPPING_SECTION_MAPCEVLANID_CHG = 16; // 0x00000010，映射CE侧VLANID变更
        public static final int QINQ_MAPPING_SECTION_CEETHTYPE_CHG = 32; // 0x00000020，用户侧以太网类型变更
        public static final int QINQ_MAPPING_SECTION_VLANGROUP_CHG = 64; // 0x00000040，VLANGROUP变更
        public static final int QINQ_MAPPING_SECTION_HIGHVLANID_CHG = 128; // 0x00000080，节点内多VLANID操作标志
        public static final int QINQ_MAPPING_SECTION_PEPROTOCOL_CHG = 256; // 0x00000100，ctp_arp_pe_broadcast_都要加一个procol的配置，这个操作是二层广播使用的
        public static final int QINQ_MAPPING_SECTION_CEPROTOCOL_CHG = 512; // 0x00000200
        public static final int QINQ_MAPPING_SECTION_MODE_CHG = 1024; // 0x00000400
        public static final int QINQ_MAPPING_SECTION_CETOPE_CHG = 2048; // 0x00000800
        public static final int QINQ_MAPPING_SECTION_OBJECT_ADD = 4096; // 0x00001000,新增段
        public static final int QINQ_MAPPING_SECTION_OBJECT_DEL = 8192; // 0x00002000，删除段
    }

    /* ctp_qinq_section操作掩码 */
    public static class QAsnQinQSectionOperMask {
        /**
         * Five flags filling bits 0 to 4, full set 31. OBJECT_ADD is 8 here but 4096 in the
         * mapping section group, so a value tested against the wrong group reads as a different
         * change.
         */
        public static final int QINQ_SECTION_VLANID_CHG = 1; // 0x00000001
        public static final int QINQ_SECTION_VLANBOUND_CHG = 2; // 0x00000002
        public static final int QINQ_SECTION_VLANGROUP_CHG = 4; // 0x00000004
        public static final int QINQ_SECTION_OBJECT_ADD = 8; // 0x00000008
        public static final int QINQ_SECTION_OBJECT_DEL = 16; // 0x00000010
    }

    /* ctp_vlan_section操作掩码 */
    public static class QAsnVlanIDSectionOperMask {
        /**
         * OBJECT_ADD and OBJECT_DEL are 8 and 16, the same values as the QinQ section add and
         * delete flags above. The VLAN bound and VLAN group flags sit one bit lower than there (1
         * and 2 here against 2 and 4).
         */
        public static final int VLAN_SECTION_VLANBOUND_CHG = 1; // 0x00000001
        public static final int VLAN_SECTION_VLANGROUP_CHG = 2; // 0x00000002
        public static final int ETH_PRI_CHG = 4; // 0x00000004
        public static final int OBJECT_ADD = 8; // 0x00000008
        public static final int OBJECT_DEL = 16; // 0x00000010
    }

    public static class QAsnEthVlanOperMask {
        /**
         * Five flags in bits 0 to 4; all set gives 31.
         */
        public static final int CTP_ETH_VLAN_VLANIDLIST_CHG = 1; // 0x00000001
        public static final int CTP_ETH_VLAN_SUPPRESSBC_CHG = 2; // 0x00000002
        public static final int CTP_ETH_VLAN_SUPPRESSBCTHRESHOLD_CHG = 4; // 0x00000004
        public static final int CTP_ETH_VLAN_TYPE_CHG = 8; // 0x00000008
        public static final int CTP_ETH_VLAN_PROPERTY_CHG = 16; // 0x00000010
    }

    public static class QAsnDot1qTerminationOperMask {
        /**
         * Three flags in bits 0 to 2; the two VLAN ID section list flags are bits 0 and 2, with
         * the priority flag between them.
         */
        public static final int DOT1Q_TERM_VLANIDSECTIONLIST_CHG = 1; // 0x00000001
        public static final int DOT1Q_TERM_OPERPRI_CHG = 2; // 0x00000002
        public static final int DOT1Q_TERM_VLANIDSECTIONLIST_OVER_CHG = 4; // 0x00000004
    }

    public static class QAsnQinQTerminationOperMask {
        /**
         * Eight flags filling bits 0 to 7, so the whole group ORs to 255.
         */
        public static final int QINQ_TERM_L2_CHG = 1; // 0x00000001
        public static final int QINQ_TERM_SYMMETRY_CHG = 2; // 0x00000002
        public static final int QINQ_TERM_8021PMODE_CHG = 4; // 0x00000004
        public static final int QINQ_TERM_PRECEDENCE_CHG = 8; // 0x00000008
        public static final int QINQ_TERM_CTRLVLAN_CHG = 16; // 0x00000010
        public static final int QINQ_TERM_QINQSECTIONLIST_CHG = 32; // 0x00000020 qinq_section add/delete
        public static final int QINQ_TERM_USERMODE_CHG = 64; // 0x00000040
        public static final int QINQ_TERM_QINQSECTIONLIST_OVER_CHG = 128; // 0x00000080为了支持ctp变更，qinq_section可以全部被修改
    }

    public static class QAsnTerminationOperMask {
        /**
         * Nine flags in bits 0 to 8 (1 to 256); all set gives 511.
         */
        public static final int CTP_ETH_TERM_CONTROLVLANID_CHG = 1; // 0x00000001
        public static final int CTP_ETH_TERM_CONTROLTYPE_CHG = 2; // 0x00000002
        public static final int CTP_ETH_TERM_DOT1QTERMINATION_CHG = 4; // 0x00000004
        public static final int CTP_ETH_TERM_QINQTERMINATION_CHG = 8; // 0x00000008
        public static final int CTP_ETH_TERM_QINQSTACKING_CHG = 16; // 0x00000010
        public static final int CTP_ETH_TERM_MAPPING_CHG = 32; // 0x00000020
        public static final int CTP_ETH_TERM_BLOCK_CHG = 64; // 0x00000040
        public static final int CTP_ETH_TERM_VLANSWAP_CHG = 128; // 0x00000080
        public static final int CTP_ETH_TERM_ARPBROADCAST_CHG = 256; // 0x00000100
    }

    /* ctp_qinq属性的OperMask变更 */
    public static class QAsnEthCtpOperMask {
        /**
         * Uses bits 0 to 4 and then jumps to bit 14 (16384), so the smart QinQ bit never overlaps
         * the five low flags; for example 4 | 16384 = 16388 carries both the termination and smart
         * QinQ changes.
         */
        public static final int CTP_ETH_TYPE_CHG = 1; // 0x00000001
        public static final int CTP_ETH_VLAN_CHG = 2; // 0x00000002
        public static final int CTP_ETH_TERM_CHG = 4; // 0x00000004
        public static final int CTP_ETH_LOCALCE_CHG = 8; // 0x00000008
        public static final int CTP_ETH_TRANSPORT_CHG = 16; // 0x00000010
        public static final int CTP_ETH_SMART_QINQ_CHG = 16384; // 0x00004000
    }

    /* ctp_atm_mapip属性的OperMask变更 */
    public static class QAsnAtmMapIPOperMask {
        /**
         * Two flags in bits 0 and 1.
         */
        public static final int MAPIP_ADDRESS_CHG = 1; // 0x00000001
        public static final int MAPIP_BROADCAST_CHG = 2; // 0x00000002
    }

    /* ctp_atm_ipoa属性的OperMask变更 */
    public static class QAsnAtmIPoAOperMask {
        /**
         * Four flags in bits 0 to 3, full set 15.
         */
        public static final int IPOA_INARP_CHG = 1; // 0x00000001
        public static final int IPOA_INTERVAL_CHG = 2; // 0x00000002
        public static final int IPOA_BROADCAST_CHG = 4; // 0x00000004
        public static final int IPOA_MAPIPLIST_CHG = 8; // 0x00000008
    }

    /* ctp_atm_pvc创建类掩码 */
    public static class QAsnAtmPVCOperMask {
        /**
         * Seven flags filling bits 0 to 6 (1 to 64), so all of them together give 127.
         */
        public static final int ATM_PVC_NAME_CHG = 1; // 0x00000001
        public static final int ATM_PVC_VPI_CHG = 2; // 0x00000002
        public static final int ATM_PVC_VCI_CHG = 4; // 0x00000004
        public static final int ATM_PVC_ENCAPSULATION_CHG = 8; // 0x00000008
        public static final int ATM_PVC_QOSINGRESS_CHG = 16; // 0x00000010
        public static final int ATM_PVC_QOSEGRESS_CHG = 32; // 0x00000020
        public static final int ATM_PVC_IPOA_CHG = 64; // 0x00000040
    }

    /* ctp_atm_pvp创建类掩码 */
    public static class QAsnAtmPVPOperMask {
        /**
         * A single flag in bit 0.
         */
        public static final int ATM_PVP_VPI_CHG = 1; // 0x00000001
    }

    public static class QAsnAesLinkMask {
        /**
         * This group starts at bit 2 instead of bit 0: VPI is 4 and VCI is 8.
         */
        public static final int ATM_SNK_VPI = 4; // 0x00000004，VPI修改
        public static final int ATM_SNK_VCI = 8; // 0x00000008，VCI修改

        /**
         * Not a single bit: 12 equals ATM_SNK_VPI | ATM_SNK_VCI (4 | 8), so it marks both at once.
         * (mask & ATM_SNK_DEFAULT) != 0 is true if either bit is set, while (mask &
         * ATM_SNK_DEFAULT) == ATM_SNK_DEFAULT requires both.
         */
        public static final int ATM_SNK_DEFAULT = 12; // 0x0000000C，创建的默认值ATM_SNK_VPI|ATM_SNK_VCI

    }

    /* ctp_atm属性的OperMask变更 */
    public static class QAsnAtmCtpOperMask {
        /**
         * Three flags in bits 0 to 2.
         */
        public static final int CTP_ATM_TYPE_CHG = 1; // 0x00000001
        public static final int CTP_ATM_PVCLIST_CHG = 2; // 0x00000002
        public static final int CTP_ATM_PVPLIST_CHG = 4; // 0x00000004
    }

    /* ctp_ces_lbl属性的OperMask变更 */
    public static class QAsnCesLblOperMask {
        /**
         * Four flags in bits 0 to 3, full set 15.
         */
        public static final int CESLBL_HIGH_CHG = 1; // 0x00000001
        public static final int CESLBL_LOW_CHG = 2; // 0x00000002
        public static final int CESLBL_CHANNELSETID_CHG = 4; // 0x00000004
        public static final int CESLBL_TIMESLOT_CHG = 8; // 0x00000008
    }

    /* ctp_ces属性的OperMask变更 */
    public static class QAsnCesCtpOperMask {
        /**
         * Bits 0 to 3, then bit 6 (64) for the fast alarm detect flag; bits 4 and 5 carry no
         * constant in this group.
         */
        public static final int CTP_CES_CESLBL_CHG = 1; // 0x00000001
        public static final int CTP_CES_VCLTYPE_CHG = 2; // 0x00000002
        public static final int CTP_CES_ONTID_CHG = 4; // 0x00000004
        public static final int CTP_CES_GEMINDEX = 8; // 0x00000008
        public static final int CTP_CES_FAST_ALM_DETECT_ENABLE = 64; // 0x00000040
    }

    /* src_int_name,snk_int_name,link_name属性的OperMask变更 */
    public static class QAsnSrvLinkOperMask {
        /**
         * Nine flags in bits 0 to 8 (1 to 256), so the whole group ORs to 511.
         */
        public static final int SRVLINK_SRCINTNAME_CHG = 1; // 0x00000001
        public static final int SRVLINK_SNKINTNAME_CHG = 2; // 0x00000002
        public static final int SRVLINK_LINKNAME_CHG = 4; // 0x00000004
        public static final int SRVLINK_MODE_CHG = 8; // 0x00000008
        public static final int SRVLINK_AESLINK_CHG = 16; // 0x00000010
        public static final int SRVLINK_IWFLINK_CHG = 32; // 0x00000020
        public static final int SRVLINK_PWKEY_CHG = 64; // 0x00000040
        public static final int SRVLINK_ING_QOSPOLICYCHG = 128; // 0x00000080 srv_link下的内部QOS策略Key
        public static final int SRVLINK_EGR_QOSPOLICY_CHG = 256; // 0x00000100ACLEndPoint的QOS hash变更

    }

    /* interface_info_infor属性的OperMask变更 */
    public static class QAsnPortDetial {
        /**
         * Twenty-nine flags: each of bits 0 through 27 is assigned once, in numeric order, and
         * RI_INTERFACE_INFO_IPV6_CHG takes bit 28 while being listed between the IP address and
         * OAM status flags.
         */
        public static final int RI_INTERFACE_INFO_KEY_CHG = 1; // 0x00000001
        public static final int RI_INTERFACE_INFO_USERLABEL_CHG = 2; // 0x00000002
        public static final int RI_INTERFACE_INFO_OWNER_CHG = 4; // 0x00000004
        public static final int RI_INTERFACE_INFO_NAME_CHG = 8; // 0x00000008
        public static final int RI_INTERFACE_INFO_DESCRIPTION_CHG = 16; // 0x00000010
        public static final int RI_INTERFACE_INFO_TYPE_CHG = 32; // 0x00000020
        public static final int RI_INTERFACE_INFO_LEVEL_CHG = 64; // 0x00000040
        public static final int RI_INTERFACE_INFO_DIRECTION_CHG = 128; // 0x00000080
        public static final int RI_INTERFACE_INFO_WORKMODE_CHG = 256; // 0x00000100
        public static final int RI_INTERFACE_INFO_CHANNELIZEDTYPE_CHG = 512; // 0x00000200
        public static final int RI_INTERFACE_INFO_ENCAPTYPE_CHG = 1024; // 0x00000400
        public static final int RI_INTERFACE_INFO_CONFIGATTR_CHG = 2048; // 0x00000800
        public static final int RI_INTERFACE_INFO_PORTTYPENAME_CHG = 4096; // 0x00001000
        public static final int RI_INTERFACE_INFO_BOARDNAME_CHG = 8192; // 0x00002000
        public static final int RI_INTERFACE_INFO_SUBCARDNAME_CHG = 16384; // 0x00004000
        public static final int RI_INTERFACE_INFO_IPADDRESS_CHG = 32768; // 0x00008000
        /**
         * 268435456 is 1 << 28, one bit above RI_INTERFACE_INFO_PORT_SPEED_CHG, so it collides
         * with no other flag of this group.
         */
        public static final int RI_INTERFACE_INFO_IPV6_CHG = 268435456;
        public static final int RI_INTERFACE_INFO_OAMSTATUS_CHG = 65536; // 0x00010000
        public static final int RI_INTERFACE_INFO_USERTERMMODE_CHG = 131072; // 0x00020000
        public static final int RI_INTERFACE_INFO_MACADDRESS_CHG = 262144; // 0x00040000
        public static final int RI_INTERFACE_INFO_SPENDBYTES_CHG = 524288; // 0x00080000 //该字段资源管理内部使用
        public static final int RI_INTERFACE_INFO_SPECIALATTR_CHG = 1048576; // 0x00100000
        public static final int RI_INTERFACE_INFO_CREATELINK_CHG = 2097152; // 0x00200000
        public static final int RI_INTERFACE_INFO_FUNC_CHG = 4194304; // 0x00400000，标识该port的ACL，QOS功能是否使能
        public static final int RI_INTERFACE_INFO_SPECIAATTREX_CHG = 8388608; // 0x00800000 特殊属性扩展
        public static final int RI_INTERFACE_INFO_FRAME_CHG = 16777216; // 0x01000000
        public static final int RI_INTERFACE_INFO_SLOT_CHG = 33554432; // 0x02000000
        public static final int RI_INTERFACE_INFO_SUBSLOT_CHG = 67108864; // 0x04000000
        public static final int RI_INTERFACE_INFO_PORT_SPEED_CHG = 134217728; // 0x08000000
    }

    /* ri_interface_stat_policy属性的OperMask掩码 */
    public static class QAsnTPStatCfMask {
        /**
         * Three flags in bits 0 to 2.
         */
        public static final int IF_STATISTIC_ENABLE_CHG = 1; // 0x00000001
        public static final int IF_STATISTIC_INTERVAL_CHG = 2; // 0x00000002
        public static final int IF_STATISTIC_ENABLE_VLANS_CHG = 4; // 0x00000004
    }

    public static class QAsnEthPriMask {
        /**
         * Three flags in bits 0 to 2; all set gives 7.
         */
        public static final int PRI_TYPE_CHG = 1; // priList or priInherit
        public static final int PRI_IDLIST_CHG = 2; // the priList Map Container
        public static final int PRI_ETHTYPE = 4; // the etheType
    }

    /* qinq_mapping_ctp_termination属性的OperMask变更 */
    public static class QAsnMappingTerminationOperMask {
        /**
         * Two flags in bits 0 and 1.
         */
        public static final int MAPPING_TERM_MAPPINGSECTIONLIST_CHG = 1; // 0x00000001
        public static final int MAPPING_TERM_MAPPINGSECTIONLIST_OVER_CHG = 2; // 0x00000002
    }

    /* stacking_ctp_termination属性的OperMask变更 */
    public static class QAsnStackingTerminationOperMask {
        /**
         * Two flags in bits 0 and 1, the same values as the mapping termination group.
         */
        public static final int STACKING_TERM_VLANIDLIST_CHG = 1; // 0x00000001
        public static final int STACKING_TERM_VLANIDLIST_OVER_CHG = 2; // 0x00000002
    }

    /* SmartTerminaTion属性Oper变更 */
    public static class QAsnSmartTerminationOperMask {
        /**
         * Two flags in bits 0 and 1.
         */
        public static final int SMART_TERMINATION_MATCHVLAN = 1; // 0x00000001
        public static final int SMART_TERMINATION_VLANMAPPINGLIST = 2; // 0x00000002

    }

    /* SmartTerminaTion 下vlan-mapping属性 */
    public static class QAsnVlanMappingOperMask {
        /**
         * Three flags in bits 0 to 2.
         */
        public static final int VLAN_MAPPING_MATCH_VLAN = 1; // 0x00000001
        public static final int VLAN_MAPPING_ACTION_TYPE = 2; // 0x00000002
        public static final int VLAN_MAPPING_POREWRITEVLAN = 4; // 0x00000004

    }

    /**
     * sap属性的创建属性掩码
     */
    public static class QAsnLinkProtocolMask {
        /**
         * 0b00000100 is the binary literal for 4, so this single constant occupies bit 2, not bit
         * 0.
         */
        public static final int LINKPROTOCOL_ETHCTP = 0b00000100; // 0x00000004
    }

    /**
     * 支持Mac变更
     * 
     */
    public static class QAsnMacOperMask {
        /**
         * Binary literals for 4 and 8, bits 2 and 3; bits 0 and 1 are unused here and the two
         * flags together give 12.
         */
        public static final int MAC_LIMIT_LIST_CHG = 0b00000100;
        public static final int IF_MAC_CHG = 0b00001000;
    }
}
