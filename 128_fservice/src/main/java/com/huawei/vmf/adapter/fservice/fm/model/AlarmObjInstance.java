/*
 * Models one entry of the FM feature: an object instance, held as a string, that is watched while
 * a named alarm is evaluated, together with that instance's monitoring state and object type. The
 * four values sit in nullable fields behind plain getters and setters with no validation, and the
 * ALARM_NAME, OBJ_INSTANCE, OBJ_MON_STATE and OBJ_TYPE constants repeat the four field names as
 * strings. Two nested holders, OBJ_TYPE_ENUM and OBJ_MON_STATE_ENUM, list the Integer codes meant
 * for objType and objMonState. Equality first defers to VmfMO.equals, then demands the same
 * runtime class and equal objInstance, objMonState and objType. hashCode mixes exactly those three
 * fields into the superclass hash, so alarmName affects neither method.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * This classes denotes an dmo namespace alarmObjInstance for an instance of an object which should be monitored when evaluating a specific alarm.
 */
public class AlarmObjInstance extends VmfMO {
	/**
	 * Fixed stream identifier for Java serialization; if it changes, streams written with the old
	 * value are rejected with InvalidClassException when they are read back.
	 */
	private static final long serialVersionUID = -4831319689284940375L;

	/**
	 * AlarmName
	 */
	public static final String ALARM_NAME = "alarmName";

	/**
	 * objInstance
	 */
	public static final String OBJ_INSTANCE = "objInstance";

	/**
	 * objMonState
	 */
	public static final String OBJ_MON_STATE = "objMonState";

	/**
	 * objType
	 */
	public static final String OBJ_TYPE = "objType";

	// The alarm that the MO monitors.
	private String alarmName;

	// The distinguished name of the object instance that is being monitored.
	// This object instance is monitored during the evaluation of the specified
	//alarm.
	private String objInstance;

	// The monitoring state of the object instance that is being monitored.
	private Integer objMonState;

	// The type of the object instance that is being monitored. 
	private Integer objType;

	/**
	 * Two instances are equal when VmfMO.equals accepts them, their runtime classes match exactly,
	 * and objInstance, objMonState and objType are each equal or both null. alarmName is not
	 * compared, so two entries with objInstance "x", objMonState 0 and objType 22 but different
	 * alarm names are equal whenever the superclass agrees. Any field added to this comparison
	 * must also be added to hashCode, or equal objects could hash differently.
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity short-cut: an object is always equal to itself, so the superclass call and the
		// field comparisons below are skipped.
		if (this == obj) {
			return true;
		}
		// The inherited state is checked before anything else; when VmfMO.equals rejects obj, the
		// result is false without looking at this class's fields. The obj.getClass() call below is
		// reached only after this check has passed, so how a null argument is handled depends on
		// VmfMO.equals.
		if (!super.equals(obj)) {
			return false;
		}
		// Exact class match rather than instanceof, so an instance of a subclass never equals a
		// plain AlarmObjInstance; this keeps equals symmetric even when a subclass adds fields of
		// its own.
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The cast cannot fail here because the two runtime classes were just shown to be
		// identical.
		AlarmObjInstance other = (AlarmObjInstance) obj;
		// Null-aware comparison of the monitored instance string: null equals only null, and a
		// non-null value uses String.equals, which is case-sensitive, so "If1" and "if1" differ.
		if (objInstance == null) {
			if (other.objInstance != null) {
				return false;
			}
		} else if (!objInstance.equals(other.objInstance)) {
			return false;
		}
		// Same null-aware pattern for the monitoring state; Integer.equals compares numeric
		// values, so two separately boxed codes such as OBJ_MON_STATE_ENUM.OFF and
		// Integer.valueOf(1) match.
		if (objMonState == null) {
			if (other.objMonState != null) {
				return false;
			}
		} else if (!objMonState.equals(other.objMonState)) {
			return false;
		}
		// Same pattern for the object type; Integer.equals is needed because codes above 127, such
		// as 323, are not guaranteed to share one boxed instance, so == could report two equal
		// codes as different.
		if (objType == null) {
			if (other.objType != null) {
				return false;
			}
		} else if (!objType.equals(other.objType)) {
			return false;
		}
		// Reached only when the superclass check, the class check and all three field comparisons
		// have passed.
		return true;
	}

	/**
	 * Returns FeatureName.FM for every instance, independent of any field value, so all objects of
	 * this class are reported under the FM feature.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.FM;

	}

	/**
	 * Starts from the superclass hash and folds in objInstance, objMonState and objType with
	 * multiplier 31, a null field contributing 0. These are the same fields equals compares, so
	 * equal objects get equal hashes as long as VmfMO keeps its own equals and hashCode
	 * consistent. Example: with super.hashCode() = h, objInstance null, objMonState 0 and objType
	 * 22, the steps give 31h, then 961h, then 29791h + 22, since an Integer hashes to its own
	 * value.
	 */
	@Override
	public int hashCode() {
		// Multiplying the running result before each addition makes the hash depend on field
		// order: with h as the superclass hash and objInstance null, objMonState 1 and objType 2
		// give 29791h + 33, while the swapped values give 29791h + 63.
		final int prime = 31;
		// Seeding with the superclass hash lets VmfMO's own fields count as well; the int
		// arithmetic overflows silently, which only wraps the value and does not break hashing.
		int result = super.hashCode();
		// Field order here must stay objInstance, objMonState, objType; reordering keeps equals
		// intact but changes the value returned for the same object.
		result = prime * result + ((objInstance == null) ? 0 : objInstance.hashCode());
		// Integer.hashCode is the int value itself, so objMonState ON (0) contributes the same as
		// null here, even though equals tells the two apart.
		result = prime * result + ((objMonState == null) ? 0 : objMonState.hashCode());
		// objType adds its code directly; for example objType 22 adds 22 to 31 times the result
		// accumulated so far.
		result = prime * result + ((objType == null) ? 0 : objType.hashCode());
		return result;
	}

