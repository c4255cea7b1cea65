/*
 * Collects the schema paths of an Ethernet port's attributes. For the attributes with fixed
 * choices, it also holds the value paths and static tables that pair each string, converted by the
 * inherited getEnumStr, with an EthernetPort model constant. The tables are built when the class
 * loads, and the instance initializer at the end registers all sixteen of them in the inherited
 * enumMap, keyed by attribute name. Attributes such as interPacketGap, the send and receive values
 * and delayDownTime have only a path and no table, so no enum translation is registered for them.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

public class EthernetPortMetaInfo extends AbstractSchemaMetaInfoService{
	
	/**
	 * Only the off value is declared for this attribute, so AUTOFLOWCTL_ENUM below has a single
	 * row and maps no other value.
	 */
	public final static String AUTOFLOWCTL = "/devm/ports/port/ethernetPort/autoFlowCtr";
	public final static String AUTOFLOWCTL_OFF = "/devmEthernetportAutoFlowctlType/off";
	
	/**
	 * Parent of every attribute path in this class; it has no table of its own.
	 */
	public final static String ETHERNET_PORT = "/devm/ports/port/ethernetPort";
	
	/**
	 * Attribute paths like this one sit under ETHERNET_PORT. Value paths such as FORCEFLOWCTR_BOTH
	 * instead start with their own type segment and end in the value name, and nothing here
	 * derives one kind from the other.
	 */
	public final static String FORCEFLOWCTR = "/devm/ports/port/ethernetPort/forceFlowCtr";
	public final static String FORCEFLOWCTR_BOTH = "/devmEthernetportForceFlowCtrType/both";
	public final static String FORCEFLOWCTR_OFF = "/devmEthernetportForceFlowCtrType/off";
	public final static String FORCEFLOWCTR_RXENABLE = "/devmEthernetportForceFlowCtrType/rxEnable";
	public final static String FORCEFLOWCTR_TXENABLE = "/devmEthernetportForceFlowCtrType/txEnable";
	
	public final static String MACLOOP = "/devm/ports/port/ethernetPort/macLoop";
	public final static String MACLOOP_INLOOP = "/devmEthernetportMacLoopType/inloop";
	public final static String MACLOOP_NOLOOP = "/devmEthernetportMacLoopType/noloop";
	public final static String MACLOOP_OUTLOOP = "/devmEthernetportMacLoopType/outloop";
	
	public final static String PHYLOOP = "/devm/ports/port/ethernetPort/phyLoop";
	public final static String PHYLOOP_INLOOP = "/devmEthernetportPhyLoopType/inloop";
	public final static String PHYLOOP_NOLOOP = "/devmEthernetportPhyLoopType/noloop";
	public final static String PHYLOOP_OUTLOOP = "/devmEthernetportPhyLoopType/outloop";
	
	public final static String PORTSPEED = "/devm/ports/port/ethernetPort/portSpeed";
	public final static String PORTSPEED_200GE = "/devmEthernetportPortSpeedType/200GE";
	public final static String PORTSPEED_100GE = "/devmEthernetportPortSpeedType/100GE";
	public final static String PORTSPEED_10GE = "/devmEthernetportPortSpeedType/10GE";
	public final static String PORTSPEED_40GE = "/devmEthernetportPortSpeedType/40GE";
	public final static String PORTSPEED_GE = "/devmEthernetportPortSpeedType/GE";
	
	/**
	 * Five speed-and-duplex tokens plus auto, and WORKMODE_ENUM has exactly one row for each of
	 * these six constants.
	 */
	public final static String WORKMODE = "/devm/ports/port/ethernetPort/workMode";
	public final static String WORKMODE_100MFULL = "/devmEthernetportWorkModeType/100mfull";
	public final static String WORKMODE_1000MFULL = "/devmEthernetportWorkModeType/1000mfull";
	public final static String WORKMODE_10GFULL = "/devmEthernetportWorkModeType/10Gfull";
	public final static String WORKMODE_40GFULL = "/devmEthernetportWorkModeType/40Gfull";
	public final static String WORKMODE_100GFULL = "/devmEthernetportWorkModeType/100Gfull";
	public final static String WORKMODE_AUTO = "/devmEthernetportWorkModeType/auto";
	
	/**
	 * Six rows in declaration order. For example, WORKMODE_ENUM[5] pairs getEnumStr(WORKMODE_AUTO)
	 * with WORK_MODE_ENUM.AUTO, the only row not tied to a speed.
	 */
	public static Object[][] WORKMODE_ENUM = { {
			getEnumStr(WORKMODE_100MFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100MFULL
	}, {
			getEnumStr(WORKMODE_1000MFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_1000MFULL
	}, {
			getEnumStr(WORKMODE_10GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL
	}, {
			getEnumStr(WORKMODE_40GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL
	}, {
			getEnumStr(WORKMODE_100GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL
	}, {
			getEnumStr(WORKMODE_AUTO), EthernetPort.WORK_MODE_ENUM.AUTO
	} };
		
	/**
	 * One row only, matching the single declared value OFF.
	 */
	public static Object[][] AUTOFLOWCTL_ENUM = {{
			getEnumStr(AUTOFLOWCTL_OFF), EthernetPort.AUTO_FLOWCTL_ENUM.OFF
	}};
	
	/**
	 * Rows run both, tx, rx, off rather than the order the constants are declared in above, so
	 * FORCEFLOWCTR_ENUM[1] is the TX_ENABLE row.
	 */
	public static Object[][] FORCEFLOWCTR_ENUM = {{
			getEnumStr(FORCEFLOWCTR_BOTH), EthernetPort.FORCE_FLOWCTR_ENUM.BOTH
	},{
			getEnumStr(FORCEFLOWCTR_TXENABLE), EthernetPort.FORCE_FLOWCTR_ENUM.TX_ENABLE
	},{
			getEnumStr(FORCEFLOWCTR_RXENABLE), EthernetPort.FORCE_FLOWCTR_ENUM.RX_ENABLE
	}, {
			getEnumStr(FORCEFLOWCTR_OFF), EthernetPort.FORCE_FLOWCTR_ENUM.OFF
	}};
	
	/**
	 * The mac and phy loop tables share the inloop, noloop, outloop row order. They draw their
	 * strings from different type paths and map to different model enums.
	 */
	public static Object[][] MACLOOP_ENUM = {{
			getEnumStr(MACLOOP_INLOOP), EthernetPort.MAC_LOOP_ENUM.INLOOP
	},{
			getEnumStr(MACLOOP_NOLOOP), EthernetPort.MAC_LOOP_ENUM.NOLOOP
	},{
			getEnumStr(MACLOOP_OUTLOOP), EthernetPort.MAC_LOOP_ENUM.OUTLOOP
	}
	};
	
	public static Object[][] PHYLOOP_ENUM = { {
			getEnumStr(PHYLOOP_INLOOP), EthernetPort.PHY_LOOP_ENUM.INLOOP
	}, {
			getEnumStr(PHYLOOP_NOLOOP), EthernetPort.PHY_LOOP_ENUM.NOLOOP
	}, {
			getEnumStr(PHYLOOP_OUTLOOP), EthernetPort.PHY_LOOP_ENUM.OUTLOOP
	}
	};
	
	/**
	 * Rows run from GE up to 200GE, the reverse of the declarations. PORTSPEED_ENUM[0] pairs
	 * getEnumStr(PORTSPEED_GE) with PORT_SPEED_ENUM.GE, and PORTSPEED_ENUM[4] pairs the 200GE
	 * string with PORT_SPEED_ENUM_200GE.
	 */
	public static Object[][] PORTSPEED_ENUM = { {
			getEnumStr(PORTSPEED_GE), EthernetPort.PORT_SPEED_ENUM.GE
	}, {
			getEnumStr(PORTSPEED_10GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10GE
	}, {
			getEnumStr(PORTSPEED_40GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_40GE
	},{
			getEnumStr(PORTSPEED_100GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE
	},{
			getEnumStr(PORTSPEED_200GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_200GE
	}
	};
	/**
	 * The value type segment devmEthPortLFSState is independent of the attribute segment
	 * lfsEnStatus, so the two constants are kept in step by hand.
	 */
	public final static String LFSENSTATUS = "/devm/ports/port/ethernetPort/lfsEnStatus";
	public final static String LFSENSTATUS_ON = "/devmEthPortLFSState/on";
	public final static String LFSENSTATUS_OFF = "/devmEthPortLFSState/off";
	
	public static Object[][] LFSENSTATUS_ENUM = { {
			getEnumStr(LFSENSTATUS_ON), EthernetPort.LFS_EN_STATUS_ENUM.ON
	}, {
			getEnumStr(LFSENSTATUS_OFF), EthernetPort.LFS_EN_STATUS_ENUM.OFF
	}
	};
	
	/**
	 * The attribute path ends in lowercase mdimode, the same string used as its enumMap key. The
	 * value segments keep the mixed case ForceMdix and ForceMdi, and these are matched as exact
	 * text.
	 */
	public final static String MDIMODE = "/devm/ports/port/ethernetPort/mdimode";
	public final static String MDIMODE_AUTO = "/devmEthMdiMode/auto";
	public final static String MDIMODE_FORCEMDIX = "/devmEthMdiMode/ForceMdix";
	public final static String MDIMODE_FORCEMDI = "/devmEthMdiMode/ForceMdi";

	public static Object[][] MDIMODE_ENUM_2 = {{
			getEnumStr(MDIMODE_AUTO), EthernetPort.MDIMODE_ENUM.AUTO
	},{
			getEnumStr(MDIMODE_FORCEMDIX), EthernetPort.MDIMODE_ENUM.FORCE_MDIX
	},{
			getEnumStr(MDIMODE_FORCEMDI), EthernetPort.MDIMODE_ENUM.FORCE_MDI
	}
	};
	
	/**
	 * INTERPACKETGAP has no value constants or table, so it has no enumMap entry. PROMODE is an
	 * on/off attribute backed by PROMODE_ENUM below.
	 */
	public final static String INTERPACKETGAP = "/devm/ports/port/ethernetPort/interPacketGap";
	public final static String PROMODE = "/devm/ports/port/ethernetPort/proMode";
	public final static String PROMODE_ON = "/devmPortPromodeType/on";
	public final static String PROMODE_OFF = "/devmPortPromodeType/off";
		
	public static Object[][] PROMODE_ENUM = { {
			getEnumStr(PROMODE_ON), EthernetPort.PRO_MODE_ENUM.ON
	}, {
			getEnumStr(PROMODE_OFF), EthernetPort.PRO_MODE_ENUM.OFF
	}
	};
	
	/**
	 * Four values map one to one onto FCS_EXC_ENUM constants with the same suffix. Strings like
	 * 10-2 are only handled as text in this class and are never parsed as numbers.
	 */
	public final static String FCSEXC = "/devm/ports/port/ethernetPort/fcsExc";
	public final static String FCSEXC_10_2 = "/devmFcsExcType/10-2";
	public final static String FCSEXC_10_3 = "/devmFcsExcType/10-3";
	public final static String FCSEXC_10_4 = "/devmFcsExcType/10-4";
	public final static String FCSEXC_10_5 = "/devmFcsExcType/10-5";
	
	
	public static Object[][] FCSEXC_ENUM = { {
			getEnumStr(FCSEXC_10_2), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_2
	}, {
			getEnumStr(FCSEXC_10_3), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_3
	},{
		getEnumStr(FCSEXC_10_4), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_4
	},{
		getEnumStr(FCSEXC_10_5), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_5
	}
	};
	
	/**
	 * Five values, 10-5 through 10-9, kept in that order in the table. The 10-5 value also appears
	 * under FCSEXC, but each lives under its own type path, so the two strings differ.
	 */
	public final static String FCSSD = "/devm/ports/port/ethernetPort/fcsSd";
	public final static String FCSSD_10_5 = "/devmFcsSdType/10-5";
	public final static String FCSSD_10_6 = "/devmFcsSdType/10-6";
	public final static String FCSSD_10_7 = "/devmFcsSdType/10-7";
	public final static String FCSSD_10_8 = "/devmFcsSdType/10-8";
	public final static String FCSSD_10_9 = "/devmFcsSdType/10-9";
		
	public static Object[][] FCSSD_ENUM = { {
			getEnumStr(FCSSD_10_5), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_5
	}, {
			getEnumStr(FCSSD_10_6), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_6
	},{
		getEnumStr(FCSSD_10_7), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_7
	},{
		getEnumStr(FCSSD_10_8), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_8
	},{
		getEnumStr(FCSSD_10_9), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_9
	}
	};
	
	/**
	 * FCS enable, switch type and check enable each have a two-row table. Switch type is the only
	 * one of the three whose values are SD and SF instead of on and off.
	 */
	public final static String FCSENABLE = "/devm/ports/port/ethernetPort/fcsEnable";
	public final static String FCSENABLE_ON = "/devmFcsEnableSts/on";
	public final static String FCSENABLE_OFF = "/devmFcsEnableSts/off";
		
	public static Object[][] FCSENABLE_ENUM = { {
			getEnumStr(FCSENABLE_ON), EthernetPort.FCS_ENABLE_ENUM.ON
	}, {
			getEnumStr(FCSENABLE_OFF), EthernetPort.FCS_ENABLE_ENUM.OFF
	}
	};
	
	public final static String FCSSWITCHTYPE = "/devm/ports/port/ethernetPort/fcsSwitchType";
	public final static String FCSSWITCHTYPE_SD = "/devmFcsSwitchType/SD";
	public final static String FCSSWITCHTYPE_SF = "/devmFcsSwitchType/SF";
		
	public static Object[][] FCSSWITCHTYPE_ENUM = { {
			getEnumStr(FCSSWITCHTYPE_SD), EthernetPort.FCS_SWITCH_TYPE_ENUM.SD
	}, {
			getEnumStr(FCSSWITCHTYPE_SF), EthernetPort.FCS_SWITCH_TYPE_ENUM.SF
	}
	};
	
	public final static String FCSCHECKENABLE = "/devm/ports/port/ethernetPort/fcsCheckEnable";
	public final static String FCSCHECKENABLE_ON = "/devmFcsCheckEnableSts/on";
	public final static String FCSCHECKENABLE_OFF = "/devmFcsCheckEnableSts/off";
		
	public static Object[][] FCSCHECKENABLE_ENUM = { {
			getEnumStr(FCSCHECKENABLE_ON), EthernetPort.FCS_CHECK_ENABLE_ENUM.ON
	}, {
			getEnumStr(FCSCHECKENABLE_OFF), EthernetPort.FCS_CHECK_ENABLE_ENUM.OFF
	}
	};
	
	/**
	 * These six paths and DELAYDOWNTIME have no value constants or table in this class, unlike
	 * DELAYEN and NEGOMODE, which get the tables that follow.
	 */
	public final static String SENDSRSVALUE = "/devm/ports/port/ethernetPort/sendSrsValue";
	public final static String SENDGENVALUE = "/devm/ports/port/ethernetPort/sendGenValue";
	public final static String SENDWRNVALUE = "/devm/ports/port/ethernetPort/sendWrnValue";
	public final static String REVSRSVALUE = "/devm/ports/port/ethernetPort/revSrsValue";
	public final static String REVGENVALUE = "/devm/ports/port/ethernetPort/revGenValue";
	public final static String REVWRNVALUE = "/devm/ports/port/ethernetPort/revWrnValue";
	public final static String DELAYEN = "/devm/ports/port/ethernetPort/delayen";
	public final static String NEGOMODE = "/devm/ports/port/ethernetPort/negoMode";
	public final static String DELAYDOWNTIME = "/devm/ports/port/ethernetPort/delayDownTime";

	
	/**
	 * DELAYEN_ENUM_2 maps the enable and disable strings. The attribute path DELAYEN ends in
	 * lowercase delayen, which is also its enumMap key.
	 */
	public final static String DELAYEN_ENABLE = "/devmDelayState/enable";
	public final static String DELAYEN_DISABLE = "/devmDelayState/disable";
	public static Object[][] DELAYEN_ENUM_2 = { {
			getEnumStr(DELAYEN_ENABLE), EthernetPort.DELAYEN_ENUM.ENABLE
	}, {
			getEnumStr(DELAYEN_DISABLE), EthernetPort.DELAYEN_ENUM.DISABLE
	}
	};
	
	/**
	 * The type segment begins with lowercase devmnego, while the values are capitalized Auto,
	 * Master and Slave. Rows keep that order, so NEGOMODE_ENUM_2[2] is the SLAVE row.
	 */
	public final static String NEGOMODE_AUTO = "/devmnegoModeType/Auto";
	public final static String NEGOMODE_MASTER = "/devmnegoModeType/Master";
	public final static String NEGOMODE_SLAVE = "/devmnegoModeType/Slave";
	
	public static Object[][] NEGOMODE_ENUM_2 = { {
			getEnumStr(NEGOMODE_AUTO), EthernetPort.NEGOMODE_ENUM.AUTO
	}, {
			getEnumStr(NEGOMODE_MASTER), EthernetPort.NEGOMODE_ENUM.MASTER
	}, {
			getEnumStr(NEGOMODE_SLAVE), EthernetPort.NEGOMODE_ENUM.SLAVE
	}
	};
	
	 {
		 // Runs on each construction after the superclass constructor returns and registers every
		 // table declared above. Keys are plain strings, so a lookup succeeds only with the exact
		 // spelling used here, such as autoFlowctl.
		 enumMap.put("forceFlowCtr",FORCEFLOWCTR_ENUM);
		 enumMap.put("autoFlowctl",AUTOFLOWCTL_ENUM);
		 enumMap.put("portSpeed",PORTSPEED_ENUM);
		 enumMap.put("macLoop",MACLOOP_ENUM);
		 enumMap.put("phyLoop",PHYLOOP_ENUM);
		 enumMap.put("workMode",WORKMODE_ENUM);
		 enumMap.put("lfsEnStatus",LFSENSTATUS_ENUM);
		 enumMap.put("mdimode",MDIMODE_ENUM_2);
		 enumMap.put("proMode",PROMODE_ENUM);
		 enumMap.put("fcsExc",FCSEXC_ENUM);
		 enumMap.put("fcsSd",FCSSD_ENUM);
		 enumMap.put("fcsEnable",FCSENABLE_ENUM);
		 enumMap.put("fcsSwitchType",FCSSWITCHTYPE_ENUM);
		 enumMap.put("fcsCheckEnable",FCSCHECKENABLE_ENUM);
		 enumMap.put("delayen",DELAYEN_ENUM_2);
		 enumMap.put("negoMode",NEGOMODE_ENUM_2);		 
	}
}
