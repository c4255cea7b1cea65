/*
 * Gives each listed alarm object type a typed constant carrying its integer objType code, read
 * back through intValue(). The code is stored at construction, and nothing maps a number back to a
 * constant, so callers must scan values() to find one by code. Constant names are Java
 * identifiers, which for some types differ in case or punctuation from the names in
 * TEVrpObjectTypeConstants, so the number is the value to match on.
 */
package com.huawei.nglct.consts;

/**
 * VRP/OSN告警模板中objType字段与具体对象类型一一对应关系
 */
public enum VrpObjectTypeEnum {

    /**
     * ip管理
     */
    BGP_Peer(1),
    BGP_Instance(2),
    ISIS_Instance(3),
    ISIS_peer(4),
    OSPF_peer(5),
    OSPF_instance(6),
    OSPFv3_peer(7),
    OSPFv3_instance(8),
    static_LSP(9),
    staticCR_LSP(10),
    LDP_session(11),
    TUNNEL(12),
    MSDP_peer(13),
    MSDP_instance(14),
    PIM_peer(15),
    PIM_instance(16),
    PIM_routing_table(17),
    IGMP_routing_table(18),
    l3vpn(19),
    VPN_instance(20),
    RRPP_RingProtectionGroup(21),
    /**
     * name() returns "Interface" with a capital I, while the name table in
     * TEVrpObjectTypeConstants uses "interface" for code 22, so match on intValue() instead.
     */
    Interface(22),
    fr_pvc(23),
    mc_trunk(24),
    BFD_Session(25),
    /**
     * 告警模板中标注为BFD-sessionNumber
     */
    BFD_SESSION_NUMBER(26),
    ethernet_link(27),
    L2Multicast_forwardingTable(28),
    MacAddrRatio(29),
    FIB(30),
    CCCVC(31),
    KompellaVC(32),
    PWVC(33),
    SVC(34),
    VPLSVC(35),
    VPLSVSI(36),
    /**
     * RT中告警模板为L2Multicast_ProtectGroup
     */
    L2Multicast_ProtectionGroup(37),
    NetStreamIndex(38),
    L2Multicast_Group(39),

    /**
     * 基础管理功能
     */
    collectionFile(40),
    license(41),
    device(42),
    packetStatistics(43),
    port(44),
    link_layer(45),
    portStatistic(46),
    Storage_medium(47),
    deviceLinkLayer(48),
    CBQoS(49),
    Radius(50),
    boardsLink(51),
    addressPool(52),
    DHCP(53),
    MACTableItem(54),

    /**
     * 设备管理
     */
    cfcard(55),
    charging(56),
    frame(57),
    board(58),
    card(59),
    optical_module(60),
    power(61),
    fan(62),
    lcd(63),
    cmu(64),
    channel(65),
    environment(66),
    forwarding_engine(67),
    patch(68),
    cpu(69),
    memory(70),
    process(71),
    device_routing_table(72),
    laser(73),

    /**
     * Microwave
     */
    PW_OAM(74),
    PW_APS(75),
    trunk(76),
    APSTunnelGroup(77),
    MPLS_RING(78),
    MEP_RMEP(79),
    MEP(80),
    Remote_device(81),
    BFDsessiondown(82),
    section_OAM(83),

    /**
     * osn
     */
    NE(84),
    LMSP(85),
    relay(86),
    VC12(87),
    VC4(88),
    exttime(89),
    sysclock(90),
    synsource(91),
    Multi_chassis_Protocol_Channel(92),
    INTERFACE_LINKEVENT(93),
    CESPW(94),
    /**
     * Code 95 is skipped here, and EthPw(95) is declared further down. Declaration order, and
     * therefore ordinal() and values() order, does not follow the numeric codes.
     */
    LAG_MEMBER(96),
    LAG(97),
    ptpport(98),
    sdhport(99),
    ethport(100),
    NEW_BOARD(101),
    NEW_SUBCARD(102),
    EFI(103),

    LASER_GROUP(104),
    ODU0_PATH(105),
    ODU0_TCM1(106),
    ODU0_TCM2(107),
    ODU0_TCM3(108),
    ODU0_TCM4(109),
    ODU0_TCM5(110),
    ODU0_TCM6(111),