	/**
	 * Returns the alarm name as set, possibly null; it is the one field with no effect on equals
	 * or hashCode.
	 */
	public String getAlarmName() {
		return alarmName;
	}

	/**
	 * Returns the monitored instance string exactly as stored, or null when it was never set.
	 */
	public String getObjInstance() {
		return objInstance;
	}

	/**
	 * Returns the raw monitoring-state code or null when unset; comparing with OBJ_MON_STATE_ENUM
	 * constants through equals handles boxed values correctly.
	 */
	public Integer getObjMonState() {
		return objMonState;
	}

	/**
	 * Returns the raw object-type code or null when unset; nothing here guarantees that the value
	 * is one of the OBJ_TYPE_ENUM codes.
	 */
	public Integer getObjType() {
		return objType;
	}

	/**
	 * Stores the name without checks; because alarmName is outside equals and hashCode, changing
	 * it leaves both results untouched, even while the object is a key in a HashMap or an element
	 * of a HashSet.
	 */
	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	/**
	 * Stores the value without validation, null included. Since objInstance feeds hashCode,
	 * changing it while the object is held in a hash-based collection leaves it filed under its
	 * old hash, and lookups then miss it.
	 */
	public void setObjInstance(String objInstance) {
		this.objInstance = objInstance;
	}

	/**
	 * Accepts any Integer or null; there is no check against OBJ_MON_STATE_ENUM, so a code such as
	 * 5 is kept as given. The same hash-collection caution as for objInstance applies.
	 */
	public void setObjMonState(Integer objMonState) {
		this.objMonState = objMonState;
	}

	/**
	 * Accepts any Integer or null without checking it against OBJ_TYPE_ENUM; the value feeds both
	 * equals and hashCode, so the hash-collection caution applies here too.
	 */
	public void setObjType(Integer objType) {
		this.objType = objType;
	}



	/**
	 * The type of the object instance that is being monitored.
	 */
	
	public static final class OBJ_TYPE_ENUM {
		/**
		 * OBJ_TYPE_ENUM is a holder of Integer constants, not a Java enum, so objType can carry
		 * any int and nothing maps a code back to its name. The codes run from 1 to 323 with gaps,
		 * for instance nothing between 174 and 180, between 217 and 220 or between 309 and 323.
		 * They are also not listed in ascending order: RESOURCE = 302 follows FLEXECHANNEL_OBJ =
		 * 309. Before adding a constant, search the whole list for the value, since nothing stops
		 * two names from sharing a code.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * 1 (bGP-peer)
		 */
		public static final Integer BGP_PEER = 1;
		
		/**
		 * 2 (bGP-instance)
		 */
		public static final Integer BGP_INSTANCE = 2;
		
		/**
		 * 3 (iSIS-instance)
		 */
		public static final Integer ISIS_INSTANCE = 3;
		
		/**
		 * 4 (iSIS-peer)
		 */
		public static final Integer ISIS_PEER = 4;
		
		/**
		 * 5 (oSPF-peer)
		 */
		public static final Integer OSPF_PEER = 5;
		
		/**
		 * 6 (oSPF-instance)
		 */
		public static final Integer OSPF_INSTANCE = 6;
		
		/**
		 * 7 (oSPFv3-peer)
		 */
		public static final Integer OSPFV3_PEER = 7;
		
		/**
		 * 8 (oSPFv3-instance)
		 */
		public static final Integer OSPFV3_INSTANCE = 8;
		
		/**
		 * 9 (static-LSP)
		 */
		public static final Integer STATIC_LSP = 9;
		
		/**
		 * 10 (static-CR-LSP)
		 */
		public static final Integer STATIC_CR_LSP = 10;
		
		/**
		 * 11 (lDP-session)
		 */
		public static final Integer LDP_SESSION = 11;
		
		/**
		 * 12 (tunnel)
		 */
		public static final Integer TUNNEL = 12;
		
		/**
		 * 13 (mSDP-peer)
		 */
		public static final Integer MSDP_PEER = 13;
		
		/**
		 * 14 (mSDP-instance)
		 */
		public static final Integer MSDP_INSTANCE = 14;
		
		/**
		 * 15 (pIM-peer)
		 */
		public static final Integer PIM_PEER = 15;
		
		/**
		 * 16 (pIM-instance)
		 */
		public static final Integer PIM_INSTANCE = 16;
		
