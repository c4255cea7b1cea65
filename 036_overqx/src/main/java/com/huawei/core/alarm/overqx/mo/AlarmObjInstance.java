/*
 * Extends the alarm object record with the object's monitoring state, severity and report state,
 * plus integer code tables for those states and for object types. The copy constructor copies the
 * base fields through AlarmBaseMO's copy constructor, then sets the three extra fields from the
 * source. Equality adds objMonState and severity to the base comparison of instance, type and
 * location; reportState takes part in neither equals nor hashCode. The hash folds objInstance,
 * objMonState and objType on top of the base hash. Equal objects still hash alike, because each of
 * those fields is also compared in equals.
 */
package com.huawei.core.alarm.overqx.mo;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AlarmObjInstance extends AlarmBaseMO {
    private static final long serialVersionUID = 1L;
	/**
	 * Key whose text matches the objMonState field name, in the same style as the keys in
	 * AlarmBaseMO.
	 */
	public static final String OBJ_MON_STATE = "objMonState";

	/**
	 * Monitoring-state codes for one object, numbered like AlarmCfg.MON_STATE_ENUM: 0 on, 1 off, 2
	 * inconsistent.
	 */
	public static final class OBJ_MON_STATE_ENUM{
		public static final Integer ON = 0;
		public static final Integer OFF = 1;
		public static final Integer INCONSISTENT = 2;
	}
	
	/**
	 * Object-type codes held as boxed Integer constants. Compare them with equals rather than ==,
	 * since autoboxed values outside -128 to 127, such as TEL at 189, are not guaranteed to share
	 * one instance. Codes run without gaps from 1 to 152, then continue with scattered values;
	 * every code in the table is distinct.
	 */
	public static final class OBJ_TYPE_ENUM {
		public static final Integer BGP_PEER = 1;
		public static final Integer BGP_INSTANCE = 2;
		public static final Integer ISIS_INSTANCE = 3;
		public static final Integer ISIS_PEER = 4;
		public static final Integer OSPF_PEER = 5;
		public static final Integer OSPF_INSTANCE = 6;
		public static final Integer OSPFV3_PEER = 7;
		public static final Integer OSPFV3_INSTANCE = 8;
		public static final Integer STATIC_LSP = 9;
		public static final Integer STATIC_CR_LSP = 10;
		public static final Integer LDP_SESSION = 11;
		public static final Integer TUNNEL = 12;
		public static final Integer MSDP_PEER = 13;
		public static final Integer MSDP_INSTANCE = 14;
		public static final Integer PIM_PEER = 15;
		public static final Integer PIM_INSTANCE = 16;
		public static final Integer PIM_ROUTING_TABLE = 17;
		public static final Integer IGMP_ROUTING_TABLE = 18;
		public static final Integer L3VPN = 19;
		public static final Integer VPN_INSTANCE = 20;
		public static final Integer RRPP_RING_PROTECTION_GROUP = 21;
		public static final Integer INTERFACE = 22;
		public static final Integer FR_PVC = 23;
		public static final Integer MC_TRUNK = 24;
		public static final Integer BFD_SESSION = 25;
		public static final Integer BFD_SESSION_NUMBER = 26;
		public static final Integer ETHERNET_LINK = 27;
		public static final Integer L2_MULTICAST_FORWARDING_TABLE = 28;
		public static final Integer MAC_ADDR_RATIO = 29;
		public static final Integer FIB = 30;
		public static final Integer CCCVC = 31;
		public static final Integer KOMPELLA_VC = 32;
		public static final Integer PWVC = 33;
		public static final Integer SVC = 34;
		public static final Integer VPLSVC = 35;
		public static final Integer VPLSVSI = 36;
		public static final Integer L2_MULTICAST_PROTECTION_GROUP = 37;
		public static final Integer NET_STREAM_INDEX = 38;
		public static final Integer L2_MULTICAST_GROUP = 39;
		public static final Integer COLLECTION_FILE = 40;
		public static final Integer LICENSE = 41;
		public static final Integer DEVICE = 42;
		public static final Integer PACKET_STATISTICS = 43;
		public static final Integer PORT = 44;
		public static final Integer LINK_LAYER = 45;
		public static final Integer PORT_STATISTIC = 46;
		public static final Integer STORAGE_MEDIUM = 47;
		public static final Integer DEVICE_LINK_LAYER = 48;
		public static final Integer CBQO_S = 49;
		public static final Integer RADIUS = 50;
		public static final Integer BOARDS_LINK = 51;
		public static final Integer ADDRESS_POOL = 52;
		public static final Integer DHCP = 53;
		public static final Integer MACTABLE_ITEM = 54;
		public static final Integer CFCARD = 55;
		public static final Integer CHARGING = 56;
		public static final Integer FRAME = 57;
		public static final Integer BOARD = 58;
		public static final Integer CARD = 59;
		public static final Integer OPTICAL_MODULE = 60;
		public static final Integer POWER = 61;
		public static final Integer FAN = 62;
		public static final Integer LCD = 63;
		public static final Integer CMU = 64;
		public static final Integer CHANNEL = 65;
		public static final Integer ENVIRONMENT = 66;
		public static final Integer FORWARDING_ENGINE = 67;
		public static final Integer PATCH = 68;
		public static final Integer CPU = 69;
		public static final Integer MEMORY = 70;
		public static final Integer PROCESS = 71;
		public static final Integer DEVICE_ROUTING_TABLE = 72;
		public static final Integer LASER = 73;
		public static final Integer PW_OAM = 74;
		public static final Integer PW_APS = 75;
		public static final Integer TRUNK = 76;
		public static final Integer APSTUNNEL_GROUP = 77;
		public static final Integer MPLS_RING = 78;
		public static final Integer MEP_RMEP = 79;
		public static final Integer MEP = 80;
		public static final Integer REMOTE_DEVICE = 81;
		public static final Integer BFDSESSIONDOWN = 82;
		public static final Integer SECTION_OAM = 83;
		public static final Integer NE = 84;
		public static final Integer LMSP = 85;
		public static final Integer RELAY = 86;
		public static final Integer VC12 = 87;
		public static final Integer VC4 = 88;
		public static final Integer EXTTIME = 89;
		public static final Integer SYSCLOCK = 90;
		public static final Integer SYNSOURCE = 91;
		public static final Integer MULTI_CHASSIS_PROTOCOL_CHANNEL = 92;
		public static final Integer INTERFACE_LINKEVENT = 93;
		public static final Integer CESPW = 94;
		public static final Integer ETH_PW = 95;
		public static final Integer LAG_MEMBER = 96;
		public static final Integer LAG = 97;
		public static final Integer PTPPORT = 98;
		public static final Integer SDHPORT = 99;
		public static final Integer ETHPORT = 100;
		public static final Integer NEW_BOARD = 101;
		public static final Integer NEW_SUBCARD = 102;
		public static final Integer EFI = 103;
		public static final Integer LASER_GROUP = 104;
		public static final Integer ODU0_PATH = 105;
		public static final Integer ODU0_TCM1 = 106;
		public static final Integer ODU0_TCM2 = 107;
		public static final Integer ODU0_TCM3 = 108;
		public static final Integer ODU0_TCM4 = 109;
		public static final Integer ODU0_TCM5 = 110;
		public static final Integer ODU0_TCM6 = 111;
		public static final Integer ODU1_PATH = 112;
		public static final Integer ODU1_TCM1 = 113;
		public static final Integer ODU1_TCM2 = 114;
		public static final Integer ODU1_TCM3 = 115;
		public static final Integer ODU1_TCM4 = 116;
		public static final Integer ODU1_TCM5 = 117;
		public static final Integer ODU1_TCM6 = 118;
		public static final Integer ODU2_PATH = 119;
		public static final Integer ODU2_TCM1 = 120;
		public static final Integer ODU2_TCM2 = 121;
		public static final Integer ODU2_TCM3 = 122;
		public static final Integer ODU2_TCM4 = 123;
		public static final Integer ODU2_TCM5 = 124;
		public static final Integer ODU2_TCM6 = 125;
		public static final Integer ODU3_PATH = 126;
		public static final Integer ODU3_TCM1 = 127;
		public static final Integer ODU3_TCM2 = 128;
		public static final Integer ODU3_TCM3 = 129;
		public static final Integer ODU3_TCM4 = 130;
		public static final Integer ODU3_TCM5 = 131;
		public static final Integer ODU3_TCM6 = 132;
		public static final Integer ODU4_PATH = 133;
		public static final Integer ODU4_TCM1 = 134;
		public static final Integer ODU4_TCM2 = 135;
		public static final Integer ODU4_TCM3 = 136;
		public static final Integer ODU4_TCM4 = 137;
		public static final Integer ODU4_TCM5 = 138;
		public static final Integer ODU4_TCM6 = 139;
		public static final Integer ODUFLEX_PATH = 140;
		public static final Integer ODUFLEX_TCM1 = 141;
		public static final Integer ODUFLEX_TCM2 = 142;
		public static final Integer ODUFLEX_TCM3 = 143;
		public static final Integer ODUFLEX_TCM4 = 144;
		public static final Integer ODUFLEX_TCM5 = 145;
		public static final Integer ODUFLEX_TCM6 = 146;
		public static final Integer OTU1_PATH = 147;
		public static final Integer OTU2_PATH = 148;
		public static final Integer OTU3_PATH = 149;
		public static final Integer OTU4_PATH = 150;
		public static final Integer SDH_PATH = 151;
		public static final Integer SHELF = 152;
		/**
		 * Codes 153 to 158 are not assigned in this table; numbering resumes here at 159.
		 */
		public static final Integer SYSCLOCK_OSN = 159;
		public static final Integer SYNSOURCE_OSN = 160;
		public static final Integer SYNSOURCE_OBJ = 161;
		public static final Integer SYSCLOCK_OBJ = 162;
		public static final Integer OTUCN_PATH = 163;
		public static final Integer ODUCN_PATH = 164;
		public static final Integer SDH_OPTPORT = 173;
		public static final Integer NEW_LASER = 174;
		public static final Integer CC = 180;
		public static final Integer WDM_LSP = 181;
		public static final Integer NODE = 182;
		public static final Integer OSPF_CL = 183;
		public static final Integer OSPF_NBR = 184;
		public static final Integer RSVP_NBR = 185;
		public static final Integer WDM_SERVICE = 186;
		public static final Integer TEL_OCHPATH = 187;
		public static final Integer TEL_OTNPATH = 188;
		public static final Integer TEL = 189;
		public static final Integer ODUK_SPR = 190;
		public static final Integer SDH_NODE = 191;
		public static final Integer SDH_SERVICE = 192;
		public static final Integer SDH_LSP = 193;
		public static final Integer PER_CC = 194;
		public static final Integer SDH_TEL = 195;
		public static final Integer TEL_SDHPATH = 196;
		public static final Integer SDH_MSP = 197;
		public static final Integer NETWORK = 198;
		public static final Integer L2_VPN_UNI = 201;
		public static final Integer L2_VPN_NNI = 202;
		/**
		 * Declared out of numeric order: 221, 243 and 248 appear before 206 to 213, so reading
		 * down the list does not give ascending codes.
		 */
		public static final Integer LMSP_OBJ = 221;
		public static final Integer SNCP_OBJ = 243;
		public static final Integer PTP_PKT_LOS_OBJ = 248;
		public static final Integer QOS_PWQUEUE = 206;
		public static final Integer QOS_VUNIQUEUE = 207;
		public static final Integer QOS_PORTQUEUE = 208;
		public static final Integer QOS_STREAM = 209;
		public static final Integer ERPS_RING = 212;
		public static final Integer ERPS_NODE = 213;
		public static final Integer SDH_VC3_PATH = 269;
		public static final Integer SDH_VC12_PATH = 270;
		public static final Integer LPT_INTERFACE = 273;
		public static final Integer LASER_LANE = 300;
		public static final Integer ODUCN_TCM1 = 315;
		public static final Integer ODUCN_TCM2 = 316;
		public static final Integer ODUCN_TCM3 = 317;
		public static final Integer ODUCN_TCM4 = 318;
		public static final Integer ODUCN_TCM5 = 319;
		public static final Integer ODUCN_TCM6 = 320;
		public static final Integer TEL_FLEX_OCHPATH = 329;
	}
		
	/**
	 * Compared in equals and folded into hashCode; null is allowed and equals only null.
	 */
	private Integer objMonState;
	
	public static final String SEVERITY = "severity";

	/**
	 * Severity codes use the same 0 to 4 numbering as AlarmCfg.LEVEL_ENUM, not the 1 to 5
	 * LEVEL_*_KEY values of AlarmCfg.
	 */
	public static final class SEVERITY_ENUM{
		public static final Integer CRITICAL = 0;
		public static final Integer MAJOR = 1;
		public static final Integer MINOR = 2;
		public static final Integer WARNING = 3;
		public static final Integer INCONSISTENT = 4;
	}
								
	/**
	 * Compared in equals but not hashed. This keeps hashing consistent, because objects equal
	 * under equals also agree on every hashed field.
	 */
	private Integer severity;
	
	public static final String REP_STATE = "reportState";

	/**
	 * Same codes as AlarmCfg.REPORT_STATE_ENUM: 0 on, 1 off, 2 default.
	 */
	public static final class REPORT_STATE_ENUM {
		public static final Integer ON = 0;
		public static final Integer OFF = 1;
		public static final Integer DEFAULT = 2;
	}
	
	/**
	 * Set only by the copy constructor and the setter; equals and hashCode ignore it, so two
	 * objects differing only here compare equal.
	 */
	private Integer reportState;

	public AlarmObjInstance(AlarmObjInstance tempMo) {
		// Copies neid, objType, objInstance, alarmName, the four location fields and the device id
		// before the fields of this class are set.
		super(tempMo);
		// getObjMonStateForCodex reads this object's own objMonState, which is still null at this
		// point. So a null source value stays null in the copy; a non-null value is copied as is.
		this.objMonState = (tempMo.objMonState != null)?tempMo.objMonState:getObjMonStateForCodex();
		// Severity follows the same rule: the fallback returns this instance's own field, which
		// has not been set yet, so null is carried over.
		this.severity = (tempMo.severity != null)?tempMo.severity:getSeverityForCodex();
		// Copied directly, with no fallback; a null source value stays null.
		this.reportState = tempMo.reportState;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base comparison covers the inherited VmfMO state plus objInstance, objType, chassis,
		// board, subcard and port.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlarmObjInstance other = (AlarmObjInstance) obj;
		if (!super.equals(other))
			return false;
		// objMonState and then severity are compared null-safely: null matches only null,
		// otherwise Integer equals decides.
		if (objMonState == null) {
			if (other.objMonState != null)
				return false;
		} else if (!objMonState.equals(other.objMonState))
			return false;
		if (severity == null) {
			if (other.severity != null)
				return false;
		} else if (!severity.equals(other.severity))
			return false;
		return true;
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.FM;
	}

	/**
	 * Returns the field as it stands; the copy constructor uses it as the fallback when the
	 * source's objMonState is null.
	 */
	private Integer getObjMonStateForCodex()
	{
		return objMonState;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from AlarmBaseMO's hash, which already covers objInstance and objType. It folds
		// them in again together with objMonState, each null value adding 0. Example: with base
		// hash h and all three null, the result is h*31*31*31, wrapping on int overflow.
		int result = super.hashCode();
		result = prime * result + ((getObjInstance() == null) ? 0 : getObjInstance().hashCode());
		result = prime * result + ((getObjMonState() == null) ? 0 : getObjMonState().hashCode());
		result = prime * result + ((getObjType() == null) ? 0 : getObjType().hashCode());
		return result;
	}

	private Integer getSeverityForCodex()
	{
		// Returns the field as it stands; the copy constructor uses it as the fallback when the
		// source's severity is null.
		return severity;
	}
	 /**
     * 构造函数。
     */ 
    public AlarmObjInstance()
    {
        // Leaves every field null, including objMonState, severity and reportState, to be filled
        // through the setters.
        super();
    }

	public Integer getObjMonState() {
		return objMonState;
	}

	public Integer getSeverity() {
		return severity;
	}

	public Integer getReportState() {
		return reportState;
	}

	public void setObjMonState(Integer objMonState) {
		this.objMonState = objMonState;
	}

	public void setSeverity(Integer severity) {
		this.severity = severity;
	}

	public void setReportState(Integer reportState) {
		this.reportState = reportState;
	}
	
}