    ODU1_PATH(112),
    ODU1_TCM1(113),
    ODU1_TCM2(114),
    ODU1_TCM3(115),
    ODU1_TCM4(116),
    ODU1_TCM5(117),
    ODU1_TCM6(118),

    ODU2_PATH(119),
    ODU2_TCM1(120),
    ODU2_TCM2(121),
    ODU2_TCM3(122),
    ODU2_TCM4(123),
    ODU2_TCM5(124),
    ODU2_TCM6(125),

    ODU3_PATH(126),
    ODU3_TCM1(127),
    ODU3_TCM2(128),
    ODU3_TCM3(129),
    ODU3_TCM4(130),
    ODU3_TCM5(131),
    ODU3_TCM6(132),

    ODU4_PATH(133),
    ODU4_TCM1(134),
    ODU4_TCM2(135),
    ODU4_TCM3(136),
    ODU4_TCM4(137),
    ODU4_TCM5(138),
    ODU4_TCM6(139),

    ODUFLEX_PATH(140),
    ODUFLEX_TCM1(141),
    ODUFLEX_TCM2(142),
    ODUFLEX_TCM3(143),
    ODUFLEX_TCM4(144),
    ODUFLEX_TCM5(145),
    ODUFLEX_TCM6(146),

    OTU1_PATH(147),
    OTU2_PATH(148),
    OTU3_PATH(149),
    OTU4_PATH(150),

    SDH_PATH(151),

    SHELF(152),
    /**
     * Codes 153 to 158 have no constant in this enum, so a scan of values() for them finds
     * nothing.
     */
    SYSCLOCK_OSN(159),
    SYNSOURCE_OSN(160),
    SYNSOURCE_OBJ(161),
    SYSCLOCK_OBJ(162),

    OTUCN_PATH(163),
    ODUCN_PATH(164),

    SDH_OPTPORT(173),
    NEW_LASER(174),

    /**
     * TEL
     */
    CC(180),
    WDM_LSP(181),
    NODE(182),
    OSPF_CL(183),
    OSPF_NBR(184),
    RSVP_NBR(185),
    WDM_SERVICE(186),
    TEL_OCHPATH(187),
    TEL_OTNPATH(188),
    TEL(189),
    ODUK_SPR(190),

    /**
     * SDH
     */
    SDH_NODE(191),
    SDH_SERVICE(192),
    SDH_LSP(193),
    PER_CC(194),
    SDH_TEL(195),
    TEL_SDHPATH(196),
    SDH_MSP(197),
    NETWORK(198),
    QOS_PWQUEUE(206),
    QOS_VUNIQUEUE(207),
    QOS_PORTQUEUE(208),
    QOS_STREAM(209),

    /**
     * OCEAN
     */
    ERPS_RING(212),
    ERPS_NODE(213),
    /**
     * Declared out of numeric sequence: its ordinal comes after ERPS_NODE, although its code is
     * 95.
     */
    EthPw(95),

    /**
     * 全局告警类型，比如LPT
     */
    SNCP_OBJ(243),
    /**
     * Codes in this last group are not ascending either: 243, 201, 221, 202, 273, 269, 270.
     */
    L2VPN_UNI(201),
    LMSP_OBJ(221),
    L2VPN_NNI(202),
    LPT_INTERFACE(273),
    SDH_VC3_PATH(269),
    SDH_VC12_PATH(270);

    /**
     * Package-private and not final, so code in the same package could reassign it. intValue()
     * reads whatever is stored here at the time.
     */
    int objectType;

    /**
     * Enum constructors run once per constant during class initialization. The argument is the
     * number in parentheses; for example, BGP_Peer(1) stores 1.
     */
    VrpObjectTypeEnum(int i) {
        objectType = i;
    }

    /**
     * Returns the stored code, not ordinal(). For BGP_Instance, intValue() gives 2 while ordinal()
     * gives 1, so the two must not be used interchangeably.
     */
    public int intValue() {
        return objectType;
    }
}