		/**
		 * 17 (pIM-routing-table)
		 */
		public static final Integer PIM_ROUTING_TABLE = 17;
		
		/**
		 * 18 (iGMP-routing-table)
		 */
		public static final Integer IGMP_ROUTING_TABLE = 18;
		
		/**
		 * 19 (l3VPN)
		 */
		public static final Integer L3VPN = 19;
		
		/**
		 * 20 (vPN-instance)
		 */
		public static final Integer VPN_INSTANCE = 20;
		
		/**
		 * 21 (rRPP-ring-protection-group)
		 */
		public static final Integer RRPP_RING_PROTECTION_GROUP = 21;
		
		/**
		 * 22 (interface)
		 */
		public static final Integer INTERFACE = 22;
		
		/**
		 * 23 (fR-pvc)
		 */
		public static final Integer FR_PVC = 23;
		
		/**
		 * 24 (mC-trunk)
		 */
		public static final Integer MC_TRUNK = 24;
		
		/**
		 * 25 (bFD-session)
		 */
		public static final Integer BFD_SESSION = 25;
		
		/**
		 * 26 (bFD-session-number)
		 */
		public static final Integer BFD_SESSION_NUMBER = 26;
		
		/**
		 * 27 (ethernet-link)
		 */
		public static final Integer ETHERNET_LINK = 27;
		
		/**
		 * 28 (l2-multicast-forwarding-table)
		 */
		public static final Integer L2_MULTICAST_FORWARDING_TABLE = 28;
		
		/**
		 * 29 (mAC-addr-ratio)
		 */
		public static final Integer MAC_ADDR_RATIO = 29;
		
		/**
		 * 30 (fIB)
		 */
		public static final Integer FIB = 30;
		
		/**
		 * 31 (cCCVC)
		 */
		public static final Integer CCCVC = 31;
		
		/**
		 * 32 (kOMPELLA-VC)
		 */
		public static final Integer KOMPELLA_VC = 32;
		
		/**
		 * 33 (pWVC)
		 */
		public static final Integer PWVC = 33;
		
		/**
		 * 34 (sVC)
		 */
		public static final Integer SVC = 34;
		
		/**
		 * 35 (vPLSVC)
		 */
		public static final Integer VPLSVC = 35;
		
		/**
		 * 36 (vPLSVSI)
		 */
		public static final Integer VPLSVSI = 36;
		
		/**
		 * 37 (l2-multicast-protection-group)
		 */
		public static final Integer L2_MULTICAST_PROTECTION_GROUP = 37;
		
		/**
		 * 38 (net-stream-index)
		 */
		public static final Integer NET_STREAM_INDEX = 38;
		
		/**
		 * 39 (l2-multicast-group)
		 */
		public static final Integer L2_MULTICAST_GROUP = 39;
		
		/**
		 * 40 (collection-file)
		 */
		public static final Integer COLLECTION_FILE = 40;
		
		/**
		 * 41 (device)
		 */
		public static final Integer DEVICE = 41;
		
		/**
		 * 42 (license)
		 */
		public static final Integer LICENSE = 42;
		
		/**
		 * 43 (packet-statistics)
		 */
		public static final Integer PACKET_STATISTICS = 43;
		
		/**
		 * 44 (port)
		 */
		public static final Integer PORT = 44;
		
		/**
		 * 45 (link-layer)
		 */
		public static final Integer LINK_LAYER = 45;
		
		/**
		 * 46 (port-Statistic)
		 */
		public static final Integer PORT_STATISTIC = 46;
		
		/**
		 * 47 (storage-medium)
		 */
		public static final Integer STORAGE_MEDIUM = 47;
		
		/**
		 * 48 (device-link-layer)
		 */
		public static final Integer DEVICE_LINK_LAYER = 48;
		
		/**
		 * 49 (cBQO-S)
		 */
		public static final Integer CBQO_S = 49;
		
		/**
		 * 50 (rADIUS)
		 */
		public static final Integer RADIUS = 50;
		
		/**
		 * 51 (boards-link)
		 */
		public static final Integer BOARDS_LINK = 51;
		
		/**
		 * 52 (address-pool)
		 */
		public static final Integer ADDRESS_POOL = 52;
		
		/**
		 * 53 (dHCP)
		 */
		public static final Integer DHCP = 53;
		
		/**
		 * 54 (mACTABLE-ITEM)
		 */
		public static final Integer MACTABLE_ITEM = 54;
		
		/**
		 * 55 (cFCARD)
		 */
		public static final Integer CFCARD = 55;
		
		/**
		 * 56 (cHARGING)
		 */
		public static final Integer CHARGING = 56;
		
		/**
		 * 57 (frame)
		 */
		public static final Integer FRAME = 57;
		
		/**
		 * 58 (board)
		 */
		public static final Integer BOARD = 58;
		
		/**
		 * 59 (card)
		 */
		public static final Integer CARD = 59;
		
		/**
		 * 60 (optical-module)
		 */
		public static final Integer OPTICAL_MODULE = 60;
		
		/**
		 * 61 (power)
		 */
		public static final Integer POWER = 61;
		
