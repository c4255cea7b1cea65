package com.huawei.nglct.consts;

public class TEErrorCode {

    /**
     * 41097
     */
    public static final int NSERR_ATM_IMAGRP_ID_OVER = 0xA089;

    /**
     * 41102
     */
    public static final int NSERR_CFG_PAYLOAD_LIMIT = 0xA08E;

    /**
     * 41170
     */
    public static final int NSERR_CFG_FLAG_ERR = 0xA0D2;

    /**
     * 41185
     */
    public static final int NSERR_ETH_FLOWACTION_NOTEXIST = 0xA0E1;

    /**
     * 41320
     */
    public static final int NSERR_CFG_TESTTIME_ERR = 0xA168;

    /**
     * 41322
     */
    public static final int NSERR_ETH_COSTYPE_CONFLICT = 0xA16A;

    /**
     * 41323
     */
    public static final int NSERR_ETH_VB_MAX_MACFORWARD = 0xA16B;

    /**
     * 41324
     */
    public static final int NSERR_ETH_VB_MAX_MACFORBID = 0xA16C;

    /**
     * 41325
     */
    public static final int NSERR_ETH_ARP_EXIST = 0xA16D;

    /**
     * 41326
     */
    public static final int NSERR_CFG_OUTNETSRC_RELAYCLKSRC_CONFLICT = 0xA16E;

    /**
     * 41327
     */
    public static final int NSERR_CFG_ITGCLK_UNSUPPORT = 0xA16F;

    /**
     * 41328
     */
    public static final int NSERR_CFG_OUTPUT_OCCUPIED_BY_RELAYCLKSRC = 0xA170;

    /**
     * 41329
     */
    public static final int NSERR_CFG_UNSUPPORT_WITHOUT_ITG = 0xA171;

    /**
     * 41330
     */
    public static final int NSERR_CFG_OUTNETSRC_FORCE_CONFLICT = 0xA172;

    /**
     * 41332
     */
    public static final int NSERR_CFG_TESTMODE_ALREADYOPEN = 0xA174;

    /**
     * 41454
     */
    public static final int NSERR_ETH_QOS_FLOW_SRV_NOTEXIST = 0xA1EE;

    /**
     * 41500
     */
    public static final int NSERR_CFG_PAYLOAD_MAP_ERR = 0xA21C;

    /**
     * 41501
     */
    public static final int NSERR_CFG_TIMESLOT_MISMATCH_PAYLOAD = 0xA21D;

    /**
     * 41508
     */
    public static final int NSERR_CFG_XC_FIXED = 0xA224;

    /**
     * 41523
     */
    public static final int NSERR_CFG_FIBER_NOTEXIST = 0xA233;

    /**
     * 41530
     */
    public static final int NSERR_CFG_BAD_TSMODE = 0xA23A;

    /**
     * 41533
     */
    public static final int NSERR_CFG_LAY_PARAM_ERROR = 0xA23D;

    /**
     * 41539
     */
    public static final int NSERR_DLAG_ID_ERROR = 0xA243;

    /**
     * 41574
     */
    public static final int NSERR_ETH_EFMOAM_ENABLE_INVALID = 0xA266;

    /**
     * 41599
     */
    public static final int NSERR_EAPE_BIASTH_ERR = 0xA27F;

    /**
     * 41600
     */
    public static final int NSERR_ALC_GAINBIAS_ERR = 0xA280;

    /**
     * 41601
     */
    public static final int NSERR_OXC_TYPE_LIMIT = 0xA281;

    /**
     * 41602
     */
    public static final int NSERR_OXC_LABEL_MISMATCH = 0xA282;

    /**
     * 41603
     */
    public static final int NSERR_OXC_LAMBDA_LOCKED = 0xA283;

    /**
     * 41604
     */
    public static final int NSERR_OXC_LOCKSTATE_ERR = 0xA284;

    /**
     * 41605
     */
    public static final int NSERR_OXC_PORTMODE_ERR = 0xA285;

    /**
     * 41606
     */
    public static final int NSERR_OXC_PORTMODE_LIMIT = 0xA286;

    /**
     * 41607
     */
    public static final int NSERR_OXC_NEPORT_ERR = 0xA287;

    /**
     * 41608
     */
    public static final int NSERR_OXC_XC_ID_ERR = 0xA288;

    /**
     * 41609
     */
    public static final int NSERR_OXC_XC_ALREADY_EXIST = 0xA289;

    /**
     * 41610
     */
    public static final int NSERR_OXC_XC_NOT_EXIST = 0xA28A;

    /**
     * 41611
     */
    public static final int NSERR_OXC_XC_SRC_CONFLICT = 0xA28B;

    /**
     * 41612
     */
    public static final int NSERR_OXC_XC_DST_CONFLICT = 0xA28C;

    /**
     * 41613
     */
    public static final int NSERR_OXC_XC_NUM_TOO_MUCH = 0xA28D;

    /**
     * 41614
     */
    public static final int NSERR_OXC_XC_STATE_ERR = 0xA28E;

    /**
     * 41615
     */
    public static final int NSERR_CFG_BAD_SNCMP_PGID = 0xA28F;

    /**
     * 41616
     */
    public static final int NSERR_CFG_SNCMP_NOT_EXIST = 0xA290;

    /**
     * 41617
     */
    public static final int NSERR_CFG_SNCMP_ALREADY_EXIST = 0xA291;

    /**
     * 41618
     */
    public static final int NSERR_CFG_BAD_SNCMP_PUID = 0xA292;

    /**
     * 41619
     */
    public static final int NSERR_CFG_BAD_SNCMP_PUNUM = 0xA293;

    /**
     * 41620
     */
    public static final int NSERR_CFG_BAD_LEAVE_PUNUM_NOT_ENOUGH = 0xA294;

    /**
     * 41621
     */
    public static final int NSERR_CFG_GROUP_ERR = 0xA295;

    /**
     * 41622
     */
    public static final int NSERR_CFG_CHIRPMODE_ERR = 0xA296;

    /**
     * 41623
     */
    public static final int NSERR_CFG_CHIRPUPTH_ERR = 0xA297;

    /**
     * 41624
     */
    public static final int NSERR_CFG_CHIRPLOWTH_ERR = 0xA298;

    /**
     * 41625
     */
    public static final int NSERR_CFG_CHIRPPARA_ERR = 0xA299;

    /**
     * 41626
     */
    public static final int NSERR_OPS_DELAYTIME_ERR = 0xA29A;

    /**
     * 41627
     */
    public static final int NSERR_OPS_PGCFG_STATE_ERR = 0xA29B;

    /**
     * 41628
     */
    public static final int NSERR_OPS_SFEVENT_ID_ERR = 0xA29C;

    /**
     * 41629
     */
    public static final int NSERR_OPS_SFEVENT_FLAG_ERR = 0xA29D;

    /**
     * 41630
     */
    public static final int NSERR_CFG_NEID_ERR = 0xA29E;

    /**
     * 41631
     */
    public static final int NSERR_CFG_OTN_INMODE_FLAG = 0xA29F;

    /**
     * 41632
     */
    public static final int NSERR_CFG_OTN_TIMAIS_FLAG = 0xA2A0;

    /**
     * 41633
     */
    public static final int NSERR_CFG_OTN_TIMALM_SUPPRESS_FLAG = 0xA2A1;

    /**
     * 41634
     */
    public static final int NSERR_CFG_OTN_STPT = 0xA2A2;

    /**
     * 41635
     */
    public static final int NSERR_CFG_OTN_SRPT = 0xA2A3;

    /**
     * 41636
     */
    public static final int NSERR_CFG_OTN_TCMLEVEL = 0xA2A4;

    /**
     * 41637
     */
    public static final int NSERR_CFG_OTN_TCM_SRCSINKFLAG = 0xA2A5;

    /**
     * 41638
     */
    public static final int NSERR_CFG_OTN_TCM_FLAG = 0xA2A6;

    /**
     * 41639
     */
    public static final int NSERR_CFG_OTN_MNTSIGNINS_FLAG = 0xA2A7;

    /**
     * 41640
     */
    public static final int NSERR_CFG_MNTSIGNINS_TYPE = 0xA2A8;

    /**
     * 41641
     */
    public static final int NSERR_CFG_DEGTH_ERR = 0xA2A9;

    /**
     * 41642
     */
    public static final int NSERR_CFG_CONTIME_ERR = 0xA2AA;

    /**
     * 41643
     */
    public static final int NSERR_CFG_BIP8MODE_ERR = 0xA2AB;

    /**
     * 41644
     */
    public static final int NSERR_CFG_TIMACTENABLE_ERR = 0xA2AC;

    /**
     * 41645
     */
    public static final int NSERR_CFG_OTN_FECTYPE = 0xA2AD;

    /**
     * 41646
     */
    public static final int NSERR_ETH_VLANSNCP_ID = 0xA2AE;

    /**
     * 41647
     */
    public static final int NSERR_ETH_VLANSNCP_EXIST = 0xA2AF;

    /**
     * 41648
     */
    public static final int NSERR_ETH_VLANSNCP_FULL = 0xA2B0;

    /**
     * 41649
     */
    public static final int NSERR_ETH_VLANSNCP_SWSTATE = 0xA2B1;

    /**
     * 41650
     */
    public static final int NSERR_ETH_VLANSNCP_LINK_USED = 0xA2B2;

    /**
     * 41651
     */
    public static final int NSERR_ETH_VLANSNCP_LINK_PORT = 0xA2B3;

    /**
     * 41652
     */
    public static final int NSERR_ETH_VLANSNCP_NOT_EXIST = 0xA2B4;

    /**
     * 41653
     */
    public static final int NSERR_ETH_P2MP_NOT_EXIST = 0xA2B5;

    /**
     * 41654
     */
    public static final int NSERR_ETH_PORT_MIRRORPORT = 0xA2B6;

    /**
     * 41655
     */
    public static final int NSERR_ETH_PORT_QINQTPID = 0xA2B7;

    /**
     * 41656
     */
    public static final int NSERR_ALC_NEXTNE_ERROR = 0xA2B8;

    /**
     * 41657
     */
    public static final int NSERR_ALC_VOAPORT_USED = 0xA2B9;

    /**
     * 41658
     */
    public static final int NSERR_ALC_CHAIN_QUERY_PROCESSING = 0xA2BA;

    /**
     * 41659
     */
    public static final int NSERR_PBS_LPTALS_CONFLICT = 0xA2BB;

    /**
     * 41660
     */
    public static final int NSERR_AFS_WORKMODE = 0xA2BC;

    /**
     * 41661
     */
    public static final int NSERR_AFS_CANNOT_SEARCH = 0xA2BD;

    /**
     * 41662
     */
    public static final int NSERR_AFS_SCHING = 0xA2BE;

    /**
     * 41663
     */
    public static final int NSERR_AFS_NOT_READY = 0xA2BF;

    /**
     * 41664
     */
    public static final int NSERR_AFS_NO_TARGET = 0xA2C0;

    /**
     * 41665
     */
    public static final int NSERR_CFG_XC_FORBID_ADDMANUAL = 0xA2C1;

    /**
     * 41666
     */
    public static final int NSERR_ETH_PARA_VBLP_HUBSPOKEN = 0xA2C2;

    /**
     * 41667
     */
    public static final int NSERR_CFG_XC_SRC_NOT_SUPPORT_INTER_BD = 0xA2C3;

    /**
     * 41668
     */
    public static final int NSERR_CFG_XC_DST_NOT_SUPPORT_INTER_BD = 0xA2C4;

    /**
     * 41669
     */
    public static final int NSERR_BD_USED_AS_SYNSOUECE = 0xA2C5;

    /**
     * 41670
     */
    public static final int NSERR_CFG_UNSUPPORT_WITH_ITG = 0xA2C6;

    /**
     * 41671
     */
    public static final int NSERR_CFG_BAD_MDIMODE = 0xA2C7;

    /**
     * 41672
     */
    public static final int NSERR_CFG_IF_BDNUM_LIMIT = 0xA2C8;

    /**
     * 41673
     */
    public static final int NSERR_CFG_RADIO_1J1PG_ALREADY_EXIST = 0xA2C9;

    /**
     * 41674
     */
    public static final int NSERR_CFG_RADIO_1J1PG_NOT_EXIST = 0xA2CA;

    /**
     * 41675
     */
    public static final int NSERR_CFG_PROT_CONFLICT = 0xA2CB;

    /**
     * 41676
     */
    public static final int NSERR_CFG_RADIO_1J1PG_BD_NOT_CORRESPONDING = 0xA2CC;

    /**
     * 41677
     */
    public static final int NSERR_CFG_IF_BAD_WORKMODE = 0xA2CD;

    /**
     * 41678
     */
    public static final int NSERR_CFG_IF_BAD_LINKID = 0xA2CE;

    /**
     * 41679
     */
    public static final int NSERR_CFG_IF_BAD_ATPC_STEP = 0xA2CF;

    /**
     * 41680
     */
    public static final int NSERR_CFG_RF_BAD_TXPOWER = 0xA2D0;

    /**
     * 41681
     */
    public static final int NSERR_CFG_PROTBD_NOT_SUPPORT = 0xA2D1;

    /**
     * 41682
     */
    public static final int NSERR_CFG_WS_2M_SERVICE_CONFLICT = 0xA2D2;

    /**
     * 41683
     */
    public static final int NSERR_CFG_WS2M_SERVICE_ALREADY_EXIST = 0xA2D3;

    /**
     * 41684
     */
    public static final int NSERR_CFG_WS2M_SERVICE_NOT_EXIST = 0xA2D4;

    /**
     * 41685
     */
    public static final int NSERR_CFG_OXC_PORT = 0xA2D5;

    /**
     * 41686
     */
    public static final int NSERR_CFG_OXC_INVALID_CONFIG = 0xA2D6;

    /**
     * 41687
     */
    public static final int NSERR_CFG_OXC_PARA = 0xA2D7;

    /**
     * 41688
     */
    public static final int NSERR_CFG_OXC_BDTYPE = 0xA2D8;

    /**
     * 41689
     */
    public static final int NSERR_CFG_OXC_E2E_EXIST = 0xA2D9;

    /**
     * 41690
     */
    public static final int NSERR_CFG_OXC_SOURCE_DES = 0xA2DA;

    /**
     * 41691
     */
    public static final int NSERR_CFG_OXC_CONFIG = 0xA2DB;

    /**
     * 41692
     */
    public static final int NSERR_CFG_OXC_BAND = 0xA2DC;

    /**
     * 41693
     */
    public static final int NSERR_CFG_OXC_SERVICE_EXIST = 0xA2DD;

    /**
     * 41694
     */
    public static final int NSERR_CFG_OXC_STATE_TRAN = 0xA2DE;

    /**
     * 41695
     */
    public static final int NSERR_CFG_OXC_E2E_PATH = 0xA2DF;

    /**
     * 41696
     */
    public static final int NSERR_CFG_OXC_NEPORT = 0xA2E0;

    /**
     * 41697
     */
    public static final int NSERR_CFG_OXC_BDID = 0xA2E1;

    /**
     * 41698
     */
    public static final int NSERR_CFG_OXC_ONID = 0xA2E2;

    /**
     * 41699
     */
    public static final int NSERR_CFG_OXC_PATH_NULL = 0xA2E3;

    /**
     * 41700
     */
    public static final int NSERR_CFG_OXC_FAIL = 0xA2E4;

    /**
     * 41701
     */
    public static final int NSERR_CFG_OXC_WAVELENTH = 0xA2E5;

    /**
     * 41702
     */
    public static final int NSERR_CFG_OXC_BD_NOT_EXIST = 0xA2E6;

    /**
     * 41703
     */
    public static final int NSERR_CFG_OXC_OCHTP = 0xA2E7;

    /**
     * 41704
     */
    public static final int NSERR_CFG_OXC_FIBERCONNECT = 0xA2E8;

    /**
     * 41705
     */
    public static final int NSERR_CFG_OXC_PERM_CONNECT = 0xA2E9;

    /**
     * 41706
     */
    public static final int NSERR_CFG_OXC_MUL_FIBERPATH = 0xA2EA;

    /**
     * 41707
     */
    public static final int NSERR_CFG_OTN_BIP8_EXCEEDTH = 0xA2EB;

    /**
     * 41708
     */
    public static final int NSERR_CFG_OTN_BIP8_SDTH = 0xA2EC;

    /**
     * 41709
     */
    public static final int NSERR_OPS_PU_ALREADY_EXIST = 0xA2ED;

    /**
     * 41710
     */
    public static final int NSERR_OPS_PU_NOT_EXIST = 0xA2EE;

    /**
     * 41711
     */
    public static final int NSERR_CFG_CLKMODE_SWITCH_NOT_READY = 0xA2EF;

    /**
     * 41712
     */
    public static final int NSERR_CFG_BAD_SNCTP_PGID = 0xA2F0;

    /**
     * 41713
     */
    public static final int NSERR_CFG_SNCTP_ALREADY_EXIST = 0xA2F1;

    /**
     * 41714
     */
    public static final int NSERR_CFG_SNCTP_NOT_EXIST = 0xA2F2;

    /**
     * 41715
     */
    public static final int NSERR_CFG_BAD_SNCTP_PUID = 0xA2F3;

    /**
     * 41716
     */
    public static final int NSERR_CFG_PROTBD_EXIST_SERVICE = 0xA2F4;

    /**
     * 41717
     */
    public static final int NSERR_CFG_PATH_ALREADY_IN_SNCTPPG = 0xA2F5;

    /**
     * 41718
     */
    public static final int NSERR_CFG_SNCTP_NOT_COMPLETE = 0xA2F6;

    /**
     * 41719
     */
    public static final int NSERR_CFG_SNCTP_DELAYTIME_OVERLOAD = 0xA2F7;

    /**
     * 41720
     */
    public static final int NSERR_CFG_SNCTP_NOT_SUPPORT_CASCADING = 0xA2F8;

    /**
     * 41721
     */
    public static final int NSERR_CFG_AUNC_PROT_CONFLICT = 0xA2F9;

    /**
     * 41722
     */
    public static final int NSERR_CFG_CFCARD_OFFLINE = 0xA2FA;

    /**
     * 41723
     */
    public static final int NSERR_CFG_BAD_SWDL_ACTIVEMODE = 0xA2FB;

    /**
     * 41724
     */
    public static final int NSERR_ATM_DEV_PORTGRP_ID_OVER = 0xA2FC;

    /**
     * 41725
     */
    public static final int NSERR_ATM_IMAGRP_MINNUM_LINKS_OVER = 0xA2FD;

    /**
     * 41726
     */
    public static final int NSERR_ATM_IMA_GRP_TXRX_ERROR = 0xA2FE;

    /**
     * 41727
     */
    public static final int NSERR_CFG_RELAY_LEVEL_ERR = 0xA2FF;

    /**
     * 41728
     */
    public static final int NSERR_ETH_VB_MAX_STATICIGMP = 0xA300;

    /**
     * 41729
     */
    public static final int NSERR_CFG_J0MODE_DISABLE = 0xA301;

    /**
     * 41730
     */
    public static final int NSERR_CFG_J1MODE_DISABLE = 0xA302;

    /**
     * 41731
     */
    public static final int NSERR_CFG_J2MODE_DISABLE = 0xA303;

    /**
     * 41732
     */
    public static final int NSERR_ETH_PORT_PORTTYPE_CONFLICT = 0xA304;

    /**
     * 41733
     */
    public static final int NSERR_ETH_PORT_ALREADY_EXIST = 0xA305;

    /**
     * 41734
     */
    public static final int NSERR_ETH_PORT_SFP_NOTSUPPORT = 0xA306;

    /**
     * 41735
     */
    public static final int NSERR_ETH_PORT_SFP_NOTEXIST = 0xA307;

    /**
     * 41736
     */
    public static final int NSERR_ETH_FACSET_INCL = 0xA308;

    /**
     * 41737
     */
    public static final int NSERR_ETH_VLANGROUP_MISMATCH = 0xA309;

    /**
     * 41738
     */
    public static final int NSERR_ETH_OAM_PARA_INTEGRITY = 0xA30A;

    /**
     * 41739
     */
    public static final int NSERR_ETH_OAM_PARA_CONFLICT = 0xA30B;

    /**
     * 41740
     */
    public static final int NSERR_ETH_SERMIRROR_OVER_NUM = 0xA30C;

    /**
     * 41741
     */
    public static final int NSERR_ETH_PW_TYPE = 0xA30D;

    /**
     * 41742
     */
    public static final int NSERR_ETH_TTSITUNNELID_ALREADY_EXIST = 0xA30E;

    /**
     * 41743
     */
    public static final int NSERR_PBS_LPTENABLE_PT_NOTSURPPORT = 0xA30F;

    /**
     * 41744
     */
    public static final int NSERR_PBS_LPTENABLE_XC_NOTSURPPORT = 0xA310;

    /**
     * 41745
     */
    public static final int NSERR_PBS_LPTENABLE_LINK_NOTSURPPORT = 0xA311;

    /**
     * 41746
     */
    public static final int NSERR_PBS_ALSENABLE_LINK_NOTSURPPORT = 0xA312;

    /**
     * 41747
     */
    public static final int NSERR_CFG_OXC_NOTSUPPORT_AUTOMODE = 0xA313;

    /**
     * 41748
     */
    public static final int NSERR_CFG_PORTNAME_ERR = 0xA314;

    /**
     * 41749
     */
    public static final int NSERR_CFG_RATEPOW_ERR = 0xA315;

    /**
     * 41750
     */
    public static final int NSERR_CFG_GOALPOW_ERR = 0xA316;

    /**
     * 41751
     */
    public static final int NSERR_CFG_OXCMODE_ERR = 0xA317;

    /**
     * 41752
     */
    public static final int NSERR_ETH_CARRY_MODE = 0xA318;

    /**
     * 41753
     */
    public static final int NSERR_PORT_NOT_IN_DLAG = 0xA319;

    /**
     * 41754
     */
    public static final int NSERR_ATM_DEV_EXTPORT_OUTLOOP_NOTSUPPORT = 0xA31A;

    /**
     * 41755
     */
    public static final int NSERR_ATM_TRK_NO_AVAILABLE_VC12_TRK = 0xA31B;

    /**
     * 41756
     */
    public static final int NSERR_ATM_IMA_NO_AVAILABLE_IMAGRP = 0xA31C;

    /**
     * 41757
     */
    public static final int NSERR_ETH_PATHNUM_BREAK_DISTRIBUTION_RULE = 0xA31D;

    /**
     * 41758
     */
    public static final int NSERR_XC_CANNOT_PROTECT = 0xA31E;

    /**
     * 41759
     */
    public static final int NSERR_AU3_TCM_MUTEX = 0xA31F;

    /**
     * 41760
     */
    public static final int NSERR_LU_EXIST_TCM = 0xA320;

    /**
     * 41761
     */
    public static final int NSERR_FCL_PORT_NOT_EXIST = 0xA321;

    /**
     * 41762
     */
    public static final int NSERR_SNCTP_BOARD_NOT_SUPPORT = 0xA322;

    /**
     * 41763
     */
    public static final int NSERR_SNCTP_BAD_SWDIR = 0xA323;

    /**
     * 41764
     */
    public static final int NSERR_CFG_ETH_AGETIMEUNIT = 0xA324;

    /**
     * 41765
     */
    public static final int NSERR_ETH_P2MP_LPT_NOT_EXIST = 0xA325;

    /**
     * 41766
     */
    public static final int NSERR_ETH_P2MP_LPT_EXIST = 0xA326;

    /**
     * 41767
     */
    public static final int NSERR_CFG_XC_SHELF_NOTSUPPORT = 0xA327;

    /**
     * 41768
     */
    public static final int NSERR_CFG_XC_BAD_RESERVED = 0xA328;

    /**
     * 41769
     */
    public static final int NSERR_CFG_BD_FMUSED = 0xA329;

    /**
     * 41770
     */
    public static final int NSERR_SNCTP_BAD_RVTMODE = 0xA32A;

    /**
     * 41771
     */
    public static final int NSERR_SNCTP_BAD_WTR = 0xA32B;

    /**
     * 41772
     */
    public static final int NSERR_LU_OH_OVERFLOW = 0xA32C;

    /**
     * 41773
     */
    public static final int NSERR_NE_POWER_OVERFLOW = 0xA32D;

    /**
     * 41774
     */
    public static final int NSERR_ATM_IMA_MINLINKS_MUST_EQUAL = 0xA32E;

    /**
     * 41775
     */
    public static final int NSERR_ETH_SRVSHAPING_SHAPING_NOT_EXIST = 0xA32F;

    /**
     * 41776
     */
    public static final int NSERR_SYN_BD_USED = 0xA330;

    /**
     * 41777
     */
    public static final int NSERR_OPS_EXIST_RELATE_DPPS = 0xA331;

    /**
     * 41778
     */
    public static final int NSERR_OPS_DEP_TPS_NOT_EXIST = 0xA332;

    /**
     * 41779
     */
    public static final int NSERR_OPS_LINESIDE_NO_PROTECTION = 0xA333;

    /**
     * 41780
     */
    public static final int NSERR_OPS_DEP_PG_NOTMATCH = 0xA334;

    /**
     * 41781
     */
    public static final int NSERR_OPS_TPSTYPE_ERR = 0xA335;

    /**
     * 41782
     */
    public static final int NSERR_OPS_DPPSTYPE_ERR = 0xA336;

    /**
     * 41783
     */
    public static final int NSERR_CFG_PORT_EXIST_PASSXC = 0xA337;

    /**
     * 41784
     */
    public static final int NSERR_CFG_PORT_IN_AUTONEGOMODE = 0xA338;

    /**
     * 41785
     */
    public static final int NSERR_ASON_SET_ASONENFLAG = 0xA339;


    /**
     * 41786
     */
    public static final int NSERR_CFG_EOW_BAD_EOWBOARD_SLOT = 0xA33A;
    public static final int NSERR_CFG_EOW_BAD_SLOTID = 0xA33B;
    public static final int NSERR_CFG_EOW_NENOTEXIST_EOWBOARD = 0xA33C;
    public static final int NSERR_CFG_XC_SAME_SRC_DST = 0xA33D;
    public static final int NSERR_CFG_ODU_BDNUM_LIMIT = 0xA33E;
    public static final int NSERR_CFG_OXC_NEPORT_CONFLICT = 0xA33F;
    public static final int NSERR_CFG_BD_AFSUSED = 0xA340;
    public static final int NSERR_AFS_DBF_OPRT_FAIL = 0xA341;
    public static final int NSERR_CFG_LTCACTENABLE_ERR = 0xA342;
    public static final int NSERR_CFG_BIP8MODE_NOTMATCH = 0xA343;
    public static final int NSERR_CFG_PATROLTIME_ERR = 0xA344;
    public static final int NSERR_CFG_WAVELENGTH_CONFLICT = 0xA345;
    public static final int NSERR_CFG_BAD_BAKCHNLDET_FLAG = 0xA346;
    public static final int NSERR_CFG_FC_TRANS_EXT_STATE_ERR = 0xA347;
    public static final int NSERR_CFG_PAYLOAD_XC_CONFLICT = 0xA348;
    public static final int NSERR_OPS_SVCID_ALREADY_EXIST = 0xA349;
    public static final int NSERR_OPS_SVCID_NO_EXIST = 0xA34A;
    public static final int NSERR_OPS_STARTFLG_ERR = 0xA34B;
    public static final int NSERR_OPS_RESOURCE_STATE_ERR = 0xA34C;
    public static final int NSERR_OPS_PU_CONFLICT = 0xA34D;
    public static final int NSERR_OPS_ODUKSP_OTNLEVEL_MISMATCH = 0xA34E;
    public static final int NSERR_OPS_SVCID_ERR = 0xA34F;
    public static final int NSERR_OPS_WORKPU_EXIST_BROADCASTXC = 0xA350;
    public static final int NSERR_OPS_PROTPU_EXIST_XC = 0xA351;
    public static final int NSERR_OPS_EXIST_PASS_XC = 0xA352;
    public static final int NSERR_OPS_XC_NOT_COMPLETE = 0xA353;
    public static final int NSERR_OPS_PU_BDTYPE_NOT_MATCH = 0xA354;
    public static final int NSERR_OPS_NOT_EXIST_XC_BOARD = 0xA355;
    public static final int NSERR_OPS_PU_NOT_IN_ONE_SHELF = 0xA356;
    public static final int NSERR_OPS_TCM_ALREADY_USED = 0xA357;
    public static final int NSERR_OPS_SVCID_CONFICT = 0xA358;
    public static final int NSERR_OPS_MNGNODE_NEED_SVCID = 0xA359;
    public static final int NSERR_OPS_PROTOCOL_IS_STARTING_UP = 0xA35A;
    public static final int NSERR_OPS_PROTOCOL_STOPED = 0xA35B;
    public static final int NSERR_OPS_PROTOCOL_RUNNING = 0xA35C;
    public static final int NSERR_OPS_CANT_DEL_XCBOARD_EXIST_PG = 0xA35D;
    public static final int NSERR_OTNODUK_APSFLAG_ERR = 0xA35E;
    public static final int NSERR_OPS_IS_SWITCHING = 0xA35F;
    public static final int NSERR_OPS_FORBID_ADD_SVCID = 0xA360;
    public static final int NSERR_OWSP_OSCID_ERR = 0xA361;
    public static final int NSERR_OWSP_OSCPORT_CONFLICT = 0xA362;
    public static final int NSERR_OPS_SVCBD_ALREADY_EXIST = 0xA363;
    public static final int NSERR_OPS_SVCBD_NOT_EXIST = 0xA364;
    public static final int NSERR_OWSP_OSCID_ALREADY_EXIST = 0xA365;
    public static final int NSERR_OWSP_RING_USING = 0xA366;
    public static final int NSERR_OWSP_RING_OCCUPPIED = 0xA367;
    public static final int NSERR_OWSP_RING_NOT_USE = 0xA368;
    public static final int NSERR_OWSP_RINGID_ERR = 0xA369;
    public static final int NSERR_OWSP_OSCID_NOT_EXIST = 0xA36A;
    public static final int NSERR_OWSP_OSCID_USED = 0xA36B;
    public static final int NSERR_OWSP_COM_BREAK = 0xA36C;
    public static final int NSERR_ETH_ETHOAM_MP_IP_NOTEXIST = 0xA36D;
    public static final int NSERR_ETH_ETHOAM_MP_IP_EXIST = 0xA36E;
    public static final int NSERR_ETH_ETHOAM_MP_PING_LEN = 0xA36F;
    public static final int NSERR_ETH_ETHOAM_MP_PING_OVERTIME = 0xA370;
    public static final int NSERR_ETH_ETHOAM_MP_PD_LEN = 0xA371;
    public static final int NSERR_ETH_ETHOAM_MP_PD_OVERTIME = 0xA372;
    public static final int NSERR_ETH_ETHOAM_PD_TIMES = 0xA374;
    public static final int NSERR_ETH_VB_MACAGETIMEUNIT = 0xA375;
    public static final int NSERR_ETH_PARA_STP_TXHOLDCOUNT = 0xA376;
    public static final int NSERR_ETH_PARA_STP_AUTOEDGEDETECTEN = 0xA377;
    public static final int NSERR_ETH_LPT_NOT_EXIST = 0xA378;
    public static final int NSERR_ETH_PORT_MIRROR_EXIST = 0xA379;
    public static final int NSERR_ETH_PORT_MIRROR_MAX = 0xA37A;

    public static final int NSERR_ASON_SYS_RESTARTING = 0xA37B;
    public static final int NSERR_ASON_NBR_CHNL_ION_ALLOCED = 0xA37C;
    public static final int NSERR_ASON_LOCAL_CHNL_ION_ALLOCED = 0xA37D;

    /**
     * PTN ATM接口VCI位数超限
     */
    public static final int NSERR_PTN_ATM_VCI_BITNUM_OVER = 0xA5A3;
    /**
     * PTN接口上不存在的VPI的数量过大
     */
    public static final int NSERR_PTN_ATM_VCC_VPINUM_OVER = 0xA5A4;
    /**
     * CES 业务不存在
     */
    public static final int NSERR_PTN_CES_NOT_EXIST = 0xA5A5;
    /**
     * 承载信道的上下行速率不一致
     */
    public static final int NSERR_PTN_CES_BAD_CARRIER_UCMC = 0xA5A6;
    /**
     * 承载信道类型错误
     */
    public static final int NSERR_PTN_CES_BAD_CARRIER_TYPE = 0xA5A7;
    /**
     * 适配器所在信道不存在
     */
    public static final int NSERR_PTN_CES_CARRIER_NOT_EXIST = 0xA5A8;
    /**
     * vnni已经存在
     */
    public static final int NSERR_PTN_CES_VNNI_EXIST = 0xA5A9;
    /**
     * vnni不存在
     */
    public static final int NSERR_PTN_CES_VNNI_NOT_EXIST = 0xA5AA;
    /**
     * VUNI已经存在
     */
    public static final int NSERR_PTN_CES_VUNI_EXIST = 0xA5AB;
    /**
     * VUNI不存在
     */
    public static final int NSERR_PTN_CES_VUNI_NOT_EXIST = 0xA5AC;
    /**
     * VUNI正在被使用，不能删除
     */
    public static final int NSERR_PTN_CES_VUNI_DEL_FORBID = 0xA5AD;
    /**
     * CES参数错误
     */
    public static final int NSERR_PTN_CES_BAD_PARA = 0xA5AE;
    /**
     * VNNI的角色不对
     */
    public static final int NSERR_PTN_CES_VNNI_BADROLE = 0xA5AF;
    /**
     * VUNI的角色不对
     */
    public static final int NSERR_PTN_CES_VUNI_BADROLE = 0xA5B0;
    /**
     * VC无法识别，TSG类型错误
     */
    public static final int NSERR_PTN_CES_TYPE_ERR = 0xA5B1;
    /**
     * TS组内TS数目与通道中的配置不一致
     */
    public static final int NSERR_PTN_CES_PATHNUM_MISMATCH = 0xA5B2;
    /**
     * VUNI TS组配置承载路径已被使用
     */
    public static final int NSERR_PTN_CES_VUNI_PATHUSED = 0xA5B3;
    /**
     * VUNI的TS组数目错误
     */
    public static final int NSERR_PTN_CES_VUNI_PATHNUM = 0xA5B4;
    /**
     * VNNI不可删除
     */
    public static final int NSERR_PTN_CES_VNNI_DEL_FORBID = 0xA5B5;
    /**
     * 配置TS组错误，类型与承载信道类型不一致
     */
    public static final int NSERR_PTN_CES_VUNI_PATHLEVEL = 0xA5B6;
    /**
     * 配置TS组错误，承载信道ID错误
     */
    public static final int NSERR_PTN_CES_VUNI_PATHID = 0xA5B7;
    /**
     * CES VNNI 未配置完整
     */
    public static final int NSERR_PTN_CES_NOTCOMPLETED = 0xA5B8;
    /**
     * CES 查询类型错误
     */
    public static final int NSERR_PTN_CES_QUERYTYPE = 0xA5B9;
    /**
     * CES服务ID错误
     */
    public static final int NSERR_PTN_CES_INVALID_SRVID = 0xA5BA;
    /**
     * CES服务ID已经被占用
     */
    public static final int NSERR_PTN_CES_SRVID_USED = 0xA5BB;
    /**
     * CES获取TS的ID时，TS组中的TS数量错误
     */
    public static final int NSERR_PTN_CES_TSNUM = 0xA5BC;
    /**
     * CES获取TS的ID错误
     */
    public static final int NSERR_PTN_CES_TSID = 0xA5BD;
    /**
     * APS保护组编号越界
     */
    public static final int NSERR_PTN_APSPG_OUTRANGE = 0xA5BE;
    /**
     * APS保护组索引过大或过小
     */
    public static final int NSERR_PTN_APSPG_PGID = 0xA5BF;
    /**
     * PG已存在
     */
    public static final int NSERR_PTN_APSPG_PG_EXIST = 0xA5C0;
    /**
     * 隧道类型错误
     */
    public static final int NSERR_PTN_APSPG_TUNNELTYPE = 0xA5C1;
    /**
     * APS保护组组ID错误
     */
    public static final int NSERR_PTN_APSPG_PGGROUPID = 0xA5C2;
    /**
     * APS保护组索引不存在
     */
    public static final int NSERR_PTN_APSPG_PG_NOT_EXIST = 0xA5C3;
    /**
     * P2MP APS保护组配置错误
     */
    public static final int NSERR_PTN_APSPG_P2MPPG = 0xA5C4;
    /**
     * P2P APS保护组配置错误
     */
    public static final int NSERR_PTN_APSPG_P2PPG = 0xA5C5;
    /**
     * 隧道已存在于保护组中
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_EXIST_PG = 0xA5C6;
    /**
     * 隧道的主备位置错误
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_POS = 0xA5C7;
    /**
     * 保护隧道不能绑定多个APS保护组
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_REPEAT = 0xA5C8;
    /**
     * 保护组类型与倒换模式不匹配
     */
    public static final int NSERR_PTN_APSPG_TYPE_SWITCHMODE = 0xA5C9;
    /**
     * APS保护组倒换延迟时间错误
     */
    public static final int NSERR_PTN_APSPG_HOLDOFFTIME = 0xA5CA;
    /**
     * 恢复模式错误
     */
    public static final int NSERR_PTN_APSPG_REVERTIVEMODE = 0xA5CB;
    /**
     * 恢复时间错误
     */
    public static final int NSERR_PTN_APSPG_REVERTIVETIME = 0xA5CC;
    /**
     * PG已经ENABLE状态
     */
    public static final int NSERR_PTN_APSPG_ALREADY_ENABLE = 0xA5CD;
    /**
     * PG的OAM未使能
     */
    public static final int NSERR_PTN_APSPG_OAM_NOT_ENABLE = 0xA5CE;
    /**
     * PG非ENABLE状态
     */
    public static final int NSERR_PTN_APSPG_NOT_ENABLE = 0xA5CF;
    /**
     * PG倒换命令错误
     */
    public static final int NSERR_PTN_APSPG_SWITCHCMD = 0xA5D0;
    /**
     * PG已经快速重路由使能
     */
    public static final int NSERR_PTN_APSPG_FRR_ENABLE = 0xA5D1;


    /**
     * 编号越界
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_OUTRANGE = 0xA5D2;
    /**
     * PortGroup已存在
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_ALREADY_EXIST = 0xA5D3;
    /**
     * 编号非法
     */
    public static final int NSERR_PTN_MSTP_PORTGROUPID = 0xA5D4;
    /**
     * PortGroup中端口个数错误
     */
    public static final int NSERR_PTN_MSTP_PORT_NUM = 0xA5D5;
    /**
     * ETH参数错误
     */
    public static final int NSERR_PTN_MSTP_PORT_NETPARA = 0xA5D6;
    /**
     * PortGroup不存在
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_NOT_EXIST = 0xA5D7;
    /**
     * MSTP协议被ENABLE
     */
    public static final int NSERR_PTN_MSTP_PROTOCOL_ENABLE = 0xA5D8;
    /**
     * 端口已经配置
     */
    public static final int NSERR_PTN_MSTP_IN_STP = 0xA5D9;
    /**
     * MSTP域名非法
     */
    public static final int NSERR_PTN_MSTP_REGIONNAME = 0xA5DA;
    /**
     * MSTP虚通道号非法
     */
    public static final int NSERR_PTN_MSTP_VLAN = 0xA5DB;
    /**
     * MSTP实例号非法
     */
    public static final int NSERR_PTN_MSTP_MSTIID = 0xA5DC;
    /**
     * MSTP虚通道取模错误
     */
    public static final int NSERR_PTN_MSTP_VLANMODULO = 0xA5DD;
    /**
     * MSTP逻辑跳数非法
     */
    public static final int NSERR_PTN_MSTP_MAXHOP = 0xA5DE;
    /**
     * 网络直径不合法
     */
    public static final int NSERR_PTN_MSTP_DIAMETER = 0xA5DF;
    /**
     * 工作模式错误
     */
    public static final int NSERR_PTN_MSTP_WORKMODE = 0xA5E0;
    /**
     * 使能状态错误
     */
    public static final int NSERR_PTN_MSTP_ENABLESTATE = 0xA5E1;
    /**
     * 端口重复配置
     */
    public static final int NSERR_PTN_MSTP_PORT_REPEAT = 0xA5E2;
    /**
     * MSTP桥优先级超出范围
     */
    public static final int NSERR_PTN_MSTP_BRIDGEPRI = 0xA5E3;
    /**
     * 端口优先级超出范围
     */
    public static final int NSERR_PTN_MSTP_PORTPRI = 0xA5E4;
    /**
     * 边缘端口配置错误
     */
    public static final int NSERR_PTN_MSTP_ADMINEDGE = 0xA5E5;
    /**
     * 点对点属性配置错误
     */
    public static final int NSERR_PTN_MSTP_ADMINP2P = 0xA5E6;
    /**
     * 端口使能状态错误
     */
    public static final int NSERR_PTN_MSTP_PORT_ENABLESTATE = 0xA5E7;
    /**
     * 端口已经作为BPDU包源使用
     */
    public static final int NSERR_PTN_MSTP_PORT_IN_BPDUSRV = 0xA5E8;
    /**
     * 端口已经建立了端口聚合
     */
    public static final int NSERR_PTN_MSTP_PORT_IN_LAG = 0xA5E9;
    /**
     * MSTP协议类型错误
     */
    public static final int NSERR_PTN_MSTP_PROTOCOL = 0xA5EA;
    /**
     * 路径开销错误
     */
    public static final int NSERR_PTN_MSTP_PATHCOST = 0xA5EB;

    /**
     * 聚合链路ID已经被使用
     */
    public static final int NSERR_PTN_LAG_ID_ALREADY_USED = 0xA5EC;
    /**
     * 链路聚合ID错误
     */
    public static final int NSERR_PTN_LAG_ID_INVALID = 0xA5ED;
    /**
     * 从端口不存在
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_NOTEXIST = 0xA5EE;
    /**
     * 要创建的LAG类型不被支持
     */
    public static final int NSERR_PTN_INVALID_LAG_TYPE = 0xA5EF;
    /**
     * 主端口不存在
     */
    public static final int NSERR_PTN_LAG_MAINPORT_NOTEXIST = 0xA5F0;
    /**
     * NNI板倒换用NNI板不可以建链路聚合
     */
    public static final int NSERR_PTN_LAG_NNI_CANT_SHARE = 0xA5F1;
    /**
     * 从属端口重复
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_REPEAT = 0xA5F2;
    /**
     * 从端口已经被使用
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_EXIST_SERVICE = 0xA5F3;
    /**
     * LACP系统类型错误
     */
    public static final int NSERR_PTN_INVALID_LACPSMTYPE = 0xA5F4;
    /**
     * LAG协议报文类型错误
     */
    public static final int NSERR_PTN_INVALID_LAG_PDUTYPE = 0xA5F5;
    /**
     * LAG负载平衡算法类型错误
     */
    public static final int NSERR_PTN_INVALID_LAG_LOADALG = 0xA5F6;
    /**
     * LAG倒换模式错误
     */
    public static final int NSERR_PTN_INVALID_LAG_RVTMODE = 0xA5F7;
    /**
     * 从属端口在业务中已经作为管理IP使用
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_EXIST_MIP = 0xA5F8;
    /**
     * 链路聚合ID不存在
     */
    public static final int NSERR_PTN_LAG_ID_NOT_EXIST = 0xA5F9;
    /**
     * 链路聚合组ID越界
     */
    public static final int NSERR_PTN_LAG_ID_OUTRANGE = 0xA5FA;
    /**
     * 端口不属于将被读取的链路聚合组
     */
    public static final int NSERR_PTN_PORT_NOT_IN_LAG = 0xA5FB;
    /**
     * LAG负载平衡模式错误
     */
    public static final int NSERR_PTN_INVALID_LAG_LOADTYPE = 0xA5FC;
    /**
     * LAG端口数量错误
     */
    public static final int NSERR_PTN_INVALID_LAG_PORTNUM = 0xA5FD;
    /**
     * LAG端口和原来类型不一致
     */
    public static final int NSERR_PTN_LAG_PORTTYPE_NOTMATCH = 0xA5FE;
    /**
     * LAG端口ID非法
     */
    public static final int NSERR_PTN_INVALID_LAG_PORTID = 0xA5FF;
    /**
     * LAG的名字非法
     */
    public static final int NSERR_PTN_INVALID_LAG_NAME = 0xA600;
    /**
     * LAG的LACP系统优先级非法
     */
    public static final int NSERR_PTN_INVALID_LAG_SYSPRI = 0xA601;
    /**
     * 保护关系下存在业务
     */
    public static final int NSERR_TPS_PROTBD_HAS_SERVICE = 0xA602;

    /**
     * 静态ARP API接口错误码
     * S ARP静态ARP条目与已存在条目匹配
     */
    public static final int NSERR_PTN_ARP_STATICENTRY_ALREADY_EXIST = 0xA603;
    /**
     * 静态ARP条目不存在
     */
    public static final int NSERR_PTN_ARP_STATICENTRY_NOT_EXIST = 0xA604;
    /**
     * 静态ARP数量达到上限，不能再添加静态arp
     */
    public static final int NSERR_PTN_ARP_NUM_OVER = 0xA605;
    /**
     * 无arp信息可以获取
     */
    public static final int NSERR_PTN_ARP_GET_NULL = 0xA606;
    /**
     * 重定时模式不对返回
     */
    public static final int NSERR_CFG_BAD_RETIMING_MODE = 0xA607;

    /**
     * 隧道名称错误
     */
    public static final int NSERR_PTN_TNL_NAME_ERR = 0xA608;
    /**
     * 带宽类型错误
     */
    public static final int NSERR_PTN_TNL_BANDWIDTH_ERR = 0xA609;
    /**
     * Diffserv类型错误
     */
    public static final int NSERR_PTN_TNL_DSTYPE_ERR = 0xA60A;
    /**
     * 代价类型错误
     */
    public static final int NSERR_PTN_TNL_COSTYPE_ERR = 0xA60B;
    /**
     * diffserv与其他参数不匹配
     */
    public static final int NSERR_PTN_TNL_DSCOS_MISMATCH = 0xA60C;
    /**
     * 隧道已存在
     */
    public static final int NSERR_PTN_TNL_EXIST = 0xA60D;
    /**
     * 隧道不存在
     */
    public static final int NSERR_PTN_TNL_NOTEXIST = 0xA60E;
    /**
     * 隧道ID 错误
     */
    public static final int NSERR_PTN_TNL_TNLID_ERR = 0xA60F;
    /**
     * 本地有重复的隧道ID
     */
    public static final int NSERR_PTN_TNL_TNLID_EXIST = 0xA610;
    /**
     * 对象索引错误
     */
    public static final int NSERR_PTN_TNL_INDEX_ERR = 0xA611;
    /**
     * 参数越界或非法
     */
    public static final int NSERR_PTN_TNL_PARA_ERR = 0xA612;
    /**
     * 操作非法或逻辑涵义下的不支持
     */
    public static final int NSERR_PTN_TNL_NOSUPPORT = 0xA613;
    /**
     * 旁路隧道不存在
     */
    public static final int NSERR_PTN_TNL_BYPASS_NOTEXIST = 0xA614;
    /**
     * 手动FRR使能
     */
    public static final int NSERR_PTN_TNL_FRREN = 0xA615;
    /**
     * 旁路隧道已存在
     */
    public static final int NSERR_PTN_TNL_BYPASS_EXIST = 0xA616;
    /**
     * 隧道业务存在
     */
    public static final int NSERR_PTN_TNL_SRV_EXIST = 0xA617;
    /**
     * 重路由使能错误
     */
    public static final int NSERR_PTN_TNL_RREN_ERR = 0xA618;
    /**
     * FRR使能错误
     */
    public static final int NSERR_PTN_TNL_FRREN_ERR = 0xA619;
    /**
     * 隧道被锁定
     */
    public static final int NSERR_PTN_TNL_LOCK_ERR = 0xA61A;
    /**
     * 隧道已经被提交,操作非法
     */
    public static final int NSERR_PTN_TNL_CFG_COMMITED = 0xA61B;
    /**
     * 隧道FRR未使能
     */
    public static final int NSERR_PTN_TNL_FRR_NOTEN = 0xA61C;
    /**
     * 隧道优先级错误
     */
    public static final int NSERR_PTN_TNL_PRI_ERR = 0xA61D;
    /**
     * 隧道位置错误
     */
    public static final int NSERR_PTN_TNL_POSITION_ERR = 0xA61E;
    /**
     * 隧道方向错误
     */
    public static final int NSERR_PTN_TNL_DIR_ERR = 0xA61F;
    /**
     * 出标签已存在
     */
    public static final int NSERR_PTN_TNL_OUTSEG_EXIST = 0xA620;
    /**
     * 出标签的MPLS标签网络序头部非空
     */
    public static final int NSERR_PTN_TNL_LABLENHP_EXIST = 0xA621;
    /**
     * 出标签不存在
     */
    public static final int NSERR_PTN_TNL_OUTSEG_NOTEXIST = 0xA622;
    /**
     * 出标签错误
     */
    public static final int NSERR_PTN_TNL_OUTSEGMENT_ERR = 0xA623;
    /**
     * 入标签错误
     */
    public static final int NSERR_PTN_TNL_INSEGMENT_ERR = 0xA624;
    /**
     * 入标签超界
     */
    public static final int NSERR_PTN_TNL_LABELSPACE_OVER = 0xA625;
    /**
     * 入标签在CCL标签空间内
     */
    public static final int NSERR_PTN_TNL_MCLABELSPACE_OVER = 0xA626;
    /**
     * 旁路隧道参数错误
     */
    public static final int NSERR_PTN_TNL_BYPASSPARA_ERR = 0xA627;
    /**
     * 隧道状态(AUX)错误
     */
    public static final int NSERR_PTN_TNL_STATE_ERR = 0xA628;
    /**
     * 隧道传输类型错误
     */
    public static final int NSERR_PTN_TNL_TRANSTYPE_ERR = 0xA629;

    /**
     * 通过IP未找到GRE隧道索引
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_NOT_EXIST = 0xA62A;
    /**
     * GRE隧道不在可配置的范围内
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_OUTRANGE = 0xA62B;
    /**
     * GRE隧道索引错误
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_INDEX = 0xA62C;
    /**
     * GRE隧道存在
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_EXIST = 0xA62D;
    /**
     * 通过GRE_ID未找到GRE隧道
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_ID = 0xA62E;
    /**
     * 通过GRE_ID找到GRE隧道
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_ID_EXIST = 0xA62F;
    /**
     * 创建GRE隧道时ip对应的隧道已存在
     */
    public static final int NSERR_PTN_OFFLOAD_DST_REPEAT = 0xA630;

    /**
     * 通过IP未找到IP隧道索引
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_NOT_EXIST = 0xA631;
    /**
     * IP隧道不在可配置的范围内
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_OUTRANGE = 0xA632;
    /**
     * IP隧道索引错误
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_INDEX = 0xA633;
    /**
     * IP隧道存在
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_EXIST = 0xA634;
    /**
     * 通过IP_ID未找到IP隧道
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_ID = 0xA635;
    /**
     * 通过IP_ID找到IP隧道
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_ID_EXIST = 0xA636;

    /**
     * EOA口VPI错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VPI = 0xA637;
    /**
     * EOA口VCI错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VCI = 0xA638;
    /**
     * EOA口ENCAP错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_ENCAP = 0xA639;
    /**
     * EOA口VPI VCI被占用
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VPIVCI_USED = 0xA63A;

    /**
     * 指定的路由项不存在
     */
    public static final int NSERR_PTN_OFFLOAD_ROUTE_NOT_EXIST = 0xA63B;
    /**
     * EOA口不存在
     */
    public static final int NSERR_PTN_OFFLOAD_PORT = 0xA63C;

    /**
     * PTN QinQ ID已存在
     */
    public static final int NSERR_PTN_QINQ_ID_EXIST = 0xA63D;
    /**
     * PTN VLAN ID已存在
     */
    public static final int NSERR_PTN_QINQ_VLAN_USED = 0xA63E;
    /**
     * PTN QinQ不存在，或者服务类型配置错误，应该为QINQ类型
     */
    public static final int NSERR_PTN_QINQ_NOT_EXIST   = 0xA63F;

    /**
     * 隧道出接口NE ID值存在。
     */
    public static final int NSERR_OCP_TNL_NODEID_EXIST = 0xA640;
    /**
     * 隧道出接口端口NE ID值不存在
     */
    public static final int NSERR_OCP_TNL_NODEID_NOTEXIST = 0xA641;
    /**
     * 隧道路由字符串类型错误
     */
    public static final int NSERR_OCP_TNL_ROUTERSTRTYPE_ERR = 0xA642;
    /**
     * 创建XC时XC的属性与MSP冲突
     */
    public static final int NSERR_CFG_XC_ATTR_CONFLICT_IN_MSP = 0xA643;
    /**
     * 学习标签错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNTAG_ERR = 0xA644;

    /**
     *  学习状态错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNEN_ERR = 0xA645;

    /**
     *  学习模式错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNMODE_ERR = 0xA646;

    /**
     * MAC老化功能状态错误
     */
    public static final int NSERR_CFG_SERVICE_MACAGINGEN_ERR = 0xA647;

    /**
     * VLAN信息非法
     */
    public static final int NSERR_CFG_VLAN_ISNOT_IN_LIST = 0xA648;

    /**
     *  CFG_ETH_MACSIZE错误码
     */
    public static final int NSERR_CFG_ETH_MACSIZE = 0xA649;

    /**
     * CFG_ETH_MACALMEN错误码
     */
    public static final int NSERR_CFG_ETH_MACALMEN = 0xA64A;
    /**
     * CFG_ETH_MACALMLEVEL错误码
     */
    public static final int NSERR_CFG_ETH_MACALMLEVEL = 0xA64B;
    /**
     * 未知组播报文处理方式
     */
    public static final int NSERR_CFG_ETH_UNKNMLTFRMPROC = 0xA64C;
    /**
     * 未知单播帧处理方式
     */
    public static final int NSERR_CFG_ETH_UNKNUNIFRMPROC = 0xA64D;

    /**
     * 共享组已存在
     */
    public static final int NSERR_CFG_SERVICE_SHG_EXIST = 0xA64E;

    /**
     * 共享组中端口已经在共享组被使用
     */
    public static final int NSERR_CFG_SERVICE_PORT_IN_USED = 0xA64F;

    /**
     * 服务不属于任何的共享组
     */
    public static final int NSERR_CFG_SERVICE_NO_SHG = 0xA650;

    /**
     * 服务绑定的端口超出了共享组
     */
    public static final int NSERR_CFG_SERVICE_PORT_NOT_IN_SHG   = 0xA651;

    /**
     * 逻辑口类型错误
     */
    public static final int NSERR_CFG_BAD_LGCIFTYPE = 0xA652;

    /**
     * MAC已被使用
     */
    public static final int NSERR_CFG_SERVICE_MAC_USED = 0xA653;
    /**
     * 业务下增加端口时目的和源MAC未指定
     */
    public static final int NSERR_CFG_SERVICE_NO_MAC = 0xA654;
    /**
     * CFG_SERVICE_LGCIFID错误码
     */
    public static final int NSERR_CFG_SERVICE_LGCIFID = 0xA655;

    /**
     * 未指定VNNI ID
     */
    public static final int NSERR_CFG_SERVICE_NO_VNNIID = 0xA656;

    /**
     * 未指定VUNI ID
     */
    public static final int NSERR_CFG_SERVICE_NO_VUNIID = 0xA657;
    /**
     * PBS双归业务PW对(ELAN标签不等值)
     */
    public static final int NSERR_PWTYPE_ELANTAG_NOT_MATCH       = 0xA658;

    /**
     * OCP收到非法请求，端口Encap类型不匹配
     */
    public static final int NSERR_OCP_ETHPORT_ENCAPTYPE_NOT_MATCH       = 0xA659;
    /**
     * ELAN业务封装接口已存在
     */
    public static final int NSERR_ELAN_ESRVENCAP_IFEXIST = 0xA65A;

    /**
     * 当前没有PW双归保护组使用此逻辑接口
     */
    public static final int NSERR_ELAN_PSU_NOT_EXIST             = 0xA65B;

    /**
     * 公共侧添加PSU时服务及服务模板均不存在
     */
    public static final int NSERR_PSU_ELAN_SRV_ERR               = 0xA65C;

    /**
     * ELAN接口已经被其他的ELAN使用,在一个ELAN配置表项已存在的场合，不能添加已被其他ELAN使用的接口
     */
    public static final int NSERR_ELAN_INVALID_LindCard          = 0xA65D;

    /**
     * MAC类型非法
     */
    public static final int NSERR_ELAN_INVALID_MAC_TYPE            = 0xA65E;

    /**
     * 操作标志非法
     */
    public static final int NSERR_ELAN_INVALID_OPER_FLAG         = 0xA65F;

    /**
     * ELAN转发的信息不存在
     */
    public static final int NSERR_ELAN_FDB_VLANID_NOTEXIST       = 0xA660;

    /**
     * 业务物理端口已关联
     */
    public static final int NSERR_ELAN_SRV_PHYPORT_ASSOCIATED    = 0xA661;

    /**
     * 共享组错误码，无效共享号
     */
    public static final int NSERR_ELAN_INVALID_SHG_PARA = 0xA662;

    /**
     * CFG IGMP snooping创建IGMP失败
     */
    public static final int NSERR_IGMP_CRTIGMP_FAIlURE   = 0xA663;

    /**
     * 没有指定协议
     */
    public static final int NSERR_IGMP_PROTOCOL_NULL     = 0xA664;

    /**
     * 用户设置的协议类型与业务绑定的协议和业务支持的协议都不匹配
     */
    public static final int NSERR_IGMP_PROTOCOL_ERR      = 0xA665;

    /**
     * 使能参数或者值为默认值
     */
    public static final int NSERR_IGMP_ENABLE_PARA       = 0xA666;

    /**
     * 路由端口老化时间
     */
    public static final int NSERR_IGMP_ROUTERPORT_AGINGTIME = 0xA667;

    /**
     * 允许没有响应的告警次数
     */
    public static final int NSERR_IGMP_MAX_NORSPTIMES = 0xA668;

    /**
     * IGMP最大组数目
     */
    public static final int NSERR_IGMP_MAX_GRPNUM = 0xA669;

    /**
     * CFG IGMP snooping每组允许加入的最大主机数
     */
    public static final int NSERR_IGMP_MAX_MEMNUM = 0xA66A;

    /**
     * 静态出站口数大于最大组数
     */
    public static final int NSERR_IGMP_STATIC_GRPNUM_MATCH = 0xA66B;

    /**
     * 静态主机数大于每组允许加入的最大主机数
     */
    public static final int NSERR_IGMP_STATIC_MENNUM_MATCH = 0xA66C;
    
    /**
     * 指定的虚通道不存在
     */
    public static final int NSERR_IGMP_VLANID_NOT_EXIST  = 0xA66D;
    
    /**
     * 静态出站口为空
     */
    public static final int NSERR_IGMP_IFNUM_NONE  = 0xA66E;

    /**
     * 组播组数目达到上限，不能创建接口
     */
    public static final int NSERR_IGMP_GRPNUM_BEYOND = 0xA66F;

    /**
     * 实例组数目已达到设备支持的上限，不能创建IGMP
     */
    public static final int NSERR_IGMP_GRPNUM_EQUIPMENT_BEYOND = 0xA670;

    /**
     * 每组允许加入的最大主机数达到上限
     */
    public static final int NSERR_IGMP_MEMNUM_BEYOND = 0xA671;

    /**
     * 实例成员数目已达到设备支持的上限，不能创建IGMP
     */
    public static final int NSERR_IGMP_MEMNUM_EQUIPMENT_BEYOND = 0xA672;

    /**
     * 传递的MAC参数不是组播MAC
     */
    public static final int NSERR_IGMP_NOT_MULTICAST_MAC = 0xA673;

    /**
     * 指定的MAC不存在
     */
    public static final int NSERR_IGMP_MAC_NOT_EXIST = 0xA674;

    /**
     * 成员端口不存在
     */
    public static final int NSERR_IGMP_MEMBERPORT_NOT_EXIST = 0xA675;

    /**
     * 成员状态参数错误
     */
    public static final int NSERR_IGMP_RPTSTATE_PARA = 0xA676;

    /**
     * 端口绑定的业务索引错误
     */
    public static final int NSERR_PTN_IGMP_NO_SERVICEINDEX = 0xA677;

    /**
     * 逻辑接口不是三层接口
     */
    public static final int NSERR_IGMP_LGIF_NOT_ROUTEIF = 0xA678;

    /**
     * 所有业务快速离开表均没有使能
     */
    public static final int NSERR_IGMP_QUCKLV_NONE_ENABLE  = 0xA679;

    /**
     * MLPPP MP ID错误
     */
    public static final int NSERR_MLPPP_MPID_ERR  = 0xA67A;

    /**
     * MEP的RMEP为自己
     */
    public static final int NSERR_PTN_ETHOAM_RMEP_ID_ISLOCAL = 0xA67B;

    /**
     * 逻辑口上存在MPLS配置。
     */
    public static final int NSERR_PTN_IFM_RSP = 0xA67C;
    /**
     * ATM连接已存在
     */
    public static final int NSERR_PTN_ATM_CONN_EXIST = 0xA67D;
    /**
     * 接口倒换组不存在
     */
    public static final int NSERR_ALMPER_RESTRPAIR_NOTEXIST = 0xA67E;

    /**
     * 接口已经存在接口倒换组
     */
    public static final int NSERR_ALMPER_RESTRPAIR_EXIST = 0xA67F;

    /**
     * 接口倒换组和主接口已经存在
     */
    public static final int NSERR_ALMPER_RESTRPAIR_CONFILCT = 0xA680;

    /**
     * 创建性能监视阈值越界
     */
    public static final int NSERR_ALMPER_THRESHOLD_EXCRANGE = 0xA681;

    /**
     * 创建性能监视任务的时候，有的指标成功了，有的失败了
     */
    public static final int NSERR_ALMPER_PARTIAL_SUCCESS = 0xA682;

    /**
     * 创建性能监视任务的时候，所有的指标都失败了
     */
    public static final int NSERR_ALMPER_ALL_FAILED = 0xA683;
    /**
     * 网元节点ID错误
     */
    public static final int NSERR_NE_BAD_NODEID = 0xA684;

    /**
     * MLPPP配置的绑定成员口数目超出范围
     */
    public static final int NSERR_MLPPP_MEMNUM_OUTRANGE = 0xA685;

    /**
     * PBS LPT和LAG链路冲突
     */
    public static final int NSERR_PBS_LPT_LAG_CONFLICT = 0xA686;
    
    /**
     *PBS LPT和PPS链路冲突
     */
    public static final int NSERR_PBS_LPT_PPS_CONFLICT = 0xA687;

    /**
     * PBS LPT和BPS链路冲突
     */
    public static final int NSERR_PBS_LPT_BPS_CONFLICT = 0xA688;

    /**
     * GCP一般失败错误码
     */
    public static final int   NSERR_PTN_GCP_FAIL                          =    0xA689;
    public static final int NSERR_PTN_GCP_NO_SUCH_LINK                    =    0xA68A;
    public static final int NSERR_PTN_GCP_RESTARTING                      =    0xA68B;
    public static final int NSERR_PTN_GCP_SERVICE_EXIST                   =    0xA68C;

    public static final int NSERR_PTN_GCP_ALLOC_RES_FAIL                  =    0xA68D;
    public static final int NSERR_PTN_GCP_CFG_XC_FAIL                     =    0xA68E;
    public static final int NSERR_PTN_GCP_ALLOC_LABLE_FAIL                =    0xA68F;
    public static final int NSERR_PTN_GCP_ALLOC_INDEX_FAIL                =    0xA690;
    public static final int NSERR_PTN_TNL_DESC_ERR                        =    0xA691;
    public static final int NSERR_PTN_GCP_INGRESS_MUST_BE_LOCAL           =    0xA692;
    public static final int NSERR_PTN_GCP_TEMB_TNNL_SETUP_TIMEOUT         =    0xA693;
    public static final int NSERR_PTN_GCP_LAST_CFG_NOT_END                =    0xA694;
    public static final int NSERR_PTN_GCP_TNNL_NOT_READY                  =    0xA695;
    public static final int NSERR_PTN_GCP_WRONG_SWITCH_TYPE               =    0xA696;
    public static final int NSERR_PTN_GCP_TNNL_DIFFSERV_CONFLICT          =    0xA697;
    public static final int NSERR_PTN_GCP_TNNL_ELSP_NUM_WRONG             =    0xA698;
    public static final int NSERR_PTN_GCP_TNNL_ELSP_NUM_CONFLICIT         =    0xA699;
    public static final int NSERR_PTN_GCP_TNNL_ERO_WRONG                  =    0xA69A;
    public static final int NSERR_PTN_GCP_RESOURCE_UNAVAILABLE            =    0xA69B;
    public static final int NSERR_PTN_GCP_PW_SIGTYPE_WRONG                =    0xA69C;
    public static final int NSERR_PTN_GCP_PW_AC_STATUS_WRONG              =    0xA69D;
    public static final int NSERR_PTN_GCP_PW_MTU_WRONG                    =    0xA69E;
    public static final int NSERR_PTN_GCP_PW_TNNL_STATUS_WRONG            =    0xA69F;
    public static final int NSERR_PTN_GCP_RESOURCE_ERROR                  =    0xA6A0;
    public static final int NSERR_PTN_GCP_BANDWIDTH_IN_USE                =    0xA6A1;
    public static final int NSERR_PTN_GCP_UNSUPPORTED_IF_TYPE             =    0xA6A2;

    public static final int NSERR_PTN_GCP_TNNL_USED_BY_PW                 =    0xA6A3;
    public static final int NSERR_PTN_GCP_IS_TNNL_OUTSEG_IF               =    0xA6A4;
    public static final int NSERR_PTN_GCP_FRR_SWITCHED                    =    0xA6A5;
    public static final int NSERR_PTN_GCP_TNNL_IS_REROUTING               =    0xA6A6;
    public static final int NSERR_PTN_GCP_TNNL_IS_STATIC                  =    0xA6A7;
    public static final int NSERR_PTN_GCP_TNNL_IS_FRR_TNNL                =    0xA6A8;
    public static final int NSERR_PTN_GCP_TNNL_OPTIM_OR_DELETE            =    0xA6A9;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_ENTRY             =    0xA6AA;
    public static final int NSERR_PTN_GCP_ROUTE_DUP_POLICY                =    0xA6AB;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_POLICY            =    0xA6AC;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_IF_IP             =    0xA6AD;



    /* 以下为IQL 网管nslib定制的错误码 */
    /** 协议分支不支持配置下发LCT首次导入时，根据GCP获取到本接口端口是LoopBack口，不能创建VIF */
    public static final int        NSERR_PTN_GCP_ROUTE_IF_IS_LOOPBACK    = 0xA6AE;
    /** 协议分支不支持配置下发LCT首次导入时，根据GCP获取到路由口恢复到NCE，但是和本接口IP不同网段 */
    public static final int        NSERR_PTN_GCP_ROUTE_NOT_SAME_SUBNET    = 0xA6AF;
    /** PTN拖拉配置下发时，资源池发现当前资源不足 */
    public static final int        NSERR_PTN_RESOURCE_FAIL    = 0xA6B0;
    /** 智能保护配置路由失败 **/
    public static final int        NSERR_CFG_PATH_ITGRESV     = 0xA6B1;
    /** 智能保护无响应 **/
    public static final int        NSERR_CFG_ITG_NO_RESPONSE  = 0xA6B2;
    /** (pro mode)It is not allowed to create protection path for itg svc **/
    public static final int        NSERR_CFG_PROT_PATH_HAVE_SRC_ITGXC                   = 0xA6B3;
    /** （new itg mode）not allowed to get xc which is not allocated by normal service **/
    public static final int        NSERR_CFG_ITG_UNJOINED_1J1_CONFLICT   = 0xA6B4;

    /** new itg mode: not allowed to process normal service with masked resource by itg **/
    public static final int        NSERR_CFG_ITGXC_NORMALXC_CONFLICT     = 0xA6B5;

    /** pro mode: src xc error **/
    public static final int        NSERR_CFG_XC_SRC_MISMATCH     = 0xA6B6;

    /** sigstruct is different for src nodes and dst nodes in ason mode **/
    public static final int        NSERR_CFG_SRC_DST_SIGSTRUCT_MISMATCH     = 0xA6B7;

    /** 配置路由失败，智能光保护未回应 */
    public static final int        NSERR_CFG_ITG_RESPONSE_ERROR     = 0xA6B8;
    
    public static final int    NSERR_CFG_NORMAL_RESERVE_IN_MSP    = 0xA6B9;
    public static final int    NSERR_CFG_ASIDE_RESERVE_IN_MSP     = 0xA6BA;
    /**1+1保护引用的sdh pu未配置 */
    public static final int    NSERR_CFG_SNCTP_PU_NOT_EXIST       = 0xA6BB;
    /**当前保护不支持业务配置 */
    public static final int    NSERR_CFG_SERVICE_NOT_SUPPORT_IN_PROT = 0xA6BC;
    
    public static final int        NSERR_PTN_GCP_RCV_XC_FAIL               = 0xA6BD;
    public static final int        NSERR_PTN_GCP_CRT_VIF_FAIL     = 0xA6BE;
    
    public static final int        NSERR_PTN_GCP_SEND_MSG_FAIL     = 0xA6BF;
    public static final int        NSERR_PTN_PW_OUTBOUND_INVALID     = 0xA6C0;
    
    /* tunnel带组播不支持*/
    public static final int        NSERR_PTN_TNL_MCAST_UNSUPPORT     = 0xA6C1;
    
    public static final int        NSERR_PTN_AUTH_TYPE_INVALID     = 0xA6C2;

    public static final int        NSERR_PTN_MCAST_LABELSPACE_INVALID     = 0xA6C3;
    
    /** L2时隙不存在 */
    public static final int        NSERR_PTN_L2PORT_NOT_EXIST     = 0xA6C4;
    
    /** L3时隙不存在 */
    public static final int        NSERR_PTN_L3PORT_NOT_EXIST     = 0xA6C5;
    
    public static final int        NSERR_ALMPER_THRESHOLD_NOTSUPPORT     = 0xA6C6;
    public static final int        NSERR_ALMPER_ALMINSERTION_FAILED     = 0xA6C7;
    
    /** 已经创建dcn子网了，现在来创建dcn ospf实例 */
    public static final int			NSERR_CFG_DCN_ALREADY_ENABLE		 = 0xA6C8;
    
    /** 多链路组拖拉下发时，端口配置了通道模式 */
    public static final int			NSERR_PTN_PORT_CHNELMODE = 0xA6C9;

    /** This error code indicates that the MLPPP member link used to create a Multilink PPP group is the member link of another Multilink PPP group. 创建MP时，成员已经存在在其它MP */
    public static final int			NSERR_MLPPP_MEMBER_ALREADY_EXIST	 = 0xA6CA;

    /** ATM配置的时候用来校验VUNI ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_VUNI_ID_ALREADY_EXIST     = 0xA6CB;

    /** ATM配置的时候用来校验VNNI ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_VNNI_ID_ALREADY_EXIST     = 0xA6CC;

    /** ATM配置的时候用来校验CONN ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_CONN_ID_ALREADY_EXIST     = 0xA6CD;

    /** 错误码：VPI/VCI不合法*/
    public static final int        NSERR_PTN_ATM_VPI_VCI_INVALID     = 0xA6CE;

    /** ATM拖拉，中继出方向端口绑定了层次化QoS模板*/
    public static final int        NSERR_PTN_ATM_TRUNK_OXPORT_HICHL_EFFECT     = 0xA6CF;

    /** 错误码：已经存在绑定的IFBD*/
    public static final int        NSERR_CFG_IFBD_EXIST     = 0xA6D0;

    /** 错误码：子业务没有被交叉*/
    public static final int        NSERR_CFG_NO_MAP_SUBBD     = 0xA6D1;

    /** 错误码：子业务类型冲突*/
    public static final int        NSERR_CFG_SUBBD_TYPE_CONFLICT     = 0xA6D2;

    /** BFD会话不存在 */
    public static final int  NSERR_PTN_BFD_NOT_EXIST                    = 0xA6D3;

    /** BFD检测vlan端口(P)端口，vlan被另一个BFD使用 */
    public static final int  NSERR_PTN_BFD_VLANPORT_VLAN_USED            = 0xA6D4;

    /** BFD检测倍数范围错误 */
    public static final int  NSERR_PTN_BFD_DETECTM                       = 0xA6D5;

    /** BFD接收最小间隔范围错误 */
    public static final int  NSERR_PTN_BFD_RMRI                          = 0xA6D6;

    /** BFD发送最小间隔范围错误 */
    public static final int  NSERR_PTN_BFD_DMTI                          = 0xA6D7;

    /** BFD管理状态 */
    public static final int  NSERR_PTN_BFD_ADMINSTATUS                   = 0xA6D8;

    /** BFD参数超出范围 */
    public static final int  NSERR_PTN_BFD_OUTRANGE                      = 0xA6D9;

    /** BFD 索引错误 */
    public static final int  NSERR_PTN_BFD_INDEX                         = 0xA6DA;

    /** BFD会话已经  存在  */
    public static final int  NSERR_PTN_BFD_EXIST                         = 0xA6DB;

    /** BFD绑定目标类型错误  */
    public static final int  NSERR_PTN_BFD_TYPE                          = 0xA6DC;

    /** BFD数持服务不支持  */
    public static final int  NSERR_PTN_BFD_DS                            = 0xA6DD;

    /** BFD数持服务存在  */
    public static final int  NSERR_PTN_BFD_DS_REPEAT                     = 0xA6DE;

    /** BFD数持服务的slave数量超过上限  */
    public static final int  NSERR_PTN_BFD_LPTSLAVE_NUM                  = 0xA6DF;

    /** 配置端口生成层次化QoS模板或者反压时，端口重复下发  */
    public static final int  NSERR_PTN_PORT_REPEAT                  = 0xA6E0;
    
    /** 配置以太端口号不合法，不在允许配置端口列表中  */
    public static final int  NSERR_PTN_PORT_NOT_BAND               = 0xA6E1;

    /** 由于MSTP配置异常，导致配置MSTP桥接时间失败 */
	public static final int NSERR_PTN_MSTP_BRIDGETIME = 0xA6E2;

	/** 由于MSTP配置异常，导致配置MSTP传送限制失败 */
	public static final int NSERR_PTN_MSTP_TRANSLIMIT = 0xA6E3;
	
	/** 进行ETH-CC配置，RMEPID 已经存在 */
	public static final int        NSERR_PTN_ETHOAM_MEPID_EXIST_IN_RMEPIDS = 0xA6E4;
	
    /* 错误码：QOS统计周期配置错误 */
    public static final int        NSERR_ETH_PORTFLOWPERIOD    = 0xA6E5;
    
	/** 如果isis协议配置双归属单板
	    拖拉隧道配置的链路上有服务
	    就要拧用户了 */
	public static final int      NSERR_CFG_PATH_HAVE_RSVFA  = 0xA6E6;
	
	/** AOM单板EFMOAM模式不支持AC模式配置 */
	public static final int        NSERR_ETH_EFMOAM_PARA_MODE         = 0xA6E7;
	
	/** AOM单板EFMOAM回环回应配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_RSPLBEN         = 0xA6E8;
	
	/**LINKOAM以太端口号和对端IP匹配失败**/
	public static final int        NSERR_LINKOAM_EVTLINK         = 0xA6E9;
	
	/** AOM单板EFMOAM错帧超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFMWINDOW         = 0xA6EA;

	/** AOM单板EFMOAM错帧超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFMTHRESHOLD         = 0xA6EB;

	/** AOM单板EFMOAM错帧周期超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFPWINDOW         = 0xA6EC;

	/** AOM单板EFMOAM错帧周期超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFPTHRESHOLD         = 0xA6ED;

	/** AOM单板EFMOAM错帧秒超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFSWINDOW         = 0xA6EE;

	/** AOM单板EFMOAM错帧秒超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFSTHRESHOLD         = 0xA6EF;

	/** AOM单板EFMOAM错误码帧紧急超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_ESPWINDOW         = 0xA6F0;

	/** AOM单板EFMOAM错误帧紧急超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_ESPTHRESHOLD         = 0xA6F1;

	/** AOM单板EFMOAM远端回环回应配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_RMTLBEN         = 0xA6F2;
	
	/** AOM单板EFMOAM处于非使能状态  */
	public static final int        NSERR_ETH_EFMOAM_DISABLE = 0xA6F3;
	
	/** AOM单板EFMOAM处于ACT模式  */
	public static final int        NSERR_ETH_EFMOAM_MODE_NOT_ACT= 0xA6F4;


	/**  命令配置失败  */
	public static final int        NSERR_CFG_CMD_FAILED = 0xA6F5;
	/** 命令优先级低  */
	public static final int        NSERR_CFG_CMD_LOW_PRIORITY= 0xA6F6;
	/** 命令未下发  */
	public static final int        NSERR_CFG_CMD_NOT_ISSUED= 0xA6F7;
	/** 命令不允许执行  */
	public static final int        NSERR_CFG_CMD_NOT_ALLOWED= 0xA6F8;
	/** 命令已下发  */
	public static final int        NSERR_CFG_CMD_ISSUED= 0xA6F9;
	/** 光传送网（OTN）中，没有可用的OTU电路端口  */
	public static final int        NSERR_CFG_OTN_RES_ROW = 0xA6FA;
	/** 光传送网（OTN）中，ODUK电路号超过可分配数  */
	public static final int        NSERR_CFG_OTN_RES_COLUMN= 0xA6FB;
	/** OTM-N容量分配超过实际容量 */
	public static final int        NSERR_CFG_OTN_RES_STATE= 0xA6FC;
	/** 光传送网（OTN）中，检测信号PRBS被其他映射使用  */
	public static final int        NSERR_CFG_OTN_PRBS_USED= 0xA6FD;
	/** 光传送网（OTN）中，检测信号NULL被其他映射使用  */
	public static final int        NSERR_CFG_OTN_NULL_USED= 0xA6FE;
	
	/** 配置的XPIC组ID不合法  */
	public static final int        NSERR_CFG_BAD_XPICGROUPID= 0xA6FF;
	/** 配置XPIC时，该组ID不存在  */
	public static final int        NSERR_CFG_XPICGROUP_NOT_EXIST= 0xA700;
	/** 该单板已经配置了单板级1+1保护  */
	public static final int        NSERR_CFG_XPIC_WITH_1J1_ERR= 0xA701;
	/** 该单板已经在1+1保护工作或保护单板  */
	public static final int        NSERR_CFG_BD_ALREADY_IN_1J1_GRP= 0xA703;
	/** 该单板已经在XPIC保护主波或从波  */
	public static final int        NSERR_CFG_BD_ALREADY_IN_XPIC_GRP= 0xA702;
	/** XPIC组敌存在 */
	public static final int        NSERR_CFG_XPICGROUP_ALREADY_EXIST= 0xA704;
	/** 不是所配置的XPIC的偏振方向 */
	public static final int        NSERR_CFG_POLAR_CONFLICT= 0xA705;
	/** 该单板不在一个XPIC组内 */
	public static final int        NSERR_CFG_POLAR_NOT_IN_XPIC_GRP= 0xA706;
	/** NCE与单板XPIC信息不一致 */
	public static final int        NSERR_CFG_XPIC_INFO_INCONSISTENT= 0xA707;

	/** 该XPIC组的两个单板都在1+1保护中,保护组号一致 */
	public static final int        NSERR_CFG_XPIC_BD_IN_SAME_1J1GRP= 0xA708;
	/** XPIC主从波单板与1+1保护主备板不一致 */
	public static final int        NSERR_CFG_BD_NOT_SAME_1J1PROBD= 0xA709;
	/** XPIC建立业务失败 */
	public static final int        NSERR_CFG_XPIC_CREATE_FAIL= 0xA70A;
	/** XPIC已经处于删除流程,无法重复删除 */
	public static final int        NSERR_CFG_XPIC_ALREADY_IN_DELETING= 0xA70B;
	/** LCS断 */
	public static final int        NSERR_CFG_LCS_LOST= 0xA70C;
	
 	/** N+1保护组ID不合法 */
	public static final int    NSERR_CFG_BAD_NJ1_PGID             = 0xA70D;
	
	/** N+1保护组内工作板数量配置不合法 */
	public static final int     NSERR_CFG_BAD_NJ1_WORKNUM             = 0xA70E;
	
	/** N+1保护组敌存在 */
	public static final int     NSERR_CFG_NJ1_ALREADY_EXIST             = 0xA70F;

	/** 保护单板PUID敌存在 */
	public static final int     NSERR_CFG_BAD_NJ1_PUID             = 0xA710;
	
	/** 该单板无线电子件 */
	public static final int     NSERR_CFG_NJ1_NO_IFBPU             = 0xA711;

	/** N+1保护组不存在 */
	public static final int     NSERR_CFG_NJ1_NOT_EXIST             = 0xA712;
	
  	/** REG GROUP不合法 */
	public static final int     NSERR_CFG_BAD_NJ1_REGID             = 0xA713;
	
	/** REG GROUP冲突 */
	public static final int     NSERR_CFG_REG_ALREADY_EXIST             = 0xA714;

	/** REG GROUP没有配置 */
	public static final int     NSERR_CFG_REG_NOT_EXIST             = 0xA715;

  /** REG GROUP前PUID被占用 */
	public static final int     NSERR_CFG_REG_PID_OCCUPIED             = 0xA716;
  
	/*数字信道管理*/
	/**	类型配置错误  */
	public static final int         NSERR_EAPE_TYPE_ERR         = 0xA717;
	/**	单板未配置或未使能  */
	public static final int         NSERR_EAPE_UNREADY         = 0xA718;
	/**	单板不是目的端节点  */
	public static final int         NSERR_EAPE_NOT_DSTNODE         = 0xA719;

	/*1:SLM光链路监测*/
	/**	单板不支持此功能  */
	public static final int         NSERR_SLM_BD_IN_LINE            = 0xA71A;

	/**	索引值错误  */
	public static final int         NSERR_SLM_IDX_ERR         = 0xA71B;

	
	/**	索引值已经存在  */
	public static final int         NSERR_SLM_IDX_ALREADY_EXIST       = 0xA71C;

	
	/**	索引值不存在  */
	public static final int         NSERR_SLM_IDX_NOTEXIST          = 0xA71D;

	
	/**	OTDR正在进行测试  */
	public static final int         NSERR_SLM_OTDR_TESTING          = 0xA71E;

	
	/**	上一次测试未完成  */
	public static final int         NSERR_SLM_OTDR_WAITING          = 0xA71F;

	
	
	/**	OTDR 测试周期  */
	public static final int         NSERR_SLM_PERIOD_ERR            = 0xA720;

	
	/**	OTDR 配置多端光缆是的线路个数不在1~32	  */
	public static final int         NSERR_SLM_LINENUM_ERR           = 0xA721;

	
	/**	配置光路信息中的线路号与配置信息中的线路号不想等	  */
	public static final int         NSERR_SLM_LINENUM_MISMATCH      = 0xA722;

	
	/**	未配置 OTDR 测试周期	  */
	public static final int         NSERR_SLM_PERIOD_NOT_SET        = 0xA723;

	
	/**	NEScommtype配置错误	  */
	public static final int         NSERR_CFG_NESCOMM_FILED         = 0xA724;

	
	/**	链路上有OTDR测试VC通道（10g路径跳层）	  */
	public static final int         NSERR_SLM_OTDR_NOT_PERMIT       = 0xA725;

	
	/**	该路径上没有设置周期测试，无需去使能操作	  */
	public static final int         NSERR_SLM_NO_PERIODTEST         = 0xA726;

	
	/**	设置的测试方向不合法。	  */
	public static final int         NSERR_SLM_TESTMODE_ERR          = 0xA727;

	
	/**	设置的测试类型不合法。	  */
	public static final int         NSERR_SLM_TESTTYPE_ERR          = 0xA728;

	
	/**	基线不存在。	  */
	public static final int         NSERR_SLM_BASELINE_NOTEXIST     = 0xA729;

	
	/**	基线已经存在。	  */
	public static final int         NSERR_SLM_BASELINE_ALREADY_EXIST  = 0xA72A;

	
	/**	1:上一次测试未成功,重新配置要启动测试。	  */
	public static final int         NSERR_SLM_NO_TEST               = 0xA72B;

	
	/**	2:线路备注与上次配置不同	  */
	public static final int         NSERR_SLM_LINEMEMO_ERR          = 0xA72C;

	
	/**	3:线路上跨段数与上次配置不同	  */
	public static final int         NSERR_SLM_SPANNUM_ERR           = 0xA72D;

	
	/**	4:光缆类型与所配置光缆类型不同	  */
	public static final int         NSERR_SLM_FIBERTYPE_ERR         = 0xA72E;

	
	/**	5:光缆折射率与所配置的光缆折射率不同	  */
	public static final int         NSERR_SLM_REFRACTIVE_ERR        = 0xA72F;

	
	/**	6:光缆长度与所配置的光缆长度不同	  */
	public static final int         NSERR_SLM_FIBERLEN_ERR          = 0xA730;

	
	/**	衰减系数与所配置的衰减系数不同	  */
	public static final int         NSERR_SLM_ATTENUATIONCOEF_ERR   = 0xA731;

	/**	配置路径下无性能事件用于分析 */
	public static final int         NSERR_CFG_EVT_NOTEXIST   = 0xA732;
    
    /*STR*/
    /**	输入的文件名称超长 */
	public static final int         NSERR_CFG_FILENAME_ERR   = 0xA733;

	/**	STR层事务数据解析错误 */
	public static final int        NSERR_CFG_FILETYPE_ERR    = 0x41017860;

	/**	数据长度错误 */
   	public static final int         TE_ERR_FILE_SIZE     = 0x4101787D;

	/**	STR层NE数据转换错误  */
	public static final int         NSERR_CFG_DATA_TRANS_ERR  = 0xA734;

	/**	STR 层文件不存在 */
   	public static final int         NSERR_CFG_FILE_NOTEXIST    = 0xA735;

	/**	STR层文件操作错误 */
	public static final int         NSERR_CFG_FILEOPRT_FAILED    = 0xA736;

	/**	STR门限填写的异常  */
	public static final int         NSERR_CFG_TH_ERR    = 0xA737;

	/**	由于对端节点有静态路由，导致ISIS实例无法生效  */
	public static final int         NSERR_ISIS_STCROUTE_NUM_OVER = 0xA738;

	/**	PW 使能状态调用错误  */
	public static final int         NSERR_PTN_MPLS_PW_ENABLE_PARA    = 0xA739;
	
	/** 当前配置暂不支持组播功能  */
	public static final int         NSERR_IGMP_NOT_SUPPORTED    = 0xA73A;
	
	/** 当前协议分支不支持协议识别  */
	public static final int         NSERR_LINKOAM_PROTOCOL_DISCOVERY_FAIL    = 0xA73B;
	
	/** 已经存在静态IGMP表，删除后才可执行当前操作  */
	public static final int         NSERR_IGMP_STATIC_TABLE_EXIST    = 0xA73C;
	
	/** 已经存在静态ELAN表，删除后才可执行当前操作  */
	public static final int         NSERR_ELAN_STATIC_TABLE_EXIST    = 0xA73D;
	
	/** 此配置下不支持该业务  */
	public static final int         NSERR_PTN_TNL_APSPROT_CANNOT_HAS_SRV    = 0xA73E;

	/** 队列调度策略已经达到规则数  */
	public static final int         NSERR_QOS_CLASSIFIER_RULE_ALREDY_FULL    = 0xA73F;
	
	/** OCPTRUNK的状态必须为SET_DOWN */
	public static final int         NSERR_OCP_TNL_ENALBE_STATE    = 0xA740;
	
	/** PW当前检测类型不支持切换  */
	public static final int         NSERR_PTN_MPLS_PW_ENSTATE    = 0xA741;
	
	/** 缺省跳数不存在 */
	public static final int         NSERR_PTN_TNL_BYPASS_TYPE    = 0xA742;
	
	/** 接入业务已引用此COS-EXP映射表，不能删除  */
	public static final int         NSERR_QOS_COSMAP_HAS_APPLYED    = 0xA743;
	
	/** COS值超出范围  */
	public static final int         NSERR_QOS_COSMAP_BAD_COSVALUE    = 0xA744;
	
	/** COS-EXP映射表已经为某个TSF绑定了一个COS值，再绑定其他COS值会覆盖已经配置的COS值，是否确认操作？  */
	public static final int         NSERR_QOS_COSMAP_SERV_EXIST    = 0xA745;

	/** 此二层端口上MPLS-TP OAM环回功能不支持该检测方式 */
	public static final int         NSERR_PTN_ETHOAM_LT_EXIST    = 0xA746;

	/** MD索引超出范围  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_ID    = 0xA747;

	/** MD格式错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_LEVEL    = 0xA748;

	/** MD名称错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_NAME    = 0xA749;

	/** MD节点数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_NE_NUM_OVER    = 0xA74A;

	/** MD交叉数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_BD_NUM_OVER    = 0xA74B;

	/** MD不存在  */
	public static final int         NSERR_ETH_ETHOAM_MD_NOTEXIST    = 0xA74C;

	/** MA名称错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MA_NAME    = 0xA74D;

	/** MA索引超出范围  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MA_ID    = 0xA74E;

	/** MA不存在  */
	public static final int         NSERR_ETH_ETHOAM_MA_NOTEXIST    = 0xA74F;

	/** 使用静态MP创建MA时，当前静态MP管理的Tunnel或Pwe端口所在二维网元的距离超过1500km  */
	public static final int         NSERR_ETH_ETHOAM_MA_AOL_STDMP    = 0xA750;

	/** ThreeLevel格式下MD的MIPlevel只支持以下两种配置方式 0和4 Two Level格式下的MD，MIPLevel只支持以下一种配置方式 4  */
	public static final int         NSERR_ETH_ETHOAM_BAD_STDMP_AISLEVEL    = 0xA751;

	/** ETH-AIS的bit位只支持时间间隔在1分钟和1小时，用户配置的时间间隔异常，导致无法在NE生效  */
	public static final int         NSERR_ETH_ETHOAM_BAD_STDMP_AISTIME    = 0xA752;

	/** MD关联的MA个数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_AOL_MA    = 0xA753;

	/** MA节点数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MA_NE_NUM_OVER    = 0xA754;

	/** MA交叉数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MA_BD_NUM_OVER    = 0xA755;

	/** 网络中已存在相同格式和级别的MD，不能重复创建  */
	public static final int         NSERR_ETH_ETHOAM_MD_ALREADY_EXIST    = 0xA756;

	/** 指定MD下已存在索引名称相同的MA，不能重复创建  */
	public static final int         NSERR_ETH_ETHOAM_MA_ALREADY_EXIST    = 0xA757;

	/** 创建的MA的类型与MA所属MEP的检测类型不匹配 */
	public static final int         NSERR_ETH_ETHOAM_BAD_MPMODE    = 0xA758;

	/** 当前配置的保护组不存在带此错误码为返回  */
	public static final int         NSERR_DBPS_PG_NOT_EXIST    = 0xA759;

	/** 保护组ID在0 - （最大保护组数 - 1）之间  */
	public static final int         NSERR_DBPS_BAD_PGID    = 0xA75A;

	/** 保护组已经存在  */
	public static final int         NSERR_DBPS_PG_ALREADY_EXIST    = 0xA75B;

	/** 端口保护状态错误  */
	public static final int         NSERR_DBPS_STATUS    = 0xA75C;

	/** 系统已经无剩余资源可创建新的保护组  */
	public static final int         NSERR_DBPSPG_NUM_OUT_OF_RANGE    = 0xA75D;

	/** 配置保护组时缺失端口号  */
	public static final int         NSERR_DBPS_PARA_PORTNUM    = 0xA75E;

	/** DBPS linklist不正确  */
	public static final int         NSERR_DBPS_PARA_PORTLIST    = 0xA75F;

	/** Vlan area Id is invalid！  */
	public static final int         NSERR_DBPS_VLANAREA_NUM_OUT_OF_RANGE    = 0xA760;

	/** Vlan area Id is not be Associated！  */
	public static final int         NSERR_DBPS_NOTASSO_VLANAREA    = 0xA761;

	/** Vlan area Id is conflict！  */
	public static final int         NSERR_DBPS_VLANAREA_CONFLICT    = 0xA762;

	/** W、P、业务板板ID不匹配！  */
	public static final int         NSERR_DBPS_W_P_BID_MISMATCH    = 0xA763;

	/** 逻辑单板剩余可配置数为0  */
	public static final int         NSERR_DBPS_PU_NOT_EXIST    = 0xA764;

	/** 端口没有关联VLANAREA ！  */
	public static final int         NSERR_DBPS_NOTASSO_PORT    = 0xA765;

	/** 通信通道不存在 */
	public static final int         NSERR_DBPS_COMMCHANL_NOT_EXIST    = 0xA766;

	/** 业务板PUID已存在 */
	public static final int         NSERR_DBPS_PUID_EXIST    = 0xA767;

	/** Vlan area不合法 */
	public static final int     NSERR_DBPS_BAD_VLANAREA        = 0xA768;

	/** 当前保护组协议类型不匹配 */
    public static final int         NSERR_DBPS_BAD_PROTOCOL        = 0xA769;

	/** 配置保护组类型不支持，当前网元无此业务板类型   【网管不提示】 */
    public static final int    NSERR_BD_NOT_CFG_DBPS     = 0xA76A;

	/** 共享VC通道的以太业务端口不能同时用于三层 */
    public static final int    NSERR_ROUTER_PORT_SHARE_VCTRUNK     = 0xA76B;

	/** 端口禁止MAC已经存在 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_ALREADY_EXIST     = 0xA76C;

	/** 端口禁止MAC条目超过上线 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_NUM_OUT_OF_RANGE     = 0xA76D;

	/** 端口禁止MAC不存在 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_NOT_EXIST     = 0xA76E;

	/**GCP消息CDT区未携带包含TLV-TYPE的元组	 */
    public static final int    NSERR_NGWDM_ASON_GCPCDT_NO_TLV_TYPE     = 0xA76F;

	/**GCP响应消息中存在非InputData的多个TLV-TYPE*/
    public static final int    NSERR_NGWDM_ASON_GCP_RSP_TLVHEAD_ERR     = 0xA770;
    
    /** 查询邻接端口对端节点不存在 */
    public static final int NSERR_GCP_IFINDEX_NOT_EXIST = 0xA771;
	
	/**单板处于活跃状态不支持该操作，请先禁用单板	 */
    public static final int    NSERR_CFG_BAD_BOARD_STATE     = 0xA772;
    
	/**查询SDH电路时由于网元配置中光路侧节点ID没有配置或配置错误导致查询失败	 */
    public static final int    NSERR_PTN_GCP_NODEID_NOT_SET     = 0xA773;
    
    /**以太网LPT和按包APS冲突，不允许创建LPT*/
    public static final int    NSERR_PBS_LPT_ALS_OFC_CONFLICT         = 0xA774;
    
    /**网元不支持按包APS OFC功能，不允许创建OFC端口状态使能*/
    public static final int    NSERR_PBS_OFC_ENABLE_PT_NOTSURPPORT         = 0xA775;
    
    /**当前产品型号不支持该操作*/
    public static final int    NSERR_CFG_XC_NOT_SUPPORT     = 0xA776;
    
    /** 对端板没有连纤 **/
    public static final int    NSERR_CFG_NO_FIBER_CONNECT = 0xA777;
  
    /** SNCP协议不支持此种速率 **/
    public static final int    NSERR_CFG_SNCP_BAD_PAYLOADTYPE = 0xA778;

    /** DBPS链路增加LPT属性时与UNI服务链路冲突 **/
    public static final int	   NSERR_DBPS_LPT_CONFLICT = 0xA779;

    /** 聚合链路增加LPT属性时与UNI服务链路冲突 **/
    public static final int	   NSERR_DLAG_LPT_CONFLICT = 0xA77A;

    /** 道业务节点ID被占用 **/
    public static final int	   NSERR_CFG_NEID_USED = 0xA77B;

    /** 错误码：E1链路状态切换保持时间配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_HOLDOFFTIME   = 0xA77C;

	/** 错误码：WTR时间配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_WTRTIME   = 0xA77D;

	/** 错误码：Block门限配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_BLOCKTHRESHOLD   = 0xA77E;

	/** 错误码：Restore门限配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_RESTORETHRESHOLD   = 0xA77F;

	/** 错误码：标记标签已经被使用! */		
	public static final int    NSERR_PTN_GCP_LABEL_IN_USED   = 0xA780;	
		
	/** 错误码：删除端口失败，被LPT使用 */

	public static final int    NSERR_PTN_PORT_USED_BY_LPT   = 0xA781;
	/** 错误码：删除端口失败，被BFD检测静态绑定 */            
	public static final int    NSERR_PTN_PORT_USED_BY_BFDBIND  = 0xA782;	
	/** 错误码：删除端口失败，被VLAN端口引用  */
	public static final int    NSERR_PTN_PORT_USED_BY_VLANPORT   = 0xA783;	

	/** 错误码：聚合组内Vlan与不与之信任桥接Vlan冲突  */
	public static final int    NSERR_PTN_LAG_VLANID_CONFLICT =0xA784;

	/** 错误码：MEP性能检测不支持 */
	public static final int    NSERR_PTN_MEPPER_NOTSURPPORT  =0xA785;
		
	/** 错误码：检测不存在的以太端口,即检测端口不是接入端口*/
		
	public static final int    NSERR_PTN_TUNNELOAM_TYPE_MISMATCH  =0xA786;

	/** 错误码：MPID已被成员MP使用*/
    public static final int NSERR_MP_ID_EXISTMEMBER = 0xA787;

	/** 错误码：回应报文校验错误*/
    public static final int NSERR_PING_PKT_VERIFY_FAIL = 0xA788;

	/** 错误码：LSP不存在*/
    public static final int NSERR_PING_LSP_NOT_EXIST = 0xA789;

	/** 错误码：合并ping，单板不支持配置*/
    public static final int NSERR_PING_MC_NOT_SUPPORTED = 0xA78A;

	/** 错误码：重复使用ping*/
    public static final int NSERR_PING_REPETITION = 0xA78B;

	/** 错误码：隧道不满足配置ping条件*/
    public static final int NSERR_TUNNEL_XC_NOT_EXIST = 0xA78C;

	/** 错误码：TUNNEL已存在*/
	public static final int NSERR_TUNNEL_XC_EXIST = 0xA78D;

	/** 错误码：隧道已存在保护*/
	public static final int NSERR_TUNNEL_HAVE_PROT = 0xA78E;

	/** 错误码：TUNNEL为非所配置的种类*/
	public static final int NSERR_TUNNEL_NOT_SUPPORTED = 0xA78F;

	/** 错误码：接口索引号不匹配*/
	public static final int NSERR_LABELSPACE_PORT_INDEX_ERROR = 0xA790;

	/** 错误码：标签号段设置错误*/
	public static final int NSERR_LABELSPACE_START_LABEL_ERROR = 0xA791;

	/** 错误码：业务已经使用，不能重复设置*/
	public static final int NSERR_LABELSPACE_MULTSTART_LABEL_ERROR = 0xA792;

	/** 错误码：伪线不存在*/
	public static final int NSERR_PW_NOT_EXIT = 0xA793;

	/** 错误码：Ping数据包发送失败，请检查连接*/
	public static final int NSERR_PING_TXPKT_FAILED = 0xA794;

	/** VLAN ID已被指定用途隧道使用 */
	public static final int NSERR_PTN_VLAN_SAME_ERROR = 0xA795;
	
    /** 错误码：指定路径上已存在保护组 */
    public static final int NSERR_PTN_TPS_PG_EXIST = 0xA796;
    
    /** 错误码：指定路径上不存在保护组 */
    public static final int NSERR_PTN_TPS_PG_NOT_EXIST = 0xA797;
    
    /** 错误码：指定路径上APS保护未提供TPS保护位置 */
    public static final int NSERR_PTN_TPS_UNIT_NOT_EXIST = 0xA798;
    
    /** 错误码：指定路径为非激活状态 */
    public static final int NSERR_PTN_TPS_PG_INACTIVE = 0xA799;
    
    /** 错误码：隧道保护数目超过系统所能提供的最大可用数目 */
    public static final int NSERR_PTN_TPS_PG_LIMIT = 0xA79A;
    
    /** 错误码：节点通知单板隧道保护申请失败 */
    public static final int NSERR_PTN_TPS_FAILURE = 0xA79B;
    
    /** 错误码：TPS创建失败，该方向存在APS保护 */
    public static final int NSERR_PTN_APS_PG_EXIST = 0xA79C;
    
    /** 错误码：TPS无法代给已删除的APS保护工作通道 */
    public static final int NSERR_PTN_APS_PG_NOT_EXIST = 0xA79D;
    
    /** 错误码：隧道不存于当前节点上 */
    public static final int NSERR_PTN_MPLSOAM_TUNNEL_NOT_EXIST = 0xA79E;
    
    /** 错误码：业务未使能请先使能业务 */
    public static final int NSERR_PTN_MPLSOAM_NOT_ENABLE = 0xA79F;
    
    /** 错误码：指定的保护类型不合法 */
    public static final int NSERR_PTN_LMS_BAD_PSINDEX = 0xA7A0;
    
    /** 错误码：通道存在其他用途保护组信息 */
    public static final int NSERR_PTN_LMS_PS_IS_EXIST = 0xA7A1;
    
    /** 错误码：保护配置的WTR时间不合法 */
    public static final int NSERR_PTN_LMS_BAD_WTRTIME = 0xA7A2;
    
    /** 错误码：保护配置的HoldOff时间不合法 */
    public static final int NSERR_PTN_LMS_BAD_HOLDOFF_TIME = 0xA7A3;
    
    /** 错误码：隧道业务保护协议已经启动 */
    public static final int NSERR_PTN_LMS_PROTOCOL_ALREADY_START = 0xA7A4;
    
    /** 错误码：隧道业务保护协议未启动 */
    public static final int NSERR_PTN_LMS_PROTOCOL_NOT_START = 0xA7A5;
    
    /** 错误码：保护组不存在 */
    public static final int NSERR_PTN_LMS_PS_IS_NOT_EXIST = 0xA7A6;
    
    /** 错误码：创建隧道业务保护创建参数不合法 */
    public static final int NSERR_PTN_LMS_PARA = 0xA7A7;
    
    /** 错误码：保护配置的字节3的value不合法 */
    public static final int NSERR_PTN_LMS_BAD_RVT_MODE = 0xA7A8;
    
    /** 错误码：保护配置的protocol type不合法 */
    public static final int NSERR_PTN_LMS_BAD_PROTOCOL_TYPE = 0xA7A9;
    
    /** 错误码：保护配置的protect type不合法 */
    public static final int NSERR_PTN_LMS_BAD_PROT_TYPE = 0xA7AA;
    
    /** 错误码：保护配置的保护方式不合法 */
    public static final int NSERR_PTN_LMS_BAD_SWITCH_MODE = 0xA7AB;
    
    /** 错误码：保护配置的工作通道数目不合法 */
    public static final int NSERR_PTN_LMS_BAD_WORK_CHAN_NUM = 0xA7AC;
    
    /** 错误码：保护配置的端口索引不合法 */
    public static final int NSERR_PTN_LMS_BAD_PORT_INDEX = 0xA7AD;
    
    /** 错误码：保护配置的k2是否生效模式不合法 */
    public static final int NSERR_PTN_LMS_BAD_K2MODE = 0xA7AE;
    
    /** 错误码：保护配置的sfsd闭塞级别不合法 */
    public static final int NSERR_PTN_LMS_BAD_SFSD_LEVEL = 0xA7AF;
    
    /** 错误码：保护配置的sd使能不合法 */
    public static final int NSERR_PTN_LMS_BAD_SDENABLE = 0xA7B0;
    
    /** 错误码：消息发送失败 */
    public static final int NSERR_PTN_LMS_SEND_MESSAGE_FAIL = 0xA7B1;
    
    /** 错误码：保护参数长度不合法 */
    public static final int NSERR_PTN_LMS_BAD_PARA_LEN = 0xA7B2;
    
    /** 错误码：保护未就绪 */
    public static final int NSERR_PTN_LMS_NOTREADY = 0xA7B3;
    
    /** 错误码：no binding index*/
    public static final int NSERR_PSU_EOA_NO_BINGD = 0xA7B4;
    
    /** 参数错误：ATM CDVT psl err*/
    public static final int NSERR_PSU_ATM_CDVT_PARA = 0xA7B5;
    
    /** 参数错误：ATM MBS psl err*/
    public static final int NSERR_PSU_ATM_MBS_PARA = 0xA7B6;
    
    /** 参数错误：ATM VBR psl err*/
    public static final int NSERR_PSU_ATM_VBR_PARA = 0xA7B7;
    
    /** 错误码：同一端口支持相同规则的策略，是否确认操作？*/
    public static final int NSERR_PTN_QOS_RULE_EXIST = 0xA7B8; 
    
    /** 错误码：流量整形提示MDP，EQS等单板资源不够*/
    public static final int NSERR_PTN_QOS_RES_EXHAUST = 0xA7B9; 
    
    /** 错误码：流量整形资源不能释放，是否设置为0或重启单板*/
    public static final int NSERR_PTN_QOS_RES_CANNOTFREE = 0xA7BA; 
    
    /** 错误码：分配MP1时MLID值发生异常*/
    public static final int NSERR_PTN_QOS_RES_MP1_MLID_OUT = 0xA7BB;

  // MPLS
  public static final int NSERR_ION_MPLS_NOT_PERMIT_REBUILD = 0x0B0C0;  // 不允许重建
  public static final int NSERR_ION_MPLS_PATH_HAVE_SNCTP = 0x0B0C1;  // 路径中已存在SNCTP
  public static final int NSERR_ION_MPLS_OTNLSP_GRANULARITY_CONFLICT = 0x0B0C2;  // OTN-LSP粒度冲突
  public static final int NSERR_ION_MPLS_CANT_CHANGE_LAMBDA = 0x0B0C3;  // 不允许调整波长
  public static final int NSERR_ION_MPLS_IS_NOT_IMLSP = 0x0B0C4;  // 不是IM LSP

  /* SC错误码  */
  public static final int NSERR_ION_SC_NE_SET_SPEED_FAILURE = 0x0B0C7;  // 网元设置速率失败
  public static final int NSERR_ION_SC_NE_CHANGE_LAMBDA_FAILURE = 0x0B0C8;  // 网元变更波长失败
  public static final int NSERR_ION_SC_NE_SET_TSMODE_FAILURE = 0x0B0C9;  // 网元设置时隙模式失败
  public static final int NSERR_ION_SC_NE_SET_GEMAP_FAILURE = 0x0B0CA;  // 网元设置GEMAP失败
  public static final int NSERR_ION_SC_NE_SET_SIGNAL_FAILURE = 0x0B0CB;  // 网元设置信号类型失败
  public static final int NSERR_ION_SC_ANY_SIG_TYPE_OUT_RANGE = 0x0B0CC;  // 信号类型超出范围
  public static final int NSERR_ION_SC_ODU2_SPEED_INVALID = 0x0B0CD;  // ODU2速率无效
  public static final int NSERR_ION_SC_GEMAP_OUT_RANGE = 0x0B0CE;  // GEMAP模式超出范围
  public static final int NSERR_ION_SC_GEMAP_DIFF_TO_DEFUALT = 0x0B0CF;  // GEMAP模式与默认值不同
  public static final int NSERR_ION_SC_SECID_IN_IPS_NOT_EQAUAL_TO_SEG = 0x0B0D0;  // IPS中的安全标识与段不一致
  public static final int NSERR_ION_SC_WORK_WAVELEN_OUT_RANGE = 0x0B0D1;  // 工作波长超出范围

  // 路由
  public static final int NSERR_ION_ROUTE_PARAMETER_ERROR = 0x0B0D2;                // 路由参数设置错误
  public static final int NSERR_ION_ROUTE_LSP_TYPE_ERROR = 0x0B0D3;                 // LSP类型错误
  public static final int NSERR_ION_ROUTE_SAME_AS_CURRENT_PATH = 0x0B0D4;           // 计算出的路由与当前路由相同
  public static final int NSERR_ION_ROUTE_CTRLTOPO_FAIL = 0x0B0D5;                  // 控制拓扑查询失败
  public static final int NSERR_ION_ROUTE_LINK_BROKEN = 0x0B0D6;                    // 路由中有断的连接
  public static final int NSERR_ION_ROUTE_LINK_MISMATCH = 0x0B0D7;                  // 路由中有不匹配的链路
  public static final int NSERR_ION_ROUTE_LINK_DEGRADEED = 0x0B0D8;                 // 路由中有降级的链路
  public static final int NSERR_ION_ROUTE_LINK_EXTEND_ERROR = 0x0B0D9;              // 链路扩展错误
  public static final int NSERR_ION_ROUTE_LINK_PRO_MISMATCH = 0x0B0DA;
  public static final int NSERR_ION_ROUTE_CHANNEL_UNUSABLE = 0x0B0DB;               // 路由中有不可用的通道
  public static final int NSERR_ION_ROUTE_LINK_INCONSISTENT = 0x0B0DC;              // 链路不一致
  public static final int NSERR_ION_ROUTE_INPORT_NOSUPPORT_ADJUST = 0x0B0DD;        // 入端口不支持调整
  public static final int NSERR_ION_ROUTE_OUTPORT_NOSUPPORT_ADJUST = 0x0B0DE;       // 出端口不支持调整
  public static final int NSERR_ION_ROUTE_LAMBDA_INCONSISTENT = 0x0B0DF;            // 波长不一致
  public static final int NSERR_ION_ROUTE_LINK_UNUSABLE = 0x0B0E0;                  // 路由中有不可用的连接

  public static final int NSERR_CFG_MSG_SEND_FAIL = 0xB34A;  // 配置消息发送失败
  /* SFTM模块错误码  */
  public static final int NSERR_SFTM_NESOFT_ERRIDX = 0xB355;  // 无效的NE软件索引码
  public static final int NSERR_SFTM_NESOFT_NOTEXIST = 0xB356;  // 不存在的NE软件组件
  public static final int NSERR_SFTM_GET_EXIST_NESOFT = 0xB357;  // 查询已有网元软件出错
  public static final int NSERR_SFTM_GET_RUNNING_NESOFT = 0xB358;  // 查询运行中网元软件出错
  public static final int NSERR_SFTM_ACTIVE_NESOFT = 0xB359;  // 激活网元软件出错
  public static final int NSERR_SFTM_NECOPY_FAILED = 0xB35A;  // 复制软件组件失败
  public static final int NSERR_SFTM_NECOPY_SUCCESS = 0xB35B;  // 成功复制软件组件
  public static final int NSERR_SFTM_NEID_OUTOFRANGE = 0xB35C;  // 网元ID超出范围
  public static final int NSERR_SFTM_NEID_ISLOCAL = 0xB35D;  // 不能将软件复制到本网元
  public static final int NSERR_SFTM_NESOFT_ISDOWNLOADING = 0xB35E;  // 存在正在下载的软件对象
  public static final int NSERR_SFTM_NESOFT_ISACTIVE = 0xB35F;  // 网元软件已激活
  public static final int NSERR_SFTM_BDLOAD_BAD_PHYBD = 0xB360;  // 物理单板错误
  public static final int NSERR_SFTM_BDLOAD_BDNOBDSOFT = 0xB361;  // 不能升级无软件的单板
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_NOTMATCH = 0xB363;  // 单板的软件版本不匹配
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_ISDOWNLOADING = 0xB364;  // 单板软件正在下载
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_ISUPLOADING = 0xB365;  // 单板软件正在上传
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_NOTSUPPORT = 0xB366;  // 单板软件不支持
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_FINISHED = 0xB367;  // 单板软件加载已完成
  public static final int NSERR_SFTM_GET_TESTVER_FAILED = 0xB368;  // 获取测试版本失败
  public static final int NSERR_SFTM_FILE_READERR = 0xB369;  // 文件读发生错误
  public static final int NSERR_SFTM_DL_FAILED = 0xB36A;  // 下载失败
  public static final int NSERR_SFTM_DL_WRITE_FAILED = 0xB36B;  // 下载写文件失败
  public static final int NSERR_SFTM_DL_SENDMSG_FALIED = 0xB36C;  // 发送下载请求失败
  public static final int NSERR_SFTM_VERIFY_SOFT_FALIED = 0xB36D;  // 校验软件失败
  public static final int NSERR_SFTM_CONFLICT_BDINFO = 0xB36E;  // 单板信息冲突
  public static final int NSERR_SFTM_BD_OFFLINE = 0xB36F;  // 单板不在线
  public static final int NSERR_SFTM_CMD_NOT_SUPPORT = 0xB370;  // 命令不支持
  public static final int NSERR_SFTM_BDRSP_CARRY_ERR = 0xB371;  // 单板回应包携带错误码
  public static final int NSERR_SFTM_FPATROL_EXECERR = 0xB372;  // 执行错误
  public static final int NSERR_SFTM_FPATROL_BAD_ARG = 0xB373;  // 参数错误
  public static final int NSERR_SFTM_FPATROL_STOP_ALREADY = 0xB374;  // 已经停止
  public static final int NSERR_SFTM_FPATROL_ERR_PARA = 0xB375;  // 参数错误
  public static final int NSERR_SFTM_LAODTYPE_INVALID = 0xB376;  // 装载类型出错
  public static final int NSERR_SFTM_FCOPY_FAILED = 0xB377;  // 文件拷贝失败
  public static final int NSERR_SFTM_FTP_FAILED = 0xB378;  // FTP失败
  public static final int NSERR_SFTM_FILENAME_INVALID = 0xB379;  // 无效的文件名
  public static final int NSERR_SFTM_EMPTY_DIRECTORY = 0xB37A;  // 空目录
  public static final int NSERR_SFTM_FILE_EXIST = 0xB37B;  // 文件已存在
  public static final int NSERR_SFTM_FILE_WRITE_FAILED = 0xB37C;  // 写文件失败
  public static final int NSERR_SFTM_SOFTSAFE_FALIED = 0xB37D;  // 软件安全认证失败
  public static final int NSERR_SFTM_DEVS_NOTEXIST = 0xB37E;  // 设备不存在
  public static final int NSERR_SFTM_TIMEOUT = 0xB37F;  // 超时
  public static final int NSERR_SFTM_SOFT_HUGE = 0xB380;  // 软件过大
  public static final int NSERR_SFTM_CHKDSK = 0xB381;  // 磁盘检查失败
  public static final int NSERR_SFTM_FREESPACESIZE = 0xB382;  // 空间不足
  public static final int NSERR_SFTM_BDNORSP = 0xB383;  // 单板无响应
  public static final int NSERR_SFTM_NO_PEERSCC = 0xB384;
  public static final int NSERR_SFTM_CARD_NOT_EXIST = 0xB385;
  public static final int NSERR_SFTM_FPATROL_START_FAILURE = 0xB386;  // 启动失败
  public static final int NSERR_SFTM_FPATROL_START_ALREADY = 0xB387;  // 已经启动
  public static final int NSERR_SFTM_PARA_ERR = 0xB388;  // 参数错误
  public static final int NSERR_SFTM_BAKRULE_FULL = 0xB389;
  public static final int NSERR_SFTM_BAKRULE_EXIST = 0xB38A;
  public static final int NSERR_SFTM_BAKRULE_NOTEXIST = 0xB38B;
  public static final int NSERR_SFTM_BAKRULE_FAILED = 0xB38C;
  public static final int NSERR_SFTM_ELABEL_RETRIEVING = 0xB38D;  // 电子标签读取中

  /* SYSLOG模块错误码  */
  public static final int NSERR_SYSLOG_PARA_ERR = 0xB391;  // 输入参数错误
  public static final int NSERR_SYSLOG_ERR_STATE = 0xB392;  // 错误的状态
  public static final int NSERR_SYSLOG_ERR_FACILITY = 0xB393;  // 错误的FACILITY值
  public static final int NSERR_SYSLOG_ERR_SEVERITY = 0xB394;  // 错误的SEVERITY值
  public static final int NSERR_SYSLOG_QUERY_NULL = 0xB395;  // 查询为空
  public static final int NSERR_SYSLOG_ERR_IP = 0xB396;  // 错误的IP
  public static final int NSERR_SYSLOG_ERR_MODE = 0xB397;  // 错误的MODE
  public static final int NSERR_SYSLOG_ERR_NEID = 0xB398;  // 错误的NEID值
  public static final int NSERR_SYSLOG_OBJECT_EXIST_ALREADY = 0xB399;  // 对象已存在
  public static final int NSERR_SYSLOG_OBJECT_NOT_EXIST = 0xB39A;  // 对象不存在
  public static final int NSERR_SYSLOG_ERR_PORT = 0xB39B;  // 错误的PORT端口
  public static final int NSERR_SYSLOG_ERR_TOOMANYSERVER = 0xB39C;  // 配置LOG服务器过多
  public static final int NSERR_SYSLOG_ERR_TOOMANYLOGGNE = 0xB39D;  // 配置日志服务器网元过多

  /* equipment模块错误码  */
  public static final int NSERR_EQUIP_EXEFAIL = 0xB3D2;  // 设备执行失败
  public static final int NSERR_EQUIP_PRARMERR = 0xB3D3;  // 参数错误
  public static final int NSERR_EQUIP_TESTINGERR = 0xB3D4;  // 测试错误
  public static final int NSERR_EQUIP_BDIDERR = 0xB3D5;  // 单板ID错误
  public static final int NSERR_EQUIP_NOINFO = 0xB3D6;  // 无信息
  public static final int NSERR_EQUIP_NOEQUIPMENT = 0xB3D7;  // 设备不存在
  public static final int NSERR_EQUIP_SERIALERR = 0xB3D8;  // 序列号错误
  public static final int NSERR_EQUIP_NOID = 0xB3D9;  // 无ID
  public static final int NSERR_EQUIP_NOAS = 0xB3DA;  // 无AS信息
  public static final int NSERR_EQUIP_NOTPS = 0xB3DB;  // 无TPS信息
  public static final int NSERR_EQUIP_NOSTATUS = 0xB3DC;  // 无状态信息
  public static final int NSERR_EQUIP_STATE_INVALID = 0xB3DD;  // 状态无效
  public static final int NSERR_EQUIP_AUTOREPORT = 0xB3DE;  // 自动上报错误

  /* TL1模块错误码  */
  public static final int NSERR_TL1_REGTABL_NULL = 0xB4A2;  // 登记表为空
  public static final int NSERR_TL1_INMSG_NOT_REG = 0xB4A3;  // 输入消息未注册
  public static final int NSERR_TL1_AUTOMSG_NOT_REG = 0xB4A4;  // 自主消息未注册
  public static final int NSERR_TL1_PARAOBJ_NOT_REG = 0xB4A5;  // 参数对象未注册
  public static final int NSERR_TL1_NSERR_NOT_REG = 0xB4A6;  // NS错误码未注册
  public static final int NSERR_TL1_STDERR_NOT_REG = 0xB4A7;  // 标准错误码未注册
  public static final int NSERR_TL1_KEYWORD_NOT_REG = 0xB4A8;  // 关键字未注册
  public static final int NSERR_TL1_INVALID_SID = 0xB4A9;  // 无效的SID

  /* ERRPICK模块错误码  */
  public static final int NSERR_ERRPICK_PARA_ERR = 0xB4D2;  // 参数错误
  public static final int NSERR_ERRPICK_TYPE_ERR = 0xB4D3;  // 类型错误
  public static final int NSERR_ERRPICK_STATUS_ERR = 0xB4D4;  // 状态错误
  public static final int NSERR_ERRPICK_REGMOD_NULL = 0xB4D5;  // 注册模块为空
  public static final int NSERR_ERRPICK_STOPING_ERR = 0xB4D6;  // 停止过程错误
  public static final int NSERR_ERRPICK_STOPUSER_ERR = 0xB4D7;  // 停止用户错误
  public static final int NSERR_ERRPICK_CURMODMAIL_NULL = 0xB4D8;  // 当前模块邮箱为空
  public static final int NSERR_ERRPICK_IDLE_REQ = 0xB4D9;  // 空闲状态请求
  public static final int NSERR_ERRPICK_ERR_REQ = 0xB4DA;  // 错误请求
  public static final int NSERR_ERRPICK_CURUSER_PICK = 0xB4DB;  // 当前用户正在采集
  public static final int NSERR_ERRPICK_SEND_FAILED = 0xB4DC;  // 发送失败
  public static final int NSERR_ERRPICK_QUERY_NULL = 0xB4DD;  // 查询为空
  public static final int NSERR_ERRPICK_SFTM_BUSY = 0xB4DE;  // SFTM模块忙

  /* PE模块错误码  */
  public static final int NSERR_PE_ERR = 0xB512;  // PE错误
  public static final int NSERR_PE_PARA_ERR = 0xB513;  // 参数错误
  public static final int NSERR_PE_CF_OFFLINE = 0xB514;  // cf卡不在线
  public static final int NSERR_PE_AUTOSTATE_DIS = 0xB515;  // 自动状态未使能
  public static final int NSERR_PE_IS_BACKUPING = 0xB516;  // 正在备份
  public static final int NSERR_PE_NOT_REG = 0xB517;  // 未注册
  public static final int NSERR_PE_NOT_PRETREAT = 0xB518;  // 未预处理
  public static final int NSERR_PE_DBAUTOBACKUP_DISABLE = 0xB519;  // 数据库自动备份未使能
  public static final int NSERR_PE_NOT_WORK = 0xB51A;  // PE未工作
  public static final int NSERR_PE_BACKUP_FAIL = 0xB51B;  // 备份数据出错
  public static final int NSERR_PE_RECOVER_FAIL = 0xB51C;  // 恢复数据出错
  public static final int NSERR_PE_CHECK_NETYPE_FAIL = 0xB51D;  // 网元类型校验失败

  /* SWDU模块错误码  */
  public static final int NSERR_SWDU_PARA_ERR = 0xB552;  // 参数错误
  public static final int NSERR_SWDU_NOT_IN_VALID_STATE = 0xB553;  // 不在有效状态
  public static final int NSERR_SWDU_SET_DUINFO_FAIL = 0xB554;  // 设置DU信息失败

  /* 新ntp模块错误码  */
  public static final int NSERR_NEWNTP_ERR_PARA = 0xB582;  // 参数错误
  public static final int NSERR_NEWNTP_DBF_FAIL = 0xB583;  // DBF操作失败
  public static final int NSERR_NEWNTP_IN_EXCEPT = 0xB584;  // 异常情况
  public static final int NSERR_NEWNTP_NO_RECORD = 0xB585;  // 没有记录
  public static final int NSERR_NEWNTP_DUPLICATE = 0xB586;  // 重复
  public static final int NSERR_NEWNTP_INSTANCE_DISABLE = 0xB587;  // 实例未使能
  public static final int NSERR_NEWNTP_DBF_FULL = 0xB588;  // 记录满，无法插入
  public static final int NSERR_NEWNTP_DBF_IS_EMPTY = 0xB589;  // 记录为空

  /* 性能监视模块错误码  */
  public static final int NSERR_NG_PER_OBJTYPE_ERR = 0xB5B1;  // 对象类型错误
  public static final int NSERR_NG_PER_UNMON_ERR = 0xB5B2;  // 对象未监视
  public static final int NSERR_NG_PER_EID_NOTR_ERR = 0xB5B3;  // EID未注册
  public static final int NSERR_NG_PER_PARTIAL_SUCCESS = 0xB5B4;  // 部分成功
  public static final int NSERR_NG_PER_PARA_ERR = 0xB5B5;  // 输入参数错误

  /* 告警管理模块错误码  */
  public static final int NSERR_NG_ALM_OBJTYPE_ERR = 0xB5D1;  // 对象类型错误
  public static final int NSERR_NG_ALM_OBJ_NOTEXIST = 0xB5D2;  // 对象不存在

  /* 性能管理模块错误码  */
  public static final int NSERR_PM_EID_ERR = 0xB5F1;  // EID错误
  public static final int NSERR_PM_NULL_OBJECT = 0xB5F2;  // 对象为空
  public static final int NSERR_PM_OBJTYPE_ERR = 0xB5F3;  // 对象类型错误
  public static final int NSERR_PM_PERIOD_ERR = 0xB5F4;  // 周期错误
  public static final int NSERR_PM_COMPRESS_FLAG_ERR = 0xB5F5;  // 压缩标志错误
  public static final int NSERR_PM_PERIOD_ENABLE_FLAG_ERR = 0xB5F6;  // 周期使能标志错误
  public static final int NSERR_PM_PERIOD_DISABLE = 0xB5F7;  // 周期未使能
  public static final int NSERR_PM_INTERVAL_ERR = 0xB5F8;  // 间隔错误
  public static final int NSERR_PM_REGNUM_ERR = 0xB5F9;  // 注册数目错误
  public static final int NSERR_PM_USER_ERR = 0xB5FA;  // 使用者不正确
  public static final int NSERR_PM_QUERY_NULL = 0xB5FB;  // 查询为空
  public static final int NSERR_PM_STARTTIME_PAST_ENDTIME = 0xB5FC;  // 开始时间晚于结束时间
  public static final int NSERR_PM_DATETIME_ERR = 0xB5FD;  // 时间校验出错
  public static final int NSERR_PM_TIMEOUT = 0xB5FE;  // 超时
  public static final int NSERR_PM_CMD_PARALEN_ERR = 0xB5FF;  // 命令参数长度错误
  public static final int NSERR_PM_OBJ_PARALEN_ERR = 0xB600;  // 对象参数长度错误
  public static final int NSERR_PM_PHY_OBJ_ERR = 0xB601;  // 物理对象错误

  /* POST码  */
  public static final int NSERR_POST_PARA_ERR = 0xB631;  // POST参数错误
  public static final int NSERR_POST_BD_NOTEXIST = 0xB632;  // POST单板不存在
  public static final int NSERR_POST_IS_RUNNING = 0xB633;  // POST正在运行
  public static final int NSERR_POST_TRANS_FAIL = 0xB634;  // POST传送失败

  /* NM错误码  */
  public static final int NM_FAIL = 0xBA0F;  // 网管失败
  public static final int NM_EMS_RUN_ERR = 0xBA10;  // EMS运行错误
  public static final int NM_SS_RUN_ERR = 0xBA11;  // SS运行错误

  /* WRG错误码  */
  public static final int WRG_ETH_MAXLENGERR = 0xD700;  // 以太网最大长度错误
  public static final int WRG_CFG_FORBID_UPGRADE_XC = 0xD908;  // 禁止升级交叉连接
  public static final int WRG_ETH_PARA_VBLP_HUBSPOKEN = 0xD909;  // VBLP_HubSpoken参数错误
  public static final int WRG_P2POAM_BAD_BLOCKTYPE = 0xD90A;  // P2POAM:错误的块类型
  public static final int WRG_ETH_CARRY_MODE = 0xD90B;  // 以太网承载模式错误
  public static final int WRG_ETH_PORT_LINKAGGED = 0xD90C;  // 端口已加入链路聚合
  public static final int WRG_ETH_LPT_EXIST = 0xD90D;  // LPT已存在
  public static final int WRG_ETH_P2MP_LPT_NOT_EXIST = 0xD90E;  // 点到多点LPT不存在
  public static final int WRG_CFG_PARALEN_ERR = 0xD90F;  // 配置参数长度错误
  public static final int WRG_TPS_SWITCH_TIME_LIMITED = 0xD910;  // TPS倒换时间受限
  public static final int WRG_ETH_MP_BAD_IP = 0xD911;  // 错误的MP IP地址
  public static final int WRG_ETH_FRAME_BAD_LEN = 0xD912;  // 错误的帧长度
  public static final int WRG_ETH_BAD_OVERTIME = 0xD913;  // 错误的超时时间
  public static final int WRG_ETH_DSTMP_IP = 0xD914;  // 目的MP IP错误
  public static final int WRG_ETH_BAD_PINGTIMES = 0xD915;  // Ping次数错误
  public static final int WRG_ETH_DSTMP_ID = 0xD916;  // 目的MP ID错误
  public static final int WRG_ETH_BAD_PDTIMES = 0xD917;  // PD次数错误
  public static final int WRG_ETH_P2POAM_PARA_OAMEN = 0xD918;  // P2P OAM无效的端口OAM使能
  public static final int WRG_ETH_P2POAM_PARA_MODE = 0xD919;  // P2P OAM无效的端口OAM模式
  public static final int WRG_ETH_P2POAM_PARA_LNKEVTEN = 0xD91A;  // P2P OAM无效的端口OAM链路事件使能
  public static final int WRG_ETH_P2POAM_PARA_RSPLBEN = 0xD91B;  // P2P OAM无效的端口OAM回环功能使能
  public static final int WRG_ETH_P2POAM_PARA_EFMWINDOW = 0xD91C;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFMTHRESHOLD = 0xD91D;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_EFPWINDOW = 0xD91E;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFPTHRESHOLD = 0xD91F;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_EFSWINDOW = 0xD920;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFSTHRESHOLD = 0xD921;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_UNIOPEREN = 0xD922;  // P2P OAM无效的链路单向操作使能
  public static final int WRG_ETH_P2POAM_PARA_RMTLBEN = 0xD923;  // P2P OAM无效的远端环回使能
  public static final int WRG_ETH_P2POAM_PROTOCOL_NOT_EN = 0xD924;  // P2P OAM链路协议未使能
  public static final int WRG_ETH_P2POAM_MODE_NOT_ACT = 0xD925;  // P2P OAM模式不是Active

  /* CFG错误码  */
  public static final int NSERR_CFG_CHANNEL_INTERFERENCE = 0xE061;  // 通道干扰
  public static final int NSERR_CFG_AUTOTEST_NOT_ENABLE = 0xE09C;  // 自动测试未使能

  /* VFS错误码  */
  public static final int ERR_VFS_ZIP_PARAM_NULL = 0xFB41;  // 压缩参数为空
  public static final int ERR_VFS_ZIP_NOT_ZIPMEM = 0xFB42;  // 非ZIP内存

  /* TE 错误码  */
  public static final int TE_NM_ERR_BASE = 0x41010000;  // NM错误基数
  public static final int DB_ERR = 0x41010001;  // 数据库错误
  public static final int DECODE_ERR = 0x41010002;  // 解码错误
  public static final int NO_RIGHT = 0x41010003;  // 无权限
  public static final int RIGISTER_ERR = 0x41010004;  // 注册错误
  public static final int DUPLICATED = 0x41010005;  // 重复数据
  public static final int NOT_EXISTED = 0x41010006;  // 数据不存在
  public static final int LINK_CONNECT = 0x41010007;  // 存在链路连接
  public static final int SAME_LABEL = 0x41010008;  // 同名错误，该名称已被使用
  public static final int NOT_EMPTY = 0x41010009;  // 非空
  public static final int NODE_LOST = 0x4101000a;  // 节点丢失
  public static final int CONTAIN_DUP = 0x4101000b;  // 包含重复项
  public static final int RECURSION = 0x4101000c;  // 递归错误
  public static final int TOPO_PART_SUCCEED = 0x4101000d;  // 拓扑操作部分成功
  public static final int TOPO_OPERATION_FAILED = 0x4101000e;  // 拓扑操作失败
  public static final int TE_ERR_INVALID_NM_ALARM = 0x41010c00;  // 非法网管告警
  public static final int TE_ERR_SEND_MSG_TO_NE_FAILURE = 0x41010c01;  // 发送消息到网元失败
  public static final int TE_ERR_SAVE_DATA_FAILURE = 0x41010c02;  // 保存数据失败
  public static final int TE_ERR_CYCLE_CORR_RULE = 0x41010c03;  // 循环关联规则错误
  public static final int TE_ERR_OBJECT_NOT_EXIST = 0x41010c04;  // 指定的对象不存在
  public static final int TE_ERR_OBJECT_OVERLOW = 0x41010c05;  // 对象数目溢出
  public static final int TE_ERR_READ_DATA_FAILURE = 0x41010c06;  // 读取数据失败
  public static final int TE_ERR_QUERY_NE_FAILURE = 0x41010c07;  // 查询网元失败
  public static final int TE_ERR_SETUP_NE_FAILURE = 0x41010c08;  // 设置网元失败
  public static final int TE_ERR_NO_ALMEVENT_IN_BOARD = 0x41010c09;  // 单板中没有告警事件
  public static final int TE_ERR_LOCK_MO_FAILURE = 0x41010c0a;  // 锁定MO失败
  public static final int TE_ERR_NO_ALMEVENT_IN_FB = 0x41010c0b;  // FB中没有告警事件
  public static final int TE_INVERSEMODE_ERR = 0x41010c0c;
  public static final int TE_ERR_REPEAT_CORR_RULE = 0x41010c0d;  // 关联规则重复
  public static final int TE_ERR_OVERFLOW_CORR_RULE = 0x41010c0e;  // 关联规则数目溢出
  public static final int TE_ERR_SET_NOTIFY_PART_ERR = 0x41010c0f;  // 设置通知部分失败
  public static final int TE_ERR_DEL_USERID_OVERFLOW = 0x41010c10;  // 删除的用户ID数目溢出
  public static final int TE_ERR_USERNAME_REPEAT = 0x41010c11;  // 添加的用户名重复
  public static final int TE_ERR_NOTIFY_MAN_NUM_OVERFLOW = 0x41010c12;  // 通知管理者数目溢出
  public static final int TE_ERR_NOTIFY_MAN_USERID_NOT_EXIST = 0x41010c13;  // 通知管理者用户ID不存在
  public static final int TE_ERR_CORR_RULE_NOT_EXIT = 0x41010c14;  // 关联规则不存在
  public static final int TE_ERR_SET_STRATEGY_NAME = 0x41010c15;  // 策略名称设置错误
  public static final int TE_ERR_OVERFLOW_SET_STRATEGY = 0x41010c16;  // 设置告警策略数量超过上限
  public static final int TE_ERR_ALM_TEMPLATE_NAME_EXIST = 0x41010c17;  // 模板名称已存在
  public static final int TE_ERR_TEMPLATE_NOT_EXIST = 0x41010c18;  // 模板不存在
  public static final int TE_ERR_ALM_CP_NOT_SUPPORT_PATH = 0x41010c19;  // CP不支持路径
  public static final int TE_ERR_ALARMS_NOT_EXIST = 0x41010c1a;  // 告警不存在
  public static final int TE_ALM_ERR_INVALID_TIME = 0x41010c1b;  // 无效时间
  public static final int TE_ALM_ERROR_QUERY_FAIL = 0x41010c1c;  // 查询失败
  public static final int TE_ALM_ERROR_TOO_MUCH_ALARM = 0x41010c1d;  // 告警过多
  public static final int TE_ERR_NO_DUMP_RECORD = 0x41030c1e;  // 没有转储记录
  public static final int TE_ERR_DELETE_NMRECORD = 0x41030c1f;  // 删除记录错误
  public static final int TE_ERR_DATABASE_DUMPING = 0x41030c20;  // 数据库正在DUMP
  public static final int TE_ERR_INTERPRETER_NOT_FOUND = 0x41010c21;  // 未找到解释器
  public static final int TE_ERR_ATM_ADD_PRO_ROUTE_SAME_TRAIL = 0x41010c22;  // 保护路由与路径相同

  public static final int TE_ERR_SEV_LEVLE = 0x41030c23;
  ///////////////////////////////////////////////////////////////////////////////////
  //                                                          TE数据管理和性能错误码
  ///////////////////////////////////////////////////////////////////////////////////
  public static final int TE_ERR_DM_NE_DATA_SYNC_IN_PORCESS = 0x41011000;  // 数据同步正在进行
  public static final int TE_ERR_PERF_LOGFULL = 0x41011001;  // 日志满
  public static final int TE_ERR_PERF_NOT_MONITORED = 0x41011002;  // 未被监视
  public static final int TE_ERR_PERF_MON_TIME_ERROR = 0x41011003;  // 监视时间错误
  public static final int TE_ERR_PERF_EMPTY_QUERY = 0x41011004;  // 查询结果为空
  public static final int TE_ERR_PERF_BUF_NOT_FOUND = 0x41011005;  // 未找到缓冲区
  public static final int TE_ERR_PERF_PART_SUCCEED = 0x41011006;  // 部分成功
  public static final int TE_ERR_PERF_BOARD_CFG_ERROR = 0x41011007;  // 单板配置错误
  public static final int TE_ERR_PERF_NO_INTERSECT_EVENTS = 0x41011008;  // 没有交集事件
  public static final int TE_ERR_PERF_INVALID_THRESHOLD = 0x41011009;  // 无效门限
  public static final int TE_ERR_PERF_INVALID_EVENTID = 0x4101100a;  // 无效EVENTID
  public static final int TE_ERR_PERF_NO_UAT_SUPPORTED = 0x4101100b;  // 不支持UAT
  public static final int TE_ERR_PERF_NO_START_RECORD = 0x4101100c;  // 无开始记录

    public static final int TE_ERR_NE_NO_SUPPORT_ETHERNET= 0x4101100D;

    public static final int TE_ERR_PERF_THREE_QUERY_ERROR = 0x4101100E;
    
    public static final int TE_ERR_NE_NO_SUPPORT_ATM = 0x4101100F;

    public static final int TE_ERR_PERF_MON_TIME_OVERLIMIT = 0x41011010;

    public static final int TE_ERR_PFM_CP_NOT_SUPPORT_PATH = 0x41011011;

    public static final int TE_ERR_BOARD_TYPE_INCONSISTENT = 0x41011012;

    public static final int TE_ERR_DATA_OVERFULL = 0x41011013;

    public static final int TE_ERR_PERF_NO_CSES_SUPPORTED = 0x41011014;

    public static final int TE_ERR_PERF_PRE_ALARM_SIZE_ERROR = 0x41011015;

    public static final int TE_ERR_PERF_DUMP_SIZE_ERROR = 0x41011016;
    
    public static final int TE_ERR_PTN_RMON_NEWS_NULL = 0x41011017;

    public static final int TE_ERR_PTN_RMON_GET_SCRIPT_FILELIST = 0x41011018;

    public static final int TE_ERR_PTN_RMON_SPACE_FAILURE = 0x41011019;

    public static final int TE_ERR_PTN_RMON_OPEN_FAILURE = 0x4101101A;
    
    public static final int TE_ERR_PTN_RMON_OPEN_XML_FAILURE = 0x4101101B;
    
    public static final int TE_ERR_PTN_RMON_MEM_ALLOC_FAILURE = 0x4101101C;
    
    public static final int TE_ERR_PTN_RMON_RECORD_XML_ABNORMALITY = 0x4101101D;

    public static final int TE_ERR_PTN_RMON_TAKE_IMAP_FAILURE = 0x4101101E;
    
    public static final int TE_ERR_PTN_RMON_OPEN_DIR_FAILURE = 0x4101101F;

    public static final int TE_ERR_PERF_FST_DATA_INSUFFICIENT = 0x41011028;

    public static final int TE_ERR_PERF_FST_NOT_INRANGE = 0x41011029;

    public static final int TE_ERR_PERF_FST_DIV_ZERO = 0x4101102A;

    public static final int TE_ERR_PERF_QUERY_NOTDATA = 0x4101102B;
    
    public static final int TE_ERR_PERF_NOT_SUPPORT_OPTIC = 0x4101102C;

    public static final int TE_ERR_PFM_RMON_NOT_SUPPORT = 0x4101102D;

    public static final int TE_ERR_PERF_MON_TIME_RANGE = 0x41011030;

    public static final int TE_ERR_PERF_MON_TIME_CURR = 0x41011031;

    public static final int TE_ERR_PERF_MON_TIME_LOGIC = 0x41011032;

    public static final int TE_ERR_PFM_MAXSIZE_OVERRANGE = 0x41011033;

    public static final int TE_ERR_PFM_OVER_FORCAST_LIMIT = 0x41011034;

    public static final int TE_ERR_PFM_EXPORT_NODATA = 0x41011035;

    public static final int TE_ERR_SDH_PFM_EXPORT_NODATA = 0x41011036;
    
    public static final int TE_ERR_WDM_PFM_EXPORT_NODATA = 0x41011037;//波分无历史性能告警业务提示处理
    
	public static final int TE_ERR_PTN_RMON_MODIFY_TEMPLATE_ERROR = 0x41011044;
	public static final int TE_ERR_PTN_RMON_DEL_TEMPLATE_ERROR = 0x41011045;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MON30S_DIFF = 0x41011046;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MON30M_DIFF = 0x41011047;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MONUSER1_DIFF = 0x41011048;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MONUSER2_DIFF = 0x41011049;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REG30S_DIFF = 0x4101104a;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REG30M_DIFF = 0x4101104b;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REGUSER1_DIFF = 0x4101104c;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REGUSER2_DIFF = 0x4101104d;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_PERIODUSER1_DIFF = 0x4101104e;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_PERIODUSER2_DIFF = 0x4101104f;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_ATTR_DIFF = 0x41011050;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_TIMEOUT = 0x41011051;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_OBJ_ERR = 0x41011052;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_OBJ_NOTEXIST = 0x41011053;
	public static final int TE_ERR_PTN_RMON_OBJECT_NOT_EXIST = 0x41011054;
	
    public static final int TE_ETH_ERR_AGING_TIME_INVALID = 0x41011F53;  //老化时间超出范围

    public static final int TE_ERR_OXC_ALREADY_EXIST = 0x41011F7C;

    public static final int TE_ERR_OXC_NM_NE_DIFFER = 0x41011F7D;

    public static final int TE_ERR_OXC_NOT_EXIST = 0x41011F7E;

    public static final int TE_ERR_OXC_MUST_DEACTIVE = 0x41011F7F;

    public static final int TE_ERR_OXC_CPUSEDFOROXC = 0x41011F80;

    public static final int TE_ERR_SDHXC_CONFILICT_WITH_CP_MODE = 0x41011FDE;
    public static final int TE_ERR_CANNOT_UPLOAD_PRENEDATA = 0x41012000;
    public static final int TE_ERR_DM_CFG_ITEM_IS_JUMP_OVER = 0x41012001;
    public static final int TE_ERR_DM_CFG_ITEM_NOT_REGIST = 0x41012002;
    public static final int TE_ERR_DM_OPERATION_NOT_REGIST = 0x41012003;
    public static final int TE_ERR_DM_EQUIPMENT_NOT_REGIST = 0x41012004;
    public static final int TE_ERR_DM_BASEED_ITEM_NOT_SUCC = 0x41012005;
    public static final int TE_ERR_DM_CFG_SRC_AND_SNK_NE_IS_THE_SAME = 0x41012006;
    public static final int TEERRCODE_CREATE_TEMP_NE = 0x41012007;
    public static final int TE_ERR_DM_CFG_SRC_AND_SNK_NE_IS_NOT_SAMETYPE = 0x41012008;
    public static final int TE_ERR_NE_USED_BY_NET_LAYER = 0x41012009;
    public static final int TE_ERR_ETH_MP_PORT_IS_NOBIND = 0x4101200a;
    public static final int TE_COMMU_ERR_SET_NE_AREAADDR_FAILED = 0x4101200b;
    public static final int TE_ERR_DEL_VBLINK_HAVE_CAR = 0x4101200c;
    
    public static final int TE_ERR_PORT_NOT_SUP_DYNCONFIG = 0x4101200d;
    public static final int TE_ERR_TPS_WORKBD_NOTEXIST = 0x4101200e;
    public static final int TE_ERR_DYNPORT_INSTALLED = 0x4101200f;
    
    public static final int TE_ERR_BD_GROUP_EXISTED = 0x41012010;

    public static final int TE_ERR_BD_GROUP_ID_IS_NULL = 0x41012011;

    public static final int TE_ERR_BD_GROUP_NOT_EXIST = 0x41012012;

    public static final int TE_ERR_DM_NE_SYNC_GET_NE_USER = 0x41012013;
    
    public static final int TE_ERR_DM_NE_SYNC_NOT_NEED_SYNC = 0x41012014;
    public static final int TE_ERR_DM_NE_SYNC_NEED_SYNC_AGAIN = 0x41012015;
    public static final int TE_ERR_DM_NE_DBCHG_SEQ_LOST = 0x41012016;
    public static final int TE_ERR_OSNNE_NOTSUPPORT_SUCH_DMFUNC = 0x41012017;
    public static final int TE_ERR_TYPE_OR_VERSION_NOT_CONSISTENT = 0x41012018;
    public static final int TE_ERR_ALC_POWERTHRESHOLD_OUTOFRANGE = 0x41012019;
    public static final int TE_ERR_CFG_CREATE_UNKNOWN_NETYPE = 0x4101201a;
    public static final int TE_ERR_ALL_OPERATION_FAILED = 0x4101201b;
    public static final int TE_ERR_CFG_DELCP_NOTSUPPORT = 0x4101201c;
    public static final int TE_ERR_CFG_WDM_NXC_NMNEDIFFER = 0x4101201d;
    public static final int ERROR_NOT_SUPPORT_CMD = 0x4101201e; //不支持的命令.
    public static final int WRG_CFG_SYNNO_OVER = 0x4101201f; //同步序列号大于网元序列号
       
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUNUMDIFFER = 0x41012020;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUSRCEQUAL = 0x41012021;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUSNKDIFFER = 0x41012022;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCIDCONFLICT = 0x41012023;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPGIDMISMATCH = 0x41012024;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPGIDCONFLICT = 0x41012025;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCNOTEXIST  = 0x41012026;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCISACTIVE = 0x41012027;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_PATHCONFLICT = 0x41012028;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_PATHNOTEXSIT = 0x41012029;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_INVALIDSLOT = 0x4101202a;
    public static final int TE_ERR_CFG_WDM_WXCP_WTRTIMEPARA = 0x4101202b;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NMNEDIFFER = 0x4101202c;
    public static final int TE_ERR_CFG_WDM_CPUSEDFORXC = 0x4101202d;
    public static final int TE_ERR_CFG_1VNWPG_USEDBY_SUBNET = 0x4101202e;
    public static final int TE_ERR_CFG_1VN_REVERTMODEINVALID = 0x4101202f;
    
    public static final int TE_ERR_CFG_OWSP_WTRTIME_OUTOF_RANGE = 0x41012030;
    public static final int TE_ERR_CFG_OWSP_NOT_EXIST = 0x41012031;
    public static final int TE_ERR_CFG_OWSP_FIBER_NOT_ON_PORT = 0x41012032;
    public static final int TE_ERR_CP_HAVE_RELATEDOWSP = 0x41012033;
    public static final int TE_ERR_CFG_ATM_IMAGRP_CONTENT_LIMIT = 0x41012034;
    public static final int TE_ERR_CFG_ATM_E1LINK_INCONSISTENT = 0x41012035;
    public static final int TE_ERR_CFG_UNKNOWN_PROTECTIONTYPE = 0x41012036;
    public static final int TE_ERR_RESOURCE_INVALID = 0x41012037;
    public static final int TE_ERR_GROUPID_INVALID = 0x41012038;
    
    public static final int TE_ERR_CFG_OWSP_SWITCHCOMMAND_ERROR = 0x41012039;
    
    public static final int TE_ERR_CFG_BPSPG_MO_ACEESS_FAILED = 0x4101203a;
    public static final int TE_ERR_CFG_BPSPG_MO_NOT_EXIST = 0x4101203b;
    public static final int TE_ERR_CFG_BPSPG_PARA_INVALID = 0x4101203c;
    public static final int TE_ERR_CFG_BPSPG_GROUP_EXIST = 0x4101203d;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_EXIST = 0x4101203e;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_DELETE = 0x4101203f;
    
    public static final int TE_ERR_CFG_BPSPG_GROUP_INVALID = 0x41012040;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_MODIFY = 0x41012041;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_SWITCH = 0x41012042;
    public static final int TE_ERR_CFG_BPSPG_MODULE_NOT_LOADED = 0x41012043;
    public static final int TE_ERR_CFG_BPSPG_NE_MORE_THAN_NM = 0x41012044;
    public static final int TE_ERR_CFG_BPSPG_NM_MORE_THAN_NE = 0x41012045;
    public static final int TE_ERR_CFG_BPSPG_NM_DIFF_FROM_NE = 0x41012046;
    public static final int TE_ERR_CFG_BPSPG_CP_CANNOT_DEL = 0x41012047;
    
    public static final int TE_ERR_EXIST_VLANPORT =0x41012048 ;  //存在保护组的缺省VLAN端口
    public static final int TE_ERR_NOEXIST_VLANPORT = 0x41012049;  //不存在保护组的缺省VLAN端口
	
    public static final int TE_ERR_VLANSWITCH_DIFF = 0x4101204a ; //保护组倒换状态不一致
	public static final int TE_ERR_PG_DATA_INCONSISTENT = 0x4101204b ; //保护组数据不一致	
	public static final int TE_ERR_ATM_IMA_DIFF = 0x4101204c ; //ATM组属性不一致
	public static final int TE_ERR_MAC_CONTENT_DIFF = 0x4101204d ; //MAC地址不一致	
	public static final int TE_ERR_SONET_NE_DLT_CUC_USER = 0x4101204e; //删除cuc外部网元
	public static final int TE_ERR_SONETTACC_TAPNUMDIFFER= 0x4101204f;
	
	public static final int TE_ERR_SONETTACC_TAPINFODIFFER= 0x41012050;
	public static final int TE_ERR_RINGID_EXCCEED= 0x41012051;
	public static final int TE_ERR_ONLYBIND_COS= 0x41012052;
	public static final int TE_ERR_ONLYBIND_CAR= 0x41012053;
	public static final int TE_ERR_ONLYBIND_CAR_OR_COS= 0x41012054;
	
    public static final int TE_ERR_RPR_NODEID_EXHAUSTED= 0x41012055;
    public static final int TE_ERR_RPR_NODE_NOTINRING= 0x41012056;
    public static final int TE_ERR_RPR_A0BANDWITH= 0x41012057;
    public static final int TE_ERR_RPR_A_BCBANDWIDTH= 0x41012058;
    public static final int TE_ERR_RPR_BDHAVERING= 0x41012059;
	public static final int TE_ERR_VLANSWITCH_ONLY_MAC = 0x4101205a ; //只有保护组DEVICE一端的是MAC类型才能做倒换
	/**
	 * 入参中的类型参数错误：
	 */
    public static final int TE_ERR_TYPE_OF_RESTORE_MODE = 0x4101205b;	
    public static final int TE_ERR_SONETTACC_AVAILPORTNULL = 0x4101205c;	
    public static final int TE_ERR_CFG_1VNWPG_OCPPORT_NOT_EXIST = 0x4101205d;
    
    public static final int TE_ERR_CFG_OWSP_ALREADY_EXIST = 0x4101205e;
    public static final int TE_ERR_CFG_OWSP_NUMBER_INCONSISTENT = 0x4101205f;
    
    public static final int TE_ERR_CFG_OWSP_GROUPID_INCONSISTENT= 0x41012060;
    public static final int TE_ERR_CFG_OWSP_PROTECTIONTYPE_INCONSISTENT= 0x41012061;
    public static final int TE_ERR_CFG_OWSP_RESTORETIME_INCONSISTENT= 0x41012062;
    public static final int TE_ERR_CFG_OWSP_SLOT_INCONSISTENT= 0x41012063;
    public static final int TE_ERR_CFG_OWSP_SYNCHK_DIFFER= 0x41012064;
    
    /**
     * 网元体系类型与保护体系创建协议类型不一致：
     */
    public static final int TE_ERR_NE_NM_BOARD_DIFF = 0x41012065;
    public static final int TE_ERR_CFG_1P1_LOWORDER_GROUP_CANNOT_DEL = 0x41012066;
    public static final int TE_ERR_CFG_TL1WDM_TL1INTERPRETERROR = 0x41012067;
    
    public static final int TE_ERR_NEW_PORT_LOW_CAPACITY = 0x41012068;
    public static final int TE_ERR_NEW_CP_LOW_CONTAINER_TYPE = 0x41012069;
    public static final int TE_ERR_NEW_CP_LOW_PORT_NUM = 0x4101206a;
    public static final int TE_ERR_NEW_CP_LOW_CONTAINER_NUM = 0x4101206b;
    public static final int TE_ERR_ATM_E1LINK_DIFF = 0x4101206c;
    public static final int TE_ERR_SONETTACC_UNSYNC = 0x4101206d;
    public static final int TE_ERR_CFG_INVALID_NEVERSION = 0x4101206e;
    public static final int TE_ERR_APE_PAIR_AU_NE_NOT_EXIST = 0x4101206f;
    
    public static final int TE_ERR_ROADM_ASSIGN_GROUPNO= 0x41012070;
    public static final int TE_ERR_ROADM_NOEXIST= 0x41012071;
    public static final int TE_ERR_ROADM_ISEXIST= 0x41012072;
    public static final int TE_ERR_CFG_ROADM_BD_OCCUPY_BY_ROADM= 0x41012073;
    public static final int TE_ERR_ROADM_PARA_CONFLICT= 0x41012074;
    public static final int TE_ERR_WAVELENLISTNOTEQUE= 0x41012075;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOTINGROUP= 0x41012076;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOT_SUPPORT_INNERXC= 0x41012077;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOT_SUPPORT_DYNXC= 0x41012078;

    
    public static final int TE_ERR_SHAPING_ID_DIFF= 0x41012079;
    public static final int TE_ERR_SHAPING_QUEUEID_DIFF= 0x4101207a;
    public static final int TE_ERR_SHAPING_EN_DIFF= 0x4101207b;
    public static final int TE_ERR_SHAPING_CIR_DIFF= 0x4101207c;
    public static final int TE_ERR_SHAPING_DCBS_DIFF= 0x4101207d;
    public static final int TE_ERR_SHAPING_PIR_DIFF= 0x4101207e;
    public static final int TE_ERR_SHAPING_DMBS_DIFF= 0x4101207f;
    
    public static final int TE_ERR_SHAPING_CNT_DIFF= 0x41012080;
    public static final int TE_ERR_BDPORT_INLINKAGGRGROUP= 0x41012081;
    public static final int TE_ERR_SONET_SLOT_INCONSISTENT= 0x41012082;
    
    public static final int TE_ERR_DEVICE_NOTSUPPORT= 0x41012083;
    public static final int TE_ERR_DEVICE_NOTSUPPORT_FOURFIBER= 0x41012084;
    public static final int TE_ERR_CFG_1VNWPG_VERIFYTYPE_INCONSISTENT= 0x41012085;
    
    public static final int TE_ERR_PG_TYPE_NOT_SUPPORT_LOCK= 0x41012086;
    public static final int TE_ERR_INTERFACE_ONLY_FOR_1VN= 0x41012087;
    public static final int TE_ERR_CFG_QUERY_CP_BW_FAIL= 0x41012088;
    public static final int TE_ERR_SETAUTOSYNCVALID= 0x41012089;
    
    public static final int TE_ERR_ROADM_PARA_CONFLICT_WAVELENSTATE = 0x4101208a;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_OTU_NULL = 0x4101208b;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_OTU_VOA = 0x4101208c;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_POWEROVER = 0x4101208d;
    
    public static final int TE_ERR_CFG_WAVELENGTH_CONFLICT = 0x4101208e;
    public static final int TE_ERR_CFG_CANNOT_CHECK_WAVELENGTH_CONFLICT = 0x4101208f;

    public static final int TE_ERR_CFG_OTC_DIFFER = 0x41012090;
    
    public static final int TE_ERR_CFG_ALC_NODE_DIFFER = 0x41012091;
    
    public static final int TE_ERR_CREATE_LINK_ON_SAME_ONE = 0x41012092;
    
    public static final int TE_ERR_ROADM_CFG_OTU_VOA_BIND = 0x41012093;
    
    public static final int TE_ERR_PORTPROTECT_PG_INCOMPLETE = 0x41012094;
    public static final int TE_ERR_SET_FRAMETYPE_FAILED= 0x41012095;
    public static final int TE_ERR_ALC_HEADNODE_NOT_REFERENCE= 0x41012096;
    public static final int TE_ERR_ALC_HEADNODE_NOT_EXIST= 0x41012097;

    public static final int TE_ERR_BDNOTSUP_NAWDM_OTC= 0x41012098;
    public static final int TE_ERR_CFG_NAWDM_OTC= 0x41012099;
    public static final int TE_ERR_CFG_NAWDM_SCC= 0x4101209a;
    
    public static final int TE_ERR_SWITCH_SUCCEED_BUT_QUERY_STATE_FAILED= 0x4101209b;
    public static final int TE_ERR_APE_AUTOREPORT_OUTOFRANGE= 0x4101209c;
    public static final int TE_ERR_APE_TOTALFRAMES_OUTOFRANGE= 0x4101209d;
    public static final int TE_ERR_APE_INTRVLTIME_OUTOFRANGE= 0x4101209e;
    public static final int TE_ERR_NAWDM1P1CH_NOTEXIST= 0x4101209f;

    public static final int TE_ERR_NAWDM1P1CH_WTIME_ABNORMAL= 0x410120a0;
    public static final int TE_ERR_NAWDM1P1CHINERR_INCONSISTENT= 0x410120a1;
    public static final int TE_ERR_NAWDM1P1CHINTRR_CONSISTENT= 0x410120a2;
    public static final int TE_ERR_CFG_NAWDM1P1_PGDIFFER= 0x410120a3;
    public static final int TE_ERR_CFG_NAWDM1P0_BDOCCUPIEDBYPG= 0x410120a4;

    public static final int TE_ERR_CFG_NAWDM_ROADM_WAVELENSTATE = 0x410120a5;
    public static final int TE_ERR_CFG_NAWDM_ROADM_OTU_NULL = 0x410120a6;
    public static final int TE_ERR_CFG_NAWDM_ROADM_OTU_VOA = 0x410120a7;
    public static final int TE_ERR_CFG_NAWDM_ROADM_POWEROVER = 0x410120a8;
    public static final int TE_ERR_CFG_NAWDM_ROADM_CREATEWAVELIST_FAIL = 0x410120a9;

    public static final int TE_ERR_CFG_NAWDM_OWSP_WTRTIME_OUTOF_RANGE= 0x410120aa;
    public static final int TE_ERR_CFG_NAWDM_OWSP_SWITCHCOMMAND_ERROR= 0x410120ab;
    public static final int TE_ERR_CFG_NAWDM_OWSP_FIBER_NOT_ON_PORT= 0x410120ac;
    public static final int TE_ERR_CFG_NAWDM_OWSP_ALREADY_EXIST= 0x410120ad;
    public static final int TE_ERR_CFG_NAWDM_OWSP_NOT_EXIST= 0x410120ae;
    public static final int TE_ERR_CFG_NAWDM_OWSP_NUMBER_INCONSISTENT= 0x410120af;

    /**
     * 相对位置和实际位置不一致
     */
    public static final int TE_ERR_PRTRELA_OF_PRTSN_CHANGE = 0x41012192;
    /**
     * 不能下载预配置数据
     */
    public static final int TE_ERR_CANNOT_DOWNLOAD_PRENEDATA = 0x41012193;
    /**
     * 不能初始化预配置数据
     */
    public static final int TE_ERR_CANNOT_INIT_PRENEDATA = 0x41012194;
    /**
     * 网元不支持获取制造信息
     */
    public static final int TE_ERR_NE_NOSUPPORT_MANUINFO = 0x41012195;
    /**
     * 配置名为空
     */
    public static final int TE_ERR_CFG_NAME_NULL = 0x41012196;
    /**
     * 配置名超过了最大长度
     */
    public static final int TE_ERR_CFG_NAME_TOOLONG = 0x41012197;
    /**
     * 重名
     */
    public static final int TE_ERR_CFG_REPEATED_NAME = 0x41012198;
    /**
     * 设备不存在
     */
    public static final int TE_ERR_CFG_EQUIPMENT_NOT_EXIST = 0x41012199;
    /**
     * 扩展框已经存在
     */
    public static final int TE_ERR_CFG_EXBOX_EXSIT = 0x4101219A;
    /**
     * WDM SNCP网元不一致
     */
    public static final int TE_ERR_CFG_WDM_SNCP_NMNEDIFFER = 0x4101219B;
    /**
     * 单板已被占用
     */
    public static final int TE_ERR_CFG_NAWDM_OCCE_BD_OCCUPY = 0x4103219C;
    /**
     * OXC在网元上不存在
     */
    public static final int TE_ERR_CFG_WDM_OXC_NOTEXISTONNE = 0x4101219C;
    /**
     * 端口存在多条链路
     */
    public static final int TE_ERR_1MORE_PORTLINK = 0x4101219D;
    /**
     * T2KPUB服务启动未完成
     */
    public static final int TE_T2KPUBSVR_STARTUP_NOFINISH = 0x4103219D;
    /**
     * VPIVCI已经被使用，不能分配
     */
    public static final int TE_ERR_ATM_PORTVPIVCI_USED1 = 0x4101219E;
    /**
     * VPIVCI已经被使用，不能分配
     */
    public static final int TE_ERR_ATM_PORTVPIVCI_USED2 = 0x4101219F;

    /**
     * 业务未找到
     */
    public static final int TE_ERR_SERV_NOFOUND = 0x410121A0;
    /**
     * ATM业务已被占用
     */
    public static final int TE_ERR_ATMSERV_OCCUPY = 0x410121A1;
    /**
     * 模块接口未找到
     */
    public static final int TE_ERR_MODULE_IF_NOT_FOUND = 0x410121A2;
    /**
     * 切换方式不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHMODE_INCONSISTENT = 0x410121A3;
    /**
     * 切换时间不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHTIME_INCONSISTENT = 0x410121A4;
    /**
     * 切换路径不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHPATH_INCONSISTENT = 0x410121A5;
    /**
     * TTP类型错误
     */
    public static final int TE_ERR_WRONG_TTP_TYPE = 0x410121A6;
    /**
     * 获取端口属性时端口数目错误
     */
    public static final int TE_ERR_GET_ATTR_PORT_SIZE_ERR = 0x410121A7;
    /**
     * VPIVCI数目超出
     */
    public static final int TE_ERR_NUMVPIVCI_EXCEED = 0x410121A8;
    /**
     * IPPTN ATM OAM段配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_SEG = 0x410121A9;
    /**
     * IPPTN ATM OAM CC配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_CC = 0x410121AA;
    /**
     * IPPTN ATM OAM环回配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_LP = 0x410121AB;
    /**
     * IPPTN ATM OAM LLID配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_LLID = 0x410121AC;
    /**
     * 槽位已被CES使用
     */
    public static final int TE_ERR_SLOT_USED_BY_CES = 0x410121AD;
    /**
     * PTN CES的ID不一致
     */
    public static final int TE_ERR_PTNCES_ID_NOT_CONSIST = 0x410121AE;
    /**
     * PTN CES的名称不一致
     */
    public static final int TE_ERR_PTNCES_NAME_NOT_CONSIST = 0x410121AF;
    /**
     * PTN CES的类型不一致
     */
    public static final int TE_ERR_PTNCES_TYPE_NOT_CONSIST = 0x410121B0;
    /**
     * PTN CES的组成不一致
     */
    public static final int TE_ERR_PTNCES_COMP_NOT_CONSIST = 0x410121B1;
    /**
     * PTN CES激活状态不一致
     */
    public static final int TE_ERR_PTNCES_ACTIVE_NOT_CONSIST = 0x410121B2;
    /**
     * PTN CES的PW ID不一致
     */
    public static final int TE_ERR_PTNCES_PWID_NOT_CONSIST = 0x410121B3;
    /**
     * PTN CES的扩展PW ID不一致
     */
    public static final int TE_ERR_PTNCES_PWIDEX_NOT_CONSIST = 0x410121B4;
    /**
     * PTN CES的链路列表不一致
     */
    public static final int TE_ERR_PTNCES_LINKLIST_NOT_CONSIST = 0x410121B5;
    /**
     * PW已被POLYLOAD使用
     */
    public static final int PW_USED_BY_POLYLOAD = 0x410121B6;
    /**
     * SP构建MPLS TTP出错
     */
    public static final int TE_ERR_IPPTN_SP_BUILDMPLSTTP = 0x410121B7;
    /**
     * MP构建MPLS TTP出错
     */
    public static final int TE_ERR_IPPTN_MP_BUILDMPLSTTP = 0x410121B8;
    /**
     * IPPTN接口错误
     */
    public static final int TE_ERR_IPPTN_IF_ERROR = 0x410121B9;
    /**
     * 隧道入标签与其他隧道重复
     */
    public static final int TE_ERROR_TUNNEL_INLABEL_DUPLICATE_WITHTUNNEL = 0x410121BA;
    /**
     * 标签非法
     */
    public static final int TE_ERROR_TUNNEL_LABEL_INLEGAL = 0x410121BB;
    /**
     * 隧道端口属性非法
     */
    public static final int TE_ERROR_TUNNEL_PORT_ATTRIB_INLEGAL = 0x410121BC;
    /**
     * EVP容器不存在
     */
    public static final int TE_ERR_EVP_CONTAINER_NOT_EXIST = 0x410121BD;
    /**
     * EVP不存在
     */
    public static final int TE_ERR_EVP_NOT_EXIST = 0x410121BE;
    /**
     * EVP端口类型不一致
     */
    public static final int TE_ERR_EVP_PORT_TYPE_DIFF = 0x410121BF;
    /**
     * EVP端口参数不一致
     */
    public static final int TE_ERR_EVP_PORT_PARA_DIFF = 0x410121C0;
    /**
     * EVP端口数目不一致
     */
    public static final int TE_ERR_EVP_PORT_NUM_DIFF = 0x410121C1;
    /**
     * EVP端口已存在
     */
    public static final int TE_ERR_EVP_PORT_EXIT = 0x410121C2;
    /**
     * GER隧道ID已存在
     */
    public static final int TE_ERR_GER_TNL_IDEXIST = 0x410121C3;
    /**
     * 端口类型与隧道端口不匹配
     */
    public static final int TE_ERR_GER_TNL_PORT_TYPE = 0x410121C4;
    /**
     * 隧道端口的端口容器不存在
     */
    public static final int TE_ERR_GER_TNL_CONTAINER_NOT_EXIST = 0x410121C5;
    /**
     * IP隧道ID已存在
     */
    public static final int TE_ERR_IP_TNL_IDEXIST = 0x410121C6;
    /**
     * 端口类型与隧道端口不匹配
     */
    public static final int TE_ERR_IP_TNL_PORT_TYPE = 0x410121C7;
    /**
     * 隧道端口的端口容器不存在
     */
    public static final int TE_ERR_IP_TNL_CONTAINER_NOT_EXIST = 0x410121C8;
    /**
     * 隧道已被APS使用
     */
    public static final int TE_ERROR_TUNNEL_USEBYAPS = 0x410121C9;
    /**
     * 获取的模块物理接口为空
     */
    public static final int TE_ERR_GET_NULL_MODULE_PIF = 0x410121CA;
    public static final int TE_ERR_CREATE_CES_FAIL = 0x410121CB;
    public static final int TE_ERR_CREATE_CES_PW_FAIL = 0x410121CC;
    public static final int TE_ERR_PTN_CES_SETNAME_FAIL = 0x410121CD;
    public static final int TE_ERR_PTN_CES_DEL_FAIL = 0x410121CE;
    public static final int TE_ERR_PTN_CES_ADD_PW_FAIL = 0x410121CF;
    public static final int TE_ERR_PTN_CES_SRC_RES_USED = 0x410121D0;
    public static final int TE_ERR_PTN_CES_SNK_RES_USED = 0x410121D1;
    public static final int TE_ERR_PTN_CES_TUNNEL_NULL = 0x410121D2;
    /**
     * PTN CES不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST = 0x410121D3;
    /**
     * 仅支持单向隧道
     */
    public static final int TE_ERROR_TUNNEL_SUPPORT_UNI_TUNNEL_ONLY = 0x410121D4;
    /**
     * 隧道入口参数非法
     */
    public static final int TE_ERROR_TUNNEL_INGRESS_PARA_INVALID = 0x410121D5;
    /**
     * 隧道出口参数非法
     */
    public static final int TE_ERROR_TUNNEL_EGRES_PARA_INVALID = 0x410121D6;
    /**
     * 隧道的位置参数未知
     */
    public static final int TE_ERROR_TUNNEL_POSITION_PARAM_UNKNOWN = 0x410121D7;
    /**
     * 隧道已被伪线使用
     */
    public static final int TE_ERROR_TUNNEL_USEBYPW = 0x410121D8;
    /**
     * PTN端口模块未加载
     */
    public static final int TE_ERROR_TUNNEL_PTNPORTMODULE_NOTLOAD = 0x410121D9;
    /**
     * 模块端口未找到
     */
    public static final int TE_ERR_MODULE_PORT_NOT_FOUND = 0x410121DA;
    /**
     * MPLS隧道节点ID重复
     */
    public static final int TE_ERROR_MPLSTUNNEL_NODEID_DUPLICATE = 0x410121DB;
    /**
     * RSVPTUNNEL信息不一致
     */
    public static final int RSVPTUNNEL_INFO_NOT_CONSIST = 0x410121DC;
    public static final int TE_ERR_CREATE_PW = 0x410121DD;
    public static final int TE_ERR_ID_CES_INVALID = 0x410121DE;
    /**
     * 获取的伪线为空
     */
    public static final int TE_ERR_PTN_CES_GET_NULLPW = 0x410121DF;
    /**
     * 查询的伪线为空
     */
    public static final int TE_ERR_PTN_QUE_PW_EMPTY = 0x410121E0;
    /**
     * MPLS隧道不能被删除
     */
    public static final int TE_ERROR_MPLSTUNNEL_NOTBEDELETE = 0x410121E1;
    /**
     * 获取PTN端口接口失败
     */
    public static final int TE_ERR_PTN_PORT_INTERFACE_FAIL = 0x410121E2;
    /**
     * 获取PTN隧道接口失败
     */
    public static final int TE_ERR_PTN_TUNNEL_INTERFACE_FAIL = 0x410121E3;
    /**
     * ATM链路不一致
     */
    public static final int TE_ERR_PTN_ATMLINK_INCONSISTENT = 0x410121E4;
    /**
     * ATM业务不一致
     */
    public static final int TE_ERR_PTN_ATMSERV_INCONSISTENT = 0x410121E5;

    /**
     * 端口不一致
     */
    public static final int TE_ERR_PORT_DIFF = 0x410121E6;
    /**
     * E-LAN不一致
     */
    public static final int TE_ERR_PTN_ELAN_NOT_CONSIST = 0x410121E7;
    /**
     * CES字节数不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST_SIZE = 0x410121E8;
    /**
     * CES名字不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST_NAME = 0x410121E9;
    /**
     * ATM IMA中继属性不一致
     */
    public static final int TE_ERR_ATM_IMA_TRUNK_ATTR_DIFF = 0x410121EA;
    /**
     * ETREE不一致
     */
    public static final int ETREEINFO_NOT_CONSIST = 0x410121EB;
    public static final int TE_ERR_CFG_CHANGE_NEVERSION = 0x410321EB;
    /**
     * ATM链路在同一端口上
     */
    public static final int TE_ERR_PTN_ATMLINK_IN_ONEPORT = 0x410121EC;
    /**
     * ATM业务多于一条PW
     */
    public static final int TE_ERR_PTN_ATMSERV_ONEMOREPW = 0x410121ED;
    /**
     * QINQ类型不一致
     */
    public static final int TE_ERR_ETH_QINQTYPE_DIFF = 0x410121EE;
    /**
     * OXC不是边缘点
     */
    public static final int TE_ERR_CFG_WDM_OXC_NOT_EDGEPOINT = 0x410121EF;
    /**
     * PW不存在
     */
    public static final int PW_NOT_EXIST = 0x410121F0;
    /**
     * 隧道标签非法
     */
    public static final int TE_ERROR_TUNNEL_LABEL_ILLEAGAL = 0x410121F1;
    /**
     * 单板MAC地址不一致
     */
    public static final int TE_ERR_CFG_ETHER_BD_MAC_DIFF = 0x410121F2;
    /**
     * PTN PW不存在
     */
    public static final int TE_ERR_PTN_PW_NOT_EXIST = 0x410121F3;
    /**
     * PTNQINQ链路不存在
     */
    public static final int TE_ERR_PTNQINQLNK_ID_NOT_EXIST = 0x410121F4;
    /**
     * 端口类型错误
     */
    public static final int TE_ERR_PTNQINQLNK_PORT_TYPE = 0x410121F5;
    /**
     * PTNQINQ链路id已经存在
     */
    public static final int TE_ERR_PTNQINQLNK_ID_EXIST = 0x410121F6;
    /**
     * 标签已被使用
     */
    public static final int TE_ERR_PTNQINQLNK_TAG_USED = 0x410121F7;
    /**
     * PTNQINQ链路被业务使用
     */
    public static final int TE_ERR_PTNQINQLNK_USED_BY_SERV = 0x410121F8;
    /**
     * PTN QINQ链路不一致
     */
    public static final int TE_ERR_PTN_QINQLNK_NOTCONSIST = 0x410121F9;
    /**
     * IGMP丢弃参数不一致
     */
    public static final int TE_ERR_CFG_ETHER_IGMP_DISCARD_DIFF = 0x410121FA;
    /**
     * LPT WTR时间不一致
     */
    public static final int TE_ERR_CFG_ETHER_BD_LPT_WTR_TIME_DIFF = 0x410121FB;
    /**
     * 保护组不一致
     */
    public static final int TE_ERR_CFG_PGDIFFER = 0x410121FC;
    /**
     * 以太网连接Ping超时
     */
    public static final int TE_ERROR_ETH_CONNECTION_PING_TIMEOUT = 0x410121FD;
    /**
     * OSC资源已经创建了
     */
    public static final int TE_ERR_EXEC_OSCRES_ALREADY_EXSIT = 0x410321FE;
    /**
     * 链路两端端口的TUG结构不一致
     */
    public static final int TE_ERR_TUG_DIFF = 0x410121FE;
    /**
     * OSC资源不存在
     */
    public static final int TE_ERR_OSCRES_NOT_EXSIT = 0x410321FF;
    /**
     * L3VPN索引空间已满！
     */
    public static final int TE_ERR_L3VPN_INDEX_SPACE_FULL = 0x410121FF;
    /**
     * 链路配置ERR基值
     */
    public static final int TE_CFG_LINK_ERR_BASE = 0x41012200;
    /**
     * 链路配置时，传递的链路名称为null
     */
    public static final int TE_ERR_CFG_LINK_NAME_NULL = 0x41012201;
    /**
     * 链路配置时，传递的链路名称过长
     */
    public static final int TE_ERR_CFG_LINK_NAME_TOOLONG = 0x41012202;
    /**
     * 链路配置时，传递的描述信息memo过长
     */
    public static final int TE_ERR_CFG_LINK_MEMO_TOOLONG = 0x41012203;
    /**
     * 链路配置时，存在同名链路
     */
    public static final int TE_ERR_CFG_LINK_REPEATED_NAME = 0x41012204;
    /**
     * 链路配置时，获取端点ID失败
     */
    public static final int TE_ERR_CFG_LINK_GETPOINTID_FAILURE = 0x41012205;
    /**
     * 链路配置时，ComID重复
     */
    public static final int TE_ERR_CFG_LINK_REPEATED_COMID = 0x41012206;
    /**
     * 以太网连接Ping超时
     */
    public static final int TE_ERR_ETH_CONNECTION_PING_TIMEOUT = 0x41032207;
    public static final int TE_ERR_L3VPN_VRF_IN_LABEL_EXIST = 0x41012207;
    public static final int TE_ERR_L3VPN_UNI_NOTEXIST = 0x41012208;
    public static final int TE_ERR_L3VPN_NNI_NOTEXIST = 0x41012209;
    public static final int TE_ERR_L3VPN_VRF_NOTEXIST = 0x4101220A;
    public static final int TE_ERR_L3VPN_ROUTE_EXACTLY_EXIST = 0x4101220B;
    public static final int TE_ERR_L3VPN_ROUTE_DSTIP_EXIST = 0x4101220C;
    public static final int TE_ERR_L3VPN_ROUTE_NOTEXIST = 0x4101220D;
    public static final int TE_ERR_L3VPN_VRF_EXIST = 0x4101220E;
    /**
     * NAWDM SCC保护一致性校验失败
     */
    public static final int TE_ERR_NAWDMSCCPROT_CONSISTVERIFY = 0x4101220F;
    /**
     * PTN路径数超过License限制
     */
    public static final int TE_ERR_NET_PTNTRAIL_OVERFLOW_LICENSE = 0x41012210;
    /**
     * VRF的入标签非法
     */
    public static final int TE_ERR_L3VPN_VRF_INLABEL_INVALID = 0x41012211;
    /**
     * 子框不支持
     */
    public static final int TE_ERR_SUBRACK_NOTSUPPORT = 0x41032212;
    /**
     * 子框id错误
     */
    public static final int TE_ERR_SUBRACK_ID_INVALID = 0x41032213;
    /**
     * 子框id已存在
     */
    public static final int TE_ERR_SUBRACK_ID_ALREADEXIST = 0x41032214;
    /**
     * 子框类型错误
     */
    public static final int TE_ERR_SUBRACK_TYPE_INVALID = 0x41032215;
    /**
     * OAM相应维护域下维护集已经存在
     */
    public static final int TE_ERR_ETH_OAM_MA_EXIST_IN_MD = 0x41032216;
    /**
     * 维护集下维护点已经存在
     */
    public static final int TE_ERR_ETH_OAM_MP_EXIST_IN_MA = 0x41032217;
    /**
     * 入标签重复
     */
    public static final int TE_ERROR_TUNNEL_INLABEL_REPEAT = 0x41032218;
    /**
     * 出标签和下一跳组合重复
     */
    public static final int TE_ERROR_TUNNEL_OUTLABEL_NEXTHOP_REPEAT = 0x41032219;
    /**
     * 隧道索引溢出
     */
    public static final int TE_ERROR_TUNNEL_INDEX_OVERFLOW = 0x4103221A;
    /**
     * 子框不一致
     */
    public static final int TE_ERR_CFG_SUBRACK_DIFFENCE = 0x4103221B;
    /**
     * ALC链路ESC不连续
     */
    public static final int TE_ERR_ALC_CHAIN_ESCNOTCONTINUOUS = 0x4101221C;
    /**
     * L3VPN VRF索引分配失败
     */
    public static final int TE_ERR_L3VPN_VRF_INDEX_ALLOC_ERR = 0x4101221D;
    /**
     * L3VPN PW索引分配失败
     */
    public static final int TE_ERR_L3VPN_PW_INDEX_ALLOC_ERR = 0x4101221E;
    /**
     * L3VPN静态MPLS隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_MPLS_STATIC_INDEX_ALLOC_ERR = 0x4101221F;
    /**
     * L3VPN动态MPLS隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_MPLS_DYAMIC_INDEX_ALLOC_ERR = 0x41012220;
    /**
     * L3VPN IP隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_IPTNL_INDEX_ALLOC_ERR = 0x41012221;
    /**
     * L3VPN GRE隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_GRETNL_INDEX_ALLOC_ERR = 0x41012222;
    /**
     * L3VPN ATM索引分配失败
     */
    public static final int TE_ERR_L3VPN_ATM_INDEX_ALLOC_ERR = 0x41012223;
    /**
     * L3VPN CES索引分配失败
     */
    public static final int TE_ERR_L3VPN_CES_INDEX_ALLOC_ERR = 0x41012224;
    /**
     * L3VPN QINQ索引分配失败
     */
    public static final int TE_ERR_L3VPN_QINQ_INDEX_ALLOC_ERR = 0x41012225;
    /**
     * L3VPN ELINE索引分配失败
     */
    public static final int TE_ERR_L3VPN_ELINE_INDEX_ALLOC_ERR = 0x41012226;
    /**
     * L3VPN ELAN索引分配失败
     */
    public static final int TE_ERR_L3VPN_ELAN_INDEX_ALLOC_ERR = 0x41012227;
    /**
     * L3VPN EAGGR索引分配失败
     */
    public static final int TE_ERR_L3VPN_EAGGR_INDEX_ALLOC_ERR = 0x41012228;
    /**
     * ALC节点ESC不连续
     */
    public static final int TE_ERR_ALC_NODE_ESCNOTCONTINUOUS = 0x41012229;
    /**
     * 路径已被1+1 MSP使用
     */
    public static final int TE_ERR_PATH_USED_BY_1J1MSP = 0x4101222A;
    /**
     * PTN隧道带宽错误
     */
    public static final int TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR = 0x4101222B;
    /**
     * STG最低同步源质量等级不一致
     */
    public static final int TE_ERR_CFG_STG_LOWEST_SYNSRC_QUA_DIFF = 0x4101222C;
    /**
     * ARP不一致
     */
    public static final int TE_ERR_ONEOFARP_NOTCONSISTENT = 0x4103222D;
    /**
     * 不能删除MD
     */
    public static final int TE_ERR_ETH_CANNOT_DEL_MD = 0x4103222E;
    /**
     * 不能删除MA
     */
    public static final int TE_ERR_ETH_CANNOT_DEL_MA = 0x4103222F;
    /**
     * IP隧道数据不同步
     */
    public static final int TE_ERROR_IPTUNNEL_DATA_ASYNCHRON = 0x41032230;
    /**
     * 单板LCAS属性不一致
     */
    public static final int TE_ERR_ETH_BDLCASATTR_DIFF = 0x41032231;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_SLOT_INVALID = 0x41032232;
    public static final int TE_ERR_CFG_WDM_EXC_XCS_NOTEXIST = 0x41032233;
    /**
     * 没有默认安装的CP
     */
    public static final int TE_ERR_HAVE_NOT_DEFAULT_INSTALL_CP = 0x41032234;
    /**
     * 模板名重复
     */
    public static final int TE_ERR_TEMPLATENAME_REPEAT = 0x41032235;
    /**
     * ARP表项已存在
     */
    public static final int TE_ERR_ETH_ARPITEM_EXIST = 0x41032236;
    /**
     * 子框名称重复
     */
    public static final int TE_ERR_CFG_SUBRACK_NAME_REPEAT = 0x41032237;
    /**
     * 板级配置ERR基值
     */
    public static final int TE_CFG_BOARD_ERR_BASE = 0x41012300;
    /**
     * CP类型配置不正确
     */
    public static final int TE_ERR_CFG_INVALID_CPTYPE = 0x41012301;
    /**
     * CP不在该槽位
     */
    public static final int TE_ERR_CFG_CP_NOT_INTHISSLOT = 0x41012302;
    /**
     * CP槽位已被占用
     */
    public static final int TE_ERR_CFG_CPSLOT_OCCUPIED = 0x41012303;
    /**
     * 添加CP MO失败
     */
    public static final int TE_ERR_CFG_ADD_CPMO_FAILURE = 0x41012304;
    /**
     * CP已被路径使用
     */
    public static final int TE_ERR_CP_USE_BY_TRAIL = 0x41012305;
    /**
     * TTP不存在
     */
    public static final int TE_ERR_TTP_NOT_EXIST = 0x41012306;
    /**
     * 交叉板未安装
     */
    public static final int TE_ERR_XCBOARD_NOT_INSTALL = 0x41012307;
    /**
     * CP存在相关交叉
     */
    public static final int TE_ERR_CP_HAVE_RELATEDXCs = 0x41012308;
    /**
     * CP已被光纤使用
     */
    public static final int TE_ERR_CP_USE_BY_FIBER = 0x41012309;
    /**
     * 单板被1:N保护组使用
     */
    public static final int TE_ERR_CFG_BD_USED_BY_1TONPG = 0x4101230A;
    /**
     * 时钟板未安装
     */
    public static final int TE_ERR_STGBOARD_NOT_INSTALL = 0x4101230B;
    /**
     * 不能删除唯一的交叉时钟板
     */
    public static final int TE_ERR_CFG_DEL_ONLYONE_XCSTG = 0x4101230C;
    /**
     * CP不在DWDM网元中
     */
    public static final int TE_ERR_CP_NOTIN_DWDMNE = 0x4101230D;
    /**
     * 交叉板不一致
     */
    public static final int TE_ERR_XCBOARD_NOT_SAME = 0x4101230E;
    /**
     * CP存在相关光波长保护组
     */
    public static final int TE_ERR_CP_HAVE_RELATEDOWPG = 0x4101230F;
    /**
     * 转换CP类型失败
     */
    public static final int TE_ERR_CFG_FIALURE_CONVERTCPTYPE = 0x41012310;
    /**
     * 没有可升级的交叉板
     */
    public static final int TE_ERR_NO_XCBD_UPGRADE = 0x41012311;
    /**
     * 交叉板不能升级
     */
    public static final int TE_ERR_XCBD_CAN_NOT_UPGRADE = 0x41012312;
    /**
     * 接口板不匹配
     */
    public static final int TE_ERR_IFBD_NOT_MATCH = 0x41012313;
    /**
     * 接口板同步检查失败
     */
    public static final int TE_ERR_IFBD_SYNCHECK = 0x41012314;
    /**
     * ATM保护组同步检查失败
     */
    public static final int TE_ERR_ATMPG_SYNCHECK = 0x41012315;
    /**
     * CP存在以太网静态路由
     */
    public static final int TE_ERR_CP_HAVE_ETHSTATICROUTE = 0x41012316;
    /**
     * 不支持单板配置
     */
    public static final int TE_ERR_NOT_SUPPORT_BOARDCONFIG = 0x41012317;
    /**
     * 两个单板的类型不同，无法进行数据拷贝
     */
    public static final int TE_ERR_COPY_BEWTEEN_NOTSAME_BDTYPE = 0x41012318;
    /**
     * 不能在同一位置移动CP
     */
    public static final int TE_ERR_CANNOTMOVE_CPS_INSAMEONE = 0x41012319;
    /**
     * CP存在IFB
     */
    public static final int TE_ERR_CP_HAVE_IFB = 0x4101231A;
    /**
     * CP全部被过滤
     */
    public static final int TE_ERR_CP_ALL_BE_FILTERED_OUT = 0x4101231B;
    /**
     * CP添加到DWDM网元不成功
     */
    public static final int TE_ERR_CP_ADD_TODWDMNE_FAILURE = 0x4101231C;
    /**
     * CP已被VNE使用
     */
    public static final int TE_ERR_CP_USEED_BY_VNE = 0x4101231D;
    /**
     * CP重命名失败
     */
    public static final int TE_ERR_CP_RENAME = 0x4101231E;
    /**
     * CP删除失败
     */
    public static final int TE_ERR_CP_DEL_FAIL = 0x4101231F;
    /**
     * CP超出范围
     */
    public static final int TE_ERR_CP_OUTOFRANGE = 0x41012320;
    /**
     * CP关联不存在
     */
    public static final int TE_ERR_CP_RELATE_NOTEXIST = 0x41012321;
    /**
     * CP不支持可添加
     */
    public static final int TE_ERR_BSCFG_CP_NOT_SUPPORT_ADDIBLE = 0x41012322;
    /**
     * CP不支持带宽
     */
    public static final int TE_ERR_CFG_CP_NOT_SUP_BW = 0x41012323;
    /**
     * CP带宽检查失败
     */
    public static final int TE_ERR_CFG_CHECK_CPBW = 0x41012324;
    /**
     * 设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL = 0x41012325;
    /**
     * 预配置网元不能获取CP带宽
     */
    public static final int TE_ERR_CFG_PRECONFIG_NE_CANNOT_GET_CPBW = 0x41012326;
    /**
     * 槽位不支持该单板类型
     */
    public static final int TE_ERR_CFG_SLOT_NOT_SUPPORT_CIRCUITPACKTYPE = 0x41012327;
    /**
     * 网元离线，配置交叉板时设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL_CFG_XCBD_NE_OFFLINE = 0x41012328;
    /**
     * 配置交叉板时设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL_CFG_XCBD = 0x41012329;
    /**
     * SCC板未安装
     */
    public static final int TE_ERR_SCC_BOARD_NOT_INSTALL = 0x4101232A;
    /**
     * 机框与单板不匹配
     */
    public static final int TE_ERR_CFG_SHELF_BD_NOTMATCH = 0x4101232B;
    /**
     * SDH净荷对象处理失败
     */
    public static final int TE_SDH_PAYLOAD_OBJ_DEAL_FAILED = 0x4101232C;
    /**
     * 不支持只删除拷贝服务
     */
    public static final int TE_ERR_NOT_ALLOW_ONLY_DELETE_COPY_SERVERS = 0x4101232D;
    //单板配置END

    //逻辑系统配置
    /**
     * 再生段属性配置
     */
    public static final int TE_CFG_CFG_REG_ATTR = 0x410123FF;
    /**
     * 逻辑系统配置ERR基值
     */
    public static final int TE_CFG_LSRELA_ERR_BASE = 0x41012400;
    /**
     * 再生器应为NP
     */
    public static final int TE_ERR_CFG_REG_SHOULDBE_NP = 0x41012401;
    /**
     * TM应为线路
     */
    public static final int TE_ERR_CFG_TM_SHOULDBE_LINE = 0x41012402;
    /**
     * TM应为二纤
     */
    public static final int TE_ERR_CFG_TM_SHOULDBE_2F = 0x41012403;
    /**
     * STM-1不能为双向复用段保护
     */
    public static final int TE_ERR_CFG_STM1_NOTBE_BIMSP = 0x41012404;
    /**
     * 线路必须为双向
     */
    public static final int TE_ERR_CFG_LINE_MUSTBE_BIDIR = 0x41012405;
    /**
     * 线路应为NP
     */
    public static final int TE_ERR_CFG_LINE_SHOULDBE_NP = 0x41012406;
    /**
     * 四纤必须为双向复用段保护
     */
    public static final int TE_ERR_CFG_4F_MUSTBE_BIDIRMSP = 0x41012407;
    /**
     * 节点类型非法
     */
    public static final int TE_ERR_CFG_INVALID_NODETYPE = 0x41012408;
    /**
     * 单板映射属性冲突
     */
    public static final int TE_ERR_CFG_BDMAP_CONFLICT_ATTR = 0x41012409;
    /**
     * 找不到逻辑系统
     */
    public static final int TE_ERR_CFG_LS_CANNOT_FIND = 0x4101240A;
    /**
     * 只能修改TU
     */
    public static final int TE_ERR_CFG_ONLYTU_CAN_MODIFIED = 0x4101240B;
    /**
     * 添加的单板映射已存在
     */
    public static final int TE_ERR_CFG_ADDBDMAP_EXIST = 0x4101240C;
    /**
     * 删除的单板映射不存在
     */
    public static final int TE_ERR_CFG_DELBDMAP_NOT_EXIST = 0x4101240D;
    /**
     * 逻辑系统重名
     */
    public static final int TE_ERR_CFG_REPEATED_LSNAME = 0x4101240E;
    /**
     * PSN不存在
     */
    public static final int TE_ERR_PSN_NOT_EXIST = 0x4101240F;
    /**
     * 逻辑系统不一致
     */
    public static final int TE_ERR_LOGICSYS_NOT_SAME = 0x41012410;
    /**
     * 逻辑系统数目不一致
     */
    public static final int TE_ERR_LSNUM_NOT_SAME = 0x41012411;
    /**
     * 逻辑系统不在网元中
     */
    public static final int TE_ERR_LOGICSYS_NOT_INNE = 0x41012412;
    /**
     * 找不到其他单板映射
     */
    public static final int TE_ERR_OTHER_BDMAP_NOT_FIND = 0x41012413;
    /**
     * 逻辑系统名称过长
     */
    public static final int TE_ERR_CFG_TOOLONG_LOGICSYSNAME = 0x41012414;
    /**
     * 逻辑系统描述过长
     */
    public static final int TE_ERR_CFG_TOOLONG_LOGICSYSMEMO = 0x41012415;
    /**
     * 逻辑系统存在交叉
     */
    public static final int TE_ERR_CFG_LOGICSYS_HAVE_XC = 0x41012416;
    /**
     * 不支持部分复用段保护
     */
    public static final int TE_ERR_CFG_NOT_SUPPORT_PART_MSP = 0x41012417;
    /**
     * 逻辑系统在两个段中
     */
    public static final int TE_ERR_CFG_LGC_IN_TWOSEC = 0x41012418;
    //逻辑系统END

    
    public static final int TE_ERR_CFG_IPACTRLPORT_INCONSISTENT = 0x41012954;
    
    public static final int TE_ERR_CFG_IPARAMANSHELFID_INCONSISTENT = 0x41012955;
    
    public static final int TE_ERR_CFG_IPARAMANDB_INCONSISTENT = 0x41012956;
    
    public static final int TE_ERR_CFG_IPAENABLE_INCONSISTENT = 0x41012957;
    
    public static final int TE_ERR_CFG_IPASTARTMODE_INCONSISTENT = 0x41012958;
    
    public static final int TE_ERR_CFG_IPAOFFTIME_INCONSISTENT = 0x41012959;
    
    public static final int TE_ERR_CFG_IPAONTIME_INCONSISTENT = 0x4101295a;
    
    public static final int TE_ERR_CFG_IPATESTTIME_INCONSISTENT = 0x4101295b;
    
    public static final int TE_ERR_CFG_IPASAFECTRLSWITCH_INCONSISTENT = 0x4101295c;
    
    public static final int TE_ERR_CFG_IPA_MONPARA_DIFF = 0x4101295d;
    
    public static final int TE_ERR_TPS_INVALID_PUID = 0x4101295e;
    
    public static final int TE_ERR_CFG_1P1_GROUP_NOT_MODIFY = 0x4101295f;
    
    public static final int TE_ERR_CFG_1P1_GROUP_NOT_SWITCH = 0x41012960;
    
    public static final int TE_ERR_CFG_1P1_MODULE_NOT_LOADED = 0x41012961;
    
    public static final int TE_ERR_CFG_1P1_NE_MORE_THAN_NM = 0x41012962;
    
    public static final int TE_ERR_CFG_1P1_NM_MORE_THAN_NE = 0x41012963;
    
    public static final int TE_ERR_CFG_1P1_NM_DIFF_FROM_NE = 0x41012964;
    
    public static final int TE_ERR_CFG_1P1_CP_CANNOT_DEL = 0x41012965;
    
    public static final int TE_ERR_CFG_1P1_MO_ACEESS_FAILED = 0x41012966;
    
    //查询低阶pg数量超过
    public static final int TE_ERR_CFG_1P1_LOWORDER_GROUP_NUMBER_OVERLIMIT = 0x41012967;
    
    //OWPG数量不一致    
    public static final int TE_ERR_CFG_OWPG_NUMBER_INCONSISTENT = 0x41012968;  
    
    //BPSPG不是激活状态    
    public static final int TE_ERR_CFG_BPSPG_NOT_ACTIVED_STATUS = 0x41012969;
    
    public static final int TE_ERR_CFG_IPADELAYTIME_INCONSISTENT = 0x4101296A;
    
    public static final int TE_ERR_PORTPROTECT_CONTAINER_NOT_EXIST = 0x4101296B;
    
    public static final int TE_ERR_PORTPROTECT_NOT_FOUNT_PORTPG = 0x4101296C;
    
    public static final int TE_ERR_PORTPROTECT_SENDCMD_ERROR = 0x4101296D;
    
    public static final int TE_ERR_PORTPROTECT_NUM_NOTSAME = 0x4101296E;
    
    public static final int TE_ERR_PORTPROTECT_INCONSISTENT = 0x4101296F;
    
    public static final int TE_ERR_PORTPROTECT_ATTRIB_INCONSISTENT = 0x41012970;
    
    public static final int TE_ERR_PORTPROTECT_PGID_HAVE_EXSIT = 0x41012971;
    
    public static final int TE_ERR_PORTPROTECT_NUM_OVERLIMIT = 0x41012972;
    
    public static final int TE_ERR_PORTPROTECT_PARA_ERROR = 0x41012973;
    
    public static final int TE_ERR_PORTPROTECT_CP_USE_BY_PG = 0x41012974;
    
    public static final int TE_ERR_PORTPROTECT_PCP_IN_PG = 0x41012975;
    
    public static final int TE_ERR_BPS_CP_USE_BY_PG = 0x41012976;
    
    public static final int TE_ERR_PORTPROTECT_BANDWIDTH_MISMATCHED = 0x41012977;
    
    public static final int TE_ERR_SNCTP_NUM_NOT_SAME = 0x41012978;
    
    public static final int TEERR_EXIT_SNCTP_IN_LMSP_WORKCHAN = 0x41012979;//SNCTP已经被LMSP引用
    
    public static final int TEERR_EXIT_SNCTP_IN_LMSP_PROCHAN = 0x4101297a;//SNCTP已经被LMSP引用
    
    public static final int TEERR_EXIT_ConVC4_IN_SNCTP_WORKCHAN = 0x4101297b;//ConVC4已经被SNCTP引用
    
    public static final int TEERR_EXIT_ConVC4_IN_SNCTP_PROCHAN = 0x4101297c;//ConVC4已经被SNCTP引用
    
    public static final int TEERR_EXIT_SNCTP_IN_BOARD = 0x4101297d;//删除容器，SNCTP在容器中，不能删除    
    
    public static final int TEERR_EXIT_SRC_PAYLOAD_IN_SNCTP_PROCHAN = 0x4101297e;//SRC_PAYLOAD是否已经使用保护
    
    public static final int TEERR_EXIT_SNK_PAYLOAD_IN_SNCTP_PROCHAN = 0x4101297f;//SNK_PAYLOAD是否已经配置服务
    
    public static final int TEERR_EXIT_SRC_PAYLOAD_IN_SNCTP_WORKCHAN = 0x41012980;//SRC_PAYLOAD是否已经保护
    
    public static final int TEERR_EXIT_SNK_PAYLOAD_IN_SNCTP_WORKCHAN = 0x41012981;//SNK_PAYLOAD是否已经业务通道
    
    
    public final static int TE_ERR_SNCTP_SNCTPATTRIB_DIFFER = 0x41012982;   
    
    // 下面列举了测试命令集错误代码 0x41012A01
    public final static int TE_CFG_TEST_NOINFO_IN_NM = 0x41012A01;
    public final static int TE_CFG_TEST_NOPORT_SELECTABLE = 0x41012A03;
    public final static int TE_ERR_CFG_TEST_APSD_INVALID = 0x41012A04;
    public final static int TE_ERR_CFG_TEST_APSD_NOTEXIST = 0x41012A05;
    public final static int TE_ERR_CFG_TEST_APSD_CONFLICT = 0x41012A06;
    public final static int TE_ERR_CFG_TEST_ADD_APSD_FAILED = 0x41012A07;
    public final static int TE_ERR_CFG_TEST_2M_TEST_NOPALOAD = 0x41012A08;
    
    // 表驱模块 0x41012B01
    public final static int TE_CFG_MAINTAIN_GET_NMTIME_FAIL = 0x41012B01;
    public final static int TE_CFG_MAINTAIN_SET_NMTIME_FAIL = 0x41012B02;
    public final static int TE_CFG_MAINTAIN_NMTIME_OVERFLOW = 0x41012B03;
    public final static int TE_ERR_CFG_CHECK_ATT = 0x41012B04;
    public final static int TE_ERR_CFG_CHECK_BOARD = 0x41012B05;
    public final static int TE_ERR_CFG_CHECK_LOGIC = 0x41012B06;
    public final static int TE_ERR_CFG_CHECK_LGRELA = 0x41012B07;
    
    public final static int TE_CFG_MAINTAIN_CANNOT_CANCEL_SOFTWARE = 0x41012B11;
    public final static int TE_CFG_MAINTAIN_1P1_GET_MAINBACKUP_FAILURE = 0x41012B12;
    
    public final static int TE_CFG_MAINTAIN_NO_BLACKBOX = 0x41012B21;
    public final static int TE_CFG_MAINTAIN_ERR_BLACKBOX = 0x41012B22;
    public final static int TE_CFG_W32PathProtect_ERR_PairNum = 0x41012B23;
    
    public final static int TE_CFG_MAINTAIN_APPLY_SW = 0x41012B25; 
    
    //升级过程中不能再次升级
    public final static int TE_CFG_MAINTAIN_DOWNLOADING = 0x41012B26; 
    
    //网元不在下载软件
    public final static int TE_CFG_MAINTAIN_NOT_DOWNLOADING = 0x41012B27;  
    
    
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_CHIP = 0x41012B28;
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_NESOFT_NO_PATH = 0x41012B29;
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_WORNG_FILE = 0x41012B2A;
    
    public final static int TE_ERR_CANT_SUPPORT_VC4_LOOP = 0x41012B36;
    //SDH功能
    //不一致告警
    public static final int TE_ERR_SDH_ALS_DIFF = 0x41012B40;
    //激光器安全控制命令开启或关闭激光器出错
    public static final int TE_ERR_ALS_OPERFAIL = 0x41012B41;
    //网元内板卡复位出错
    public static final int TE_ERR_BOARDRESET_OPERFAIL = 0x41012B42;
    //配置网元内节点切换出错
    public static final int TE_ERR_NEAUTORELEASE_OPERFAIL = 0x41012B43;
    //下发网元维护状态设置命令
    public static final int TE_ERR_MTSTATE_OPERFAIL = 0x41012B44;
    //部分设置成功
    public static final int TE_ERR_MTSTATE_PART_SUCCEED = 0x41012B45;
    //下发所有的维护模式设置全部失败
    public static final int TE_ERR_MTSTATE_ALL_OPERFAIL = 0x41012B46;
    //LE侧为单板设置的维护模式属性不一致
    public static final int TE_ERR_MTSTATE_UNSET = 0x41012B47;
    //设置维护模式取消，未设置
    public static final int TE_ERR_MTSTATE_OPER_CANCELED = 0x41012B48;
    //未找到SDH不一致告警自动激活属性MO
    public static final int TE_ERR_CFG_NO_AUTOSYNCPROPMO = 0x41012B50;
    //获取SDH不一致告警自动激活属性MO错误
    public static final int TE_ERR_CFG_ERR_AUTOSYNCPROPMO = 0x41012B51;
    //返回码集加“不支持CP技术”
    public static final int TE_ERR_CP_NOTSUPPORT_FUNC = 0x41012B52;
    //返回码集加“不支持激光器技术”
    public static final int TE_ERR_LASER_NOTSUPPORT_FUNC = 0x41012B53;
    
    
    public final static int TE_CFG_MAINTAIN_BOARD_GET_PHYSBD_ERROR = 0x41012B60; 
    
    public final static int TE_CFG_MAINTAIN_BOARD_SOFTPATH_ERROR = 0x41012B61;
    
    public final static int TE_CFG_MAINTAIN_BOARD_CONNECTNE_ERROR = 0x41012B62; 
    
    public final static int TE_CFG_MAINTAIN_BOARD_LOGIN_ERROR = 0x41012B63;
    
  //单板不是物理槽位
    public final static int TE_CFG_MAINTAIN_BOARD_NOT_PHYSBD = 0x41012B64;
  //下载软件请求MML失败    
    public final static int TE_CFG_MAINTAIN_BOARD_DOWNLOAD_ERROR = 0x41012B65;
  //单板正在下载软件    
    public final static int TE_CFG_MAINTAIN_BOARD_DOWNLOADING = 0x41012B66;
  //网元被占用
    public final static int TE_CFG_MAINTAIN_BOARD_NE_OCCUPIED = 0x41012B67;
  //发送mml失败
    public final static int TE_CFG_MAINTAIN_BOARD_SEND_MML_FAIL = 0x41012B68;
  //单板擦除超时
    public final static int TE_CFG_MAINTAIN_BOARD_ERASE_TIMEOUT = 0x41012B69;
  //被其他工具踢出
    public final static int TE_CFG_MAINTAIN_BOARD_KICKED_OUT = 0x41012B6A;
  //单板类型不匹配
    public final static int TE_CFG_MAINTAIN_BOARD_INCONSISTENCY = 0x41012B6B;
  //功能ID不正确
    public static final int TE_ERR_MAINTAIN_FUNCID_ERR = 0x41012B72;
  //网元不支持网元节点切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT = 0x41012B73;
  //网元不支持类型切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_TYPE = 0x41012B74;
  //网元不支持使能切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_ENABLE= 0x41012B75;
  //网元不支持时间切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_TIME= 0x41012B76;
    public static final int TE_ERR_NEAUTORELEASE_MO_NOSAME = 0x41012B77; 
    
    public final static int TE_ERR_MAINSTATE_PACKAGE_OVERFULL = 0x41012B78;
    
   // 容器板/光口带宽与WDM子板不匹配
    public final static int TE_ERR_CFG_WDM_LEVELNOTMATCH = 0x41012B7A;
  //协议对应关系错误
    public final static int TE_ERR_CFG_PROTOCOL_DIFF = 0x41012BD5;
    
    /*** ** ** ATM部分错误码** ** */
    // ATM不一致
    public static final int TE_ERR_ATM_UPDOWN_DIFF = 0x41012C00;
    // ATM模块ATM TD ID非法
    public static final int TE_ERR_CFG_ATM_TD_INVALID = 0x41012C01;
    // ATM模块ATM TD ID不存在
    public static final int TE_ERR_CFG_ATM_TD_NOEXIST = 0x41012C02;
    // ATM模块ATM TD ID已经存在
    public static final int TE_ERR_CFG_ATM_TD_THESAME = 0x41012C03;
    // ATM模块ATM TD需要处于正激活状态
    public static final int TE_ERR_CFG_ATM_TD_SHOULD_BE_ACTIVE = 0x41012C04;
    // ATM模块ATM TD需要处于去激活状态
    public static final int TE_ERR_CFG_ATM_TD_SHOULD_BE_DEACTIVE = 0x41012C05;
    // ATM模块ATM TD ID已满
    public static final int TE_ERR_CFG_ATM_TDESCR_IDFULL = 0x41012C06;
    // ATM模块ATM TD ID超出范围
    public static final int TE_ERR_CFG_ATM_TDESCR_ID_EXCEED = 0x41012C07;
    // ATM模块ATM TD同步检查不一致
    public static final int TE_ERR_CFG_ATM_TDESCR_SYNCHK_DIFFER = 0x41012C08;
    // ATM模块ATM TD已经被XC使用
    public static final int TE_ERR_CFG_ATM_TDESCR_ID_USEDBYXC = 0x41012C09;
    // ATM模块TD参数值不合法
    public static final int TE_ERR_CFG_ATM_TD_PARA_ERR = 0x41012C0A;
    // ATM模块ATM OAM段尾达输出授权的接口不允许针对不同的VP分别配置生成或环回
    public static final int TE_ERR_CFG_ATM_OAM_SEGEND_DIFF = 0x41012C0B;
    // ATM不一致
    public static final int TE_ERR_ATM_VCTRUNK_DIFF = 0x41012C0C;
    // ATM接口获取描述符失败
    public static final int TE_ERR_ATM_GET_DESCRIPTOR = 0x41012C0D;
    // ATM接口建连接失败
    public static final int TE_ERR_ATM_CREATE_CONNECTION = 0x41012C0E;
    // ATM接口查询连接失败
    public static final int TE_ERR_ATM_GET_CONNECTION = 0x41012C0F;
    //ATM接口为空
    public static final int TE_ERR_CFG_ATM_IF_NOEXIST = 0x41012C10;
    
    
    
    /*** ** ** ETHER部分错误码** ** */
    public static final int TE_ERR_CFG_ETHER_MAC_NOEXIST = 0x41012C11;
    //内部通道ID不存在
    public static final int TE_ERR_CFG_ETHER_MP_NOEXIST = 0x41012C12;
    public static final int TE_ERR_CFG_ETHER_MP_PATHOVERLAP = 0x41012C13;
    //内部通道默认路由不存在
    public static final int TE_ERR_CFG_ETHER_STATIC_ROUTE_NOEXIST = 0x41012C14;
    //内部通道内部通道已经存在
    public static final int TE_ERR_CFG_ETHER_MP_ALREADYEXIST = 0x41012C15;
    //内部通道数据同步不一致
    public static final int TE_ERR_CFG_ETHER_MP_SYNCHK_DIFFER = 0x41012C16;
    //ETHER用户数据同步不一致
    public static final int TE_ERR_CFG_ETHER_MAC_SYNCHK_DIFFER = 0x41012C17;
    //ATM接口数据同步不一致
    public static final int TE_ERR_CFG_ATM_IF_SYNCHK_DIFFER = 0x41012C18;
    //ATM接口数据不允许复制
    public static final int TE_ERR_CFG_ATM_IF_COPY = 0x41012C19;
    
    //ATM接口去连接失败
    public static final int TE_ERR_ATM_DEACTIVE_CONNECTION = 0x41012C1A;
    //ATM接口删连接失败
    public static final int TE_ERR_ATM_DELETE_CONNECTION = 0x41012C1B;
    //ATM接口查询连接CBR类信息参数失败
    public static final int TE_ERR_ATM_GET_CONNECTION_PARA = 0x41012C1C;
    //ATM接口配置VC TRUNK失败
    public static final int TE_ERR_ATM_SET_VCTRUNK = 0x41012C1D;
    //ATM接口查询VC TRUNK参数失败
    public static final int TE_ERR_ATM_GET_VCTRUNK = 0x41012C1E;
    //ETHER接口用于二层交换转发表时，不允许删除，修改
    public static final int TE_ERR_CFG_ETHER_IF_USEDBY_VLANFILTERTBL = 0x41012C1F;
    //ATM以太网接口为空
    public static final int TE_ERR_CFG_ETHER_IF_NOEXIST = 0x41012C20;
    //下一跳可用接口不允许做用户转发
    public static final int TE_ERR_CFG_ETHER_IF_USED = 0x41012C21;
    //可用接口必须做用户转发
    public static final int TE_ERR_CFG_ETHER_IF_NOUSED = 0x41012C22;
    //VLAN ID不存在二次删除会出
    public static final int TE_ERR_CFG_ETHER_VLAN_NOEXIST = 0x41012C23;
    //ATM获取可用接口描述失败
    public static final int TE_ERR_CFG_GET_ATMTDESCRIPTION = 0x41012C24;
    public static final int TE_ERR_CFG_ETHER_ROUTE_IDFULL = 0x41012C25;
    //源宿接口不能相同
    public static final int TE_ERR_CFG_ETHER_ROUTE_SAMESINK = 0x41012C26;
    //vlan id超出范围
    public static final int TE_ERR_CFG_ETHER_ROUTE_VLANID_OUTRANGE = 0x41012C27;
    //IPV4 源接口与目管接口卡槽需要相等
    public static final int TE_ERR_CFG_ETHER_ROUTE_PORT_NOT_IN_SAME_SLOT = 0x41012C28;
    public static final int TE_ERR_CFG_ETHER_ROUTE_SYNCHK_DIFFER = 0x41012C29;
    public static final int TE_ERR_CFG_ETHER_VLAN_SYNCHK_DIFFER = 0x41012C2A;
    //ETHER用户同步不一致
    public static final int TE_ERR_CFG_ETHERUSER_SYNCHECK = 0x41012C2B;
    //ETHERMACFILTER同步不一致
    public static final int TE_ERR_CFG_ETHERMACFILTER_SYNCHECK = 0x41012C2C;
    //ETHERVLANFILTER同步不一致
    public static final int TE_ERR_CFG_ETHERVLANFILTER_SYNCHECK = 0x41012C2D;
    //ETHERTTP同步不一致
    public static final int TE_ERR_CFG_ETHERTTP_SYNCHECK = 0x41012C2E;
    //以太网接口已修改不允许再次复制上个接口业务
    public static final int TE_ERR_CFG_ETHERTTP_COPY = 0x41012C2F;
    //OWPG组不存在
    public static final int TE_ERR_CFG_OWPG_NOT_EXIST = 0x41012C30;
    //OWPG OWPG组号超出范围
    public static final int TE_ERR_CFG_OWPG_ID_OUTOF_RANGE = 0x41012C31;
    //WTR时间超出范围
    public static final int TE_ERR_CFG_OWPG_WTRTIME_OUTOF_RANGE = 0x41012C32;
    //工作侧和保护侧光板类型不同，不允许保护切换
    public static final int TE_ERR_CFG_OWPG_BDTYPE_NOT_SAME = 0x41012C33;
    //OWPG组数据同步不一致
    public static final int TE_ERR_CFG_OWPG_SYNCHK_DIFFER = 0x41012C34;
    //OWPG 工作侧和保护侧光口号超出范围
    public static final int TE_ERR_CFG_OWPG_PORTID_OUTOF_RANGE = 0x41012C35;
    public static final int TE_ERR_CFG_OWPG_SLOTNOTSAME_OR_PORTSAME = 0x41012C36;
    //OWPG 工作侧和保护侧槽位不能相同
    public static final int TE_ERR_CFG_OWPG_SLOTSAME = 0x41012C37;
    //ATM接口vc trunk创建绑定vc3个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_BINDVC3_EXCEED = 0x41012C38;
    //ATM接口vc trunk创建绑定vc4个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_BINDVC4_EXCEED  = 0x41012C39;
    //ATM接口创建vctrunk个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_EXCEED   = 0x41012C3A;
    public static final int TE_ERR_CFG_ATM_VC3PATH_EXCEED  = 0x41012C3B;
    //ATM接口MP不存在
    public static final int TE_ERR_CFG_ATM_MP_NOEXIST  = 0x41012C3C;
    public static final int TE_ERR_ATM_DELETE_VCTRUNK  = 0x41012C3D;
    //ATM接口类获取带宽失败
    public static final int TE_ERR_ATM_GET_BANDWIDTH  = 0x41012C3E;
    public static final int TE_ATM_UNKOWN_STATUS  = 0x41012C3F;
    public static final int TE_ERR_ETH_INTERFACE_DIFF  = 0x41012C40;
    //网元不支持该属性
    public static final int TE_ERR_ETH_INTERFACE_BOARDNOTSUPPORTATTR  = 0x41012C41;

    //以太网接口无效的接口类型
    public final static int  TE_ERR_ETH_INVALID_IFTYPE = 0x41012C42;
    // 输入参数Atrri为非法值
    public final static int  TE_ERR_ETH_INVALID_ATTRTYPE = 0x41012C43;
    // 只读属性只能在初始化时获取当前值，不能设置
    public final static int  TE_ERR_ETH_ATTRIB_ONLYREAD = 0x41012C44;
    // 不是ETH的处理板
    public final static int  TE_ERR_ETH_NOT_ETHPROCESSBOARD = 0x41012C45;
    // 删除Container内无此Item
    public final static int  TE_ERR_ETH_NO_ITEM_IN_CONTAINER = 0x41012C46;
    // 用户ID已被分配
    public final static int  TE_ERR_ETH_USER_ALREADYALLOC = 0x41012C47;
    // 用户ID不存在
    public final static int  TE_ERR_ETH_USER_NOTEXIST = 0x41012C48;
    // 用户地址与网管数据不一致
    public final static int  TE_ERR_ETH_USER_CONFLICTWITHNM = 0x41012C49;
    // MAC过滤表项为空
    public final static int  TE_ERR_ETH_MACFILTERENTRY_NOTEXIST = 0x41012C4A;
    // MAC过滤表与网管数据不一致
    public final static int  TE_ERR_ETH_MACFILTERTBL_CONFLICTWITHNM = 0x41012C4B;
    // VLAN过滤表端口数值为0
    public final static int  TE_ERR_ETH_VLANFILTERTBL_PORTNUM_0 = 0x41012C4C;
    // VLAN 取值超出范围
    public final static int  TE_ERR_ETH_VLANID = 0x41012C4D;
    // 以太网接口用于创建用户,没有属于该用户
    public final static int  TE_ERR_ETH_IF_NOTBELONGTO_USER = 0x41012C4E;
    // ETHER 二层交换表过滤表项为空
    public final static int  TE_ERR_ETH_VLANFILTERENTRY_NOTEXIST = 0x41012C4F;
    // ETHER 二层交换表与网管数据不一致
    public final static int  TE_ERR_ETH_VLANFILTERTBL_CONFLICTWITHNM = 0x41012C50;
    // ETHER 用户分配与网管数据不一致
    public final static int  TE_ERR_ETH_USERALLOC_CONFLICTWITHNM = 0x41012C51;
    // ETHER 用cp创建过二层交换表
    public final static int  TE_ERR_ETH_CP_USED_BY_ETHERSWITCHTBL = 0x41012C52;
    
    //1VNWPG不存在
    public static final int TE_ERR_CFG_1VNWPG_NOT_EXIST = 0x41012C53;
    //1VNWPG 1VNWPG组号超出范围
    public static final int TE_ERR_CFG_1VNWPG_ID_OUTOF_RANGE = 0x41012C54;
    //工作侧和保护侧光板类型不同，不允许创建
    public static final int TE_ERR_CFG_1VNWPG_BDTYPE_NOT_SAME = 0x41012C55;
    //1VNWPG组数据同步不一致
    public static final int TE_ERR_CFG_1VNWPG_SYNCHK_DIFFER = 0x41012C56;
    //1VNWPGget时候优先级字段为0或者或者其他
    public static final int TE_ERR_CFG_1VNWPG_GETPRIORITY_WRONG = 0x41012C57;
    //MPGROUP 发送模式必须激活
    public static final int TE_ERR_CFG_MP_SENDMODE_DISABLE = 0x41012C58;
    //VC4RING VLAN自保护环 发送模式必须是boost模式
    public static final int TE_ERR_CFG_MP_SENDMODE_NOTBURST = 0x41012C59;
    //1VNWPG已经存在
    public static final int TE_ERR_CFG_1VNWPG_EXISTED = 0x41012C5A;
    
    //配置pvid超出范围
    public static final int TE_ERR_CFG_PVID_OUTOFRANGE = 0x41012C5B;
    
    public static final int TE_ERR_CFG_ETHERBRIDGEGARP_SYNCHECK = 0x41012C5C;
    //getttp的num字段错误
    public static final int TE_ERR_CFG_ETHERGETTTPNUM_SYNCHECK = 0x41012C5D;
    //配置ttp的num字段错误
    public static final int TE_ERR_CFG_ETHERTTPNUM_SYNCHECK = 0x41012C5E;    
    
    public static final int TE_ERR_CFG_ETHERTTPGARP_SYNCHECK = 0x41012C5F;
    
    public static final int TE_ERR_BRIDGEGARP_INVALID = 0x41012C60;
    
    public static final int TE_ERR_TTPGARP_INVALID = 0x41012C61;
    
    //vc3 trunk没数据
    public static final int TE_ERR_ATM_GET_TRUNKTTP = 0x41012C62;    
    
    //lpt错误码
    //端口对象并不存在PORT
    public static final int TE_ERR_CFG_PORT_NOTEXIST = 0x41012C63;
    
    public static final int TE_ERR_PORT_PARA_INVALID = 0x41012C64;

    public static final int TE_ERR_FLOW_SLOTID_OUTOFRANGE = 0x41012C65;

    public static final int TE_ERR_FLOW_FLOWID_OUTOFRANGE = 0x41012C66;

    public static final int TE_ERR_FLOW_VLANID_OUTOFRANGE = 0x41012C67;

    public static final int TE_ERR_FLOW_PORTID_OUTOFRANGE = 0x41012C68;

    public static final int TE_ERR_FLOW_USERPRI_OUTOFRANGE = 0x41012C69;

    public static final int TE_ERR_FLOW_TAGPRI_OUTOFRANGE = 0x41012C6A;

    public static final int TE_ERR_FLOW_FLOWRATE_OUTOFRANGE = 0x41012C6B;

    public static final int TE_ERR_FLOW_FORWOARPRI_OUTOFRANGE = 0x41012C6C;

    public static final int TE_ERR_FLOW_DRPRI_OUTOFRANGE = 0x41012C6D;

    public static final int TE_ERR_FLOW_FLOWCMD_OUTOFRANGE = 0x41012C6E;

    public static final int TE_ERR_FLOW_FLOWENTRY_DIFF = 0x41012C6F;

    public static final int TE_ERR_FLOW_COSPARA_DIFF = 0x41012C70;

    public static final int TE_ERR_FLOW_PROTFLOWPARA_DIFF = 0x41012C71;

    public static final int TE_ERR_FLOW_FLOWENTRY_CONFLICT = 0x41012C72;

    public static final int TE_ERR_FLOW_FLOWENTRY_NULL = 0x41012C73;

    public static final int TE_ERR_FLOW_FLOWENTRY_TYPEUNVALID = 0x41012C74;
    
    public static final int TE_ERR_FLOW_PORTFLOWPARA_OUTOFRANGE = 0x41012C75;
    
    public static final int TE_ERR_FLOW_LIST_NULL = 0x41012C76;

    //创建单板之间的非公共路由时未创建公共路由时的错误码
    public static final int TE_ERR_ETH_CREATEUMACROUTE_EXIST = 0x41012C77;
    
    //需要下发单板之间的非公共路由时单板之间的非公共路由不存在返回错误码
    public static final int TE_ERR_ETH_UMACROUTE_NOEXIST = 0x41012C78;
    
    //需要下发单板间业务时储存的单板业务号与单板不存在时返回错误码
    public static final int TE_ERR_ETH_VUMACROUTE_NOTEXIST = 0x41012C79;
    
    //需要创建单板业务时存在本服务则返回该错误码
    public static final int TE_ERR_ETH_CREATEVUMACROUTE_EXIST = 0x41012C7A;
    
    //需要创建MAC路由时存在则返回该错误码
    public static final int TE_ERR_ETH_CREATEVMMACROUTE_EXIST = 0x41012C7B;
    
    //在查询MAC路由时需要的MAC路由不存在返回该错误码
    public static final int TE_ERR_ETH_VMMACROUTE_NOTEXIST = 0x41012C7C;
    
    //获取MAC路由时如果MAC路由存在但是与NM中的不一致返回该错误码
    public static final int TE_ERR_ETH_MACROUTE_CONFLICTWITHNM = 0x41012C7D;

    /**
     * 参数错误
     */
    public static final int TE_ERR_CFG_ATM_CONNECTION_SLOT_PORT_INVALIDATE =
            1090596178;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SOURCE_SHOULD_NOT_EQUAL_SINK =
            1090596179;

    public static final int TE_ERR_CFG_ATM_CONNECTION_TTP_HAVE_USED =
            1090596180;

    public static final int TE_ERR_CFG_ATM_CONNECTION_P2P_NO_PROTECT_ALL_SRC_SNK_DIFFERENT =
            1090596181;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METR01K_1VS1_PROTECT_ONLY_SUPPORT_PVP_P2P =
            1090596182;

    public static final int TE_ERR_CFG_ATM_NEW_OLD_PROTECT_GROUP_SHOULD_DIFFERENT =
            1090596183;

    public static final int TE_ERR_CFG_ATM_PROTECT_GROUP_CANNT_BE_MODIFIED_WHILE_SWITCH =
            1090596184;

    public static final int TE_ERR_CFG_ATM_WITHDRAW_PROTECT_PAIR_NEW_OLD_GROUP_TYPE_SHOULD_SAME =
            1090596185;

    public static final int TE_ERR_CFG_ATM_CONNECTION_TRAFFIC_DISCRIPTOR_NOT_IDENTICAL =
            1090596186;

    public static final int TE_ERR_CFG_ATM_P2MP_CONNECTION_SNK_TRAFFIC_SHOULD_EQUAL_ZERO =
            1090596187;

    public static final int TE_ERR_CFG_ATM_CONNECTION_ZERO_TRAFFIC_UPCNPC_SHOULD_FALSE =
            1090596188;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SRC_SNK_ZERO_TRAFFIC =
            1090596189;

    public static final int TE_ERR_CFG_ATM_CANNT_MODIFY_ACTIVE_CONNECTION =
            1090596190;

    public static final int TE_ERR_CFG_ATM_PROTECT_GROUP_NORECOVER_TIME_SHOULD_EQUAL_ZERO =
            1090596191;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METRO1K_VPI_BEYOND =
            1090596192;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METRO1K_VCI_BEYOND =
            1090596193;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SRC_VPI_CANNOT_BE_USED =
            1090596194;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SNK_VPI_CANNOT_BE_USED =
            1090596195;

    public static final int TE_ERR_CFG_ATM_METRO1000_CANNOT_SUPPORT_WITHDRAW_FROM_GROUP =
            1090596196;

    public static final int TE_ERR_CFG_ATM_METRO1000_PROTECT_GROUP_ONLY_SUPPORT_PVP_CONNECTION =
            1090596197;

    public static final int TE_ERR_CFG_ATM_METRO1000_PROTECTPAIR_MUST_DIFFERENT_BOTH_SRC_AND_SNK =
            1090596198;

    public static final int TE_ERR_CFG_ATM_ID_HAS_BE_USED = 1090596199;

    public static final int TE_ERR_CFG_ATM_INPUT_ID_REPEAT = 1090596200;

    public static final int TE_ERR_CP_HAVE_RELATED_ATMXCs = 1090596201;

    public static final int TE_ERR_CFG_ATM_OAM_CC_DIFF = 1090596202;

    public static final int TE_ERR_CFG_ATM_OAM_LLID_DIFF = 1090596203;

    public static final int TE_ERR_CFG_ATM_OAM_NM_NE_DIFF = 1090596204;

    public static final int TE_ERR_CFG_ATM_CONNECTION_IS_IN_PROTECTION_PAIR =
            1090596205;

    public static final int TE_ERR_CFG_1VNWPG_GROUPID_INCONSISTENT =
            1090596206;

    public static final int TE_ERR_CFG_1VNWPG_PROTECTIONTYPE_INCONSISTENT =
            1090596207;

    public static final int TE_ERR_CFG_1VNWPG_WORKPATHNUM_INCONSISTENT =
            1090596208;

    public static final int TE_ERR_CFG_1VNWPG_OCPSLOTID_INCONSISTENT =
            1090596209;

    public static final int TE_ERR_CFG_1VNWPG_REVERTMODE_INCONSISTENT =
            1090596210;

    public static final int TE_ERR_CFG_1VNWPG_WTRTIME_INCONSISTENT =
            1090596211;

    public static final int TE_ERR_CFG_1VNWPG_SDFLAG_INCONSISTENT =
            1090596212;

    public static final int TE_ERR_CFG_1VNWPG_PRIORITY_INCONSISTENT =
            1090596213;

    public static final int TE_ERR_CFG_1VNWPG_SWITCHMODE_INCONSISTENT =
            1090596214;

    public static final int TE_ERR_CFG_1VNWPG_OTUPORTID_INCONSISTENT =
            1090596215;

    public static final int TE_ERR_CFG_1VNWPG_OCPPORTID_INCONSISTENT =
            1090596216;

    public static final int TE_ERR_CFG_ATM_CONNECTION_P2MPLEAF_NOT_SAME_TRAFFIC_WITH_ROOT =
            1090596217;

    public static final int TE_ERR_CFG_ATM_1VS1_PROTECT_PAIR_MUST_DIFFERENT_BOTH_SRC_AND_SNK =
            1090596218;

    public static final int TE_ERR_CFG_ATM_CONNECTION_IS_IN_TEST =
            1090596219;

    /**
     * WDM网元层命令冲突
     */
    public static final int TE_ERR_CFG_WDM_WXCP_NMNEDIFFER = 1090596352;

    /**
     * 参数错误
     */
    public static final int TE_ERR_ALC_CHAINID_OUTOFRANGE = 1090596353;

    public static final int TE_ERR_ALC_NODEID_OUTOFRANGE = 1090596354;

    public static final int TE_ERR_ALC_HEADNODE_PARAERR = 1090596355;

    public static final int TE_ERR_ALC_ENDNODE_PARAERR = 1090596356;

    public static final int TE_ERR_ALC_MSNODE_PARAERR = 1090596357;

    public static final int TE_ERR_ALC_NODE_PARAERR = 1090596358;

    public static final int TE_ERR_ALC_NODE_TYPEERR = 1090596359;

    /**
     * 节点不在链中
     */
    public static final int TE_ERR_ALC_NODE_NOTEXIST = 1090596360;

    public static final int TE_ERR_ALC_NODE_ALREADYEXIST = 1090596361;

    public static final int TE_ERR_ALC_BOARD_NOTEXIST = 1090596362;

    public static final int TE_ERR_ALC_NODE_DELETE_FAILURE = 1090596363;

    /* 该网元的波分板上目的功率参数有误，需要重新配置ALC后生效 */
    public static final int TE_ERR_ALC_NODE_WBASTDPOWPARAERROR = 1090596364;

    public static final int TE_ERR_ALC_NODE_STATE_NOTCHANGE = 1090596365;

    public static final int TE_ERR_CFG_IPA_BD_OCCUPY_BY_PG = 1090596366;

    public static final int TE_ERR_CFG_APE_BD_OCCUPY_BY_PG = 1090596367;

    public static final int TE_ERR_ALC_CHAIN_NOTEXIST = 1090596368;

    public static final int TE_ERR_ALC_CHAIN_ALREADYEXIST = 1090596369;

    public static final int TE_ERR_ALC_CHAINID_ERROR = 1090596370;

    public static final int TE_ERR_CFG_ALC_BD_OCCUPY_BY_PG = 1090596371;

    public static final int TE_ERR_ALC_CHAIN_CREATEMO_FAILURE = 1090596372;

    public static final int TE_ERR_ALC_CHAIN_MSPARANOTACCORD = 1090596373;

    public static final int TE_ERR_ALC_CHAIN_NODEIDNOTCONTINUOUS =
            1090596374;

    public static final int TE_ERR_ALC_CHAIN_BAD = 1090596375;
    public static final int TE_ERR_ALC_CHAIN_NEEXIST = 1090596376;
    public static final int TE_ERR_ALC_NODENUM_NOT_ENOUGH = 1090596377;
    public static final int TE_ERR_ALC_REPETITIOUS_NODEID = 1090596378;
    public static final int TE_ERR_ALC_REPETITIOUS_MSNODE = 1090596379;
    public static final int TE_ERR_ALC_MSNODE_NOTEXIST = 1090596380;
    public static final int TE_ERR_ALC_NODEIDEXIST = 1090596381;

    public static final int TE_ERR_ALC_CHAINSTATE_NOTGOOD = 1090596382;
    public static final int TE_ERR_ALC_WORKSTATE_NOTIDLE = 1090596383;
    public static final int TE_ERR_ALC_QUERY_FAILURE = 1090596384;
    public static final int TE_ERR_ALC_NE_NOTEXIST = 1090596385;

    public static final int TE_ERR_ALC_ADJUST_NOTALLSUCC = 1090596386;
    public static final int TE_ERR_ALC_WORKSTATE_ADJUSTING = 1090596387;
    public static final int TE_ERR_ALC_CHAIN_FAILREFRESH = 1090596388;

    public static final int TE_ERR_CFG_OCPG_BD_OCCUPY_BY_PG = 1090596389;
    public static final int TE_ERR_CFG_PP_BD_OCCUPY_BY_PG = 1090596390;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCP_USE_DIF_CP =
            1090596391;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XC_USE_DIF_CP = 1090596392;
    public static final int TE_ERR_CFG_STATIC_XC_COLLISION = 1090596393;
    public static final int TE_ERR_ALC_LASTNODE_NOT_REFERENCE = 1090596394;
    public static final int TE_ERR_CFG_OPPG_NUMBER_INCONSISTENT = 1090596395;
    public static final int TE_ERR_ALC_PRENODE_NEXTNODE_NULL = 1090596396;
    public static final int TE_ERR_ALC_PRENODE_NEXTNODE_REPET = 1090596397;
    public static final int TE_ERR_ALC_HEADNODE_REFERENCE_OAU_REPET =
            1090596398;// 前向OAU放大器被多个设备的首节点引用
    public static final int TE_ERR_ALC_PWRABN_REFRESHING = 1090596400;    // 功率上报状态刷新中不能发起功率调整
    public static final int TE_ERR_ALC_OUTPOWER_NORMAL = 1090596401;    //  功率处于正常状态,不能发起功率漂移判断

    /* WSS起的波数有变化 */
    public static final int TE_ERR_ALC_WAVENUM_CHANGEED = 1090596402;

    /* 与网元通信不上 */
    public static final int TE_ERR_ALC_COMMU_ABNORMAL = 1090596403;

    /* 通知ALC NE线程发送消息失败 */
    public static final int TE_ERR_ALC_SENDASNMSG_FAIL = 1090596404;

    /* 该链处于GOOD状态 */
    public static final int TE_ERR_ALC_CHAIN_GOOD = 1090596405;

    public static final int TE_ERR_ALC_STDPWR_DIFF = 1090596406;

    /* 网元层数据比对不一致 */
    public static final int TE_ERR_ALC_CHAINTYPE_DIFF = 1090596407;

    public static final int TE_ERR_ALC_NODENUM_DIFF = 1090596408;

    public static final int TE_ERR_ALC_MCANODEID_DIFF = 1090596409;

    public static final int TE_ERR_ALC_BOARD_NOTCONFIG = 1090596410;

    public static final int TE_ERR_ALC_PARA_OUTOFRANGE = 1090596411;

    public static final int TE_ERR_ALC_RELATSHELF_CONFLICT = 1090596412;

    public static final int TE_ERR_ALC_NODEID_G_NODENUM = 1090596413;

    public static final int TE_ERR_ALC_CONFIG_RELATSHELF = 1090596414;

    public static final int TE_ERR_ALC_RELATSHELFEXSIT = 1090596415;

    public static final int TE_ERR_ALC_OSCPATH_NOTCFG = 1090596416;

    public static final int TE_ERR_ALC_RELATSHELF_NOTEXSIT = 1090596417;

    public static final int TE_ERR_ALC_OSCPATHPARA = 1090596418;

    public static final int TE_ERR_ALC_OSCPATHEXSITED_SHELF = 1090596419;

    public static final int TE_ERR_ALC_OPERATION_NOTALLSUCC = 1090596420;

    public static final int TE_ERR_ALC_CPBANDATTR_MATCH = 1090596421;   // CP带不能和非CP带在同一MCA中配置

    public static final int TE_ERR_ALC_NOTBELONG_SAMEDWDMNE = 1090596422;

    public static final int TE_ERR_ALC_OPERATION_ALLFAIL = 1090596423;
    public static final int TE_ERR_ALC_CHAINDIRECT_DIFF = 1090596424;

    public static final int TE_ERR_ALC_PASSNODE_ERROR = 1090596425;

    public static final int TE_ERR_ALC_STDSGLWAVOUTPWR_DIFF = 1090596426;

    /**
     * 参数错误
     */
    public static final int TE_ERR_NO_REF_UNIT = 1090596427;

    public static final int TE_ERR_VOAUNIT_PARA = 1090596428;

    public static final int TE_ERR_REFERENCE_UNIT_PARA = 1090596429;

    public static final int TE_ERR_LASTNODE_NOT_REFERENCE = 1090596430;

    public static final int TE_ERR_ALC_WORKMODE_PARA = 1090596431;

    public static final int TE_ERR_ALC_WORKMODE_DIFF = 1090596432;

    /**
     * ALC基表数据配置错误
     */
    public static final int TE_ERR_ALC_HEADNODE_NOTEXIST = 1090596433;

    public static final int TE_ERR_ALC_PRENODE_CONFLICT = 1090596434;

    public static final int TE_ERR_ALC_NEXTNODE_CONFLICT = 1090596435;

    public static final int TE_ERR_ALC_HEADNODE_NOTREFERENCE = 1090596436;

    // 链路及链路组错误码

    public static final int TE_ERR_ALC_LINK_DIFFERENT = 1090596448;

    public static final int TE_ERR_ALC_LINKID_OVER = 1090596449;

    public static final int TE_ERR_ALC_ALLOCATE_ID_FAIL = 1090596450;

    public static final int TE_ERR_ALC_LINK_ALREADY_EXISTING = 1090596451;

    public static final int TE_ERR_ALC_LINKGROUP_ALREADY_EXISTING = 1090596452;

    public static final int TE_ERR_ALC_LINK_NOT_FIND = 1090596453;

    public static final int TE_ERR_ALC_ALLOCATE_LINKGROUP_ID_FAIL = 1090596454;

    public static final int TE_ERR_ALC_QUERY_LINK_FAIL = 1090596455;

    public static final int TE_ERR_ALC_QUERY_LINK_GROUP_FAIL = 1090596456;

    public static final int TE_ERR_ALC_QUERY_LINK_STATUS_FAIL = 1090596457;

    public static final int TE_ERR_ALC_QUERY_LINK_GROUP_STATUS_FAIL = 1090596458;

    public static final int TE_ERR_ALC_GET_AVALIBLE_BOARD_FAIL = 1090596459;

    public static final int TE_ERR_ALC_CREATE_LINK_FAIL = 1090596460;

    public static final int TE_ERR_ALC_CREATE_LINK_GROUP_FAIL = 1090596461;

    public static final int TE_ERR_ALC_MODIFY_LINK_FAIL = 1090596462;

    public static final int TE_ERR_ALC_MODIFY_LINK_GROUP_FAIL = 1090596463;

    public static final int TE_ERR_ALC_DELETE_LINK_FAIL = 1090596464;

    public static final int TE_ERR_ALC_DELETE_LINK_GROUP_FAIL = 1090596465;

    public static final int TE_ERR_ALC_DETECT_LINK_GROUP_ID_EXCEED = 1090596466;

    public static final int TE_ERR_ALC_DETECT_LINK_GROUP_NOT_FIND = 1090596467;

    // whether the link has been used by link group or not

    public static final int TE_ERR_ALC_LINK_USED_BY_LINK_GROUP = 1090596468;

    public static final int TE_ERR_ALC_QUERY_LINK_STATUS_NO_COMPLETE_SUCCESS = 1090596469;

    public static final int TE_ERR_ALC_TIMER_MO_NUMBER_NOT_RIGHT = 1090596470;

    public static final int TE_ERR_ALC_SET_ATTENUATION_OUT_RANGE = 1090596471;

    public static final int TE_ERR_ALC_SOURCE_AND_SINK_CIRCUITPACK_SAME = 1090596472;

    public static final int TEERROR_OVER_PORT_NUMBER = 1090596477;

    public static final int TE_ERR_WRONG_PRTCTGROUP_INFO = 1090596474;

    public static final int TE_ERR_CFG_OWPG_MAIN_BACK_MATCH = 1090596475;

    public static final int TE_ERR_CFG_GET_STATIC_DATA = 1090596476;

    public static final int TEERROR_OVER_VC4_NUMBER = 1090596478;

    public static final int TEERROR_NOT_EXSITE_BOARD = 1090597951;

    public static final int TEERROR_CLKSRC_EXCEEDED_TEN = 1090596480;

    public static final int TEERROR_CLKSRC_EXCEEDED_SEVEN = 1090596481;

    public static final int TE_ERR_MAC_DIABALE_SYNCHECK_NOTMATCH = 1090596482;

    public static final int TE_ERR_ETH_VLAN_USEDBYMACDISABLE = 1090596483;

    public static final int TE_ERR_PROCESSBD_CAP_NOT_ENOUGH = 1090596484;

    public static final int TE_ERR_CFG_ETHER_LPT_RELATION_EXIT = 1090596485;

    public static final int TE_ERR_CFG_ETHER_SYNCHECK_PROTYPE_LISTSIZEDIFF = 1090596486;

    public static final int TE_ERR_CFG_ETHER_SYNCHECK_PROTYPE = 1090596487;

    /**
     * specified management layer error code
     */
    public static final int TE_ERR_DM_CFG_NOT_ALL_ITEM_SUCCEED = 1090596512;

    public static final int TE_ERR_DM_NEID_REPEAT = 1090596513;

    public static final int TE_ERR_DM_NEID_NONE = 1090596514;

    public static final int TE_ERR_DM_OPERATION_NOTEXIT = 1090596515;

    public static final int TE_ERR_DM_TASKMGR_BUSY = 1090596516;

    public static final int TE_ERR_DM_NOTRUNNING = 1090596517;

    public static final int TE_ERR_DM_NOTCONFIG = 1090596518;

    public static final int TE_ERR_DM_NOTCONCFG_OR_NOTRUNNING = 1090596519;

    public static final int TE_ERR_DM_ERR_IN_SEND_CFG_CHANGE_INFO = 1090596520;

    public static final int TE_ERR_DM_CANNOT_INIT_PRECONFIGNEDATA = 1090596521;

    public static final int TE_ERR_DM_GETCANCELFLAG = 1090596522;

    public static final int TE_ERR_DM_CANCELOPERATION = 1090596523;

    // 通信不上错误码
    public static final int TE_ERR_COMMUNICATION_ABNORMAL = 1090596524;

    public static final int TE_ERR_NOT_ALL_NE_SUCCEED = 1090596525;

    public static final int TE_ERR_FAIL_BEFORE_ANY_ACTION = 1090596526;

    public static final int TE_ERR_CFG_RELATED_ITEM_NOT_SELECTED = 1090596527;

    public static final int TE_ERR_SDH_PORTATTR_DIFF = 1090596528;

    public static final int TE_ERR_SDH_CHANNELATTR_DIFF = 1090596529;

    public static final int TE_ERR_STG_DIFF = 1090596530;

    // ASN解码失败
    public static final int TE_ERR_DM_ASNDECODE_FAIL = 1090596531;

    public static final int TE_ERR_CFG_DM_OLP_PARA_INCONSISTENT = 1090596532;

    public static final int TE_ERR_CFG_DM_OLP_COUNT_NOT_EQU = 1090596533;

    public static final int TE_ERR_CFG_DM_PP_PARA_INCONSISTENT = 1090596534;

    public static final int TE_ERR_CFG_DM_PP_PAIR_NOT_EQU = 1090596535;

    public static final int TE_ERR_DM_DESTROY_TEMP_NE = 1090596536;

    public static final int TE_ERR_CFG_DM_ATM_CONNECTION_DIFF = 1090596537;

    public static final int TE_ERR_CFG_DM_ATM_PROTECTGROUP_DIFF = 1090596538;

    public static final int TE_ERR_CFG_DM_ATM_PROTECTPAIR_DIFF = 1090596539;

    public static final int TE_ERR_CFG_DM_ATM_DOWNLOAD_PART_SUCC = 1090596540;

    public static final int TE_ERR_DM_NETYPE_CHANGED = 1090596541;

    public static final int TE_ERR_DM_USED_BY_NWLAYER = 1090596542;

    public static final int TE_ERR_DM_DONT_SUPPORT_VIRTUAL_NE = 1090596543;

    public static final int TE_ERR_DM_SRC_OR_DST_NE_NOT_DWDM_SHELF = 1090596544;

    public static final int TE_PRIORITY_NOT_IDENTICAL = 1090596545;

    public static final int TE_ERR_BDSUPPORT_CLOCK_NOTIDENTICAL = 1090596546;

    public static final int TE_BDCLOCK_UPLOAD_NOTSUCCEED = 1090596547;

    public static final int TE_ERR_BDCLOCK_DOWNLOAD_NOTSUCCEED = 1090596548;

    public static final int TE_ERR_CFG_DM_BOARD_1VN_PRTCT_DIFF = 1090596549;

    public static final int TE_ERR_CFG_DM_BOARD_1P1_PRTCT_DIFF = 1090596550;

    public static final int TE_RESUMEMODE_NOT_IDENTICAL = 1090596551;

    public static final int TE_RESUMETIME_NOT_IDENTICAL = 1090596552;

    public static final int TE_EXTINPUTMODE_NOT_IDENTICAL = 1090596553;

    public static final int TE_EXTS1SLOT_NOT_IDENTICAL = 1090596554;

    public static final int TE_CLOCKNUM_INPRIORITY_NOT_IDENTICAL = 1090596555;

    public static final int TE_CLOCKLOCKSTATE_NOT_IDENTICAL = 1090596556;

    public static final int TE_CLOCKCONFIGS1_NOT_IDENTICAL = 1090596557;

    public static final int TE_CLOCKSYNID_NOT_IDENTICAL = 1090596558;

    public static final int TE_S1PROTOCAL_NOT_IDENTICAL = 1090596559;

    // SDH单板属性
    public static final int TE_ERR_SDH_BOARDATTR_DIFF = 1090596560;

    /**
     * Data Manage Error Code
     */
    public static final int TE_ERR_DATA_MANAGE_BUSY = 1090596561;

    public static final int TE_ERR_DM_DOWNLOAD_FAILURE = 1090596562;

    public static final int TE_ERR_DM_UPLOAD_FAILURE = 1090596563;

    public static final int TE_ERR_DM_INITIALIZE_FAILURE = 1090596564;

    public static final int TE_ERR_DM_COPY_FAILURE = 1090596565;

    public static final int TE_ERR_DM_CONSISTENSY_FAILURE = 1090596566;

    public static final int TE_ERR_DM_CHECKOUT_FAILURE = 1090596567;

    public static final int TE_ERR_GENCLOCK_TIMINGMODE_DIFF = 1090596568;

    public static final int TE_ERR_GENCLOCK_SSMMSGTYPE_DIFF = 1090596569;

    public static final int TE_ERR_GENCLOCK_QLTOFRES_DIFF = 1090596570;

    public static final int TE_ERR_GENCLOCK_REVERTIVEMODE_DIFF = 1090596571;

    public static final int TE_ERR_GENCLOCK_WTRTIME_DIFF = 1090596572;


    public static final int TE_ERR_SONETCLOCK_SYSCLK_REVWTRTIME = 0x4101328D;

    public static final int TE_ERR_SONETCLOCK_SYSCLK_S1PROTOCOL = 0x4101328E;

    public static final int TE_ERR_SONETCLOCK_SYSCLK_EMPTYLIST = 0x4101328F;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_ATTRIBTYPE = 0x41013290;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_SERVICESTATE = 0x41013291;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_CODINGTYPE = 0x41013292;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_FRAMINGTYPE = 0x41013293;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_AISTHRESHOLD = 0x41013294;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_INVALOFLOF = 0x41013295;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_INVALOFCVOVER = 0x41013296;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_SAMESOURCE = 0x41013297;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_ATTRIBTYPE = 0x41013298;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_EMPTY_INTERCLK = 0x41013299;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_TOOLONG = 0x4101329A;

    /*
     * 上传SONETMO异常
     */
    public static final int TE_ERR_CFG_SONETCLOCK_GETMO_FAILURE = 0x4101329B;
    
    /**
     * 删除SONET网元时，检测SONET维护通道是否该到该网元用户信息不能为空 0x4101329C*/
    public static final int TE_ERR_CFG_SONET_SSMVECTNULL = 0x4101329C;
    
    /**
     * 时钟源属性变更不支持的类型 0x4101329D*/
    public static final int TE_ERR_CFG_SONET_CLKATTRIBTYPEERROR = 0x4101329D;
    
    /**
     * 时钟源质量变更，判断使用的时钟源优先级队列不能为空 0x4101329E*/
    public static final int TE_ERR_CFG_SONET_CLKSRCQLTVECTNULL = 0x4101329E;
    
    /**
     * 时钟源状态统计，判断使用的时钟源状态不能为空 0x4101329F*/
    public static final int TE_ERR_CFG_SONET_CLKSRCSTATEVECTNULL = 0x4101329F;
    
    /**
     * 外同步 0x410132A0*/
    public static final int TE_ERR_CFG_SONET_BITSATTRIBVECTNULL = 0x410132A0;

    /**
     * 判断保护组中Conifg属性BidirectionalEnable、WTRTime、RevertiveMode 0X410132B8*/
    public static final int TE_ERR_CFG_SONETBLSR_REVERTMODEINVALID = 0X410132B8;
    
    /**
     * 判断的保护组中Conifg属性BidirectionalEnable 0X410132B9*/
    public static final int TE_ERR_CFG_SONETBLSR_REVERTTIMEINVALID = 0X410132B9;
    
    /**
     * 判断保护组中Conifg属性IsUnused、IsClosedProtect、IsClosedProtectAutoChangeRi 0X410132BA*/
    public static final int TE_ERR_CFG_SONETBLSR_BOARDINFOINVALID = 0X410132BA;
    
    /**
     * EastBDSlotId、EastBDPortId字段可选，但不能同时为负数 0X410132BB*/
    public static final int TE_ERR_CFG_SONETBLSR_SLOTORPORTIDINVALID = 0X410132BB;
    
    /**
     * 东西向BD字段一致性检测 0X410132BC*/
    public static final int TE_ERR_CFG_SONETBLSR_BDPORTLEVELDIFFER = 0X410132BC;
    
    /**
     * 判断保护组中BD类型是否存在 0X410132BD*/
    public static final int TE_ERR_CFG_SONETBLSR_BDTYPEINVALID = 0X410132BD;
    
    /**
     * 判断保护组中的IsClosedProtectAutoChangeRing和SDHMSPRingRuleProtect是否都为true 0X410132BE*/
    public static final int TE_ERR_CFG_SONETBLSR_CLTCONFIGINVALID = 0X410132BE;
    
    /**
     * 获取STM保护PGID方法 0X410132BF*/
    public static final int TE_ERR_CFG_SONETBLSR_PGIDUSEDUP = 0X410132BF;
    
    /**
     * 判断BD已经被占用 0X410132C0*/
    public static final int TE_ERR_CFG_SONETBLSR_BDOCCUPIEDBYPG = 0X410132C0;
    
    /**
     * 创建/修改 MSPRing保护组后，若保护组修改失败，已经生成的PGID需要归还 0X410132C1*/
    public static final int TE_ERR_CFG_SONETBLSR_GETPGIDFAILED = 0X410132C1;
    
    /**
     * 判断BD不存在与保护组中 0X410132C2*/
    public static final int TE_ERR_CFG_SONETBLSR_PGDIFFER = 0X410132C2;
    
    public static final int TE_CFG_SONET_TPS_ERR_BASE = 0x41013340;

    /**
     * the tps group is exist when create  0x41013341*/
    public static final int TE_ERR_SONETTPS_GROUP_EXIST = 0x41013341;

    /**
     * the tps group is not exist when delete/modify 0x41013342*/
    public static final int TE_ERR_SONETTPS_GROUP_NOTEXIST = 0x41013342;

    /**
     * no work unit 0x41013343*/
    public static final int TE_ERR_SONETTPS_NO_WORKUNIT = 0x41013343;

    /**
     * protect board has been used 0x41013344*/
    public static final int TE_ERR_SONETTPS_PROTECTBD_USED = 0x41013344;

    /**
     * work board has been used 0x41013345*/
    public static final int TE_ERR_SONETTPS_WORKBD_USED = 0x41013345;

    /**
     * work port  slot wrong 0x41013346*/
    public static final int TE_ERR_SONETTPS_WORKBDSLOT_WRONG = 0x41013346;

    /**
     * protect port  slot wrong 0x41013347*/
    public static final int TE_ERR_SONETTPS_PTRBDSLOT_WRONG = 0x41013347;

    /**
     * work board type wrong 0x41013348*/
    public static final int TE_ERR_SONETTPS_WORKBDTYPE_WRONG = 0x41013348;

    /**
     * wtr out of range 0x41013349*/
    public static final int TE_ERR_SONETTPS_WTR_OUTOFRANGE = 0x41013349;

    /**
     * protect board can not waited 0x4101334A*/
    public static final int TE_ERR_SONETTPS_PROTECTBD_CHANGED = 0x4101334A;

    /**
     * the board is not in protect group 0x4101334B*/
    public static final int TE_ERR_SONETTPS_OPT_BDNOTINPG = 0x4101334B;

    /**
     * consist verify error 0x4101334C*/
    public static final int TE_ERR_SONETTPS_CONSISTVERIFY = 0x4101334C;

    /**
     * get group by pgid error 0x4101334D*/
    public static final int TE_ERR_SONETTPS_GETGROUPBYID = 0x4101334D;

    /**
     * no protectrule 0x4101334E*/
    public static final int TE_ERR_SONETTPS_NOPRTCTRULE = 0x4101334E;

    /**
     * bd used by protect group 0x4101334F*/
    public static final int TE_ERR_SONETTPS_BDUSEDBYPG = 0x4101334F;
    
    /**
     * 判断的保护组内的某个盘是否已经存在于其他保护组 0x41013401*/
    public static final int TE_ERR_CFG_SONET_BDPGDIFFER = 0x41013401;
    
    /**
     * 判断创建保护组使用的槽位是否存在 0x41013402*/
    public static final int TE_ERR_CFG_SONET_NOBDPGEXIST = 0x41013402;
    
    /**
     * 判断某个盘是否存在于指定的保护组中 0x41013403*/
    public static final int TE_ERR_CFG_SONET_BDNOTINPGCONTAINER = 0x41013403;
    
    /**
     * 判断configAlarm传入的值不能超过0xFFFFFFFF 0X41013404*/
    public static final int TE_ERR_CFG_SONETALS_FLAGERR = 0X41013404;
    
    /**
     * 数值范围为（2-300），默认为10。 0X41013405*/
    public static final int TE_ERR_CFG_SONETALS_ONTIME_OUTOFRANGE = 0X41013405;
    
    /**
     * 数值范围为（5-30），默认为10。 0X41013406*/
    public static final int TE_ERR_CFG_SONETALS_OFFTIME_OUTOFRANGE = 0X41013406;
    
    /**
     * 数值范围为（1-30），默认为10。 0X41013407*/
    public static final int TE_ERR_CFG_SONETALS_PERTIME_OUTOFRANGE = 0X41013407;
    
    /**
     * 数值范围为（0-2-300），默认为0. 0X41013408*/
    public static final int TE_ERR_CFG_SONETALS_VECTERR = 0X41013408;
    
    /**
     * 上传ALSConfig 0x41013409*/
    public static final int TE_ERR_CFG_SONETALS_GETMO_FAILURE = 0x41013409;
    
    /**
     * 数值范围为（0-2-300），默认为0. 0X4101340A*/
    public static final int TE_ERR_CFG_SONETALS_VECTNULL = 0X4101340A;
    
    /** ALS REGISTER 数量不一致0x4101340B*/
    public static final int TE_ERR_CFG_SONET_ALSNUMUNCONSIST = 0x4101340B;
    
    /** ALS REGISTER 值不一致0x4101340C*/
    public static final int TE_ERR_CFG_SONET_ALS_NENMDATAUNCONSIST = 0x4101340C;
    
    /*
     * SONET码型测试端口错误 0X4101340D
     * */
    public static final int TE_SONET_CODE_TEST_PORT_ERR = 0X4101340D;

    
    /*
     * SONET码型测试动作错误 0X4101340E
     * */
    public static final int TE_SONET_CODE_TEST_ENB_ERR = 0X4101340E;
    
    /*
     * SONET码型测试方向错误 0X4101340F
     * */
    public static final int TE_SONET_CODE_TEST_DIR_ERR = 0X4101340F;
    
    /*
     * SONET码型测试模式错误 0X41013410
     * */
    public static final int TE_SONET_CODE_TEST_MOD_ERR = 0X41013410;

    /*
     * SONET码型测试时间错误 0X41013411
     * */
    public static final int TE_SONET_CODE_TEST_TIME_ERR = 0X41013411;
    
    /*
     * SONET码型测试槽位错误 0X41013412
     * */
    public static final int TE_SONET_CODE_TEST_SLOT_ERR = 0X41013412;
    
    /*
     * SONET 启动15分钟定时器错误 0x41013413
     * */
    public static final int TE_SONET_15M_CREATE_TIMER_ERR = 0X41013413;
    
    /*
     * SONET 码型测试槽位已被占用 0x41013414
     * */
    public static final int TE_SONET_CODE_TEST_SLOT_USED = 0X41013414;
    
    /*
     * TE_ERR_SONETCLOCK_SYSCLK_SSMMAP 映射規則只能配置一个且为FreeRun
     */
    public static final int TE_ERR_SONETCLOCK_SYSCLK_SSMMAP = 0X4101342A;

    
    /*
     * TE_ERR_SONETCLOCK_SYSCLK_SSMPROTOCOL 协议类型无效
     */
    public static final int TE_ERR_SONETCLOCK_SYSCLK_SSMPROTOCOL = 0X4101342B;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_TIMINGMODE 时钟定时模式无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_TIMINGMODE = 0X4101342C;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_REVERTIVEMODE 恢复模式无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_REVERTIVEMODE = 0X4101342D;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_REVWTRTIME 回切等待时间无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_REVWTRTIME = 0X4101342E;
    
    /*
     * TE_ERR_SONETCLOCK_ATTRIBTYPE 属性类型无效
     */
    public static final int TE_ERR_SONETCLOCK_ATTRIBTYPE = 0X4101342F;
    
    /*
     * TE_ERR_SONETCLOCK_BITSVECT_ERR Bits 类型错误
     */
    public static final int TE_ERR_SONETCLOCK_BITSVECT_ERR = 0X41013430;
    
    /*
     * TE_ERR_SONETCLOCK_CLKSRCVECT_ER clksrcVect 有效范围为1~3
     */
    public static final int TE_ERR_SONETCLOCK_CLKSRCVECT_ER = 0X41013431;
    
    /*
     * TE_ERR_SONETCLOCK_LBO 线路补偿无效
     */
    public static final int TE_ERR_SONETCLOCK_LBO = 0X41013432;
    
    /*
     * TE_ERR_SONETCLOCK_LINECODE 线路编码无效
     */
    public static final int TE_ERR_SONETCLOCK_LINECODE = 0X41013433;
    
    /*
     * TE_ERR_SONETCLOCK_FMT 帧格式无效 
     * */
    public static final int TE_ERR_SONETCLOCK_FMT = 0X41013434;

    
    /*
     * TE_ERR_SONETCLOCK_AISTHOLD AIS检测门阈值无效
     * */
    public static final int TE_ERR_SONETCLOCK_AISTHOLD = 0X41013435;

    
    /*
     * TE_ERR_SONETCLOCK_TSSM 传送同步状态消息无效
     * */
    public static final int TE_ERR_SONETCLOCK_TSSM = 0X41013436;

    
    /*
     * TE_ERR_SONETCLOCK_PASSTROU 不支持SSM透传T2外同步口
     * */
    public static final int TE_ERR_SONETCLOCK_PASSTROU = 0X41013437;
    
    /*
     * TE_ERR_SONETCLOCK_SVTTIME 同步质量级别时长有效范围为（0x0-0xffffff）
     * */
    public static final int TE_ERR_SONETCLOCK_SVTTIME = 0X41013438;
    
    /*
     * TE_ERR_SONETCLOCK_SSMOUT 外时钟源OutBits接口输出SSM有效值为（0x0-0xff）
     * */
    public static final int TE_ERR_SONETCLOCK_SSMOUT = 0X41013439;
    
    /*
     * TE_ERR_SONETCLOCK_SSMRECEIVED 接收的SSM无效
     * */
    public static final int TE_ERR_SONETCLOCK_SSMRECEIVED = 0X4101343A;
    
    /*
     * TE_ERR_SONETCLOCK_PST 传送同步状态消息无效
     * */    
    public static final int TE_ERR_SONETCLOCK_PST = 0X4101343B;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCKBDTYPE 仅时钟板ClockCardSet参数可修改
     * */
    public static final int TE_ERR_SONETCLOCK_CLOCKBDTYPE = 0X4101343C;
    
    /*
     * TE_ERR_SONETCLOCK_DIFFER 配置数据一致性检查同网管中数据不一致
     * */    
    public static final int TE_ERR_SONETCLOCK_DIFFER = 0X4101343D;
    
    /*
     * TE_ERR_SONET_GET_BDTYPE 获取单板类型失败
     */
    public static final int TE_ERR_SONET_GET_BDTYPE = 0X4101343E;
    
    /*
     * TE_ERR_SONET_BOARD_NOT_EXIST 单板不存在（已被拔出）
     */
    public static final int TE_ERR_SONET_BOARD_NOT_EXIST = 0X4101343F;
    
    /*
     * TE_ERR_SONET_PORT_NOT_EXIST 端口不存在
     */
    public static final int TE_ERR_SONET_PORT_NOT_EXIST = 0X41013440;
    
    /*
     * TE_SONET_ERR_PROTECT_INVALID 不存在保护规则或保护规则无效
     */
    public static final int TE_SONET_ERR_PROTECT_INVALID = 0X41013441;
    
    public static final int TE_ERR_VB_OVERMAXCOUNT = 0x41013500;

    public static final int TE_ERR_ETH_FPRIMAP_SYNCHECK = 0x41013501;

    public static final int TE_ERR_ETH_PRINUM_SYNCHECK = 0x41013502;

    public static final int TE_ERR_ETH_FDBAGE_SYNCHECK = 0x41013503;

    public static final int TE_ERR_ETH_IGMPAGE_SYNCHECK = 0x41013504;

    public static final int TE_ERR_BOARD_NOT_SUP_LPT = 0x41013505;

    public static final int TE_ERR_ETH_LPT_CNT_DIFF = 0x41013506;

    public static final int TE_ERR_ETH_LPT_DIFF = 0x41013507;

    public static final int TE_ERR_LPT_PORT_TYPE = 0x41013508;

    public static final int TE_ERR_VLAN_PRI_ERR = 0x41013509;

    public static final int TE_ERR_NOT_SUP_ATTR = 0x4101350A;

    public static final int TE_ERR_PTVLAN_NOTEXIST = 0x4101350B;

    public static final int TE_ERR_BD_NOTSUP_PTVLANPRI = 0x4101350C;

    public static final int TE_ERR_PTVLAN_NOT_SAME = 0x4101350D;
    
    public static final int TE_ERR_PTVLANNUM_NOT_SAME = 0x4101350E;
    
    public static final int TE_ERR_NE_NOTSUP_FDB = 0x4101350F;
    
    public static final int TE_ERR_NE_NOTSUP_STP = 0x41013510;
    
    public static final int TE_ERR_BD_HAVE_PTVLAN = 0x41013511;
    
    public static final int TE_ERR_LPT_PORT_PORTS = 0x41013512;
    
    public static final int TE_ERR_LPT_EPL_CONFLICT = 0x41013513;
    
    public static final int TE_ERR_ETH_VLANFIB_ACTIVESTATE = 0x41013514;

    public static final int TE_ERR_ETH_VLANFIB_VB_NOTEXIST = 0x41013515;

    public static final int TE_ERR_ETH_VLANFIB_VLAN_NOTEXIST = 0x41013516;
    
    public static final int TE_ERR_IP_NEED_VCTRUNKBIND = 0x41013517;
    
    public static final int TE_ERR_ETH_VLANFIB_VLAN_EXIST = 0x41013518;

    public static final int TE_ERR_ETH_MACADDRDISABLE_NOTEXIST = 0x41013519;

    public static final int TE_ERR_ETH_MACADDR_USED_BYMACROUTE = 0x4101351A;

    public static final int TE_ERR_ETH_MACADDR_USED_BYADDRFORBID = 0x4101351B;
    
    public static final int TE_ERR_ETH_MACADRRFORBID_EXIST = 0x4101351C;

    public static final int TE_ERR_COS_DEPEND_FLOW = 0x4101351D;

    public static final int TE_ERR_CAR_DEPEND_FLOW = 0x4101351E;

    public static final int TE_ERR_COS_OR_CAR_NOT_EXIST = 0x4101351F;

    public static final int TE_ERR_FLOW_DEPEND_COS_OR_CAR = 0x41013520;

    public static final int TE_ERR_BD_NOT_SUP_EVPLN = 0x41013521;

    public static final int TE_ERR_ETH_TUNNEL_LABEL = 0x41013522;

    public static final int TE_ERR_ETH_VC_LABEL = 0x41013523;
    
    public static final int TE_ERR_VB_PORT_BEYOND = 0x41013524;

    public static final int TE_ERR_VB_NOT_EXIST = 0x41013525;

    public static final int TE_ERR_VB_EXIST = 0x41013526;
    
    public static final int TE_ERR_VB_HAVE_LINK = 0x41013527;

    public static final int TE_ERR_VB_HAVE_VLAN = 0x41013528;

    public static final int TE_ERR_LINK_EXIST = 0x41013529;

    public static final int TE_ERR_LINK_NOT_EXIST = 0x4101352A;

    public static final int TE_ERR_VB_DIFF = 0x4101352B;

    public static final int TE_ERR_VB_LINK_DIFF = 0x4101352C;

    public static final int TE_ERR_ETH_EVPL_SYN_CHECK = 0x4101352D;

    public static final int TE_ERR_ETH_SERVICE_PORT_USED = 0x4101352E;

    public static final int TE_ERR_ETH_EVPL_VLAN_USED = 0x4101352F;

    public static final int TE_ERR_NOT_SUPPORT = 0x41013530;

    public static final int TE_ERR_BD_NOT_SUP_VCTRUNK = 0x41013531;

    public static final int TE_ERR_VCTRUNK_DIFF = 0x41013532;

    public static final int TE_ERR_ETH_EVPL_PE_USED = 0x41013533;

    public static final int TE_ERR_ETH_EVPL_P_USED = 0x41013534;

    public static final int TE_ERR_ETH_VCTRUNK_PATHERR = 0x41013535;

    public static final int TE_ERR_ETH_EVPL_BINDBYFLOW = 0x41013536;

    public static final int TE_ERR_ETH_EVPLOFFLOW_NOT_EXIT = 0x41013537;

    public static final int TE_ERR_ETH_SERVICE_NOT_EXIST = 0x41013538;

    public static final int TE_ERR_ETH_DATA_DIFFER = 0x41013539;

    public static final int TE_ERR_VB_IS_ACTIVE = 0x4101353A; 
    
    public static final int TE_ERR_VB_IS_NOT_ACTIVE = 0x4101353B; 
    
    public static final int TE_ERR_ETH_USER_EXIST = 0x4101353C; 
    
    public static final int TE_ERR_ETH_USER_ACTIVE = 0x4101353D; 
    
    public static final int TE_ERR_ETH_SERVICE_PORT_ACTIVE = 0x4101353E; 
    
    public static final int TE_ERR_ETH_SERVICE_PORT_NOT_ACTIVE = 0x4101353F; 
    
    public static final int TE_ERR_ETH_USER_NOT_EXIST = 0x41013540; 
    
    public static final int TE_ERR_VBLINK_IS_ACTIVE = 0x41013541; 
    
    public static final int TE_ERR_VBLINK_IS_DEACTIVE = 0x41013542; 
    
    public static final int TE_ERR_ETH_USER_NOT_ACTIVE = 0x41013543; 
    
    public static final int TE_ERR_VCTRUNK_DATA_ERR_FROM_NET = 0x41013544; 
    
    public static final int TE_ERR_VCTRUNK_DATA_CONFLICT_WITHNM = 0x41013545; 
    
    public static final int TE_ERR_VCTRUNK_ALREADY_EXIT = 0x41013546; 
    
    public static final int TE_ERR_VCTRUNK_IS_ACTIVE = 0x41013547; 
    
    public static final int TE_ERR_BOARD_NOTSUPPORT_VCTRUNK_ADJUST = 0x41013548; 
    
    public static final int TE_ERR_ADJUSTING_PATH_NOT_EXIST = 0x41013549; 
    
    public static final int TE_ERR_ETH_SERVICE_LABLE_USED = 0x4101354A; 
    
    public static final int TE_ERR_ETH_SERVICE_IS_ACTIVE = 0x4101354B; 
    
    public static final int TE_ERR_ETH_SERVICE_ACTIVESTATE_DIFFER = 0x4101354C; 
    
    public static final int TE_ERR_ETH_ROUTE_IS_ACTIVE = 0x4101354D; 
    
    public static final int TE_ERR_ETH_ROUTE_IS_DEACTIVE = 0x4101354E; 
    
    public static final int TE_ERR_ETH_ROUTE_ACTIVESTATE_CHANGED = 0x4101354F; 
    
    public static final int TE_ERR_ETH_SERVICE_EXISTING = 0x41013550; 
    
    public static final int TE_ERR_ETH_ADJUST_PATH_STATE_DIFFER = 0x41013551; 
    
    public static final int TE_ERR_ETH_ROUTE_SAME_SRCDES = 0x41013552; 
    
    public static final int TE_ERR_ETH_FORBID_DELETE_ACTIVATED_OBJECT = 0x41013553; 
    
    public static final int TE_ERR_ETH_SET_DEACTIVE_VLAN = 0x41013554; 
    
    public static final int TE_ERR_ETH_ADJUST_VCTRUNK_ERR = 0x41013555; 
    
    public static final int TE_ERR_CFG_ETHER_VCTRUNK_ADJUST_ERR = 0x41013556; 
    
    public static final int TE_ERR_ETH_MAC_PORT_IS_FORWARD = 0x41013558; 
    
    public static final int TE_ERR_ETH_STATIC_SERVICE_INVALID = 0x41013557; 
    
    public static final int TE_ERR_ETH_PORT_AGGR_DIFF = 0x41013559; 
    
    public static final int TE_ERR_ETH_FORWARD_MAC_PORT_CANNT_MODIFY= 0x4101355A; 
    
    public static final int TE_ERR_ETH_RING_CHECK_ERROR = 0x4101355B; 
    
    public static final int TE_ERR_FLOW_COSID_DIFF = 0x4101355C; 
    
    public static final int TE_ERR_COS_COSID_DIFF = 0x4101355D; 
    
    public static final int TE_ERR_COS_SIZE_DIFF = 0x4101355E; 
    
    public static final int TE_ERR_COS_TYPE_DIFF = 0x4101355F; 
    
    public static final int TE_ERR_COS_TAGTOS_DIFF = 0x41013560; 
    
    public static final int TE_ERR_COS_COSPRI_DIFF = 0x41013561; 
    
    public static final int TE_ERR_FLOW_ID_DIFF = 0x41013562; 
    
    public static final int TE_ERR_FLOW_PRI_DIFF = 0x41013563; 
    
    public static final int TE_ERR_NOT_EXIST_FLOW = 0x41013564; 
    
    public static final int TE_ERR_EXIST_FLOW = 0x41013565; 
    
    public static final int TE_ERR_EXIST_COS = 0x41013566; 
    
    public static final int TE_ERR_ETH_FTOUPRIMAP_SYNCHECK = 0x41013567; 
    
    public static final int TE_ERR_CFG_ETHER_SYNCHECK_ENB_PROTYPE = 0x41013568;
    
    public static final int TE_ERR_VCTRUNK_NOT_ENOUGH_FOR_RPRLINK = 0x41013569; 
    
    public static final int TE_ERR_RPR_VCTRUNK_DIFF = 0x4101356A; 
    
    public static final int TE_ERR_NET_MUTEXOPER_CREATE_RPR = 0x4101356B; 
    
    public static final int TE_ERR_NET_MUTEXOPER_DELETE_RPR = 0x4101356C; 
    
    public static final int TE_ERR_BD_NOT_SUP_ASSIGN_VCTRUNK = 0x4101356D; 
    
    public static final int TE_ERR_ETH_QINQEVPL_NOTAGWARE = 0x4101356E; 
    
    public static final int TE_ERR_ETH_NONE_LCASENABLE_PORT = 0x4101356F; 
    
    public static final int TE_ERR_NO_USABLE_LAGID = 0x41013570; 
    
    public static final int TE_ERR_UNABLETO_GET_NEID = 0x41013571; 
    
    public static final int TE_ERR_CFG_ETH_SERVICE_MIRROR_INCONSISTENT = 0x41013572; 
    
    public static final int TE_ERR_ETH_OAM_ROUTE_DATA = 0x41013573; 

    public static final int TE_ERR_OAM_MPID_IS_EXIST = 0x41013574; 
    
    public static final int TE_ERR_OAM_MPINFO_IS_SAME = 0x41013575; 
    
    public static final int TE_ERR_OAM_MP_NOTEXIST = 0x41013576; 
    
    public static final int TE_ERR_ONEOFOAMMP_NOTCONSISTENT = 0x41013577; 
    
    public static final int TE_ERR_LB_TEST_TIMEOUT = 0x41013578; 
    
    public static final int TE_ERR_ETH_EVPL_PORTORVLAN_USED = 0x41013579; 
    
    public static final int TE_ERR_ETH_QINQEVPL_CSWARE = 0x4101357A; 
    
    public static final int TE_ERR_ETH_LAGNAME_LONG = 0x4101357B; 
    
    public static final int TE_ERR_ETH_BRGMODE_INCONSISTENT = 0x4101357C; 
    
    public static final int TE_ERR_TEMPLATE_NUMBER_EXCEEDS = 0x4101357D; 
    
    public static final int TE_ERR_CFG_DLAG_NOT_EXIST = 0x4101357E; 
    
    public static final int TE_ERR_CFG_DLAG_PORT_MISMATCH = 0x4101357F; 
    
    public static final int TE_ERR_CFG_DLAG_NOTCONSISTENT = 0x41013580; 
    
    public static final int TE_ERR_CFG_BD_IN_DLAGPG = 0x41013581; 
    
    public static final int TE_ERR_TEMPLATE_DOES_NOT_EXIST = 0x41013582; 
    
    public static final int TE_ERR_ETH_BRGMODE = 0x41013583; 
    
    public static final int TE_ERR_ETH_BRGMODE_LINK_INCONSISTENT = 0x41013584; 
    
    public static final int TE_ERR_ETH_VB_LINK_TYPE = 0x41013585; 
    
    public static final int TE_ERR_ETH_VLAN_ACTIVESATE = 0x41013586; 
    
    public static final int TE_ERR_FLOW_SVLAN_DIFF = 0x41013587; 
    
    public static final int TE_ERR_FLOW_CVLAN_DIFF = 0x41013588;
    
    public static final int TE_ERR_FLOW_VBID_DIFF = 0x41013589;
    
    public static final int TE_ERR_FLOW_FLOWSHAPINGID_DIFF = 0x4101358A; 
    
    public static final int TE_ERR_FLOW_SCVLAN_DIFF = 0x4101358B; 
    
    public static final int TE_ERR_COS_OR_CAR_OR_FLOWSHAPING_NOT_EXIST = 0x4101358C;
    
    public static final int TE_ERR_FLOWSHAPING_ID_DIFF = 0x4101358D; 
    
    public static final int TE_ERR_FLOWSHAPING_PORT_DIFF = 0x4101358E; 
    
    public static final int TE_ERR_FLOWSHAPING_PORTTYPE_DIFF = 0x4101358F; 
    
    public static final int TE_ERR_FLOWSHAPING_CIR_DIFF = 0x41013590; 
    
    public static final int TE_ERR_FLOWSHAPING_CBS_DIFF = 0x41013591; 
    
    public static final int TE_ERR_FLOWSHAPING_PIR_DIFF = 0x41013592; 
    
    public static final int TE_ERR_FLOWSHAPING_PBS_DIFF = 0x41013593; 
    
    public static final int TE_ERR_FLOWSHAPING_PRI_DIFF = 0x41013594; 
    
    public static final int TE_ERR_CFG_DLAG_ID_EXIST = 0x41013595; 
    
    public static final int TE_ERR_CFG_DLAG_BOARD_MISMATCH = 0x41013596; 
    
    public static final int TE_ERR_CVLANID_NOT_BE_EMPTY = 0x41013597; 
    
    public static final int TE_ERR_SVLANID_NOT_BE_EMPTY = 0x41013598; 
    
    public static final int TE_ERR_CVLANID_NOT_BE_REPEATED= 0x41013599; 
    
    public static final int TE_ERR_FLOWSHAPINGEXIST = 0x4101359A; 
    
    public static final int TE_ERR_FLOWSHAPING_DEPEND_FLOW = 0x4101359B;

	//读取Psn是否存在SNCP保护字符串
	public  static final  int TE_ERR_PSN_EXIST_SNCP = 0x41014231;

	//读取Psn在低阶交叉表中存在交叉
	public static final int TE_ERR_PSN_EXIST_LOW_ORDER_XC = 0x41014232;

	//**************************************************************
	// 网络拓扑相关的错误码
	//**************************************************************
	public  static final  int TE_NW_ERROR                                 =0x41014300 ;//表示操作失败
	public static final int TE_NW_RESOURCE_CONFILICT=0x41014301;//资源冲突
	public static final int TE_NW_SNNAME_NOTUNIQUE=0x41014304;//SN名称非唯一
	public static final int TE_NW_SNNAME_UNKOWN=0x41014305;//SN名称未填写
	public static final int TE_NW_NOTVIRTUALSHARE=0x41014306;//不可用虚级联时隙
	public static final int TE_NW_NOTALLOWSHARE=0x41014307;//不可共享
	public static final int TE_NW_PARTFAILED=0x41014308;//部分失败

	//Sub network 类型错误码
	public static final int TE_NW_SN_HAVEEXIST						= 0x41014314;
	public static final int TE_NW_SN_NOTEXIST						= 0x41014315;
	public static final int TE_NW_SN_HAVE_RELATESN					= 0x41014316;
	public static final int TE_NW_NE_CANNOT_CREATE_OUTPORT          = 0x41014317;

	//SNNode类型错误码
	public static final int TE_NW_SNNODE_HAVE_XC					= 0x41014328;
	public static final int TE_NW_SNNODE_HAVE_BEEN_DNI              = 0x41014329;
	public static final int TE_NW_SNNODE_HAVEEXIST                  = 0x4101432a;
	public static final int TE_NW_SNNODE_NOTEXIST					= 0x4101432b;
	public static final int TE_NW_SNNODE_PART                       = 0x4101432c;
	public static final int TE_NW_SNNODE_STATE_NOT_AVAILABLE        = 0x4101432d;
	// 出口端口错误码
	public static final int TE_NW_OUTSYSPORT_HAVEEXIST              = 0x4101432e;
	public static final int TE_NW_OUTSYSPORT_NOTEXIST               = 0x4101432f;
	public static final int TE_NW_OUTSYSPORT_HAVE_XC                = 0x41014330;
	public static final int TE_NW_OUTSYSPORT_HAVE_TRAIL             = 0x41014331;

	public static final int TE_NW_NO_EQUIPMENT = 0x41014368;
	public static final int TE_NW_NO_MSTRAIL = 0x41014369;
	public static final int TE_NW_PORT_HAVEBEENUSED = 0x4101436a;

	//子网快速连接错误码
	public static final int TE_NW_OID_NOT_EXIST                             = 0x410143c9;
	public static final int TE_NW_SEARCHINFO_SEARCH_NO_P_CHAIN              = 0x410143ca;
	public static final int TE_NW_SEARCHINFO_SEARCH_NO_P_RING               = 0x410143cb;
	public static final int TE_NW_SEARCHINFO_SEARCH_UPSR                    = 0x410143cc;
	public static final int TE_NW_SEARCHINFO_SEARCH_BPSR                    = 0x410143cd;
	public static final int TE_NW_SEARCHINFO_SEARCH_2WIRE_ULSR              = 0x410143ce;
	public static final int TE_NW_SEARCHINFO_SEARCH_2WIRE_BLSR              = 0x410143cf;
	public static final int TE_NW_SEARCHINFO_SEARCH_4WIRE_BLSR              = 0x410143d0;
	public static final int TE_NW_SEARCHINFO_SEARCH_SNCP_NODE               = 0x410143d1;
	public static final int TE_NW_SEARCHINFO_CREATE_NO_P_CHAIN              = 0x410143d2;
	public static final int TE_NW_SEARCHINFO_CREATE_NO_P_RING               = 0x410143d3;
	public static final int TE_NW_SEARCHINFO_CREATE_UPSR                    = 0x410143d4;
	public static final int TE_NW_SEARCHINFO_CREATE_BPSR                    = 0x410143d5;
	public static final int TE_NW_SEARCHINFO_CREATE_2WIRE_ULSR              = 0x410143d6;
	public static final int TE_NW_SEARCHINFO_CREATE_2WIRE_BLSR              = 0x410143d7;
	public static final int TE_NW_SEARCHINFO_CREATE_4WIRE_BLSR              = 0x410143d8;
	public static final int TE_NW_SEARCHINFO_CREATE_SNCP_NODE               = 0x410143d9;
	public static final int TE_NW_SEARCHINFO_SEARCH_MSP_PLUS                = 0x410143da;
	public static final int TE_NW_SEARCHINFO_SEARCH_MSP_COLON               = 0x410143db;
	public static final int TE_NW_SEARCHINFO_CREATE_MSP_PLUS                = 0x410143dc;
	public static final int TE_NW_SEARCHINFO_CREATE_MSP_COLON               = 0x410143dd;
	public static final int TE_NW_NULL_POINTER                              = 0x410143de;

	// DNI子网拓扑发现相关错误码
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_MSP_MSP = 0X410143df;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_MSP_MSP = 0X410143e0;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_SNCP_SNCP = 0X410143e1;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_SNCP_SNCP = 0X410143e2;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_SNCP_MSP = 0X410143e3;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_SNCP_MSP = 0X410143e4;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_2NODE_MSP = 0X410143e5;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_2NODE_MSP = 0X410143e6;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_2NODE_SNCP = 0X410143e7;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_2NODE_SNCP = 0X410143e8;
	public static final int TE_NW_NE_NOT_IN_NET=0x410143e9;
	public static final int TE_NW_DELETE_DNI_PARTLY_FAIL=0x410143ea;
	public static final int TE_NW_SN_CAL_PROTOCOL_FAILURE=0x410143eb;
	public static final int TE_NW_CREATE_SN_BACK_ROLL_ERR=0x410143ec; // 创建子网失败后回退出错
	public static final int TE_NW_CREATE_SN_BACK_ROLL_SUCCEED=0x410143ed;
	public static final int TE_NW_SEARCH_SN_CANCEL=0x410143ee;//用户在选择路由出现异常或取消时。

	//如果当前子网已经绑定了vc4trail[或或下TYPE下CBR的VC12trail]给与可用提示。
	public static final int TE_NW_SN_HAVE_RELATE_VC4TRAIL =0x410143ef;
	//2节点dni子网不能创建环
	public static final int TE_NW_SN_CAN_NOT_CREATE_2_NODE_RING =0x410143f0;

	//获得Psn的M值失败
	public static final int TE_NW_SN_GET_PARAMETER_M_FAIL =0x410143f1;
	//获得Psn的N值失败
	public static final int TE_NW_SN_GET_PARAMETER_N_FAIL =0x410143f2;
	// 删除子网后回退失败
	public static final int TE_NW_DELETE_SN_BACK_ROLL_ERR = 0x410143f3;
	// 删除子网后回退成功
	public static final int TE_NW_DELETE_SN_BACK_ROLL_SUCCEED = 0x410143f4;

	//客户相关错误码
	public static final int TE_NW_CUSTOMER_EXIST = 0x410143f5;
	public static final int TE_NW_CREAT_CUSTOMER_FAIL = 0x410143f6;
	public static final int TE_NW_CUSTOMER_NOT_EXIST = 0x410143f7;
	public static final int TE_NW_CUSTOMER_HAVE_TRAIL = 0x410143f8;
	public static final int TE_NW_DELETE_CUSTOMER_FAIL = 0x410143f9;
	public static final int TE_NW_MODIFY_CUSTOMER_FAIL = 0x410143fa;
	public static final int TE_NW_CUSTOMER_NAME_EXIST = 0x410143fb;
	public static final int TE_NW_GET_CUSTOMER_FAIL = 0x410143fc;
	public static final int TE_NW_TRAIL_TYPE_NO_CUSTOMER = 0x410143fd;
	public static final int TE_NW_CUSTOMER_NAME_CAN_NOT_NULL = 0x410143fe;
	public static final int TE_NW_CUSTOMER_NAME_LENGTH_TOO_LONG = 0x410143ff;
	public static final int TE_NW_CUSTOMER_LINKMAN_LENGTH_TOO_LONG = 0x41014400;
	public static final int TE_NW_CUSTOMER_PHONE_LENGTH_TOO_LONG = 0x41014401;
	public static final int TE_NW_CUSTOMER_EMAIL_LENGTH_TOO_LONG = 0x41014402;
	public static final int TE_NW_CUSTOMER_ADDRESS_LENGTH_TOO_LONG = 0x41014403;
	public static final int TE_NW_CUSTOMER_MEMO_LENGTH_TOO_LONG = 0x41014404;
	public static final int TE_NW_CUSTOMER_ZIPCODE_LENGTH_TOO_LONG = 0x41014405;
	public static final int TE_NW_CUSTOMER_PHONE_ERRR = 0x41014407;

	public static final int TE_NW_PROGRAMERROR = 0x41014408;// 程序异常
	public static final int TE_NW_PARAMISSING = 0x41014409;// 关键参数丢失


	// 不支持定义z型环保护
	public static final int TE_NW_NOT_SUPPORT_DEFINE_SNCP_WITH_TYPERING = 0x4101440a;
	//只有SNCP保护已经存在
	public static final int TE_NW_ONLY_SNCP_EXIST = 0x4101440b;




	//**************************************************************
	// 电路检测相关的错误码
	//**************************************************************
	//XC冲突检测进行时，再试一次冲突检测
	public static final int TEERROR_TRAIL_CHECKER_ALREADY_RUNNGING = 0x4101440d;
	//没有找到相关网元
	public static final int TEERROR_TRAIL_CHECKER_NO_NEs = 0x4101440e;
	//不是多厂商电路，不需要检测
	public static final int TEERROR_TRAIL_CHECKER_MSTrail = 0x4101440f;
	//有稀疏交叉
	public static final int TEERROR_TRAIL_CHECKER_SPARSE_XC = 0x41014410;
	//有交叉映射错误
	public static final int TEERROR_TRAIL_CHECKER_XCMAPERR = 0x41014411;
	//有TP处于Ready状态
	public static final int TEERROR_TRAIL_CHECKER_TRAIL_CLOSED = 0x41014412;
	//有OID不是TTP
	public static final int TEERROR_TRAIL_CHECKER_OID_ISNOT_TTP = 0x41014413;
	//没有临时电路
	public static final int TEERROR_TRAIL_CHECKER_NO_TEMPTRAIL = 0x41014414;
	//无效参数
	public static final int TEERROR_TRAIL_CHECKER_INVALID_PARA = 0x41014415;
	//取消检测
	public static final int TEERROR_TRAIL_CHECKER_CANCEL_CHECK = 0x41014416;
	//不能读取TP属性
	public static final int TEERROR_TRAIL_CHECKER_CANNOT_READ_MO = 0x41014417;
	//ASN1解码出错
	public static final int TEERROR_TRAIL_CHECKER_ASN_DECODE_ERROR = 0x41014418;
	//内存分配出错
	public static final int TEERROR_TRAIL_CHECKER_NO_ENOUGH_MEMORY = 0x41014419;
	//MO不是TE电路
	public static final int TEERROR_TRAIL_CHECKER_MO_ISNOT_TETRAIL = 0x4101441a;

	//检测结果已被删除
	public static final int TEERROR_TRAIL_CHECKER_CHECK_RESULT_DELETED = 0x4101441b;

	//电路不完整
	public static final int TEERROR_TRAIL_CHECKER_TRAIL_INCOMPLETE = 0x4101441c;

	//业务验证错误
	public static final int TEERROR_TRAIL_SEARCH_VERIFY_TRAIL = 0x4101441d;

	//不支持XY类型的业务
	public static final int TEERROR_NET_XY_TRAIL_NOT_SUPPORT = 0x4101441e;

	//新类型网元不能创建sncp
	public static final int TE_NW_NEWTYPE_NOT_CREATE_SNCP = 0x4101441f;
	
	//支持155的设备不支持4F-Ring
	public static final int TE_NW_155DEVICE_UNSUPPORT_4FRING = 0x41014420;
	
	public static final int TE_ERROR_QUERY_OBJECT_IS_NOT_TRAIL = 0x41014425;  //查询的业务实体不是端到端业务
	public static final int TRAIL_ERROR_NO_SERVER_CONNECTION =0x41014426; //当前所在端口没有服务层连接
	public static final int TEERR_CREATE_UI_TRAIL_ON_PP = 0x41014427; //统一PP不能创建断层业务 

	//所在的子网没有网元
	public static final int TE_ERR_PSNVERIFY_NE_NOT_EXIST = 0x41014428;
	//逻辑系统不存在
	public static final int TEERR_PSN_VERIFY_LOGICSYS_NOT_EXIST = 0x41014429;

	//删除子网时存在独立网元
	public static final int TE_NW_DELETE_INDEP_NODE = 0x4101442a;

	//TTP不存在与网元中，需要手动接口视图了
	public static final int TE_ERR_TTP_NOT_EXIST_NEED_INTERFACE_BD = 0x4101442b;

	//**************************************************************
	// 复制上下电路相关的错误码
	//**************************************************************
	// 复制上下电路，源端不一致
	public static final int TEERROR_COPY_SRC_NE_OR_DST_NE_NOT_EQUAL = 0x4101442c;
	// 复制上下电路，源端时隙不等于目的断时隙
	public static final int TEERROR_COPY_SRC_TS_NOT_EQUAL_TO_DST_TS = 0x4101442d;
	// 复制上下电路，源端时隙等于目的断时隙
	public static final int TEERROR_COPY_SRC_TS_OR_DST_TS_EQUAL = 0x4101442e;
	// MS电路不存在
	public static final int TEERR_MSTRAIL_NOT_EXIST = 0x4101442f;

	//**************************************************************
	//该值作为SM网部分TE错误码导入的终止，新增的SM网TE错误码在该值之前进行编号
	//**************************************************************
	public static final int TE_NW_END									= 0x410145ff;
	
	//**************************************************************
	// 板卡及DSET相关的错误码
	//**************************************************************
	//DSET增加的时候：DSET槽位已经被加入到其他DSET中
	public  static final  int TEERR_DSET_SLOT_NOT_NULL               = 0x41014821;
	//DSET增加的时候：槽位必须同一种类型
	public  static final  int TEERR_DSET_SRC_BRD_TYPE_NOT_SAME       = 0x41014822;
	//DSET增加和修改的时候：任务编号相同
	public  static final  int TEERR_TASKNO_SAME              = 0x41014823;
	//未找到相应的端口
	public  static final  int TEERROR_NOT_FOUNT_MAP_PORT              = 0x41014824;
	//端口不空闲
	public  static final  int TEERROR_PORT_IS_NOT_IDEL				 = 0x41014825;
	//不是同一种板卡类型
	public  static final  int TEERROR_BOARDTYPE_NOT_CONSISTENT        = 0x41014826;
	//换板，源目的网元不一致
	public  static final  int TEERROR_MOVEBOARD_NE_NOT_CONSISTENT	 = 0x41014827;
	//可用端口不足
	public  static final  int TEERROR_PORT_NOT_ENOUGH            		= 0x41014828;
	//当前板卡类型与槽位已经存在板卡不一致
	public  static final  int TEERROR_BOARDTYPE_SLOTID_SAME            = 0x41014829;
	//不是TU类型的板卡，不应该删除逻辑用户
	public  static final  int TEERROR_NOT_TU_BOARD            = 0x4101482a;
	//该TU板卡没有逻辑用户，不应该删除逻辑用户
	public  static final  int TEERROR_NO_LOGICSYS_FOR_BOARD            = 0x4101482b;

	//创建Mo失败
	public  static final  int TEEER_NOT_CREATE_MO            = 0x4101482c;
	//端口等级不一致
	public  static final  int TEERROR_PORT_LEVEL_NOT_SAME     = 0x4101482d;
	//网元不是SDH网元
	public  static final  int TEERROR_NOT_SDHNE     = 0x4101482e;
	//当前板卡类型不支持
	public  static final  int TEERR_NOT_SUPPORT_THIS_BOARDTYPE     = 0x4101482f;
	//校验配置物理槽位是否足够
	public  static final  int TEERR_SLOT_NO_NOT_ENOUGH     = 0x41014830;
	//TU板卡不能加到PDS中
	public  static final  int TEERROR_TU_BOARD_IN_TPSGROUP    = 0x41014831;
	//MSP增加保护错误码
	//1.网元中不存在光路
	public  static final  int TE_ERR_MSPADD_NOFIBER_DEL    = 0x41014832;
	//2.保护电路两端的网元端口数不足
	public  static final  int TE_ERR_MSPADD_NOPORTNUM    = 0x41014833;
	//3.子网为空  子网中无网元
	public  static final  int TE_ERR_MSPADD_SNEMPTY    = 0x41014834;
	//4.临时电路属性错误
	public  static final  int TE_ERR_MSPADD_NOTOPOMIBID    = 0x41014835;
	//5.创建保护电路时 保护电路经过的网元不可用
	public  static final  int TE_ERR_MSPADD_BUILDLINKMIB    = 0x41014836;
	//6.电路端口不存在
	public  static final  int TE_ERR_MSPADD_NOSUCHPORT    = 0x41014837;
	//7.光纤上没有电路什么都不做
	public  static final  int TE_ERR_MSPADD_NOTRAILONFIBER    = 0x41014838;
	//8.错误子网
	public  static final  int TE_ERR_MSPADD_NOTSUPPORTSUBNET    = 0x41014839;
	//9.动态交叉错误
	public  static final  int TE_ERR_MSPADD_DYNAMICCAST    = 0x4101483a;
	//10.数据库插入错误
	public  static final  int TE_ERR_MSPADD_CANTCONT    = 0x4101483b;
	//11.创建电路mo 错误
	public  static final  int TE_ERR_MSPADD_BUILDTRAILMO    = 0x4101483c;
	//12.MSP增加保护中源宿阶数不符合要求
	public  static final  int TE_ERR_MSPADD_NODEEXCEED    = 0x4101483d;
	//13.DNI子网与外部MSP线性关联错误
	public  static final  int TE_ERR_MSPADD_DNINODE    = 0x4101483e;
	//14.回退成功
	public  static final  int TE_ERR_MSPADD_ROLLBACKOK    = 0x4101483f;
	//15.APSC不能将线路卡配置成保护卡
	public  static final  int TE_ERR_MSPADD_STARTAPSC    = 0x41014840;
	//槽位只能用于保护
	public  static final  int TEERROR_SLOT_ONLY_FOR_PROTECT     = 0x41014841;
	//带宽不足无法增加TU板卡
	public  static final  int TEERROR_LU_CAPACITY_NOT_ENOUGH     = 0x41014842;
	//DNI子网不存在
	public  static final  int TE_NW_DNI_SN_NOTEXIST     = 0x41014843;
	//MSP增加保护时新增网元不支持交叉
	public  static final  int TEERROR_MSPADD_ADDNE_NOT_SUPPORT_XC     = 0x41014844;
	//ECT目的板卡需要增加IFBD
	public  static final  int TEERROR_NOT_SUPPORT_BOARD_NEED_IFBD     = 0x41014846;
	
	
 
	//互斥操作错误码
    public  static final  int TE_ERR_NET_MUTEXOPER_MODIFY_TRAIL			= 0x41014847;
    public  static final  int TE_ERR_NET_MUTEXOPER_SEARCH_TRAIL			= 0x41014848;
    public  static final  int TE_ERR_NET_MUTEXOPER_EXPAND				= 0x41014849;
    public  static final  int TE_ERR_NET_MUTEXOPER_CREATE_TRAIL		= 0x4101484a;
    public  static final  int TE_ERR_NET_MUTEXOPER_COPY_TRAIL			= 0x4101484b;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_TRAIL		= 0x4101484c;
    public  static final  int TE_ERR_NET_MUTEXOPER_MAINTAIN_TRAIL		= 0x4101484d;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_FIBER		= 0x4101484e;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_PSN			= 0x4101484f;
    public  static final  int TE_ERR_NET_MUTEXOPER_SEARCH_PSN			= 0x41014850;
    
    //TE内部错误
    public  static final  int TE_ERR_NET_DETERMIME_TS					= 0x41014851;
    public  static final  int TE_ERR_NET_CHOOSE_SNCP					= 0x41014852;    //选择SNCP端口
    public  static final  int TE_ERR_NET_ADAPT_TRAILXC_NO_LOGICSYS		= 0x41014853;
    
    
    public  static final  int TE_ERR_NET_ADAPT_TRAILXC_SDHXC_CONFLICT	= 0x41014854;    //SDH网元和电路端口存在交叉关系(汇聚)

    public  static final  int TE_ERR_NET_GET_CIRCUITSTAT				= 0x41014855;    //获取电路状态失败

    //多厂商服务报FP的错误码
    
    
    //1.网元端回式线协议不一致，MSP环网中网元一端和其它网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NE_PROTOCOL_DIFF_WITH_NM        = 0x41014856;
    //2.网元端回式线协议不一致，MSP环网中网元和其它网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NE_PROTOCOL_DIFF_WITH_OTHERS    = 0x41014857;
    //3.网元端回式线协议不一致，MSP环网中NM和网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NM_PROTOCOL_DIFF_WITH_OTHERS    = 0x41014858;
    //4.网元端回式线协议不一致，MSP环网的网元和其它网元（不包括NM）回式线协议不一致
    public  static final  int TE_ERR_NET_MSP_RING_PROTOCOLTYPE_DIFF_ON_NM    = 0x41014859;
    //5.网元端回式线协议不一致，MSP环网的网元和其它网元（包括NM）回式线协议不一致
    public  static final  int TE_ERR_NET_MSP_RING_PROTOCOLTYPE_DIFF_ON_NE    = 0x4101485a;
    //6.网元端MSP参数不一致，网元MSP参数中LocalID和NM不一致
    public  static final  int TE_ERR_NET_NE_LOCALID_DIFF_WITH_NM        = 0x4101485b;
    //7.网元端MSP参数不一致，网元MSP参数中MaxNodeID和NM不一致
    public  static final  int TE_ERR_NET_NE_MAXNODEID_DIFF_WITH_NM        = 0x4101485c;
    //8.网元端MSP参数不一致，网元MSP参数中WNodeID和ENodeID和NM不一致
    public  static final  int TE_ERR_NET_NE_W_E_NODEID_DIFF_WITH_NM    = 0x4101485d;
    //9.网元端MSP参数不一致，网元MSP参数中LocalID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_LOCALID_WRONG            = 0x4101485e;
    //10.网元端MSP参数不一致，网元MSP参数中MaxNodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_MAXNODEID_WRONG            = 0x4101485f;
    //11.网元端MSP参数不一致，网元MSP参数中WNodeID和ENodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_W_E_NODEID_WRONG        = 0x41014860;
    //12.网元端MSP参数不一致，NM端MSP参数中LocalID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_LOCALID_WRONG            = 0x41014861;
    //13.网元端MSP参数不一致，NM端MSP参数中MaxNodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_MAXNODEID_WRONG            = 0x41014862;
    //14.网元端MSP参数不一致，NM端MSP参数中WNodeID和ENodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_W_E_NODEID_WRONG        = 0x41014863;
    //15.网元端MSP参数不一致，MSP参数初值错误NM端
    public  static final  int TE_ERR_NET_NE_MSPPARA_DIFF_WITH_NM        = 0x41014864;
    
    //16.网元端SD参数不一致，网元SD参数中SdFlag和NM不一致
    public  static final  int TE_ERR_NET_NE_SDFLAG_DIFF_WITH_NM            = 0x41014865;
    //17.网元端Wrt参数和NM不一致
    public  static final  int TE_ERR_NET_NE_WRT_DIFF_WITH_NM            = 0x41014866;
    //18.网元端SD参数不一致，MSP环网中网元和NM之间SD参数不一致
    public  static final  int TE_ERR_NET_MSP_RING_SDFLAG_DIFF_ON_NM        = 0x41014867;
    //19.网元端SD参数不一致，MSP环网中网元和其它网元之间SD参数不一致
    public  static final  int TE_ERR_NET_MSP_RING_SDFLAG_DIFF_ON_NE        = 0x41014868;
    //20.网元端Wrt参数不一致，MSP环网中网元和NM之间Wrt器不一致
    public  static final  int TE_ERR_NET_MSP_RING_WRT_DIFF_ON_NM        = 0x41014869;
    //21.网元端Wrt参数不一致，MSP环网中网元和其它网元之间Wrt器不一致
    public  static final  int TE_ERR_NET_MSP_RING_WRT_DIFF_ON_NE        = 0x4101486a;
    //22.增量创建不M保护，在查询选路的时候失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK      = 0x4101486b;
    //23.搜索路由成功以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_SEARCH_PSN_OK_MSP_PARA_CHECK_ERR   = 0x4101486c;
    //24.搜索路由失败以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_SEARCH_PSN_ERR_MSP_PARA_CHECK_ERR   = 0x4101486d;
    
    //20.增量创建不M保护，在查询选路过程中，网元选定的Psn失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK_ON_NE = 0x4101486e;
    //20.增量创建不M保护，在查询选路过程中，NM选定的Psn失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK_ON_NM = 0x4101486f;
    
    //21.增量创建不M保护，在创建MSP保护mo的过程失败
    public  static final  int TE_ERR_NET_MUTEXOPER_CREATE_PSN            = 0x41014870;
    
    //22.搜索路由成功以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_CREATE_PSN_OK_MSP_PARA_CHECK_ERR   = 0x41014871;
    //24.搜索路由失败以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_CREATE_PSN_ERR_MSP_PARA_CHECK_ERR   = 0x41014872;
    
    //不M保护中，将MSP协议值通过网元转换为MSP协议参数
    public  static final  int TE_ERR_NET_GET_MSPMAINTAIN_PARA           = 0x41014873;
    
    //环网M协议参数，在子网配置部分不可配置
    public  static final  int TE_ERR_NET_NOT_SUPPORT_NEW_PROTOCOL       = 0x41014874;
    
    //M协议参数已经不支持
    public  static final  int TE_ERR_NET_NOT_SUPPORT_OLD_PROTOCOL       = 0x41014875;
    
    //新老M协议参数，通过选路不能选择PSN
    public  static final  int TE_ERR_NET_OLD_AND_NEW_PROTOCOL_NOT_PSN   = 0x41014876;
    
    //PE-PE业务在MO中，计算子网协议错误
    public  static final  int TE_ERR_NET_SN_CAL_PROTOCOL_ERR = 0x41014877;

    //拆分电路时，获得必经节点相关时隙
    public  static final  int TE_ERR_NET_SELECTALLMUSTPASSTS_DETERMIME_TS = 0x41014878;

    //PE-PE业务在MO中，根据选路结果计算子网协议错误,修改quit mo
    public  static final  int TE_ERR_NET_CREATE_SN_OK_SET_PROTOCOL_ERR=0x41014879;

    //PE-PE业务在MO中，计算子网协议错误
    public  static final  int TE_ERR_NET_SET_PROTOCOL_FAILURE=0x4101487a;

    //网元不支持定义SNCP
    public  static final  int TE_ERR_NET_NE_NOT_SUPPORT_DEFINE_SNCP=0x4101487b;
    
    //查询网元器件信息，返回异常错误码
    public  static final  int TE_ERR_NET_MUTEXOPER_VERIFY_PSN=0x4101487c;
    
    //拓扑验证，获得DNI链路两端M协议时判断交叉过程中MSP方式不支持发现为PE-PE业务时的处理
    public  static final  int TE_ERR_NET_CREATE_DNI_FIND_MSP_PROTOCOL_ERR=0x4101487d;
    
    //拓扑验证，修改quit mo
    public  static final  int TE_ERR_NET_CREATE_DNI_OK_SET_PROTOCOL_ERR=0x4101487e;
    //新增4F-Ring,创建时不支持老的M参数
    public  static final  int TE_ERR_NET_4F_PSN_NOT_SUPPORT_OLD_PROTOCOL=0x4101487f;
    
    
	//*************************************业务分配************************************
	// MSP环网中网元和NM之间抑制状态不一致
	public  static final  int TE_ERR_NET_MSP_RING_SQUELCH_DIFF_0N_NM = 0x41014880;
	// MSP环网中网元和其它网元之间抑制状态不一致
	public  static final  int TE_ERR_NET_MSP_RING_SQUELCH_DIFF_0N_NE = 0x41014881;
	// 向网元下发抑制命令出错
	public  static final  int TE_ERR_NET_SQUELCH_SENDCMD_ERROR = 0x41014882;
	// 网元返回的抑制状态与NM的不一致
	public  static final  int TE_ERR_NET_NE_SQUELCH_DIFF_WITH_NM = 0x41014883;
	// 创建DNI时获取抑制状态PARA_SQUELCH_FLAG失败
	public  static final  int TE_ERR_NET_CREATE_DNI_GET_SQUELCH_FLAG = 0x41014884;
	// 创建DNI成功后设置抑制状态PARA_SQUELCH_FLAG失败
	public  static final  int TE_ERR_NET_CREATE_DNI_OK_SET_SQUELCH_FLAG_ERR = 0x41014885;
	// 发现时隙，检测时隙状态
	public  static final  int TE_ERR_NET_CHECK_RES_IDLE_DETERMIME_TS = 0x41014886;
	//绑定PPATH信息错误
	public static final  int TE_ERR_NET_BIND_PPRING = 0x41014887;
	//创建PSN的链路创建信息错误
	public static final  int TE_ERR_NET_CREATE_PSN_LINKINFO = 0x41014888;
	//取消获取级联子网的选路算法
	public static final  int TE_ERR_NET_GET_TSPIC_CANCEL = 0x41014889;

	//PAINT 端口被硬件占用
	public static final  int TE_ERR_NET_PORT_IS_HARDWARE_REG = 0x4101488a;
	
	//时隙信息或端口信息不支持端口注册与去注册功能
	public static final  int TEERROR_NOT_SUPPORT_REG_ATTR = 0x4101488b;
	
	//VC4业务上存在激活电路，不能去激活
	public static final  int TE_ERR_NET_VC4TRAIL_HAVE_ACTIVE_CIRCUIT_CANNOT_DEACTIVE = 0x4101488c;
	
	//电路下存在激活的以太业务，不能进行去激活操作
	public static final  int TE_ERR_NET_CIRCUIT_HAVE_ACTIVE_ETHERTRAIL_CANNOT_DEACTIVE = 0x4101488d;
	
	//VC4上存在电路，不能删除VC4
	public static final  int TE_ERR_NET_VC4TRAIL_HAVE_CIRCUIT_CANNOT_DELETE = 0x4101488e;
	
	//以太业务下存在电路，不能删除
	public static final  int TE_ERR_NET_CIRCUIT_HAVE_ETHERTRAIL_CANNOT_DELETE = 0x4101488f;

    public  static final int TE_OAMS_NO_VALIDATE_USER_LOGIN_ERR                 = 0x4103701B;		//Not a valid account for login!
    public  static final int TE_OAMS_NO_CONF_CORRESPONDING_RELATION_ERR         = 0x4103701C;		//No corresponding relationship configure table!
    public  static final int TE_OAMS_CONNECTION_FAILED_OR_TIMEOUT_ERR           = 0x4103701D;		//Connect server failed or operation server timeout.
    public  static final int TE_OAMS_START_PARAM_NUM_ERR                        = 0x4103701E;		//Start parameter number error, or not enough!
    public  static final int TE_OAMS_CLIENT_ALREADY_RUNNING                     = 0x4103701F;		//Client already running, you can't login again!
    public  static final int TE_OAMS_START_PARAM_DATE_ERR                       = 0x41037020;		//Server: the local time has not synchronized. 
    public  static final int TE_OAMS_SURE_TO_QUIT_SYSTEM                        = 0x41037021;		//Sure to quit system?
    public  static final int TE_OAMS_SURE_TO_CLOSE_SERVER                       = 0x41037022;		//Sure to close server?
    public  static final int TE_OAMS_CLOSE_SERVER_FAILED_ERR                    = 0x41037023;		//Close server failed, server cannot response.	
    public  static final int TE_OAMS_CONNECT_SERVER_FAILED_ERR                  = 0x41037024;   //无法连接服务器。
    public  static final int TE_OAMS_LOAD_BOARD_STATIC_DATA_FAILED_ERR          = 0x41037025;   //无法加载单板静态信息。
    public  static final int TE_OAMS_QUERY_BOARD_DATA_FAILED_ERR                = 0x41037026;
    public  static final int TE_OAMS_QUERY_NE_DATA_FAILED_ERR                   = 0x41037027;		//无法加载网元静态信息。
    public  static final int TE_OAMS_RELATIONSHIP_TABLE_NO_CONF_ERR             = 0x41037028;		//对应关系表未配置。
    public  static final int TE_OAMS_NO_NE_DATA_ERR                             = 0x41037029;		//没有网元数据。
    public  static final int TE_OAMS_QUERY_RELATIONSHIP_TABLE_FAILED_ERR        = 0x4103702A;		//Can't get the corresponding relationship table.
    public  static final int TE_OAMS_SAVE_TOPO_DATA_FAILED_ERR                  = 0x4103702B;		//Can't save topo data to server, close system failed, do not recover.
    public  static final int TE_OAMS_SAVE_SOR_FILE_TO_SERVER_FAILED_ERR         = 0x4103702C;		//Can't save SOR file to file server, operation failed, try again?
    public  static final int TE_OAMS_SAVE_RELATIONSHIP_TABLE_FAILED_ERR         = 0x4103702D;		//Can't save relationship table to server, operation failed, do not recover.	
    public  static final int TE_OAMS_FMU_BOARD_NE_NOT_EXIST_ERR                 = 0x4103702E;		//There are FMU boards of the NE but not existing in the corresponding relationship table, please check it!
    public  static final int TE_OAMS_MODIFY_USER_INFO_FAILED_ERR                = 0x4103702F;		//修改用户信息失败。
    public  static final int TE_OAMS_MODIFY_USER_INFO_SUCCEED                   = 0x41037030;		//User account modified successfully.
    public  static final int TE_OAMS_NO_USER_NAME_ERR                           = 0x41037031;		//User name cannot be empty, please fill in user name and password.
    public  static final int TE_OAMS_USER_NAME_TOO_LONG_ERR                     = 0x41037032;		//User name too long, please input again.
    public  static final int TE_OAMS_NO_PASSWORD_ERR                            = 0x41037033;		//Password cannot be empty, please fill in user name and password.
    public  static final int TE_OAMS_PASSWORD_TOO_LONG_ERR                      = 0x41037034;		//Password too long, please input again.
    public  static final int TE_OAMS_USER_NAME_HAS_ILLEGAL_CHARACTER_ERR        = 0x41037035;		//User name has illegal character, please input again.
    public  static final int TE_OAMS_PASSWORD_HAS_ILLEGAL_CHARACTER_ERR         = 0x41037036;		//Only letters, numbers and "_"can be the chars of a password, please input again.
    public  static final int TE_OAMS_WHETHER_TO_SAVE_CURVE_INFO                 = 0x41037037;		//Do you want to save curve info?
    public  static final int TE_OAMS_REFRACTIVE_INDEX_ERR                       = 0x41037038;		//Refractive index dosen't be empty, please input again!
    public  static final int TE_OAMS_READING_STATIC_TOPO_DATA                   = 0x41037039;		//Readinging static topo data.
    public  static final int TE_OAMS_READING_TOPO_NE_DATA                       = 0x4103703A;		//Reading topo ne data.
    public  static final int TE_OAMS_READING_TOPO_BOARD_PORT_DATA               = 0x4103703B;		//Reading topo board and port data.
    public  static final int TE_OAMS_SET_REFERRENCE_CURVE_FAILED_ERR            = 0x4103703C;		//Set reference curve failed.
    public  static final int TE_OAMS_SET_REFERRENCE_CURVE_SECCEED               = 0x4103703D;		//Set reference curve succeed.
    public  static final int TE_OAMS_SET_NEW_ALARM_THRESHOLD_ERR                = 0x4103703E;		//Please input new alarm threshold!
    public  static final int TE_OAMS_SET_ALARM_THRESHOLD_ERR                    = 0x4103703F;		//Alarm threshold must be greater than 0!
    public  static final int TE_OAMS_SET_OLD_ALARM_THRESHOLD_ERR                = 0x41037040;		//Alarm threshold no change, doesn't need reset!
    public  static final int TE_OAMS_CHOOSE_NE_PORT_DIRECTORY_TREE_NODE         = 0x41037041;		//Please choose NE or port directory tree node!
    public  static final int TE_OAMS_QUERY_OPTIX_PORT_TEST_STATE_FAILED_ERR     = 0x41037042;		//Query OptiX port test state failed.
    public  static final int TE_OAMS_READ_FILE_TABLE_FAILED_ERR                 = 0x41037043;		//Read file table failed.
    public  static final int TE_OAMS_READ_FILE_CONTENT_FAILED_ERR               = 0x41037044;		//Read file content failed.
    public  static final int TE_OAMS_OPERATOR_CANNOT_NULL_ERR                   = 0x41037045;		//操作人不能为空。
    public  static final int TE_OAMS_FIBER_CAPTION_CANNOT_NULL_ERR              = 0x41037046;		//Fiber caption cannot be null!
    public  static final int TE_OAMS_FIBER_SOURCE_CANNOT_NULL_ERR               = 0x41037047;		//Fiber source cannot be null!
    public  static final int TE_OAMS_FIBER_TERMINAL_CANNOT_NULL_ERR             = 0x41037048;		//Fiber terminal cannot be null!	
    public  static final int TE_OAMS_TEST_DIRECTION_CANNOT_NULL_ERR             = 0x41037049;		//Please choose the test direction!
    public  static final int TE_OAMS_TEST_DEVICE_NAME_CANNOT_NULL_ERR           = 0x4103704A;		//Device name cannot be null!
    public  static final int TE_OAMS_SERVER_NO_RESPONSE_ERR                     = 0x4103704B;		//Server no response, please now operation.
    public  static final int TE_OAMS_TEST_REPORT_INFO_FAILED_ERR                = 0x4103704C;		//Set test report information failed, operation failed, try again?
    public  static final int TE_OAMS_TEST_FAILED_ERR                            = 0x4103704D;		//Test failed.
    public  static final int TE_OAMS_GET_TEST_RESULT_FAILED_ERR                 = 0x4103704E;		//Get test result failed.	
    public  static final int TE_OAMS_TEST_RESULT_DATA_ERR                       = 0x4103704F;		//Test result data error.	
    public  static final int TE_OAMS_GET_TEST_PATAM_FAILED_ERR                  = 0x41037050;		//Get test parameter failed.
    public  static final int TE_OAMS_TEST_PATAM_DATA_ERR                        = 0x41037051;		//视测参数数据错误。
    public  static final int TE_OAMS_GET_BOARD_MODULE_ID_FAILED_ERR             = 0x41037052;		//Get board module ID failed.
    public  static final int TE_OAMS_BOARD_MODULE_ID_DATA_ERR                   = 0x41037053;		//Board module ID data error.
    public  static final int TE_OAMS_BOARD_MODULE_PARAM_FAILED_ERR              = 0x41037054;		//Get board module parameter failed.
    public  static final int TE_OAMS_BOARD_MODULE_PARAM_DATA_ERR                = 0x41037055;		//Board module parameter data error!
    public  static final int TE_OAMS_GET_START_TEST_RESULT_FAILED_ERR           = 0x41037056;		//Get start test result failed.
    public  static final int TE_OAMS_START_TEST_FAILED_ERR                      = 0x41037057;		//Start test failed.
    public  static final int TE_OAMS_CANCEL_TEST_FAILED_ERR                     = 0x41037058;		//Cancel test failed.
    public  static final int TE_OAMS_GET_FIBER_ALARM_INFO_FAILED_ERR            = 0x41037059;		//Get optical fiber alarm information failed.
    public  static final int TE_OAMS_FIBER_ALARM_INFO_DATA_ERR                  = 0x4103705A;		//Optical fiber alarm information data error.
    public  static final int TE_OAMS_FIBER_ALARM_INFO_SUCCEED                   = 0x4103705B;		//Optical fiber alarm information set successfully.
    public  static final int TE_OAMS_OPENED_CURVE_NUM_TOO_MANY_ERR             = 0x4103705C;		//The number of curves opened is too much to performed compare operation.
    public  static final int TE_OAMS_CURVE_NUM_TOO_MANY_FOR_TEST_ERR            = 0x4103705D;		//The number of curves opened is more than 2, cannot perform test.
    public  static final int TE_OAMS_HAVE_ZOOM_TO_MAX_ERR                        = 0x4103705E;		//Have zoom to maximum!
    public  static final int TE_OAMS_CHOOSE_LEAF_NODE                           = 0x4103705F;		//Please choose leaf node!	
    public  static final int TE_OAMS_LEAF_NODE_ALEADY_EXIST_ERR                = 0x41037060;		//Leaf node name already exist, please input other leaf node name!
    public  static final int TE_OAMS_FILE_ALEADY_EXIST_ERR                      = 0x41037061;		//Leaf node already exist, the file cannot be saved!
    public  static final int TE_OAMS_FILE_ALEADY_MODIFY_ERR                     = 0x41037062;		//File aleady modifyed, operate forbided!	
    public  static final int TE_OAMS_NOT_SET_START_END_POINT_ERR                = 0x41037063;		//Not set start point or end point, performe analyse loss cannot be processed.	
    public  static final int TE_OAMS_ADD_START_POINT_FIRST_ERR                  = 0x41037064;		//Please add start point firstly!
    public  static final int TE_OAMS_SAVE_AS_FILE_ERR                           = 0x41037065;		//The operation will canceled if you select choose box!	
    public  static final int TE_OAMS_OPEN_SERVER_SOR_FILE_FAILED_ERR            = 0x41037066;		//Open server's *.sor file failed!  
    public  static final int TE_OAMS_OPEN_LOCAL_FILE_ERR                        = 0x41037067;		//Open local file failed!	
    public  static final int TE_OAMS_SET_FIBER_PARAM_FAILED_ERR                 = 0x41037068;		//Set test parameters failed.
    public  static final int TE_OAMS_CANNOT_BE_NULL_ERR                         = 0x41037069;		//'s value cannot be empty, please input again!
    public  static final int TE_OAMS_START_PERIOD_TEST_SUCCEED                  = 0x4103706A;		//Start periodical test succeed.
    public  static final int TE_OAMS_EVENT_INFO_TOO_LONG_ERR                    = 0x4103706B;		//激励发生记录太长。
    public  static final int TE_OAMS_NO_AVAILABLE_TEST_BOARD_ERR                = 0x4103706C;		//No available test board!
    public  static final int TE_OAMS_USER_NAME_OR_PASSWORD_ERR                  = 0x4103706D;		//User name or password is wrong!
    public  static final int TE_OAMS_SET_PERIOD_PARAM_ERR                       = 0x4103706E;		//设置周期参数错误。
    public  static final int TE_OAMS_FIBER_CAPTION_REPERT_ERR                   = 0x4103706F;		//Fiber caption repert! Set failed!
    public  static final int TE_OAMS_CANNOT_FIND_REPORT_TEMPLATE_FILE_ERR       = 0x41037070;		//Can not find report template file!
    public  static final int TE_OAMS_CON_SERVER_FAILED_ERR                     = 0x41037071;		//连接服务器失败，请检查网络联接!
    public  static final int TE_OAMS_CURVE_NAME_TOO_SIMPLE_ERR                  = 0x41037072;		//曲线名字太简单。	
    public  static final int TE_ERR_SLM_TRANS_FILE_TIMEOUT                      = 0x41037073;		//File transport operation timeout. 
    public  static final int TE_ERR_SLM_SEND_CMD                                = 0x41037074;		//Send command to NM failed.
    public  static final int TE_ERR_SLM_COPYING_FILE                            = 0x41037075;		//File copying failed.
    public  static final int TE_ERR_SLM_CONNECT_NE                              = 0x41037076;		//Connecting NE failed.
    public  static final int TE_ERR_SLM_ALLOCATE_MEM                            = 0x41037077;		//Allocating memory failed.
    public  static final int TE_ERR_SLM_OPEN_FILE                               = 0x41037078;		//Opening file failed.
    public  static final int TE_ERR_SLM_READ_FILE                               = 0x41037079;		//Reading file failed.
    public  static final int TE_ERR_SLM_WRITE_FILE                              = 0x4103707A;		//Writing file failed.
    public  static final int TE_ERR_SLM_PATHFILE_OVER                           = 0x4103707B;		//Path of file is too long.
    public  static final int TE_ERR_SLM_PATHFILE_ZERO                           = 0x4103707C;		//Path of file is null.
    
    public  static final int TE_ERR_GET_SCRIPT_PATH            = 0x41017301;		//Can not get the script file path from the xml cfg file!
    public  static final int TE_ERR_GET_SCRIPT_FILELIST            = 0x41017302;		//Can not get the script file list!
    public  static final int TE_ERR_EXPORT_NOTALL_SUCCEED            = 0x41017303;		//Not all NE exported successfully!
    public  static final int TE_ERR_IMPORT_NOTALL_SUCCEED            = 0x41017304;		//Not all NE imported successfully!
    public  static final int TE_ERR_OPEN_SCRIPT_FILE            = 0x41017305;		//Open script files failed!
    public  static final int TE_ERR_ILLEGAL_SCRIPT_FILENAME            = 0x41017306;		//Illegal script file name!
    public  static final int TE_ERR_ANALYSE_COMMAND            = 0x41017307;		//Analyse command failed
    public  static final int TE_ERR_UNKNOWN_COMMAND            = 0x41017308;		//Unknown command
    public  static final int TE_ERR_IMPORT_NEPARA            = 0x41017309;		//Import NE parameters failed!
    public  static final int TE_ERR_SEND_ASN_INTERFACE            = 0x4101730A;		//Send to NMS through ASN interface error!
    public  static final int TE_ERR_BAD_PARAMETER            = 0x4101730B;		//Bad parameter
    public  static final int TE_ERR_IMPORT_BOARD            = 0x4101730C;		//Import board failed
    public  static final int TE_ERR_MORE_PARAM_NEED            = 0x4101730D;		//More parameters are needed!
    public  static final int TE_ERR_BAD_GUMAP_PARAM            = 0x4101730E;		//Load bad GUMap parameter!
    public  static final int TE_ERR_MISMATCH_SLOT            = 0x4101730F;		//表示暂不支持在该子卡槽位出现子卡！
    public  static final int TE_ERR_REPEAT_LGCSYSID            = 0x41017310;		//Cannot recreate 1PLUS configuration which has the same NE/SU ID with an existing 1PLUS configuration
    public  static final int TE_ERR_PAYLOAD_LEVEL            = 0x41017311;		//The payload level of the configuration file is not supported by this system!
    public  static final int TE_ERR_MISMATCH_BOARD            = 0x41017312;		//配置文件,数据库，实际不匹配。
    public  static final int TE_ERR_J0BYTE_TOOLONG            = 0x41017313;		//表示J0字节长度太长（网元背板SMC单板的网元ESU变换7字节单板小卡内部交换4字节单板就是新单板4和22这种情况）！
    public  static final int TE_ERR_J1BYTE_TOOLONG            = 0x41017314;		//表示J1字节长度超过31字节（mmlmsgtl1，mmlmsgql2）！
    public  static final int TE_ERR_FILE_NEID_DIFFER                = 0x41017315;		//the Neid in file differ to the neid in network
    public  static final int TE_ERR_GATEWAY_SETTING                 = 0x41017316;		//gateway NE and privateNet connect!
    public  static final int TE_ERR_NOPMU_INSTALLED                 = 0x41017317;		//no PMU of board installed!
    public  static final int TE_ERR_1P1TYPE_MISMATCH                = 0x41017318;		//the type of one-plus-one protection pair mismatch !
    public  static final int TE_ERR_EXPORT_CIRCUIT                   = 0x41017319;		//Export circuit failed
    public  static final int TE_ERR_PSN_SEARCH                               = 0x4101731A;		//Search psn failed
    public  static final int TE_ERR_CIRCUIT_SEARCH                       = 0x4101731B;		//Search circuit failed
    public  static final int TE_ERR_CIRCUIT_MISMATCH              = 0x4101731C;		//Circuit mismatch
    public  static final int TE_ERR_PSN_MISMATCH                         = 0x4101731D;		//psn mismatch
    public  static final int TE_ERR_NENAME_DIFFER                              = 0x4101731E;		//NEName differ in file and database[error]
    public  static final int TE_ERR_NOEMU_INSTALLED             = 0x4101731F;		 //no emu of board installed!
    public  static final int TE_ERR_OCCUR_TOO_MANY           = 0x41017320;		 //too many errors happen!
    public  static final int TE_ERR_OUTSNPORT_SEARCH         = 0x41017321;		 //Search out sn port failed!
    public  static final int TE_ERR_NO_SUCH_NE                       = 0x41017322;		  //NE ID/type isn't found!
    public  static final int TE_ERR_NO_BOARD_INSTALLED       = 0x41017323;		 //can not find the matching board name or board type!
    public  static final int TE_ERR_BREAK_BY_USER             = 0x41017324;		  //Break operation by user.

    public  static final int TE_ERR_CREATE_DIRECTORY       = 0x41017326;			//创建目录失败
    public  static final int TE_ERR_DELETE_DIRECTORY       = 0x41017327;			//删除目录失败
    public  static final int TE_ERR_DM_DIRECTORY_EXISTS       = 0x41017328;        	//目录已经存在
    public  static final int TE_ERR_NOT_SUPPORT_CIRCUIT_MGR 	= 0x41017329;		//数据库里面没有XC的信息
    public  static final int TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF  = 0x4101732A;  //Import NE parameters failed for the NE type or NE version is not same with database!
    public  static final int TE_ERR_FILE_LIST_TO_MUCH 		= 0x4101732B;		 //文件选择太多了
    public  static final int TE_ERR_WRITE_FILE_FAILED         = 0x4101732C;				//写入文件不成功 
    public  static final int TE_ERR_DELETE_FILE_IN_DIRECTORY  = 0x4101732D;		//删除目录文件失败
    public  static final int TE_ERR_PMUTEMP_SET         = 0x4101732E;				//该type的pmu板不支持温度查询功能。 
    public  static final int TE_ERR_NE_NAME_OR_TYPE_NOT_SAME         = 0x4101732F;	//网元名称或者类型不一致。 
    public  static final int TE_ERR_DM_MUTEXOPER_SCRIPT_IN     = 0x41017330;    //脚本导入和数据管理互斥操作!	
    public  static final int TE_ERR_DM_MUTEXOPER_SCRIPT_OUT    = 0x41017331;    //数据管理和脚本导入出互斥操作!		
    public  static final int TE_ERR_SCRIPT_FORMAT_FILE_NOT_LOAD	 = 0x41017332;		//由于8210XML和8210F的差异性，脚本格式文件初次下载失败导致脚本格式文件没有加载成功，请检查脚本格式文件！
    public  static final int TE_ERR_FIBER_MISMATCH        =	0x41017333;			//test file conflict with neid in the network
	//in order to facilitate positioning of msg
	public  static final int TE_ERR_XMLST_NOT_SUPPORT_TYPE			= 0x41017334;	 //当不支持此类型的调用时，应返回此错误码
	public  static final int TE_ERR_XMLST_NOT_HAVE_ITEM             = 0x41017335;    //当在xml条目中找不到要查找的项的时候
	public  static final int TE_ERR_XMLST_IF_NOT_REGISTER           = 0x41017336;    //接口没有注册
	public  static final int TE_ERR_XMLST_CREATE_FILENAME           = 0x41017337;    //创建文件名错误
	public  static final int TE_ERR_XMLST_OPEN_FILE                 = 0x41017338;    //打开文件错误

	public  static final int TE_ERR_SCRIPT_END_ERR                 = 0x410173FF;	 //错误!	
	

	public  static final int	TE_ERR_CIRCUIT_BASE                    = 0x41017500;	

	//全网调度错误码: 基值是0x41017600
	public  static final int TE_SCHEDULE_ERR_TASK_TIME_ERR             = 0x41017600 ;  //任务时间错误
	public  static final int TE_SCHEDULE_ERR_TASK_NOT_EXIST            = 0x41017601 ;  //任务不存在
	public  static final int TE_SCHEDULE_ERR_TASK_IS_RUNNING           = 0x41017602 ;  //当前任务已经运行
	public  static final int TE_SCHEDULE_ERR_TASK_ALREADY_EXIST        = 0x41017603 ;  //任务已经存在
	public  static final int TE_SCHEDULE_ERR_TASK_RUNNING_ERR          = 0x41017604 ;  //任务运行错误
	public  static final int TE_SCHEDULE_ERR_TASK_RUNNING_TIMEOUT      = 0x41017605 ;  //任务执行超时
	public  static final int TE_SCHEDULE_ERR_DB_OPER_FAILURE		   = 0x41017606 ;  //数据库操作失败
	public  static final int TE_SCHEDULE_ERR_TASK_START_TIMEOUT		   = 0x41017607 ;  //任务开始超时

	

	/* 协议转换服务模块错误码集合 */
	public  static final int TE_ADPTER_ERR_NO_SRC_MSG               = 0x41018001;	 /*没有源消息*/
	public  static final int TE_ADPTER_ERR_NO_SINK_MSG              = 0x41018002;	 /*没有目的消息*/
	public  static final int TE_ADPTER_ERR_NO_PROTOCOL              = 0x41018003;	 /*没有协议内容*/
	public  static final int TE_ADPTER_ERR_GET_MMLID                = 0x41018004;	 /*获取消息ID错误*/
	public  static final int TE_ADPTER_ERR_GET_NEID                 = 0x41018005;	 /*获取网元ID错误*/
	public  static final int TE_ADPTER_ERR_NO_MSG_ADAPTER			= 0x41018006;	 /*没有找到匹配的消息转换器*/
	public  static final int TE_ADPTER_ERR_REG_IO_HANDLER			= 0x41018007;	 /*注册IO消息处理器失败*/
	public  static final int TE_ADPTER_ERR_NO_HANDLE				= 0x41018008;	 /*无与NE或GW对应的IO事务处理器*/
	public  static final int TE_ADPTER_ERR_FILL_MML_MSG				= 0x41018009;	 /*填充mml消息错误*/
	public  static final int TE_ADPTER_ERR_MML_MSG_NO_PARA          = 0x4101800A;	 /*mml消息没有参数*/
	public  static final int TE_ADPTER_ERR_QX4_MSG_ERR				= 0x4101800B;	 /*QX4消息处理失败*/
	public  static final int TE_ADPTER_ERR_CMD_LEN					= 0x4101800C;	 /*命令长度过长*/
	public  static final int TE_ADPTER_ERR_DATABASE					= 0x4101800D;	 /*数据库错误*/
	public  static final int TE_ADPTER_ERR_MSG_TYPE					= 0x4101800E;	 /*错误消息类型*/
	public  static final int TE_ADPTER_ERR_QX5_MSG_ERR				= 0x4101800F;	 /*QX消息处理失败*/
	public  static final int TE_ADPTER_ERR_ASK_NMID					= 0x41018010;	 /*请求网管ID失败*/

	public  static final int TE_ADPTER_ERR_NE_UNREACHABLE			=  0x41018011;	 /*网元不可达*/
	public  static final int TE_ADAPTER_WRONG_NEID					= 0x41018012;    /*error in ne id*/
	public  static final int TE_ADAPTER_PRECFG_NE_SEND_SETMSG		= 0x41018013;    /*prevCfg ne will not send set msg to GNE*/
	public  static final int TE_ADAPTER_MESSAGE_INNER_ERROR         = 0x41018014;    /*the inner error message must be filtered*/
	public  static final int TE_ADAPTER_ERR_CMD_EXIST               = 0x41018015;    /*命令已经存在*/
	/*对TL1消息长度进行过滤---begin*/
	public  static final int TE_ADAPTER_ERR_TL1FRAME_LENGTH_OVER    = 0x41018016;
	public  static final int TE_ADAPTER_ERR_TL1INPUTMSG_GENERATE    = 0x41018017;
	/*end*/


	/*PNMA or NMMA Export and Import file need code*/
	public  static final int TE_ADPTER_ERR_MSG_CONTENT              = 0x41018018;       /*消息解码内容过长*/
    public  static final int TE_ADPTER_ERR_GETVERSION_FAILURE       = 0x41018019;       /*网元下载软件版本错误*/
	
	
	
	
	/*______________入库过程的返回码__________________*/
	public  static final int TE_ADPTER_QX_REPORT_MSG_NOT_FROM_CUR_GNE	 = 0x41018020;  //该错误码 用于QXFMU等数据入库时的错误提示
		
		
	/*===============for WCL========================*/
	public  static final int TE_ERR_WCL_WAVE_CFGEXIST = 0x41018021;
	public  static final int TE_ERR_WCL_OTU_CFGEXIST = 0x41018022;
	public  static final int TE_ERR_WCL_MAP_EXIST = 0x41018023;
	public  static final int TE_ERR_WCL_BOARD_NOEXIST = 0x41018024;
	public  static final int TE_ERR_WCL_MAP_NOEXIST = 0x41018025;
	public  static final int TE_ERR_CFG_WDM_WCL_NMNEDIFFER = 0x41018026;//网元配置的版本不同比较之后，人工建立WCLWdm线路，没有单站建立，则extId相同，人工建立的nm==ne
	public  static final int TE_ERR_WCL_OTU_INUSE = 0x41018027; // OTU已经被使用
	
	public  static final int TE_ERR_DC_OTU_INUSE = 0x4101802E; // Bundle不允许在使用中的OTU上创建
	
	/*===========msg for CORBA=======================*/
	public  static final int TE_CORBA_ERR_BASE        = 0x41019000;
	
	/*===========msg for PTL ONS======================*/
	public  static final int TE_ONS_ERR_NO_RELEVANT_TRAIL             = 0x41019A01;	/*与本条路由相关的trail没有剩余资源了*/
	
	public  static final int TE_ONS_CIRCUIT_ERR_CMDCODE                   = 0x41019B01;  /*路由 错误的指令代码*/
	public  static final int TE_ONS_CIRCUIT_STOP_BY_FIRST_ERR             = 0x41019B02;  /*路由 由于第一次出错而停止处理*/
	public  static final int TE_ONS_CIRCUIT_UNSUPPORT_TRAIL_TYPE          = 0x41019B03;

	
	public  static final int TE_ONS_CIRCUIT_NOT_ETHER_PORT                = 0x41019B04;
	public  static final int TE_ONS_CIRCUIT_NOT_SERVER_TRAIL              = 0x41019B05;
	
	public  static final int TE_ONS_ERR_EVENTID_NOT_SUPPORT               = 0x41019C01; /*trail 错误事件ID*/
	public  static final int TE_ONS_ERR_CP_ISNOT_TRAILAZ                  = 0x41019C02; /*路由的源宿点不是TTP*/	

	public  static final int TE_ONS_UNSUPPORT_ATMORIP_TRAIL_PFM           = 0x41019D01; /*PFM 不支持ATM或RIP类型的承载路径的PFM 查询*/
	public  static final int TE_ONS_MON_FROMTIME_NOT_BEGIN                = 0x41019D02; //开始时间召唤时必须表明从开始召唤
	public  static final int TE_ONS_UNSUPPORT_TRAIL_TYPE_PFM              = 0x41019D03;                             
	public  static final int TE_ONS_PFM_ERR_PARA                          = 0x41019D04; /*PFM 错误的指令代码*/      
	public  static final int TE_ONS_PFM_QUERY_FAIL                        = 0x41019D05; /*PFM 查询失败，普通错误码，可能据查询模块错误码*/
	public  static final int TE_ONS_PFM_QUERY_TPP_ERR                     = 0x41019D06; /*PFM 查询的终结点不是TTP*/ 

	/*msg for PTL ONS Login*/
	public  static final int TE_ONS_ERR_WRONG_USER_PASSWORD              = 0x41019F01;  /*用户或密码错误*/
	
	
	/*MML提取身份认证码错误*/
	public  static final int MMLERRCODE_CONN_EMSERROR                       = 0x4103A000;
	

    /*============================================*/
	public  static final int TE_ERR_MML_CMD_TO_NE_TIMEOUT	      = 0x4101A000;		//MML命令下发 NE超时	
	public  static final int TEERRCODE_COMMU_GNE_NOT_FIND			    =0x4101A001; //没找到GNE
	public  static final int TEERRCODE_COMMU_GNE_NOT_CONNECT		    =0x4101A002; //GNE没连上 
	public  static final int TEERRCODE_COMMU_GNE_CONNECTING		        =0x4101A003;//GNE连接中 
	public  static final int TEERRCODE_COMMU_GNE_CONNECT_FAIL    =0x4101A004;//GNE连接失败 
	public  static final int TEERRCODE_COMMU_GNE_NOT_LOGIN   =0x4101A005;//GNE没登录 
	public  static final int TEERRCODE_COMMU_GNE_LOGIN_FAIL    =0x4101A006;//GNE登录失败
	public  static final int TEERRCODE_CLIENT_NOT_LOGIN     =0x4101A007;//客户端没登录 
	
	public  static final int TEERRCODE_CMD_CLIENT_ALREADY_LOGIN    = 0x4101A008;	//CMD客户端已经登录	
	public  static final int TEERRCODE_DC_CLIENT_ALREADY_LOGIN     = 0x4101A009;	//DC客户端已经登录
	public  static final int TEERRCODE_CMDDC_REFUSE_CLIENT_LOGOUT = 0x4101A00A;	//拒绝客户端注销 
	public  static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED   = 0x4101A00B;	//客户端登录失败
	public  static final int TEERRCODE_DC_IS_PROCESSING   = 0x4101A00C;	//文件正在存储
	
	/*CMDDC－－－ＤＣ错误码*/
	public  static final int TEERRCODE_DC_NE_OR_DCITEM_NULL          = 0x4101A00D;/*要封装的网元或DCItem 为空*/						  	
    public  static final int TEERRCODE_DC_ErrCatalog                 = 0x4101A00E;/*请录入catalog信息*/	                                  
    public  static final int TEERRCODE_DC_ErrWhichCode               = 0x4101A00F;/*错误 WhichCode*/	                                      
    public  static final int TEERRCODE_DC_ErrHowCode                 = 0x4101A010;/*错误 HowCode*/	                                      
    public  static final int TEERRCODE_DC_ErrNoWhatFile              = 0x4101A011;/*DC内没有相关主题的文件*/	                              
    public  static final int TEERRCODE_DC_ErrDisMatchWhichAndHow     = 0x4101A012;/*WhichCode 与HowCode 不匹配!*/                           
    public  static final int TEERRCODE_DC_ErrDisMatchHowAndWhat      = 0x4101A013;/*HowCode与 文件中的WhichCode不匹配*/	                   
    public  static final int TEERRCODE_DC_ErrWhatCode                = 0x4101A014;/*错误 WhatCode*/	                                        
    public  static final int TEERRCODE_DC_ErrWriteToWhatFile         = 0x4101A015;/*写数据到Whatcode中出错*/	                              
    public  static final int TEERRCODE_DC_ErrNullNeIDList            = 0x4101A016;/*级联查找网元失败!*/	                                    
    public  static final int TEERRCODE_DC_ErrNullFuncIDList          = 0x4101A017;/*映射查找得到相关的FuncID为空*/                          
    public  static final int TEERRCODE_CMDDC_DECODE_ERR              = 0x4101A018;/*DC解码错误码*/
    public  static final int TEERRCODE_CMDDC_MIT_ERR       = 0x4101A019;		//预配置的网络里有需要预配置的网元而未预配置
	public  static final int TEERRCODE_CMDDC_FILE_OPEN_ERR       = 0x4101A01A;	//打不开写的文件

	
	  /*============for IPCLIENTMGR=================*/
	public  static final int MGR_REQUEST_ERROR	                  = 0x4103A01B ;  //客户端发来请求的错误码                                    
	public  static final int MGR_EXEERR_CODE	                      = 0x4103A01C ;  //服务端执行请求是发生的错误码   	
	/*预配置报表目录打不开,预配置导报时创建目录错误,以及残粒在cmdline4creditbat.txt*/
	public  static final int TEERRCODE_NEMML_RMREPORT_DIR_OPEN_ERR      = 0x4101A01D;/*目录打不开*/	                                    
	public  static final int TEERRCODE_NEMML_RMREPORT_CREAT_ERR      = 0x4101A01E;	/*创建目录失败*/                                                      
	public  static final int TEERRCODE_NEMML_RMREPORT_OPEN_ERR      = 0x4101A01F;	/*打开目录失败*/     

  	public  static final int TEERRCODE_NEMML_CMDLINE_FILE_OPEN_ERR     = 0x4101A020;   /*打开文件*/

    /*****************传送网元错误码定义***********************/
    
    public static final int TEERRCODE_NEMML_RMREPORT_MODIFY_ERR = 0x4101A021;
    /**
     * 登录时网元未启动错误码
     */
    public static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED_NOTSTARTED = 0x4103A022;
    /**
     * 数字证书过期错误码
     */
    public static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED_EXPIRED = 0x4103A023;
     /******************************************************/
    
    /******************NE通用错误码定义***********************/
    /**
     * 网元FTP模块加载软件包成功
     */
    public static final int NEFTP_NEEVT_LOADSUCC = 0x4101A030;
    
    /**
     * 网元FTP模块加载软件包失败
     */
    public static final int NEFTP_NEERR_LOADFAIL = 0x4101A031;
    
    /**
     * 网元FTP模块激活超时
     */
    public static final int NEFTP_NEERR_ACTIVATE_TIMEOUT = 0x4101A032;
    
    /**
     * 网元FTP复制文件时超时
     */
    public static final int NEFTP_NEERR_CPYFILE_TIMEOUT = 0x4101A033;
    
    /**
     * 网元FTP发现网元无最小化软件包
     */
    public static final int NEFTP_NEERR_NOSOFTWARE = 0x4101A034;
    
    /**
     * 网元FTP取消当前复制任务时
     */
    public static final int NEFTP_NEERR_CPYFILE_HALT = 0x4101A035;
    
    /**
     * SwFtp拷贝失败
     */
    public static final int NEFTP_SVRERR_SWFTPCPY_EXIST = 0x4101A080;
    
    /**
     * DBFtp拷贝失败
     */
    public static final int NEFTP_SVRERR_DBFTPCPY_EXIST = 0x4101A081;
    
    /**
     * SwFtp不存在
     */
    public static final int NEFTP_SVRERR_NOSWFTP = 0x4101A082;
    
    /**
     * DBFtp不存在
     */
    public static final int NEFTP_SVRERR_NODBFTP = 0x4101A083;
    
    /**
     * 软件升级，SWFTP激活后只能提交不能回退
     */
    public static final int NEFTP_SVRERR_CANNOTSWFTPRBACK = 0x4101A084;
    
    /**
     * 数据升级，DBFTP激活后只能提交不能回退
     */
    public static final int NEFTP_SVRERR_CANNOTDBFTPRBACK = 0x4101A085;
    
    /**
     * 不能操作非激活状态的FTP
     */
    public static final int NEFTP_SVRERR_NOTACTIVATESTATE = 0x4101A086;
    
    /**
     * 软件升级，SWFTP处于不能提交或回退状态
     */
    public static final int NEFTP_SVRERR_SWRECMDSTATE = 0x4101A087;
    
    /**
     * 数据升级，DBFTP处于不能提交或回退状态
     */
    public static final int NEFTP_SVRERR_DBRECMDSTATE = 0x4101A088;
    
    /**
     * 软件升级任务无待处理网元
     */
    public static final int NEFTP_SVRERR_NOPROCESSTASK = 0x4101A089;
    
    /**
     *NEIDLIST参数为空
     */
    public static final int NEFTP_SVRERR_NEIDLISTISNULL = 0x4101A08A;
    
    
    /******************************************************/
    
    /******************TE_LSP通用错误码定义***********************/

    /**
     * LSP创建或激活时填的路由中有网元无法找到对应的对端信息
     */
    public static final int TE_ERR_LSP_LINK_NOT_EXIST 					= 0x4101B001;    //1090629633
    
    /**
     * 删除LSP失败
     */
    public static final int TE_ERR_LSP_DEL_FAIL 						= 0x4101B002;    //1090629634
    
    /**
     * 删除LSP全网无效
     */
    public static final int TE_ERR_LSP_DEL_FULL_FAIL 					= 0x4101B003;    //1090629635
    
    /**
     * 删除LSP部分无效
     */
    public static final int TE_ERR_LSP_DEL_PART_FAIL 					= 0x4101B004;    //1090629636
    
    /**
     * 获取LSP所在OSN域失败
     */
    public static final int TE_ERR_LSP_GET_OSNAREA_FAIL 				= 0x4101B005;    //1090629637
    
    /**
     * LSP获取所有者板信息为空
     */
    public static final int TE_ERR_LSP_BD_NO_EXIST 						= 0x4101B006;    //1090629638
    
    /**
     * LSP所有者网元不存在
     */
    public static final int TE_ERR_LSP_NE_NO_EXIST 						= 0x4101B007;    //1090629639
    
    /**
     * LSP所有者交叉容器板信息为空
     */
    public static final int TE_ERR_LSP_XCCONTAINER_NO_EXIST 			= 0x4101B008;    //1090629640
    
    /**
     * LSP修改时外部TTP非交叉容器板TTP
     */
    public static final int TE_ERR_LSP_MODIFY_TTP_ERR 					= 0x4101B009;    //1090629641
    
    /**
     * LSP实际路由网元不存在
     */
    public static final int TE_ERR_LSP_ACTUALNE_NO_EXIST 				= 0x4101B00A;    //1090629642
    
    /**
     * 网管还回请求返回失败
     */
    public static final int TE_ERR_LSP_HOST_RETURN_TIME_ERR 			= 0x4101B00B;    //1090629643
    
    /**
     * 同步LSP失败
     */
    public static final int TE_ERR_SYNC_LSP_FAIL 						= 0x4101B00C;    //1090629644

    /**
     * 数据错误码区域
     */

    /**
     *LSP数据中网元源端无效
     */
    public static final int TE_ERR_OSN_LSP_SRC_ERROR 					= 0x4101B00D;    //1090629645

    /**
     *LSP数据中网元宿端无效
     */
    public static final int TE_ERR_OSN_LSP_SNK_ERROR 					= 0x4101B00E;    //1090629646

    /**
     *LSP数据中网元编码类型错误
     */
    public static final int TE_ERR_OSN_LSP_ENCODING_TYPE_ERROR 			= 0x4101B00F;    //1090629647

    /**
     *LSP数据中网元级联类型错误
     */
    public static final int TE_ERR_OSN_LSP_CASCADE_TYPE_ERROR 			= 0x4101B010;    //1090629648

    /**
     *LSP数据中网元交叉级别错误
     */
    public static final int TE_ERR_OSN_LSP_XC_LEVEL_ERROR 				= 0x4101B011;    //1090629649

    /**
     *LSP数据中网元保护类型错误
     */
    public static final int TE_ERR_OSN_LSP_PROTECT_TYPE_ERROR 			= 0x4101B012;    //1090629650

    /**
     *LSP数据中网元业务方向错误
     */
    public static final int TE_ERR_OSN_LSP_DIRECT_ERROR 				= 0x4101B013;    //1090629651

    /**
     *LSP数据中网元索引值无效
     */
    public static final int TE_ERR_OSN_LSP_INDEX_VALUE_ERROR 			= 0x4101B014;    //1090629652

    /**
     *LSP数据中错误提示干路由为空
     */
    public static final int TE_ERR_OSN_LSP_ACTUAL_RT_NULL 				= 0x4101B015;    //1090629653

    /**
     *LSP数据中创建时间格式错误
     */
    public static final int TE_ERR_OSN_LSP_CREATETIME_ERROR 			= 0x4101B016;    //1090629654

    /**
     *LSP数据中错误提示lsp已经存在
     */
    public static final int TE_ERR_OSN_LSP_HAS_EXIST 					= 0x4101B017;    //1090629655

    /**
     *LSP数据中错误提示激活路由跟数据路由数目不匹配
     */
    public static final int TE_ERR_OSN_LSP_RT_NUMBER_ERROR 				= 0x4101B018;    //1090629656

    /**
     *LSP数据中错误提示激活路由跟实际路由不匹配
     */
    public static final int TE_ERR_OSN_LSP_ERO_NO_ACCORDING 			= 0x4101B019;    //1090629657

    /**
     *LSP数据中错误提示数据hop网元不足
     */
    public static final int TE_ERR_OSN_LSP_EXC_NODE_NO_ACCORDING 		= 0x4101B01A;    //1090629658

    /**
     *LSP数据中错误提示取消同步操作网管还回
     */
    public static final int TE_ERR_OSN_LSP_CANCEL_SYNC_OPER 			= 0x4101B01B;    //1090629659

    /**
     *LSP数据中错误提示索引值溢出
     */
	public static final int TE_ERR_OSN_LSP_INDEX_VALUE_OVERFLOW 		= 0x4101B01C; 	 //1090629660
	
	/**
     *LSP数据中错误提示root数据中原始路由数据为空
     */
	public static final int TE_ERR_OSN_LSP_ORIGINAL_RT_NULL 		= 0x4101B01D; 	 //1090629661
	
	/**
     *LSP数据中错误提示关联trail处于激活状态，不允许删除
     */
	public static final int TE_ERR_OSN_LSP_DELACTIVETRAIL 		= 0x4101B01E; 	 //1090629662
	
	
	/**
     *LSP数据中错误提示lsp处于激活状态，不允许删除
     */
	public static final int TE_ERR_OSN_LSP_ACTIVESTATE_ERROR 		= 0x4101B01F; 	 //1090629663
    /**
     *LSP数据中错误提示lsp反算的容量错误
     */
	public static final int TE_ERR_OSN_LSP_RT_SIZE_ERROR 		= 0x4101B020; 	 //1090629664
	
	/**
     *LSP数据中错误提示原始路由处于降级状态，不允许激活
     */
	public static final int TE_ERR_OSN_LSP_DEGRADE_ERROR 		= 0x4101B021; 	 //1090629665
	
	/**
     *LSP数据中错误提示请先删除ASON-Trail
     */
	public static final int TE_ERR_OSN_LSP_MANAGERED_BY_TRAIL_DELETE_ERROR 		= 0x4101B022; 	 //1090629666
	
	/**
	 * 增加新LSP时，当前操作不允许
	 */
	public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_FUNTION		= 0x4101B023; 	 //1090629667
	
	/**
	 * 增加新LSP时，当前TNAID出现在连续的ADD组中
	 */
	public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_IN_ADD_GROUP_NUMBER	= 0x4101B024; 	 //1090629668
    /******************************************************/
    
    /******************TE_OSN通用错误码定义***********************/
    /**
     * OSN telink两端定义不合理
     */
    public static final int TE_ERR_OSN_TELINK_DISTANCE_INVALID          = 0x4101B101;    //1090629889
    
    /**
     * OSN ID为空
     */
    public static final int TE_ERR_OSN_OID_IS_NULLID					= 0x4101B102;    //1090629890
    
    /**
     * OSN组件不存在
     */
    public static final int TE_ERR_OSN_COMPONENT_NOT_EXIST				= 0x4101B103;    //1090629891
    
    /**
     * 同步TELINK信息失败
     */
    public static final int TE_ERR_OSN_SYNC_TELINK_FAILED				= 0x4101B104;    //1090629892

    /**
     * 同步RouteCtrlIf信息失败
     */
    public static final int TE_ERR_OSN_SYNC_ROUTE_CTRL_IF_FAILED		= 0x4101B105;    //1090629893
    
    /**
     * 找不到网管下组件
     */
    public static final int TE_ERR_OSN_CANNOT_FIND_COMPONENT_INMO		= 0x4101B106;    //1090629894
    
    /**
     * 找不到网元
     */
    public static final int TE_ERR_OSN_NE_DO_NOT_EXIST					= 0x4101B107;    //1090629895
    
    /**
     * Component为空
     */
    public static final int TE_ERR_OSN_COMPLIST_NULL				    = 0x4101B108;    //1090629896
    
    /**
     * 网管下NElist为空
     */
    public static final int TE_ERR_OSN_NELIST_AT_NM_NULL				= 0x4101B109;    //1090629897
    
    /**
     * TE列表为空
     */
    public static final int TE_ERR_OSN_TELIST_NULL						= 0x4101B10A;    //1090629898
    
    /**
     * TE OID为空
     */
    public static final int TE_ERR_OSN_TEOID_NULL						= 0x4101B10B;    //1090629899
    
    /**
     * 获取TELINK失败
     */
    public static final int TE_ERR_OSN_GET_TELINK_NULL					= 0x4101B10C;    //1090629900
    
    /**
     * Link ROLL BACK SRLG
     */
    public static final int TE_ERR_OSN_LINK_ROLL_BACK_SRLG				= 0x4101B10D;    //1090629901
    
    /**
     * Link SRLG NOT STANDARD
     */
    public static final int TE_ERR_OSN_LINK_SRLG_FORMAT				    = 0x4101B10E;    //1090629902
    
    /**
     * Link 单段link不能创建光纤
     */
    public static final int TE_ERR_OSN_CANT_CREATE_FIBER_BYSINGLE_TELINK					    = 0x4101B10F;    //1090629903
    
    /**
     * Link 根据telink创建光纤失败
     */
    public static final int TE_ERR_OSN_CREATE_FIBER_BYTELINK_FAIL					    = 0x4101B110;    //1090629904
    
    /**
     * 提示部件下已存在一样的链路
     */
    public static final int TE_ERR_OSN_CREATE_COMPONENT_LINK_IS_REPEAT                  = 0x4101B111; //1090629905
    
    /**
     * 拓扑管理中已存在一样的链路
     */
    public static final int TE_ERR_OSN_CREATE_TELINK_IS_REPEAT                           = 0x4101B112; //1090629906
    /******************TE_OSN通用错误码定义***********************/
    
    /******************TE_OSN区域错误码定义***********************/

	/**
     *错误提示网元未配置该业务
     */	
	public static final int TE_ERR_OSN_NE_NOT_CONFIG                  = 0x4101B201; 	 //1090630145
	/**
     *错误提示:该子网中有网元存在
     */
	public static final int TE_ERR_OSN_SUBNET_EXIST                   = 0x4101B202;  //1090630146
	/**
	 * 错误提示:网元不可达
	 */
	public static final int TE_ERR_OSN_NE_UNACCESSIBLE                = 0x4101B203;  //1090630147
	
	/**
	 * 错误码:网元不存在
	 */
	public static final int TE_ERR_OSN_CURR_SYNC_NE_NOT_EXIST        =0x4101B204; //1090630148
	/**
     *错误提示网元不存在
     */	
	public static final int TE_ERR_OSN_NE_NO_EXIST 					= 0x4101B205; 	 //1090630149
	/**
     * 错误码:该域不存在
     */
	public static final int TE_ERR_OSN_DOMAIN_NO_EXIST =		0x4101B206;		//1090630150
	
	/**
     *控制节点网元不存在
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_NO_EXIST 					= 0x4101B207; 	 //1090630151
	
	/**
     *控制节点必须是网元的主控槽位
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_NO_ENABLRE 					= 0x4101B208; 	 //1090630152
	
	/**
     *创建域的时候如果包含的网元数据为空
     */	
	public static final int TE_ERR_OSN_DOMAIN_NO_NE 					= 0x4101B209; 	 //1090630153

	/**
     *域名称重复
     */	
	public static final int TE_ERR_OSN_DOMAIN_NAME_DUPLICATED 					= 0x4101B20A; 	 //1090630154
	
	
	
	/**
     *控制节点已经属于其他域
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_BELONG_TO_ANOTHER_DOMAIN 					= 0x4101B20B; 	 //1090630155
	
	/**
     *有添加网元已存在于其他域中
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_EXISTS_IN_ANOTHER_DOMAIN 					= 0x4101B20C; 	 //1090630156
	
	/**
	 *有添加网元已存在于其他域中
	 */	
	public static final int TE_ERR_OSN_CTRL_NODE_EXISTS_IN_ANOTHER_DOMAIN_NEW 					= 0x4101B20D; 	 //1090630157	
	/******************TE_OSN区域错误码定义***********************/

	/******************TE_LMP区域错误码定义***********************/
	
    /**
     * 错误提示空指针错误
     */
    public static final int TE_ERR_OSN_POINTER_INVALID				    = 0x4101B301; 	 //1090630401

	/**
     * 错误提示分设RSVP失败
     */
    public static final int TE_ERR_OSN_RSVP_DIFFER					    = 0x4101B302; 	 //1090630402

	/**
     * 错误提示分设LMP失败
     */
    public static final int TE_ERR_OSN_LMP_DIFFER				        = 0x4101B303; 	 //1090630403

	/**
     * 错误提示分配REUTE失败
     */
    public static final int TE_ERR_OSN_ROUTE_DIFFER				        = 0x4101B304; 	 //1090630404
	
	/**
     * 错误提示同一个控制域的下的控制段不能重复创建
     */
    public static final int TE_ERR_OSN_INPUT_REPEAT_ROUTE	            = 0x4101B305; 	 //1090630405
	
	/**
     * 错误码: 该控制段已存在 
     */
    public static final int TE_ERR_OSN_ROUTE_EXIST	            = 0x4101B306; 	 //1090630406

	/**
     * 错误码:该逻辑连同已经存在
     */
    public static final int TE_ERR_OSN_LMP_CHANNEL_EXIST	            = 0x4101B307; 	 //1090630407

	/**
     * 错误码:资源不足
     */
    public static final int TE_ERR_OSN_LMP_RESOURCE_SHORTAGE    = 0x4101B308; 	 //1090630408
    
    /**
     * 错误提示逻辑通道不存在
     */
	public static final int TE_ERR_LMP_CHANNEL_NOT_EXIST 			    = 0x4101B30A; 	 //1090630410
	
	/**
     * LCT用户不能操作LSP类型的OSN
     */
	public static final int TE_ERR_LSP_ON_OSN_NM 						= 0x4101B30B; 	 //1090630411
	
	/**
     * 网元用户不能操作LSP类型的OSN
     */
	public static final int TE_ERR_LSP_ON_OSN_NE 						= 0x4101B30C; 	 //1090630412
	
	/**
     * 业务编辑界面新增组时没有TNA地址列表
     */
	public static final int TE_ERR_TNA_ADDRESS_NOT_EXIST 				= 0x4101B30D; 	 //1090630413
	
	/**
     * 端口重复新增组或OCH_LayerRate不是ODU2或ODUflexCBR
     */
	public static final int TE_ERR_ADD_TNA_IN_REPEAT_PORT_NOT_SUPPORT 	= 0x4101B30E; 	 //1090630414
	/******************TE_LMP区域错误码定义***********************/
	
    public static final int TE_ERR_NO_DISCRETE_SIGNALING                = 0x4101C36F; 	 //1090634607
    
	/******************TE公共模块错误码定义***********************/

    public static final int TE_ERR_PARA_INVALID                         = 0x4101F000;    //1090646016
    public static final int TE_ERR_PARA_OUT_BOUNDS                      = 0x4101F001;    //1090646017
    public static final int TE_ERR_NE_NOT_CONNECT                       = 0x4101F002;    //1090646018
    public static final int TE_ERR_TIMEOUT                              = 0x4101F003;    //1090646019
    public static final int TE_ERR_NE_NOT_EXIST                         = 0x4101F004;    //1090646020
    public static final int TE_ERR_BOARD_NOT_EXIST                      = 0x4101F005;    //1090646021
    public static final int TE_ERR_WRONG_MSGTYPE                        = 0x4101F006;    //1090646022
    public static final int TE_ERR_WRONG_PTCMD_FROMNE                   = 0x4101F007;    //1090646023
    public static final int TE_ERR_FILE_ERROR                           = 0x4101F008;    //1090646024    
    public static final int TE_ERR_ENCODE_ASN1MSG                       = 0x4101F009;    //1090646025
    public static final int TE_ERR_DECODE_ASN1MSG                       = 0x4101F00a;    //1090646026
    public static final int TE_ERR_WRONG_PARAM_FROMNE                   = 0x4101F00b;    //1090646027
    public static final int TE_ERR_NE_NOTSUPPORT_FUNC                   = 0x4101F00c;    //1090646028  
    public static final int TE_ERR_WRONG_NULL_FROMNE                    = 0x4101F00d;    //1090646029
    public static final int TE_ERR_NOT_ENOUGH_MEMORY                    = 0x4101F00e;    //1090646030
    public static final int TE_ERR_PARAMETER_VOID                       = 0x4101F00f;    //1090646031
    public static final int TE_ERR_READ_ENV_PARA_FAIL                   = 0x4101F010;    //1090646032
    public static final int TE_ERR_OPERATION_FAIL                       = 0x4101F011;    //1090646033
    public static final int TE_ERR_UTIL_MUTEX_OPERATION                 = 0x4101F012;    //1090646034 
    public static final int TE_ERR_READFILE_ERROR                       = 0x4101F013;    //1090646035

	public static final int TE_ERR_NOT_LOGIN_NE                  = 0x4101F01E;    //1090646046
    /******************************************************/

    /*******************TE MIT模块统一错误码定义********************/
    public static final int TE_ERR_BUILDMO_RTN_NULL         = 0x4101F100;    //1090646272
    public static final int TE_ERR_GETMO_RTN_NULL           = 0x4101F101;    //1090646273
    public static final int TE_ERR_GET_OR_LOCK_MO           = 0x4101F102;    //1090646274
    public static final int TE_ERR_LOCK_FAILED              = 0x4101F103;    //1090646275
    public static final int TE_ERR_CLASS_NOT_EXIST          = 0x4101F104;    //1090646276
    public static final int TE_ERR_OVER_MAN_CAPABILITY      = 0x4101F105;    //1090646277
    public static final int TE_ERR_MOCLASS_DEFINE           = 0x4101F106;    //1090646278
    public static final int TE_ERR_PARENTMO_DELETE          = 0x4101F107;    //1090646279
    public static final int TE_ERR_MO_DELETE                = 0x4101F108;    //1090646280
    public static final int TE_ERR_OID_EMPTY                = 0x4101F109;    //1090646281
    public static final int TE_ERR_DESTROY_MO_FAILED        = 0x4101F10a;    //1090646282
    public static final int TE_ERR_PARENTMO_NOT_EXIST       = 0x4101F10b;    //1090646283
    public static final int TE_ERR_MIT_ERROR                = 0x4101F10c;    //1090646284
    public static final int TE_ERR_DEADLOCK                 = 0x4101F10d;    //1090646285
    public static final int TE_ERR_RELEASE_MO_NOTLOCKED     = 0x4101F10e;    //1090646286
    public static final int TE_ERR_RELEASE_ERROR            = 0x4101F10f;    //1090646287
    public static final int TE_ERR_LOCK_BUSY                = 0x4101F110;    //1090646288
    public static final int TE_ERR_LOCK_TYPE                = 0x4101F111;    //1090646289
    public static final int TE_ERR_SAVE_OBJECT_FAILED       = 0x4101F112;    //1090646290
    public static final int TE_ERR_DATABASE_ERROR           = 0x4101F113;    //1090646291
    public static final int TE_ERR_QXCMD_PART_SUCCESS       = 0x4101F114;    //1090646292
    public static final int TE_ERR_LOCK_TIMEOUT             = 0x4101F115;    //1090646293
    public static final int TE_ERR_MIT_LAZY                 = 0x4101F116;    //1090646294
    public static final int  TE_ERR_MITINFO_INSERT   = 0x4101F117;  //1090646295
    public static final int  TE_ERR_MITINFO_DELETE   = 0x4101F118;  //1090646296
    public static final int  TE_ERR_RELATIVE_DATA   = 0x4101F119;  //1090646297
    public static final int  TE_ERR_OBJTYPE_NOT_CORRECT = 0x4101F11c;  //1090646300

    /*******************TE MIT模块MITEX错误码定义********************/
    public static final int TE_MITEX_ERR_EXPORT_SIMPLEATTR	=	0x4101F1B1;  //1090646449
    public static final int TE_MITEX_ERR_GET_RUNTIMECLASS	=	0x4101F1B2;  //1090646450
    public static final int TE_MITEX_ERR_GET_ATTRINFO	=	0x4101F1B3;  //1090646451
    public static final int TE_MITEX_ERR_EXPORTER_NOT_INIT	=	0x4101F1B4;  //1090646452
    public static final int TE_MITEX_ERR_XMLFILE_OPEN_FAIL	=	0x4101F1B5;  //1090646453
    public static final int TE_MITEX_ERR_EXPORT_LOCATION	=	0x4101F1B6;  //1090646454
    public static final int TE_MITEX_ERR_XMLFILE_PARSE_FAIL	=	0x4101F1B7;  //1090646455
    public static final int TE_MITEX_ERR_XMLFILE_NOT_PARSE	=	0x4101F1B8;  //1090646456
    public static final int TE_MITEX_ERR_XMLFILE_NO_META	=	0x4101F1B9;  //1090646457
    public static final int TE_MITEX_ERR_LOCATION_INFO	    =	0x4101F1BA;  //1090646458
    public static final int TE_MITEX_ERR_CREATE_MO_FAIL	        =	0x4101F1BB;  //1090646459
    public static final int TE_MITEX_ERR_XMLFILE_FORMAT  	=	0x4101F1BC;  //1090646460
    public static final int TE_MITEX_ERR_XMLFILE_NO_LOCATION = 0x4101F1BD;  //1090646461
    public static final int TE_MITEX_ERR_XMLFILE_NO_MO       = 0x4101F1BE;  //1090646462
    public static final int TE_MITEX_ERR_XMLFILE_ERR_META    = 0x4101F1BF;  //1090646463

    public static final int TE_MITEX_ERR_EXPORT_ATTR	=	0x4101F1C0;  //1090646464
    public static final int TE_MITEX_ERR_LAYER_PARA	=	0x4101F1C1;  //1090646465
    public static final int TE_MITEX_ERR_OID_PARA	=	0x4101F1C2;  //1090646466
    /******************************************************/

   /******************TELINK错误码定义******************************************************/
   /**
    * 空间TRAIL检查出错
    */
    public static final int TEERROR_TRAIL_CHECKER_SPARSE_ANALYSE 			= 0x4101F201;    //1090646529

    /**
     * 不能创建虚拟光纤
     */
    public static final int TEERR_CANNOT_CREATE_VIRTUALFIBER				= 0x4101F202;    //1090646530

    /**
     * 虚拟光纤板不支持套裁插板
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_SURPORT_EXPAND 		= 0x4101F203;    //1090646531

    /**
     * 虚拟光纤板不支持注册
     */
    public static final int TEERR_VIRTUALFIBER_NOT_SUPPORT_REG 			= 0x4101F204;    //1090646532
	
    /**
     * 不能修改光纤连接类型
     */
    public static final int TEERR_VIRTUALFIBER__MODIFY_FIBERTYPE_EEROR                    = 0x4101F205;    //1090646533
	
	/**
     * 虚拟光纤板不支持移板
     */
    public static final int TEERR_VIRTUALFIBER_NOT_SUPPORT_MOVE_BOARD			= 0x4101F206;    //1090646534
	
	/**
     * 虚拟光纤板占用的端口不能创建实光纤
     */
    public static final int TEERR_VIRTUALFIBER_PORT_USED_BY_VF			= 0x4101F207;    //1090646535
    
    /**
     * 不允许在ALLNA之间创建虚拟光纤
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_CREATE			= 0x4101F208;    //1090646536
    
	/**
     * 不允许的删除实光纤，当前实光纤上有虚拟光纤
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_DELETE_REALLYFIBER			= 0x4101F209;    //1090646537
    /**
     * 虚拟光纤必须是双向
     */
    public static final int TEERR_VIRTUALFIBER_MUST_BE_BI_DIRECTION			= 0x4101F20A;    //1090646538
    /**
     *SONET网元上不能通过拓扑新建选择不存在的入纤或者出纤
     */
    public static final int TEERROR_SONET_SRCORSNK							= 0x4101F20B;    //1090646539
    
    /**
     * 将国内常用网络结构作为缺省选择，目前选择UPSR
     */
    public static final int TE_ERR_NET_CHOOSE_UPSR			= 0x4101F20C;    //1090646540
	
    /**
     * SNMP协议不支持设置的FB类型
    */
    public static final int TE_ERR_SNMP_UNSUPPORT_FB               = 0x4101F20D;    //1090646541

    /**
     * SNMP协议不支持设置的光纤类型
    */
    public static final int TE_ERR_SNMP_UNSUPPORT_LEVEL             = 0x4101F20E;    //1090646542

    /**
     * SNMP协议单板下无接入此条光纤的光板口
    */
    public static final int TE_ERR_SNMP_NO_SOUTH_IF                 = 0x4101F20F;    //1090646543

    
    public static final int CODE_FAILED											= 0x4103F210;    //1090777616
    /*****************************************************************************************/
    
    /*********************************************************
		LinkLevel错误码
	**********************************************************/
    public static final int TE_ERR_LINEMSP_CHANGED  							= 0x4101F210;    //1090646544
 
    
    /************************************************************************************/
    
    public static final int DB_NULL_CODE        = 0x4103F211; //数据库查询返回0条
    public static final int DB_ERROR_CODE        = 0x4103F212; //数据库操作失败   数据库异常()
    public static final int DB_DUP_NAME              = 0x4103F213; //已有同名文件
    public static final int FILE_OPEN_ERROR          = 0x4103F214; //文件打开失败
    public static final int FILE_OPERATE_ERROR		 = 0x4103F215; //文件操作失败
    public static final int MEM_OK_CODE         = 0x4103F216; //本地内存压缩成功
    public static final int MEM_ERROR_CODE       = 0x4103F217; //本地内存压缩失败
    public static final int MEM_NULL_CODE       = 0x4103F218; //本地内存为空
    public static final int GUI_DECODE_CODE       = 0x4103F219; //gui解码错误
    public static final int PRI_NO_PRIVILEGE    = 0x4103F21A; //用户无此功能权限
	public static final int TE_ERR_DEPLOY_GET_PROCINFO_FAILED                  = 0x4103F21B;    //1090777627
	public static final int TE_ERR_DEPLOY_PROC_FAILED                 		   = 0x4103F21C;    //1090777628
    /************************************************************************************/
    
    /*************************************
     以下部分是应用部件加载错误码
	**********************************************************/
	public static final int TE_ERR_MAINTAIN_MODULE_NOT_LOAD     = 0x4101F400;//1090647040    维护应用部件未被加载
	public static final int TE_ERR_SDH_MODULE_NOT_LOAD          = 0x4101F401;//1090647041    SDH应用部件未被加载
	public static final int TE_ERR_DWDM_MODULE_NOT_LOAD         = 0x4101F402;//1090647042    DWDM应用部件未被加载
	public static final int TE_ERR_ATM_MODULE_NOT_LOAD          = 0x4101F403;//1090647043    ATM应用部件未被加载
	public static final int TE_ERR_BDCONFIG_MODULE_NOT_LOAD 	= 0x4101F404;//1090647044    单板维护应用部件未被加载
	public static final int TE_ERR_ALM_MODULE_NOT_LOAD      	= 0x4101F405;//1090647045    告警管理应用部件未被加载
	public static final int TE_ERR_SONET_MODULE_NOT_LOAD        = 0x4101F406;//1090647046    SONET应用部件未被加载
	
	public static final int TE_ERR_FIBER_MODULE_NOT_LOAD        = 0x4101F40A;//1090647050    光纤维护部件未被加载
	
	public static final int TE_ERR_TRAILBASEFUN_MODULE_NOT_LOAD = 0x4101F40B;//1090647051	   通道基本功能部件未被加载
	public static final int TE_ERR_PFM_MODULE_NOT_LOAD          = 0x4101F40C;//1090647052	   性能管理部件未被加载
	public static final int TE_ERR_MODULE_NOT_LOAD      		= 0x4101F40D;//1090647053	   虚拟模块未被加载
	public static final int TE_ERR_ASON_MODULE_NOT_LOAD        	= 0x4101F40E;//1090647054	   ASON未被加载
	public static final int TE_ERR_ASON_LSP_NULL        		= 0x4101F40F;//1090647055	   LSP为空
	public static final int TE_ERR_NAWDM_MODULE_NOT_LOAD        = 0x4101F410;//1090647056	   NAWDM未被加载

	public static final int TE_ERR_NO_OPERATE_RIGHT          	= 0x4101F420;//1090647072	    没有操作权限
	
	
	public static final int TE_ERR_UNKNOW		= 0x4101FFFF;//未知错误
	public static final int TE_ERR_SET_SUCCESS		= 0x41020000;//设置成功
	public static final int TE_ERR_SET_FAILED		= 0x41020001;//设置失败
	public static final int TE_ERR_QUERY_SUCCESS		= 0x41020002;//查询成功
	public static final int TE_ERR_QUERY_FAILED		= 0x41020003;//查询失败
	public static final int TE_ERR_SET_PART_SUCC		= 0x41020004;//部分设置成功
	public static final int TE_ERR_QUERY_PART_SUCC		= 0x41020005;//部分查询成功
	public static final int TE_ERR_QUERY_ZERO_NUM		= 0x41020006;//查询为0条
	public static final int TE_ERR_ASN_DECODE_ERR		= 0x41020007;//asn1解码错误
	public static final int TE_ERR_TIME_OUT		= 0x41020008;//请求超时
	public static final int TE_ERR_OPEARATOR_PART_FAILED		= 0x41020009;//部分操作失败
	public static final int TE_ERR_OPEARATOR_FAILED		= 0x4102000A;//操作失败
	public static final int TE_ERR_OPER_SUCCESS    =0x4102000B;//操作成功
	public static final int TE_ERR_CREATE_PROTECT_SN = 0x4102000C;//创建保护子网失败
	public static final int TE_ERR_OPEARATOR_SUCCESS = 0x4102000D;//操作成功
	public static final int TE_ERR_OPEARATOR_PART_SUCCESS = 0x4102000E;//部分操作成功
	public static final int TE_ERR_FIBER_CREATE_LEVEL_NOTENOUGH=0x4102000F;//光纤创建，Level必须填满
	//LCT错误码
	public static final int TE_ERR_LCT_NOT_INTEGRATION_ERROR=0x41020010;  //1  没有被引入为集成方式  2 以前引入的是证书方式
	public static final int TE_ERR_LCT_LANGUAGE_ERROR=0x41020011;          //语言类型错误
	
	/******************************************************/	

	public static final int TE_ERR_PWD	=	0x41040012; 	 //1090781202
	public static final int TE_ERR_NOT_LOCAL_USER	=	0x41040013; 	 //1090781203
	public static final int TE_ERR_INTER_STATUS	=	0x41040014; 	 //1090781204
	public static final int TE_ERR_MODIFY_PWD_SUCC	=	0x41040015; 	 //1090781205
	public static final int TE_ERR_OLDPWD_ERROR     = 0x41040016;  //1090781206
	public static final int TE_ERR_PWD_DIFF     = 0x41040017;  //1090781207
	public static final int TE_ERR_MODIFY_PWD_FAIL  = 0x41040018;  //1090781208	
	public static final int TE_ERR_COMMU_ABNORMAL  = 0x41040019;  //1090781209
	public static final int TE_ERR_NE_ALREADY_ADDED  = 0x4104001A;  //1090781210
	public static final int TE_ERR_OTDR_FILE_NOT_EXIST = 0x4104001B;    //1090781211
	public static final int TE_ERR_OTDR_FILE_PARSE_FAILED = 0x4104001C;    //1090781212
	public static final int TE_ERR_SLM_UPLOAD_HFCP_FILE = 0x4104001D; //1090781213
	public static final int TE_ERR_SLM_DOWNLOAD_HFCP_FILE = 0x4104001E; //1090781214
	/**
	 * trunkLink的服务层OID与客户层不一致
	 */
	public static final int TE_ERR_TRUNKLINK_SERVEROID_DIFFWITH_CLIENT = 0x410222E0;//1090659040
	
	//根据trunkLinkApairobjectID创建绑定链接时候出错
	public static final int TE_ERR_TRUNKLINK_GET_SRCSNK_BIND_STRUCTURE = 0x410222E1;//1090659041
	//trunkLink更新的时候，新增trunkTrailtrunkLinkPairlist[]中的pairOid出错
	public static final int TE_ERR_TRUNKLINK_GET_ADDED_SRCSNK_BIND_STRUCTURE = 0x410222E2;//1090659042
	//trunkLink更新的时候，删除trunkTrailtrunkLinkPairlist[]中的pairOid出错
	public static final int TE_ERR_TRUNKLINK_GET_DELETED_SRCSNK_BIND_STRUCTURE = 0x410222E3;//1090659043
	
	public static final int TE_ERR_ACTIVATE_SERVERTRAIL = 0x410222E4;//1090659044
	//存在客户层拆链（解绑）失败
	public static final int TE_ERR_DEACTIVATE_CLIENTTRAIL = 0x410222E5;//1090659045
	
	
	public static final int TE_ERR_NEED_ABORT = 0x410222E7;  //1090659047
	
	public static final int TE_ERR_NOTSUPPORT_FUNC = 0x410222E8;  //1090659048
	
	public static final int TE_ERR_CONFIGIPTONET_MODULE_NOT_LOAD      	= 0x41022344;//1090659140	        配置网口IP
	public static final int TE_ERR_CIRCUITTRAIL_MODULE_NOT_LOAD      	= 0x41022345;//1090659141	        创建通路
	
	public static final int TE_ERR_ETHPORTATTR_CHECK_FAIL                = 0x41022346;//1090659142	     检测以太木板类型失败
	public static final int TE_ERR_GET_MAXVB_FAIL                = 0x41022347;//1090659143	  得到最大vb失败
	public static final int TE_ERR_NOT_SUPPORT_VBORUSER      = 0x41022348;//1090659144	  1.vlan模式不支持vb创建  2.用户已经存在vlan
	public static final int TE_ERR_NOTFOUND_VB_IN_BD                = 0x41022349;//1090659145	  在单板没有找到vb
	public static final int TE_ERR_GET_ETHBOARD_PATHLIST_IS_EMPTY     = 0x4102234A;//1090659146  得到以太网板光党列表为空
    /**********************************************************/


    public static final int TN_ERR_ASON_SYN_CREATE_LSP = (int) 0X41096031;

    public static final int TN_ERR_ASON_SYN_DELETE_LSP = (int) 0X41096032;

    public static final int TN_ERR_ASON_SYN_DEACT_LSP = (int) 0X41096033;

    public static final int TN_ERR_ASON_SYN_PARTLY_SUC = (int) 0X41096034;

    public static final int TN_ERR_ASON_SYN_FAILED = (int) 0X41096035;

    public static final int TN_ERR_ASON_SYN_UNKNOWED_NE = (int) 0X41096036;

    public static final int TN_ERR_ASON_SYN_EMS_NOT_CONFIGURE = (int) 0X41096037;

    public static final int TN_ERR_ASON_SYN_ASSOCIATIONLSP_NOT_EXISTS = (int) 0X41096038;

    public static final int TN_ERR_ASON_UPDATE_LSP_ROUTE_FAILED = (int) 0X41096039;

    public static final int TN_ERR_ASON_NOT_SUPPORT_MANUAL_RECOVER_LSP = (int) 0X4109603a;

    public static final int TN_ERR_ASON_NOT_SUPPORT_SET_ORIGIN_ROUTE = (int) 0X4109603b;

    public static final int TN_ERR_ASON_SET_ORI_ROUTE_DB_ERROR = (int) 0X4109603c;

    public static final int TN_ERR_ASON_NOT_SUPPORT_SET_RRT_ATTRB = (int) 0X4109603d;

    public static final int TN_ERR_ASON_NO_ORI_ROUTE_TO_RECOVER = (int) 0X4109603e;

    public static final int TN_ERR_ASON_OPT_ERR_INACTIVE_TRAIL = (int) 0X4109603f;

    public static final int TN_ERR_ASON_OPT_ERR_NOT_SAME_DOMAIN = (int) 0X41096040;

    public static final int TN_ERR_ASON_OPT_ERR_EXITS_MIXTURE_DIAMOND = (int) 0X41096041;

    public static final int TN_ERR_ASON_GET_RRT_ATTRB_NOTSUPPORT = (int) 0X41096042;

    public static final int TN_ERR_ASON_GET_DOMAIN_INFO_FAILED = (int) 0X41096043;

    public static final int TN_ERR_ASON_CREATE_LSP_FAILED = (int) 0X41096044;

    public static final int TN_ERR_ASON_SET_RRT_ATTRB_FAILED = (int) 0X41096045;

    public static final int TN_ERR_ASON_CONVERT_LIMIT_FAILED = (int) 0X41096046;

    public static final int TN_ERR_ASON_LIMITNE_ASONTRAIL_NOT_SAME_DOMAIN = (int) 0X41096047;

    public static final int TN_ERR_ASON_GET_LSP_ROUTE_FAILED_FROM_T2000 = (int) 0X41096048;

    public static final int TN_ERR_ASON_GET_Z_PORT_INFO_FAILED = (int) 0X41096049;

    public static final int TN_ERR_ASON_OPTIMIZE_LSP_FAILED = (int) 0X4109604a;

    public static final int TN_ERR_ASON_CONVERT_ROUTE_TO_LIMIT_FAILED = (int) 0X4109604b;

    public static final int TN_ERR_ASON_MANUAL_RECOVER_LSP_FAILED = (int) 0X4109604c;

    public static final int TN_ERR_ASON_SET_ORIGINAL_ROUTE_FAILED = (int) 0X4109604d;

    public static final int TN_ERR_ASON_SET_LSP_REROUTE_ATTRIBUTE_FAILED = (int) 0X4109604e;

    public static final int TN_ERR_ASON_PROCESS_FALSP_AZENDCHG_FAILED = (int) 0X4109604f;

    public static final int TN_ERR_ASON_NE_NOT_EXISTS = (int) 0X41096050;

    public static final int TN_ERR_ASON_CANNOT_OPT_NE_NOT_EXISTS = (int) 0X41096051;

    public static final int TN_ERR_ASON_INOSPIPORT = (int) 0X41096052;

    public static final int TN_ERR_ASON_EXOSPIPORT = (int) 0X41096053;

    public static final int TN_ERR_ASON_CRELSPDIFFDOMAINSELENODENOTSUP = (int) 0X41096054;

    public static final int TN_ERR_ASON_GET_NEINFO_FAILED = (int) 0X41096055;

    public static final int TN_ERR_ASON_AZ_DIFF_DOMAIN = (int) 0X41096056;

    public static final int TN_ERR_ASON_WRONGPRECALTYPE = (int) 0X41096057;

    public static final int TN_ERR_ASON_HASASCOSSIATEDLSP = (int) 0X41096058;

    public static final int TN_ERR_ASON_NOSLIVERADMINSTATELSP = (int) 0X41096059;

    public static final int TN_ERR_ASON_NOT_SUP_ADMINSTATELOCKED_SLA = (int) 0X4109605a;

    public static final int TN_ERR_ASON_NOT_SUP_TYPESAME_SLA = (int) 0X4109605b;

    public static final int TN_ERR_ASON_FALSPNOTSUPPROTSLADIAMONDTYPE = (int) 0X4109605c;

    public static final int TN_ERR_ASON_LSPNOSUPPORTGOLDANDIRONSLA = (int) 0X4109605d;

    public static final int TN_ERR_ASON_GET_ASON_DOMAIN_FAIL = (int) 0X4109605e;

    public static final int TN_ERR_ASON_TRAIL_NOT_EXIST = (int) 0X4109605f;

    public static final int TN_ERR_ASON_DELETE_STATUS_ERROR = (int) 0X41096060;

    public static final int TN_ERR_ASON_DELETE_HASCLIENTTRAIL = (int) 0X41096061;

    public static final int TN_ERR_ASON_ACT_HASCLIENTTRAIL = (int) 0X41096062;

    public static final int TN_ERR_ASON_ACTIVE_LSP_MO_FAIL = (int) 0X41096063;

    public static final int TN_ERR_ASON_DEACT_HASCLIENTTRAIL = (int) 0X41096064;

    public static final int TN_ERR_ASON_DEACTIVE_LSP_MO_FAIL = (int) 0X41096065;

    public static final int TN_ERR_SBI_ASON_CREATE_LSP_FAILED = (int) 0x41096066;

    public static final int TN_ERR_SBI_ASON_SET_RRT_ATTRB_FAILED = (int) 0x41096067;

    public static final int TN_ERR_SBI_ASON_T2000_VERSION_NOT_COINCIDENT = (int) 0x41096068;

    public static final int TN_ERR_SBI_ASON_GET_VERSION_INTERFACE_FAILED = (int) 0x41096069;

    public static final int TN_ERR_SBI_ASON_T2000_TIMESLOT_ILLEGAL = (int) 0x4109606a;

    public static final int TN_ERR_INVENTORY_SYN_BULK_READ_LSP_FAIL = (int) 0x4109606b;

    public static final int TN_ERR_ASON_NONEXISTED_NE = (int) 0x4109606c;

    public static final int TE_ERR_ASONUPLOAD_GETLSPINFOFAIL = (int) 0x4109606d;

    public static final int TE_ERR_ASONUPLOAD_GETDOMAININFOFAIL = (int) 0x4109606e;

    public static final int TE_ERR_ASONUPLOAD_GETRESVINFOFAIL = (int) 0x4109606f;

    public static final int TN_NW_SEPARATE_NODE_BELONGTO_PSN = (int) 0x41110000;

    public static final int TE_ERR_NET_ACT_MSPAPS_FAILED = (int) 0x41110001;

    public static final int TE_ERR_WDM_MODIFYTRAIL_PARTACTIVE_NONSUPPORT = (int) 0x41110002;

    public static final int TEERR_NFWDM_ALLOT_TS_NOIDLE = (int) 0x41110003;

    public static final int TEERR_NFWDM_ALLOT_TS_CFGERR = (int) 0x41110004;

    public static final int TEERR_NFWDM_ALLOT_TS_CONFLICT = (int) 0x41110005;

    public static final int TEERR_NFWDM_ROUTE_OCH_BI_DIFF_FREQ = (int) 0x41110006;

    public static final int TEERR_NFWDM_ROUTE_OCH_NOTSUPPORT = (int) 0x41110007;

    public static final int TEERR_NFWDM_ROUTE_SERVERTRAIL_INCOMPLETE = (int) 0x41110008;

    public static final int NSERR_EAPE_PAIR_NOTEXIST_NM = (int) 0x41110009;

    public static final int TE_ERR_EAPE_NOT_MATCH_TRAIL = (int) 0x4111000a;

    public static final int TE_ERR_TRAIL_NOT_SUPPORT_EAPE_FUN = (int) 0x4111000b;

    public static final int TE_ERR_OCH_HAVE_EAPE_OBJECT = (int) 0x4111000c;

    public static final int TEERROR_SERVICETRAIL_FORBIDED_NOT_SUPPORT = (int) 0x4111000d;

    public static final int TE_ERR_NET_NE_SD_FLAG_DIFF_WITH_OTHERS = (int) 0x4111000e;

    public static final int TN_ERR_CORR_RULE_INVALID = (int) 0x4111000f;

    public static final int TN_ERR_ALARM_REPEAT_CORR_RULE = (int) 0x41110010;

    public static final int TE_NW_SDHXC_NOTEXIST = (int) 0x41110011;

    public static final int TN_ERR_ALARM_LOOP_CORR_RULE = (int) 0x41110012;

    public static final int TEERR_NFWDM_ALLOT_TS_ENCAPSULATIONERR = (int) 0x41110013;

    public static final int TE_ERR_SETUP_LSPRELATION_FAILED = (int) 0x41110014;

    public static final int TE_ERROR_THE_BOARD_CANNONT_EXTEND = (int) 0x41110015;

    public static final int TE_ERROR_THE_BOARD_PORT_RATE_IS_CONFUS = (int) 0x41110016;

    public static final int TE_ERROR_FIBER_ON_BOARD = (int) 0x41110017;

    public static final int TE_ERROR_SERVERS_ON_BOARD = (int) 0x41110018;

    public static final int TE_ERROR_ASON_XC_ON_BOARD = (int) 0x41110019;

    public static final int TE_ERROR_ASON_SNCTP_ON_BOARD = (int) 0x4111001a;

    public static final int TE_ERROR_DEV_PG_ON_BOARD = (int) 0x4111001b;

    public static final int TE_ERROR_LOCK_TRAIL_ON_BOARD = (int) 0x4111001c;

    public static final int TE_ERROR_DDN_BOARD_CANNOT_EXPEND = (int) 0x4111001d;

    public static final int TE_ERR_SERVER_TRAIL_FORBIDED_CANNOT_MODIFY = (int) 0x4111001e;

    public static final int TNERR_UNITEASON_CREATE_CONFLICT_LSP = (int) 0x4111001f;

    public static final int TNERR_UNITEASON_CREATE_LSP_FAILED = (int) 0x41110020;

    public static final int TNERR_UNITEASON_ACTIVE_LSP_FAILED = (int) 0x41110021;

    public static final int TNERR_UNITEASON_DEACTIVE_LSP_FAILED = (int) 0x41110022;

    public static final int TNERR_UNITEASON_DELETE_LSP_FAILED = (int) 0x41110023;

    public static final int TE_ERR_NML_RESOURCE_OCCURCHANGE = (int) 0x41110024;

    public static final int TE_ERR_DATA_NONSYNCHRONOUS_ERROR = (int) 0x41110025;

    public static final int TE_ERR_DATA_DELETETRAILFAIL_ERROR = (int) 0x41110026;

    public static final int TEERR_LRU_LINE_HAS_NORMAL_TRAFFICAL = (int) 0x41110027;

    public static final int TEERROR_NOT_SUPPORT_PQ3 = (int) 0x41110028;

    public static final int TE_ERR_NOT_SUPPORT_CIRCUIT_EXPAND = (int) 0x41110029;

    public static final int TE_ERR_MODIFY_CIRCUIT_EXPAND = (int) 0x4111002a;

    public static final int TE_ERR_MODIFY_PSN_EXPAND = (int) 0x4111002b;

    public static final int TE_ERR_AUTOSEARCH_TRAIL_EXPAND = (int) 0x4111002c;

    public static final int TE_ERR_AUTOSEARCH_PSN_EXPAND = (int) 0x4111002d;

    public static final int TE_ERR_AUTOSYNC_EXPAND = (int) 0x4111002e;

    public static final int TEERROR_NET_PREFAB_TRAIL_NOT_SUPPORT = (int) 0x4111002f;

    public static final int TE_ERR_NET_TRAIL_CIRCUIT_LOCKED_CANNOT_DELETE = (int) 0x41110030;

    public static final int TE_ERR_TOW_BOARD_PORT_DIFFER_RATE = (int) 0x41110031;

    public static final int TE_ERR_NO_SWITCH_ON_PSN = (int) 0x41110032;

    public static final int TEERR_NFWDM_XC_EXIST_TRAIL_NOTCREATE = (int) 0x41110033;

    public static final int TN_ETH_TRUNKLINK_SERVERTRAIL_NOT_EXIST = (int) 0x41110034;

    public static final int TE_ERROR_TPS_RESERVATION_SLOT_CANNOT_EXPEND = (int) 0x41110035;

    public static final int TE_ERR_LOOP_XC_BOARD_TO_BE_MOVED = (int) 0x41110036;

    public static final int TE_ERR_ASON_UPGRADE_FAIL = (int) 0x41110037;

    public static final int TE_ERR_ASON_DEGRADE_FAIL = (int) 0x41110038;

    public static final int TN_ERR_ETH_CORBA_SDH_TRAIL_NOT_EXIST = (int) 0x41110039;

    public static final int TE_ERR_ACTIVE_ASON_DELETED_NOT_SUPPORT = (int) 0x4111003a;

    public static final int TE_ERR_ASON_NOTEXIST_INACTIVE_NOT_SUPPORT = (int) 0x4111003b;

    public static final int TE_ERR_NO_REVERSE_OR_NO_PROTECTION = (int) 0x4111003c;

    public static final int TN_ERR_ETH_ADAPTER_NOT_SUPPORT_DEACTIVE_TRUNKLINK = (int) 0x4111003d;

    public static final int TN_ERR_ETH_ADAPTER_NOT_SUPPORT_DEACTIVE_ETHTRAIL = (int) 0x4111003e;

    public static final int TE_ERR_CFG_ETHER_MUTIG_DISCARD_DIFF = (int) 0x4111003f;

    public static final int TN_ERR_ETH_UTTRAIL_NOT_SUPPORT_SYNC_TRAILINFO = (int) 0x41110040;

    public static final int TE_ERR_INVALID_ROUTE_TO_CREATE_WDMSNC = (int) 0x41110041;

    public static final int TN_ERR_COPYED_XC_USED_BYTRAIL = (int) 0x41110042;

    public static final int TE_ERR_DNIPSN_NOT_SUPPORT_GETTRAIL = (int) 0x41110043;

    public static final int TE_ERR_NOT_SUPPORT_WSS = (int) 0x41110044;

    public static final int TE_ERR_WSS_EXIST = (int) 0x41110045;

    public static final int TE_ERR_WSS_NO_EXIST = (int) 0x41110046;

    public static final int TE_ERR_TRAIL_HAS_NONE_TRUENE = (int) 0x41110047;

    public static final int TE_ERR_PG_WORK_PATH_UNKNOW = (int) 0x41110048;

    public static final int TE_ERR_SET_WSS_FAILED_FOR_TRAIL_UNACTIVE = (int) 0x41110049;

    public static final int TE_ERR_DELETE_TRAIL_FAILED_FOR_WSS_SETTED = (int) 0x4111004a;

    public static final int TE_ERR_DEACTIVE_TRAIL_FAILED_FOR_WSS_SETTED = (int) 0x4111004b;

    public static final int TE_ERR_ETH_NO_SUPPORT_LUBOARD_AND_TUBOATD = (int) 0x4111004c;

    public static final int TE_ERR_SDHEXPAND_DELNODE_PSNERR = (int) 0x4111004d;

    public static final int TE_ERR_SDHEXPAND_DELNODE_PSNLINKERR = (int) 0x4111004e;

    public static final int TE_ERR_SDHEXPAND_DELNODE_NEERR = (int) 0x4111004f;

    public static final int TE_ERR_SDHEXPAND_DELNODE_FIBERERR = (int) 0x41110050;

    public static final int TE_ERR_SDHEXPAND_DELNODE_SNC_NOSYMMETRY = (int) 0x41110051;

    public static final int TE_ERR_SDHEXPAND_DELNODE_TRAIL_ERR = (int) 0x41110052;

    public static final int TE_ERR_UNI_NOT_EXIST = (int) 0x41110592;

    public static final int TE_ERR_OSN_LSP_SWITCH_LSP_ERROR = (int) 0x41110593;

    public static final int TEERROR_TUNNEL_NOT_SUPPORT_RELATIONSHIP = (int) 0x41110594;

    public static final int TE_ERROR_NOT_FOUND_LSP = (int) 0x41110595;

    public static final int TE_ERROR_LSP_SRC_SNK_NOT_EQUAL = (int) 0x41110596;

    public static final int TE_ERR_OSN_INPUT_TIME_ERROR = (int) 0x41110597;

    public static final int TE_ERR_OSN_INPUT_INDEX_ERROR = (int) 0x41110598;

    public static final int TE_ERR_OSN_LINK_ROLL_BACK_FAILED = (int) 0x41110599;

    public static final int TE_ERR_DELETE_PSN_FAIL = (int) 0x4111059a;

    public static final int TEERROR_SPC_TRAIL_NOT_SUPPORT_TERMINATE_OUT_FALSP_TUNNEL = (int) 0x4111059b;

    public static final int TE_ERR_OSN_LSP_IS_NOT_EXIST = (int) 0x4111059c;

    public static final int TE_ERR_OSN_TELINK_IS_NOT_EXIST = (int) 0x4111059d;

    public static final int TE_ERR_OSN_INPUT_PARAMETER_ERROR = (int) 0X4111059e;

    public static final int TE_ERR_OSN_INPUT_LAYERID_ERROR = (int) 0x4111059f;

    public static final int TE_ERR_OSN_EXIST_LSP_NOT_DELETE_BOARD = (int) 0X411105a0;

    public static final int TE_ERR_OSN_SYNC_LSP_DELETE = (int) 0x411105a1;

    public static final int TE_ERR_OSN_LSP_PORT_MAXVC4_ERROR = (int) 0x411105a2;

    public static final int TE_ERR_OSN_CREATE_ABSTRACTLINK_BE_SAME_DOMAIN = (int) 0x411105a3;

    public static final int TE_ERR_OSN_FA_LSP_CREATE_SOURCE_SINK_CONFILCT = (int) 0x411105a4;

    public static final int TE_ERR_OSN_FA_LSP_CREATE_ERO_SINK_CONFILCT = (int) 0x411105a5;

    public static final int TE_ERR_OSN_LSP_IS_NOT_SRC_SNK_EQUAL = (int) 0x411105a6;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_PREFAB_TOUTE = (int) 0x411105a7;

    public static final int TE_ERR_OSN_LSP_ORIGINAL_PATCH_FAILED = (int) 0x411105a8;

    public static final int TE_ERR_OSN_IS_NOT_IONNE = (int) 0x411105a9;

    public static final int TE_ERR_OSN_NODEID_DIFFERENT = (int) 0x411105aa;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_RESTORE = (int) 0x411105ab;

    public static final int TE_ERR_OSN_HAS_NO_RELATE_LSP = (int) 0x411105ac;

    public static final int TE_ERR_INCLUDE_NODE_OR_SRC_SINK_INCORRECT = (int) 0x411105ad;

    public static final int TE_ERR_OSN_SYNC_MANAGED_LSP_DEACTIVE = (int) 0x411105ae;

    public static final int TE_ERR_OSN_NODEID_IS_NULL = (int) 0x411105af;

    public static final int TE_ERROR_OSN_LSP_ROUTE_PATCH_FAILED = (int) 0x411105b0;

    public static final int TE_ERR_OSN_BUILD_INCLUDENODE_BY_TELINK_FAILED = (int) 0x411105b1;

    public static final int TE_ERR_LMP_LSPGROUP_REPEAT = (int) 0x411105b2;

    public static final int TE_ERROR_OSN_LSP_FAILED_SET_RELATION = (int) 0x411105b3;

    public static final int TE_ERR_OSN_LSP_SRC_OR_SNK_ERROR = (int) 0x411105b4;

    public static final int TE_ERR_OSN_LSP_ASSOCIATION_FAILED_IN_ONE_DIRECTION = (int) 0x411105b5;

    public static final int TEERROR_CREATE_SPC_TRAIL_NOT_SUPPORT_EXTRA_TUNNEL = (int) 0x411105b6;

    public static final int TE_ERR_OSN_LSP_RELEVANT_TRAILS_NOT_EXIST = (int) 0x411105b7;

    public static final int TE_ERR_OSN_LSP_CREATE_PARTIALLY_INVALID = (int) 0x411105b8;

    public static final int TE_ERR_OSN_RELATION_SETED_LSP_NOT_SUPPORT_PRERECOVERY_ROUTE = (int) 0x411105b9;

    public static final int TE_ERR_CALC_SOURCE_OR_SNK_TS_NOT_SUPPORT = (int) 0x411105ba;

    public static final int TEERR_SPC_ACTIVE_MDSLSP = (int) 0x411105bb;

    public static final int TEERR_SPC_DEACTIVE_MDSLSP = (int) 0x411105bc;

    public static final int TE_ERR_MDS_REIMPORT = (int) 0x411105bd;

    public static final int TEERR_SPC_CHGPROTECT_MDSLSP = (int) 0x411105be;

    public static final int TEERR_SPC_GETLSPVALIDROUTE_MDSLSP = (int) 0x411105bf;

    public static final int TE_ERR_ASON_TRAIL_SYNC_DEACTIVE = (int) 0x411105c0;

    public static final int TE_ERR_ASONVER_NOT_SUPPORT_ROUTEPRECALC_FUNCTION = (int) 0x411105c1;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTEREVERTIVE_FUNTION_ONCURRVER = (int) 0X411105c2;

    public static final int TE_ERR_ASONVER_NOT_SUPPORT_REROUTEPOLICY_FUNCTION = (int) 0x411105c3;

    public static final int TE_ERR_ASON_TRAIL_SYNC_DELETE = (int) 0x411105c4;

    public static final int TE_ERR_OSN_TRAILS_EXCEED_LICENSE_SUPPORT = (int) 0x411105c5;

    public static final int TE_ERR_OSN_LSP_DEACTIVE_NO_SUPPORT = (int) 0X411105c6;

    public static final int TE_ERR_UNSUPPORT_OPT_PRENEDATA = (int) 0X411105c7;

    public static final int TE_ERR_ASON_TRAIL_PATCH_SIGNAL_FLOW_FAILED = (int) 0x411105c8;

    public static final int TE_ERR_OSN_SYNC_LSP_DEACTIVE = (int) 0x411105c9;

    public static final int TE_ERR_OSN_CREATE_VIRTUL_TELINK_PART_SUCCESS = (int) 0x411105ca;

    public static final int TE_ERR_OSN_LSP_ROUTE_NO_ACCORDING = (int) 0X411105cb;

    public static final int TE_ERR_OSN_OPTIMIZE_LSP_SUCC_SWITCH_LSP_ERROR = (int) 0X411105cc;

    public static final int TEERR_CREATEWDMLSP_PARTLY_SUCCEED = (int) 0X411105cd;

    public static final int TEERR_WDMLSP_RELALSP_NMNOT_EXIST = (int) 0X411105ce;

    public static final int TE_ERR_OSN_LSP_CANNOT_ASSOCIATE = (int) 0X411105cf;

    public static final int TEERR_CREATEWDMLSP_SUCCESS_SETRELA_FAILED = (int) 0x411105d0;

    public static final int TEERR_CREATE_RELALSP_ROLLBACK_FAILED = (int) 0x411105d1;

    public static final int TE_ERR_OSN_COMMUNE_ISNOT_ASON_NE = (int) 0x411105d2;

    public static final int TE_ERR_OSN_LSP_CREATE_ROUTERECOVER_INVALID = (int) 0x411105d3;

    public static final int TEERR_CLIENT_EXIST_DEACTIVE_LSP_FAILED = (int) 0x411105d4;

    public static final int TE_ERR_OSN_OPTIMIZE_WDMLSP_SUCC_SWITCH_LSP_ERROR = (int) 0X411105d5;

    public static final int TE_ERR_OTN_IM_LSP_NUM_OVERFLOW = (int) 0X411305d6;

    public static final int TE_ERR_ASON_NOT_ACTIVE_TRAIL_NOT_SUPPORT_FUN = (int) 0X411305d7;

    public static final int TE_ERR_ASON_TRAIL_QUERY_SERVER_LSP_ERROR = (int) 0x411305d8;

    public static final int TE_ERR_ASON_TRAIL_QUERY_CLIENT_LSP_ERROR = (int) 0x411305d9;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_LOCKSTATE = (int) 0x411305da;


    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_PRI = 1091765723;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_CONDITION = 1091765724;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_POLICY = 1091765725;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_RECOVERY = 1091765726;
    public static final int TE_ERR_ASON_TRAIL_PATCH_ROUTE_FAILED = 1091765727;

    /* 信号流变脏报错 */
    public static final int TE_ERR_ASON_TRAIL_SIGNAL_FLOW_DIRTY = 1091765728;
    
    
    public static final int TE_ERR_EPG_NOT_EXIST_CREATE_LSP_FAILED = 1091765729;
    public static final int TE_ERR_AOSN_WDM_NOT_SELECT_ALL_INVERSE_MULTIPLEX_GROUP_LSP = 1091765730;
    public static final int TE_ERR_ASON_GET_DOMAIN_NAME_BY_NEID_FAILED = 1091765731;
    public static final int TE_ERR_ASON_QIMPL_LSP_OID_NOT_EXIST = 1091765732;
    public static final int TE_ERR_ASON_QIMPL_LSP_OID_SRC_SNK_NOT_MATCH = 1091765733;
    public static final int TE_ERR_ASON_GET_DOMAIN_NAME_FAILED = 1091765734;
    public static final int TE_ERR_ASON_WDM_T2K_NOT_SUPPORT = 1091765735;
    public static final int TE_ERR_ASON_NE_EXCEED_LICENSE_SUPPORT = 1091765736;
    public static final int TE_ERR_ASON_WDM_TRAILS_EXCEED_LICENSE_SUPPORT = 1091765737;
    public static final int TE_ERR_AOSN_NE_INFO_INCONSISTANT_TRY_LATER = 1091765738;
    public static final int TE_ERR_ASON_NE_NM_MISMATCH_CHECK_PORT_USABILITY = 1091765739;
    public static final int TE_ERR_ASON_DEL_BELONGED_LSP = 1091765740;
    public static final int TE_ERR_ASON_T2K_NOT_SUPPORT = 1091765741;
    public static final int TE_ERR_OSN_NE_QUERY_INFO_ERROR = 1091765742;
    public static final int TE_ERR_ASON_TRAIL_EXIST_BELONG_LSP = 1091765743;
    public static final int TE_ERR_ASON_MULTIPLEX_GROUP_EXIST_BELONGED_LSP = 1091765744;
    public static final int TE_ERR_NE_VERSION_NOT_SUPPORT_REROUTE_PRI = 1091765745;
    public static final int TE_ERR_ASON_NE_VERSION_T2K_NOT_SUPPORT_THE_FUNCTION = 1091765746;
    public static final int TEERR_SDHLSP_RELALSP_ISNOT_EXIST_INNM = 1091765747;
    public static final int TE_ERR_NE_VERSION_NOT_SUPPORT_OPTICS_PARA = 1091765748;
    public static final int TE_ERR_OSN_INVMX_LSP_UPDATED_BY_NE = 1091765749;
    public static final int TE_ERR_AOSN_SELECTED_IMLSP_ONLY_EQUAL_WITH_ACTIVE_LSP = 1091765750;
    public static final int TE_ERR_NOT_SUPPORT_NERESTORE = 1091765751;
    public static final int TE_ERR_NODEID_MISMATCH = 1091765752;
    public static final int TE_ERR_LSP_NOT_EXIST_IN_NM = 1091765753;
    public static final int TE_ERR_ASON_HAVE_NOT_PORTIDX_LOSTED = 1091765754;
    public static final int TE_ERR_ASON_INVMX_LSP_HAS_BELONGED= 1091765755;
    public static final int TE_ERR_OSN_OVPN_EMS_NO_LICENSE = 1091765756;
    public static final int TE_ERR_OSN_OVPN_NAME_NULL = 1091765757; 
    public static final int TE_ERR_OSN_OVPN_NAME_EXIST = 1091765758; 
    public static final int TE_ERR_OSN_OVPN_COLOR_EXIST = 1091765759; 
    public static final int TE_ERR_OSN_OVPN_COLOR_INVALID = 1091765760; 
    public static final int TE_ERR_OSN_OVPN_NAME_CHANGE_REJECT = 1091765761; 
    public static final int TE_ERR_OSN_OVPN_COLOR_CHANGE_REJECT = 1091765762;
    
    /** nbiappframework之核字段 */
    public static final int NBI_ERR_BEGIN = 0x41180000;
    public static final int NBI_NOLICENSE_ERR = 0x41180001;// 无license
    public static final int NBI_NMCOMMUNICATION_ERR = 0x41180002;// 和nm通信失败
    public static final int NBI_INPUTINVALID_ERR = 0x41180003;// 输入无效
    public static final int NBI_INVOKESERVICE_ERR = 0x41180004;// 调用服务失败
    
    public static final int NBI_INITIALSERVICE_ERR = 0x41180005;//服务初始化失败;
    public static final int NBI_USERLOGIN_ERR = 0x41180006;// 登录失败
    public static final int NBI_USERLOGOUT_ERR = 0x41180007;// 登出失败
    
    public static final int NBI_FIELDMATCHING_ERR = 0x41180008;//字段匹配失败;
    
    /** bundledomain之核字段 */
    public static final int NBI_DOMAIN_BUNDLE_EXITED_ERR = 0x41180009;//Bundle无响应;
    public static final int NBI_DOMAIN_HTASK_EXPIRED_ERR = 0x4118000a;//心跳任务过期;
    public static final int NBI_DOMAIN_AGENT_UNLOGINED_ERR = 0x4118000b;//当前agent没有登录;
    public static final int NBI_DOMAIN_AGENT_LOGINED_ERR = 0x4118000c;//当前agent已经登录;
    public static final int NBI_DOMAIN_NULLALMHANDLE_ERR = 0x4118000d;// 空告警句柄错误;
    public static final int NBI_DOMAIN_NOFILTERMETHOD_ERR = 0x4118000e;// 告警过滤方法无效错误;
    public static final int NBI_DOMAIN_SENDMSGEFAILUER_ERR = 0x4118000f;// 发送消息失败
    public static final int NBI_DOMAIN_INVALIDTASKSTATE_ERR = 0x41180010;// 任务状态无效;
    public static final int NBI_DOMAIN_OBJECTNOTFOUND_ERR = 0x41180011;// "当前信息在NM数据库中找不到";
    public static final int NBI_DOMAIN_GETPORTBASICINFO_ERR = 0x41180012;// "获取端口的基本信息失败";
    public static final int NBI_DOMAIN_GETSDHPORTINFO_ERR = 0x41180013;// "获取端口的附加信息失败";
    public static final int NBI_DOMAIN_UNEXPECTEDASN_ERR = 0x41180014;// "意外的ASN";
    public static final int NBI_DOMAIN_GETEMPTYINFOMATION_ERR = 0x41180015;// 获取的信息为空
    public static final int NBI_DOMAIN_ALARM_UNKNOWNTYPE_ERR = 0x41180016;// 未知的告警类型
    public static final int NBI_DOMAIN_PGP_STATEUNMATCH_ERR = 0x41180017;// NM和网元PGP实例状态不匹配
    public static final int NBI_DOMAIN_NM_HANDLEH_ERR = 0x41180018;// EMS获取handle失败
    public static final int NBI_DOMAIN_PGP_NOTFOUND_ERR = 0x41180019;// 未找到PGP实例
    public static final int NBI_DOMAIN_PGP_ERR_INVALID_INPUT_SWITCH_COMMAND = 0x4118001a;// 主备倒换参数取值异常
    
    /** bundlebase之核字段 */
    public static final int NBI_BASE_GETCFGVISITOR_ERR = 0x4118001b;//获取配置访问接口失败;
    public static final int NBI_BASE_GETSHAKEHANDPERIOD_ERR = 0x4118001c;//获取心跳周期失败;
    public static final int NBI_BASE_CREATESHAKEHANDTASK_ERR = 0x4118001d;//创建心跳任务失败;
    public static final int NBI_BASE_SUBSCRIBESHAKEHANDEVENT_ERR = 0x4118001e;//订阅心跳事件失败;
    public static final int NBI_BASE_COMMUNICATEWITHIMAP_ERR = 0x4118001f;//与IMAP通信失败;
    public static final int NBI_BASE_GETLOGINRSP_ERR = 0x41180020;//获取登录响应失败;
    public static final int NBI_BASE_USERNOEXIST_ERR = 0x41180021;//用户名不存在;
    public static final int NBI_BASE_GETLOGOUTRSP_ERR = 0x41180022;//获取登出响应失败;
    public static final int NBI_BASE_GETSHAKEHANDSRSP_ERR = 0x41180023;//获取心跳响应失败;
    public static final int NBI_BASE_GETLICENSE_ERR = 0x41180024;//获取license失败;
    public static final int NBI_BASE_GETSHAKEHANDFAILEDLIMIT_ERR = 0x41180025;//获取心跳失败限制值失败;
    public static final int NBI_BASE_GETMNTCMDINFO_ERR = 0x41180026;//获取维护命令信息失败;
    public static final int NBI_BASE_EXECUTEMNTCMD_ERR = 0x41180027;//执行维护命令失败;
    public static final int NBI_BASE_GETIPFROMNMSHOSTINFO_ERR = 0x41180028;//从主机配置信息获取IP失败;
    
    /** 调度服务 **/
    public static final int NBI_SCHEDULE_SVC_ERR_BASE = 0x41180029;// 所有调度服务错误码base
    public static final int NBI_BASE_CREATELOCALTASKFAILED_ERR = 0x4118002a;//创建本地调度任务请求失败;
    public static final int NBI_BASE_DELETELOCALTASKFAILED_ERR = 0x4118002b;//删除本地调度任务请求失败;
    public static final int NBI_BASE_STARTLOCALTASKFAILED_ERR = 0x4118002c;//启动本地调度任务请求失败;
    public static final int NBI_BASE_SUSPENDLOCALTASKFAILED_ERR = 0x4118002d;//暂停本地调度任务请求失败;
    public static final int NBI_BASE_RESUMELOCALTASKFAILED_ERR = 0x4118002e;//恢复本地调度任务请求失败;
    public static final int NBI_BASE_QUERYLOCALTASKFAILED_ERR = 0x4118002f;//查询本地调度任务请求失败;
    public static final int NBI_BASE_LOCALTASKSUSPENDED_ERR = 0x41180030;// 本地调度任务被挂起状态
    
    public static final int NBI_BASE_MAINTENANCEOBJNOTEXIST_ERR = 0x41180031;// 指定的维护对象不存在.

    /** Corba接口错误码 **/
    /* 功能未实现 */
    public static final int CORBA_ERR_NOT_IMPLEMENTED = 0x41180032;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_SDHICP = 0x41180033;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_SDHNE = 0x41180034;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_INTERFACEBD = 0x41180035;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_USERLABEL_UNIQUE = 0x41180036;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_UNSUPPORTED_MP = 0x41180037;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_UNSUPPORTED_LAYER = 0x41180038;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_MANAGER = 0x41180039;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_CONSIDERRESOURCE = 0x4118003A;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_INCL_ME = 0x4118003B;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_INCLUDEHIGHCC = 0x4118003C;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETUSERLABEL = 0x4118003D;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETOWNER = 0x4118003E;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETNATIVEEMSNAME = 0x4118003F;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EFFORT_WHATEVER = 0x41180040;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_ST_SIMPLE = 0x41180041;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FULLROUTE = 0x41180042;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SET_TPPARA = 0x41180043;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_OTHER_OPERATION = 0x41180044;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_PTP_QUERY = 0x41180045;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_CTP_QUERY = 0x41180046;
    
    public static final int CORBA_ERR_NOT_IMPLEMENTED_DWDMNE_FUNCTION = 0x41180047;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_MULTIPOINTS_ELL = 0x41180048;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_RPR_ELL = 0x41180049;
    
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FDFR_LOCKED = 0x4118004a;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FDFR_EVPLAN = 0x4118004b;
    
    public static final int CORBA_ERR_INTERNAL_ERROR_SHELFNAME_FORMART = 0x4118004c;
    
    
    /*TI使用的错误码*/
    public static final int TEERRCODE_TI_ASSM_GETONEINFO_RUNNING = 0x4118004d;/*获取信息正在进行中*/
    public static final int TEERRCODE_TI_ASSM_SYNALLONE_RUNNING = 0x4118004e;/*全部信息同步正在进行中*/
    public static final int TEERRCODE_TI_ASSM_INCSYNONE_RUNNING = 0x4118004f;/*增量信息同步正在进行中*/
    public static final int TEERRCODE_TI_ASSM_AUTOSYNONE_RUNNING = 0x41180050;/*自动同步任务正在进行中*/    
    public static final int TEERRCODE_TI_ASSM_CANCEL_SYNALLONE = 0x41180051;/*全部信息同步取消*/
    public static final int TEERRCODE_TI_ASSM_CANCEL_INCSYNONE = 0x41180052;/*增量信息同步取消*/

    /* 入参无效 */
    public static final int CORBA_ERR_INVALID_INPUT = 0x41180053;
    
    /*EmsUserName 入参无效*/
    public static final int CORBA_ERR_INVALID_INPUT_EMSUSERNAME = 0x41180054;

    // 批量操作时对象太多
    public static final int CORBA_ERR_INPUT_TOO_MANY_OBJ = 0x41180055;

    /* 不可支持的接口参数 */
    public static final int CORBA_ERR_INPUT_UNSUPPORTED_OBJ = 0x41180056;

    /* 批量删除任务时部分成功 */
    public static final int CORBA_ERR_DELETE_TASK_PARTIAL_SUCCEED = 0x41180057;
    
    /* 批量删除任务时全部失败 */
    public static final int CORBA_ERR_DELETE_TASK_NONE_SUCCEED = 0x41180058;
    
    /* 执行pfm性能采集任务失败 */
    public static final int CORBA_ERR_EXECUTE_PFMCOLLECTIONTASK_FAILED = 0x41180059;

    /* 重用业务SNC ID已存在 */
    public static final int CORBA_ERR_INVALID_INPUT_REUSE_SNCUNIQUEID = 0x4118005a;

    /* 重用业务的层次码错误 */
    public static final int CORBA_ERR_INVALID_INPUT_REUSE_SNCLAYERRATE = 0x4118005b;
    
    /* 入参错误,SNC中TP不在Interfacebd里 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_IN_INTERFACEBD = 0x4118005c;
    
    /* 不支持的入参 */
    public static final int CORBA_ERR_INVALID_INPUT_NOT_SUPPORTED_OBJ = 0x4118005d; 
    
    /* 入参错误,TP与CP不匹配 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_MATCH_CP = 0x4118005e;
    
    /* 参数为空 */
    public static final int CORBA_ERR_INVALID_INPUT_NULL_PARA = 0x4118005f;

    /* 名字错误 */
    public static final int CORBA_ERR_INVALID_INPUT_NAME_ERR = 0x41180060;

    /* CPType错误 */
    public static final int CORBA_ERR_INVALID_INPUT_CPTYPE = 0x41180061;

    /* SNCType错误 */
    public static final int CORBA_ERR_INVALID_INPUT_SNCTYPE = 0x41180062;

    /* 入参错误，AZCONNECTIONDIRECTION和ZACONNECTIONDIRECTION入参不可配 */
    public static final int CORBA_ERR_INVALID_INPUT_CONNECTIONDIRECTION = 0x41180063;

    /* 入参错误，AZ 不可配，正确的应该在ZDT中配置 */
    public static final int CORBA_ERR_INVALID_INPUT_SNC_AZ = 0x41180064;

    /* 入参错误，EXCLUDE 时不可配SNCOTHERPARA */
    public static final int CORBA_ERR_INVALID_INPUT_EXCL_OTHER = 0x41180065;

    /* 入参错误，INCLUDE 时不可配SNCOTHERPARA */
    public static final int CORBA_ERR_INVALID_INPUT_INCL_OTHER = 0x41180066;

    /* 入参错误，入参不是TP */
    public static final int CORBA_ERR_INVALID_INPUT_NOTTP = 0x41180067;

    public static final int CORBA_ERR_INVALID_INPUT_CONTEXT = 0x41180068;

    /* 入参错误,TP不在P上 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_IN_P = 0x41180069;

    /* 字符串超出最大长度 */
    public static final int CORBA_ERR_INVALID_INPUT_TOOMUCHCHAR = 0x4118006a;

    public static final int CORBA_ERR_INVALID_INPUT_SWITCH_COMMAND = 0x4118006b;

    /* 交叉的交叉连接参数错误 */
    public static final int CORBA_ERR_INVALID_INPUT_CROSSCONNECTION = 0x4118006c;

    public static final int CORBA_ERR_INVALID_INPUT_DESTINATION = 0x4118006d;

    public static final int CORBA_ERR_INVALID_INPUT_GRANULARITY = 0x4118006e;

    public static final int CORBA_ERR_INVALID_INPUT_PMLOCATION = 0x4118006f;

    public static final int CORBA_ERR_INVALID_INPUT_PMTHRESHOLDVALUE_TOOLOW = 0x41180070;

    public static final int CORBA_ERR_INVALID_INPUT_PMTHRESHOLDVALUE_TOOHIGH = 0x41180071;

    public static final int CORBA_ERR_INVALID_INPUT_PMTPSELECT_EMPTY = 0x41180072;

    /* 性能查询起始时间无效 */
    public static final int CORBA_ERR_INVALID_INPUT_START_TIME = 0x41180073;

    /* 性能查询结束时间无效 */
    public static final int CORBA_ERR_INVALID_INPUT_END_TIME = 0x41180074;

    public static final int CORBA_ERR_INVALID_INPUT_PROBALBECAUSE = 0x41180075;

    public static final int CORBA_ERR_INVALID_INPUT_USERNAME = 0x41180076;

    /***
    *设置系统时间为无效时间
    ***/
    public static final int CORBA_ERR_INVALID_INPUT_TIME = 0x41180077;

    /***
    *查询无效的sncLayerRate时，提示该错误
    ***/
    public static final int CORBA_ERR_INVALID_INPUT_LAYERRATE = 0x41180078;
    
    /*
     * 查询无效的NEID
     */
    public static final int CORBA_ERR_INVALID_INPUT_NEID = 0x41180079;
    
    /**
     * TP的属性和命令的PROTECTGROUP不匹配
     */
    public static final int CORBA_ERR_INVALID_INPUT_TP_COMMAND_PG_NOT_MATCHED = 0x4118007a; 
    
    /*na属性校验出错*/
    public static final int CORBA_ERR_INVALID_INPUT_NA_PARA  = 0x4118007b;
    
    /*TD参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_TD_PARA  = 0x4118007c;
    
    public static final int CORBA_ERR_INVALID_INPUT_MUST_SAME_PORT_AND_LEVEL  = 0x4118007d; /*必须为相同端口和等级*/
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_BE_LP = 0x4118007e;
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_IN_SAME_CP  = 0x4118007f;/*FW必须在同一CP内*/
    public static final int CORBA_ERR_INVALID_INPUT_EPL_EVPL_PARA     = 0x41180080;/*EPL/EVPL参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_EPLn_EVPLn_PARA   = 0x41180081;/*EPLn/EVPLn参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_NULL_ZENDTD       = 0x41180082;
    public static final int CORBA_ERR_INVALID_INPUT_TD_AZEND_MISMATCH = 0x41180083;
    public static final int CORBA_ERR_INVALID_INPUT_VLANID            = 0x41180084;
    public static final int CORBA_ERR_INVALID_INPUT_VCLABEL          = 0x41180085;
    public static final int CORBA_ERR_INVALID_INPUT_TUNNELLABEL          = 0x41180086;
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_IN_SAME_VB= 0x41180087;
    public static final int CORBA_ERR_INVALID_INPUT_VLANID_NOT_SAME= 0x41180088;     /*VLAN ID 不同*/
    public static final int CORBA_ERR_INVALID_INPUT_AZ_MUST_IN_SAME_CP = 0x41180089; /*SNC zEnd,aEnd的TP的管理域不一致*/
    public static final int CORBA_ERR_INVALID_INPUT_ATM_SVCTYPE_VCIVPI_MISMATCH = 0x4118008a; /*SVCType和VCI/VPI不匹配*/
    public static final int CORBA_ERR_NOT_SUPPORT_CAR_CREATE          = 0x4118008b; /* CAR创建 不支持 */
    
    public static final int CORBA_ERR_INVALID_INPUT_COS_TYPE          = 0x4118008c; /* COS Type */
    public static final int CORBA_ERR_INVALID_INPUT_FLOW_TYPE         = 0x4118008d; /* FLOW Type */
    public static final int CORBA_ERR_INVALID_INPUT_CARENABLE         = 0x4118008e; /* CAR 使能标记 */
    public static final int CORBA_ERR_INVALID_INPUT_CARCIR            = 0x4118008f; /* CAR CIR */
    public static final int CORBA_ERR_INVALID_INPUT_CARDCBS            = 0x41180090; /* CAR DCBS */
    public static final int CORBA_ERR_INVALID_INPUT_CARPIR            = 0x41180091; /* CAR PIR */
    public static final int CORBA_ERR_INVALID_INPUT_CARDMBS            = 0x41180092; /* CAR DMBS */
    public static final int CORBA_ERR_INVALID_INPUT_CARPARA            = 0x41180093; /* CAR PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSTYPE            = 0x41180094; /* COS TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_COSSIMPLEPRI            = 0x41180095; /* COS SIMPLE PRI */
    public static final int CORBA_ERR_INVALID_INPUT_COSTAGPRI            = 0x41180096; /* COS TAG PRI */
    public static final int CORBA_ERR_INVALID_INPUT_COSPARA            = 0x41180097; /* COS PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSSIMPLEPARA         = 0x41180098; /* COS SIMPLE PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSTAGPRIPARA            = 0x41180099; /* COS TAG PRI PARA */ 
    public static final int CORBA_ERR_INVALID_INPUT_COSIPTOSPARA             = 0x4118009a; /* COS IP TOS PARA */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWTYPE                 = 0x4118009b; /* FLOW TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPORTTYPE             = 0x4118009c; /* FLOW PORT TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPORTID               = 0x4118009d; /* FLOW PORT ID */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWVLANID               = 0x4118009e; /* FLOW VLAN ID */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPRIORITY             = 0x4118009f; /* FLOW PRIORITY */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWQOSRULES             = 0x411800a0; /* FLOW QOS RULES */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPARA                 = 0x411800a1; /* FLOW PARA */

    /* DWDM的SNCID无效 */
    public static final int CORBA_ERR_INVALID_INPUT_DWDM_SNCID = 0x411800a2;


    public static final int CORBA_ERR_SDH_SNC_NOT_SUPPORT_REROUTE = 0x411800a3; /**< SDH级业务不支持重路由 */

    public static final int CORBA_ERR_NOT_SUPPORT_MUST_CC           = 0x411800a4; /*< 不支持Must CC */
    public static final int CORBA_ERR_INVALID_INPUT_ASON_SNC_FULLROUTE = 0x411800a5;

    public static final int CORBA_ERR_INVALID_INPUT_LAGTYPE = 0x411800a6;
    public static final int CORBA_ERR_INVALID_INPUT_LAGSHARETYPE = 0x411800a7;
    public static final int CORBA_ERR_INVALID_INPUT_LAGPARA = 0x411800a8;

    /*创建端口时,创建端口类型的入参错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PORTTYPE = 0x411800a9;

    /*创建端口类型，创建端口数量的入参错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PORTNUM  = 0x411800aa;

    /*创建端口配置模式指定错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PROVISIONMODE  = 0x411800ab;

    /*ELL创建数据无效*/
    public static final int CORBA_ERR_INVALID_INPUT_ELLCREATEDATA  = 0x411800ac;

    /*ELL创建SNC入参无效*/
    public static final int CORBA_ERR_INVALID_INPUT_ELLCREATESNC = 0x411800ad;

    /*SNC层次码错误*/
    public static final int CORBA_ERR_INVALID_INPUT_SNCLAYERRATE     = 0x411800ae;

    public static final int CORBA_ERR_INVALID_INPUT_FDFR                     = 0x411800af; /**< 输入参数在FDFR业务发放属性校验失败*/
    public static final int CORBA_ERR_INVALID_INPUT_FDFR_TRUNKPORT         = 0x411800b0; /**< FDFR业务不支持该trunk口*/
    public static final int CORBA_ERR_INVALID_INPUT_FDFR_NT_QINQ           = 0x411800b1; /**< FDFR业务不支持该端口作为QINQ子接口用于QINQ业务*/

    public static final int CORBA_ERR_INVALID_INPUT_TCM_CMDPARAMETER_ERR         = 0x411800b2; /**< TCM端口属性校验失败*/

    public static final int CORBA_ERR_INVALID_INPUT_ETHOAM_CMDPARAMETER_ERR         = 0x411800b3; /**< ETHOAM端口属性校验失败*/

    public static final int CORBA_ERR_INVALID_INPUT_PTP_FOR_RMON    = 0x411800b4; /**< RMON的PTP入参无效*/

    public static final int CORBA_ERR_INVALID_INPUT_EPLAN_FLOWPOINT              = 0x411800b5; /**< 入参无效, FlowPoint端口和slot id不合规*/
    public static final int CORBA_ERR_INVALID_INPUT_EPLAN_PORTSLOTID              = 0x411800b6; /* EPLAN端口或槽位ID无效 */
    public static final int CORBA_ERR_INVALID_INPUT_QINQ_UNIDIRECTION         = 0x411800b7;

    /********************************************************************************
     *                                                                              *
     *                                  CORBA接口错误码                              *
     *                                                                              *
     ********************************************************************************/
    /*
     * CORBA部分接口错误码, 非CORBA独有
     */

    public static final int CORBA_ERR_INVALID_INPUT_QINQ_SCENE = 0x411800B8; //无效的QinQ场景。
    public static final int CORBA_ERR_INVALID_INPUT_UI_DIRECTION = 0x411800B9; //传入单板的方向非法，仅支持ENUM_WEST_LINE_BOARD:合波单板， ENUM_EAST_LINE_BOARD:分波单板。
    public static final int CORBA_ERR_INTERNAL_ERROR = 0x411800BA; //内部错误
    public static final int CORBA_ERR_INTERNAL_ERROR_TABLE_FAILED = 0x411800BB; //内部错误Execute Table failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_NOTIFY_SERVICE = 0x411800BC; //内部错误notifyService failed
    public static final int CORBA_ERR_INTERNAL_ERROR_NAME_CONVERT_FAILED = 0x411800BD; //内部错误equipText2Oid failed
    public static final int CORBA_ERR_INTERNAL_ERROR_LOCK_FAILED = 0x411800BE; //内部错误lockMultipleSet failed
    public static final int CORBA_ERR_INTERNAL_ERROR_READDATABASE_FAILED = 0x411800BF; //无法读取数据库信息。
    public static final int CORBA_ERR_INTERNAL_ERROR_WRITEDATABASE_FAILED = 0x411800C0; //无法将数据写入数据库。
    public static final int CORBA_ERR_INTERNAL_ERROR_ENV = 0x411800C1; //内部错误CorbaBuffer initialize failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_EMS_QUERYANDSET_FAILED = 0x411800C2; //内部错误ems queryAndSetSwitchConfig failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_MODULE_UNLOAD = 0x411800C3; //单板模块未加载
    public static final int CORBA_ERR_INTERNAL_ERROR_TD_PARA = 0x411800C4; //参数TD不合法。
    public static final int CORBA_ERR_INTERNAL_ERROR_COS_PARA = 0x411800C5; //参数COS不合法。
    public static final int CORBA_ERR_INTERNAL_ERROR_FLOW_PARA = 0x411800C6; //参数FLOW不合法。
    public static final int CORBA_ERR_OBJECT_IN_USE = 0x411800C7; //对象被占用。
    public static final int CORBA_ERR_OBJECT_IN_USE_DEL_CP = 0x411800C8; //删除单板时该单板不可用。
    public static final int CORBA_ERR_OBJECT_IN_USE_SOLT_BUS = 0x411800C9; //槽位空闲或者处于单板存在但是未装载状态。
    public static final int CORBA_ERR_TP_INVALID_ENDPOINT = 0x411800CA; //指定的端点信息错误。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND = 0x411800CB; //网元实体未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_NEID = 0x411800CC; //传入的网元ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_SHELFID = 0x411800CD; //传入的子架ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_SLOTID = 0x411800CE; //传入的槽位ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_CPID = 0x411800CF; //传入的单板ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_TP = 0x411800D0; //传入的端口ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_NONE_MO = 0x411800D1; //没有找到指定的对象。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SHELF_NOT_IN_NE = 0x411800D2; //指定的子架不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SNC = 0x411800D3; //未找到指定的路由 , SNAG 全部失败 (ST=3、SP=- 、SR=3 或 SinglePTSNCSrvId非法 )
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_TOPOLINK = 0x411800D4; //未找到指定的 TopoLink。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_MULTILAYERSUBNETWORK = 0x411800D5; //未找到指定的 MultiLayerSubnetwork。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_TP_NOT_IN_NE = 0x411800D6; //指定的端口不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_PG = 0x411800D7; //未找到指定的PG。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_PG_NOT_IN_NE = 0x411800D8; //指定的PG不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SNCPPP = 0x411800D9; //所有的路由计算失败为NE4260和NE4261软隧道端点创建结果
    public static final int CORBA_ERR_ENTITY_NOT_MATCHED_PG = 0x411800DA; //指定的PG与PG不匹配。
    public static final int CORBA_ERR_ENTITY_NOT_MATCHED_LAYERRATE = 0x411800DB; //指定的LayerRate与LayerRate不匹配。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_MSTPENDPOINT = 0x411800DC; //Source Trail层速率都为NO_RATE时，未找到相应的Mstp端口或PG。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_VB = 0x411800DD; //指定的虚端口未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_VLAN = 0x411800DE; //指定的VLAN未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMPG = 0x411800DF; //指定的下级ATM PG实体不存在。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMTD = 0x411800E0; //指定的ATM业务描述实体不存在。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_CAR = 0x411800E1; //指定的CAR未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_COS = 0x411800E2; //指定的COS实体未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FLOW = 0x411800E3; //指定的流未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_LAG = 0x411800E4; //指定的ELAG未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ELL = 0x411800E5; //指定的ELL未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FD = 0x411800E6; //指定的FD未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FDFR = 0x411800E7; //指定的FDFR未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMCC = 0x411800E8; //指定的ATMCC未找到。
    public static final int CORBA_ERR_TIMESLOT_IN_USE = 0x411800E9; //对象资源已经被占用。
    public static final int CORBA_ERR_PROTECTION_EFFORT_NOT_MET = 0x411800EA; //满足不了的保护路由约束。
    public static final int CORBA_ERR_NOT_IN_VALID_STATE = 0x411800EB; //状态错误，一般是当前状态不满足删除。
    public static final int CORBA_ERR_NOT_IN_VALID_STATE_SNC = 0x411800EC; //全部失败 CreateServe (ST=2+LP 且 SR=3)6. 指定带宽范围不正确 (ST != 2, bwLow > bwHigh)7. 速率限定以及速率单向不正确 (( pLux  && ( ! bSd && rate != WSW_WTR )) || ( ! pLux && ( ( ! bSd && rate != 0 )|| ( bSd && rate != 0 && rate != WSW_WTR ) ))8. 请求建链带宽小于零 (bwRequest < 0)9. 当单板异常,端口非空闲,端口不存在，端口虚端口化，端口终结，端口与端口盒绑定，端口通道化等问题，数据结构错误,当 por1/por2/por3/por4/por1b/por2b/por3b/por4b非空时，会出现此错误码。10. 设置SNC为SingleTrail的时候，movableTp其中任一个参数为true时。11.子架出现异常，有子架无法正常connect SNAG时，会出现此错误码。12.单板异常
    public static final int CORBA_ERR_UNABLE_TO_COMPLY = 0x411800ED; //无法做到，一般指无法创建出符合条件的。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ST_SIMPLE = 0x411800EE; //无法支持ST=1。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_FULLROUTE = 0x411800EF; //SP=1时，全路由保护请求错误。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ROUTEZERO = 0x411800F0; //SP=0时，路由请求错误。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ONLY_AORZ = 0x411800F1; //错误码39参数联合检查（companyCheckPmParameter函数）不满足时返回此码。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_INVALID_CPTYPE = 0x411800F2; //无效的CP类型
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_DIFF_XC = 0x411800F3; //删除PG进行DIT选择时MP位于两个交叉对象上
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_DEL_UNIQ_STGORXC = 0x411800F4; //删除唯一STG或XC
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_REPEAT_MP = 0x411800F5; //创建PG向DIT加入重复MP
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_NO_MP_TO_DEL = 0x411800F6; //删除PG时，该PG不存在于DIT中
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_NOT_MATCH_MP = 0x411800F7; //删除PG时，MP不匹配
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ALMREPORT_OBJECT = 0x411800F8; //上报告警的对象域不合法
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_IP_WRONG = 0x411800F9; //输入的IP地址非法
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_CONTEXT_WRONG = 0x411800FA; //设备返回的消息Context非法
    public static final int CORBA_ERR_ENTITY_PORT_LEVEL_NOT_MATCHED = 0x411800FB; //指定的两端口速率不匹配。
    public static final int CORBA_ERR_NE_COMM_LOSS = 0x411800FC; //NE与SCC通讯中断。
    public static final int CORBA_ERR_CAPACITY_EXCEEDED = 0x411800FD; //超过能力限制。
    public static final int CORBA_ERR_CAPACITY_EXCEEDED_GCT = 0x411800FE; //告警关联中的GCT数量超过系统限制数。
    public static final int CORBA_ERR_ACCESS_DENIED = 0x411800FF; //禁止访问错误代码。
    public static final int CORBA_ERR_ACCESS_DENIED_INVALID_USER = 0x41180100; //无效的用户。
    public static final int CORBA_ERR_ACCESS_DENIED_HAS_LOGIN = 0x41180101; //用户已经登录。
    public static final int CORBA_ERR_TOO_MANY_OPEN_ITERATORS = 0x41180102; //打开的迭代器个数过多。
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS = 0x41180103; //不支持的路由约束。
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS_RR_NA = 0x41180104; //IGV5,3对远端不可用资源(RSVP消息中指定的ERO)的处理支持，9、12单板或立顶式不支持远端不可用资源的信令的处理
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS_NR_YES = 0x41180105; //IGV5,7路由不区分光层速率,IGV5,6路由支持全路由约束，不支持非全路由约束
    public static final int CORBA_ERR_UNSUPPORTED_CHECKVALIDSNC_FOR_ASON = 0x41180106; //SNC约束检查结果
    public static final int CORBA_ERR_USERLABEL_IN_USE = 0x41180107; //命名冲突
    public static final int CORBA_ERR_SLOT_NOT_CP = 0x41180108; //指定的槽位不是Cp单板。
    public static final int CORBA_ERR_PROTECTION_MODULE_NOT_LOAD = 0x41180109; //保护模块不存在（protectionModule）。
    public static final int CORBA_ERR_INVALID_SWITCH_STATE = 0x4118010A; //Invalid switch state
    public static final int CORBA_ERR_END = 0x4118010B;

    public static final int NBI_ERR_SD_PORT_NOT_EXIST = 0x4118010C;
    public static final int NBI_ERR_WDM_STATIC_SCRIPT_ERROR = 0x4118010D;
    public static final int NBI_ERR_NTF_HANDLE_ERROR = 0x4118010E;
    public static final int NBI_ERR_NAMECONVERT_HANDLE_ERROR = 0x4118010F;
    public static final int NBI_ERR_EQIPMENT_TYPE_NOT_EXIST = 0x41180110;
    public static final int NBI_ERR_NOT_FIND_FROM_MAP = 0x41180111;
    public static final int NBI_ERR_NOT_FIND_FROM_CACHE = 0x41180112;
    public static final int NBI_ERR_FREE_ONE_NOT_REPORT = 0x41180113;


    public static final int CORBA_ERR_INVALID_INPUT_EMSNAME = 0x41180114;

    public static final int CORBA_ERR_INVALID_INPUT_NOT_SUPPORTED_DOMAIN = 0x41180115;

    public static final int CORBA_ERR_INVALID_INPUT_SUBNETWORK_ID = 0x41180116;
    
    public static final int CORBA_ERR_MODIFY_OSSACCOUNT_LIMIT = 0x41180117;
    /********************************************************************************
     *                                                                              *
     *                                  数据库接口错误码                             *
     *                                                                              *
     ********************************************************************************/

    public static final int E_ERR_CREATE_NODE_RTN_NULL = 0x4121F100;
    public static final int E_ERR_GETNODE_RTN_NULL = 0x4121F101;
    public static final int E_ERR_GET_ROOT_LOCK_NODE = 0x4121F102;
    public static final int E_ERR_LOCK_FAILED = 0x4121F103;
    public static final int E_ERR_CREATE_NODE_FAIL = 0x4121F104;
    public static final int E_ERR_OVER_MAN_CAPABILITY = 0x4121F105;
    public static final int E_ERR_NODECLASS_DEFINE = 0x4121F106;
    public static final int E_ERR_PARENTNODE_DELETE = 0x4121F107;
    public static final int E_ERR_NODE_DELETE = 0x4121F108;
    public static final int E_ERR_OID_EMPTY = 0x4121F109;
    public static final int E_ERR_DESTROY_NODE_FAILED = 0x4121F10A;
    public static final int E_ERR_NODE_NOT_EXIST = 0x4121F10B;
    public static final int E_ERR_NIT_ERROR = 0x4121F10C;
    public static final int E_ERR_DEADLOCK = 0x4121F10D;

    public static final int E_ERR_RELEASE_NODE_NOTLOCKED = 0x4121F10E;
    public static final int E_ERR_RELEASE_ERROR = 0x4121F10F;
    public static final int E_ERR_LOCK_BUSY = 0x4121F110;
    public static final int E_ERR_LOCK_TYPE = 0x4121F111;

    public static final int E_ERR_SAVE_OBJECT_FAILED = 0x4121F112;

    public static final int E_ERR_DATABASE_ERROR = 0x4121F113;

    public static final int E_ERR_QXCMD_PART_SUCCESS = 0x4121F114;
    public static final int E_ERR_LOCK_TIMEOUT = 0x4121F115;

    public static final int E_ERR_VERIRY_NODE_OID_FAILED = 0x4121F116;
    public static final int E_ERR_NITINFO_INSERT = 0x4121F117;
    public static final int E_ERR_NITINFO_DELETE = 0x4121F118;

    public static final int E_ERR_RELATIVE_DATA = 0x4121F119;

    public static final int E_ERR_GET_ROOTID_FAILED = 0x4121F11A;

    public static final int E_ERR_OBJECT_TREE_NOT_EXIST = 0x4121F11B;

    /********************************************************************************
     *                         自动拓扑创建以及拓扑检查错误码                        *
     ********************************************************************************/
    public static final int EERR_TRAILEXIST_POSITIVE = 0x4121F11C; /* TD已存在, 方向为正 */
    public static final int EERR_TRAILEXIST_OPPONENT = 0x4121F11D; /* TD已存在, 方向为反 */
    public static final int EERR_TRAILNOEXIST = 0x4121F11E; /* Trail在创建时不能存在相同TS的TD */
    public static final int EERR_CREATE_RSTRAIL_FAILED = 0x4121F120; /* 创建光复用段层链路失败 */
    public static final int EERR_CREATE_MSTRAIL_FAILED = 0x4121F121; /* 创建光复用段层复用到再生段层的链路失败 */
    public static final int EERR_USEDBY_CIRCUIT = 0x4121F122; /* 被ACL引用，删除错误 */
    public static final int EERR_USEDBY_SUBNETWORK = 0x4121F123; /* 被SUBSN引用，删除错误 */
    public static final int EERR_CREATE_INCOMPLETE_FIBER = 0x4121F124; /* 创建的纤芯端点状态不合法 */
    public static final int EERR_CREATE_LOOPSELF_FIBER = 0x4121F125; /* 创建的纤芯端点为同一单板同一位置的端点 */
    public static final int EERR_CREATE_FIBER_NOMATCH_BD = 0x4121F126; /* 创建纤芯的两个端点位于同一个盒 */
    public static final int EERR_GET_PG_INFO = 0x4121F127; /* 获取PG列表失败 */
    public static final int E_ERR_GETPORTINDEX_FAILED = 0x4121F128; /* 端口索引编号获取失败 */
    public static final int E_ERR_GETBOARDMAP_FAILED = 0x4121F129; /* 获取对象标识对应的端口序号列表失败 */
    public static final int TE_ERR_PORT_NOT_EXIST = 0x4121F12A; /* MO索引值不存在*/
    public static final int TEERR_TRAIL_EXISTS = 0x4121F12B; //TD已存在
    public static final int TEERR_PROTINDEXNOEXIST = 0x4121F12C; //TD索引不存在
    public static final int TEERR_TRAILUNCOMPLETED_OR_CONFLICT = 0x4121F12D; //Trail的端点信息不完整或不唯一
    public static final int TEERR_PROTINDEXNULLSTATE = 0x4121F12E; //TD未删除
    public static final int TE_OBJECT_EXIST = 0x4121F131; //都以IamanonardOBJ对象存在
    public static final int TEERR_CREATE_TRAIL_VERIFY_FAILED = 0x4121F132; //创建Trail本地接口失败
    public static final int TEERR_CREATE_PSN_VERIFY_FAILED = 0x4121F133; //创建PortSubNetwork失败
    /********************************************************************************
     *                                                                              *
     *                                  网管局接口错误注入                           *
     *                                                                              *
     ********************************************************************************/
    public static final int TE_NITEX_ERR_EXPORT_SIMPLEATTR = 0x4121F1B1; //获取属性错误
    public static final int TE_NITEX_ERR_GET_RUNTIMECLASS = 0x4121F1B2;//不能找到指定对象类型的空的实例
    public static final int TE_NITEX_ERR_GET_ATTRINFO = 0x4121F1B3;//不能找到对应的属性索引
    public static final int TE_NITEX_ERR_EXPORTER_NOT_INIT = 0x4121F1B4; //导出对象没有被初始化
    public static final int TE_NITEX_ERR_XMLFILE_OPEN_FAIL = 0x4121F1B5; //打开Xml文件失败
    public static final int TE_NITEX_ERR_EXPORT_LOCATION = 0x4121F1B6; //导出位置信息错误
    public static final int TE_NITEX_ERR_XMLFILE_PARSE_FAIL = 0x4121F1B7; //解析Xml数据文件错误
    public static final int TE_NITEX_ERR_XMLFILE_NOT_PARSE = 0x4121F1B8;//Xml数据文件未被解析
    public static final int TE_NITEX_ERR_XMLFILE_NO_META = 0x4121F1B9;//Xml数据文件中未找到META_DATA
    public static final int TE_NITEX_ERR_LOCATION_INFO = 0x4121F1BA;//债券或者资源村子架物理位置错误/不允许管理
    public static final int TE_NITEX_ERR_CREATE_MO_FAIL = 0x4121F1BB; //创建对象失败
    public static final int TE_NITEX_ERR_XMLFILE_FORMAT = 0x4121F1BC;// Xml数据文件格式错误
    public static final int TE_NITEX_ERR_XMLFILE_NO_LOCATION = 0x4121F1BD;//Xml数据文件中未找到LOCATION属性
    public static final int TE_NITEX_ERR_XMLFILE_NO_MO = 0x4121F1BE;//Xml数据文件中未找到相关的MO
    public static final int TE_NITEX_ERR_XMLFILE_ERR_META = 0x4121F1BF;//Xml数据文件中MetaData错误 
    public static final int TE_NITEX_ERR_EXPORT_ATTR = 0x4121F1C0; //导出属性错误 
    public static final int TE_NITEX_ERR_LAYER_PARA = 0x4121F1C1; //导出层次参数不合法
    public static final int TE_NITEX_ERR_OID_PARA = 0x4121F1C2; //上级子网参数不合法
    public static final int TE_ERROR_DS_NE_TYPE_MISMATCH = 0x4121F1C3; //网元类型不匹配
    public static final int TE_ERR_HOST_RETURN_TIME_ERR = 0x4121F1C4; 

    public static final int TE_ERR_CFG_MARINE_LINE_NOT_RES = 0x4103225D;

    public static final int NE_TYPE_INVALID = -1;

    public static final int NSERR_OPS_PGNUM_LIMIT = 0x9999;
    public static final int TE_ERR_ARP_NULL             = 0xA606;
    public static final int TE_ERR_PREPROCESS_FAILED = 0xB352; //前处理失败
    public static final int TE_ERR_NOT_EXSITED = 0xa458;
    public static final int BGP_POLICY_ITEM_NOTEXIST = 0xad45;    /*定义规则模板ID配置无效*/

    public static final int NE_VERSRION_NOT_SUPPORT_THIS_FUNCTION = 0x4101500A;//该网元软件版本不支持此特性

    public static final int TE_ERR_OPERATION_NOTSUPPORT = 0xae26; /*单板类型不支持*/
    public static final int NSERR_CFG_IPA_NOT_CONFIG_RAMANBOARD = 0xA091;
    /** @ingroup MarineUnit : 表示要创建的BU实例不存在  */
    public static final int NSERR_MARINE_BU_NOT_EXIST = 0x41017721;
    public static final int NSERR_MARINE_BU_NOT_CREATE = 0x410177BC;    /**BU未创建*/
    /** @ingroup MarineUnit : 表示BU实例已经存在 */
    public static final int NSERR_MARINE_BU_EXIST = 0x41017722;
    public static final int NSERR_MARINE_BU_MAC_BEENUSED = 0x4101772D;
    public static final int NSERR_MARINE_REPEATER_EXIST = 0x4101772F;

    /** @ingroup MarineUnit : 节点正在被MU使用，不能删除  */
    public static final int NSERR_MARINE_BU_IN_USED = 0x41017732;

    public static final int TE_ERR_MARINE_LINE_NO_IDLE = 0x41017740;

    public static final int TEERROR_PEERNE_NOT_EXIST = 0x41017777;

    public static final int TE_ERR_SRV_TYPE_UNSUPPORT = 0x4101774C;
    public static final int NSERR_CFG_OSPF_NOT_STARTED = 0x98E5;

    public static final int NSERR_IPRT_OSPF_NOT_NSSA_AREA = 0x98FC;
    public static final int NSERR_IPRT_OSPF_NOT_STUB_AREA = 0x98EF;

    public static final int NSERR_IPRT_OSPF_INTERFACE_SET_FAIL = 0x98EC;
    public static final int NSERR_IPRT_OSPF_NSSA_SET_FAIL = 0x98ED;

    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 0x4101773F;
    public static final int NSERR_MARINE_LINELMI_NOT_CONSISTANT = 0x4101776D;
    public static final int NSERR_MARINE_SPANNUM_NOT_CONSISTANT = 0x41017771;
    public static final int NSERR_MARINE_EQPTNUM_NOT_CONSISTANT = 0x41017772;
    public static final int NSERR_MARINE_SPAN_NOT_CONSISTANT = 0x41017773;
    public static final int NSERR_MARINE_EQPT_NOT_CONSISTANT = 0x41017774;
    /*拓扑文件原始配置数据不存在*/
    public static final int NSERR_NO_FILEDATA = 0x410177E5;

    //hopmgr注入错误码
    public static final int TE_ERR_RTN_HOPMGR_DIFFERENTGATEWAY = 0x41017754;     /*两网元不在同一网关下*/
    public static final int TE_ERR_RTN_HOPMGR_2GATEWAY_JUDGE_FAILED = 0x41017753;    /*两网元的网关无法判断*/
    public static final int TE_ERR_RTN_HOPMGR_GATEWAY_NOTLOGIN = 0x41017750;       /*网关未登录*/
    public static final int TE_ERR_RTN_HOPMGR_ERROR_DISTANCE = 0x41017751;         /*网关跳数不正确*/
    public static final int TE_ERR_RTN_HOPMGR_CANNOT_FOUND_GATEWAY = 0x41017752;  /*未知的网关*/

    public static final int TE_ERR_INVALID_PARAMETER = 0x4201FF5D;
    public static final int TE_ERR_BFDNUM_NOT_SAME = 0x41017788;

    public static final int TE_NSERR_PM_NULL_OBJECT = 0xB5F2;       /**< 当前PM上下文对象为空*/

    public static final int TE_ERR_INVALID_BOARDVERSION = 0x4101770E;

    public static final int TE_ERR_PTN_EXCEED_MAX_VLAN_COUNT = 0x410177B3;


    public static final int TE_COMMU_ERR_EXPORT_DCC_FAILED = 0x410177D7;     /*导数据不支持带DCC数据*/
    public static final int TE_ERR_NECOM_NOT_CONFIG_DCN_FOR_EXPORT_FAILED = 0x410177DA;     /*没有配置DCN类型，不能导数据*/
    public static final int TE_ERR_NECOM_NOT_CONFIG_DCC_FOR_EXPORT_FAILED = 0x410177DB;     /*没有配置DCC类型，不能导数据*/

    public static final int TE_ERR_NOT_GRAPHEXC_RESOURCE = 0x410177FB;
    //获取接口下对应的ERPSID失败
    public static final int TE_ERR_IF_GET_ERPSID_FAIL = 0x41017817;

    public static final int TE_ERR_ATPC_NOT_ENABLE_FAIL = 0x41017825;
    public static final int NSERR_SM_NOT_LOGIN = 0x9106;
    //导数据与网元的版本不一致，不能数据库恢复 */
    public static final int ERR_QX_DATA_VERSION = 0x941C;
    //安全审计用户登陆失败（用户名密码错误） */
    public static final int ERR_QX_USRLOGIN = 0x9401;
    //此命令必须由超级管理员、设备管理员或业务管理员执行。
    public static final int ERR_QX_GET_USERID = 0x9426;
    //SNCP的主WTR超时时间只能配置为WSW_NULL。
    public static final int ERR_SNCP_PGID = 0xABA2;
    public static final int NSERR_CFG_ADJOINNE_NOT_EXIST = 0xE027;
    //L3口不支持级联的子口。
    public static final int NSERR_CFG_L3PORT_NOT_SUPPORT_CASCADPG = 0xe3c7;
    public static final int NSERR_USER_NOT_EXIST = 0x9101;
    /** < 风扇槽位错误 */
    public static final int NSERR_CFG_SLOT_OUT_RANGE = 0x9901;
    public static final int NSERR_NGWDM_MAINTENANCE_SINGNAL_MISMATCH = 0xE112;
    public static final int RSL_DATA_INVALID = 0xB830;


    //提示证书证书绑定信息不匹配
    public static final int CUSTOMER_NOT_MATCH = 0x06086426;
    //提示证书文件不存在
    public static final int ERROR_CODE_FILE_ISNOT_EXIST = 0x22000045;
    //文件操作-打开文件失败
    public static final int DMF_ERR_FILE_OPER_FILE_OPEN_FAILED = 0x2120DE7B;

    //该用户名或密码错误
    public static final int ERROR_INVALID_CREDENTIALS = 0x41017867;
    //完整性校验失败
    public static final int NSERR_SFTM_EXEC_FAIL = 0xB34C;

    //提示用户输入证书撤销列表的路径不存在或不是文件
    public static final int ERROR_CRL_FILE_ISNOT_EXIST = 0x410178A3;

    //SSM参数错误
    public static final int NSERR_CFG_INVALID_SSM_MODE = 0x9976;


    //网口(以太网)只能配置为普通模式或流模式
    public static final int NSERR_ETHERNET_PORT_MODE_ERROR = 0x9776;
    //框否模式开启时不允许配置模式 LAN Port下遍历PG, 构造NE报错为非法模式
    public static final int NSERR_ETHERNET_ILLGAL_MODE_ERROR = 0x9c88;

    //提示:广播MAC地址
    public static final int NSERR_TIPS_MAC_BROADCAST = 0xB673;
    //提示:全0MAC地址
    public static final int NSERR_TIPS_MAC_ALLZERO = 0xB674;
    //提示:设备自己的MAC地址
    public static final int NSERR_TIPS_MAC_SEFMAC = 0xB675;
    //提示:设备自己的IP地址
    public static final int NSERR_TIPS_IP_SEFIP = 0xB676;
    //提示:不属于该网段的IP地址
    public static final int NSERR_TIPS_IP_NOTSEMENET = 0xB677;
    //提示:广播IP地址
    public static final int NSERR_TIPS_IP_BROADCAST = 0xB678;
    //提示:ARP表满
    public static final int NSERR_TIPS_ARP_FULL = 0xB679;

    //提示,该IP和MAC间的表项已存在。
    public static final int NSERR_TIPS_ARP_EXIST = 0xB67A;

    //提示,不存在该IP对应表项。
    public static final int NSERR_TIPS_ARP_NOEXIST = 0xB67B;

    //提示,没有ARP表项可显示。
    public static final int NSERR_TIPS_NO_ARP = 0xB67C;

    //提示:组播IP地址
    public static final int NSERR_TIPS_IP_MULTICAST = 0xB67D;

    //提示:组播MAC地址
    public static final int NSERR_TIPS_MAC_MULTICAST = 0xB67E;

    public static final int NSERR_CFG_OTN_GRADE = 0xA23E;

    public static final int NSERR_CFG_CLUSTER_NOT_EXIST = 0xE4FF;

    public static final int NSERR_CFG_SUBRACK_NOT_EXIST = 0xA89E;

    //无效的参数eventCode为0
    public static final int NSERR_CFG_INVALID_EVENT_CODE_NEERROR = 0x9602;

    /**< 适配类型错误 */
    public static final int NSERR_CFG_THTYPE_ERR = 0x9904;

    /** @ingroup CP :通过CP无法得到槽位上单板信息  */
    public static final int NSERR_GET_OTNCU_PORTSTATUS = 0x9900;

    public static final int NSERR_MARINE_RU_NOT_CREATE = 0x41017957;

    public static final int NSERR_CFG_BD_UNINSTALL = 0x9914;
}
