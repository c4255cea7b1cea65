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
}