		/**
		 * 62 (fan)
		 */
		public static final Integer FAN = 62;
		
		/**
		 * 63 (lCD)
		 */
		public static final Integer LCD = 63;
		
		/**
		 * 64 (cMU)
		 */
		public static final Integer CMU = 64;
		
		/**
		 * 65 (channel)
		 */
		public static final Integer CHANNEL = 65;
		
		/**
		 * 66 (environment)
		 */
		public static final Integer ENVIRONMENT = 66;
		
		/**
		 * 67 (forwarding-engine)
		 */
		public static final Integer FORWARDING_ENGINE = 67;
		
		/**
		 * 68 (patch)
		 */
		public static final Integer PATCH = 68;
		
		/**
		 * 69 (CPU)
		 */
		public static final Integer CPU = 69;
		
		/**
		 * 70 (memory)
		 */
		public static final Integer MEMORY = 70;
		
		/**
		 * 71 (process)
		 */
		public static final Integer PROCESS = 71;
		
		/**
		 * 72 (device-routing-table)
		 */
		public static final Integer DEVICE_ROUTING_TABLE = 72;
		
		/**
		 * 73 (laser)
		 */
		public static final Integer LASER = 73;
		
		/**
		 * 74 (pW-oam)
		 */
		public static final Integer PW_OAM = 74;
		
		/**
		 * 75 (pW-aps)
		 */
		public static final Integer PW_APS = 75;
		
		/**
		 * 76 (trunk)
		 */
		public static final Integer TRUNK = 76;
		
		/**
		 * 77 (apsTunnel-group)
		 */
		public static final Integer APSTUNNEL_GROUP = 77;
		
		/**
		 * 78 (mpls-ring)
		 */
		public static final Integer MPLS_RING = 78;
		
		/**
		 * 79 (mepRmep)
		 */
		public static final Integer MEP_RMEP = 79;
		
		/**
		 * 80 (mep)
		 */
		public static final Integer MEP = 80;
		
		/**
		 * 81 (remote-device)
		 */
		public static final Integer REMOTE_DEVICE = 81;
		
		/**
		 * 82 (bFDSessionDown)
		 */
		public static final Integer BFDSESSIONDOWN = 82;
		
		/**
		 * 83 (section_oam)
		 */
		public static final Integer SECTION_OAM = 83;
		
		/**
		 * 84 (ne)
		 */
		public static final Integer NE = 84;
		
		/**
		 * 85 (lmsp)
		 */
		public static final Integer LMSP = 85;
		
		/**
		 * 86 (relay)
		 */
		public static final Integer RELAY = 86;
		
		/**
		 * 87 (vC12)
		 */
		public static final Integer VC12 = 87;
		
		/**
		 * 88 (vC4)
		 */
		public static final Integer VC4 = 88;
		
		/**
		 * 89 (exttime)
		 */
		public static final Integer EXTTIME = 89;
		
		/**
		 * 90 (sysclock)
		 */
		public static final Integer SYSCLOCK = 90;
		
		/**
		 * 91 (synsource)
		 */
		public static final Integer SYNSOURCE = 91;
		
		/**
		 * 92 (multi-chassis-protocol-channel)
		 */
		public static final Integer MULTI_CHASSIS_PROTOCOL_CHANNEL = 92;
		
		/**
		 * 93 (interfaceLinkEvent)
		 */
		public static final Integer INTERFACE_LINKEVENT = 93;
		
		/**
		 * 94 (cesPW)
		 */
		public static final Integer CESPW = 94;
		
		/**
		 * 95 (eth-pw)
		 */
		public static final Integer ETH_PW = 95;
		
		/**
		 * 96 (lag-member)
		 */
		public static final Integer LAG_MEMBER = 96;
		
		/**
		 * 97 (lag)
		 */
		public static final Integer LAG = 97;
		
		/**
		 * 98 (ptpport)
		 */
		public static final Integer PTPPORT = 98;
		
		/**
		 * 99 (sdhport)
		 */
		public static final Integer SDHPORT = 99;
		
		/**
		 * 100 (ethport)
		 */
		public static final Integer ETHPORT = 100;
		
		/**
		 * 101 (new-board)
		 */
		public static final Integer NEW_BOARD = 101;
		
		/**
		 * 102 (new-subcard)
		 */
		public static final Integer NEW_SUBCARD = 102;
		
		/**
		 * 103 (efi)
		 */
		public static final Integer EFI = 103;
		
		/**
		 * 104 (laser-group)
		 */
		public static final Integer LASER_GROUP = 104;
		
		/**
		 * 105 (oDU0-path)
		 */
		public static final Integer ODU0_PATH = 105;
		
		/**
		 * 106 (oDU0-tcm1)
		 */
		public static final Integer ODU0_TCM1 = 106;
		
		/**
		 * 107 (oDU0-tcm2)
		 */
		public static final Integer ODU0_TCM2 = 107;
		
		/**
		 * 108 (oDU0-tcm3)
		 */
		public static final Integer ODU0_TCM3 = 108;
		
		/**
		 * 109 (oDU0-tcm4)
		 */
		public static final Integer ODU0_TCM4 = 109;
		
