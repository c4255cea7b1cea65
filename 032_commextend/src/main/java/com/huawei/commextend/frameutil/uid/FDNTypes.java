/*
 * Defines the type-name strings that StrUIDFactory.append takes as typeName and that
 * StrUIDParser.type and strValue(type) work with. Each one is a public static final String
 * compile-time constant, so its value is inlined into callers, and comparisons should go by value
 * with equals. Most values repeat the constant's own name. The exceptions are Slot, SubSlot,
 * SubCard, LogicalPort and FRAME, which map to short codes, and LocalNM, which is not a bare type
 * name.
 */
package com.huawei.commextend.frameutil.uid;

/**
 * Holds only static constants and has no instance state or methods.
 */
public class FDNTypes
{
	public static final String ANCPN="ANCPN";
	public static final String NE="NE";
	public static final String TOP="TOP";
	/**
	 * Slot, SubSlot, SubCard and LogicalPort have mixed-case names and short values, so code that
	 * matches a parsed type string must compare against S, SS, SC or LP, not against the constant
	 * names.
	 */
	public static final String Slot="S";
	public static final String SubSlot="SS";
	public static final String SubCard="SC";
	public static final String LogicalPort="LP";
	/**
	 * The value is FR, not FRAME, so a parsed type of FRAME would not equal this constant.
	 */
	public static final String FRAME="FR";
	public static final String AP="AP";
	public static final String CP="CP";
	public static final String CQP="CQP";
	public static final String HQ="HQ";
	public static final String HQP="HQP";
	public static final String PP="PP";
	public static final String E1="E1";
	public static final String TUNNEL="TUNNEL";
	public static final String CABLE="CABLE";
	public static final String FLOWPARA="FLOWPARA";
	public static final String VLAN="VLAN";
	public static final String VLINK="VLINK";
	public static final String VSI="VSI";
	public static final String LSP="LSP";
	public static final String PW="PW";
	public static final String QOS="QOS";
	public static final String SVCPRI="SVCPRI";
	public static final String BGP="BGP";
	public static final String IPLINK="IPLINK";
	public static final String ISIS="ISIS";
	public static final String OSPF="OSPF";
	public static final String RIP="RIP";
	public static final String VPLS="VPLS";
	public static final String PWPG="PWPG";
	public static final String TPG="TPG";
	public static final String PPG="PPG";
	public static final String OS="OS";
	public static final String OMS="OMS";
	public static final String OCH="OCH";
	public static final String E4="E4";
	public static final String MA="MA";
	public static final String E3="E3";
	public static final String L2LINK="L2LINK";
	public static final String MCCHNL="MCCHNL";
	public static final String MSTRAIL="MSTRAIL";
	public static final String OCHTRAIL="OCHTRAIL";
	public static final String OMSTRAIL="OMSTRAIL";
	/**
	 * OTSTRAILL further down holds this same value, so a parsed type equal to OTSTRAIL matches
	 * both constants.
	 */
	public static final String OTSTRAIL="OTSTRAIL";
	public static final String OSCTRAIL="OSCTRAIL";
	public static final String DSK="DSK";
	public static final String CSHPW = "CSHPW";
	public static final String RLINK="RLINK";
	public static final String TRUNKLINK="TRUNKLINK";
	public static final String EVPL="EVPL";
	public static final String ENCAP="ENCAP";
	public static final String PBT="PBT";
	public static final String CLIENT="CLIENT";
	public static final String VC12="VC12";
	public static final String VC3="VC3";
	public static final String ETHVID="ETHVID";
	
	public static final String TDMCONN="TDMCONN";

	public static final String ETHSCID ="ETHSCID";
	public static final String MEP = "MEP";
	public static final String EPG = "EPG";
	public static final String EPL = "EPL";
	public static final String CQCLS ="CQCLS";
	public static final String CQCLSCAR ="CQCLSCAR";
	public static final String XQCAR = "XQCAR";
	public static final String XQQ = "XQQ";
	public static final String EPLAN="EPLAN";
	public static final String VRF = "VRF";
	public static final String TDMVCL="TDMVCL";
	public static final String VR = "VR";
	public static final String SUBIF="SUBIF";
	public static final String ROUTING="ROUTING";
	public static final String MSTPATMTRAIL="MSTPATMTRAIL";
	public static final String PBTS = "PBTS";
	public static final String EVPLAN = "EVPLAN";
	
	public static final String FIBER = "FIBER";
	/**
	 * Unlike the other entries, the value joins the type OS with the number 1 by '='. It therefore
	 * reads as a type-and-code pair and differs from the OS constant above, whose value is just
	 * OS.
	 */
	public static final String LocalNM = "OS=1";
	/**
	 * Holds the same value as OTSTRAIL, so the two constants are interchangeable wherever the
	 * string is compared with equals.
	 */
	public static final String OTSTRAILL = "OTSTRAIL";
	/**
	 * Holds the same value, SC, as SubCard, so either constant produces and matches the same type.
	 */
	public static final String SubCcard = "SC";
	
	public static final String ONE = "ONE";
	public static final String MSPG = "MSPG";
	public static final String SNCPG = "SNCPG";
	public static final String ETHAP  = "ETHAP";
	public static final String OTU2  = "OTU2";
	public static final String ODUTRAIL  = "ODUTRAIL";
	public static final String OTUTRAIL  = "OTUTRAIL";
	public static final String CLIENTTRAIL  = "CLIENTTRAIL";
	public static final String SDHTRAIL  = "SDHTRAIL";
	public static final String VC4  = "VC4";
	public static final String L3VPN  = "L3VPN";
	
	public static final String L3VPNTRAIL  = "L3VPNTRAIL";
	public static final String TUNNELTRAIL  = "TUNNELTRAIL";
	public static final String RSTRAIL = "RSTRAIL";
	public static final String VFIBER = "VFIBER";
	public static final String ATMLINK = "ATMLINK";
	public static final String ATMTD = "ATMTD";
	public static final String PWTMP = "PWTMP";
	public static final String PWE3 = "PWE3";
	public static final String PWE3TRAIL = "PWE3TRAIL";
	public static final String BFD ="BFD";
	public static final String LDPSESSION = "LDPSESSION";
	public static final String PWSW = "PWSW";
	public static final String SPITRAIL = "SPITRAIL";

	public static final String CLK = "CLK";
	public static final String PONSVC = "PONSVC";
	public static final String FB = "FB";
	public static final String OTNPG = "OTNPG";
	public static final String GEM = "GEM";
	public static final String BGPPG = "BGPPG";
	public static final String ONU = "ONU";
	
	/**
	 * These extra OTU and ODU names follow the earlier OTU2 and ODU entries and, like them, use
	 * the constant name as the value.
	 */
	public static final String OTU5G = "OTU5G";
	public static final String ODU1 = "ODU1";
	public static final String ODU2 = "ODU2";
	public static final String ODU3 = "ODU3";
	public static final String ODU0 = "ODU0";
	public static final String ODU5G = "ODU5G";
	public static final String OTU1 = "OTU1";
	public static final String OTU3 = "OTU3";
}