		/**
		 * 110 (oDU0-tcm5)
		 */
		public static final Integer ODU0_TCM5 = 110;
		
		/**
		 * 111 (oDU0-tcm6)
		 */
		public static final Integer ODU0_TCM6 = 111;
		
		/**
		 * 112 (oDU1-path)
		 */
		public static final Integer ODU1_PATH = 112;
		
		/**
		 * 113 (oDU1-tcm1)
		 */
		public static final Integer ODU1_TCM1 = 113;
		
		/**
		 * 114 (oDU1-tcm2)
		 */
		public static final Integer ODU1_TCM2 = 114;
		
		/**
		 * 115 (oDU1-tcm3)
		 */
		public static final Integer ODU1_TCM3 = 115;
		
		/**
		 * 116 (oDU1-tcm4)
		 */
		public static final Integer ODU1_TCM4 = 116;
		
		/**
		 * 117 (oDU1-tcm5)
		 */
		public static final Integer ODU1_TCM5 = 117;
		
		/**
		 * 118 (oDU1-tcm6)
		 */
		public static final Integer ODU1_TCM6 = 118;
		
		/**
		 * 119 (oDU2-path)
		 */
		public static final Integer ODU2_PATH = 119;
		
		/**
		 * 120 (oDU2-tcm1)
		 */
		public static final Integer ODU2_TCM1 = 120;
		
		/**
		 * 121 (oDU2-tcm2)
		 */
		public static final Integer ODU2_TCM2 = 121;
		
		/**
		 * 122 (oDU2-tcm3)
		 */
		public static final Integer ODU2_TCM3 = 122;
		
		/**
		 * 123 (oDU2-tcm4)
		 */
		public static final Integer ODU2_TCM4 = 123;
		
		/**
		 * 124 (oDU2-tcm5)
		 */
		public static final Integer ODU2_TCM5 = 124;
		
		/**
		 * 125 (oDU2-tcm6)
		 */
		public static final Integer ODU2_TCM6 = 125;
		
		/**
		 * 126 (oDU3-path)
		 */
		public static final Integer ODU3_PATH = 126;
		
		/**
		 * 127 (oDU3-tcm1)
		 */
		public static final Integer ODU3_TCM1 = 127;
		
		/**
		 * 128 (oDU3-tcm2)
		 */
		public static final Integer ODU3_TCM2 = 128;
		
		/**
		 * 129 (oDU3-tcm3)
		 */
		public static final Integer ODU3_TCM3 = 129;
		
		/**
		 * 130 (oDU3-tcm4)
		 */
		public static final Integer ODU3_TCM4 = 130;
		
		/**
		 * 131 (oDU3-tcm5)
		 */
		public static final Integer ODU3_TCM5 = 131;
		
		/**
		 * 132 (oDU3-tcm6)
		 */
		public static final Integer ODU3_TCM6 = 132;
		
		/**
		 * 133 (oDU4-path)
		 */
		public static final Integer ODU4_PATH = 133;
		
		/**
		 * 134 (oDU4-tcm1)
		 */
		public static final Integer ODU4_TCM1 = 134;
		
		/**
		 * 135 (oDU4-tcm2)
		 */
		public static final Integer ODU4_TCM2 = 135;
		
		/**
		 * 136 (oDU4-tcm3)
		 */
		public static final Integer ODU4_TCM3 = 136;
		
		/**
		 * 137 (oDU4-tcm4)
		 */
		public static final Integer ODU4_TCM4 = 137;
		
		/**
		 * 138 (oDU4-tcm5)
		 */
		public static final Integer ODU4_TCM5 = 138;
		
		/**
		 * 139 (oDU4-tcm6)
		 */
		public static final Integer ODU4_TCM6 = 139;
		
		/**
		 * 140 (oDUFlex-path)
		 */
		public static final Integer ODUFLEX_PATH = 140;
		
		/**
		 * 141 (oDUFlex-tcm1)
		 */
		public static final Integer ODUFLEX_TCM1 = 141;
		
		/**
		 * 142 (oDUFlex-tcm2)
		 */
		public static final Integer ODUFLEX_TCM2 = 142;
		
		/**
		 * 143 (oDUFlex-tcm3)
		 */
		public static final Integer ODUFLEX_TCM3 = 143;
		
		/**
		 * 144 (oDUFlex-tcm4)
		 */
		public static final Integer ODUFLEX_TCM4 = 144;
		
		/**
		 * 145 (oDUFlex-tcm5)
		 */
		public static final Integer ODUFLEX_TCM5 = 145;
		
		/**
		 * 146 (oDUFlex-tcm6)
		 */
		public static final Integer ODUFLEX_TCM6 = 146;
		
		/**
		 * 147 (oTU1-path)
		 */
		public static final Integer OTU1_PATH = 147;
		
		/**
		 * 148 (oTU2-path)
		 */
		public static final Integer OTU2_PATH = 148;
		
		/**
		 * 149 (oTU3-path)
		 */
		public static final Integer OTU3_PATH = 149;
		
		/**
		 * 150 (oTU4-path)
		 */
		public static final Integer OTU4_PATH = 150;
		
		/**
		 * 151 (sDH-path)
		 */
		public static final Integer SDH_PATH = 151;
		
		/**
		 * 152 (shelf)
		 */
		public static final Integer SHELF = 152;
		
		/**
		 * 153 (access-point-node)
		 */
		public static final Integer ACCESS_POINT_NODE = 153;
		
		/**
		 * 154 (master-peer)
		 */
		public static final Integer MASTER_PEER = 154;
		
		/**
		 * 155 (virtual-access-interface)
		 */
		public static final Integer VIRTUAL_ACCESS_INTERFACE = 155;
		
		/**
		 * 156 (virtualCircuit)
		 */
		public static final Integer VIRTUAL_CIRCUIT = 156;
		
		/**
		 * 157 (virtualPath)
		 */
		public static final Integer VIRTUAL_PATH = 157;
		
		/**
		 * 158 (virtualPathGroup)
		 */
		public static final Integer VIRTUAL_PATH_GROUP = 158;
		
		/**
		 * 159 (sysclock-osn)
		 */
		public static final Integer SYSCLOCK_OSN = 159;
		
		/**
		 * 160 (synsource-osn)
		 */
		public static final Integer SYNSOURCE_OSN = 160;
		
		/**
		 * 161 (synsource-obj)
		 */
		public static final Integer SYNSOURCE_OBJ = 161;
		
		/**
		 * 162 (sysclock-obj)
		 */
		public static final Integer SYSCLOCK_OBJ = 162;
		
		/**
		 * 163 (oTUCn-path)
		 */
		public static final Integer OTUCN_PATH = 163;
		
		/**
		 * 164 (oDUCn-path)
		 */
		public static final Integer ODUCN_PATH = 164;
		
		/**
		 * 165 (s1-ap-signaling-link)
		 */
		public static final Integer S1_AP_SIGNALING_LINK = 165;
		
		/**
		 * 166 (diameterLink)
		 */
		public static final Integer DIAMETER_LINK = 166;
		
		/**
		 * 167 (diameterRouter)
		 */
		public static final Integer DIAMETER_ROUTER = 167;
		
		/**
		 * 168 (diameterPeer) 
		 */
		public static final Integer DIAMETER_PEER = 168;
		
		/**
		 * 169 (diamterLinkSet)
		 */
		public static final Integer DIAMETER_LINK_SET = 169;
		
		/**
		 * 170 (gTPCPath)
		 */
		public static final Integer GTPC_PATH = 170;
		
		/**
		 * 171 (eNodeB)
		 */
		public static final Integer ENODEB = 171;
		
		/**
		 * 172 (trill-instance)
		 */
		public static final Integer TRILL_INSTANCE = 172;
		
		/**
		 * 173 (sdhOptPort)
		 */
		public static final Integer SDH_OPTPORT = 173;
		
		/**
		 * 174 (new-laser)
		 */
		public static final Integer NEW_LASER = 174;
		
		/**
		 * 180 (cc)
		 */
		public static final Integer CC = 180;
		
		/**
		 * 181 (wDMLSP)
		 */
		public static final Integer WDM_LSP = 181;
		
		/**
		 * 182 (node)
		 */
		public static final Integer NODE = 182;
		
		/**
		 * 183 (oSPF-CL)
		 */
		public static final Integer OSPF_CL = 183;
		
		/**
		 * 184 (oSPF-NBR)
		 */
		public static final Integer OSPF_NBR = 184;
		
		/**
		 * 185 (rSVP-NBR)
		 */
		public static final Integer RSVP_NBR = 185;
		
		/**
		 * 186 (wDMSERVICE)
		 */
		public static final Integer WDM_SERVICE = 186;
		
		/**
		 * 187 (teloch)
		 */
		public static final Integer TEL_OCHPATH = 187;
		
		/**
		 * 188 (telotn)
		 */
		public static final Integer TEL_OTNPATH = 188;
		
		/**
		 * 189 (tel)
		 */
		public static final Integer TEL = 189;
		
		/**
		 * 190 (oduk-spr)
		 */
		public static final Integer ODUK_SPR = 190;
		
		/**
		 * 191 (sDHNODE)
		 */
		public static final Integer SDH_NODE = 191;
		
		/**
		 * 192 (sDHService)
		 */
		public static final Integer SDH_SERVICE = 192;
		
		/**
		 * 193 (sDHLSP)
		 */
		public static final Integer SDH_LSP = 193;
		
		/**
		 * 194 (percc)
		 */
		public static final Integer PER_CC = 194;
		
		/**
		 * 195 (sDHTEL)
		 */
		public static final Integer SDH_TEL = 195;
		
		/**
		 * 196 (telsdh)
		 */
		public static final Integer TEL_SDHPATH = 196;
		
		/**
		 * 197 (sDH-MSP)
		 */
		public static final Integer SDH_MSP = 197;
		
		/**
		 * 198 (network)
		 */
		public static final Integer NETWORK = 198;
		
		/**
		 * 199 (pW)
		 */
		public static final Integer PW = 199;
		
		/**
		 * 200 (vm)
		 */
		public static final Integer VM = 200;
		
		/**
		 * 201 (l2-vpn-uni)
		 */
		public static final Integer L2_VPN_UNI = 201;
		
		/**
		 * 202 (l2-vpn-nni)
		 */
		public static final Integer L2_VPN_NNI = 202;
		
		/**
		 * 203 (evpn)
		 */
		public static final Integer EVPN = 203;
		
		/**
		 * 204 (vpws-protect-group)
		 */
		public static final Integer VPWS_PROTECT_GROUP = 204;
		
		/**
		 * 205 (vpls-protect-group)
		 */
		public static final Integer VPLS_PROTECT_GROUP = 205;
		
		/**
		 * 206 (qos-pwqueue)
		 */
		public static final Integer QOS_PWQUEUE = 206;
		
		/**
		 * 207 (qos-vuniqueue)
		 */
		public static final Integer QOS_VUNIQUEUE = 207;
		
		/**
		 * 208 (qos-portqueue)
		 */
		public static final Integer QOS_PORTQUEUE = 208;
		
		/**
		 * 209 (qos-stream)
		 */
		public static final Integer QOS_STREAM = 209;
		
		/**
		 * 210 (service-access-point)
		 */
		public static final Integer SERVICE_ACCESS_POINT = 210;
		
		/**
		 * 211 (vmPAEOam)
		 */
		public static final Integer VM_PAE_OAM = 211;
		
		/**
		 * 212 (erps-ring)
		 */
		public static final Integer ERPS_RING = 212;
		
		/**
		 * 213 (erps-node)
		 */
		public static final Integer ERPS_NODE = 213;
		
		/**
		 * 214 (dNS-local-entity)
		 */
		public static final Integer DNS_LOCAL_ENTITY = 214;
		
		/**
		 * 215 (dNS-server)
		 */
		public static final Integer DNS_SERVER = 215;
		
		/**
		 * 216 (vLR)
		 */
		public static final Integer VLR = 216;
		
		/**
		 * 217 (sGS-link)
		 */
		public static final Integer SGS_LINK = 217;
		
		/**
		 * 220 (vaPW)
		 */
		public static final Integer VA_PW = 220;
		
		/**
		 * 221 (lmspObj)
		 */
		public static final Integer LMSP_OBJ = 221;
		
		/**
		 * 222 (resource-unit)
		 */
		public static final Integer RESOURCE_UNIT = 222;
		
		/**
		 * 223 (process-position)
		 */
		public static final Integer PROCESS_POSITION = 223;
		
		/**
		 * 224 (license-feature)
		 */
		public static final Integer LICENSE_FEATURE = 224;
		
		/**
		 * 225 (service-node-resources)
		 */
		public static final Integer SERVICE_NODE_RESOURCES = 225;
		
		/**
		 * 226 (path-state-information)
		 */
		public static final Integer PATH_STATE_INFORMATION = 226;
		
		/**
		 * 227 (cg-control)
		 */
		public static final Integer CG_CONTROL = 227;
		
		/**
		 * 228 (ocs-control)
		 */
		public static final Integer OCS_CONTROL = 228;
		
		/**
		 * 229 (pcrf-state)
		 */
		public static final Integer PCRF_STATE = 229;
		
		/**
		 * 230 (inner-resource)
		 */
		public static final Integer INNER_RESOURCE = 230;
		
		/**
		 * 231 (parser-db-upgrade-state)
		 */
		public static final Integer PARSER_DB_UPGRADE_STATE = 231;
		
		/**
		 * 232 (service-filter-effective)
		 */
		public static final Integer SERVICE_FILTER_EFFECTIVE = 232;
		
		/**
		 * 233 (UGWFunction)
		 */
		public static final Integer UGW_FUNCTION = 233;
		
		/**
		 * 234 (spu-group-control)
		 */
		public static final Integer SPU_GROUP_CONTROL = 234;
		
		/**
		 * 235 (prompt-information)
		 */
		public static final Integer PROMPT_INFORMATION = 235;
		
		/**
		 * 236 (apn-address-pool)
		 */
		public static final Integer APN_ADDRESS_POOL = 236;
		
		/**
		 * 237 (virtual-access-tunnel)
		 */
		public static final Integer VIRTUAL_ACCESS_TUNNEL = 237;
		
		/**
		 * 238 (openflow-connection)
		 */
		public static final Integer OPENFLOW_CONNECTION = 238;
		
		/**
		 * 239 (pcep-session)
		 */
		public static final Integer PCEP_SESSION = 239;
		
		/**
		 * 240 (fast-reroute)
		 */
		public static final Integer FAST_REROUTE = 240;
		
		/**
		 * 241 (tnlecmp-group)
		 */
		public static final Integer TNLECMP_GROUP = 241;
		
		/**
		 * 242 (tnlecmp-member)
		 */
		public static final Integer TNLECMP_MEMBER = 242;
		
		/**
		 * 243 (sncpobj)
		 */
		public static final Integer SNCP_OBJ = 243;
		
		/**
		 * 244 (forward-resource)
		 */
		public static final Integer FORWARD_RESOURCE = 244;
		
		/**
		 * 245 (tpm)
		 */
		public static final Integer TPM = 245;
		
		/**
		 * 246 (log-file)
		 */
		public static final Integer LOG_FILE = 246;
		
		/**
		 * 247 (plugin)
		 */
		public static final Integer PLUGIN = 247;
		
		/**
		 * 248 (ptp-pkt-los-obj)
		 */
		public static final Integer PTP_PKT_LOS_OBJ = 248;
		
		/**
		 * 249 (m3ua-destination-entity)
		 */
		public static final Integer M3_UA_DESTINATION_ENTITY = 249;
		
		/**
		 * 250 (m3ua-signaling-link)
		 */
		public static final Integer M3_UA_SIGNALING_LINK = 250;
		
		/**
		 * 251 (m3ua-signaling-route)
		 */
		public static final Integer M3_UA_SIGNALING_ROUTE = 251;
		
		/**
		 * 252 (nse-signaling-entity)
		 */
		public static final Integer NSE_SIGNALING_ENTITY = 252;
		
		/**
		 * 253 (ip-nsvc)
		 */
		public static final Integer IP_NSVC = 253;
		
		/**
		 * 254 (rnc)
		 */
		public static final Integer RNC = 254;
		
		/**
		 * 255 (sccp-dsp)
		 */
		public static final Integer SCCP_DSP = 255;
		
		/**
		 * 256 (sccp-subsystem)
		 */
		public static final Integer SCCP_SUBSYSTEM = 256;
		
		/**
		 * 257 (usnfunction)
		 */
		public static final Integer USN_FUNCTION = 257;
		
		/**
		 * 258 (gtpu-path)
		 */
		public static final Integer GTPU_PATH = 258;
		
		/**
		 * 259 (ta)
		 */
		public static final Integer TA = 259;
		
		/**
		 * 260 (ipfarm)
		 */
		public static final Integer IP_FARM = 260;
		
		/**
		 * 261 (ipfarmserver)
		 */
		public static final Integer IP_FARM_SERVER = 261;
		
		/**
		 * 262 (cslbservice)
		 */
		public static final Integer CSLB_SERVICE = 262;
		
		/**
		 * 263 (dns-link)
		 */
		public static final Integer DNS_LINK = 263;
		
		/**
		 * 264 (cgfunction)
		 */
		public static final Integer CG_FUNCTION = 264;
		
		/**
		 * 265 (udr-link)
		 */
		public static final Integer UDR_LINK = 265;
		
		/**
		 * 266 (report-server)
		 */
		public static final Integer REPORT_SERVER = 266;
		
		/**
		 * 267 (fp)
		 */
		public static final Integer FP = 267;
		
		/**
		 * 268 (hlr)
		 */
		public static final Integer HLR = 268;
		
		/**
		 * 269 (sdh-vc3-path)
		 */
		public static final Integer SDH_VC3_PATH = 269;
		
		/**
		 * 270 (sdh-vc12-path)
		 */
		public static final Integer SDH_VC12_PATH = 270;
		
		/**
		 * 273 (lpt-interface)
		 */
		public static final Integer LPT_INTERFACE = 273;
		
		/**
		 * 279 (flexe-interface)
		 */
		public static final Integer FLEX_E_INTERFACE = 279;
		
		/**
		 * 280 (sub-if-channel)
		 */
		public static final Integer SUB_IF_CHANNEL = 280;
		
		/**
		 * 281 (dcn-phy-interface)
		 */
		public static final Integer DCN_PHY_INTERFACE = 281;
		
		/**
		 * 282 (tunnel-resource)
		 */
		public static final Integer TUNNEL_RESOURCE = 282;
		
		/**
		 * 291 (etree-leaf-aps-group)
		 */
		public static final Integer ETREE_LEAF_APS_GROUP = 291;
		
		/**
		 * 295 (rsvpte-nbr)
		 */
		public static final Integer RSVPTE_NBR = 295;
		
		/**
		 * 296 (gvevlanpair)
		 */
		public static final Integer GVE_VLAN_PAIR = 296;
		
		/**
		 * 297 (wdmport)
		 */
		public static final Integer WDMPORT = 297;
		
		/**
		 * 307 (flexeaps-group)
		 */
		public static final Integer FLEXEAPS_GROUP = 307;
		
		/**
		 * 309 (flexe-channel-obj)
		 */
		public static final Integer FLEXECHANNEL_OBJ = 309;
		
		/**
		 * 302 (resource)
		 */
		public static final Integer RESOURCE = 302;
		
		/**
		 * 323 (flexe-group)
		 */
		public static final Integer FLEX_E_GROUP = 323;
		
		
		
	}
	
	/**
	 * The monitoring state of the object instance that is being monitored.
	 */
	
	public static final class OBJ_MON_STATE_ENUM {
		/**
		 * Three monitoring-state codes: ON is 0, OFF is 1 and INCONSISTENT is 2, declared here in
		 * reverse order. Calling equals on the constant, as in ON.equals(getObjMonState()),
		 * returns false for a null state instead of throwing a NullPointerException.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * 2 (inconsistent)
		 */
		public static final Integer INCONSISTENT = 2;
		/**
		 * 1 (off)
		 */
		public static final Integer OFF = 1;
		
		/**
		 * 0 (on)
		 */
		public static final Integer ON = 0;
		
	}
	
}
